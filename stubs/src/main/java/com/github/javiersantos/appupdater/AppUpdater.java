// Stands in for AppUpdater's AppUpdater (not served): it would show an available update in the chosen way, but the
// store can't be reached from here (see AppUpdaterUtils), so there is never one to show.
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.Display;

public class AppUpdater {

    public AppUpdater(Context context) {
    }

    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater showEvery(Integer times) {
        return this;
    }

    /** The check fails as the store can't be reached, and a failed check shows nothing. */
    public void start() {
    }
}

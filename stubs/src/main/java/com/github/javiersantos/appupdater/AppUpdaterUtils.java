// Stands in for AppUpdater's AppUpdaterUtils (not served): the Play Store can't be reached from here, so each check
// ends in onFailed(NETWORK_NOT_AVAILABLE), delivered on the main thread as the library delivers its answers.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE));
    }

    public interface UpdateListener {

        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}

// Stand-in for the Mobile Ads FullScreenContentCallback: told when a full-screen ad is shown, fails to show or is
// dismissed; every method does nothing by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

/*
 * Listens to ad-load events for one banner view and shows or hides that view to match. A
 * successful load makes the banner visible unless the stored paid-user flag is set. A failed load
 * always hides it and passes a short reason to Logger.e. The context is kept only to reach the
 * shared preferences when a load finishes.
 */
package app.pqp.com.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdLoader extends AdListener {

    private AdView mAdView;
    private Context context;

    public AdLoader(Context context, AdView adView) {
        this.mAdView = adView;
        this.context = context;
    }


    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        if (mAdView != null) {
            // The flag defaults to false, so a user with no stored value sees the ad; a stored
            // true hides the view with GONE, which also frees its layout space.
            SharedPreferences sharedPreferences = Utilities.getSharedPreferences(context);
            boolean paidUser = sharedPreferences.getBoolean(Constants.SHARED_PREF_IS_PAID_USER, false);
            mAdView.setVisibility(paidUser ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }

        int errorCode = loadAdError.getCode();
        String errorMessage = "";
        // Only four codes get a text. Any other code leaves the message empty, so the logged
        // string becomes "onAdFailedToLoad()".
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorMessage = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorMessage = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorMessage = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorMessage = "No fill";
                break;
        }

        Logger.e(String.format("onAdFailedToLoad(%s)", errorMessage));
    }




    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }
}

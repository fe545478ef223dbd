/*
 * Receives BillingManager's reports for a screen. Each reported purchase list sets the stored paid
 * flag: paid while the list holds a purchased one (the lists are this app's subscriptions, as
 * queried by BillingManager), unpaid for an empty list; the screen then redraws its subscription
 * state. An acknowledged purchase is passed on to the screen's onConsumeFinished.
 */
package app.pqp.com.view.activity;

import app.pqp.com.billing.BillingManager;
import app.pqp.com.util.Constants;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class MainViewController {
    private final BaseActivity mActivity;
    private final UpdateListener mUpdateListener;

    public MainViewController(BaseActivity activity) {
        mActivity = activity;
        mUpdateListener = new UpdateListener();
    }

    public BillingManager.BillingUpdatesListener getUpdateListener() {
        return mUpdateListener;
    }

    private class UpdateListener implements BillingManager.BillingUpdatesListener {
        @Override
        public void updateSubscription(List<Purchase> purchases) {
            boolean isPaidUser = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    isPaidUser = true;
                }
            }
            mActivity.sharedPreferences.edit().putBoolean(Constants.SHARED_PREF_IS_PAID_USER, isPaidUser).apply();
            mActivity.refreshSubscriptionsUI();
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            mActivity.onConsumeFinished(result);
        }
    }
}

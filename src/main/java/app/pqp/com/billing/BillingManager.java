/*
 * Wraps the Play Billing client for subscriptions. The constructor builds a client with this
 * object as its purchase listener and connects at once. When setup succeeds, the manager queries
 * existing subscription purchases and feeds them through onPurchasesUpdated, the same path that
 * purchase flows launched by initiatePurchaseFlow report back to. Each purchase received there is
 * stored, acknowledged and reported to the BillingUpdatesListener. A successful acknowledgement is
 * reported through onConsumeFinished. checkSubscription replaces the shared client with a separate
 * one that reports subscriptions straight to the listener. destroy ends the connection.
 */
package app.pqp.com.billing;

import android.app.Activity;
import android.content.Context;

import app.pqp.com.util.Logger;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed.
 */

public class BillingManager implements PurchasesUpdatedListener {


    /**
     * Sentinel value that getBillingClientResponseCode returns until the first setup callback
     * stores a real response code.
     */
    public static final int BILLING_MANAGER_NOT_INITIALIZED = -1;
    /**
     * Purchases from the latest successful update; each such update clears the list and refills
     * it.
     */
    private final List<Purchase> mPurchases = new ArrayList<>();
    // Billing client, connection, cached data
    private BillingClient mBillingClient;
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final Activity mActivity;

    /**
     * Listener to the updates that happen when purchases list was updated or consumption of the
     * item was finished
     */
    public interface BillingUpdatesListener {

        void updateSubscription(List<Purchase> purchases);

        void onConsumeFinished(String token, int result);


    }

    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener) {
        Logger.d("Creating Billing client.");
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;

        mBillingClient = BillingClient.newBuilder(mActivity).
                setListener(this).
                enablePendingPurchases()
                .build();
        Logger.d("Starting setup.");

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        establishConnection();
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Needs both an OK code and a non-null list. An OK result with a null list goes to the
        // last branch and is logged as an unknown code 0.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            mPurchases.clear();
            for (Purchase purchase : list) {
                mPurchases.add(purchase);
                // Every purchase in the list is sent for acknowledgement, including purchases that
                // come back from the startup query.
                verifySubPurchase(purchase);
                mBillingUpdatesListener.updateSubscription(list);
                for (String s : purchase.getProducts()) {
                    Logger.d("product " + s);
                }
                for (String s : purchase.getSkus()) {
                    Logger.d("sku " + s);
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Logger.i("onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            Logger.w("onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
        }
    }


    /**
     * When the client is null (after destroy), no acknowledgement is sent; only the log lines run.
     * The callback reports to the listener only for response code 0 (OK). Any other result
     * produces no callback.
     */
    public void verifySubPurchase(Purchase purchases) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().
                setPurchaseToken(purchases.getPurchaseToken()).build();
        if (mBillingClient != null)
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.getResponseCode() == 0) {
                    Logger.d("acknowledgePurchase: 0");
                    mBillingUpdatesListener.onConsumeFinished(acknowledgePurchaseParams.getPurchaseToken(), 0);
                }

            });
        // Logs only whether a token exists, not the token itself.
        Logger.d("Purchase Token received: " + (purchases.getPurchaseToken() != null));
        Logger.d("Purchase Time: " + purchases.getPurchaseTime());
        Logger.d("Purchase OrderID: " + purchases.getOrderId());
    }

    public void initiatePurchaseFlow(final ProductDetails productDetails) {
        // This overload passes null for oldSkus. oldSkus is only logged and never reaches the flow
        // parameters.
        initiatePurchaseFlow(productDetails, null);
    }

    /**
     * Start a purchase or subscription replace flow
     */
    public void initiatePurchaseFlow(final ProductDetails productDetails
            , final ArrayList<String> oldSkus) {
        Logger.d("Launching in-app purchase flow. Replace old SKU? " + (oldSkus != null));
        BillingFlowParams purchaseParams;
        String offerToken = null;
        // Takes the first offer only. One-time products have no subscription offers, so offerToken
        // stays null and no flow is launched, with no callback to the caller. An empty offer list
        // makes get(0) throw IndexOutOfBoundsException.
        if (productDetails.getSubscriptionOfferDetails() != null) {
            offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        }


        if (offerToken != null) {
            ImmutableList productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(productDetails)
                                    // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                                    // for a list of offers that are available to the user
                                    .setOfferToken(offerToken)
                                    .build()
                    );
            purchaseParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
            // The launch result is not checked here. The outcome arrives later through the
            // client's purchase listener.
            mBillingClient.launchBillingFlow(mActivity, purchaseParams);

        }


    }


    public Context getContext() {
        return mActivity;
    }


    /**
     * Clean up billing manager. Should be called when your Activity is destroyed
     */
    public void destroy() {
        Logger.d("Destroying the manager.");
        // The client is ended and nulled only if it is ready. A client that is not ready stays
        // set, so later calls can still use it.
        if (mBillingClient != null) {
            if (mBillingClient.isReady()) {
                mBillingClient.endConnection();
                mBillingClient = null;
            }
        }
    }

    /**
     * Needs a non-null client, so calling this after destroy has nulled it throws
     * NullPointerException. Results go straight to the caller's listener.
     */
    public void querySkuDetailsAsync(List<QueryProductDetailsParams.Product> productDetails, ProductDetailsResponseListener productDetailsResponseListener) {
        final QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productDetails)
                        .build();
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
    }

    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener
     */

    private void onQueryPurchasesFinished(BillingResult billingResult, List<Purchase> purchases) {
        // Have we been disposed of in the meantime? If so, or bad result code, then quit
        if (mBillingClient == null || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.w("Billing client was null or result code (" + billingResult.getResponseCode()
                    + ") was bad - quitting");
            return;
        }
        Logger.d("Query inventory was successful.");
        // Sends the queried purchases through the same store, acknowledge and notify path that new
        // purchases take.
        onPurchasesUpdated(billingResult, purchases);
    }

    /**
     * Checks if subscriptions are supported for current client
     */
    public boolean areSubscriptionsSupported() {
        // Like querySkuDetailsAsync, this dereferences the client without a null check.
        BillingResult billingResult = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.w("areSubscriptionsSupported() got an error response: " + billingResult);
        }
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void queryPurchases() {
        if (mBillingClient != null) {
            final long time = System.currentTimeMillis();
            // When subscriptions are not supported, nothing is queried and the listener hears
            // nothing.
            if (areSubscriptionsSupported()) {
                final QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();
                // The callback runs asynchronously, so the elapsed time measured from the captured
                // start time covers the full round trip.
                mBillingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
                    Logger.i("Querying purchases and subscriptions elapsed time: "
                            + (System.currentTimeMillis() - time) + "ms");
                    // Reads list.size() before checking the response code, so this line relies on
                    // the library passing a non-null list.
                    Logger.i("Querying subscriptions result code: "
                            + billingResult.getResponseCode()
                            + " res: " + list.size());

                    // The OK code is checked again in onQueryPurchasesFinished, which also quits
                    // if destroy has nulled the client meanwhile.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        onQueryPurchasesFinished(billingResult, list);
                    } else {
                        Logger.e("Got an error response trying to query subscription purchases");
                    }
                });
            }
        } else {
            Logger.e("mBillingClient is null ");
        }
    }

    public void establishConnection(){
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Logger.d("Setup finished. Response code: " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // queryPurchases starts before the response code is stored on the next line.
                    // While that query is running, getBillingClientResponseCode still returns the
                    // earlier value (initially -1).
                    queryPurchases();
                }
                mBillingClientResponseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Each disconnect starts a new connection attempt right away, and that attempt
                // registers a fresh listener of the same kind.
                establishConnection();
            }
        });
    }


    public void checkSubscription() {
        Logger.i(" checkSubscription()");

        // Replaces the shared client with one whose purchase listener does nothing. After this,
        // flows launched through initiatePurchaseFlow report to that empty lambda rather than to
        // onPurchasesUpdated, and destroy acts on this new client.
        mBillingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {

                })
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

                    mBillingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(),
                            (billingResult1, list) -> {
                                if (billingResult1.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                                    Logger.d(list.size() + " size");
                                    // Reports the list directly, so these purchases are neither
                                    // stored in mPurchases nor acknowledged, unlike on the
                                    // queryPurchases path.
                                    mBillingUpdatesListener.updateSubscription(list);
                                }
                            }
                    );

                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

}

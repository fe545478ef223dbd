package app.pqp.com.skulist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.billing.BillingProvider;
import app.pqp.com.skulist.row.RowViewHolder;
import app.pqp.com.skulist.row.SkuRowData;
import app.pqp.com.util.Logger;
import app.pqp.com.view.activity.DashBoardActivity;
import app.pqp.com.view.activity.QuestionsActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * This dialog fragment shows the user a list of subscriptions that are available for purchase.
 * <p>
 *     Each subscription is associated with a button that allows the user to start purchasing it.
 *     The UI is updated once the list of available products is returned by
 *     querySkuDetailsAsync(), as well as whenever refreshUI() is called.
 * </p>
 */
public class AcquireFragment extends DialogFragment implements RowViewHolder.OnButtonClickListener {
    private static final String TAG = "AcquireFragment";

    /* Tell the user we're loading items for sale. */
    private View mLoadingView;

    /* Tell the user about any errors. */
    private TextView mErrorTextView;

    private BillingProvider mBillingProvider;
    private RecyclerView mRecyclerView;

    private SkusAdapter mAdapter;

    /** Sets up basic properties of the dialog itself (but not the Billing
     * Client, which must be set later when the UI is ready)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    /** Initialize the UI and the toolbar. */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.acquire_fragment, container, false);

        mErrorTextView = result.findViewById(R.id.error_textview);
        mRecyclerView = result.findViewById(R.id.list);
        mLoadingView = result.findViewById(R.id.screen_wait);
        
        // If billing manager was set before the view was created, then we handle it immediately.
        // Otherwise we'll handle it when the manager has been set.
        if (mBillingProvider != null) {
            handleManagerAndUiReady();
        }

        Toolbar toolbar = result.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_up);
        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() instanceof QuestionsActivity){
                getActivity().finish();
            }else dismiss();
        });
        toolbar.setTitle(R.string.header_subscriptions);
        return result;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (getActivity() instanceof DashBoardActivity) {
            try{
                DashBoardActivity dashBoardActivity= (DashBoardActivity) getActivity();
                dashBoardActivity.navView.getMenu().getItem(0).setChecked(true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Logger.d("Exception", e);
        }
    }

    public void refreshUI() {
        Logger.d( "Looks like purchases list might have been updated " +
                "- refreshing the UI");
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void onManagerReady(@NonNull BillingProvider billingProvider) {
        mBillingProvider = billingProvider;
        if (mRecyclerView != null) {
            handleManagerAndUiReady();
        }
    }

    /**
     * Shows the "loading" screen and hides the list, or the other way round.
     *
     * @param loadingVisible are we showing the loading screen?
     */
    private void setWaitScreen(boolean loadingVisible) {
        Logger.i("setWaitScreen is: " + loadingVisible);
        mRecyclerView.setVisibility(loadingVisible ? View.GONE : View.VISIBLE);
        mLoadingView.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Once the UI is ready and we've connected the BillingManager, attempt to query SKU details
     * so that we can populate the adapter / UI.
     */
    private void handleManagerAndUiReady() {
        setWaitScreen(true);
        querySkuDetails();
    }

    /**
     * Queries the Billing Library for the details of the monthly, yearly and yearly offer
     * subscriptions.
     */
    private void querySkuDetails() {
        final long t = System.currentTimeMillis();

        Logger.d( "querySkuDetails() got subscriptions and inApp"
                + " SKU details lists for: " + (System.currentTimeMillis() - t) + "ms");

        List<QueryProductDetailsParams.Product> skuList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("pqp_monthly")
                        .setProductType(BillingClient.ProductType.SUBS).build(),
                QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("pqp_yearly")
                            .setProductType(BillingClient.ProductType.SUBS).build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("pqp_yearly_offer")
                    .setProductType(BillingClient.ProductType.SUBS).build());
        addSkuRows(skuList);
    }

    /**
     * Queries the details of the given products and shows them in a new adapter.
     *
     * @param skusList the products to query
     */
    private void addSkuRows(final List<QueryProductDetailsParams.Product> skusList) {
        final List<SkuRowData> inList = new ArrayList<>();
        Logger.w("addSkuRows inList:" + inList.size() + " skusList: " + skusList.size());
        mBillingProvider.getBillingManager()
                .querySkuDetailsAsync(skusList, (billingResult,skuDetailsList) -> {
                    inList.clear();
                    if (!isAdded()) {
                        setWaitScreen(false);
                        Logger.w("Fragment not added to activity");
                        dismiss();
                        return;
                    }
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Logger.w("Unsuccessful query for type: "
                                + BillingClient.ProductType.SUBS
                                + ". Error code: " + billingResult);
                    } else if (skuDetailsList.size() > 0) {
                        for (ProductDetails skuDetails : skuDetailsList) {
                            Logger.i( "Adding sku: " + skuDetails);
                            inList.add(new SkuRowData(skuDetails,BillingClient.ProductType.SUBS));
                        }

                        mAdapter = new SkusAdapter(inList,AcquireFragment.this);
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                                LinearLayoutManager.VERTICAL, false));
                        mRecyclerView.setAdapter(mAdapter);
                        setWaitScreen(false);
                    }
                });
    }

    /**
     * Calls the billing client functions to launch the purchase flow for a subscription.
     *
     * @param skuDetails ProductDetails
     */
    @Override
    public void onButtonClicked(ProductDetails skuDetails) {
        mBillingProvider.getBillingManager()
                .initiatePurchaseFlow(skuDetails);
    }
}

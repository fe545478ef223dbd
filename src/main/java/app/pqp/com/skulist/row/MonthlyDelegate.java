package app.pqp.com.skulist.row;

import app.pqp.com.R;
import app.pqp.com.billing.BillingProvider;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

/**
 * Delegate for the monthly subscription SKU.
 */
public class MonthlyDelegate extends UiManagingDelegate {

    public static final String SKU_ID = "pqp_monthly";

    public MonthlyDelegate(BillingProvider billingProvider) {
        super(billingProvider);
    }

    @Override
    public String getType() {
        return BillingClient.SkuType.SUBS;
    }

    @Override
    public void onBindViewHolder(SkuRowData data, RowViewHolder holder) {
        super.onBindViewHolder(data, holder);
        if (mBillingProvider.isPQPMonthlySubscribed()) {
            holder.button.setText(R.string.button_own);
        }else {
            int buttonTextId = mBillingProvider.isPQPYearlySubscribed() ? R.string.button_change
                    : R.string.button_buy;
            holder.button.setText(buttonTextId);
        }

        holder.skuIcon.setImageResource(R.mipmap.mailinput);
    }

    @Override
    public void onButtonClicked(SkuRowData data) {
        if (mBillingProvider.isPQPYearlySubscribed()) {
            ArrayList<String> oldSkus = new ArrayList<>();
            oldSkus.add("pqp_yearly");
            mBillingProvider.getBillingManager().initiatePurchaseFlow(
                    data.getSku(), oldSkus, data.getSkuType());
        } else {
            mBillingProvider.getBillingManager().initiatePurchaseFlow(
                    data.getSku(), data.getSkuType());
        }
    }
}

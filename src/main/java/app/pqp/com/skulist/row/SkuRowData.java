/*
 * One product row of the subscription list: the product's details and its product type.
 */
package app.pqp.com.skulist.row;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public class SkuRowData {
    private final ProductDetails skuDetails;
    private final String type;

    public SkuRowData(ProductDetails skuDetails, String type) {
        this.skuDetails = skuDetails;
        this.type = type;
    }

    public String getSku() {
        return skuDetails.getProductId();
    }

    public String getTitle() {
        return skuDetails.getTitle();
    }

    public String getDescription() {
        return skuDetails.getDescription();
    }

    /**
     * A subscription's price is that of its first offer's first pricing phase; a one-time
     * product's is its offer price. Null when the details carry no offer.
     */
    public String getPrice() {
        if (BillingClient.ProductType.SUBS.equals(type)) {
            List<ProductDetails.SubscriptionOfferDetails> offers = skuDetails.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                return offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            }
        } else if (skuDetails.getOneTimePurchaseOfferDetails() != null) {
            return skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        return null;
    }

    public ProductDetails getSkuDetails() {
        return skuDetails;
    }
}

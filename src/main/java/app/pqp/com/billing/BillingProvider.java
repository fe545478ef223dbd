package app.pqp.com.billing;

public interface BillingProvider {

    /**
     * Returns the BillingManager instance
     */
    BillingManager getBillingManager();
}

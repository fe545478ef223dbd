package app.pqp.com.billing;

import static app.pqp.com.TestSupport.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.skulist.AcquireFragment;
import app.pqp.com.util.AdLoader;
import app.pqp.com.util.Constants;
import app.pqp.com.view.activity.DashBoardActivity;
import app.pqp.com.view.activity.MainViewController;
import app.pqp.com.view.mydownloads.MyDownloadsActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Subscriptions and ads on the dashboard: the dialog, the paid flag a purchase sets, and the banner. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Before
    public void setUp() {
        TestSupport.createProviders();
        // The framework's clock (DateUtils.isToday) starts at 1970 here; the app stores Calendar's wall-clock time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // A Google sign-in (the only login type allowed to subscribe); no email, so no session watch.
        TestSupport.preferences().edit().putBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER, true)
                .putInt(Constants.SHARED_PREF_IS_USER_LOGIN_TYPE, Constants.GOOGLE).apply();
    }

    /** The dashboard as SplashActivity opens it, with the daily prompt due or already shown today. */
    private DashBoardActivity dashboard(boolean promptDue) {
        if (promptDue) {
            TestSupport.preferences().edit().remove("subscription_pop_up_shown_at").apply();
        } else {
            TestSupport.preferences().edit().putLong("subscription_pop_up_shown_at", System.currentTimeMillis()).apply();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class);
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        TestSupport.idleFor(100);
        return activity;
    }

    private static AcquireFragment dialog(DashBoardActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return fragment != null && fragment.isAdded() ? (AcquireFragment) fragment : null;
    }

    /** The billing library finds no Play Store: the dialog keeps its loading view, no list, no error text. */
    private static void assertUnavailableDialog(DashBoardActivity activity) {
        TestSupport.idleFor(100);
        AcquireFragment dialog = dialog(activity);
        assertTrue(dialog != null && dialog.isVisible());
        View view = dialog.requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.screen_wait).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.error_textview).getVisibility());
    }

    private static Purchase purchase(int purchaseState) throws Exception {
        // The library reads purchaseState 4 as PENDING and any other as PURCHASED.
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"app.pqp.com\",\"productId\":\"pqp_yearly_offer\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"token-" + purchaseState + "\",\"acknowledged\":false}", "signature");
    }

    private static void handToBillingManager(DashBoardActivity activity, Purchase purchase) {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        activity.getBillingManager().onPurchasesUpdated(ok, Collections.singletonList(purchase));
        TestSupport.idleFor(100);
    }

    @Test
    public void subscribeTextOpensTheDialogInItsUnavailableState() {
        DashBoardActivity activity = dashboard(false);
        TestSupport.idleFor(2500);
        assertNull(dialog(activity));

        // A double tap shows the dialog once.
        activity.findViewById(R.id.tv_get_subscribe).performClick();
        activity.findViewById(R.id.tv_get_subscribe).performClick();
        assertUnavailableDialog(activity);
        Toolbar toolbar = dialog(activity).requireView().findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.header_subscriptions), toolbar.getTitle().toString());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        TestSupport.idleFor(100);
        assertNull(dialog(activity));
    }

    @Test
    public void purchaseMakesTheUserPaid() throws Exception {
        DashBoardActivity activity = dashboard(false);
        View adView = activity.findViewById(R.id.adView);

        handToBillingManager(activity, purchase(4));
        assertFalse(TestSupport.preferences().getBoolean(Constants.SHARED_PREF_IS_PAID_USER, false));
        assertEquals(View.VISIBLE, adView.getVisibility());

        handToBillingManager(activity, purchase(0));
        assertTrue(TestSupport.preferences().getBoolean(Constants.SHARED_PREF_IS_PAID_USER, false));
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_get_subscribe).getVisibility());
        openDrawerItem(activity, R.id.my_downloads);
        TestSupport.nextStarted(activity, MyDownloadsActivity.class);

        // The next day the paid user gets neither the prompt nor the banner.
        DashBoardActivity next = dashboard(true);
        TestSupport.idleFor(2500);
        assertNull(dialog(next));
        assertEquals(View.GONE, next.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.tv_get_subscribe).getVisibility());
    }

    @Test
    public void acknowledgeResultShowsToastAndZeroClosesTheDialog() {
        DashBoardActivity activity = dashboard(false);
        activity.findViewById(R.id.tv_get_subscribe).performClick();
        TestSupport.idleFor(100);
        // The listener BillingManager reports the acknowledgement to (the library here never acknowledges).
        BillingManager.BillingUpdatesListener listener = new MainViewController(activity).getUpdateListener();

        listener.onConsumeFinished("token", 6);
        TestSupport.idleFor(100);
        assertEquals("Oops!!! subscription failed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isAcquireFragmentShown());

        listener.onConsumeFinished("token", 0);
        TestSupport.idleFor(100);
        assertEquals("Congratulation subscription successful", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(activity));
    }

    @Test
    public void unpaidUserSeesTheBannerUntilALoadFails() {
        DashBoardActivity activity = dashboard(false);
        AdView adView = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_get_subscribe).getVisibility());
        assertEquals(3, activity.getBillingManager().getBillingClientResponseCode());
        new AdLoader(activity, adView)
                .onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "ads"));
        assertEquals(View.GONE, adView.getVisibility());
    }
}

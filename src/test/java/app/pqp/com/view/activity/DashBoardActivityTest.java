package app.pqp.com.view.activity;

import static app.pqp.com.TestSupport.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.db.DBUtilities;
import app.pqp.com.model.Favourite;
import app.pqp.com.notifications.NotificationDetailA;
import app.pqp.com.skulist.AcquireFragment;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.mydownloads.MyDownloadsActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Before
    public void setUp() {
        TestSupport.createProviders();
        // Android's clock (DateUtils.isToday) tells the time the app's Calendar tells, as on a device.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** The session LoginActivity stores; the daily prompt is marked shown unless a test wants it. */
    private static void signIn(int loginType, String email, boolean promptShownToday) {
        TestSupport.preferences().edit()
                .putBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER, true)
                .putString(Constants.SHARED_PREF_IS_USER_DISPLAY_NAME, "Asha Rao")
                .putString(Constants.SHARED_PREF_IS_USER_UID, "uid-" + email)
                .putString(Constants.SHARED_PREF_USER_EMAIL_ID, email)
                .putInt(Constants.SHARED_PREF_IS_USER_LOGIN_TYPE, loginType)
                .putLong(Constants.SHARED_PREF_SUB_POP_UP_SHOWN_AT, promptShownToday ? System.currentTimeMillis() : 0L)
                .apply();
        Utilities.storeRegistrationId(RuntimeEnvironment.getApplication(), "token-A");
    }

    /** Started as the splash starts it. */
    private static DashBoardActivity start() {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)).setup().get();
        TestSupport.idleFor(100);
        return activity;
    }

    private static void assertLoggedOut(DashBoardActivity activity) {
        TestSupport.nextStarted(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertFalse(TestSupport.preferences().getBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER, true));
        assertEquals("", TestSupport.preferences().getString(Constants.SHARED_PREF_USER_EMAIL_ID, null));
    }

    @Test
    public void eachTileOpensExamTypesOfItsCategory() {
        signIn(Constants.GENERAL, "tiles@pqp.example", true);
        DashBoardActivity activity = start();
        assertEquals("Asha Rao", ((TextView) activity.navView.getHeaderView(0).findViewById(R.id.user_name_tv)).getText().toString());

        int[][] tiles = {{R.id.all_exams_iv, R.id.all_exams_tv}, {R.id.academicexams_iv, R.id.academicexams_tv},
                {R.id.competitiveexams_iv, R.id.competitiveexams_tv}, {R.id.entranceexams_iv, R.id.entranceexams_tv},
                {R.id.eligibilityexams_iv, R.id.eligibilityexams_tv}, {R.id.otherexams_iv, R.id.otherexams_tv}};
        String[] categories = {"1,2,3,4,5", "1", "2", "3", "4", "5"};
        String[] names = {"All Exams", "Academic Exams", "Competitive Exams", "Entrance Exams", "Eligibility Exams", "Other Exams"};
        for (int i = 0; i < tiles.length; i++) {
            for (int viewId : tiles[i]) {
                activity.findViewById(viewId).performClick();
                Intent intent = TestSupport.nextStarted(activity, ExamTypesActivity.class);
                assertEquals(categories[i], intent.getStringExtra("CategoryId"));
                assertEquals(names[i], intent.getStringExtra("SelectedCatName"));
            }
        }
    }

    @Test
    public void drawerItemsOfAnUnpaidGeneralSignInRefuseOrAct() {
        signIn(Constants.GENERAL, "drawer@pqp.example", true);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google:" + "drawer@pqp.example" + ":", null));
        TestSupport.idleFor(100);
        DashBoardActivity activity = start();

        openDrawerItem(activity, R.id.my_downloads);
        assertEquals("Get subscription to check offline Questions", ShadowToast.getTextOfLatestToast());
        openDrawerItem(activity, R.id.subscribe);
        assertEquals("Login is required to be subscribed", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getDialogFragment());
        openDrawerItem(activity, R.id.favorites);
        assertNull(shadowOf(activity).getNextStartedActivity());

        openDrawerItem(activity, R.id.disclaimer);
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Disclaimer", shadowOf(disclaimer).getTitle().toString());
        assertEquals("These papers are collected for practice only. Check dates and answers with the body that set each exam.",
                shadowOf(disclaimer).getMessage().toString().trim());

        openDrawerItem(activity, R.id.settings);
        TestSupport.nextStarted(activity, SettingsActivity.class);
        openDrawerItem(activity, R.id.logout_user);
        assertLoggedOut(activity);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void drawerOpensDownloadsForPaidUsersSubscriptionForGoogleAndStoredFavourites() {
        String email = "paid@pqp.example";
        signIn(Constants.GOOGLE, email, true);
        TestSupport.preferences().edit().putBoolean(Constants.SHARED_PREF_IS_PAID_USER, true).apply();
        FirebaseFirestore.getInstance().collection("users").document(email).set(Collections.singletonMap("fcmtoken", "token-A"));
        Favourite favourite = new Favourite();
        favourite.setPaperId("11");
        favourite.setSubjectName("Mathematics");
        DBUtilities.getInstance().insertFavourite(favourite);
        DashBoardActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_get_subscribe).getVisibility());

        openDrawerItem(activity, R.id.my_downloads);
        TestSupport.nextStarted(activity, MyDownloadsActivity.class);
        openDrawerItem(activity, R.id.favorites);
        assertEquals("favorites", TestSupport.nextStarted(activity, FavouriteActivity.class).getStringExtra("from"));
        openDrawerItem(activity, R.id.subscribe);
        assertTrue(activity.getDialogFragment() instanceof AcquireFragment);
        assertTrue(activity.getDialogFragment().isAdded());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unpaidUsersGetTheSubscriptionPromptOnceADay() {
        signIn(Constants.GENERAL, "prompt@pqp.example", false);
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        assertNull(controller.get().getDialogFragment());
        TestSupport.idleFor(2000);
        assertTrue(controller.get().getDialogFragment().isAdded());
        assertEquals(View.VISIBLE, controller.get().getDialogFragment().getView().findViewById(R.id.screen_wait).getVisibility());

        controller.pause().stop().destroy();
        DashBoardActivity again = start();
        TestSupport.idleFor(3000);
        assertNull(again.getDialogFragment());
    }

    @Test
    public void bannerShowsTheLatestNotificationsWithDotsAndOpensOne() throws Exception {
        signIn(Constants.GENERAL, "banner@pqp.example", true);
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)).setup();
        DashBoardActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.bannerViewPager);
        TestSupport.waitUntil(() -> pager.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerView).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.bannerDotsLayout)).getChildCount());

        View page = pager.getChildAt(0);
        assertEquals("Exam dates announced for 2025", ((TextView) page.findViewById(R.id.tv_notif_title)).getText().toString());
        page.performClick();
        assertEquals("exam_dates", TestSupport.nextStarted(activity, NotificationDetailA.class).getStringExtra("id"));

        // the timer's first swipe comes after 500 ms of real time, the next one app_config's 4 s later
        TestSupport.waitUntil(() -> pager.getCurrentItem() == 1);
        controller.pause().stop().destroy();
        Thread.sleep(4500);
        TestSupport.idleFor(100);
        assertEquals("no swipe after the screen is gone", 1, pager.getCurrentItem());
    }

    @Test
    public void settingsKeepTheShowAnswerChoiceAcrossARestart() {
        signIn(Constants.GENERAL, "settings@pqp.example", true);
        DashBoardActivity dashboard = start();
        openDrawerItem(dashboard, R.id.settings);
        Intent intent = TestSupport.nextStarted(dashboard, SettingsActivity.class);

        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        CheckBox box = controller.get().findViewById(R.id.show_answer_cb);
        assertTrue(box.isChecked());
        box.performClick();
        controller.pause().stop().destroy();

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.show_answer_cb)).isChecked());
        assertFalse(TestSupport.preferences().getBoolean(Constants.SHARED_PREF_IS_SHOW_ANSWER, true));
    }

    @Test
    public void aTokenChangeInTheGoogleUsersDocumentLogsOut() {
        String email = "watch@pqp.example";
        signIn(Constants.GOOGLE, email, true);
        DocumentReference user = FirebaseFirestore.getInstance().collection("users").document(email);
        user.set(Collections.singletonMap("fcmtoken", "token-A"));
        DashBoardActivity activity = start();
        assertFalse(activity.isFinishing());

        user.update("fcmtoken", "token-B");
        TestSupport.idleFor(100);
        assertLoggedOut(activity);
    }

    @Test
    public void removalOfTheUserDocumentLogsOutOnlyAGoogleSignIn() {
        String email = "removed@pqp.example";
        DocumentReference user = FirebaseFirestore.getInstance().collection("users").document(email);
        user.set(Collections.singletonMap("fcmtoken", "token-A"));
        signIn(Constants.GENERAL, email, true);
        DashBoardActivity general = start();
        user.delete();
        TestSupport.idleFor(100);
        assertFalse(general.isFinishing());

        user.set(Collections.singletonMap("fcmtoken", "token-A"));
        signIn(Constants.GOOGLE, email, true);
        DashBoardActivity google = start();
        assertFalse(google.isFinishing());
        user.delete();
        TestSupport.idleFor(100);
        assertLoggedOut(google);
    }
}

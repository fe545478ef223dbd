package app.pqp.com.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import app.pqp.com.R;
import app.pqp.com.TestSupport;
import app.pqp.com.fcm.RegistrationIntentService;
import app.pqp.com.notifications.NotificationDetailA;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /** The intent Android launches the app with: the manifest's LAUNCHER activity. */
    private Intent launchIntent() {
        return application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    }

    private SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void freshInstallFetchesATokenAfterTheDelayThenOpensLogin() {
        SplashActivity splash = launch(launchIntent());
        TestSupport.idleFor(2900);
        assertNull(shadowOf(application).getNextStartedService());
        TestSupport.idleFor(100);
        Intent service = shadowOf(application).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());

        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        TestSupport.idleFor(100);
        assertFalse(Utilities.getRegistrationId(application).isEmpty());
        TestSupport.nextStarted(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedTokenAndSessionOpenTheDashboard() {
        Utilities.storeRegistrationId(application, "stored-token");
        TestSupport.preferences().edit().putBoolean(Constants.SHARED_PREF_IS_AUTHENTICATED_USER, true).apply();
        SplashActivity splash = launch(launchIntent());
        TestSupport.idleFor(3000);
        TestSupport.nextStarted(splash, DashBoardActivity.class);
        assertNull(shadowOf(application).getNextStartedService());
    }

    @Test
    public void topicNotificationOpensItsDetailAtLaunchAndAsANewIntent() {
        SplashActivity splash = launch(launchIntent().putExtra("from", "/topics/pqp_android").putExtra("id", "welcome"));
        TestSupport.idleFor(3000);
        assertEquals("welcome", TestSupport.nextStarted(splash, NotificationDetailA.class).getStringExtra("id"));

        ActivityController<SplashActivity> running = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();
        running.newIntent(new Intent().putExtra("id", "results"));
        assertEquals("results", TestSupport.nextStarted(running.get(), NotificationDetailA.class).getStringExtra("id"));
    }

    @Test
    public void sharedQuestionLinkOpensThatQuestionAndAShorterLinkKeepsLogin() {
        Utilities.storeRegistrationId(application, "stored-token");
        SplashActivity splash = launch(launchIntent().setData(Uri.parse(Constants.BASE_DYNAMIC_LINK_URL + "12/4")));
        TestSupport.idleFor(3000);
        Intent questions = TestSupport.nextStarted(splash, QuestionsActivity.class);
        assertEquals("12", questions.getStringExtra(Constants.INTENT_KEY_SHARE_PID));
        assertEquals("4", questions.getStringExtra(Constants.INTENT_KEY_SHARE_SNO));
        assertEquals(Constants.INTENT_FROM_SHAREQ_TAG, questions.getStringExtra(Constants.INTENT_FROM_TAG));

        splash = launch(launchIntent().setData(Uri.parse(Constants.BASE_DYNAMIC_LINK_URL + "12")));
        TestSupport.idleFor(3000);
        TestSupport.nextStarted(splash, LoginActivity.class);
    }

    @Test
    public void withoutNetworkAFreshInstallToastsAndStays() {
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = launch(launchIntent());
        TestSupport.idleFor(5000);
        assertEquals(application.getString(R.string.network_needed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(application).getNextStartedService());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}

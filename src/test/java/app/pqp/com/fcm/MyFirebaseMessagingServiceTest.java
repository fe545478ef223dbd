package app.pqp.com.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pqp.com.TestSupport;
import app.pqp.com.notifications.NotificationDetailA;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.activity.SplashActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private static final String SENDER = "YOUR_FCM_SENDER_ID";
    private MyFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        notifications = shadowOf(application.getSystemService(NotificationManager.class));
    }

    private static Map<String, String> data(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void idMessagePostsTheFirestoreNotificationWithItsImage() {
        service.onMessageReceived(new RemoteMessage(SENDER, data("id", "exam_dates"), null, null));
        TestSupport.waitUntil(() -> notifications.getNotification("exam_dates", 100) != null);

        Notification posted = notifications.getNotification("exam_dates", 100);
        assertEquals("PQP", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Exam dates announced for 2025", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull("the seeded image is shown", posted.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("pqp_notifications", posted.getChannelId());
        Intent intent = opens(posted);
        assertEquals(NotificationDetailA.class.getName(), intent.getComponent().getClassName());
        assertEquals("exam_dates", intent.getStringExtra("id"));
    }

    @Test
    public void dataAndNotificationMessagesPostTheirTitleAndBody() {
        service.onMessageReceived(new RemoteMessage("/topics/pqp_android",
                data("title", "Data title", "body", "Data body"), null, null));
        service.onMessageReceived(new RemoteMessage(SENDER, null, "Push title", "Push body"));
        service.onMessageReceived(new RemoteMessage(SENDER, data("title", "Mixed title"), "Ignored", "Mixed body"));
        TestSupport.idleFor(100);

        Notification fromData = notifications.getNotification("Data body", 100);
        assertEquals("Data title", fromData.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(), opens(fromData).getComponent().getClassName());
        Notification fromNotification = notifications.getNotification("Push body", 100);
        assertEquals("Push title", fromNotification.extras.getString(Notification.EXTRA_TITLE));
        Notification mixed = notifications.getNotification("Mixed title", 100);
        assertEquals("Mixed body", mixed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(3, notifications.size());
    }

    @Test
    public void strangersEmptyMessagesAndUnknownIdsPostNothing() {
        service.onMessageReceived(new RemoteMessage("12345", data("title", "T", "body", "B"), null, null));
        service.onMessageReceived(new RemoteMessage(null, null, "T", "B"));
        service.onMessageReceived(new RemoteMessage(SENDER, data("title", "Only a title"), null, null));
        service.onMessageReceived(new RemoteMessage(SENDER, null, null, "Only a body"));
        service.onMessageReceived(new RemoteMessage(SENDER, data("id", "no_such_notification"), null, null));
        TestSupport.idleFor(100);

        assertEquals(0, notifications.size());
    }

    @Test
    public void newTokenIsStoredSentToTheUserDocumentAndAnnounced() {
        String email = "token.owner@pqp.example";
        Map<String, Object> user = new HashMap<>();
        user.put("fcmtoken", "old-token");
        FirebaseFirestore.getInstance().collection("users").document(email).set(user);
        TestSupport.preferences().edit().putString("user_email_id", email).putInt("loginType", 3).commit();
        List<Intent> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("registrationComplete"));

        service.onNewToken("new-token");
        TestSupport.idleFor(100);

        assertEquals("new-token", Utilities.getRegistrationId(service));
        String stored = FirebaseFirestore.getInstance().collection("users").document(email).get()
                .getResult().getString("fcmtoken");
        assertEquals("new-token", stored);
        assertTrue(TestSupport.preferences().getBoolean("sentTokenToServer", false));
        assertEquals(1, heard.size());
    }
}

/*
 * Receives FCM messages, drops any whose sender is neither the fixed sender string nor a
 * "/topics/" path, and then routes each one by the shape of its payload. A data "id" triggers a
 * server-only Firestore fetch of that notification document. Otherwise the title and body come
 * from the data map, from the notification block, or from both, with data values taking
 * precedence. Each path ends in NotificationUtils.showNotificationMessage with an intent to
 * SplashActivity, or to NotificationDetailA for fetched documents. On token refresh the service
 * stores the token, pushes it to the user's Firestore document for Google logins, records the
 * outcome in "sentTokenToServer" and broadcasts "registrationComplete" locally.
 */
package app.pqp.com.fcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pqp.com.R;
import app.pqp.com.notifications.NotificationDetailA;
import app.pqp.com.notifications.NotificationUtils;
import app.pqp.com.notifications.NotificationVO;
import app.pqp.com.util.Constants;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.activity.SplashActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.d("From: " + remoteMessage.getFrom());
        Logger.d("Notification Data: " + remoteMessage.getData());

        // Empty senders are rejected. A sender such as "/topics/global" passes the prefix test.
        // Any other sender that differs from the fixed string returns here, before any payload is
        // read.
        if(TextUtils.isEmpty(remoteMessage.getFrom()) ||
                (!remoteMessage.getFrom().equals("YOUR_FCM_SENDER_ID") &&
                !remoteMessage.getFrom().startsWith("/topics/"))){

            Logger.e("Notification from not matched");
            return;
        }
        // This is the case with both a notification block and a non-empty data map. An "id" defers
        // everything to Firestore; without one the two sources are merged by
        // sendNotification(RemoteMessage).
        if(remoteMessage.getNotification() != null && remoteMessage.getData() != null &&
                !remoteMessage.getData().isEmpty()){
            String body = remoteMessage.getNotification().getBody();
            String id = remoteMessage.getData().get("id");
            Logger.e("Notification id "+id);
            if(!TextUtils.isEmpty(id)){
                downloadNotification(id);
            }else {
                sendNotification(remoteMessage);
            }
            Logger.i("Received: " + body);
        }else if(remoteMessage.getData() != null && remoteMessage.getNotification() == null){
            String id = remoteMessage.getData().get("id");
            Logger.e("Notification id "+id);
            if(!TextUtils.isEmpty(id)){
                downloadNotification(id);
            }else {
                sendNotification(remoteMessage.getData());
            }
        } else if(remoteMessage.getNotification() != null && (remoteMessage.getData() == null || remoteMessage.getData().isEmpty())){          // Notification and no data

            // Only the notification block's own title and body are used here. This path has no
            // emptiness check like the data paths do.
            sendNotification(remoteMessage.getNotification());
        }
    }

    /**
     * Source.SERVER skips the local cache, so the document must be fetched over the network. A
     * notification appears only when the fetch succeeds and the snapshot maps to a non-null
     * NotificationVO. The document id is copied into notificationVO.id so that the detail intent
     * can carry it.
     */
    private void downloadNotification(String id){
        FirebaseFirestore.getInstance()
                .collection("notifications")
                .document(id).get(Source.SERVER).addOnSuccessListener(documentSnapshot -> {
            if(documentSnapshot != null){
                NotificationVO notificationVO = documentSnapshot.toObject(NotificationVO.class);
                if(notificationVO != null){
                    notificationVO.id = documentSnapshot.getId();
                    sendNotification(notificationVO);
                }
            }
        });
    }

    /**
     * The body is passed both as the message and as the final argument of the four-argument
     * overload.
     */
    private void sendNotification(RemoteMessage.Notification notification) {

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);

        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.showNotificationMessage(notification.getTitle(), notification.getBody(), intent,
                notification.getBody());
    }

    /**
     * Both "title" and "body" must be non-empty. Otherwise nothing is shown. A non-empty
     * "image_url" selects the five-argument overload, and the body is always the final argument.
     */
    private void sendNotification(Map<String, String> data) {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        String image_url = data.get("image_url");
        String title = data.get("title");
        String body = data.get("body");

        boolean isDataEmpty = TextUtils.isEmpty(body) || TextUtils.isEmpty(title);
        if(isDataEmpty){
            Logger.e("Notification title and body is empty");
            return;
        }

        if (!TextUtils.isEmpty(image_url)) {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(title, body, intent, image_url, body);
        } else {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(title, body, intent, body);
        }
    }

    /**
     * Data values win and the notification block fills the gaps. For example, data {"title":"A"}
     * with a notification body "B" gives title "A" and body "B". The caller only reaches this
     * method when getNotification() is non-null, so the fallbacks can dereference it. Unlike the
     * Map variant, the title is passed as the final argument.
     */
    private void sendNotification(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        String image_url = data.get("image_url");
        String dataTitle = data.get("title");

        String title = TextUtils.isEmpty(dataTitle) ? notification.getTitle() : dataTitle;
        String body = data.get("body");
        if(TextUtils.isEmpty(body)){
            body = notification.getBody();
        }

        boolean isDataEmpty = TextUtils.isEmpty(body) || TextUtils.isEmpty(title);
        if(isDataEmpty){
            Logger.e("Notification title and body is empty");
            return;
        }

        if (!TextUtils.isEmpty(image_url)) {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(title, body, intent, image_url, title);
        } else {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(title, body, intent, title);
        }
    }

    /**
     * For a fetched document, the app name becomes the title and the document's title becomes the
     * message. The first entry of images, if there is one, selects the image overload. The intent
     * carries "FROM" and the document "id" as extras, and the id is also the final argument.
     */
    private void sendNotification(NotificationVO notificationVO){
        Intent intent = new Intent(getApplicationContext(), NotificationDetailA.class);
        intent.putExtra("FROM", "MyFirebaseMessagingService");
        intent.putExtra("id", notificationVO.id);
        if(notificationVO.images != null && !notificationVO.images.isEmpty()){
            String image_url = notificationVO.images.get(0);
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(getString(R.string.app_name), notificationVO.title, intent, image_url, notificationVO.id);
        }else {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(getString(R.string.app_name), notificationVO.title, intent, notificationVO.id);
        }
    }

    /**
     * Called when the FCM registration token is updated.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Logger.i("new Token: " + token);


        // The token is stored before updateToken and before the read-back below. The broadcast
        // therefore depends on the stored value, not directly on the token argument.
        Utilities.storeRegistrationId(getApplicationContext(), token);
        Logger.i( "FCM Registration Token: " + token);
        updateToken(token, sharedPreferences);

        // Broadcast that registration has completed.
        String registrationId = Utilities.getRegistrationId(getApplicationContext());
        // "registrationComplete" is sent only when the stored registration id reads back
        // non-empty. The Firestore update may still be in flight at this point.
        if(!TextUtils.isEmpty(registrationId)) {
            Intent registrationComplete = new Intent("registrationComplete");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(registrationComplete);
        }
    }

    /**
     * The token is sent only when a user email is saved and the saved loginType equals
     * Constants.GOOGLE; a missing loginType reads as 0. The email is the document id in "users".
     * Success sets "sentTokenToServer" to true, and failure sets it to false.
     */
    private void updateToken(String token, SharedPreferences sharedPreferences) {
        String user_email_id = sharedPreferences.getString("user_email_id", null);
        int loginType = sharedPreferences.getInt("loginType", 0);
        if(!TextUtils.isEmpty(user_email_id) && loginType == Constants.GOOGLE){
            FirebaseFirestore.getInstance()
                    .collection("users")
                    .document(user_email_id)
                    .update("fcmtoken", token)
                    .addOnSuccessListener(aVoid -> {
                        sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
                        Logger.d("DocumentSnapshot successfully updated!");
                    })
                    .addOnFailureListener(e -> {
                        Logger.w("Error updating document", e);
                        sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
                    });
        }
    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
    }
}

/*
 * Handles a service request by asking FirebaseMessaging for the current token asynchronously. On
 * success the token is stored, sent to the user's Firestore document for Google logins, and
 * followed by a local "registrationComplete" broadcast if a stored id reads back non-empty. If the
 * token request fails, "sentTokenToServer" is set to false. The success steps repeat those in
 * MyFirebaseMessagingService.onNewToken.
 */
package app.pqp.com.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pqp.com.util.Constants;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            // TAG is a string constant, so this lock is shared with any code that synchronizes on
            // the same literal. It covers only the registration of the listeners, not the
            // callbacks, which run later.
            synchronized (TAG) {
                // getToken returns a Task right away. The listeners may therefore fire after
                // onHandleIntent has returned.
                FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(token -> {
                            Logger.i("new Token: " + token);
                            Utilities.storeRegistrationId(getApplicationContext(), token);
                            Logger.i("FCM Registration Token: " + token);
                            updateToken(token, sharedPreferences);
                            String registrationId = Utilities.getRegistrationId(getApplicationContext());
                            if(!TextUtils.isEmpty(registrationId)) {
                                Intent registrationComplete = new Intent("registrationComplete");
                                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(registrationComplete);
                            }

                            })
                        .addOnFailureListener(e -> sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply());


            }
        } catch (Exception e) {
            // This catch sees only exceptions thrown while the request is being set up. A failed
            // token task is handled by the failure listener instead.
            Logger.d("Failed to complete token refresh", e);
            // Mark the token as not sent so the update is attempted again later.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
    }

    /**
     * The token is sent only when an email is saved and loginType equals Constants.GOOGLE; a
     * missing loginType defaults to 0. The result is recorded in "sentTokenToServer" as true on
     * success or false on failure.
     */
    private void updateToken(String token, SharedPreferences sharedPreferences) {
        String user_email_id = sharedPreferences.getString("user_email_id", null);
        int loginType = sharedPreferences.getInt("loginType", 0);
        if(!TextUtils.isEmpty(user_email_id) && loginType == Constants.GOOGLE){

            FirebaseFirestore.getInstance()
                    .collection("users")
                    .document(user_email_id)
                    .update("fcmtoken", token)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
                            Logger.d("DocumentSnapshot successfully updated!");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Logger.w("Error updating document", e);
                            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
                        }
                    });
        }
    }

}

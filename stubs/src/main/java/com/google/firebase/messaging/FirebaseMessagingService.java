// Stand-in for Firebase Cloud Messaging's service: there is no push host here, so a run or test delivers a message
// by calling onMessageReceived, and a new token by calling onNewToken, on a created instance.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}

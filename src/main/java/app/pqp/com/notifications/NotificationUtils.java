/*
 * Posts the app's push notifications: a title, a message shown in full when expanded, and a tap
 * that opens the given intent. The five-argument form shows the image at imageUrl when it can be
 * fetched (the fetch runs off the main thread) and falls back to the text form otherwise. A
 * notification without a title or message is not posted. The timeStamp argument is the
 * notification's tag, so notifications with different tags stay side by side.
 */
package app.pqp.com.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.pqp.com.R;
import app.pqp.com.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationUtils {
    private static final String CHANNEL_ID = "pqp_notifications";
    private static final int NOTIFICATION_ID = 100;
    private final Context mContext;

    public NotificationUtils(Context context) {
        this.mContext = context;
    }

    public void showNotificationMessage(String title, String message, Intent intent, String timeStamp) {
        showNotificationMessage(title, message, intent, null, timeStamp);
    }

    public void showNotificationMessage(final String title, final String message, final Intent intent,
                                        final String imageUrl, final String timeStamp) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
            return;
        }
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(() -> showNotificationMessage(title, message, intent, imageUrl, timeStamp)).start();
                return;
            }
            bitmap = getBitmapFromURL(imageUrl);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(),
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Style style;
        if (bitmap != null) {
            style = new NotificationCompat.BigPictureStyle().setBigContentTitle(title)
                    .setSummaryText(message).bigPicture(bitmap);
        } else {
            style = new NotificationCompat.BigTextStyle().bigText(message);
        }

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(style)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(timeStamp, NOTIFICATION_ID, builder.build());
    }

    private Bitmap getBitmapFromURL(String imageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Logger.e("Notification image not loaded", e);
            return null;
        }
    }
}

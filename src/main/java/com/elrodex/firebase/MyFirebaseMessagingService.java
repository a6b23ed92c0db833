/*
 * Handles incoming Firebase push messages by picking the text to show and where to show it.
 * onMessageReceived prefers a non-empty notification body with type 0, and otherwise falls back to
 * the data payload, where handleDataMessage reads the message and an optional numeric type.
 * routeMessage then opens PopUpActivity over the running app when LifecycleTracker reports it
 * visible, or posts a system notification through showNotification whose tap opens MainActivity.
 * Both targets receive the same two extras, notification_msg and notification_type.
 */
package com.elrodex.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elrodex.Constants;
import com.elrodex.LifecycleTracker;
import com.elrodex.R;
import com.elrodex.activity.MainActivity;
import com.elrodex.activity.PopUpActivity;

import java.util.Calendar;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Visibility is checked at delivery time; NEW_TASK is added because startActivity is called
     * from a service context rather than an activity.
     */
    private void routeMessage(String message, int type) {
        if (LifecycleTracker.isAppVisible()) {
            Intent pushNotification = new Intent(MyFirebaseMessagingService.this, PopUpActivity.class);
            pushNotification.putExtra("notification_msg", message);
            pushNotification.putExtra("notification_type", type);
            pushNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pushNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(pushNotification);
        } else {
            showNotification(message, type);
        }
    }

    private void handleDataMessage(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null) {
            Map<String, String> data = remoteMessage.getData();
            // A data payload without the message key is dropped silently; the type defaults to 0,
            // and a non-numeric type value makes parseInt throw NumberFormatException.
            if (data.containsKey(Constants.KEY_MESSAGE)) {
                String messageToShow = data.get(Constants.KEY_MESSAGE);
                int type = 0;
                if (data.containsKey(Constants.KEY_NOTIFICATION_TYPE)) {
                    type = Integer.parseInt(data.get(Constants.KEY_NOTIFICATION_TYPE));
                }
                routeMessage(messageToShow, type);
            }
        }
    }

    private void showNotification(String message, int type) {
        NotificationCompat.Builder builder;
        // The builder is the same on both branches except for the extra setPriority(1) call, which is made
        // only on API 16 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_app)
                    .setContentTitle(getString(R.string.app_name))
                    .setWhen(Calendar.getInstance().getTimeInMillis())
                    .setContentText(message)
                    .setPriority(1);
        } else {
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_app)
                    .setContentTitle(getString(R.string.app_name))
                    .setWhen(Calendar.getInstance().getTimeInMillis())
                    .setContentText(message);
        }
        // Tapping the notification opens MainActivity; SINGLE_TOP reuses an instance already at
        // the top of the stack instead of stacking a new one.
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.putExtra("notification_type", type);
        resultIntent.putExtra("notification_msg", message);
        // The id comes from the current time so each notification gets its own entry and its own
        // PendingIntent; the cast keeps only the low 32 bits of the millisecond count.
        int notificationId = (int) System.currentTimeMillis();
        // The per-notification request code keeps PendingIntents from being merged, and
        // FLAG_UPDATE_CURRENT replaces the extras if a matching one already exists.
        builder.setContentIntent(PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        // Sound and vibration use the system defaults, and auto-cancel removes the notification
        // once it is tapped.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A notification body that is null or empty counts as absent, so both fallback branches
        // try the data payload.
        if (remoteMessage.getNotification() != null) {
            if (!TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
                routeMessage(remoteMessage.getNotification().getBody(), 0);
            } else {
                handleDataMessage(remoteMessage);
            }
        } else {
            handleDataMessage(remoteMessage);
        }
    }
}

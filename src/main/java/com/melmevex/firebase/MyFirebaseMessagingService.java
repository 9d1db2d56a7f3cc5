/*
 * Handles Firebase Cloud Messaging events. A new registration token is saved through
 * SessionManager, and each incoming message's data map is logged and turned into a system
 * notification. The data keys title, imglink, link and detail choose the target activity and fill
 * the notification. They are passed on as intent extras together with from=fcm. On Android O and
 * above the channel is created before posting, and each notification takes its id from the current
 * time.
 */
package com.melmevex.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melmevex.R;
import com.melmevex.ui.activity.DetailsActivity;
import com.melmevex.ui.activity.WebviewActivity;
import com.melmevex.util.NotificationUtils;
import com.melmevex.util.SessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    public static final String ANDROID_CHANNEL_ID = "com.testandroid.pushnotifications.ANDROID";
    private NotificationUtils mNotificationUtils;


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        SessionManager.setFirbaseToken(s);
        System.out.println("Firebase token2 refreshed");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The whole data map and the notification part are printed as JSON to standard output.
        System.out.println("Message>>" + new Gson().toJson(remoteMessage.getData()));
        System.out.println("Message Notification>>" + new Gson().toJson(remoteMessage.getNotification()));

        // Only the data map drives the notification. The message's notification part is only
        // logged.
        sendNotification(remoteMessage.getData());
    }

    /**
     * Builds and shows a notification from the FCM data payload.
     *
     * @param messageBody FCM data payload received.
     */
    private void sendNotification(final Map<String, String> messageBody) {

        Intent intent;

        // A non-empty imglink opens DetailsActivity, and a missing or empty one opens
        // WebviewActivity. For example, {"imglink":"", "link":"..."} goes to WebviewActivity.
        if (messageBody.get("imglink") != null && !messageBody.get("imglink").equals("")) {
            intent = new Intent(getApplicationContext(), DetailsActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), WebviewActivity.class);
        }
        // Every extra is copied whatever the target, so a missing key arrives as a null extra.
        intent.putExtra("title", messageBody.get("title"));
        intent.putExtra("imageLink", messageBody.get("imglink"));
        intent.putExtra("url", messageBody.get("link"));
        intent.putExtra("detail", messageBody.get("detail"));
        intent.putExtra("from","fcm");


//Here we can define what should we do when the notification tap
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Both branches decode the same logo. The bitmap is set as the large icon only below
        // Lollipop.
        final Bitmap largeIcon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            largeIcon = BitmapFactory.decodeResource(this.getBaseContext().getResources(),
                    R.drawable.logo);
        } else {
            largeIcon = BitmapFactory.decodeResource(this.getBaseContext().getResources(),
                    R.drawable.logo);
        }

        NotificationManager mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // change its importance, lights or vibration, so edits to these reach only devices where
        // the channel is new.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.default_notification_channel_id), "FNCL", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // The values are alternating off and on durations in milliseconds, starting with a 100
            // ms wait before the first vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setShowBadge(false);
            mManager.createNotificationChannel(mChannel);
        }
        final long when = System.currentTimeMillis();
        // The cast keeps the low 32 bits of the millisecond time, so the id can be negative and
        // differs between messages that arrive in different milliseconds. The id also serves as
        // the PendingIntent request code, which keeps FLAG_UPDATE_CURRENT from overwriting the
        // extras of an earlier notification's intent.
        int notifyID = (int) when;
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
//Intent opened when the notification is tapped
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        final Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This is the same channel id string created above, so on O and above the notification
        // posts into that channel.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));

        // Below Lollipop a large icon is added too. On newer versions only the small icon is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setLargeIcon(largeIcon);
            mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        }
        mBuilder.setColor(getResources().getColor(R.color.colorPrimary));


//Setting the title of the notification to display
        mBuilder.setContentTitle(getString(R.string.app_name));
        // With a non-empty detail, the expanded text shows the detail and no collapsed text is
        // set. Otherwise the message title becomes the body text, and the app name stays as the
        // title.
        if (messageBody.get("detail") != null && !messageBody.get("detail").isEmpty()) {
            mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(messageBody.get("detail")));
        } else
            mBuilder.setContentText(messageBody.get("title"));
//Defines whether the notification can be cancelled

        mBuilder.setAutoCancel(true);
//Define the sound added to the notification

        mBuilder.setSound(alarmSound);
        // Priority takes effect only before Android O. From O onward the channel's importance
        // governs.
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
//Defines the action that will open from the notification

        mBuilder.setContentIntent(pendingIntent);

        mManager.notify(notifyID, mBuilder.build());


    }
}

/*
 * Schedules a repeating daily broadcast with AlarmManager and builds the notification that the
 * broadcast handler posts. setReminder and cancelReminder both build their PendingIntent through
 * getReminderIntent with the same request code and target class, which is how a cancel finds the
 * alarm that a set created. showNotification creates the channel on Android 8 and later before
 * posting. It reuses the request code as the notification id, so a new reminder replaces one that
 * is still showing.
 */
package com.melmevex.reminder;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melmevex.R;

import java.util.Calendar;

/**
 * Schedules the daily reminder alarm and posts its notification.
 */
public class NotificationScheduler {

    /**
     * Used as the request code of the broadcast PendingIntent and of the activity PendingIntent,
     * and as the notification id.
     */
    public static final int DAILY_REMINDER_REQUEST_CODE = 100;

    private static final String CHANNEL_ID = "daily_reminder";
    private static final String CHANNEL_NAME = "Daily reminder";

    /**
     * Repeats every day at hour:min, starting with the next time that hour:min comes round (today
     * if it is still ahead, otherwise tomorrow). A new call replaces the previous alarm.
     */
    public static void setReminder(Context context, Class<?> cls, int hour, int min) {
        Calendar calendar = Calendar.getInstance();
        Calendar setcalendar = Calendar.getInstance();
        setcalendar.set(Calendar.HOUR_OF_DAY, hour);
        setcalendar.set(Calendar.MINUTE, min);
        setcalendar.set(Calendar.SECOND, 0);
        setcalendar.set(Calendar.MILLISECOND, 0);
        // Example: at 21:30 with hour 20 and min 0, today's 20:00 is not after now, so the first
        // alarm moves to 20:00 tomorrow; at 19:00 it stays today.
        if (!setcalendar.after(calendar)) {
            setcalendar.add(Calendar.DATE, 1);
        }

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An inexact repeating alarm lets the system batch it, so it may fire somewhat after the
        // set time; RTC_WAKEUP wakes the device for it.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, setcalendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, getReminderIntent(context, cls));
    }

    public static void cancelReminder(Context context, Class<?> cls) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getReminderIntent(context, cls);
        am.cancel(pendingIntent);
        // Cancelling the PendingIntent as well removes it from the system, so a later
        // getReminderIntent creates a fresh one.
        pendingIntent.cancel();
    }

    /**
     * Posts a notification whose tap opens the given activity.
     */
    public static void showNotification(Context context, Class<?> cls, String title, String content) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the existing channel, so this can
            // run on every post.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        Intent notificationIntent = new Intent(context, cls);
        // NEW_TASK is needed because the context may be a receiver rather than an activity;
        // CLEAR_TOP reuses an instance already in the task instead of stacking another.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, DAILY_REMINDER_REQUEST_CODE,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(DAILY_REMINDER_REQUEST_CODE, builder.build());
    }

    private static PendingIntent getReminderIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent per request code and intent; Android 12
        // and later require a mutability flag, hence FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

package com.melmevex.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melmevex.R;
import com.melmevex.ui.activity.MainActivity;

/**
 * Fired by the daily alarm; posts the reminder notification, which opens MainActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationScheduler.showNotification(context, MainActivity.class,
                context.getString(R.string.app_name), "Your daily reminder: check today's updates.");
    }
}

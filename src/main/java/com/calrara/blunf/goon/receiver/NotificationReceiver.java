/*
 * Receives the daily alarm broadcast that NotificationAlarm schedules and hands the work to
 * NotificationIntentService, which builds and posts the notification.
 */
package com.calrara.blunf.goon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calrara.blunf.goon.service.NotificationIntentService;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Notification", "onReceive: ");
        Intent alarmService = new Intent(context, NotificationIntentService.class);
        context.startService(alarmService);
    }
}

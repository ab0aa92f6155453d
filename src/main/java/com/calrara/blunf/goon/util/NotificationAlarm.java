/*
 * Two static helpers: one schedules a wake-up alarm that broadcasts to NotificationReceiver once a
 * day, the other reports whether the active network is connected.
 */
package com.calrara.blunf.goon.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.calrara.blunf.goon.receiver.NotificationReceiver;

import java.util.Calendar;

public class NotificationAlarm {

    public static final String TAG = NotificationAlarm.class.getSimpleName();

    public static void scheduleDailyNotification(Context context) {
        Intent notifyIntent = new Intent(context, NotificationReceiver.class);

        // The fixed request code 2213 and FLAG_UPDATE_CURRENT yield the same PendingIntent on
        // every call, so setRepeating replaces any earlier alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2213,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        // The first trigger is tomorrow at 12:00:01 local time, so a call at 09:00 still waits for
        // noon the next day. On the year's last day the lenient Calendar rolls into the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 1);
        Log.d("Notification","setAlarm: "+calendar.getTime().toString());
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }



    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // getActiveNetworkInfo() returns null when there is no active network, and the method
        // reports false then.
        return networkInfo != null && networkInfo.isConnected();

    }
}

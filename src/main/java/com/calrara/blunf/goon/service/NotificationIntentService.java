/*
 * Builds and posts the daily notification on the IntentService worker thread. Tapping the
 * notification opens LoadingActivity and removes it because of auto-cancel. The title and text
 * wrap string resources with symbols built from Unicode code points.
 */
package com.calrara.blunf.goon.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.calrara.blunf.goon.R;
import com.calrara.blunf.goon.activity.LoadingActivity;

public class NotificationIntentService extends IntentService {


    public NotificationIntentService() {
        super("MyNewIntentService");
    }


    public String codePointToString(int i) {
        // For code points above 0xFFFF, such as 0x1F381, Character.toChars returns a surrogate
        // pair, so the resulting String has length 2.
        return new String(Character.toChars(i));
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Intent notificationIntent = new Intent(this, LoadingActivity.class);


        // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs and updates
        // it in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 2, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String title = codePointToString(0x1F381) + getString(R.string.app_name) + codePointToString(0x1F3B0);
        String longText = codePointToString(0x1F4B8) + getString(R.string.notification_text) + codePointToString(0x1F4B0);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(title);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(longText));
        builder.setContentText(longText);
        builder.setSmallIcon(R.drawable.push);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        Notification notification;
        // build() exists from Jelly Bean (API 16) on; earlier releases only offer
        // getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        // The fixed id 3 makes each new notification replace the previous one if it is still
        // showing.
        NotificationManagerCompat.from(this).notify(3, notification);

    }
}

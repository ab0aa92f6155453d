/*
 * On each process start, runs f.a(this).g() and then schedules the repeating daily notification
 * alarm through NotificationAlarm.
 */
package com.calrara.blunf.goon.app;

import android.app.Application;

import com.a.a.f;
import com.calrara.blunf.goon.util.NotificationAlarm;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        f.a(this)
                .g();

        NotificationAlarm.scheduleDailyNotification(this);
    }
}

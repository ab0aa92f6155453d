/*
 * Robolectric tests that follow the app's flow on a simulated device. They cover the daily alarm,
 * the receiver that starts the notification service, the notification whose tap opens
 * LoadingActivity, and LoadingActivity's online and offline branches. Each test sets network state
 * through the shadow of the shared ConnectivityManager. The online case runs with the default
 * network info, which the test expects to count as available.
 */
package com.calrara.blunf.goon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.calrara.blunf.goon.activity.LoadingActivity;
import com.calrara.blunf.goon.fragment.SnowFragment;
import com.calrara.blunf.goon.receiver.NotificationReceiver;
import com.calrara.blunf.goon.service.NotificationIntentService;
import com.calrara.blunf.goon.util.NotificationAlarm;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit builds a new instance for each test method, so both fields come from that test's own
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

    @Test
    public void appStartSetsOneDailyAlarmForTomorrowNoon() {
        NotificationAlarm.scheduleDailyNotification(app);

        List<ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        // Expected trigger is tomorrow at 12:00:01 local time; run at 09:30 on day D, it is D+1
        // 12:00:01.
        Calendar tomorrowNoon = Calendar.getInstance();
        tomorrowNoon.add(Calendar.DAY_OF_YEAR, 1);
        tomorrowNoon.set(Calendar.HOUR_OF_DAY, 12);
        tomorrowNoon.set(Calendar.MINUTE, 0);
        tomorrowNoon.set(Calendar.SECOND, 1);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Dividing both sides by 1000 compares whole seconds, so the milliseconds that
        // Calendar.getInstance keeps from now do not matter.
        assertEquals(tomorrowNoon.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        // 86,400,000 ms is 24 × 60 × 60 × 1000, a repeat once a day.
        assertEquals(86_400_000L, alarm.getIntervalMs());
        // The alarm's PendingIntent must carry an intent aimed at NotificationReceiver.
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dailyNotificationOpensLoadingScreen() {
        // The receiver is called directly with an empty intent; the test expects it to start
        // NotificationIntentService, which getNextStartedService then takes from the queue.
        new NotificationReceiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationIntentService.class.getName(), started.getComponent().getClassName());

        // handleIntent runs the service's work on the test thread, so the notification exists as
        // soon as this returns.
        Robolectric.buildIntentService(NotificationIntentService.class, started).create().handleIntent();

        // The notification is expected under id 3.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3);
        // The body is the notification_text string with a fixed prefix and suffix.
        String text = "\uD83D\uDCB8" + app.getString(R.string.notification_text) + "\uD83D\uDCB0";
        assertEquals("\uD83C\uDF81" + app.getString(R.string.app_name) + "\uD83C\uDFB0",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The big text matches the short text, so the expanded view shows the same message.
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Auto-cancel must be set, which removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(LoadingActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void loadingScreenShowsConfettiOnlineAndBlockingDialogOffline() {
        // The online case needs no setup because the default network counts as available.
        LoadingActivity online = Robolectric.setupActivity(LoadingActivity.class);
        assertTrue(online.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SnowFragment);

        DialogFragment dialog = offlineDialog(startOffline());
        // Pressing back, then idling the main looper so that any queued dismissal has run, checks
        // that the dialog cannot be closed.
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isCancelable());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(R.style.DialogAnimationWithoutOffset, dialog.getDialog().getWindow().getAttributes().windowAnimations);
    }

    @Test
    public void offlineDialogButtonRestartsLoadingScreen() {
        LoadingActivity activity = startOffline();
        // The test expects a click on the dialog's button to start a fresh LoadingActivity and
        // finish this one, which checks the network again.
        offlineDialog(activity).getDialog().findViewById(R.id.btnNetworkDialog).performClick();

        assertEquals(LoadingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkIsAvailableOnlyWhenConnected() {
        // Three cases: no active network gives false, and a DISCONNECTED network gives false even
        // though it is marked available. Only a CONNECTED network gives true.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NotificationAlarm.isNetworkAvailable(app));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(NotificationAlarm.isNetworkAvailable(app));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NotificationAlarm.isNetworkAvailable(app));
    }

    private LoadingActivity startOffline() {
        // The network must be cleared before setupActivity, because onCreate reads it only once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return Robolectric.setupActivity(LoadingActivity.class);
    }

    private static DialogFragment offlineDialog(LoadingActivity activity) {
        // The lookup uses the tag under which the offline dialog is expected to be shown. If the
        // tag does not match, this returns null and the caller fails.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NetworkDialogFragment");
    }
}

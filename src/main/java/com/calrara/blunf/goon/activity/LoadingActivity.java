/*
 * Picks the launch screen from the current network state: when NotificationAlarm reports a
 * network, a SnowFragment fills the content area, and otherwise NetworkDialogHelper shows the
 * offline dialog instead.
 */
package com.calrara.blunf.goon.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calrara.blunf.goon.fragment.SnowFragment;
import com.calrara.blunf.goon.util.NetworkDialogHelper;
import com.calrara.blunf.goon.util.NotificationAlarm;

/**
 * Launcher screen: the confetti screen when a network is up, otherwise the blocking offline dialog.
 */
public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NotificationAlarm.isNetworkAvailable(this)) {
            // Replacing into android.R.id.content puts the fragment in the activity's root content
            // view, so no layout needs setting first.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SnowFragment())
                    .commit();
        } else {
            NetworkDialogHelper.show(this);
        }
    }
}

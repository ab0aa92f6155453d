/*
 * Shows a new non-cancelable NetworkDialogFragment through the given activity's support fragment
 * manager, tagged with the fragment's simple class name.
 */
package com.calrara.blunf.goon.util;

import android.support.v7.app.AppCompatActivity;

import com.calrara.blunf.goon.dialog.NetworkDialogFragment;

public class NetworkDialogHelper {

    public static final String TAG = NetworkDialogHelper.class.getSimpleName();

    public static void show(AppCompatActivity activity){
        NetworkDialogFragment networkDialogFragment = NetworkDialogFragment.newInstance();
        networkDialogFragment.show(activity.getSupportFragmentManager(),NetworkDialogFragment.class.getSimpleName());
    }
}

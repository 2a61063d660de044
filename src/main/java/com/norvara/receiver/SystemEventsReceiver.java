/*
 * Handles broadcasts by clearing a stored rate-us flag when the action is
 * ACTION_MY_PACKAGE_REPLACED, which is sent after this app is updated. Other actions only log
 * entry and exit.
 */
package com.norvara.receiver;

import android.content.Context;
import android.content.Intent;

import base.BaseBroadcastReceiver;

import util.Logger;
import preferences.Prefs;

public class SystemEventsReceiver extends BaseBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Logger.d(SystemEventsReceiver.class.getSimpleName(), "Enter >>>>>>>");
        if (intent != null) {
            if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
                resetRateUsFlag();
            }
        }
        Logger.d(SystemEventsReceiver.class.getSimpleName(), "Exit <<<<<<<");
    }

    private void resetRateUsFlag() {
        // Writing false under this key marks rate-us as not yet clicked.
        Prefs.putBoolean("key_rate_us_clicked", false);
    }
}

package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.Logger;

/**
 * Base of the app's receivers: logs each broadcast that arrives.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(getClass().getSimpleName(), "Received " + (intent != null ? intent.getAction() : null));
    }
}

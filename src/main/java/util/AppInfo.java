/*
 * Static helpers that read the app's label through the package manager and build a two-line device
 * summary from Build fields. The private constructor keeps the class from being instantiated.
 */
package util;

import android.content.Context;
import android.os.Build;

public final class AppInfo {

    private AppInfo() {
    }

    /**
     * The app's label.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The device's maker, model and Android version.
     */
    public static String getDeviceInfo() {
        return "Device:" + Build.MANUFACTURER + " " + Build.MODEL + ",\nAndroid:" + Build.VERSION.RELEASE;
    }
}

/*
 * Checks runtime permissions against the granted state that ContextCompat reports. hasPermission
 * returns true early for write storage on older releases, while hasWriteStoragePermission always
 * asks the system.
 */
package app.media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static boolean hasWriteStoragePermission(Context context) {
        // Compares with the same permission string as Manifest.permission.WRITE_EXTERNAL_STORAGE,
        // but with no release check.
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    // Write access to external storage is treated as granted below Android 10.
    public static boolean hasPermission(Context context, String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


}

/*
 * Static reads and writes of booleans in the private pref_mediaPlayer file, reached through the
 * application instance so callers pass no Context.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvara.mediaplayer.MediaPlayerApplication;

/**
 * The app's own preferences.
 */
public final class Prefs {

    private Prefs() {
    }

    private static SharedPreferences prefs() {
        return MediaPlayerApplication.getInstance().getSharedPreferences("pref_mediaPlayer", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply saves in the background and returns at once, and a read right after it already
        // sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }
}

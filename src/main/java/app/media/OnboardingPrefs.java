/*
 * Stores one onboarding-completed flag in the app's private preference file. It reads false until
 * setOnboardingCompleted runs, and apply() updates the value in memory at once while writing to
 * disk in the background.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvara.mediaplayer.MediaPlayerApplication;

public class OnboardingPrefs {

    private static SharedPreferences prefs() {
        return MediaPlayerApplication.getInstance().getSharedPreferences("pref_mediaPlayer", Context.MODE_PRIVATE);
    }

    public static boolean isOnboardingCompleted() {
        return prefs().getBoolean("key_is_boarding_completed", false);
    }

    public static void setOnboardingCompleted() {
        prefs().edit().putBoolean("key_is_boarding_completed", true).apply();
    }
}

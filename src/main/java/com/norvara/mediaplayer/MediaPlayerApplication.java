/*
 * Holds the running Application in a static field from onCreate on, for code that has no Context;
 * before that, getInstance returns null.
 */
package com.norvara.mediaplayer;

import android.app.Application;

public class MediaPlayerApplication extends Application {

    private static MediaPlayerApplication instance;

    public static MediaPlayerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

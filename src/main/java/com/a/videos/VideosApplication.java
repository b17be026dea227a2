/*
 * Keeps the running Application in a static field so code without a Context can reach it;
 * getInstance returns null until onCreate has run.
 */
package com.a.videos;

import android.app.Application;

/**
 * The app; it gives PreferenceUtil and PursueManager the context they keep their data in.
 */
public class VideosApplication extends Application {
    private static VideosApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static VideosApplication getInstance() {
        return instance;
    }
}

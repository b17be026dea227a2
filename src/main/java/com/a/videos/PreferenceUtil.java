/*
 * Stores and reads key-value pairs in the private SharedPreferences file "videos" of the
 * application held by VideosApplication, so VideosApplication.onCreate must have run first.
 */
package com.a.videos;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept on the device for good. get returns the default, in its own type, for a key that
 * was never put.
 */
public class PreferenceUtil {

    private static SharedPreferences preferences() {
        return VideosApplication.getInstance().getSharedPreferences("videos", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        // Only Booleans keep their type; anything else is saved as String.valueOf(value), so get
        // hands it back as a String.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        // getAll keeps each value in its stored type, so the unchecked cast passes the value
        // through exactly as it was saved.
        Object value = preferences().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }
}

/*
 * Writes a throwable's string form and stack trace to the error log under the tag Videos.
 */
package com.a.videos;

import android.util.Log;

public class ErrorLogger {

    public static void log(Throwable e) {
        Log.e("Videos", String.valueOf(e), e);
    }
}

// Stand-in for the outside library com.coder.mario.android.lib (not served by any registry):
// only the member this app calls.
package com.coder.mario.android.lib.utils;

import android.content.Context;

/**
 * Returns the display width in pixels, read from the given context's resource display metrics.
 */
public class DimensionUtil {

    /**
     * The display's width in px.
     */
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

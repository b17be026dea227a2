package com.a.videos.ui;

import android.support.v4.app.FragmentActivity;

/**
 * The app's screens.
 */
public class BaseActivityVideos extends FragmentActivity {
}

package com.a.videos.ui;

import android.os.Bundle;

import com.a.videos.ui.fragment.TeleplayTrackerFragment;

/**
 * The launcher screen: the tracker page.
 */
public class MainActivity extends BaseActivityVideos {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TeleplayTrackerFragment())
                    .commit();
        }
    }
}

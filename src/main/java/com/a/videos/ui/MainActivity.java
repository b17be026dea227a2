/*
 * Launcher activity that hosts TeleplayTrackerFragment and, while started, listens on EventBus for
 * HomeDataCurrentEvent to open the card screen.
 */
package com.a.videos.ui;

import android.os.Bundle;

import com.a.videos.bean.event.HomeDataCurrentEvent;
import com.a.videos.manager.JumpNavigator;
import com.a.videos.ui.fragment.TeleplayTrackerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher screen: the tracker page. It opens the channel card that a row's jump_card button
 * asks for.
 */
public class MainActivity extends BaseActivityVideos {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment by itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TeleplayTrackerFragment())
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so an event posted while the screen is
        // stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * MAIN mode runs this on the main thread even when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeDataCurrent(HomeDataCurrentEvent event) {
        JumpNavigator.openCard(this, event.getCurrent());
    }
}

/*
 * Checks the home page's tracked panel, which follows the login state and PursueManager's list.
 * Signed out, it offers sign-in; signed in with nothing tracked, it offers recommendations; with
 * tracked videos, it shows them in a grid. Each test builds MainActivity with setup and tears it
 * down through pause, stop and destroy.
 */
package com.a.videos.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.a.videos.R;
import com.a.videos.StubServer;
import com.a.videos.manager.LoginManager;
import com.a.videos.manager.PursueManager;
import com.a.videos.ui.LoginActivity;
import com.a.videos.ui.MainActivity;
import com.a.videos.ui.ScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackedPanelTest {
    private ActivityController<MainActivity> page;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        page = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    private String button() {
        return ((TextView) page.get().findViewById(R.id.tv_no_data_btn)).getText().toString();
    }

    private int visibility(int id) {
        return page.get().findViewById(id).getVisibility();
    }

    private void pressButton() {
        page.get().findViewById(R.id.tv_no_data_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signingInOnTheLoginStandInLasts() {
        assertEquals("登录", button());
        assertEquals(View.VISIBLE, visibility(R.id.layout_no_data));
        assertEquals(View.GONE, visibility(R.id.layout_has_track_tv));
        pressButton();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());

        // Robolectric only records the started intent, so LoginActivity is built directly; tapping
        // its content view signs in and finishes it.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(LoginManager.getInstance().isLogin());
        shadowOf(login).getContentView().performClick();
        assertTrue(login.isFinishing());
        assertTrue(LoginManager.getInstance().isLogin());

        // Pausing and resuming is what makes the page show the new login state; the button text
        // changes, and a press now opens ScreenActivity for the recommend screen.
        page.pause().resume();
        assertEquals("看看推荐", button());
        assertEquals(View.GONE, visibility(R.id.layout_has_track_tv));
        pressButton();
        assertEquals("recommend", shadowOf(page.get()).getNextStartedActivity().getStringExtra(ScreenActivity.EXTRA_SCREEN));
    }

    @Test
    public void panelFollowsTheTrackedList() {
        LoginManager.getInstance().login();
        PursueManager pursue = PursueManager.getInstance();
        // The ten-argument startPursue adds a video; the looper is idled so the panel's update
        // runs before the checks.
        pursue.startPursue(null, "v041", "山海长歌", null, 0, 40, "更新至12集", false, 0, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, visibility(R.id.layout_has_track_tv));
        assertEquals(View.GONE, visibility(R.id.layout_no_data));
        RecyclerView grid = page.get().findViewById(R.id.rv_my_videos);
        assertEquals(1, grid.getAdapter().getItemCount());

        // The newer video goes to index 0, and the grid count rises to 2.
        pursue.startPursue(null, "v042", "城南旧梦", null, 0, 36, "完结", true, 0, null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("城南旧梦", pursue.getPursueVideos().get(0).getName());

        // The three-argument startPursue with a tracked id removes that video; once both are gone
        // the panel hides and the signed-in empty button returns.
        pursue.startPursue(null, "v042", null);
        pursue.startPursue(null, "v041", null);
        ShadowLooper.idleMainLooper();
        assertFalse(pursue.isPursued("v041"));
        assertEquals(View.GONE, visibility(R.id.layout_has_track_tv));
        assertEquals("看看推荐", button());
    }
}

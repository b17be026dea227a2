/*
 * Checks the tracker page of MainActivity against the stub server: the loaded layout, the guide
 * closing for good, the header links, the state view's error states with retry, and
 * pull-to-refresh. Tests change or stop the server through StubServer. tearDown starts the server
 * again, which also restores the shipped pages, so the next test finds both as shipped.
 */
package com.a.videos.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.a.videos.PreferenceUtil;
import com.a.videos.R;
import com.a.videos.StubServer;
import com.a.videos.ui.MainActivity;
import com.a.videos.ui.RankActivity;
import com.a.videos.ui.ScheduleActivity;
import com.a.videos.ui.ScreenActivity;
import com.a.videos.ui.SearchActivity;
import com.a.videos.widget.VideosStateView;
import com.a.videos.widget.banner.VideosBannerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackerPageTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() throws Exception {
        StubServer.start();
        ShadowLooper.idleMainLooper();
    }

    private Activity open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private VideosStateView state() {
        return activity.findViewById(R.id.videos_state_view);
    }

    /**
     * Pumps the looper until the state view reports the given state, e.g. 0 for content or 3 for
     * empty.
     */
    private void loaded(int state) throws Exception {
        StubServer.await(() -> state().getState() == state);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensWithBannerColumnsAndGuide() throws Exception {
        open();
        loaded(0);
        assertEquals(View.GONE, state().getVisibility());

        VideosBannerLayout banner = activity.findViewById(R.id.videos_res_id_banner_layout);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, banner.getLayoutParams().width);
        // The banner spans the screen at a 750:350 ratio, truncated: a 720 px width gives a height
        // of 336 px.
        assertEquals((int) (width * 350f / 750), banner.getLayoutParams().height);
        assertEquals(3, banner.getBannerLayoutAdapter().getCount());
        // Four seconds of looper time is one auto-play interval, which moves the banner from page
        // 0 to page 1.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(1, banner.getCurrentItem());

        RecyclerView columns = activity.findViewById(R.id.rv_tracker_tv_groups);
        assertEquals(3, columns.getAdapter().getItemCount());
        // View types 4, 5 and 6 match the holders ColumnRowsTest finds at these positions, 04, 05
        // and 06.
        assertEquals(4, columns.getAdapter().getItemViewType(0));
        assertEquals(5, columns.getAdapter().getItemViewType(1));
        assertEquals(6, columns.getAdapter().getItemViewType(2));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_guide).getVisibility());
        // Until the guide is closed, the timetable entry is INVISIBLE, which keeps its space,
        // rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_time_table).getVisibility());
    }

    @Test
    public void closedGuideStaysClosed() throws Exception {
        open();
        loaded(0);
        click(R.id.iv_guide);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_guide).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_time_table).getVisibility());
        // Closing the guide stores true under this key; a page built afterwards reads it and keeps
        // the guide hidden.
        assertTrue(PreferenceUtil.get("sp_key_catch_tv_show_guide", false));

        open();
        loaded(0);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_guide).getVisibility());
    }

    @Test
    public void headerOpensItsScreens() throws Exception {
        // The header is clicked without waiting for the load to finish.
        open();
        click(R.id.layout_time_table);
        assertEquals(ScheduleActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.layout_rank_table);
        assertEquals(RankActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.iv_search);
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.layout_more);
        assertEquals("more", next().getStringExtra(ScreenActivity.EXTRA_SCREEN));
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadErrorsShowTheirStateAndRetryReloads() throws Exception {
        // An empty boxes list gives the empty state, 3.
        StubServer.page("zhuiju", "{\"boxes\":[]}");
        open();
        loaded(3);

        StubServer.page("zhuiju", null);
        // The retry sets loading (1) at once, before any reply; with the page deleted, the load
        // ends in error, 2.
        state().performClick();
        assertEquals(1, state().getState());
        loaded(2);

        // With the server down the connection fails and the state becomes 4, the same state given
        // below when the system reports no active network.
        StubServer.stop();
        click(R.id.videos_state_view);
        loaded(4);

        StubServer.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.videos_state_view);
        loaded(4);
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinner() throws Exception {
        StubServer.page("zhuiju", null);
        open();
        loaded(2);

        StubServer.start();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // SwipeRefreshLayout calls its listener only on a user pull, not on setRefreshing, so the
        // test reads the private mListener field and calls onRefresh itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The page must return to content and stop the spinner on its own.
        loaded(0);
        assertFalse(refresh.isRefreshing());
    }
}

/*
 * Opens the rank and schedule screens against the stub server and checks their rows: the rank
 * list's cover size, texts and top-three badges, the detail request each row starts, and the track
 * button's sign-in gate and toggling, which also feeds the home page's tracked panel. open builds
 * a VideosListActivity subclass whose content view is the list itself. It then waits until at
 * least four rows are attached, because the checks reach position 3.
 */
package com.a.videos.recycler.viewholder;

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
import com.a.videos.ui.RankActivity;
import com.a.videos.ui.ScheduleActivity;
import com.a.videos.ui.VideosListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankScheduleRowsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView open(Class<? extends VideosListActivity> screen) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = (RecyclerView) shadowOf(activity).getContentView();
        StubServer.await(() -> list.getChildCount() >= 4);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static View view(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void rankRowsShowTheirVideoAndBadgesForTheTopThree() throws Exception {
        RecyclerView list = open(RankActivity.class);
        int width = list.getResources().getDisplayMetrics().widthPixels;
        // Cover width is 64/250 of the screen width, truncated: a 720 px screen gives 184.32, so
        // 184.
        assertEquals((int) (64f * width / 250f), view(list, 0, R.id.item_cover_layout).getLayoutParams().width);
        assertEquals("山海长歌", text(list, 0, R.id.item_title_view));
        assertEquals("更新至12集", text(list, 0, R.id.item_progress_view));
        assertEquals("52310人追", text(list, 0, R.id.item_tracker_view));
        assertEquals("古装", text(list, 0, R.id.item_type_view));
        // An untracked row shows its track button selected; tracking clears the selection, as the
        // last test checks.
        assertEquals("追剧", text(list, 0, R.id.item_track_layout_hint));
        assertTrue(view(list, 0, R.id.item_track_layout).isSelected());
        // The first three rows show badges 1 to 3, and the fourth row shows none.
        for (int position = 0; position < 3; position++) {
            assertEquals(View.VISIBLE, view(list, position, R.id.item_rank_view).getVisibility());
            assertEquals(String.valueOf(position + 1), text(list, position, R.id.item_rank_view));
        }
        assertEquals(View.GONE, view(list, 3, R.id.item_rank_view).getVisibility());

        VideosRankFragmentViewHolder first = (VideosRankFragmentViewHolder) list.findViewHolderForAdapterPosition(0);
        // After notifyDataSetChanged the holder has no adapter position until the next layout, so
        // binding it directly pins that a row without a known position shows no badge.
        list.getAdapter().notifyDataSetChanged();
        first.bindViewHolder(first.getHolder());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.item_rank_view).getVisibility());
    }

    @Test
    public void rowsOpenTheDetailWithTheirRequestCode() throws Exception {
        RecyclerView rank = open(RankActivity.class);
        rank.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult detail = shadowOf((Activity) rank.getContext()).getNextStartedActivityForResult();
        // Rank rows start the detail for a result with request code 0x464 and pass the video id
        // plus the row position as a string index; schedule rows use 0x466 and show no rank badge.
        assertEquals(0x464, detail.requestCode);
        assertEquals("v042", detail.intent.getStringExtra("id"));
        assertEquals("1", detail.intent.getStringExtra("index"));

        RecyclerView schedule = open(ScheduleActivity.class);
        assertEquals(View.GONE, view(schedule, 0, R.id.item_rank_view).getVisibility());
        schedule.findViewHolderForAdapterPosition(0).itemView.performClick();
        detail = shadowOf((Activity) schedule.getContext()).getNextStartedActivityForResult();
        assertEquals(0x466, detail.requestCode);
        assertEquals("v051", detail.intent.getStringExtra("id"));
    }

    @Test
    public void trackButtonAsksToSignInThenTracksAndUntracks() throws Exception {
        // MainActivity is opened first so that its tracked panel is live when tracking happens on
        // the schedule screen.
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView panel = page.findViewById(R.id.rv_my_videos);
        RecyclerView list = open(ScheduleActivity.class);
        View track = view(list, 2, R.id.item_track_layout);
        // While signed out, the button opens LoginActivity and leaves v053 untracked.
        track.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf((Activity) list.getContext())
                .getNextStartedActivity().getComponent().getClassName());
        assertFalse(PursueManager.getInstance().isPursued("v053"));

        // Once signed in, the same view tracks the third schedule video and puts it first in the
        // tracked list. It also changes the hint, clears the button's selection and gives the home
        // panel one card.
        LoginManager.getInstance().login();
        track.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PursueManager.getInstance().isPursued("v053"));
        assertEquals("一起去旅行", PursueManager.getInstance().getPursueVideos().get(0).getName());
        assertEquals("已追剧", text(list, 2, R.id.item_track_layout_hint));
        assertFalse(track.isSelected());
        assertEquals(1, panel.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_has_track_tv).getVisibility());

        // A second press untracks the video and restores the hint and the selection.
        track.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PursueManager.getInstance().isPursued("v053"));
        assertEquals("追剧", text(list, 2, R.id.item_track_layout_hint));
        assertTrue(track.isSelected());
    }
}

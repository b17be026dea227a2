/*
 * Checks the tracker page's column rows against the shipped stub data: paging through a row's
 * videos with its switch button, what each bottom button type starts, and that bad ids start
 * nothing. setUp waits until the state view reports content, so the column list is filled before
 * use. Rows are read by adapter position. The helpers either click a view, run the looper and
 * return the next started intent, or lay out a row's inner list and collect its video titles.
 */
package com.a.videos.recycler.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.a.videos.R;
import com.a.videos.StubServer;
import com.a.videos.bean.BaseVideosGroupBean;
import com.a.videos.bean.ColumnResult;
import com.a.videos.ui.MainActivity;
import com.a.videos.widget.VideosStateView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColumnRowsTest {
    private Activity activity;
    private RecyclerView columns;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> ((VideosStateView) activity.findViewById(R.id.videos_state_view)).getState() == 0);
        columns = activity.findViewById(R.id.rv_tracker_tv_groups);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private BaseVideosTrackFragmentViewHolder row(int position) {
        return (BaseVideosTrackFragmentViewHolder) columns.findViewHolderForAdapterPosition(position);
    }

    private Intent click(BaseVideosTrackFragmentViewHolder row, int id) {
        row.itemView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Returns null when the click started nothing, which the negative-id test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private List<String> shown(BaseVideosTrackFragmentViewHolder row) {
        RecyclerView videos = row.itemView.findViewById(R.id.recyclerview);
        // A measure spec of 0 is UNSPECIFIED; laying out at 1080×4000 px leaves room for every
        // video of the current page to attach as a child, so the children are exactly the page
        // shown.
        videos.measure(0, 0);
        videos.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < videos.getChildCount(); i++) {
            names.add(((TextView) videos.getChildAt(i).findViewById(R.id.item_title_view)).getText().toString());
        }
        return names;
    }

    @Test
    public void rowsShowAPageOfShowNumAndSwitchWrapsAround() {
        // Row 0 pages its five videos two at a time, in pages of 2, 2 and 1; the third switch
        // wraps back to the first page.
        BaseVideosTrackFragmentViewHolder list = row(0);
        assertEquals(VideosTrackFragmentViewHolder04.class, list.getClass());
        assertEquals("热播剧集", ((TextView) list.itemView.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("[春日来信, 夜航船]", shown(list).toString());
        click(list, R.id.bottom_tool_layout_l);
        assertEquals("[小城故事, 江湖再见]", shown(list).toString());
        click(list, R.id.bottom_tool_layout_l);
        assertEquals("[白露时节]", shown(list).toString());
        click(list, R.id.bottom_tool_layout_l);
        assertEquals("[春日来信, 夜航船]", shown(list).toString());

        // Row 2 shows 3 per page; after one center press the column's pager reads 1, and after a
        // second the row shows a single video.
        BaseVideosTrackFragmentViewHolder vertical = row(2);
        assertEquals(VideosTrackFragmentViewHolder06.class, vertical.getClass());
        assertEquals(3, shown(vertical).size());
        click(vertical, R.id.bottom_tool_layout_c);
        assertEquals(1, ((ColumnResult.BoxResult) vertical.getHolder().getSerializable()).getPager());
        click(vertical, R.id.bottom_tool_layout_c);
        assertEquals("[北极星]", shown(vertical).toString());
        // This column has no right button, so that button is hidden.
        assertEquals(View.GONE, vertical.itemView.findViewById(R.id.bottom_tool_layout_r).getVisibility());

        BaseVideosTrackFragmentViewHolder horizontal = row(1);
        // Rebinding with a hand-built column of three videos and showNum 2 checks paging on the
        // horizontal type: [a, b] first, then [c] after one switch.
        horizontal.bindViewHolder(new BaseVideosGroupBean(new Gson().fromJson("{\"showNum\":2,"
                + "\"videos\":[{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"}],"
                + "\"botton_left\":{\"title\":\"l\",\"type\":\"swith_video\"}}", ColumnResult.BoxResult.class)));
        assertEquals("[a, b]", shown(horizontal).toString());
        click(horizontal, R.id.bottom_tool_layout_l);
        assertEquals("[c]", shown(horizontal).toString());
    }

    @Test
    public void eachButtonTypeJumpsWhereItSays() {
        // Depot jumps carry the column's cid and its genre, area and year filters as extras; a url
        // button opens its address with ACTION_VIEW.
        Intent depot = click(row(0), R.id.bottom_tool_layout_c);
        assertEquals("depot", depot.getStringExtra("screen"));
        assertEquals(1, depot.getIntExtra("cid", -1));
        assertEquals("古装", depot.getStringExtra("genres"));
        assertEquals("内地", depot.getStringExtra("area"));
        assertEquals("2026", depot.getStringExtra("time"));
        Intent url = click(row(0), R.id.bottom_tool_layout_r);
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.com/", url.getDataString());

        BaseVideosTrackFragmentViewHolder horizontal = row(1);
        assertEquals(VideosTrackFragmentViewHolder05.class, horizontal.getClass());
        // Card ids go out as int extras and subject ids as strings, e.g. 2 against "7".
        Intent card = click(horizontal, R.id.bottom_tool_layout_l);
        assertEquals("card", card.getStringExtra("screen"));
        assertEquals(2, card.getIntExtra("id", -1));
        Intent subject = click(horizontal, R.id.bottom_tool_layout_c);
        assertEquals("subject", subject.getStringExtra("screen"));
        assertEquals("7", subject.getStringExtra("id"));
        assertEquals("trailer", click(horizontal, R.id.bottom_tool_layout_r).getStringExtra("screen"));

        // Row 2's left button yields cid 3 with genres "0" and area and time "全部", the values the
        // test pins for a depot jump with no filters of its own.
        Intent plainDepot = click(row(2), R.id.bottom_tool_layout_l);
        assertEquals(3, plainDepot.getIntExtra("cid", -1));
        assertEquals("0", plainDepot.getStringExtra("genres"));
        assertEquals("全部", plainDepot.getStringExtra("area"));
        assertEquals("全部", plainDepot.getStringExtra("time"));
    }

    @Test
    public void negativeCardAndSubjectIdsAreIgnored() {
        BaseVideosTrackFragmentViewHolder row = row(0);
        // A jump_cid of -1 on card and subject buttons must start nothing, so click returns null;
        // with no botton_right key, the right button is hidden.
        row.bindViewHolder(new BaseVideosGroupBean(new Gson().fromJson("{\"title\":\"t\",\"showNum\":2,"
                + "\"botton_left\":{\"title\":\"c\",\"type\":\"jump_card\",\"jump_cid\":-1},"
                + "\"botton_center\":{\"title\":\"s\",\"type\":\"jump_subject\",\"jump_cid\":-1}}",
                ColumnResult.BoxResult.class)));
        assertNull(click(row, R.id.bottom_tool_layout_l));
        assertNull(click(row, R.id.bottom_tool_layout_c));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.bottom_tool_layout_r).getVisibility());
    }
}

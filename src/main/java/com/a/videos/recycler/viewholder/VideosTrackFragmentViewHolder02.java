/*
 * Row of two entry buttons on the follow page, one opening the timetable screen and the other the
 * rank table, both through JumpNavigator using the holder's context. It binds no data of its own,
 * and VideosTrackFragmentViewHolder02_ViewBinding attaches both click handlers.
 */
package com.a.videos.recycler.viewholder;

import android.arch.lifecycle.Lifecycle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.a.videos.R;
import com.a.videos.manager.JumpNavigator;

public class VideosTrackFragmentViewHolder02 extends BaseVideosTrackFragmentViewHolder {

    public VideosTrackFragmentViewHolder02(ViewGroup parent, Lifecycle lifecycle) {
        super(parent, R.layout.videos_res_item_track_fragment_02, lifecycle);
    }

    @OnClick(R.id.layout_time_table)
    public void onTimetableLayoutClicked(View view) {
        JumpNavigator.openTimetable(getContext());
    }

    @OnClick(R.id.layout_rank_table)
    public void onRanktableLayoutClicked(View view) {
        JumpNavigator.openRanktable(getContext());
    }

}

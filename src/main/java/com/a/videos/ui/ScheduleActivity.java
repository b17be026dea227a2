/*
 * List screen for the content server page schedule: AdLoader fetches schedule.json, and each video
 * is bound to a VideosScheduleFragmentViewHolder.
 */
package com.a.videos.ui;

import android.view.ViewGroup;

import com.a.videos.recycler.BaseVideosViewHolder;
import com.a.videos.recycler.viewholder.VideosScheduleFragmentViewHolder;

/**
 * The schedule list.
 */
public class ScheduleActivity extends VideosListActivity {

    @Override
    protected String getPage() {
        return "schedule";
    }

    @Override
    protected BaseVideosViewHolder createHolder(ViewGroup parent) {
        return new VideosScheduleFragmentViewHolder(parent);
    }
}

/*
 * List screen for the content server page rank: AdLoader fetches rank.json, and each video is
 * bound to a VideosRankFragmentViewHolder.
 */
package com.a.videos.ui;

import android.view.ViewGroup;

import com.a.videos.recycler.BaseVideosViewHolder;
import com.a.videos.recycler.viewholder.VideosRankFragmentViewHolder;

/**
 * The rank list.
 */
public class RankActivity extends VideosListActivity {

    @Override
    protected String getPage() {
        return "rank";
    }

    @Override
    protected BaseVideosViewHolder createHolder(ViewGroup parent) {
        return new VideosRankFragmentViewHolder(parent);
    }
}

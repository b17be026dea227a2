/*
 * Same binding as VideosTrackFragmentAdapterT; only the layout that its onCreateViewHolder
 * inflates changes, here to the wide-cover item.
 */
package com.a.videos.recycler.adapter;

import com.a.videos.R;

/**
 * The videos of a two-column row (VideosTrackFragmentViewHolder05), with wide covers.
 */
public class VideosTrackFragmentAdapterH extends VideosTrackFragmentAdapterT {

    @Override
    protected int getItemLayoutId() {
        return R.layout.videos_res_item_video_h;
    }
}

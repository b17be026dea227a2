/*
 * Same binding as VideosTrackFragmentAdapterT; onCreateViewHolder inflates the tall-cover item
 * layout that this override returns.
 */
package com.a.videos.recycler.adapter;

import com.a.videos.R;

/**
 * The videos of a three-column row (VideosTrackFragmentViewHolder06), with tall covers.
 */
public class VideosTrackFragmentAdapterV extends VideosTrackFragmentAdapterT {

    @Override
    protected int getItemLayoutId() {
        return R.layout.videos_res_item_video_v;
    }
}

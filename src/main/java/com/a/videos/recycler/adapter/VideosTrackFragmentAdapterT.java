/*
 * Adapter over a list of MediaInfo that binds each video's name and cover into a
 * VideosCoverViewHolder. Subclasses change only the item layout, by overriding getItemLayoutId.
 */
package com.a.videos.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.R;
import com.a.videos.bean.MediaInfo;
import com.a.videos.recycler.viewholder.VideosCoverViewHolder;

import java.util.List;

/**
 * The videos of a list row (VideosTrackFragmentViewHolder04), a line each; H and V lay them out
 * with wide and tall covers.
 */
public class VideosTrackFragmentAdapterT extends RecyclerView.Adapter<VideosCoverViewHolder> {
    private List<MediaInfo> holderSet;

    public void setHolderSet(List<MediaInfo> holderSet) {
        // Keeps the caller's list, not a copy, and redraws every row.
        this.holderSet = holderSet;
        notifyDataSetChanged();
    }

    /**
     * Called for every holder created, so all rows of one adapter share a layout.
     */
    protected int getItemLayoutId() {
        return R.layout.videos_res_item_video_t;
    }

    @Override
    public VideosCoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideosCoverViewHolder(parent, getItemLayoutId());
    }

    @Override
    public void onBindViewHolder(VideosCoverViewHolder holder, int position) {
        MediaInfo media = holderSet.get(position);
        holder.bindCover(media.getName(), media.getPic());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items.
        return holderSet == null ? 0 : holderSet.size();
    }
}

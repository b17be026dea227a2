/*
 * Adapter over a list of PursueVideoBean. Each row is drawn by a VideosCoverViewHolder in the
 * tall-cover layout that VideosTrackFragmentAdapterV also uses.
 */
package com.a.videos.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.R;
import com.a.videos.db.bean.PursueVideoBean;
import com.a.videos.recycler.viewholder.VideosCoverViewHolder;

import java.util.List;

/**
 * The grid of the user's tracked shows: cover and name.
 */
public class VideosMineVideoTrackAdapter extends RecyclerView.Adapter<VideosCoverViewHolder> {
    private List<PursueVideoBean> holderSet;

    public void setHolderSet(List<PursueVideoBean> holderSet) {
        // Keeps the caller's list itself, so later changes to it show only after another notify;
        // notifyDataSetChanged redraws every row.
        this.holderSet = holderSet;
        notifyDataSetChanged();
    }

    @Override
    public VideosCoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideosCoverViewHolder(parent, R.layout.videos_res_item_video_v);
    }

    @Override
    public void onBindViewHolder(VideosCoverViewHolder holder, int position) {
        PursueVideoBean video = holderSet.get(position);
        holder.bindCover(video.getName(), video.getPic());
    }

    @Override
    public int getItemCount() {
        // Before setHolderSet, or after it is given null, the grid is empty.
        return holderSet == null ? 0 : holderSet.size();
    }
}

/*
 * Row holder for the tracker page that also carries the page's Lifecycle and reads its bound item
 * back as a BaseVideosGroupBean.
 */
package com.a.videos.recycler.viewholder;

import android.arch.lifecycle.Lifecycle;
import android.view.ViewGroup;

import com.a.videos.bean.BaseVideosGroupBean;
import com.a.videos.recycler.BaseVideosViewHolder;

/**
 * A row of the tracker page, with the page's lifecycle.
 */
public class BaseVideosTrackFragmentViewHolder extends BaseVideosViewHolder {
    private final Lifecycle lifecycle;

    public BaseVideosTrackFragmentViewHolder(ViewGroup parent, int layoutId, Lifecycle lifecycle) {
        super(parent, layoutId);
        // Set after the super constructor, so initAllViews overrides see null here.
        this.lifecycle = lifecycle;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public BaseVideosGroupBean getHolder() {
        // Throws ClassCastException if something other than a BaseVideosGroupBean was bound;
        // ItemViewAdapter always binds one.
        return (BaseVideosGroupBean) super.getHolder();
    }
}

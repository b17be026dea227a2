/*
 * Base RecyclerView holder. The constructor inflates layoutId without attaching it, lets
 * ButterKnife fill the annotated fields, then calls initAllViews. The bound item stays null until
 * bindViewHolder.
 */
package com.a.videos.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates its layout, binds its views and sets them up once; bindViewHolder keeps the item that
 * getHolder gives back to the click handlers.
 */
public class BaseVideosViewHolder extends RecyclerView.ViewHolder {
    private Object holder;

    public BaseVideosViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        ButterKnife.bind(this, itemView);
        // Runs inside the super constructor, so an override sees the bound views but not fields
        // the subclass sets in its own constructor.
        initAllViews();
    }

    protected void initAllViews() {
    }

    public void bindViewHolder(Object object) {
        this.holder = object;
    }

    public Object getHolder() {
        return holder;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}

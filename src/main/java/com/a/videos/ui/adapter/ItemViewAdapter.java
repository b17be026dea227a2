/*
 * Adapter for the tracker page rows. The boxes come from Data, the row count and the Lifecycle
 * come from ItemActionListener, and each box's type decides its row holder. Both setters must run
 * before the RecyclerView first asks for a count or a row, and the count must not exceed the boxes
 * Data can return.
 */
package com.a.videos.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.BaseVideosGroupBean;
import com.a.videos.bean.ColumnResult;
import com.a.videos.recycler.viewholder.BaseVideosTrackFragmentViewHolder;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder04;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder05;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder06;
import com.a.videos.ui.fragment.ItemActionListener;

/**
 * The tracker page's column rows. A box of type "horizontal" shows through
 * VideosTrackFragmentViewHolder05, "vertical" through 06, any other through 04.
 */
public class ItemViewAdapter extends RecyclerView.Adapter<BaseVideosTrackFragmentViewHolder> {

    /**
     * The box at a position.
     */
    public interface Data {
        ColumnResult.BoxResult get(int position);
    }

    private ItemActionListener actionListener;
    private Data data;

    /**
     * Returns this so the two setters can be chained.
     */
    public ItemViewAdapter setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public ItemViewAdapter setData(Data data) {
        this.data = data;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        String type = data.get(position).getType();
        // A null or unknown type falls to 4. For example, "vertical" gives 6, which
        // onCreateViewHolder turns into VideosTrackFragmentViewHolder06.
        return "horizontal".equals(type) ? 5 : "vertical".equals(type) ? 6 : 4;
    }

    @Override
    public BaseVideosTrackFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 5) {
            return new VideosTrackFragmentViewHolder05(parent, actionListener.getLifecycle());
        }
        if (viewType == 6) {
            return new VideosTrackFragmentViewHolder06(parent, actionListener.getLifecycle());
        }
        return new VideosTrackFragmentViewHolder04(parent, actionListener.getLifecycle());
    }

    @Override
    public void onBindViewHolder(BaseVideosTrackFragmentViewHolder holder, int position) {
        // A fresh wrapper is made on every bind, holding the box at this position.
        holder.bindViewHolder(new BaseVideosGroupBean(data.get(position)));
    }

    @Override
    public int getItemCount() {
        // The count comes from the listener, not from data.
        return actionListener.getItemCount();
    }
}

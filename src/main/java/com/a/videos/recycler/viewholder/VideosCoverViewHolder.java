/*
 * Holder for one cover tile. ButterKnife fills its two views in the base constructor, and
 * bindCover sets the title and starts a Glide load into the image.
 */
package com.a.videos.recycler.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.a.videos.R;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A video's cover and name, in the layout its adapter gives.
 */
public class VideosCoverViewHolder extends BaseVideosViewHolder {
    /**
     * Every layout handed to this holder must contain both ids, or ButterKnife's bind throws when
     * the holder is built.
     */
    @BindView(R.id.item_cover_view)
    protected ImageView mItemCoverView;
    @BindView(R.id.item_title_view)
    protected TextView mItemTitleView;

    public VideosCoverViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public void bindCover(String name, String pic) {
        mItemTitleView.setText(name);
        // Loading into a view cancels that view's previous Glide request, so a reused holder does
        // not receive an older cover.
        Glide.with(getContext())
                .load(pic)
                .apply(RequestOptions.placeholderOf(R.drawable.videos_res_img_default_cover_ver))
                .into(mItemCoverView);
    }
}

/*
 * Builds each banner page in code as a frame that holds a center-cropped cover loaded by Glide and
 * a title strip along the bottom, and hands that page view to the pager as its key object.
 * setHolderSet swaps the list and tells the pager to rebuild. getCount treats a null list as
 * empty, so no page is built before data arrives.
 */
package com.a.videos.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.videos.R;
import com.a.videos.bean.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The tracker page's banner pages: a video's cover with its name over it.
 */
public class TrackFragmentBannerAdapter extends PagerAdapter {
    private List<MediaInfo> holderSet;

    public void setHolderSet(List<MediaInfo> holderSet) {
        this.holderSet = holderSet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return holderSet == null ? 0 : holderSet.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        MediaInfo media = holderSet.get(position);
        FrameLayout page = new FrameLayout(context);
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The placeholder shows while the cover loads.
        Glide.with(context)
                .load(media.getPic())
                .apply(RequestOptions.placeholderOf(R.drawable.videos_res_img_default_cover_ver))
                .into(cover);
        TextView title = new TextView(context);
        title.setText(media.getName());
        title.setTextColor(Color.WHITE);
        // The translucent black strip behind white text keeps the name readable over any cover;
        // the padding values are raw pixels.
        title.setBackgroundColor(0x99000000);
        title.setPadding(16, 8, 16, 8);
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page built in instantiateItem, so it can be cast and removed directly.
        container.removeView((View) object);
    }
}

/*
 * Shows a full-width banner at the top of the follow page, filled from the video list of a
 * ColumnResult.BoxResult. The banner height is set once from the screen width. Each bind may
 * install a new TrackFragmentBannerAdapter, then starts auto play unless the lifecycle passed to
 * the constructor is already destroyed.
 */
package com.a.videos.recycler.viewholder;

import android.arch.lifecycle.Lifecycle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.a.videos.R;
import com.a.videos.bean.BaseVideosGroupBean;
import com.a.videos.bean.ColumnResult;
import com.a.videos.widget.banner.MainChildBannerAdapter;
import com.a.videos.widget.banner.TrackFragmentBannerAdapter;
import com.a.videos.widget.banner.VideosBannerLayout;
import com.coder.mario.android.lib.utils.DimensionUtil;

public class VideosTrackFragmentViewHolder01 extends BaseVideosTrackFragmentViewHolder {
    @BindView(R.id.banner_view_layout)
    protected VideosBannerLayout mBannerLayout;//banner 控件

    public VideosTrackFragmentViewHolder01(ViewGroup parent, Lifecycle lifecycle) {
        super(parent, R.layout.videos_res_item_track_fragment_01, lifecycle);
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();
        ViewGroup.LayoutParams layoutParams = mBannerLayout.getLayoutParams();
        layoutParams.width = DimensionUtil.getWidthPixels(getContext());
        // Height is 350/750 of the width, so a 1080 px wide screen gives a 504 px tall banner.
        layoutParams.height = (int) (layoutParams.width * 350f / 750f);
        mBannerLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void bindViewHolder(Object object) {
        bindGroupBean((BaseVideosGroupBean) object);
    }

    public void bindGroupBean(BaseVideosGroupBean group) {
        super.bindViewHolder(group);
        // An adapter that is already a MainChildBannerAdapter is kept. Otherwise a new
        // TrackFragmentBannerAdapter is built on every bind. A null group, or one whose payload is
        // not a BoxResult, leaves that new adapter without items.
        if (!(mBannerLayout.getBannerLayoutAdapter() instanceof MainChildBannerAdapter)) {
            TrackFragmentBannerAdapter bannerAdapter = new TrackFragmentBannerAdapter();
            if (group != null && group.getSerializable() instanceof ColumnResult.BoxResult) {
                bannerAdapter.setHolderSet(((ColumnResult.BoxResult) group.getSerializable()).getVideos());
            }
            mBannerLayout.setAZJBannerLayoutAdapter(bannerAdapter);
        }
        // Auto play is skipped once the lifecycle reaches DESTROYED, so a bind after the owner is
        // torn down does not restart the banner.
        if (Lifecycle.State.DESTROYED != getLifecycle().getCurrentState()) {
            mBannerLayout.startAutoPlay();
        }
    }
}

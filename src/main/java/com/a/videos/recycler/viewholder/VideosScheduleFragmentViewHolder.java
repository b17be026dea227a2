/*
 * Binds one MediaInfo into a schedule list row: title, Glide cover, clarity, follower count, type
 * and a follow toggle. It uses the same layout fields as the rank rows, but no position badge is
 * set. initAllViews sizes the cover from the screen width and attaches the row click, and
 * bindMediaInfo fills the views on each bind. The follow area either sends a signed-out user to
 * login or passes the item to PursueManager, along with a ScheduleTrackStateRefresher that redraws
 * the toggle afterwards.
 */
package com.a.videos.recycler.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.videos.R;
import com.a.videos.bean.MediaInfo;
import com.a.videos.manager.JumpNavigator;
import com.a.videos.manager.LoginManager;
import com.a.videos.manager.PursueManager;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.a.videos.ui.BaseActivityVideos;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.umeng.analytics.MobclickAgent;

public class VideosScheduleFragmentViewHolder extends BaseVideosViewHolder {
    @BindView(R.id.item_cover_layout)
    protected RelativeLayout mItemCoverLayout;
    @BindView(R.id.item_cover_view)
    protected ImageView mItemCoverView;
    @BindView(R.id.item_progress_view)
    protected TextView mItemProgressView;
    @BindView(R.id.item_rank_view)
    protected TextView mItemRankView;
    @BindView(R.id.item_title_view)
    protected TextView mItemTitleView;
    @BindView(R.id.item_track_layout)
    protected LinearLayout mItemTrackLayout;
    @BindView(R.id.item_track_layout_hint)
    protected TextView mItemTrackLayoutHint;
    @BindView(R.id.item_track_layout_icon)
    protected ImageView mItemTrackLayoutIcon;
    @BindView(R.id.item_tracker_view)
    protected TextView mItemTrackerView;
    @BindView(R.id.item_type_view)
    protected TextView mItemTypeView;

    private PursueManager pursueManager = null;

    public VideosScheduleFragmentViewHolder(ViewGroup parent) {
        super(parent, R.layout.videos_res_item_schedule_fragment);
        this.pursueManager = PursueManager.getInstance();
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();
        ViewGroup.LayoutParams params = mItemCoverLayout.getLayoutParams();
        // Width is 64/250 of the screen width and height is 330/250 of that width. For example,
        // 1080 px gives 276 by 364 px after int truncation.
        params.width = (int) (64f * DimensionUtil.getWidthPixels(itemView.getContext()) / 250f);
        params.height = (int) (330f * params.width / 250f);
        mItemCoverLayout.setLayoutParams(params);
        // Attached once per holder. The listener looks up the bound item only when the row is
        // clicked.
        itemView.setOnClickListener(new ScheduleItemClickListener());
    }

    @Override
    public void bindViewHolder(Object object) {
        // Any object handed in must be a MediaInfo, since the cast throws on other types. The
        // click handlers later read the same item back through getHolder().
        bindMediaInfo((MediaInfo) object);
    }

    public void bindMediaInfo(MediaInfo mediaInfo) {
        super.bindViewHolder(mediaInfo);
        mItemTitleView.setText(mediaInfo.getName());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.videos_res_img_default_cover_ver)
                .error(R.drawable.videos_res_img_default_cover_ver)
                .centerCrop();
        // The default vertical cover serves as both placeholder and error image, and the bitmap is
        // center-cropped into the box sized in initAllViews.
        Glide.with(itemView.getContext())
                .asBitmap()
                .load(mediaInfo.getPic())
                .apply(options)
                .into(mItemCoverView);
        mItemProgressView.setText(mediaInfo.getClarity());
        mItemTrackerView.setText(String.format("%s人追", mediaInfo.getFollow()));
        mItemTypeView.setText(mediaInfo.getType());
        // PursueManager is asked twice for the same id. The hint shows 已追剧 for a followed item and
        // 追剧 otherwise, and selection is set only when the item is not followed.
        mItemTrackLayoutHint.setText(pursueManager.isPursued(mediaInfo.getId()) ? "已追剧" : "追剧");
        mItemTrackLayout.setSelected(!pursueManager.isPursued(mediaInfo.getId()));
    }

    @OnClick(R.id.item_track_layout)
    public void onTrackLayoutClicked(View view) {
        // When signed out, the click logs an analytics event, opens login and returns before any
        // follow work.
        if (!LoginManager.getInstance().isLogin()) {
            MobclickAgent.onEvent(getContext(), "click_zj_btn_nulogin");
            JumpNavigator.openLogin(getContext());
            return;
        }
        String id = ((MediaInfo) getHolder()).getId();
        // getContext() must be a BaseActivityVideos for either cast to succeed. Followed ids use
        // the short startPursue form. Unfollowed items pass name, pic, maximum and clarity, plus a
        // flag that is true only for the clarity text 完结.
        if (pursueManager.isPursued(id)) {
            pursueManager.startPursue((BaseActivityVideos) getContext(), id, new ScheduleTrackStateRefresher());
        } else {
            pursueManager.startPursue((BaseActivityVideos) getContext(),
                    ((MediaInfo) getHolder()).getId(),
                    ((MediaInfo) getHolder()).getName(),
                    ((MediaInfo) getHolder()).getPic(),
                    0,
                    ((MediaInfo) getHolder()).getMaximum(),
                    ((MediaInfo) getHolder()).getClarity(),
                    "完结".equals(((MediaInfo) getHolder()).getClarity()),
                    0,
                    new ScheduleTrackStateRefresher());
        }
    }

    private class ScheduleItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Uses the item bound at click time. The last argument, 0x466, differs from the 0x464
            // that the rank rows pass.
            JumpNavigator.openDetail(((Activity) getContext()), ((MediaInfo) getHolder()).getId(), String.valueOf(((MediaInfo) getHolder()).getIndex()), 0x466);
        }
    }


    private class ScheduleTrackStateRefresher implements Runnable {
        @Override
        public void run() {
            // Recomputes the toggle from the item bound when run() executes, using the same rules
            // as bindMediaInfo.
            String id = ((MediaInfo) getHolder()).getId();
            mItemTrackLayoutHint.setText(pursueManager.isPursued(id) ? "已追剧" : "追剧");
            mItemTrackLayout.setSelected(!pursueManager.isPursued(id));
        }
    }
}

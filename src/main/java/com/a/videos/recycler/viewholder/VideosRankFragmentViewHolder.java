/*
 * Binds one MediaInfo into a ranked list row: a medal badge for the first three adapter positions,
 * plus title, Glide cover, clarity, follower count, type and a follow toggle. initAllViews sizes
 * the cover box from the screen width once and attaches the row click. bindMediaInfo fills the
 * views each time the row is bound. Clicking the row opens a detail screen. Clicking the follow
 * area sends a signed-out user to login, or else hands the item to PursueManager along with a
 * RankTrackStateRefresher that re-reads the follow state and redraws the toggle.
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

public class VideosRankFragmentViewHolder extends BaseVideosViewHolder {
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

    /**
     * The badge drawable is picked by adapter position 0 to 2. The array length must stay in step
     * with the "position < 3" check in bindMediaInfo; an unknown position (-1) gets no badge.
     */
    public final int[] rankIcons = {
            R.drawable.rank_icon_1,
            R.drawable.rank_icon_2,
            R.drawable.rank_icon_3
    };

    /**
     * Shared PursueManager instance, taken once in the constructor. Binding, the follow click and
     * the refresher all ask it whether the bound id is followed.
     */
    private PursueManager pursueManager = null;

    public VideosRankFragmentViewHolder(ViewGroup parent) {
        super(parent, R.layout.videos_res_item_rank_fragment);
        this.pursueManager = PursueManager.getInstance();
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();
        ViewGroup.LayoutParams params = mItemCoverLayout.getLayoutParams();
        // Cover width is 64/250 of the screen width, and the height keeps a 250:330 ratio to it.
        // On a 1080 px screen this gives 276 px wide and 364 px tall, each truncated to int.
        params.width = (int) (64f * DimensionUtil.getWidthPixels(itemView.getContext()) / 250f);
        params.height = (int) (330f * params.width / 250f);
        mItemCoverLayout.setLayoutParams(params);
        // The row listener is attached once, not on every bind, so it reads the current item
        // through getHolder() only when clicked.
        itemView.setOnClickListener(new RankItemClickListener());
    }

    @Override
    public void bindViewHolder(Object object) {
        bindMediaInfo((MediaInfo) object);
    }

    public void bindMediaInfo(MediaInfo mediaInfo) {
        super.bindViewHolder(mediaInfo);
        int position = getAdapterPosition();
        // For position 1 the badge is rank_icon_2 with the text "2". Rows from position 3 on set
        // the badge to GONE, so a recycled view does not keep an earlier medal.
        if (position >= 0 && position < 3) {
            mItemRankView.setBackgroundResource(rankIcons[position]);
            mItemRankView.setText(String.valueOf(position + 1));
            mItemRankView.setVisibility(View.VISIBLE);
        } else {
            mItemRankView.setVisibility(View.GONE);
        }
        mItemTitleView.setText(mediaInfo.getName());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.videos_res_img_default_cover_ver)
                .error(R.drawable.videos_res_img_default_cover_ver)
                .centerCrop();
        // Glide loads the pic URL as a bitmap into the cover, center-cropped to the box sized in
        // initAllViews. The vertical default cover is shown while loading and on error.
        Glide.with(itemView.getContext())
                .asBitmap()
                .load(mediaInfo.getPic())
                .apply(options)
                .into(mItemCoverView);
        mItemProgressView.setText(mediaInfo.getClarity());
        mItemTrackerView.setText(String.format("%s人追", mediaInfo.getFollow()));
        mItemTypeView.setText(mediaInfo.getType());
        // The hint reads 已追剧 when the id is followed and 追剧 otherwise. The layout's selected state
        // is always the inverse of the followed state.
        mItemTrackLayoutHint.setText(pursueManager.isPursued(mediaInfo.getId()) ? "已追剧" : "追剧");
        mItemTrackLayout.setSelected(!pursueManager.isPursued(mediaInfo.getId()));
    }

    @OnClick(R.id.item_track_layout)
    public void onTrackLayoutClicked(View view) {
        // A signed-out user triggers an analytics event and the login screen, and nothing is sent
        // to PursueManager.
        if (!LoginManager.getInstance().isLogin()) {
            MobclickAgent.onEvent(getContext(), "click_zj_btn_nulogin");
            JumpNavigator.openLogin(getContext());
            return;
        }
        String id = ((MediaInfo) getHolder()).getId();
        // Both branches cast getContext() to BaseActivityVideos, so this row must be shown inside
        // such an activity or the cast throws. A followed id goes to the three-argument
        // startPursue. Otherwise the full item is passed with two literal zeros and a flag that is
        // true only when the clarity text equals 完结.
        if (pursueManager.isPursued(id)) {
            pursueManager.startPursue((BaseActivityVideos) getContext(), id, new RankTrackStateRefresher());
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
                    new RankTrackStateRefresher());
        }
    }

    private class RankItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reads the bound item at click time, so a recycled row opens whatever item it
            // currently shows.
            JumpNavigator.openDetail(((Activity) getContext()), ((MediaInfo) getHolder()).getId(), String.valueOf(((MediaInfo) getHolder()).getIndex()), 0x464);
        }
    }


    private class RankTrackStateRefresher implements Runnable {
        @Override
        public void run() {
            // Looks up the followed state by the id of the item bound when run() executes, and
            // applies the same hint and inverse-selection rules as bindMediaInfo.
            String id = ((MediaInfo) getHolder()).getId();
            mItemTrackLayoutHint.setText(pursueManager.isPursued(id) ? "已追剧" : "追剧");
            mItemTrackLayout.setSelected(!pursueManager.isPursued(id));
        }
    }
}

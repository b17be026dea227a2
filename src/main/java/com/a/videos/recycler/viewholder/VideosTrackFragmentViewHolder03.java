/*
 * Shows the signed-in user's followed videos in a three-column grid. When the user is signed out
 * or follows nothing, it shows a status panel with a picture, text and button instead.
 * initAllViews prepares the grid and its lazily built adapter, and bindGroupBean chooses grid or
 * panel from LoginManager and PursueManager on each bind. The panel button and a more link route
 * to login, recommendations or the rank table. The group bean is handed to the base class, but its
 * contents are not read here.
 */
package com.a.videos.recycler.viewholder;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.videos.R;
import com.a.videos.bean.BaseVideosGroupBean;
import com.a.videos.db.bean.PursueVideoBean;
import com.a.videos.manager.JumpNavigator;
import com.a.videos.manager.LoginManager;
import com.a.videos.manager.PursueManager;
import com.a.videos.recycler.adapter.VideosMineVideoTrackAdapter;
import com.a.videos.recycler.decoration.SimpleGridLayoutItemDecorationV;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VideosTrackFragmentViewHolder03 extends BaseVideosTrackFragmentViewHolder {
    @BindView(R.id.track_container_layout)
    protected LinearLayout mTrackContainerLayout;//追剧列表
    @BindView(R.id.track_recycler_view)
    protected RecyclerView mTrackRecyclerView;
    @BindView(R.id.track_state_btn)
    protected TextView mTrackStateBtn;
    @BindView(R.id.track_state_image)
    protected ImageView mTrackStateImage;
    @BindView(R.id.track_state_layout)
    protected LinearLayout mTrackStateLayout;//追剧状态页面
    @BindView(R.id.track_state_text)
    protected TextView mTrackStateText;

    /**
     * Set in initAllViews rather than the constructor. bindGroupBean dereferences it, so
     * initAllViews must have run before the first bind.
     */
    private PursueManager pursueManager;
    private VideosMineVideoTrackAdapter trackAdapter;

    public VideosTrackFragmentViewHolder03(ViewGroup parent, Lifecycle lifecycle) {
        super(parent, R.layout.videos_res_item_track_fragment_03, lifecycle);
    }


    @Override
    protected void initAllViews() {
        super.initAllViews();
        this.pursueManager = PursueManager.getInstance();
        mTrackRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mTrackRecyclerView.addItemDecoration(new SimpleGridLayoutItemDecorationV(getContext()));
        // The inner grid takes no part in nested scrolling and cannot take focus, which keeps
        // scrolling and focus with the enclosing list.
        mTrackRecyclerView.setNestedScrollingEnabled(false);
        mTrackRecyclerView.setFocusable(false);
        // The adapter is created here once, and every later bind only replaces its items.
        mTrackRecyclerView.setAdapter(getTrackAdapter());
    }

    @Override
    public void bindViewHolder(Object object) {
        bindGroupBean((BaseVideosGroupBean) object);
    }

    public void bindGroupBean(BaseVideosGroupBean bean) {
        /**
         * 1.未登录-》显示登录
         * 2.登录--》显示推荐
         */
        super.bindViewHolder(bean);
        if (LoginManager.getInstance().isLogin()) {
            List<PursueVideoBean> videos = pursueManager.getPursueVideos();
            // A null list and an empty list both fall through to the panel. Only a non-empty list
            // is pushed into the adapter, and the panel branches leave its items unchanged.
            if (videos != null && videos.size() > 0) {
                getTrackAdapter().setHolderSet(videos);
                mTrackContainerLayout.setVisibility(View.VISIBLE);
                mTrackStateLayout.setVisibility(View.GONE);

            } else {
                mTrackContainerLayout.setVisibility(View.GONE);
                mTrackStateLayout.setVisibility(View.VISIBLE);
                mTrackStateImage.setImageResource(R.drawable.catchtv_pic_notvafter);
                // Both panel branches draw their texts from string resources. The button label
                // matches what onStateLayoutBtnClicked does for the sign-in state at bind time.
                mTrackStateBtn.setText(getContext().getResources().getString(R.string.look_recommend));
                mTrackStateText.setText(getContext().getResources().getString(R.string.catch_tv_no_catching));
            }
        } else {
            mTrackContainerLayout.setVisibility(View.GONE);
            mTrackStateLayout.setVisibility(View.VISIBLE);
            mTrackStateImage.setImageResource(R.drawable.catchtv_pic_nologin);
            mTrackStateBtn.setText(getContext().getResources().getString(R.string.login));
            mTrackStateText.setText(getContext().getResources().getString(R.string.catch_tv_no_login));
        }
    }

    @OnClick(R.id.track_state_btn)
    public void onStateLayoutBtnClicked(View view) {
        // Login is checked again at click time rather than taken from the last bind, so the button
        // follows the current sign-in state even if the row has not been rebound.
        if (LoginManager.getInstance().isLogin()) {
            MobclickAgent.onEvent(getContext(), "click_zj_recommend");
            JumpNavigator.openRecommend(getContext());
        } else {
            MobclickAgent.onEvent(getContext(), "click_zj_login");
            JumpNavigator.openLogin(getContext());
        }

    }

    @OnClick(R.id.track_container_more)
    public void onTrackContainerMoreClicked(View view) {
        // Opens the rank table, the same screen as the rank button in
        // VideosTrackFragmentViewHolder02.
        JumpNavigator.openRanktable(getContext());
    }


    /**
     * Creates the adapter on the first call and returns that same instance afterwards, so the grid
     * and bindGroupBean always share one adapter.
     */
    private VideosMineVideoTrackAdapter getTrackAdapter() {
        if (trackAdapter == null) {
            trackAdapter = new VideosMineVideoTrackAdapter();
        }
        return trackAdapter;
    }
}

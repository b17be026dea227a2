/*
 * Shows a screen of tracked TV series that combines the user's locally tracked series with columns
 * provided by the server. The companion binding class binds the views first. initAllViews then
 * sets up the banner and both lists, and initAllDatum starts the first load. Each load redraws the
 * local tracking section from the login state and PursueManager, then requests columns through
 * AdLoader. ColumnResultSubscriber splits the reply into the banner and the trackColumns list that
 * the column adapter reads. The tracking section is also redrawn on resume and whenever a
 * TvListUpdatedEvent arrives on the default EventBus.
 */
package com.a.videos.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.videos.AdLoader;
import com.a.videos.ErrorLogger;
import com.a.videos.PreferenceUtil;
import com.a.videos.R;
import com.a.videos.VideosSubscriber;
import com.a.videos.bean.ColumnResult;
import com.a.videos.bean.MediaInfo;
import com.a.videos.bean.depot.DKey;
import com.a.videos.bean.event.HomeDataCurrentEvent;
import com.a.videos.db.bean.ButtonInfo;
import com.a.videos.db.bean.PursueVideoBean;
import com.a.videos.manager.JumpNavigator;
import com.a.videos.manager.LoginManager;
import com.a.videos.manager.PursueManager;
import com.a.videos.recycler.adapter.VideosMineVideoTrackAdapter;
import com.a.videos.recycler.decoration.SimpleGridLayoutItemDecorationV;
import com.a.videos.retrofit.exception.VideosEmptyException;
import com.a.videos.retrofit.exception.VideosUnconnectedException;
import com.a.videos.ui.BaseFragmentVideos;
import com.a.videos.ui.SearchActivity;
import com.a.videos.ui.adapter.ItemViewAdapter;
import com.a.videos.widget.VideosStateView;
import com.a.videos.widget.banner.TrackFragmentBannerAdapter;
import com.a.videos.widget.banner.VideosBannerLayout;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeleplayTrackerFragment extends BaseFragmentVideos {


    /**
     * Empty marker event: posting it to the default EventBus makes onCatchTvListUpdated redraw the
     * tracked-series section.
     */
    public static class TvListUpdatedEvent {

    }

    @BindView(R.id.videos_res_id_banner_layout)
    protected VideosBannerLayout mBannerLayout;

    @BindView(R.id.rv_tracker_tv_groups)
    protected RecyclerView rvTrackerTvGroups;

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_no_data)
    protected ImageView ivNoData;
    @BindView(R.id.tv_no_data_btn)
    protected TextView tvNoDataBtn;
    @BindView(R.id.tv_no_data_notice)
    protected TextView tvNoDataNotice;

    @BindView(R.id.rv_my_videos)
    protected RecyclerView rvMyVideos;

    @BindView(R.id.layout_time_table)
    protected LinearLayout mTimeTableLayout;

    @BindView(R.id.layout_guide)
    protected RelativeLayout mGuideLayout;

    @BindView(R.id.layout_has_track_tv)
    protected LinearLayout mHasTrackLayout;
    @BindView(R.id.layout_no_data)
    protected LinearLayout mNoDataLayout;

    @BindView(R.id.videos_state_view)
    protected VideosStateView mVideosStateView;

    private VideosMineVideoTrackAdapter trackAdapter;

    /**
     * Columns shown by rvTrackerTvGroups. The adapter reads items through trackColumns::get, which
     * is bound to this list object, and this class only ever clears and refills the same list.
     */
    List<ColumnResult.BoxResult> trackColumns = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teleplay_tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initAllViews() {
        // Banner height follows a 750:350 ratio of the screen width. For a 1080-pixel-wide screen,
        // the height is (int)(1080 * 350f / 750) = 504.
        final ViewGroup.LayoutParams layoutParams = mBannerLayout.getLayoutParams();
        layoutParams.width = DimensionUtil.getWidthPixels(getContext());
        layoutParams.height = (int) (layoutParams.width * 350f / 750);


        rvTrackerTvGroups.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));


        // The column adapter pulls each item by index from trackColumns. Item actions go to an
        // ItemActionListener built with this fragment.
        rvTrackerTvGroups.setAdapter(new ItemViewAdapter().setActionListener(new ItemActionListener(this)).setData(trackColumns::get));
        rvTrackerTvGroups.setNestedScrollingEnabled(false);
        rvTrackerTvGroups.setFocusable(false);

        rvMyVideos.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMyVideos.addItemDecoration(new SimpleGridLayoutItemDecorationV(getContext()));
        // With nested scrolling off, this grid does not take scroll gestures for itself; the
        // tracker column list above is set the same way.
        rvMyVideos.setNestedScrollingEnabled(false);
        rvMyVideos.setFocusable(false);
        // getTrackAdapter returns the same lazily created instance that refreshTrackState later
        // fills, so this grid shows the list handed over there.
        rvMyVideos.setAdapter(getTrackAdapter());


        // Pull-to-refresh reruns the full load. Either callback of ColumnResultSubscriber stops
        // the spinner.
        mRefreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        mRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.videos_res_color_accent)
        );

        mVideosStateView.setClickListener(new StateViewRetryListener());

        // Draws the tracking section at once from local state, before any network reply arrives.
        refreshTrackState();
    }

    @Override
    protected void initAllDatum() {
        // State 1 is set before the first load. handleColumnResult later sets 0, and onError sets
        // 2, 3 or 4.
        setViewState(1);
        loadData();
    }

    @OnClick(R.id.layout_time_table)
    public void onTimeTableClick(View v) {
        JumpNavigator.openTimetable(getContext());
    }

    @OnClick(R.id.layout_rank_table)
    public void onRankTableClick(View v) {
        JumpNavigator.openRanktable(getContext());
    }


    @OnClick(R.id.tv_no_data_btn)
    public void onRecommendButtonClick(View v) {
        // One button serves two cases. refreshTrackState labels it with the login text when signed
        // out, and with the recommend text when signed in with nothing tracked. This handler
        // checks the same login state to choose the destination.
        if (LoginManager.getInstance().isLogin()) {
            MobclickAgent.onEvent(getActivity(), "click_zj_recommend");
            JumpNavigator.openRecommend(getActivity());
        } else {
            MobclickAgent.onEvent(getActivity(), "click_zj_login");
            JumpNavigator.openLogin(getActivity());
        }
    }

    @OnClick(R.id.iv_search)
    public void onSearchClick(View v) {
        MobclickAgent.onEvent(getActivity(), "click_zj_search_btn");
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.iv_guide)
    public void closeGuide(View v) {
        // Stores the flag that handleColumnResult reads, so later loads stop showing the guide. It
        // also restores the timetable entry that was hidden while the guide was up.
        PreferenceUtil.put("sp_key_catch_tv_show_guide", true);
        mTimeTableLayout.setVisibility(View.VISIBLE);
        mGuideLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_more)
    public void onMoreClick(View v) {
        JumpNavigator.openMore(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatchTvListUpdated(TvListUpdatedEvent event) {
        refreshTrackState();
    }

    /**
     * Picks one of three layouts. Signed out, and signed in with nothing tracked, both show the
     * no-data layout with a different image and texts. A non-empty tracked list shows the grid
     * instead. A null list from PursueManager counts as empty.
     */
    private void refreshTrackState() {
        if (LoginManager.getInstance().isLogin()) {
            List<PursueVideoBean> beans = PursueManager.getInstance().getPursueVideos();

            if (beans == null || beans.isEmpty()) {
                //未追剧
                mHasTrackLayout.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.catchtv_pic_notvafter);
                tvNoDataBtn.setText(getString(R.string.look_recommend));
                tvNoDataNotice.setText(getString(R.string.catch_tv_no_catching));
            } else {
                mHasTrackLayout.setVisibility(View.VISIBLE);
                mNoDataLayout.setVisibility(View.GONE);

                //已追剧
                getTrackAdapter().setHolderSet(beans);
                rvMyVideos.getAdapter().notifyDataSetChanged();
            }
        } else {
            //未登录
            mHasTrackLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.catchtv_pic_nologin);
            tvNoDataBtn.setText(getString(R.string.login));
            tvNoDataNotice.setText(getString(R.string.catch_tv_no_login));

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshTrackState();
    }

    private void loadData() {
        // The local section is redrawn first so it does not wait on the network. The columns are
        // then requested for the slot key "zhuiju" and delivered to a new ColumnResultSubscriber.
        refreshTrackState();
        AdLoader.load(getContext(), "zhuiju", getAdSlot(), new ColumnResultSubscriber());
    }

    /**
     * 刷新本地追剧列表
     */
    public void refreshTrackList() {
        // Returns without effect when rvMyVideos is null (before binding or after unbind) or when
        // the grid holds an adapter of another type. It only notifies the adapter and does not
        // read PursueManager again.
        if (rvMyVideos == null) {
            return;
        }

        RecyclerView.Adapter adapter = rvMyVideos.getAdapter();
        if (!(adapter instanceof VideosMineVideoTrackAdapter)) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    private void setViewState(int state) {
        // The null check lets load callbacks that arrive after unbind return without touching a
        // cleared view.
        if (mVideosStateView != null) {
            mVideosStateView.setState(state);
        }

    }

    private void setupBanner(List<MediaInfo> recBanners) {
        // Builds a new banner adapter and restarts auto-play on every call. If a reply holds
        // several banner boxes, each one calls this again in reply order.
        TrackFragmentBannerAdapter bannerAdapter = new TrackFragmentBannerAdapter();
        bannerAdapter.setHolderSet(recBanners);
        mBannerLayout.setAZJBannerLayoutAdapter(bannerAdapter);
        mBannerLayout.startAutoPlay();
    }

    public VideosMineVideoTrackAdapter getTrackAdapter() {
        // Creates the tracking adapter once, on first use, so initAllViews and refreshTrackState
        // share one instance.
        if (trackAdapter == null) {
            trackAdapter = new VideosMineVideoTrackAdapter();
        }
        return trackAdapter;
    }

    /**
     * Receives the column request result. onNext casts to ColumnResult, so any other object throws
     * ClassCastException.
     */
    private class ColumnResultSubscriber extends VideosSubscriber {

        @Override
        public void onNext(Object o) {
            handleColumnResult((ColumnResult) o);
        }

        @Override
        public void onError(Throwable e) {
            ErrorLogger.log(e);

            // The spinner is stopped only when a pull-to-refresh is showing it.
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }

            ErrorLogger.log(e);
            // Maps the failure to a view state: connection failures give 4, an empty result gives
            // 3, and anything else gives 2.
            if (e instanceof VideosUnconnectedException || e instanceof ConnectException) {
                //没有网络
                setViewState(4);
            } else if (e instanceof VideosEmptyException) {
                // 数据为空
                setViewState(3);
            } else {
                //请求出错
                setViewState(2);
            }
        }

        public void handleColumnResult(ColumnResult result) {

            // Clearing first means each reply replaces the earlier columns instead of adding to
            // them. getBoxes must not return null, or the loop throws NullPointerException.
            trackColumns.clear();
            List<ColumnResult.BoxResult> boxes = result.getBoxes();

            for (ColumnResult.BoxResult box : boxes) {
                // Boxes typed "banner" feed the banner. Every other box becomes a column, kept in
                // reply order.
                if ("banner".equals(box.getType())) {
                    setupBanner(box.getVideos());
                } else {
                    trackColumns.add(box);
                }
            }

            // Notified once, after the whole list has been rebuilt.
            rvTrackerTvGroups.getAdapter().notifyDataSetChanged();

            setViewState(0);

            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }

            // Until closeGuide stores true, each successful load shows the guide over the
            // timetable entry. INVISIBLE keeps the entry's space in the layout.
            Boolean isGuide = PreferenceUtil.get("sp_key_catch_tv_show_guide", false);
            if (!isGuide) {
                mTimeTableLayout.setVisibility(View.INVISIBLE);
                mGuideLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts on a configured button by its type string. Only the branch whose string equals the type
     * runs. A null button or an unknown type does nothing.
     */
    class ButtonInfoClickListener implements View.OnClickListener {
        private ButtonInfo buttonInfo;

        ButtonInfoClickListener(ButtonInfo buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        @Override
        public void onClick(View view) {
            if (buttonInfo == null) {
                return;
            }

            String type = buttonInfo.getType();

            if ("jump_card".equals(type)) {
                int cid = buttonInfo.getJump_cid();
                // jump_card and jump_subject act only for a cid of 0 or more, while jump_depot
                // passes its cid on unchecked.
                if (cid >= 0) {
                    EventBus.getDefault().post(new HomeDataCurrentEvent(cid));
                }
            }

            if ("jump_url".equals(type)) {
                JumpNavigator.openUrl(getActivity(), buttonInfo.getJump_url());
            }

            if ("jump_depot".equals(type)) {//片库
                int cid = buttonInfo.getJump_cid();
                DKey dKey = buttonInfo.getdKey();
                if (dKey != null) {
                    JumpNavigator.openDepot(getContext(),
                            cid,
                            "", dKey.getGenres(), dKey.getArea(), dKey.getTime());
                } else {
                    // Without a DKey, the depot opens with fixed default filter values.
                    JumpNavigator.openDepot(getContext(), cid, "", "0", "全部", "全部");
                }
            }

            if ("jump_subject".equals(type)) {
                int cid = buttonInfo.getJump_cid();
                if (cid >= 0) {
                    // The subject is opened by the cid's decimal text; for example, 12 becomes
                    // "12".
                    JumpNavigator.openSubject(getContext(), String.valueOf(cid));
                }
            }

            if ("jump_trailer".equals(type)) {
                JumpNavigator.openRecommend(getContext());
            }
        }
    }

    private class StateViewRetryListener implements VideosStateView.RetryCallback {

        @Override
        public void onRetry(int state) {

            // Every retry, whatever state is passed in, resets the state view to 1 and runs the
            // full load again.
            setViewState(1);
            loadData();
        }
    }
}

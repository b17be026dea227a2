/*
 * Connects TeleplayTrackerFragment to its layout. The constructor looks up each annotated view in
 * the source view and stores it in the fragment's matching field. It also wires click listeners
 * that forward to the fragment's handler methods. Views that carry a click handler are kept in
 * private fields so unbind can remove their listeners. unbind reverses all of it and works once
 * per instance: it clears target and throws when target is already null.
 */
package com.a.videos.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a.videos.R;
import com.a.videos.widget.VideosStateView;
import com.a.videos.widget.banner.VideosBannerLayout;

public class TeleplayTrackerFragment_ViewBinding implements Unbinder {
  private TeleplayTrackerFragment target;

  /**
   * Held only so that unbind can detach these click listeners.
   */
  private View viewRankTable;

  private View viewGuide;

  private View viewSearch;

  private View viewTimeTable;

  private View viewNoDataBtn;

  private View viewMore;

  @UiThread
  public TeleplayTrackerFragment_ViewBinding(final TeleplayTrackerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the description text in its message, when the id is
    // absent or the view has another type. The layout must therefore contain each of these ids.
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.videos_res_id_banner_layout, "field 'mBannerLayout'", VideosBannerLayout.class);
    target.rvTrackerTvGroups = Utils.findRequiredViewAsType(source, R.id.rv_tracker_tv_groups, "field 'rvTrackerTvGroups'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // This view is both a field and a click target: it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onRecommendButtonClick'");
    target.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    viewNoDataBtn = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so rapid repeated taps reach onRecommendButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendButtonClick(p0);
      }
    });
    target.tvNoDataNotice = Utils.findRequiredViewAsType(source, R.id.tv_no_data_notice, "field 'tvNoDataNotice'", TextView.class);
    target.rvMyVideos = Utils.findRequiredViewAsType(source, R.id.rv_my_videos, "field 'rvMyVideos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_time_table, "field 'mTimeTableLayout' and method 'onTimeTableClick'");
    target.mTimeTableLayout = Utils.castView(view, R.id.layout_time_table, "field 'mTimeTableLayout'", LinearLayout.class);
    viewTimeTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeTableClick(p0);
      }
    });
    target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'mGuideLayout'", RelativeLayout.class);
    target.mHasTrackLayout = Utils.findRequiredViewAsType(source, R.id.layout_has_track_tv, "field 'mHasTrackLayout'", LinearLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mNoDataLayout'", LinearLayout.class);
    target.mVideosStateView = Utils.findRequiredViewAsType(source, R.id.videos_state_view, "field 'mVideosStateView'", VideosStateView.class);
    // layout_rank_table, iv_search, iv_guide and layout_more have no fields in the fragment, so
    // only their listeners are set.
    view = Utils.findRequiredView(source, R.id.layout_rank_table, "method 'onRankTableClick'");
    viewRankTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankTableClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide, "method 'closeGuide'");
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onMoreClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleplayTrackerFragment target = this.target;
    // Clearing target first makes a second call throw IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's null checks on rvMyVideos, mRefreshLayout
    // and mVideosStateView take effect after unbind.
    target.mBannerLayout = null;
    target.rvTrackerTvGroups = null;
    target.mRefreshLayout = null;
    target.ivNoData = null;
    target.tvNoDataBtn = null;
    target.tvNoDataNotice = null;
    target.rvMyVideos = null;
    target.mTimeTableLayout = null;
    target.mGuideLayout = null;
    target.mHasTrackLayout = null;
    target.mNoDataLayout = null;
    target.mVideosStateView = null;

    // With the listeners removed, these views no longer reach the fragment through the forwarding
    // callbacks.
    viewNoDataBtn.setOnClickListener(null);
    viewNoDataBtn = null;
    viewTimeTable.setOnClickListener(null);
    viewTimeTable = null;
    viewRankTable.setOnClickListener(null);
    viewRankTable = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}

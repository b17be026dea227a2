/*
 * Binds a track group carrying a ColumnResult.BoxResult into a title, a nested three-column grid
 * holding one page of the box's videos, and up to three bottom buttons. Page size comes from
 * showNum and the page index from pager. Pager is kept on the box itself, so the bind path and the
 * switch-video button read and write the same value, and a rebind keeps the page the user reached.
 * A button click re-reads the bound bean, takes the matching ButtonInfo and branches on its type
 * to open a screen, post an EventBus event, or flip the page.
 */
package com.a.videos.recycler.viewholder;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.videos.R;
import com.a.videos.bean.BaseVideosGroupBean;
import com.a.videos.bean.ColumnResult;
import com.a.videos.bean.MediaInfo;
import com.a.videos.bean.depot.DKey;
import com.a.videos.bean.event.HomeDataCurrentEvent;
import com.a.videos.db.bean.ButtonInfo;
import com.a.videos.manager.JumpNavigator;
import com.a.videos.recycler.adapter.VideosTrackFragmentAdapterV;
import com.a.videos.recycler.decoration.SimpleGridLayoutItemDecorationV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideosTrackFragmentViewHolder06 extends BaseVideosTrackFragmentViewHolder {


	@Override
	public void bindViewHolder(Object obj) {
		// Casting fails for any other argument type; null is passed on, and bindBean then does
		// only the base bind.
		bindBean((BaseVideosGroupBean) obj);
	}

	@BindView(R.id.recyclerview)
	protected RecyclerView mRecyclerView;

	@BindView(R.id.tv_group_name)
	protected TextView mTextViewGroupName;

	@BindView(R.id.bottom_tool_layout_l)
	protected LinearLayout mBottomToolLayoutL;
	@BindView(R.id.bottom_tool_text_l)
	protected TextView mBottomToolTextL;

	@BindView(R.id.bottom_tool_layout_c)
	protected LinearLayout mBottomToolLayoutC;
	@BindView(R.id.bottom_tool_text_c)
	protected TextView mBottomToolTextC;

	@BindView(R.id.bottom_tool_layout_r)
	protected LinearLayout mBottomToolLayoutR;
	@BindView(R.id.bottom_tool_text_r)
	protected TextView mBottomToolTextR;

	/**
	 * Lazily created by getAdapter, so setup, binding and paging all share this one adapter.
	 */
	private VideosTrackFragmentAdapterV adapter;


	public VideosTrackFragmentViewHolder06(ViewGroup parent, Lifecycle lifecycle) {
		super(parent, R.layout.videos_res_item_track_fragment_06, lifecycle);
	}

	@Override
	protected void initAllViews() {
		super.initAllViews();

		// The checks let this run more than once without stacking layout managers, decorations or
		// adapters.
		if (mRecyclerView != null && mRecyclerView.getLayoutManager() == null) {
			mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		}

		if (mRecyclerView != null && mRecyclerView.getItemDecorationCount() <= 0) {
			mRecyclerView.addItemDecoration(new SimpleGridLayoutItemDecorationV(getContext()));
		}

		if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
			mRecyclerView.setAdapter(getAdapter());
		}
	}


	public void bindBean(BaseVideosGroupBean bean) {
		super.bindViewHolder(bean);

		if (bean != null && bean.getSerializable() instanceof ColumnResult.BoxResult) {
			ColumnResult.BoxResult boxResult = (ColumnResult.BoxResult) bean.getSerializable();

			if (boxResult == null) {
				return;
			}

			List<MediaInfo> videos = boxResult.getVideos();

			int pagesize = boxResult.getShowNum();
			int pageNo = boxResult.getPager();

			List<MediaInfo> pageVideos = null;
			// Example: 9 videos, showNum 3, pager 2 takes items 6 to 8; pager 3 would start at 9,
			// equal to the size, so no slice is made.
			if (videos != null && (pageNo * pagesize < videos.size())) {
				pageVideos = videos.subList(pageNo * pagesize, Math.min((pageNo * pagesize + pagesize), videos.size()));
			}

			// Receives null when videos is null or the page start is not inside the list.
			getAdapter().setHolderSet(pageVideos);

			if (mTextViewGroupName != null) {
				mTextViewGroupName.setText(boxResult.getTitle());
			}

			// A button stays visible only if its ButtonInfo and title are both non-null; otherwise
			// GONE hides it, including one shown by a previous bind.
			if (boxResult.botton_left != null && boxResult.botton_left.getTitle() != null) {
				mBottomToolLayoutL.setVisibility(View.VISIBLE);
				mBottomToolTextL.setText(boxResult.botton_left.getTitle());
			} else {
				mBottomToolLayoutL.setVisibility(View.GONE);
			}

			if (boxResult.botton_center != null && boxResult.botton_center.getTitle() != null) {
				mBottomToolLayoutC.setVisibility(View.VISIBLE);
				mBottomToolTextC.setText(boxResult.botton_center.getTitle());
			} else {
				mBottomToolLayoutC.setVisibility(View.GONE);
			}

			if (boxResult.botton_right != null && boxResult.botton_right.getTitle() != null) {
				mBottomToolLayoutR.setVisibility(View.VISIBLE);
				mBottomToolTextR.setText(boxResult.botton_right.getTitle());
			} else {
				mBottomToolLayoutR.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * The handlers pass the box with their own ButtonInfo so the switch-video type can rewrite its
	 * pager; without a bound BoxResult the click is ignored.
	 */
	@OnClick({R.id.bottom_tool_layout_l})
	public void onBottomToolLayoutLClicked(View view) {
		BaseVideosGroupBean bean = getHolder();

		if (bean != null && bean.getSerializable() instanceof ColumnResult.BoxResult) {
			ColumnResult.BoxResult boxResult = (ColumnResult.BoxResult) bean.getSerializable();
			handleButtonClick(boxResult.botton_left, boxResult);
		}
	}

	@OnClick({R.id.bottom_tool_layout_c})
	public void onBottomToolLayoutCClicked(View view) {
		BaseVideosGroupBean bean = getHolder();

		if (bean != null && bean.getSerializable() instanceof ColumnResult.BoxResult) {
			ColumnResult.BoxResult boxResult = (ColumnResult.BoxResult) bean.getSerializable();
			handleButtonClick(boxResult.botton_center, boxResult);
		}


	}

	@OnClick({R.id.bottom_tool_layout_r})
	public void onBottomToolLayoutRClicked(View view) {
		BaseVideosGroupBean bean = getHolder();

		if (bean != null && bean.getSerializable() instanceof ColumnResult.BoxResult) {
			ColumnResult.BoxResult boxResult = (ColumnResult.BoxResult) bean.getSerializable();
			handleButtonClick(boxResult.botton_right, boxResult);
		}

	}

	/**
	 * 处理推荐位点击
	 * jump_depot 分类推荐位
	 * jump_card  频道推荐位
	 * jump_subject 专题推荐位
	 * jump_url 数据跳转
	 * jump_trailer 预告页
	 * swith_video 跳到自身 这样的需要在自身来处理数据
	 */
	private void handleButtonClick(ButtonInfo buttonInfo, ColumnResult.BoxResult boxResult) {
		// Null buttons, null types and unmatched type strings do nothing, because every test calls
		// equals on a literal.
		if (buttonInfo == null) {
			return;
		}

		int cid = buttonInfo.getJump_cid();
		String type = buttonInfo.getType();

		if ("jump_depot".equals(type)) {
			DKey dKey = buttonInfo.getdKey();
			if (dKey != null) {
				// When the filter key is missing, the depot opens with fixed default filter
				// values.
				JumpNavigator.openDepot(getContext(), cid, "", dKey.getGenres(), dKey.getArea(), dKey.getTime());
			} else {
				JumpNavigator.openDepot(getContext(), cid, "", "0", "全部", "全部");
			}
		} else if ("jump_card".equals(type)) {
			// Only a non-negative cid is posted to default-EventBus subscribers.
			if (cid >= 0) {
				EventBus.getDefault().post(new HomeDataCurrentEvent(buttonInfo.getJump_cid()));
			}
		} else if ("jump_subject".equals(type)) {
			if (cid >= 0) {
				JumpNavigator.openSubject(getContext(), String.valueOf(cid));
			}
		} else if ("jump_url".equals(type)) {
			JumpNavigator.openUrl(getContext(), buttonInfo.getJump_url());
		} else if ("jump_trailer".equals(type)) {
			JumpNavigator.openTrailer(getContext());
		} else if ("swith_video".equals(type)) {
			List<MediaInfo> videos = boxResult.getVideos();
			int pageNo = boxResult.getPager();
			int pagesize = boxResult.getShowNum();

			// Requires more videos than one page: 3 videos with showNum 3 leave the click without
			// effect.
			if (videos != null && videos.size() > pagesize) {
				List<MediaInfo> pageVideos = null;
				// Advance a page, or wrap to page 0 when the next start is past the end.
				// Example: 10 videos, showNum 4: pager 1 gives start 8 < 10, so pager
				// becomes 2; from 2 the start 12 wraps to 0.
				pageNo += 1;

				if (pageNo * pagesize < videos.size()) {
					pageVideos = videos.subList(pageNo * pagesize, Math.min((pageNo * pagesize + pagesize), videos.size()));
					// Saved on the box so later binds show this page.
					boxResult.setPager(pageNo);
				} else if (pageNo * pagesize > 0) {
					// Example: 9 videos, showNum 3, pager 2 moves to page 3, whose start of 9
					// wraps here to min(3, 8), items 0 to 2.
					pageVideos = videos.subList(0, Math.min(pagesize, videos.size() - 1));
					boxResult.setPager(0);
				}

				// Refreshes only the grid; the title and buttons stay as bound.
				getAdapter().setHolderSet(pageVideos);
			}
		}
	}

	private VideosTrackFragmentAdapterV getAdapter() {
		if (adapter == null) {
			adapter = new VideosTrackFragmentAdapterV();
		}
		return adapter;
	}

}

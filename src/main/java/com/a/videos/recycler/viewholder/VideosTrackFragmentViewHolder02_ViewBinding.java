/*
 * Attaches the two click handlers of VideosTrackFragmentViewHolder02 to its layout and removes
 * them again. The constructor finds each view by id and keeps it, so that unbind can detach its
 * listener. unbind succeeds once per binding.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a.videos.R;

public class VideosTrackFragmentViewHolder02_ViewBinding implements Unbinder {
    private VideosTrackFragmentViewHolder02 target;

    private View timetableLayoutView;
    private View ranktableLayoutView;

    @UiThread
    public VideosTrackFragmentViewHolder02_ViewBinding(VideosTrackFragmentViewHolder02 target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.layout_time_table, "method 'onTimetableLayoutClicked'");
        timetableLayoutView = view;
        view.setOnClickListener(new TimetableLayoutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_rank_table, "method 'onRanktableLayoutClicked'");
        ranktableLayoutView = view;
        view.setOnClickListener(new RanktableClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        VideosTrackFragmentViewHolder02 target = this.target;
        // The target check runs first, so a second unbind throws IllegalStateException before
        // reaching the view fields, which the first call already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
        timetableLayoutView.setOnClickListener(null);
        timetableLayoutView = null;

        ranktableLayoutView.setOnClickListener(null);
        ranktableLayoutView = null;
    }
}

/*
 * Click listener for VideosTrackFragmentViewHolder02's timetable layout. DebouncingOnClickListener
 * filters repeat clicks and calls doClick, which passes the clicked view to the holder's
 * onTimetableLayoutClicked.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to VideosTrackFragmentViewHolder02; the ButterKnife debouncing base ignores
 * rapid repeat clicks.
 */
class TimetableLayoutClickListener extends DebouncingOnClickListener {
  final VideosTrackFragmentViewHolder02_ViewBinding binding;
  final VideosTrackFragmentViewHolder02 holder;

  TimetableLayoutClickListener(VideosTrackFragmentViewHolder02_ViewBinding binding,
      VideosTrackFragmentViewHolder02 holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onTimetableLayoutClicked(view);
  }
}

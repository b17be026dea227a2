/*
 * Reads the fragment's trackColumns size and the fragment's lifecycle on every call, with no
 * caching, so callers always get the fragment's current values.
 */
package com.a.videos.ui.fragment;

import android.arch.lifecycle.Lifecycle;

/**
 * Joins ItemViewAdapter to the tracker page: how many columns the page holds, and the page's
 * lifecycle for the rows.
 */
public class ItemActionListener {
    private final TeleplayTrackerFragment fragment;

    public ItemActionListener(TeleplayTrackerFragment fragment) {
        this.fragment = fragment;
    }

    public int getItemCount() {
        return fragment.trackColumns.size();
    }

    public Lifecycle getLifecycle() {
        return fragment.getLifecycle();
    }
}

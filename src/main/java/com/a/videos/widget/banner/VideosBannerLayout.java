/*
 * Advances the pager one page every four seconds with a Runnable that reposts itself;
 * startAutoPlay arms it and detaching from the window cancels it.
 */
package com.a.videos.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The banner: pages through its adapter's videos, moving on by itself once started.
 */
public class VideosBannerLayout extends ViewPager {
    private static final long INTERVAL_MS = 4000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With 0 or 1 pages it skips the move but still reposts, so play resumes once an
            // adapter with more pages is set; the modulo wraps, e.g. page 2 of 3 goes to 0.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public VideosBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getBannerLayoutAdapter() {
        return getAdapter();
    }

    public void setAZJBannerLayoutAdapter(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    public void startAutoPlay() {
        // Dropping any pending run first keeps repeated calls from stacking loops.
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

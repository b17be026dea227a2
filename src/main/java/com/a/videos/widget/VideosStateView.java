/*
 * Maps a state number to a fixed text and a visibility, and passes taps to a callback only in the
 * states where a tap can act.
 */
package com.a.videos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Covers a page while it has nothing to show. States: 0 content (hidden), 1 loading, 2 error,
 * 3 empty, 4 no network; a tap in 2 to 4 asks the RetryCallback to load again.
 */
public class VideosStateView extends TextView {

    public interface RetryCallback {
        void onRetry(int state);
    }

    private static final String[] TEXTS = {"", "加载中…", "加载失败，点击重试", "暂无内容，点击重试", "网络不可用，点击重试"};

    private int state;

    public VideosStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    /**
     * The state indexes TEXTS directly, so it must be 0 to 4; state 0 also hides the view with
     * GONE, which frees its layout space.
     */
    public void setState(int state) {
        this.state = state;
        setText(TEXTS[state]);
        setVisibility(state == 0 ? GONE : VISIBLE);
    }

    public void setClickListener(RetryCallback callback) {
        setOnClickListener(v -> {
            // Taps during content (0) or loading (1) are ignored; the callback gets the current
            // state, e.g. 4, so it can tell the cause.
            if (state > 1) {
                callback.onRetry(state);
            }
        });
    }
}

/*
 * Generic target screen that shows, as plain text, its class name and then one "key: value" line
 * per intent extra. A subclass such as SearchActivity shows its own name.
 */
package com.a.videos.ui;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The screens this app does not hold (detail, card, recommend, depot, subject, trailer, more, search):
 * it shows what it was opened with.
 */
public class ScreenActivity extends BaseActivityVideos {
    public static final String EXTRA_SCREEN = "screen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        // Started without extras, it shows only the class name.
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}

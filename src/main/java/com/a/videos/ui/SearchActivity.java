package com.a.videos.ui;

/**
 * The search screen, which this app does not hold.
 */
public class SearchActivity extends ScreenActivity {
}

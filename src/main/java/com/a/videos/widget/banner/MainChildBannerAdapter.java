package com.a.videos.widget.banner;

/**
 * The banner adapter of the home screen's child pages, which keep their own banner.
 */
public class MainChildBannerAdapter extends TrackFragmentBannerAdapter {
}

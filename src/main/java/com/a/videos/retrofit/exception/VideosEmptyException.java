package com.a.videos.retrofit.exception;

import java.io.IOException;

/**
 * The content server answered with a page that holds nothing.
 */
public class VideosEmptyException extends IOException {
}

package com.a.videos.retrofit.exception;

import java.io.IOException;

/**
 * The device has no network connection.
 */
public class VideosUnconnectedException extends IOException {
}

/*
 * Builds a page URL, checks the network on the caller's thread, then fetches and parses the page
 * on a new thread and posts the outcome to the main looper. load owns the threading and routes
 * every failure to the subscriber. fetch does the blocking HTTP GET and the emptiness check. Any
 * exception from the network check or from fetch ends up in onError, and a parsed page goes to
 * onNext.
 */
package com.a.videos;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.a.videos.bean.ColumnResult;
import com.a.videos.retrofit.exception.VideosEmptyException;
import com.a.videos.retrofit.exception.VideosUnconnectedException;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's client for its content server, whose address is R.string.videos_content_server. A
 * page is fetched as JSON on a background thread and handed to the subscriber on the main
 * thread as a ColumnResult, or as the error: VideosUnconnectedException without a network,
 * ConnectException when the server refuses, VideosEmptyException for a page without boxes.
 */
public class AdLoader {

    public static void load(Context context, String page, String adSlot, VideosSubscriber subscriber) {
        // For page "rank" the URL is the server string followed by "rank.json". An adSlot of "top"
        // appends "?slot=top", and a null adSlot appends nothing.
        final String url = context.getString(R.string.videos_content_server) + page + ".json"
                + (adSlot == null ? "" : "?slot=" + adSlot);
        // The network state is read once, before the thread starts, so a connection that comes up
        // during the fetch is not seen.
        final NetworkInfo network = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (network == null || !network.isConnected()) {
                    throw new VideosUnconnectedException();
                }
                final ColumnResult result = fetch(url);
                main.post(() -> subscriber.onNext(result));
            } catch (Exception e) {
                main.post(() -> subscriber.onError(e));
            }
        }).start();
    }

    private static ColumnResult fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 fails with an IOException naming the code and the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ColumnResult result = new Gson().fromJson(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"), ColumnResult.class);
            // Gson returns null for an empty body, so a null result, a missing boxes key and an
            // empty boxes list all count as an empty page.
            if (result == null || result.getBoxes() == null || result.getBoxes().isEmpty()) {
                throw new VideosEmptyException();
            }
            return result;
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Static helpers that build Intents and start activities from a caller's Context. Login, schedule
 * and rank have their own activities. Every other target goes through screen(), which tags a
 * ScreenActivity intent with a screen name; that activity then lists the name along with every
 * other extra.
 */
package com.a.videos.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.a.videos.ui.LoginActivity;
import com.a.videos.ui.RankActivity;
import com.a.videos.ui.ScheduleActivity;
import com.a.videos.ui.ScreenActivity;

/**
 * Opens the app's screens. Screens this app does not hold open ScreenActivity, which shows what
 * they were opened with.
 */
public class JumpNavigator {

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openDetail(Activity activity, String id, String index, int requestCode) {
        // Started for a result, so the outcome comes back to this activity's onActivityResult with
        // requestCode. index travels as a String, not an int.
        activity.startActivityForResult(screen(activity, "detail").putExtra("id", id).putExtra("index", index),
                requestCode);
    }

    public static void openTimetable(Context context) {
        context.startActivity(new Intent(context, ScheduleActivity.class));
    }

    public static void openRanktable(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    public static void openRecommend(Context context) {
        context.startActivity(screen(context, "recommend"));
    }

    public static void openDepot(Context context, int cid, String title, String genres, String area, String time) {
        context.startActivity(screen(context, "depot").putExtra("cid", cid).putExtra("title", title)
                .putExtra("genres", genres).putExtra("area", area).putExtra("time", time));
    }

    public static void openSubject(Context context, String id) {
        context.startActivity(screen(context, "subject").putExtra("id", id));
    }

    public static void openCard(Context context, int id) {
        context.startActivity(screen(context, "card").putExtra("id", id));
    }

    public static void openUrl(Context context, String url) {
        // Hands the URL to whatever app handles ACTION_VIEW; when no app does, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openTrailer(Context context) {
        context.startActivity(screen(context, "trailer"));
    }

    public static void openMore(Context context) {
        context.startActivity(screen(context, "more"));
    }

    /**
     * The extra name is shared with ScreenActivity. For openCard(context, 3), the screen shows the
     * lines "screen: card" and "id: 3" below its class name.
     */
    private static Intent screen(Context context, String name) {
        return new Intent(context, ScreenActivity.class).putExtra(ScreenActivity.EXTRA_SCREEN, name);
    }
}

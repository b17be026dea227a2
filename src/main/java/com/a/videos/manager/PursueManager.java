/*
 * Keeps tracked shows in the SQLite table pursue of pursue.db, one row per id, and does all
 * database work on the caller's thread. getInstance hands out a single instance tied to the
 * current VideosApplication. The two startPursue overloads add or remove a row and then call
 * onChanged. getPursueVideos reads the list back for display.
 */
package com.a.videos.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a.videos.VideosApplication;
import com.a.videos.db.bean.PursueVideoBean;
import com.a.videos.ui.BaseActivityVideos;
import com.a.videos.ui.fragment.TeleplayTrackerFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The shows the user tracks, kept on the device. Every change runs the caller's callback and
 * posts TvListUpdatedEvent, so an open tracker page redraws its panel.
 */
public class PursueManager {
    private static final String TABLE = "pursue";
    private static PursueManager instance;

    private final Context context;
    private final SQLiteOpenHelper helper;

    private PursueManager(Context context) {
        this.context = context;
        // The table is created the first time the file is opened, by the first getReadableDatabase
        // or getWritableDatabase call.
        this.helper = new SQLiteOpenHelper(context, "pursue.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, name TEXT, pic TEXT,"
                        + " episode INTEGER, maximum INTEGER, clarity TEXT, finished INTEGER, position INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized PursueManager getInstance() {
        Context application = VideosApplication.getInstance();
        // Rebuilt when VideosApplication.getInstance returns a different object than the one the
        // instance was built with. The method is synchronized so two threads cannot build it at
        // once.
        if (instance == null || instance.context != application) {
            instance = new PursueManager(application);
        }
        return instance;
    }

    public boolean isPursued(String id) {
        // id is the primary key, so the count is 0 or 1.
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE, "id = ?", new String[]{id}) > 0;
    }

    /**
     * Tracks a show with its metadata.
     */
    public void startPursue(BaseActivityVideos activity, String id, String name, String pic, int episode,
                            int maximum, String clarity, boolean finished, int position, Runnable callback) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("pic", pic);
        values.put("episode", episode);
        values.put("maximum", maximum);
        values.put("clarity", clarity);
        values.put("finished", finished);
        values.put("position", position);
        // CONFLICT_REPLACE makes tracking an id that is already stored overwrite its whole row
        // instead of failing on the primary key.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        onChanged(callback);
    }

    /**
     * Stops tracking the show with this id.
     */
    public void startPursue(BaseActivityVideos activity, String id, Runnable callback) {
        // Deleting an id that is not stored removes nothing, but still runs the callback and posts
        // the event.
        helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
        onChanged(callback);
    }

    /**
     * The tracked shows, the latest first.
     */
    public List<PursueVideoBean> getPursueVideos() {
        List<PursueVideoBean> videos = new ArrayList<>();
        // Only id, name and pic are read; try-with-resources closes the cursor even if reading a
        // row throws.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "name", "pic"},
                null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                videos.add(new PursueVideoBean(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return videos;
    }

    private void onChanged(Runnable callback) {
        // The callback runs synchronously before the post; EventBus then delivers the event to
        // each subscriber according to its thread mode.
        if (callback != null) {
            callback.run();
        }
        EventBus.getDefault().post(new TeleplayTrackerFragment.TvListUpdatedEvent());
    }
}

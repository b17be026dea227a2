/*
 * Abstract list screen: subclasses name a page and a row holder. onCreate sets up a vertical
 * RecyclerView over a shared video list, then AdLoader fills that list with every video of every
 * box. The adapter and the callbacks both touch the list on the main thread, since AdLoader posts
 * its results there.
 */
package com.a.videos.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.AdLoader;
import com.a.videos.ErrorLogger;
import com.a.videos.VideosSubscriber;
import com.a.videos.bean.ColumnResult;
import com.a.videos.bean.MediaInfo;
import com.a.videos.recycler.BaseVideosViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen listing the videos of one content server page, a row holder each.
 */
public abstract class VideosListActivity extends BaseActivityVideos {
    /**
     * Starts empty and is appended to only once, when the page arrives.
     */
    private final List<MediaInfo> videos = new ArrayList<>();

    protected abstract String getPage();

    protected abstract BaseVideosViewHolder createHolder(ViewGroup parent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<BaseVideosViewHolder>() {
            @Override
            public BaseVideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(BaseVideosViewHolder holder, int position) {
                // Each row holder receives one MediaInfo as its bound item.
                holder.bindViewHolder(videos.get(position));
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        setContentView(list);

        AdLoader.load(this, getPage(), null, new VideosSubscriber() {
            @Override
            public void onNext(Object o) {
                // Boxes are flattened in order: boxes of 3 and 2 videos give 5 rows, with the
                // first box's videos on top. AdLoader has already rejected a page with no boxes.
                for (ColumnResult.BoxResult box : ((ColumnResult) o).getBoxes()) {
                    videos.addAll(box.getVideos());
                }
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, which leaves the list empty.
                ErrorLogger.log(e);
            }
        });
    }
}

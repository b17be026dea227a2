/*
 * Immutable id, name and cover URL of one pursue table row. PursueManager.getPursueVideos builds
 * it, and VideosMineVideoTrackAdapter shows its name and cover.
 */
package com.a.videos.db.bean;

/**
 * A show the user tracks, as PursueManager keeps it.
 */
public class PursueVideoBean {
    private final String id;
    private final String name;
    private final String pic;

    public PursueVideoBean(String id, String name, String pic) {
        this.id = id;
        this.name = name;
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}

/*
 * Gson-filled entry of a box's videos list. Keys absent from the JSON leave the strings null and
 * the ints 0. The track adapters bind its name and pic into a cover tile.
 */
package com.a.videos.bean;

import java.io.Serializable;

/**
 * One video of a content server page.
 */
public class MediaInfo implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String clarity;
    private String follow;
    private String type;
    private int maximum;
    private int index;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getClarity() {
        return clarity;
    }

    public String getFollow() {
        return follow;
    }

    public String getType() {
        return type;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Gson target for a content server page. AdLoader parses the JSON into it, and Gson sets these
 * private fields by their names, so renaming a field stops it reading its key.
 */
package com.a.videos.bean;

import com.a.videos.db.bean.ButtonInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A content server page: its boxes in order.
 */
public class ColumnResult {
    /**
     * Stays null when the JSON has no boxes key; AdLoader rejects that case as well as an empty
     * list.
     */
    private List<BoxResult> boxes;

    public List<BoxResult> getBoxes() {
        return boxes;
    }

    /**
     * One box: a banner, or a column of videos shown showNum at a time, with up to three buttons.
     */
    public static class BoxResult implements Serializable {
        private String type;
        private String title;
        private List<MediaInfo> videos;
        private int showNum;
        private int pager;

        /**
         * Public, and named after their JSON keys; a box without a given button keeps null in that
         * field.
         */
        public ButtonInfo botton_left;
        public ButtonInfo botton_center;
        public ButtonInfo botton_right;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<MediaInfo> getVideos() {
            return videos;
        }

        public int getShowNum() {
            return showNum;
        }

        public int getPager() {
            return pager;
        }

        public void setPager(int pager) {
            this.pager = pager;
        }
    }
}

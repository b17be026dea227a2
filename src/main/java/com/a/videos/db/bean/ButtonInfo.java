/*
 * Gson-filled bottom button of a box, read from botton_left, botton_center or botton_right. Fields
 * absent from the JSON stay null, and jump_cid stays 0. The field names double as the JSON keys.
 */
package com.a.videos.db.bean;

import com.a.videos.bean.depot.DKey;

import java.io.Serializable;

/**
 * A box's bottom button: its title and the jump its type names.
 */
public class ButtonInfo implements Serializable {
    private String title;
    private String type;
    private int jump_cid;
    private String jump_url;
    private DKey dKey;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getJump_cid() {
        return jump_cid;
    }

    public String getJump_url() {
        return jump_url;
    }

    public DKey getdKey() {
        return dKey;
    }
}

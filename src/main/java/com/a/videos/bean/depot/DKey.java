/*
 * Gson-filled filter triple read from a button's dKey. Each field stays null when its key is
 * absent, and JumpNavigator.openDepot takes the same three strings.
 */
package com.a.videos.bean.depot;

import java.io.Serializable;

/**
 * The filters a depot button opens the depot with.
 */
public class DKey implements Serializable {
    private String genres;
    private String area;
    private String time;

    public String getGenres() {
        return genres;
    }

    public String getArea() {
        return area;
    }

    public String getTime() {
        return time;
    }
}

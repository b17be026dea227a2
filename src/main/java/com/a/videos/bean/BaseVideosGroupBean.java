/*
 * Immutable holder for one Serializable value; ItemViewAdapter wraps each ColumnResult.BoxResult
 * in one and binds it to that row's view holder.
 */
package com.a.videos.bean;

import java.io.Serializable;

/**
 * What a row of the tracker page is bound to: the box it shows.
 */
public class BaseVideosGroupBean implements Serializable {
    private final Serializable serializable;

    public BaseVideosGroupBean(Serializable serializable) {
        this.serializable = serializable;
    }

    public Serializable getSerializable() {
        return serializable;
    }
}

/*
 * Immutable EventBus event; MainActivity receives it and passes current to JumpNavigator.openCard
 * as the card id.
 */
package com.a.videos.bean.event;

/**
 * Asks the home screen to show the channel card with this id.
 */
public class HomeDataCurrentEvent {
    private final int current;

    public HomeDataCurrentEvent(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }
}

package com.pridevia.news;

/**
 * Swipe calls these. At most one fires per touch, because the directions exclude each other.
 */
public interface SwipeListener {

    /**
     * Invoked by {@link Swipe} when the user has swiped to the left.
     */
    void onSwipedLeft();

    /**
     * Invoked by {@link Swipe} when the user has swiped to the right.
     */
    void onSwipedRight();
}

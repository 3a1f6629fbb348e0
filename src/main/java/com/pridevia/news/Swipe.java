package com.pridevia.news;

import android.view.MotionEvent;

public class Swipe {
    private float xDown;
    /**
     * The width is read once per instance, so a later rotation or resize is not seen.
     */
    private int deviceWidth = App.Companion.getDeviceWidth();
    private SwipeListener swipeListener; // receives callbacks

    /**
     * Sets the listener to receive callbacks.
     *
     * @param swipeListener the listener to receive callbacks.
     * @throws IllegalArgumentException if {@code swipeListener} is {@code null}.
     */
    public void setListener(SwipeListener swipeListener) {
        checkNotNull(swipeListener, "swipeListener == null");
        this.swipeListener = swipeListener;
    }

    /**
     * Tracks touch events and notifies the {@link SwipeListener} when a swipe occurs.
     * @param event the {@link MotionEvent} to process.
     * @throws IllegalArgumentException if {@code event} is {@code null}.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        checkNotNull(event, "event == null");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only down and up count. Moves and other actions are ignored, so only the
                // endpoints matter.
                onActionDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
        }
    }

    private void onActionDown(MotionEvent event) {
        xDown = event.getX();
    }

    private void onActionUp(MotionEvent event) {
        float xUp = event.getX();
        // Moves under 100 pixels count as taps, not swipes.
        if (Math.abs(xUp - xDown) < 100) {
            return;
        }
        // Only swipes that start near a screen edge count
        boolean swipedRight = xDown < (double) deviceWidth * 0.15 && xUp > xDown;
        boolean swipedLeft = xDown > (double) deviceWidth * 0.85 && xUp < xDown;

        if (swipedRight) {
            // setListener must have been called first, since swipeListener starts null.
            swipeListener.onSwipedRight();
        }

        if (swipedLeft) {
            swipeListener.onSwipedLeft();
        }
    }

    private void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}

/*
 * Binds VideoControllerView's five widget fields by id to views in the inflated controls layout
 * and clears them on unbind. Each lookup uses findRequiredView, so a layout missing one of these
 * ids fails at bind time, and the quoted field name appears in that error.
 */
package com.pridevia.news.widgets;

import butterknife.ButterKnife;

import com.pridevia.news.R;

public class VideoControllerView$$ViewBinder<T extends VideoControllerView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mSeekBar = finder.castView(finder.findRequiredView(source, R.id.bottom_seekbar, "field 'mSeekBar'"), R.id.bottom_seekbar, "field 'mSeekBar'");
        target.mCurrentTime = finder.castView(finder.findRequiredView(source, R.id.bottom_time_current, "field 'mCurrentTime'"), R.id.bottom_time_current, "field 'mCurrentTime'");
        target.mEndTime = finder.castView(finder.findRequiredView(source, R.id.bottom_time, "field 'mEndTime'"), R.id.bottom_time, "field 'mEndTime'");
        target.mPauseButton = finder.castView(finder.findRequiredView(source, R.id.bottom_pause, "field 'mPauseButton'"), R.id.bottom_pause, "field 'mPauseButton'");
        target.mFullscreenButton = finder.castView(finder.findRequiredView(source, R.id.bottom_fullscreen, "field 'mFullscreenButton'"), R.id.bottom_fullscreen, "field 'mFullscreenButton'");
    }

    @Override
    public void unbind(T target) {
        // After the fields are cleared, the controller's null checks skip these widgets.
        target.mSeekBar = null;
        target.mCurrentTime = null;
        target.mEndTime = null;
        target.mPauseButton = null;
        target.mFullscreenButton = null;
    }
}

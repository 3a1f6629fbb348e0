/*
 * Connects a DisplaySettings instance to the views of its inflated layout. bind looks up each
 * required view by id in source and casts it into the matching public field on target. It also
 * gives eleven views click listeners that forward to target's handler methods. unbind clears the
 * eight field references but leaves the listeners on the views. bind has to run before
 * DisplaySettings reads any of these fields, so its content view is bound right after inflation.
 */
package com.pridevia.news.views;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Typed on T extends DisplaySettings so the same wiring also serves any subclass of it.
 */
public class DisplaySettings$$ViewBinder<T extends DisplaySettings> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is not found under source, putting the description string in
   * its message. Because steps run in order, a missing view stops binding partway, and the fields
   * assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.pridevia.news.R.id.background_color, "field 'backgroundColor'");
    // castView casts the found view to the field's declared type, here RadioGroup, and a layout
    // holding another widget under this id fails here, naming the field.
    target.backgroundColor = finder.castView(view, com.pridevia.news.R.id.background_color, "field 'backgroundColor'");
    view = finder.findRequiredView(source, com.pridevia.news.R.id.page1, "field 'page1'");
    target.page1 = finder.castView(view, com.pridevia.news.R.id.page1, "field 'page1'");
    view = finder.findRequiredView(source, com.pridevia.news.R.id.change_font_panel, "field 'change_font_panel'");
    target.change_font_panel = finder.castView(view, com.pridevia.news.R.id.change_font_panel, "field 'change_font_panel'");
    view = finder.findRequiredView(source, com.pridevia.news.R.id.change_brightness_panel, "field 'change_brightness_panel'");
    target.change_brightness_panel = finder.castView(view, com.pridevia.news.R.id.change_brightness_panel, "field 'change_brightness_panel'");
    view = finder.findRequiredView(source, com.pridevia.news.R.id.seekbar, "field 'seekBar'");
    target.seekBar = finder.castView(view, com.pridevia.news.R.id.seekbar, "field 'seekBar'");
    view = finder.findRequiredView(source, com.pridevia.news.R.id.automatic, "field 'automatic'");
    target.automatic = finder.castView(view, com.pridevia.news.R.id.automatic, "field 'automatic'");
    view = finder.findRequiredView(source, com.pridevia.news.R.id.keep_on_screen, "field 'keep_on_screen'");
    target.keep_on_screen = finder.castView(view, com.pridevia.news.R.id.keep_on_screen, "field 'keep_on_screen'");
    // change_font is both stored and clickable, so one lookup serves the field and the listener,
    // and the description names both.
    view = finder.findRequiredView(source, com.pridevia.news.R.id.change_font, "field 'change_font' and method 'onChangeFontClicked'");
    target.change_font = finder.castView(view, com.pridevia.news.R.id.change_font, "field 'change_font'");
    // The debouncing listener drops a further click that arrives before the first one has been
    // handled and re-enabled on the next main-loop pass, so a double tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onChangeFontClicked();
      }
    });
    // This and the later ids are click targets only: the view must still exist, but nothing keeps
    // a reference to it.
    view = finder.findRequiredView(source, com.pridevia.news.R.id.increase_font_size, "method 'onIncreaseFontClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onIncreaseFontClicked();
      }
    });
    view = finder.findRequiredView(source, com.pridevia.news.R.id.decrease_font_size, "method 'onDecreaseFontClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onDecreaseFontClicked();
      }
    });
    view = finder.findRequiredView(source, com.pridevia.news.R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, com.pridevia.news.R.id.yekan, "method 'onYekanClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onYekanClicked();
      }
    });
    view = finder.findRequiredView(source, com.pridevia.news.R.id.iran_sans, "method 'onIranSansClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onIranSansClicked();
      }
    });
    view = finder.findRequiredView(source, com.pridevia.news.R.id.nazanin, "method 'onNazaninClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onNazaninClicked();
      }
    });
    view = finder.findRequiredView(source, com.pridevia.news.R.id.change_brightness, "method 'onChangeBrightnessClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onChangeBrightnessClicked();
      }
    });
    // back2 leaves the brightness panel, while back above leaves the font panel; each id maps to
    // its own handler.
    view = finder.findRequiredView(source, com.pridevia.news.R.id.back2, "method 'onBack2Clicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBack2Clicked();
      }
    });
  }

  /**
   * Only the eight bound fields are cleared, and the views keep their click listeners and thus
   * their references to target.
   */
  @Override public void unbind(T target) {
    target.backgroundColor = null;
    target.page1 = null;
    target.change_font_panel = null;
    target.change_brightness_panel = null;
    target.seekBar = null;
    target.automatic = null;
    target.keep_on_screen = null;
    target.change_font = null;
  }
}

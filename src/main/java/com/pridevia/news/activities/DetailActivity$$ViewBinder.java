/*
 * Binds DetailActivity's view fields to views found by id in the given source, letting the
 * ActivityBase binder handle the inherited fields first, and clears them again on unbind.
 */
package com.pridevia.news.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class DetailActivity$$ViewBinder<T extends com.pridevia.news.activities.DetailActivity> extends ActivityBase$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id listed here must exist in the inflated layout before any field is read.
    view = finder.findRequiredView(source, R.id.statusbar_layout, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    // castView converts the found View to the field's declared type, here ViewPager; fields
    // declared as plain View are assigned without it.
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = view;
    view = finder.findRequiredView(source, R.id.loading_frame, "field 'loadingFrame'");
    target.loadingFrame = view;
    view = finder.findRequiredView(source, R.id.retry_layout, "field 'retryLayout'");
    target.retryLayout = view;
    view = finder.findRequiredView(source, R.id.category_text, "field 'categoryText'");
    target.categoryText = finder.castView(view, R.id.category_text, "field 'categoryText'");
    view = finder.findRequiredView(source, R.id.category_layout, "field 'categoryLayout'");
    target.categoryLayout = view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = view;
    view = finder.findRequiredView(source, R.id.banner, "field 'bannerImageView'");
    target.bannerImageView = finder.castView(view, R.id.banner, "field 'bannerImageView'");
    view = finder.findRequiredView(source, R.id.banner_layout, "field 'banner_layout'");
    target.banner_layout = finder.castView(view, R.id.banner_layout, "field 'banner_layout'");
  }

  @Override public void unbind(T target) {
    // The base binder's fields are cleared first, then this class's own, so the target no longer
    // holds any of these views.
    super.unbind(target);

    target.statusBar = null;
    target.viewPager = null;
    target.loadingLayout = null;
    target.loadingFrame = null;
    target.retryLayout = null;
    target.categoryText = null;
    target.categoryLayout = null;
    target.titleText = null;
    target.titleLayout = null;
    target.bannerImageView = null;
    target.banner_layout = null;
  }
}

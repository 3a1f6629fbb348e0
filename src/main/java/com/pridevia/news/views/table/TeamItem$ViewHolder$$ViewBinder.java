/*
 * Wires the five views of a standings row into TeamItem.ViewHolder during ButterKnife.bind. point,
 * games, name and position are looked up with findRequiredView and cast to TextView, while row is
 * kept as a plain View. A missing id makes findRequiredView fail with the quoted field name, and
 * unbind sets all five fields back to null.
 */
package com.pridevia.news.views.table;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class TeamItem$ViewHolder$$ViewBinder<T extends TeamItem.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.games, "field 'games'");
    target.games = finder.castView(view, R.id.games, "field 'games'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.row, "field 'row'");
    target.row = view;
  }

  @Override public void unbind(T target) {
    target.point = null;
    target.games = null;
    target.name = null;
    target.position = null;
    target.row = null;
  }
}

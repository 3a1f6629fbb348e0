/*
 * Looks up the text and clickable children of a SuggestionGroupView. text is cast to TextView and
 * clickable is kept as a plain View; unbind nulls both.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class SuggestionGroupView$$ViewBinder<T extends co.pridevia.com.models.views.SuggestionGroupView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // If either id is missing from the layout, the lookup fails with the field's name in its
    // message.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
    target.clickable = view;
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.clickable = null;
  }
}

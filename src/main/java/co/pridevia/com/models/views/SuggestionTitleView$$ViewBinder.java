/*
 * Looks up the R.id.text child of a SuggestionTitleView, casts it to TextView and stores it in
 * text; unbind sets text back to null.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class SuggestionTitleView$$ViewBinder<T extends co.pridevia.com.models.views.SuggestionTitleView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // This fails with the message if the id is absent.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}

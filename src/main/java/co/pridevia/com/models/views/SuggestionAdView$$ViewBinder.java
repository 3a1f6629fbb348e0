/*
 * Looks up the text and clickable children of a SuggestionAdView. text is cast to its field's type
 * and clickable is stored as a plain View; unbind nulls both.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class SuggestionAdView$$ViewBinder<T extends co.pridevia.com.models.views.SuggestionAdView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // A missing id fails here with the field's name in the message.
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

/*
 * Connects the four view fields of AdGridView to the views of its inflated layout and releases
 * them again. bind looks up each id in source through the Finder and casts the view to the field's
 * type. unbind sets every field back to null so the target drops the views.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class AdGridView$$ViewBinder<T extends co.pridevia.com.models.views.AdGridView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // If an id is absent, findRequiredView fails with the quoted field description, and
        // binding stops at that field.
        view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
        target.clickable = finder.castView(view, R.id.clickable, "field 'clickable'");
        view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
        target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.clickable = null;
        target.imageLayout = null;
        target.image = null;
        target.title = null;
    }
}

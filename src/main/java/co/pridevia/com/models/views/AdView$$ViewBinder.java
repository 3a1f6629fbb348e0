/*
 * Connects the nine view fields of AdView to views of its layout and releases them again. bind
 * finds each id in source through the Finder and casts the view to the field's declared type, one
 * field after another. unbind sets every field back to null.
 */
package co.pridevia.com.models.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class AdView$$ViewBinder<T extends co.pridevia.com.models.views.AdView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Every one of these ids must exist in the layout AdView inflates. An absent id makes
        // findRequiredView fail with the quoted field description, and the fields after it stay
        // unbound.
        view = finder.findRequiredView(source, R.id.clickable, "field 'clickable'");
        target.clickable = finder.castView(view, R.id.clickable, "field 'clickable'");
        view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
        target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tell, "field 'tell'");
        target.tell = finder.castView(view, R.id.tell, "field 'tell'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
        target.discount = finder.castView(view, R.id.discount, "field 'discount'");
        view = finder.findRequiredView(source, R.id.badge_image, "field 'badge_image'");
        target.badge_image = finder.castView(view, R.id.badge_image, "field 'badge_image'");
        view = finder.findRequiredView(source, R.id.discount_layout, "field 'discount_layout'");
        target.discount_layout = finder.castView(view, R.id.discount_layout, "field 'discount_layout'");
    }

    @Override
    public void unbind(T target) {
        // After this, the target no longer holds its views, and any use of the fields would throw
        // NullPointerException until it is bound again.
        target.clickable = null;
        target.imageLayout = null;
        target.image = null;
        target.title = null;
        target.tell = null;
        target.address = null;
        target.discount = null;
        target.badge_image = null;
        target.discount_layout = null;
    }
}

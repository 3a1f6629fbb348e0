/*
 * Connects a ContactUsFragment to its inflated views: bind fills each of the seven view fields
 * from the required view with the same id, and unbind sets all seven back to null.
 */
package co.pridevia.com.fragments;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pridevia.news.R;

public class ContactUsFragment$$ViewBinder<T extends ContactUsFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        // The retry layout and the progress bar are kept as plain View, so they are found without
        // a cast; the other five fields are cast to their declared types.
        target.detail_retry_layout = finder.findRequiredView(source, R.id.detail_retry_layout, "field 'detail_retry_layout'");
        target.detail_retry = finder.castView(finder.findRequiredView(source, R.id.detail_retry, "field 'detail_retry'"), R.id.detail_retry, "field 'detail_retry'");
        target.progressBar = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        target.tell_ads = finder.castView(finder.findRequiredView(source, R.id.tell_ads, "field 'tell_ads'"), R.id.tell_ads, "field 'tell_ads'");
        target.tell_dev = finder.castView(finder.findRequiredView(source, R.id.tell_dev, "field 'tell_dev'"), R.id.tell_dev, "field 'tell_dev'");
        target.email = finder.castView(finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    }

    /**
     * Clearing the fields drops the fragment's references to the views it was bound to.
     */
    @Override public void unbind(T target) {
        target.detail_retry_layout = null;
        target.detail_retry = null;
        target.progressBar = null;
        target.address = null;
        target.tell_ads = null;
        target.tell_dev = null;
        target.email = null;
    }
}

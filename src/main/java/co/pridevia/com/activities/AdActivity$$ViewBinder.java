/*
 * Connects the views of the ad screen's layout to the fields of an AdActivity, or a subclass of
 * it, and wires five of those views to its click handlers. bind first lets the parent binder set
 * the inherited fields. It then looks up each id in source through the finder, casts the view when
 * the field's type is narrower than View, and stores it on the target. unbind runs the parent's
 * unbind and then clears every field that bind set, so the two methods must be changed together
 * when a view is added or removed.
 */
package co.pridevia.com.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.pridevia.news.R;

/**
 * Typed on T rather than on AdActivity, so the same binder serves any subclass. It extends the
 * parent's binder, so inherited fields are bound through the same call chain.
 */
public class AdActivity$$ViewBinder<T extends AdActivity> extends FadingActivity$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The parent binder runs before any lookup here, so inherited fields are already set even if a
    // later lookup in this method throws.
    super.bind(finder, target, source);

    // One scratch variable is reused for every lookup. Each click listener below attaches to
    // whatever view it holds at that moment.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. Fields typed as plain View, like this one, skip castView.
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = view;
    view = finder.findRequiredView(source, R.id.alexa, "field 'alexa'");
    // castView casts to the field's declared type and reports the same description if the view is
    // of another class.
    target.alexa = finder.castView(view, R.id.alexa, "field 'alexa'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.show_more_layout, "field 'showMoreLayout'");
    target.showMoreLayout = finder.castView(view, R.id.show_more_layout, "field 'showMoreLayout'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'showMore'");
    target.showMore = finder.castView(view, R.id.show_more, "field 'showMore'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.badge_image, "field 'badge_image'");
    target.badge_image = finder.castView(view, R.id.badge_image, "field 'badge_image'");
    view = finder.findRequiredView(source, R.id.discount_layout, "field 'discount_layout'");
    target.discount_layout = finder.castView(view, R.id.discount_layout, "field 'discount_layout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
    target.progressBar2 = view;
    view = finder.findRequiredView(source, R.id.progressBar3, "field 'progressBar3'");
    target.progressBar3 = view;
    view = finder.findRequiredView(source, R.id.gallery_pager, "field 'galleryPager'");
    target.galleryPager = finder.castView(view, R.id.gallery_pager, "field 'galleryPager'");
    view = finder.findRequiredView(source, R.id.gallery_full_pager, "field 'galleryFullPager'");
    target.galleryFullPager = finder.castView(view, R.id.gallery_full_pager, "field 'galleryFullPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.gallery_full_pager_layout, "field 'galleryFullPagerLayout'");
    target.galleryFullPagerLayout = view;
    view = finder.findRequiredView(source, R.id.full_indicator, "field 'fullIndicator'");
    target.fullIndicator = finder.castView(view, R.id.full_indicator, "field 'fullIndicator'");
    view = finder.findRequiredView(source, R.id.gallery_toolbar, "field 'galleryToolbar'");
    target.galleryToolbar = finder.castView(view, R.id.gallery_toolbar, "field 'galleryToolbar'");
    view = finder.findRequiredView(source, R.id.contact_layout, "field 'contactLayout'");
    target.contactLayout = finder.castView(view, R.id.contact_layout, "field 'contactLayout'");
    view = finder.findRequiredView(source, R.id.contact_layout_parent, "field 'contactLayoutParent'");
    target.contactLayoutParent = view;
    view = finder.findRequiredView(source, R.id.detail_retry_layout, "field 'detail_retry_layout'");
    target.detail_retry_layout = view;
    view = finder.findRequiredView(source, R.id.detail_retry, "field 'detail_retry'");
    target.detail_retry = finder.castView(view, R.id.detail_retry, "field 'detail_retry'");
    // The description names both the field and the handler because this one view feeds both. The
    // listener is attached to this same view before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onImageClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a quick
    // double tap runs the handler once. The anonymous class reads the final target parameter.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onImageClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.image_retry_layout, "field 'image_retry_layout'");
    target.image_retry_layout = view;
    view = finder.findRequiredView(source, R.id.image_retry, "field 'image_retry'");
    target.image_retry = finder.castView(view, R.id.image_retry, "field 'image_retry'");
    // The four share buttons follow the same pattern, each routing to its own method on the
    // target.
    view = finder.findRequiredView(source, R.id.share_telegram, "field 'share_telegram' and method 'onTelegramShareClicked'");
    target.share_telegram = finder.castView(view, R.id.share_telegram, "field 'share_telegram'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onTelegramShareClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.share_whatsapp, "field 'share_whatsapp' and method 'onWhatsappShareClicked'");
    target.share_whatsapp = finder.castView(view, R.id.share_whatsapp, "field 'share_whatsapp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onWhatsappShareClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.share_viber, "field 'share_viber' and method 'onViberShareClicked'");
    target.share_viber = finder.castView(view, R.id.share_viber, "field 'share_viber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViberShareClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.share_more, "field 'share_more' and method 'onMoreShareClicked'");
    target.share_more = finder.castView(view, R.id.share_more, "field 'share_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMoreShareClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.relation, "field 'relation'");
    target.relation = finder.castView(view, R.id.relation, "field 'relation'");
    view = finder.findRequiredView(source, R.id.relation_layout, "field 'relationLayout'");
    target.relationLayout = view;
    // Kept as a plain View but still given a click handler. The activity also sends clicks on its
    // contact layout to the same method.
    view = finder.findRequiredView(source, R.id.contact_info, "field 'contactInfo' and method 'onContactInfoClicked'");
    target.contactInfo = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onContactInfoClicked();
        }
      });
  }

  /**
   * Must mirror bind: every field bound above is cleared here.
   */
  @Override
  public void unbind(T target) {
    // The parent's fields are cleared before this class's own fields.
    super.unbind(target);

    // Nulling drops the activity's references to the views. The activity's delayed callbacks check
    // fields such as progressBar, progressBar2 and description for null before they touch them.
    target.headerView = null;
    target.alexa = null;
    target.title = null;
    target.description = null;
    target.showMoreLayout = null;
    target.showMore = null;
    target.discount = null;
    target.badge_image = null;
    target.discount_layout = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.galleryPager = null;
    target.galleryFullPager = null;
    target.indicator = null;
    target.galleryFullPagerLayout = null;
    target.fullIndicator = null;
    target.galleryToolbar = null;
    target.contactLayout = null;
    target.contactLayoutParent = null;
    target.detail_retry_layout = null;
    target.detail_retry = null;
    target.image = null;
    target.image_retry_layout = null;
    target.image_retry = null;
    target.share_telegram = null;
    target.share_whatsapp = null;
    target.share_viber = null;
    target.share_more = null;
    target.relation = null;
    target.relationLayout = null;
    target.contactInfo = null;
  }
}

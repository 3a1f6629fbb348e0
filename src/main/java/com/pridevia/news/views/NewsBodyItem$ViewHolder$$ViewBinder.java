/*
 * Copies the views of an inflated item layout into the public fields of NewsBodyItem.ViewHolder,
 * and clears them again. bind looks up each id in source through the Finder, requires it to exist
 * and casts it to the field's type, and unbind sets the same twelve fields back to null. The
 * id-to-field pairs here must match the @Bind annotations on ViewHolder.
 */
package com.pridevia.news.views;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevia.news.R;

public class NewsBodyItem$ViewHolder$$ViewBinder<T extends NewsBodyItem.ViewHolder> implements ViewBinder<T> {
    /**
     * Every lookup is required: a missing id makes findRequiredView fail with the quoted field
     * text. castView converts the view to the declared type of the target field and uses the same
     * text if that cast fails.
     */
    public void bind(final Finder finder, final T target, Object source) {
        target.newsBodyView = finder.castView(finder.findRequiredView(source, R.id.news_body, "field 'newsBodyView'"), R.id.news_body, "field 'newsBodyView'");
        target.newsTitle = finder.castView(finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'"), R.id.news_title, "field 'newsTitle'");
        target.newsCode = finder.castView(finder.findRequiredView(source, R.id.news_code, "field 'newsCode'"), R.id.news_code, "field 'newsCode'");
        target.newsView = finder.castView(finder.findRequiredView(source, R.id.news_view, "field 'newsView'"), R.id.news_view, "field 'newsView'");
        target.newsDate = finder.castView(finder.findRequiredView(source, R.id.news_date, "field 'newsDate'"), R.id.news_date, "field 'newsDate'");
        target.infoCard = finder.castView(finder.findRequiredView(source, R.id.infoCard, "field 'infoCard'"), R.id.infoCard, "field 'infoCard'");
        target.bodyCard = finder.castView(finder.findRequiredView(source, R.id.bodyCard, "field 'bodyCard'"), R.id.bodyCard, "field 'bodyCard'");
        target.share_telegram = finder.castView(finder.findRequiredView(source, R.id.share_telegram, "field 'share_telegram'"), R.id.share_telegram, "field 'share_telegram'");
        target.share_whatsapp = finder.castView(finder.findRequiredView(source, R.id.share_whatsapp, "field 'share_whatsapp'"), R.id.share_whatsapp, "field 'share_whatsapp'");
        target.share_viber = finder.castView(finder.findRequiredView(source, R.id.share_viber, "field 'share_viber'"), R.id.share_viber, "field 'share_viber'");
        target.share_more = finder.castView(finder.findRequiredView(source, R.id.share_more, "field 'share_more'"), R.id.share_more, "field 'share_more'");
        target.share_line = finder.castView(finder.findRequiredView(source, R.id.share_line, "field 'share_line'"), R.id.share_line, "field 'share_line'");
    }

    /**
     * Drops every reference that bind set, so the holder stops holding the views. bind must run
     * again before any of these fields is used.
     */
    public void unbind(T target) {
        target.newsBodyView = null;
        target.newsTitle = null;
        target.newsCode = null;
        target.newsView = null;
        target.newsDate = null;
        target.infoCard = null;
        target.bodyCard = null;
        target.share_telegram = null;
        target.share_whatsapp = null;
        target.share_viber = null;
        target.share_more = null;
        target.share_line = null;
    }
}

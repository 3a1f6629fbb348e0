/*
 * Every method has a default, so implementers override only what they need. onNewsSelected chooses
 * by runtime type, so a class implementing both interfaces always opens the news and never gets
 * onNewsClick.
 */
package com.pridevia.news.views;

import com.pridevia.news.models.CommentProgress;
import com.pridevia.news.models.News;

/**
 * A screen with news rows. A row click reports onNewsSelected; lists handle it in onNewsClick,
 * the article page (a NewsClickListener) opens the news.
 */
public interface DashboardView {
    default void onNewsSelected(News news) {
        if (this instanceof NewsClickListener) {
            ((NewsClickListener) this).openNews(news);
        } else {
            onNewsClick(news);
        }
    }

    default void onNewsClick(News news) {
    }

    default void onCommentProgressBound(CommentProgress item) {
    }
}

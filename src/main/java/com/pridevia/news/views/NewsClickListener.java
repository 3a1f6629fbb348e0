/*
 * Implemented by screens that open a news item; DashboardView.onNewsSelected prefers it over
 * onNewsClick.
 */
package com.pridevia.news.views;

import com.pridevia.news.models.News;

public interface NewsClickListener {
    void openNews(News news);
}

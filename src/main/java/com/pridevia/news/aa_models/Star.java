package com.pridevia.news.aa_models;

import com.a.a.a_2;
import com.a.a.d_2;
import com.a.c.e;
import com.a.f;
import com.pridevia.news.models.News;

@d_2(a = "stars")
public class Star extends f {
    @a_2(a = "news_id", k = true)
    public String id;

    @a_2(a = "title")
    public String title;

    @a_2(a = "pdate")
    public String pdate;

    @a_2(a = "service_id")
    public String service_id;

    @a_2(a = "cat_id")
    public String cat_id;

    @a_2(a = "sec_id")
    public String sec_id;

    @a_2(a = "timestamp")
    public int timestamp;

    public static Star findById(int id) {
        return new e().a(Star.class).a("news_id = ?", id).c();
    }

    public Star() {
    }

    /**
     * The star is saved before it is returned, so callers get a record that is already stored.
     */
    public static Star create(News newItem) {
        Star star = new Star();

        star.id = newItem.getId();
        star.title = newItem.getTitle();
        star.pdate = newItem.getPdate();
        star.service_id = newItem.getServiceId();
        star.cat_id = newItem.getCatId();
        star.sec_id = newItem.getSecId();
        // Unix time in whole seconds. It fits in an int until the year 2038.
        star.timestamp = (int) (System.currentTimeMillis() / 1000);
        star.save();
        return star;
    }

    /**
     * Only the stored fields are copied, and id is written to record_id.
     */
    public News toNews() {
        News news = new News();
        news.record_id = id;
        news.title = title;
        news.pdate = pdate;
        news.service_id = service_id;
        news.cat_id = cat_id;
        news.sec_id = sec_id;
        return news;
    }
}

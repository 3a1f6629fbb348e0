/*
 * ActiveAndroid model for the "stars" table, holding a copy of a news item's id, title, date and
 * service, category and section ids, plus a creation time. create copies these from a News and
 * saves at once; toNews builds a News back from the stored columns, without the timestamp.
 * findById looks up a row by the news_id column.
 */
package com.pridevia.news.aa_models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.pridevia.news.models.News;

@Table(name = "stars")
public class Star extends Model {
    @Column(name = "news_id", index = true)
    public String id;

    @Column(name = "title")
    public String title;

    @Column(name = "pdate")
    public String pdate;

    @Column(name = "service_id")
    public String service_id;

    @Column(name = "cat_id")
    public String cat_id;

    @Column(name = "sec_id")
    public String sec_id;

    @Column(name = "timestamp")
    public int timestamp;

    public static Star findById(int id) {
        return new Select().from(Star.class).where("news_id = ?", id).executeSingle();
    }

    public Star() {
    }

    public static Star create(News newItem) {
        Star star = new Star();

        star.id = newItem.getId();
        star.title = newItem.getTitle();
        star.pdate = newItem.getPdate();
        star.service_id = newItem.getServiceId();
        star.cat_id = newItem.getCatId();
        star.sec_id = newItem.getSecId();
        // Seconds since the epoch, cast to int.
        star.timestamp = (int) (System.currentTimeMillis() / 1000);
        star.save();
        return star;
    }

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

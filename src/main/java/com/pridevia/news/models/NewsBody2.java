/*
 * Maps a news XML element through Simple XML into a full article that carries a nested Related
 * list of summary items, and makes it Parcelable so it can be passed between screens. Parsing is
 * non-strict and every element is optional, so a missing element keeps its default. getNews and
 * Related.getItems turn the article and its related entries into News objects, and other methods
 * build display and share strings.
 */
package com.pridevia.news.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridevia.news.AppStrings;
import com.pridevia.news.helpers.PersianText;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "news", strict = false)
public class NewsBody2 implements Parcelable {

    @Element(name = "id", required = false)
    public String id = "";

    @Element(name = "title", required = false)
    public String title = "";

    @Element(name = "subtitle", required = false)
    public String subtitle = "";

    @Element(name = "body", required = false)
    public String body = "";

    @Element(name = "pdate", required = false)
    public String pdate = "";

    @Element(name = "hits", required = false)
    public String hits = "";

    @Element(name = "cat_id", required = false)
    public String cat_id = "";

    @Element(name = "service_id", required = false)
    public String service_id = "";

    @Element(name = "sec_id", required = false)
    public String sec_id = "";

    @Element(name = "related", required = false)
    public Related related = new Related();

    public NewsBody2() {
        super();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }

    public String getPdate() {
        return pdate;
    }

    public String getDateAndTime() {
        // Unlike the other date formatters, this one catches any failure, such as a pdate that is
        // null or shorter than twelve characters, and returns the placeholder "-"; a valid
        // 202401151830 gives 2024/01/15 - 18:30 passed through PersianText.toPersian.
        String text = "-";
        try {
            String date = String.format("%s/%s/%s - %s:%s",
                    pdate.substring(0, 4), pdate.substring(4, 6), pdate.substring(6, 8),
                    pdate.substring(8, 10), pdate.substring(10, 12));
            text = PersianText.toPersian(date);
        } catch(Exception e) {

        }
        return text;
    }

    public String getHits() {
        return hits;
    }

    public String getCatId() {
        return this.cat_id;
    }

    public String getServiceId() {
        return service_id;
    }

    public String getSecId() {
        return sec_id;
    }

    public Related getRelated() {
        return related;
    }

    public News getNews() {
        News news = new News();
        news.record_id = this.getId();
        // The subtitle fills both rutitr and subtitle on News, since this model has no separate
        // rutitr.
        news.rutitr = this.getSubtitle();
        news.title = this.getTitle();
        news.subtitle = this.getSubtitle();
        news.pdate = this.getPdate();
        news.service_id = this.getServiceId();
        news.cat_id = this.getCatId();
        news.sec_id = this.getSecId();
        return news;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(body);
        dest.writeString(pdate);
        dest.writeString(hits);
        dest.writeString(cat_id);
        dest.writeString(service_id);
        dest.writeString(sec_id);
        // Related is written last as a nested Parcelable and read back last with Related's class
        // loader; all ten values must keep this order on both sides.
        dest.writeParcelable(related, flags);

    }

    protected NewsBody2(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.body = in.readString();
        this.pdate = in.readString();
        this.hits = in.readString();
        this.cat_id = in.readString();
        this.service_id = in.readString();
        this.sec_id = in.readString();
        this.related = in.readParcelable(Related.class.getClassLoader());
    }

    public static final Creator<NewsBody2> CREATOR = new Creator<NewsBody2>() {
        @Override
        public NewsBody2 createFromParcel(Parcel in) {
            return new NewsBody2(in);
        }

        @Override
        public NewsBody2[] newArray(int size) {
            return new NewsBody2[size];
        }
    };

    /**
     * Builds the share text as the app name followed directly by the title and a blank line, then
     * the subtitle and another blank line when the subtitle has non-whitespace text, then the
     * article URL ending in the id and a slash. A subtitle of only spaces is left out entirely.
     */
    public String getShareText() {
        String text = "";

        if(getSubtitle().trim().equals(""))
            text = AppStrings.appName + getTitle() + "\n\n" + "http://www.news-portal.example/fa/news/" + getId() + "/";
        else
            text = AppStrings.appName + getTitle() + "\n\n" + getSubtitle() + "\n\n" + "http://www.news-portal.example/fa/news/" + getId() + "/";

        return text;
    }

    /**
     * Wraps the related entries; because the list is inline, item elements sit directly under
     * related with no extra wrapper element.
     */
    @Root(name = "related", strict = false)
    public static class Related implements Parcelable {

        @ElementList(name = "item", inline = true, required = false)
        public ArrayList<News2> items = new ArrayList<News2>();

        public Related() {
            super();
        }

        /**
         * Builds a new list on each call, skipping entries whose id is null and converting the
         * rest with toNews, so changes to the returned list do not touch items.
         */
        public ArrayList<News> getItems() {
            ArrayList<News> tmp = new ArrayList<News>();

            for(News2 item : items) {
                if(!item.isNull())
                    tmp.add(item.toNews());
            }

            return tmp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written with writeTypedList and read back with createTypedArrayList using
            // News2.CREATOR; these two calls must stay paired.
            dest.writeTypedList(items);
        }

        protected Related(Parcel in) {
            this.items = in.createTypedArrayList(News2.CREATOR);
        }

        public static final Creator<Related> CREATOR = new Creator<Related>() {
            @Override
            public Related createFromParcel(Parcel in) {
                return new Related(in);
            }

            @Override
            public Related[] newArray(int size) {
                return new Related[size];
            }
        };
    }
}

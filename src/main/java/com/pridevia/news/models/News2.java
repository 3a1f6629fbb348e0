/*
 * Maps an item XML element through Simple XML into a Parcelable news summary and converts it to
 * News. Parsing is non-strict and every element is optional, so an absent element keeps the
 * empty-string default. Parcel writing and reading list the six fields in the same order, and the
 * two must stay in step.
 */
package com.pridevia.news.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridevia.news.helpers.PersianText;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "item", strict = false)
public class News2 implements Parcelable {

    @Element(name = "id", required = false)
    public String id = "";

    @Element(name = "title", required = false)
    public String title = "";

    @Element(name = "pdate", required = false)
    public String pdate = "";

    @Element(name = "service_id", required = false)
    public String service_id = "";

    @Element(name = "cat_id", required = false)
    public String cat_id = "";

    @Element(name = "sec_id", required = false)
    public String sec_id = "";

    public News2() {
        super();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPdate() {
        return this.pdate;
    }

    public String getServiceId() {
        return this.service_id;
    }

    public String getCatId() {
        return this.cat_id;
    }

    public String getSecId() {
        return this.sec_id;
    }

    /**
     * Needs a pdate of at least twelve characters, split four, two, two, two and two; 202401151830
     * becomes 2024/01/15 - 18:30 before PersianText.toPersian. A shorter or null pdate throws,
     * because there is no fallback here.
     */
    public String getDateAndTime() {
        String date = String.format("%s/%s/%s - %s:%s",
                pdate.substring(0, 4), pdate.substring(4, 6), pdate.substring(6, 8),
                pdate.substring(8, 10), pdate.substring(10, 12));
        return PersianText.toPersian(date);
    }

    /**
     * Because id starts as an empty string, this is true only after something has set id to null.
     */
    public boolean isNull() {
        return id == null;
    }

    /**
     * Copies only these six fields, with id going into record_id; every other News field keeps the
     * value News itself starts with.
     */
    public News toNews() {
        News news = new News();
        news.record_id = this.getId();
        news.title = this.getTitle();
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
        dest.writeString(pdate);
        dest.writeString(service_id);
        dest.writeString(cat_id);
        dest.writeString(sec_id);
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected News2(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.pdate = in.readString();
        this.service_id = in.readString();
        this.cat_id = in.readString();
        this.sec_id = in.readString();
    }

    public static final Creator<News2> CREATOR = new Creator<News2>() {
        @Override
        public News2 createFromParcel(Parcel in) {
            return new News2(in);
        }

        @Override
        public News2[] newArray(int size) {
            return new News2[size];
        }
    };
}

/*
 * Parcelable model of one news item: JSON fills its public fields, and its accessors derive
 * display values. Favourite and read state are not stored on the object; isFav and isRead ask
 * FavoriteStore by record_id on each call. Parcel writing and reading go field by field in one
 * fixed order.
 */
package com.pridevia.news.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridevia.news.AppStrings;
import com.pridevia.news.helpers.FavoriteStore;
import com.pridevia.news.helpers.PersianText;

/**
 * A news item of the old Java version's lists (JSON fields as named here).
 */
public class News implements Parcelable {
    /**
     * The fields start as empty strings; isNull is true only if parsing or a Parcel assigns null
     * to record_id.
     */
    public String record_id = "";
    public String rutitr = "";
    public String title = "";
    public String subtitle = "";
    public String pdate = "";
    public String service_id = "";
    public String cat_id = "";
    public String sec_id = "";
    private int type = 0;

    public News() {
        super();
    }

    public String getId() {
        return record_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPdate() {
        return pdate;
    }

    public String getServiceId() {
        return service_id;
    }

    public String getCatId() {
        return cat_id;
    }

    public String getSecId() {
        return sec_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNull() {
        return record_id == null;
    }

    public boolean isFav() {
        return FavoriteStore.isFavorite(record_id);
    }

    public boolean isRead() {
        return FavoriteStore.isRead(record_id);
    }

    public String getDateAndTime() {
        // pdate needs at least 12 characters; a shorter or null value gives "-".
        if (pdate == null || pdate.length() < 12) {
            return "-";
        }
        // Cuts pdate after 4, 6, 8, 10 and 12 characters and converts the digits, so
        // "140105230945" becomes "1401/05/23 - 09:45" in Persian digits. Characters after the
        // twelfth are ignored.
        return PersianText.toPersian(String.format("%s/%s/%s - %s:%s",
                pdate.substring(0, 4), pdate.substring(4, 6), pdate.substring(6, 8),
                pdate.substring(8, 10), pdate.substring(10, 12)));
    }

    /** The loaded body's share text, or the title and link while the body is not loaded. */
    public String getShareText(NewsBody2 body) {
        if (body != null) {
            return body.getShareText();
        }
        // AppStrings.appName is joined directly to the title, followed by a blank line and a fixed
        // link that ends in record_id and a slash.
        return AppStrings.appName + title + "\n\n" + "http://www.news-portal.example/fa/news/" + record_id + "/";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor below, field for field, with type written
        // last as an int.
        dest.writeString(record_id);
        dest.writeString(rutitr);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(pdate);
        dest.writeString(service_id);
        dest.writeString(cat_id);
        dest.writeString(sec_id);
        dest.writeInt(type);
    }

    /**
     * Reads back in writeToParcel's order; any mismatch would put values into the wrong fields.
     */
    protected News(Parcel in) {
        record_id = in.readString();
        rutitr = in.readString();
        title = in.readString();
        subtitle = in.readString();
        pdate = in.readString();
        service_id = in.readString();
        cat_id = in.readString();
        sec_id = in.readString();
        type = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild News objects and arrays from a Parcel.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}

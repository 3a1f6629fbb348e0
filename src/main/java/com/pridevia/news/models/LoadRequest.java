/*
 * Holds the parameters of one paged list load and builds the network request from them. Being
 * Parcelable, it can travel in an Intent or Bundle and be rebuilt on the same page, and callers
 * advance with increasePage or setPage before calling getRequest again.
 */
package com.pridevia.news.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pridevia.news.RequestManager;

public class LoadRequest implements Parcelable {
    private String service_id = "0";
    private String category_id = "0";
    private int page = 1;
    private int type = 0;
    private int requestType = 0; // 0 builds the news list request

    /**
     * The argument order puts type before page, unlike the field order.
     */
    public LoadRequest(String service_id, String category_id, int type, int page) {
        this.service_id = service_id;
        this.category_id = category_id;
        this.page = page;
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Advances by one, for example from page 1 to 2, for the next getRequest call.
     */
    public void increasePage() {
        this.page += 1;
    }

    public int getPage() {
        return this.page;
    }

    public Request getRequest(Response.Listener<News[]> successListener, Response.ErrorListener errorListener) {
        Request request = null;

        // With the default requestType of 0, RequestManager.createRequest builds the request from
        // the fields as they are at call time.
        if(requestType == 0)
            request = RequestManager.createRequest(service_id, category_id, type, page, successListener, errorListener);
        else if(requestType == 1) {

        }

        return request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, so a new
        // field has to go in the same position in both.
        dest.writeString(service_id);
        dest.writeString(category_id);
        dest.writeInt(page);
        dest.writeInt(type);
        dest.writeInt(requestType);
    }

    protected LoadRequest(Parcel in) {
        this.service_id = in.readString();
        this.category_id = in.readString();
        this.page = in.readInt();
        this.type = in.readInt();
        this.requestType = in.readInt();
    }

    public static final Creator<LoadRequest> CREATOR = new Creator<LoadRequest>() {
        @Override
        public LoadRequest createFromParcel(Parcel in) {
            return new LoadRequest(in);
        }

        @Override
        public LoadRequest[] newArray(int size) {
            return new LoadRequest[size];
        }
    };
}

/*
 * Builds the Volley requests of the ads screens from the server's base URL, but does not queue
 * them; callers add them to a queue. Apart from one, every path is joined to host() with a leading
 * slash, so a trailing slash on the base URL cannot double up. The model requests are AdRequest
 * instances that read the XML answer into the named class. viewRequest is a plain StringRequest
 * whose answer is dropped. trackView sends nothing and only counts an app event.
 */
package co.pridevia.com;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import co.pridevia.com.data.AdRequest;
import co.pridevia.com.models.AdDetailResponse;
import co.pridevia.com.models.Categories;
import co.pridevia.com.models.Contact;
import co.pridevia.com.models.AdList;
import co.pridevia.com.models.Gallery;
import co.pridevia.com.models.Page;
import co.pridevia.com.models.Regions;

import com.pridevia.news.App;
import com.pridevia.news.data.ApiClient;

import java.util.List;

/**
 * The requests of the ads screens. Answers are XML, read into the models with Simple XML.
 */
public class AdRequestFactory {

    public static Request<Contact> create(Response.Listener<Contact> listener, Response.ErrorListener errorListener) {
        // Unlike the other requests, this one joins "contact" straight to the raw base URL, not to
        // host(). Any slash between the two has to come from the base URL itself.
        return new AdRequest<>(ApiClient.INSTANCE.getBaseUrl() + "contact", Contact.class, listener, errorListener);
    }

    /**
     * The server's address without the closing slash, for the paths the answers carry.
     */
    public static String host() {
        // Removes every trailing slash, so ".../api//" becomes ".../api".
        return ApiClient.INSTANCE.getBaseUrl().replaceAll("/+$", "");
    }

    public static Request<AdDetailResponse> detailRequest(String id, Response.Listener<AdDetailResponse> listener, Response.ErrorListener errorListener) {
        // The id is trimmed but not encoded, so " 7 " gives "/coads/ad/7".
        return new AdRequest<>(host() + "/coads/ad/" + id.trim(), AdDetailResponse.class, listener, errorListener);
    }

    public static Request<Gallery> galleryRequest(String id, Response.Listener<Gallery> listener, Response.ErrorListener errorListener) {
        return new AdRequest<>(host() + "/coads/gallery/" + id.trim(), Gallery.class, listener, errorListener);
    }

    public static Request<AdList> relatedRequest(String group, Response.Listener<AdList> listener, Response.ErrorListener errorListener) {
        // The group goes into the path as given: it is neither trimmed nor encoded.
        return new AdRequest<>(host() + "/coads/related/" + group, AdList.class, listener, errorListener);
    }

    /**
     * Counts one view of the ad on the server; the answer is not read.
     */
    public static Request<String> viewRequest(String id) {
        // The id is used untrimmed here, unlike in detailRequest. Both listeners are null because
        // nothing reads the answer.
        return new StringRequest(Request.Method.GET, host() + "/coads/view/" + id, null, null);
    }

    public static void trackView(String id) {
        // Goes through the app's event counter with a single-entry, immutable map holding the id.
        // No server request is made.
        App.Companion.countEvent("ad_track_view", java.util.Collections.singletonMap("id", id));
    }

    /**
     * The ads with these ids, in one answer.
     */
    public static AdRequest<AdList> create(List<String> ids, Response.Listener<AdList> listener, Response.ErrorListener errorListener) {
        // The ids are joined with commas and then encoded as one value, so ["3","5"] gives
        // "ids=3%2C5". An empty list gives "ids=".
        return new AdRequest<>(host() + "/coads/ads?ids=" + Uri.encode(TextUtils.join(",", ids)), AdList.class, listener, errorListener);
    }

    public static Request<AdList> createAdsRequest(List<String> ids, Response.Listener<AdList> listener, Response.ErrorListener errorListener) {
        // Same request as create(ids, ...), returned as the plain Request type.
        return create(ids, listener, errorListener);
    }

    public static Request<Page> createPageRequest(Response.Listener<Page> listener, Response.ErrorListener errorListener) {
        return new AdRequest<>(host() + "/coads/page/about", Page.class, listener, errorListener);
    }

    public static Request<Categories> createCategoriesRequest(Response.Listener<Categories> listener, Response.ErrorListener errorListener) {
        return new AdRequest<>(host() + "/coads/categories", Categories.class, listener, errorListener);
    }

    public static Request<Regions> createRegionsRequest(Response.Listener<Regions> listener, Response.ErrorListener errorListener) {
        return new AdRequest<>(host() + "/coads/regions", Regions.class, listener, errorListener);
    }

    /**
     * One page of the ads of a group (null for all) in a region (null or "-1" for all), or of a
     * search; sort 1 newest, 2 discounts.
     */
    public static Request<AdList> createListRequest(String group, String region, String query, int sort, int page,
                                                    Response.Listener<AdList> listener, Response.ErrorListener errorListener) {
        // The page is a path segment and sort is always sent. Each filter is added only when it is
        // non-null. For example, group "5", no region or query, sort 2 and page 1 give
        // ".../coads/list/1?sort=2&groupId=5". appendQueryParameter encodes the values, so search
        // text with spaces stays one parameter.
        Uri.Builder url = Uri.parse(host() + "/coads/list/" + page).buildUpon()
                .appendQueryParameter("sort", String.valueOf(sort));
        if (group != null) url.appendQueryParameter("groupId", group);
        if (region != null) url.appendQueryParameter("region", region);
        if (query != null) url.appendQueryParameter("q", query);
        return new AdRequest<>(url.build().toString(), AdList.class, listener, errorListener);
    }
}

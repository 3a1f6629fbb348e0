package co.pridevia.com;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import co.pridevia.com.models.AdDetailResponse;
import co.pridevia.com.models.Contact;
import co.pridevia.com.models.AdList;
import co.pridevia.com.models.Gallery;

import com.pridevia.news.App;
import com.pridevia.news.data.ApiClient;

import org.simpleframework.xml.core.Persister;

/**
 * The requests of the ads screens. Answers are XML, read into the models with Simple XML.
 */
public class AdRequestFactory {

    public static Request<Contact> create(Response.Listener<Contact> listener, Response.ErrorListener errorListener) {
        return new XmlRequest<>(ApiClient.INSTANCE.getBaseUrl() + "contact", Contact.class, listener, errorListener);
    }

    /**
     * The server's address without the closing slash, for the paths the answers carry.
     */
    public static String host() {
        return ApiClient.INSTANCE.getBaseUrl().replaceAll("/+$", "");
    }

    public static Request<AdDetailResponse> detailRequest(String id, Response.Listener<AdDetailResponse> listener, Response.ErrorListener errorListener) {
        return new XmlRequest<>(host() + "/coads/ad/" + id.trim(), AdDetailResponse.class, listener, errorListener);
    }

    public static Request<Gallery> galleryRequest(String id, Response.Listener<Gallery> listener, Response.ErrorListener errorListener) {
        return new XmlRequest<>(host() + "/coads/gallery/" + id.trim(), Gallery.class, listener, errorListener);
    }

    public static Request<AdList> relatedRequest(String group, Response.Listener<AdList> listener, Response.ErrorListener errorListener) {
        return new XmlRequest<>(host() + "/coads/related/" + group, AdList.class, listener, errorListener);
    }

    /**
     * Counts one view of the ad on the server; the answer is not read.
     */
    public static Request<String> viewRequest(String id) {
        return new StringRequest(Request.Method.GET, host() + "/coads/view/" + id, null, null);
    }

    public static void trackView(String id) {
        App.Companion.countEvent("ad_track_view", java.util.Collections.singletonMap("id", id));
    }

    private static class XmlRequest<T> extends Request<T> {
        private final Class<T> type;
        private final Response.Listener<T> listener;

        XmlRequest(String url, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            this.type = type;
            this.listener = listener;
        }

        @Override protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                String xml = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                return Response.success(new Persister().read(type, xml), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override protected void deliverResponse(T response) {
            listener.onResponse(response);
        }
    }
}

package co.pridevia.com;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import co.pridevia.com.models.Contact;

import com.pridevia.news.data.ApiClient;

import org.simpleframework.xml.core.Persister;

/**
 * The requests of the ads screens. Answers are XML, read into the models with Simple XML.
 */
public class AdRequestFactory {

    public static Request<Contact> create(Response.Listener<Contact> listener, Response.ErrorListener errorListener) {
        return new XmlRequest<>(ApiClient.INSTANCE.getBaseUrl() + "contact", Contact.class, listener, errorListener);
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

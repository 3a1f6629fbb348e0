/*
 * A GET request that reads the answer body as text and maps it with Simple XML onto the class
 * given at construction. Parsing runs on Volley's worker thread, and the model is delivered to the
 * listener on the main thread.
 */
package co.pridevia.com.data;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.simpleframework.xml.core.Persister;

/**
 * A request of the ads screens: the XML answer read into the model with Simple XML.
 */
public class AdRequest<T> extends Request<T> {
    private final Class<T> type;
    private final Response.Listener<T> listener;

    public AdRequest(String url, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.type = type;
        this.listener = listener;
    }

    @Override protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset from the Content-Type header, or UTF-8 when none is given.
            String xml = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // A new Persister is made for every answer. Any exception, including XML that does not
            // fit the model, becomes a ParseError for the error listener.
            return Response.success(new Persister().read(type, xml), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}

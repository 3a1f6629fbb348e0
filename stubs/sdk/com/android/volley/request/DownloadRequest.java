// Stand-in for VolleyPlus's DownloadRequest (dev.dworks.libs:volleyplus, not served; plain Volley
// has none): a GET whose body is written to a file; the listener gets the file's path.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadRequest extends Request<String> {
    private final String path;
    private final Response.Listener<String> listener;

    public DownloadRequest(String url, String path, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.path = path;
        this.listener = listener;
        setShouldCache(false);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(response.data);
            return Response.success(path, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}

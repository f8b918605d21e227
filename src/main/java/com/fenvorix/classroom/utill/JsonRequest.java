/*
 * A Volley request that sends the given map as form parameters and parses the response body as one
 * JSONObject. The body is decoded as UTF-8. A body that is not a JSON object is reported as a
 * ParseError to the error listener instead of the success listener.
 */
package com.fenvorix.classroom.utill;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request that sends form params and answers a JSONObject.
 */
public class JsonRequest extends Request<JSONObject> {
    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public JsonRequest(int method, String url, Map<String, String> params, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes these as the form body for methods that carry one.
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Caching follows the response headers.
            return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // Sends the failure to the error listener, so the success listener never sees a bad
            // body.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Called by Volley on the main thread with the parsed object.
        listener.onResponse(response);
    }
}

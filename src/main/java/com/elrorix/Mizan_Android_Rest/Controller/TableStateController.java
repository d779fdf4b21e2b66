/*
 * Builds authenticated Volley requests for the TableState REST resource and queues them, so
 * results reach the caller only through the listeners it passes in. Each method builds its URL
 * from the configured base URL plus the TableState class name and sets a JSON content type. It
 * adds a Basic Authorization header built from the profile ID and server/database name held in
 * GlobalVriable, sets a one-retry policy and adds the request to the queue from the inherited
 * getRequestQueue. Each method returns true on every path, even when building the request throws,
 * so callers learn of failures only through the error listener.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.TableState;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class TableStateController extends BaseApiController {
    public static String getServiceUrl() {
        // The class's simple name is appended directly with no separator. A base of .../api/
        // therefore yields .../api/TableState, so the base URL must already end with the slash it
        // needs.
        return ServiceUrl.getBase_url() + TableState.class.getSimpleName();
    }

    /**
     * Fetches one table's state as a JSON object keyed by the table's UUID. The response is
     * delivered asynchronously on Volley's callback path, after this method has returned.
     */
    public static boolean GetFromServerAndResponse(Activity actvity, UUID pTable_ID, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            // The id follows a literal "1," path segment. For example, a table UUID gives
            // .../TableState/1,<36-character hyphenated uuid>, and a null id would be written as
            // "1,null".
            String url = getServiceUrl() + "/1," + pTable_ID;
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    responseListener,
                    errorListener
            ) {
                // Volley calls this when it sends the request, not when the request is built. The
                // Authorization value therefore uses whatever profile and server/database values
                // GlobalVriable holds at that moment.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    // The credentials are "profile:serverAndDatabase" Base64-encoded. NO_WRAP
                    // keeps the output on one line, because a line break inside a header value
                    // would corrupt the header.
                    final String basicAuth = "Basic " + Base64.encodeToString(String.format("%s:%s", GlobalVriable.getProfile_ID(),
                            GlobalVriable.getServerAndDataBaseName()).getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                    return headers;
                }
            };
            int socketTimeout = GlobalVriable.getSocketTimeout();
            // This gives an initial timeout of socketTimeout ms with one retry. With the default
            // backoff multiplier of 1, the retry's timeout doubles: a 10000 ms setting waits 10000
            // ms first and then 20000 ms on the retry.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            request.setRetryPolicy(policy);
            queue.add(request);

        }
        catch (Exception e)
        {

        }

        // This line is also reached after any exception in the try block. In that case nothing was
        // queued and neither listener will ever be called.
        return true;
    }
    /**
     * This overload takes the section id as a String and expects a JSON array of table states. It
     * differs from the UUID overload by its response type and its "2," path segment.
     */
    public static boolean GetFromServerAndResponse(Activity actvity, String pSection_ID, Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            String url = getServiceUrl() + "/2," + pSection_ID;
            JsonArrayRequest request = new JsonArrayRequest(
                    Request.Method.GET,
                    url,
                    null,
                    responseListener,
                    errorListener
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    final String basicAuth = "Basic " + Base64.encodeToString(String.format("%s:%s", GlobalVriable.getProfile_ID(),
                            GlobalVriable.getServerAndDataBaseName()).getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                    return headers;
                }
            };
            // This timeout is fixed at 10000 ms, so this request ignores the socket timeout
            // configured in GlobalVriable that the other methods use.
            int socketTimeout = 10000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            request.setRetryPolicy(policy);
            queue.add(request);

        }
        catch (Exception e)
        {

        }

        return true;
    }
    /**
     * Posts a Mat object to the TableState resource. The server's JSON object reply goes to
     * responseListener.
     */
    public static boolean SendToServerAndResponse(Activity actvity,Mat pMat, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            String url = getServiceUrl();
            Gson gson= MyGson.Get();
            // The object is serialized with the shared Gson from MyGson, then re-parsed because
            // JsonObjectRequest takes a JSONObject body. If pMat is null, Gson yields "null", the
            // JSONObject constructor throws, the catch absorbs it and nothing is sent.
            JSONObject js = new JSONObject(gson.toJson(pMat));
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    js,
                    responseListener,
                    errorListener
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    final String basicAuth = "Basic " + Base64.encodeToString(String.format("%s:%s", GlobalVriable.getProfile_ID(),
                            GlobalVriable.getServerAndDataBaseName()).getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                    return headers;
                }
            };
            int socketTimeout = GlobalVriable.getSocketTimeout();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            request.setRetryPolicy(policy);
            queue.add(request);

        }
        catch (Exception e)
        {

        }

        return true;
    }
}

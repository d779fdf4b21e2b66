/*
 * Builds and queues authenticated Volley requests for the rstTable REST resource: fetch one table
 * by UUID, fetch the whole resource, or post a table. Each request carries a JSON content type and
 * a Basic Authorization header computed at send time from the profile ID and server/database name
 * in GlobalVriable. Each also uses the configured socket timeout with one retry. Results and
 * errors go only to the caller's listeners. Every method returns true, including when setup throws
 * and the exception is swallowed.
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class rstTableController extends BaseApiController {
    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + rstTable.class.getSimpleName();
    }

    /**
     * Fetches a single table from .../rstTable/<uuid>. A null pID would be written into the path
     * as "null".
     */
    public static boolean GetFromServerAndResponse(Activity actvity, UUID pID, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            String url = getServiceUrl() + "/" + pID;
            JsonObjectRequest request = new JsonObjectRequest(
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
            // One retry at the configured timeout. With the default backoff multiplier the retry
            // waits twice as long, for example 5000 ms then 10000 ms.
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

    /**
     * Fetches the bare resource URL with no id and expects the reply as a JSON object, not an
     * array. A reply that is a top-level array would fail parsing and reach errorListener.
     */
    public static boolean GetFromServerAndResponse(Activity actvity, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            String url = getServiceUrl();
            JsonObjectRequest request = new JsonObjectRequest(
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
                    // Header layout is Base64 of "profileId:serverAndDatabaseName" with NO_WRAP,
                    // so no line break ends up inside the header value.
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
    /**
     * Posts a table serialized through MyGson to the bare resource URL. The server's JSON object
     * reply is passed to responseListener.
     */
    public static boolean SendToServerAndResponse(Activity actvity,rstTable prstTable, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            String url = getServiceUrl();
            Gson gson= MyGson.Get();
            // The Gson output is re-parsed because the request needs a JSONObject body. When the
            // parse throws, for example for a null table, the catch absorbs the exception and
            // nothing is queued.
            JSONObject js = new JSONObject(gson.toJson(prstTable));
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

        // A true result only means the method finished. The network outcome arrives later through
        // the listeners, or never if setup failed.
        return true;
    }
}

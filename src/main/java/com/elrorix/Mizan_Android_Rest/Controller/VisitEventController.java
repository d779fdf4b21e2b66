/*
 * Posts a VisitEvent to the server as JSON through Volley. It uses the same pattern as the other
 * controllers: the URL is the base URL plus the class name, a Basic Authorization header is built
 * from GlobalVriable values at send time, the configured socket timeout is used with one retry,
 * and the result is always true.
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
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VisitEventController extends BaseApiController {
    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + VisitEvent.class.getSimpleName();
    }
    /**
     * The reply, or any network error, arrives later through the listeners. The true result says
     * nothing about whether the post succeeded.
     */
    public static boolean SendToServerAndResponse(Activity actvity,VisitEvent pVisitEvent, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            String url = getServiceUrl();
            Gson gson= MyGson.Get();
            // Serializing with the shared MyGson instance keeps date and field formats consistent
            // with the other controllers. A JSONException here, for example when pVisitEvent is
            // null, is caught and leaves nothing queued.
            JSONObject js = new JSONObject(gson.toJson(pVisitEvent));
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
                    // The header value is "Basic " plus Base64 of
                    // "profileId:serverAndDatabaseName". NO_WRAP prevents a trailing newline in
                    // the header.
                    final String basicAuth = "Basic " + Base64.encodeToString(String.format("%s:%s", GlobalVriable.getProfile_ID(),
                            GlobalVriable.getServerAndDataBaseName()).getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                    return headers;
                }
            };
            int socketTimeout = GlobalVriable.getSocketTimeout();
            // One retry with the default backoff multiplier of 1, so the second attempt's timeout
            // is twice socketTimeout.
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

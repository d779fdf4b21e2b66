/*
 * Posts a session model to the server as JSON and passes the JSON object reply to the caller's
 * listeners. It sends only a content-type header, with no Authorization, and applies the shared
 * timeout with one retry before queuing.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Model.Session;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SessionController extends BaseApiController {

    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + Session.class.getSimpleName();
    }

    public static boolean SendToServerAndResponse(Activity actvity, Session pSession, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try {
            RequestQueue requestQueue = getRequestQueue(actvity);
            String url = getServiceUrl();
            Gson gson = MyGson.Get();
            // MyGson's output is parsed into a JSONObject because JsonObjectRequest takes an
            // org.json body.
            JSONObject js = new JSONObject(gson.toJson(pSession));

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, js, responseListener, errorListener)
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };

            int socketTimeout = GlobalVriable.getSocketTimeout();
            // On retry Volley grows the timeout by timeout × 1.0, so T becomes 2T for the second
            // and last attempt.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);
        }
        catch (Exception ex){
        }
        // The result is always true, including when an exception is caught before queuing, so it
        // cannot signal whether a request was sent.
        return true;
    }
}

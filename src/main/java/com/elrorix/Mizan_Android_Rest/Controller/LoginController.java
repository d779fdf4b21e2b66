/*
 * Sends a login model as a JSON POST and delivers the server's JSON object reply to the given
 * listeners. It adds only a content-type header, with no Authorization, and it takes a plain
 * Context where the other controllers take an Activity.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Model.Login;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginController extends BaseApiController {

    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + Login.class.getSimpleName();
    }

    public static boolean SendToServerAndResponse(Context context, Login plogin, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try {
            RequestQueue requestQueue = getRequestQueue(context);
            String url = getServiceUrl();
            Gson gson = MyGson.Get();
            // The Gson string from MyGson is parsed into a JSONObject, the body type that
            // JsonObjectRequest accepts.
            JSONObject js = new JSONObject(gson.toJson(plogin));

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, js, responseListener, errorListener)
            {
                // Only Content-Type is set, so no header identifies the caller on this request.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }

            };

            int socketTimeout = GlobalVriable.getSocketTimeout();
            // The timeout comes from GlobalVriable, with one retry at multiplier 1.0. If the first
            // attempt reached the server but its reply timed out, the POST is sent a second time.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);
        }
        catch (Exception ex){
        }
        // Returns true even when an exception stops the request from being queued.
        return true;
    }
}

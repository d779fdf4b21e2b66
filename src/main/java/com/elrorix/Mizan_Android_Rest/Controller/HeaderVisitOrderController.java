/*
 * Posts a visit filter to the server and hands the JSON array reply to the caller's listeners. The
 * filter is serialized with Gson, wrapped in a one-element array and sent as a Volley POST with
 * Basic credentials. The request is only queued here, so results arrive later through
 * responseListener or errorListener.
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
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeaderVisitOrderController extends BaseApiController {

    public static String getServiceUrl() {
        // The endpoint is the base URL followed by the model's simple class name, so renaming
        // HeaderVisitOrder changes the request path.
        return ServiceUrl.getBase_url() + HeaderVisitOrder.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponse(Activity actvity, HeaderVisitFilter pHeaderVisitFilter, Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener) {

        try {
            RequestQueue requestQueue = getRequestQueue(actvity);
            String url = getServiceUrl();
            Gson gson = MyGson.Get();
            JSONObject js = new JSONObject(gson.toJson(pHeaderVisitFilter));
            JSONArray jArray = new JSONArray();
            // JsonArrayRequest takes a JSONArray body, so the server receives a one-element array
            // such as [{...filter fields...}].
            jArray.put(js);

            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, jArray, responseListener, errorListener)
            {
                // Volley calls this when it sends the request, so the profile ID and
                // server/database name are read at send time. They form "id:name", which is
                // Base64-encoded without line breaks and prefixed with "Basic ".
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    String creds = String.format("%s:%s", GlobalVriable.getProfile_ID(), GlobalVriable.getServerAndDataBaseName());
                    String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", auth);
                    return headers;
                }
            };
            int socketTimeout = GlobalVriable.getSocketTimeout();
            // One retry with multiplier 1.0: on retry Volley adds timeout × multiplier to the
            // timeout, so a timeout of T gives a first attempt of T and a second of 2T.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonArrayRequest.setRetryPolicy(policy);
            requestQueue.add(jsonArrayRequest);
        }
        catch (Exception ex){
        }
        // Returns true whether or not the request was queued, since any exception above is caught.
        return true;
    }
}

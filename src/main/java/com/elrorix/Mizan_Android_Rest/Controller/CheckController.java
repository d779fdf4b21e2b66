/*
 * Sends one GET to the CheckResult endpoint with only a Content-Type header and no Authorization
 * header. The JSON object reply, or the error, goes straight to the caller's listeners. The
 * request goes onto the queue from getRequestQueue with a fixed retry policy.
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
import com.elrorix.Mizan_Android_Rest.Model.CheckResult;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckController extends BaseApiController {

    public static String getServiceUrl() {
        // The path segment is the simple class name, so renaming CheckResult changes the URL.
        return ServiceUrl.getBase_url() + CheckResult.class.getSimpleName();
    }

    /**
     * Gets the server's version range; no Authorization header, as nobody is logged in yet.
     */
    public static boolean GetFromServerAndResponse(Context context, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try {
            RequestQueue requestQueue = getRequestQueue(context);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, getServiceUrl(), null, responseListener, errorListener)
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            // The timeout from GlobalVriable is taken as milliseconds, with one retry and a
            // backoff of 1.0. Volley adds timeout times multiplier before the retry, so 10000 ms
            // becomes 20000 ms for the second try.
            RetryPolicy policy = new DefaultRetryPolicy(GlobalVriable.getSocketTimeout(), 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        }
        catch (Exception ex){
        }
        // Returns true in every case, also when the catch above ran. The outcome reaches the
        // caller only through the listeners.
        return true;
    }
}

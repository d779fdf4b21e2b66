/*
 * Reads and writes rstNotification records at one URL: GET for the list and POST for one record,
 * each placed on the queue from getRequestQueue. Both requests take their headers from headers(),
 * which ties them to the current profile. Both also use the same one-retry policy with the
 * GlobalVriable socket timeout.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elrorix.Mizan_Android_Rest.Model.rstNotification;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class rstNotificationController extends BaseApiController {

    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + rstNotification.class.getSimpleName();
    }

    /**
     * The map is built anew on each call, so it reflects GlobalVriable's profile and server values
     * at the time Volley asks for headers. The two values are joined with a colon, as HTTP Basic
     * expects. NO_WRAP keeps the Base64 text on one line, which a header value needs.
     */
    static Map<String, String> headers() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        String creds = String.format("%s:%s", GlobalVriable.getProfile_ID(), GlobalVriable.getServerAndDataBaseName());
        headers.put("Authorization", "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP));
        return headers;
    }

    /**
     * Gets the profile's notifications as a JSON array.
     */
    public static boolean GetFromServerAndResponse(Activity actvity, Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener) {
        // Unlike the POST method, this one has no try block, so any exception while building or
        // queueing reaches the caller.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, getServiceUrl(), null, responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers();
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(GlobalVriable.getSocketTimeout(), 1, 1.0f));
        getRequestQueue(actvity).add(request);
        return true;
    }

    /**
     * Posts the notification, marked read, back to the server.
     */
    public static boolean updateNotificationReadStatus(Activity actvity, rstNotification pNotification, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try {
            // The record is sent exactly as MyGson serializes it, so any read flag must already be
            // set on the object. If the Gson text is not a JSON object, JSONObject throws and the
            // catch ends the method. In that case nothing is queued and neither listener is ever
            // called.
            JSONObject js = new JSONObject(MyGson.Get().toJson(pNotification));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, getServiceUrl(), js, responseListener, errorListener) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return headers();
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(GlobalVriable.getSocketTimeout(), 1, 1.0f));
            getRequestQueue(actvity).add(request);
        } catch (Exception ex) {
        }
        return true;
    }
}

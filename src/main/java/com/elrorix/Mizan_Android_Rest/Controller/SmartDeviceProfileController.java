/*
 * Reads and writes smart-device profiles on the server over authenticated Volley requests. One GET
 * looks up profiles by device ID and expects a JSON array, another GETs the bare endpoint and
 * expects a JSON object, and a POST uploads a profile serialized with Gson. Each request builds
 * Basic credentials from the profile ID and server/database name when Volley sends it, and uses
 * the shared socket timeout with one retry. Each method returns true right after queuing.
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
import com.elrorix.Mizan_Android_Rest.Model.SmartDeviceProfile;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartDeviceProfileController extends BaseApiController {

    public static String getServiceUrl() {
        // The path is the base URL plus the model's simple class name, here SmartDeviceProfile.
        return ServiceUrl.getBase_url() + SmartDeviceProfile.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponse(Activity actvity,String pID,Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener) {
        try {
            RequestQueue requestQueue = getRequestQueue(actvity);
            // url is assigned on both branches below. The null check runs before equals, so a null
            // pID takes the fallback path instead of throwing.
            String url;
            // A missing or all-zero device ID falls back to the default profile
            if ( pID == null || pID.equals("000000000000000") )
                url = getServiceUrl() + "/" + "11111" ;
            else
                url = getServiceUrl() + "/" + pID ;

            // Expects an array reply for a device lookup such as base/SmartDeviceProfile/<pID>,
            // and the GET carries no body.
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, responseListener, errorListener)
            {
                // Volley reads the headers at send time, so a change to the profile ID or
                // server/database name made after queuing still reaches this request.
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
            // The timeout comes from GlobalVriable with one retry. Multiplier 1.0 makes Volley add
            // the full timeout again, so the attempts wait T and then 2T.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonArrayRequest.setRetryPolicy(policy);

            requestQueue.add(jsonArrayRequest);

        } catch (Exception ex) {
        }
        return true;
    }

    /**
     * This overload takes no ID: it GETs the endpoint itself and parses the reply as a single JSON
     * object rather than an array.
     */
    public static boolean GetFromServerAndResponse(Activity actvity,Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {

        try {
            RequestQueue requestQueue = getRequestQueue(actvity);
            String url = getServiceUrl() ;
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, responseListener, errorListener)
            {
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
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);

        } catch (Exception ex) {
        }
        return true;
    }

    public static boolean SendToServerAndResponse(Activity actvity, SmartDeviceProfile prstDeviceProfile, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try {
            RequestQueue requestQueue = getRequestQueue(actvity);
            String url = getServiceUrl();
            Gson gson = MyGson.Get();
            // The profile goes through Gson to a string and back into a JSONObject for the POST
            // body.
            JSONObject js = new JSONObject(gson.toJson(prstDeviceProfile));

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, js, responseListener, errorListener)
            {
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
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            // Same one-retry policy as the GETs. For this POST, a retry may send the profile twice
            // if the first attempt reached the server.
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);
        }
        catch (Exception ex){
        }
        // Returns true even if serializing or queuing threw, since the exception is caught above.
        return true;
    }
}

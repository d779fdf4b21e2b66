/*
 * Posts a BillMatInfoFilter to the server and hands the JSON object reply to the caller's
 * listeners. The filter is serialized with the shared MyGson instance and wrapped in a JSONObject
 * as the POST body. It is sent with the same Basic Authorization scheme as the agent lookups, plus
 * a retry policy whose timeout comes from GlobalVriable.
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
import com.elrorix.Mizan_Android_Rest.Model.BillMatInfo;
import com.elrorix.Mizan_Android_Rest.Model.BillMatInfoFilter;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BillMatInfoController extends BaseApiController {

    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url() + BillMatInfo.class.getSimpleName();
    }



    public static boolean GetFromServerAndResponse(Activity actvity, BillMatInfoFilter pBillMatInfoFilter, final Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener)
    {
        try {

            RequestQueue queue = getRequestQueue(actvity);
            String url=getServiceUrl();
            Gson gson = MyGson.Get();
            // Going through a Gson string and then a JSONObject lets MyGson's settings decide the
            // body's field names and format. A JSONException here is swallowed, so nothing is sent
            // and no listener is called, yet true is still returned.
            JSONObject js = new JSONObject(gson.toJson(pBillMatInfoFilter));
            JsonObjectRequest request= new JsonObjectRequest(Request.Method.POST,url,js,responseListener,errorListener)
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");


                    String credentials = String.format("%s:%s", GlobalVriable.getProfile_ID(), GlobalVriable.getServerAndDataBaseName());
                    String auth = "Basic " + android.util.Base64.encodeToString(credentials.getBytes(), android.util.Base64.NO_WRAP);
                    headers.put("Authorization", auth);


                    return headers;
                }
            };

            // The timeout from GlobalVriable replaces Volley's default initial timeout.
            // DEFAULT_MAX_RETRIES and DEFAULT_BACKOFF_MULT keep the standard retry count and how
            // much the timeout grows between attempts.
            int socketTimeout = GlobalVriable.getSocketTimeout();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            // No tag is set and nothing is cancelled, so overlapping calls each run and each
            // reaches its listeners.
            queue.add(request);
        }
        catch (Exception e) {
        }
        return true;
    }

    public static void AddMatInfoToPosItem(PosItem pPosItem, Mat pMat, BillMatInfo pBillMatInfo, BillType pBillType,Activity pActivity)
    {
    }

}

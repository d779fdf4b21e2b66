/*
 * Reads account (Acc) records, either from the REST service with a name filter or an ID, or from
 * the local ObjectBox store with a name search. Each request carries a Basic Authorization header
 * built from the profile ID and the server-and-database name. Each request is tagged with the
 * calling context, and any pending request with that tag is cancelled just before the new one is
 * queued, so only the latest request from a context survives. Replies go straight to the caller's
 * listeners.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.Acc_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AccController extends BaseApiController {
    public static String getServiceUrl() {
        // The endpoint is the base URL followed by the simple class name "Acc".
        return ServiceUrl.getBase_url() + Acc.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponseByFilterName(Context actvity, String pNameFilter, boolean pJustAgent, Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener) {
        try {
            RequestQueue queue = getRequestQueue(actvity);
            String url = "";

            // An empty filter becomes a single space so the path segment is not empty; URLEncoder
            // then sends it as "+".
            if (pNameFilter.equals("")) {
                pNameFilter = " ";
            }

            // Only the trailing path segment depends on pJustAgent: "/3" when true, "/1" when
            // false.
            if (pJustAgent)
                url = getServiceUrl() + "/" + URLEncoder.encode(pNameFilter, "UTF-8") + "/3";
            else
                url = getServiceUrl() + "/" + URLEncoder.encode(pNameFilter, "UTF-8") + "/1";

            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, responseListener, errorListener) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    // Credentials take the form "profileId:serverAndDatabase" and are
                    // Base64-encoded with NO_WRAP, so the header value has no line breaks.
                    String creds = String.format("%s:%s", GlobalVriable.getProfile_ID(), GlobalVriable.getServerAndDataBaseName());
                    String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", auth);
                    return headers;
                }
            };
            // The tag is set and older requests are cancelled before add, so the new request is
            // never cancelled by its own cancelAll.
            jsonArrayRequest.setTag(actvity);
            queue.cancelAll(actvity);
            queue.add(jsonArrayRequest);

        } catch (Exception e) {

        }


        // Returns true whether or not the request was queued; an exception such as a null filter
        // is swallowed.
        return true;
    }

    public static boolean GetFromServerAndResponseByAcc_ID(Context actvity, String pAcc_ID, Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener) {

        try {

            RequestQueue queue = getRequestQueue(actvity);
            // The ID goes into the path unencoded, followed by "/0".
            String url = getServiceUrl() + "/" + pAcc_ID + "/0";
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, responseListener, errorListener) {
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
            jsonArrayRequest.setTag(actvity);
            queue.cancelAll(actvity);
            queue.add(jsonArrayRequest);

        } catch (Exception e) {

        }


        return true;
    }


    public static ArrayList<Acc> find(Activity activity, String NameToSearch) {
        BoxStore boxStore = ((MyApplication) activity.getApplication()).getBoxStore();
        Box<Acc> CurBox = boxStore.boxFor(Acc.class);

        // Matches accounts whose NameE or NameA contains the search text.
        List<Acc> vAcclist = CurBox.query().contains(Acc_.NameE, NameToSearch).or().contains(Acc_.NameA, NameToSearch).build().find();

        // Both branches return a new list; no match gives an empty list, never null.
        if (!vAcclist.isEmpty()) {
            return new ArrayList<>(vAcclist);
        }
        return new ArrayList<>();

    }
}

/*
 * Builds authenticated Volley GET requests against the agent endpoint and searches agents in the
 * local ObjectBox store. Each network method builds a URL from getServiceUrl plus a path segment.
 * It adds a Basic Authorization header from GlobalVriable's profile ID and server/database name,
 * then tags the request with the caller's context, cancels anything queued under that tag and adds
 * the new request. Results reach only the supplied listeners, and every network method returns
 * true. If setup throws, the exception is swallowed, nothing is sent and neither listener fires.
 * find is the offline counterpart, reading agents already stored on the device.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elrorix.Mizan_Android_Rest.Model.Agent;
import com.elrorix.Mizan_Android_Rest.Model.Agent_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgentController extends BaseApiController {



    public static String getServiceUrl()
    {
        // The simple class name is appended to the base URL with no separator added, so renaming
        // the Agent class changes the endpoint path.
        return ServiceUrl.getBase_url() + Agent.class.getSimpleName();
    }



    public static boolean GetFromServerAndResponseByFilterName(Context actvity, String pNameFilter, final Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener) {

        try {

                RequestQueue queue = getRequestQueue(actvity);
                // An empty filter becomes a single space, which URLEncoder turns into "+", so the
                // path keeps a non-empty segment: "" gives .../Agent/+/1. A null filter throws
                // here, and the catch swallows it.
                String vNameFilter=pNameFilter.equals("")?" ":pNameFilter;
                // The trailing "/1" separates this name search from the Acc_ID lookup below, which
                // uses "/2" on the same path shape.
                String url=getServiceUrl()+"/"+URLEncoder.encode(vNameFilter,"UTF-8")+"/1";
                JsonArrayRequest request=new JsonArrayRequest(Request.Method.GET,url,null, responseListener,errorListener)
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

                // Cancelling the tag before adding means a quick second search from the same
                // screen drops the first, and cancelled Volley requests deliver to neither
                // listener. It also cancels any other request tagged with this context, including
                // ones from the other two methods here.
                request.setTag(actvity);
                queue.cancelAll(actvity);
                queue.add(request);
            }
        catch (Exception e) {
        }
        return true;
    }

    public static boolean GetFromServerAndResponseAcc_ID(Context actvity, String pAcc_ID, final Response.Listener<JSONArray> responseListener, Response.ErrorListener errorListener) {

        try {

            RequestQueue queue = getRequestQueue(actvity);
            // Same empty-to-space substitution as the name search, giving .../Agent/+/2 for an
            // empty ID.
            String vAcc_ID=pAcc_ID.equals("")?" ":pAcc_ID;
            String url=getServiceUrl()+"/"+URLEncoder.encode(vAcc_ID,"UTF-8")+"/2";
            JsonArrayRequest request=new JsonArrayRequest(Request.Method.GET,url,null, responseListener,errorListener)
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

            request.setTag(actvity);
            queue.cancelAll(actvity);
            queue.add(request);
        }
        catch (Exception e) {
        }
        return true;
    }


    public static boolean GetFromServerAndResponseByAgent_ID(Context actvity, String pAgen_ID, final Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener)
    {
        try {

            RequestQueue queue = getRequestQueue(actvity);
            // Here the ID is appended without URL encoding or empty-string substitution, and the
            // reply is parsed as a single JSON object rather than an array.
            String url=getServiceUrl()+"/"+pAgen_ID;
            JsonObjectRequest request= new JsonObjectRequest(Request.Method.GET,url,null,responseListener,errorListener)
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

            request.setTag(actvity);
            queue.cancelAll(actvity);
            queue.add(request);
        }
        catch (Exception e) {
        }
        return true;
    }

    /**
     * Returns each stored Agent whose NameE or NameA contains NameToSearch, copied into a new
     * ArrayList. No match yields an empty list, never null. The activity's Application must be
     * MyApplication or the cast throws.
     */
    public static ArrayList<Agent> find(Activity activity, String NameToSearch) {
        // The BoxStore is kept by the Application class
        BoxStore boxStore = ((MyApplication) activity.getApplication()).getBoxStore();

        Box<Agent> CurBox=boxStore.boxFor(Agent.class);

        List<Agent> vAgentlist=  CurBox.query()
                .contains(Agent_.NameE,NameToSearch).or().contains(Agent_.NameA,NameToSearch).build().find();

        if(!vAgentlist.isEmpty()) {
            return new ArrayList<>(vAgentlist);

        }
        else
            return new ArrayList<>();
    }


}

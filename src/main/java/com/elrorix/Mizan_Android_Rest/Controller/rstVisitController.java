/*
 * Sends visits to the REST service and fetches them from it with Volley, and keeps a local
 * ObjectBox copy of each visit with its table actions and first PosHead. Both network methods
 * build the same Basic Authorization header from GlobalVriable and queue the request with a retry
 * policy, passing the reply to the caller's listeners. save and Delete cascade to
 * rstTableActionController and PosHeadController. find rebuilds a visit by loading its table
 * actions and PosHead by visit ID.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class rstVisitController extends BaseApiController {

    /**
     * The endpoint is the base URL followed by the model's simple class name, rstVisit; the GET
     * path adds a slash and the visit ID.
     */
    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + rstVisit.class .getSimpleName();
    }


    /**
     * Queues a GET for one visit, and the reply arrives later on the listeners. Any exception
     * while building or queuing is swallowed, so the method returns true in every case and its
     * result says nothing about success.
     */
    public static boolean GetFromServerAndResponse(final Activity actvity, final UUID pID, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener)   {

        try {

            RequestQueue queue = getRequestQueue(actvity); // this = context

            String url = getServiceUrl() + "/" + pID;

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    url, null, responseListener, errorListener)
            {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type","application/json; charset=utf-8");
                    // Basic credentials are the profile ID and the server-and-database name joined
                    // by a colon.
                    String Cridential=String.format("%s:%s", GlobalVriable.getProfile_ID(), GlobalVriable.getServerAndDataBaseName());

                    // NO_WRAP keeps the Base64 text on one line, with no trailing newline inside
                    // the header value.
                    String auth = "Basic "+  Base64.encodeToString( Cridential.getBytes() ,Base64.NO_WRAP);
                    headers.put("Authorization", auth);
                    return headers;

                }

            };

            int socketTimeout = GlobalVriable.getSocketTimeout();
            // One retry with a backoff multiplier of 1, so the retry waits the same timeout again;
            // with a 10000 ms timeout the error listener can run after about 20 s.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjReq.setRetryPolicy(policy);
            queue.add(jsonObjReq);
        }
        catch (Exception ex)
        {
        }
        return true;
    }

    /**
     * Queues a POST of the whole visit serialized by MyGson. The passed visit is changed first, so
     * callers see the stamped start time and the rewritten PosHead text. Like the GET, it returns
     * true even when an exception stops the request.
     */
    public static boolean SendToServerAndResponse(final Context context,final rstVisit prstVisit, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener)   {

        try {

            RequestQueue queue = getRequestQueue(context); // this = context

            String url = getServiceUrl();

            // The start time is stamped only when it is missing, so a resend keeps the first
            // value.
            if (prstVisit.getStartRequestDateTime() == null)
                prstVisit.setStartRequestDateTime(Calendar.getInstance().getTime());

            // Table action codes are collected only when there is a PosHead to carry them, and
            // only the first PosHead receives them.
            if (prstVisit.getPosHeads().size() > 0) {


                String remarks = "";
                for (rstTableAction rstTableAction: prstVisit.getRstTableActions()) {

                    if (rstTableAction.getRstTableActionType_ID().equals(GlobalVriable.getOpenTableActionType_ID())) {
                        // Example: open-table actions with codes 5 and 7 build "+5+7", which
                        // becomes "5+7" below; actions of other types are skipped.
                        remarks = remarks + "+" + rstTableAction.getCode() .toString()     ;
                    }
                }

                // drop the leading "+" separator
                if (remarks.length() > 0) {
                    prstVisit.getPosHeads().get(0).setDescr(remarks.substring(1, remarks.length()));
                    prstVisit.getPosHeads().get(0).setRemarks(remarks.substring(1, remarks.length()));
                }
            }

            Gson gson = MyGson.Get();
            JSONObject js = new JSONObject(gson.toJson(prstVisit));

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    url, js, responseListener, errorListener)
            {
                @Override



                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type","application/json; charset=utf-8");
                    String Cridential=String.format("%s:%s", GlobalVriable.getProfile_ID(), GlobalVriable.getServerAndDataBaseName());

                    String auth = "Basic "+  Base64.encodeToString( Cridential.getBytes() ,Base64.NO_WRAP);
                    headers.put("Authorization", auth);
                    return headers;

                }

            };

            int socketTimeout = GlobalVriable.getSocketTimeout();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjReq.setRetryPolicy(policy);
            queue.add(jsonObjReq);
        }
        catch (Exception ex)
        {
        }
        return true;
    }
    public static void save(Activity activity, final rstVisit prstVisit)
    {

        BoxStore boxStore =   ((MyApplication)activity.getApplication()).getBoxStore()   ;
        Box<rstVisit> rstVisitBox =  boxStore.boxFor(rstVisit.class);

        // Removing any row with the same ID before put makes save replace the stored visit rather
        // than add a second one, so find's findUnique sees at most one match.
        rstVisitBox.query().equal(  rstVisit_.ID  ,   prstVisit.getID()   ).build().remove();

        rstVisitBox.put(prstVisit);


        // Children are saved after the visit. Only the first PosHead is stored, and find loads one
        // PosHead back.
        if (prstVisit.getRstTableActions().size() > 0)
        {
            rstTableActionController.save(activity,prstVisit.getRstTableActions());
        }


        if (prstVisit.getPosHeads() .size() > 0)
        {
            PosHeadController.save(activity,prstVisit.getPosHeads().get(0));
        }






    }

    public static void Delete(Activity activity, final rstVisit prstVisit)
    {
        // The flag is set only on the passed object; the stored row is removed below, not updated.
        prstVisit.setDeleted(true);

        BoxStore boxStore =   ((MyApplication)activity.getApplication()).getBoxStore()   ;
        Box<rstVisit> rstVisitBox =  boxStore.boxFor(rstVisit.class);
        // Children are deleted first, then the visit row itself. A visit with no table actions or
        // PosHeads loses only its own row.
        if (prstVisit.getRstTableActions().size() > 0)
        {
            rstTableActionController.Delete(activity,prstVisit.getRstTableActions());
        }

        if (prstVisit.getPosHeads().size() > 0)
        {
            PosHeadController.Delete(activity,prstVisit.getPosHeads().get(0));
        }

        rstVisitBox.query().equal(  rstVisit_.ID  ,   prstVisit.getID()   ).build().remove();
    }

    public static rstVisit find(Activity activity, String rstVisit_ID) {

        BoxStore boxStore =   ((MyApplication)activity.getApplication()).getBoxStore()   ;

        Box<rstVisit> rstVisitBox =  boxStore.boxFor(rstVisit.class);
        // This is null when no visit has this ID, and then no children are loaded.
        rstVisit vrstVisit = rstVisitBox.query().equal(rstVisit_.ID, rstVisit_ID).build().findUnique();

        Box<rstTableAction> rstTableActionBox =  boxStore.boxFor(rstTableAction.class);

        if (vrstVisit != null)
        {
            // Table actions are matched on their rstVisit_ID field, and the result replaces the
            // loaded visit's table action list.
            List<rstTableAction>   vrstTableActions = rstTableActionBox.query().equal(rstTableAction_.rstVisit_ID, rstVisit_ID).build().find();
            vrstVisit.setRstTableActions(vrstTableActions);

            PosHead vPosHead = PosHeadController.findByrstVisit_ID(activity,rstVisit_ID);
            // The PosHead is added only when one exists, so callers must check the list size
            // before taking the first item.
            if (vPosHead != null)
                vrstVisit.getPosHeads().add(vPosHead);

        }

        return vrstVisit;
    }


}

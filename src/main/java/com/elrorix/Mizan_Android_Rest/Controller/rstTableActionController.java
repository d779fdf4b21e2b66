/*
 * Exchanges rstTableAction records with the REST server and mirrors them into the local ObjectBox
 * store. The two network methods only queue Volley requests; they set no retry policy, so Volley's
 * default applies, and they return true whatever happens. The list save resets every local table
 * linked to the actions' visit to Available. It then marks the tables named by the open actions as
 * Opened, or, if there are no open actions, the tables named by the reserve actions as Reserved.
 * Finally it replaces the stored actions for that visit. The action type IDs that decide open
 * versus reserve come from GlobalVriable.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction_;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class rstTableActionController extends BaseApiController {
    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + rstTableAction.class.getSimpleName();
    }
    /**
     * Fetches one action by id from .../rstTableAction/<uuid>. With no setRetryPolicy call,
     * Volley's default timeout and retry count apply instead of the configured socket timeout.
     */
    public static boolean GetFromServerAndResponse(Activity actvity,UUID pID, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            String url = getServiceUrl() + "/" + pID;
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    responseListener,
                    errorListener
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    final String basicAuth = "Basic " + Base64.encodeToString(String.format("%s:%s", GlobalVriable.getProfile_ID(),
                            GlobalVriable.getServerAndDataBaseName()).getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                    return headers;
                }
            };
            queue.add(request);

        }
        catch (Exception e)
        {

        }

        return true;
    }
    /**
     * Posts the action serialized through MyGson. If the JSONObject parse throws, the catch leaves
     * the request unsent while the method still returns true.
     */
    public static boolean SendToServerAndResponse(Activity actvity,rstTableAction prstTableAction, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try
        {
            RequestQueue queue = getRequestQueue(actvity);
            String url = getServiceUrl();
            Gson gson= MyGson.Get();
            JSONObject js = new JSONObject(gson.toJson(prstTableAction));
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    js,
                    responseListener,
                    errorListener
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    final String basicAuth = "Basic " + Base64.encodeToString(String.format("%s:%s", GlobalVriable.getProfile_ID(),
                            GlobalVriable.getServerAndDataBaseName()).getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", basicAuth);
                    return headers;
                }
            };
            queue.add(request);

        }
        catch (Exception e)
        {

        }

        return true;
    }

    /**
     * Stores one action in its ObjectBox box. Unlike the list overload, it leaves table statuses
     * and other actions of the visit untouched.
     */
    public static void save(Activity activity, rstTableAction prstTableAction) {
        BoxStore boxStore = ((MyApplication) activity.getApplication()).getBoxStore();
        Box<rstTableAction> rstTableActiontBox = boxStore.boxFor(rstTableAction.class);
        rstTableActiontBox.put(prstTableAction);
    }
    /**
     * All actions in the list are treated as one visit: only the first element's rstVisit_ID is
     * used to find tables and old actions. Example: the actions are [reserve T1, open T2] for
     * visit V, and T3 was Opened for V. T3 becomes Available, T2 becomes Opened for V, and T1
     * stays unchanged, because open actions take precedence.
     */
    public static void save(Activity activity, List<rstTableAction> prstTableActions) {
        List<rstTable> rstTableList =new ArrayList<rstTable>();
        BoxStore boxStore=((MyApplication) activity.getApplication()).getBoxStore();
        Box<rstTable> rstTableBox=boxStore.boxFor(rstTable.class);
        // Loads every table currently tied to the visit, so that tables no longer named by any
        // action are released.
        rstTableList=rstTableBox.query().equal(rstTable_.rstVisit_ID,prstTableActions.get(0).getRstVisit_ID()).build().find();
        // These reset tables are only modified in memory here. They are written back by the single
        // put at the end, together with any tables the loops below reassign.
        for(rstTable item:rstTableList)
        {
            item.setStatus(TableStatus.Avaliable);
            item.setRstVisit_ID(null);
        }

        boolean isreserve=false;
        boolean isopen=false;
        // The loop stops at the first open action, so isreserve reflects only reserve actions seen
        // before it. That is enough, because an open action overrides reserve handling anyway.
        for (rstTableAction item : prstTableActions) {
            if (item.getRstTableActionType_ID().equals(GlobalVriable.getOpenTableActionType_ID())) {
                isopen=true;
                break;
            } else {
                if (item.getRstTableActionType_ID().equals(GlobalVriable.getReserveTableActionType_ID())) {
                    isreserve=true;
                }
            }

        }
        if (isopen)
        {
            for (rstTableAction item : prstTableActions) {
                if (item.getRstTableActionType_ID().equals(GlobalVriable.getOpenTableActionType_ID())) {
                    rstTable temp=new rstTable();
                    temp.setID(item.getRstTable_ID());
                    // The probe carries only the ID, so this lookup finds a loaded table only
                    // through rstTable.equals. A table already in the list is updated in place
                    // rather than added twice.
                    int index=rstTableList.indexOf(temp);
                    if (index >= 0) {
                        rstTableList.get(index).setRstVisit_ID(item.getRstVisit_ID());
                        rstTableList.get(index).setStatus(TableStatus.Opened);
                    }
                    else
                    {
                        // Tables not yet tied to the visit are loaded by ID and appended, so the
                        // final put writes them too.
                        rstTable newrstTable= rstTableBox.query().equal(rstTable_.ID,item.getRstTable_ID()).build().findUnique();
                        newrstTable.setStatus(TableStatus.Opened);
                        newrstTable.setRstVisit_ID(item.getRstVisit_ID());
                        rstTableList.add(newrstTable);
                    }
                }
            }
        }
        else
        {
            // This branch runs only when no open action exists. Reserve actions are applied with
            // the same in-place-or-load logic, setting the status to Reserved.
            if(isreserve)
            {
                for (rstTableAction item : prstTableActions) {
                    if (item.getRstTableActionType_ID().equals(GlobalVriable.getReserveTableActionType_ID())) {
                        rstTable temp=new rstTable();
                        temp.setID(item.getRstTable_ID());
                        int index=rstTableList.indexOf(temp);
                        if (index >= 0) {
                            rstTableList.get(index).setRstVisit_ID(item.getRstVisit_ID());
                            rstTableList.get(index).setStatus(TableStatus.Reserved);
                        }
                        else
                        {
                            rstTable newrstTable= rstTableBox.query().equal(rstTable_.ID,item.getRstTable_ID()).build().findUnique();
                            newrstTable.setStatus(TableStatus.Reserved);
                            newrstTable.setRstVisit_ID(item.getRstVisit_ID());
                            rstTableList.add(newrstTable);
                        }
                    }
                }

            }
        }

        // One put writes all reset and reassigned tables. A reset table not named by an action
        // stays Available with a null visit ID.
        rstTableBox.put(rstTableList);

        if(prstTableActions.size()>0)
        {
            Box<rstTableAction> rstTableActiontBox = boxStore.boxFor(rstTableAction.class);
            // Deletes every stored action of the visit before inserting the new list, so the list
            // given here becomes the visit's complete set of actions rather than an addition to
            // it.
            rstTableActiontBox.query().equal(rstTableAction_.rstVisit_ID,prstTableActions.get(0).getRstVisit_ID()).build().remove();
            rstTableActiontBox.put(prstTableActions);

        }

    }
    /**
     * Replaces the stored actions of the first element's visit with the given list, exactly as the
     * tail of save does. Table statuses are not touched, and an empty list changes nothing.
     */
    public static void Delete(Activity activity, List<rstTableAction> prstTableActions) {
        List<rstTable> rstTableList = new ArrayList<rstTable>();
        BoxStore boxStore = ((MyApplication) activity.getApplication()).getBoxStore();
        if (prstTableActions.size() > 0) {
            Box<rstTableAction> rstTableActiontBox = boxStore.boxFor(rstTableAction.class);
            rstTableActiontBox.query().equal(rstTableAction_.rstVisit_ID, prstTableActions.get(0).getRstVisit_ID()).build().remove();
            rstTableActiontBox.put(prstTableActions);

        }
    }
}

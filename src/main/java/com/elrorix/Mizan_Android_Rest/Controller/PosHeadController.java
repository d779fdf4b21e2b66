/*
 * Moves point-of-sale heads between the server and a local ObjectBox store. The network methods
 * fetch one head by UUID or post a whole head, queuing Volley requests whose results reach the
 * caller's listeners. The storage methods key on rstVisit_ID: save replaces any stored head for
 * that visit together with its PosItem and PosPay rows, Delete removes them, and findByrstVisit_ID
 * rebuilds a head with its child lists. Items and payments are tied to a head only through their
 * PosHead_ID field.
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
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosHead_;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.PosItem_;
import com.elrorix.Mizan_Android_Rest.Model.PosPay;
import com.elrorix.Mizan_Android_Rest.Model.PosPay_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PosHeadController extends BaseApiController {

    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + PosHead.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponse(Activity actvity,UUID pID, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {

        try {
            RequestQueue requestQueue = getRequestQueue(actvity);
            // The UUID's toString supplies the last path segment, giving base/PosHead/<uuid>.
            String url = getServiceUrl() + "/" + pID;
            // The GET sends no body. No retry policy is set on this request, so Volley's default
            // policy applies.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, responseListener, errorListener)
            {
                // Headers are built when Volley sends the request and carry Basic credentials made
                // from the profile ID and server/database name.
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

            requestQueue.add(jsonObjectRequest);

        } catch (Exception ex) {
        }
       return true;
    }

    public static boolean SendToServerAndResponse(Activity actvity, PosHead pPosHead, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        try {
            RequestQueue requestQueue = getRequestQueue(actvity);
            String url = getServiceUrl();
            Gson gson = MyGson.Get();
            JSONObject js = new JSONObject(gson.toJson(pPosHead));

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
            requestQueue.add(jsonObjectRequest);
        }
        catch (Exception ex){
        }
        return true;
    }

    public static void save(Activity activity, PosHead pPosHead) {

        // The store comes from the application object, so the Activity's application must be a
        // MyApplication or this cast throws ClassCastException.
        BoxStore boxStore = ((MyApplication) activity.getApplication()).getBoxStore();

        Box<PosHead> PosHeadBox = boxStore.boxFor(PosHead.class);
        Box<PosItem> PosItemBox = boxStore.boxFor(PosItem.class);
        Box<PosPay> PosPayBox = boxStore.boxFor(PosPay.class);

        // findUnique returns null when no head has this visit ID and throws if more than one does,
        // so at most one stored head per visit is expected.
        PosHead tempPoshead = PosHeadBox.query().equal(PosHead_.rstVisit_ID ,pPosHead.getRstVisit_ID()).build().findUnique();
        if (tempPoshead != null)
            PosItemBox.query().equal(PosItem_.PosHead_ID , tempPoshead.getID()).build().remove();
        if (tempPoshead != null)
            PosPayBox.query().equal(PosPay_.PosHead_ID , tempPoshead.getID()).build().remove();
        if (tempPoshead != null)
            PosHeadBox.remove(tempPoshead);

        // The new head is stored first, and ObjectBox assigns it an ID during put when its ID is
        // zero. Its item and payment lists are stored after it.
        PosHeadBox.put(pPosHead);
        // Items and payments are put exactly as given, so their PosHead_ID values are whatever the
        // caller set.
        PosItemBox.put(pPosHead.getPosItems());
        PosPayBox.put(pPosHead.getPosPays());
    }

    public static void Delete(Activity activity, PosHead pPosHead) {

        BoxStore boxStore = ((MyApplication) activity.getApplication()).getBoxStore();

        Box<PosHead> PosHeadBox = boxStore.boxFor(PosHead.class);
        Box<PosItem> PosItemBox = boxStore.boxFor(PosItem.class);
        Box<PosPay> PosPayBox = boxStore.boxFor(PosPay.class);

        // Uses the same lookup and removal order as save but stores nothing. Nothing happens when
        // no head has this visit ID.
        PosHead tempPoshead = PosHeadBox.query().equal(PosHead_.rstVisit_ID ,pPosHead.getRstVisit_ID()).build().findUnique();
        if (tempPoshead != null)
            PosItemBox.query().equal(PosItem_.PosHead_ID , tempPoshead.getID()).build().remove();
        if (tempPoshead != null)
            PosPayBox.query().equal(PosPay_.PosHead_ID , tempPoshead.getID()).build().remove();
        if (tempPoshead != null)
            PosHeadBox.remove(tempPoshead);

    }

    public static PosHead findByrstVisit_ID(Activity activity, String rstVisit_ID) {

        BoxStore boxStore = ((MyApplication) activity.getApplication()).getBoxStore();
        Box<PosHead> PosHeadBox = boxStore.boxFor(PosHead.class);
        // Returns null when no head matches. Otherwise both lists are replaced with the stored
        // children found by the head's ID; for example, a head with ID 7 receives every PosItem
        // and PosPay whose PosHead_ID is 7.
        PosHead pPosHead = PosHeadBox.query().equal(PosHead_.rstVisit_ID , rstVisit_ID).build().findUnique();
        if (pPosHead != null){
            Box<PosItem> PosItemBox = boxStore.boxFor(PosItem.class);
            pPosHead.setPosItems(PosItemBox.query().equal(PosItem_.PosHead_ID , pPosHead.getID()).build().find());
            Box<PosPay> PosPayBox = boxStore.boxFor(PosPay.class);
            pPosHead.setPosPays(PosPayBox.query().equal(PosPay_.PosHead_ID , pPosHead.getID()).build().find());
        }
        return pPosHead;
    }
}

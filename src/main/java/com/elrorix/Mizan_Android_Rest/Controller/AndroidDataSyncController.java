/*
 * Fetches a sync bundle from the server by ID and, through save, installs it on the device. save
 * writes selected bundle values into GlobalVriable, then reads them back from there into the
 * "Main" shared preferences, storing objects as JSON. It then clears twelve ObjectBox boxes and
 * refills seven of them from the bundle. The context given to save must be the MyApplication
 * instance, and both methods return true even when an exception is swallowed.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elrorix.Mizan_Android_Rest.Model.AndroidDataSync;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.MatRemark;
import com.elrorix.Mizan_Android_Rest.Model.PosButton;
import com.elrorix.Mizan_Android_Rest.Model.PosButtonGroup;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.PosPay;
import com.elrorix.Mizan_Android_Rest.Model.PosTypePayType;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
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

public class AndroidDataSyncController extends BaseApiController {
    public static String getServiceUrl() {
        return ServiceUrl.getBase_url() + AndroidDataSync.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponse(Context context, UUID pID, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {

        try {
            RequestQueue queue = getRequestQueue(context);
            // The URL is the base URL, "AndroidDataSync", and the UUID in its standard string
            // form.
            String url = getServiceUrl() + "/" + pID;

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, responseListener, errorListener) {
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
            // Volley's DefaultRetryPolicy allows one retry, and a backoff multiplier of 1 doubles
            // the timeout on that retry; for example, a 30000 ms timeout becomes 60000 ms for the
            // retry.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjectRequest.setRetryPolicy(policy);

            // Unlike AccController, the request is not tagged and nothing is cancelled, so
            // overlapping sync requests all run.
            queue.add(jsonObjectRequest);

        } catch (Exception e) {

        }

        return true;
    }

    public static boolean save(Context context, AndroidDataSync pAndroidDataSync) {
        try {
            GlobalVriable.setPosButtonGroup_ID(pAndroidDataSync.getPosButtonGroup_ID());
            GlobalVriable.setReserveTableActionType_ID(pAndroidDataSync.getReserveTableActionType_ID());
            GlobalVriable.setOpenTableActionType_ID(pAndroidDataSync.getOpenTableActionType_ID());
            GlobalVriable.setRstVisitType_ID(pAndroidDataSync.getRstVisitType_ID());
            GlobalVriable.setAgentAcc(pAndroidDataSync.getAgentAcc());
            GlobalVriable.setPrivilageRest(pAndroidDataSync.getPrivilageRest());


            // Only the first settings entry is used; an empty list leaves the earlier global value
            // in place.
            if (pAndroidDataSync.getSettings().size() > 0) {
                GlobalVriable.setOptBillItemFinalCalcMethod(pAndroidDataSync.getSettings().get(0));
            }

            // As with settings, only the first bill type is kept, and an empty list changes
            // nothing.
            if (pAndroidDataSync.getBillTypes().size() > 0) {
                GlobalVriable.setBillType(pAndroidDataSync.getBillTypes().get(0));
            }


            // Values are read back from GlobalVriable, so the preferences
            // mirror the globals just set, and each commit writes synchronously.
            SharedPreferences mypref = context.getSharedPreferences("Main", Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mypref.edit();

            // The preference values are read from GlobalVriable rather than from the bundle, so
            // they match the globals set above.
            String vOptBillItemFinalCalcMethod = MyGson.Get().toJson(GlobalVriable.getOptBillItemFinalCalcMethod());
            mEditor.putString("OptBillItemFinalCalcMethod", vOptBillItemFinalCalcMethod).commit();

            String vBillType = MyGson.Get().toJson(GlobalVriable.getBillType());
            mEditor.putString("BillType", vBillType).commit();

            mEditor.putString("PosButtonGroup_ID", GlobalVriable.getPosButtonGroup_ID()).commit();
            mEditor.putString("ReserveTableActionType_ID", GlobalVriable.getReserveTableActionType_ID()).commit();
            mEditor.putString("OpenTableActionType_ID", GlobalVriable.getOpenTableActionType_ID()).commit();
            mEditor.putString("RstVisitType_ID", GlobalVriable.getRstVisitType_ID()).commit();

            String AgentAcc = MyGson.Get().toJson(GlobalVriable.getAgentAcc());
            String PrivilageRest = MyGson.Get().toJson(GlobalVriable.getPrivilageRest());
            mEditor.putString("AgentAcc", AgentAcc).commit();
            mEditor.putString("PrivilageRest", PrivilageRest).commit();


            // The cast requires the context to be MyApplication itself; if it is not, the
            // exception is caught after globals and preferences are already written, and the boxes
            // stay untouched.
            BoxStore boxStore = ((MyApplication) context).getBoxStore();
            Box<Mat> MatBox = boxStore.boxFor(Mat.class);
            Box<MatRemark> MatRemarkBox = boxStore.boxFor(MatRemark.class);
            Box<PosButton> PosButtonBox = boxStore.boxFor(PosButton.class);
            Box<PosButtonGroup> PosButtonGroupBox = boxStore.boxFor(PosButtonGroup.class);
            Box<PosTypePayType> PosTypePayTypeBox = boxStore.boxFor(PosTypePayType.class);
            Box<rstSection> rstSectionBox = boxStore.boxFor(rstSection.class);
            Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);
            Box<rstVisit> rstVisitBox = boxStore.boxFor(rstVisit.class);
            Box<rstTableAction> rstTableActionBox = boxStore.boxFor(rstTableAction.class);

            Box<PosHead> PosHeadBox = boxStore.boxFor(PosHead.class);
            Box<PosItem> PosItemBox = boxStore.boxFor(PosItem.class);
            Box<PosPay> PosPayBox = boxStore.boxFor(PosPay.class);

            // Every box is emptied, including PosHead, PosItem, PosPay, rstTableAction and
            // rstVisit, which are not refilled below, so local orders, payments, table actions and
            // visits are gone after a sync.
            MatRemarkBox.removeAll();

            MatBox.removeAll();
            PosButtonBox.removeAll();
            PosButtonGroupBox.removeAll();
            PosTypePayTypeBox.removeAll();
            rstTableBox.removeAll();
            rstSectionBox.removeAll();

            PosItemBox.removeAll();
            PosPayBox.removeAll();
            PosHeadBox.removeAll();

            rstTableActionBox.removeAll();
            rstVisitBox.removeAll();

            // Each removeAll and put commits on its own; no single transaction wraps the whole
            // replacement.
            MatBox.put(pAndroidDataSync.getMats());
            MatRemarkBox.put(pAndroidDataSync.getMatRemarks());
            PosButtonBox.put(pAndroidDataSync.getPosButtons());
            PosButtonGroupBox.put(pAndroidDataSync.getPosButtonGroups());
            PosTypePayTypeBox.put(pAndroidDataSync.getPosTypePayTypes());
            rstSectionBox.put(pAndroidDataSync.getRstSections());
            rstTableBox.put(pAndroidDataSync.getRstTables());

        } catch (Exception e) {

        }

        // true is returned even when any step above threw.
        return true;
    }
}

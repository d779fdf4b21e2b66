/*
 * Shows a dialog where the user picks an agent account through a LookUpAcc lookup and edits a
 * free-text "Mr" value beside it. The caller sets Agent_ID, Mr, Message and OkListener before the
 * dialog is shown. onCreateDialog inflates the view and preloads the lookup through initilaizeAcc.
 * That method either uses the global agent account or, unless the work mode is "ofline", fetches
 * the account from the server. On OK the chosen account ID and text are stored in fields and
 * OkListener is called, so the listener reads the results through getAgent_ID and getMr.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.AccController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.ControllerHelper.LookUpAcc;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.DisblayWithObject;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class AlertDialogAgentMr extends DialogFragment {
    EditText editTextMr;
    LookUpAcc lookUpAcc;
    View.OnClickListener  OkListener;
    private String Message="";
    private String Agent_ID;
    private String Mr;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {


        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        View v =getActivity().getLayoutInflater().inflate(R.layout.dialog_acc_mr,null);
        lookUpAcc= (LookUpAcc) v.findViewById(R.id.lookup_Acc);
        editTextMr= (EditText) v.findViewById(R.id.editMr);
        lookUpAcc.setNextFocus(editTextMr);
        lookUpAcc.setJustAgent(true);
        // When the user picks another account, its localized name replaces the Mr text and its ID
        // is recorded; editTextMr is already inflated here, so setMr also updates the field.
        lookUpAcc.setOkChangeItem(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Acc acc = (Acc) lookUpAcc.getValue().getObject();
                setMr(localization.SwitchStrings(acc.getNameA(),acc.getNameE()));
                setAgent_ID(acc.getID());
            }
        });

        // Must run after lookUpAcc is inflated; it uses whatever Agent_ID the caller set before
        // showing the dialog.
        initilaizeAcc(Agent_ID);

        // Carries a Mr value set before the dialog existed into the field, because setMr only
        // writes to the field once editTextMr is non-null.
        editTextMr.setText(Mr);
        alert.setTitle("");
        alert.setMessage(Message);
        alert.setView(v);


        alert.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // OK only stores results and calls back when the lookup holds an Acc;
                    // otherwise the dialog closes without calling OkListener.
                    if (lookUpAcc.getValue().getObject() instanceof Acc) {
                        Acc acc = (Acc) lookUpAcc.getValue().getObject();
                        setAgent_ID(acc.getID());
                        Mr = editTextMr.getText().toString();
                        // An empty text falls back to the account's localized name, so getMr is
                        // not left empty when an account is chosen.
                        if(getMr()==null || getMr().equals("")) {
                            Mr = localization.SwitchStrings(acc.getNameA(),acc.getNameE());
                        }
                        // OkListener must be set by the caller; its View argument comes from
                        // getView(), so results should be read through the getters.
                        AlertDialogAgentMr.this.OkListener.onClick(getView());
                    }
                }catch (Exception ex){}
            }
        });
        alert.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        return alert.create();
    }

    public String getAgent_ID() {
        return Agent_ID;
    }

    public void setAgent_ID(String agent_ID) {
        Agent_ID = agent_ID;

    }

    public String getMr() {
        return Mr;
    }

    /**
     * Also mirrors the value into the text field when the dialog's view exists, so it works both
     * before and after onCreateDialog.
     */
    public void setMr(String mr) {
        Mr = mr;
        if(editTextMr!=null)
            editTextMr.setText(Mr);
    }

    public View.OnClickListener getOkListener() {
        return OkListener;
    }

    public void setOkListener(View.OnClickListener okListener) {
        OkListener = okListener;
    }

    /**
     * Fills the lookup for the given account ID, either synchronously from the global agent
     * account or later when the server reply arrives.
     */
    public void initilaizeAcc(String acc_id){
        try {
            // If the ID is the global agent account's, that cached object is used and no request
            // is sent.
            if (acc_id.equals(GlobalVriable.getAgentAcc().getID())) {
                Acc item = GlobalVriable.getAgentAcc();
                DisblayWithObject disblayWithObjects = new DisblayWithObject(localization.SwitchStrings(item.getNameA(), item.getNameE()), item);
                lookUpAcc.setValue(disblayWithObjects);
            } else {
                // In "ofline" mode nothing is loaded and the lookup stays empty.
                if (localization.getWork_Mode().equals("ofline")) {

                } else {
                    // The Volley callback is asynchronous, so the lookup may still be empty if the
                    // user presses OK before the reply arrives.
                    AccController.GetFromServerAndResponseByAcc_ID(getActivity(), acc_id, new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {

                            MyResponse.onSuccessResponse(getActivity(),response);
                            Type listType = new TypeToken<List<Acc>>() {
                            }.getType();
                            List<Acc> AccList = MyGson.Get().fromJson(response.toString(), listType);

                            // The lookup is set only when exactly one account comes back; zero or
                            // several matches leave it unchanged.
                            if (AccList.size() == 1) {

                                Acc item = AccList.get(0);
                                DisblayWithObject disblayWithObjects = new DisblayWithObject(localization.SwitchStrings(item.getNameA(), item.getNameE()), item);
                                lookUpAcc.setValue(disblayWithObjects);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors are passed both to MyResponse and to ExceptionHandler for
                            // reporting.
                            MyResponse.onErrorResponse(getActivity(),error);
                            ExceptionHandler.HandlerGeneral(getActivity(),error);
                        }
                    });
                }
            }
        }catch (Exception ex){}
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }


}

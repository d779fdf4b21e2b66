/*
 * Supplies the agent list for a LookUp picker, taking it from the server or from the local
 * ObjectBox store. When MyResponse reports a connection, the text in editText goes to
 * AgentController as a name filter, and a successful reply is parsed into Agents. A connection
 * failure falls back to AgentController.find with the same text; other errors go to
 * ExceptionHandler. Offline, the local search is used directly, and either way the agents are
 * shown as NameToShow items.
 */
package com.elrorix.Mizan_Android_Rest.ControllerHelper;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.AgentController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.Model.Agent;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LookUpAgent extends LookUp {

    /**
     * Each constructor passes its arguments unchanged to LookUp.
     */
    public LookUpAgent(Context context) {
        super(context);
    }

    public LookUpAgent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LookUpAgent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void getListDate(boolean prefresh) {

        if(MyResponse.isConnected())
        {
            // The filter is read from editText now, but the error fallback reads it again when the
            // error arrives, so text typed in between changes what the local search uses.
            AgentController.GetFromServerAndResponseByFilterName(getContext(), editText.getText().toString()
                    , new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {

                            MyResponse.onSuccessResponse(getContext(), response);

                            // The anonymous TypeToken subclass keeps the generic List<Agent> type,
                            // which erasure would otherwise drop, so Gson builds Agent objects.
                            Type listType = new TypeToken<List<Agent>>() {
                            }.getType();

                            List<Agent> AgentList = MyGson.Get().fromJson(response.toString(), listType);
                            List<NameToShow> disblayWithObjects = new ArrayList<NameToShow>();
                            // The copy is needed because a List<Agent> is not assignable to
                            // List<NameToShow>, even though each Agent is a NameToShow.
                            for (NameToShow item : AgentList)
                                disblayWithObjects.add(item);

                            if(prefresh)
                                RefreshAlertDialog(disblayWithObjects);
                            else
                                CreateAlertDialog(disblayWithObjects,"Select Your Agent");


                        }

                    }
                    , new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            MyResponse.onErrorResponse(getContext(), error);
                            // Only errors that IsConnectionException accepts fall back to local
                            // data. Any other error goes to HandlerGeneral, and no dialog is
                            // shown.
                            if (ExceptionHandler.IsConnectionException(error)) {
                                // Fall back to the local database when the server can't be reached
                                List<Agent> AgentList =AgentController.find((Activity) getContext(), editText.getText().toString());

                                List<NameToShow> disblayWithObjects = new ArrayList<NameToShow>();
                                for (NameToShow item : AgentList)
                                    disblayWithObjects.add(item);

                                if(prefresh)
                                    RefreshAlertDialog(disblayWithObjects);
                                else
                                    CreateAlertDialog(disblayWithObjects,"Select Your Agent");

                            } else {
                                ExceptionHandler.HandlerGeneral((Activity) getContext(), error);
                            }
                        }
                    });
        }
        else
        {
            // The cast requires this view's context to be an Activity, since find reaches the
            // BoxStore through the activity's Application.
            List<Agent> AgentList =AgentController.find((Activity) getContext(), editText.getText().toString());

            List<NameToShow> disblayWithObjects = new ArrayList<NameToShow>();
            for (NameToShow item : AgentList)
                disblayWithObjects.add(item);

            if(prefresh)
                RefreshAlertDialog(disblayWithObjects);
            else
                CreateAlertDialog(disblayWithObjects,"Select Your Agent");

        }

    }


    @Override
    public void CallDialogForWaitToGetDate() {
    }

}

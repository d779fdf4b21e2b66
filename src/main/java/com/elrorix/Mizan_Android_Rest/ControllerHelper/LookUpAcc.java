/*
 * Account lookup field that fills the LookUp dialog with accounts whose names match the typed
 * text. Each entry shows the name that localization.SwitchStrings picks from NameA and NameE and
 * carries the Acc object itself. The JustAgent flag is passed to the server query as it is.
 */
package com.elrorix.Mizan_Android_Rest.ControllerHelper;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.AccController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.classes.DisblayWithObject;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LookUpAcc extends LookUp {

    boolean JustAgent = false;

    public LookUpAcc (Context context)
    {
        super(context);
    }

    public LookUpAcc(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LookUpAcc(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    protected void getListDate(final boolean prefresh) {

        // In offline work mode the search does nothing: no request is sent and no dialog appears.
        if (!localization.getWork_Mode().equals("offline")) {


            // The request runs asynchronously; the listeners below run when the JSON array or an
            // error arrives.
            AccController.GetFromServerAndResponseByFilterName(getContext(),
                    editText.getText().toString(), JustAgent, new Response.Listener<JSONArray>()   {
                        @Override
                        public void onResponse(final JSONArray response) {

                            MyResponse.onSuccessResponse(getContext(), response);

                            // The TypeToken keeps the generic List<Acc> type so Gson can build Acc
                            // objects from the array. An empty array gives an empty list and so an
                            // empty dialog.
                            Type listType = new TypeToken<List<Acc>>() {
                            }.getType();

                            List<Acc> AccList = MyGson.Get().fromJson(response.toString(), listType);


                            List<DisblayWithObject> disblayWithObjects = new ArrayList<>();
                            for (Acc item : AccList) {



                                disblayWithObjects.add( new DisblayWithObject( localization.SwitchStrings(item.getNameA(), item.getNameE())  ,item  ));
                            }

                            // A refresh updates the dialog already open. Otherwise
                            // CreateAlertDialog may fill the field directly when exactly one
                            // account matches.
                            if (prefresh)
                                RefreshAlertDialog(disblayWithObjects);
                            else
                                CreateAlertDialog(disblayWithObjects,"Select Your Acc");

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors go to both MyResponse and ExceptionHandler, and the latter
                            // needs the context to be an Activity.
                            MyResponse.onErrorResponse(getContext(), error);
                            ExceptionHandler.HandlerGeneral( ((Activity) getContext()) ,error);

                        }
                    });


        }


    }





    @Override
    public void CallDialogForWaitToGetDate() {

    }

    public boolean isJustAgent() {
        return JustAgent;
    }

    public void setJustAgent(boolean justAgent) {
        JustAgent = justAgent;
    }


}

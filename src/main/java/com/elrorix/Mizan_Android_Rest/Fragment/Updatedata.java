/*
 * Runs a three-step data update screen. Tapping start fetches the current profile's data from the
 * server through AndroidDataSyncController, then parses the JSON reply into AndroidDataSync with
 * MyGson and stores it with AndroidDataSyncController.save. Each stage moves its progress bar,
 * check or error icon and status text forward. Success shows a green message and returns to the
 * home page through MainActivity.goback. A network error or any exception while parsing or saving
 * calls seterror, which shows the failure and the retry button; retry resets every indicator and
 * re-arms start. All views are looked up once in onCreateView and kept in fields that the
 * callbacks read later.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elrorix.Mizan_Android_Rest.Controller.AndroidDataSyncController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.AndroidDataSync;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

import java.util.UUID;

import org.json.JSONObject;

/**
 * View references for the step indicators. They are filled in onCreateView and read later by the
 * click listeners and seterror.
 */
public class Updatedata extends Fragment{
    Button start,retry;
    ImageButton stateprocess1,stateprocess2,stateprocess3,stateInformationConnection;
    TextView connectWithServer,FetachingData,InsertingData,TextStateProcess;
    ProgressBar progressBar1,progressBar2,progressBar3;

    ProgressDialog progress;
    String userid,password,data,serverip;
    RelativeLayout relativeLayoutErrorDate;
    TextView textIP,textPort;
    /**
     * The cast to MainActivity means this fragment must be hosted by MainActivity, or a
     * ClassCastException is thrown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.updatedata));
        View v= inflater.inflate(R.layout.fragment_updatedata,container,false);
        start=(Button)v.findViewById(R.id.startUpdate);
        retry=(Button)v.findViewById(R.id.Retry);
        stateprocess1=(ImageButton)v.findViewById(R.id.stateprocess1);
        progressBar1=(ProgressBar)v.findViewById(R.id.progressbar1);
        stateprocess2=(ImageButton)v.findViewById(R.id.stateprocess2);
        progressBar2=(ProgressBar)v.findViewById(R.id.progressbar2);
        stateprocess3=(ImageButton)v.findViewById(R.id.stateprocess3);
        progressBar3=(ProgressBar)v.findViewById(R.id.progressbar3);
        stateInformationConnection=(ImageButton)v.findViewById(R.id.StateInfromationConnection);
        connectWithServer=(TextView)v.findViewById(R.id.ConnectWithServer);
        FetachingData=(TextView)v.findViewById(R.id.FetchingData);
        InsertingData=(TextView)v.findViewById(R.id.InsertingData);
        TextStateProcess=(TextView)v.findViewById(R.id.TextStatreProcess);
        textIP =(TextView)v.findViewById(R.id.textIPValue);
        textPort =(TextView)v.findViewById(R.id.textDBValue);
        relativeLayoutErrorDate=(RelativeLayout)v.findViewById(R.id.RelativeSyncDateError);

        // Shows the server address and the value of ServiceUrl.getPort so the user can see which
        // server the update will contact.
        textIP.setText(ServiceUrl.getIP());
        textPort.setText(ServiceUrl.getPort());

        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The button label doubles as the state. The click only starts a fetch while the
                // label equals the StartUpdate string, and retry restores exactly that label.
                if (start.getText().toString().equals(getResources().getString(R.string.StartUpdate))) {
                    // Disabled at once, so a second tap before the reply starts no second fetch.
                    start.setEnabled(false);
                    progressBar2.setVisibility(View.VISIBLE);
                    FetachingData.setTextColor(getResources().getColor(R.color.Black));
                    FetachingData.setText(getResources().getText(R.string.duringFetchingData));
                    // The stored profile id must be a valid UUID string. UUID.fromString throws
                    // IllegalArgumentException otherwise, and by then the button is already
                    // disabled.
                    final UUID uuid = UUID.fromString(GlobalVriable.getProfile_ID());
                    // The application context outlives this screen, so a reply that comes after
                    // the user left is still saved.
                    final Context appContext = getContext().getApplicationContext();

                    // The request is asynchronous, so onCreateView returns long before either
                    // listener runs. Exactly one of the two listeners handles the outcome.
                    AndroidDataSyncController.GetFromServerAndResponse(appContext,
                            uuid, new Response.Listener<JSONObject>() {//fetch data from server and after fetch call method onResponse
                        @Override
                        public void onResponse(JSONObject response) {
                            // The step-2 and step-3 "in progress" UI is only touched while the
                            // fragment is attached, because getResources and getContext need an
                            // attached fragment.
                            if(getActivity()!=null) {
                                MyResponse.onSuccessResponse(getContext().getApplicationContext(), response);
                                progressBar2.setVisibility(View.GONE);
                                stateprocess2.setVisibility(View.VISIBLE);
                                FetachingData.setText(getResources().getText(R.string.afterFetchingData));
                                stateprocess2.setImageResource(R.drawable.ic_true_circle__32dp);
                                progressBar3.setVisibility(View.VISIBLE);
                                 InsertingData.setTextColor(getResources().getColor(R.color.black));
                                InsertingData.setText(getResources().getText(R.string.duringInsertingData));
                                start.setEnabled(false);
                            }
                            // Parsing and saving run even if the user has left the screen, using
                            // the application context captured before the request.
                            try {
                                // Any exception thrown while parsing, saving or updating the UI
                                // below lands in the catch block, so one failure marks step 3 as
                                // failed.
                                AndroidDataSync androidDataSync = MyGson.Get().fromJson(response.toString(), AndroidDataSync.class);
                                AndroidDataSyncController.save(appContext,androidDataSync);
                                progressBar3.setVisibility(View.GONE);
                                stateprocess3.setVisibility(View.VISIBLE);
                                InsertingData.setText(getResources().getText(R.string.afterInsertingData));
                                stateprocess3.setImageResource(R.drawable.ic_true_circle__32dp);
                                TextStateProcess.setVisibility(View.VISIBLE);
                                start.setVisibility(View.GONE);
                                TextStateProcess.setText(getResources().getString(R.string.Success));
                                TextStateProcess.setTextColor(getResources().getColor(R.color.LightGreen));
                                ((MainActivity) getActivity()).goback();//return to home page

                            } catch (Exception ex) {
                                // Step 3 gets the error icon, and seterror swaps the start button
                                // for retry.
                                stateprocess3.setImageResource(R.drawable.ic_error__32dp);
                                seterror();
                            }
                        }
                    },new Response.ErrorListener() {//if we get any error handler method onErrorResponse executes
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failure path for the fetch itself. Step 2 is marked with the error
                            // icon, seterror reveals retry, and the error is then passed to
                            // ExceptionHandler.
                            MyResponse.onErrorResponse(getActivity(),error);
                            progressBar2.setVisibility(View.GONE);
                            stateprocess2.setVisibility(View.VISIBLE);
                            stateprocess2.setImageResource(R.drawable.ic_error__32dp);
                            seterror();
                            //go to handle error method
                            ExceptionHandler.HandlerGeneral(getActivity(),error);
                    }
                });
                 }
           }
        });

        retry.setOnClickListener(new View.OnClickListener() {//in case any error occurs, retry to fetch data again
            @Override
            public void onClick(View v) {
                // Returns the screen to its pre-run state. Progress bars become INVISIBLE and keep
                // their layout space, while the result icons become GONE.
                TextStateProcess.setVisibility(View.GONE);
                retry.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.INVISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);
                progressBar3.setVisibility(View.INVISIBLE);
                stateprocess1.setVisibility(View.GONE);
                stateprocess2.setVisibility(View.GONE);
                stateprocess3.setVisibility(View.GONE);
                start.setEnabled(true);
                // Restoring this exact label is what lets the start listener's label check pass
                // again on the next tap.
                start.setText(getText(R.string.StartUpdate));
                start.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                connectWithServer.setText(getResources().getText(R.string.beforConnectWithServer));
                FetachingData.setText(getResources().getText(R.string.beforeFetchingData));
                InsertingData.setText(getResources().getText(R.string.beforeInsertingData));
                connectWithServer.setTextColor(getResources().getColor(R.color.LightSlateGray));
                FetachingData.setTextColor(getResources().getColor(R.color.LightSlateGray));
                InsertingData.setTextColor(getResources().getColor(R.color.LightSlateGray));
            }
        });

        return v;
    }

    /**
     * Shows the red failure text and replaces start with retry; retry is the only way start comes
     * back. Nothing is changed when the fragment is detached, since getResources would throw.
     */
    public void seterror(){
        if (getActivity()!= null) {
            TextStateProcess.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);
            start.setVisibility(View.GONE);
            TextStateProcess.setText(getResources().getString(R.string.Fail));
            TextStateProcess.setTextColor(getResources().getColor(R.color.red));
        }
    }

    public boolean isWifi(){
        return true;
    }

}

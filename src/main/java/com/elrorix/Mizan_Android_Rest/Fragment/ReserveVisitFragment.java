/*
 * Lets the user edit one visit reservation (agent, Mr, party size, remarks, reserved tables and a
 * start/end window) and send it to the server. The visit arrives as the "rstVisit" argument and
 * lives in mrstVisit, the state that every handler reads and writes. refreshFragment and
 * refreshShowFromObject push the visit onto the screen, and refreshFObjectFromShow pulls the
 * screen back into it before sending, reporting bad date or time text through the error flag.
 * Server replies replace mrstVisit, table choices come back through OkAdditionalTables, and
 * onDestroy saves whatever visit is held at that moment.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.AccController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.ControllerHelper.LookUpAcc;
import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogAgentMr;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogAdditionalTables;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.classes.DisblayWithObject;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReserveVisitFragment extends Fragment {

    /**
     * Inflated layout, kept so that refreshFObjectFromShow can look up the agent lookup view
     * again.
     */
    private View rootView;
    EditText editMr;
    LookUpAcc lookUpAcc;
    EditText editPersonNo;
    EditText editStartDate, editStartTime, editEndDate, editEndTime, editRemarks, editTables;
    Button send;

    ProgressDialog progress;

    /**
     * Set by refreshFObjectFromShow when any step of copying the form throws, such as unparsable
     * date or time text, and read by the send button before anything is sent.
     */
    boolean error = false;

    /**
     * The visit being edited. refreshFragment replaces it whenever a server reply arrives, so
     * handlers re-read this field rather than keeping an older reference.
     */
    private rstVisit mrstVisit;

    public rstVisit getMrstVisit() {
        return mrstVisit;
    }

    public void setMrstVisit(rstVisit mrstVisit) {
        this.mrstVisit = mrstVisit;
    }


    /**
     * Result of the last refreshFObjectFromShow call; true means the visit was only partly
     * updated.
     */
    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A "rstVisit" argument is required, because refreshFragment and the rest of onCreateView
        // dereference mrstVisit.
        Bundle b = this.getArguments();
        if (b!=null) {
            mrstVisit= (rstVisit)b.getSerializable("rstVisit");
        }
        //[R] View Model ReserveVisit
        rootView = inflater.inflate(R.layout.reserve_visit, container, false);
        lookUpAcc=(LookUpAcc)rootView.findViewById(R.id.AgentValue) ;
        editMr= (EditText)rootView.findViewById(R.id.MrValue) ;
        editPersonNo= (EditText)rootView.findViewById(R.id.PersonNoValue) ;
        editStartDate= (EditText)rootView.findViewById(R.id.StartDateReserveValue) ;
        editStartTime= (EditText)rootView.findViewById(R.id.StartTimeReserveValue) ;
        editEndDate= (EditText)rootView.findViewById(R.id.EndDateReserveValue) ;
        editEndTime= (EditText)rootView.findViewById(R.id.EndTimeReserveValue) ;
        editRemarks= (EditText)rootView.findViewById(R.id.RemarksReserveValue) ;
        editTables= (EditText)rootView.findViewById(R.id.TablesValue) ;
        send = (Button)rootView.findViewById(R.id.btnSendServer);

        // Runs before the listeners are attached, so the title, subtitle and tables text are set
        // first; refreshShowFromObject further down fills the remaining fields.
        refreshFragment(mrstVisit);

        lookUpAcc.setOkChangeItem(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires when the user confirms an agent in the lookup. The agent's name in the
                // current language overwrites Mr, and the agent ID is stored too.
                Acc a=(Acc)lookUpAcc.getValue().getObject();
                mrstVisit.setMr(localization.SwitchStrings(a.getNameA(),a.getNameE()));
                mrstVisit.setAgentAcc_ID(a.getID());
            }
        });
        lookUpAcc.setJustAgent(true);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs the server, so in offline work mode only a toast is shown.
                if(!localization.getWork_Mode().equals("offline")) {
                    // The form is copied into the visit first, so that both the error check and
                    // the agent check see the values currently on screen.
                    refreshFObjectFromShow();
                    if (error)
                        Toast.makeText(getContext(), getString(R.string.ErrorDateTime), Toast.LENGTH_LONG).show();
                    else if (mrstVisit.getAgentAcc_ID() == null) {
                        // With no agent set, the visit is not sent. The dialog's OK only stores
                        // the agent and Mr it returns on the visit, and the user must press send
                        // again.
                        final AlertDialogAgentMr alertDialogAgentMr = new AlertDialogAgentMr();
                        alertDialogAgentMr.setAgent_ID(mrstVisit.getAgentAcc_ID());
                        alertDialogAgentMr.setMr(mrstVisit.getMr());
                        alertDialogAgentMr.setMessage(getActivity().getString(R.string.Dialog_Message_No_Agent));
                        alertDialogAgentMr.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mrstVisit.setAgentAcc_ID(alertDialogAgentMr.getAgent_ID());
                                mrstVisit.setMr(alertDialogAgentMr.getMr());
                            }
                        });
                        // The dialog is shown through the activity's framework FragmentManager,
                        // not the support manager that this fragment belongs to.
                        FragmentManager manger = getActivity().getFragmentManager();
                        alertDialogAgentMr.show(manger, "Mydialog");
                    } else {
                        // The progress dialog is dismissed in both the success and the error
                        // callback below.
                        progress = ProgressDialog.show(getActivity(), getResources().getString( R.string.SendingOrder),getResources().getString( R.string.SendingOrder), true);

                        rstVisitController.SendToServerAndResponse(getActivity(), mrstVisit, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MyResponse.onSuccessResponse(getActivity(),response);
                                Gson g= MyGson.Get();
                                // The server's reply becomes the visit, so server-assigned values
                                // such as the code reach the subtitle through refreshFragment; the
                                // other form fields are not re-filled here.
                                mrstVisit= g.fromJson(response.toString(),rstVisit.class);
                                refreshFragment(mrstVisit);
                                progress.dismiss();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                MyResponse.onErrorResponse(getActivity(),error);
                                progress.dismiss();
                                ExceptionHandler.HandlerGeneral(getActivity(),error);
                            }
                        });
                    }
                }
                else {
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                }
            }
        });

        editTables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name resolves to the AdditionalTables listener field, not the class of the
                // same name, so a tap opens the table selection dialog.
                AdditionalTables.onClick(v);
            }
        });

        refreshShowFromObject();

        editStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date already in the field. If that text does not parse
                // as dd/MM/yyyy, the exception is swallowed and the picker opens on today.
                final Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat( "dd/MM/yyyy" );

                try {
                    myCalendar.setTime( DateFormatter.parse(editStartDate.getText().toString()) );
                }catch (Exception e){

                }

                // The initial year, month and day come from myCalendar, so they are either the
                // parsed field date or today.
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // DatePicker months are zero-based like Calendar.MONTH, so they are copied
                        // without adjustment.
                        myCalendar.set(Calendar.YEAR, selectedyear);
                        myCalendar.set(Calendar.MONTH, selectedmonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);
                        String myFormat = "dd/MM/yyyy";
                        // Locale.US keeps Western digits in the text whatever the device language,
                        // so refreshFObjectFromShow can parse it again.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        editStartDate.setText(sdf.format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });

        editStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hour and minute offered by the picker come from the current time of day, not
                // from the field.
                Calendar mcurrentTime = Calendar.getInstance();
                final Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat( "hh:mm" );

                try {
                    myCalendar.setTime( DateFormatter.parse(editStartDate.getText().toString()) );
                }catch (Exception e){

                }

                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // The text is written unpadded, so hour 9 and minute 5 become "9:5". The
                        // HH:mm parse in refreshFObjectFromShow still reads this as 09:05.
                        editStartTime.setText( selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.show();
            }
        });

        editEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start date picker: it opens on the field's date, or on today if the
                // text does not parse.
                final Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat( "dd/MM/yyyy" );

                try {
                    myCalendar.setTime( DateFormatter.parse(editEndDate.getText().toString()) );
                }catch (Exception e){

                }


                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        myCalendar.set(Calendar.YEAR, selectedyear);
                        myCalendar.set(Calendar.MONTH, selectedmonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        editEndDate.setText(sdf.format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });

        editEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the start time picker, this one opens on the current time and writes the
                // unpadded H:m text.
                Calendar mcurrentTime = Calendar.getInstance();
                final Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat( "hh:mm" );

                try {
                    myCalendar.setTime( DateFormatter.parse(editStartDate.getText().toString()) );
                }catch (Exception e){

                }


                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        editEndTime.setText( selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.show();
            }
        });

        // A placeholder visit (no local copy, as after a sync) is loaded from the server.
        if (mrstVisit.isNoVisit() && !localization.getWork_Mode().equals("offline"))
            refreshVisit();

        return rootView;
    }

    /**
     * Fills the form from the visit: Mr, party size, remarks, agent and the reservation window.
     */
    public void refreshShowFromObject() {
        editMr.setText(mrstVisit.getMr());
        editPersonNo.setText(String.valueOf(mrstVisit.getPersonNo()));
        editRemarks.setText(mrstVisit.getRemarks());

        // The agent display is resolved separately and may come from a server call that fills the
        // lookup later.
        initilaizeAcc(mrstVisit.getAgentAcc_ID());


        // A missing start or end shows the current date and time rather than empty fields.
        Calendar StartCalendar = Calendar.getInstance();
        Calendar EndCalendar = Calendar.getInstance();
        if (mrstVisit.getStartReserve() != null) {
            StartCalendar.setTime(mrstVisit.getStartReserve());
        }
        if (mrstVisit.getEndReserve() != null) {
            EndCalendar.setTime(mrstVisit.getEndReserve());
        }
        String myFormat = "dd/MM/yyyy";
        // This is the same dd/MM/yyyy text that the date pickers write and refreshFObjectFromShow
        // parses.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        editStartDate.setText(sdf.format(StartCalendar.getTime()));
        // Hour and minute are written unpadded, in the same H:m form that the time pickers
        // produce.
        editStartTime.setText(StartCalendar.get(Calendar.HOUR_OF_DAY) + ":" + StartCalendar.get(Calendar.MINUTE));

        editEndDate.setText(sdf.format(EndCalendar.getTime()));
        editEndTime.setText(EndCalendar.get(Calendar.HOUR_OF_DAY) + ":" + EndCalendar.get(Calendar.MINUTE));
    }

    /**
     * Gets the visit from the server and shows it, as VisitFragment.refreshVisit does.
     */
    public void refreshVisit() {
        // The visit ID must be a UUID string, otherwise UUID.fromString throws
        // IllegalArgumentException before any request is made.
        rstVisitController.GetFromServerAndResponse(getActivity(), UUID.fromString(mrstVisit.getID()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(getActivity(), response);
                refreshFragment(MyGson.Get().fromJson(response.toString(), rstVisit.class));
                // refreshFragment alone updates only the title, subtitle and tables text, so the
                // form fields are re-filled here from the new visit.
                refreshShowFromObject();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyResponse.onErrorResponse(getActivity(), error);
                ExceptionHandler.HandlerGeneral(getActivity(), error);
            }
        });
    }

    /**
     * Copies the form into the visit. Other code can fetch or replace this listener through the
     * accessor pair below.
     */
    View.OnClickListener _OkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            refreshFObjectFromShow();
        }
    };

    public View.OnClickListener get_OkListener() {
        return _OkListener;
    }

    public void set_OkListener(View.OnClickListener _OkListener) {
        this._OkListener = _OkListener;
    }


    /**
     * Makes orderDocument the current visit, sets the action bar title and code, and fills the
     * tables field. The subtitle shows "0" when the visit has no code yet. Once the user has left
     * the screen (no activity) only the visit is taken.
     */
    public void refreshFragment(rstVisit orderDocument) {
        String Tables="";
        mrstVisit = orderDocument;
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.ReservVisit));
        if (mrstVisit.getCode() != null)
            ((MainActivity) getActivity()).getSupportActionBar().setSubtitle(String.valueOf(mrstVisit.getCode()));
        else ((MainActivity) getActivity()).getSupportActionBar().setSubtitle("0");

        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

        // Actions whose code is 0 take their table's code from the local rstTable box, looked up
        // by table ID, so that the tables text shows real codes.
        for (rstTableAction x:mrstVisit.getRstTableActions()) {
            if (x.getCode().equals(0))
              x.setCode(rstTableBox.query().equal(rstTable_.ID,x.getRstTable_ID()).build().property(rstTable_.Code).findInt());
        }

        // Sorting uses rstTableAction's own ordering, which decides the order of the codes in the
        // text.
        Collections.sort(mrstVisit.getRstTableActions());
        for (rstTableAction x:mrstVisit.getRstTableActions()) {
            // Only actions of the reserve type contribute. Actions of other types stay in the list
            // but are not shown.
            if (x.getRstTableActionType_ID().equals(GlobalVriable.getReserveTableActionType_ID()))
                Tables+="+" + x.getCode();
        }

        // With no reserve actions, the field keeps its previous text. Otherwise the leading "+" is
        // dropped: codes 3 and 7 build "+3+7", which is shown as "3+7".
        if (Tables.length() > 0)
            editTables.setText(Tables.substring(1, Tables.length()));
    }

    /**
     * Copies the screen back into the visit: agent (only if the lookup holds an Acc), Mr, party
     * size, remarks and the reservation window. Every table action is given the same start and end
     * as the visit. If any step throws, the error flag is set and the fields after that step are
     * left unchanged. The flag is cleared at the start of each call.
     */
    public void refreshFObjectFromShow() {
        error = false;
        try {
            // Because of the instanceof check, a lookup holding anything other than an Acc, or
            // holding nothing, leaves the agent ID unchanged.
            if (lookUpAcc.getValue().getObject() instanceof Acc) {
                Acc a= (Acc) lookUpAcc.getValue().getObject();
                mrstVisit.setAgentAcc_ID(a.getID());
            }
            mrstVisit.setMr(editMr.getText().toString());
            mrstVisit.setPersonNo(NumberString.ToInt(editPersonNo.getText().toString()));
            mrstVisit.setRemarks(editRemarks.getText().toString());

            // The date and time texts are joined with a space. A time of "9:5" still parses as
            // 09:05, while text that fails either parse throws ParseException and sets error.
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            String StringDateTimeStart = editStartDate.getText().toString()+" "+editStartTime.getText().toString();
            String StringDateTimeEnd = editEndDate.getText().toString()+" "+editEndTime.getText().toString();
            Date dateObjectStart = formatter.parse(StringDateTimeStart);
            Date dateObjectEnd = formatter.parse(StringDateTimeEnd);

            mrstVisit.setStartReserve(dateObjectStart);
            mrstVisit.setEndReserve(dateObjectEnd);

            for(rstTableAction rstTableAction :mrstVisit.getRstTableActions()){
                rstTableAction.setStartDateTime(mrstVisit.getStartReserve());
                rstTableAction.setEndDateTime(mrstVisit.getEndReserve());
            }

        } catch (Exception exception) {
            error = true;
        }

        lookUpAcc=(LookUpAcc)rootView.findViewById(R.id.AgentValue) ;
    }
    /**
     * Created by the AdditionalTables listener and read back by OkAdditionalTables, so it holds
     * the dialog that was opened most recently.
     */
    MyDialogAdditionalTables myDialogAdditionalTables;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the visit as it stands when the fragment is destroyed: edits already copied in by
        // refreshFObjectFromShow or received from the server are included, but form text not yet
        // copied is not.
        rstVisitController.save(getActivity(),mrstVisit);

    }

    /**
     * Handles OK in the tables dialog by replacing the visit's action list with one reserve action
     * for each selected table.
     */
    View.OnClickListener OkAdditionalTables = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {

                // The old list is kept only to carry over IDs. Any old action whose table is not
                // selected is dropped, as is any old action of another type.
                List<rstTableAction> oldrstTableAction=mrstVisit.getRstTableActions();
                mrstVisit.setRstTableActions(new ArrayList<>());

                for (AdditionalTables x : myDialogAdditionalTables.getListAdditionalTables()) {
                    if (x.isSelected()) {
                        rstTableAction vrstTableAction = new rstTableAction();
                        // The dialog item's name is the table code as text, as set by the
                        // AdditionalTables listener, and is turned back into a number here.
                        vrstTableAction.setCode(NumberString.ToInt(x.getName()));
                        vrstTableAction.setRstTable_ID(x.getId());
                        vrstTableAction.setRstVisit_ID(mrstVisit.getID());
                        vrstTableAction.setRstTableActionType_ID(GlobalVriable.getReserveTableActionType_ID());

                        // keep the existing ID of a table that was already reserved
                        for (rstTableAction y :oldrstTableAction){
                            if (y.getRstTable_ID().equals(vrstTableAction.getRstTable_ID()))
                                vrstTableAction.setID(y.getID());
                        }

                        mrstVisit.getRstTableActions().add(vrstTableAction);
                    }
                }
                // Re-renders the tables text. The new actions get start and end times only when
                // refreshFObjectFromShow next runs, for example on send.
                refreshFragment(mrstVisit);
            }
        }
    };


    /**
     * Opens the table selection dialog for the visit's section. Each existing table action is
     * pre-selected as one item, with the table ID as its id and the code as its name.
     */
    private View.OnClickListener AdditionalTables = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            myDialogAdditionalTables = new MyDialogAdditionalTables();
            String rstSection_ID=mrstVisit.getRstSection_ID();
            myDialogAdditionalTables.setRstSection_ID(rstSection_ID);

            // OkAdditionalTables receives the dialog's result when the user confirms.
            myDialogAdditionalTables._OkListener=OkAdditionalTables;
            List<AdditionalTables> listadditionalTables = new ArrayList<AdditionalTables>();
            for (int i = 0; i < mrstVisit.getRstTableActions().size(); i++) {
                AdditionalTables a = new AdditionalTables();
                a.setSelected(true);
                a.setId(mrstVisit.getRstTableActions().get(i).getRstTable_ID());
                a.setName(String.valueOf(mrstVisit.getRstTableActions().get(i).getCode()));
                listadditionalTables.add(a);
            }
            myDialogAdditionalTables.setListAdditionalTables(listadditionalTables);

            FragmentManager manger = getActivity().getFragmentManager();
            myDialogAdditionalTables.show(manger, "Mydialog");
        }
    };

    /**
     * Shows the agent with ID acc_id in the lookup. The global agent account is shown directly;
     * any other ID is fetched from the server unless offline, and shown only when exactly one Acc
     * comes back. A null ID does nothing, and exceptions are swallowed so the lookup keeps its
     * previous value.
     */
    public void initilaizeAcc(final String acc_id) {
        try {
            if (acc_id != null) {

                if (acc_id.equals(GlobalVriable.getAgentAcc().getID())) {
                    Acc item = GlobalVriable.getAgentAcc();
                    DisblayWithObject disblayWithObjects = new DisblayWithObject(localization.SwitchStrings(item.getNameA(), item.getNameE()), item);
                    lookUpAcc.setValue(disblayWithObjects);
                }
                else {
                    if (!localization.getWork_Mode().equals("offline")) {
                        AccController.GetFromServerAndResponseByAcc_ID(getActivity(), acc_id, new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                MyResponse.onSuccessResponse(getActivity(), response);
                                Type listType = new TypeToken<List<Acc>>() {}.getType();
                                List<Acc> AccList = MyGson.Get().fromJson(response.toString(), listType);

                                if (AccList.size() == 1) {
                                    Acc item = AccList.get(0);
                                    DisblayWithObject disblayWithObjects = new DisblayWithObject(localization.SwitchStrings(item.getNameA(), item.getNameE()), item);
                                    lookUpAcc.setValue(disblayWithObjects);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                MyResponse.onErrorResponse(getActivity(), error);
                                ExceptionHandler.HandlerGeneral(getActivity(), error);
                            }
                        });
                    }
                }
            }
        }catch (Exception e) {

        }
    }

}

/*
 * Lets the user pick another on-hold visit in the same section and merge it into the visit passed
 * in the "rstVisit" argument. onCreateView reads that visit and asks the server for on-hold header
 * rows in its section. refresh drops the master visit from the result and shows the rest in a
 * selectable list. Accept builds a Merge VisitEvent from the first selected row, sends it, stores
 * the visits the server returns and reopens the merged master visit. Cancel reopens the master
 * visit unchanged.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Adapter.VisitOrderAdapterForMerge;
import com.elrorix.Mizan_Android_Rest.Controller.HeaderVisitOrderController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.VisitEventController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Model.rstVisitList;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields shared by the creation code, the button listeners and the server callbacks.
 */
public class ChoiceVisitrForMergeFragment extends Fragment {
    /**
     * Rows shown in the list. Index i here matches index i of the adapter's selection array,
     * because the adapter is built from this same list in refresh.
     */
    List<HeaderVisitOrder> HeaderVisitOrderList = new ArrayList<HeaderVisitOrder>();
    VisitOrderAdapterForMerge adapter;
    RecyclerView rv;
    Button aceept, cancel;
    /**
     * The master visit from the "rstVisit" argument. It is replaced by the server's copy after a
     * successful merge.
     */
    private rstVisit vrstVisit;
    /**
     * One dialog field serves both the list request and the merge request. Each callback checks
     * that it is non-null and showing before dismissing it.
     */
    private ProgressDialog  progress;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.choice_order_for_merge, container, false);
        Bundle bundle = getArguments();
        // Without arguments no master visit is set and no list is requested.
        if (bundle != null) {
            vrstVisit = (rstVisit) bundle.getSerializable("rstVisit");
            // The filter asks only for visits on hold in the master visit's section.
            HeaderVisitFilter headerVisitFilter = new HeaderVisitFilter();
            headerVisitFilter.setOnHold(true);
            headerVisitFilter.setRstSection_ID(vrstVisit.getRstSection_ID());
            RefreshFromServer(headerVisitFilter);
        }
        ((MainActivity) getActivity()).setActionBarTitle(getString(R.string.ChoiceVisitForMerge));
        aceept = (Button) v.findViewById(R.id.Aceept);
        cancel = (Button) v.findViewById(R.id.Cancel);
        rv = (RecyclerView) v.findViewById(R.id.rvShowallOrder);
        aceept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter stays null until the list request finishes, either with data or with
                // an error, so a tap before that does nothing.
                if (adapter == null) return;
                // Only the first selected visit is merged into the master visit
                for (int i = 0; i < adapter.getSelect().length; i++) {
                    if (adapter.getSelect()[i]) {
                        final VisitEvent[] visitEventHolder = {new VisitEvent()};
                        // The master must have a first PosHead whose code is set and non-zero. A
                        // null or 0 code shows a toast and stops the loop without sending
                        // anything.
                        if (vrstVisit.getPosHeads().size() <= 0 || vrstVisit.getPosHeads().get(0).getCode() == null || vrstVisit.getPosHeads().get(0).getCode() == 0) {
                            Toast.makeText(getContext(), getString(R.string.TheMasterVisitNotSendBeforeMerge), Toast.LENGTH_LONG).show();
                            break;
                        } else {
                            // The chosen visit is looked up locally. The merge is blocked only
                            // when a local copy exists and isEdit() is true; when no local copy is
                            // found, the merge goes ahead.
                            rstVisit SecondrstVisit = rstVisitController.find(getActivity(), HeaderVisitOrderList.get(i).getRstVisit_ID());
                            if (SecondrstVisit != null && SecondrstVisit.isEdit()) {
                                Toast.makeText(getContext(), getString(R.string.TheSecondVisitNotSendBeforeMerge), Toast.LENGTH_LONG).show();
                                break;
                            }
                        }
                        // The event pairs the master visit and its first PosHead with the selected
                        // row's visit and PosHead, each with its timestamp.
                        visitEventHolder[0].setEventType(VisitEventType.Merge);
                        visitEventHolder[0].setVisit_ID(vrstVisit.getID());
                        visitEventHolder[0].setVisitTimeStamp(vrstVisit.getTimeStamp());
                        visitEventHolder[0].setPosHead_ID(vrstVisit.getPosHeads().get(0).getID());
                        visitEventHolder[0].setPosHeadTimeStamp(vrstVisit.getPosHeads().get(0).getTimeStamp());
                        visitEventHolder[0].setSecondVisit_ID(HeaderVisitOrderList.get(i).getRstVisit_ID());
                        visitEventHolder[0].setSecondPosHead_ID(HeaderVisitOrderList.get(i).getPosHead_ID());
                        visitEventHolder[0].setSecondVisitTimeStamp(HeaderVisitOrderList.get(i).getRstVisit_TimeStamp());
                        visitEventHolder[0].setSecondPosHeadTimeStamp(HeaderVisitOrderList.get(i).getPosHead_TimeStamp());
                        progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.Merge_Order), getResources().getString(R.string.Merge_Order), true);
                        VisitEventController.SendToServerAndResponse(getActivity(), visitEventHolder[0], new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MyResponse.onSuccessResponse(getActivity(),response);
                                Gson gson = MyGson.Get();
                                // The server's reply is read as a list of visits. The entry whose
                                // ID equals the master's replaces vrstVisit, and every other entry
                                // is saved at once.
                                rstVisitList listrstVisit = gson.fromJson(response.toString(), rstVisitList.class);
                                for (int i = 0; i < listrstVisit.getRstVisits().size(); i++) {
                                    if (listrstVisit.getRstVisits().get(i).getID().equals(vrstVisit.getID())) {
                                        vrstVisit = listrstVisit.getRstVisits().get(i);
                                    } else {
                                        rstVisitController.save(getActivity(), listrstVisit.getRstVisits().get(i));
                                    }
                                }
                                // The master is saved after the loop. If the reply held no entry
                                // with its ID, the earlier local object is saved unchanged.
                                rstVisitController.save(getActivity(), vrstVisit);
                                if (progress != null&& progress.isShowing())
                                    progress.dismiss();
                                ((MainActivity) getActivity()).openFragment("VisitFromMerge", "content1", vrstVisit.getID(), vrstVisit);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                MyResponse.onErrorResponse(getActivity(),error);
                                if (progress != null&& progress.isShowing())
                                    progress.dismiss();
                                // On failure the dialog is closed and the user stays on this
                                // screen, with the selection kept.
                                ExceptionHandler.HandlerGeneral(getActivity(), error);
                            }
                        });
                        // Ends the loop after the first selected row has been sent, so any later
                        // selections are ignored.
                        break;
                    }
                }
            }
        });
        // Returns to the same "VisitFromMerge" screen with the master visit as it was, with no
        // server call.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openFragment("VisitFromMerge", "content1", vrstVisit.getID(), vrstVisit);
            }
        });
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means only this fragment's menu items are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_show_all_order, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection is reported as handled, and none of them triggers an action.
        return true;
    }


    /**
     * Fetches header rows matching the filter and passes them to refresh. On error it calls
     * refresh with an empty list, so the adapter is still created and Accept finds nothing to
     * merge.
     */
    private void RefreshFromServer(HeaderVisitFilter headerVisitFilter) {
        progress = ProgressDialog.show(getContext(),getResources().getString(R.string.GetlistVisit), getResources().getString(R.string.GetlistVisit), true);
        HeaderVisitOrderController.GetFromServerAndResponse(getActivity(), headerVisitFilter, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response){
                MyResponse.onSuccessResponse(getActivity(),response);
                // The TypeToken keeps the generic element type so Gson builds HeaderVisitOrder
                // objects and not plain maps.
                Type listType = new TypeToken<List<HeaderVisitOrder>>() {
                }.getType();
                List<HeaderVisitOrder> listHeaderVisitOrder = MyGson.Get().fromJson(response.toString(), listType);
                if (progress != null&& progress.isShowing())
                    progress.dismiss();
                refresh(listHeaderVisitOrder);
            }
        }, new Response.ErrorListener() { //Create an error listener
            @Override
            public void onErrorResponse(VolleyError errorListener) {
                MyResponse.onErrorResponse(getActivity(),errorListener);
                if (progress != null&& progress.isShowing())
                    progress.dismiss();
                refresh(new ArrayList<HeaderVisitOrder>());
                ExceptionHandler.HandlerGeneral(getActivity(),errorListener);
            }
        });
    }



    /**
     * Removes from the list the first row whose visit ID equals the master's, then makes the list
     * the screen's data. This edits the caller's list in place, and later duplicate rows would
     * stay.
     */
    public void refresh(List<HeaderVisitOrder> itemVisitOrderList) {
        // The master visit itself cannot be chosen for the merge
        for (int i = 0; i < itemVisitOrderList.size(); i++) {
            if (vrstVisit.getID().equals(itemVisitOrderList.get(i).getRstVisit_ID())) {
                itemVisitOrderList.remove(i);
                break;
            }
        }
        HeaderVisitOrderList = itemVisitOrderList;
        // A new adapter is created on each call, which gives a fresh selection array sized to the
        // new list.
        adapter = new VisitOrderAdapterForMerge(HeaderVisitOrderList, getActivity());
        rv.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(lm);
    }
}

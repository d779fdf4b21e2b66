/*
 * Lists the visit orders of one restaurant section, fetched from the server. Each resume builds a
 * HeaderVisitFilter from JSON saved under "HeaderVisitFilter" in the "Main" preferences, or a new
 * filter limited to the current POS session. It loosens that filter by the option chosen in
 * FilterHeaderVisitsFragment and passes it to RefreshFromServer. That method shows a progress
 * dialog and asks HeaderVisitOrderController for the orders. On success the JSON array is parsed
 * into HeaderVisitOrder objects and handed to refresh, which replaces the RecyclerView's adapter;
 * on error the list is emptied. The menu offers a lookup by order number and a link to the filter
 * screen, both refused in offline work mode.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Adapter.VisitOrderAdapter;
import com.elrorix.Mizan_Android_Rest.Controller.HeaderVisitOrderController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class ShowOrders extends Fragment {

    Activity activity;
    RecyclerView rv;
    VisitOrderAdapter adapter;
    List<HeaderVisitOrder> itemVisitOrderList = new ArrayList<>();
    /**
     * Taken from the "rstSection_ID" argument and empty if none is given; it is copied into every
     * filter sent to the server.
     */
    String rstSection_ID = "";
    ProgressDialog progress;
    /**
     * The last number typed in the order-number dialog, shown again as the dialog's starting text.
     */
    String OrderNumberText = "";

    long rangeUpdate = 5000;
    /**
     * Static, so it is shared by all instances; onResume stamps it with the current time.
     */
    static Calendar lastUpdate = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_show_orders, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("rstSection_ID") != null) {
                rstSection_ID = bundle.getString("rstSection_ID");
            }
        }
        rv = (RecyclerView) v.findViewById(R.id.rvShowallOrder);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Calendar Now = Calendar.getInstance();
        lastUpdate = Now;

        SharedPreferences sharedPref = getActivity().getSharedPreferences(
                "Main", Context.MODE_PRIVATE);

        // An empty string means no filter was saved; Gson returns null for empty input, which the
        // check below handles.
        String HeaderVisitFilterInString = sharedPref.getString("HeaderVisitFilter", "");

        HeaderVisitFilter headerVisitFilter = MyGson.Get().fromJson(HeaderVisitFilterInString, HeaderVisitFilter.class);

        // With no saved filter, only orders of the current POS session are asked for.
        if (headerVisitFilter == null) {
            headerVisitFilter = new HeaderVisitFilter();
            headerVisitFilter.setPosSession_ID(GlobalVriable.getPosSession_ID());
        }

        // Option 1 drops the session limit, and option 2 below also drops the day limit; any other
        // option sends the filter as saved.
        if (FilterHeaderVisitsFragment.getFilterOptionChoice() == 1) {
            headerVisitFilter.setPosSession_ID(null);
        }

        if (FilterHeaderVisitsFragment.getFilterOptionChoice() == 2) {
            headerVisitFilter.setPosSession_ID(null);
            headerVisitFilter.setMaxDay(null);
        }

        // The section always comes from the fragment's argument, so a saved filter cannot change
        // which section is listed.
        headerVisitFilter.setRstSection_ID(rstSection_ID);
        RefreshFromServer(headerVisitFilter);
    }

    private void RefreshFromServer(HeaderVisitFilter headerVisitFilter) {

        // Kept in a field so either network callback can dismiss it.
        progress = ProgressDialog.show(getContext(), getResources().getString(R.string.GetlistVisit), getResources().getString(R.string.GetlistVisit), true);

        HeaderVisitOrderController.GetFromServerAndResponse(getActivity(), headerVisitFilter, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                MyResponse.onSuccessResponse(getActivity(), response);

                // The anonymous TypeToken subclass keeps the generic List<HeaderVisitOrder> type,
                // which Gson needs to build typed elements.
                Type listType = new TypeToken<List<HeaderVisitOrder>>() {
                }.getType();
                List<HeaderVisitOrder> listHeaderVisitOrder = MyGson.Get().fromJson(response.toString(), listType);

                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }

                refresh(listHeaderVisitOrder);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                MyResponse.onErrorResponse(getActivity(), error);

                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                // On error the shown list is replaced by an empty one rather than keeping the
                // previous result.
                refresh(new ArrayList<HeaderVisitOrder>());
                ExceptionHandler.HandlerGeneral(getActivity(), error);
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each call instead of updating the old adapter, so
     * the list scrolls back to the top.
     */
    public void refresh(List<HeaderVisitOrder> pitemVisitOrderList) {

        itemVisitOrderList = pitemVisitOrderList;
        adapter = new VisitOrderAdapter(itemVisitOrderList, getActivity());
        rv.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(lm);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_show_all_order, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_GetOrderByNumber:
                // Any work mode other than exactly "offline" counts as online.
                if (!localization.getWork_Mode().equals("offline")) {
                    GetOrderByNumber();
                } else {
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.action_Scopping:
                if (!localization.getWork_Mode().equals("offline")) {
                    ((MainActivity) getActivity()).openFragment("FilterHeaderVisits", "content1", null, null);
                } else {
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                }
                break;
        }
        // Returns true for every item, including ones this switch does not handle.
        return true;
    }

    /**
     * Opens a numeric input dialog. On OK the text is kept in OrderNumberText and a filter holding
     * only the section and the order code is sent, so no session or day limit applies.
     */
    public void GetOrderByNumber() {

        final EditText textEdit = new EditText(getContext());
        textEdit.setSelectAllOnFocus(true);
        // TYPE_CLASS_NUMBER shows a digits keyboard.
        textEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        textEdit.setText(OrderNumberText);

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(R.string.Title_Enter_Order_Number);

        alert.setView(textEdit);

        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                OrderNumberText = textEdit.getText().toString();
                // Any exception while parsing the number or sending the request is caught and
                // dropped; the dialog closes without a message.
                try {
                    HeaderVisitFilter headerVisitFilter = new HeaderVisitFilter();
                    headerVisitFilter.setRstSection_ID(rstSection_ID);
                    headerVisitFilter.setOrderCode(NumberString.ToInt(OrderNumberText));
                    RefreshFromServer(headerVisitFilter);
                } catch (Exception ex) {

                }
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        final android.support.v7.app.AlertDialog dialog = alert.create();
        // The soft keyboard is requested once the dialog is on screen, when the EditText is
        // attached to a window and can take input.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }
}

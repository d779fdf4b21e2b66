/*
 * Shows the tables of one section as a grid and keeps their status in step with the server.
 * getTablesStatusAndRefresh runs on resume, from the refresh menu item, and when the adapter calls
 * back through ChangeParent. It fetches TableState rows for the section, and UpdateTableStatus
 * merges them into the tables stored in ObjectBox and saves them. refresh then reloads the
 * section's tables from ObjectBox, ordered by code, into a new TableAdapter on a grid whose column
 * count follows the screen width. When the request fails, the grid is still rebuilt from the
 * stored tables. The search box filters the loaded list by table code as the user types.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Adapter.TableAdapter;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.TableStateController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Model.TableState;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class TableFragment extends Fragment implements
        SearchView.OnQueryTextListener, TableAdapter.ChangeParent {

    private ProgressDialog progress;

    RecyclerView rv;
    View v;
    /**
     * The last full list read from ObjectBox; the search filter works on this list.
     */
    List<rstTable> tableList;
    TableAdapter tableAdapter;
    String rstSection_id;
    boolean state = true;

    /**
     * Cell width in dp, read from localization on the first refresh and then kept for this
     * instance, so a changed setting shows only in a new fragment.
     */
    float size_table = 0;
    long rangeUpdate = 10000;
    /**
     * Static, so it is shared across instances.
     */
    static Calendar lastUpdate = null;

    private int mPtrCount = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        Log.e("er", "one create");
        Log.e("er", Calendar.getInstance().getTime().toString());

        super.onCreate(savedInstanceState);
        // The fragment needs a Bundle carrying "rstSection_id"; with no arguments at all,
        // getArguments() is null and this line throws.
        rstSection_id = getArguments().getString("rstSection_id");
        v = inflater.inflate(R.layout.fragment_table, container, false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        getTablesStatusAndRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_section_tables, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refreshStatusTables:
                if (!localization.getWork_Mode().equals("offline")) {
                    getTablesStatusAndRefresh();
                } else {
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                }

                break;
        }

        return true;
    }

    /**
     * Overrides TableAdapter.ChangeParent, so the adapter can also trigger it. When the fragment
     * is detached, getActivity() is null and nothing happens.
     */
    @Override
    public void getTablesStatusAndRefresh() {

        if (getActivity() != null) {

            progress = ProgressDialog.show(getActivity(), // context
                    getResources().getString(R.string.RefreshStatusTables), // title
                    getResources().getString(R.string.RefreshStatusTables), // message
                    true); // indeterminate
            TableStateController.GetFromServerAndResponse(getActivity(), rstSection_id, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {

                    MyResponse.onSuccessResponse(getActivity(), response);

                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }

                    Type listType = new TypeToken<List<TableState>>() {
                    }.getType();
                    List<TableState> listTablesStatus = MyGson.Get().fromJson(response.toString(), listType);

                    // The response can arrive after the fragment has left its activity; the merge
                    // is skipped then, but the dialog is still dismissed above.
                    if (getActivity() != null) UpdateTableStatus(listTablesStatus);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyResponse.onErrorResponse(getActivity(), error);
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    ExceptionHandler.HandlerGeneral(getActivity(), error);
                    // After a failure the grid shows the stored statuses unchanged.
                    refresh();
                }
            });
        }
    }

    /**
     * For each server status, finds the stored table with the same ID and copies the server's
     * visit ID and status onto it. The one exception is when the server says Avaliable, the table
     * is Reserved or Opened locally, and the local visit exists with a null Code; then the local
     * values are kept. For example, a table opened on this device whose visit has no code yet
     * stays Opened. Server rows with no matching table are ignored, and tables with no server row
     * keep their values.
     */
    private void UpdateTableStatus(List<TableState> listTablesStatus) {
        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

        // Reloaded here so the merge works on the latest stored rows, not on the list shown
        // before.
        tableList = rstTableBox.query().equal(rstTable_.rstSection_ID, rstSection_id).order(rstTable_.Code).build().find();

        for (TableState tableState : listTablesStatus) {
            for (rstTable rstTable : tableList) {

                if (tableState.getRstTable_ID().equals(rstTable.getID())) {
                    //get status from server
                    if (tableState.getStatus().equals(TableStatus.Avaliable)) { //not found any visit for this table
                        //check status in client side
                        if (rstTable.getStatus().equals(TableStatus.Reserved) || rstTable.getStatus().equals(TableStatus.Opened)) {
                            //check order for this visit maybe found Code
                            rstVisit vrstVisit = rstVisitController.find(getActivity(), rstTable.getRstVisit_ID());
                            if (vrstVisit != null) {
                                if (vrstVisit.getCode() == null) {
                                    //status server = Avaliable and not found Code in client side then keep the client-side status
                                } else { //status server = Avaliable and found Code in client side then table removed from visit
                                    rstTable.setRstVisit_ID(tableState.getRstVisit_ID());
                                    rstTable.setStatus(tableState.getStatus());
                                }
                            } else {    //status server = Avaliable and visit not found in client side
                                rstTable.setRstVisit_ID(tableState.getRstVisit_ID());
                                rstTable.setStatus(tableState.getStatus());
                            }
                        } else {
                            rstTable.setRstVisit_ID(tableState.getRstVisit_ID());
                            rstTable.setStatus(tableState.getStatus());
                        }
                    } else {    //server status is not Avaialable then set another status
                        rstTable.setRstVisit_ID(tableState.getRstVisit_ID());
                        rstTable.setStatus(tableState.getStatus());
                    }
                    // Stops at the first matching table, so each server status updates at most one
                    // table.
                    break;
                }
            }
        }
        // Every table of the section is written back, changed or not, before refresh reads them
        // again.
        rstTableBox.put(tableList);
        refresh();
    }

    public void refresh() {

        if (getActivity() != null) {
            BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
            Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

            tableList = rstTableBox.query().equal(rstTable_.rstSection_ID, rstSection_id).order(rstTable_.Code).build().find();
            // Zero means the size has not been read yet for this instance.
            if (size_table == 0) {
                size_table = localization.getSize_Table();
            }

            // Passing this lets the adapter call getTablesStatusAndRefresh through ChangeParent.
            tableAdapter = new TableAdapter(tableList, getActivity(), size_table, this);
            rv = (RecyclerView) v.findViewById(R.id.rvTable);
            rv.setAdapter(tableAdapter);

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = rv.getResources().getDisplayMetrics().density;
            float dpHeight = outMetrics.heightPixels / density;
            float dpWidth = outMetrics.widthPixels / density;

            // Columns are the screen width in dp divided by the cell width, rounded down. For
            // example, 411 dp with a size of 80 gives floor(5.14), which is 5 columns.
            int newSpanCount = (int) Math.floor(dpWidth / size_table);

            GridLayoutManager lm = new GridLayoutManager(getActivity(), newSpanCount);

            rv.setLayoutManager(lm);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation changes the screen width, so refresh works out the column count again from
        // the new display metrics.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    /**
     * Matches the typed text as a case-sensitive substring of each table's code, so an empty query
     * shows every table. It filters the full tableList each time, so deleting characters widens
     * the result. Nothing happens before the first refresh, while tableAdapter is still null.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (tableAdapter != null) {
            List<rstTable> TempListrstTable = new ArrayList<>();
            for (rstTable item : tableList) {
                if (item.getCode().toString().contains(newText)) {
                    TempListrstTable.add(item);
                }
            }
            tableAdapter.updateList(TempListrstTable);
        }
        return true;
    }
}

/*
 * Shows each rstTable as a card whose height and text size come from size_table and whose color
 * comes from its TableStatus, then turns taps and long presses into a server check of the table's
 * current state. GetTableStateAndCheck fetches that state through TableStateController, and
 * CheckTableState compares it with the local item to choose among starting a new visit, opening an
 * existing one through openVisitFragment, or showing a warning dialog. Fragments are opened
 * through the MainActivity cast to ReplaceFragment. The listeners write index, and showPopupMenu,
 * the menu listener and the open methods read listTable.get(index), so they all act on the row
 * touched last.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.PosHeadController;
import com.elrorix.Mizan_Android_Rest.Controller.TableStateController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogAdditionalTables;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.TableState;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.TableViewHolder> {
    /**
     * Position of the row last clicked or long-pressed; the popup, its menu actions and the open
     * methods read the table from this, not from a parameter.
     */
    int index;
    /**
     * Item view from the latest onCreateViewHolder; binding and the popup take their context and
     * resources from it, which works because a holder is always created before any bind.
     */
    View v;
    Activity activity;
    TableViewHolder indexbig;
    List<rstTable> listTable;
    ReplaceFragment replaceFragment;
    /**
     * Card height in dp; the label's text size is a third of it in sp.
     */
    float size_table;
    /**
     * Callback the closed-visit warning uses to reload table states after the user presses
     * Continue.
     */
    ChangeParent  changeParent;


    public static class TableViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView tableName;

        TableViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cardviewTable);
            tableName = itemView.findViewById(R.id.Table_Name);
        }
    }


    /**
     * Implemented by the owner of the adapter and called only from
     * ShowDiliogForOtherPeopleCloseVisit.
     */
    public interface ChangeParent {
        void getTablesStatusAndRefresh();
    }

    public TableAdapter(List<rstTable> listTable, Activity activity, float size_table, ChangeParent pChangeParent) {
        this.listTable = listTable;
        this.activity = activity;
        // The activity must be a MainActivity, otherwise this cast throws ClassCastException when
        // the adapter is built.
        replaceFragment = (MainActivity) activity;
        this.size_table = size_table;
        changeParent=pChangeParent;
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_table, viewGroup, false);

        return new TableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TableViewHolder tableViewHolder, final int i) {
        // Converts size_table from dp to pixels and adds 0.5 so the int cast rounds to nearest: 90
        // dp at density 2.0 gives 180.5, which becomes 180 px.
        final DisplayMetrics displayMetrics = v.getContext().getResources().getDisplayMetrics();
        float fpixels = size_table * (displayMetrics.density);
        int px = (int) (fpixels + 0.5f);
        tableViewHolder.cv.getLayoutParams().height = px;
        tableViewHolder.cv.requestLayout();
        // With size_table 90, the label is 30 sp.
        tableViewHolder.tableName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size_table / 3);
        tableViewHolder.tableName.setText(String.valueOf(listTable.get(i).getCode()));

        // The status must be non-null here, since a switch on a null enum throws
        // NullPointerException.
        switch (listTable.get(i).getStatus()) {
            case Avaliable:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table));
                break;
            case Reserved:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table_with_reserve));
                break;
            case Opened:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table_with_order));
                break;
            case Onpayment:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table_with_account_check));
                break;
            case Disabled:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table_without_servie));
                break;
        }

        // A long press that shows the menu (Avaliable or Reserved) is consumed, so no onClick
        // follows when the finger lifts. On any other table it is not, and the click still opens
        // the table.
        tableViewHolder.cv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Stores this bound position and holder so the popup menu's actions work on this
                // row.
                index = i;
                indexbig = tableViewHolder;
                showPopupMenu(tableViewHolder.cv, tableViewHolder);
                return listTable.get(i).getStatus().equals(TableStatus.Avaliable) || listTable.get(i).getStatus().equals(TableStatus.Reserved);
            }
        });

        tableViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = i;
                indexbig = tableViewHolder;

                // A tap on a Reserved table shows its menu instead; every other status, including
                // null, goes straight to the server check as an order (Reserve false).
                if (listTable.get(i).getStatus() == null || !listTable.get(i).getStatus().equals(TableStatus.Reserved))
                    GetTableStateAndCheck(listTable.get(i), false);
                else
                    showPopupMenu(tableViewHolder.cv, tableViewHolder);

            }
        });
    }

    private void showPopupMenu(View view, TableViewHolder tableViewHolder) {
        // The popup exists only for Avaliable and Reserved tables; for any other status nothing is
        // shown.
        if (listTable.get(index).getStatus().equals(TableStatus.Avaliable) || listTable.get(index).getStatus().equals(TableStatus.Reserved))
        {
            PopupMenu popup = new PopupMenu(v.getContext(), view);
            MenuInflater inflater = popup.getMenuInflater();
            Menu men = popup.getMenu();
            // Avaliable tables get the new-order menu, Reserved tables the reserve menu.
            if (listTable.get(index).getStatus().equals(TableStatus.Avaliable))
                inflater.inflate(R.menu.menu_choice_for_table_avaliable, men);
            else
                inflater.inflate(R.menu.menu_choice_for_table_reserve, men);

            popup.setOnMenuItemClickListener(new MyMenuItemClickListener(tableViewHolder, v.getContext()));
            popup.show();
        }

    }

    /**
     * Maps popup item ids to actions and returns true only for the five ids it handles, which
     * marks the click consumed.
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        TableViewHolder ViewHolderSelect;
        Context context;

        public MyMenuItemClickListener(TableViewHolder tableViewHolder, Context pcontext) {
            this.ViewHolderSelect = tableViewHolder;
            this.context = pcontext;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            boolean flag = false;
            switch (menuItem.getItemId()) {
                // New order and new order on a reserved table both run the server check with
                // Reserve false.
                case R.id.action_Add_New_Order:
                    GetTableStateAndCheck(listTable.get(index), false);
                    flag = true;
                    break;
                // The multi-table order skips the server check and opens the table picker
                // directly.
                case R.id.action_Add_New_Order_Multi_Tables:
                    openNewOrderMultiTables();
                    flag = true;
                    break;
                case R.id.action_Add_New_Order_Reserve:
                    GetTableStateAndCheck(listTable.get(index), false);
                    flag = true;
                    break;
                // Reserving and viewing reservation information both run the server check with
                // Reserve true, so they end in the ReserveVisit fragment.
                case R.id.action_Reserve_Table:
                    GetTableStateAndCheck(listTable.get(index), true);
                    flag = true;
                    break;
                case R.id.action_Reserve_Information:
                    GetTableStateAndCheck(listTable.get(index), true);
                    flag = true;
                    break;
            }
            return flag;
        }
    }

    /**
     * Builds a fresh rstVisit holding one rstTableAction for the table at index, links the action
     * to the visit ID and the section, flags it to be sent, and opens the Visit fragment with it.
     */
    public void openNewOrder() {
        final rstVisit vrstVisit = new rstVisit();
        rstTableAction vrstTableAction = new rstTableAction();
        rstTable prsTable = listTable.get(index);
        vrstTableAction.setCode(prsTable.getCode());
        vrstTableAction.setRstTable_ID(prsTable.getID());
        vrstVisit.getRstTableActions().add(vrstTableAction);
        vrstTableAction.setRstVisit_ID(vrstVisit.getID());
        vrstVisit.setRstSection_ID(prsTable.getRstSection_ID());
        vrstVisit.setHaveToSend(true);
        replaceFragment.openFragment("Visit", "content", null, vrstVisit);
    }

    /**
     * Same as openNewOrder, but the action also gets the reserve action type from GlobalVriable
     * and the ReserveVisit fragment is opened.
     */
    public void openNewReserve() {
        final rstVisit vrstVisit = new rstVisit();
        rstTableAction vrstTableAction = new rstTableAction();
        rstTable prsTable = listTable.get(index);
        vrstTableAction.setCode(prsTable.getCode());
        vrstTableAction.setRstTable_ID(prsTable.getID());
        vrstTableAction.setRstTableActionType_ID(GlobalVriable.getReserveTableActionType_ID());
        vrstVisit.getRstTableActions().add(vrstTableAction);
        vrstTableAction.setRstVisit_ID(vrstVisit.getID());
        vrstVisit.setRstSection_ID(prsTable.getRstSection_ID());
        vrstVisit.setHaveToSend(true);
        replaceFragment.openFragment("ReserveVisit", "content", null, vrstVisit);

    }

    /**
     * Seeds a visit with the current table, shows MyDialogAdditionalTables for the same section
     * with that table ticked, and opens the Visit fragment only when the dialog's OK listener
     * runs.
     */
    public void openNewOrderMultiTables() {
        final rstVisit vrstVisit = new rstVisit();
        final rstTableAction vrstTableAction = new rstTableAction();
        rstTable prsTable = listTable.get(index);
        vrstTableAction.setCode(prsTable.getCode());
        // The table ID goes into the action's own ID here; the loop below reads it back with
        // getID() as the dialog entry's id.
        vrstTableAction.setID(prsTable.getID());
        vrstTableAction.setRstVisit_ID(vrstVisit.getID());
        vrstVisit.getRstTableActions().add(vrstTableAction);
        vrstTableAction.setRstVisit_ID(vrstVisit.getID());
        vrstVisit.setRstSection_ID(prsTable.getRstSection_ID());


        final MyDialogAdditionalTables myDialogAdditionalTables = new MyDialogAdditionalTables();
        String rstSection_ID = listTable.get(index).getRstSection_ID();
        myDialogAdditionalTables.setRstSection_ID(rstSection_ID);

        View.OnClickListener OkAdditionalTables = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    // Drops the seed action and rebuilds the list from the ticked entries only:
                    // entries named "5" and "7" both ticked become two actions with codes 5 and 7,
                    // each holding its entry id as rstTable_ID.
                    vrstVisit.getRstTableActions().clear();
                    for (AdditionalTables additionalTables : myDialogAdditionalTables.getListAdditionalTables()) {
                        if (additionalTables.isSelected() == true) {
                            rstTableAction vrstTableAction = new rstTableAction();
                            // The entry name is parsed to an int to serve as the table code.
                            vrstTableAction.setCode(NumberString.ToInt(additionalTables.getName()));
                            vrstTableAction.setRstTable_ID(additionalTables.getId());
                            vrstTableAction.setRstVisit_ID(vrstVisit.getID());
                            vrstVisit.getRstTableActions().add(vrstTableAction);
                        }
                    }

                    vrstVisit.setHaveToSend(true);
                    replaceFragment.openFragment("Visit", "content", null, vrstVisit);
                }
            }
        };


        // The OK listener must be attached before show, because the dialog calls it when the user
        // confirms.
        myDialogAdditionalTables._OkListener = OkAdditionalTables;
        List<AdditionalTables> listadditionalTables = new ArrayList<AdditionalTables>();

        // The visit holds only the seed action at this point, so the dialog starts with exactly
        // the touched table selected.
        for (int j = 0; j < vrstVisit.getRstTableActions().size(); j++) {
            AdditionalTables Obj = new AdditionalTables();
            Obj.setSelected(true);
            Obj.setId(vrstVisit.getRstTableActions().get(j).getID());
            Obj.setName(String.valueOf(vrstVisit.getRstTableActions().get(j).getCode()));
            listadditionalTables.add(Obj);

        }
        myDialogAdditionalTables.setListAdditionalTables(listadditionalTables);
        FragmentManager manger = activity.getFragmentManager();
        myDialogAdditionalTables.show(manger, "Mydialog");
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return listTable == null ? 0 : listTable.size();
    }



    /**
     * The table ID must be a UUID string; UUID.fromString throws IllegalArgumentException
     * otherwise. Each check dismisses its own progress dialog on both success and error.
     */
    private void GetTableStateAndCheck(final rstTable prstTable, final boolean Reserve) {

        // One-element array so the anonymous response listener can store the parsed state, because
        // captured locals must be effectively final.
        final TableState vTableState[] = new TableState[1];
        // Indeterminate progress dialog, using the same string as title and message, shown until
        // either listener dismisses it.
        final ProgressDialog progress = ProgressDialog.show(activity, activity.getResources().getString(R.string.CheckTableState), activity.getResources().getString(R.string.CheckTableState), true);
        UUID uuid = UUID.fromString(prstTable.getID());

        TableStateController.GetFromServerAndResponse(activity, uuid,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The shared response handler runs first, then the dialog closes, then the
                        // JSON is parsed with MyGson into a TableState and compared with the local
                        // table.
                        MyResponse.onSuccessResponse(activity, response);
                        progress.dismiss();
                        Gson gson = MyGson.Get();
                        vTableState[0] = gson.fromJson(response.toString(), TableState.class);
                        CheckTableState(vTableState[0], prstTable, Reserve);
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error no fragment is opened; the dialog closes and the error goes to
                        // the general handler.
                        MyResponse.onErrorResponse(activity, error);
                        progress.dismiss();
                        ExceptionHandler.HandlerGeneral(activity, error);
                    }
                }
        );
    }

    /**
     * Server and local both Avaliable: start a new order or reservation. Server Avaliable but
     * local not: open the local visit, unless the closed-visit check warns instead. Server busy
     * with the same visit: open it. Server busy with a different visit: warn first.
     */
    private void CheckTableState(final TableState pTableStateFromServer, rstTable prstTableFromLocal, boolean Reserve) {
        // The server status must be non-null; Avaliable on the server is the only case that can
        // start a brand-new visit.
        if (pTableStateFromServer.getStatus().equals(TableStatus.Avaliable)) {
            if (prstTableFromLocal.getStatus().equals(TableStatus.Avaliable))
                if (Reserve)
                    openNewReserve();
                else
                    openNewOrder();
            else {
                // The local table still shows a visit while the server says free, so the local
                // visit is opened with the closed-visit check enabled.
                openVisitFragment(prstTableFromLocal.getRstVisit_ID(), pTableStateFromServer, Reserve,true);
            }

        } else {
            // Busy on the server: matching visit IDs open that visit directly, otherwise the user
            // is warned first; the server's visit ID must be non-null for this equals call.
            if (pTableStateFromServer.getRstVisit_ID().equals(prstTableFromLocal.getRstVisit_ID()))
                openVisitFragment(pTableStateFromServer.getRstVisit_ID(), pTableStateFromServer, Reserve,false);
            else
                ShowDiliogForOtherPeopleChangeTableState(pTableStateFromServer, prstTableFromLocal, Reserve);
        }
    }

    /**
     * Continue opens the server's visit with the closed-visit check off; Cancel only closes the
     * dialog, leaving the table list unchanged.
     */
    public void ShowDiliogForOtherPeopleChangeTableState(final TableState pTableState, rstTable prsTable, final boolean Reserve) {

        String message = activity.getResources().getString(R.string.thisTableChanged);

        new AlertDialog.Builder(activity)
                .setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.Continue,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                openVisitFragment(pTableState.getRstVisit_ID(), pTableState, Reserve,false);
                            }
                        })
                .setNegativeButton(R.string.Cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
        return;
    }

    /**
     * The dialog cannot be cancelled and offers only Continue, so closing it always asks the
     * parent to reload table states.
     */
    public void ShowDiliogForOtherPeopleCloseVisit() {

        String message = activity.getResources().getString(R.string.thisTableClosed);

        new AlertDialog.Builder(activity)
                .setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.Continue,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                changeParent.getTablesStatusAndRefresh();
                            }
                        })

                .setIcon(android.R.drawable.ic_dialog_alert).show();
        return;
    }


    /**
     * Finds the visit locally; when none is stored, a placeholder carrying only the ID, with
     * LastUpdate false and NoVisit true, is opened instead.
     */
    public void openVisitFragment(String rstVisit_ID, TableState pTableState, boolean Reserve, boolean pISCheckClosEVisit) {
        rstVisit vrstVisit;

        vrstVisit = rstVisitController.find(activity, rstVisit_ID);
        if (vrstVisit == null) {
            vrstVisit = new rstVisit();
            vrstVisit.setID(rstVisit_ID);
            vrstVisit.setLastUpdate(false);
            vrstVisit.setNoVisit(true);
        } else {
            if (vrstVisit != null) {
                if (pISCheckClosEVisit){
                    // A non-null, nonzero code triggers the warning. The closed visit is not
                    // opened; the warning's Continue refreshes the table states instead.
                    if (vrstVisit.getCode()!=null&&!vrstVisit.getCode().equals(0)) {
                        ShowDiliogForOtherPeopleCloseVisit();
                        return;
                    }
                }else {
                    // A server visit timestamp that differs from the local one clears LastUpdate;
                    // a null server timestamp skips this comparison and falls through to the
                    // PosHead check.
                    if(pTableState.getRstVisit_TimeStamp()!=null&&!pTableState.getRstVisit_TimeStamp().equals(vrstVisit.getTimeStamp()))
                        vrstVisit.setLastUpdate(false);
                    else
                    {
                        // The local PosHead for the visit is compared with the server's: a
                        // different ID or timestamp clears LastUpdate, and a missing local PosHead
                        // or server PosHead_ID leaves it as is.
                        PosHead vPosHead=PosHeadController.findByrstVisit_ID(activity,pTableState.getRstVisit_ID());
                        if (vPosHead!=null&&pTableState.getPosHead_ID()!=null)
                            if(!pTableState.getPosHead_ID().equals(vPosHead.getID())||!pTableState.getPosHead_TimeStamp().equals(vPosHead.getTimeStamp()))
                        vrstVisit.setLastUpdate(false);
                    }
                }


            }
        }

        // Reserve picks the ReserveVisit fragment, otherwise Visit.
        if (Reserve)
            replaceFragment.openFragment("ReserveVisit", "content", null, vrstVisit);
        else
            replaceFragment.openFragment("Visit", "content", null, vrstVisit);

    }

    /**
     * Copies the given items into a new list so later changes to the caller's list don't reach the
     * adapter, then redraws every row.
     */
    public void updateList(List<rstTable> prstTable) {
        listTable = new ArrayList<>();
        listTable.addAll(prstTable);
        notifyDataSetChanged();
    }

}

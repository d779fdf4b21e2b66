/*
 * Shows one visit (an order) and its POS items, lets the user edit the visit, and pushes it to the
 * server through rstVisitController or sends close, delete and print events through
 * VisitEventController. The rstVisit field holds the visit being shown. refreshFragment stores a
 * given visit there and redraws from it, and every successful server reply replaces it with the
 * parsed reply and redraws. Most edits call changedToEdit, which marks the visit edited and
 * enables Send. onResume picks the path: redraw the local copy, refetch from the server, or ask
 * the user how to settle a change made elsewhere. onDestroy saves the local copy unless the visit
 * is marked deleted.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Adapter.PosItemAdapter;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.VisitEventController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.ControllerHelper.ViewRateValue;
import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogAgentMr;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogAdditionalTables;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogAdditionalTablesSection;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements PosItemAdapter.ChangeParent, so the items adapter created in refreshFragment can call
 * changePrice and changedToEdit on this fragment.
 */
public class VisitFragment extends Fragment implements PosItemAdapter.ChangeParent
{
    /**
     * The two button rows swap visibility: the insert/send row shows normally, and the apply row
     * shows only while hiddenrstVisit holds a kept local copy.
     */
    LinearLayout linearLayoutInsertSend, linearLayoutApplyServerMobile;
    public TextView TableNumber, PersonNumber, OrderState, TotalPrice, RateValue;
    Button insert, send, applyMobileOrder, applyOrderServer;
    Button NewOrder, ShowAllOrder;
    ProgressDialog progress;
    /**
     * Holds the dialog built by callDialogForNotSync.
     */
    AlertDialog dialogForNotSync;


    /**
     * Holds the local visit while the user looks at the server version (choice 2 in
     * callDialogForNotSync). When it is non-null, refreshFragment shows the apply buttons.
     * applyMobileOrder puts this copy back; applyOrderServer discards it.
     */
    rstVisit hiddenrstVisit = null;
    /**
     * A new instance is made each time the AdditionalTables listener runs. OkAdditionalTables
     * reads its list, so OK only works after that dialog has been built.
     */
    MyDialogAdditionalTables myDialogAdditionalTables;
    /**
     * Rebuilds the visit's table actions from the entries selected in the tables dialog and sends
     * the visit at once. Entries left unselected are dropped from the visit. A new action that
     * matches an old one by table ID takes that action's ID.
     */
    View.OnClickListener OkAdditionalTables = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (getActivity() != null) {

                // The old list is kept before it is replaced so its IDs can be matched against the
                // new actions below.
                List<rstTableAction> oldrstTableAction = rstVisit.getRstTableActions();
                rstVisit.setRstTableActions(new ArrayList<>());
                for (AdditionalTables additionalTables : myDialogAdditionalTables.getListAdditionalTables()) {
                    if (additionalTables.isSelected()) {
                        rstTableAction vrstTableAction = new rstTableAction();
                        // The dialog entry's name was built from the action code with
                        // String.valueOf, so it parses back to the code. For example, code 12
                        // gives name "12", which parses to 12.
                        vrstTableAction.setCode(NumberString.ToInt(additionalTables.getName()));
                        vrstTableAction.setRstTable_ID(additionalTables.getId());
                        vrstTableAction.setRstVisit_ID(rstVisit.getID());
                        // The loop does not break. If several old actions share a table ID, the ID
                        // of the last match is the one kept.
                        for (rstTableAction x : oldrstTableAction) {
                            if (x.getRstTable_ID().equals(vrstTableAction.getRstTable_ID()))
                                vrstTableAction.setID(x.getID());//to update only.
                        }
                        rstVisit.getRstTableActions().add(vrstTableAction);
                    }
                }
                // The server reply replaces rstVisit and redraws the screen, unless the visit has
                // pay-and-close pending.
                SendVisitToServer();
            }
        }
    };
    /**
     * Opens the additional-tables dialog preloaded with one selected entry per current table
     * action: the table ID is the entry ID and the code is the entry name. onOptionsItemSelected
     * calls it directly with a null view, which it never reads.
     */
    private View.OnClickListener AdditionalTables = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            myDialogAdditionalTables = new MyDialogAdditionalTables();
            String SelectedSection_ID = rstVisit.getRstSection_ID();
            myDialogAdditionalTables.setRstSection_ID(SelectedSection_ID);
            myDialogAdditionalTables._OkListener = OkAdditionalTables;
            List<AdditionalTables> listadditionalTables = new ArrayList<>();
            for (int x = 0; x < rstVisit.getRstTableActions().size(); x++) {
                AdditionalTables additionalTables = new AdditionalTables();
                additionalTables.setSelected(true);
                additionalTables.setId(rstVisit.getRstTableActions().get(x).getRstTable_ID());
                additionalTables.setName(String.valueOf(rstVisit.getRstTableActions().get(x).getCode()));

                listadditionalTables.add(additionalTables);
            }

            myDialogAdditionalTables.setListAdditionalTables(listadditionalTables);

            // The dialog is a framework (non-support) fragment, so it is shown through the
            // activity's framework FragmentManager.
            FragmentManager manger = getActivity().getFragmentManager();
            myDialogAdditionalTables.show(manger, "Mydialog");
        }
    };
    /**
     * As with myDialogAdditionalTables, a new instance is made per open and is read by
     * OkAdditionalTablesSection.
     */
    MyDialogAdditionalTablesSection myDialogAdditionalTablesSection;
    /**
     * Same rebuild as OkAdditionalTables, except that it first copies the section chosen in the
     * dialog onto the visit.
     */
    View.OnClickListener OkAdditionalTablesSection = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {
                // The section is set before the actions are rebuilt, so the visit that is sent
                // carries the new section together with its tables.
                rstVisit.setRstSection_ID(myDialogAdditionalTablesSection.getRstSection_ID());
                List<rstTableAction> oldrstTableAction = rstVisit.getRstTableActions();
                rstVisit.setRstTableActions(new ArrayList<>());
                for (AdditionalTables additionalTables : myDialogAdditionalTablesSection.getListAdditionalTables()) {
                    if (additionalTables.isSelected()) {
                        rstTableAction vrstTableAction = new rstTableAction();
                        vrstTableAction.setCode(NumberString.ToInt(additionalTables.getName()));
                        vrstTableAction.setRstTable_ID(additionalTables.getId());
                        vrstTableAction.setRstVisit_ID(rstVisit.getID());
                        // If several old actions share a table ID, the last match's ID is kept, as
                        // in OkAdditionalTables.
                        for (rstTableAction x : oldrstTableAction
                                ) {
                            if (x.getRstTable_ID().equals(vrstTableAction.getRstTable_ID()))
                                vrstTableAction.setID(x.getID());
                        }
                        rstVisit.getRstTableActions().add(vrstTableAction);
                    }
                }
                SendVisitToServer();
            }
        }
    };
    /**
     * Same preloading as AdditionalTables, but opens the section variant of the dialog, which lets
     * the user change the section as well as the tables.
     */
    private View.OnClickListener AdditionalTablesSection = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            myDialogAdditionalTablesSection = new MyDialogAdditionalTablesSection();
            String SelectedSection_ID = rstVisit.getRstSection_ID();
            myDialogAdditionalTablesSection.setRstSection_ID(SelectedSection_ID);
            myDialogAdditionalTablesSection._OkListener = OkAdditionalTablesSection;
            List<AdditionalTables> listadditionalTables = new ArrayList<>();
            for (int x = 0; x < rstVisit.getRstTableActions().size(); x++) {
                AdditionalTables additionalTables = new AdditionalTables();
                additionalTables.setSelected(true);
                additionalTables.setId(rstVisit.getRstTableActions().get(x).getRstTable_ID());
                additionalTables.setName(String.valueOf(rstVisit.getRstTableActions().get(x).getCode()));
                listadditionalTables.add(additionalTables);
            }
            myDialogAdditionalTablesSection.setListAdditionalTables(listadditionalTables);
            FragmentManager manger = getActivity().getFragmentManager();
            myDialogAdditionalTablesSection.show(manger, "Mydialog");
        }
    };
    RecyclerView rv;
    PosItemAdapter adapterDetailOrder;
    /**
     * The visit being shown. It must be set through setRstVisit or SetrstVisit before the screen
     * is used, because onResume is the only place that checks it for null.
     */
    private rstVisit rstVisit;

    public rstVisit getRstVisit() {
        return this.rstVisit;
    }

    /**
     * Only stores the reference and does not redraw; onResume or refreshFragment redraws later.
     */
    public void setRstVisit(rstVisit mrstVisit) {
        this.rstVisit = mrstVisit;
    }

    /**
     * Binds views and button handlers but fills in no data. onResume fills the screen through
     * refreshFragment once the visit is set. setHasOptionsMenu is required for the menu callbacks
     * below to run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        setHasOptionsMenu(true);


        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.Order));

        View v = inflater.inflate(R.layout.fragment_order, container, false);

        TableNumber = (TextView) v.findViewById(R.id.TableNumberValue);
        PersonNumber = (TextView) v.findViewById(R.id.PersonNumberValue);
        OrderState = (TextView) v.findViewById(R.id.OrderStateValue);
        TotalPrice = (TextView) v.findViewById(R.id.TotalPriceValue);
        RateValue = (TextView) v.findViewById(R.id.RateValue);


        linearLayoutInsertSend = (LinearLayout) v.findViewById(R.id.LinearInsertSend);
        linearLayoutApplyServerMobile = (LinearLayout) v.findViewById(R.id.LinearApplyServerPhone);


        send = (Button) v.findViewById(R.id.btnSendServer);
        insert = (Button) v.findViewById(R.id.GoToCategories);
        applyMobileOrder = (Button) v.findViewById(R.id.btnApplyFromMobile);
        applyOrderServer = (Button) v.findViewById(R.id.btnApllyFromServer);


        // Pushes the current visit. The button is enabled only while the visit has edits, as set
        // in refreshFragment and changedToEdit.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendVisitToServer();
            }
        });
        // Opens the item-picking fragment and passes the same visit object, so items added there
        // show up here when this fragment resumes.
        insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).openFragment("PosButton", "content1", null, rstVisit);

            }
        });

        // Ends the review by keeping the local copy. hiddenrstVisit is cleared before
        // refreshFragment runs, so the normal buttons come back. The copy is marked as latest so
        // the next onResume redraws it instead of asking again.
        applyMobileOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rstVisit = hiddenrstVisit;
                hiddenrstVisit = null;
                rstVisit.setLastUpdate(true);
                refreshFragment(rstVisit);
                SendVisitToServer();
            }
        });
        // Ends the review by keeping the server version already in rstVisit and discarding the
        // local copy.
        applyOrderServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenrstVisit = null;
                refreshFragment(rstVisit);
            }
        });


        rv = (RecyclerView) v.findViewById(R.id.rvorder);


        // No adapter is set here; refreshFragment sets one only when the visit has at least one
        // POS head.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(lm);


        return v;
    }

    /**
     * When the visit has reserve actions but no open action, appends one open action per reserve
     * action, copying its table, code and visit ID. For example, [Reserve T1, Reserve T2] gains
     * Open T1 and Open T2, while [Reserve T1, Open T2] is left as it is. The scan stops at the
     * first open action, so nothing after it matters.
     */
    private void OpenAfterReserve(rstVisit prstVisit) {
        boolean isreserve = false;
        boolean isopen = false;
        rstTableAction item;
        for (Iterator<rstTableAction> it = prstVisit.getRstTableActions().iterator(); it.hasNext(); ) {
            item = it.next();
            if (item.getRstTableActionType_ID().equals(GlobalVriable.getOpenTableActionType_ID())) {
                isopen = true;
                break;
            }
            if (item.getRstTableActionType_ID().equals(GlobalVriable.getReserveTableActionType_ID())) {
                isreserve = true;
            }
        }
        if (isreserve && !isopen) {
            // The size is read on every pass while the list grows. The appended actions are of the
            // open type, so they never match the reserve test and the loop ends after them.
            for (int i = 0; i < prstVisit.getRstTableActions().size(); i++) {
                item = prstVisit.getRstTableActions().get(i);
                if (item.getRstTableActionType_ID().equals(GlobalVriable.getReserveTableActionType_ID())) {
                    rstTableAction rstTableAction = new rstTableAction();
                    rstTableAction.setRstTable_ID(item.getRstTable_ID());
                    rstTableAction.setCode(item.getCode());
                    rstTableAction.setRstVisit_ID(item.getRstVisit_ID());
                    rstTableAction.setRstTableActionType_ID(GlobalVriable.getOpenTableActionType_ID());
                    // The added action has no ID, so it goes to the server as a new action.
                    prstVisit.getRstTableActions().add(rstTableAction);
                }

            }
        }
    }

    public void SetrstVisit(rstVisit prstVisit) {
        this.rstVisit = prstVisit;
    }

    /**
     * Redraws the whole screen for the given visit and stores it in rstVisit. It can also start a
     * send: once when the visit's haveToSend flag is set, and again when a pay demand flag is set.
     * Nothing runs if the fragment is not attached.
     */
    public void refreshFragment(rstVisit prstVisit) {

        if (getActivity() != null) {

            // While a held local copy exists, the options menu is hidden and only the apply
            // buttons are shown; once the review ends the menu comes back.
            if (hiddenrstVisit != null) {
                setMenuVisibility(false);
                linearLayoutApplyServerMobile.setVisibility(View.VISIBLE);
                linearLayoutInsertSend.setVisibility(View.GONE);

            } else {
                setMenuVisibility(true);
                linearLayoutApplyServerMobile.setVisibility(View.GONE);
                linearLayoutInsertSend.setVisibility(View.VISIBLE);
            }
            // Runs before the table-number block so a visit that only has reserve actions still
            // shows its tables.
            OpenAfterReserve(prstVisit);
            this.rstVisit = prstVisit;
            // The flag is cleared before sending, so redrawing the same object again does not
            // resend it.
            if (rstVisit.isHaveToSend()) {
                rstVisit.setHaveToSend(false);
                SendVisitToServer();
            }


            // A read-only visit cannot get new items; onPrepareOptionsMenu also swaps in the
            // read-only menu for it.
            if (rstVisit.IsrstVisitReadOnly())
                insert.setEnabled(false);
            else
                insert.setEnabled(true);

            // Send ends up enabled exactly when isEdit is true.
            if (rstVisit.isEdit())
                send.setEnabled(rstVisit.isEdit());
            else
                send.setEnabled(rstVisit.isEdit());


            // The items list and the subtitle come from the first POS head only. The subtitle
            // shows that head's code, or "0" when there is no head or its code is null.
            if (rstVisit.getPosHeads().size() > 0) {
                rv.setAdapter(new PosItemAdapter(getActivity(), rstVisit, this));

                if (rstVisit.getPosHeads().get(0).getCode() != null)
                    ((MainActivity) getActivity()).getSupportActionBar().setSubtitle(String.valueOf(rstVisit.getPosHeads().get(0).getCode()));
                else
                    ((MainActivity) getActivity()).getSupportActionBar().setSubtitle("0");

            } else
                ((MainActivity) getActivity()).getSupportActionBar().setSubtitle("0");

            // Updates the total and discount labels from the first POS head.
            changePrice();

            PersonNumber.setText(String.valueOf(prstVisit.getPersonNo()));


            //<editor-fold desc="fill Table Number">
            String lTableNo = "";

            // Open actions that still have code 0 get their code from the local ObjectBox rstTable
            // entry with the same ID, read with findInt on its Code property.
            BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
            Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

            for (rstTableAction x : rstVisit.getRstTableActions()) {
                if (x.getRstTableActionType_ID().equals(GlobalVriable.getOpenTableActionType_ID())) {
                    if (x.getCode().equals(0))
                        x.setCode(rstTableBox.query().equal(rstTable_.ID, x.getRstTable_ID()).build().property(rstTable_.Code).findInt());
                }
            }

            // Sorted with rstTableAction's natural ordering so the joined numbers come out in a
            // fixed order.
            Collections.sort(rstVisit.getRstTableActions());
            // Joins the open tables' codes. For example, codes 3 and 7 give "+3+7", and the
            // substring below cuts this to "3+7".
            for (rstTableAction x : rstVisit.getRstTableActions()) {
                if (x.getRstTableActionType_ID().equals(GlobalVriable.getOpenTableActionType_ID())) {
                    lTableNo += ("+" + x.getCode());
                }
            }

            // If there is no open action, the string stays empty and TableNumber keeps whatever
            // text it had before.
            if (lTableNo.length() > 0)
                TableNumber.setText(lTableNo.substring(1, lTableNo.length()));

            //</editor-fold>

            if (getActivity() != null && prstVisit.isDemandPayAndClose()) //demand pay and close
            {
                // Both pay flags lead to a send. For pay-and-close, SendVisitToServer also flags
                // the first head to close the visit and goes back when the send succeeds. The Pay
                // menu items set these flags before opening the Pay fragment.
                SendVisitToServer();
            } else if (getActivity() != null && prstVisit.isDemandPayAndSend()) //demand pay and send
            {
                SendVisitToServer();
            }

        }
    }

    /**
     * Fetches the visit by its ID from the server, replaces rstVisit with the reply and redraws.
     * Any local changes in the old object are lost. Offline mode only shows a toast.
     */
    public void refreshVisit() {

        if (!localization.getWork_Mode().equals("offline")) {
            progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.Refresh_Order), getResources().getString(R.string.Refresh_Order), true);

            // The visit ID must be a UUID string; UUID.fromString throws IllegalArgumentException
            // otherwise.
            UUID ID = UUID.fromString(rstVisit.getID());
            rstVisitController.GetFromServerAndResponse(getActivity(), ID, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MyResponse.onSuccessResponse(getActivity(), response);

                    Gson gson = MyGson.Get();
                    // The parsed reply is a new object, so later redraws and saves use the
                    // server's data.
                    rstVisit = gson.fromJson(response.toString(), com.elrorix.Mizan_Android_Rest.Model.rstVisit.class);
                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                    refreshFragment(rstVisit);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyResponse.onErrorResponse(getActivity(), error);
                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                    ExceptionHandler.HandlerGeneral(getActivity(), error);
                }
            });
        } else {
            Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called by the items adapter after item changes and by refreshFragment. It shows the first
     * head's total after item discount, head discount and VAT. A non-zero rate shows as, for
     * example, "(-10%)"; zero clears the label. With no heads, both labels keep their text.
     */
    @Override
    public void changePrice() {
        if (rstVisit.getPosHeads().size() > 0) {
            TotalPrice.setText(NumberString.ToString(rstVisit.getPosHeads().get(0).getTotalWithDiscItemAndDiscHeadAndVat()));

            if (rstVisit.getPosHeads().get(0).getDiscRate() != 0)
                RateValue.setText("(-" + NumberString.ToString(rstVisit.getPosHeads().get(0).getDiscRate()) + "%)");
            else
                RateValue.setText("");
        }
    }

    /**
     * The adapter calls this after item edits, and the dialogs here call it after their changes.
     * It is the only place in this class that sets edit to true and enables Send.
     */
    @Override
    public void changedToEdit() {
        rstVisit.setEdit(true);
        send.setEnabled(rstVisit.isEdit());
    }

    /**
     * Saves the local copy when the fragment is destroyed, unless the visit is flagged deleted.
     * rstVisit must be non-null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!rstVisit.isDeleted())
            rstVisitController.save(getActivity(), rstVisit);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * isLastUpdate true means the local copy can be redrawn as it is. Otherwise the visit is
     * either refetched without asking, when isNoVisit is true, or the user is asked how to settle
     * the change made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (rstVisit != null) {
            if (!rstVisit.isLastUpdate()) {
                if (rstVisit.isNoVisit())
                    refreshVisit();
                else
                    callDialogForNotSync();
            } else
                refreshFragment(rstVisit);
        }
    }

    /**
     * Inflates the full menu; onPrepareOptionsMenu replaces it with the read-only menu when
     * needed.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_show_order, menu);

    }

    /**
     * This runs before the menu is shown, so the choice between the read-only and full menu
     * follows the visit's current state.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuInflater inflater = getActivity().getMenuInflater();
        menu.clear();
        if (rstVisit.IsrstVisitReadOnly())
            inflater.inflate(R.menu.menu_choice_for_show_order_read, menu);
        else
            inflater.inflate(R.menu.menu_choice_for_show_order, menu);
    }

    /**
     * Returns true for every item, including IDs not listed, so the selection is always treated as
     * handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_Additional_Tables: {
                // The listeners are called directly with a null view, which they never read.
                AdditionalTables.onClick(null);
            }
            break;
            case R.id.action_Additional_Tables_Section: {
                AdditionalTablesSection.onClick(null);
            }
            break;
            // Closing is allowed unless the visit itself says closing is prevented.
            case R.id.action_CloseVisit: {
                if (!rstVisit.IsPreventCloserstVisit()) {
                    CloseOrder();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.action_DeleteOrder: {
                // Deleting is allowed unless the visit itself says deleting is prevented.
                if (!rstVisit.IsPreventDelete())
                    DeleteOrder();
                else
                    Toast.makeText(getActivity(), getString(R.string.Message_YouDontHavePermession), Toast.LENGTH_LONG).show();
                break;
            }
            case R.id.action_DemandPayment: {
                // Stamps the request time and marks the visit edited, so send carries the demand
                // to the server.
                rstVisit.setEndRequestDateTime(new Date());
                changedToEdit();
                break;
            }
            // Merging needs online mode and no unsent edits. The merge chooser gets this visit's
            // ID and the visit object.
            case R.id.action_Merge_Order: {
                if (!localization.getWork_Mode().equals("offline")) {
                    if (!rstVisit.isEdit()) {
                        ((MainActivity) getActivity()).openFragment("ChoiceVisitForMerge", "content1", rstVisit.getID(), rstVisit);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.TheMasterVisitNotSendBeforeMerge), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                }
                break;
            }
            // Pay needs the privilege, online mode and at least one POS head. The DemandPayAndSend
            // flag makes refreshFragment send the visit when this fragment is redrawn.
            case R.id.action_Pay: {
                if (!GlobalVriable.getPrivilageRest().getOptPreventPayPOSReceipt()) {
                    if (!localization.getWork_Mode().equals("offline")) {
                        if (rstVisit.getPosHeads().size() > 0) {
                            rstVisit.setDemandPayAndSend(true);
                            ((MainActivity) getActivity()).openFragment("Pay", "content1", null, rstVisit);
                        } else
                            Toast.makeText(getActivity(), "you didn't demand any thing", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                    }
                } else
                    Toast.makeText(getActivity(), getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                break;
            }
            // Same checks as Pay plus the close privilege. DemandPayAndClose also makes the send
            // close the visit and leave this screen.
            case R.id.action_PayAndSendAndCloseVisit: {
                if (!GlobalVriable.getPrivilageRest().getOptPreventPayPOSReceipt() && !GlobalVriable.getPrivilageRest().getOptPreventCloserstVisitWithSentPOSReceipt()) {
                    if (!localization.getWork_Mode().equals("offline")) {
                        if (rstVisit.getPosHeads().size() > 0) {
                            rstVisit.setDemandPayAndClose(true);
                            ((MainActivity) getActivity()).openFragment("Pay", "content1", null, rstVisit);
                        } else
                            Toast.makeText(getActivity(), "you didn't demand any thing", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                    }
                } else
                    Toast.makeText(getActivity(), getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                break;
            }
            case R.id.action_PrintOrder: {
                PrintOrder();
                break;
            }
            // Sets the reopen flag and redraws, but does not mark the visit edited, so Send's
            // state does not change here.
            case R.id.action_ROpen: {
                if (!GlobalVriable.getPrivilageRest().getOptPreventEditrstVisitOrPosReceiptAfterPay()) {
                    rstVisit.setRopen(true);
                    refreshFragment(rstVisit);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.action_changePersonNumber: {
                changePersonNumber();
                break;
            }
            case R.id.action_change_agent_mr: {
                changedAgentAndMr();
                break;
            }
            case R.id.action_change_discrate: {
                changediscount();
                break;
            }
            case R.id.action_refreshOrder: {
                refreshVisit();
                break;
            }
        }


        return true;
    }

    /**
     * Sends a Close event carrying the visit ID, the visit timestamp and the first head's ID if
     * there is one. On success it goes back to the previous screen. The one-element array lets the
     * anonymous listener overwrite the event with the parsed reply.
     */
    public void CloseOrder() {

        final VisitEvent[] vVisitEvent = {new VisitEvent()};
        vVisitEvent[0].setEventType(VisitEventType.Close);
        vVisitEvent[0].setVisit_ID(rstVisit.getID());
        vVisitEvent[0].setVisitTimeStamp(rstVisit.getTimeStamp());
        if (rstVisit.getPosHeads().size() > 0) {
            vVisitEvent[0].setPosHead_ID(rstVisit.getPosHeads().get(0).getID());
        }
        progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.ClosingOrder), getResources().getString(R.string.ClosingOrder), true);
        VisitEventController.SendToServerAndResponse(getActivity(), vVisitEvent[0], new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(getActivity(), response);

                Gson gson = MyGson.Get();
                vVisitEvent[0] = gson.fromJson(response.toString(), VisitEvent.class);
                if (progress != null && progress.isShowing())
                    progress.dismiss();
                ((MainActivity) getActivity()).goback();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyResponse.onErrorResponse(getActivity(), error);
                if (progress != null && progress.isShowing())
                    progress.dismiss();
                ExceptionHandler.HandlerGeneral(getActivity(), error);
            }
        });
    }

    /**
     * Asks for confirmation before deleting. A visit with a non-null, non-zero code is deleted on
     * the server with a Delete event first, then locally, and the screen goes back. A visit whose
     * code is null or 0 is only deleted locally.
     */
    public void DeleteOrder() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.Agree_Delete_Order));

        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (!(rstVisit.getCode() == null || rstVisit.getCode().equals(0))) {
                    final VisitEvent[] vVisitEvent = {new VisitEvent()};
                    vVisitEvent[0].setEventType(VisitEventType.Delete);
                    vVisitEvent[0].setVisit_ID(rstVisit.getID());
                    vVisitEvent[0].setVisitTimeStamp(rstVisit.getTimeStamp());
                    if (rstVisit.getPosHeads().size() > 0) {
                        vVisitEvent[0].setPosHead_ID(rstVisit.getPosHeads().get(0).getID());
                        // Unlike the close and print events, the delete event also carries the
                        // head's timestamp.
                        vVisitEvent[0].setPosHeadTimeStamp(rstVisit.getPosHeads().get(0).getTimeStamp());
                    }
                    progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.DeletingOrder), getResources().getString(R.string.DeletingOrder), true);

                    VisitEventController.SendToServerAndResponse(getActivity(), vVisitEvent[0], new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MyResponse.onSuccessResponse(getActivity(), response);

                            Gson gson = MyGson.Get();
                            vVisitEvent[0] = gson.fromJson(response.toString(), VisitEvent.class);
                            if (progress != null && progress.isShowing())
                                progress.dismiss();
                            // The local delete happens only after the server accepts the event; on
                            // error the visit stays.
                            rstVisitController.Delete(getActivity(), rstVisit);
                            ((MainActivity) getActivity()).goback();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MyResponse.onErrorResponse(getActivity(), error);
                            if (progress != null && progress.isShowing())
                                progress.dismiss();
                            ExceptionHandler.HandlerGeneral(getActivity(), error);
                        }
                    });

                } else {
                    rstVisitController.Delete(getActivity(), rstVisit);
                    ((MainActivity) getActivity()).goback();
                }
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog dialog = alert.create();

        dialog.show();

    }

    /**
     * Pushes the whole visit and redraws from the reply. Offline mode only shows a toast. If the
     * visit has no agent account, the agent dialog opens instead; its OK stores the agent and Mr
     * but does not send, so the user has to send again.
     */
    public void SendVisitToServer()

    {
        if (!localization.getWork_Mode().equals("offline")) {
            if (rstVisit.getAgentAcc_ID() == null) {
                final AlertDialogAgentMr alertDialogAgentMr = new AlertDialogAgentMr();
                alertDialogAgentMr.setAgent_ID(rstVisit.getAgentAcc_ID());
                alertDialogAgentMr.setMr(rstVisit.getMr());
                alertDialogAgentMr.setMessage(getActivity().getString(R.string.Dialog_Message_No_Agent));
                alertDialogAgentMr.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        rstVisit.setAgentAcc_ID(alertDialogAgentMr.getAgent_ID());
                        rstVisit.setMr(alertDialogAgentMr.getMr());
                    }
                });
                FragmentManager manger = getActivity().getFragmentManager();
                alertDialogAgentMr.show(manger, "Mydialog");
            } else {
                // For pay-and-close, the first head is flagged to close its visit before the send.
                if (rstVisit.isDemandPayAndClose())  //demand pay and close
                {
                    if (rstVisit.getPosHeads().size() > 0)
                        rstVisit.getPosHeads().get(0).setTryToCloseRelatedrstVisit(true);
                }
                progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.SendingOrder), getResources().getString(R.string.SendingOrder), true);
                rstVisitController.SendToServerAndResponse(getContext(), rstVisit, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog is dismissed before anything else so it does not
                        // stay up if handling the reply fails.
                        if (progress != null) progress.dismiss();
                        MyResponse.onSuccessResponse(getActivity(), response);

                        final Gson gson = MyGson.Get();
                        // The user may have left the screen before the reply came.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), getString(R.string.TheVisitSend), Toast.LENGTH_LONG).show();

                        // The flag is read from the visit that was sent, before it is replaced.
                        // Pay-and-close leaves the screen. Any other send redraws, and the redraw
                        // checks the reply's own flags and may send again.
                        if (rstVisit.isDemandPayAndClose())//demand pay and close
                        {
                            rstVisit = gson.fromJson(response.toString(), com.elrorix.Mizan_Android_Rest.Model.rstVisit.class);
                            if (getActivity() != null) ((MainActivity) getActivity()).goback();
                        } else {
                            rstVisit = gson.fromJson(response.toString(), com.elrorix.Mizan_Android_Rest.Model.rstVisit.class);
                            refreshFragment(rstVisit);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyResponse.onErrorResponse(getActivity(), error);
                        // progress was set just before the request, so it is dismissed without a
                        // null check.
                        progress.dismiss();
                        ExceptionHandler.HandlerGeneral(getActivity(), error);
                    }
                });
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a Print event for the visit and its first head. The reply only dismisses the progress
     * dialog; the screen and the visit are unchanged.
     */
    public void PrintOrder()

    {
        final VisitEvent[] vVisitEvent = {new VisitEvent()};
        vVisitEvent[0].setEventType(VisitEventType.Print);
        vVisitEvent[0].setVisit_ID(rstVisit.getID());
        vVisitEvent[0].setVisitTimeStamp(rstVisit.getTimeStamp());
        if (rstVisit.getPosHeads().size() > 0) {
            vVisitEvent[0].setPosHead_ID(rstVisit.getPosHeads().get(0).getID());
        }
        progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.PrintOrder), getResources().getString(R.string.PrintOrder), true);

        VisitEventController.SendToServerAndResponse(getActivity(), vVisitEvent[0], new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(getActivity(), response);

                Gson gson = MyGson.Get();
                vVisitEvent[0] = gson.fromJson(response.toString(), VisitEvent.class);
                if (progress != null && progress.isShowing())
                    progress.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyResponse.onErrorResponse(getActivity(), error);
                if (progress != null && progress.isShowing())
                    progress.dismiss();
                ExceptionHandler.HandlerGeneral(getActivity(), error);
            }
        });
    }

    /**
     * Asks for the person count with a numeric field prefilled and fully selected. OK parses it
     * with NumberString.ToInt, marks the visit edited and redraws. Any exception from parsing or
     * redrawing is caught and ignored, so the dialog just closes.
     */
    public void changePersonNumber() {
        final EditText textEdit = new EditText(getActivity());
        textEdit.setSelectAllOnFocus(true);
        textEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        textEdit.setText(String.valueOf(rstVisit.getPersonNo()));
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.Enter_Person_Number));
        alert.setView(textEdit);

        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String text = textEdit.getText().toString();
                try {
                    rstVisit.setPersonNo(NumberString.ToInt(text));

                    changedToEdit();
                    refreshFragment(rstVisit);

                } catch (Exception e) {
                }
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog dialog = alert.create();
        // Opens the soft keyboard as soon as the dialog is shown, so the number can be typed at
        // once.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        dialog.show();
    }

    /**
     * Does nothing unless there is a first head whose item-discounted total is above 0. The rate
     * view is preloaded with that total, the head's rate and its discount value. OK copies the
     * rate and value back to the head, marks the visit edited and redraws, which updates the
     * labels.
     */
    public void changediscount() {
        if (rstVisit.getPosHeads().size() != 0 && rstVisit.getPosHeads().get(0).getTotalWithDiscItemOnly() > 0) {

            final ViewRateValue viewRateValue = new ViewRateValue(getActivity());
            viewRateValue.setValueBeforeRate(rstVisit.getPosHeads().get(0).getTotalWithDiscItemOnly());
            viewRateValue.setRate(rstVisit.getPosHeads().get(0).getDiscRate());
            viewRateValue.setValueAfterRate(rstVisit.getPosHeads().get(0).getDiscValue());

            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle(getString(R.string.Enter_disc_Rate));

            alert.setView(viewRateValue);

            alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        rstVisit.getPosHeads().get(0).setDiscRate(viewRateValue.getRate());
                        rstVisit.getPosHeads().get(0).setDiscValue(viewRateValue.getValueAfterRate());
                        changedToEdit();
                        refreshFragment(rstVisit);

                    } catch (Exception e) {
                    }
                }
            });

            alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });

            AlertDialog dialog = alert.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard targets the rate field inside the custom view.
                    imm.showSoftInput(viewRateValue.getEditTextRate(), InputMethodManager.SHOW_IMPLICIT);
                }
            });

            dialog.show();
        }
    }

    /**
     * Lets the user change the agent account and Mr. OK copies both onto the visit and marks it
     * edited; nothing is sent until Send is pressed.
     */
    public void changedAgentAndMr() {
        final AlertDialogAgentMr alertDialogAgentMr = new AlertDialogAgentMr();
        alertDialogAgentMr.setAgent_ID(rstVisit.getAgentAcc_ID());
        alertDialogAgentMr.setMr(rstVisit.getMr());
        alertDialogAgentMr.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                rstVisit.setAgentAcc_ID(alertDialogAgentMr.getAgent_ID());
                rstVisit.setMr(alertDialogAgentMr.getMr());
                changedToEdit();
            }
        });
        // Assumes the fragment's context is an Activity, in order to reach its framework
        // FragmentManager.
        FragmentManager manger = ((Activity) getContext()).getFragmentManager();
        alertDialogAgentMr.show(manger, "Mydialog");
    }

    /**
     * Asks how to settle a visit changed elsewhere, in the way set by the
     * OptReceiptConcurrentUpdate privilege. Cancel redraws the local copy without marking it as
     * latest, so the next onResume asks again.
     */
    private void callDialogForNotSync() {
        DialogInterface.OnClickListener vCancelClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                refreshFragment(rstVisit);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(R.string.OtherPeopleChangeThisOrder);
        switch (GlobalVriable.getPrivilageRest().getOptReceiptConcurrentUpdate()) {
            case LetUserChoise: {
                // Item 1, the server version, is preselected; the real choice is read when OK is
                // pressed.
                b.setSingleChoiceItems(new String[]{getString(R.string.applyOrderFromMobile), getString(R.string.applyOrderFromServer), getString(R.string.JustSeenOrderFromServer)}, 1, null);
                b.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AlertDialog alert = (AlertDialog) dialogInterface;
                        int selected = alert.getListView().getCheckedItemPosition();
                        switch (selected) {
                            // Keeps the local copy: it is marked as latest, redrawn and pushed to
                            // the server.
                            case 0://applyOrderFromMobile
                                rstVisit.setLastUpdate(true);
                                refreshFragment(rstVisit);
                                SendVisitToServer();
                                break;
                            // Replaces the local copy with the server version.
                            case 1://applyOrderFromServer
                                refreshVisit();
                                break;
                            // Keeps the local copy in hiddenrstVisit and fetches the server
                            // version. The redraw after the fetch sees hiddenrstVisit set and
                            // shows the apply buttons for the final choice.
                            case 2://reviewOrderFromServer
                                hiddenrstVisit = rstVisit;
                                refreshVisit();
                                break;
                        }
                    }
                });
                b.setNegativeButton(R.string.cancel, vCancelClick);

                break;
            }
            // Only the server version can be taken; OK refetches it.
            case ForceServerRecipt: {
                b.setMessage(getString(R.string.applyOrderFromServer));
                b.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        refreshVisit();
                    }
                });
                b.setNegativeButton(R.string.cancel, vCancelClick);

                break;
            }
            // Only the local copy can be kept; OK marks it as latest, redraws and sends it.
            case ForceLocalRecipt: {
                b.setMessage(getString(R.string.applyOrderFromMobile));
                b.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        rstVisit.setLastUpdate(true);
                        refreshFragment(rstVisit);
                        SendVisitToServer();

                    }
                });
                b.setNegativeButton(R.string.cancel, vCancelClick);
                break;
            }
        }
        // The built dialog is stored in dialogForNotSync before it is shown.
        dialogForNotSync = b.create();
        dialogForNotSync.show();
    }
}

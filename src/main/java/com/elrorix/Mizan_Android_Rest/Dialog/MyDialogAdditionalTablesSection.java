/*
 * Lets the user choose a set of available tables within one section, either by typing table
 * numbers into a text field or by ticking rows in a list. Sections are read from the ObjectBox
 * store into a spinner. Picking one sets rstSection_ID, drops the cached alltables and calls
 * refrech, which reloads the tables and builds a new list adapter. The adapter reports ticks back
 * through changeForDialog, which rewrites the text, and a text watcher then re-parses that text to
 * re-tick rows and to enable or disable OK. On OK the typed numbers are mapped to table IDs and
 * stored in listAdditionalTables, and then _OkListener is invoked.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.elrorix.Mizan_Android_Rest.Adapter.AdditionalTablesAdapter;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Implements the adapter's callback so that ticking a row in the list can rewrite the text field.
 */
public class MyDialogAdditionalTablesSection extends DialogFragment implements AdditionalTablesAdapter.ChangeDialogTables{
    List<rstSection> listSection;
    List<String> listForSection = new ArrayList<>();
    /**
     * Holds the picks handed in by the caller and, after OK, the resulting picks. The OK handler
     * clears and refills this same list object instead of replacing it, so a caller still holding
     * the list passed to setListAdditionalTables sees the result.
     */
    private List<AdditionalTables> listAdditionalTables = new ArrayList<>();
    /**
     * Called with the text field as its View once OK has rebuilt listAdditionalTables, so it must
     * be set before OK is pressed.
     */
    public View.OnClickListener _OkListener;
    RecyclerView recyclerViewChangeTables;
    EditText editTextTables;
    Spinner spinnerSection;
    /**
     * Holds the last text the watcher read from the field; OK parses this value instead of reading
     * the field itself.
     */
    private String newTables;
    /**
     * Holds the rows shown in the list and is rebuilt by each refrech; the watcher and
     * changeForDialog update the rows' selected flags in place.
     */
    private List<AdditionalTables> listTablesForSelected;
    /**
     * Cached query result for the current section; setting it to null forces refrech to query
     * again.
     */
    private List<rstTable> alltables;
    /**
     * rstSection_ID follows the spinner, while rstSection_IDOrginal keeps the section given by the
     * caller, so refrech can show the caller's picks only while that section is chosen.
     */
    private String rstSection_ID;
    private String rstSection_IDOrginal;

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    /**
     * Sets both the current and the starting section, so it has to be called before the dialog is
     * created; refrech compares the two.
     */
    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
        this.rstSection_IDOrginal = rstSection_ID;
    }

    /**
     * Sorts the list in place by the natural order of AdditionalTables before returning it.
     */
    public List<AdditionalTables> getListAdditionalTables() {
        Collections.sort(listAdditionalTables);
        return listAdditionalTables;
    }

    /**
     * Sorts the caller's list in place and keeps that same list, not a copy.
     */
    public void setListAdditionalTables(List<AdditionalTables> listAdditionalTables) {
        Collections.sort(listAdditionalTables);
        this.listAdditionalTables = listAdditionalTables;
    }

    public String getNewTables() {
        return newTables;
    }

    public void setNewTables(String newTables) {
        this.newTables = newTables;
    }


    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_chang_tables_section, null);
        editTextTables = (EditText) view.findViewById(R.id.EditTables);
        recyclerViewChangeTables = (RecyclerView) view.findViewById(R.id.rvForChangeTables);
        spinnerSection = (Spinner) view.findViewById(R.id.spinnersection);
        alert.setTitle(R.string.Additional_Tables_Section);
        alert.setView(view);

        // Rebuilds the picks from the typed text. Each number is first looked up by code among the
        // section's tables, and that table's ID is taken. A number not found there is taken from
        // the earlier picks with indexOf, keeping that pick's ID. An empty text yields an empty
        // pick list.
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                List<AdditionalTables> templistAdditionalTables = new ArrayList<>();
                if (newTables == null || newTables.equals("")){

                }else {
                    String[] splits;
                    splits = processEdit(newTables);

                    for (int i = 0 ; i<splits.length ; i++){
                        int find = -1;
                        for(int j = 0 ; j < alltables.size() ; j++){
                            // Table codes are compared with the token after it has been converted
                            // by NumberString.ToInt.
                            if (alltables.get(j).getCode().equals(NumberString.ToInt(splits[i]))){
                                find = j;break;
                            }
                        }
                        if (find < 0){
                            //new
                            AdditionalTables additionalTables = new AdditionalTables();
                            int index = listAdditionalTables.indexOf(new AdditionalTables(splits[i] , true));
                            additionalTables.setName(splits[i]);
                            additionalTables.setId(listAdditionalTables.get(index).getId());
                            additionalTables.setSelected(true);
                            templistAdditionalTables.add(additionalTables);
                        }else {
                            AdditionalTables additionalTables = new AdditionalTables();
                            additionalTables.setName(splits[i]);
                            additionalTables.setId(alltables.get(find).getID());
                            additionalTables.setSelected(true);
                            templistAdditionalTables.add(additionalTables);
                        }
                    }

                }
                // The HashSet drops entries that compare equal under AdditionalTables' equals and
                // hashCode, and it leaves them in no set order until the getter sorts them.
                HashSet<AdditionalTables> hashSet = new HashSet<>();
                hashSet.addAll(templistAdditionalTables);
                listAdditionalTables.clear();
                listAdditionalTables.addAll(hashSet);
                _OkListener.onClick(editTextTables);
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        final AlertDialog dialog = alert.create();
        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstSection> rstSectionBox = boxStore.boxFor(rstSection.class);
        listSection = rstSectionBox.getAll();

        // Index of the section whose ID matches rstSection_ID. It stays 0 when none matches, for
        // example when the ID is null, so the first section is then preselected.
        int Selected = 0;
        for (int i = 0 ; i < listSection.size() ; i++){
            listForSection.add(localization.SwitchStrings(listSection.get(i).getNameA() , listSection.get(i).getNameE()));
            if (listSection.get(i).getID().equals(rstSection_ID)){
                Selected = i;
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<> (getActivity(),
                android.R.layout.simple_spinner_item,listForSection );
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerSection.setAdapter(dataAdapter);
        // Choosing a section discards the cached tables and rebuilds the list for that section.
        // refrech also clears the text, unless the starting section with its picks is chosen
        // again. Any exception raised in this step is caught and ignored.
        spinnerSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    rstSection_ID = listSection.get(position).getID();
                    alltables = null;
                    refrech();
                }
                catch (Exception e){

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Preselects the starting section and then builds the list at once instead of waiting for
        // the selection callback.
        spinnerSection.setSelection(Selected);
        refrech();
        // The watcher is added after the first refrech, so the text set there does not run it;
        // later setText calls from refrech and changeForDialog do run it.
        editTextTables.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every row is unticked first, so the ticks end up matching the numbers that parse
                // and are found, up to the first bad one.
                for(int i = 0 ; i < listTablesForSelected.size() ; i++){
                    listTablesForSelected.get(i).setSelected(false);
                }
                newTables = editTextTables.getText().toString();
                // Each token is converted and matched against the row names. If a token cannot be
                // converted or matches no row, the loop stops there, the text turns red and OK is
                // disabled, while the tokens before it stay ticked.
                if(!newTables.equals("")) {
                    editTextTables.setTextColor(getResources().getColor(R.color.black));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

                    String[] splits;
                    splits = processEdit(newTables);

                    for (int i = 0; i < splits.length; i++) {
                        int find = -1;
                        int numtable;
                        try {
                            numtable = NumberString.ToInt(splits[i]);
                        } catch (Exception e) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                            editTextTables.setTextColor(getResources().getColor(R.color.Red));
                            recyclerViewChangeTables.getAdapter().notifyDataSetChanged();
                            break;
                        }
                        for (int j = 0; j < listTablesForSelected.size(); j++) {
                            // Row names go through NumberString.ToInt too, so rows and tokens are
                            // compared as numbers.
                            if (NumberString.ToInt(listTablesForSelected.get(j).getName()).equals(numtable)) {
                                find = j;
                                break;
                            }
                        }
                        if (find < 0) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                            editTextTables.setTextColor(getResources().getColor(R.color.Red));
                            break;
                        } else {
                            listTablesForSelected.get(find).setSelected(true);
                        }
                    }
                    // Redraws the list so the new ticks show.
                    recyclerViewChangeTables.getAdapter().notifyDataSetChanged();
                } else {
                    // Empty text disables OK and leaves every row unticked.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    editTextTables.setTextColor(getResources().getColor(R.color.Red));
                    return;
                }
            }
        });
        return dialog;
    }

    /**
     * Queries only when alltables is null. It fetches the tables whose Status equals the ordinal
     * of TableStatus.Avaliable, ordered by code and limited to rstSection_ID when that is set. It
     * then rebuilds listTablesForSelected and gives the RecyclerView a new adapter and layout
     * manager.
     */
    public void refrech(){
        if(alltables == null){
        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);
            if(rstSection_ID != null){
                alltables =  rstTableBox.query().equal(rstTable_.rstSection_ID, rstSection_ID).and().equal(rstTable_.Status, TableStatus.Avaliable.ordinal()).order(rstTable_.Code).build().find();
            }else{
                alltables = rstTableBox.query().equal(rstTable_.Status, TableStatus.Avaliable.ordinal()).order(rstTable_.Code).build().find();
            }
        }
        listTablesForSelected = new ArrayList<>();
        // The current picks are listed first, in their starting section only. The available
        // tables follow, also when there are no picks.
        if (listAdditionalTables.size() > 0 && rstSection_IDOrginal.equals(rstSection_ID)) {
            // Copies each earlier pick with its selected flag kept, and joins the names as "a, b,
            // c" for the field.
            String Edittables = new String();
            for (int i = 0; i < listAdditionalTables.size(); i++) {
                AdditionalTables additionalTables = new AdditionalTables(listAdditionalTables.get(i).getName(), listAdditionalTables.get(i).isSelected(), listAdditionalTables.get(i).getId());
                listTablesForSelected.add(additionalTables);
                Edittables = Edittables + listAdditionalTables.get(i).getName() + ", ";
            }
            // Flags the last copied pick with setForDiv; it is the boundary between the picks and
            // the tables appended below.
            listTablesForSelected.get(listTablesForSelected.size() - 1).setForDiv(true);
            // Drops the trailing ", ". The list here holds at least one entry, so the string
            // always ends with that suffix.
            Edittables = Edittables.substring(0 , Edittables.length()-2);
            editTextTables.setText(Edittables);
        }else{
            editTextTables.setText("");
        }
        // Each available table becomes an unticked row, unless a row equal to a ticked copy of it
        // is already listed; this keeps an earlier pick from appearing twice.
        for (int i = 0; i < alltables.size(); i++) {
            AdditionalTables item = new AdditionalTables(String.valueOf(alltables.get(i).getCode()), true, alltables.get(i).getID());
            if (listTablesForSelected.contains(item)) {

            } else {
                AdditionalTables additionalTables = new AdditionalTables(String.valueOf(alltables.get(i).getCode()), false, alltables.get(i).getID());
                listTablesForSelected.add(additionalTables);
            }
        }
        AdditionalTablesAdapter adapter = new AdditionalTablesAdapter(listTablesForSelected , getActivity() , this);
        recyclerViewChangeTables.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerViewChangeTables.setLayoutManager(lm);

    }
    @Override
    public void changeForDialog(boolean initial) {
        String Edittables = new String();
        for(int i = 0 ; i < listTablesForSelected.size() ; i++) {
            if (listTablesForSelected.get(i).isSelected()){
                Edittables = Edittables + listTablesForSelected.get(i).getName() + ", ";
                    }

        }
        // Trims the trailing ", " only when something was ticked; with nothing ticked the field is
        // cleared.
        if(Edittables.length()>0){
            Edittables = Edittables.substring(0 , Edittables.length()-2);
        }
        editTextTables.setText(Edittables);
        recyclerViewChangeTables.getAdapter().notifyDataSetChanged();

    }
    /**
     * Turns each of _ - . , | / \ into a space and splits on runs of whitespace. So "3,5-7" gives
     * "3", "5", "7", and "3, 5" gives "3", "5". A leading separator or space leaves an empty first
     * element.
     */
    private String[] processEdit(String edit) {
        char[] determinate = {'_' , '-' , '.' , ',' , '|' , '/' , '\\'};
        for (int j = 0 ; j < determinate.length ; j++) {
            edit = edit.replace(determinate[j] , ' ');
        }
        return edit.split("\\s+");
    }
    /**
     * Runs after super.onStart has shown the dialog, so the positive button that the watcher
     * toggles exists. Writing the ticked picks into the field makes the watcher validate them.
     */
    @Override
    public void onStart() {
        super.onStart();
        changeForDialog(true);
    }
}

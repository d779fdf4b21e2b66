/*
 * Lets the user choose additional tables by typing table numbers or by ticking rows in a
 * RecyclerView. The rows come from ObjectBox tables whose Status is Avaliable, optionally limited
 * to one section and ordered by Code. refrech lists the current additional tables first, then
 * every other available table unticked. The text watcher re-parses the typed numbers, ticks the
 * matching rows and disables OK on an unknown or unparsable number. Ticking a row calls
 * changeForDialog, which rewrites the text from the ticked rows. On OK each typed number is mapped
 * to a table ID, duplicates are dropped, the results replace the contents of listAdditionalTables
 * and _OkListener is called.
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
import android.widget.EditText;

import com.elrorix.Mizan_Android_Rest.Adapter.AdditionalTablesAdapter;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class MyDialogAdditionalTables extends DialogFragment implements AdditionalTablesAdapter.ChangeDialogTables {

    public View.OnClickListener _OkListener;
    /**
     * The setter keeps the caller's own list object, and OK clears and refills it in place, so a
     * caller holding that reference sees the new selection.
     */
    private List<AdditionalTables> listAdditionalTables=new ArrayList<>();
    /**
     * The list the adapter shows; refrech copies each current entry, so ticking rows does not
     * change listAdditionalTables until OK.
     */
    private List<AdditionalTables> listTablesForSelected;
    EditText editTextTables;
    RecyclerView recyclerViewChangeTables;
    /**
     * Last text seen by the watcher; it stays null until the text first changes.
     */
    private String newTables;
    /**
     * Loaded from ObjectBox only on the first refrech and reused after that.
     */
    private List<rstTable> alltables;
    private String rstSection_ID;

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
    }

    /**
     * Sorts the list in place by AdditionalTables' natural order on every call.
     */
    public List<AdditionalTables> getListAdditionalTables() {
        Collections.sort(listAdditionalTables);
        return listAdditionalTables;
    }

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
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_chang_tables, null);
        editTextTables = (EditText) v.findViewById(R.id.EditTables);
        recyclerViewChangeTables = (RecyclerView) v.findViewById(R.id.rvForChangeTables);
        alert.setTitle(R.string.Additional_Tables);
        alert.setView(v);


        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                List<AdditionalTables> templistAdditionalTables=new ArrayList<>();
                // Empty text leaves the temporary list empty, so OK clears all additional tables.
                if(newTables!=null && !newTables.equals("")) {
                    String[] splits = processEdit(newTables);

                    for (int i = 0; i < splits.length; i++) {

                        int find=-1;
                        for (int j = 0; j < alltables.size(); j++) {
                            // A typed number matches an available table by comparing its Code with
                            // the parsed number.
                            if (alltables.get(j).getCode().equals(NumberString.ToInt(splits[i]))) {
                                find = j;
                                break;
                            }
                        }

                        // A number that is not among the available tables takes its ID from the
                        // current additional list, matched through AdditionalTables equality with
                        // a selected entry of the same name.
                        if (find < 0) {
                            AdditionalTables additionalTables = new AdditionalTables();


                            int index = listAdditionalTables.indexOf(new AdditionalTables(splits[i], true));
                            additionalTables.setName(splits[i]);
                            additionalTables.setId(listAdditionalTables.get(index).getId());
                            additionalTables.setSelected(true);
                            templistAdditionalTables.add(additionalTables);

                        } else {
                            AdditionalTables additionalTables = new AdditionalTables();

                            additionalTables.setName(splits[i]);
                            additionalTables.setId(alltables.get(find).getID());
                            additionalTables.setSelected(true);
                            templistAdditionalTables.add(additionalTables);

                        }
                    }
                }


                // The HashSet drops entries that are equal under AdditionalTables' equals and
                // hashCode, so typing "5, 5" yields one entry; the set's order is arbitrary until
                // the getter sorts the list again.
                HashSet<AdditionalTables> hashSet = new HashSet<>();
                hashSet.addAll(templistAdditionalTables);

                listAdditionalTables.clear();
                listAdditionalTables.addAll(hashSet);
                // The text field is passed as the clicked view; the caller should read
                // getListAdditionalTables for the result.
                _OkListener.onClick(editTextTables);
            }
        });
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // The dialog is created first so the watcher can reach its OK button. refrech runs before
        // the watcher is attached, so its setText does not fire the watcher.
        final AlertDialog dialog = alert.create();
        refrech();
        editTextTables.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every row is unticked first, and only numbers still present in the text are
                // ticked again.
                for (int i = 0; i < listTablesForSelected.size(); i++) {
                    listTablesForSelected.get(i).setSelected(false);
                }


                newTables = editTextTables.getText().toString();
                if (!newTables.equals("")) {
                    editTextTables.setTextColor(getResources().getColor(R.color.black));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    String[] splits = processEdit(newTables);

                    for (int i = 0; i < splits.length; i++) {
                        int numtable;
                        try {
                            // An unparsable piece disables OK, turns the text red and stops
                            // checking the rest.
                            numtable = NumberString.ToInt(splits[i]);
                        } catch (Exception ex) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                            editTextTables.setTextColor(getResources().getColor(R.color.Red));
                            recyclerViewChangeTables.getAdapter().notifyDataSetChanged();
                            break;
                        }
                        int find=-1;
                        for (int j = 0; j < listTablesForSelected.size(); j++) {
                            // Rows are matched by the parsed number of their name rather than by
                            // raw text.
                            if (NumberString.ToInt(listTablesForSelected.get(j).getName()).equals(numtable)) {
                                find = j;
                                break;
                            }
                        }

                        // A number with no matching row disables OK and stops; rows ticked before
                        // it stay ticked and are still redrawn below.
                        if (find < 0) {

                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                            editTextTables.setTextColor(getResources().getColor(R.color.Red));
                            break;

                        } else {
                              listTablesForSelected.get(find).setSelected(true);
                        }
                    }
                    recyclerViewChangeTables.getAdapter().notifyDataSetChanged();

                } else {
                    // Empty text keeps OK disabled, so at least one table must be entered.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    editTextTables.setTextColor(getResources().getColor(R.color.Red));
                }
            }
        });
        return dialog;
    }

    public void refrech() {
        // The query runs only when no tables are cached yet; a null rstSection_ID searches all
        // sections.
        if (alltables==null) {
            BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
            Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

            if (rstSection_ID != null) {
                alltables= rstTableBox.query()
                        .equal(rstTable_.rstSection_ID, rstSection_ID)
                        .and()
                        .equal(rstTable_.Status, TableStatus.Avaliable.ordinal())
                        .order(rstTable_.Code).build().find();
            } else {
                alltables=rstTableBox.query().equal(rstTable_.Status, TableStatus.Avaliable.ordinal()).order(rstTable_.Code).build().find();
            }
        }



        // Current selections are added first so they appear at the top of the list.
        listTablesForSelected = new ArrayList<>();
        if (listAdditionalTables.size() > 0) {
            String Edittables = new String();
            for (int i = 0; i < listAdditionalTables.size(); i++) {
                AdditionalTables additionalTables = new AdditionalTables(listAdditionalTables.get(i).getName(), listAdditionalTables.get(i).isSelected(), listAdditionalTables.get(i).getId());
                listTablesForSelected.add(additionalTables);
                Edittables = Edittables + listAdditionalTables.get(i).getName() + ", ";
            }
            // Marks the last current selection as the boundary row before the other available
            // tables.
            listTablesForSelected.get(listTablesForSelected.size() - 1).setForDiv(true);
            // Removes the trailing ", ", e.g. names "3" and "7" build "3, 7, " and become "3, 7".
            Edittables = Edittables.substring(0, Edittables.length() - 2);
            editTextTables.setText(Edittables);
        }
        for (int i = 0; i < alltables.size(); i++) {
            AdditionalTables item = new AdditionalTables(String.valueOf(alltables.get(i).getCode()), true, alltables.get(i).getID());
            // Tables already in the current list are skipped, so no table appears twice.
            if (listTablesForSelected.contains(item)) {

            } else {
                AdditionalTables additionalTables = new AdditionalTables(String.valueOf(alltables.get(i).getCode()), false, alltables.get(i).getID());
                listTablesForSelected.add(additionalTables);
            }
        }

        // Passes this dialog as the adapter's ChangeDialogTables callback, which calls
        // changeForDialog.
        AdditionalTablesAdapter adapter = new AdditionalTablesAdapter(listTablesForSelected, getActivity(), this);

        recyclerViewChangeTables.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerViewChangeTables.setLayoutManager(lm);


    }

    @Override
    public void changeForDialog(boolean b) {
        // Rebuilds the text from the ticked rows; setText then fires the watcher, which re-ticks
        // rows and sets OK's state, keeping text and ticks consistent.
        String Edittables = new String();
        for (int i = 0; i < listTablesForSelected.size(); i++) {
            if (listTablesForSelected.get(i).isSelected()) {
                Edittables = Edittables + listTablesForSelected.get(i).getName() + ", ";
            }
        }
        // When no row is ticked the text stays empty and there is no trailing separator to strip.
        if (Edittables.length() > 0)
            Edittables = Edittables.substring(0, Edittables.length() - 2);
        editTextTables.setText(Edittables);
        recyclerViewChangeTables.getAdapter().notifyDataSetChanged();
    }

    // Splits the entered text into table numbers on separator characters and whitespace
    private String[] processEdit(String edit) {
        // Each of these characters becomes a space, e.g. "12, 14-15" splits into "12", "14" and
        // "15"; a leading separator still yields an empty first element.
        char[] determinate = {'_', '-', '.', ',', '|', '/', '\\'};
        for (int i = 0; i < determinate.length; i++) {
            edit = edit.replace(determinate[i], ' ');
        }
        return edit.split("\\s+");

    }
    /**
     * onStart runs once the dialog's buttons exist, so rewriting the text here lets the watcher
     * set OK's initial enabled state and the text colour.
     */
    @Override
    public void onStart() {
        super.onStart();

        changeForDialog(true);
    }
}

/*
 * Builds its whole view in code: a single-line search field above a ListView. The ListView's rows
 * are the display strings of disblayWithObjectList in list order, so a row position is also an
 * index into that list. Setters supply the title, the starting text, the items and both callbacks
 * before the dialog is shown, and refresh swaps in a new result later. The callbacks receive only
 * a View, so they read the picked position and the searched text back through getChecked and
 * getNameToSearch.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.DisblayWithObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick list of a LookUp: a search field above the found items. A tap on an item reports it through
 * _ChoiceItem; a search from the field reports the new text through _ChangeNameToSearch.
 */
public class AlertDialogLookUp extends DialogFragment {

    /**
     * -1 means no row has been picked. Otherwise it holds the position of the last tapped row,
     * which refresh resets.
     */
    int Checked = -1;
    String Message;
    String NameToSearch;
    View.OnClickListener _ChoiceItem;
    View.OnClickListener _ChangeNameToSearch;
    List<DisblayWithObject> disblayWithObjectList = new ArrayList<>();
    ArrayAdapter<String> adapter;
    EditText editSearch;

    public AlertDialogLookUp() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        editSearch = new EditText(getActivity());
        editSearch.setSingleLine();
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setText(NameToSearch);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false, so the widget handles them itself. For a
                // search, the text is stored before the callback, so the callback can read it
                // through getNameToSearch. _ChangeNameToSearch must be set before the user
                // searches.
                if (actionId != EditorInfo.IME_ACTION_SEARCH)
                    return false;
                NameToSearch = textView.getText().toString();
                _ChangeNameToSearch.onClick(textView);
                return true;
            }
        });

        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        fillAdapter();
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Checked is set before _ChoiceItem runs, so the listener sees the new position
                // through getChecked. _ChoiceItem must be set before any row is tapped.
                Checked = position;
                _ChoiceItem.onClick(view);
            }
        });

        layout.addView(editSearch);
        layout.addView(listView);
        // A null listener on the cancel button just dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(Message)
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void fillAdapter() {
        // Clearing first makes a new list replace the old rows instead of being appended to them.
        // ArrayAdapter refreshes the ListView on each change by default.
        adapter.clear();
        for (DisblayWithObject item : disblayWithObjectList)
            adapter.add(item.getDisplay());
    }

    /**
     * Shows a new search result; nothing stays checked.
     */
    public void refresh(List<DisblayWithObject> list, String nameToSearch) {
        disblayWithObjectList = list;
        NameToSearch = nameToSearch;
        Checked = -1;
        // Before onCreateDialog has run there is no adapter or search field yet. The list and text
        // stored above are then used when the dialog is built.
        if (adapter != null) {
            fillAdapter();
            editSearch.setText(nameToSearch);
        }
    }

    public int getChecked() {
        return Checked;
    }

    public String getNameToSearch() {
        return NameToSearch;
    }

    public void setNameToSearch(String nameToSearch) {
        NameToSearch = nameToSearch;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setDisblayWithObjectList(List<DisblayWithObject> list) {
        disblayWithObjectList = list;
    }

    public void set_ChoiceItem(View.OnClickListener choiceItem) {
        _ChoiceItem = choiceItem;
    }

    public void set_ChangeNameToSearch(View.OnClickListener changeNameToSearch) {
        _ChangeNameToSearch = changeNameToSearch;
    }
}

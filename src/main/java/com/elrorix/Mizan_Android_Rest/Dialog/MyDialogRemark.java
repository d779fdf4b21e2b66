/*
 * Edits a note string as a set of stored remarks plus free text. The remarks stored for Mat_ID are
 * loaded from ObjectBox and shown as checkboxes. Each line of the incoming AllNote that equals a
 * remark ticks that remark, and the other lines fill an editable text box. On OK, AllNote is
 * rebuilt from the ticked remarks and the box's text, and _OkListener is called.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elrorix.Mizan_Android_Rest.Model.MatRemark;
import com.elrorix.Mizan_Android_Rest.Model.MatRemark_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class MyDialogRemark extends DialogFragment{
    private Box<MatRemark> MatRemarkBox;
    private List<MatRemark> listMatRemark;
    private String PrivateNote = "";
    /**
     * Holds the note passed in and, after OK, the rebuilt note, which the listener's owner can
     * read back through getAllNote.
     */
    private String AllNote;
    private String Mat_ID;
    private View.OnClickListener _OkListener;

    public String getMat_ID() {
        return Mat_ID;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public String getAllNote() {
        return AllNote;
    }

    public void setAllNote(String allNote) {
        AllNote = allNote;
    }

    public View.OnClickListener get_OkListener() {
        return _OkListener;
    }

    public void set_OkListener(View.OnClickListener _OkListener) {
        this._OkListener = _OkListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        MatRemarkBox = boxStore.boxFor(MatRemark.class);
        listMatRemark = MatRemarkBox.query().equal(MatRemark_.Mat_id, Mat_ID).build().find();
        final EditText editTextnote = new EditText(getActivity());
        editTextnote.setSelectAllOnFocus(true);
        editTextnote.setHint(getString(R.string.edit_private_Note));
        editTextnote.setHintTextColor(getResources().getColor(R.color.GREY100));
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.EditRemark));
        // Both arrays are final so the anonymous listeners can read and update them. They are
        // sized by the remark count, so with no remarks they are empty and OK adds only the free
        // text.
        final boolean[] selected = new boolean[listMatRemark.size()];
        final String[] remarks = new String[listMatRemark.size()];
        if (listMatRemark.size() > 0) {
            for (int i = 0; i < listMatRemark.size(); i++) {
                remarks[i] = listMatRemark.get(i).getRemark();
                selected[i] = false;
            }
            // Example: with remarks "A" and "B", the note "B\nextra" ticks B and leaves "extra" as
            // the free text. If several remarks are equal, a matching line ticks only the first of
            // them.
            String[] notes = AllNote.split("\n");
            for (int i = 0; i < notes.length; i++) {
                boolean found = false;
                int j = 0;
                for (j = 0; j < remarks.length; j++) {
                    if (remarks[j].equals(notes[i])) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    selected[j] = true;
                } else {
                    // Lines that do not match go into the free text, still one per line.
                    PrivateNote += (PrivateNote.isEmpty() ? "" : "\n") + notes[i];
                }
            }

            alert.setMultiChoiceItems(remarks, selected, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                    // Keeps the shared array in step with the user's ticks, since OK reads it.
                    selected[which] = isChecked;
                }
            });
        } else PrivateNote= AllNote;
        // Without remarks, PrivateNote holds the whole AllNote, so the box shows it unchanged.
        editTextnote.setText(PrivateNote);
        alert.setView(editTextnote);
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Ticked remarks come first in stored order, each ending with a newline, followed
                // by the box's text; a ticked "B" and the text "extra" give "B\nextra". A remark
                // repeated in the old note is written once.
                AllNote = "";
                for (int i = 0; i < remarks.length; i++) {
                    if (selected[i]) {
                        AllNote = AllNote + remarks[i] + "\n";
                    }
                }
                AllNote += editTextnote.getText().toString();
                _OkListener.onClick(editTextnote);
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        final AlertDialog dialog = alert.create();
        // When there are no remarks the text box is the only input, so the soft keyboard is
        // requested once the dialog is shown.
        if (listMatRemark.size() == 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editTextnote, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
        return dialog;

    }
}

/*
 * Shows a single-choice list of unit names that come from the fragment's arguments: a "NAMEUNIT"
 * string array and a preselected "position". Pressing OK stores the checked row in Unitselected
 * and calls OkListnerUnit, and the caller then reads getUnitselected. The arguments and
 * OkListnerUnit must be set before the dialog is shown.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.elrorix.Mizan_Android_Rest.R;

public class AlertDialogRadioUnit extends DialogFragment {

    /**
     * Stays 0 (or the value given to setUnitselected) until OK is pressed.
     */
    int Unitselected;
    public View.OnClickListener OkListnerUnit;
    AlertPositiveListener alertPositiveListener;

    public AlertPositiveListener getAlertPositiveListener() {
        return alertPositiveListener;
    }

    public void setAlertPositiveListener(AlertPositiveListener alertPositiveListener) {
        this.alertPositiveListener = alertPositiveListener;
    }

    public AlertDialogRadioUnit() {

    }

    public DialogInterface.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * Read when onCreateDialog builds the buttons, so a replacement passed to setPositiveListener
     * must be set before the dialog is created.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            // Remember the checked unit position and notify the caller
            AlertDialog alert = (AlertDialog) dialog;
            // getCheckedItemPosition gives the row index, e.g. 2 for the third name; it is
            // ListView.INVALID_POSITION (-1) when nothing is checked.
            Unitselected = alert
                    .getListView().getCheckedItemPosition();
            // OkListnerUnit must be set, or OK throws a NullPointerException.
            OkListnerUnit.onClick(getView());
        }

    };

    public int getUnitselected() {
        return Unitselected;
    }

    public void setUnitselected(int unitselected) {
        Unitselected = unitselected;
    }

    public View.OnClickListener getOkListnerUnit() {
        return OkListnerUnit;
    }

    public void setOkListnerUnit(View.OnClickListener okListnerUnit) {
        OkListnerUnit = okListnerUnit;
    }



    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        try {
            // Every child fragment attached here must implement AlertPositiveListener; otherwise
            // the cast failure is rethrown with a clearer message.
            alertPositiveListener = (AlertPositiveListener) childFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(childFragment.toString() + " must implement AlertPositiveListener");
        }
    }
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle=getArguments();

        // The arguments Bundle must be set; a missing "position" key reads as 0, which preselects
        // the first unit.
        int position=bundle.getInt("position");
        String[] NAMEUNIT=bundle.getStringArray("NAMEUNIT");

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(getString(R.string.choose_your_unit));
        // With a null item listener, tapping a row only moves the check and the dialog stays open
        // until a button is pressed.
        b.setSingleChoiceItems(NAMEUNIT, position, null);

        b.setPositiveButton(R.string.OK,positiveListener);
        // A null cancel listener just dismisses the dialog and leaves Unitselected unchanged.
        b.setNegativeButton(R.string.cancel,null);


        return b.create();
    }
    public interface AlertPositiveListener {
        void onPositiveClick(int position);

    }
}

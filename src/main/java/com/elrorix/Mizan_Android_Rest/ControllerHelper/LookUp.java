/*
 * Abstract input field that lets the user type search text and then pick a match from a dialog.
 * The picked display text goes into the EditText and the picked object into its tag. Gaining focus
 * shows the search button and records the current text. The search key or the button calls the
 * subclass's getListDate, which passes results to CreateAlertDialog, or to RefreshAlertDialog on a
 * refresh, as LookUpAcc does. A pick moves focus to NextFocus and fires the OkChangeItem listener.
 */
package com.elrorix.Mizan_Android_Rest.ControllerHelper;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogLookUp;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.DisblayWithObject;

import java.util.List;

public abstract class LookUp extends LinearLayout {



    EditText editText;
    ImageButton circleImageView;
    /**
     * Holds the last value handed out by getValue or given to setValue; the display text and
     * object also live in the EditText and its tag.
     */
    DisblayWithObject Value;
    private List<DisblayWithObject> list;
    AlertDialogLookUp alertDialogLookUp;
    private View.OnClickListener OkChangeItem;
    /**
     * Holds the field's text from the last time it gained focus. CreateAlertDialog compares it
     * with a single result, and it stays null until the field is first focused.
     */
    String oldValue;

    ProgressDialog progress;

    View NextFocus;

    public LookUp(Context context) {
        super(context);
        initViews(context);
    }

    public LookUp(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LookUp(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.look_up, this);
        editText = (EditText) findViewById(R.id.lookup_edit);
        circleImageView = (ImageButton) findViewById(R.id.lookup_image);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // The search button is visible only while the field has focus.
                if (!hasFocus) {
                    circleImageView.setVisibility(GONE);

                }
                else
                {
                    circleImageView.setVisibility(VISIBLE);
                    oldValue =editText.getText().toString();
                }


            }
        });



        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                boolean Handled = false;
                // The keyboard's search action runs the same search as tapping the button and
                // consumes the event; other actions are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    circleImageView.callOnClick();
                    Handled = true;
                }


                return Handled;
            }
        });



        circleImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                getListDate(false);
            }
        });




    }

    /**
     * Subclasses fetch matches for the current text and pass them to CreateAlertDialog when
     * prefresh is false, or to RefreshAlertDialog when it is true.
     */
    protected abstract void getListDate(boolean prefresh) ;

    public void CallDialogForWaitToGetDate() {
    }




    /**
     * Builds the result from the field. Non-empty text overwrites the held display and object with
     * the text and tag. Empty text returns the previous value unchanged, or an empty display with
     * a null object if none was held.
     */
    public DisblayWithObject getValue() {

        if (Value == null)
            Value = new DisblayWithObject("",null);

        if (editText.getText()   != null && !editText.getText().toString().equals(""))
        {
            Value.setDisplay(editText.getText().toString() );
            Value.setObject(editText.getTag());
        }
        return Value;
    }

    /**
     * The value must be non-null; the cursor moves to the end of the new text.
     */
    public void setValue(DisblayWithObject value) {
        Value = value;

        editText.setText(Value.getDisplay());
        editText.setSelection(editText.getText().length());

        editText.setTag(Value.getObject());
    }

    public View getNextFocus() {
        return NextFocus;
    }

    public void setNextFocus(View nextFocus) {
        NextFocus = nextFocus;
    }

    public void CreateAlertDialog(final List<DisblayWithObject> plist, String message)
    {
        list = plist;

        //in case user write code and chose name from list
        if ((list.size() == 1)
                && (  ! list.get(0).getDisplay().equals(oldValue)   )

                && (oldValue  != null) )
        {
            // Example: the field held "Cash" when focused, and a search for "Ban" returns only
            // "Bank". That differs from "Cash", so the field is filled with no dialog. If the
            // single match equals the old text, or the field was never focused, the dialog is
            // shown instead.
            editText.setText(this.list.get(0).getDisplay());
            editText.setTag(this.list.get(0).getObject());
            editText.clearFocus();

            if (getNextFocus()  != null)
                getNextFocus().requestFocus();

            if (OkChangeItem != null)
                OkChangeItem.onClick(editText);
        }
        else {

            // A new dialog is made on each call. RefreshAlertDialog reuses the last one, so it may
            // only run after a dialog has been created here.
            alertDialogLookUp = new AlertDialogLookUp();


            // inline OnButtonClick
            OnClickListener _ChoiceItem = new OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = alertDialogLookUp.getChecked();
                    // A negative position means nothing was checked: the field is left as it was,
                    // and the dialog is still dismissed.
                    if (position >= 0) {
                        editText.setText(list.get(position).getDisplay());
                        editText.setTag(list.get(position).getObject());

                        editText.clearFocus();

                        if (getNextFocus()  != null)
                            getNextFocus().requestFocus();

                        if (OkChangeItem != null)
                            OkChangeItem.onClick(view);


                    }


                    alertDialogLookUp.dismiss();

                }
            };

            // Copies the dialog's search text into the field and refetches with prefresh true, so
            // the open dialog's list is refreshed instead of a new dialog opening.
            OnClickListener _ChaneNameToSearch = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    editText.setText(alertDialogLookUp.getNameToSearch());
                    getListDate(true);
                }
            };


            alertDialogLookUp.set_ChoiceItem(_ChoiceItem);
            alertDialogLookUp.set_ChangeNameToSearch(_ChaneNameToSearch);
            alertDialogLookUp.setDisblayWithObjectList(list);
            alertDialogLookUp.setMessage(message);
            alertDialogLookUp.setNameToSearch(editText.getText().toString());

            // The view's context must be an Activity, or this cast throws.
            FragmentManager manger = ((Activity) getContext()).getFragmentManager();

            alertDialogLookUp.show(manger, "Mydialog");
        }

    }

    public void RefreshAlertDialog(final List<DisblayWithObject> plist)
    {
        list = plist;

        alertDialogLookUp.refresh(list,editText.getText().toString());
    }



    public OnClickListener getOkChangeItem() {
        return OkChangeItem;
    }

    public void setOkChangeItem(OnClickListener okChangeItem) {
        OkChangeItem = okChangeItem;
    }
}

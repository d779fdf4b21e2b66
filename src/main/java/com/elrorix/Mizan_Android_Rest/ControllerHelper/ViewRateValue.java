/*
 * Pair of linked fields for a percentage rate and the value it yields from a base amount set by
 * setValueBeforeRate. Editing the rate recomputes the value as base times rate over 100. Editing
 * the value recomputes the rate as value over base times 100. Each watcher writes into the other
 * field, and checks against the stored numbers stop that write from echoing back.
 */
package com.elrorix.Mizan_Android_Rest.ControllerHelper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

public class ViewRateValue extends LinearLayout {


    EditText editTextRate;
    EditText editTextValue;

    /**
     * Rate in percent; with ValueBeforeRate it gives ValueAfterRate = ValueBeforeRate * Rate /
     * 100.
     */
    private double Rate = 0;

    private double ValueAfterRate = 0;

    private double ValueBeforeRate = 0;

    public ViewRateValue(Context context) {
        super(context);
        initViews(context);
    }



    public EditText getEditTextRate() {
        return editTextRate;
    }

    public void setEditTextRate(EditText editTextRate) {
        this.editTextRate = editTextRate;
    }

    public EditText getEditTextValue() {
        return editTextValue;
    }

    public void setEditTextValue(EditText editTextValue) {
        this.editTextValue = editTextValue;
    }

    private void initViews(Context context) {


        LayoutInflater.from(context).inflate(R.layout.controller_rate_value, this);
        editTextRate = (EditText) findViewById(R.id.editrate);
        editTextValue = (EditText) findViewById(R.id.editvalue);


        editTextValue.setSelectAllOnFocus(true);

        editTextRate.setSelectAllOnFocus(true);

        // Both fields start at "0.0" before the watchers are attached, so the initial text causes
        // no recompute.
        editTextValue.setText(String.valueOf( ValueAfterRate));
        editTextRate.setText(String.valueOf(  Rate));

        editTextRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text is skipped, so clearing the field keeps the last rate and value; any
                // exception from parsing is swallowed the same way.
                if (!editable.toString().equals("")) {
                    try {
                        double vRate =  NumberString.ToDouble(editable.toString());
                        // Example: base 200 and the user types 15, so Rate becomes 15 and the
                        // value field gets "30.0". The value watcher then finds 30 equal to
                        // ValueAfterRate and stops. The tolerance lets a rate echoed from the
                        // value watcher pass without a second recompute.
                        if (Math.abs( vRate - Rate) >  0.000001) {
                            Rate = vRate;
                            ValueAfterRate = ValueBeforeRate * Rate / 100;

                            editTextValue.setText(String.valueOf(ValueAfterRate));
                        }
                    }
                    catch (Exception ex)
                    {
                        // ignore text that is not a number
                    }
                }

            }
        });


        editTextValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!editable.toString().equals("")) {
                    try {
                        double vValue = NumberString.ToDouble(editable.toString());
                        if (vValue != ValueAfterRate) {
                            // With a zero base no rate can be derived, so the typed value is
                            // ignored and ValueAfterRate keeps its old number.
                            if (ValueBeforeRate != 0) {
                                ValueAfterRate = vValue;

                                // Example: base 200 and the user types 40, so Rate becomes 20 and
                                // the rate field gets "20.0", which the rate watcher sees as
                                // unchanged.
                                Rate = ((ValueAfterRate / ValueBeforeRate)) * 100;

                                editTextRate.setText(String.valueOf(Rate));
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // ignore text that is not a number
                    }
                }
            }
        });


    }

    public double getRate() {
        return Rate;
    }

    public double getValueAfterRate() {
        return ValueAfterRate;
    }

    /**
     * Rate is assigned before the text, so the rate watcher sees no change and the value field is
     * not recomputed.
     */
    public void setRate(double rate) {
        Rate = rate;
        editTextRate.setText(String.valueOf(Rate));
    }

    /**
     * ValueAfterRate is assigned first, so the value watcher finds no change and the rate stays as
     * it was.
     */
    public void setValueAfterRate(double valueAfterRate) {
        ValueAfterRate = valueAfterRate;
        editTextValue.setText(String.valueOf(ValueAfterRate));
    }

    /**
     * Only stores the base; neither field is recomputed until the user edits one, so set it before
     * the user types.
     */
    public void setValueBeforeRate(double valueBeforeRate) {
        ValueBeforeRate = valueBeforeRate;
    }
}

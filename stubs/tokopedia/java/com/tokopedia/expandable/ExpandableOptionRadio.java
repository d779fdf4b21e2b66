/*
 * Stand-in for the expandable radio option of the same library (see RadioGroupExpandable): a radio
 * button titled with the view's content description, above the option's own child views, which
 * show only while the option is checked.
 */
package com.tokopedia.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class ExpandableOptionRadio extends LinearLayout {

    private final RadioButton header;

    public ExpandableOptionRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new RadioButton(context);
        header.setText(getContentDescription());
        header.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                setChecked(checked);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, 0);
        setChecked(false);
    }

    public boolean isChecked() {
        return header.isChecked();
    }

    public void setChecked(boolean checked) {
        header.setChecked(checked);
        for (int i = 1; i < getChildCount(); i++)
            getChildAt(i).setVisibility(checked ? VISIBLE : GONE);
        if (checked && getParent() instanceof RadioGroupExpandable)
            ((RadioGroupExpandable) getParent()).uncheckOthers(this);
    }
}

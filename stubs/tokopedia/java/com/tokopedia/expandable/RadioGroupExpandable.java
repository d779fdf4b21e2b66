/*
 * Stand-in for the expandable radio group library, which no package registry serves. Written from
 * the app's calls alone (Fragment/FilterHeaderVisitsFragment): a vertical group of
 * ExpandableOptionRadio children, one of them checked.
 */
package com.tokopedia.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RadioGroupExpandable extends LinearLayout {

    public RadioGroupExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The id of the checked option, or View.NO_ID when none is checked.
     */
    public int getCheckedRadioButtonId() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ExpandableOptionRadio && ((ExpandableOptionRadio) child).isChecked())
                return child.getId();
        }
        return View.NO_ID;
    }

    void uncheckOthers(ExpandableOptionRadio checked) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != checked && child instanceof ExpandableOptionRadio)
                ((ExpandableOptionRadio) child).setChecked(false);
        }
    }
}

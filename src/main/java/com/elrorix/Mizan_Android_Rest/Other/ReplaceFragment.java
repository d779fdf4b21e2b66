/*
 * Callback for opening a fragment by name and tag with a user key. The second overload also passes
 * a visit.
 */
package com.elrorix.Mizan_Android_Rest.Other;

import com.elrorix.Mizan_Android_Rest.Model.rstVisit;

public interface ReplaceFragment {
    public void openFragment(String nameFragment, String Tag, String User_Key);

    public void openFragment(String nameFragment, String Tag, String User_Key, rstVisit visit);
}

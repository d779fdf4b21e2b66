/*
 * Feeds a pager one ShowOrders page per rstSection, each given its section ID as the argument
 * "rstSection_ID". Page titles come from localization.SwitchStrings choosing between the section's
 * NameA and NameE. The pages are built once, in section order, so position i always pairs the i-th
 * fragment with the i-th section.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrorix.Mizan_Android_Rest.Fragment.ShowOrders;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.Other.localization;

import java.util.ArrayList;
import java.util.List;

public class TitleAllVisitOrdersWithSectionsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<rstSection> rstSectionList;

    public TitleAllVisitOrdersWithSectionsAdapter(FragmentManager fm, List<rstSection> rstSectionList) {
        super(fm);
        this.rstSectionList = rstSectionList;
        this.fragments = new ArrayList<>();
        Fragment fragment;
        // One fragment is created per section up front; the pager gets these same instances back
        // from getItem.
        for (int i=0;i<rstSectionList.size();i++) {
            fragment = new ShowOrders();
            Bundle bundle = new Bundle();
            // The argument key is case-sensitive and differs from the "rstSection_id" key used for
            // table pages.
            bundle.putString("rstSection_ID", rstSectionList.get(i).getID());
            fragment.setArguments(bundle);
            this.fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return localization.SwitchStrings(rstSectionList.get(position).getNameA(),rstSectionList.get(position).getNameE());
    }

    @Override
    public int getCount() {
        return rstSectionList.size();
    }
}

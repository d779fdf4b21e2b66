/*
 * Shows one tab per stored restaurant section, plus a last catch-all tab, each tab's page built by
 * TitleAllVisitOrdersWithSectionsAdapter. onCreateView finds the tab strip and pager and then
 * calls refresh, which rebuilds the section list and the pages from the local ObjectBox store.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrorix.Mizan_Android_Rest.Adapter.TitleAllVisitOrdersWithSectionsAdapter;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Collections;
import java.util.List;

public class AllVisitOrdersWithSectionsFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager mViewPager;
    /**
     * Holds the sections behind the tabs, in tab order, including the appended placeholder
     * section.
     */
    List<rstSection> sectionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_show_all_orders_with_section, container, false);
        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.ShowAllOrders));
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
        mViewPager = (ViewPager) v.findViewById(R.id.viewpager);
        refresh();
        return v;
    }

    public void refresh() {
        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstSection> rstSectionBox = boxStore.boxFor(rstSection.class);
        // Reloads every section on each call, so tabs follow the current store contents.
        sectionList = rstSectionBox.getAll();
        // The placeholder section has no ID and takes both its Arabic and English names from the
        // same string, so its tab stands for orders without a section.
        rstSection temprstSection=new rstSection();
        temprstSection.setNameA(getString(R.string.without_rstSection));
        temprstSection.setNameE(getString(R.string.without_rstSection));
        sectionList.add(temprstSection);
        // For Arabic the tab order is reversed, which puts the placeholder first. For example,
        // sections A and B give [A, B, P], and reversed that is [P, B, A].
        if (localization.getLanguage() != null && localization.getLanguage().equals("ar")) {
            Collections.reverse(sectionList);
        }
        mViewPager.setAdapter(new TitleAllVisitOrdersWithSectionsAdapter(getChildFragmentManager(), sectionList));
        // In Arabic this selects the last index, which is the first real section. In the [P, B, A]
        // example that is index 2, A.
        if ((localization.getLanguage() != null && localization.getLanguage().equals("ar")))
            mViewPager.setCurrentItem(sectionList.size() - 1);
        else
            mViewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new TitleAllVisitOrdersWithSectionsAdapter(getChildFragmentManager(), sectionList));
        mViewPager.setCurrentItem(localization.getLanguage() != null && localization.getLanguage().equals("ar") ? sectionList.size() - 1 : 0);

    }

}

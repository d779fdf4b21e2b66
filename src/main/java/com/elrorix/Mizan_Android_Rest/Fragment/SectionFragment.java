/*
 * Shows the locally stored sections as tabs, with the tab strip bound to a view pager.
 * onCreateView loads every rstSection from the ObjectBox store once and sets the layout direction.
 * onResume then hands that same list to a new TitleSectionAdapter each time the fragment resumes,
 * using the child fragment manager so that the pages nest inside this fragment.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrorix.Mizan_Android_Rest.Adapter.TitleSectionAdapter;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class SectionFragment extends Fragment {
    private ViewPager mViewPager;
    List<rstSection> sectionList;
    TitleSectionAdapter titlerstSectionAdapter;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View root = inflater.inflate(R.layout.fragment_section, container, false);

        ((MainActivity)getActivity()).setActionBarTitle(getResources().getString( R.string.Tables));

        tabLayout = (TabLayout) root.findViewById(R.id.tabs);

        mViewPager = (ViewPager) root.findViewById(R.id.viewpager);

        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstSection> rstSectionBox = boxStore.boxFor(rstSection.class);

        sectionList = rstSectionBox.getAll();

        // An Arabic interface language lays out both the tabs and the pager right to left; any
        // other language, or none set, uses left to right.
        if (localization.getLanguage()!= null &&localization.getLanguage().equals("ar")) {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL );
            mViewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR );
            mViewPager.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        tabLayout.setupWithViewPager(mViewPager);

        if (!localization.getWork_Mode().equals("offline")) {
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Built here rather than in onCreateView, so each resume sets a new adapter on the pager,
        // while the section list itself is not reloaded.
        titlerstSectionAdapter = new TitleSectionAdapter(getChildFragmentManager(),sectionList);

        mViewPager.setAdapter(titlerstSectionAdapter);

    }

    public void refresh(){
    }

    @Override
    public void onStart()
    {
        super.onStart();

    }
}

/*
 * Shows the POS buttons of one button group, loaded from the ObjectBox store and ordered by
 * RowOrder, either as a list of items to pick for a visit or as a grid of group buttons.
 * onCreateView picks the mode once: if any button in the group is an item (kind 1), it inflates
 * the item list with accept and cancel buttons, otherwise a grid sized to the screen width. The
 * Kind field and the non-empty item list record that choice, and onConfigurationChanged and the
 * search listener branch on them. Accept merges the chosen items into the visit's first head and,
 * like cancel, hands the visit back through MainActivity.openFragment.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrorix.Mizan_Android_Rest.Adapter.PosButtonAdapter;
import com.elrorix.Mizan_Android_Rest.Adapter.PosItemHelperAdapter;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.Mat_;
import com.elrorix.Mizan_Android_Rest.Model.PosButton;
import com.elrorix.Mizan_Android_Rest.Model.PosButtonGroup;
import com.elrorix.Mizan_Android_Rest.Model.PosButtonGroup_;
import com.elrorix.Mizan_Android_Rest.Model.PosButton_;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.PosItemHelper;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

public class PosButtonFragment extends Fragment implements  PosItemHelperAdapter.ChangeParent , SearchView.OnQueryTextListener {
    /**
     * ID of the button group whose buttons are listed; it stays null when the fragment gets no
     * arguments.
     */
    public String IdSelect ;
    /**
     * Full, unfiltered buttons of the group; search builds filtered copies from it, and
     * loadRecycle always binds the whole list.
     */
    private List<PosButton> listPosButtons;
    Box<Mat> MatBox;
    /**
     * Root of the inflated layout, kept so loadRecycle can find the RecyclerView again after a
     * configuration change.
     */
    View v;
    rstVisit vrstVisit ;
    Button aceept , cancel;
    PosButtonAdapter PosButtonAdapter ;
    PosItemHelperAdapter posItemHelperAdapter ;
    /**
     * Item entries built from kind-1 buttons; whether it is empty decides item mode here, in the
     * search filter and on accept.
     */
    private List<PosItemHelper> listPosItemHelpe = new ArrayList<>();
    /**
     * 1 once the item list is shown, 0 for the group grid; only onConfigurationChanged reads it.
     */
    int Kind = 0 ;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing Select_Id key falls back to the globally stored group ID.
            IdSelect = getArguments().getString("Select_Id",GlobalVriable.getPosButtonGroup_ID());
            vrstVisit = (rstVisit) bundle.getSerializable("rstVisit");
        }

        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<PosButton> PosButtonBox = boxStore.boxFor(PosButton.class);
        MatBox = boxStore.boxFor(Mat.class);
        Box<PosButtonGroup> PosButtonGroupBox = boxStore.boxFor(PosButtonGroup.class);
        // Buttons are matched by group ID and sorted by RowOrder, so both layouts keep the stored
        // order.
        listPosButtons = PosButtonBox.query().equal(PosButton_.PosButtonGroup_ID, IdSelect).order(PosButton_.RowOrder).build().find();
        for (int i = 0; i < listPosButtons.size(); i++) {

            if (listPosButtons.get(i).getKind() == 1) {
                PosItemHelper posItemHelper = new PosItemHelper();
                posItemHelper.setMat_ID(listPosButtons.get(i).getMat_ID());
                // Attaches the Mat whose ID equals the button's Mat_ID; findUnique gives null when
                // none matches.
                posItemHelper.setMat(MatBox.query().equal(Mat_.ID ,posItemHelper.getMat_ID()).build().findUnique());
                listPosItemHelpe.add(posItemHelper);

            } else {
                PosButtonGroup posButtonGroup = PosButtonGroupBox.query().equal(PosButtonGroup_.ID,
                        listPosButtons.get(i).getSubPosButtonGroup_ID()).build().findUnique();
                // Copies the sub-group's names and image onto the button, so the grid and the
                // search filter, which read the button's own names, show and match the sub-group.
                listPosButtons.get(i).setNameA(posButtonGroup.getNameA());
                listPosButtons.get(i).setNameE( posButtonGroup.getNameE());
                listPosButtons.get(i).setImage( posButtonGroup.getImage());
            }
        }

        // A single item button switches the whole screen to item mode; group buttons in the same
        // group are then not displayed.
        if (listPosItemHelpe.size() > 0){
            Kind = 1;
            ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.Items));
            v = inflater.inflate(R.layout.fragment_items, container, false);
            aceept = v.findViewById(R.id.Aceept);
            cancel = v.findViewById(R.id.Cancel);
            RecyclerView rv = v.findViewById(R.id.rv);
            posItemHelperAdapter = new PosItemHelperAdapter(listPosItemHelpe , getActivity() , PosButtonFragment.this);
            rv.setAdapter(posItemHelperAdapter);
            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
            rv.setLayoutManager(lm);

            aceept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Merges the whole list: a search shows a filtered copy holding the same
                    // objects, so choices made before, during and after it all count.
                    // A visit with no head gets one linked to it by ID. All items always go into
                    // the first head.
                    if (vrstVisit.getPosHeads().size() <= 0) {
                        vrstVisit.getPosHeads().add(new PosHead());
                        vrstVisit.getPosHeads().get(0).setRstVisit_ID( vrstVisit.getID());
                    }
                    PosHead.add_PosItem_List_With_Compare(vrstVisit.getPosHeads().get(0).getPosItems()  ,listPosItemHelpe);
                    // Every item in the first head, whether already there or just merged, gets
                    // that head's ID so it points at its head.
                    for (PosItem posItem:vrstVisit.getPosHeads().get(0).getPosItems()) {
                        posItem.setPosHead_ID( vrstVisit.getPosHeads().get(0).getID());
                    }
                    // Flags the visit as edited before it goes back to the visit screen.
                    vrstVisit.setEdit(true);
                    ((MainActivity)getActivity()).openFragment("VisitFromPosButton","content1",null , vrstVisit);
                }
            });
            // Leaves the visit untouched: choices held in listPosItemHelpe are merged only on
            // accept.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity)getActivity()).openFragment("VisitFromPosButton","content1",null , vrstVisit);

                }
            });

        }else {
            ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.Categories));
            v = inflater.inflate(R.layout.fragment_categories, container, false);
            loadRecycle();
        }
        return v;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items already in the menu so this fragment's menu with its search action replaces
        // them rather than adding to them.
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_show_mat, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Typing in the search box is routed to onQueryTextChange below.
        searchView.setOnQueryTextListener(this);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and does nothing.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty: the ChangeParent callback needs no action in this fragment.
     */
    @Override
    public void changeForDialog(boolean isShow) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the grid depends on screen width; the item list is linear and needs no rebuild.
        if (Kind != 1){
            loadRecycle();
        }


    }

    public void loadRecycle() {

        Float sizePosButton = localization.getSize_PosButton();

        RecyclerView rv = v.findViewById(R.id.rv);
        // A new adapter over the full listPosButtons, so each rebuild drops any search filter.
        PosButtonAdapter = new PosButtonAdapter( listPosButtons , getActivity() , vrstVisit , sizePosButton );
        rv.setAdapter(PosButtonAdapter);
        int mNoOfColumns;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = rv.getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;
        // Dividing pixels by density gives the width in dp, the unit the column count divides by
        // the button size.
        float dpWidth  = outMetrics.widthPixels / density;

        // as many columns as fit the screen width at the configured button size
        mNoOfColumns = (int)Math.floor(dpWidth / sizePosButton);

        // With a screen 1080 pixels wide at density 3.0, dpWidth is 360; a button size of 100
        // gives floor(3.6) = 3 columns.
        GridLayoutManager lm = new GridLayoutManager(getActivity(), mNoOfColumns);
        rv.setLayoutManager(lm);

    }



    @Override
    public boolean onQueryTextSubmit(String s) {

        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Same test as onCreateView, so the filter follows the mode chosen there.
        if (listPosItemHelpe.size() > 0){
            List<PosItemHelper> TempListPosItemHelpers = new ArrayList<>();
            for (PosItemHelper posItemHelper:listPosItemHelpe) {
                // Case-sensitive substring match on either name; an empty query matches
                // everything, so clearing the box brings back the full list.
                if (posItemHelper.getMat().getNameA().contains(newText) || posItemHelper.getMat().getNameE().contains(newText))
                    TempListPosItemHelpers.add(posItemHelper);
            }
            if (posItemHelperAdapter != null)
                posItemHelperAdapter.updateList(TempListPosItemHelpers);
        }else {
            // A fresh list each time keeps listPosButtons intact as the source for later queries.
            List<PosButton> TempListPosButton = new ArrayList<>();
            for (PosButton posButton:listPosButtons) {
                if (posButton.getNameA().contains(newText) || posButton.getNameE().contains(newText))
                    TempListPosButton.add(posButton);
            }
            if (PosButtonAdapter != null)
                PosButtonAdapter.updateList(TempListPosButton);
        }
        // Returning true tells the SearchView the change was handled.
        return true;
    }
}

/*
 * Shows one card per POS button, labelled with a localized name and an optional image and sized
 * from a dp value given to the constructor. Tapping a card asks the hosting MainActivity, through
 * its ReplaceFragment interface, to open a "PosButton" fragment in "content1", passing that
 * button's sub group ID and the visit given at construction. updateList replaces the list with a
 * copy and redraws every row.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.PosButton;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Other.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;

import java.util.ArrayList;
import java.util.List;

public class PosButtonAdapter  extends RecyclerView.Adapter<PosButtonAdapter.PosButtonViewHolder> {
    /**
     * The visit is passed unchanged to every openFragment call made from a card tap.
     */
    rstVisit vrstVisit;
    /**
     * Holds the view inflated most recently; onBindViewHolder reads the display metrics from its
     * context, so binding relies on a row having been created first.
     */
    View v;

    public static class PosButtonViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView PosButtonName;
        ImageView flagphoto;
        PosButtonViewHolder(View itemView) {
            super(itemView);
            cv = (CardView)itemView.findViewById(R.id.cardview);
            PosButtonName = (TextView)itemView.findViewById(R.id.country_name);
            flagphoto = (ImageView)itemView.findViewById(R.id.flag_photo);
        }
    }

    List<PosButton> listcateg;
    ReplaceFragment activity;
    float size_PosButton;
    /**
     * Throws ClassCastException unless the activity given is a MainActivity, because the cast is
     * needed to reach openFragment.
     */
    public PosButtonAdapter(List<PosButton> listcateg, Activity activity, rstVisit prstVisit , float pSizePosButton){
        this.vrstVisit = prstVisit;
        this.activity = (MainActivity)activity;
        this.listcateg = listcateg;
        this.size_PosButton = pSizePosButton;
    }

    @Override
    public PosButtonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.categ, viewGroup, false);
        return new PosButtonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PosButtonViewHolder posButtonViewHolder, final int position) {
        // Button height is given in dp and converted to pixels
        DisplayMetrics displayMetrics = v.getContext().getResources().getDisplayMetrics();
        // Converts dp to px and rounds to the nearest pixel: 60 dp at density 1.5 gives 90.0, plus
        // 0.5 is 90.5, truncated to 90.
        float px = size_PosButton * displayMetrics.density;
        int viewpx=(int)(px+0.5f);
        posButtonViewHolder.cv.getLayoutParams().height = viewpx;
        posButtonViewHolder.cv.requestLayout();

        // The label scales with the button: a 60 dp button gets 10 sp text.
        posButtonViewHolder.PosButtonName.setTextSize(TypedValue.COMPLEX_UNIT_SP,(size_PosButton/6));
        posButtonViewHolder.PosButtonName.setText(localization.SwitchStrings(listcateg.get(position).getNameA() ,listcateg.get(position).getNameE()));
        // A missing image clears the drawable, so a reused row does not keep the picture of the
        // item it showed before.
        if(listcateg.get(position).getImage()!=null) {
            Bitmap ima = BitmapFactory.decodeByteArray(listcateg.get(position).getImage(), 0, listcateg.get(position).getImage().length);
            posButtonViewHolder.flagphoto.setImageBitmap(ima);
        }
        else
            posButtonViewHolder.flagphoto.setImageDrawable(null);
        // The listener captures the position at bind time and reads that entry from listcateg when
        // tapped.
        posButtonViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches pass the row's sub group ID as it stands, which is null in the
                // else branch.
                if(listcateg.get(position).getSubPosButtonGroup_ID()!=null) {
                  activity.openFragment("PosButton", "content1", listcateg.get(position).getSubPosButtonGroup_ID(), vrstVisit);
                }
                else {
                    activity.openFragment("PosButton", "content1", null, vrstVisit);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listcateg.size();
    }

    /**
     * Copies the given items into a new list, so later edits to the caller's list do not reach the
     * adapter, then rebinds all rows.
     */
    public void updateList(List<PosButton> pPosButtonList) {
        listcateg = new ArrayList<PosButton>();
        listcateg.addAll(pPosButtonList);
        this.notifyDataSetChanged();
    }
}

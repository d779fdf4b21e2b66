/*
 * Lists visit orders for a merge screen and lets the user mark at most one of them at a time. The
 * select array holds one flag per adapter position and is sized to the list when the adapter is
 * built; callers read or replace it through getSelect and setSelect. Tapping a card toggles its
 * flag and fades the card's orderchange button in or out, but only when no other card is already
 * marked. Binding restores the button's visibility from the same array, so marks survive view
 * recycling.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class VisitOrderAdapterForMerge   extends RecyclerView.Adapter<VisitOrderAdapterForMerge.VisitOrderHolder> {

    List<HeaderVisitOrder> HeaderVisitOrderList;
    ReplaceFragment activity;
    /**
     * Indexed by adapter position, with its length fixed to the list size at construction; an
     * array given to setSelect must also have one entry per row.
     */
    private boolean[] select;
    Box<rstTable> rstTableBox;

    public boolean[] getSelect() {
        return select;
    }

    public void setSelect(boolean[] select) {
        // Stores the caller's array itself, so later writes by either side are seen by both.
        this.select = select;
    }

    public VisitOrderAdapterForMerge(List<HeaderVisitOrder> pHeaderVisitOrderList, Activity mactivity) {
        this.HeaderVisitOrderList = pHeaderVisitOrderList;
        // The cast requires the hosting activity to be a MainActivity.
        this.activity = (MainActivity) mactivity;
        select = new boolean[HeaderVisitOrderList.size()];
        for (int c = 0; c < select.length; c++) {
            select[c] = false;
        }
        // The application object must be MyApplication to supply the ObjectBox store.
        BoxStore boxStore = ((MyApplication) mactivity.getApplication()).getBoxStore();
        rstTableBox = boxStore.boxFor(rstTable.class);
    }

    @Override
    public VisitOrderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visit_order_for_merge,
                viewGroup, false);
        return new VisitOrderHolder(v);
    }

    @Override
    public void onBindViewHolder(final VisitOrderHolder holder, final int position) {

        holder.OrderCode.setText(NumberString.ToString(HeaderVisitOrderList.get(position).getPosHeadCode()));
        holder.OrderTotalprice.setText(NumberString.ToString(HeaderVisitOrderList.get(position).getPrice()));
        holder.OrderTableNumber.setText(HeaderVisitOrderList.get(position).getRstTables());
        holder.OrderPersonNumber.setText(NumberString.ToString(HeaderVisitOrderList.get(position).getPersonNo()));
        // The mark is set here on each bind so that a recycled holder shows the state of its
        // current row, not its previous one.
        holder.orderchange.setVisibility(select[position] ? View.VISIBLE : View.INVISIBLE);

        //Set Animation Button Change order
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the first marked index; c ends equal to select.length when nothing is
                // marked.
                int c = 0;
                for (c = 0; c < select.length; c++) {
                    if (select[c])
                        break;
                }
                // Taps are ignored while a different card is marked. Example: with select {false,
                // true, false}, tapping position 2 gives c = 1, so nothing happens; tapping
                // position 1 gives c = position and unmarks it.
                if (c != select.length && c != position) {

                } else {
                    // Passing false lets each added animation keep its own interpolator.
                    AnimationSet animation = new AnimationSet(false);
                    if (select[position]) {
                        select[position] = false;
                        Animation fadeOut = new AlphaAnimation(1, 0);
                        fadeOut.setInterpolator(new AccelerateInterpolator());
                        // The fade starts after 200 ms and lasts 300 ms; the visibility below
                        // changes at once, and the animation is attached afterward.
                        fadeOut.setStartOffset(200);
                        fadeOut.setDuration(300);
                        animation.addAnimation(fadeOut);
                        holder.orderchange.setVisibility(View.INVISIBLE);
                    } else {
                        select[position] = true;
                        Animation fadeIn = new AlphaAnimation(0, 1);
                        fadeIn.setInterpolator(new DecelerateInterpolator());
                        fadeIn.setStartOffset(200);
                        fadeIn.setDuration(300);
                        animation.addAnimation(fadeIn);
                        holder.orderchange.setVisibility(View.VISIBLE);
                    }
                    // Attaches the fade to the button so it plays on the button's next draw.
                    holder.orderchange.setAnimation(animation);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return HeaderVisitOrderList.size();
    }

    public static class VisitOrderHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView OrderCode, OrderTableNumber, OrderPersonNumber, OrderTotalprice;
        ImageButton orderchange;

        VisitOrderHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.cardviewVisitOrder);
            OrderCode = (TextView) itemView.findViewById(R.id.FlagOrderNumberValue);
            OrderTableNumber = (TextView) itemView.findViewById(R.id.FlagTableNumberValue);
            OrderPersonNumber = (TextView) itemView.findViewById(R.id.FlagPersonNumberValue);
            OrderTotalprice = (TextView) itemView.findViewById(R.id.FlagTotalPriceValue);
            orderchange = (ImageButton) itemView.findViewById(R.id.Orderchange);

        }
    }

}

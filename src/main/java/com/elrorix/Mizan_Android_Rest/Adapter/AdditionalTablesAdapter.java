/*
 * Shows a checkable list of AdditionalTables entries, one row each, with a divider view shown only
 * on entries flagged by isForDiv. Tapping a row flips that entry's selected flag in the list
 * handed to the constructor, so the caller reads the choices straight from its own list, and then
 * the ChangeDialogTables callback is called with true.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Other.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.AdditionalTables;

import java.util.List;

public class AdditionalTablesAdapter extends RecyclerView.Adapter<AdditionalTablesAdapter.TableViewHolder>{

    public static class TableViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        CheckedTextView checkedTextView;
        View sp;
        TableViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cardviewchecked);
            checkedTextView =  itemView.findViewById(R.id.checkedTextView1);
            sp=  itemView.findViewById(R.id.divider);
        }
    }

    List<AdditionalTables> listTables ;
    ReplaceFragment activity;
    ChangeDialogTables changeDialogTables;


    /**
     * Owner's callback for selection changes; this adapter only ever passes true, once after each
     * toggle.
     */
    public interface ChangeDialogTables {
        void changeForDialog(boolean pCanOk);
    }

    /**
     * Keeps the given list itself, so toggles change the caller's objects; the activity must be a
     * MainActivity or the cast throws ClassCastException.
     */
    public AdditionalTablesAdapter(List<AdditionalTables> PlistTables, Activity activity, ChangeDialogTables PchangeDialogTables) {
        this.activity = (MainActivity) activity;changeDialogTables=PchangeDialogTables;
        listTables = PlistTables;
    }
    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checked_text, viewGroup, false);
        return new TableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TableViewHolder ViewHolder, final int position) {
// Visibility is set in both branches because row views are reused, so a recycled row would
// otherwise keep the divider state of an earlier entry.
if (listTables.get(position).isForDiv())
{
    ViewHolder.sp.setVisibility(View.VISIBLE);
}
else
{
    ViewHolder.sp.setVisibility(View.GONE);
}
        ViewHolder.checkedTextView.setText(listTables.get(position).getName());
        ViewHolder.checkedTextView.setChecked(listTables.get(position).isSelected());
        ViewHolder.checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is toggled first and the check mark is then copied from it, so view
                // and list cannot disagree after a tap.
                listTables.get(position).setSelected(!listTables.get(position).isSelected());
                ViewHolder.checkedTextView.setChecked(listTables.get(position).isSelected());
                changeDialogTables.changeForDialog(true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listTables.size();
    }

}

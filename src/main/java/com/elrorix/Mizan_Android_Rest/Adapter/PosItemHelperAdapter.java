/*
 * Lists order lines as editable cards showing the material's localized name, unit price, image,
 * quantity, line total and remarks, with plus and minus buttons, a numeric entry dialog and a
 * popup menu for notes and unit change. Each line's Mat is read from the ObjectBox Mat box on
 * first bind and cached on the line. Row actions first store the row in the shared fields index
 * and indexbig, then open a dialog whose OK listener reads index to write the remark or unit back
 * and refreshes that row through the attached RecyclerView. context is set in onCreateViewHolder
 * and recyclerView in onAttachedToRecyclerView; both must be set before those listeners run.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogRadioUnit;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogRemark;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.Mat_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;
import com.elrorix.Mizan_Android_Rest.classes.PosItemHelper;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

public class PosItemHelperAdapter extends RecyclerView.Adapter<PosItemHelperAdapter.itemViewHolder>  {
    Activity activit;
    List<PosItemHelper> listitem;
    /**
     * Cast in the constructor, so a non-MainActivity activity throws ClassCastException there.
     */
    ReplaceFragment activityReplaceFragment;
    /**
     * Position of the last row whose dropdown, card long press or note was used; changeNote,
     * CallDialogUnit and both OK listeners all read it rather than taking a position.
     */
    int index;
    AlertDialogRadioUnit alertUnit;
    /**
     * Box used by onBindViewHolder to look up a line's Mat by its ID.
     */
    Box<Mat> MatBox;
    /**
     * Holder of the row stored in index, set together with it.
     */
    itemViewHolder indexbig;
    /**
     * Set when attached; the OK listeners refresh a row through recyclerView.getAdapter(), which
     * is this adapter while attached.
     */
    RecyclerView recyclerView;


    public List<PosItemHelper> getListitem() {
        return listitem;
    }

    public void setListitem(List<PosItemHelper> listitem) {
        this.listitem = listitem;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public static interface ChangeParent{
        public void changeForDialog(boolean changeParent);
    }
    /**
     * Holds one row's views plus quntityWatcher, the TextWatcher added at the last bind, kept so
     * the next bind can remove it before adding a new one.
     */
    public static class itemViewHolder extends RecyclerView.ViewHolder implements AlertDialogRadioUnit.AlertPositiveListener {
        CardView cv;
        TextView itemname;
        ImageView flagphoto;
        ImageButton operateadd;
        ImageButton operateminus;
        EditText quntity;
        TextView note;
        TextView priceItem;
        TextView priceTotalItem;
        ImageButton dropdown;
        TextWatcher quntityWatcher;

        itemViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.cardviewOrderDetail);
            itemname = (TextView) itemView.findViewById(R.id.itemname);
            flagphoto = (ImageView) itemView.findViewById(R.id.flag_photo);
            operateadd = (ImageButton) itemView.findViewById(R.id.operateadd);
            operateminus = (ImageButton) itemView.findViewById(R.id.operateminus);
            quntity = (EditText) itemView.findViewById(R.id.quntity);
            note = (TextView) itemView.findViewById(R.id.note);
            priceItem = (TextView) itemView.findViewById(R.id.priceItem);
            priceTotalItem = (TextView) itemView.findViewById(R.id.priceTotalItem);
            dropdown = (ImageButton) itemView.findViewById(R.id.dropdownab);
        }

        @Override
        public void onPositiveClick(int position) {
        }
    }

    public PosItemHelperAdapter(List<PosItemHelper> listitem, Activity activit, ChangeParent changeParent) {
        activityReplaceFragment = (MainActivity) activit;
        this.activit = activit;
        this.listitem = listitem;
        // The application is cast to MyApplication to reach the shared BoxStore.
        BoxStore boxStore = ((MyApplication)activit.getApplication()).getBoxStore();
        MatBox = boxStore.boxFor(Mat.class);
    }

    @Override
    public itemViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item, viewGroup, false);
        // Every created row overwrites this with its view's context; the colour lookups, popup
        // menu and dialogs all use it.
        context = v.getContext();
        return new itemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final itemViewHolder personViewHolder, final int position) {
        // The watcher of this holder's last bind goes first, so a reused row keeps only one.
        personViewHolder.quntity.removeTextChangedListener(personViewHolder.quntityWatcher);

        // Load the material lazily from the database
        if(listitem.get(position).getMat()==null){
           // findUnique yields null when no Mat has this ID; the row then keeps the name, price
           // and image the reused holder last showed and is queried again on its next bind.
           listitem.get(position).setMat( MatBox.query().equal(Mat_.ID, listitem.get(position).getMat_ID()).build().findUnique());
        }

        if(listitem.get(position).getMat()!= null) {
            personViewHolder.itemname.setText(localization.SwitchStrings(listitem.get(position).getMat().getNameA(), listitem.get(position).getMat().getNameE()));
            // The price depends on the line's unit number, which is 1-based as CallDialogUnit and
            // OkListnerUnit show.
            personViewHolder.priceItem.setText(NumberString.ToString(listitem.get(position).getMat().getPriceUnit(listitem.get(position).getUnit())));
            if (listitem.get(position).getMat().getImage() != null) {
                Bitmap ima = BitmapFactory.decodeByteArray(listitem.get(position).getMat().getImage(), 0, listitem.get(position).getMat().getImage().length);
                personViewHolder.flagphoto.setImageBitmap(ima);
            } else {
                personViewHolder.flagphoto.setImageBitmap(null);
            }
        }
        personViewHolder.quntity.setText(NumberString.ToString((listitem.get(position).getQty())));
        // A positive quantity highlights the field with white text on the dark primary colour;
        // otherwise it gets the layout's grey back.
        if(listitem.get(position).getQty()>0){
            personViewHolder.quntity.setTextColor( context.getResources().getColor(R.color.white));
            personViewHolder.quntity.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            personViewHolder.quntity.setTextColor(context.getResources().getColor(R.color.GREY300));
            personViewHolder.quntity.setBackgroundColor(context.getResources().getColor(R.color.LightGrey));
        }
        if(listitem.get(position).getMat()!= null) {
            // The total is the unit price times the number parsed back from the field just filled:
            // price 2.5 and quantity 4 give 10.
            personViewHolder.priceTotalItem.setText(NumberString.ToString((listitem.get(position).getMat().getPriceUnit(listitem.get(position).getUnit())* NumberString.ToDouble( personViewHolder.quntity.getText().toString()) )));
        }
        personViewHolder.note.setText(listitem.get(position).getRemarks());
        // Returning false leaves the touch unconsumed, so the dropdown's click listener still
        // fires.
        personViewHolder.dropdown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        personViewHolder.operateadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null && view instanceof ImageView) {
                    // The new quantity is the field's text plus one, stored on the line before the
                    // text is set so the watcher sees it: "3" becomes 4.
                    listitem.get(position).setQty(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) + 1);
                    personViewHolder.quntity.setText(NumberString.ToString(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) + 1));
                }
            }
        });

        personViewHolder.operateminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null && view instanceof ImageView) {
                    // Decrements only from 1 or more, so the buttons never go below zero; a
                    // quantity of 0.5 is left unchanged.
                    if(listitem.get(position).getQty()>=1){
                        listitem.get(position).setQty(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) - 1);
                        personViewHolder.quntity.setText(NumberString.ToString(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) - 1));
                    }
                }
            }
        });

        // Setting the text earlier in this bind does not reach this watcher because it is added
        // only now; later changes from the buttons or the dialog do.
        personViewHolder.quntity.addTextChangedListener(personViewHolder.quntityWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                try {
                    // Tests the stored quantity, not the text; every path that changes the text
                    // stores the quantity first, so the two agree. Any exception, such as a null
                    // Mat here, is swallowed and leaves the total as it was.
                    if (context != null && listitem.get(position).getQty() > 0) {
                        personViewHolder.priceTotalItem.setText(NumberString.ToString((listitem.get(position).getMat().getPriceUnit(listitem.get(position).getUnit()) * NumberString.ToDouble(personViewHolder.quntity.getText().toString()))));
                        personViewHolder.quntity.setTextColor(context.getResources().getColor(R.color.white));
                        personViewHolder.quntity.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));


                    } else {
                        // A negative quantity, which the entry dialog can store, matches neither
                        // branch, so the total and colours stay unchanged.
                        if (listitem.get(position).getQty() == 0) {
                            personViewHolder.priceTotalItem.setText(NumberString.ToString(0.0));
                            personViewHolder.quntity.setTextColor(context.getResources().getColor(R.color.GREY300));
                            personViewHolder.quntity.setBackgroundColor(context.getResources().getColor(R.color.LightGrey));
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        personViewHolder.quntity.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // The entry dialog takes decimal numbers and starts from the field's current text,
                // all selected.
                final EditText textEdit = new EditText(context);
                textEdit.setSelectAllOnFocus(true);
                int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                textEdit.setInputType(inputType);
                textEdit.setText(personViewHolder.quntity.getText());
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle(context.getString(R.string.enter_the_quntity));
                alert.setView(textEdit);
                alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String text = textEdit.getText().toString();

                        try {
                            // If parsing throws, neither the stored quantity nor the field
                            // changes.
                            listitem.get(position).setQty(NumberString.ToDouble(text));
                            personViewHolder.quntity.setText(NumberString.ToString(NumberString.ToDouble(text)));


                        } catch (Exception e) {

                        }
                    }
                });
                alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });
                AlertDialog dialog = alert.create();

                // Opens the soft keyboard for the entry field once the dialog appears.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        InputMethodManager imm = (InputMethodManager)   context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);

                    }
                });
                dialog.show();
            }
        });

        personViewHolder.dropdown.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // A 50 ms fade in after a 20 ms delay gives tap feedback on the dropdown.
                Animation anim = new AlphaAnimation(0f, 1f);
                anim.setDuration(50); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                personViewHolder.dropdown.startAnimation(anim);
                // The row must be stored before the menu opens, because the menu handlers read
                // index.
                index = position;
                indexbig = personViewHolder;
                showPopupMenu(personViewHolder.dropdown, personViewHolder);


            }
        });


        personViewHolder.cv.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                index = position;
                indexbig = personViewHolder;
                showPopupMenu(personViewHolder.dropdown, personViewHolder);

                // Returning false leaves the long press unconsumed.
                return false;
            }

        });

        personViewHolder.note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = position;
                indexbig = personViewHolder;
                // A note tap runs the same handler as the menu's add note entry.
                changeNote.onClick(v);
            }
        });
    }

    /**
     * Anchors a popup built from menu_choice_for_mat_item to the given view; the listener keeps
     * the holder so its handlers get that row's dropdown as their view.
     */
    private void showPopupMenu(View view, itemViewHolder person) {
        // inflate menu
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        Menu men = popup.getMenu();
        inflater.inflate(R.menu.menu_choice_for_mat_item, men);
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(person));
        popup.show();
    }

    MyDialogRemark myDialogRemark;
    /**
     * Opens the remark dialog for the row in index, filled with that line's Mat_ID and current
     * remarks; the cast of context to MainActivity supplies the FragmentManager.
     */
    private View.OnClickListener changeNote = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (context != null) {
                myDialogRemark = new MyDialogRemark();
                myDialogRemark.set_OkListener(OkListnerNote);
                myDialogRemark.setMat_ID(listitem.get(index).getMat_ID());
                myDialogRemark.setAllNote(listitem.get(index).getRemarks());
                FragmentManager manger = ((MainActivity) context).getFragmentManager();
                myDialogRemark.show(manger, "Mydialog");
            }
        }
    };

    /**
     * Copies the dialog's note back to the line in index and rebinds that row, which redraws the
     * note.
     */
    View.OnClickListener OkListnerNote = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(context!=null) {
                listitem.get(index).setRemarks(myDialogRemark.getAllNote());
                 recyclerView.getAdapter().notifyItemChanged(index);
            }
        }
    };


    /**
     * Offers two unit names when the second is set and three when the third is set too; a third
     * without a second is ignored and a missing second shows a toast instead. The line's Mat must
     * already be loaded.
     */
    private View.OnClickListener CallDialogUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (listitem.get(index).getMat().getU2NameA() != null) {
                String[] NAMEUNIT = {listitem.get(index).getMat().getU1NameA(), listitem.get(index).getMat().getU2NameA()};
                if (listitem.get(index).getMat().getU3NameA() != null) {
                    NAMEUNIT = new String[]{listitem.get(index).getMat().getU1NameA(), listitem.get(index).getMat().getU2NameA(),
                            listitem.get(index).getMat().getU3NameA()};
                }
                FragmentManager manger = ((MainActivity) context).getFragmentManager();
                alertUnit = new AlertDialogRadioUnit();
                alertUnit.OkListnerUnit = OkListnerUnit;
                Bundle b = new Bundle();
                // The radio list is 0-based while units are 1-based: unit 2 preselects entry 1.
                b.putInt("position", listitem.get(index).getUnit() - 1);
                b.putStringArray("NAMEUNIT", NAMEUNIT);
                alertUnit.setArguments(b);

                alertUnit.show(manger, "alert_dialog_radio");
            } else {
                Toast.makeText(context, "the num unit less 2", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener OkListnerUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the chosen entry back to a unit number, entry 0 becoming unit 1, then rebinds
            // the row so its price and total use the new unit.
            listitem.get(index).setUnit(alertUnit.getUnitselected() + 1);
            recyclerView.getAdapter().notifyItemChanged(index);
        }
    };

    private Context context;

    @Override
    public int getItemCount() {
        return listitem.size();
    }

    /**
     * Copies the given lines into a new list, so later edits to the caller's list do not reach the
     * adapter, then rebinds all rows.
     */
    public void updateList(List<PosItemHelper> pPosItemHelper) {
        listitem = new ArrayList<PosItemHelper>();
        listitem.addAll(pPosItemHelper);
        this.notifyDataSetChanged();
    }


    /**
     * Handles the row popup: add note and change unit run the same handlers as the note tap and
     * unit dialog for the row in index, open detail only shows a toast, and any other item returns
     * false.
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        itemViewHolder ViewHolderSelect;
        public MyMenuItemClickListener(itemViewHolder personviewHolder) {
            ViewHolderSelect = personviewHolder;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_Add_note_MatItem:
                    changeNote.onClick(ViewHolderSelect.dropdown);
                    return true;
                case R.id.action_changeUnit_MatItem:

                    CallDialogUnit.onClick(ViewHolderSelect.dropdown);
                    return true;
                case R.id.action_Open_detail_MatItem:
                    Toast.makeText(context, "open_Detail", Toast.LENGTH_SHORT).show();
                    return true;
            }
            return false;
        }
    }

}

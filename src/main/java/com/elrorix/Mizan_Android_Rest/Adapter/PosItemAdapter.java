/*
 * Lists the items of a visit's first POS head as cards in a RecyclerView and lets the user change
 * each line's quantity, unit, unit price, discount and remark, remove a line, or add a return
 * line. Every edit writes straight into the PosItem objects of that list, then rebinds the
 * affected row or the whole list. Each edit is also reported to the host through ChangeParent:
 * changedToEdit after user edits, and changePrice when amounts may have moved. Popup-menu and
 * dialog actions work on the row stored in the shared index field, so the click that opens them
 * must set index first. Materials missing from a line are loaded from the application's ObjectBox
 * store during binding.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrorix.Mizan_Android_Rest.ControllerHelper.ViewRateValue;
import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogRadioUnit;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogRemark;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.Mat_;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.Other.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;
import java.util.UUID;

/**
 * Adapter state is shared by all rows: index marks the row the current menu or dialog works on,
 * and context is taken from the first inflated row.
 */
public class PosItemAdapter extends RecyclerView.Adapter<PosItemAdapter.itemViewHolder> {
    /**
     * List returned by getPosItems of the first head; quantities, prices and remarks are changed
     * on its items in place, and lines are added to and removed from this list.
     */
    List<PosItem> listitem;
    /**
     * Position of the row last chosen by a note click, dropdown click or long click; the dialog
     * and menu callbacks read it later instead of taking a position argument.
     */
    int index;
    Box<Mat> MatBox;
    /**
     * Last row view inflated; the dropdown touch listener reads its resources.
     */
    View view;
    /**
     * Null until the first onCreateViewHolder call; the note listeners check this before opening a
     * dialog.
     */
    Context context;
    rstVisit vrstVisit;
    ReplaceFragment activityReplaceFragment;
    Activity activity;
    RecyclerView recyclerView;
    itemViewHolder indexbig;
    ChangeParent changeParent;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so dialog callbacks, which run outside binding, can ask the adapter to rebind a
        // row.
        this.recyclerView = recyclerView;
    }

    public PosItemAdapter(Activity activity, rstVisit prstVisit, ChangeParent pchangeParent) {
        // The cast requires the activity to be a MainActivity, otherwise construction throws
        // ClassCastException.
        this.activityReplaceFragment = (MainActivity) activity;
        this.activity = activity;
        this.vrstVisit = prstVisit;
        // Needs at least one POS head; only the first head's items are shown and edited.
        this.listitem = prstVisit.getPosHeads().get(0).getPosItems();
        this.changeParent = pchangeParent;
        // The application must be MyApplication, since the Mat box comes from its BoxStore.
        final BoxStore boxStore = ((MyApplication) activity.getApplication()).getBoxStore();
        MatBox = boxStore.boxFor(Mat.class);
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Context is refreshed from every newly inflated row, so dialogs use the context of the
        // latest one.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detailorder, viewGroup, false);
        context = view.getContext();
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final itemViewHolder personViewHolder, final int position) {
        // The watcher of this holder's last bind goes first, so a reused row keeps only one.
        personViewHolder.quntity.removeTextChangedListener(personViewHolder.quntityWatcher);
        // Returned lines are grey and normal lines yellow; both branches set the color, so a
        // recycled card never keeps the previous row's color.
        if (listitem.get(position).isItemReturned()) {
            personViewHolder.cv.setCardBackgroundColor(activity.getResources().getColor(R.color.LightGrey));
        } else {
            personViewHolder.cv.setCardBackgroundColor(activity.getResources().getColor(R.color.LightYellow));
        }
        // Looks up the Mat whose ID equals the line's Mat_ID and caches it on the item, so later
        // binds skip the query. Mat_ID must match a stored Mat, since the lines below read
        // getMat() without a null check.
        if (listitem.get(position).getMat() == null) {
            listitem.get(position).setMat(MatBox.query().equal(Mat_.ID, listitem.get(position).getMat_ID()).build().findUnique());
        }
        // Every control is set in both branches because holders are reused; a read-only visit or
        // line hides the plus and minus buttons and disables editing.
        if (vrstVisit.IsrstVisitReadOnly() || listitem.get(position).IsPosItemReadOnly()) {
            personViewHolder.operateadd.setEnabled(false);
            personViewHolder.operateminus.setEnabled(false);
            personViewHolder.quntity.setEnabled(false);
            personViewHolder.note.setEnabled(false);
            personViewHolder.cv.setEnabled(false);
            personViewHolder.operateadd.setVisibility(View.INVISIBLE);
            personViewHolder.operateminus.setVisibility(View.INVISIBLE);

        } else {
            personViewHolder.operateadd.setEnabled(true);
            personViewHolder.operateminus.setEnabled(true);
            personViewHolder.quntity.setEnabled(true);
            personViewHolder.note.setEnabled(true);
            personViewHolder.cv.setEnabled(true);
            personViewHolder.operateadd.setVisibility(View.VISIBLE);
            personViewHolder.operateminus.setVisibility(View.VISIBLE);
        }
        // The dropdown stays usable on a read-only line unless that line also prevents return, so
        // its menu, including the return action, can still be reached.
        if (vrstVisit.IsrstVisitReadOnly() || (listitem.get(position).IsPosItemReadOnly() && listitem.get(position).IsPosItemPreventReturn())) {
            personViewHolder.dropdown.setEnabled(false);
        } else {
            personViewHolder.dropdown.setEnabled(true);
        }
        personViewHolder.itemname.setText(localization.SwitchStrings(listitem.get(position).getMat().getNameA(), listitem.get(position).getMat().getNameE()));
        // With the bill type's TTC option on, the unit price is shown with tax included; otherwise
        // without.
        if (!GlobalVriable.getBillType().isOptHandleTTC()) {
            personViewHolder.priceItem.setText(NumberString.ToString(listitem.get(position).getUnitPrice()));
        } else {
            personViewHolder.priceItem.setText(NumberString.ToString(listitem.get(position).getUnitPriceWithTax()));
        }
        // A nonzero discount rate is shown after the price as (-rate%); a zero rate clears the
        // text left by a recycled row.
        if (listitem.get(position).getDiscRate() != 0) {
            personViewHolder.RateValue.setText("(-" + NumberString.ToString(listitem.get(position).getDiscRate()) + "%)");
        } else {
            personViewHolder.RateValue.setText("");
        }
        // Image bytes are decoded on each bind; a null image clears the bitmap so a reused row
        // doesn't show another item's picture.
        if (listitem.get(position).getMat().getImage() != null) {
            Bitmap ima = BitmapFactory.decodeByteArray(listitem.get(position).getMat().getImage(), 0, listitem.get(position).getMat().getImage().length);
            personViewHolder.flagphoto.setImageBitmap(ima);
        } else {
            personViewHolder.flagphoto.setImageBitmap(null);
        }
        personViewHolder.quntity.setText(NumberString.ToString(listitem.get(position).getQty()));
        personViewHolder.priceTotalItem.setText(NumberString.ToString(listitem.get(position).getTotalWithDiscountPosItemForShow()));
        personViewHolder.note.setText(listitem.get(position).getRemarks());
        // The click listeners capture this bind's position, so they act on the row that was bound
        // here.
        personViewHolder.operateadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus works on normal lines, and on return lines only below -1: a return of -3
                // can go to -2, but -1 can't reach 0. The model is updated before setText because
                // setText fires the quantity watcher, which reads the new qty from the model.
                if ((!listitem.get(position).isItemReturned() || listitem.get(position).getQty() < -1) && view != null && view instanceof ImageView) {
                    double qty = NumberString.ToDouble(personViewHolder.quntity.getText().toString());
                    listitem.get(position).setQty((qty) + 1);
                    personViewHolder.quntity.setText(NumberString.ToString(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) + 1));
                }
            }
        });
        personViewHolder.operateminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a return line, minus is allowed while its qty plus the other lines of the
                // material stays above zero. With a sale of 3 and a return of -2: -2 + 3 = 1, so
                // it goes to -3; then -3 + 3 = 0 stops it.
                if (listitem.get(position).isItemReturned()) {
                    // sum of the quantities of the other lines of the same material
                    int MaxQty = 0;
                    for (PosItem item :
                            listitem) {
                        if (item.getMat_ID().equals(listitem.get(position).getMat_ID()) && !item.getID().equals(listitem.get(position).getID())) {
                            MaxQty += item.getQty();
                        }
                    }
                    if (view != null && view instanceof ImageView && listitem.get(position).getQty() + MaxQty > 0) {
                        listitem.get(position).setQty(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) - 1);
                        personViewHolder.quntity.setText(NumberString.ToString(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) - 1));
                    }
                } else if (view != null && view instanceof ImageView && listitem.get(position).getQty() >= 1) {
                    listitem.get(position).setQty(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) - 1);
                    personViewHolder.quntity.setText(NumberString.ToString(NumberString.ToDouble(personViewHolder.quntity.getText().toString()) - 1));
                }
            }
        });
        // The watcher is added after the quantity text was set during this bind, so binding itself
        // does not report an edit. It is stored on the holder so the next bind can remove it.
        personViewHolder.quntity.addTextChangedListener(personViewHolder.quntityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int cursorposition, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Runs after each change to the quantity text, whether from plus, minus or the
                    // quantity dialog, and reports the row as edited before the colors and total
                    // are refreshed.
                    changeParent.changedToEdit();

                    // A positive qty shows the line total in white on the dark color; zero shows a
                    // total of 0 in grey. A negative qty on a return line matches neither branch
                    // and keeps its current total and colors.
                    if ((context != null) && (listitem.get(position).getQty() > 0)) {
                        personViewHolder.priceTotalItem.setText(NumberString.ToString(listitem.get(position).getTotalWithDiscountPosItemForShow()));
                        personViewHolder.quntity.setTextColor(context.getResources().getColor(R.color.white));
                        personViewHolder.quntity.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    } else if (listitem.get(position).getQty() == 0) {
                        personViewHolder.priceTotalItem.setText(NumberString.ToString((double) 0));
                        personViewHolder.quntity.setTextColor(context.getResources().getColor(R.color.GREY300));
                        personViewHolder.quntity.setBackgroundColor(context.getResources().getColor(R.color.LightGrey));
                    }
                    // The host recomputes prices after every quantity change, not only after those
                    // that change colors.
                    changeParent.changePrice();
                } catch (Exception e) {
                }
            }
        });
        // Tapping the quantity opens a dialog with a decimal number keyboard, prefilled with the
        // current text and fully selected.
        personViewHolder.quntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText textEdit = new EditText(context);
                textEdit.setSelectAllOnFocus(true);
                textEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                textEdit.setText(personViewHolder.quntity.getText());
                android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(context);
                alert.setTitle(context.getString(R.string.enter_the_quntity));
                alert.setView(textEdit);
                alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String text = textEdit.getText().toString();
                        try {
                            // Return lines ignore a typed quantity; they can only change through
                            // plus and minus.
                            if (!listitem.get(position).isItemReturned()) {
                                listitem.get(position).setQty(NumberString.ToDouble(text));
                                // As with plus and minus, the model is set before the text so the
                                // watcher sees the new qty.
                                personViewHolder.quntity.setText(NumberString.ToString(NumberString.ToDouble(text)));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                android.support.v7.app.AlertDialog dialog = alert.create();
                // The keyboard is requested once the dialog is shown, so the edit field exists on
                // screen when input is asked for.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
                dialog.show();
            }
        });
        personViewHolder.note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index must be set before changeNote runs, because changeNote and later
                // OkListnerNote read it to find the line.
                index = position;
                indexbig = personViewHolder;
                changeNote.onClick(view);
            }
        });
        // Highlights the dropdown while pressed and clears it on release or cancel; returning
        // false leaves the event to the normal click handling.
        personViewHolder.dropdown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Resources come from the view field, the last inflated row, not from the
                    // touched view.
                    v.setBackgroundColor(view.getResources().getColor(R.color.Suuround));
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
                return false;
            }
        });

        personViewHolder.dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = position;
                indexbig = personViewHolder;
                showPopupMenu(personViewHolder.dropdown, personViewHolder);
            }
        });
        // A long click on the card opens the same menu as the dropdown; returning false leaves the
        // long click unconsumed.
        personViewHolder.cv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                index = position;
                indexbig = personViewHolder;
                showPopupMenu(personViewHolder.dropdown, personViewHolder);
                return false;
            }
        });
    }


    /**
     * Holds the remark dialog currently open so its OK listener can read the note text back.
     */
    MyDialogRemark myDialogRemark;

    /**
     * On OK, the dialog's note text replaces the remarks of the line at index, and only that row
     * is rebound.
     */
    View.OnClickListener OkListnerNote = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (context != null) {
                listitem.get(index).setRemarks(myDialogRemark.getAllNote());
                recyclerView.getAdapter().notifyItemChanged(index);
                changeParent.changedToEdit();
            }
        }
    };

    /**
     * Opens the remark dialog for the line at index, seeded with its material ID and current
     * remarks, on MainActivity's fragment manager.
     */
    private View.OnClickListener changeNote = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (context != null) {
                myDialogRemark = new MyDialogRemark();
                myDialogRemark.set_OkListener(OkListnerNote);
                myDialogRemark.setMat_ID(listitem.get(index).getMat_ID());
                myDialogRemark.setAllNote(listitem.get(index).getRemarks());
                final FragmentManager manger = ((MainActivity) context).getFragmentManager();
                myDialogRemark.show(manger, "Mydialog");
            }
        }
    };


    private AlertDialogRadioUnit alertUnit;
    /**
     * Offers the material's second and, when present, third unit names alongside the first; a
     * material without a second unit gets a toast instead. Units are 1-based on PosItem and
     * 0-based in the dialog: unit 2 preselects radio 1.
     */
    private View.OnClickListener CallDialogUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listitem.get(index).getMat().getU2NameA() != null) {
                String[] NAMEUNIT = new String[2];
                NAMEUNIT[0] = listitem.get(index).getMat().getU1NameA();
                NAMEUNIT[1] = listitem.get(index).getMat().getU2NameA();
                if (listitem.get(index).getMat().getU3NameA() != null) {
                    NAMEUNIT = new String[3];
                    NAMEUNIT[0] = listitem.get(index).getMat().getU1NameA();
                    NAMEUNIT[1] = listitem.get(index).getMat().getU2NameA();
                    NAMEUNIT[2] = listitem.get(index).getMat().getU3NameA();
                }
                final FragmentManager manger = ((MainActivity) context).getFragmentManager();

                // The dialog reports back through OkListnerUnit, which reads the choice from this
                // alertUnit field.
                alertUnit = new AlertDialogRadioUnit();
                alertUnit.OkListnerUnit = OkListnerUnit;
                Bundle bundle = new Bundle();
                bundle.putInt("position", listitem.get(index).getUnit() - 1);
                bundle.putStringArray("NAMEUNIT", NAMEUNIT);
                alertUnit.setArguments(bundle);
                alertUnit.show(manger, "alert_dialog_radio");
            } else {
                Toast.makeText(context, context.getString(R.string.the_unit_num_less_2), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Turns the 0-based choice back into a unit number (radio 2 becomes unit 3); ChangeUnit is
     * applied, the row rebound, and prices recomputed.
     */
    View.OnClickListener OkListnerUnit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            listitem.get(index).ChangeUnit(alertUnit.getUnitselected() + 1);
            recyclerView.getAdapter().notifyItemChanged(index);
            changeParent.changePrice();
            changeParent.changedToEdit();
        }
    };

    /**
     * Asks for a new unit price for the line at index, prefilled from getUnitPrice. The keyboard
     * offers digits only; text that Double.parseDouble can't read, such as an empty field, leaves
     * the price unchanged.
     */
    public void ChangeUnitPrice() {
        final EditText textEdit = new EditText(activity);
        textEdit.setSelectAllOnFocus(true);
        textEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        textEdit.setText(NumberString.ToString(listitem.get(index).getUnitPrice()));
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(activity);
        alert.setTitle(activity.getString(R.string.Enter_Unit_Price));
        alert.setView(textEdit);
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String text = textEdit.getText().toString();
                try {
                    // On a successful parse, the row is rebound and the host recomputes prices
                    // before the edit is reported.
                    listitem.get(index).setUnitPrice(Double.parseDouble(text));
                    recyclerView.getAdapter().notifyItemChanged(index);
                    changeParent.changePrice();
                    changeParent.changedToEdit();
                } catch (Exception e) {

                }
            }
        });
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        android.app.AlertDialog dialog = alert.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }


    /**
     * Builds the line's popup menu on the given anchor; the listener receives the holder that
     * opened it.
     */
    private void showPopupMenu(View view, itemViewHolder person) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        Menu men = popup.getMenu();
        inflater.inflate(R.menu.menu_choice_for_order_details, men);
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(person));
        popup.show();
    }

    /**
     * Handles the menu actions; each returns true for the items it knows. Most act on the line at
     * index; delete instead removes the holder's current adapter position.
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        itemViewHolder ViewHolderSelect;

        public MyMenuItemClickListener(itemViewHolder personviewHolder) {
            this.ViewHolderSelect = personviewHolder;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // Open detail shows a toast for editable lines only.
                case R.id.action_Open_detail_OrderDetails:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        Toast.makeText(context, "open_Detail", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;
                case R.id.action_delete_OrderDetails:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        // Removal is reported as an edit first, then the list is rebound in full
                        // so the positions captured by other rows' listeners are refreshed, and
                        // then prices are recomputed.
                        changeParent.changedToEdit();
                        Toast.makeText(context, "Delete" + ViewHolderSelect.itemname.getText(), Toast.LENGTH_SHORT).show();
                        listitem.remove(ViewHolderSelect.getAdapterPosition());
                        recyclerView.getAdapter().notifyDataSetChanged();
                        changeParent.changePrice();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;

                // The unit dialog is opened with the dropdown as its view, which the unit listener
                // does not read.
                case R.id.action_changeUnit_OrderDetails:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        CallDialogUnit.onClick(ViewHolderSelect.dropdown);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;

                case R.id.action_Add_note_OrderDetails:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        changeNote.onClick(ViewHolderSelect.dropdown);

                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;

                // Unit price changes are gated by the line's prevent-change-price flag rather than
                // by its read-only flag.
                case R.id.action_change_unitprice:
                    if (!listitem.get(index).IsPreventChangePrice()) {
                        ChangeUnitPrice();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;
                // The edit is reported as soon as the discount dialog opens, whatever the user
                // then chooses; changediscount does nothing for a line whose total is not above
                // zero.
                case R.id.action_change_discrate:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        changediscount();
                        changeParent.changedToEdit();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;
                // Return has no read-only check here; reaching the menu is already limited by the
                // dropdown rule set during binding.
                case R.id.action_return_mat:
                    int MaxQty = 0;
                    for (PosItem item :
                            listitem) {
                        if (item.getMat_ID().equals(listitem.get(index).getMat_ID()) && !item.getID().equals(listitem.get(index).getID())) {
                            MaxQty += item.getQty();
                        }
                    }
                    // Only a positive line can be returned, and only while the material's net
                    // quantity stays above zero. Once a sale of 3 has returns of -3, 3 + -3 = 0
                    // and no further return is added.
                    if ((listitem.get(index).getQty() + MaxQty > 0) && listitem.get(index).getQty() > 0) {
                        // The return is a copy with a new id and the negated qty, so 3 becomes -3, or
                        // only what earlier returns left: with a -2 line, -1. It is appended at the
                        // end of the list and marked not printed.
                        PosItem newcopypos = listitem.get(index).Copy();
                        newcopypos.setID(UUID.randomUUID().toString());
                        newcopypos.setMobile_ID(0);
                        newcopypos.setQty(-Math.min(listitem.get(index).getQty(), listitem.get(index).getQty() + MaxQty));
                        newcopypos.setPrinted(false);
                        listitem.add(newcopypos);
                        // The whole list is rebound because a row was appended, and the host then
                        // recomputes prices.
                        recyclerView.getAdapter().notifyDataSetChanged();
                        changeParent.changePrice();
                        changeParent.changedToEdit();
                    }

                    return true;

                // Making a line free sets its discount rate to 100 and rebinds it so the rate
                // label shows the change.
                case R.id.action_make_item_free:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        listitem.get(index).setDiscRate(100);
                        recyclerView.getAdapter().notifyItemChanged(index);
                        changeParent.changePrice();
                        changeParent.changedToEdit();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;
                default:
            }
            return false;
        }

    }

    /**
     * Offers a rate editor prefilled with the line total, its current rate and discount value,
     * only when the total is above zero. On OK only the rate is written back to the line.
     */
    public void changediscount() {
        if (listitem.get(index).getTotal() > 0) {
            final ViewRateValue viewRateValue = new ViewRateValue(activity);
            viewRateValue.setValueBeforeRate(listitem.get(index).getTotal());
            viewRateValue.setRate(listitem.get(index).getDiscRate());
            viewRateValue.setValueAfterRate(listitem.get(index).getDiscValue());
            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(activity);
            alert.setTitle(activity.getString(R.string.Enter_disc_Rate));
            alert.setView(viewRateValue);
            alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        listitem.get(index).setDiscRate(viewRateValue.getRate());
                        recyclerView.getAdapter().notifyItemChanged(index);
                        changeParent.changePrice();
                    } catch (Exception e) {

                    }
                }
            });
            alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            android.app.AlertDialog dialog = alert.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is aimed at the rate field of ViewRateValue.
                    imm.showSoftInput(viewRateValue.getEditTextRate(), InputMethodManager.SHOW_IMPLICIT);
                }
            });
            dialog.show();
        }
    }


    /**
     * The row count follows the live list, so adds and removes made by the menu show after the
     * rebind.
     */
    @Override
    public int getItemCount() {
        return listitem.size();
    }

    /**
     * Holds one card's views; quntityWatcher is set during binding, not from the layout, and is
     * null until the first bind.
     */
    public static class itemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView itemname;
        ImageView operateadd;
        EditText quntity;
        ImageView operateminus;
        TextView priceItem;
        ImageView flagphoto;
        TextView priceTotalItem;
        TextView note;
        TextView RateValue;
        ImageButton dropdown;
        TextWatcher quntityWatcher;

        itemViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.cardviewOrderDetail);
            itemname = (TextView) itemView.findViewById(R.id.itemnameOrder);
            flagphoto = (ImageView) itemView.findViewById(R.id.flag_photoOrder);
            operateadd = (ImageView) itemView.findViewById(R.id.operateaddOrder);
            operateminus = (ImageView) itemView.findViewById(R.id.operateminusOrder);
            quntity = (EditText) itemView.findViewById(R.id.quntityOrder);
            note = (TextView) itemView.findViewById(R.id.noteOrder);
            dropdown = (ImageButton) itemView.findViewById(R.id.dropdownabOrder);
            priceItem = (TextView) itemView.findViewById(R.id.priceOrderDetail);
            RateValue = (TextView) itemView.findViewById(R.id.RateValue);
            priceTotalItem = (TextView) itemView.findViewById(R.id.priceTotalOrderDetail);

        }
    }

    /**
     * Callbacks to the screen that hosts the list: changePrice when an amount may have changed,
     * and changedToEdit after a user edit.
     */
    public static interface ChangeParent {
        void changePrice();

        void changedToEdit();
    }
}

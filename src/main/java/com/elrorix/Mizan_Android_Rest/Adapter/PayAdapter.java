/*
 * Lists the pay types of one visit so the user can enter how much was collected and refunded in
 * each, and keeps totals in base units for the owning screen. Each row writes its edits straight
 * into the shared PosPayHelper list; after a change the matching Cal method sums amount times rate
 * over all rows and reports the sum through ChangeParentPriceTotalAndRefuned. The price to cover
 * comes from the visit's first head, and the fill buttons and the name touch use it to place the
 * remaining difference on one row. A visit marked read-only shows its values but blocks editing.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;
import com.elrorix.Mizan_Android_Rest.classes.PosPayHelper;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.PayViewHolder> {


    public static class PayViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView NamePosPayType;
        TextView Refunded;
        TextView Rate;
        TextView RefundedSpace;
        TextView RateSpace;
        EditText CollectedValue;
        EditText RefundedValue;
        EditText RateValue;
        EditText RemarksValue;
        ImageButton CollectedButton;
        ImageButton RefundedButton;
        // The watchers of the last bind, removed before the next bind so a reused row keeps one each.
        TextWatcher CollectedWatcher, RateWatcher, RefundedWatcher, RemarksWatcher;

        PayViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cardviewOrderDetail);
            NamePosPayType = itemView.findViewById(R.id.NamePosPayType);
            Refunded = itemView.findViewById(R.id.Refunded);
            Rate = itemView.findViewById(R.id.Rate);
            RefundedSpace = itemView.findViewById(R.id.RefundedSpace);
            RateSpace = itemView.findViewById(R.id.RateSpace);
            CollectedValue = itemView.findViewById(R.id.CollectedValue);
            RefundedValue = itemView.findViewById(R.id.RefundedValue);
            RateValue = itemView.findViewById(R.id.RateValue);
            RemarksValue = itemView.findViewById(R.id.RemarksValue);
            CollectedButton = itemView.findViewById(R.id.CollectedButton);
            RefundedButton = itemView.findViewById(R.id.RefundedButton);


        }
    }

    /**
     * Captured on attach because the name-touch handler swaps a new adapter onto this view.
     */
    RecyclerView recyclerView;
    Context context;
    rstVisit vrstVisit;
    List<PosPayHelper> listPosPayHelper;
    ChangeParentPriceTotalAndRefuned changeParentPriceTotalAndRefuned;
    Activity activity;
    PayViewHolder indexbig;
    int index;
    /**
     * Amount due for the whole visit in base units, fixed when the adapter is built.
     */
    double PriceTotal;
    /**
     * Last results of CalCollectedTotal and CalRefundedTotal; the fill buttons recompute both
     * before reading them.
     */
    double CollectedTotal;
    double RefunedTotal;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

    }

    /**
     * Owner's callback; both methods receive sums already multiplied by each row's rate, so they
     * are in base units.
     */
    public interface ChangeParentPriceTotalAndRefuned {
        void changeTotalPrice(double pTotalPrice);

        void changeRefunedPrice(double pRefunedValue);
    }

    public PayAdapter(Activity activity, List<PosPayHelper> plistPosPayHelper, rstVisit prstVisit, ChangeParentPriceTotalAndRefuned pChangeParentPriceTotalAndRefuned) {
        this.activity = activity;
        this.listPosPayHelper = plistPosPayHelper;
        this.vrstVisit = prstVisit;

        // Needs at least one head in the visit, or get(0) throws; the total passes through
        // NumberString text and back, so it holds the value that text form gives.
        PriceTotal = NumberString.ToDouble(NumberString.ToString(vrstVisit.getPosHeads().get(0).getTotalWithDiscItemAndDiscHeadAndVat()));
        changeParentPriceTotalAndRefuned = pChangeParentPriceTotalAndRefuned;
    }

    public List<PosPayHelper> getListPosPayHelper() {
        return listPosPayHelper;
    }

    public void setListPosPayHelper(List<PosPayHelper> listPosPayHelper) {
        this.listPosPayHelper = listPosPayHelper;
    }

    /**
     * Sums amount times rate over every row; for example 10 at rate 1 plus 5 at rate 3.75 gives 10
     * + 18.75 = 28.75, which is then reported to the owner.
     */
    void CalCollectedTotal() {
        CollectedTotal = 0;
        for (PosPayHelper posPayHelper : listPosPayHelper) {
            CollectedTotal = CollectedTotal + (posPayHelper.getAmount() * posPayHelper.getCurRate());
        }
        changeParentPriceTotalAndRefuned.changeTotalPrice(CollectedTotal);
    }

    /**
     * Refunds are scaled by the same per-row rate as collected amounts and the sum is reported
     * separately.
     */
    void CalRefundedTotal() {
        RefunedTotal = 0;
        for (PosPayHelper posPayHelper : listPosPayHelper) {
            RefunedTotal = RefunedTotal + (posPayHelper.getRefundAmount() * posPayHelper.getCurRate());
        }
        changeParentPriceTotalAndRefuned.changeRefunedPrice(RefunedTotal);
    }

    @Override
    public PayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pay_item, viewGroup, false);
        context = v.getContext();
        return new PayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PayViewHolder payViewHolderitem, final int position) {
        // Old watchers come off before any setText below, so the texts written for this position
        // do not fire watchers bound to an earlier position and overwrite that entry.
        payViewHolderitem.CollectedValue.removeTextChangedListener(payViewHolderitem.CollectedWatcher);
        payViewHolderitem.RateValue.removeTextChangedListener(payViewHolderitem.RateWatcher);
        payViewHolderitem.RefundedValue.removeTextChangedListener(payViewHolderitem.RefundedWatcher);
        payViewHolderitem.RemarksValue.removeTextChangedListener(payViewHolderitem.RemarksWatcher);
        payViewHolderitem.NamePosPayType.setText(localization.SwitchStrings(listPosPayHelper.get(position).getPosTypePayType().getNameA(), listPosPayHelper.get(position).getPosTypePayType().getNameE()));
        // A master pay type hides its rate field and gets no rate watcher, so its stored rate is
        // still used in every total but cannot be edited here.
        if (listPosPayHelper.get(position).getPosTypePayType().isMaster()) {
            payViewHolderitem.Rate.setVisibility(View.GONE);
            payViewHolderitem.RateSpace.setVisibility(View.GONE);
            payViewHolderitem.RateValue.setVisibility(View.GONE);

        } else {
            payViewHolderitem.Rate.setVisibility(View.VISIBLE);
            payViewHolderitem.RateSpace.setVisibility(View.VISIBLE);
            payViewHolderitem.RateValue.setVisibility(View.VISIBLE);
            payViewHolderitem.RateValue.setText(NumberString.ToString(listPosPayHelper.get(position).getCurRate()));

        }

        // Only pay types that allow returns show the refund field and button; for the others no
        // refund watcher or click handler is attached.
        if (listPosPayHelper.get(position).getPosTypePayType().isAllowReturn()) {

            payViewHolderitem.Refunded.setVisibility(View.VISIBLE);
            payViewHolderitem.RefundedSpace.setVisibility(View.VISIBLE);
            payViewHolderitem.RefundedValue.setVisibility(View.VISIBLE);
            payViewHolderitem.RefundedButton.setVisibility(View.VISIBLE);
            payViewHolderitem.RefundedValue.setText(NumberString.ToString(listPosPayHelper.get(position).getRefundAmount()));

        } else {

            payViewHolderitem.Refunded.setVisibility(View.GONE);
            payViewHolderitem.RefundedSpace.setVisibility(View.GONE);
            payViewHolderitem.RefundedValue.setVisibility(View.GONE);
            payViewHolderitem.RefundedButton.setVisibility(View.GONE);
        }
        payViewHolderitem.CollectedValue.setText(NumberString.ToString(listPosPayHelper.get(position).getAmount()));
        payViewHolderitem.RemarksValue.setText(listPosPayHelper.get(position).getRemarks());
        // Only visible widgets are disabled; buttons become INVISIBLE rather than GONE so the row
        // keeps its layout.
        if (vrstVisit.IsrstVisitReadOnly()) {
            if (payViewHolderitem.CollectedValue.getVisibility() == View.VISIBLE) {
                payViewHolderitem.CollectedValue.setEnabled(false);
            }
            if (payViewHolderitem.RefundedValue.getVisibility() == View.VISIBLE) {
                payViewHolderitem.RefundedValue.setEnabled(false);
            }
            if (payViewHolderitem.RateValue.getVisibility() == View.VISIBLE) {
                payViewHolderitem.RateValue.setEnabled(false);
            }
            if (payViewHolderitem.RemarksValue.getVisibility() == View.VISIBLE) {
                payViewHolderitem.RemarksValue.setEnabled(false);
            }
            if (payViewHolderitem.CollectedButton.getVisibility() == View.VISIBLE) {
                payViewHolderitem.CollectedButton.setVisibility(View.INVISIBLE);
            }
            if (payViewHolderitem.RefundedButton.getVisibility() == View.VISIBLE) {
                payViewHolderitem.RefundedButton.setVisibility(View.INVISIBLE);
            }
        }
        // touching the pay type name puts the whole total on this pay type, unless the visit is read-only
        payViewHolderitem.NamePosPayType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false in both paths, so the touch is never consumed.
                if (vrstVisit.IsrstVisitReadOnly())
                    return false;
                for (PosPayHelper posPayHelper : listPosPayHelper) {
                    posPayHelper.setAmount(0.0);
                    posPayHelper.setRefundAmount(0.0);
                }
                // The whole price is converted into this row's units: with PriceTotal 100 and rate
                // 4 the row gets 25, while every other row was just zeroed.
                double value = (PriceTotal / listPosPayHelper.get(position).getCurRate());
                listPosPayHelper.get(position).setAmount(value);
                CalCollectedTotal();
                CalRefundedTotal();
                // A new adapter is set instead of a single-row refresh so every row is rebound
                // from the zeroed list; the new adapter reads PriceTotal again from the visit.
                recyclerView.setAdapter(new PayAdapter(activity, listPosPayHelper, vrstVisit, changeParentPriceTotalAndRefuned));
                return false;
            }
        });

        payViewHolderitem.CollectedValue.addTextChangedListener(payViewHolderitem.CollectedWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is ignored, so clearing the field keeps the last amount and the
                // totals until a number is typed.
                if (!editable.toString().equals("")) {
                    listPosPayHelper.get(position).setAmount(NumberString.ToDouble(editable.toString()));
                    CalCollectedTotal();
                }

            }
        });
        // The rate watcher is attached only when the rate field is shown, which leaves master pay
        // types without one.
        if (payViewHolderitem.RateValue.getVisibility() == View.VISIBLE) {
            payViewHolderitem.RateValue.addTextChangedListener(payViewHolderitem.RateWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!editable.toString().equals("")) {
                        listPosPayHelper.get(position).setCurRate(NumberString.ToDouble(editable.toString()));
                        // A rate change rescales both the collected and refunded parts of this
                        // row, so both sums are recomputed.
                        CalCollectedTotal();
                        CalRefundedTotal();
                    }

                }
            });
        }

        if (payViewHolderitem.RefundedValue.getVisibility() == View.VISIBLE) {
            payViewHolderitem.RefundedValue.addTextChangedListener(payViewHolderitem.RefundedWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only the refund sum depends on this field, so only CalRefundedTotal runs.
                    if (!editable.toString().equals("")) {
                        listPosPayHelper.get(position).setRefundAmount(NumberString.ToDouble(editable.toString()));
                        CalRefundedTotal();
                    }

                }
            });
        }

        payViewHolderitem.RemarksValue.addTextChangedListener(payViewHolderitem.RemarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped here too, so emptying the field leaves the stored remark
                // unchanged.
                if (!editable.toString().equals("")) {
                    listPosPayHelper.get(position).setRemarks(editable.toString());

                }

            }
        });

        payViewHolderitem.CollectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Totals are recomputed first so the difference uses the latest typed values.
                CalCollectedTotal();
                CalRefundedTotal();
                // Remaining amount due: with PriceTotal 100, collected 70 and refunded 0 it is 30;
                // when it is zero or negative nothing changes.
                double vDistance = (PriceTotal - (CollectedTotal - RefunedTotal));
                if (vDistance > 0) {
                    double valueold = (listPosPayHelper.get(position).getAmount()  * listPosPayHelper.get(position).getCurRate());
                    // The row's current amount is taken to base units, the gap is added, and the
                    // sum is converted back: amount 5 at rate 2 gives (10 + 30) / 2 = 20.
                    double value = ((valueold + vDistance) / listPosPayHelper.get(position).getCurRate());
                    listPosPayHelper.get(position).setAmount(value);
                    // This setText fires the row's collected watcher, which stores the same value
                    // again and reports the new collected total.
                    payViewHolderitem.CollectedValue.setText(NumberString.ToString(value));
                }
            }
        });

        // The click handler is set only when the refund button is shown.
        if (payViewHolderitem.RefundedButton.getVisibility() == View.VISIBLE) {
            payViewHolderitem.RefundedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CalCollectedTotal();
                    CalRefundedTotal();
                    // The sign is flipped so the value is the overpayment: PriceTotal 100,
                    // collected 120 and refunded 5 give 15 to hand back.
                    double vDistance = -(PriceTotal - (CollectedTotal - RefunedTotal));
                    if (vDistance > 0) {
                        double valueold = (listPosPayHelper.get(position).getRefundAmount()  * listPosPayHelper.get(position).getCurRate());
                        // Same base-unit round trip as the collect button: refund 0 at rate 1
                        // becomes (0 + 15) / 1 = 15.
                        double value = ((valueold + vDistance) / listPosPayHelper.get(position).getCurRate());
                        listPosPayHelper.get(position).setRefundAmount(value);
                        // Setting the text fires the refund watcher, which reports the new refund
                        // total.
                        payViewHolderitem.RefundedValue.setText(NumberString.ToString(value));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listPosPayHelper.size();
    }

}

/*
 * Shows one payment row for each payment type stored in ObjectBox, prefilled from the visit's
 * existing payments, and writes the edited rows back into the visit. The rstVisit comes from the
 * "rstVisit" argument. For each PosTypePayType a PosPayHelper is built and filled from any PosPay
 * of the first PosHead that has the same type ID. PayAdapter edits these rows and reports totals
 * through changeTotalPrice and changeRefunedPrice. Accept copies the adapter's rows into the first
 * PosHead, creating it if needed; Cancel clears the visit's pay demands; both reopen
 * "VisitFromPay" with the same visit.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Adapter.PayAdapter;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosPay;
import com.elrorix.Mizan_Android_Rest.Model.PosTypePayType;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;
import com.elrorix.Mizan_Android_Rest.classes.PosPayHelper;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PayFragment extends Fragment implements PayAdapter.ChangeParentPriceTotalAndRefuned {

    private View v;
    private rstVisit vrstVisit;
    private Button aceept;
    private Button cancel;
    TextView textOrderPrice;
    TextView textTotalPaid;
    TextView textTotalRefunded;
    private List<PosTypePayType> listPosTypePayType;
    /**
     * Built in onCreateView in payment-type order, and replaced by the adapter's list when Accept
     * is pressed.
     */
    private List<PosPayHelper> listPosPayHelper = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Bundle bundle = getArguments();
        if (bundle != null) {
            vrstVisit =(rstVisit)bundle.getSerializable("rstVisit");
        }
        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.PosPay));
        // Inflating the layout for this fragment
        v = inflater.inflate(R.layout.fragment_pay, container, false);
        aceept = (Button) v.findViewById(R.id.AceeptPay);
        cancel = (Button) v.findViewById(R.id.CancelPay);
        textOrderPrice = (TextView) v.findViewById(R.id.OrderPriceValue);
        textTotalPaid = (TextView) v.findViewById(R.id.TotalPaidValue);
        textTotalRefunded = (TextView) v.findViewById(R.id.TotalRefundedValue);
        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<PosTypePayType> PosTypePayTypeBox = boxStore.boxFor(PosTypePayType.class);
        // Every stored payment type gets a row, even when the visit has no payment of that type;
        // such rows keep the helper's initial values.
        listPosTypePayType = PosTypePayTypeBox.getAll();
        for(int i=0;i<listPosTypePayType.size();i++) {
            PosPayHelper posPayHelper = new PosPayHelper();
            posPayHelper.setPosTypePayType(listPosTypePayType.get(i));
            // A visit without a head yet has no payments to copy
            if (vrstVisit.getPosHeads().size() > 0) {
                List<PosPay> listPosPay = vrstVisit.getPosHeads().get(0).getPosPays();
                for (int j = 0; j < listPosPay.size(); j++) {
                    // Type IDs are compared with equals, so boxed IDs match by value. If several
                    // payments share a type, the last one in the list fills the row.
                    if (listPosPay.get(j).getPosPayType_ID().equals(listPosTypePayType.get(i).getID())) {
                        posPayHelper.setAmount(listPosPay.get(j).getAmount());
                        posPayHelper.setRefundAmount(listPosPay.get(j).getRefundAmount());
                        posPayHelper.setCurRate(listPosPay.get(j).getCurRate());
                        posPayHelper.setRemarks(listPosPay.get(j).getRemarks());
                    }
                }
            }
            listPosPayHelper.add(posPayHelper);
        }
        RecyclerView rv=(RecyclerView) v.findViewById(R.id.rvPayorder);

        final PayAdapter adapter=new PayAdapter(getActivity(), listPosPayHelper,vrstVisit, this);
        rv.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager( getActivity() );
        rv.setLayoutManager( lm );

        // The order price label is set only when a head exists; otherwise it keeps the layout's
        // text.
        if (vrstVisit.getPosHeads().size()>0) {
            textOrderPrice.setText(NumberString.ToString(vrstVisit.getPosHeads().get(0).getTotalWithDiscItemAndDiscHeadAndVat()));
        }
        aceept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the rows as edited in the adapter, which may hold values other than those
                // built above.
                listPosPayHelper = adapter.getListPosPayHelper();
                // A visit with no head gets one here, linked to the visit's ID, so the payments
                // always have a head to attach to.
                if (vrstVisit.getPosHeads().size() <= 0) {
                    vrstVisit.getPosHeads().add(new PosHead());
                    vrstVisit.getPosHeads().get(0).setRstVisit_ID(vrstVisit.getID());
                }
                PosHead.add_PosPay_List_With_Clear(vrstVisit.getPosHeads().get(0),listPosPayHelper);

                // After the head's payment list is rebuilt from the helpers, each payment is given
                // the head's ID.
                for (PosPay item :vrstVisit.getPosHeads().get(0).getPosPays())
                    item.setPosHead_ID(vrstVisit.getPosHeads().get(0).getID());

                // Accepting clears the head's on-hold flag before the visit screen is reopened
                // with the same visit object.
                vrstVisit.getPosHeads().get(0).setOnHold(false);
                ((MainActivity) getActivity()).openFragment("VisitFromPay", "content1",null,vrstVisit);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the head and its payments as they are; it only turns off both pay
                // demands on the visit before returning to the same screen.
                vrstVisit.setDemandPayAndSend(false);
                vrstVisit.setDemandPayAndClose(false);
                ((MainActivity) getActivity()).openFragment("VisitFromPay", "content1",null,vrstVisit);

            }
        });

        return v;
    }

    /**
     * Receives the paid total from PayAdapter. Only values above zero replace the label, so a
     * total of zero or less leaves the previous text. With Locale.ENGLISH, 12.5 shows as "12.50"
     * with a dot in any device locale.
     */
    @Override
    public void changeTotalPrice(double pCollectedTotal) {
        if (pCollectedTotal > 0.0) {
            textTotalPaid.setText(String.format(Locale.ENGLISH, "%.02f", pCollectedTotal));
        }
    }

    /**
     * Follows the same rule for the refunded total: only values above zero replace the label text,
     * formatted to two decimals.
     */
    @Override
    public void changeRefunedPrice(double pRefunedTotal) {
        if (pRefunedTotal > 0.0) {
            textTotalRefunded.setText(String.format(Locale.ENGLISH, "%.02f", pRefunedTotal));
        }
    }
}

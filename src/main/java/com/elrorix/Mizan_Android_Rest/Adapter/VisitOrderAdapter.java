/*
 * Shows visit orders as cards in a RecyclerView and, when a card is tapped outside "offline" work
 * mode, fetches that visit from the server and opens it. The tap path runs from the click listener
 * through rstVisitController, parses the JSON reply into an rstVisit with the shared Gson, and
 * hands it to the hosting MainActivity (as ReplaceFragment) to open the "Visit" fragment. The
 * activity passed in must be a MainActivity, since the constructor casts it. All cards share the
 * one progress field: each tap stores its new dialog there, and both the success and error
 * callbacks dismiss whatever dialog it holds at that moment.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.Other.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.Other.localization;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.elrorix.Mizan_Android_Rest.classes.NumberString;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class VisitOrderAdapter extends RecyclerView.Adapter<VisitOrderAdapter.VisitOrderHolder> {
    /**
     * One dialog slot for the whole adapter, so a second tap before a reply replaces the reference
     * the first reply will dismiss.
     */
    ProgressDialog progress;
    /**
     * Held by reference, not copied, so the caller's later edits to the list show here once the
     * adapter is notified.
     */
    List<HeaderVisitOrder> ItemVisitOrderList;
    ReplaceFragment replaceFragment;
    Activity activity;
    /**
     * Holds the view from the most recent onCreateViewHolder only; each new holder overwrites it.
     */
    View v;
    public VisitOrderAdapter(List<HeaderVisitOrder> listOrder, Activity activity) {
        this.ItemVisitOrderList = listOrder;
        // Throws ClassCastException if the activity is not a MainActivity.
        this.replaceFragment = (MainActivity) activity;
        this.activity = activity;

    }

    @Override
    public VisitOrderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        v =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visit_order, viewGroup, false);
        return new VisitOrderHolder(v);
    }

    @Override
    public void onBindViewHolder(final VisitOrderHolder holder, final int position) {
       // The red icon marks an order that is on hold. Any other order gets no icon.
       if(ItemVisitOrderList.get(position).isOnHold())
       {
           holder.OrderState.setImageResource(R.drawable.ic_loyalty_red_56dp);
       }
       else
       {
           // Holders are recycled, so the icon must be cleared here; otherwise a row reused from
           // an on-hold order would keep showing the red icon.
           holder.OrderState.setImageDrawable(null);
       }
        holder.OrderCode.setText(NumberString.ToString(ItemVisitOrderList.get(position).getPosHeadCode()));
        holder.OrderTotalprice.setText(NumberString.ToString(ItemVisitOrderList.get(position).getPrice()));
        holder.OrderTableNumber.setText(ItemVisitOrderList.get(position).getRstTables());
        holder.OrderPersonNumber.setText(NumberString.ToString(ItemVisitOrderList.get(position).getPersonNo()));
        // The listener is set again on every bind, so it always reads the order at the position
        // this row was last bound to.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The match is exact and case-sensitive, so any other mode string counts as online.
              if (!localization.getWork_Mode().equals("offline")) {
               progress = ProgressDialog.show(activity, activity.getResources().getString(R.string.RefreshingOrder), activity.getResources().getString(R.string.RefreshingOrder), true);
                        // UUID.fromString throws IllegalArgumentException if the stored visit ID
                        // is not in UUID form.
                        UUID ID = UUID.fromString(ItemVisitOrderList.get(position).getRstVisit_ID());
                        rstVisitController.GetFromServerAndResponse(activity, ID, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MyResponse.onSuccessResponse(activity, response);
                                rstVisit vrstVisit = null;
                                Gson gson = MyGson.Get();
                                // The whole reply object is mapped onto rstVisit, so its keys must
                                // match the model's fields as MyGson serializes them.
                                vrstVisit = gson.fromJson(response.toString(), rstVisit.class);
                                // The dialog is dismissed only if it still exists and is showing,
                                // before the fragment switch.
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }

                                replaceFragment.openFragment("Visit", "content", null, vrstVisit);

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                MyResponse.onErrorResponse(activity, error);
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }
                                // The error is passed to both MyResponse and ExceptionHandler,
                                // with the dialog dismissed in between.
                                ExceptionHandler.HandlerGeneral(activity,error);
                            }
                        });
                   }
                   else
                   {
                       // In offline mode no request is made; the user only sees a long toast.
                       Toast.makeText(activity,activity.getString(R.string.ErrorNotOnline),Toast.LENGTH_LONG).show();
                   }

            }
        });


    }

    @Override
    public int getItemCount() {
        return ItemVisitOrderList.size();
    }

    /**
     * Looks up the card's views once per holder so that binding does no findViewById calls.
     */
    public static class VisitOrderHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView OrderCode, OrderTableNumber, OrderPersonNumber, OrderTotalprice;
        ImageView OrderState;

        VisitOrderHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.cardviewVisitOrder);
            OrderCode = (TextView) itemView.findViewById(R.id.FlagOrderNumberValue);
            OrderTableNumber = (TextView) itemView.findViewById(R.id.FlagTableNumberValue);
            OrderPersonNumber = (TextView) itemView.findViewById(R.id.FlagPersonNumberValue);
            OrderTotalprice = (TextView) itemView.findViewById(R.id.FlagTotalPriceValue);
            OrderState = (ImageView) itemView.findViewById(R.id.OrderState);

        }
    }






}

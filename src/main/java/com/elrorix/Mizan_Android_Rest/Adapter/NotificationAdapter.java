/*
 * Feeds a RecyclerView from a list of rstNotification. The list is kept by reference, so the
 * caller's list and the adapter see the same items. Each row is inflated from item_notification
 * and shows only the title and message. The other methods let a screen read, flag or drop the item
 * at an adapter position.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Model.rstNotification;
import com.elrorix.Mizan_Android_Rest.R;

import java.util.List;

/**
 * One row per notification: its title over its message.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Both TextViews are looked up once, when the row is created, so binding a recycled row only
     * has to set text.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView message;
        NotificationViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notification_title);
            message = itemView.findViewById(R.id.notification_message);
        }
    }

    List<rstNotification> notificationList;

    public NotificationAdapter(List<rstNotification> pNotificationList) {
        notificationList = pNotificationList;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still gives the row its layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.title.setText(notificationList.get(position).getTitle());
        holder.message.setText(notificationList.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public rstNotification getNotificationAt(int position) {
        return notificationList.get(position);
    }

    /**
     * Only sets the read flag on the item. No notify call follows, and rows show no read state, so
     * the visible row does not change.
     */
    public void markAsRead(int position) {
        notificationList.get(position).setRead(true);
    }

    public void removeNotificationAt(int position) {
        // remove(int) drops the item by index and shifts later items down. notifyItemRemoved must
        // follow so that the RecyclerView's count and positions match the list again.
        notificationList.remove(position);
        notifyItemRemoved(position);
    }
}

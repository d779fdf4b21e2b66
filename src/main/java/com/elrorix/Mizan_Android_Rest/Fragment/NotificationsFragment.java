/*
 * Shows the user's notifications in a RecyclerView and lets a swipe mark one as read. onCreateView
 * installs an empty adapter so the list renders at once, then asks rstNotificationController for
 * the notifications. When they arrive, it builds rstNotification objects from the Title, Message
 * and ID fields and swaps in a new adapter over them. A swipe marks the item read in the current
 * adapter, reports it to the server and removes the row.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import android.support.v4.app.Fragment;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.Adapter.NotificationAdapter;
import com.elrorix.Mizan_Android_Rest.Controller.rstNotificationController;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.rstNotification;
import com.elrorix.Mizan_Android_Rest.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsFragment extends Fragment {

    private RecyclerView recyclerView;
    private NotificationAdapter adapter;
    /**
     * This list backs only the first, empty adapter. The fetch installs an adapter over a separate
     * list, so server data never lands in this field.
     */
    private List<rstNotification> notificationList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setActionBarTitle(getString(R.string.notifications)); // Set the action bar title
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        recyclerView = view.findViewById(R.id.notifications_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        notificationList = new ArrayList<>();
        adapter = new NotificationAdapter(notificationList);
        recyclerView.setAdapter(adapter);

        // Fetch notifications from the server
        rstNotificationController.GetFromServerAndResponse(getActivity(), response -> {
            List<rstNotification> notifications = new ArrayList<>();
            // Each element is parsed on its own: an entry missing Title, Message or ID throws
            // JSONException, is logged and skipped, and the rest still load.
            for (int i = 0; i < response.length(); i++) {
                try {
                    JSONObject obj = response.getJSONObject(i);
                    rstNotification notification = new rstNotification();
                    notification.setTitle(obj.getString("Title"));
                    notification.setMessage(obj.getString("Message"));
                    notification.id = obj.getString("ID");

                    notifications.add(notification);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reassigning the field keeps adapter pointing at the list on screen, which the swipe
            // callback reads when a swipe happens.
            adapter = new NotificationAdapter(notifications);
            recyclerView.setAdapter(adapter);
        }, error -> {
            // On failure the empty list stays on screen and only a toast is shown.
            Toast.makeText(getActivity(), "Failed to fetch notifications", Toast.LENGTH_SHORT).show();
        });

        // Attach swipe functionality
        enableSwipeToMarkAsRead();
        // Update Hamburger and Notif Badges
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateHamburgerBadge(0); // Hide hamburger badge
            ((MainActivity) getActivity()).updateNotifBadge(0);    // Hide notif badge
        }

        return view;
    }

    /**
     * Enable swipe to mark a notification as read and remove it from the list.
     */
    private void enableSwipeToMarkAsRead() {
        // The first argument of 0 disables dragging, and LEFT | RIGHT accepts a swipe in either
        // direction with the same handling.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false; // No drag-and-drop
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The item is read before markAsRead and removeNotificationAt, because after
                // removal this position would refer to the next notification.
                int position = viewHolder.getAdapterPosition();
                rstNotification notification = adapter.getNotificationAt(position);
                adapter.markAsRead(position);

                rstNotificationController.updateNotificationReadStatus(getActivity(), notification,
                        response -> {
                    Toast.makeText(getActivity(), "Marked as read", Toast.LENGTH_SHORT).show();
                }, error -> {
                    Toast.makeText(getActivity(), "Failed to mark as read", Toast.LENGTH_SHORT).show();
                });

                // The row is removed right away, whatever the server answers. On an error the
                // user is told, and the next fetch lists the notification again.
                adapter.removeNotificationAt(position); // Remove from the list
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }
}

/*
 * RecyclerView adapter that shows each NotificatioList entry as its message and creation date; the
 * view holder wraps the generated binding and uses its root as the item view. onCreateViewHolder
 * and onBindViewHolder delegate to inflateViewHolder and bindNotification, and setNotifications
 * swaps the list and redraws all rows.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.databinding.ItemNotificationBinding;
import com.elrodex.models.NotificatioList;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter {
    
    /**
     * Replaced by setNotifications; getItemCount and bindNotification always read the current
     * list.
     */
    private ArrayList<NotificatioList> notifications;
    private final Context context;
    
    public NotificationAdapter(Context context, ArrayList<NotificatioList> objects) {
        this.context = context;
        this.notifications = objects;
    }
    
    @Override
    public int getItemCount() {
        return notifications.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNotification((NotificationViewHolder) holder, position);
    }
    
    public void setNotifications(ArrayList<NotificatioList> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }
    
    public NotificationViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is false because RecyclerView attaches the item view itself.
        ItemNotificationBinding notificationBinding = DataBindingUtil.inflate(inflater, R.layout.item_notification, viewGroup, false);
        return new NotificationViewHolder(notificationBinding);
    }
    
    public void bindNotification(NotificationViewHolder holder, int position) {
        NotificatioList notification = notifications.get(position);
        // Both texts are set on every bind, so a recycled holder never shows another
        // notification's message or date.
        holder.binding.titleText.setText(notification.getMessage());
        holder.binding.dateText.setText(notification.getNewcreatdate());
    }
    
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationBinding binding;
        
        public NotificationViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

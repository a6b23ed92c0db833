/*
 * ListView adapter for past orders that also supplies sticky section headers through
 * StickyListHeadersAdapter. getHeaderId groups rows by the first character of their order status,
 * getHeaderView shows that status as the header, and getView shows the order number with a
 * computed total, the contact date and an icon for the order type. Header and item views each keep
 * their own holder in their tag, with only the matching binding filled.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elrodex.R;
import com.elrodex.databinding.ItemOrderHistoryBinding;
import com.elrodex.databinding.StickyHeaderOrderHistoryBinding;
import com.elrodex.models.OrderHistoryModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class OrderHistoryAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    
    private final Context context;
    private ArrayList<OrderHistoryModel> orders;
    
    public OrderHistoryAdapter(Context mContext, ArrayList<OrderHistoryModel> orders) {
        this.context = mContext;
        this.orders = orders;
    }
    
    /**
     * The header id is the status's first character widened to long, so adjacent rows whose
     * statuses start with the same letter share one header; "Pending" gives 80.
     */
    @Override
    public long getHeaderId(int pos) {
        CharSequence c = orders.get(pos).getOrderstatus().subSequence(0, 1);
        return c.charAt(0);
    }
    
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        
        OrderHistoryViewHolder holder = null;
        
        if (convertView == null) {
            holder = new OrderHistoryViewHolder();
            
            holder.headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sticky_header_order_history, parent, false);
            
            convertView = holder.headerBinding.getRoot();
            convertView.setTag(holder);
            
        } else {
            holder = (OrderHistoryViewHolder) convertView.getTag();
        }
        
        OrderHistoryModel historyModel = orders.get(position);
        
        // The header text is the full status of the row at the given position.
        holder.headerBinding.orderStatusText.setText(historyModel.getOrderstatus());
        
        return convertView;
    }
    
    @Override
    public int getCount() {
        return orders.size();
    }
    
    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        OrderHistoryViewHolder holder = null;
        
        if (convertView == null) {
            holder = new OrderHistoryViewHolder();
            
            holder.itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_orderhistory, parent, false);
            
            convertView = holder.itemBinding.getRoot();
            convertView.setTag(holder);
            
        } else {
            holder = (OrderHistoryViewHolder) convertView.getTag();
        }
        
        OrderHistoryModel historyModel = orders.get(position);
        
        // The shown total adds the delivery charges, the parsed totalamount string and the card
        // charge; for example, 2.5, "10.00" and 0.5 give 13.0. totalamount must parse as a float,
        // or parseFloat throws NumberFormatException.
        float f_total = historyModel.getDeliveryCharges() + Float.parseFloat(historyModel.getTotalamount()) + historyModel.getCardCharge();
        
        if (historyModel.getOrderNo() != null && historyModel.getOrderNo().length() > 0) {
            holder.itemBinding.orderNoText.setText(context.getString(R.string.str_hash) + historyModel.getOrderNo() + " - " + AppHelper.formatPrice(f_total));
            holder.itemBinding.orderNoText.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.orderNoText.setVisibility(View.GONE);
        }
        
        if (historyModel.getContactDatetime() != null && historyModel.getContactDatetime().length() > 0) {
            // The date is upper-cased before display.
            holder.itemBinding.orderDateText.setText(historyModel.getContactDatetime().toUpperCase());
            holder.itemBinding.orderDateText.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.orderDateText.setVisibility(View.GONE);
        }
        
        // Matching is case-insensitive; any type other than Delivery or Take Away, including an
        // unknown one, gets the sit-down icon.
        if (historyModel.getOrdertype().equalsIgnoreCase("Delivery")) {
            holder.itemBinding.orderTypeImage.setImageResource(R.mipmap.ic_delivery);
        } else if (historyModel.getOrdertype().equalsIgnoreCase("Take Away")) {
            holder.itemBinding.orderTypeImage.setImageResource(R.mipmap.ic_takeaway);
        } else {
            holder.itemBinding.orderTypeImage.setImageResource(R.mipmap.ic_sitdown);
        }
        
        return convertView;
    }
    
    /**
     * Shared by header and item views; each instance fills just one of the two bindings.
     */
    public class OrderHistoryViewHolder {
        ItemOrderHistoryBinding itemBinding;
        StickyHeaderOrderHistoryBinding headerBinding;
    }
    
}

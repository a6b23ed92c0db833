/*
 * RecyclerView adapter that lists order types with a single highlighted choice. The choice is an
 * index held in the adapter rather than a flag on the models, so bindOrderType compares each row's
 * position with it, and setSelectedPosition redraws all rows. The first row stays highlighted
 * until another index is set.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.databinding.ItemOrderTypeBinding;
import com.elrodex.models.OrderTypeModel;

import java.util.ArrayList;

public class OrderTypeAdapter extends RecyclerView.Adapter {
    
    private Context context;
    private ArrayList<OrderTypeModel> types;

    /**
     * Starts at 0 so the first row is highlighted; an index outside the list highlights no row.
     */
    private int selectedPosition = 0;
    
    public OrderTypeAdapter(Context context, ArrayList<OrderTypeModel> types) {
        this.context = context;
        this.types = types;
    }
    
    @Override
    public int getItemCount() {
        return types.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderType((OrderTypeViewHolder) holder, position);
    }
    
    public void bindOrderType(OrderTypeViewHolder holder, int position) {
        OrderTypeModel orderTypeModel = types.get(position);
        holder.binding.orderTypeText.setText(orderTypeModel.getTypeName());
        
        // Both branches set the background and tint, so a recycled holder loses the previous row's
        // highlight.
        if (selectedPosition == position) {
            
            holder.binding.tickLayout.setBackgroundResource(R.drawable.lay_round);
            holder.binding.tickImage.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite));
            
        } else {
            holder.binding.tickLayout.setBackgroundResource(R.drawable.lay_round_unselect);
            holder.binding.tickImage.setColorFilter(ContextCompat.getColor(context, R.color.color_lay_order_type));
        }
    }
    
    public OrderTypeViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the adapter's context rather than the parent's; attachToParent is false because
        // RecyclerView attaches the item view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemOrderTypeBinding orderTypeBinding = DataBindingUtil.inflate(inflater, R.layout.item_order_type, viewGroup, false);
        return new OrderTypeViewHolder(orderTypeBinding.getRoot(), orderTypeBinding);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Redrawing every row both clears the old highlight and draws the new one.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public static class OrderTypeViewHolder extends RecyclerView.ViewHolder {
        ItemOrderTypeBinding binding;
        
        public OrderTypeViewHolder(View itemView, ItemOrderTypeBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}

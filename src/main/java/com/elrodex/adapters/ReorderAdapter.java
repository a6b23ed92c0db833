/*
 * RecyclerView adapter that lists the items of an earlier order, one row per OrderedItem with its
 * name, subtotal and quantity. onCreateViewHolder inflates item_reorder through data binding, and
 * onBindViewHolder hands each row to bindItem. The constructor sets the list and there is no
 * setter. Rows therefore change only if the caller alters that same list and notifies the adapter.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.databinding.ItemReorderBinding;
import com.elrodex.models.OrderedItem;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class ReorderAdapter extends RecyclerView.Adapter {

    private ArrayList<OrderedItem> items;
    private Context context;

    public ReorderAdapter(Context context, ArrayList<OrderedItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReorderViewHolder pmvh = inflateViewHolder(parent, viewType);
        return pmvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReorderViewHolder pvh = (ReorderViewHolder) holder;
        bindItem(pvh, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Each of the three fields is shown only when it has a value. Both branches set visibility, so
     * a recycled row never keeps a field from another item.
     */
    public void bindItem(final ReorderViewHolder pvh, int position) {
        OrderedItem item = items.get(position);

        if(item.getItemname() != null && item.getItemname().length() > 0){
            String menuName = item.getItemname();
            pvh.binding.menuNameText.setText(menuName);
            pvh.binding.menuNameText.setVisibility(View.VISIBLE);
        }else {
            pvh.binding.menuNameText.setVisibility(View.GONE);
        }

        // The subtotal is shown only when it is positive, formatted by AppHelper.formatPrice with
        // Constants.MULTIPLY_SIGN appended. A zero subtotal hides the view.
        if(item.getSubtotal() > 0){
            pvh.binding.singlePriceText.setVisibility(View.VISIBLE);
            pvh.binding.singlePriceText.setText(AppHelper.formatPrice(item.getSubtotal())+ Constants.MULTIPLY_SIGN);
        }else {
            pvh.binding.singlePriceText.setVisibility(View.GONE);
        }

        // The quantity is written as a plain integer, so 3 becomes "3". A zero or negative
        // quantity hides the view.
        if(item.getQty() > 0){
            pvh.binding.quantityText.setText(String.valueOf(item.getQty()));
            pvh.binding.quantityText.setVisibility(View.VISIBLE);
        }else {
            pvh.binding.quantityText.setVisibility(View.GONE);
        }
    }

    public ReorderViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemReorderBinding binding = DataBindingUtil.inflate((LayoutInflater)context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_reorder,
                parent, false);

        ReorderViewHolder vh = new ReorderViewHolder(binding.getRoot(),binding);
        return vh;
    }

    public static class ReorderViewHolder extends RecyclerView.ViewHolder {
        ItemReorderBinding binding;
        public ReorderViewHolder(View v,ItemReorderBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}

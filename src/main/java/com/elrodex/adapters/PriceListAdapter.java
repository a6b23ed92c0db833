/*
 * RecyclerView adapter that lists price options, each a type name with an optional price and a
 * tick when chosen. onCreateViewHolder inflates item_pricelist through data binding, and
 * onBindViewHolder passes each row to bindItem. The adapter keeps no selected index: each row
 * reads whether it is chosen from its model's isselected flag. A caller changes those flags and
 * then calls setItems, which swaps in the list and rebinds every row.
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
import com.elrodex.databinding.ItemPricelistBinding;
import com.elrodex.models.MenuPriceListModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class PriceListAdapter  extends RecyclerView.Adapter{

    private ArrayList<MenuPriceListModel> items;
    private Context context;

    public PriceListAdapter(Context context,ArrayList<MenuPriceListModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PriceListViewHolder pmvh = inflateViewHolder(parent, viewType);
        return pmvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PriceListViewHolder pvh = (PriceListViewHolder) holder;
        bindItem(pvh, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(final PriceListViewHolder pvh, int position) {
        // The label section is hidden on every bind, so no row in this list shows it, recycled
        // rows included.
        pvh.binding.labelLayout.setVisibility(View.GONE);
        MenuPriceListModel item = items.get(position);

        pvh.binding.optionTypeText.setText(item.getType());

        // Only a positive price is shown, formatted by AppHelper.formatPrice. A zero or negative
        // price hides the price view instead of showing a zero.
        if (item.getPrice() > 0) {
            pvh.binding.optionPriceText.setVisibility(View.VISIBLE);
            pvh.binding.optionPriceText.setText(AppHelper.formatPrice(item.getPrice()));
        } else {
            pvh.binding.optionPriceText.setVisibility(View.GONE);
        }

        // Selected rows get white text, a visible tick and the selected background. Unselected
        // rows use the menu-details colour and an INVISIBLE tick, which still keeps the tick's
        // space in the layout.
        if(item.isselected()){
            pvh.binding.optionTypeText.setTextColor(ContextCompat.getColor(context,R.color.colorwhite));
            pvh.binding.optionPriceText.setTextColor(ContextCompat.getColor(context,R.color.colorwhite));
            pvh.binding.tickImage.setVisibility(View.VISIBLE);
            pvh.binding.tickImage.setImageResource(R.drawable.vector_tick);
            pvh.binding.itemLayout.setBackgroundResource(R.drawable.item_select);
        }else {
            pvh.binding.optionTypeText.setTextColor(ContextCompat.getColor(context,R.color.color_txt_menu_details));
            pvh.binding.optionPriceText.setTextColor(ContextCompat.getColor(context,R.color.color_txt_menu_details));
            pvh.binding.itemLayout.setBackgroundResource(R.drawable.item_unselect_menu_details);
            pvh.binding.tickImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setItems(ArrayList<MenuPriceListModel> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public PriceListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Takes its inflater from the parent view's context rather than the stored one.
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemPricelistBinding binding = DataBindingUtil.inflate((LayoutInflater)parent.getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_pricelist, parent,
                false);

        PriceListViewHolder vh = new PriceListViewHolder(binding.getRoot(),binding);
        return vh;
    }

    public static class PriceListViewHolder extends RecyclerView.ViewHolder {
        ItemPricelistBinding binding;
        public PriceListViewHolder(View v, ItemPricelistBinding binding) {
            super(v);
            this.binding = binding;
        }
    }
}

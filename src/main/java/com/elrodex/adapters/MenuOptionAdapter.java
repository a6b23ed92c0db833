/*
 * RecyclerView adapter that shows one price-list row per MenuOptionListModel, with an optional
 * price, an optional header label above the row, and a tick plus highlight for selected options.
 * onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and bindOption, and the
 * holder keeps the generated binding. All state comes from the models, so changes appear after a
 * list is passed to setOptions, which redraws every row.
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
import com.elrodex.models.MenuOptionListModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class MenuOptionAdapter extends RecyclerView.Adapter {
    
    private Context context;
    private ArrayList<MenuOptionListModel> options;
    
    public MenuOptionAdapter(Context mContext, ArrayList<MenuOptionListModel> options) {
        this.context = mContext;
        this.options = options;
    }
    
    @Override
    public int getItemCount() {
        return options.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((OptionViewHolder) holder, position);
    }
    
    /**
     * Every view touched here is set in both branches of its condition, because holders are
     * recycled and would otherwise keep the previous option's price, label or highlight.
     */
    public void bindOption(OptionViewHolder holder, int position) {
        MenuOptionListModel option = options.get(position);
        
        holder.binding.optionTypeText.setText(option.getType());
        
        // Only a positive price is shown; a price of 0 hides the price text, so free options show
        // just their type.
        if (option.getPrice() > 0) {
            holder.binding.optionPriceText.setVisibility(View.VISIBLE);
            holder.binding.optionPriceText.setText(AppHelper.formatPrice(option.getPrice()));
        } else {
            holder.binding.optionPriceText.setVisibility(View.GONE);
        }
        
        // A header option also shows its label text in labelLayout above the row.
        if (option.isHeader()) {
            holder.binding.labelLayout.setVisibility(View.VISIBLE);
            holder.binding.itemLabelText.setText(option.getLabelText());
        } else {
            holder.binding.labelLayout.setVisibility(View.GONE);
        }
        
        if (option.isSelected()) {
            
            holder.binding.optionTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
            holder.binding.optionPriceText.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
            
            holder.binding.tickImage.setVisibility(View.VISIBLE);
            holder.binding.tickImage.setImageResource(R.drawable.vector_tick);
            holder.binding.itemLayout.setBackgroundResource(R.drawable.item_select);
            
        } else {
            holder.binding.optionTypeText.setTextColor(ContextCompat.getColor(context, R.color.color_txt_menu_details));
            holder.binding.optionPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_txt_menu_details));
            
            // INVISIBLE keeps the tick's space, so selected and unselected rows lay out their text
            // at the same width.
            holder.binding.tickImage.setVisibility(View.INVISIBLE);
            holder.binding.tickImage.setImageResource(R.drawable.vector_tick);
            holder.binding.itemLayout.setBackgroundResource(R.drawable.item_unselect_menu_details);
        }
    }
    
    /**
     * Replaces the list and redraws all rows; this is how selection changes become visible.
     */
    public void setOptions(ArrayList<MenuOptionListModel> options) {
        this.options = options;
        notifyDataSetChanged();
    }
    
    public OptionViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemPricelistBinding optionBinding = DataBindingUtil.inflate(inflater, R.layout.item_pricelist, viewGroup, false);
        return new OptionViewHolder(optionBinding.getRoot(), optionBinding);
    }
    
    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        ItemPricelistBinding binding;
        
        public OptionViewHolder(View itemView, ItemPricelistBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}

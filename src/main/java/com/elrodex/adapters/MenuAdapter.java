/*
 * RecyclerView adapter over a list of MenuModel rows: onCreateViewHolder delegates to
 * inflateViewHolder, and onBindViewHolder casts the holder and delegates to bindMenuItem.
 * Highlight state comes only from each model's isSelected flag, so a caller changes those flags
 * and passes the list to setMenus to redraw every row.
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
import com.elrodex.databinding.ItemMenuBinding;
import com.elrodex.models.MenuModel;

import java.util.ArrayList;

/**
 * Lists the menu items of a category and shows the selected one highlighted.
 */
public class MenuAdapter extends RecyclerView.Adapter {
    
    private final Context context;
    
    /**
     * Replaced by setMenus; getItemCount and bindMenuItem always read the current list.
     */
    private ArrayList<MenuModel> menus;
    
    public MenuAdapter(ArrayList<MenuModel> menus, Context context) {
        this.menus = menus;
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        return menus.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMenuItem((MenuViewHolder) holder, position);
    }
    
    public void setMenus(ArrayList<MenuModel> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }
    
    public MenuViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is false because RecyclerView attaches the item view itself.
        ItemMenuBinding menuBinding = DataBindingUtil.inflate(inflater, R.layout.item_menu, viewGroup, false);
        return new MenuViewHolder(menuBinding.getRoot(), menuBinding);
    }
    
    public void bindMenuItem(MenuViewHolder holder, int i) {
        // Any exception while binding, such as an index past the end of the list, is printed, and
        // the row keeps whatever it showed before.
        try {
            MenuModel menu = menus.get(i);
            holder.binding.txtMenuName.setText(menu.getMenuItemName());
            // A recycled holder may still carry the other state's styling, so each branch sets the
            // text colour, background and arrow tint; clearColorFilter removes the tint that an
            // earlier unselected bind left on the arrow.
            if (menu.isSelected()) {
                holder.binding.txtMenuName.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
                holder.binding.rootLayout.setBackgroundResource(R.drawable.item_select);
                holder.binding.imgArrow.setImageResource(R.mipmap.ic_next);
                holder.binding.imgArrow.clearColorFilter();
            } else {
                holder.binding.txtMenuName.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                holder.binding.rootLayout.setBackgroundResource(R.drawable.item_unselect);
                holder.binding.imgArrow.setColorFilter(ContextCompat.getColor(context, R.color.color_unselect_image));
            }
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Keeps the generated binding so bindMenuItem can reach the row's views without repeated
     * lookups.
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        ItemMenuBinding binding;
        
        public MenuViewHolder(View itemView, ItemMenuBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}

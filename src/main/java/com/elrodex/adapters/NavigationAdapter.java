/*
 * ListView adapter for the navigation menu that shows each NavigationModel's title and icon. Only
 * the first row also carries a cart badge, whose count updateCartBadge derives from the cart JSON
 * stored in PreferenceHelper under cartKey. Because getView reads the count from preferences each
 * time, calling refresh after the cart changes is enough to update the badge.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrodex.R;
import com.elrodex.databinding.ItemNavigationMenuBinding;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CartModel;
import com.elrodex.models.NavigationModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NavigationAdapter extends BaseAdapter {
    
    private final Context context;
    
    private final ArrayList<NavigationModel> items;
    
    public NavigationAdapter(Context mContext, ArrayList<NavigationModel> items) {
        this.context = mContext;
        this.items = items;
        
    }
    
    public void refresh() {
        notifyDataSetChanged();
    }
    
    /**
     * Shows the badge only when the stored cart string is non-empty and Gson parses it into a
     * non-null, non-empty list. The badge text is the list size, so a stored JSON array of three
     * carts shows "3"; otherwise the badge is hidden.
     */
    public void updateCartBadge(ItemNavigationMenuBinding itemNavigationMenuBinding) {
        if (!PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "")
                .isEmpty()) {
            
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<CartModel>>() {
            }.getType();
            
            ArrayList<CartModel> cartList = gson.fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), type);
            if (cartList != null && !cartList.isEmpty()) {
 
                itemNavigationMenuBinding.layBadge.setVisibility(View.VISIBLE);
                itemNavigationMenuBinding.txtBadge.setText(String.valueOf(cartList.size()));
            } else {
                itemNavigationMenuBinding.layBadge.setVisibility(View.GONE);
            }
            
        } else {
            itemNavigationMenuBinding.layBadge.setVisibility(View.GONE);
        }
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavigationViewHolder holder = null;
        
        // The first call for a row inflates the layout and keeps the holder in the view's tag;
        // recycled views reuse that holder.
        if (convertView == null) {
            holder = new NavigationViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_navigation_menu, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (NavigationViewHolder) convertView.getTag();
        }
        
        // A recycled view may come from row 0, so every other row must hide the badge explicitly.
        if (position == 0) {
            updateCartBadge(holder.binding);
        } else {
            holder.binding.layBadge.setVisibility(View.GONE);
        }
        // The row index in the tag lets a click handler on layNavItem find which entry was tapped.
        holder.binding.layNavItem.setTag(position);
        
        NavigationModel menuNavigationModel = items.get(position);
        
        //Make the TextView Shadow
        holder.binding.txtNavMenu.setShadowLayer(1.5f, -1, 1, Color.BLACK);
        
        holder.binding.txtNavMenu.setText(menuNavigationModel.getTitle());
        holder.binding.imgNavMenu.setImageResource(menuNavigationModel.getResourceId());
        
        return convertView;
    }
    
    public class NavigationViewHolder {
        ItemNavigationMenuBinding binding;
    }
}

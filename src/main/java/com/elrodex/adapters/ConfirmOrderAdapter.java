/*
 * RecyclerView adapter that lists cart items in an order confirmation layout: quantity, item name,
 * unit price and line total. Prices come from calculateItemPrice, which adds the selected options
 * to the selected price entry. Redeem-offer items show their own name with a suffix and no prices.
 * The list reference is fixed at construction, so callers must notify the adapter after changing
 * the list.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.databinding.ItemCartConfirmOrderBinding;
import com.elrodex.models.CartModel;
import com.elrodex.models.MenuOptionListModel;
import com.elrodex.models.MenuPriceListModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.ConfirmOrderViewHolder> {

    private final Context context;
    private final ArrayList<CartModel> cartItems;

    public ConfirmOrderAdapter(Context context,ArrayList<CartModel> list) {
        super();
        this.context = context;
        this.cartItems = list;
    }

    /**
     * Takes the price entry at the cart item's selected index and adds every selected option's
     * price. With condition 1 it multiplies by quantity; any other condition yields the unit
     * price. Example: price 5.00, one selected option at 1.50 and quantity 2 give 6.50 as the unit
     * price and 13.00 as the total, before formatting.
     */
    private String calculateItemPrice(CartModel model, int condition) {
        String totalPrice = "";
        MenuPriceListModel price = model.getMenuModel().getPriceList().get(model.getSelectedIndex());
        float actualPrice =  price.getPrice();
        if (price.getOptionList() != null && !price.getOptionList().isEmpty()) {
            for (MenuOptionListModel option: price.getOptionList()) {
               actualPrice = option.isSelected() ? (actualPrice + option.getPrice()) : actualPrice;
            }
        }
        float totalCost;
        if (condition == 1)
            totalCost = actualPrice * model.getQuantity();
        else
            totalCost = actualPrice;
        totalPrice = AppHelper.formatPrice(totalCost);
        return totalPrice;
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public ConfirmOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The second argument is RecyclerView's view type; it is unused because every row uses the
        // same layout.
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(ConfirmOrderViewHolder holder, int position) {
        bindCartItem(holder, position);
    }

    //  HELPER
    public void bindCartItem(ConfirmOrderViewHolder holder, int position) {
        CartModel cartModel = cartItems.get(position);

        // Quantity is shown for both redeem and regular items.
        holder.binding.txtQty.setText(String.valueOf(cartModel.getQuantity()));
        // Redeem items get no price text; a recycled holder's prices are cleared.
        if (cartModel.isRedeemOffer()) {
            // Redeem items use the cart model's own name rather than the menu model's.
            holder.binding.txtMenuItemName.setText(cartModel.getMenuItemName() + "(Redeem Offer)");
            holder.binding.txtTotal.setText("");
            holder.binding.txtPrice.setText("");
        } else {
            holder.binding.txtTotal.setText(calculateItemPrice(cartModel, 1));
            holder.binding.txtPrice.setText(calculateItemPrice(cartModel, 0));
            holder.binding.txtMenuItemName.setText(cartModel.getMenuModel().getMenuItemName());
        }
    }

    public static class ConfirmOrderViewHolder extends RecyclerView.ViewHolder {

        ItemCartConfirmOrderBinding binding;

        public ConfirmOrderViewHolder(View itemView, ItemCartConfirmOrderBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    //  VIEW HOLDER
    public ConfirmOrderViewHolder inflateViewHolder(ViewGroup parent, int position) {
        ItemCartConfirmOrderBinding itemBinding = DataBindingUtil.inflate(
                (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_cart_confirm_order, parent, false);
        return new ConfirmOrderViewHolder(itemBinding.getRoot(), itemBinding);
    }
}

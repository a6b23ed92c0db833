/*
 * RecyclerView adapter for the current order's cart rows. bindCartItem picks one of two layouts
 * per row. Redeem-offer items show a title and a points line. Regular items show the name, one row
 * per option label built by bindOptionViews, and a summary of type, unit price and quantity from
 * formatItemSummary. Option rows take their label order from distinctLabels and their text from
 * joinOptionTypes, and setCartItems swaps the list and redraws everything.
 */
package com.elrodex.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.databinding.ItemCurrentOrderBinding;
import com.elrodex.models.CartModel;
import com.elrodex.models.MenuModel;
import com.elrodex.models.MenuOptionListModel;
import com.elrodex.models.MenuPriceListModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class CurrentOrderAdapter extends RecyclerView.Adapter<CurrentOrderAdapter.CurrentOrderViewHolder> {

    private final Context context;
    private ArrayList<CartModel> cartItems;

    public CurrentOrderAdapter(Context context,ArrayList<CartModel> list) {
        super();
        this.cartItems = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public CurrentOrderViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(CurrentOrderViewHolder holder, int position) {
        bindCartItem(holder, position);
    }

    public void bindCartItem(CurrentOrderViewHolder holder, int position) {
        // Any failure while binding is printed and swallowed, so the row keeps whatever the
        // recycled holder last showed.
        try {
            CartModel cartModel = cartItems.get(position);
            MenuModel menuModel = cartModel.getMenuModel();

            // The position and the cart model are stored as view tags, so code handling taps on
            // these views can read them back with getTag.
            holder.binding.layMain.setTag(position);
            holder.binding.layCartDelete.setTag(cartModel);
            if (cartModel.isRedeemOffer()) {
                holder.binding.layCart.setVisibility(View.GONE);
                holder.binding.layRedeemOffers.setVisibility(View.VISIBLE);

                holder.binding.txtRedeemTitle.setText(cartModel.getMenuItemName());
                // Joins the redeem points, the reward string and the multiplication string with
                // single spaces, then appends the quantity directly after the multiplication
                // string.
                holder.binding.txtRedeemPoints.setText(cartModel.getRedeemPoints() + Constants.SPACE + context.getString(R.string.str_reward) + Constants.SPACE + context.getString(R.string.str_multiplication) + cartModel.getQuantity());
            } else {
                // Both layout groups are set on every bind because a recycled holder may last have
                // shown the other kind of item.
                holder.binding.layCart.setVisibility(View.VISIBLE);
                holder.binding.layRedeemOffers.setVisibility(View.GONE);
                holder.binding.imgMenu.setVisibility(View.VISIBLE);
                holder.binding.viewTop.setVisibility(View.VISIBLE);
                holder.binding.txtMenuName.setText(menuModel.getMenuItemName());
                bindOptionViews(holder.binding.layOptionList, cartModel);
                // The bottom divider appears only when bindOptionViews added at least one option
                // row.
                if (holder.binding.layOptionList.getChildCount() > 0) {
                    holder.binding.viewBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.viewBottom.setVisibility(View.GONE);
                }
                holder.binding.txtPriceQty.setText(formatItemSummary(cartModel));
                holder.binding.imgMenu.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class CurrentOrderViewHolder extends RecyclerView.ViewHolder {

        ItemCurrentOrderBinding binding;

        public CurrentOrderViewHolder(View itemView, ItemCurrentOrderBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }


    //  HELPER
    private String formatItemSummary(CartModel model) {

        String itemSummary = "";

        MenuModel menuModel = model.getMenuModel();

        // The unit price is the selected price entry's base price plus each selected option's
        // price, never multiplied by quantity. Example: type Large at 5.00, one selected option at
        // 1.50 and quantity 3 give Large, a space, the formatted 6.50, " X " and 3.
        float price = menuModel.getPriceList().get(model.getSelectedIndex()).getPrice();
        if (menuModel.getPriceList().get(model.getSelectedIndex()).getOptionList() != null
                && !menuModel.getPriceList().get(model.getSelectedIndex()).getOptionList().isEmpty()) {
            for (int i = 0; i < menuModel.getPriceList().get(model.getSelectedIndex()).getOptionList().size(); i++) {
                MenuOptionListModel menuOptionListModel = menuModel.getPriceList().get(model.getSelectedIndex()).getOptionList().get(i);
                if (menuOptionListModel.isSelected()) {
                    price = price + menuOptionListModel.getPrice();
                }
            }
        }

        itemSummary = itemSummary +
                menuModel.getPriceList().get(model.getSelectedIndex()).getType() + Constants.SPACE
                + AppHelper.formatPrice(price) + Constants.MULTIPLY_SIGN + model.getQuantity();


        return itemSummary;
    }

    /**
     * Joins the types of selected options whose label matches labelText, ignoring case, in list
     * order, separated by commas with no spaces. Returns an empty string when nothing matches or
     * the list is null or empty. Example: Sauce options Mayo (selected), Mustard (unselected) and
     * Ketchup (selected) give "Mayo,Ketchup".
     */
    private String joinOptionTypes(ArrayList<MenuOptionListModel> optionList, String labelText) {
        String LIST_DELIMITER = Constants.COMMA;
        String menuOptionListNames = "";
        if (optionList != null && !optionList.isEmpty()) {
            for (int i = 0; i < optionList.size(); i++) {
                MenuOptionListModel option = optionList.get(i);
                if (labelText.equalsIgnoreCase(option.getLabelText())) {
                    if (option.isSelected()) {
                        menuOptionListNames = (menuOptionListNames.isEmpty()) ? option.getType() : menuOptionListNames + LIST_DELIMITER + option.getType();
                    }
                }
            }
        }
        return menuOptionListNames;
    }

    /**
     * Rebuilds the option rows for the selected price entry: one row per distinct label, showing
     * the label and its joined selected types. The container is hidden when no row is added.
     */
    private void bindOptionViews(LinearLayout optionsView, CartModel model) {


        ArrayList<MenuPriceListModel> priceList = model.getMenuModel().getPriceList();

        // When the selected price entry is null, the container is left exactly as the recycled
        // holder had it.
        if (priceList.get(model.getSelectedIndex()) != null) {
            ArrayList<MenuOptionListModel> optionList = priceList.get(model.getSelectedIndex()).getOptionList();
            if (optionList != null && !optionList.isEmpty()) {
                // Existing rows are removed first, so rebinding a recycled holder does not stack
                // rows from earlier items.
                optionsView.removeAllViews();
                ArrayList<String> labels = distinctLabels(optionList);
                boolean labelvisible = false;
                for (int labelIndex = 0; labelIndex < labels.size(); labelIndex++) {
                    String label = labels.get(labelIndex);
                    for (int optionIndex = 0; optionIndex < optionList.size(); optionIndex++) {
                        MenuOptionListModel option = optionList.get(optionIndex);
                        View layOptionList = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_option_list_cart, null);
                        TextView txtLabelText = (TextView) layOptionList.findViewById(R.id.txtLabelText);
                        TextView txtOptionListName = (TextView) layOptionList.findViewById(R.id.txtOptionListName);
                        // Only the first option with the label produces a row, and break stops the
                        // scan there, so each label yields at most one row. A label whose options
                        // are all unselected gives no row.
                        if (label.equalsIgnoreCase(option.getLabelText())) {
                            txtLabelText.setText(label);
                            if (!joinOptionTypes(optionList, label).isEmpty()) {
                                labelvisible = true;
                                txtOptionListName.setText(joinOptionTypes(optionList, label));
                                optionsView.addView(layOptionList);
                            }
                            break;
                        }
                    }
                }
                if (labelvisible) {
                    optionsView.setVisibility(View.VISIBLE);
                } else {
                    optionsView.setVisibility(View.GONE);

                }
            } else {
                optionsView.removeAllViews();
                optionsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns labels in first-seen order with duplicates dropped by exact, case-sensitive
     * equality; a null or empty list gives an empty result.
     */
    private ArrayList<String> distinctLabels(ArrayList<MenuOptionListModel> optionList) {
        ArrayList<String> labels = new ArrayList<String>();
        if (optionList != null && optionList.size() > 0) {

            for (int i = 0; i < optionList.size(); i++) {
                String label = optionList.get(i).getLabelText();
                if (!labels.contains(label)) {
                    labels.add(label);
                }
            }
        }
        return labels;
    }

    //  VIEW HOLDER
    public CurrentOrderViewHolder inflateViewHolder(ViewGroup parent, int position) {
        ItemCurrentOrderBinding itemBinding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_current_order, parent, false);

        return new CurrentOrderViewHolder(itemBinding.getRoot(), itemBinding);
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setCartItems(ArrayList<CartModel> list) {
        this.cartItems = list;
        notifyDataSetChanged();
    }

}

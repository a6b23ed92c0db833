/*
 * Shows the details of a past order and lets the user put all of its items back into the cart.
 * initViews requests the order details for orderId with this fragment as ApiCallback, and
 * handleResponse then fills the item list, the offer rows and the price summary from the model's
 * static accessor. Pressing Re-order compares the location of the stored cart's first entry with
 * the order's location, then either merges the order into the cart or first asks to empty it. The
 * cart is kept as a Gson JSON array of CartModel under cartKey, and each change rewrites that
 * JSON, updates CartModel.setCartmodel and refreshes the cart badge.
 */
package com.elrodex.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.activity.HomeActivity;
import com.elrodex.adapters.ReorderAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.AlertForgotPassBinding;
import com.elrodex.databinding.FragReorderBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.CartModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.MenuModel;
import com.elrodex.models.MenuOptionListModel;
import com.elrodex.models.MenuPriceListModel;
import com.elrodex.models.OrderHistoryDetailsModel;
import com.elrodex.models.OrderStatusHistory;
import com.elrodex.models.OrderedItem;
import com.elrodex.models.OrderedOffer;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class ReorderFragment extends BaseFragment implements ApiCallback {

    private FragReorderBinding binding;
    private View rootView;
    /**
     * Read from the "orderId" int argument; it stays 0 when the key is absent, and that value is
     * still used in the details request.
     */
    private int orderId;
    private LinearLayoutManager layoutManager;
    private OrderHistoryDetailsModel orderDetails;
    /**
     * Null until the details response arrives; both the Re-order handler and the price summary
     * read it.
     */
    private ArrayList<OrderedItem> orderedItems;
    private ArrayList<OrderedOffer> orderedOffers;

    /**
     * Set from the "fromConfirmOrder" argument, which PaymentFragment passes as true;
     * showAddedToCartDialog uses it to choose between restarting HomeActivity and popping back.
     */
    public boolean fromConfirmOrder;
    /**
     * Taken from the first ordered item when Re-order is pressed; it is written back to
     * locationIdKey when the added-to-cart dialog appears.
     */
    private int locationId = 0;
    /**
     * Working copy of the stored cart; addAllItemsToCart reloads it from preferences, so changes
     * last only through the JSON writes that follow them.
     */
    private ArrayList<CartModel> cartItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_reorder, container, false);
        rootView = binding.getRoot();
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getActivity(), R.string.str_title_reorder));
        // Arguments are read here, before initViews, because initViews sends the details request
        // with orderId.
        Bundle be = getArguments();
        if (be != null) {
            if (be.containsKey("orderId"))
                orderId = be.getInt("orderId");
            if (be.containsKey("fromConfirmOrder"))
                fromConfirmOrder = be.getBoolean("fromConfirmOrder");

        }
        initViews();
        return rootView;
    }

    public void goBack() {
        activity.onBackPressed();
    }

    @Override
    public void handleResponse(ApiEndpoint apiName) {
        switch (apiName) {
            case ORDERHISTORYDETAILS:
                try {
                    orderedItems = new ArrayList<>();
                    OrderHistoryDetailsModel orderHistoryDetails = OrderHistoryDetailsModel.GetOrderHistoryDetails();
                    orderedItems = orderHistoryDetails.getOrderedItems();
                    orderedOffers = orderHistoryDetails.getOrderedOffers();
                    showOrderedItems(orderedItems);
                    showOrderDetails(orderHistoryDetails);
                } catch (Exception e) {
                    // An exception while filling the views is printed and swallowed, which can
                    // leave the screen partly filled.
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint endpoint) {
        // The error message is shown directly as the alert message.
        DialogManager.getInstance().showAlert(getActivity(), message, true, AppHelper.getLocalizedString(getActivity(), R.string.ok));
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.layBack:
                goBack();
                break;
            case R.id.btnReOrder:
                // With no ordered items, locationId keeps its previous value, which is 0 at first.
                if (orderedItems != null && !orderedItems.isEmpty())
                    locationId = orderedItems.get(0).getLocationId();
                // No stored cart, or a cart that parses to null or empty, goes straight to
                // addAllItemsToCart; only the first cart entry's location is compared. For
                // example, a first entry at location 5 with an order at location 7 opens the
                // mismatch dialog, while 7 and 7 merges at once.
                if (!PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "").isEmpty()) {
                    Gson gson = new Gson();
                    cartItems = gson.fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), new TypeToken<ArrayList<CartModel>>() {
                    }.getType());
                    if (cartItems != null && !cartItems.isEmpty()) {
                        if (cartItems.get(0).getLocationId() == locationId)
                            addAllItemsToCart();
                        else {
                            showLocationMismatchDialog();
                        }
                    } else
                        addAllItemsToCart();
                } else
                    addAllItemsToCart();
                break;
            case R.id.imgCart:
                // The shared flags are set before onBackPressed so they are already in place when
                // the back navigation runs.
                Constants.openCart = true;
                Constants.openMenu = false;
                activity.onBackPressed();
                break;
            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
        }

    }

    /**
     * The subtotal is the sum of each item's total price, while delivery, card charge, discount
     * and redeemed points are read from the first item only. Total = subtotal + delivery + card
     * charge − discount; for example, items of 8.50 and 4.00 with delivery 2.00, card 0.50 and
     * discount 1.00 give a subtotal of 12.50 and a total of 14.00.
     */
    private void showOrderDetails(OrderHistoryDetailsModel orderHistoryDetailsModel) {
        float subTotal = 0;
        OrderStatusHistory orderStatusHistory = orderHistoryDetailsModel.getOrderStatusHistory();
        binding.txtOrderNo.setText(Constants.orderNoPrefix + orderStatusHistory.getOrderNo());

        // The contact date and time rows each appear only for a non-null, non-empty string.
        if (orderStatusHistory.getYoyoContactDate() != null && orderStatusHistory.getYoyoContactDate().length() > 0) {
            binding.txtContactDate.setText(orderStatusHistory.getYoyoContactDate());
            binding.txtContactDate.setVisibility(View.VISIBLE);
        } else {
            binding.txtContactDate.setVisibility(View.GONE);
        }
        if (orderStatusHistory.getContacttime() != null && orderStatusHistory.getContacttime().length() > 0) {
            binding.txtContactTime.setText(orderStatusHistory.getContacttime());
            binding.txtContactTime.setVisibility(View.VISIBLE);
        } else {
            binding.txtContactTime.setVisibility(View.GONE);
        }

        if (orderedItems != null && !orderedItems.isEmpty()) {
            for (OrderedItem orderedItem : orderedItems) {
                subTotal = subTotal + orderedItem.getTotalprice();
            }
        }
        // Charges and discount are stored on the first ordered item
        OrderedItem orderItem = orderedItems.get(0);
        float deliveryCharges = orderItem.getDeliveryCharges();
        float cardCharge = orderItem.getCardCharge();
        // The discount arrives as text and is parsed to a float before it is shown and subtracted.
        float discountAmount = Float.parseFloat(orderItem.getDiscount());

        // A subtotal of zero or less hides txtItemsTotal, but txtSubTotal below is still filled.
        if (subTotal > 0) {
            binding.txtItemsTotal.setText(String.valueOf(AppHelper.formatPrice(subTotal)));
            binding.txtItemsTotal.setVisibility(View.VISIBLE);
        } else
            binding.txtItemsTotal.setVisibility(View.GONE);

        if (deliveryCharges > 0) {
            binding.txtDeliveryCharges.setText(AppHelper.formatPrice(deliveryCharges));
            binding.txtDeliveryCharges.setVisibility(View.VISIBLE);
            binding.layDeliveryCharges.setVisibility(View.VISIBLE);
        } else
            binding.layDeliveryCharges.setVisibility(View.GONE);

        showOffers();
        // With redeemed points the label becomes the localized redeem text, then pointsPrefix, the
        // point count and pointsSuffix; otherwise it is the plain discount text.
        if (orderItem.getRedeempoints() > 0) {
            binding.txtDiscountLabel.setText(AppHelper.getLocalizedString(getActivity(),
                    R.string.redeem_points) + Constants.pointsPrefix + orderItem.getRedeempoints() + Constants.pointsSuffix);
        } else {
            binding.txtDiscountLabel.setText(AppHelper.getLocalizedString(getActivity(),
                    R.string.discount));
        }

        if (discountAmount > 0) {
            binding.txtDiscount.setText(AppHelper.formatPrice(discountAmount));
            binding.txtDiscount.setVisibility(View.VISIBLE);
            binding.layDiscount.setVisibility(View.VISIBLE);
        } else
            binding.layDiscount.setVisibility(View.GONE);

        // A card charge of zero or less hides the whole layCardCharge row, not just its value.
        if (cardCharge > 0) {
            binding.txtCardCharge.setText(AppHelper.formatPrice(cardCharge));
            binding.txtCardCharge.setVisibility(View.VISIBLE);
        } else
            binding.layCardCharge.setVisibility(View.GONE);

        if (deliveryCharges == 0 && cardCharge == 0) {
            binding.layDeliveryCharges.setVisibility(View.GONE);
            binding.layCardCharge.setVisibility(View.GONE);
        }


        // The total is computed even when rows above are hidden, so hidden zero amounts add
        // nothing.
        float totalAmount = subTotal + deliveryCharges + cardCharge - discountAmount;
        binding.txtSubTotal.setText(String.valueOf(AppHelper.formatPrice(subTotal)));
        binding.txtTotal.setText(AppHelper.formatPrice(totalAmount));
    }

    private void showOrderedItems(ArrayList<OrderedItem> orderedItems) {

        // An empty or null list hides the Re-order button and shows items_not_found, so Re-order
        // can only be pressed once items are present.
        if (orderedItems != null && orderedItems.size() > 0) {
            binding.layItems.setVisibility(View.VISIBLE);
            ReorderAdapter orderedItemsAdapter = new ReorderAdapter(getActivity(),
                    orderedItems);
            binding.recyclerItems.setAdapter(orderedItemsAdapter);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(
                    getActivity().getResources()
                            .getDimensionPixelOffset(R.dimen.activity_margin_3));
            binding.recyclerItems.addItemDecoration(itemDecoration);
            binding.recyclerItems.setVisibility(View.VISIBLE);
            binding.txtNoItems.setVisibility(View.GONE);
            binding.layItems.setVisibility(View.VISIBLE);
            binding.btnReOrder.setVisibility(View.VISIBLE);
        } else {
            binding.layItems.setVisibility(View.GONE);
            binding.btnReOrder.setVisibility(View.GONE);
            binding.layItems.setVisibility(View.GONE);
            binding.recyclerItems.setVisibility(View.GONE);
            binding.txtNoItems.setVisibility(View.VISIBLE);
            binding.txtNoItems.setText(AppHelper.getLocalizedString(getActivity(), R.string.items_not_found));
        }
    }

    /**
     * Called once from initViews, after the details request has been sent.
     */
    private void setLabelTexts() {
        binding.lblSubTotal.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.sub_total));
        binding.lblDeliveryCharges.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.delivery_charges));
        binding.lblTransactionFee.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.transaction_fee));
        binding.btnReOrder.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.re_order));
        binding.lblTotal.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.total));
    }

    private void showOffers() {
        if (orderedOffers != null && !orderedOffers.isEmpty()) {
            binding.layOffers.setVisibility(View.VISIBLE);
            // The old rows are removed first so a repeated call does not stack duplicates; each
            // offer row shows its title and then "points + pointsSeparator + reward text".
            binding.layOffersList.removeAllViews();

            for (OrderedOffer orderOffer : orderedOffers) {
                LayoutInflater layoutInflater =
                        (LayoutInflater) getActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addView = layoutInflater.inflate(R.layout.lay_redeem_offers_reorder, null);
                TextView txtOfferTitle = (TextView) addView.findViewById(R.id.txtOfferTitle);
                TextView txtOfferDesc = (TextView) addView.findViewById(R.id.txtOfferDesc);
                txtOfferTitle.setText(orderOffer.getOffertitle());
                txtOfferDesc.setText(orderOffer.getRedeempoint() + Constants.pointsSeparator + AppHelper.getLocalizedString(getActivity(),
                        R.string.str_reward_reorder));
                binding.layOffersList.addView(addView);

            }
        } else {
            binding.layOffers.setVisibility(View.GONE);
        }
    }

    /**
     * "Yes" empties the stored cart and then adds this order, so the cart ends up holding only
     * this order's items; "No" closes the dialog and leaves the cart untouched.
     */
    private void showLocationMismatchDialog() {
        final Dialog dialog = new Dialog(getActivity(),
                R.style.DialogTheme);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        AlertForgotPassBinding alertBinding
                = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                , R.layout.alert_forgot_pass, null, false);
        alertBinding.mobileLayout.setVisibility(View.GONE);
        alertBinding.cancelButton.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.no));
        alertBinding.submitButton.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.yes));
        alertBinding.forgotPassText.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.cart_from_different_location));
        alertBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        alertBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cleared before addAllItemsToCart because that method reloads the cart from
                // preferences; without it, lines from the other location would be merged back in.
                PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, "");
                addAllItemsToCart();
            }
        });

        dialog.setContentView(alertBinding.getRoot());
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        try {
            dialog.show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * For each ordered item, builds its ID array and looks for a non-offer cart line with the same
     * IDs once both are sorted. A match gets the ordered quantity added (a line of 2 with an
     * ordered quantity of 3 becomes 5); otherwise addItemToCart appends a new line. The cart is
     * saved after each item, the confirmation dialog appears once after the loop, and nothing is
     * shown for an empty order.
     */
    private void addAllItemsToCart() {
        boolean isDuplicateMenuModel = false;
        int duplicateIndex = -1;

        // cartItems can be null when nothing usable is stored; both branches below allow for that.
        cartItems = loadCart();
        if (orderedItems != null && !orderedItems.isEmpty()) {
            for (int i = 0; i < orderedItems.size(); i++) {
                isDuplicateMenuModel = false;
                OrderedItem orderItemTemp = orderedItems.get(i);
                Integer[] selectedIDs = buildItemIds(orderItemTemp);
                // An item with the same item, size and options already in the cart only gets its quantity raised
                if (cartItems != null && !cartItems.isEmpty()) {
                    for (int ii = 0; ii < cartItems.size(); ii++) {
                        // Redeem-offer lines have no item IDs and never match an ordered item.
                        if (cartItems.get(ii).isRedeemOffer())
                            continue;
                        Integer[] menuModelIDs = cartItems.get(ii).getBroughtIDs();
                        // Sorting makes the match ignore order: [12, 3, 7] and [7, 12, 3] both
                        // become [3, 7, 12]. sortIds sorts in place, so the cart line's stored ID
                        // array is reordered too.
                        selectedIDs = sortIds(selectedIDs);
                        if (Arrays.equals(selectedIDs, sortIds(menuModelIDs))) {
                            isDuplicateMenuModel = true;
                            // The first matching line takes the quantity; later matching lines are
                            // not checked.
                            duplicateIndex = ii;
                            break;
                        }
                    }
                }
                if (isDuplicateMenuModel) {
                    CartModel cartItemcopy = cartItems.get(duplicateIndex);
                    cartItemcopy.setQuantity(cartItemcopy.getQuantity() + orderItemTemp.getQty());
                    cartItems.set(duplicateIndex, cartItemcopy);
                    CartModel.setCartmodel(cartItems);
                    Gson gson = new Gson();
                    String json = gson.toJson(cartItems);
                    PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, json);
                    updateCartBadge(binding.headerHome);

                } else {
                    addItemToCart(orderItemTemp);
                }

            }
            showAddedToCartDialog();
        }

    }

    /**
     * Order is item id, then the first price entry's type id, then for each option its type id,
     * its parameter id and the price type id again. For example, item 40, size 2 and one option
     * (type 9, parameter 1) give [40, 2, 9, 1, 2]. Only the first price entry is used.
     */
    private Integer[] buildItemIds(OrderedItem orderedItem) {
        ArrayList<Integer> selectedItems = new ArrayList<>();
        selectedItems.add(orderedItem.getOrderitemId());
        MenuPriceListModel menuPriceListModel = orderedItem.getPriceList().get(0);
        selectedItems.add(menuPriceListModel.getTypeid());
        if (menuPriceListModel.getOptionList() != null && !menuPriceListModel.getOptionList().isEmpty()) {
            for (MenuOptionListModel menuoptions : menuPriceListModel.getOptionList()) {
                selectedItems.add(menuoptions.getTypeid());
                selectedItems.add(menuoptions.getParameterId());
                selectedItems.add(menuPriceListModel.getTypeid());
            }
        }
        Integer[] menuModelIDs = new Integer[selectedItems.size()];
        if (!selectedItems.isEmpty()) {
            for (int j = 0; j < selectedItems.size(); j++)
                menuModelIDs[j] = selectedItems.get(j);
        } else
            menuModelIDs = null;
        return menuModelIDs;
    }

    /**
     * Sorts the given array in place in ascending order, comparing by x − y, and returns that same
     * array.
     */
    private Integer[] sortIds(Integer[] ids) {
        java.util.Arrays.sort(ids, new Comparator() {
            int compareIntegers(Integer x, Integer y) {
                return x - y;
            }

            public int compare(Object x, Object y) {

                return compareIntegers((Integer) x, (Integer) y);
            }
        });
        return ids;
    }

    /**
     * Builds a MenuModel from the ordered item and wraps it in a CartModel marked as a re-order
     * and not a redeem offer, with selectedIndex 0.
     */
    private void addItemToCart(OrderedItem orderItem) {
        MenuModel menuModel = new MenuModel();

        menuModel.setCatId(orderItem.getCatId());
        menuModel.setMenuitemId(orderItem.getOrderitemId());
        menuModel.setMenuItemName(orderItem.getItemname());
        menuModel.setDescription(orderItem.getDescription());
        menuModel.setThumbimgurl(orderItem.getThumbimgurl());
        menuModel.setImgurl(orderItem.getImageurl());
        MenuPriceListModel menuPriceListModel = orderItem.getPriceList().get(0);
        // The first price entry and all of its options are marked selected on the ordered item's
        // own objects before they are copied into the MenuModel.
        menuPriceListModel.setIsselected(true);
        if (menuPriceListModel.getOptionList() != null && !menuPriceListModel.getOptionList().isEmpty()) {
            for (int i = 0; i < menuPriceListModel.getOptionList().size(); i++) {
                MenuOptionListModel menuOption = menuPriceListModel.getOptionList().get(i);
                menuOption.setSelected(true);
                menuPriceListModel.getOptionList().set(i, menuOption);
            }
        }
        orderItem.getPriceList().set(0, menuPriceListModel);
        menuModel.setPriceList(orderItem.getPriceList());
        menuModel.setTotallikes(String.valueOf(orderItem.getTotallikes()));
        menuModel.setRewardpoints(orderItem.getRewardpoints());
        menuModel.setInstock(orderItem.isavailable());
        CartModel cartModel = new CartModel();
        cartModel.setReOrder(true);
        cartModel.setRedeemOffer(false);
        CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
        // The customer id falls back to 0 when no user is logged in.
        if (customerDetails != null) {
            cartModel.setCustomerId(customerDetails.getCustomerId());
        } else {
            cartModel.setCustomerId(0);
        }

        // The new entry takes the order's location, which the added-to-cart dialog then stores.
        cartModel.setLocationId(locationId);
        cartModel.setQuantity(orderItem.getQty());
        cartModel.setMenuitemId(orderItem.getOrderitemId());
        cartModel.setDate(AppHelper.getTodayDate());
        cartModel.setMenuModel(menuModel);
        // The same ID array used for duplicate matching is stored on the line, so a later re-order
        // of the same item can match it.
        Integer[] menuModelIDs = buildItemIds(orderItem);
        cartModel.setBroughtIDs(menuModelIDs);
        cartModel.setSelectedIndex(0);
        cartModel.setSelectedPriceListTypeId(menuPriceListModel.getTypeid());
        // Creates the list when loadCart found nothing, so the first added item starts a new cart.
        if (cartItems == null)
            cartItems = new ArrayList<CartModel>();
        cartItems.add(cartModel);
        CartModel.setCartmodel(cartItems);

        Gson gson = new Gson();
        String json = gson.toJson(cartItems);
        PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, json);
        updateCartBadge(binding.headerHome);
    }

    private void showAddedToCartDialog() {
        // locationId is stored before the dialog is built, so the saved location matches the new
        // cart lines even if the dialog fails to show.
        PreferenceHelper.getInstance().putInt(PreferenceHelper.locationIdKey, locationId);
        final Dialog dialog = new Dialog(getActivity(),
                R.style.DialogTheme);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        AlertForgotPassBinding alertBinding
                = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                , R.layout.alert_forgot_pass, null, false);
        alertBinding.mobileLayout.setVisibility(View.GONE);
        alertBinding.cancelButton.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.ok));
        alertBinding.submitButton.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.view_order));
        alertBinding.forgotPassText.setText(
                AppHelper.getLocalizedString(getActivity(),
                        R.string.items_added_to_cart));
        alertBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        alertBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // When opened from payment, the current activity is finished and HomeActivity is
                // started with an int extra; otherwise the cart flags are set and the fragment
                // pops back.
                if (fromConfirmOrder) {
                    activity.finish();
                    Intent it = new Intent(activity, HomeActivity.class);
                    it.putExtra("MenuPos ", 4);
                    startActivity(it);
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                } else {
                    Constants.openCart = true;
                    Constants.openMenu = false;
                    activity.onBackPressed();
                }
            }
        });


        dialog.setContentView(alertBinding.getRoot());
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the cartItems field as well as returning it; an empty stored string leaves it
     * null.
     */
    private ArrayList<CartModel> loadCart() {
        Gson gson = new Gson();
        cartItems = gson.fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), new TypeToken<ArrayList<CartModel>>() {
        }.getType());
        return cartItems;
    }

    /**
     * The layout manager and divider are set before the request goes out, so the response can
     * attach its adapter straight away; the request is sent once each time the view is created.
     */
    private void initViews() {
        updateCartBadge(binding.headerHome);
        orderDetails = new OrderHistoryDetailsModel();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerItems.setLayoutManager(layoutManager);
        binding.recyclerItems.addItemDecoration(new DividerItemDecoration(getActivity(),
                getResources().getDimensionPixelOffset(R.dimen.activity_margin_3),
                R.drawable.divider_color));
        orderDetails.callOrderHistoryDetailsApi(getActivity(), this, orderId);
        setLabelTexts();

    }
}

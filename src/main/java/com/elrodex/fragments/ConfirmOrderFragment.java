/*
 * Reads the cart stored in preferences, shows its lines and totals, and lets the user choose an
 * order type, a delivery address, a contact time, reward points and a special offer before sending
 * the order. Work starts in onActivityCreated, which fills the screen from fragment fields that
 * outlive the view. Every click arrives through onClickEvent. Server calls answer through
 * handleResponse, which reads results from each model's static getter and writes them into the
 * shared money fields. updateTotal must run after any of those fields change, because it alone
 * redraws the totals. A successful ADD_ORDER response opens the payment fragment, and all popups
 * share the single dialog field.
 */
package com.elrodex.fragments;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.adapters.AddressAdapter;
import com.elrodex.adapters.ConfirmOrderAdapter;
import com.elrodex.adapters.DeliveryChargeAdapter;
import com.elrodex.adapters.OrderTypeAdapter;
import com.elrodex.adapters.SpecialOfferAdapter;
import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.databinding.AlertAddAddressBinding;
import com.elrodex.databinding.AlertSelectAddressBinding;
import com.elrodex.databinding.ConfirmOrderFragmentBinding;
import com.elrodex.databinding.ItemTimepickerBinding;
import com.elrodex.databinding.SpecialOffersDialogBinding;
import com.elrodex.databinding.TimePickerAlertBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.AddAddressModel;
import com.elrodex.models.AddOrderModel;
import com.elrodex.models.AddressListModel;
import com.elrodex.models.CalculateDeliveryChargeModel;
import com.elrodex.models.CartModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.DeleteDeliveryAddressModel;
import com.elrodex.models.DeliveryChargeInfoModel;
import com.elrodex.models.GetDeliveryAddressModel;
import com.elrodex.models.MenuOptionListModel;
import com.elrodex.models.MenuPriceListModel;
import com.elrodex.models.OrderTypeModel;
import com.elrodex.models.RestaurantModel;
import com.elrodex.models.RewardPointModel;
import com.elrodex.models.SpecialOfferDetail;
import com.elrodex.models.SpecialOfferModel;
import com.elrodex.request.RequestType;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.RecyclerClickListener;
import com.elrodex.validation.StringValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Confirms the cart as an order: order type, delivery address and charge, contact time, comment,
 * reward points and special offers, then sends it and opens the payment page.
 */
public class ConfirmOrderFragment extends BaseFragment implements ApiCallback {

    /**
     * These texts are shown as order type names, compared in isDelivery and sent as orderType in
     * the order JSON, so changing them changes what the server receives.
     */
    private static final String DELIVERY = "Delivery";
    private static final String TAKE_AWAY = "Take Away";

    private ConfirmOrderFragmentBinding binding;
    private View rootView;
    private ArrayList<CartModel> cartItems = new ArrayList<>();
    private final ArrayList<OrderTypeModel> orderTypes = new ArrayList<>();
    private OrderTypeAdapter orderTypeAdapter;
    /**
     * An index into orderTypes, not a type code. It must stay below the list's size whenever the
     * list is not empty.
     */
    private int orderType = 0;
    /**
     * Replaced by the server's list on each GET_DELIVERY_ADDRESS response. While it is empty, the
     * delivery addresses are fetched again whenever Delivery is shown.
     */
    private ArrayList<AddressListModel> addresses = new ArrayList<>();
    private AddressListModel selectedAddress;
    /**
     * Id returned by the last add-address call. The next address list response selects the address
     * with this id. The field is never reset, so it keeps steering selection on later refetches
     * while that address exists.
     */
    private int newAddressId = 0;
    private SpecialOfferDetail selectedOffer;
    /**
     * An empty string stands for "as soon as possible" and is sent as is in contactTime.
     */
    private String contactTime = "";
    /**
     * Money is kept in float currency units. discount comes from the server's reward-point answer
     * and firstOrderDiscount is computed locally from firstOrderPercent. The total is never
     * stored; it is derived in updateTotal.
     */
    private float subTotal = 0, deliveryCharge = 0, discount = 0, firstOrderDiscount = 0, firstOrderPercent = 0;
    private int redeemedPoints = 0;
    /**
     * One field serves every popup. showDialog overwrites it, so a dialog must be dismissed before
     * the next is shown, or the earlier one can no longer be reached through this field.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and used from onActivityCreated on, so no view work may
        // happen before this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_confirm_order, container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: showCart sets subTotal first, because the order type, address and offer
        // steps below send subTotal to the server or use it in totals.
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getActivity(), R.string.confirm_order));
        updateCartBadge(binding.header);
        showCart();
        showOrderTypes();
        showRedeem();
        // Back from the payment page the view is new: what this screen keeps is shown on it again.
        if (!addresses.isEmpty()) {
            showAddress();
            new DeliveryChargeInfoModel().callDeliveryChargeInfoAPI(getActivity(), this);
        }
        // Shows the offer chosen before the view was rebuilt, or hides the offer row when none is
        // chosen.
        selectOffer(selectedOffer);
        binding.loyaltyCardEdit.setText(CustomerDetails.getCurrentLoginUser().getLoyaltynumber());
        // When this flag is set, no special-offer request is made, so neither the first-order
        // discount nor the offers button is updated on this visit.
        if (!Constants.isOfferApplied) {
            new SpecialOfferModel().callSpecialOfferAPI(getActivity(), this, subTotal);
        }
    }

    // ---- Cart and totals ----

    private void showCart() {
        // The cart lives in preferences as a JSON list of CartModel. If parsing gives null, the
        // cart already held in memory is kept.
        ArrayList<CartModel> stored = new Gson().fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""),
                new TypeToken<ArrayList<CartModel>>() {
                }.getType());
        if (stored != null) {
            cartItems = stored;
        }
        // Lines marked as redeem offers add neither price nor earned points. For example, a price
        // of 5.00 with one selected option at 1.50 and quantity 2 adds 13.00 to subTotal, and 10
        // reward points per item adds 20 points.
        int rewardPoints = 0;
        // Reset because this runs again each time the view is rebuilt, and the sum would otherwise
        // keep growing.
        subTotal = 0;
        for (CartModel cartModel : cartItems) {
            if (!cartModel.isRedeemOffer()) {
                subTotal += unitPrice(cartModel) * cartModel.getQuantity();
                rewardPoints += cartModel.getMenuModel().getRewardpoints() * cartModel.getQuantity();
            }
        }
        binding.menuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.menuList.setAdapter(new ConfirmOrderAdapter(getActivity(), cartItems));
        binding.noRecordText.setVisibility(cartItems.isEmpty() ? View.VISIBLE : View.GONE);
        binding.noRecordText.setText(AppHelper.getLocalizedString(getActivity(), R.string.cart_empty));
        binding.totalRewardPointsLayout.setVisibility(rewardPoints > 0 ? View.VISIBLE : View.GONE);
        binding.rewardTotalPointsText.setText(String.valueOf(rewardPoints));
        binding.subTotalText.setText(AppHelper.formatPrice(subTotal));
        updateTotal();
    }

    /**
     * The cart line's selectedIndex must be a valid index into the menu item's price list. The
     * result is that price plus every selected option's price; unselected options add nothing.
     */
    private float unitPrice(CartModel cartModel) {
        MenuPriceListModel price = cartModel.getMenuModel().getPriceList().get(cartModel.getSelectedIndex());
        float unitPrice = price.getPrice();
        if (price.getOptionList() != null) {
            for (MenuOptionListModel option : price.getOptionList()) {
                unitPrice += option.isSelected() ? option.getPrice() : 0;
            }
        }
        return unitPrice;
    }

    /**
     * Redraws every total, label and visibility from the fields alone, so calling it again at any
     * time is harmless.
     */
    private void updateTotal() {
        binding.discountLayout.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
        binding.discountText.setText(AppHelper.formatPrice(discount));
        binding.firstOrderDiscountLayout.setVisibility(firstOrderDiscount > 0 ? View.VISIBLE : View.GONE);
        binding.firstOrderDiscountText.setText(AppHelper.formatPrice(firstOrderDiscount));
        // The placeholder character in the localized text is replaced by the two-decimal
        // percentage followed by the percent sign.
        binding.discountFirstOrderText.setText(AppHelper.getLocalizedString(getActivity(), R.string.first_order_discount)
                .replace(getString(R.string.str_replace_char), AppHelper.formatTwoDecimals(firstOrderPercent) + getString(R.string.str_percent)));
        binding.tagDiscountLayout.setText(AppHelper.getLocalizedString(getActivity(), R.string.redeem_points)
                + Constants.pointsPrefix + redeemedPoints + Constants.pointsSuffix);
        // The charge row needs both Delivery and a chosen address. A charge left over from an
        // earlier address stays in deliveryCharge but is not added for take away.
        binding.deliveryChargesLayout.setVisibility(isDelivery() && selectedAddress != null ? View.VISIBLE : View.GONE);
        binding.deliveryChargesText.setText(AppHelper.formatPrice(deliveryCharge));
        // The discounts reduce only the items, never the delivery charge, and cannot go below
        // zero. For example, subTotal 20, discount 3 and first-order discount 2 give 15, plus a
        // delivery charge of 2.50 gives 17.50. Discounts of 25 on the same order give 0 plus 2.50.
        float total = Math.max(0, subTotal - discount - firstOrderDiscount) + (isDelivery() ? deliveryCharge : 0);
        binding.totalAmountsText.setText(AppHelper.formatPrice(total));
    }

    // ---- Order type ----

    private void showOrderTypes() {
        RestaurantModel restaurant = RestaurantModel.getRestaurantModel();
        // Cleared because the list is rebuilt on every view creation, and stale entries would
        // shift the indexes.
        orderTypes.clear();
        // Delivery is added before Take Away, so position 0 is Delivery whenever the restaurant
        // offers it.
        if (restaurant.isDelivery()) {
            orderTypes.add(new OrderTypeModel(DELIVERY));
        }
        if (restaurant.isTakeaway()) {
            orderTypes.add(new OrderTypeModel(TAKE_AWAY));
        }
        binding.noRecordOrderTypeText.setVisibility(orderTypes.isEmpty() ? View.VISIBLE : View.GONE);
        binding.noRecordOrderTypeText.setText(AppHelper.getLocalizedString(getActivity(), R.string.order_type_not_available));
        orderTypeAdapter = new OrderTypeAdapter(getActivity(), orderTypes);
        binding.orderTypeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.orderTypeList.setAdapter(orderTypeAdapter);
        // A tap moves the adapter's highlight and the fragment's index together, so what is shown
        // and what is sent stay the same.
        binding.orderTypeList.addOnItemTouchListener(new RecyclerClickListener(getActivity(), binding.orderTypeList, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                orderTypeAdapter.setSelectedPosition(position);
                showOrderType(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // The first type starts selected. With an empty list, isDelivery stays false, so the
        // screen behaves as if the order were not for delivery.
        showOrderType(0);
    }

    private boolean isDelivery() {
        // The empty check prevents get(0) from failing when the restaurant offers neither type.
        return !orderTypes.isEmpty() && orderTypes.get(orderType).getTypeName().equals(DELIVERY);
    }

    /**
     * Changing the type clears the contact time, because the label switches between a delivery
     * time and a collection time. Addresses and charge bands are only requested while no addresses
     * are loaded.
     */
    private void showOrderType(int position) {
        orderType = position;
        int delivery = isDelivery() ? View.VISIBLE : View.GONE;
        binding.deliveryAddressLayout.setVisibility(delivery);
        binding.deliveryChargeInfoLayout.setVisibility(delivery);
        clearTime();
        binding.typeOrderText.setText(AppHelper.getLocalizedString(getActivity(), isDelivery() ? R.string.delivery_time : R.string.collection_time));
        if (isDelivery() && addresses.isEmpty()) {
            new GetDeliveryAddressModel().callGetDeliveryAddressApi(getActivity(), this);
            new DeliveryChargeInfoModel().callDeliveryChargeInfoAPI(getActivity(), this);
        }
        updateTotal();
    }

    // ---- Delivery address ----

    private void showAddress() {
        binding.addressText.setText(selectedAddress == null
                ? AppHelper.getLocalizedString(getActivity(), R.string.no_address) : addressLine(selectedAddress));
        binding.editAddressImage.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);
        if (selectedAddress != null) {
            // The charge is recalculated for the current subTotal each time an address is shown.
            // The answer arrives as CALCULATE_DELIVERY_CHARGE, and a failure clears the address in
            // handleErrorResponse.
            new CalculateDeliveryChargeModel().callCalculateDeliveryChargeAPI(getActivity(), this,
                    selectedAddress.getDeliveryaddressId(), subTotal);
        }
        updateTotal();
    }

    private static String addressLine(AddressListModel address) {
        return address.getAddress1() + Constants.COMMA + Constants.SPACE + address.getCity() + Constants.SPACE + address.getZipcode();
    }

    /**
     * Single-element arrays let the anonymous listeners change the choice and the mode. Mode 0
     * selects an address and mode 1 deletes the tapped one. indexOf gives -1 when nothing is
     * selected.
     */
    private void showSelectAddressDialog() {
        final AlertSelectAddressBinding selectBinding = DataBindingUtil.inflate(inflater(), R.layout.alert_select_address, null, false);
        final AddressAdapter adapter = new AddressAdapter(getActivity(), addresses, 0, addresses.indexOf(selectedAddress));
        final int[] choice = {addresses.indexOf(selectedAddress)};
        final int[] mode = {0};
        selectBinding.whereDeliveryText.setText(AppHelper.getLocalizedString(getActivity(), R.string.select_address));
        selectBinding.addressList.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectBinding.addressList.setAdapter(adapter);
        selectBinding.addressList.addOnItemTouchListener(new RecyclerClickListener(getActivity(), selectBinding.addressList, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mode[0] == 0) {
                    choice[0] = position;
                    adapter.setSelectedPosition(position);
                } else {
                    // A tap in delete mode sends the delete request at once, with no confirmation.
                    // The response refetches the list, which picks the selection again from
                    // scratch.
                    dialog.dismiss();
                    new DeleteDeliveryAddressModel().callDeleteDeliveryAddressApi(getActivity(), ConfirmOrderFragment.this,
                            addresses.get(position).getDeliveryaddressId());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        selectBinding.editAddressImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mode between 0 and 1 and tells the adapter, so it can show the current
                // mode.
                mode[0] = 1 - mode[0];
                adapter.setMode(mode[0]);
            }
        });
        selectBinding.confirmAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A choice of -1 means nothing was picked, so the earlier address stays selected.
                if (choice[0] >= 0) {
                    selectedAddress = addresses.get(choice[0]);
                    showAddress();
                }
            }
        });
        selectBinding.addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first because showAddAddressDialog replaces the shared dialog field.
                dialog.dismiss();
                showAddAddressDialog();
            }
        });
        selectBinding.exitImage.setOnClickListener(dismissListener());
        showDialog(selectBinding.getRoot());
    }

    private void showAddAddressDialog() {
        final AlertAddAddressBinding addBinding = DataBindingUtil.inflate(inflater(), R.layout.alert_add_address, null, false);
        addBinding.addAddressTitle.setText(AppHelper.getLocalizedString(getActivity(), R.string.add_address));
        addBinding.dismissButton.setOnClickListener(dismissListener());
        addBinding.addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero means no error; Android resource ids are never zero. Only the first blank
                // field among address, city and postcode is reported, while the second address
                // line and landmark may stay empty.
                int error = 0;
                if (StringValidator.isBlank(addBinding.addressOneInput.getText().toString())) {
                    error = R.string.enter_address;
                } else if (StringValidator.isBlank(addBinding.cityInput.getText().toString())) {
                    error = R.string.enter_city;
                } else if (StringValidator.isBlank(addBinding.postCodeInput.getText().toString())) {
                    error = R.string.enter_postcode;
                }
                if (error != 0) {
                    showAlert(AppHelper.getLocalizedString(getActivity(), error));
                    return;
                }
                AddressListModel address = new AddressListModel();
                address.setAddress1(addBinding.addressOneInput.getText().toString().trim());
                address.setAddress2(addBinding.addressTwoInput.getText().toString().trim());
                address.setLandmark(addBinding.addressThreeInput.getText().toString().trim());
                address.setCity(addBinding.cityInput.getText().toString().trim());
                address.setZipcode(addBinding.postCodeInput.getText().toString().trim());
                // The dialog closes only after validation passes, so the user can correct the
                // fields without retyping them.
                dialog.dismiss();
                // The ADDADDRESS response stores the new id and refetches the list, so the new
                // address becomes selected.
                new AddAddressModel().callAddAddressApi(getActivity(), ConfirmOrderFragment.this, address);
            }
        });
        showDialog(addBinding.getRoot());
    }

    // ---- Contact time ----

    private void clearTime() {
        contactTime = "";
        binding.timeText.setText(AppHelper.getLocalizedString(getActivity(), R.string.asap));
    }

    private void showTimeDialog() {
        final TimePickerAlertBinding timeBinding = DataBindingUtil.inflate(inflater(), R.layout.custom_alert_time_picker, null, false);
        final ArrayList<String> times = new ArrayList<>();
        // Moves to a quarter hour between 16 and 30 minutes ahead: at 10:07 it adds 23 minutes for
        // 10:30, at 10:14 it adds 16 for 10:30, and at 10:15 it adds 30 for 10:45. Eight slots
        // then follow, 15 minutes apart.
        Calendar slot = Calendar.getInstance();
        slot.add(Calendar.MINUTE, 30 - slot.get(Calendar.MINUTE) % 15);
        // The device locale shapes the slot text, and that text is what is sent as contactTime.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        for (int i = 0; i < 8; i++, slot.add(Calendar.MINUTE, 15)) {
            times.add(format.format(slot.getTime()));
        }
        timeBinding.timeTitleText.setText(AppHelper.getLocalizedString(getActivity(), R.string.choose_time));
        timeBinding.timeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeBinding.timeList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemTimepickerBinding item = DataBindingUtil.inflate(inflater(), R.layout.item_timepicker, parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((android.widget.TextView) holder.itemView.findViewById(R.id.txttimeset)).setText(times.get(position));
            }

            @Override
            public int getItemCount() {
                return times.size();
            }
        });
        timeBinding.timeList.addOnItemTouchListener(new RecyclerClickListener(getActivity(), timeBinding.timeList, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog.dismiss();
                // The chosen time is kept as its display text.
                contactTime = times.get(position);
                binding.timeText.setText(contactTime);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        timeBinding.closeImage.setOnClickListener(dismissListener());
        showDialog(timeBinding.getRoot());
    }

    // ---- Reward points and special offers ----

    private void showRedeem() {
        int points = CustomerDetails.getCurrentLoginUser().getTotalRewardPoints();
        // The redeem section appears only while the pending flag is set and the user has a
        // positive number of points.
        boolean redeem = Constants.isRedeemPending && points > 0;
        binding.redeemLayout.setVisibility(redeem ? View.VISIBLE : View.GONE);
        binding.redeemDivider.setVisibility(redeem ? View.VISIBLE : View.GONE);
        binding.loyaltyPointsText.setText(String.valueOf(points));
        // The float cast keeps the fraction: 250 points at a reward value of 100 show as 2.50.
        binding.rewardValueText.setText(AppHelper.formatPrice((float) points / RestaurantModel.getRestaurantModel().getRewardValue()));
    }

    /**
     * Only a blank entry is rejected here. The server decides how many points are redeemed and
     * what discount they give, and its answer arrives as REDEEM_POINTS.
     */
    private void redeemPoints() {
        String points = binding.rewardPointsEdit.getText().toString().trim();
        if (StringValidator.isBlank(points)) {
            showAlert(AppHelper.getLocalizedString(getActivity(), R.string.enter_reward_points));
            return;
        }
        new RewardPointModel().callRewardPointAPI(getActivity(), this, subTotal, points);
    }

    private void showSpecialOffers(final ArrayList<SpecialOfferDetail> offers) {
        final SpecialOffersDialogBinding offersBinding = DataBindingUtil.inflate(inflater(), R.layout.dialog_special_offers, null, false);
        // The dialog opens with the current offer highlighted, or with nothing highlighted (-1)
        // when none is chosen.
        final SpecialOfferAdapter adapter = new SpecialOfferAdapter(getActivity(), offers, offers.indexOf(selectedOffer));
        final int[] choice = {offers.indexOf(selectedOffer)};
        offersBinding.specialOffersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        offersBinding.specialOffersList.setAdapter(adapter);
        offersBinding.specialOffersList.addOnItemTouchListener(new RecyclerClickListener(getActivity(), offersBinding.specialOffersList, new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                choice[0] = position;
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        offersBinding.selectOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming with nothing picked clears the offer.
                selectOffer(choice[0] < 0 ? null : offers.get(choice[0]));
            }
        });
        offersBinding.closeImage.setOnClickListener(dismissListener());
        showDialog(offersBinding.getRoot());
    }

    /**
     * Changes only the field and the display; totals are untouched. The offer takes effect through
     * its id in the order JSON.
     */
    private void selectOffer(SpecialOfferDetail offer) {
        selectedOffer = offer;
        binding.specialOfferSelectedLayout.setVisibility(offer == null ? View.GONE : View.VISIBLE);
        if (offer != null) {
            binding.specialOfferText.setText(offer.getTitle());
            binding.specialDescText.setText(offer.getDescription());
        }
    }

    private void showSpecialOfferResult(SpecialOfferModel model) {
        // A null model returns without changing anything.
        boolean firstOrder = PreferenceHelper.getInstance().getBoolean(PreferenceHelper.isFirstOrderKey, false);
        if (model == null) {
            return;
        }
        // The first-order discount applies when both the stored flag and the server agree. In that
        // case the offers button is left as it is. For example, subTotal 40 at 10 percent gives
        // 4.00 off.
        if (firstOrder && model.getIsfirstOrder() == 1) {
            firstOrderPercent = model.getFirstOrder().getDiscountPercentage();
            // Computed against subTotal at the time of the response and not recalculated
            // afterwards.
            firstOrderDiscount = subTotal * firstOrderPercent / 100;
            updateTotal();
        } else {
            binding.specialOffersLayout.setVisibility(model.getSpecialOfferDetail().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    // ---- Placing the order ----

    private void placeOrder() {
        // Checks run in order, and only the first failure is shown: empty cart, then no order
        // types, then delivery without an address.
        int error = 0;
        if (cartItems.isEmpty()) {
            error = R.string.cart_empty;
        } else if (orderTypes.isEmpty()) {
            error = R.string.order_type_not_available;
        } else if (isDelivery() && selectedAddress == null) {
            error = R.string.no_address;
        }
        if (error != 0) {
            showAlert(AppHelper.getLocalizedString(getActivity(), error));
            return;
        }
        try {
            JSONObject order = new JSONObject();
            // The same fixed restaurant id is sent when cancelling a payment.
            order.put("restaurantId", 152);
            order.put("locationId", PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0));
            order.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            order.put("orderType", orderTypes.get(orderType).getTypeName());
            // selectedAddress is known to be non-null here, because delivery without an address
            // was rejected above.
            order.put("deliveryAddressId", isDelivery() ? selectedAddress.getDeliveryaddressId() : 0);
            order.put("contactTime", contactTime);
            order.put("comment", binding.commentEdit.getText().toString().trim());
            order.put("loyaltyNumber", binding.loyaltyCardEdit.getText().toString().trim());
            order.put("redeemPoints", redeemedPoints);
            order.put("specialOfferId", selectedOffer == null ? 0 : selectedOffer.getSpecialOfferId());
            // True exactly when a first-order discount was computed above zero.
            order.put("isFirstOrder", firstOrderDiscount > 0);
            JSONArray items = new JSONArray();
            JSONArray offers = new JSONArray();
            // Redeem lines go to RedeemOffers with the cart line's own menuitemId as offer id.
            // Menu lines go to OrderItems with the item id, the chosen price type and the ids of
            // the selected options.
            for (CartModel cartModel : cartItems) {
                JSONObject line = new JSONObject();
                line.put("quantity", cartModel.getQuantity());
                if (cartModel.isRedeemOffer()) {
                    line.put("offerId", cartModel.getMenuitemId());
                    offers.put(line);
                } else {
                    MenuPriceListModel price = cartModel.getMenuModel().getPriceList().get(cartModel.getSelectedIndex());
                    JSONArray options = new JSONArray();
                    if (price.getOptionList() != null) {
                        for (MenuOptionListModel option : price.getOptionList()) {
                            if (option.isSelected()) {
                                options.put(option.getTypeid());
                            }
                        }
                    }
                    line.put("menuitemId", cartModel.getMenuModel().getMenuitemId());
                    line.put("typeid", price.getTypeid());
                    line.put("optionTypeIds", options);
                    items.put(line);
                }
            }
            order.put("OrderItems", items);
            order.put("RedeemOffers", offers);
            new AddOrderModel().callAddOrderAPI(getActivity(), this, order);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payment page receives the payment URL, the order id and the redeemed points as arguments
     * under these keys.
     */
    private void openPayment(AddOrderModel order) {
        PaymentFragment paymentFragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString("paymenturl", order.getPaymenturl());
        args.putString("orderId", order.getOrderId());
        args.putInt("enteredRewardPoints", redeemedPoints);
        paymentFragment.setArguments(args);
        activity.showFragment(paymentFragment, true, true);
    }

    /**
     * Tells the server that the payment of the order was cancelled, so the order is cancelled.
     */
    public void cancelPaymentOnServer(String orderId) {
        // A successful cancel is ignored. A failure goes to handleErrorResponse, which for this
        // endpoint only shows the message.
        try {
            JSONObject payment = new JSONObject();
            payment.put("restaurantId", 152);
            payment.put("orderId", orderId);
            payment.put("paymentStatus", "Cancelled");
            ApiClient.getInstance().sendJsonRequest(getActivity(), "addPayment", payment, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint endPoint, Object data) {
                }

                @Override
                public void onRequestError(String error, int status, ApiEndpoint endPoint) {
                    handleErrorResponse(error, endPoint);
                }
            }, ApiEndpoint.ADD_PAYMENT, true, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the screen was reached from the menu, the flag is reset and the orders screen opens;
     * otherwise the back stack is used.
     */
    private void editOrder() {
        if (Constants.confirmOrderFromMenu) {
            Constants.confirmOrderFromMenu = false;
            activity.showFragment(new OrdersFragment(), true, true);
        } else {
            activity.onBackPressed();
        }
    }

    // ---- Dialog helpers ----

    private LayoutInflater inflater() {
        return (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The dialog fills the screen and becomes the one that dismissListener and the other listeners
     * close.
     */
    private void showDialog(View content) {
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(content);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    private void showAlert(String message) {
        DialogManager.getInstance().showAlert(getActivity(), message, true, AppHelper.getLocalizedString(getActivity(), R.string.ok));
    }

    /**
     * The listener closes whatever dialog the field holds when clicked, not necessarily the one it
     * was created for.
     */
    private View.OnClickListener dismissListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }

    // ---- API Callbacks ----

    @Override
    public void handleResponse(ApiEndpoint apiEndpoint) {
        switch (apiEndpoint) {
            case GET_DELIVERY_ADDRESS:
                // The first address is selected unless one has newAddressId, in which case that
                // one wins. With ids 5, 9 and 12 and newAddressId 9, the loop picks 5 and then 9.
                // With no match, 5 stays selected.
                addresses = GetDeliveryAddressModel.getDeliveryAddressModel().getAddressLists();
                selectedAddress = null;
                for (AddressListModel address : addresses) {
                    if (selectedAddress == null || address.getDeliveryaddressId() == newAddressId) {
                        selectedAddress = address;
                    }
                }
                showAddress();
                break;
            case ADDADDRESS:
                newAddressId = AddAddressModel.getAddAddressModel().getDeliveryaddressId();
                // The list is refetched instead of adding the address locally, so ids and
                // selection come from the server.
                new GetDeliveryAddressModel().callGetDeliveryAddressApi(getActivity(), this);
                break;
            case DELETEDELIVERYADDRESS:
                new GetDeliveryAddressModel().callGetDeliveryAddressApi(getActivity(), this);
                break;
            case CALCULATE_DELIVERY_CHARGE:
                deliveryCharge = CalculateDeliveryChargeModel.getCalculateDeliveryChargeModel().getDeliveryCharges();
                updateTotal();
                break;
            case GET_DELIVERYCHARGEINFO:
                DeliveryChargeInfoModel info = DeliveryChargeInfoModel.getDeliveryChargeInfoModel();
                // A new adapter is set on each response because the list belongs to the current
                // view.
                binding.noRecordDeliveryChargesText.setVisibility(info.getDeliveryCharges().isEmpty() ? View.VISIBLE : View.GONE);
                binding.deliveryChargeInfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.deliveryChargeInfoList.setAdapter(new DeliveryChargeAdapter(getActivity(), info.getDeliveryCharges(), info.getType()));
                break;
            case REDEEM_POINTS:
                RewardPointModel rewardPoints = RewardPointModel.getRewardPointModel();
                // The server's figures replace any earlier redemption instead of adding to it.
                redeemedPoints = rewardPoints.getRedeemrewardpoints();
                discount = rewardPoints.getDiscount();
                updateTotal();
                break;
            case SPECIAL_OFFERS:
                showSpecialOfferResult(SpecialOfferModel.getSpecialOfferModel());
                break;
            case ADD_ORDER:
                openPayment(AddOrderModel.getAddOrderModel());
                break;
        }
    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint apiEndpoint) {
        // A failed charge calculation clears the address, so a delivery order cannot be placed
        // until another address is chosen. The address list itself is kept.
        if (apiEndpoint == ApiEndpoint.CALCULATE_DELIVERY_CHARGE) {
            selectedAddress = null;
            binding.addressText.setText(AppHelper.getLocalizedString(getActivity(), R.string.no_address));
            updateTotal();
        }
        // Every error, from any endpoint, is shown to the user.
        showAlert(message);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layBack:
            case R.id.btnEditOrder:
                editOrder();
                break;
            case R.id.btnOk:
                // Closes the alert shown through DialogManager, not the fragment's own dialog.
                DialogManager.getInstance().dismiss();
                break;
            case R.id.btnAddAddress:
                showAddAddressDialog();
                break;
            case R.id.imgEditDeliveryAddress:
                showSelectAddressDialog();
                break;
            case R.id.layTime:
                showTimeDialog();
                break;
            case R.id.imgcancel:
                clearTime();
                break;
            case R.id.btnRedeem:
                redeemPoints();
                break;
            case R.id.btnShowSpecialOffers:
                // Uses the list stored by the last special-offers response.
                showSpecialOffers(SpecialOfferModel.getSpecialOfferModel().getSpecialOfferDetail());
                break;
            case R.id.imgCancelSpecialOffer:
                selectOffer(null);
                break;
            case R.id.btnPayNow:
                placeOrder();
                break;
        }
    }
}

/*
 * Runs a two-tab orders screen: the current cart, read as JSON from preferences, and past orders,
 * fetched from the order-history API for logged-in users. Placing an order either goes straight to
 * confirmation or login, or first fetches offers. In the second case onOffersLoaded picks the
 * reward, confirmation or login screen from the type-2 offers, the login state and the button
 * label. Deleting a cart line gives back any redeemed points, rewrites the stored JSON and reloads
 * the cart. Static flags in Constants pass state to and from other screens, and onResume consumes
 * them. The history list's scroll state is saved on pause and restored when the history is shown
 * again.
 */
package com.elrodex.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.activity.LoginActivity;
import com.elrodex.adapters.CurrentOrderAdapter;
import com.elrodex.adapters.OrderHistoryAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.FragOrderBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.CartModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.OfferModel;
import com.elrodex.models.OfferModelList;
import com.elrodex.models.OrderHistoryModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrdersFragment extends BaseFragment implements ApiCallback {
    /**
     * Deserialized from the preference JSON in loadCart. The layMain tag positions index into it,
     * so it must match what the cart adapter shows.
     */
    private ArrayList<CartModel> cartItems;
    private OrderHistoryModel orderHistoryModel;
    private FragOrderBinding binding;
    private ArrayList<OrderHistoryModel> orderHistoryList;
    private OrderHistoryAdapter historyAdapter;
    private DividerItemDecoration itemDecoration;
    /**
     * Starts on the current-order tab. selectTab(2) only acts while this is true, so repeated taps
     * on the history tab do nothing.
     */
    private boolean isCurrentTab = true;
    private LinearLayoutManager layoutManager;
    private View rootView;
    private boolean fromCheckout = false;
    /**
     * The history list's scroll state, captured in onPause and reapplied after the adapter is set
     * in showOrderHistory.
     */
    private Parcelable listState;

    private boolean fromLocation = false;

    /**
     * The non-empty offer list is replaced by its type-2 entries only. Types [1,2,1] leave [2], so
     * the reward path runs; types [1,1] leave an empty list and the plain path runs. A null model
     * or an empty list also takes the plain path.
     */
    private void onOffersLoaded(OfferModel offerModel) {
        ArrayList<OfferModelList> offerList = null;
        if (offerModel != null) {
            offerList = offerModel.getOfferLists();
            if ((offerList != null) && (!offerList.isEmpty())) {
                offerList = new ArrayList<>();
                for (OfferModelList item : offerModel.getOfferLists()) {
                    if (item.getOfferType() == 2) {
                        offerList.add(item);
                    }
                }
            }
        }
        if ((offerList != null) && (!offerList.isEmpty())) {
            if (CustomerDetails.isLoggedIn()) {
                String text = binding.btnPlaceOrder.getText().toString();
                // The button reads "checkout" only when onResume has just consumed
                // Constants.isOfferApplied. In that case the reward step is skipped and
                // confirmation opens directly.
                if (text.equalsIgnoreCase(AppHelper.getLocalizedString(getContext(), R.string.checkout))) {
                    activity.showFragment(new ConfirmOrderFragment(), true, true);
                } else {
                    // Sets the shared flag before opening the customer screen with from_cart true,
                    // so that screen can handle the pending redemption.
                    Constants.isRedeemPending = true;
                    CustomerFragment customerFragment = new CustomerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_cart", true);
                    customerFragment.setArguments(bundle);
                    activity.showFragment(customerFragment, true, true);
                }
            } else {
                openLogin(true);
            }
        } else {
            if (CustomerDetails.isLoggedIn()) {
                activity.showFragment(new ConfirmOrderFragment(), true, true);
            } else {
                openLogin(false);
            }
        }
    }

    /**
     * Opens LoginActivity marked as coming from the cart. has_reward tells it whether type-2
     * offers were found.
     */
    private void openLogin(boolean hasReward) {
        Intent cartIntent = new Intent(activity, LoginActivity.class);
        cartIntent.putExtra("from_cart", true);
        cartIntent.putExtra("has_reward", hasReward);
        startActivity(cartIntent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Runs during onCreateView, before onResume in the fragment lifecycle, so onResume's button
     * label replaces the one set here.
     */
    private void setLabels() {
        binding.txtCurrentOrder.setText(AppHelper.getLocalizedString(getContext(), R.string.current_order));
        binding.txtOrderHistory.setText(AppHelper.getLocalizedString(getContext(), R.string.past_order));
        binding.btnPlaceOrder.setText(AppHelper.getLocalizedString(getContext(), R.string.place_order));
    }

    private void loadCart() {
        // An empty default means a missing key is treated as an empty cart without parsing.
        String cart = PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "");
        if (!cart.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<CartModel>>() {
            }.getType();
            cartItems = gson.fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), type);
            // Valid JSON that decodes to null or an empty array still shows the empty-cart state.
            if ((cartItems != null) && (!cartItems.isEmpty())) {
                binding.btnPlaceOrder.setVisibility(View.VISIBLE);
                binding.txtNoRecord.setVisibility(View.GONE);
                binding.listOrderHistory.setVisibility(View.GONE);
                binding.listCart.setVisibility(View.VISIBLE);
                CurrentOrderAdapter adapter = (CurrentOrderAdapter) binding.listCart.getAdapter();
                // As in the offers screen, an adapter is reused only when it already has rows;
                // otherwise a new one is attached.
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.setCartItems(cartItems);
                } else {
                    adapter = new CurrentOrderAdapter(getContext(), cartItems);
                    binding.listCart.setAdapter(adapter);
                }
            } else {
                showEmptyCart();
            }
        } else {
            showEmptyCart();
        }
    }

    private void showEmptyCart() {
        binding.btnPlaceOrder.setVisibility(View.GONE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.listOrderHistory.setVisibility(View.GONE);
        binding.listCart.setVisibility(View.GONE);
        // The empty text depends on the tab, since the history path can also end up here.
        if (isCurrentTab) {
            String empty = AppHelper.getLocalizedString(getContext(), R.string.cart_empty);
            binding.txtNoRecord.setText(empty);
        } else {
            binding.txtNoRecord.setText(AppHelper.getLocalizedString(getContext(), R.string.order_history_error));
        }
    }

    private void showNoHistory() {
        binding.listCart.setVisibility(View.GONE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setText(AppHelper.getLocalizedString(getContext(), R.string.no_order_history));
    }

    private void setOrderClickListener() {
        binding.listOrderHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes orderHistoryList, which handleResponse replaces on each
                // ORDERHISTORY response.
                OrderHistoryModel model = orderHistoryList.get(position);
                ReorderFragment fragment = new ReorderFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", model.getOrderId());
                fragment.setArguments(bundle);
                activity.showFragment(fragment, true, true);
            }
        });
    }

    private void showOrderHistory() {
        if ((orderHistoryList != null) && (orderHistoryList.size() > 0)) {
            binding.listCart.setVisibility(View.GONE);
            binding.listOrderHistory.setVisibility(View.VISIBLE);
            historyAdapter = (OrderHistoryAdapter) binding.listOrderHistory.getAdapter();
            // A new adapter is attached on every call, so the saved scroll state is restored after
            // setAdapter, once the rows exist.
            historyAdapter = new OrderHistoryAdapter(getContext(), orderHistoryList);
            binding.listOrderHistory.setAdapter(historyAdapter);
            if (listState != null) {
                binding.listOrderHistory.onRestoreInstanceState(listState);
            }
            binding.txtNoRecord.setVisibility(View.GONE);
        } else {
            binding.listOrderHistory.setVisibility(View.GONE);
            binding.listCart.setVisibility(View.GONE);
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setText(AppHelper.getLocalizedString(getContext(), R.string.order_history_error));
        }
    }

    /**
     * Reuses the offers API only for its outcome: a success goes to onOffersLoaded, and a failure
     * goes to the OFFERS branch of handleErrorResponse.
     */
    private void fetchRewardPoints() {
        OfferModel model = new OfferModel();
        model.callOffersApi(getContext(), this);
    }

    private void initView() {

        orderHistoryModel = new OrderHistoryModel();
        binding.header.restLogoImage.setVisibility(View.INVISIBLE);
        // The cart list uses a vertical LinearLayoutManager and a divider, so it is a
        // RecyclerView. The history list uses an item click listener and is an AdapterView.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listCart.setLayoutManager(layoutManager);
        itemDecoration = new DividerItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.activity_margin_3));
        binding.listCart.addItemDecoration(itemDecoration);
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getContext(), R.string.my_orders));
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("from")) {
                // The "from" argument is read as a boolean only when the key is present; otherwise
                // the field keeps false.
                fromCheckout = bundle.getBoolean("from");
            }
            if (bundle.containsKey("from_location")) {

                fromLocation = true;
            }
        }
        binding.header.cartImage.setVisibility(View.INVISIBLE);
        // Selecting tab 1 sets isCurrentTab, styles both tabs and loads the cart before labels and
        // listeners are set.
        selectTab(1);
        loadCart();
        setLabels();
        setOrderClickListener();
    }

    private void confirmDeleteCart(View view) {
        if (view.getTag() != null) {
            // The tapped view's tag must be the CartModel itself; a view without a tag opens no
            // dialog.
            final CartModel cartModel = (CartModel) view.getTag();
            final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.alert_dialog, null);
            final Button btnNo;
            final Button btnYES;
            final TextView txtMsg;
            btnNo = (Button) dialogView.findViewById(R.id.btnCancel);
            btnYES = (Button) dialogView.findViewById(R.id.btnOk);
            txtMsg = (TextView) dialogView.findViewById(R.id.txtForgotPass);
            btnNo.setVisibility(View.VISIBLE);
            btnNo.setText(AppHelper.getLocalizedString(getContext(), R.string.no));
            txtMsg.setText(AppHelper.getLocalizedString(getContext(), R.string.current_order_confirm_delete));
            btnYES.setText(AppHelper.getLocalizedString(getContext(), R.string.yes));
            dialog.setContentView(dialogView);
            // The dialog window fills the screen; the alert layout draws its own message and
            // buttons.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // On confirm, refunds redeemed points, removes the item and saves the cart
            btnYES.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (cartModel.isRedeemOffer()) {
                        // Points are refunded per unit. For example, 50 redeem points × quantity 2
                        // adds 100 to the stored total before the item is removed.
                        int score = cartModel.getRedeemPoints() * cartModel.getQuantity();
                        CustomerDetails model = CustomerDetails.getCurrentLoginUser();
                        model.setTotalRewardPoints(score + model.getTotalRewardPoints());
                        CustomerDetails.saveLoginUserCredentials(model);
                    }
                    // List.remove(Object) uses CartModel.equals to find the entry. The remaining
                    // list is saved as JSON and loadCart reparses it, so the view matches storage.
                    cartItems.remove(cartModel);
                    Gson gson = new Gson();
                    String json = gson.toJson(cartItems);
                    PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, json);
                    loadCart();
                }
            });
            // A failure to show the dialog is printed and swallowed, leaving the cart unchanged.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void selectTab(int position) {
        if (position == 1) {
            //current order
            isCurrentTab = true;
            binding.txtNoRecord.setVisibility(View.GONE);
            binding.listOrderHistory.setVisibility(View.GONE);
            binding.layCurrent.setBackgroundResource(R.drawable.item_order_select);
            binding.txtCurrentOrder.setTextColor(ContextCompat.getColor(getContext(), R.color.colorblack));
            binding.layHistory.setBackgroundResource(R.drawable.item_order_unselect);
            binding.txtOrderHistory.setTextColor(ContextCompat.getColor(getContext(), R.color.colorwhite));
            loadCart();
        } else {
            // A second tap on the history tab is ignored, so the API is not called again while
            // history is already shown.
            if (isCurrentTab) {
                //order history
                isCurrentTab = false;
                binding.btnPlaceOrder.setVisibility(View.GONE);
                binding.listCart.setVisibility(View.GONE);
                binding.txtNoRecord.setVisibility(View.GONE);
                binding.layHistory.setBackgroundResource(R.drawable.item_order_select);
                binding.txtOrderHistory.setTextColor(ContextCompat.getColor(getContext(), R.color.colorblack));
                binding.layCurrent.setBackgroundResource(R.drawable.item_order_unselect);
                binding.txtCurrentOrder.setTextColor(ContextCompat.getColor(getContext(), R.color.colorwhite));
                if (CustomerDetails.isLoggedIn()) {
                    // With no adapter, history has never been shown by this instance, so the API
                    // is called. Otherwise the list already held is redrawn, or the empty message
                    // is shown if it had no rows.
                    if (historyAdapter == null) {
                        orderHistoryModel.callOrderHistoryApi(getContext(), this);
                    } else {
                        if (historyAdapter.getCount() > 0) {
                            showOrderHistory();
                        } else {
                            showNoHistory();
                        }
                    }
                } else {
                    showNoHistory();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_order, container, false);
        rootView = binding.getRoot();
        initView();
        return rootView;
    }

    public void goBack() {
        // Clears the shared selection list, then finishes the whole activity instead of popping
        // this fragment.
        Constants.selectedIds = new ArrayList<>();
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void handleResponse(ApiEndpoint apiEndpoint) {
        switch (apiEndpoint) {
            case ORDERHISTORY:
                // Each response replaces the list, so the click listener's positions always refer
                // to the latest history.
                orderHistoryList = new ArrayList<>();
                ArrayList<OrderHistoryModel> model = OrderHistoryModel.getOrderHistoryDetails();
                orderHistoryList.addAll(model);
                showOrderHistory();
                break;
            case OFFERS:
                OfferModel offerModel = OfferModel.getOfferModelDetails();
                onOffersLoaded(offerModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint apiEndpoint) {
        switch (apiEndpoint) {
            case ORDERHISTORY:
                binding.listOrderHistory.setVisibility(View.GONE);
                binding.listCart.setVisibility(View.GONE);
                binding.txtNoRecord.setVisibility(View.VISIBLE);
                binding.txtNoRecord.setText(AppHelper.getLocalizedString(getContext(), R.string.no_order_history));
                break;
            case OFFERS:
                // An offers failure does not block checkout: logged-in users go to confirmation
                // with the redeem flag set, and others go to login without reward.
                if (CustomerDetails.isLoggedIn()) {
                    Constants.isRedeemPending = true;
                    activity.showFragment(new ConfirmOrderFragment(), true, true);
                } else {
                    openLogin(false);
                }
                break;
            default:
                DialogManager.getInstance().showAlert(getContext(), message, true, AppHelper.getLocalizedString(getContext(), R.string.ok));
                break;
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.layBack:
                goBack();
                break;
            case R.id.layCartDelete:
                confirmDeleteCart(v);
                break;
            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
            case R.id.layCurrent:
                selectTab(1);
                break;
            case R.id.layHistory:
                selectTab(2);
                break;
            case R.id.layMain:
                if (v.getTag() != null) {
                    // The tag must be the decimal position string of the cart row; a non-numeric
                    // tag throws NumberFormatException.
                    int position = Integer.parseInt(v.getTag().toString());
                    CartModel model = cartItems.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cartmodel", model);
                    bundle.putInt("cartposition", position);
                    // Redeemed-offer items reopen the customer screen with from_cart false. Other
                    // items open menu details with the row's position and reorder flag, so that
                    // screen can edit this cart entry.
                    if (model.isRedeemOffer()) {
                        Constants.isRedeemPending = true;
                        CustomerFragment customerFragment = new CustomerFragment();
                        bundle.putBoolean("from_cart", false);
                        customerFragment.setArguments(bundle);
                        activity.showFragment(customerFragment, true, true);
                    } else {
                        MenuDetailFragment menuFragment = new MenuDetailFragment();
                        bundle.putBoolean("reorder", model.isReOrder());
                        menuFragment.setArguments(bundle);
                        activity.showFragment(menuFragment, true, true);
                    }
                }
                break;
            case R.id.btnPlaceOrder:
                // A missing preference counts as false, so the offers step runs unless the
                // first-order flag was stored as true.
                boolean isFirstOrder = PreferenceHelper.getInstance().getBoolean(PreferenceHelper.isFirstOrderKey, false);
                if (!isFirstOrder) {
                    fetchRewardPoints();
                } else {
                    if (CustomerDetails.isLoggedIn()) {
                        activity.showFragment(new ConfirmOrderFragment(), true, true);
                    } else {
                        openLogin(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is reset as it is read, so it acts only on the first resume after another
        // screen set it.
        if (Constants.leftReorderScreen) {
            Constants.leftReorderScreen = false;
            if (Constants.openCart) {
                Constants.openCart = false;
                selectTab(1);
            } else {
                selectTab(2);
            }
        }
        // Relabels the button after each resume; "checkout" makes onOffersLoaded skip the reward
        // screen.
        if (Constants.isOfferApplied) {
            Constants.isOfferApplied = false;
            binding.btnPlaceOrder.setText(AppHelper.getLocalizedString(getContext(), R.string.checkout));
        } else {
            binding.btnPlaceOrder.setText(AppHelper.getLocalizedString(getContext(), R.string.place_order));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on every pause, even while the cart tab is showing, so the last history scroll
        // position is kept.
        listState = binding.listOrderHistory.onSaveInstanceState();
    }
}

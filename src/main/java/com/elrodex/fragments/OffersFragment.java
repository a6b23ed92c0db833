/*
 * Loads the restaurant's offers and shows them in one list, or shows an "offers unavailable"
 * notice for the current location. On the first view build it starts the offers API call with this
 * fragment as the callback. When the OFFERS response arrives, handleResponse reads the shared
 * OfferModel details. showOffers then merges type-1 offers and menu items into offerItems and
 * passes them to the list adapter. Tapping an entry marks it as the only selected item and opens a
 * menu or offer detail screen. The notice state also shows a button that opens the restaurant's
 * external page URL.
 */
package com.elrodex.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.adapters.OfferAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.FragOfferBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.MenuItemListModel;
import com.elrodex.models.MenuModel;
import com.elrodex.models.OfferModel;
import com.elrodex.models.OfferModelList;
import com.elrodex.models.RestaurantModel;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class OffersFragment extends BaseFragment implements ApiCallback {
    /**
     * Holds a mix of OfferModelList and MenuItemListModel objects. A list position indexes
     * straight into it, so its order must match what the adapter shows. If the fragment instance
     * outlives its view, initView reuses it instead of calling the API again.
     */
    private ArrayList<Object> offerItems;
    /**
     * Used only to start the API call; the response is read back through the static
     * OfferModel.getOfferModelDetails(), not from this instance.
     */
    private OfferModel offerModel;
    private FragOfferBinding binding;
    private OfferAdapter offerAdapter;
    private View rootView;
    private void initView() {
        updateCartBadge(binding.header);
        // A null or empty cache both count as "not loaded", so an empty earlier result triggers a
        // new API call on each view build.
        if (offerItems != null && offerItems.size() > 0) {
            showItems(offerItems);
        } else {
            offerModel = new OfferModel();
            // Passing this as the ApiCallback routes the outcome to handleResponse or
            // handleErrorResponse with ApiEndpoint.OFFERS.
            offerModel.callOffersApi(getContext(), this);
        }
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getContext(), R.string.str_offers));
        // The listener reads the offerItems field at tap time, so it sees whatever list showOffers
        // most recently built.
        setItemClickListener();
    }
    private void showOffers(OfferModel offerModel) {
        // A fresh list is built on every response, so earlier entries and their selected flags are
        // dropped.
        offerItems = new ArrayList<>();
        if (offerModel != null) {
            final ArrayList<OfferModelList> offerList = offerModel.getOfferLists();
            if ((offerList != null) && (!offerList.isEmpty())) {
                for (int j = 0; j < offerList.size(); j++) {
                    OfferModelList model = offerList.get(j);
                    // Only offer type 1 is listed here; OrdersFragment separately looks for type 2
                    // offers when an order is placed.
                    if (model.getOfferType() == 1) {
                        offerItems.add(model);
                    }
                }
            }
            // Menu items are appended after the filtered offers. For example, offer types [1,2,1]
            // plus 3 menu items give positions 0-1 for offers and 2-4 for menu items.
            final ArrayList<MenuItemListModel> menuitemList = offerModel.getMenuitemList();
            if ((menuitemList != null) && (!menuitemList.isEmpty())) {
                for (int k = 0; k < menuitemList.size(); k++) {
                    MenuItemListModel model = menuitemList.get(k);
                    offerItems.add(model);
                }
            }
            // A response with no type-1 offers and no menu items falls through to the same notice
            // as a null model.
            if (!offerItems.isEmpty()) {
                showItems(offerItems);
            } else {
                binding.offerListView.setVisibility(View.GONE);
                binding.txtNoRecord.setVisibility(View.VISIBLE);
                binding.txtNoRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.colorwhite));
                binding.btnEdit.setVisibility(View.VISIBLE);
                binding.laySpecialOffers.setVisibility(View.VISIBLE);
                showUnavailable();
            }
        } else {
            binding.offerListView.setVisibility(View.GONE);
            binding.btnEdit.setVisibility(View.VISIBLE);
            binding.laySpecialOffers.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.colorwhite));
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            showUnavailable();
        }
    }
    private void showItems(ArrayList<Object> offerItems) {
        binding.offerListView.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setVisibility(View.GONE);
        binding.btnEdit.setVisibility(View.GONE);
        binding.laySpecialOffers.setVisibility(View.GONE);
        // An adapter that already has rows is reused and only gets the new list. A missing or
        // empty adapter is replaced by a new one bound to this list.
        offerAdapter = (OfferAdapter) binding.offerListView.getAdapter();
        if (offerAdapter != null && offerAdapter.getCount() > 0) {
            offerAdapter.setItems(offerItems);
        } else {
            offerAdapter = new OfferAdapter(getContext(), offerItems, 1);
            binding.offerListView.setAdapter(offerAdapter);
        }
    }
    private void showUnavailable() {
        // The literal "%d" token in the localized text is replaced with the location name by plain
        // string replacement, not by String.format.
        String offerUnavailable = AppHelper.getLocalizedString(getContext(), R.string.offer_not_available).replace("%d", AppHelper.getLocationName());
        binding.offerListView.setVisibility(View.GONE);
        binding.layNoRecord.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.colorwhite));
        binding.laySpecialOffers.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.laySpecialOffers.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setText(offerUnavailable);
    }
    /***
     * Opens the details of the tapped item and marks only that item as selected.
     **/
    private void setItemClickListener() {
        binding.offerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped position is used directly as an index into offerItems, which relies
                // on the adapter keeping the same order.
                Object item = offerItems.get(position);
                if (item instanceof MenuItemListModel) {
                    MenuItemListModel model = (MenuItemListModel) offerItems.get(position);
                    model.setSelected(true);
                    // The same object is stored back at its position, and the adapter gets the
                    // list so the selected state can be drawn.
                    offerItems.set(position, model);
                    offerAdapter.setItems(offerItems);
                    MenuModel menu = new MenuModel();
                    menu.setMenuitemId(model.getMenuitemId());
                    menu.setMenuItemName(model.getMenuItemName());
                    menu.setDescription(model.getDescription());
                    menu.setImgurl(model.getImgurl());
                    menu.setThumbimgurl(model.getThumbimgurl());
                    menu.setMenuStausList(model.getMenuStatusList());
                    menu.setPriceList(model.getPriceList());
                    MenuDetailFragment menuFragment = new MenuDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("menuDetails", menu);
                    menuFragment.setArguments(bundle);
                    activity.showFragment(menuFragment, true, true);
                } else {
                    OfferModelList model = (OfferModelList) offerItems.get(position);
                    model.setSelected(true);
                    offerItems.set(position, model);
                    offerAdapter.setItems(offerItems);
                    // An offer with an empty description is still marked selected but opens no
                    // detail screen.
                    if (!model.getDescription().isEmpty()) {
                        OfferDetailsFragment offerFragment = new OfferDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.EXTRA_OFFER_DESCRIPTION, model.getDescription());
                        bundle.putString(Constants.EXTRA_OFFER_TITLE, model.getOffertitle());
                        offerFragment.setArguments(bundle);
                        activity.showFragment(offerFragment, true, true);
                    }
                }
                // Every other entry is cleared after navigation starts, leaving the tapped one as
                // the only selected item.
                int size = offerItems.size();
                for (int i = 0; i < size; i++) {
                    if (i != position) {
                        Object otherItem = offerItems.get(i);
                        if (otherItem instanceof MenuItemListModel) {
                            MenuItemListModel model = (MenuItemListModel) offerItems.get(i);
                            model.setSelected(false);
                            offerItems.set(i, model);
                        } else {
                            OfferModelList model = (OfferModelList) offerItems.get(i);
                            model.setSelected(false);
                            offerItems.set(i, model);
                        }
                    }
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView runs, because initView and every show method
        // reach views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_offer, container, false);
        rootView = binding.getRoot();
        initView();
        return rootView;
    }
    @Override
    public void handleResponse(ApiEndpoint apiEndpoint) {
        switch (apiEndpoint) {
            case OFFERS:
                // A null model from the static getter takes showOffers into its notice branch.
                showOffers(OfferModel.getOfferModelDetails());
                break;
            default:
                break;
        }
    }
    @Override
    public void handleErrorResponse(String message, ApiEndpoint apiEndpoint) {
        switch (apiEndpoint) {
            case OFFERS:
                // An OFFERS failure shows the localized location notice, while any other endpoint
                // shows the server message unchanged.
                String offerUnavailable = AppHelper.getLocalizedString(getContext(), R.string.offer_not_available).replace("%d", AppHelper.getLocationName());
                binding.laySpecialOffers.setVisibility(View.VISIBLE);
                binding.offerListView.setVisibility(View.GONE);
                binding.txtNoRecord.setVisibility(View.VISIBLE);
                binding.txtNoRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.colorwhite));
                binding.txtNoRecord.setText(offerUnavailable);
                break;
            default:
                binding.laySpecialOffers.setVisibility(View.VISIBLE);
                binding.offerListView.setVisibility(View.GONE);
                binding.txtNoRecord.setVisibility(View.VISIBLE);
                binding.txtNoRecord.setTextColor(ContextCompat.getColor(getContext(), R.color.colorwhite));
                binding.txtNoRecord.setText(message);
                break;
        }
    }
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.layBack:
                activity.onBackPressed();
                break;
            case R.id.imgCart:
                activity.showFragment(new OrdersFragment(), true, true);
                break;
            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
            case R.id.btnEdit:
                // The button only acts when the stored URL is non-blank and URLUtil.isNetworkUrl
                // accepts it, i.e. it starts with http or https; otherwise the tap does nothing.
                String fbUrl = RestaurantModel.getRestaurantModel().getFacebookURL();
                if ((fbUrl.trim().length() > 0) && (URLUtil.isNetworkUrl(RestaurantModel.getRestaurantModel().getFacebookURL()))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RestaurantModel.getRestaurantModel().getFacebookURL()));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}

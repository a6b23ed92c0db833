/*
 * Shows the user's favourite menu items, with an edit mode in which tapping an item deletes it.
 * setupView configures the header and list, then loadFavourites calls the favourites API unless a
 * non-empty list is already held. Both the list and delete confirmations return through
 * handleResponse. editMode is shared with the adapter: toggleEditMode flips it and passes it on,
 * and onClickEvent deletes only while it is on. Tapping a row's content opens MenuDetailFragment
 * with the item id taken from the view's tag.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.R;
import com.elrodex.adapters.FavouriteAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.databinding.FragFavouritesBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.models.DeleteFavouriteModel;
import com.elrodex.models.FavouriteModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.DividerItemDecoration;

import java.util.ArrayList;

public class FavouritesFragment extends BaseFragment implements ApiCallback {

    private FragFavouritesBinding binding;
    private View rootView;
    /**
     * Null until the GET_FAVOURITE response arrives; the DELETE_FAVOURITE branch removes entries
     * from this list in place.
     */
    private ArrayList<FavouriteModel> favourites;
    private FavouriteAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Stored before the delete request, which sends only the menu item id, so the response handler
     * knows which entry to remove.
     */
    private FavouriteModel selectedFavourite;
    /**
     * Passed to each new FavouriteAdapter and to setFavouriteMode, so a rebuilt list keeps the
     * current mode.
     */
    private int editMode = 0; // 0 - Off, 1 - On

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_favourites, container, false);
        rootView = binding.getRoot();
        setupView();

        return rootView;
    }

    private void setupView() {
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getActivity(), R.string.favourites));
        // On this screen the header's cart badge is hidden and the edit toggle is shown in its
        // place.
        binding.headerHome.badgeLayout.setVisibility(View.GONE);
        binding.headerHome.editLayout.setVisibility(View.VISIBLE);
        binding.headerHome.editFavImage.setImageResource(R.mipmap.ic_edit_fav);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listFavourite.setLayoutManager(layoutManager);

        binding.listFavourite.addItemDecoration(new DividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.activity_margin_5)));

        loadFavourites();
    }

    private void showFavourites() {
        if (favourites != null && !favourites.isEmpty()) {
            // Each call builds a new adapter in the current editMode, so the rows match the mode
            // in force.
            adapter = new FavouriteAdapter(getActivity(), favourites, editMode);
            binding.listFavourite.setAdapter(adapter);
            binding.listFavourite.setVisibility(View.VISIBLE);
            binding.headerHome.editLayout.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setVisibility(View.GONE);
        } else {
            binding.listFavourite.setVisibility(View.GONE);
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the header layout steady while the edit toggle is
            // unusable.
            binding.headerHome.editLayout.setVisibility(View.INVISIBLE);
            binding.txtNoRecord.setText(AppHelper.getLocalizedString(getActivity(), R.string.no_record_fav));
        }
    }

    private void toggleEditMode() {
        if (editMode == 1) {
            editMode = 0;
        } else {
            editMode = 1;
        }

        // With no adapter or no items, only the flag changes; the next adapter starts in it.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setFavouriteMode(editMode);
        }
    }

    private void loadFavourites() {
        if (favourites != null && !favourites.isEmpty()) {
            showFavourites();
        } else {
            FavouriteModel favouriteModel = new FavouriteModel();
            favouriteModel.callGetFavouritesAPI(getActivity(), this);
        }
    }

    /**
     * The tag must be a FavouriteModel; an untagged view is ignored and no request is sent.
     */
    private void deleteFavourite(View view) {
        if (view.getTag() != null) {
            selectedFavourite = (FavouriteModel) view.getTag();
            DeleteFavouriteModel deleteFavouriteModel = new DeleteFavouriteModel();
            deleteFavouriteModel.callDeleteFavAPI(getActivity(), this, selectedFavourite.getMenuitemid());
        }
    }

    @Override
    public void handleResponse(final ApiEndpoint endpoint) {
        switch (endpoint) {
            case GET_FAVOURITE:
                favourites = FavouriteModel.getArrayFavourite();
                showFavourites();
                break;

            case DELETE_FAVOURITE:
                if (selectedFavourite != null) {
                    if (favourites != null && !favourites.isEmpty()) {
                        // remove matches by equals, so the tagged model must be, or equal, an
                        // element of this list; otherwise nothing is removed.
                        favourites.remove(selectedFavourite);
                        // When the last favourite is removed, the screen switches to the empty
                        // state instead of updating an adapter with no items.
                        if (!favourites.isEmpty()) {
                            adapter.setFavourites(favourites);
                        } else {
                            binding.listFavourite.setVisibility(View.GONE);
                            binding.txtNoRecord.setVisibility(View.VISIBLE);
                            binding.headerHome.editLayout.setVisibility(View.INVISIBLE);
                            binding.txtNoRecord.setText(AppHelper.getLocalizedString(getActivity(), R.string.no_record_fav));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Any error response, from either endpoint, is shown as an empty favourites list.
     */
    @Override
    public void handleErrorResponse(String message, ApiEndpoint endpoint) {
        binding.listFavourite.setVisibility(View.GONE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.headerHome.editLayout.setVisibility(View.INVISIBLE);
        binding.txtNoRecord.setText(AppHelper.getLocalizedString(getActivity(), R.string.no_record_fav));
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                activity.onBackPressed();
                break;

            case R.id.layEdit:
                toggleEditMode();
                break;

            case R.id.imgCart:
                activity.showFragment(new OrdersFragment(), true, true);
                break;

            case R.id.layTestimonial:
                // In normal mode a tap here does nothing; only edit mode sends a delete.
                if (editMode != 0) {
                    deleteFavourite(view);
                }
                break;

            case R.id.layContent:
                if (view.getTag() != null) {
                    // Here the tag must be the numeric menu item id as text, e.g. "42" becomes 42;
                    // a non-numeric tag throws NumberFormatException.
                    int menuItemId = Integer.parseInt(view.getTag().toString());
                    MenuDetailFragment menuDetailFragment = new MenuDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromFavourites", true);
                    bundle.putInt("fav_menuitem_id", menuItemId);
                    menuDetailFragment.setArguments(bundle);
                    activity.showFragment(menuDetailFragment, true, true);
                }
                break;

            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
        }
    }
}

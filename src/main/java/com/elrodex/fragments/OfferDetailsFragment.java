/*
 * Shows one offer's title and scrollable description from the fragment's arguments, and handles
 * back, cart and alert-OK clicks.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.databinding.FragOfferDetailsBinding;
import com.elrodex.dialog.DialogManager;

public class OfferDetailsFragment extends BaseFragment {

    private View view;
    private FragOfferDetailsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_offer_details, container, false);
        view = binding.getRoot();
        setupDetails();
        return view;

    }

    /**
     * The title and description are set only when the arguments contain the description key; the
     * title is read from the same bundle.
     */
    private void setupDetails() {
        updateCartBadge(binding.header);
        // Lets the description TextView scroll its own text when it overflows.
        binding.txtOfferDesc.setMovementMethod(new ScrollingMovementMethod());
        Bundle bFromMainScreen = getArguments();
        if (bFromMainScreen != null && bFromMainScreen.containsKey(Constants.EXTRA_OFFER_DESCRIPTION)) {
            binding.txtOfferDesc.setText(bFromMainScreen.getString(Constants.EXTRA_OFFER_DESCRIPTION));
            setToolbarTitle(view, bFromMainScreen.getString(Constants.EXTRA_OFFER_TITLE));
        }
    }

    /**
     * Back returns to the previous screen, the cart icon opens OrdersFragment, and OK dismisses
     * the shared alert.
     */
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {

            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
            case R.id.layBack:

                activity.onBackPressed();
                break;
            case R.id.imgCart:
                activity.showFragment(new OrdersFragment(), true, true);
                break;
        }
    }

}

/*
 * Shows the restaurant's about-us text and logo from the shared RestaurantModel, or a localized
 * "no about us" message when there is no text. onCreateView inflates the binding, sets the toolbar
 * title through BaseFragment, then calls populateViews. populateViews refreshes the cart badge and
 * then sets visibility in two passes, text first and logo second. Header taps arrive in
 * onClickEvent, which sends back and cart taps to the hosting activity and OK taps to
 * DialogManager.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.elrodex.R;
import com.elrodex.databinding.AboutUsFragmentBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.models.RestaurantModel;
import com.elrodex.ui.AppHelper;

public class AboutUsFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; populateViews reads the header and views through it, so it must
     * not run before inflation.
     */
    private AboutUsFragmentBinding binding;

    private void populateViews() {
        updateCartBadge(binding.header);

        RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
        // Text that is only whitespace counts as empty, so "  " shows the message instead of a
        // blank scroll view.
        if (restaurantModel.getAboutUs().trim().length() > 0) {
            binding.aboutUsText.setText(restaurantModel.getAboutUs());
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.noRecordText.setVisibility(View.GONE);
        } else {
            binding.scrollView.setVisibility(View.GONE);
            binding.noRecordText.setVisibility(View.VISIBLE);
            binding.noRecordText.setText(AppHelper.getLocalizedString(getActivity(), R.string.no_about_us));
        }

        // The logo branch runs after the about-us branch: a logo hides the message even when there
        // is no about-us text, and a missing logo leaves it as the text decided.
        if (restaurantModel.getLogoURL() != null && restaurantModel.getLogoURL().trim().length() > 0) {
            binding.restaurantLogoImage.setVisibility(View.VISIBLE);
            binding.noRecordText.setVisibility(View.GONE);
            Picasso.with(getActivity()).load(restaurantModel.getLogoURL()).into(binding.restaurantLogoImage);
        } else {
            binding.restaurantLogoImage.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_about_us, container, false);

        // Runs before populateViews; both find header views inside the freshly inflated root.
        setToolbarTitle(binding.getRoot(), AppHelper.getLocalizedString(getActivity(), R.string.AboutUsTitle));

        populateViews();

        return binding.getRoot();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                activity.onBackPressed();
                break;

            case R.id.imgCart:
                activity.showFragment(new OrdersFragment(), true, true);
                break;

            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;
        }
    }
}

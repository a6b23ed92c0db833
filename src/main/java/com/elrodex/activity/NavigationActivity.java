/*
 * Shows a grid menu built from the cached RestaurantModel. A tapped item opens HomeActivity at the
 * menu position stored in the item view's tag, with special cases for the first-order item, a
 * login-gated item and the Facebook page. Each resume refreshes the adapter and redraws the cart
 * badge from the badge count in CheckVersionModel, which LoginActivity updates after a login.
 */
package com.elrodex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.adapters.NavigationAdapter;
import com.elrodex.databinding.ActivityNavigationBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CheckVersionModel;
import com.elrodex.models.NavigationModel;
import com.elrodex.models.RestaurantModel;
import com.elrodex.throttle.RateLimiter;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class NavigationActivity extends GlobalActivity {

    ActivityNavigationBinding binding;
    private RestaurantModel restaurantModel;
    private ArrayList<NavigationModel> navigationItems;
    private NavigationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);
        initRestaurant();
        setupNavigationMenu();
    }

    // ---- Init helpers ----

    private void initRestaurant() {
        // restaurantModel must be loaded before setupNavigationMenu and the Facebook item use it.
        // The back control is hidden on this screen.
        restaurantModel = RestaurantModel.getRestaurantModel();
        binding.headerNavigation.backLayout.setVisibility(View.GONE);
    }

    private void openHomeWithMenu(int menuPos) {
        Intent intent = new Intent(NavigationActivity.this, HomeActivity.class);
        // The key includes a trailing space; LoginActivity uses the same key when it opens
        // HomeActivity.
        intent.putExtra("MenuPos ", menuPos);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private void handleNavItemClick(View view) {
        // The tag must parse as an int, or parseInt throws a NumberFormatException; the layNavItem
        // click only calls this method when the tag is not null.
        int menuPos = Integer.parseInt(view.getTag().toString());
        switch (menuPos) {
            case 1:
                // Item 1 opens only while isFirstOrderKey is false; otherwise the tap is ignored
                // without any message.
                if (!PreferenceHelper.getInstance().getBoolean(PreferenceHelper.isFirstOrderKey, false)) {
                    openHomeWithMenu(menuPos);
                }
                break;
            case 3:
                // Item 3 needs a non-empty stored current user. Otherwise LoginActivity opens with
                // the from-navigation flag, so a successful login just finishes it and returns
                // here without opening item 3.
                if (PreferenceHelper.getInstance().getString(PreferenceHelper.currentUserKey, "").length() > 0) {
                    openHomeWithMenu(menuPos);
                } else {
                    Intent intent = new Intent(NavigationActivity.this, LoginActivity.class);
                    intent.putExtra(Constants.EXTRA_FROM_NAVIGATION, true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                break;
            case 9:
                // Item 9 opens the restaurant's Facebook URL through DialogManager instead of
                // HomeActivity.
                DialogManager.getInstance().showWebPage(NavigationActivity.this, restaurantModel.getFacebookURL(), false);
                break;
            default:
                openHomeWithMenu(menuPos);
                break;
        }
    }

    private void refreshCartBadge() {
        binding.headerNavigation.editLayout.setVisibility(View.GONE);

        CheckVersionModel checkVersionModel = CheckVersionModel.getCheckVersionModelDetails();
        // getBadgCount() must parse as an int, or this throws.
        if (Integer.parseInt(checkVersionModel.getBadgCount()) > 0) {
            // For example a count of "3" shows the badge with the text 3, while "0" hides only
            // autoBadgeLayout. badgeLayout stays visible in both branches.
            binding.headerNavigation.autoBadgeLayout.setVisibility(View.VISIBLE);
            binding.headerNavigation.badgeLayout.setVisibility(View.VISIBLE);
            binding.headerNavigation.badgeText.setText(checkVersionModel.getBadgCount());
        } else {
            binding.headerNavigation.autoBadgeLayout.setVisibility(View.GONE);
            binding.headerNavigation.badgeLayout.setVisibility(View.VISIBLE);
        }

        binding.headerNavigation.restLogoImage.setColorFilter(ContextCompat.getColor(this, R.color.colorwhite));
        binding.headerNavigation.cartImage.setImageResource(R.mipmap.ic_carts);
    }

    private void setupNavigationMenu() {
        // The menu items come from AppHelper, based on the restaurant settings loaded in
        // initRestaurant.
        navigationItems = AppHelper.buildNavigationMenu(this, restaurantModel);
        adapter = new NavigationAdapter(this, navigationItems);
        binding.gridMenus.setAdapter(adapter);
    }

    // ---- Back Navigation ----

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // ---- Click Handlers ----

    public void onClickEvent(View view) {

        if (!RateLimiter.isAllowed("sclick:button-click"))
            return;
        switch (view.getId()) {
            case R.id.layBack:
                onBackPressed();
                break;

            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                break;

            case R.id.imgNotify:
                // The notification icon opens HomeActivity at menu position 13 and the order icon
                // at position 0.
                openHomeWithMenu(13);
                break;

            case R.id.imgViewOrder:
                openHomeWithMenu(0);
                break;

            case R.id.layNavItem:
                if (view.getTag() != null)
                    handleNavItemClick(view);
                break;

        }

    }

    // ---- Lifecycle ----

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is refreshed only when it has items. The badge is redrawn on every resume,
        // including the first one right after onCreate.
        if (adapter != null && adapter.getCount() > 0)
            adapter.refresh();
        refreshCartBadge();
    }

}

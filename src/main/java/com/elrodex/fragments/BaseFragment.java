/*
 * Base class for the app's fragments. onCreate keeps a reference to the hosting HomeActivity.
 * Subclasses call setToolbarTitle and updateCartBadge after inflating, and both read the cart as a
 * JSON list stored in PreferenceHelper under cartKey. onCreateAnimation keeps a child fragment on
 * screen while its parent animates out. onClickEvent does nothing here, so subclasses override it
 * to handle header taps.
 */
package com.elrodex.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrodex.R;
import com.elrodex.activity.HomeActivity;
import com.elrodex.databinding.HeaderHomeBinding;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.listeners.ClickListener;
import com.elrodex.models.CartModel;
import com.elrodex.ui.AppLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BaseFragment extends Fragment implements ClickListener {

    /**
     * Cast from getActivity in onCreate, so a host that isn't a HomeActivity throws
     * ClassCastException there, and the field is null before onCreate runs.
     */
    public HomeActivity activity;

    /**
     * Reads the support Fragment's private mNextAnim field by reflection and loads that resource
     * to get the parent's pending animation duration. If the field is missing, can't be accessed
     * or names no loadable resource, defValue is returned unchanged.
     */
    private static long getAnimationDuration(Fragment fragment, long defValue) {
        try {
            // Get mNextAnim field.
            Field nextAnimField = Fragment.class.getDeclaredField("mNextAnim");
            nextAnimField.setAccessible(true);
            int nextAnimResource = nextAnimField.getInt(fragment);
            Animation nextAnim = AnimationUtils.loadAnimation(fragment.getActivity(), nextAnimResource);

            // ...and if it has custom duration, get it.
            if (nextAnim != null) {
                defValue = nextAnim.getDuration();
            }
        } catch (NoSuchFieldException | IllegalAccessException | Resources.NotFoundException e) {
            AppLogger.log("NoSuchFieldException|IllegalAccessException|Resources.NotFoundException throws");
            // Eh, we did our best.
        }
        return defValue;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        Fragment parent = (Fragment) getParentFragment();
        // When current Fragment is exiting ...
        if (!enter && parent != null) {
            // ...and parent Fragment is closing too...
            if (parent.isRemoving()) {
                // ...get parent's next animation and use it own Fragment.
                anim = new AlphaAnimation(1, 1);
                anim.setDuration(getAnimationDuration(parent, 250));
            }
        }
        // If anim is not set already, do the default thing.
        return (anim == null) ? super.onCreateAnimation(transit, enter, nextAnim) : anim;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (HomeActivity) getActivity();
    }

    /**
     * The view must contain txtTitle, imgRestLogo and imgCart, or findViewById returns null and
     * the first use throws. Selecting the title lets a marquee TextView scroll. The cart icon is
     * ic_notification when the stored cart parses to a non-empty list and ic_notification_white
     * otherwise.
     */
    public void setToolbarTitle(View view, String title) {
        TextView titleText = (TextView) view.findViewById(R.id.txtTitle);
        ImageView locationImage = (ImageView) view.findViewById(R.id.imgRestLogo);
        ImageView cartImage = (ImageView) view.findViewById(R.id.imgCart);
        titleText.setSelected(true);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        locationImage.setVisibility(View.GONE);
        // The default here is a single space, so with no stored cart this check passes and the
        // second lookup, whose default is "", is parsed. Gson returns null for empty input, which
        // selects the white icon.
        String cartString = PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, " ");
        ArrayList<CartModel> cartItems;
        if (!cartString.isEmpty()) {
            Gson gson = new Gson();
            cartItems = gson.fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), new TypeToken<ArrayList<CartModel>>() {
            }.getType());
            if (cartItems != null && !cartItems.isEmpty()) {
                cartImage.setImageResource(R.mipmap.ic_notification);
            } else {
                cartImage.setImageResource(R.mipmap.ic_notification_white);
            }
        } else {
            cartImage.setImageResource(R.mipmap.ic_notification_white);
        }
    }

    /**
     * The badge container is always shown. The count bubble shows the number of stored cart items,
     * e.g. "3" for three CartModel entries. A missing or empty cart hides the bubble with
     * INVISIBLE, so it keeps its layout space.
     */
    public void updateCartBadge(final HeaderHomeBinding headerBinding) {
        headerBinding.badgeLayout.setVisibility(View.VISIBLE);
        String cartString = PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "");
        if (!cartString.isEmpty()) {
            Gson gson = new Gson();
            ArrayList<CartModel> cartItems = gson.fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""), new TypeToken<ArrayList<CartModel>>() {
            }.getType());
            if (cartItems != null && !cartItems.isEmpty()) {
                if (cartItems.size() > 0) {
                    headerBinding.autoBadgeLayout.setVisibility(View.VISIBLE);
                    headerBinding.badgeText.setText(String.valueOf(cartItems.size()));
                } else {
                    headerBinding.autoBadgeLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                headerBinding.autoBadgeLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            headerBinding.autoBadgeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A no-op default, so fragments without header buttons need no override.
     */
    @Override
    public void onClickEvent(View view) {

    }
}

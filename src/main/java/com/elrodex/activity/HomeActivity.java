/*
 * Hosts the main screens as fragments in a single container, picking the first one from an integer
 * extra in the launching intent. showFragment swaps the container's fragment, uses its class name
 * as both tag and back-stack name, and records it as the click target that onClickEvent forwards
 * rate-limited clicks to. onBackPressed keeps that target in step with the back stack, handles the
 * payment, reorder and orders screens specially, and finishes the activity once one entry or fewer
 * remains. While resumed, a local broadcast receiver passes cancelled order ids to a confirm-order
 * screen on top of the stack.
 */
package com.elrodex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.dialog.DialogManager;
import com.elrodex.fragments.AboutUsFragment;
import com.elrodex.fragments.CategoryFragment;
import com.elrodex.fragments.ConfirmOrderFragment;
import com.elrodex.fragments.CustomerFragment;
import com.elrodex.fragments.FavouritesFragment;
import com.elrodex.fragments.LocationListFragment;
import com.elrodex.fragments.MenuDetailFragment;
import com.elrodex.fragments.MenuFragment;
import com.elrodex.fragments.MyAccountFragment;
import com.elrodex.fragments.NotificationFragment;
import com.elrodex.fragments.OffersFragment;
import com.elrodex.fragments.OffersFragment2;
import com.elrodex.fragments.OrdersFragment;
import com.elrodex.fragments.PaymentFragment;
import com.elrodex.fragments.ReorderFragment;
import com.elrodex.listeners.ClickListener;
import com.elrodex.throttle.RateLimiter;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.CrashHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends FragmentActivity implements ClickListener {

    /**
     * Fragment that receives forwarded clicks, set by showFragment and onBackPressed; any fragment
     * shown must implement ClickListener or the cast throws ClassCastException.
     */
    private ClickListener currentFragment;


    /**
     * With no extras nothing is shown; with extras but no "MenuPos " key (matched exactly,
     * trailing space included) the position defaults to 0, the category screen; positions 9 to 11
     * and unknown values show nothing.
     */
    private void showInitialFragment() {
        Constants.sendAuthHeader = true;

        if (getIntent().getExtras() != null) {
            int selectedPos = getIntent().getIntExtra("MenuPos ", 0);
            {
                switch (selectedPos) {
                    case 0:
                        showFragment(new CategoryFragment(), false, true);
                        break;
                    case 1:
                        showFragment(new OffersFragment(), false, true);
                        break;
                    case 2:
                        showFragment(new FavouritesFragment(), false, true);
                        break;
                    case 3:
                        showFragment(new MyAccountFragment(), false, true);
                        break;
                    case 4:
                        // Cleared before opening the orders screen, so it does not carry over from
                        // an earlier pass through the reorder screen.
                        Constants.leftReorderScreen = false;
                        showFragment(new OrdersFragment(), false, true);
                        break;
                    case 5:
                        CustomerFragment customerFragment = new CustomerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("from_cart", false);
                        customerFragment.setArguments(bundle);
                        showFragment(customerFragment, false, true);
                        break;
                    case 6:
                        showFragment(new LocationListFragment(), false, true);
                        break;
                    case 7:
                        showFragment(new AboutUsFragment(), false, true);
                        break;
                    case 8:
                        showFragment(new OffersFragment2(), false, true);
                        break;
                    // Shared flag set before the confirm-order screen is built, marking that it
                    // was opened from the menu.
                    case 12:
                        Constants.confirmOrderFromMenu = true;
                        showFragment(new ConfirmOrderFragment(), false, true);
                        break;
                    case 13:
                        showFragment(new NotificationFragment(), false, true);
                        break;
                    default:
                        break;
                }

            }

        }
    }

    /**
     * Drops the newest element of the shared selectedIds list; does nothing when the list is null
     * or empty.
     */
    private void removeLastHistoryEntry() {
        if (!(Constants.selectedIds == null || Constants.selectedIds.isEmpty())) {
            Constants.selectedIds.remove(Constants.selectedIds.size() - 1);
        }
    }

    private Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Works because showFragment uses the class name as both back-stack name and tag; needs at
        // least one back-stack entry, since with none index -1 is requested and the call throws.
        String tag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
        return fm.findFragmentByTag(tag);
    }

    public void showFragment(Fragment fragment, boolean addAnimation, boolean addToBackStack) {
        // Recorded before the transaction runs, so clicks go to the new fragment as soon as it is
        // requested.
        currentFragment = (ClickListener) fragment;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (addAnimation) {
            // The first pair animates the forward replace and the second pair the reverse when
            // this entry is popped.
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        }
        if (addToBackStack) {
            ft.addToBackStack(fragment.getClass().getName());
        }
        ft.replace(R.id.container, fragment,
                fragment.getClass().getName()).commit();
    }


    /**
     * Returns the first non-null visible fragment in the manager's list order, or null when none
     * is visible.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }


    /**
     * BroadcastReceiver for cancelled orders and messages to display
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only acts while a ConfirmOrderFragment is on top of the back stack; the order id is
            // handed to it to cancel the payment on the server.
            if (action.equals("ACTION_CANCELLED")) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.containsKey("orderId")) {
                        String orderId = extras.getString("orderId");
                        if (getCurrentFragment() instanceof ConfirmOrderFragment) {
                            ((ConfirmOrderFragment) getCurrentFragment()).cancelPaymentOnServer(orderId);
                        }
                    }
                }
            }

            // Shows the broadcast text in a non-cancellable alert with a localized OK button.
            if (action.equals("com.sronline.DISPLAY_MESSAGE")) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.containsKey("message")) {
                        String message = extras.getString("message");
                        DialogManager.getInstance().showAlert(HomeActivity.this,
                                message, false,
                                AppHelper.getLocalizedString(HomeActivity.this, R.string.ok));
                    }
                }
            }

        }
    };

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it.  The <var>resultCode</var> will be
     * {@link #RESULT_CANCELED} if the activity explicitly returned that,
     * didn't return any result, or crashed during its operation.
     * <p/>
     * <p>You will receive this call immediately before onResume() when your
     * activity is re-starting.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     * @see #startActivityForResult
     * @see #createPendingResult
     * @see #setResult(int)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach a MenuDetailFragment only when it is the visible fragment; any other
        // screen ignores them.
        if (getVisibleFragment() instanceof MenuDetailFragment) {
            ((MenuDetailFragment) getVisibleFragment()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // Back is swallowed on the payment screen unless the payment was cancelled, and that flag
        // is consumed by this single press.
        if (getCurrentFragment() instanceof PaymentFragment) {
            if (Constants.paymentCancelled) {
                Constants.paymentCancelled = false;
            } else {
                return;
            }
        }
        // A reorder screen opened from order confirmation closes the whole activity, resetting
        // selectedIds to a fresh empty list, rather than popping back.
        if (getCurrentFragment() instanceof ReorderFragment) {
            if (((ReorderFragment) getCurrentFragment()).fromConfirmOrder) {
                Constants.selectedIds = new ArrayList<>();
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            }

        }


        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // The first fragment is also on the back stack, so a count of 1 means it is the only
        // screen: back then finishes instead of popping to an empty container.
        if (backStackCount > 1) {
            // The orders screen handles back itself through goBack, leaving the back stack
            // untouched here.
            if (getVisibleFragment() instanceof OrdersFragment) {
                ((OrdersFragment) getVisibleFragment()).goBack();
            } else {
                // Records whether the screen being left is the reorder screen, for other screens
                // to read.
                Constants.leftReorderScreen = getVisibleFragment() instanceof ReorderFragment;

                FragmentManager fm = getSupportFragmentManager();
                // The click target moves to the entry just below the top before popping, for
                // example index 1 when three entries exist, so clicks reach the screen that will
                // be shown.
                currentFragment = (ClickListener) fm.findFragmentByTag(fm.getBackStackEntryAt(backStackCount - 2).getName());

                getSupportFragmentManager().popBackStack();

                // popBackStack is asynchronous, so this check still sees the fragment being left;
                // leaving a menu or category screen drops its last selectedIds entry.
                if (getVisibleFragment() instanceof MenuFragment
                        || getVisibleFragment() instanceof CategoryFragment)
                    removeLastHistoryEntry();
            }
        } else {
            // Leaves with the reverse slide, matching the pop animation used by showFragment.
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClickEvent(View view) {
        // Clicks the rate limiter refuses for this key are dropped; allowed clicks need
        // currentFragment already set by showFragment or onBackPressed.
        if (RateLimiter.isAllowed("sclick:button-click")) {
            currentFragment.onClickEvent(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate, as in GlobalActivity, since this class extends
        // FragmentActivity and does not inherit that setup.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_home);
        // Must follow setContentView, because the fragment transaction targets the container view
        // in that layout.
        showInitialFragment();
    }

    /**
     * Stops listening for local broadcasts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering is paired with registration in onResume; any exception is printed and
        // otherwise ignored.
        try {
            if (actionReceiver != null)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts listening for cancelled order broadcasts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CANCELLED");
        // Registered through the local broadcast manager, so only broadcasts sent within this app
        // reach the receiver, and only between onResume and onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter);
    }

}

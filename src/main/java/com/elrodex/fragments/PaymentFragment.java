/*
 * Shows a payment page in a WebView and turns the page's own navigations into app actions.
 * setupPaymentView reads the payment URL, order id and entered reward points from the fragment
 * arguments, then loads the URL with a PaymentWebViewClient attached. That client shows a progress
 * dialog when the first page starts, dismisses DialogManager's dialog whenever a page finishes,
 * and sends each navigation it is asked about to handleUrl. handleUrl matches parts of the URL
 * text: a completion marker clears the order state, cart and new-customer flag, and other markers
 * open a cancel dialog, show the order in ReorderFragment, or close the activity.
 */
package com.elrodex.fragments;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.databinding.AlertForgotPassBinding;
import com.elrodex.databinding.FragPaymentBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CustomerDetails;
import com.elrodex.ui.AppHelper;

import java.util.ArrayList;

public class PaymentFragment extends BaseFragment {

    private View rootView;
    private FragPaymentBinding binding;
    /**
     * Never reset after the first page start, so a later reload in this fragment instance gets no
     * progress dialog.
     */
    private boolean firstLoad = true;
    /**
     * Both stay empty strings when the argument bundle lacks their keys; orderId is later parsed
     * as an int for ReorderFragment and sent unchanged as a string in the cancel broadcast.
     */
    private String paymentUrl = "", orderId = "";
    /**
     * The points chosen for this order, handed to updateRewardPoints once the completion URL is
     * seen.
     */
    private int enteredRewardPoints = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.frag_payment, container, false);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding and rootView are already set when the WebView is
        // configured.
        setupPaymentView();
    }

    private void setupPaymentView() {
        setToolbarTitle(rootView, AppHelper.getLocalizedString(getActivity(),
                R.string.payment));
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            if (mBundle.containsKey("paymenturl")) {
                paymentUrl = mBundle.getString("paymenturl");
            }
            if (mBundle.containsKey("orderId")) {
                orderId = mBundle.getString("orderId");
            }
            if (mBundle.containsKey("enteredRewardPoints")) {
                enteredRewardPoints = mBundle.getInt("enteredRewardPoints");
            }
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The client must be attached before loadUrl so navigations from the loaded page are
        // routed through handleUrl.
        binding.webView.setWebViewClient(new PaymentWebViewClient());
        // 0x00000000 is fully transparent ARGB, so the layout behind the WebView shows until the
        // page draws.
        binding.webView.setBackgroundColor(0x00000000);
        // Without a network the page is never loaded and only an alert is shown, so no progress
        // dialog is opened either.
        if (AppHelper.isNetworkAvailable()) {
            binding.webView.loadUrl(paymentUrl);
        } else {
            DialogManager.getInstance().showAlert(getActivity(),
                    AppHelper.getLocalizedString(getActivity(),
                            R.string.errorMsgInternetConnUnavailable),
                    true,
                    AppHelper.getLocalizedString(getActivity(),
                            R.string.ok));
        }
    }

    private class PaymentWebViewClient extends WebViewClient {
        /**
         * The String overload is the one called on older Android versions; both overloads go
         * through handleUrl, so behaviour is the same on every API level.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Uri uri = Uri.parse(url);
            return handleUrl(uri);

        }

        /**
         * Used from API 24 onward in place of the String overload.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return handleUrl(uri);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses whatever DialogManager is showing on every page finish, not only after the
            // first load.
            DialogManager.getInstance()
                    .dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            // The progress dialog is only shown for the first page load
            if (firstLoad) {
                firstLoad = false;
                DialogManager.getInstance()
                        .showProgress(getActivity());
            }
        }
    }

    // Reacts to the payment page's redirects; returns true when the URL was handled here
    private boolean handleUrl(Uri uri) {

        String strUrl = uri.toString();
        // This check stands apart from the else-if chain below: it clears the order-in-progress
        // flag, the first-order preference and the cart, marks the login user as no longer new,
        // and applies the entered reward points. The same URL is then still tested against the
        // chain, so unless it also matches one of those markers handleUrl returns false and the
        // WebView loads it normally.
        if (strUrl.contains("judocompleteorder")) {
            Constants.orderInProgress = false;
            PreferenceHelper.getInstance().putBoolean(PreferenceHelper.isFirstOrderKey, false);
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            customerDetails.setNewCustomer(false);
            CustomerDetails.saveLoginUserCredentials(customerDetails);
            AppHelper.getInstance().updateRewardPoints(false, enteredRewardPoints);
            // An empty string is stored as the cart, which ReorderFragment treats the same as
            // having no cart.
            PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, "");
        }
        if (strUrl.contains("cancelOrder")) {
            showCancelDialog();

        } else if (strUrl.contains("vieworder")) {
            // fromConfirmOrder is set so that ReorderFragment's "view order" button later finishes
            // this activity and starts HomeActivity instead of just popping back.
            AppHelper.resetOrderState();
            ReorderFragment androidCopyFragment = new ReorderFragment();
            Bundle args = new Bundle();
            args.putBoolean("fromConfirmOrder", true);
            args.putInt("orderId", Integer.parseInt(orderId));
            androidCopyFragment.setArguments(args);
            activity.showFragment(androidCopyFragment,
                    true,
                    true);
        } else if (strUrl.endsWith("ok")) {
            Constants.orderItems = new ArrayList<>();
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

        } else {
            // False lets the WebView load the URL itself; the true below stops the WebView from
            // navigating to a URL this method has acted on.
            return false;
        }
        return true;
    }

    /**
     * Builds a full-screen yes/no dialog from the alert_forgot_pass layout, hiding its mobile
     * field and relabelling its two buttons.
     */
    private void showCancelDialog() {
        final Dialog dialog = new Dialog(getActivity(),
                R.style.DialogTheme);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes it, so the user has to pick one of the
        // buttons.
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
                        R.string.cancel_payment));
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
                // On "yes" the flag is set and the fragment is popped before the local
                // ACTION_CANCELLED broadcast goes out, carrying the orderId string as an extra.
                Constants.paymentCancelled = true;
                activity.onBackPressed();
                Intent intent = new Intent();
                final Bundle extras = new Bundle();
                extras.putString("orderId", orderId);
                intent.putExtras(extras);
                intent.setAction("ACTION_CANCELLED");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        });


        dialog.setContentView(alertBinding.getRoot());
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Any exception from show() is printed and swallowed, so the fragment carries on without
        // the dialog.
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClickEvent(View view) {
        // btnOk dismisses DialogManager's alert, layBack pops back, and imgCart opens
        // OrdersFragment on top.
        switch (view.getId()) {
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

/*
 * Shows the logged-in customer's name, email, phone and reward points, and lets them activate the
 * account, resend the activation key, edit their details or log out. On each resume it draws the
 * locally stored customer at once and also asks the server for fresh details. The GET_CUSTOMER
 * reply copies those details onto the stored customer, saves it and draws the screen again. The
 * activate, resend, logout and fetch calls all pass this fragment as the callback, so their
 * results come back through handleResponse or handleErrorResponse. Two flags carry state across
 * the shared alert: they act when its OK button reaches onClickEvent.
 */
package com.elrodex.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elrodex.BaseApplication;
import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.activity.NavigationActivity;
import com.elrodex.activity.RegistrationActivity;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.databinding.AlertDialogTwoButtonBinding;
import com.elrodex.databinding.AlertForgotPassBinding;
import com.elrodex.databinding.FragMyAccountBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.ActivateModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.GetCustomerDetails;
import com.elrodex.models.LogOutModel;
import com.elrodex.models.ResendActivationModel;
import com.elrodex.models.RestaurantModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.validation.StringValidator;

import org.json.JSONException;
import org.json.JSONObject;

import static com.elrodex.ui.AppHelper.getLocalizedString;

public class MyAccountFragment extends BaseFragment implements ApiCallback {

    /**
     * Created in onCreateView; every method that touches views reads through it, so they can only
     * run after the view exists.
     */
    private FragMyAccountBinding binding;
    /**
     * Re-read from CustomerDetails.getCurrentLoginUser in populateAccount, updateVerificationViews
     * and the ACTIVATE branch rather than kept between calls.
     */
    private CustomerDetails customerDetails;
    /**
     * Replaced by a new instance on each non-blank key submission; the activation reply itself is
     * read through ActivateModel's static accessor in handleResponse.
     */
    public ActivateModel activateModel;
    /**
     * Shared by the logout and activation dialogs: each builder overwrites it, and the button
     * listeners dismiss whatever it holds when they are clicked.
     */
    private Dialog dialog;
    private EditText activationKeyField;
    /**
     * Created in populateAccount, so the resend button and the dialog's resend button depend on
     * onResume having run it first.
     */
    private ResendActivationModel resendActivationModel;
    private View view;
    /**
     * Set when an ACTIVATE call fails; the OK tap on the error alert clears it and opens the
     * activation dialog again so the user can retry.
     */
    private boolean activationPending = false;
    /**
     * Set when ACTIVATE succeeds; the OK tap on the success alert clears it and re-reads the
     * verified state, hiding the activation buttons.
     */
    private boolean verifiedRefreshPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself; no
        // data is drawn here, since onResume does that.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_myaccount, container, false);
        view = binding.getRoot();
        AppHelper.getInstance().attachHideKeyboardListener(binding.rootLayout);
        return view;
    }

    /**
     * Each text field is shown only when its value is non-null and non-empty; otherwise it is
     * hidden, together with the email divider in the email case.
     */
    private void populateAccount() {
        updateCartBadge(binding.header);
        // A fresh resend model is created on every redraw, including redraws triggered by the
        // GET_CUSTOMER reply.
        resendActivationModel = new ResendActivationModel();
        customerDetails = CustomerDetails.getCurrentLoginUser();
        // The title lookup is wrapped so that a failure is only logged and the rest of the screen
        // is still filled.
        try {
            String strAppLabel = AppHelper.getLocalizedString(activity, R.string.str_txt_myaccount);
            setToolbarTitle(view, strAppLabel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (customerDetails != null) {
            if (customerDetails.getFirstname() != null && !customerDetails.getFirstname().isEmpty()) {
                binding.txtName.setText(customerDetails.getFirstname());
                binding.txtName.setVisibility(View.VISIBLE);
            } else {
                binding.txtName.setVisibility(View.GONE);
            }

            if (customerDetails.getEmailId() != null && !customerDetails.getEmailId().isEmpty()) {
                binding.txtEmailId.setText(customerDetails.getEmailId());
                binding.txtEmailId.setVisibility(View.VISIBLE);
                binding.txtEmailId.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_txt_mobile_no));
                binding.viewEmailId.setVisibility(View.VISIBLE);

            } else {
                binding.txtEmailId.setVisibility(View.GONE);
                binding.viewEmailId.setVisibility(View.GONE);
            }
            if (customerDetails.getPhone() != null && !customerDetails.getPhone().isEmpty()) {
                // The phone is shown as the restaurant's ISD code, then Constants.SPACE, then the
                // stored number.
                binding.txtMobileNo.setText(RestaurantModel.getRestaurantModel().getISDCode() + Constants.SPACE + customerDetails.getPhone());
                binding.txtMobileNo.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_txt_mobile_no));
                binding.txtMobileNo.setVisibility(View.VISIBLE);
            } else {
                binding.txtMobileNo.setVisibility(View.GONE);
            }
        }

        // The reward block appears only for a positive total; for example, 25 points shows "25"
        // with the reward icon, while 0 hides the whole block.
        if (customerDetails.getTotalRewardPoints() > 0) {
            binding.txtLayShadow.setVisibility(View.VISIBLE);
            binding.txtTotalRewardPoints.setText(String.valueOf(customerDetails.getTotalRewardPoints()));
            binding.imageView.setImageResource(R.mipmap.ic_reward_point);
            binding.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.color_btn_add_to_order));
        } else {
            binding.txtLayShadow.setVisibility(View.GONE);
        }
        updateVerificationViews();
        setStaticLabels();

        if (!StringValidator.isBlank(customerDetails.getLoyaltynumber())) {
        }

    }

    /**
     * A key that is blank after trimming keeps the dialog open and adds the enter-key prompt under
     * the explanation. Any other key dismisses the dialog and is sent to the activate API exactly
     * as typed, untrimmed, with the reply going to callback.
     */
    private void submitActivationKey(final AlertForgotPassBinding bind, final ApiCallback callback) {
        if (StringValidator.isBlank(bind.mobileInput.getText().toString().trim())) {
            activationKeyField = bind.mobileInput;
            String strActivationMsg = getLocalizedString(getActivity(), R.string.enter_activation_for_verifying)
                    + Constants.NEWLINE + getLocalizedString(getActivity(), R.string.enter_activation_key);
            bind.forgotPassText.setText(strActivationMsg);
        } else {
            dialog.dismiss();
            activateModel = new ActivateModel();
            ActivateModel.callActivateApi(bind.mobileInput.getText().toString(), getActivity(), callback);
        }
    }

    /**
     * Labels are set from localized strings on every populate, so they follow the current language
     * each time the screen resumes.
     */
    private void setStaticLabels() {
        binding.txtRewardPoints.setText(getLocalizedString(getActivity(), R.string.total_rewards));
        binding.btnEdit.setText(getLocalizedString(getActivity(), R.string.edit));
        binding.btnActivate.setText(getLocalizedString(getActivity(), R.string.activate));
        binding.btnResendActivate.setText(getLocalizedString(getActivity(), R.string.resend_activation));
        binding.btnLogout.setText(getLocalizedString(getActivity(), R.string.logout_app));
    }

    /**
     * Shows the activate and resend buttons together while the stored user is unverified, and
     * hides both once verified.
     */
    private void updateVerificationViews() {
        customerDetails = CustomerDetails.getCurrentLoginUser();
        if (customerDetails.isVerified()) {
            binding.btnActivate.setVisibility(View.GONE);
            binding.btnResendActivate.setVisibility(View.GONE);
        } else {
            binding.btnActivate.setVisibility(View.VISIBLE);
            binding.btnResendActivate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a full-screen confirmation that cannot be cancelled by back or an outside tap, so
     * only its two buttons close it.
     */
    private void showLogoutDialog() {

        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        AlertDialogTwoButtonBinding bind = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_dialog_two_button, null, false);
        bind.forgotPassText.setText(getLocalizedString(getActivity(), R.string.logout));
        bind.yesButton.setText(getLocalizedString(getActivity(), R.string.logout_app));
        bind.noButton.setText(getLocalizedString(getActivity(), R.string.cancel));
        // Captured because inside the anonymous listener this would refer to the listener, not the
        // fragment expected as ApiCallback.
        final MyAccountFragment fragment = this;
        bind.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The fragment is passed as callback so that the LOGOUT branch of handleResponse
                // finishes the sign-out.
                new LogOutModel().CallLogOutApi(getActivity(), fragment);

            }
        });
        bind.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(bind.getRoot());
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        try {
            // show is skipped if the dialog is already visible, and any exception it throws is
            // only logged.
            if (dialog != null && !dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the logout dialog, this one closes on back or an outside tap. The keyboard action and
     * the submit button both go through submitActivationKey, resend dismisses the dialog and
     * requests a new key, and skip only dismisses it.
     */
    private void showActivationDialog() {

        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        final AlertForgotPassBinding bind = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        bind.forgotPassText.setText(getLocalizedString(getActivity(), R.string.enter_activation_for_verifying));
        bind.mobileInput.setHint(getLocalizedString(getActivity(), R.string.hint_activation_key));

        // Places the cursor after any existing text in the freshly inflated input.
        bind.mobileInput.setSelection(bind.mobileInput.length());
        bind.resendButton.setVisibility(View.VISIBLE);
        bind.cancelButton.setText(getLocalizedString(getActivity(), R.string.skip));
        bind.submitButton.setText(getLocalizedString(getActivity(), R.string.activate));
        bind.resendButton.setText(getLocalizedString(getActivity(), R.string.resend_activation));

        dialog.setContentView(bind.getRoot());
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        final MyAccountFragment fragment = this;
        bind.mobileInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
                // For IME actions the key event can be null, so either a hardware Enter or the
                // Done action submits; returning false leaves the default editor handling in
                // place.
                if ((key != null && (key.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    submitActivationKey(bind, fragment);
                }
                return false;
            }
        });
        bind.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitActivationKey(bind, fragment);

            }
        });

        bind.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resendActivationModel.callResendActivationKeyApi(getActivity(), fragment);
            }
        });

        bind.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous: the result arrives later as the GET_CUSTOMER case of handleResponse.
     */
    private void fetchCustomerDetails() {
        new GetCustomerDetails().getCustomerDetails(getActivity(), this);
    }

    @Override
    public void handleResponse(ApiEndpoint apiEndpoint) {

        switch (apiEndpoint) {
            case ACTIVATE:
                try {
                    // The flag is set before the alert so that tapping OK refreshes the buttons.
                    // Because getString can throw JSONException, a reply without a message key
                    // skips the local verified update below.
                    verifiedRefreshPending = true;
                    JSONObject objResponse = ActivateModel.getActivateModel();
                    String strmessage = objResponse.getString(getString(R.string.key_message));
                    DialogManager.getInstance().showAlert(getActivity(), strmessage, true, getLocalizedString(getActivity(), R.string.ok));
                    // Marks the stored user verified and saves it, so the buttons and later reads
                    // agree before any server refresh.
                    customerDetails = CustomerDetails.getCurrentLoginUser();
                    customerDetails.setVerified(true);
                    CustomerDetails.saveLoginUserCredentials(customerDetails);
                    updateVerificationViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case RESENDACTIVATION:
                try {
                    // The resend reply only produces an alert with the server message; no stored
                    // state changes.
                    JSONObject objResponse = ResendActivationModel.getObjResponse();
                    DialogManager.getInstance().showAlert(getActivity(), objResponse.getString(getString(R.string.key_message)), true, getLocalizedString(getActivity(), R.string.ok));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case LOGOUT:
                // Clears the first-order flag and resets the cart and current user to the default
                // string before leaving the screen and switching to guest mode.
                PreferenceHelper.getInstance().putBoolean(PreferenceHelper.isFirstOrderKey, false);
                PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, getString(R.string.str_default_string));
                PreferenceHelper.getInstance().putString(PreferenceHelper.currentUserKey, getString(R.string.str_default_string));
                activity.onBackPressed();
                Constants.isGuest = true;
                break;

            case GET_CUSTOMER:
                // Copies seven fields from the server reply onto the stored user, saves it, then
                // redraws from the saved copy.
                GetCustomerDetails getCustomerDetails = GetCustomerDetails.getGetCustomerDetails();
                CustomerDetails currentLoginUser = CustomerDetails.getCurrentLoginUser();
                currentLoginUser.setFirstname(getCustomerDetails.getFirstname());
                currentLoginUser.setCustomerId(getCustomerDetails.getCustomerId());
                currentLoginUser.setEmailId(getCustomerDetails.getEmailId());
                currentLoginUser.setPhone(getCustomerDetails.getPhone());
                currentLoginUser.setVerified(getCustomerDetails.isVerified());
                currentLoginUser.setTotalRewardPoints(getCustomerDetails.getTotalRewardPoints());
                currentLoginUser.setLoyaltynumber(getCustomerDetails.getLoyaltynumber());
                CustomerDetails.saveLoginUserCredentials(currentLoginUser);
                populateAccount();
                break;
        }
    }

    /**
     * Every error is shown in the same alert; only an ACTIVATE failure also arms the retry that
     * the OK button acts on.
     */
    @Override
    public void handleErrorResponse(String message, ApiEndpoint requestedEndpoint) {
        if (requestedEndpoint == ApiEndpoint.ACTIVATE) {
            activationPending = true;
        }
        DialogManager.getInstance().showAlert(getActivity(), message, true, getLocalizedString(getActivity(), R.string.ok));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the requests queued under the host activity as their tag, so their results are
        // not delivered after the screen stops.
        if (BaseApplication.getInstance().getRequestQueue() != null) {
            BaseApplication.getInstance().getRequestQueue().cancelAll(activity);
        }
    }

    /**
     * Single dispatcher for the screen's clicks, including the OK, Yes and No buttons of alerts
     * shown through DialogManager.
     */
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {

            // Both flags are checked on their own after the alert closes, so each pending action
            // runs only once and then resets.
            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                if (activationPending) {
                    activationPending = false;
                    showActivationDialog();
                }
                if (verifiedRefreshPending) {
                    verifiedRefreshPending = false;
                    updateVerificationViews();
                }
                break;

            case R.id.btnEdit:
                // The extra tells RegistrationActivity that it was opened for editing from this
                // screen.
                Intent intent = new Intent(getActivity(), RegistrationActivity.class);
                intent.putExtra(Constants.EXTRA_FROM_MY_ACCOUNT, true);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.btnActivate:
                showActivationDialog();

                break;

            case R.id.btnResendActivate:
                resendActivationModel.callResendActivationKeyApi(getActivity(), this);

                break;

            case R.id.btnYes:
            case R.id.btnNo:
                DialogManager.getInstance().dismiss();
                break;
            case R.id.btnLogout:
                showLogoutDialog();

                break;

            case R.id.layBack:
                // Returns to NavigationActivity, clearing the activities above it, then finishes
                // the current one; if adding both flags throws, only CLEAR_TOP is used.
                intent = new Intent(activity, NavigationActivity.class);
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                }

                startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.imgCart:
                activity.showFragment(new OrdersFragment(), true, true);
                break;
        }
    }

    /**
     * The fetch is asynchronous, so populateAccount first draws the stored values and GET_CUSTOMER
     * redraws them once the server replies.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchCustomerDetails();
        populateAccount();
    }

}

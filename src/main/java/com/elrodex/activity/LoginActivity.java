/*
 * Runs the login screen. It checks the mobile number and password, sends them through
 * CustomerDetails.loginUser, and on success moves to a next screen chosen by flags read from the
 * starting intent. A forgot-password dialog sends the typed number through ForgotPassword. Both
 * requests report back through handleResponse or handleErrorResponse. Field errors and API results
 * appear as a shared DialogManager alert. Its OK button arrives in onClickEvent as btnOk, which
 * rebuilds the forgot-password dialog after a failed reset and then focuses the field held in
 * pendingFocusField.
 */
package com.elrodex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.ActivityLoginBinding;
import com.elrodex.databinding.AlertForgotPassBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CheckVersionModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.ForgotPassword;
import com.elrodex.models.RestaurantModel;
import com.elrodex.throttle.RateLimiter;
import com.elrodex.ui.AppHelper;
import com.elrodex.validation.StringValidator;

import org.json.JSONObject;

public class LoginActivity extends GlobalActivity implements ApiCallback {

    /**
     * labelTypeface is copied from the password label onto the password field, and
     * passwordTypeface is then read back from that field. The imgEye toggle reapplies
     * passwordTypeface after each setInputType call, so the field keeps the same font whether the
     * password is shown or hidden.
     */
    private Typeface labelTypeface, passwordTypeface;

    private Dialog forgotPasswordDialog;
    /**
     * Set when the forgot-password request comes back with an error, so that pressing OK on the
     * error alert reopens the forgot-password dialog.
     */
    private boolean forgotPasswordFailed = false;
    /**
     * Field that gets focus and the keyboard after the user presses OK on an alert. It is set by
     * showFieldError and by requestPasswordReset when the number is blank. It is not reset after
     * use, so each later OK press focuses the same field again.
     */
    private EditText pendingFocusField;

    // Booleans
    private boolean passwordVisible = false;
    /**
     * These flags are read once in setupViews. fromNavigation, fromCart and hasReward pick the
     * destination in navigateAfterLogin. fromLocation changes back navigation. fromLocation,
     * fromCart and hasReward are also passed on to RegistrationActivity.
     */
    private boolean fromCart = false;
    private boolean fromLocation = false;
    private boolean fromNavigation = false;
    private boolean hasReward = false;

    /**
     * setupViews creates customerDetails and the login click fills it with the typed phone and
     * password before loginUser. forgotPassword is replaced on each reset request.
     */
    public CustomerDetails customerDetails;
    public ForgotPassword forgotPassword;
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before setupViews, because every view setupViews touches is
        // reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setupViews();
    }

    // ---- Setup ----

    private void setupViews() {
        binding.header.editLayout.setVisibility(View.INVISIBLE);
        AppHelper.getInstance().attachHideKeyboardListener(binding.layRoot);
        showTitle(AppHelper.getLocalizedString(this, R.string.login));

        // Each flag is read only when its extra is present, so a missing extra leaves the false
        // default in place.
        Intent intentRecieved = getIntent();
        if (intentRecieved != null) {
            if (intentRecieved.hasExtra("from_cart"))
                fromCart = intentRecieved.getBooleanExtra("from_cart", false);
            if (intentRecieved.hasExtra(Constants.EXTRA_FROM_LOCATION))
                fromLocation = intentRecieved.getBooleanExtra(Constants.EXTRA_FROM_LOCATION, false);
            if (intentRecieved.hasExtra(Constants.EXTRA_FROM_NAVIGATION))
                fromNavigation = intentRecieved.getBooleanExtra(Constants.EXTRA_FROM_NAVIGATION, false);
            if (intentRecieved.hasExtra("has_reward"))
                hasReward = intentRecieved.getBooleanExtra("has_reward", false);
        }

        // The label typeface is set on the field before passwordTypeface is read, so
        // passwordTypeface ends up as the label's typeface and not the field's original one.
        labelTypeface = binding.txtPassword.getTypeface();
        binding.edtPassword.setTypeface(labelTypeface);
        passwordTypeface = binding.edtPassword.getTypeface();

        customerDetails = new CustomerDetails();
        binding.header.notifyImage.setImageResource(R.mipmap.ic_msg);

        RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
        // The dial code shown beside the number field comes from the cached RestaurantModel; the
        // forgot-password dialog shows the same code.
        binding.txtCode.setText(restaurantModel.getISDCode());

        setupPasswordEditorAction();
        setLabels();
    }

    /**
     * Only records the field and shows a one-button alert. The focus change happens later, when OK
     * arrives as btnOk in onClickEvent.
     */
    private void showFieldError(EditText field, String message) {
        pendingFocusField = field;
        DialogManager.getInstance().showAlert(this, message, false, AppHelper.getLocalizedString(this, R.string.ok));
    }

    /**
     * With a blank number the dialog stays open: its title becomes the retrieve text plus a new
     * line and the add-number prompt, and the number field is remembered for refocusing. Any other
     * input closes the dialog and starts the request, with the given callback receiving the
     * result.
     */
    private void requestPasswordReset(AlertForgotPassBinding alertBinding, ApiCallback callback) {
        if (StringValidator.isBlank(alertBinding.mobileInput.getText().toString())) {
            pendingFocusField = alertBinding.mobileInput;
            alertBinding.forgotPassText.setText(AppHelper.getLocalizedString(LoginActivity.this, R.string.Retrive_password) + Constants.NEWLINE + AppHelper.getLocalizedString(LoginActivity.this, R.string.add_your_number));
        } else {
            // The dialog is dismissed before the request goes out. If the request fails, OK calls
            // showForgotPasswordDialog, which inflates a new layout, so the number typed before
            // does not carry over.
            forgotPasswordDialog.dismiss();
            forgotPassword = new ForgotPassword();
            forgotPassword.callForgotPassAPI(alertBinding.mobileInput.getText().toString(), LoginActivity.this, callback);
        }
    }

    private void setLabels() {

        binding.txtMobileNo.setText(AppHelper.getLocalizedString(LoginActivity.this, R.string.mobile_no));
        binding.txtPassword.setText(AppHelper.getLocalizedString(LoginActivity.this, R.string.password));
        binding.txtForgotPassword.setText(AppHelper.getLocalizedString(LoginActivity.this, R.string.forgot_password));
        binding.btnLogin.setText(AppHelper.getLocalizedString(this, R.string.login));
        binding.txtNotMember.setText(AppHelper.getLocalizedString(this, R.string.not_a_member));
        binding.btnRegister.setText(AppHelper.getLocalizedString(this, R.string.register_now));
        // Adding the underline flag with OR keeps whatever paint flags the view already had.
        binding.txtForgotPassword.setPaintFlags(binding.txtForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        binding.edtMobileNo.setHint(AppHelper.getLocalizedString(this, R.string.hint_mobileno));
        binding.edtPassword.setHint(AppHelper.getLocalizedString(this, R.string.hint_password));
    }

    private void setupPasswordEditorAction() {
        binding.edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key or the keyboard's Done action both go through onClickEvent
                // as a login click, so the rate limiter and validateInputs still apply. Returning
                // false lets the editor's default handling run as well.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    onClickEvent(binding.btnLogin);
                }
                return false;
            }
        });
    }

    // ---- Focus helper ----

    private void focusPendingField() {
        // The focus and keyboard request is posted 100 ms later on the current thread's looper, so
        // it runs after the current click handling has finished.
        if (pendingFocusField != null) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    pendingFocusField.requestFocus();
                    AppHelper.getInstance().showKeyboard(pendingFocusField);
                }
            }, 100);
        }
    }

    // ---- Validation & Forgot Password ----

    private boolean validateInputs() {
        // The number is checked before the password, so only the first blank field is reported and
        // focused.
        if (StringValidator.isBlank(binding.edtMobileNo.getText().toString())) {
            showFieldError(binding.edtMobileNo, AppHelper.getLocalizedString(this, R.string.add_your_number));
            return false;
        }
        if (StringValidator.isBlank(binding.edtPassword.getText().toString())) {
            showFieldError(binding.edtPassword, AppHelper.getLocalizedString(this, R.string.Enter_Password));
            return false;
        }
        return true;
    }

    private void showForgotPasswordDialog() {
        // Each call builds a new Dialog and binding and overwrites forgotPasswordDialog. The
        // dialog closes on an outside touch or the back key.
        forgotPasswordDialog = new Dialog(LoginActivity.this, R.style.DialogTheme);
        forgotPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        forgotPasswordDialog.setCanceledOnTouchOutside(true);
        forgotPasswordDialog.setCancelable(true);

        // activity is handed to requestPasswordReset as the ApiCallback, so the reset result comes
        // back to this activity's handleResponse or handleErrorResponse.
        final LoginActivity activity = this;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final AlertForgotPassBinding alertBinding = DataBindingUtil.inflate(
                inflater, R.layout.alert_forgot_pass, null, false);

        alertBinding.forgotPassText.setText(AppHelper.getLocalizedString(LoginActivity.this, R.string.Retrive_password));
        alertBinding.cancelButton.setText(AppHelper.getLocalizedString(LoginActivity.this, R.string.cancel));
        alertBinding.submitButton.setText(AppHelper.getLocalizedString(LoginActivity.this, R.string.submit));
        alertBinding.codeLabel.setText(RestaurantModel.getRestaurantModel().getISDCode());

        forgotPasswordDialog.setContentView(alertBinding.getRoot());
        Window window = forgotPasswordDialog.getWindow();
        // The window is stretched to full width and height after the content is set.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        alertBinding.mobileInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    requestPasswordReset(alertBinding, activity);
                }
                return false;
            }
        });
        alertBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPasswordDialog.hide();
                forgotPasswordDialog.dismiss();
            }
        });

        alertBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPasswordReset(alertBinding, activity);
            }
        });
        // If show() throws, the stack trace is printed and the user stays on the login screen with
        // no dialog.
        try {
            if (forgotPasswordDialog != null) {
                forgotPasswordDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- Post-Login ----

    private void updateBadgeCount() {
        // Copies the logged-in user's badge count, as a string, into the cached CheckVersionModel.
        // NavigationActivity parses that string as an int on each resume to draw its cart badge.
        CustomerDetails cd = CustomerDetails.getCurrentLoginUser();
        CheckVersionModel cvm = CheckVersionModel.getCheckVersionModelDetails();
        cvm.setBadgCount(String.valueOf(cd.getBadgCount()));
        CheckVersionModel.setCheckVersionModel(cvm);
    }

    /**
     * savePostLoginPreferences runs first. With fromNavigation the activity only finishes, which
     * returns to the screen that opened it. Otherwise fromCart opens HomeActivity and anything
     * else opens NavigationActivity. For example fromCart with hasReward gives menu position 5,
     * while fromCart alone gives 12.
     */
    private void navigateAfterLogin() {
        savePostLoginPreferences();

        Intent intent;
        if (fromNavigation) {
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else {
            if (fromCart) {
                if (hasReward) {
                    intent = new Intent(LoginActivity.this, HomeActivity.class);
                    // The extra key has a trailing space; NavigationActivity.openHomeWithMenu uses
                    // the same key.
                    intent.putExtra("MenuPos ", 5);
                } else {
                    intent = new Intent(LoginActivity.this, HomeActivity.class);
                    intent.putExtra("MenuPos ", 12);
                }
            } else {
                intent = new Intent(LoginActivity.this, NavigationActivity.class);
            }
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * isFirstOrderKey becomes true only for a new customer when isFirstOrderDiscount() is above 0.
     * A returning customer always gets false. NavigationActivity ignores taps on menu item 1 while
     * this key is true.
     */
    private void savePostLoginPreferences() {
        CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
        if (customerDetails.isNewCustomer()) {
            if (RestaurantModel.getRestaurantModel().isFirstOrderDiscount() > 0) {
                PreferenceHelper.getInstance().putBoolean(PreferenceHelper.isFirstOrderKey, true);
            } else {
                PreferenceHelper.getInstance().putBoolean(PreferenceHelper.isFirstOrderKey, false);
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(PreferenceHelper.isFirstOrderKey, false);
        }
    }

    // ---- API Callbacks ----

    @Override
    public void handleResponse(ApiEndpoint apiEndpoint) {
        // navigateAfterLogin may call finish(), but finish() does not stop the current call, so
        // updateBadgeCount still runs afterwards in the same call.
        switch (apiEndpoint) {
            case CUSTOMER_LOGIN:
                navigateAfterLogin();
                updateBadgeCount();
                break;
            case FORGOT_PASSWORD:
                try {
                    // The alert text is read from the stored forgot-password JSON, under the key
                    // named by the key_message string. If that key is missing, getString throws,
                    // the exception is printed and no alert appears.
                    JSONObject object = ForgotPassword.getObjResponse();
                    DialogManager.getInstance().showAlert(LoginActivity.this, object.getString(getString(R.string.key_message)), true, AppHelper.getLocalizedString(LoginActivity.this, R.string.ok));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint apiEndpoint) {
        // Only a FORGOT_PASSWORD error sets the flag, but every endpoint's error message is shown.
        // The flag is cleared when OK is handled in onClickEvent.
        switch (apiEndpoint) {
            case FORGOT_PASSWORD:
                forgotPasswordFailed = true;
                break;
        }
        DialogManager.getInstance().showAlert(LoginActivity.this, message, false, AppHelper.getLocalizedString(this, R.string.ok));
    }

    // ---- Back Navigation ----

    @Override
    public void onBackPressed() {
        // When the screen was opened from location selection, NavigationActivity is started before
        // finishing; otherwise the activity just finishes. super.onBackPressed is not called on
        // either path.
        if (fromLocation) {
            startActivity(new Intent(LoginActivity.this, NavigationActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            finish();
        } else {
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    // ---- Click Handlers ----

    public void onClickEvent(View view) {

        // All activities check the same key, "sclick:button-click", and a rejected click is
        // dropped without feedback.
        if (!RateLimiter.isAllowed("sclick:button-click"))
            return;
        switch (view.getId()) {
            case R.id.layBack:
                onBackPressed();
                break;

            case R.id.btnLogin:
                try {
                    // The activity is passed as both the context and the callback, so the login
                    // result arrives in handleResponse as CUSTOMER_LOGIN. Any exception thrown
                    // here is printed and the user stays on the screen.
                    if (validateInputs()) {
                        customerDetails.setPhone(binding.edtMobileNo.getText().toString());
                        customerDetails.setPassword(binding.edtPassword.getText().toString());
                        customerDetails.loginUser(this, this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imgEye:
                // Hiding the password sets text class plus the password variation. Showing it sets
                // the visible-password variation on its own. The saved typeface is then reapplied
                // and the cursor is put after the last character.
                if (passwordVisible) {
                    passwordVisible = false;
                    binding.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordVisible = true;
                    binding.edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                if (passwordTypeface != null)
                    binding.edtPassword.setTypeface(passwordTypeface);
                binding.edtPassword.setSelection(binding.edtPassword.length());
                break;

            case R.id.btnRegister:
                // The typed fields are cleared and the launch flags are passed on. The activity
                // then finishes, so back from registration does not return here.
                passwordVisible = false;
                binding.edtMobileNo.setText("");
                binding.edtPassword.setText("");
                Intent intent = new Intent(LoginActivity.this, RegistrationActivity.class);
                intent.putExtra(Constants.EXTRA_FROM_LOCATION, fromLocation);
                intent.putExtra("from_cart", fromCart);
                intent.putExtra("has_reward", hasReward);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                this.finish();
                break;

            // Dismisses the alert. If the last forgot-password request failed, it clears the flag
            // and opens a new reset dialog. Either way it then focuses any pending field, so both
            // steps can happen on one press.
            case R.id.btnOk:
                DialogManager.getInstance().dismiss();
                if (forgotPasswordFailed) {
                    forgotPasswordFailed = false;
                    showForgotPasswordDialog();
                }
                focusPendingField();
                break;

            case R.id.btnCancel:
                DialogManager.getInstance().dismiss();
                break;

            case R.id.txtForgotPassword:
                showForgotPasswordDialog();
                break;

        }

    }

}

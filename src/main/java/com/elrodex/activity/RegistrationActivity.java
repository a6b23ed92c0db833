/*
 * Runs a sign-up form for name, mobile, email and password that also serves as a profile editor
 * when the launching intent sets the my-account extra. Every button tap goes through onClickEvent.
 * The register button validates the fields, copies them into a CustomerDetails and calls
 * registerUser with this activity as the ApiCallback, so the outcome returns through
 * handleResponse or handleErrorResponse as an alert. The alert's OK button comes back through
 * onClickEvent, where the isRegistered and isDiscountMessagePopUp flags set in handleResponse
 * decide between closing, opening the home screen or refocusing the field that failed validation.
 */
package com.elrodex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.ActivityRegistrationBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.CheckVersionModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.RestaurantModel;
import com.elrodex.throttle.RateLimiter;
import com.elrodex.ui.AppHelper;
import com.elrodex.validation.StringValidator;

/**
 * The layout's click handlers and the dialog buttons all route to onClickEvent, so one switch
 * holds every navigation decision.
 */
public class RegistrationActivity extends GlobalActivity implements ApiCallback {
	private ActivityRegistrationBinding binding;
	private CustomerDetails customerDetails;
	/**
	 * Field named in the last validation alert, kept so that pressing OK on that alert can put the
	 * cursor back into it.
	 */
	private EditText editFocus;

	private boolean passwordVisible = false;
	/**
	 * Captured once in onCreate and put back after every input type change on the password field,
	 * so it keeps the label's font.
	 */
	private Typeface typeFaceDefault, typeFacePasswordDefault;
	/**
	 * These four flags are read from the launching intent in onCreate and stay fixed for the life
	 * of the screen.
	 */
	private boolean isEdit = false;
	private boolean isLocation = false;
	private boolean isFromCart = false;
	private boolean hasReward = false;

	/**
	 * Set when an alert is shown so the OK handler knows whether to close the screen or open home
	 * rather than refocus a field.
	 */
	private boolean isRegistered = false;
	private boolean isDiscountMessagePopUp = false;

	/**
	 * Loads the logged-in user into the form and places the cursor at the end of the name and
	 * password text. If no user is stored, customerDetails becomes null and the fields stay empty;
	 * the register branch of onClickEvent then creates a fresh object.
	 */
	private void setPreviousDetails() {
		binding.btnRegister.setText(AppHelper.getLocalizedString(RegistrationActivity.this, R.string.update));
		customerDetails = CustomerDetails.getCurrentLoginUser();

		if (customerDetails != null) {
			binding.edName.setText(customerDetails.getFirstname());
			binding.etMobile.setText(customerDetails.getPhone());
			binding.etEmail.setText(customerDetails.getEmailId());
			binding.etPassword.setText(customerDetails.getPassword());
			binding.edName.setSelection(binding.edName.length());
			binding.etPassword.setSelection(binding.etPassword.length());
		}
	}

	private void callDialog(EditText editText, String message) {
		editFocus = editText;
		DialogManager.getInstance().showAlert(RegistrationActivity.this,
				message, true, AppHelper
						.getLocalizedString(RegistrationActivity.this, R.string.ok));
	}

	/**
	 * Sets the button to the register text; onCreate calls this before setPreviousDetails so that
	 * edit mode can override it with the update text.
	 */
	private void setLabels() {
		this.binding.lblName.setText(AppHelper.getLocalizedString(this, R.string.name));
		this.binding.lblMobile.setText(AppHelper.getLocalizedString(this, R.string.mobile_no));
		this.binding.lblEmail.setText(AppHelper.getLocalizedString(this, R.string.email_id));
		this.binding.lblPassword.setText(AppHelper.getLocalizedString(this, R.string.password));

		this.binding.btnRegister.setText(AppHelper.getLocalizedString(this, R.string.register));

		binding.edName.setHint(AppHelper.getLocalizedString(this, R.string.hint_name));
		binding.etMobile.setHint(AppHelper.getLocalizedString(this, R.string.hint_mobileno));
		binding.etEmail.setHint(AppHelper.getLocalizedString(this, R.string.hint_emailid));
		binding.etPassword.setHint(AppHelper.getLocalizedString(this, R.string.hint_password));
	}

	/**
	 * Starts with an empty CustomerDetails so that a new registration has an object to fill; edit
	 * mode replaces it later in onCreate.
	 */
	private void initState() {
		this.customerDetails = new CustomerDetails();
		AppHelper.getInstance().attachHideKeyboardListener(this.binding.rootLayout);
		this.setPasswordEditorActionListener();
	}

	/**
	 * Lets the keyboard's Done action or an Enter key submit the form exactly as the register
	 * button does. Returning false leaves the default editor handling in place.
	 */
	private void setPasswordEditorActionListener() {
		binding.etPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
		binding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The event is null for soft-keyboard actions, so the action id is checked as well
				// as the key code.
				if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
					onClickEvent(binding.btnRegister);
				}
				return false;
			}
		});
	}

	/**
	 * Checks name, mobile, email presence, email format and password in that order and stops at
	 * the first failure, so only one alert shows at a time. For example, an empty name with a
	 * malformed email reports only the name.
	 */
	private boolean validateInput() {
		if (StringValidator.isBlank(binding.edName.getText().toString())) {
			callDialog(binding.edName, AppHelper.getLocalizedString(this, R.string.add_your_name));
		} else if (StringValidator.isBlank(binding.etMobile.getText()
						.toString())) {
			this.callDialog(this.binding.etMobile, AppHelper.getLocalizedString(
					RegistrationActivity.this, R.string.add_your_number));
		} else if (StringValidator.isBlank(binding.etEmail.getText()
						.toString())) {
			this.callDialog(this.binding.etEmail, AppHelper.getLocalizedString(
					RegistrationActivity.this, R.string.enter_email));
		} else if (StringValidator.isInvalid(
				this.binding.etEmail.getText().toString(),
				Patterns.EMAIL_ADDRESS.pattern())) {
			this.callDialog(
					this.binding.etEmail,
					AppHelper.getLocalizedString(
							RegistrationActivity.this,
							R.string.email_validation));
		} else if (StringValidator.isBlank(binding.etPassword.getText()
						.toString())) {
			this.callDialog(this.binding.etPassword, AppHelper.getLocalizedString(
					RegistrationActivity.this, R.string.Enter_Password));
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Focus Control
	 */

	private void focusControl() {
		if (this.editFocus != null) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					RegistrationActivity.this.editFocus.requestFocus();
					AppHelper.getInstance().showKeyboard(RegistrationActivity.this.editFocus);
				}
			}, 100);
		}
	}

	/**
	 * Picks the home screen's menu extra: from the cart it is 5 with a reward and 12 without;
	 * otherwise it is 3 with the back stack cleared above home. The screen then finishes so back
	 * does not return to the form.
	 */
	private void openHome() {
		Intent mainIntent;
		if (isFromCart) {
			if (hasReward) {
				mainIntent = new Intent(this, HomeActivity.class);
				mainIntent.putExtra("MenuPos ", 5);
			} else {
				mainIntent = new Intent(this, HomeActivity.class);
				mainIntent.putExtra("MenuPos ", 12);
			}

		} else {
			mainIntent = new Intent(this, HomeActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mainIntent.putExtra("MenuPos ", 3);
		}

		startActivity(mainIntent);
		this.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_left);
		finish();
	}

	/**
	 * Copies the badge count of the user just saved into the stored CheckVersionModel so that
	 * other screens read the updated count.
	 */
	private void updateBadgeCount() {
		CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();

		CheckVersionModel versionModel = CheckVersionModel.getCheckVersionModelDetails();
		versionModel.setBadgCount(String.valueOf(customerDetails.getBadgCount()));
		CheckVersionModel.setCheckVersionModel(versionModel);
	}

	/**
	 * Only REGISTER is handled. In edit mode the success alert arms isRegistered so OK closes the
	 * screen; a new account either shows the first-order discount alert and waits for OK, or opens
	 * home at once when the discount is zero.
	 */
	@Override
	public void handleResponse(ApiEndpoint endPoint) {
		switch (endPoint) {
		case REGISTER:
			updateBadgeCount();
			if (isEdit) {
				isRegistered = true;
				DialogManager.getInstance().showAlert(RegistrationActivity.this, AppHelper.getLocalizedString(RegistrationActivity.this, R.string.updated_profile)
						, false, AppHelper.getLocalizedString(RegistrationActivity.this, R.string.ok));
			} else {

				RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
				if (restaurantModel.isFirstOrderDiscount() > 0) {

					isDiscountMessagePopUp = true;
					Constants.isPaymentPending = true;
					PreferenceHelper.getInstance().putBoolean(PreferenceHelper.isFirstOrderKey, true);

					// Substitutes the discount into the placeholder: a discount of 10 becomes the
					// text 10 followed by the percent string.
					String message = AppHelper.getLocalizedString(RegistrationActivity.this, R.string.first_order_discount)
							.replace(RegistrationActivity.this.getString(R.string.str_replace_char), String.valueOf(restaurantModel.isFirstOrderDiscount())
									+ RegistrationActivity.this.getString(R.string.str_percent));

					DialogManager.getInstance().showAlert(RegistrationActivity.this, message, true
							, AppHelper.getLocalizedString(RegistrationActivity.this, R.string.ok));

				} else {
					this.openHome();
				}
			}
			break;
		}
	}

	/**
	 * Any error is shown as a plain alert with the server's text.
	 */
	@Override
	public void handleErrorResponse(String message, ApiEndpoint endPoint) {
		// No flag is set here, so OK falls through to focusControl and refocuses whichever field
		// the most recent validation alert recorded, if any.
		DialogManager.getInstance()
				.showAlert(RegistrationActivity.this, message, false, AppHelper.getLocalizedString(this, R.string.ok));
	}

	/**
	 * Editing a profile just closes the screen; a new user goes back to login with the location
	 * flag passed on so that screen can restore its own flow.
	 */
	@Override
	public void onBackPressed() {

		if (isEdit) {

			this.finish();

		} else {
			Intent i = new Intent(this, LoginActivity.class);
			i.putExtra(Constants.EXTRA_FROM_LOCATION, isLocation);
			startActivity(i);
			this.finish();
		}
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);


	}

	public void onClickEvent(View view) {
		// All taps share one rate-limiter key; a tap that is not allowed does nothing.
		if (RateLimiter.isAllowed("sclick:button-click")) {
			switch (view.getId()) {

			case R.id.layBack:
				this.onBackPressed();
				break;

			case R.id.imgEye:

				// The visibility toggle only reacts when the password field has text.
				if (!StringValidator.isBlank(this.binding.etPassword.getText()
												.toString())) {
					if (this.passwordVisible) {
						this.passwordVisible = false;
						this.binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					} else {
						this.passwordVisible = true;
						this.binding.etPassword
								.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					}
					if (this.typeFacePasswordDefault != null) {
						this.binding.etPassword
								.setTypeface(this.typeFacePasswordDefault);
					}
					this.binding.etPassword.setSelection(this.binding.etPassword
							.length());
				}

				break;

			case R.id.btnRegister:

				try {
					if (this.validateInput()) {
						// Null only in edit mode when no logged-in user was found.
						if (this.customerDetails == null) {
							this.customerDetails = new CustomerDetails();
						}

						this.customerDetails.setFirstname(this.binding.edName.getText()
								.toString());
						this.customerDetails.setEmailId(this.binding.etEmail.getText()
								.toString());
						this.customerDetails.setPhone(this.binding.etMobile.getText()
								.toString());
						this.customerDetails.setPassword(this.binding.etPassword.getText()
								.toString());

						this.customerDetails.registerUser(this, this);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}


				break;

			case R.id.btnCancel:
				DialogManager.getInstance().dismiss();
				break;

			// The order matters: a finished profile update closes the screen first, then a pending
			// discount alert opens home, and otherwise the failed field regains focus.
			case R.id.btnOk:
				DialogManager.getInstance().dismiss();

				if (isRegistered) {
					isRegistered = false;
					this.finish();
					this.overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_right);
				} else if (isDiscountMessagePopUp) {
					isDiscountMessagePopUp = false;
					openHome();
				} else
					this.focusControl();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
		AppHelper.getInstance().attachHideKeyboardListener(this.binding.rootLayout);
		this.binding.headerHome.editLayout.setVisibility(View.INVISIBLE);
		// Shows the restaurant's dialing code beside the mobile field.
		this.binding.lblCode.setText(RestaurantModel.getRestaurantModel().getISDCode());
		this.showTitle(AppHelper.getLocalizedString(RegistrationActivity.this, R.string.registerttile));

		Intent intent = getIntent();
		this.initState();

		this.setLabels();

		// Each flag is read only when its extra is present, so a missing extra keeps the default
		// false.
		if (intent.getExtras() != null) {
			if (intent.hasExtra(Constants.EXTRA_FROM_MY_ACCOUNT)) {
				isEdit = intent.getBooleanExtra(Constants.EXTRA_FROM_MY_ACCOUNT, false);
				if (isEdit) {
					this.showTitle(AppHelper.getLocalizedString(RegistrationActivity.this, R.string.edit_profile));
					this.setPreviousDetails();
				}
			}

			if (intent.hasExtra("from_cart"))
				isFromCart = intent.getBooleanExtra("from_cart", false);

			if (intent.hasExtra("has_reward"))
				hasReward = intent.getBooleanExtra("has_reward", false);

			if (intent.hasExtra(Constants.EXTRA_FROM_LOCATION))
				isLocation = intent.getBooleanExtra(Constants.EXTRA_FROM_LOCATION, false);
		}

		// The password field is given the label's typeface before it is captured, so the toggle
		// restores that font rather than the field's own default.
		this.typeFaceDefault = this.binding.lblPassword.getTypeface();
		this.binding.etPassword.setTypeface(this.typeFaceDefault);
		this.typeFacePasswordDefault = this.binding.etPassword.getTypeface();
	}
}

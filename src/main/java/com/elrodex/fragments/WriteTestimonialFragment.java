/*
 * Collects a name, mobile number, optional email and comment and posts them as a testimonial.
 * setupView prefills the fields from the logged-in customer and wires the comment box so Enter or
 * the Done action acts as the submit button. Submitting runs validateFields, which stops at the
 * first failing field, remembers it and shows an alert. The alert's OK button then either
 * refocuses that field or, after a successful post reported through handleResponse, closes the
 * screen; the submitted flag tells those two cases apart.
 */
package com.elrodex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Scroller;
import android.widget.TextView;

import com.elrodex.R;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.IncludeWriteTestimonialBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.RestaurantModel;
import com.elrodex.models.TestimonialModel;
import com.elrodex.ui.AppHelper;
import com.elrodex.validation.StringValidator;

public class WriteTestimonialFragment extends BaseFragment implements ApiCallback
{
	private View rootView;
	private IncludeWriteTestimonialBinding binding;
	/**
	 * Field named by the last failed validation; refocusField returns focus and the keyboard to it
	 * after the alert is dismissed.
	 */
	private EditText focusedField;

	private TestimonialModel testimonial;
	/**
	 * True only between a successful post and the OK press that closes the screen.
	 */
	private boolean submitted = false;

	private void setupView()
	{
		updateCartBadge(binding.headerHome);

		// A scroller, scroll bar and scrolling movement method together let a long comment scroll
		// inside its box.
		binding.edtComment.setScroller(new Scroller(getContext()));
		binding.edtComment.setVerticalScrollBarEnabled(true);
		binding.edtComment.setMovementMethod(new ScrollingMovementMethod());

		testimonial = new TestimonialModel();
		setToolbarTitle(rootView, AppHelper.getLocalizedString(getContext(), R.string.post_testimonial));
		AppHelper.getInstance().attachHideKeyboardListener(binding.rootLayout);
		binding.txtIsdCode.setText(RestaurantModel.getRestaurantModel().getISDCode());

		// Prefilling happens only once, when the view is built; the user can still edit the
		// prefilled values before submitting.
		if (CustomerDetails.isLoggedIn())
		{
			binding.edtName.setText(CustomerDetails.getCurrentLoginUser().getFirstname());
			binding.edtMobileNo.setText(CustomerDetails.getCurrentLoginUser().getPhone());
			binding.edtEmail.setText(CustomerDetails.getCurrentLoginUser().getEmailId());
		}

		setupSubmitOnEnter();
		setLabels();
	}

	private void showFieldError(EditText field, String message)
	{
		focusedField = field;
		DialogManager.getInstance().showAlert(getContext(), message, true, AppHelper.getLocalizedString(getContext(), R.string.ok));
	}

	private void setupSubmitOnEnter()
	{
		binding.edtComment.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Either a hardware Enter key or the soft keyboard's Done action submits;
				// returning false still lets the editor apply its default handling.
				if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))
				{
					onClickEvent(binding.btnSubmit);
				}
				return false;
			}
		});
	}

	/**
	 * Checks run in a fixed order (name, mobile, email, comment), and only the first failure is
	 * reported. The email may be blank, but any text entered must match the platform email
	 * pattern.
	 */
	private boolean validateFields()
	{
		boolean passed = false;

		if (StringValidator.isBlank(binding.edtName.getText().toString().trim()))
		{
			showFieldError(binding.edtName, AppHelper.getLocalizedString(getContext(), R.string.add_your_name));
		}
		else if (StringValidator.isBlank(binding.edtMobileNo.getText().toString().trim()))
		{
			showFieldError(binding.edtMobileNo, AppHelper.getLocalizedString(getContext(), R.string.add_your_number));
		}
		else if (!StringValidator.isBlank(binding.edtEmail.getText().toString().trim()) &&
				StringValidator.isInvalid(binding.edtEmail.getText().toString().trim(), Patterns.EMAIL_ADDRESS.pattern()))
		{
			showFieldError(binding.edtEmail, AppHelper.getLocalizedString(getContext(), R.string.email_validation));
		}
		else if (StringValidator.isBlank(binding.edtComment.getText().toString().trim()))
		{
			showFieldError(binding.edtComment, AppHelper.getLocalizedString(getContext(), R.string.enter_comment));
		}
		else
			passed = true;

		return passed;
	}

	private void refocusField()
	{
		if (focusedField != null)
		{
			// The 100 ms delay lets the dismissed dialog release focus before the field asks for
			// it and shows the keyboard.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					focusedField.requestFocus();
					AppHelper.getInstance().showKeyboard(focusedField);
				}
			}, 100L);
		}
	}

	private void setLabels()
	{
		binding.txtName.setText(AppHelper.getLocalizedString(getContext(), R.string.name));
		binding.txtMobileNo.setText(AppHelper.getLocalizedString(getContext(), R.string.mobile_no));
		binding.txtEmail.setText(AppHelper.getLocalizedString(getContext(), R.string.email_id));
		binding.txtComment.setText(AppHelper.getLocalizedString(getContext(), R.string.write_us));
		binding.btnCancelTestimonial.setText(AppHelper.getLocalizedString(getContext(), R.string.cancel));
		binding.btnSubmit.setText(AppHelper.getLocalizedString(getContext(), R.string.submit));
		binding.edtName.setHint(AppHelper.getLocalizedString(getContext(), R.string.hint_name));
		binding.edtMobileNo.setHint(AppHelper.getLocalizedString(getContext(), R.string.hint_mobileno));
		binding.edtEmail.setHint(AppHelper.getLocalizedString(getContext(), R.string.hint_emailid));
		binding.edtComment.setHint(AppHelper.getLocalizedString(getContext(), R.string.hint_comments));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.include_write_testimonial, container, false);
		rootView = binding.getRoot();
		setupView();
		return rootView;
	}

	@Override
	public void handleResponse(ApiEndpoint endPoint)
	{
		switch (endPoint)
		{
			case POST_TESTIMONIAL:
				submitted = true;
				// The alert text comes from TestimonialModel's static message, which the post
				// response sets.
				DialogManager.getInstance().showAlert(getContext(), TestimonialModel.getMessage(), false, AppHelper.getLocalizedString(getContext(), R.string.ok));
				break;

			default:
				break;
		}
	}

	@Override
	public void handleErrorResponse(String errorMessage, ApiEndpoint endPoint)
	{
		// Only post failures raise an alert; errors from other endpoints are ignored here.
		switch (endPoint)
		{
			case POST_TESTIMONIAL:
				DialogManager.getInstance().showAlert(getContext(), errorMessage, false, AppHelper.getLocalizedString(getContext(), R.string.ok));
				break;
		}
	}

	@Override
	public void onClickEvent(View v)
	{
		switch (v.getId())
		{
			case R.id.btnOk:
				DialogManager.getInstance().dismiss();

				// The same OK button closes both the success alert and validation alerts, so the
				// flag is reset before going back to keep a later validation alert from closing
				// the screen.
				if (submitted)
				{
					submitted = false;
					activity.onBackPressed();
				}

				else
					refocusField();

				break;

			case R.id.btnSubmit:
				// Values are trimmed the same way as in validation, so what is posted is exactly
				// what passed the checks.
				if (validateFields())
				{
					testimonial.setName(binding.edtName.getText().toString().trim());
					testimonial.setPhone(binding.edtMobileNo.getText().toString().trim());
					testimonial.setEmail(binding.edtEmail.getText().toString().trim());
					testimonial.setComment(binding.edtComment.getText().toString().trim());
					testimonial.postTestimonial(getContext(), this);
				}
				break;

			case R.id.layBack:
				activity.onBackPressed();
				break;

			case R.id.imgCart:
				activity.showFragment(new OrdersFragment(), true, true);
				break;

			case R.id.btnCancelTestimonial:
				activity.onBackPressed();
				break;
		}
	}
}

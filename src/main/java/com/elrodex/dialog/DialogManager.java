/*
 * Builds and shows the app's modal dialogs: an animated progress loader, a full-screen web page, a
 * one-button alert and a two-button alert. A lazily created single instance holds one Dialog
 * field, and every show method replaces that field with a new Dialog. dismiss and isShowing
 * therefore act only on the most recently shown dialog. The web page dialog pairs with
 * DialogWebViewClient, which animates a loader and hides the page layout while a page loads.
 */
package com.elrodex.dialog;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.elrodex.R;
import com.elrodex.databinding.AlertDialogBinding;
import com.elrodex.databinding.AlertDialogTwoButtonBinding;
import com.elrodex.databinding.AlertDialogBinding2;

/**
 * user for show different different alert dialogs
 */
public class DialogManager {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static DialogManager instance = null;
	/**
	 * Overwritten by each show method. A dialog shown earlier and still open can no longer be
	 * reached through dismiss or isShowing.
	 */
	private Dialog dialog;

	private DialogManager() {
	}

	public static DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	/**
	 * Shows a title-less loader that neither the back key nor an outside touch can close, so it
	 * stays up until dismiss is called.
	 */
	public void showProgress(Context context) {
		dialog = new Dialog(context, R.style.DialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(com.elrodex.R.layout.custom_progressbar);
		final ImageView spoonImg = (ImageView) dialog
				.findViewById(com.elrodex.R.id.imgSpoon);
		final Animation anim = AnimationUtils.loadAnimation(context,
				com.elrodex.R.anim.animloaderclock);
		// The two images get opposite rotations: clockwise for the spoon image and anticlockwise
		// for the fork image.
		spoonImg.startAnimation(anim);

		final ImageView forkImg = (ImageView) dialog
				.findViewById(com.elrodex.R.id.imgFork);
		final Animation anticlockAnim = AnimationUtils.loadAnimation(context,
				com.elrodex.R.anim.animloaderanticlock);
		forkImg.startAnimation(anticlockAnim);
		try {
			if (dialog != null && !dialog.isShowing()) {
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showWebPage(Context context, String url, boolean cancelable) {
		dialog = new Dialog(context, R.style.DialogTheme);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		AlertDialogBinding2 webBinding = DataBindingUtil.inflate(inflater,
				com.elrodex.R.layout.custom_dialog_alert, null, false);
		// Enables JavaScript for every page this dialog loads, including links followed through
		// DialogWebViewClient.
		webBinding.webView.getSettings().setJavaScriptEnabled(true);
		webBinding.webView.setWebViewClient(new DialogWebViewClient(webBinding,
				context));
		// With a null url nothing is loaded and the dialog opens with an empty web view.
		if (url != null) {
			webBinding.webView.loadUrl(url);
		}

		// Closes this web page dialog, even when a newer dialog has been shown since.
		final Dialog webDialog = dialog;
		webBinding.closeImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webDialog.dismiss();
			}
		});

		dialog.setContentView(webBinding.getRoot());
		// The window size is set after setContentView so the dialog fills the screen.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		try {
			if (dialog != null && !dialog.isShowing()) {
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAlert(Context context, String message, boolean cancelable,
						  String buttonText) {
		dialog = new Dialog(context, R.style.DialogTheme);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		AlertDialogBinding binding = DataBindingUtil.inflate(inflater,
				com.elrodex.R.layout.alert_dialog, null, false);

		// Sets the button label and message text before the view becomes the dialog's content.
		binding.okButton.setText(buttonText);
		binding.forgotPassText.setText(message);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setCancelable(cancelable);

		dialog.setContentView(binding.getRoot());
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		try {
			// This dialog was just created, so it is shown without an isShowing check.
			if (dialog != null) {
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showTwoButtonAlert(Context context, String message,
								   boolean cancelable, String strYesBtn, String strNoBtn) {
		dialog = new Dialog(context, R.style.DialogTheme);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		AlertDialogTwoButtonBinding binding = DataBindingUtil.inflate(
				inflater, com.elrodex.R.layout.alert_dialog_two_button,
				null, false);

		binding.forgotPassText.setText(message);
		binding.yesButton.setText(strYesBtn);
		binding.noButton.setText(strNoBtn);

		dialog.setCanceledOnTouchOutside(cancelable);
		// The back key can never cancel this dialog, whatever the cancelable argument is.
		dialog.setCancelable(false);
		dialog.setContentView(binding.getRoot());

		try {
			if (dialog != null && !dialog.isShowing()) {
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes only the dialog held in the field, and does nothing when it is null or already
	 * hidden.
	 */
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Reports on the most recently created dialog only, and returns false if no dialog was ever
	 * shown.
	 */
	public boolean isShowing(){
		if (dialog != null && dialog.isShowing()) {
			return true;
		}else{
			return false;
		}

	}


	/**
	 * Drives the web page dialog's loading UI, hiding the page layout while a page loads and
	 * showing it when loading finishes.
	 */
	public class DialogWebViewClient extends WebViewClient {
		private final AlertDialogBinding2 binding;

		public DialogWebViewClient(final AlertDialogBinding2 binding,
								   Context context) {
			this.binding = binding;
			// The loader animations start when the client is built, so they run before the first
			// page begins loading.
			Animation anim = AnimationUtils.loadAnimation(context,
					com.elrodex.R.anim.animloaderclock);
			this.binding.spoonImage.startAnimation(anim);
			Animation anticlockAnim = AnimationUtils.loadAnimation(context,
					com.elrodex.R.anim.animloaderanticlock);
			this.binding.forkImage.startAnimation(anticlockAnim);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Shows the page layout once loading ends. Every page start hides it again.
			this.binding.webViewLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			this.binding.webViewLayout.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads each link in the same WebView and returns true, so navigation stays inside the
			// dialog.
			view.loadUrl(url);
			return true;
		}

	}

}

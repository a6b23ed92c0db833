/*
 * Runs the launch screen through a chain of startup requests: app messages, then restaurant data,
 * then the version check. Each step starts from handleResponse once the previous endpoint
 * succeeds, and an error shows an alert and ends the chain. The version result decides what
 * happens next: the maintenance layout, location selection, or an update alert. updateAvailable
 * links the update alert's buttons to openUpdateUrl or to continuing on. Notification extras from
 * the launching intent are passed on to location selection.
 */
package com.elrodex.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elrodex.Constants;
import com.elrodex.R;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.databinding.ActivityMainBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.models.AppMessagesModel;
import com.elrodex.models.CheckVersionModel;
import com.elrodex.models.RestaurantModel;
import com.elrodex.throttle.RateLimiter;
import com.elrodex.ui.AppHelper;
import com.elrodex.ui.CrashHandler;
import com.elrodex.validation.StringValidator;

public class MainActivity extends AppCompatActivity implements ApiCallback {

    private ActivityMainBinding binding;
    private String notificationMessage = "";
    private int notificationType = 0;
    private boolean updateAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installs CrashHandler as the default uncaught-exception handler for every thread in the
        // process that has no handler of its own, before any layout or request work.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.versionText.setText(Constants.API_VERSION_PREFIX + AppHelper.getInstance().getAppVersionName());
        AppHelper.getInstance().getKeyHash();
        readNotificationExtras();
        loadAppMessages();
    }

    // ---- Init helpers ----

    private void readNotificationExtras() {
        // Each extra is read only when present, otherwise the empty message and type 0 stay.
        Intent intentRecieved = getIntent();
        if (intentRecieved != null) {
            if (intentRecieved.hasExtra("notification_msg"))
                notificationMessage = intentRecieved.getStringExtra("notification_msg");
            if (intentRecieved.hasExtra("notification_type"))
                notificationType = intentRecieved.getIntExtra("notification_type", 0);
        }
    }

    private void loadAppMessages() {
        // First request of the startup chain; its success leads to loadRestaurantData through
        // handleResponse.
        new AppMessagesModel().getAppMessagesAPI(this, this, false);
    }

    private void loadRestaurantData() {
        new RestaurantModel().getRestaurantData(this, this, false);
    }

    private void checkVersion() {
        new CheckVersionModel().callCheckVersionApi(this, this);
    }

    // ---- Version & restaurant handling ----

    private void openUpdateUrl() {
        // The update page opens only while updateAvailable is set, and the flag is cleared first,
        // so a repeated OK does nothing. If no app can open the URL, the exception is printed and
        // the user stays on this screen.
        try {
            if (updateAvailable) {
                updateAvailable = false;
                CheckVersionModel checkVersionModel = CheckVersionModel.getCheckVersionModelDetails();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkVersionModel.getUrl())));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }


    private void handleVersionCheck() {
        CheckVersionModel checkVersionModel = CheckVersionModel.getCheckVersionModelDetails();
        if (checkVersionModel.getIsAppApproved() == Constants.DEFAULT_PAGE) {
            // Type 0 continues straight on, 1 offers an optional update and 2 shows a single OK
            // that only opens the update URL. Any other value does nothing and leaves the screen
            // as it is.
            switch (checkVersionModel.getIsUpdateType()) {
                case 0:
                    updateAvailable = false;
                    openLocationSelection();
                    break;

                case 1:
                    updateAvailable = true;
                    // In onClickEvent, btnOk and btnYes open the update URL. btnNo continues to
                    // location selection, because updateAvailable is set here.
                    DialogManager.getInstance().showTwoButtonAlert(this, checkVersionModel.getUpdateMessage(), true, AppHelper.getLocalizedString(this, R.string.ok), getString(R.string.str_btn_edit_update));
                    break;

                case 2:
                    updateAvailable = true;
                    DialogManager.getInstance().showAlert(this, checkVersionModel.getUpdateMessage(), false, AppHelper.getLocalizedString(this, R.string.ok));
                    break;
            }
        } else {
            // Shown when getIsAppApproved() differs from Constants.DEFAULT_PAGE; btnOkUnderCons
            // then closes the activity.
            binding.underConstructionLayout.setVisibility(View.VISIBLE);
            binding.maintenanceText.setText(checkVersionModel.getMaintenanceMsg());
        }
    }

    // ---- Navigation ----

    private void openLocationSelection() {
        Intent intent = new Intent(this, LocationSelectionActivity.class);
        // The notification extras are forwarded only when the message is not blank. finish() then
        // removes this screen, so back does not return to it.
        if (!StringValidator.isBlank(notificationMessage)) {
            intent.putExtra("notification_msg", notificationMessage);
            intent.putExtra("notification_type", notificationType);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        finish();
    }

    // ---- API Callbacks ----

    @Override
    public void handleResponse(ApiEndpoint apiEndpoint) {
        // The chain order is APP_MESSAGES, then RESTAURANT, then CHECKVERSION; any other endpoint
        // is ignored.
        switch (apiEndpoint) {
            case APP_MESSAGES:
                loadRestaurantData();
                break;

            case RESTAURANT:
                checkVersion();
                break;

            case CHECKVERSION:
                handleVersionCheck();
                break;
        }
    }

    @Override
    public void handleErrorResponse(String message, ApiEndpoint apiEndpoint) {
        // An error at any step stops the chain. A following btnOk calls openUpdateUrl, which does
        // nothing while updateAvailable is false, so the user stays here.
        DialogManager.getInstance().showAlert(this, message, false, AppHelper.getLocalizedString(this, R.string.ok));
    }

    // ---- Click Handlers ----

    public void onClickEvent(View view) {

        if (!RateLimiter.isAllowed("sclick:button-click"))
            return;
        switch (view.getId()) {
            case R.id.btnOk:
            case R.id.btnYes:
                DialogManager.getInstance().dismiss();
                openUpdateUrl();
                break;

            case R.id.btnNo:
                DialogManager.getInstance().dismiss();
                // btnNo continues only while an update alert is pending. Otherwise it just closes
                // the alert.
                if (updateAvailable) {
                    updateAvailable = false;
                    openLocationSelection();
                }
                break;

            case R.id.btnOkUnderCons:
                this.finish();
                break;

        }

    }

}

/*
 * Shows the notification message from the launching intent as a one-button alert and finishes when
 * OK is pressed. With an absent or blank message no alert is shown.
 */
package com.elrodex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrodex.R;
import com.elrodex.dialog.DialogManager;
import com.elrodex.ui.AppHelper;
import com.elrodex.validation.StringValidator;

public class PopUpActivity extends GlobalActivity {

    private String notificationMessage;
    private int notificationType = 0;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        Intent intentRecieved = getIntent();
        if (intentRecieved != null) {
            if (intentRecieved.hasExtra("notification_msg"))
                notificationMessage = intentRecieved.getStringExtra("notification_msg");
            if (intentRecieved.hasExtra("notification_type"))
                notificationType = intentRecieved.getIntExtra("notification_type", 0);
        }

        // Any alert the shared DialogManager is already showing is dismissed first, so the
        // notification replaces it.
        if (!StringValidator.isBlank(notificationMessage)) {
            DialogManager.getInstance().dismiss();
            DialogManager.getInstance().showAlert(PopUpActivity.this, notificationMessage, false, AppHelper.getLocalizedString(this, R.string.ok));
        }

    }

    // ---- Click Handlers ----

    public void onClickEvent(View view) {

        // This handler does not use the rate limiter the other activities use. OK finishes the
        // activity and then closes the alert.
        switch (view.getId()) {
            case R.id.btnOk:
                this.finish();
                DialogManager.getInstance().dismiss();
                break;

        }

    }

}

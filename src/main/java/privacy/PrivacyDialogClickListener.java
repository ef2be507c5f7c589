/*
 * Handles taps on the privacy dialog's two buttons, choosing a branch by the action code given at
 * construction.
 */
package privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.cynoria.lvapp.activity.SplashActivity;

import app.map.DeviceVerifier;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyDialogFragment dialog;

    public PrivacyDialogClickListener(PrivacyDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DeviceVerifier deviceVerifier;
        int i = this.action;
        PrivacyDialogFragment privacyDialogFragment = this.dialog;
        // Action 0 is the agree path. If a listener is set, it works through the SplashActivity
        // held as the listener's target: it starts the SDKs, requests the app config, handles the
        // launch link and saves the consent flags. Only after that does it dismiss the dialog.
        if (i == 0) {
            deviceVerifier = privacyDialogFragment.listener;
            if (deviceVerifier != null) {
                SplashActivity activity = (SplashActivity) deviceVerifier.target;
                activity.initSdks();
                activity.requestAppConfig();
                activity.handleLaunchLink();
                // Remember that the user agreed to the privacy policy
                SharedPreferences.Editor editor = activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_first_login", false);
                editor.putBoolean("has_agreed_to_privacy", true);
                // apply() queues the preference write in the background, so the tap handler does
                // not block on disk.
                editor.apply();
            }
            privacyDialogFragment.dismiss();
            return;
        }
        // Any other code dismisses first and still requests the app config, but it skips SDK
        // setup, the launch link and the saved consent flags.
        privacyDialogFragment.dismiss();
        deviceVerifier = privacyDialogFragment.listener;
        if (deviceVerifier != null) {
            ((SplashActivity) deviceVerifier.target).requestAppConfig();
        }
    }
}

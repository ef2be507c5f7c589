package app.ui.sign;

import android.content.Intent;
import android.view.View;

import com.cynoria.user.activity.sign.CertificationAgreementActivity;
import com.cynoria.user.activity.sign.SignRealNameAuthenticationActivity;

/**
 * Buttons of the certification agreement screen: mode 0 is "disagree" and leaves the screen; any
 * other mode is "agree and continue" and goes on to the real-name step of the contract signing.
 */
public final class CertificationClickListener implements View.OnClickListener {
    public final CertificationAgreementActivity activity;
    public final int mode;

    public CertificationClickListener(CertificationAgreementActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                activity.startActivity(new Intent(activity, SignRealNameAuthenticationActivity.class));
                activity.finish();
        }
    }
}

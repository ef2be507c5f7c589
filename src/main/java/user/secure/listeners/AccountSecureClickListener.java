/*
 * Routes taps on the account security page to one of four actions, chosen by the integer passed at
 * construction: changing the phone number, binding a relation, setting a password, or closing the
 * account. The phone screen is started through the activity's launcher so that its result returns
 * to that launcher's callback. The other screens are started without a result.
 */
package user.secure.listeners;

import android.content.Intent;
import android.view.View;

import app.live.dialog.ModalDialogFragment;
import app.mapengine.MapEngineUtils;

import com.cynoria.user.activity.CloseAccountActivity;
import com.cynoria.user.activity.secure.AccountSecureActivity;
import com.cynoria.user.activity.secure.ExchangePhoneActivity;
import com.cynoria.user.activity.secure.SetPasswordActivity;

public final class AccountSecureClickListener
        implements View.OnClickListener {
    public final int action;
    public final AccountSecureActivity activity;

    public AccountSecureClickListener(AccountSecureActivity accountSecureActivity, int action) {
        this.action = action;
        this.activity = accountSecureActivity;
    }

    @Override
    public final void onClick(View view) {
        AccountSecureActivity accountSecureActivity = this.activity;
        switch (this.action) {
            case 0:
                Intent intent = new Intent(accountSecureActivity, ExchangePhoneActivity.class);
                accountSecureActivity.activityLauncher.launch(intent);
                return;
            case 1:
                // Binding is offered only once. When the invite statistics already report a
                // binding, a toast is shown instead of the dialog.
                if (accountSecureActivity.inviteStatistics.isBinding()) {
                    MapEngineUtils.showToast(accountSecureActivity, "您已绑定关系，无需重复绑定");
                } else {
                    // The dialog gets an AccountSecureResultCallback tied to this same activity.
                    new ModalDialogFragment(accountSecureActivity, new AccountSecureResultCallback(accountSecureActivity)).showBindRelationDialog();
                }
                return;
            case 2:
                accountSecureActivity.openActivity(SetPasswordActivity.class);
                return;
            // Any action other than 0, 1 or 2, including a negative value, opens the close-account
            // screen.
            default:
                accountSecureActivity.startActivity(new Intent(accountSecureActivity, CloseAccountActivity.class));
                return;
        }
    }
}

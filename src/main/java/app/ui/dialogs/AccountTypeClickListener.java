/*
 * Handles a click on one of the three rows of the account type dialog. The row index given at
 * construction picks a type code. That code is written to both the dialog and the add-account form
 * reached through the dialog's navigator. The form then rebuilds its fields, the three check mark
 * images are set so that only the chosen row shows checked, and the dialog closes. Row 0 stores
 * code 2, row 1 stores code 1, and any other row stores code 3.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.facecapture.OfflineMapBinding;

import app.ui.AppBindingHolder;

import com.cynoria.user.R;

public final class AccountTypeClickListener
        implements View.OnClickListener {
    /**
     * Row index, fixed per listener: AccountTypeDialogFragment passes 0, 1 and 2 for its first,
     * second and third row.
     */
    public final int type;
    public final AccountTypeDialogFragment dialog;
    /**
     * Holder built by the dialog's onCreateView; its slot2, slot3 and slot4 are cast to ImageView
     * on each click.
     */
    public final AppBindingHolder views;

    public AccountTypeClickListener(
            AccountTypeDialogFragment accountTypeDialogFragment,
            AppBindingHolder appBindingHolder, int type) {
        this.type = type;
        this.dialog = accountTypeDialogFragment;
        this.views = appBindingHolder;
    }

    @Override
    public final void onClick(View view) {
        // The codes are not the row indexes: 0 gives 2, 1 gives 1, anything else gives 3. These
        // match the codes onCreateView reads back to place the initial check.
        switch (this.type) {
            case 0:
                // The pick is written both to this dialog and to the AddPayAccountDialog in
                // navigator.target. bindFormFields then refreshes that form with navigator.views.
                // navigator.target must be an AddPayAccountDialog or the cast throws.
                this.dialog.selectedType = 2;
                AddPayAccountDialog addPayAccountDialog =
                        (AddPayAccountDialog) this.dialog.navigator.target;
                addPayAccountDialog.accountType = 2;
                addPayAccountDialog.bindFormFields((OfflineMapBinding) this.dialog.navigator.views);
                ((ImageView) this.views.slot2).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_checked4));
                ((ImageView) this.views.slot3).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_unchecked4));
                ((ImageView) this.views.slot4).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_unchecked4));
                // Dismissal comes after the form refresh, so the form already holds the new code
                // when the dialog closes.
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.selectedType = 1;
                AddPayAccountDialog wechatAccountDialog =
                        (AddPayAccountDialog) this.dialog.navigator.target;
                wechatAccountDialog.accountType = 1;
                wechatAccountDialog.bindFormFields((OfflineMapBinding) this.dialog.navigator.views);
                ((ImageView) this.views.slot2).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_unchecked4));
                ((ImageView) this.views.slot3).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_checked4));
                ((ImageView) this.views.slot4).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_unchecked4));
                this.dialog.dismiss();
                return;
            // Row 2 lands here, as would any index besides 0 and 1, and stores code 3.
            default:
                this.dialog.selectedType = 3;
                AddPayAccountDialog bankAccountDialog =
                        (AddPayAccountDialog) this.dialog.navigator.target;
                bankAccountDialog.accountType = 3;
                bankAccountDialog.bindFormFields((OfflineMapBinding) this.dialog.navigator.views);
                ((ImageView) this.views.slot2).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_unchecked4));
                ((ImageView) this.views.slot3).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_unchecked4));
                ((ImageView) this.views.slot4).setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R.mipmap.ic_checked4));
                this.dialog.dismiss();
                return;
        }
    }
}

package app.ui.dialogs;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.activity.WithdrawActivity;
import com.cynoria.user.entity.TradeAccount;

import java.util.List;

import app.mapengine.MapEngineUtils;

/**
 * Stores the fetched withdraw accounts on the owning dialog and the withdraw screen (which opens
 * the chooser again with them) and always passes them on to callback.
 */
public final class TradeAccountCallback extends RetrofitCallback<List<TradeAccount>> {
    public final AccountListAdapter callback;
    public final boolean selectFirst;
    public final ChooseWithdrawAccountDialog owner;

    public TradeAccountCallback(ChooseWithdrawAccountDialog owner, FragmentActivity activity, boolean selectFirst, AccountListAdapter callback) {
        super(activity);
        this.owner = owner;
        this.selectFirst = selectFirst;
        this.callback = callback;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public void onSuccess(List<TradeAccount> data) {
        this.owner.accountList = data;
        // The activity must be a WithdrawActivity, or the cast throws.
        WithdrawActivity withdrawActivity = (WithdrawActivity) this.owner.owner.target;
        withdrawActivity.accounts = data;
        // The first account is chosen automatically only when the list is non-empty and
        // selectFirst is set. A null list throws at isEmpty.
        if (!this.owner.accountList.isEmpty() && this.selectFirst) {
            this.owner.selectedAccount = this.owner.accountList.get(0);
            withdrawActivity.tradeAccount = this.owner.accountList.get(0);
            withdrawActivity.updateAccountView();
        }
        this.callback.setAccounts(this.owner.accountList);
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public void onError(int code, List<TradeAccount> data, String msg) {
        // On error only a toast is shown, and neither accountList nor callback is touched.
        MapEngineUtils.showToast(this.owner.requireActivity(), msg);
    }
}

/*
 * Validates the AddPayAccountDialog fields on click and sends them as an add or edit request.
 * includeId selects the edit call and adds the account id; otherwise the add call is used. An
 * incomplete form only shows a toast.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cynoria.common.network.ApiManager;

import java.util.HashMap;

import api.TradeApi;
import app.mapengine.MapEngineUtils;
import app.live.dialog.PkRequestCallback;

public final class SubmitPayAccountListener implements View.OnClickListener {
    public final boolean includeId;
    public final AddPayAccountDialog dialog;

    public SubmitPayAccountListener(AddPayAccountDialog dialog, boolean includeId) {
        this.dialog = dialog;
        this.includeId = includeId;
    }

    @Override
    public final void onClick(View v) {
        AddPayAccountDialog dialog = this.dialog;

        boolean complete;
        // Type 3 needs all five fields, while any other type needs only account, real name and ID
        // card number; for example, a type 2 account with an empty bank name still passes.
        if (dialog.accountType == 3) {
            complete = !dialog.bankName.isEmpty() && !dialog.account.isEmpty() && !dialog.realName.isEmpty() && !dialog.idCardNumber.isEmpty() && !dialog.bankBranch.isEmpty();
        } else {
            complete = !dialog.account.isEmpty() && !dialog.realName.isEmpty() && !dialog.idCardNumber.isEmpty();
        }
        AppCompatActivity activity = dialog.activity;
        if (complete) {
            TradeApi apiService = ApiManager.getApiService(activity, TradeApi.class);
            HashMap<String, Object> map = new HashMap<>();
            // Only edit requests carry the id taken from tradeAccount.
            if (includeId) {
                map.put("id", dialog.tradeAccount.getId());
            }
            // All six form fields are sent regardless of type, so wallet accounts send whatever
            // bankName and bankBranch currently hold.
            map.put("accountType", dialog.accountType);
            map.put("account", dialog.account);
            map.put("bankName", dialog.bankName);
            map.put("bankBranch", dialog.bankBranch);
            map.put("realName", dialog.realName);
            map.put("idCardNumber", dialog.idCardNumber);
            (includeId ? apiService.editTradeAccount(map) : apiService.addTradeAccount(map))
                    .enqueue(new PkRequestCallback(dialog, activity, includeId, 2));
        } else {
            MapEngineUtils.showToast(activity, "请先填写完整信息");
        }
    }
}

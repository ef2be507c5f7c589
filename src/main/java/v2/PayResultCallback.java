package v2;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.entity.TradeAccount;

import java.util.HashMap;

import api.TradeApi;
import app.media.CardUseCallback;
import app.ui.dialogs.AccountListAdapter;
import app.ui.dialogs.DialogCallback;

/**
 * The confirmation of removing a row from a list: adapter is the list's adapter, item the row's
 * entity and position its index. kind picks the list; 5 removes a payout account of the withdraw
 * account dialog (CardUseCallback 27 then updates the list).
 */
public final class PayResultCallback implements DialogCallback {
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public PayResultCallback(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onSure() {
        switch (kind) {
            case 5: {
                FragmentActivity activity = ((AccountListAdapter) adapter).dialog.requireActivity();
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", ((TradeAccount) item).getId());
                ApiManager.getApiService(activity, TradeApi.class).removeTradeAccount(params)
                        .enqueue(new CardUseCallback(this, activity, 27));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCancel() {
    }
}

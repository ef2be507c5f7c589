/*
 * Handles the exchange dialog's two buttons: mode 0 closes it, and any other mode validates the
 * amount and sends the exchange request. The amount must be above zero and no larger than the
 * dialog's balance. propType then picks one of three services, and the reply goes to a
 * CardUseCallback in mode 28 bound to the dialog.
 */
package app.ui.dialogs;

import android.view.View;

import com.cynoria.common.network.ApiManager;

import api.FamilyApi;
import api.InviteApi;
import api.TradeApi;
import app.media.CardUseCallback;
import app.mapengine.MapEngineUtils;
import retrofit2.Call;

import java.math.BigDecimal;
import java.util.HashMap;

public final class ExchangeClickListener implements View.OnClickListener {
    public final int mode;
    public final ExchangeGoldCoinDialog dialog;

    public ExchangeClickListener(ExchangeGoldCoinDialog exchangeGoldCoinDialog, int mode) {
        this.mode = mode;
        this.dialog = exchangeGoldCoinDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExchangeGoldCoinDialog exchangeGoldCoinDialog = this.dialog;
        switch (this.mode) {
            case 0:
                exchangeGoldCoinDialog.dismiss();
                return;
            default:
                // Zero or negative amounts skip to the invalid-amount toast at the end of this
                // branch.
                if (exchangeGoldCoinDialog.exchangeNum.compareTo(BigDecimal.ZERO) > 0) {
                    // An amount above the balance is refused: balance 100 with amount 150 gives a
                    // negative compareTo and the exceeds-balance toast. An amount equal to the
                    // balance passes.
                    if (exchangeGoldCoinDialog.balance.compareTo(exchangeGoldCoinDialog.exchangeNum) < 0) {
                        MapEngineUtils.showToast(exchangeGoldCoinDialog.activity, "所用于兑换的钻石大于余额，请重新输入");
                        return;
                    }
                    HashMap map = new HashMap();
                    map.put("exchangeNum", exchangeGoldCoinDialog.exchangeNum);
                    int i = exchangeGoldCoinDialog.propType;
                    Call call = null;
                    // The exchange endpoint depends on which kind of balance is converted
                    if (i == 1) {
                        call = ApiManager.getApiService(exchangeGoldCoinDialog.activity, TradeApi.class).exchangeDiamondCoin(map);
                    } else if (i == 2) {
                        call = ApiManager.getApiService(exchangeGoldCoinDialog.activity, FamilyApi.class).exchangeFamilyCoin(map);
                    } else if (i == 3) {
                        call = ApiManager.getApiService(exchangeGoldCoinDialog.activity, InviteApi.class).exchangeInviteCoin(map);
                    }
                    // A propType other than 1, 2 or 3 leaves call null, so the click sends nothing
                    // and shows nothing.
                    if (call != null) {
                        call.enqueue(new CardUseCallback(exchangeGoldCoinDialog, exchangeGoldCoinDialog.activity, 28));
                        return;
                    }
                    return;
                }
                MapEngineUtils.showToast(exchangeGoldCoinDialog.activity, "请输入正确的兑换数量");
                return;
        }
    }
}

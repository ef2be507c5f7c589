/*
 * Handles four recharge-screen responses for MyGoldCoinsActivity, chosen by type: pay types,
 * recharge coin amounts, a payment submission and a balance map. Pay types and coins fill their
 * adapters and preselect the first entry. A successful payment shows a toast and reloads the
 * balance, and the balance map updates subtitleText. Errors show the server message except for pay
 * types, which fail silently.
 */
package com.cynoria.user.activity;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.PayType;
import com.cynoria.user.entity.RechargeCoin;
import app.mapengine.MapEngineUtils;
import app.media.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public final class MyGoldCoinsResponseCallback extends RetrofitCallback {

    public final MyGoldCoinsActivity activity;
    /**
     * 0 is pay types, 1 the coin list, 2 a payment result, and any other value the balance map.
     */
    public final int type;

    public MyGoldCoinsResponseCallback(MyGoldCoinsActivity activity, MyGoldCoinsActivity activity2, int i) {
        super(activity2);
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        List<PayType> payTypes;
        switch (this.type) {
            case 0:
                MyGoldCoinsActivity myGoldCoinsActivity = this.activity;
                if (obj==null || (payTypes = (List<PayType>) obj) == null) {
                } else {
                    // pendingItems is replaced, not appended to; the first pay type is pre-checked
                    // and its type becomes payMode, so an empty list leaves payMode at its
                    // previous value.
                    myGoldCoinsActivity.pendingItems.clear();
                    myGoldCoinsActivity.pendingItems.addAll(payTypes);
                    if (!myGoldCoinsActivity.pendingItems.isEmpty()) {
                        (myGoldCoinsActivity.pendingItems.get(0)).setChecked(true);
                        myGoldCoinsActivity.payMode = (myGoldCoinsActivity.pendingItems.get(0)).getPayType();
                    }
                    myGoldCoinsActivity.rechargeAdapter.submitList(myGoldCoinsActivity.pendingItems);
                    myGoldCoinsActivity.rechargeAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                MyGoldCoinsActivity myGoldCoinsActivity2 = this.activity;
                List<RechargeCoin> rechargeCoins = (List<RechargeCoin>) obj;
                if (rechargeCoins != null) {
                    // coinList keeps the server list itself while the adapter's coins receive its
                    // elements; the first coin becomes selectedCoin and is applied. An empty list
                    // empties the adapter and leaves the selection as it was.
                    myGoldCoinsActivity2.coinList = rechargeCoins;
                    myGoldCoinsActivity2.coinAdapter.coins.clear();
                    myGoldCoinsActivity2.coinAdapter.coins.addAll(rechargeCoins);
                    myGoldCoinsActivity2.coinAdapter.notifyDataSetChanged();
                    if (!rechargeCoins.isEmpty()) {
                        myGoldCoinsActivity2.selectedCoin = rechargeCoins.get(0);
                        myGoldCoinsActivity2.applySelectedCoin(myGoldCoinsActivity2.selectedCoin);
                    }
                    return;
                }
                return;
            case 2:
                MyGoldCoinsActivity myGoldCoinsActivity3 = this.activity;
                String str = (String) obj;
                // The string result is not shown; success only toasts and reloads the balance.
                MapEngineUtils.showToast(myGoldCoinsActivity3.getApplicationContext(), "支付成功");
                myGoldCoinsActivity3.loadBalance();
                return;
            default:
                MyGoldCoinsActivity myGoldCoinsActivity4 = this.activity;
                Map<String, Object> hashMap = (Map<String, Object>) obj;
                // A null binding means the view is gone; a missing amount leaves subtitleText
                // unchanged.
                if (myGoldCoinsActivity4.binding != null) {
                    BigDecimal bigDecimal = (BigDecimal) hashMap.get("amount");
                    if (bigDecimal != null) {
                        myGoldCoinsActivity4.binding.subtitleText.setText(NumberFormatUtils.formatBigAmount(bigDecimal));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(int i, Object obj, String str) {
        switch (this.type) {
            case 0:
                // A failure loading pay types shows nothing, unlike the other three kinds, which
                // toast the server message.
                List<PayType> list = (List<PayType>) obj;
                return;
            case 1:
                List<RechargeCoin> list2 = (List<RechargeCoin>) obj;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), str);
                return;
            case 2:
                String str2 = (String) obj;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), str);
                return;
            default:
                Map<String, Object> hashMap = (Map<String, Object>) obj;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), str);
                return;
        }
    }
}

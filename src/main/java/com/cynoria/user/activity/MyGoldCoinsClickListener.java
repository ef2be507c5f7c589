/*
 * Handles clicks on the gold-coin screen, and the mode picks the button. Mode 0 submits a recharge
 * order, mode 1 closes the screen and any other mode opens the coin bill list. The recharge path
 * requires the agreement flag. It then sends either the selected package id or the typed amount to
 * TradeApi.payCoinRecharge, and a mode-6 ResponseDispatchCallback handles the reply.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.TextView;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.entity.RechargeCoin;

import java.util.HashMap;

import api.TradeApi;
import app.mapengine.MapEngineUtils;

public final class MyGoldCoinsClickListener implements View.OnClickListener {
    public final int mode;
    public final MyGoldCoinsActivity activity;

    public MyGoldCoinsClickListener(MyGoldCoinsActivity myGoldCoinsActivity, int mode) {
        this.mode = mode;
        this.activity = myGoldCoinsActivity;
    }

    @Override
    public final void onClick(View view) {
        MyGoldCoinsActivity myGoldCoinsActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Nothing is sent until the user has agreed to the recharge agreement; the toast
                // asks for that first.
                if (!myGoldCoinsActivity.agreed) {
                    MapEngineUtils.showToast(myGoldCoinsActivity, "请先阅读并同意用户充值协议");
                    return;
                }
                TradeApi tradeApi = ApiManager.getApiService(myGoldCoinsActivity, TradeApi.class);
                HashMap hashMap = new HashMap();
                RechargeCoin rechargeCoin = myGoldCoinsActivity.selectedCoin;
                // A selected package takes priority, and the amount field is read only when no
                // package is selected.
                if (rechargeCoin != null) {
                    hashMap.put("tradeRechargeId", rechargeCoin.getId());
                } else {
                    String charSequence = ((TextView) myGoldCoinsActivity.binding.searchInput).getText().toString();
                    // An empty amount with no package stops here with a prompt and no request.
                    if (charSequence.isEmpty()) {
                        MapEngineUtils.showToast(myGoldCoinsActivity, "请输入充值金额或者选择充值套餐");
                        return;
                    }
                    // The body carries exactly one of tradeRechargeId or rechargePrice, never
                    // both.
                    hashMap.put("rechargePrice", charSequence);
                }
                tradeApi.payCoinRecharge(hashMap).enqueue(new ResponseDispatchCallback(myGoldCoinsActivity, myGoldCoinsActivity, tradeApi, 6));
                return;
            case 1:
                int i = MyGoldCoinsActivity.defaultValue;
                myGoldCoinsActivity.finish();
                return;
            default:
                int i2 = MyGoldCoinsActivity.defaultValue;
                myGoldCoinsActivity.openActivity(MyCoinBillActivity.class);
                return;
        }
    }
}

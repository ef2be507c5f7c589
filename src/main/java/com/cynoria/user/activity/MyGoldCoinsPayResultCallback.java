/*
 * Handles the MN pay SDK's outcome for the gold-coin screen, reaching the activity through the
 * wrapped callback's listener.target. On failure it hides the progress dialog and reports either a
 * cancellation or the SDK's message. On success it shows a toast and reloads the balance.
 */
package com.cynoria.user.activity;

import com.caldemex.sdk.minipay.api.MNApiFailModel;
import com.caldemex.sdk.minipay.api.MNApiSuccessModel;
import com.caldemex.sdk.minipay.api.MNCallbackInterface;

import app.mapengine.MapEngineUtils;

/**
 * 实现支付结果回调接口
 */
class MyGoldCoinsPayResultCallback implements MNCallbackInterface {
    final MyGoldCoinsPayCallback payCallback;

    public MyGoldCoinsPayResultCallback(MyGoldCoinsPayCallback paymentCallback) {
        payCallback = paymentCallback;
    }

    @Override
    public void onFailure(MNApiFailModel failModel) {
        MyGoldCoinsActivity myGoldCoinsActivity = (MyGoldCoinsActivity) payCallback.listener.target;
        int i = MyGoldCoinsActivity.defaultValue;
        myGoldCoinsActivity.hideProgressDialog();
        // Only the exact pair of code "10002" and message "用户已取消" (user cancelled) counts as a
        // cancellation; anything else shows the failure text followed by the SDK message.
        if ("10002".equals(failModel.getCode()) && "用户已取消".equals(failModel.getMsg())) {
            MapEngineUtils.showToast((MyGoldCoinsActivity) payCallback.listener.target, "支付已取消");
        } else {
            MapEngineUtils.showToast((MyGoldCoinsActivity) payCallback.listener.target, "支付失败: " + failModel.getMsg());
        }
    }

    @Override
    public void onSuccess(MNApiSuccessModel successModel) {
        MapEngineUtils.showToast((MyGoldCoinsActivity) payCallback.listener.target, "支付成功");
        MyGoldCoinsActivity myGoldCoinsActivity = (MyGoldCoinsActivity) payCallback.listener.target;
        int i = MyGoldCoinsActivity.defaultValue;
        // A fresh balance request, handled under tag 3, refreshes the shown balance after the
        // payment.
        myGoldCoinsActivity.loadBalance();
    }
}

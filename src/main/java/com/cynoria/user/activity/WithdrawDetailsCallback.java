/*
 * Handles two withdraw requests for WithdrawDetailsActivity, chosen by mode. Mode 0 expects a
 * WithdrawDetails object, copies each of its fields into the matching text view, then sets a
 * WithdrawDetailsClickListener of type 1 on the action view, so that click handler exists only
 * after the details have loaded. Any other mode expects a String response. On success it shows a
 * withdrawal-success toast, removes WithdrawActivity from the activity stack and finishes this
 * screen.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.widget.TextView;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.WithdrawDetails;

import app.mapengine.MapEngineUtils;

public final class WithdrawDetailsCallback extends RetrofitCallback {
    /**
     * Fixed per instance, so each request needs its own callback built with the mode matching its
     * response type.
     */
    public final int mode;
    public final WithdrawDetailsActivity activity;

    public WithdrawDetailsCallback(WithdrawDetailsActivity activity, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onError(int code, Object response, String message) {
        // Every mode toasts the server message.
        if (mode == 0) {
            WithdrawDetails withdrawDetails = (WithdrawDetails) response;
            MapEngineUtils.showToast(activity.getApplicationContext(), message);
        } else {
            String result = (String) response;
            MapEngineUtils.showToast(activity.getApplicationContext(), message);
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Only 0 is tested, so every other mode value is handled as the submit result.
        if (mode == 0) {
            WithdrawDetails withdrawDetails = (WithdrawDetails) response;
            activity.binding.realName.setText(withdrawDetails.getRealName());
            ((TextView) activity.binding.idCardNumber).setText(withdrawDetails.getIdCardNumber());
            ((TextView) activity.binding.withdrawAccount).setText(withdrawDetails.getWithdrawAccount());
            ((TextView) activity.binding.withdrawAmount).setText(withdrawDetails.getWithdrawAmount());
            ((TextView) activity.binding.handlingFee).setText(withdrawDetails.getHandlingFee());
            ((TextView) activity.binding.handlingFeeRatio).setText(withdrawDetails.getHandlingFeeRatio());
            ((TextView) activity.binding.deductHandlingFee).setText(withdrawDetails.getDeductHandlingFeeAmount());
            ((TextView) activity.binding.personalTaxFee).setText(withdrawDetails.getPersonalTaxFee());
            ((TextView) activity.binding.afterTaxIncome).setText(withdrawDetails.getAfterTaxIncome());
            ((TextView) activity.binding.monthSuccessWithdrawAmount).setText(withdrawDetails.getMonthSuccessWithdrawAmount());
            ((TextView) activity.binding.actionView).setOnClickListener(new WithdrawDetailsClickListener(activity, 1));
        } else {
            String result = (String) response;
            MapEngineUtils.showToast(activity.getApplicationContext(), "提现成功");
            //用于在活动栈中删除掉指定的 Activity
            BaseActivity.removeActivity(WithdrawActivity.class);
            // This screen closes only after the toast and the stack removal have run.
            activity.finish();
        }
    }
}

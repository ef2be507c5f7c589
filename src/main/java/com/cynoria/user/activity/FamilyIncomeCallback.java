/*
 * Handles two kinds of income response for FamilyIncomeActivity, chosen by type. Type 0 fills four
 * text fields from an income-detail object. Any other type reads a BigDecimal "amount" from a map,
 * stores it on the activity and shows it in a size chosen by its formatted length. Errors of both
 * kinds only show the server message.
 */
package com.cynoria.user.activity;

import com.cynoria.common.network.RetrofitCallback;
import android.util.TypedValue;
import com.cynoria.user.entity.FamilyIncomeDetail;
import app.mapengine.MapEngineUtils;
import app.media.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.Map;

public final class FamilyIncomeCallback extends RetrofitCallback {

    public final FamilyIncomeActivity activity;
    /**
     * 0 selects the income-detail response; any other value selects the amount-map response.
     */
    public final int type;

    public FamilyIncomeCallback(FamilyIncomeActivity activity, FamilyIncomeActivity familyIncomeActivity, int type) {
        super(familyIncomeActivity);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 0:
                FamilyIncomeActivity familyIncomeActivity = this.activity;
                FamilyIncomeDetail familyIncomeDetail = (FamilyIncomeDetail) result;
                if (familyIncomeDetail != null) {
                    // Null amounts show "0".
                    familyIncomeActivity.binding.textOne.setText(familyIncomeDetail.getDiamondIncomer() != null ? NumberFormatUtils.formatBigAmount(familyIncomeDetail.getDiamondIncomer()) : "0");
                    familyIncomeActivity.binding.textTwo.setText(familyIncomeDetail.getPremiumIncome() != null ? NumberFormatUtils.formatBigAmount(familyIncomeDetail.getPremiumIncome()) : "0");
                    familyIncomeActivity.binding.textThree.setText(familyIncomeDetail.getCoinRewards() != null ? NumberFormatUtils.formatBigAmount(familyIncomeDetail.getCoinRewards()) : "0");
                    // The effective number gets a "人" suffix, so 12 reads "12人".
                    familyIncomeActivity.binding.textFour.setText(familyIncomeDetail.getEffectiveNumber() + "人");
                    return;
                }
                return;
            default:
                FamilyIncomeActivity incomeActivity = this.activity;
                Map<String, Object> incomeMap = (Map<String, Object>) result;
                // A null binding means the view is gone, and the response is dropped. amount must
                // be a BigDecimal or the cast throws. income is assigned before the null check, so
                // a missing amount sets it to null while textSix keeps its old text.
                if (incomeActivity.binding != null) {
                    BigDecimal amount = (BigDecimal) incomeMap.get("amount");
                    incomeActivity.income = amount;
                    if (amount != null) {
                        String amountText = NumberFormatUtils.formatBigAmount(amount);
                        // Longer amounts get smaller text in sp. Over
                        // 9 characters gives 10sp, 9 gives 12sp, 8 gives 14sp, and 7 or fewer keep
                        // the current size. A size set here stays for later shorter values.
                        if (amountText.length() > 9) {
                            incomeActivity.binding.textSix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                        } else if (amountText.length() > 8) {
                            incomeActivity.binding.textSix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                        } else if (amountText.length() > 7) {
                            incomeActivity.binding.textSix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                        }
                        incomeActivity.binding.textSix.setText(amountText);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(int code, Object result, String message) {
        // Neither response kind changes any field on failure; only the message is shown.
        switch (this.type) {
            case 0:
                FamilyIncomeDetail familyIncomeDetail = (FamilyIncomeDetail) result;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), message);
                return;
            default:
                Map<String, Object> incomeMap = (Map<String, Object>) result;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), message);
                return;
        }
    }
}

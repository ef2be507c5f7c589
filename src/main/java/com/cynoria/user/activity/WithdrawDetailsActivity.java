/*
 * Sends one withdrawal's amount, account id and type to a calculation request and fills a screen
 * of result text views. getViewBinding checks fourteen required views and packs them with the root
 * into a SlotViewBinding. onCreateNew uses that binding to put a click listener on one row and a
 * clickable contract title into another view. getInitData reads the intent extras, puts them in a
 * map for FamilyApi.calculateWithdraw and leaves the reply to a WithdrawDetailsCallback. The
 * binding must exist before onCreateNew runs, since it reads binding slots.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.media.SpanConfig;

import com.google.android.material.search.SlotViewBinding;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import api.FamilyApi;

import util.AgreementTextHelper;

import java.util.HashMap;

/**
 * 提现规则确认
 */
public class WithdrawDetailsActivity extends BaseActivity {

    /**
     * Root plus fourteen views; onCreateNew reads slot5 as a clickable row and passes slot2 to
     * AgreementTextHelper.
     */
    public SlotViewBinding binding;

    /**
     * Kept as the raw intent string and sent unchanged, so its number format is whatever the
     * launching screen put in.
     */
    public String withdrawAmount;
    /**
     * 0 when the intent has no such extra.
     */
    public Long withdrawAccountId;
    public int mType;
    /**
     * Starts false for each new activity instance.
     */
    public boolean agreed = false;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding getViewBinding() {
        // Inflated without a parent; lookups run in order, with id holding the last id tried.
        View view = getLayoutInflater().inflate(R.layout.activity_withdraw_details, null, false);
        int id = R.id.iv_agree;
        ImageView ivAgree = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivAgree != null) {
            id = R.id.ll_agreement;
            LinearLayout llAgreement = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llAgreement != null) {
                id = R.id.tv_agreement;
                TextView tvAgreement = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvAgreement != null) {
                    id = R.id.tv_sure_withdraw;
                    TextView tvSureWithdraw = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSureWithdraw != null) {
                        id = R.id.tv_wallet_details_account_number;
                        TextView tvAccountNumber = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvAccountNumber != null) {
                            id = R.id.tv_wallet_details_after_tax_income;
                            TextView tvAfterTaxIncome = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAfterTaxIncome != null) {
                                id = R.id.tv_wallet_details_id_number;
                                TextView tvIdNumber = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvIdNumber != null) {
                                    id = R.id.tv_wallet_details_month_success_realized;
                                    TextView tvMonthSuccessRealized = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvMonthSuccessRealized != null) {
                                        id = R.id.tv_wallet_details_name;
                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvName != null) {
                                            id = R.id.tv_wallet_details_platform_service_fee;
                                            TextView tvPlatformServiceFee = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvPlatformServiceFee != null) {
                                                id = R.id.tv_wallet_details_platform_service_fee_rate;
                                                TextView tvPlatformServiceFeeRate = (TextView) ViewBindings.findChildViewById(view,
                                                        id);
                                                if (tvPlatformServiceFeeRate != null) {
                                                    id = R.id.tv_wallet_details_subtract_fee;
                                                    TextView tvSubtractFee = (TextView) ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (tvSubtractFee != null) {
                                                        id = R.id.tv_wallet_details_tax_payable;
                                                        TextView tvTaxPayable = (TextView) ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (tvTaxPayable != null) {
                                                            id = R.id.tv_wallet_details_this_amount;
                                                            TextView tvThisAmount = (TextView) ViewBindings.findChildViewById(view,
                                                                    id);
                                                            if (tvThisAmount != null) {
                                                                // The field is assigned and returned in one step, so
                                                                // binding is set only when all fourteen views were
                                                                // found.
                                                                return binding = new SlotViewBinding((LinearLayout) view,
                                                                        ivAgree, llAgreement, tvAgreement, tvSureWithdraw,
                                                                        tvAccountNumber, tvAfterTaxIncome, tvIdNumber,
                                                                        tvMonthSuccessRealized, tvName, tvPlatformServiceFee,
                                                                        tvPlatformServiceFeeRate, tvSubtractFee,
                                                                        tvTaxPayable, tvThisAmount);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; id names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void getInitData() {
        // Null when the extra is absent; that null then goes into the request map, since HashMap
        // accepts null values.
        withdrawAmount = getIntent().getStringExtra("withdrawAmount");
        withdrawAccountId = getIntent().getLongExtra("withdrawAccountId", 0L);
        getIntent().getLongExtra("familyId", 0L);
        // 0 when absent; it is sent under the key "type".
        mType = getIntent().getIntExtra("mType", 0);

        // Example: amount "100", account id 5 and mType 1 give {withdrawAmount="100",
        // withdrawAccountId=5, type=1}, with the id boxed as Long and the type as Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("withdrawAmount", withdrawAmount);
        params.put("withdrawAccountId", withdrawAccountId);
        params.put("type", mType);

        // The request is enqueued and the method returns; the callback, given this activity,
        // handles the reply.
        ApiManager.getApiService(this, FamilyApi.class).calculateWithdraw(params).enqueue(new WithdrawDetailsCallback(this,this,0));
    }


    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.withdraw));
        ((LinearLayout) binding.slot5).setOnClickListener(new WithdrawDetailsClickListener(this,0));
        // The bracketed title in contractSpan matches the end of content character for character, so edit
        // both strings together.
        String content = "我已阅读并同意《提现服务合作合同》";
        // The span names the part of content to style and gives it the common module's black
        // colour.
        SpanConfig contractSpan = new SpanConfig("《提现服务合作合同》", ContextCompat.getColor(this, com.cynoria.common.R.color.black_111111));
        // The full sentence, the span and MultiActionListener(2, this) all go to binding.slot2 in
        // one call.
        AgreementTextHelper.setClickableText(binding.slot2, content, new MultiActionListener(2,this), contractSpan);
    }

}

/*
 * Runs the withdrawal screen. getViewBinding builds binding and titleBinding, which both
 * onCreateNew (title texts and click listeners) and getInitData need. getInitData reads familyId,
 * mType and the diamond balance from the intent, attaches a MultiTextWatcher to an EditText and
 * WithdrawClickListener instances to three views. It then starts three asynchronous requests:
 * withdraw config and trade accounts through TradeApi, each with a WithdrawCallback, and default
 * user info with a WrapperCallback. updateAccountView draws whatever tradeAccount holds, and
 * onResume owns a lazily built sign-contract dialog guarded by signContractDisabled.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.download.ActionDispatcher;
import app.common2.AppHelper;
import app.dao.MultiBinder;
import app.ui.dialogs.SignTipDialogFragment;
import app.kickout.KickOutBanWordsItemBinding;
import app.media.WrapperCallback;
import app.utils.MiscUtils;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.TradeAccount;
import com.cynoria.user.entity.WithdrawConfig;

import api.TradeApi;

import java.math.BigDecimal;
import java.util.List;

import helper.ActivityHelper;

///提现（签约）
public class WithdrawActivity extends BaseActivity {

    /**
     * Holds the root and every view checked in getViewBinding; other methods read its slots
     * through casts.
     */
    public KickOutBanWordsItemBinding binding;
    /**
     * Built from the included title's root; onCreateNew sets two of its texts and an image click
     * listener.
     */
    public MultiBinder titleBinding;

    /**
     * Read from the intent, with 0 when the extra is absent.
     */
    public Long familyId;
    public int mType;
    public List accounts;
    public BigDecimal maxAmount;
    public BigDecimal diamondBalance;
    /**
     * Starts at zero with scale 0, so it is not null before any input.
     */
    public BigDecimal amount = new BigDecimal(0);
    public WithdrawConfig withdrawConfig;
    /**
     * Starts as an empty account object, so updateAccountView never reads a null account.
     */
    public TradeAccount tradeAccount = new TradeAccount();
    public boolean agreed = false;
    /**
     * Whether the user has passed real-name authentication; the user info request
     * (WrapperCallback 8) sets it, and submitting a withdrawal needs it.
     */
    public boolean authenticated;

    public static final int DEFAULT_VALUE = 0;

    /**
     * A final constant true; onResume checks it before touching the dialog.
     */
    public final boolean signContractDisabled = true;
    /**
     * Built on first use in onResume and kept for later resumes.
     */
    public SignTipDialogFragment contractDialog;

    @Override
    public final ViewBinding getViewBinding() {
        // Each required child is checked in order, and id keeps the last id tried so the exception
        // names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_withdraw, null, false);
        int id = R.id.edit_withdraw_money;
        EditText editWithdrawMoney = (EditText) ViewBindings.findChildViewById(view, id);
        if (editWithdrawMoney != null) {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(view, id);
            if (includeTitle != null) {
                MultiBinder titleInclude = MultiBinder.bindView(includeTitle);
                id = R.id.iv_pay_account;
                ImageView ivPayAccount = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivPayAccount != null) {
                    id = R.id.ll_pay_account;
                    LinearLayout llPayAccount = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llPayAccount != null) {
                        // The root is cast to LinearLayout; a layout with another root type would
                        // throw ClassCastException here.
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.tv_pay_account;
                        TextView tvPayAccount = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPayAccount != null) {
                            id = R.id.tv_pay_account_detail;
                            TextView tvPayAccountDetail = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvPayAccountDetail != null) {
                                id = R.id.tv_sure_withdraw;
                                TextView tvSureWithdraw = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvSureWithdraw != null) {
                                    id = R.id.tv_withdraw_all;
                                    TextView tvWithdrawAll = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvWithdrawAll != null) {
                                        id = R.id.tv_withdraw_balance;
                                        TextView tvWithdrawBalance = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvWithdrawBalance != null) {
                                            id = R.id.webView;
                                            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                                            if (webView != null) {
                                                binding = new KickOutBanWordsItemBinding(root, editWithdrawMoney,
                                                        titleInclude, ivPayAccount, llPayAccount, tvPayAccount,
                                                        tvPayAccountDetail, tvSureWithdraw, tvWithdrawAll,
                                                        tvWithdrawBalance, webView);
                                                // titleBinding wraps the root view of the title
                                                // include, taken from the binding built from that
                                                // include.
                                                titleBinding = MultiBinder.bindView((FrameLayout) titleInclude.context);
                                                return binding;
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
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void getInitData() {
        ActivityHelper.init(this);
        Intent intent = getIntent();
        // Missing extras give 0 for both familyId and mType.
        familyId = intent.getLongExtra("familyId", 0L);
        mType = intent.getIntExtra("mType", 0);
        String diamondBalanceString = getIntent().getStringExtra("diamondBalance");
        // A missing extra makes new BigDecimal(null) throw NullPointerException, and a non-numeric
        // string throws NumberFormatException; "12.50" yields 12.50 with scale 2.
        diamondBalance = new BigDecimal(diamondBalanceString);
        ((LinearLayout) binding.videoItem).setOnClickListener(new WithdrawClickListener(this,0));
        MultiTextWatcher textWatcher = new MultiTextWatcher(8,this);
        ((EditText) binding.transform).addTextChangedListener(textWatcher);
        ((TextView) binding.drawers).setOnClickListener(new WithdrawClickListener(this,1));
        ((TextView) binding.counter).setOnClickListener(new WithdrawClickListener(this,2));

        //先请求获取提现配置
        ApiManager.getApiService(this, TradeApi.class).getWithdrawConfig().enqueue(new WithdrawCallback(this,this,0));

        // Enqueued straight after the config request, so nothing here orders the two responses.
        ApiManager.getApiService(this, TradeApi.class).getTradeAccounts().enqueue(new WithdrawCallback(this,this,1));

        MiscUtils.requestDefaultInfo(this,new WrapperCallback(8,this));
    }


    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        // Reads titleBinding, so getViewBinding must have run before this.
        EdgeToEdge.enable(this);
        ((TextView) titleBinding.value).setText(getString(R.string.withdraw));
        ((ImageView) titleBinding.file).setOnClickListener(new WithdrawClickListener(this,3));
        ((TextView) titleBinding.extra).setText(getString(R.string.bill));
        ((TextView) titleBinding.extra).setOnClickListener(new WithdrawClickListener(this,4));
    }

    /**
     * Account type 1 picks the ic_wechat_pay icon and its label, 2 the ic_alipay_pay ones, and any
     * other value, for example 0 or 3, the bank-card icon and label.
     */
    public final void updateAccountView() {
        ((ImageView) binding.pool).setImageResource(
                tradeAccount.getAccountType() == 1 ? R.mipmap.ic_wechat_pay :
                        tradeAccount.getAccountType() == 2 ? R.mipmap.ic_alipay_pay :
                                R.mipmap.bank_card);
        ((TextView) binding.paintPool).setText(tradeAccount.getAccountType() == 1 ? "微信支付" :
                tradeAccount.getAccountType() == 2 ? "支付宝支付" :
                        "银行卡");
        ((TextView) binding.pathCache).setText(tradeAccount.getAccount() + "(" + tradeAccount.getAccountName() + ")");
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Returns on every resume while signContractDisabled is true, so the dialog code below is
        // skipped.
        if(signContractDisabled) return;
        // The dialog is created once, given this activity and an ActionDispatcher, and reused on
        // later resumes.
        if (contractDialog == null) {
            ActionDispatcher dialogCallback = new ActionDispatcher(6, this);
            SignTipDialogFragment newDialog = new SignTipDialogFragment();
            newDialog.activity = this;
            newDialog.menuActions = dialogCallback;
            contractDialog = newDialog;
        }
        SignTipDialogFragment dialog = contractDialog;
        // The activity is read back from the dialog's own field, which holds this activity.
        FragmentActivity activity = (FragmentActivity) dialog.activity;
        // show the dialog only once
        if (activity.getSupportFragmentManager().findFragmentByTag("GoSignContractDialogFragment") == null) {
            // The show tag must equal the lookup tag above, otherwise the lookup would never find
            // the shown dialog.
            dialog.show(activity.getSupportFragmentManager(), "GoSignContractDialogFragment");
            AppHelper.logInfo("GoSignContractDialogFragment 显示调用");
        } else {
            AppHelper.logInfo("GoSignContractDialogFragment 已经显示");
        }
    }
}

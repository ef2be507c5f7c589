/*
 * Drives the gold-coin recharge screen: getInitData sets up a list and a three-column grid, then
 * requests pay types, coin packages and the balance, each tagged so MyGoldCoinsResponseCallback
 * can tell the replies apart. Picking a package stores its coin count and price, updates the two
 * labels and enables the submit button only when both are positive. A payment outcome arrives as
 * an EventBus PaymentResultEvent or as a WeChat broadcast turned into one; success asks the server
 * for the payment result using payMode and payNo. Both subscriptions are live only between onStart
 * and onStop, and onDestroy releases PayManager and empties the shared PayContextHolder.
 */
package com.cynoria.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alipay.sdk.app.AlipayApi;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.PaymentResultEvent;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.PayType;
import com.cynoria.user.entity.RechargeCoin;

import adapter.RechargeAdapter;
import app.dao.MultiBinder;
import app.listener.OnItemClickListener;
import app.mapengine.MapEngineUtils;
import app.media.SpanConfig;
import app.ui.binding2.ListPanelBinding;
import app.webview.PayContextHolder;
import api.TradeApi;
import compat.ReceiverCompat;
import util.AgreementTextHelper;
import helper.ActivityHelper;
import pay.PayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoldCoinsActivity extends BaseActivity implements OnItemClickListener {

    public static final int defaultValue = 0;

    public RechargeAdapter rechargeAdapter;
    public ListPanelBinding binding;
    public MultiBinder titleBinding;
    public RechargeCoinAdapter coinAdapter;
    public List coinList;
    /**
     * Kept in step with coinAmount and money by applySelectedCoin; it is null when the selection
     * is cleared.
     */
    public RechargeCoin selectedCoin;
    public boolean agreed = false;
    public String payNo;
    /**
     * Sent as paymentMode by submitRecharge; it stays 0 until something else assigns it.
     */
    public int payMode = 0;
    /**
     * Together with money, decides in updateSubmitState whether the submit button is enabled.
     */
    public int coinAmount = 0;
    public double money = 0;
    /**
     * MyGoldCoinsPayResultCallback reaches this screen by casting this object's listener.target to
     * MyGoldCoinsActivity, so that target has to be this activity.
     */
    public final MyGoldCoinsPayCallback paymentCallback = new MyGoldCoinsPayCallback(new ResponseDispatchCallback(this, this, null, 6), this);
    public final ArrayList<PayType> pendingItems = new ArrayList<>();
    /** Takes the Alipay SDK's result (message 1): 9000 asks the server for the payment's result. */
    public final ActivityMessageHandler payHandler = new ActivityMessageHandler(this);
    /** WeChat's pay result as WXEntryActivity broadcasts it, taken like a payment-result event. */
    public final BroadcastReceiver weChatPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without errCode reads as -1, which is neither success nor -2, so
            // onPaymentResultEvent shows the failure toast; only 0 counts as success.
            int errCode = intent.getIntExtra("errCode", -1);
            onPaymentResultEvent(new PaymentResultEvent(errCode, errCode == 0));
        }
    };

    @Override
    public final void getInitData() {
        ActivityHelper.init(this);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        RechargeAdapter paymentAdapter = new RechargeAdapter();
        this.rechargeAdapter = paymentAdapter;
        binding.listView.setAdapter(paymentAdapter);
        rechargeAdapter.setOnItemClickListener(new MyGoldCoinsCallback(this));
        // Every request here passes its own tag to MyGoldCoinsResponseCallback: 0 for pay types, 1 for
        // coin packages, 2 for the payment result, 3 for the balance.
        ApiManager.getApiService(this, TradeApi.class).getPayTypes().enqueue(new MyGoldCoinsResponseCallback(this, this, 0));

        // The balance is fetched once at start-up and again after a successful MN payment in
        // MyGoldCoinsPayResultCallback.
        loadBalance();
        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) binding.rootView, new MyGoldCoinsCallback(this));
        ((CheckBox) binding.confirmButton).setOnCheckedChangeListener(new CheckedChangeListener(0, this));

        // The whole sentence reads "recharging means you have read and agree to the User Recharge
        // Agreement"; the span config names only the bracketed title, which occurs inside
        // fullText, and gives it the black_111111 colour.
        String fullText = "充值代表已阅读并同意《用户充值协议》";
        String targetText = "《用户充值协议》";
        SpanConfig spanConfig = new SpanConfig(
                targetText,
                ContextCompat.getColor(this, com.cynoria.common.R.color.black_111111)
        );
        AgreementTextHelper.setClickableText(
                (TextView) binding.emptyText,
                fullText,
                new MyGoldCoinsCallback(this),
                spanConfig
        );
        ((EditText) binding.searchInput).addTextChangedListener(new com.google.android.material.search.MultiTextWatcher(6, this));
        ((TextView) binding.countText).setOnClickListener(new MyGoldCoinsClickListener(this, 0));
        ((RecyclerView) binding.cancelButton).setLayoutManager(new GridLayoutManager(this, 3));
        // The grid adapter starts with an empty coin list and index 0 selected; its activity field
        // is set at 121, before the tag-1 coin request is enqueued, so it is in place when that
        // reply can first arrive.
        RechargeCoinAdapter coinAdapter = new RechargeCoinAdapter();
        coinAdapter.coins = new ArrayList();
        coinAdapter.selectedIndex = 0;
        this.coinAdapter = coinAdapter;
        ((RecyclerView) binding.cancelButton).setAdapter(coinAdapter);
        ((RecyclerView) binding.cancelButton).addItemDecoration(new GridSpacingItemDecoration2());
        this.coinAdapter.activity = this;
        ApiManager.getApiService(this, TradeApi.class).getCoinRechargeList().enqueue(new MyGoldCoinsResponseCallback(this, this, 1));

    }

    @Override
    public final ViewBinding getViewBinding() {
        // Inflates without a parent, then checks each required child in a fixed order; the first
        // one missing has its id kept and reported by the throw at the end. cl_opr and fl_title
        // are only checked, never kept, and include_title is wrapped by MultiBinder.bindView and
        // passed to ListPanelBinding.
        View view = getLayoutInflater().inflate(R.layout.activity_my_gold_coins, null, false);
        int id = R.id.cl_opr;
        // If cl_opr itself is missing, id still holds R.id.cl_opr, so the exception names it.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, id)) != null) {
            int id2 = R.id.edit_spend;
            EditText editText = ViewBindings.findChildViewById(view, id2);
            if (editText != null) {
                int id3 = R.id.fl_title;
                if (((FrameLayout) ViewBindings.findChildViewById(view, id3)) != null) {
                    int id4 = R.id.include_title;
                    View includeTitle = ViewBindings.findChildViewById(view, id4);
                    if (includeTitle != null) {
                        MultiBinder blAdapter = MultiBinder.bindView(includeTitle);
                        LinearLayout rootLayout = (LinearLayout) view;
                        int id5 = R.id.radio_selected_agreement;
                        CheckBox radioSelectedAgreement = ViewBindings.findChildViewById(view, id5);
                        if (radioSelectedAgreement != null) {
                            int id6 = R.id.rv_pay_way;
                            RecyclerView rvPayWay = ViewBindings.findChildViewById(view, id6);
                            if (rvPayWay != null) {
                                int id7 = R.id.rv_recharge_coins;
                                RecyclerView rvRechargeCoins = ViewBindings.findChildViewById(view, id7);
                                if (rvRechargeCoins != null) {
                                    int id8 = R.id.tv_coin_num;
                                    TextView tvCoinNum = ViewBindings.findChildViewById(view, id8);
                                    if (tvCoinNum != null) {
                                        int id9 = R.id.tv_gold_coins_balance;
                                        TextView tvGoldCoinsBalance = ViewBindings.findChildViewById(view, id9);
                                        if (tvGoldCoinsBalance != null) {
                                            int id10 = R.id.tv_recharge_agree_tip;
                                            TextView tvRechargeAgreeTip = ViewBindings.findChildViewById(view, id10);
                                            if (tvRechargeAgreeTip != null) {
                                                int id11 = R.id.tv_spend;
                                                TextView tvSpend = ViewBindings.findChildViewById(view, id11);
                                                if (tvSpend != null) {
                                                    int id12 = R.id.tv_sure_recharge;
                                                    TextView tvSureRecharge = ViewBindings.findChildViewById(view, id12);
                                                    if (tvSureRecharge != null) {
                                                        int id13 = R.id.view_bottom_safe_space;
                                                        View viewBottomSafeSpace = ViewBindings.findChildViewById(view, id13);
                                                        if (viewBottomSafeSpace != null) {
                                                            binding = new ListPanelBinding(rootLayout, editText, blAdapter, radioSelectedAgreement, rvPayWay, rvRechargeCoins, tvCoinNum, tvGoldCoinsBalance, tvRechargeAgreeTip, tvSpend, tvSureRecharge, viewBottomSafeSpace);
                                                            // titleBinding comes from the included title's
                                                            // context field cast to FrameLayout; onCreateNew
                                                            // needs it, so this method must run before
                                                            // onCreateNew.
                                                            titleBinding = MultiBinder.bindView((FrameLayout) blAdapter.context);
                                                            return binding;
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Every failed check ends here with id set to the first missing view, and the exception
        // carries that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    //更新金额按钮
    public final void updateSubmitState() {
        // Both values must be positive. A cleared selection (0 coins, 0.0 money) dims the button
        // to 0.5 alpha and disables it, as does a package priced at 0.
        if (coinAmount > 0 && this.money > 0) {
            ((TextView) binding.countText).setAlpha(1.0f);
            ((TextView) binding.countText).setEnabled(true);
            return;
        }
        ((TextView) binding.countText).setAlpha(0.5f);
        ((TextView) binding.countText).setEnabled(false);
    }


    public final void loadBalance() {
        // Tag 3 routes the reply to the balance handling in the shared response callback.
        ApiManager.getApiService(this, TradeApi.class).getGoldIngotBalance().enqueue(new MyGoldCoinsResponseCallback(this, this, 3));
    }

    @Override
    public final void onCreateNew(Bundle bundle) {
        // Reads titleBinding, which getViewBinding sets, so the binding has to be built before
        // this method runs.
        EdgeToEdge.enable(this);
        ((TextView) titleBinding.value).setText(getString(R.string.my_gold_coins));
        ((ImageView) titleBinding.file).setOnClickListener(new MyGoldCoinsClickListener(this, 1));
        ((TextView) titleBinding.extra).setText(getString(R.string.bill));
        ((TextView) titleBinding.extra).setOnClickListener(new MyGoldCoinsClickListener(this, 2));
        AlipayApi.registerApp(this, "YOUR_ALIPAY_APP_ID");
    }

    /**
     * Copies a package into the selection and labels its size. For example, 250000 coins is at
     * least 10000, so 250000 / 10000 gives "(25万金元宝)". A null coin resets everything to zero.
     */
    public final void applySelectedCoin(RechargeCoin coin) {
        String title;
        if (coin == null) {
            selectedCoin = null;
            this.coinAmount = 0;
            this.money = 0.0;
            ((TextView) binding.priceText).setText("0");
            binding.titleText.setText("(0金元宝)");
        } else {
            selectedCoin = coin;
            this.coinAmount = coin.getCoin();
            this.money = coin.getMoney();
            ((TextView) binding.priceText).setText(String.valueOf(coin.getMoney()));
            // Integer division drops the remainder: 150000000 shows "(1亿金元宝)", 25000 shows
            // "(2万金元宝)" and 9999 is shown as is, "(9999金元宝)".
            if (coin.getCoin() >= 100000000) {
                title = "(" + (coin.getCoin() / 100000000) + "亿金元宝)";
            } else if (coin.getCoin() >= 10000) {
                title = "(" + (coin.getCoin() / 10000) + "万金元宝)";
            } else {
                title = "(" + coin.getCoin() + "金元宝)";
            }
            binding.titleText.setText(title);
        }
        // Runs on both branches, so the button state always follows the values just written.
        updateSubmitState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PayManager.release();
        // 释放静态变量引用，避免内存泄漏
        PayContextHolder holder = PayContextHolder.instance;
        holder.params = null;
        holder.callback = null;
        holder.activityRef = null;
    }

    @Override
    public final void onItemClick(Object obj, int position) {
        // A null item passes the cast and clears the selection through applySelectedCoin's null
        // branch; any item that is not a RechargeCoin throws ClassCastException.
        applySelectedCoin((RechargeCoin) obj);
    }

    /**
     * Does not create an order: it asks getPaymentResult about the order held in payMode and
     * payNo, so both must already be set for the current payment. The reply is handled under tag
     * 2.
     */
    public final void submitRecharge() {
        TradeApi tradeApi = ApiManager.getApiService(this, TradeApi.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("paymentMode", this.payMode);
        hashMap.put("payNo", this.payNo);
        tradeApi.getPaymentResult(hashMap).enqueue(new MyGoldCoinsResponseCallback(this, this, 2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentResultEvent(PaymentResultEvent obj) {
        // Only success triggers the server check. Error code -2 shows the cancelled toast, and any
        // other failure code, including -1 from a broadcast with no extra, shows the failed toast.
        if (obj.isPaymentSuccess()) {
            submitRecharge();
        } else if (obj.getErrCode() != -2) {
            MapEngineUtils.showToast(this, "支付失败");
        } else {
            MapEngineUtils.showToast(this, "支付已取消");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is paired with the unregistration in onStop. EventBus rejects registering
        // the same subscriber twice, so the two must stay balanced across start and stop.
        EventBus.getDefault().register(this);
        ReceiverCompat.registerReceiver(this, weChatPayReceiver, new IntentFilter("com.cynoria.user.WECHAT_PAY_RESULT"));
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The receiver has to be unregistered here because onStart registers it again each time
        // the screen starts.
        unregisterReceiver(weChatPayReceiver);
    }

}

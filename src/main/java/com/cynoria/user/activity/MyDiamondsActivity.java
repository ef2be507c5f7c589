/*
 * Shows the user's diamond balance under a title bar, with two tappable rows. The starting balance
 * comes in as a string extra; it is parsed into diamondBalance and also displayed as given. Each
 * onResume asks TradeApi for the balance again through an asynchronous callback. All clicks go to
 * one listener class, told apart by integer codes 0 to 3. binding and titleBinding are assigned
 * only in getViewBinding, so it must run before onCreateNew and getInitData.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import java.math.BigDecimal;

import api.TradeApi;
import app.ui.binding2.ItemPropBinding;
import app.media.CardUseCallback;
import helper.ActivityHelper;
import app.dao.MultiBinder;

public class MyDiamondsActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    public ItemPropBinding binding;
    /**
     * Binding for the title bar, rebuilt from the FrameLayout held in the include binding's
     * context field; onCreateNew fills its value, file and extra views.
     */
    public MultiBinder titleBinding;

    public BigDecimal diamondBalance;

    @Override
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        ((TextView) titleBinding.value).setText(getString(R.string.my_diamonds));
        ((ImageView) titleBinding.file).setOnClickListener(new MyDiamondsClickListener(this, 2));
        ((TextView) titleBinding.extra).setText(getString(R.string.bill));
        ((TextView) titleBinding.extra).setOnClickListener(new MyDiamondsClickListener(this, 3));
    }

    @Override
    public final void getInitData() {
        ActivityHelper.init(this);
        String diamondBalanceStr = getIntent().getStringExtra("diamondBalance");
        // The extra is required: a missing value makes the BigDecimal constructor throw
        // NullPointerException, and non-numeric text such as "12a" throws NumberFormatException.
        this.diamondBalance = new BigDecimal(diamondBalanceStr);

        // The original string is shown rather than the parsed value, so text such as "5.50" is
        // displayed exactly as it was passed in.
        binding.priceView.setText(diamondBalanceStr);

        binding.innerLayout.setOnClickListener(new MyDiamondsClickListener(this, 0));
        binding.validityView.setOnClickListener(new MyDiamondsClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        TradeApi tradeApi = ApiManager.getApiService(this, TradeApi.class);
        // The request is queued, not awaited, so the screen first shows the intent value and any
        // newer balance arrives later through the callback.
        tradeApi.getDiamondBalance().enqueue(new CardUseCallback(this, this, 8));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_diamonds, null, false);
        int id = R.id.include_title;
        View includeTitle = ViewBindings.findChildViewById(view, id);
        // Lookups run in a fixed order and id is reassigned before each one, so the exception
        // below names the first required view that is missing.
        if (includeTitle != null) {
            MultiBinder includeTitleBinding = MultiBinder.bindView(includeTitle);
            id = R.id.ll_exchange_coins;
            LinearLayout exchangeCoinsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (exchangeCoinsLayout != null) {
                LinearLayout rootLayout = (LinearLayout) view;
                id = R.id.tv_diamond_balance;
                TextView diamondBalanceView = (TextView) ViewBindings.findChildViewById(view, id);
                if (diamondBalanceView != null) {
                    id = R.id.tv_withdraw;
                    TextView withdrawView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (withdrawView != null) {
                        binding = new ItemPropBinding(rootLayout, includeTitleBinding, exchangeCoinsLayout,
                                diamondBalanceView, withdrawView);
                        // titleBinding wraps the same title views a second time, so that
                        // onCreateNew can reach them by their value, file and extra fields.
                        titleBinding = MultiBinder.bindView((FrameLayout) includeTitleBinding.context);
                        return binding;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Shows a family's income figures and a period-filtered income statistic, and lets the user switch
 * the period. getInitData reads the family id and four figures from the launch intent, fills the
 * summary views, wires the period tabs and two action buttons, styles those buttons with rounded
 * gradients, then starts two asynchronous requests: the statistic for the current type and the
 * family balance. Both requests use FamilyIncomeCallback and differ only in its last argument, 0
 * for the statistic and 1 for the balance. selectType restyles the four period tabs and, only when
 * the period changes, stores it in the type field that loadIncome sends.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$drawable;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$string;

import java.math.BigDecimal;
import java.util.HashMap;

import api.FamilyApi;
import app.media.ImageUtils;
import app.media.NumberFormatUtils;
import app.ui.binding2.DetailLayoutBinding;

public class FamilyIncomeActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public DetailLayoutBinding binding;
    public Long familyId;
    public BigDecimal income;
    /**
     * Period sent as "type" by loadIncome; it starts at 1, and selectType replaces it with
     * whichever value it is given.
     */
    public int type = 1;//统计日期

    @Override
    public final void getInitData() {
        Intent intent = getIntent();
        // DEFAULT_INT widens to long 0, so a launch without familyId sends familyId 0 in every
        // request made here.
        familyId = intent.getLongExtra("familyId", DEFAULT_INT);
        String monthlyEffectiveNumber = intent.getStringExtra("monthlyEffectiveNumber");
        // monthlyIncome is parsed with new BigDecimal before display, so it must be a decimal
        // string: a missing extra throws NullPointerException and text such as "12k" throws
        // NumberFormatException, both before any listener is set. The other three strings go into
        // their TextViews unchanged.
        String monthlyIncome = intent.getStringExtra("monthlyIncome");
        String currentLevel = intent.getStringExtra("currentLevel");
        String ranking = intent.getStringExtra("ranking");
        ((TextView) binding.layoutTwo).setText(monthlyEffectiveNumber);
        ((TextView) binding.layoutOne).setText(NumberFormatUtils.formatBigAmount(new BigDecimal(monthlyIncome)));
        // After the figures, a global-layout listener goes on imageThree and
        // FamilyIncomeClickListener 0 to 3 go on imageTwo, imageOne, tabView and pagerView, the
        // same four views that selectType styles for types 1, 2, 3 and 4.
        binding.textFive.setText(currentLevel);
        ((TextView) binding.frameRoot).setText(ranking);

        ((TextView) binding.imageThree).getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener(this, 0));
        ((TextView) binding.imageTwo).setOnClickListener(new FamilyIncomeClickListener(this, 0));
        ((TextView) binding.imageOne).setOnClickListener(new FamilyIncomeClickListener(this, 1));
        ((TextView) binding.tabView).setOnClickListener(new FamilyIncomeClickListener(this, 2));
        ((TextView) binding.pagerView).setOnClickListener(new FamilyIncomeClickListener(this, 3));

        // Each button background is built in code: the GradientDrawable blends its two colours
        // left to right, and a 22 dp radius converted to pixels rounds the corners.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#FF782E"), Color.parseColor("#FCC264")});
        gradientDrawable.setCornerRadius(ImageUtils.dpToPx(22.0f));
        ((TextView) binding.imageFive).setBackground(gradientDrawable);
        // imageFour is styled like imageFive but gets a ClickActionListener, the only listener
        // here that is handed the launch intent.
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#FF2E68"), Color.parseColor("#FB6B65")});
        gradientDrawable2.setCornerRadius(ImageUtils.dpToPx(22.0f));
        ((TextView) binding.imageFour).setBackground(gradientDrawable2);
        ((TextView) binding.imageFive).setOnClickListener(new FamilyIncomeClickListener(this, 4));
        ((TextView) binding.imageFour).setOnClickListener(new ClickActionListener(2, this, intent));

        // The statistic and balance calls are both enqueued without waiting on each other, so
        // their responses can arrive in either order, each handled by its own
        // FamilyIncomeCallback.
        loadIncome();
        FamilyApi familyApi = ApiManager.getApiService(this, FamilyApi.class);
        familyApi.getFamilyBalance().enqueue(new FamilyIncomeCallback(this, this, 1));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R$layout.activity_family_income, null, false);
        int id;
        // Each lookup sets id before its null check, so a break leaves id on the first missing
        // view and the exception after the block names it.
        missingId:
        {
            // The six containers from fl_title to swipeRefreshLayout are only checked for
            // presence, each through a cast to FrameLayout or LinearLayout; none of them reaches
            // the binding.
            id = R$id.fl_title;
            if ((FrameLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.ll_date_tab;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.ll_opr;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.ll_statistics;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.ll_table_title;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.swipeRefreshLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.tv_content1;
            TextView tvContent1 = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvContent1 == null) break missingId;

            id = R$id.tv_content2;
            TextView tvContent2 = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvContent2 == null) break missingId;

            id = R$id.tv_content3;
            TextView tvContent3 = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvContent3 == null) break missingId;

            id = R$id.tv_content4;
            TextView tvContent4 = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvContent4 == null) break missingId;

            id = R$id.tv_current_level;
            TextView tvCurrentLevel = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvCurrentLevel == null) break missingId;

            id = R$id.tv_diamond_num;
            TextView tvDiamondNum = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDiamondNum == null) break missingId;

            id = R$id.tv_exchange_gold_coin;
            TextView tvExchangeGoldCoin = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvExchangeGoldCoin == null) break missingId;

            id = R$id.tv_last_month;
            TextView tvLastMonth = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvLastMonth == null) break missingId;

            id = R$id.tv_month;
            TextView tvMonth = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvMonth == null) break missingId;

            id = R$id.tv_month_income;
            TextView tvMonthIncome = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvMonthIncome == null) break missingId;

            id = R$id.tv_month_number;
            TextView tvMonthNumber = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvMonthNumber == null) break missingId;

            id = R$id.tv_ranking;
            TextView tvRanking = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvRanking == null) break missingId;

            id = R$id.tv_today;
            TextView tvToday = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvToday == null) break missingId;

            id = R$id.tv_wallet_details;
            TextView tvWalletDetails = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvWalletDetails == null) break missingId;

            id = R$id.tv_withdrawal;
            TextView tvWithdrawal = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvWithdrawal == null) break missingId;

            id = R$id.tv_yesterday;
            TextView tvYesterday = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvYesterday == null) break missingId;

            // The sixteen TextViews are passed in the alphabetical order of their ids, tv_content1
            // through tv_yesterday; the constructor takes them by position, so reordering this
            // list changes which view each binding field holds. The root must be a
            // ConstraintLayout or the cast throws.
            binding = new DetailLayoutBinding((ConstraintLayout) root,
                    tvContent1, tvContent2, tvContent3, tvContent4, tvCurrentLevel,
                    tvDiamondNum, tvExchangeGoldCoin, tvLastMonth, tvMonth, tvMonthIncome,
                    tvMonthNumber, tvRanking, tvToday, tvWalletDetails, tvWithdrawal,
                    tvYesterday);
            return binding;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the request from the current familyId and the type field, read at the moment the map
     * is filled, so type must already hold the new period when this runs.
     */
    public final void loadIncome() {
        FamilyApi familyApi = ApiManager.getApiService(this, FamilyApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("type", type);
        // Last callback argument 0 marks this as the statistic response, as opposed to 1 for the
        // balance call in getInitData.
        familyApi.getFamilyIncomeDetailStatistic(params).enqueue(new FamilyIncomeCallback(this, this, 0));
    }

    /**
     * Only the tab matching type gets red_round_bg with white text; the others get white_round_bg
     * with black text. Example: on the first screen, selectType(3) highlights tabView, changes
     * this.type from 1 to 3 and reloads; a second selectType(3) repeats the styling but sends no
     * request.
     */
    public final void selectType(int type) {
        ((TextView) binding.imageTwo).setBackgroundResource(type == 1 ? R$drawable.red_round_bg : R$drawable.white_round_bg);
        ((TextView) binding.imageTwo).setTextColor(type == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#000000"));
        ((TextView) binding.imageOne).setBackgroundResource(type == 2 ? R$drawable.red_round_bg : R$drawable.white_round_bg);
        ((TextView) binding.imageOne).setTextColor(type == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#000000"));
        ((TextView) binding.tabView).setBackgroundResource(type == 3 ? R$drawable.red_round_bg : R$drawable.white_round_bg);
        ((TextView) binding.tabView).setTextColor(type == 3 ? Color.parseColor("#ffffff") : Color.parseColor("#000000"));
        ((TextView) binding.pagerView).setBackgroundResource(type == 4 ? R$drawable.red_round_bg : R$drawable.white_round_bg);
        ((TextView) binding.pagerView).setTextColor(type == 4 ? Color.parseColor("#ffffff") : Color.parseColor("#000000"));
        // this.type is assigned before loadIncome because loadIncome reads the field, not this
        // argument; a value outside 1 to 4 leaves all four tabs white yet still triggers a
        // request.
        if (this.type != type) {
            this.type = type;
            loadIncome();
        }
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R$string.family_income));
    }
}

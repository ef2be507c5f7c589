package com.google.android.material.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding the obfuscator left under this name. Three layouts use it, each through its own
 * constructor: activity_withdraw_details (WithdrawDetailsActivity), activity_anchor_data
 * (AnchorDataActivity) and fragment_user_home_info_tab (UserHomeInfoFragment). The letter fields
 * and the named fields are the ones those screens read; a field a layout does not have stays null.
 */
public final class q_2 implements ViewBinding {
    public LinearLayout a;
    public View b;
    public TextView c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;

    // activity_withdraw_details
    public Object iconView;
    public TextView realName;
    public Object idCardNumber;
    public Object withdrawAccount;
    public Object withdrawAmount;
    public Object handlingFee;
    public Object handlingFeeRatio;
    public Object deductHandlingFee;
    public Object personalTaxFee;
    public Object afterTaxIncome;
    public Object monthSuccessWithdrawAmount;
    public Object actionView;

    // activity_anchor_data
    public Object etInput;
    public Object searchInput;
    public Object contributionArrow;
    public Object incomeArrow;

    // fragment_user_home_info_tab
    public Object anchorBackground;
    public Object anchorIcon;
    public TextView anchorLevelText;
    public Object anchorNameText;
    public Object fancyIcon;
    public Object wealthBackground;
    public Object wealthIcon;
    public Object wealthLevelText;
    public Object wealthNameText;
    public Object cityText;
    public Object idNumberText;
    public Object tvUserId;
    public Object professionText;
    public Object zodiacText;

    /** activity_withdraw_details: c is the agreement text, f the agreement row. */
    public q_2(LinearLayout root, ImageView ivAgree, LinearLayout llAgreement, TextView tvAgreement,
               TextView tvSureWithdraw, TextView tvAccountNumber, TextView tvAfterTaxIncome,
               TextView tvIdNumber, TextView tvMonthSuccessRealized, TextView tvName,
               TextView tvPlatformServiceFee, TextView tvPlatformServiceFeeRate,
               TextView tvSubtractFee, TextView tvTaxPayable, TextView tvThisAmount) {
        this.a = root;
        this.b = ivAgree;
        this.c = tvAgreement;
        this.d = tvSureWithdraw;
        this.e = tvAccountNumber;
        this.f = llAgreement;
        this.g = tvAfterTaxIncome;
        this.h = tvIdNumber;
        this.i = tvMonthSuccessRealized;
        this.j = tvName;
        this.k = tvPlatformServiceFee;
        this.l = tvPlatformServiceFeeRate;
        this.m = tvSubtractFee;
        this.n = tvTaxPayable;
        this.o = tvThisAmount;
        this.iconView = ivAgree;
        this.realName = tvName;
        this.idCardNumber = tvIdNumber;
        this.withdrawAccount = tvAccountNumber;
        this.withdrawAmount = tvThisAmount;
        this.handlingFee = tvPlatformServiceFee;
        this.handlingFeeRatio = tvPlatformServiceFeeRate;
        this.deductHandlingFee = tvSubtractFee;
        this.personalTaxFee = tvTaxPayable;
        this.afterTaxIncome = tvAfterTaxIncome;
        this.monthSuccessWithdrawAmount = tvMonthSuccessRealized;
        this.actionView = tvSureWithdraw;
    }

    /**
     * activity_anchor_data: b the search input, g the search icon, h/i the two sort rows, j the
     * no-data view, k/l/m the load-more bar, list and refresh layout, o/p/n/c the date tabs 1 to 4.
     */
    public q_2(LinearLayout root, EditText etWords, ImageView ivFlowingWaterTriangle,
               ImageView ivIncomeTriangle, ImageView ivSearch, LinearLayout llFlowingWater,
               LinearLayout llIncome, LinearLayout llNoData, ProgressBar progressBarLoadMore,
               RecyclerView rvAnchorData, SwipeRefreshLayout swipeRefreshLayout,
               TextView tvLastMonth, TextView tvMonth, TextView tvToday, TextView tvYesterday) {
        this.a = root;
        this.b = etWords;
        this.c = tvLastMonth;
        this.d = ivFlowingWaterTriangle;
        this.e = ivIncomeTriangle;
        this.g = ivSearch;
        this.h = llFlowingWater;
        this.i = llIncome;
        this.j = llNoData;
        this.k = progressBarLoadMore;
        this.l = rvAnchorData;
        this.m = swipeRefreshLayout;
        this.n = tvMonth;
        this.o = tvToday;
        this.p = tvYesterday;
        this.etInput = etWords;
        this.searchInput = etWords;
        this.contributionArrow = ivFlowingWaterTriangle;
        this.incomeArrow = ivIncomeTriangle;
    }

    /** fragment_user_home_info_tab: b is the copy-id button, tvUserId the id it copies. */
    public q_2(LinearLayout root, ImageView anchorLevelBg, ImageView anchorLevelIcon,
               ImageView ivIdIcon, ImageView wealthLevelBg, ImageView wealthLevelIcon,
               TextView tvAnchorLevel, TextView tvAnchorLevelVal, TextView tvCity,
               TextView tvCopyId, TextView tvIdNo, TextView tvIndustry, TextView tvWealthLevel,
               TextView tvWealthLevelVal, TextView tvZodiacName) {
        this.a = root;
        this.b = tvCopyId;
        this.c = tvCity;
        this.d = anchorLevelBg;
        this.e = anchorLevelIcon;
        this.f = ivIdIcon;
        this.g = wealthLevelBg;
        this.h = wealthLevelIcon;
        this.i = tvAnchorLevel;
        this.j = tvAnchorLevelVal;
        this.k = tvIdNo;
        this.l = tvIndustry;
        this.m = tvWealthLevel;
        this.n = tvWealthLevelVal;
        this.o = tvZodiacName;
        this.anchorBackground = anchorLevelBg;
        this.anchorIcon = anchorLevelIcon;
        this.anchorLevelText = tvAnchorLevelVal;
        this.anchorNameText = tvAnchorLevel;
        this.fancyIcon = ivIdIcon;
        this.wealthBackground = wealthLevelBg;
        this.wealthIcon = wealthLevelIcon;
        this.wealthLevelText = tvWealthLevelVal;
        this.wealthNameText = tvWealthLevel;
        this.cityText = tvCity;
        this.idNumberText = tvIdNo;
        this.tvUserId = tvIdNo;
        this.professionText = tvIndustry;
        this.zodiacText = tvZodiacName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.a;
    }
}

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
    public final LinearLayout a;
    public final View b;
    public final TextView c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;

    // activity_withdraw_details
    public final Object iconView;
    public final TextView realName;
    public final Object idCardNumber;
    public final Object withdrawAccount;
    public final Object withdrawAmount;
    public final Object handlingFee;
    public final Object handlingFeeRatio;
    public final Object deductHandlingFee;
    public final Object personalTaxFee;
    public final Object afterTaxIncome;
    public final Object monthSuccessWithdrawAmount;
    public final Object actionView;

    // activity_anchor_data
    public final Object etInput;
    public final Object searchInput;
    public final Object contributionArrow;
    public final Object incomeArrow;

    // fragment_user_home_info_tab
    public final Object anchorBackground;
    public final Object anchorIcon;
    public final TextView anchorLevelText;
    public final Object anchorNameText;
    public final Object fancyIcon;
    public final Object wealthBackground;
    public final Object wealthIcon;
    public final Object wealthLevelText;
    public final Object wealthNameText;
    public final Object cityText;
    public final Object idNumberText;
    public final Object tvUserId;
    public final Object professionText;
    public final Object zodiacText;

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
        this.p = null;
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
        this.etInput = null;
        this.searchInput = null;
        this.contributionArrow = null;
        this.incomeArrow = null;
        this.anchorBackground = null;
        this.anchorIcon = null;
        this.anchorLevelText = null;
        this.anchorNameText = null;
        this.fancyIcon = null;
        this.wealthBackground = null;
        this.wealthIcon = null;
        this.wealthLevelText = null;
        this.wealthNameText = null;
        this.cityText = null;
        this.idNumberText = null;
        this.tvUserId = null;
        this.professionText = null;
        this.zodiacText = null;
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
        this.f = null;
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
        this.iconView = null;
        this.realName = null;
        this.idCardNumber = null;
        this.withdrawAccount = null;
        this.withdrawAmount = null;
        this.handlingFee = null;
        this.handlingFeeRatio = null;
        this.deductHandlingFee = null;
        this.personalTaxFee = null;
        this.afterTaxIncome = null;
        this.monthSuccessWithdrawAmount = null;
        this.actionView = null;
        this.etInput = etWords;
        this.searchInput = etWords;
        this.contributionArrow = ivFlowingWaterTriangle;
        this.incomeArrow = ivIncomeTriangle;
        this.anchorBackground = null;
        this.anchorIcon = null;
        this.anchorLevelText = null;
        this.anchorNameText = null;
        this.fancyIcon = null;
        this.wealthBackground = null;
        this.wealthIcon = null;
        this.wealthLevelText = null;
        this.wealthNameText = null;
        this.cityText = null;
        this.idNumberText = null;
        this.tvUserId = null;
        this.professionText = null;
        this.zodiacText = null;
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
        this.p = null;
        this.iconView = null;
        this.realName = null;
        this.idCardNumber = null;
        this.withdrawAccount = null;
        this.withdrawAmount = null;
        this.handlingFee = null;
        this.handlingFeeRatio = null;
        this.deductHandlingFee = null;
        this.personalTaxFee = null;
        this.afterTaxIncome = null;
        this.monthSuccessWithdrawAmount = null;
        this.actionView = null;
        this.etInput = null;
        this.searchInput = null;
        this.contributionArrow = null;
        this.incomeArrow = null;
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

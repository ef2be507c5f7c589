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
 * The view binding left in Material's search package. Three layouts use it, each through its own
 * constructor: activity_withdraw_details (WithdrawDetailsActivity), activity_anchor_data
 * (AnchorDataActivity) and fragment_user_home_info_tab (UserHomeInfoFragment). The slot fields
 * and the named fields are the ones those screens read; a field a layout does not have stays null.
 */
public final class SlotViewBinding implements ViewBinding {
    public LinearLayout root;
    public View slot1;
    public TextView slot2;
    public Object slot3;
    public Object slot4;
    public Object slot5;
    public Object slot6;
    public Object slot7;
    public Object slot8;
    public Object slot9;
    public Object slot10;
    public Object slot11;
    public Object slot12;
    public Object slot13;
    public Object slot14;
    public Object slot15;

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

    /** activity_withdraw_details: slot2 is the agreement text, slot5 the agreement row. */
    public SlotViewBinding(LinearLayout root, ImageView ivAgree, LinearLayout llAgreement, TextView tvAgreement,
               TextView tvSureWithdraw, TextView tvAccountNumber, TextView tvAfterTaxIncome,
               TextView tvIdNumber, TextView tvMonthSuccessRealized, TextView tvName,
               TextView tvPlatformServiceFee, TextView tvPlatformServiceFeeRate,
               TextView tvSubtractFee, TextView tvTaxPayable, TextView tvThisAmount) {
        this.root = root;
        this.slot1 = ivAgree;
        this.slot2 = tvAgreement;
        this.slot3 = tvSureWithdraw;
        this.slot4 = tvAccountNumber;
        this.slot5 = llAgreement;
        this.slot6 = tvAfterTaxIncome;
        this.slot7 = tvIdNumber;
        this.slot8 = tvMonthSuccessRealized;
        this.slot9 = tvName;
        this.slot10 = tvPlatformServiceFee;
        this.slot11 = tvPlatformServiceFeeRate;
        this.slot12 = tvSubtractFee;
        this.slot13 = tvTaxPayable;
        this.slot14 = tvThisAmount;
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
     * activity_anchor_data: slot1 the search input, slot6 the search icon, slot7/slot8 the two sort
     * rows, slot9 the no-data view, slot10/slot11/slot12 the load-more bar, list and refresh layout,
     * slot14/slot15/slot13/slot2 the date tabs 1 to 4.
     */
    public SlotViewBinding(LinearLayout root, EditText etWords, ImageView ivFlowingWaterTriangle,
               ImageView ivIncomeTriangle, ImageView ivSearch, LinearLayout llFlowingWater,
               LinearLayout llIncome, LinearLayout llNoData, ProgressBar progressBarLoadMore,
               RecyclerView rvAnchorData, SwipeRefreshLayout swipeRefreshLayout,
               TextView tvLastMonth, TextView tvMonth, TextView tvToday, TextView tvYesterday) {
        this.root = root;
        this.slot1 = etWords;
        this.slot2 = tvLastMonth;
        this.slot3 = ivFlowingWaterTriangle;
        this.slot4 = ivIncomeTriangle;
        this.slot6 = ivSearch;
        this.slot7 = llFlowingWater;
        this.slot8 = llIncome;
        this.slot9 = llNoData;
        this.slot10 = progressBarLoadMore;
        this.slot11 = rvAnchorData;
        this.slot12 = swipeRefreshLayout;
        this.slot13 = tvMonth;
        this.slot14 = tvToday;
        this.slot15 = tvYesterday;
        this.etInput = etWords;
        this.searchInput = etWords;
        this.contributionArrow = ivFlowingWaterTriangle;
        this.incomeArrow = ivIncomeTriangle;
    }

    /** fragment_user_home_info_tab: slot1 is the copy-id button, tvUserId the id it copies. */
    public SlotViewBinding(LinearLayout root, ImageView anchorLevelBg, ImageView anchorLevelIcon,
               ImageView ivIdIcon, ImageView wealthLevelBg, ImageView wealthLevelIcon,
               TextView tvAnchorLevel, TextView tvAnchorLevelVal, TextView tvCity,
               TextView tvCopyId, TextView tvIdNo, TextView tvIndustry, TextView tvWealthLevel,
               TextView tvWealthLevelVal, TextView tvZodiacName) {
        this.root = root;
        this.slot1 = tvCopyId;
        this.slot2 = tvCity;
        this.slot3 = anchorLevelBg;
        this.slot4 = anchorLevelIcon;
        this.slot5 = ivIdIcon;
        this.slot6 = wealthLevelBg;
        this.slot7 = wealthLevelIcon;
        this.slot8 = tvAnchorLevel;
        this.slot9 = tvAnchorLevelVal;
        this.slot10 = tvIdNo;
        this.slot11 = tvIndustry;
        this.slot12 = tvWealthLevel;
        this.slot13 = tvWealthLevelVal;
        this.slot14 = tvZodiacName;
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
        return this.root;
    }
}

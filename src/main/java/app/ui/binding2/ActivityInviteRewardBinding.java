package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_invite_reward, found by InviteRewardActivity.getViewBinding: the title bar,
 * the eight invite-code boxes, the totals, the upper inviter, the entry points and the bill tabs.
 */
public final class ActivityInviteRewardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnShareWechat;
    public final ImageView ivPgBack;
    public final ImageView ivRuleSetting;
    public final LinearLayout llInviteCode;
    public final LinearLayout llInviteIncome;
    public final LinearLayout llInviteNumber;
    public final TabLayout tlMyIntegralBill;
    public final View topStatusBarSpace;
    public final TextView tvInvitationExchange;
    public final TextView tvInvitationWithdraw;
    public final TextView tvInviteCode1;
    public final TextView tvInviteCode2;
    public final TextView tvInviteCode3;
    public final TextView tvInviteCode4;
    public final TextView tvInviteCode5;
    public final TextView tvInviteCode6;
    public final TextView tvInviteCode7;
    public final TextView tvInviteCode8;
    /** tv_invite_income: total invite income. */
    public final TextView incomeText;
    /** tv_invite_number: number of invited users. */
    public final TextView numberText;
    /** tv_inviter_balance: reward balance. */
    public final TextView balanceText;
    public final TextView tvPgTitle;
    /** tv_upper_label: "my superior" / "no superior" label. */
    public final TextView superiorLabel;
    /** tv_upper_nick_name: the upper inviter's name, or the bind prompt. */
    public final TextView superiorName;
    /** view_bottom_safe_space: spacer sized to the navigation bar. */
    public final View bottomSpacer;
    public final ViewPager2 vpMyIntegralBill;

    public ActivityInviteRewardBinding(ConstraintLayout rootView, ImageView btnShareWechat, ImageView ivPgBack,
                                       ImageView ivRuleSetting, LinearLayout llInviteCode, LinearLayout llInviteIncome,
                                       LinearLayout llInviteNumber, TabLayout tlMyIntegralBill, View topStatusBarSpace,
                                       TextView tvInvitationExchange, TextView tvInvitationWithdraw, TextView tvInviteCode1,
                                       TextView tvInviteCode2, TextView tvInviteCode3, TextView tvInviteCode4,
                                       TextView tvInviteCode5, TextView tvInviteCode6, TextView tvInviteCode7,
                                       TextView tvInviteCode8, TextView incomeText, TextView numberText,
                                       TextView balanceText, TextView tvPgTitle, TextView superiorLabel,
                                       TextView superiorName, View bottomSpacer, ViewPager2 vpMyIntegralBill) {
        this.rootView = rootView;
        this.btnShareWechat = btnShareWechat;
        this.ivPgBack = ivPgBack;
        this.ivRuleSetting = ivRuleSetting;
        this.llInviteCode = llInviteCode;
        this.llInviteIncome = llInviteIncome;
        this.llInviteNumber = llInviteNumber;
        this.tlMyIntegralBill = tlMyIntegralBill;
        this.topStatusBarSpace = topStatusBarSpace;
        this.tvInvitationExchange = tvInvitationExchange;
        this.tvInvitationWithdraw = tvInvitationWithdraw;
        this.tvInviteCode1 = tvInviteCode1;
        this.tvInviteCode2 = tvInviteCode2;
        this.tvInviteCode3 = tvInviteCode3;
        this.tvInviteCode4 = tvInviteCode4;
        this.tvInviteCode5 = tvInviteCode5;
        this.tvInviteCode6 = tvInviteCode6;
        this.tvInviteCode7 = tvInviteCode7;
        this.tvInviteCode8 = tvInviteCode8;
        this.incomeText = incomeText;
        this.numberText = numberText;
        this.balanceText = balanceText;
        this.tvPgTitle = tvPgTitle;
        this.superiorLabel = superiorLabel;
        this.superiorName = superiorName;
        this.bottomSpacer = bottomSpacer;
        this.vpMyIntegralBill = vpMyIntegralBill;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

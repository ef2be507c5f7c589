/*
 * One listener type serves many screens. kind picks the behavior, and target is the object each
 * branch casts and acts on, so each kind must come with the target type its branch expects or the
 * cast throws ClassCastException. onTextClick opens AgreementActivity for recognised agreement
 * links, and onConfigureTab sets tab titles. onEntranceChanged reacts to a list pick, onRefresh
 * hides a progress view and reloads, onComplete reloads accounts, perform toggles a bottom sheet
 * and accept logs a polling error. The methods that switch on kind send any kind they do not list
 * to their default branch.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.animation.BaseListAdapter;
import app.animation.ChangeListener;
import app.common2.AppLog;
import callback.CompletionListener;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynoria.common.AgreementActivity;
import com.cynoria.live.entity.LivePkAnchor;
import com.cynoria.live.widget.LeftGiftsItemLayout;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.main.activity.LoginPhoneActivity;
import com.cynoria.main.activity.LoginSmsCodeActivity;
import com.cynoria.main.activity.LoginSmsPassActivity;
import com.cynoria.main.activity.SearchActivity;
import com.cynoria.main.activity.UserHomeActivity;
import com.cynoria.user.activity.secure.RealNameAuthActivity;
import com.cynoria.user.activity.setting.SwitchAccountActivity;
import com.cynoria.user.activity.sign.CertificationAgreementActivity;
import app.ui.dialogs.AccountListAdapter;
import app.ui.dialogs.CompletionCallback;
import app.ui.dialogs.SignTipDialogFragment;
import app.entity.ItemData;
import app.live.dialog.AnchorPkOptDialog;
import app.live.dialog.InviteMoreUsersDialog;
import app.live.dialog.LiveMemberManageDialog;
import app.map.ActionCallback;
import app.map.DeviceVerifier;
import app.media.TextClickListener;
import app.live.UserHomePagerAdapter;
import privacy.PrivacyDialogFragment;
import profile.AnchorBanWordsFragment;
import profile.AnchorKickOutFragment;
import profile.CoinExpendTabFragment;
import profile.CoinIncomeFragment;
import profile.FancyNumberFragment;
import profile.FlowRecordFragment;
import profile.FlowRecordListFragment;
import profile.JoinFamilyFragment;
import profile.MeFragment;

public final class MultiActionListener implements SwipeRefreshLayout.OnRefreshListener, TextClickListener, CompletionListener, ChangeListener, AccessibilityViewCommand, CompletionCallback, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Read on every call to choose a branch. A value that a method does not list falls to that
     * method's default branch and its cast.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch. The listener keeps a strong reference to it for as
     * long as the listener itself is kept.
     */
    public final Object target;

    public MultiActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTextClick(String text) {
        Object target = this.target;
        // The text compared is the clicked link text with its brackets. Text that matches none of
        // a branch's strings does nothing.
        switch (this.kind) {
            case 2: {
                int defaultValue = WithdrawDetailsActivity.DEFAULT_VALUE;
                Context context = (WithdrawDetailsActivity) target;
                // getClass() on a null target throws NullPointerException before the text is
                // examined.
                context.getClass();
                // text.equals here, and the String switches below, throw NullPointerException on a
                // null text.
                if (text.equals("《提现服务合作合同》")) {
                    Intent intent = new Intent(context, AgreementActivity.class);
                    // The url extra carries a constant key name and the title extra a display
                    // string; both go to AgreementActivity.
                    intent.putExtra("url", "WITHDRAWAL_SERVICE_CONTRACT");
                    intent.putExtra("title", "提现服务合作合同");
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            // Kind 9 handles two links. The comparisons run in order and the first match returns.
            case 9: {
                int defaultValue = RealNameAuthActivity.defaultValue;
                Context context = (RealNameAuthActivity) target;
                context.getClass();
                if (text.equals("《个人信息授权协议》")) {
                    Intent authIntent = new Intent(context, AgreementActivity.class);
                    authIntent.putExtra("url", "PERSONAL_INFO_AUTH_AGREEMENT");
                    authIntent.putExtra("title", "个人信息授权协议");
                    context.startActivity(authIntent);
                    return;
                } else if (text.equals("《主播协议》")) {
                    Intent anchorIntent = new Intent(context, AgreementActivity.class);
                    anchorIntent.putExtra("url", "ANCHOR_AGREEMENT_SETTING");
                    anchorIntent.putExtra("title", "主播协议");
                    context.startActivity(anchorIntent);
                    return;
                } else {
                    return;
                }
            }
            case 11: {
                int defaultIndex = CertificationAgreementActivity.DEFAULT_INDEX;
                Context context = (CertificationAgreementActivity) target;
                context.getClass();
                // In the String switch, unmatched texts, including link names handled only by
                // other kinds, reach the default branch and do nothing.
                switch (text) {
                    case "《数字证书使用协议》":
                        Intent certificateIntent = new Intent(context, AgreementActivity.class);
                        certificateIntent.putExtra("url", "DIGITAL_CERTIFICATE_USE_AGREEMENT_SETTING");
                        certificateIntent.putExtra("title", "数字证书使用协议");
                        context.startActivity(certificateIntent);
                        return;
                    case "《用户服务协议》":
                        Intent serviceIntent = new Intent(context, AgreementActivity.class);
                        serviceIntent.putExtra("url", "USER_SERVICE_AGREEMENT_SETTING");
                        serviceIntent.putExtra("title", "用户服务协议");
                        context.startActivity(serviceIntent);
                        return;
                    case "《隐私政策》":
                        Intent privacyIntent = new Intent(context, AgreementActivity.class);
                        privacyIntent.putExtra("url", "PRIVACY_AGREEMENT_SETTING");
                        privacyIntent.putExtra("title", "隐私政策");
                        context.startActivity(privacyIntent);
                        return;
                    default:
                        return;
                }
            }
            case 12: {
                // Kind 12 targets a fragment. Its intent context comes from requireContext(),
                // which throws IllegalStateException when the fragment is not attached, and the
                // fragment itself starts the activity.
                PrivacyDialogFragment privacyDialogFragment = (PrivacyDialogFragment) target;
                privacyDialogFragment.getClass();
                switch (text) {
                    // Only this branch maps a link to the SDK_DIRECTORY key.
                    case "《第三方共享清单》":
                        Intent sdkIntent = new Intent(privacyDialogFragment.requireContext(), AgreementActivity.class);
                        sdkIntent.putExtra("url", "SDK_DIRECTORY");
                        sdkIntent.putExtra("title", "第三方共享清单");
                        privacyDialogFragment.startActivity(sdkIntent);
                        return;
                    case "《用户服务协议》":
                        Intent serviceIntent = new Intent(privacyDialogFragment.requireContext(), AgreementActivity.class);
                        serviceIntent.putExtra("url", "USER_SERVICE_AGREEMENT_SETTING");
                        serviceIntent.putExtra("title", "用户服务协议");
                        privacyDialogFragment.startActivity(serviceIntent);
                        return;
                    case "《隐私政策》":
                        Intent privacyIntent = new Intent(privacyDialogFragment.requireContext(), AgreementActivity.class);
                        privacyIntent.putExtra("url", "PRIVACY_AGREEMENT_SETTING");
                        privacyIntent.putExtra("title", "隐私政策");
                        privacyDialogFragment.startActivity(privacyIntent);
                        return;
                    default:
                        return;
                }
            }
            // Kinds 15, 16 and 17 and the default branch handle the same two links in the same
            // way. Only the activity type the target is cast to differs.
            case 15: {
                Context context = (LoginActivity) target;
                context.getClass();
                if (text.equals("《用户服务协议》")) {
                    Intent serviceIntent = new Intent(context, AgreementActivity.class);
                    serviceIntent.putExtra("url", "USER_SERVICE_AGREEMENT_SETTING");
                    serviceIntent.putExtra("title", "用户服务协议");
                    context.startActivity(serviceIntent);
                    return;
                } else if (text.equals("《隐私政策》")) {
                    Intent privacyIntent = new Intent(context, AgreementActivity.class);
                    privacyIntent.putExtra("url", "PRIVACY_AGREEMENT_SETTING");
                    privacyIntent.putExtra("title", "隐私政策");
                    context.startActivity(privacyIntent);
                    return;
                } else {
                    return;
                }
            }
            case 16: {
                int defaultFlag = LoginPhoneActivity.defaultFlag;
                Context context = (LoginPhoneActivity) target;
                context.getClass();
                if (text.equals("《用户服务协议》")) {
                    Intent serviceIntent = new Intent(context, AgreementActivity.class);
                    serviceIntent.putExtra("url", "USER_SERVICE_AGREEMENT_SETTING");
                    serviceIntent.putExtra("title", "用户服务协议");
                    context.startActivity(serviceIntent);
                    return;
                } else if (text.equals("《隐私政策》")) {
                    Intent privacyIntent = new Intent(context, AgreementActivity.class);
                    privacyIntent.putExtra("url", "PRIVACY_AGREEMENT_SETTING");
                    privacyIntent.putExtra("title", "隐私政策");
                    context.startActivity(privacyIntent);
                    return;
                } else {
                    return;
                }
            }
            case 17: {
                int flagNone = LoginSmsCodeActivity.FLAG_NONE;
                Context context = (LoginSmsCodeActivity) target;
                context.getClass();
                if (text.equals("《用户服务协议》")) {
                    Intent serviceIntent = new Intent(context, AgreementActivity.class);
                    serviceIntent.putExtra("url", "USER_SERVICE_AGREEMENT_SETTING");
                    serviceIntent.putExtra("title", "用户服务协议");
                    context.startActivity(serviceIntent);
                    return;
                } else if (text.equals("《隐私政策》")) {
                    Intent privacyIntent = new Intent(context, AgreementActivity.class);
                    privacyIntent.putExtra("url", "PRIVACY_AGREEMENT_SETTING");
                    privacyIntent.putExtra("title", "隐私政策");
                    context.startActivity(privacyIntent);
                    return;
                } else {
                    return;
                }
            }
            // Every kind not listed above ends here, so it needs a LoginSmsPassActivity target.
            default: {
                int flagNone = LoginSmsPassActivity.FLAG_NONE;
                Context context = (LoginSmsPassActivity) target;
                context.getClass();
                if (text.equals("《用户服务协议》")) {
                    Intent serviceIntent = new Intent(context, AgreementActivity.class);
                    serviceIntent.putExtra("url", "USER_SERVICE_AGREEMENT_SETTING");
                    serviceIntent.putExtra("title", "用户服务协议");
                    context.startActivity(serviceIntent);
                    return;
                } else if (text.equals("《隐私政策》")) {
                    Intent privacyIntent = new Intent(context, AgreementActivity.class);
                    privacyIntent.putExtra("url", "PRIVACY_AGREEMENT_SETTING");
                    privacyIntent.putExtra("title", "隐私政策");
                    context.startActivity(privacyIntent);
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Object target = this.target;
        switch (this.kind) {
            // Kind 3 and the default branch read titles from a UserHomePagerAdapter array, while
            // kind 4 asks the dialog's tab adapter through getPageTitle.
            case 3:
                // titles is indexed by tab position, so position must stay below titles.length. Case 3
                // and the default do the same lookup.
                tab.setText(((UserHomePagerAdapter) target).titles[position]);
                return;
            case 4:
                tab.setText(((AnchorPkOptDialog) target).mPkTabAdapter.getPageTitle(position));
                return;
            default:
                int defaultIndex = UserHomeActivity.DEFAULT_INDEX;
                tab.setText(((UserHomePagerAdapter) target).titles[position]);
                return;
        }
    }

    @Override
    public final void onEntranceChanged(BaseListAdapter baseListAdapter, int position) {
        Object target = this.target;
        switch (this.kind) {
            // Kind 5 sends the chosen anchor's id to the invite listener when one is set, and the
            // dialog closes in either case.
            case 5:
                InviteMoreUsersDialog inviteMoreUsersDialog = (InviteMoreUsersDialog) target;
                DeviceVerifier deviceVerifier = inviteMoreUsersDialog.inviteListener;
                // With no listener the pick is dropped, but the dialog still dismisses below.
                if (deviceVerifier != null) {
                    deviceVerifier.inviteAnchor(((LivePkAnchor) baseListAdapter.getItem(position)).getId());
                }
                inviteMoreUsersDialog.dismiss();
                return;
            default:
                int defaultIndex = SwitchAccountActivity.DEFAULT_INDEX;
                SwitchAccountActivity switchAccountActivity = (SwitchAccountActivity) target;
                switchAccountActivity.getClass();
                ItemData itemData = (ItemData) baseListAdapter.getItem(position);
                // Picking the account that is already current does nothing. The current account is
                // compared with the item's timestamp field through equals, which throws if
                // getCurrentAccount() returns null.
                if (switchAccountActivity.accountManager.getCurrentAccount().equals(itemData.timestamp)) {
                    return;
                }
                // The confirmation dialog receives the item's url and an ActionCallback built with
                // kind 9, the activity, the item and false.
                SignTipDialogFragment signTipDialogFragment = new SignTipDialogFragment(itemData.url, new ActionCallback(9, switchAccountActivity, itemData, false));
                // The tag identifies the dialog in the activity's fragment manager.
                signTipDialogFragment.show(switchAccountActivity.getSupportFragmentManager(), "SwitchAccountDialogFragment");
                return;
        }
    }

    @Override
    public final void onComplete() {
        // onComplete ignores kind: target must be an AccountListAdapter, and that adapter's dialog
        // reloads accounts with false.
        AccountListAdapter accountListAdapter = (AccountListAdapter) this.target;
        accountListAdapter.dialog.loadAccounts(accountListAdapter, false);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        Object target = this.target;
        // Each case hides the target's progress view before reloading. The
        // default covers every kind not listed, as FlowRecordListFragment.
        switch (this.kind) {
            case 0:
                PropCardActivity propCardActivity = (PropCardActivity) target;
                propCardActivity.progressBar.setVisibility(View.GONE);
                propCardActivity.refreshData();
                return;
            case 6:
                LiveMemberManageDialog liveMemberManageDialog = (LiveMemberManageDialog) target;
                liveMemberManageDialog.loadMoreProgress.setVisibility(View.GONE);
                liveMemberManageDialog.refreshData();
                return;
            case 19:
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.loadMoreProgress.setVisibility(View.GONE);
                searchActivity.refreshData();
                return;
            case 21:
                AnchorBanWordsFragment anchorBanWordsFragment = (AnchorBanWordsFragment) target;
                anchorBanWordsFragment.loadMoreBar.setVisibility(View.GONE);
                anchorBanWordsFragment.refreshData();
                return;
            case 22:
                AnchorKickOutFragment anchorKickOutFragment = (AnchorKickOutFragment) target;
                anchorKickOutFragment.progressBar.setVisibility(View.GONE);
                anchorKickOutFragment.refreshData();
                return;
            case 23:
                FancyNumberFragment fancyNumberFragment = (FancyNumberFragment) target;
                fancyNumberFragment.progressBar.setVisibility(View.GONE);
                // Kinds 23 and 27 call refresh() where the others call refreshData().
                fancyNumberFragment.refresh();
                return;
            case 24:
                MeFragment meFragment = (MeFragment) target;
                meFragment.progressBar.setVisibility(View.GONE);
                meFragment.refreshData();
                return;
            case 25:
                JoinFamilyFragment joinFamilyFragment = (JoinFamilyFragment) target;
                joinFamilyFragment.progressBar.setVisibility(View.GONE);
                joinFamilyFragment.refreshData();
                return;
            case 26:
                CoinExpendTabFragment coinExpendTabFragment = (CoinExpendTabFragment) target;
                coinExpendTabFragment.progressBar.setVisibility(View.GONE);
                coinExpendTabFragment.refreshData();
                return;
            case 27:
                CoinIncomeFragment coinIncomeFragment = (CoinIncomeFragment) target;
                coinIncomeFragment.progressBar.setVisibility(View.GONE);
                coinIncomeFragment.refresh();
                return;
            case 28:
                FlowRecordFragment flowRecordFragment = (FlowRecordFragment) target;
                flowRecordFragment.progressBar.setVisibility(View.GONE);
                flowRecordFragment.refreshData();
                return;
            default:
                FlowRecordListFragment flowRecordListFragment = (FlowRecordListFragment) target;
                flowRecordListFragment.progressBar.setVisibility(View.GONE);
                flowRecordListFragment.refreshData();
                return;
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Ignores kind and the arguments. target must be a BottomSheetDragHandleView, and its c()
        // result is returned.
        // c() is BottomSheetDragHandleView's private expandOrCollapseBottomSheetIfPossible() (Material).
        try {
            java.lang.reflect.Method c = BottomSheetDragHandleView.class.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible");
            // setAccessible must come before invoke, because the method is private.
            c.setAccessible(true);
            return (Boolean) c.invoke(this.target);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as the method not being found, surfaces as
            // IllegalStateException with the cause attached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Error consumer of an Rx subscription (passed as a method reference). Kind 8, and the
     * default: the 100 ms state poll of a side gift banner, target a LeftGiftsItemLayout. The
     * error is logged; the poll has ended and the banner keeps its current state.
     */
    public final void accept(Throwable error) {
        switch (this.kind) {
            case 8:
            default:
                LeftGiftsItemLayout layout = (LeftGiftsItemLayout) this.target;
                // The banner's index fills %d and the error fills %s in the log line.
                AppLog.logError("gift banner %d: state check failed: %s", layout.getIndex(), error);
                return;
        }
    }
}

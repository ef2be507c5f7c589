/*
 * Routes a click to one of many screens' handlers: actionId picks the branch, and target is cast
 * to the type that branch expects. The branches open dialogs and date pickers, send network
 * requests, start activities, toggle a popup or playback, or pass the click to the target's own
 * handler. The listener keeps no state beyond its two final fields, so the pairing of actionId and
 * target is fixed at construction. A mismatched pair throws ClassCastException when the view is
 * clicked.
 */
package app.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.VideoViewActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.activity.LoginInvalidActivity;
import com.cynoria.main.activity.SearchActivity;
import com.cynoria.main.activity.UserHomeActivity;
import com.cynoria.moments.activity.MomentPostActivity;
import com.cynoria.moments.activity.MomentTopicSelectListActivity;
import com.cynoria.moments.activity.MomentsListActivity;
import com.cynoria.moments.activity.MyMomentActivity;
import com.cynoria.moments.entity.MomentsTopic;
import com.cynoria.user.R;
import com.cynoria.user.activity.DialogDismissListener;
import com.cynoria.user.activity.MultiActionClickListener;
import com.cynoria.user.activity.hx.ChatActivity;
import com.cynoria.user.entity.Mount;

import app.common2.AppHelper;
import app.home.HomeFragment;
import app.home.NearbyLiveFragment;
import app.home.PopupLayoutListener;
import app.home.UserHomeInfoFragment;
import app.live.dialog.ModalDialogFragment;
import app.gift.overlay.GiftStateChecker;
import app.mapengine.MapEngineUtils;
import app.message.MessageFragment;
import app.message.api.MessageApiService;
import app.moments.adapter.TopicAdapter;
import app.moments.adapter.TopicViewHolder;
import app.login.ui.RequestResultCallback;
import app.util.DateUtils;
import app.bottomsheet.CancelOnTouchDialog;
import api.MountApi;

import profile.ActionCallback;
import profile.BalanceFlowFragment;
import profile.BillTabFragment;
import profile.CoinExpendTabFragment;
import profile.CoinIncomeFragment;
import profile.DateRangeListener;
import profile.DateSelectListener;
import profile.FlowRecordFragment;
import profile.FlowRecordListFragment;
import profile.GoldIngotFragment;
import profile.JoinFamilyFragment;
import profile.MountListAdapter;

import retrofit2.Call;

import java.util.AbstractMap;
import java.util.HashMap;

/** Shared click listener; {@link #actionId} selects which screen's handler runs on {@link #target}. */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Branch selector: 0 to 23 each pick a named case, and every other value falls through to the
     * topic-item branch.
     */
    public final int actionId;

    /**
     * Must be an instance of the type the chosen branch casts to; it is typed Object because each
     * branch casts it to a different type.
     */
    public final Object target;

    public SwitchClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Confirm-purchase step: the prop card's name, the selected combo's price, both
                // ids and a fixed label are passed to a TypeClickListener, which is shown under a
                // tag. If a fragment with that tag is already present, only a log line is written,
                // so repeated taps do not stack dialogs.
                PropCardNumberDialog propCardNumberDialog = (PropCardNumberDialog) this.target;
                String name = propCardNumberDialog.propCard.getName();
                // selectedCombo must already be set; its price and id are unboxed with longValue,
                // so a null value throws here.
                long price = propCardNumberDialog.selectedCombo.getPrice().longValue();
                long propCardId = propCardNumberDialog.propCard.getId().longValue();
                long comboId = propCardNumberDialog.selectedCombo.getId().longValue();
                TypeClickListener sureBuyPropCardDialogFragment = new TypeClickListener(name,"道具卡", price, propCardId, comboId, propCardNumberDialog);
                if (propCardNumberDialog.requireActivity().getSupportFragmentManager().findFragmentByTag("SureBuyMountDialogFragment") == null) {
                    sureBuyPropCardDialogFragment.show(propCardNumberDialog.requireActivity().getSupportFragmentManager(), "SureBuyMountDialogFragment");
                    AppHelper.logInfo("SureBuyMountDialogFragment 显示调用");
                    return;
                }
                AppHelper.logInfo("SureBuyMountDialogFragment 已经显示");
                return;
            case 1:
                // The modal's data must be a GiftStateChecker whose layout is a MountListAdapter
                // and whose expectedGiftId holds the Mount to use; its expectedStatus supplies the
                // list position passed on.
                ModalDialogFragment modalDialog = (ModalDialogFragment) this.target;
                GiftStateChecker liveInfoActionsSheet = (GiftStateChecker) modalDialog.data;
                MountListAdapter mountListAdapter = (MountListAdapter) liveInfoActionsSheet.layout;
                Fragment mountFragment = mountListAdapter.fragment;
                MountApi mountApi = ApiManager.getApiService(mountFragment.requireActivity(), MountApi.class);
                Mount mount = (Mount) liveInfoActionsSheet.expectedGiftId;
                // The request body holds only the mount's id, under the key id.
                AbstractMap map = new ParamMap();
                map.put("id", mount.getId());
                Call call = mountApi.useMount(map);
                FragmentActivity mountActivity = mountFragment.requireActivity();
                int position = liveInfoActionsSheet.expectedStatus;
                // enqueue returns at once, so the modal is dismissed before any reply arrives. The
                // reply goes to an ActionCallback built from the adapter, the activity, the mount,
                // the position and the code 0.
                call.enqueue(new ActionCallback(mountListAdapter, mountActivity, mount, position, 0));
                modalDialog.dismiss();
                return;
            case 2:
                ((LoginInvalidActivity) this.target).onClick(view);
                return;
            case 3:
                ((SearchActivity) this.target).finish();
                return;
            case 4:
                UserHomeActivity userHomeActivity = (UserHomeActivity) this.target;
                // Opens chat with the viewed user's IM id and, as the nickname, whatever text
                // textFive shows at the moment of the click.
                Intent intent = new Intent(userHomeActivity, (Class<?>) ChatActivity.class);
                intent.putExtra("imUserId", userHomeActivity.imUserId);
                intent.putExtra("nickName", userHomeActivity.binding.textFive.getText().toString());
                userHomeActivity.startActivity(intent);
                return;
            case 5:
                ((JoinFamilyFragment) this.target).refreshData();
                return;
            case 6:
                CoinExpendTabFragment coinExpendTabFragment = (CoinExpendTabFragment) this.target;
                // Cases 6 to 10 build the same custom date picker and differ only in the target
                // fragment type and this kind number, which both button listeners receive.
                final int expendKind = 1;
                DatePicker expendPicker = new DatePicker(coinExpendTabFragment.requireActivity());
                // The picker's content is replaced by the custom_date_picker layout, whose wheel
                // and two text buttons are looked up by id. Those ids must exist in that layout,
                // or the calls below fail on a null view.
                View expendPickerView = coinExpendTabFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                expendPicker.setContentView(expendPickerView);
                DateWheelLayout expendWheel = (DateWheelLayout) expendPickerView.findViewById(R.id.wheel_date);
                TextView expendCancel = (TextView) expendPickerView.findViewById(R.id.tv_cancel);
                TextView expendConfirm = (TextView) expendPickerView.findViewById(R.id.tv_confirm);
                expendWheel.n("年", "月", "日");
                expendWheel.setResetWhenLinkage(false);
                expendWheel.setSelectedTextColor(ContextCompat.getColor(coinExpendTabFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                // Selected text is drawn larger and bold, at 38 against 32 for the other entries.
                expendWheel.setSelectedTextSize(38.0f);
                expendWheel.setTextSize(32.0f);
                expendWheel.setSelectedTextBold(true);
                // Both end arguments come from DateUtils.today().
                expendWheel.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                // The confirm listener gets the fragment, the wheel, the picker and the kind; the
                // cancel listener gets only the picker and the kind.
                expendConfirm.setOnClickListener(new MultiActionClickListener(coinExpendTabFragment, expendWheel, expendPicker, expendKind));
                expendCancel.setOnClickListener(new DialogDismissListener(expendPicker, expendKind));
                // A fresh picker is created, filled and shown on every click.
                expendPicker.show();
                return;
            case 7:
                // Same steps as case 6 for the income screen, with kind 2.
                CoinIncomeFragment coinIncomeFragment = (CoinIncomeFragment) this.target;
                final int incomeKind = 2;
                DatePicker incomePicker = new DatePicker(coinIncomeFragment.requireActivity());
                View incomePickerView = coinIncomeFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                incomePicker.setContentView(incomePickerView);
                DateWheelLayout incomeWheel = (DateWheelLayout) incomePickerView.findViewById(R.id.wheel_date);
                TextView incomeCancel = (TextView) incomePickerView.findViewById(R.id.tv_cancel);
                TextView incomeConfirm = (TextView) incomePickerView.findViewById(R.id.tv_confirm);
                incomeWheel.n("年", "月", "日");
                incomeWheel.setResetWhenLinkage(false);
                incomeWheel.setSelectedTextColor(ContextCompat.getColor(coinIncomeFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                incomeWheel.setSelectedTextSize(38.0f);
                incomeWheel.setTextSize(32.0f);
                incomeWheel.setSelectedTextBold(true);
                incomeWheel.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                incomeConfirm.setOnClickListener(new MultiActionClickListener(coinIncomeFragment, incomeWheel, incomePicker, incomeKind));
                incomeCancel.setOnClickListener(new DialogDismissListener(incomePicker, incomeKind));
                incomePicker.show();
                return;
            case 8:
                // Same steps for the flow record screen, with kind 3.
                FlowRecordFragment flowRecordFragment = (FlowRecordFragment) this.target;
                final int flowKind = 3;
                DatePicker flowPicker = new DatePicker(flowRecordFragment.requireActivity());
                View flowPickerView = flowRecordFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                flowPicker.setContentView(flowPickerView);
                DateWheelLayout flowWheel = (DateWheelLayout) flowPickerView.findViewById(R.id.wheel_date);
                TextView flowCancel = (TextView) flowPickerView.findViewById(R.id.tv_cancel);
                TextView flowConfirm = (TextView) flowPickerView.findViewById(R.id.tv_confirm);
                flowWheel.n("年", "月", "日");
                flowWheel.setResetWhenLinkage(false);
                flowWheel.setSelectedTextColor(ContextCompat.getColor(flowRecordFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                flowWheel.setSelectedTextSize(38.0f);
                flowWheel.setTextSize(32.0f);
                flowWheel.setSelectedTextBold(true);
                flowWheel.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                flowConfirm.setOnClickListener(new MultiActionClickListener(flowRecordFragment, flowWheel, flowPicker, flowKind));
                flowCancel.setOnClickListener(new DialogDismissListener(flowPicker, flowKind));
                flowPicker.show();
                return;
            case 9:
                // Same steps for the flow record list screen, with kind 4.
                FlowRecordListFragment flowRecordListFragment = (FlowRecordListFragment) this.target;
                final int flowListKind = 4;
                DatePicker flowListPicker = new DatePicker(flowRecordListFragment.requireActivity());
                View flowListPickerView = flowRecordListFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                flowListPicker.setContentView(flowListPickerView);
                DateWheelLayout flowListWheel = (DateWheelLayout) flowListPickerView.findViewById(R.id.wheel_date);
                TextView flowListCancel = (TextView) flowListPickerView.findViewById(R.id.tv_cancel);
                TextView flowListConfirm = (TextView) flowListPickerView.findViewById(R.id.tv_confirm);
                flowListWheel.n("年", "月", "日");
                flowListWheel.setResetWhenLinkage(false);
                flowListWheel.setSelectedTextColor(ContextCompat.getColor(flowRecordListFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                flowListWheel.setSelectedTextSize(38.0f);
                flowListWheel.setTextSize(32.0f);
                flowListWheel.setSelectedTextBold(true);
                flowListWheel.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                flowListConfirm.setOnClickListener(new MultiActionClickListener(flowRecordListFragment, flowListWheel, flowListPicker, flowListKind));
                flowListCancel.setOnClickListener(new DialogDismissListener(flowListPicker, flowListKind));
                flowListPicker.show();
                return;
            case 10:
                // Same steps for the gold ingot screen, with kind 5.
                GoldIngotFragment goldIngotFragment = (GoldIngotFragment) this.target;
                final int goldIngotKind = 5;
                DatePicker goldIngotPicker = new DatePicker(goldIngotFragment.requireActivity());
                View goldIngotPickerView = goldIngotFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                goldIngotPicker.setContentView(goldIngotPickerView);
                DateWheelLayout goldIngotWheel = (DateWheelLayout) goldIngotPickerView.findViewById(R.id.wheel_date);
                TextView goldIngotCancel = (TextView) goldIngotPickerView.findViewById(R.id.tv_cancel);
                TextView goldIngotConfirm = (TextView) goldIngotPickerView.findViewById(R.id.tv_confirm);
                goldIngotWheel.n("年", "月", "日");
                goldIngotWheel.setResetWhenLinkage(false);
                goldIngotWheel.setSelectedTextColor(ContextCompat.getColor(goldIngotFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                goldIngotWheel.setSelectedTextSize(38.0f);
                goldIngotWheel.setTextSize(32.0f);
                goldIngotWheel.setSelectedTextBold(true);
                goldIngotWheel.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                goldIngotConfirm.setOnClickListener(new MultiActionClickListener(goldIngotFragment, goldIngotWheel, goldIngotPicker, goldIngotKind));
                goldIngotCancel.setOnClickListener(new DialogDismissListener(goldIngotPicker, goldIngotKind));
                goldIngotPicker.show();
                return;
            case 11:
                // Cases 11 and 12 keep the picker's built-in layout and set it up through its own
                // fields, with a black selected colour and an accent colour. Each then stores a
                // listener that holds the fragment; only the listener type differs between the two
                // cases.
                BalanceFlowFragment balanceFlowFragment = (BalanceFlowFragment) this.target;
                DatePicker balancePicker = new DatePicker(balanceFlowFragment.requireActivity());
                balancePicker.m.setResetWhenLinkage(false);
                balancePicker.m.setSelectedTextColor(ContextCompat.getColor(balanceFlowFragment.requireContext(), com.cynoria.common.R.color.black));
                balancePicker.i.setTextColor(ContextCompat.getColor(balanceFlowFragment.requireContext(), com.cynoria.common.R.color.colorAccent));
                balancePicker.m.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                balancePicker.n = new DateSelectListener(balanceFlowFragment);
                balancePicker.show();
                return;
            case 12:
                BillTabFragment billTabFragment = (BillTabFragment) this.target;
                DatePicker billPicker = new DatePicker(billTabFragment.requireActivity());
                billPicker.m.setResetWhenLinkage(false);
                billPicker.m.setSelectedTextColor(ContextCompat.getColor(billTabFragment.requireContext(), com.cynoria.common.R.color.black));
                billPicker.i.setTextColor(ContextCompat.getColor(billTabFragment.requireContext(), com.cynoria.common.R.color.colorAccent));
                billPicker.m.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                // DateRangeListener here, against DateSelectListener in case 11.
                billPicker.n = new DateRangeListener(billTabFragment);
                billPicker.show();
                return;
            case 13:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Context homeContext = homeFragment.getContext();
                // Opens search from the home screen, using the fragment's context.
                homeFragment.startActivity(new Intent(homeContext, (Class<?>) SearchActivity.class));
                return;
            case 14:
                // cityLoaded is flipped first, but the animation is chosen from the old value: if
                // it was true the arrow plays collapseAnimation, and if it was false it plays
                // expandAnimation. The new value then decides the popup: it either opens below the
                // clicked view with the province written into slot4, or it closes.
                NearbyLiveFragment nearbyLiveFragment = (NearbyLiveFragment) this.target;
                boolean cityLoaded = nearbyLiveFragment.cityLoaded;
                nearbyLiveFragment.cityLoaded = !cityLoaded;
                nearbyLiveFragment.chooseArrow.startAnimation(cityLoaded ? nearbyLiveFragment.collapseAnimation : nearbyLiveFragment.expandAnimation);
                if (nearbyLiveFragment.cityLoaded) {
                    nearbyLiveFragment.cityPopup.showAsDropDown(view, 0, 0);
                    ((TextView) nearbyLiveFragment.cityChooser.slot4).setText(nearbyLiveFragment.province);
                    return;
                } else {
                    nearbyLiveFragment.cityPopup.dismiss();
                    return;
                }
            case 15:
                ((PopupLayoutListener) this.target).fragment.cityPopup.dismiss();
                return;
            case 16:
                UserHomeInfoFragment userHomeInfoFragment = (UserHomeInfoFragment) this.target;
                // Copies the user id to the clipboard exactly as tvUserId shows it, under a fixed
                // label, then shows a toast.
                String userId = ((TextView) userHomeInfoFragment.infoBinding.tvUserId).getText().toString();
                ((ClipboardManager) userHomeInfoFragment.requireContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("用户ID", userId));
                MapEngineUtils.showToast(userHomeInfoFragment.requireContext(), "复制成功");
                return;
            case 17:
                ((BaseActivity) this.target).backClick(view);
                return;
            case 18:
                ((CancelOnTouchDialog) this.target).dismiss();
                return;
            case 19:
                VideoViewActivity videoViewActivity = (VideoViewActivity) this.target;
                // isPlaying is kept in step with the video view: a playing video is paused, in any
                // other state playback starts, and the flag flips to match.
                if (videoViewActivity.isPlaying) {
                    videoViewActivity.videoView.pause();
                    videoViewActivity.isPlaying = false;
                    return;
                } else {
                    videoViewActivity.videoView.start();
                    videoViewActivity.isPlaying = true;
                    return;
                }
            case 20:
                MessageFragment messageFragment = (MessageFragment) this.target;
                // A tap sends markAsRead with an empty parameter map only when the second tab
                // (position 1) is selected; on other tabs it does nothing. The reply goes to a
                // RequestResultCallback with code 12.
                if (messageFragment.tabLayout.getSelectedTabPosition() == 1) {
                    ApiManager.getApiService(messageFragment.requireContext(), MessageApiService.class).markAsRead(new HashMap()).enqueue(new RequestResultCallback(messageFragment, messageFragment.requireContext(), 12));
                    return;
                }
                return;
            case 21:
                ((MomentPostActivity) this.target).onClick(view);
                return;
            case 22:
                ((MomentTopicSelectListActivity) this.target).onClick(view);
                return;
            case 23:
                MyMomentActivity myMomentActivity = (MyMomentActivity) this.target;
                myMomentActivity.startActivity(new Intent(myMomentActivity, MomentPostActivity.class));
                return;
            default:
                // Any actionId not matched above lands here, so the target must be a
                // TopicViewHolder. Its current layout position indexes the adapter's topics. The
                // instanceof test passes exactly when the adapter's fragment is non-null, and only
                // then is the topic list screen opened with the topic's id and name.
                TopicViewHolder topicViewHolder = (TopicViewHolder) this.target;
                int layoutPosition = topicViewHolder.getLayoutPosition();
                TopicAdapter topicAdapter = topicViewHolder.adapter;
                Fragment fragment = topicAdapter.fragment;
                if (fragment instanceof Fragment) {
                    // The cast assumes that topics holds MomentsTopic items.
                    MomentsTopic momentsTopic = (MomentsTopic) topicAdapter.topics.get(layoutPosition);
                    Intent topicIntent = new Intent(fragment.getContext(), (Class<?>) MomentsListActivity.class);
                    topicIntent.putExtra("topicId", momentsTopic.getId());
                    topicIntent.putExtra("topicName", momentsTopic.getTopicName());
                    fragment.startActivity(topicIntent);
                    return;
                }
                return;
        }
    }
}

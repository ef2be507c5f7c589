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
     * Each value from 0 to 23 casts target to a different type, and any other value treats it as a
     * TopicViewHolder. A mismatched pair is not caught when the listener is built. It fails with
     * ClassCastException on the first click.
     */
    public final int actionId;

    public final Object target;

    public SwitchClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch ends in return, so no case falls through into the next one.
        switch (this.actionId) {
            case 0:
                // This case opens a purchase confirmation for the combo held in selectedCombo at
                // click time. The price and both ids are unboxed with longValue(), so a null price
                // or id throws here before any dialog is built.
                PropCardNumberDialog propCardNumberDialog = (PropCardNumberDialog) this.target;
                String name = propCardNumberDialog.propCard.getName();
                long longValue = propCardNumberDialog.selectedCombo.getPrice().longValue();
                long longValue2 = propCardNumberDialog.propCard.getId().longValue();
                long longValue3 = propCardNumberDialog.selectedCombo.getId().longValue();
                TypeClickListener sureBuyPropCardDialogFragment = new TypeClickListener(name,"道具卡", longValue, longValue2, longValue3, propCardNumberDialog);
                // Only one fragment under this tag may exist in the activity's manager. A repeat
                // click while it is still attached only logs and opens nothing.
                if (propCardNumberDialog.requireActivity().getSupportFragmentManager().findFragmentByTag("SureBuyMountDialogFragment") == null) {
                    sureBuyPropCardDialogFragment.show(propCardNumberDialog.requireActivity().getSupportFragmentManager(), "SureBuyMountDialogFragment");
                    AppHelper.logInfo("SureBuyMountDialogFragment 显示调用");
                    return;
                }
                AppHelper.logInfo("SureBuyMountDialogFragment 已经显示");
                return;
            case 1:
                ModalDialogFragment modalDialog = (ModalDialogFragment) this.target;
                // The sheet stored in the dialog's data carries the adapter in layout, the mount
                // in expectedGiftId and the list position in expectedStatus.
                GiftStateChecker liveInfoActionsSheet = (GiftStateChecker) modalDialog.data;
                MountListAdapter mountListAdapter = (MountListAdapter) liveInfoActionsSheet.layout;
                Fragment mountFragment = mountListAdapter.fragment;
                MountApi mountApi = ApiManager.getApiService(mountFragment.requireActivity(), MountApi.class);
                Mount mount = (Mount) liveInfoActionsSheet.expectedGiftId;
                // The request body holds a single "id" entry taken from the chosen mount.
                AbstractMap map = new ParamMap();
                map.put("id", mount.getId());
                Call call = mountApi.useMount(map);
                FragmentActivity mountActivity = mountFragment.requireActivity();
                int position = liveInfoActionsSheet.expectedStatus;
                // The call is only queued. The callback receives the adapter, activity, mount and
                // position so it can act on the result after this dialog is gone.
                call.enqueue(new ActionCallback(mountListAdapter, mountActivity, mount, position, 0));
                // The dialog closes right away, without waiting for the response.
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
                Intent intent = new Intent(userHomeActivity, (Class<?>) ChatActivity.class);
                intent.putExtra("imUserId", userHomeActivity.imUserId);
                // The nickname sent is whatever the nickname view currently shows, so an empty
                // view sends an empty string.
                intent.putExtra("nickName", userHomeActivity.binding.textFive.getText().toString());
                userHomeActivity.startActivity(intent);
                return;
            case 5:
                ((JoinFamilyFragment) this.target).refreshData();
                return;
            case 6:
                CoinExpendTabFragment coinExpendTabFragment = (CoinExpendTabFragment) this.target;
                // Cases 6 to 10 build the same custom picker. They differ only in the target
                // fragment and in the number handed to both button listeners (1 to 5).
                final int i3 = 1;
                FragmentActivity requireActivity = coinExpendTabFragment.requireActivity();
                DatePicker datePicker = new DatePicker(requireActivity);
                View inflate = coinExpendTabFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                // The custom layout is set as content before its views are looked up, so the wheel
                // and both buttons come from this picker's own view tree.
                datePicker.setContentView(inflate);
                DateWheelLayout dateWheelLayout = (DateWheelLayout) inflate.findViewById(R.id.wheel_date);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_cancel);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_confirm);
                dateWheelLayout.n("年", "月", "日");
                dateWheelLayout.setResetWhenLinkage(false);
                dateWheelLayout.setSelectedTextColor(ContextCompat.getColor(coinExpendTabFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                // The selected row is drawn larger (38) and bold, while the other rows use 32.
                dateWheelLayout.setSelectedTextSize(38.0f);
                dateWheelLayout.setTextSize(32.0f);
                dateWheelLayout.setSelectedTextBold(true);
                // Both end arguments come from DateUtils.today().
                dateWheelLayout.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                final DateWheelLayout dateWheelLayout2 = dateWheelLayout;
                // The same number goes to the confirm and the cancel listener. A new screen added
                // here needs its own matching number in both.
                textView2.setOnClickListener(new MultiActionClickListener(coinExpendTabFragment, dateWheelLayout2, datePicker, i3));
                textView.setOnClickListener(new DialogDismissListener(datePicker, i3));
                // Shown only after both buttons are wired, so no tap can reach an unhandled
                // button.
                datePicker.show();
                return;
            case 7:
                CoinIncomeFragment coinIncomeFragment = (CoinIncomeFragment) this.target;
                final int i4 = 2;
                FragmentActivity requireActivity2 = coinIncomeFragment.requireActivity();
                DatePicker datePicker2 = new DatePicker(requireActivity2);
                View inflate2 = coinIncomeFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                datePicker2.setContentView(inflate2);
                DateWheelLayout dateWheelLayout3 = (DateWheelLayout) inflate2.findViewById(R.id.wheel_date);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.tv_cancel);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.tv_confirm);
                dateWheelLayout3.n("年", "月", "日");
                dateWheelLayout3.setResetWhenLinkage(false);
                dateWheelLayout3.setSelectedTextColor(ContextCompat.getColor(coinIncomeFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                dateWheelLayout3.setSelectedTextSize(38.0f);
                dateWheelLayout3.setTextSize(32.0f);
                dateWheelLayout3.setSelectedTextBold(true);
                dateWheelLayout3.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                final DateWheelLayout dateWheelLayout4 = dateWheelLayout3;
                textView4.setOnClickListener(new MultiActionClickListener(coinIncomeFragment, dateWheelLayout4, datePicker2, i4));
                textView3.setOnClickListener(new DialogDismissListener(datePicker2, i4));
                datePicker2.show();
                return;
            case 8:
                FlowRecordFragment flowRecordFragment = (FlowRecordFragment) this.target;
                final int i5 = 3;
                FragmentActivity requireActivity3 = flowRecordFragment.requireActivity();
                DatePicker datePicker3 = new DatePicker(requireActivity3);
                View inflate3 = flowRecordFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                datePicker3.setContentView(inflate3);
                DateWheelLayout dateWheelLayout5 = (DateWheelLayout) inflate3.findViewById(R.id.wheel_date);
                TextView textView5 = (TextView) inflate3.findViewById(R.id.tv_cancel);
                TextView textView6 = (TextView) inflate3.findViewById(R.id.tv_confirm);
                dateWheelLayout5.n("年", "月", "日");
                dateWheelLayout5.setResetWhenLinkage(false);
                dateWheelLayout5.setSelectedTextColor(ContextCompat.getColor(flowRecordFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                dateWheelLayout5.setSelectedTextSize(38.0f);
                dateWheelLayout5.setTextSize(32.0f);
                dateWheelLayout5.setSelectedTextBold(true);
                dateWheelLayout5.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                final DateWheelLayout dateWheelLayout6 = dateWheelLayout5;
                textView6.setOnClickListener(new MultiActionClickListener(flowRecordFragment, dateWheelLayout6, datePicker3, i5));
                textView5.setOnClickListener(new DialogDismissListener(datePicker3, i5));
                datePicker3.show();
                return;
            case 9:
                FlowRecordListFragment flowRecordListFragment = (FlowRecordListFragment) this.target;
                final int i6 = 4;
                FragmentActivity requireActivity4 = flowRecordListFragment.requireActivity();
                DatePicker datePicker4 = new DatePicker(requireActivity4);
                View inflate4 = flowRecordListFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                datePicker4.setContentView(inflate4);
                DateWheelLayout dateWheelLayout7 = (DateWheelLayout) inflate4.findViewById(R.id.wheel_date);
                TextView textView7 = (TextView) inflate4.findViewById(R.id.tv_cancel);
                TextView textView8 = (TextView) inflate4.findViewById(R.id.tv_confirm);
                dateWheelLayout7.n("年", "月", "日");
                dateWheelLayout7.setResetWhenLinkage(false);
                dateWheelLayout7.setSelectedTextColor(ContextCompat.getColor(flowRecordListFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                dateWheelLayout7.setSelectedTextSize(38.0f);
                dateWheelLayout7.setTextSize(32.0f);
                dateWheelLayout7.setSelectedTextBold(true);
                dateWheelLayout7.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                final DateWheelLayout dateWheelLayout8 = dateWheelLayout7;
                textView8.setOnClickListener(new MultiActionClickListener(flowRecordListFragment, dateWheelLayout8, datePicker4, i6));
                textView7.setOnClickListener(new DialogDismissListener(datePicker4, i6));
                datePicker4.show();
                return;
            case 10:
                GoldIngotFragment goldIngotFragment = (GoldIngotFragment) this.target;
                final int i7 = 5;
                FragmentActivity requireActivity5 = goldIngotFragment.requireActivity();
                DatePicker datePicker5 = new DatePicker(requireActivity5);
                View inflate5 = goldIngotFragment.getLayoutInflater().inflate(R.layout.custom_date_picker, (ViewGroup) null);
                datePicker5.setContentView(inflate5);
                DateWheelLayout dateWheelLayout9 = (DateWheelLayout) inflate5.findViewById(R.id.wheel_date);
                TextView textView9 = (TextView) inflate5.findViewById(R.id.tv_cancel);
                TextView textView10 = (TextView) inflate5.findViewById(R.id.tv_confirm);
                dateWheelLayout9.n("年", "月", "日");
                dateWheelLayout9.setResetWhenLinkage(false);
                dateWheelLayout9.setSelectedTextColor(ContextCompat.getColor(goldIngotFragment.requireContext(), com.cynoria.common.R.color.black_111111));
                dateWheelLayout9.setSelectedTextSize(38.0f);
                dateWheelLayout9.setTextSize(32.0f);
                dateWheelLayout9.setSelectedTextBold(true);
                dateWheelLayout9.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                final DateWheelLayout dateWheelLayout10 = dateWheelLayout9;
                textView10.setOnClickListener(new MultiActionClickListener(goldIngotFragment, dateWheelLayout10, datePicker5, i7));
                textView9.setOnClickListener(new DialogDismissListener(datePicker5, i7));
                datePicker5.show();
                return;
            case 11:
                BalanceFlowFragment balanceFlowFragment = (BalanceFlowFragment) this.target;
                // Cases 11 and 12 keep the picker's built-in layout rather than
                // custom_date_picker, and set only styling and the selection listener before
                // showing. They differ in the listener class, single date versus range.
                FragmentActivity requireActivity6 = balanceFlowFragment.requireActivity();
                DatePicker datePicker6 = new DatePicker(requireActivity6);
                datePicker6.m.setResetWhenLinkage(false);
                datePicker6.m.setSelectedTextColor(ContextCompat.getColor(balanceFlowFragment.requireContext(), com.cynoria.common.R.color.black));
                datePicker6.i.setTextColor(ContextCompat.getColor(balanceFlowFragment.requireContext(), com.cynoria.common.R.color.colorAccent));
                datePicker6.m.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                DateSelectListener dateSelectListener = new DateSelectListener(balanceFlowFragment);
                datePicker6.n = dateSelectListener;
                datePicker6.show();
                return;
            case 12:
                BillTabFragment billTabFragment = (BillTabFragment) this.target;
                FragmentActivity requireActivity7 = billTabFragment.requireActivity();
                DatePicker datePicker7 = new DatePicker(requireActivity7);
                datePicker7.m.setResetWhenLinkage(false);
                datePicker7.m.setSelectedTextColor(ContextCompat.getColor(billTabFragment.requireContext(), com.cynoria.common.R.color.black));
                datePicker7.i.setTextColor(ContextCompat.getColor(billTabFragment.requireContext(), com.cynoria.common.R.color.colorAccent));
                datePicker7.m.o(DateUtils.startDate(), DateUtils.today(), DateUtils.today());
                DateRangeListener dateRangeListener = new DateRangeListener(billTabFragment);
                datePicker7.n = dateRangeListener;
                datePicker7.show();
                return;
            case 13:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Context homeContext = homeFragment.getContext();
                homeFragment.startActivity(new Intent(homeContext, (Class<?>) SearchActivity.class));
                return;
            case 14:
                NearbyLiveFragment nearbyLiveFragment = (NearbyLiveFragment) this.target;
                // The flag flips first. The arrow animation is chosen from the old value (collapse
                // when it was true), and the popup from the new value.
                boolean cityLoaded = nearbyLiveFragment.cityLoaded;
                nearbyLiveFragment.cityLoaded = !cityLoaded;
                nearbyLiveFragment.chooseArrow.startAnimation(cityLoaded ? nearbyLiveFragment.collapseAnimation : nearbyLiveFragment.expandAnimation);
                if (nearbyLiveFragment.cityLoaded) {
                    // The province label is refreshed each time the popup opens, not only the
                    // first time.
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
                // Copies exactly the text shown in the user id view, whatever it holds at that
                // moment.
                String charSequence = ((TextView) userHomeInfoFragment.infoBinding.tvUserId).getText().toString();
                ((ClipboardManager) userHomeInfoFragment.requireContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("用户ID", charSequence));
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
                // isPlaying is this activity's own flag and is not read from the video view. It
                // must change with every pause or start, or the next tap does the opposite of what
                // the screen shows.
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
                // Only tab position 1 triggers a refresh. Taps while any other tab is selected do
                // nothing.
                if (messageFragment.tabLayout.getSelectedTabPosition() == 1) {
                    ((MessageApiService) ApiManager.getApiService(messageFragment.requireContext(), MessageApiService.class)).markAsRead(new HashMap()).enqueue(new RequestResultCallback(messageFragment, messageFragment.requireContext(), 12));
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
                // Any actionId outside 0 to 23 lands here.
                TopicViewHolder topicViewHolder = (TopicViewHolder) this.target;
                // The position is read at click time, not captured at bind, so it follows items
                // that moved. It is used directly as an index into topics.
                int layoutPosition = topicViewHolder.getLayoutPosition();
                TopicAdapter topicAdapter = topicViewHolder.adapter;
                Fragment fragment = topicAdapter.fragment;
                // instanceof is false for null, so a click is ignored when the adapter holds no
                // fragment.
                if (fragment instanceof Fragment) {
                    MomentsTopic momentsTopic = (MomentsTopic) topicAdapter.topics.get(layoutPosition);
                    Intent intent2 = new Intent(fragment.getContext(), (Class<?>) MomentsListActivity.class);
                    intent2.putExtra("topicId", momentsTopic.getId());
                    intent2.putExtra("topicName", momentsTopic.getTopicName());
                    fragment.startActivity(intent2);
                    return;
                }
                return;
        }
    }
}

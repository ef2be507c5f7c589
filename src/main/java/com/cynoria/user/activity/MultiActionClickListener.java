/*
 * Dispatches one click handler among several screens, choosing the behaviour by the action code
 * given at construction. Actions 0 to 5 read the date chosen in a DateWheelLayout, store it on the
 * owning activity or fragment, mirror year, month and day into its text views, reload that screen
 * and close the picker. Action 6 starts a background task for an image URL after checking storage
 * permission, action 7 opens the comment list dialog, and any other code toggles the like state of
 * a moment through the network API. The three Object fields carry different types per action and
 * are cast inside each branch.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.cynoria.common.PhotoViewerActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.message.entity.SenderInfo;
import com.cynoria.moments.entity.Moments;

import app.api.MomentsApi;
import app.comment.CommentListDialogFragment;
import app.bottomsheet.CancelOnTouchDialog;
import app.moments.adapter.MomentLikeCallback;
import app.moments.adapter.MomentHolder;
import app.moments.adapter.MomentsAdapter;
import profile.CoinExpendTabFragment;
import profile.CoinIncomeFragment;
import profile.FlowRecordFragment;
import profile.FlowRecordListFragment;
import profile.GoldIngotFragment;

import java.util.HashMap;

// action 决定执行哪个页面的点击逻辑
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the result: an activity, fragment or MomentsAdapter depending on action, and not
     * read at all for action 7; a mismatched type throws ClassCastException on the first click,
     * not at construction.
     */
    public final Object target;
    /**
     * Per-action input: the DateWheelLayout for actions 0 to 5, the image URL for 6, a SenderInfo
     * for 7, and the MomentHolder for every other code.
     */
    public final Object data;
    /**
     * Per-action companion: the DatePicker to close for 0 to 5, the dialog to dismiss for 6, the
     * Context for 7, and the Moments item for the like toggle.
     */
    public final Object extra;
    /**
     * Selects the switch branch in onClick; any value outside 0 to 7, negative ones included,
     * reaches the like toggle.
     */
    public final int action;

    /**
     * Nothing is checked here, so the caller must pair each action with the matching types for
     * target, data and extra.
     */
    public MultiActionClickListener(Object target, Object data, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
            int i = MyWithdrawBillActivity.defaultValue;
                MyWithdrawBillActivity activity = (MyWithdrawBillActivity) target;
                DateWheelLayout wheelLayout = (DateWheelLayout) data;
                DatePicker picker = (DatePicker) extra;
                // Values come straight from the wheel and are joined with no zero padding, so
                // month 3 and day 5 give a string ending in -3-5.
                int year = wheelLayout.getSelectedYear();
                int month = wheelLayout.getSelectedMonth();
                int day = wheelLayout.getSelectedDay();
                // Unlike actions 1 to 5, this stores a bare date with no time of day.
                activity.withdrawDate = year + "-" + month + "-" + day;
                ((TextView) activity.binding.thirdText).setText(String.valueOf(year));
                ((TextView) activity.binding.secondText).setText(String.valueOf(month));
                ((TextView) activity.binding.firstText).setText(String.valueOf(day));
                // refreshData is called only after withdrawDate and the labels are updated, so it
                // sees the new value; the picker closes last.
                activity.refreshData();
                picker.dismiss();
                break;
            }
            case 1: {
                CoinExpendTabFragment fragment = (CoinExpendTabFragment) target;
                DateWheelLayout wheelLayout = (DateWheelLayout) data;
                DatePicker picker = (DatePicker) extra;
                int year = wheelLayout.getSelectedYear();
                int month = wheelLayout.getSelectedMonth();
                int day = wheelLayout.getSelectedDay();
                // The chosen day becomes a full-day range: with month 3 and day 5 the start ends
                // in -3-5 00:00:00 and the end in -3-5 23:59:59.
                fragment.startTime = year + "-" + month + "-" + day + " 00:00:00";
                fragment.endTime = year + "-" + month + "-" + day + " 23:59:59";
                fragment.binding.yearText.setText(String.valueOf(year));
                fragment.binding.monthText.setText(String.valueOf(month));
                fragment.binding.dayText.setText(String.valueOf(day));
                // The range fields are set before the reload so it uses the new day.
                fragment.refreshData();
                picker.dismiss();
                break;
            }
            case 2: {
                CoinIncomeFragment fragment = (CoinIncomeFragment) target;
                DateWheelLayout wheelLayout = (DateWheelLayout) data;
                DatePicker picker = (DatePicker) extra;
                int year = wheelLayout.getSelectedYear();
                int month = wheelLayout.getSelectedMonth();
                int day = wheelLayout.getSelectedDay();
                fragment.startTime = year + "-" + month + "-" + day + " 00:00:00";
                fragment.endTime = year + "-" + month + "-" + day + " 23:59:59";
                fragment.binding.yearText.setText(String.valueOf(year));
                fragment.binding.monthText.setText(String.valueOf(month));
                fragment.binding.dayText.setText(String.valueOf(day));
                // This fragment's reload method is refresh() rather than refreshData(); the range
                // and labels are set the same way as in action 1.
                fragment.refresh();
                picker.dismiss();
                break;
            }
            case 3: {
                FlowRecordFragment fragment = (FlowRecordFragment) target;
                DateWheelLayout wheelLayout = (DateWheelLayout) data;
                DatePicker picker = (DatePicker) extra;
                int year = wheelLayout.getSelectedYear();
                int month = wheelLayout.getSelectedMonth();
                int day = wheelLayout.getSelectedDay();
                // Same full-day range as actions 1 and 2, stored on FlowRecordFragment.
                fragment.startTime = year + "-" + month + "-" + day + " 00:00:00";
                fragment.endTime = year + "-" + month + "-" + day + " 23:59:59";
                fragment.binding.yearText.setText(String.valueOf(year));
                fragment.binding.monthText.setText(String.valueOf(month));
                fragment.binding.dayText.setText(String.valueOf(day));
                fragment.refreshData();
                picker.dismiss();
                break;
            }
            case 4: {
                FlowRecordListFragment fragment = (FlowRecordListFragment) target;
                DateWheelLayout wheelLayout = (DateWheelLayout) data;
                DatePicker picker = (DatePicker) extra;
                int year = wheelLayout.getSelectedYear();
                int month = wheelLayout.getSelectedMonth();
                int day = wheelLayout.getSelectedDay();
                // Same full-day range again, stored on FlowRecordListFragment before its
                // refreshData call.
                fragment.startTime = year + "-" + month + "-" + day + " 00:00:00";
                fragment.endTime = year + "-" + month + "-" + day + " 23:59:59";
                fragment.binding.yearText.setText(String.valueOf(year));
                fragment.binding.monthText.setText(String.valueOf(month));
                fragment.binding.dayText.setText(String.valueOf(day));
                fragment.refreshData();
                picker.dismiss();
                break;
            }
            case 5: {
                GoldIngotFragment fragment = (GoldIngotFragment) target;
                DateWheelLayout wheelLayout = (DateWheelLayout) data;
                DatePicker picker = (DatePicker) extra;
                int year = wheelLayout.getSelectedYear();
                int month = wheelLayout.getSelectedMonth();
                int day = wheelLayout.getSelectedDay();
                // This fragment names its range fields startDate and endDate, but they receive the
                // same date-time strings as the other fragments.
                fragment.startDate = year + "-" + month + "-" + day + " 00:00:00";
                fragment.endDate = year + "-" + month + "-" + day + " 23:59:59";
                fragment.binding.yearText.setText(String.valueOf(year));
                fragment.binding.monthText.setText(String.valueOf(month));
                fragment.binding.dayText.setText(String.valueOf(day));
                fragment.refreshData();
                picker.dismiss();
                break;
            }
            case 6: {
                int i = PhotoViewerActivity.defaultValue;
                PhotoViewerActivity activity = (PhotoViewerActivity) target;
                String url = (String) data;
                CancelOnTouchDialog alertDialog = (CancelOnTouchDialog) extra;
                // 没有存储权限时先申请，否则在子线程中处理
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // When permission is missing, only the request is made, with request code
                    // 1001; this click then starts no task.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
                } else {
                    // With permission already granted, the task runs on a new plain Thread, off
                    // the main thread, and is given the activity and the URL.
                    new Thread(new androidx.constraintlayout.motion.widget.PostedDataTask(21, activity, url)).start();
                }
                // Dismissed in both branches, whether or not permission was granted.
                alertDialog.dismiss();
                break;
            }
            case 7: {
                SenderInfo comment = (SenderInfo) data;
                Context context = (Context) extra;
                // Opens the comment list as a dialog fragment, passing its two values through the
                // Bundle arguments.
                CommentListDialogFragment dialogFragment = new CommentListDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("momentId", comment.getUserId());
                bundle.putInt("momentCommentNumber", comment.getCommentCount());
                dialogFragment.setArguments(bundle);
                // extra must be a FragmentActivity to reach its fragment manager; any other
                // Context throws ClassCastException here.
                dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "LiveRoomRankDialogFragment");
                break;
            }
            default: {
                MomentsAdapter adapter = (MomentsAdapter) target;
                MomentHolder holder = (MomentHolder) data;
                // The like icon is disabled before the request to block further taps on it while
                // the call is pending; this listener itself never re-enables it.
                holder.likeIcon.setEnabled(false);
                Moments moments = (Moments) extra;
                // The current like flag chooses the call: an already liked moment is unliked,
                // otherwise it is liked.
                if (moments.getIsLike()) {
                    MomentsApi apiService = ApiManager.getApiService(holder.itemView.getContext(), MomentsApi.class);
                    HashMap<String, String> map = new HashMap<>();
                    // The moment id is sent as a string under the key momentId in both branches.
                    map.put("momentId", String.valueOf(moments.getId()));
                    // The last argument is 0 for unlike and 1 for like. It tells MomentLikeCallback
                    // which call the reply belongs to.
                    apiService.unlikeMoment(map).enqueue(new MomentLikeCallback(adapter, holder.itemView.getContext(), moments, holder, 0));
                } else {
                    MomentsApi apiService = ApiManager.getApiService(holder.itemView.getContext(), MomentsApi.class);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("momentId", String.valueOf(moments.getId()));
                    // The reply arrives later in MomentLikeCallback, so onClick returns before the
                    // like state changes.
                    apiService.likeMoment(map).enqueue(new MomentLikeCallback(adapter, holder.itemView.getContext(), moments, holder, 1));
                }
                break;
            }
        }
    }
}

/*
 * Handles Retrofit replies for four callers chosen by type: 0 and 2 are app update checks from the
 * settings and main screens, 1 is gift giving from the gift dialog, and any other value applies a
 * fancy number from its adapter. onError and onSuccess each switch on the same type and cast
 * target and data to that caller's classes, so type, target and reply type must match. value is
 * the current version code for update checks, is passed to the gift listener for gifts, and is the
 * tapped row index for fancy numbers.
 */
package com.cynoria.user.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cynoria.common.entity.AppVersionInfo;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.entity.GivingInfo;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.R;
import com.cynoria.user.entity.FancyNumber;

import app.common.MultiTypeHandler;
import app.common2.AppHelper;
import app.live.dialog.GiftDialogFragment;
import app.live.dialog.GiveGiftListener;
import app.mapengine.MapEngineUtils;
import app.update.UpdateDialogFragment;
import app.utils.MiscUtils;

import profile.FancyNumberAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Optional;

/**
 * Retrofit callback shared by several screens; {@code type} selects the handling for each caller.
 */
public final class UpdateCheckCallback extends RetrofitCallback {
   public final int type;
   public final Object target;
   public final int value;

   public UpdateCheckCallback(Object target, Context context, int value, int type) {
      super(context);
      this.type = type;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void onError(int code, Object data, String message) {
      Object target = this.target;
      switch (this.type) {
         case 0: {
            AppVersionInfo versionInfo = (AppVersionInfo) data;
            int defaultFlag = SettingActivity.defaultFlag;
            ((SettingActivity) target).hideProgressDialog();
            String log = "checkAppUpdate onError: " + message;
            Object[] args = new Object[0];
            // Logging happens only while AppHelper.debugEnabled is set; otherwise the failure
            // shows nothing to the user.
            if (AppHelper.debugEnabled) {
               AppHelper.logCaller();
               AppHelper.formatLog(log, args);
            }
            return;
         }
         case 1: {
            GivingInfo givingInfo = (GivingInfo) data;
            Fragment fragment = (GiftDialogFragment) target;
            // The toast is shown only while the fragment is added, since requireContext() throws
            // for a detached fragment.
            if (fragment.isAdded()) {
               MapEngineUtils.showToast(fragment.requireContext(), message);
            }
            return;
         }
         case 2: {
            AppVersionInfo versionInfo = (AppVersionInfo) data;
            String log = "checkAppUpdate onError: " + message;
            Object[] args = new Object[0];
            if (AppHelper.debugEnabled) {
               AppHelper.logCaller();
               AppHelper.formatLog(log, args);
            }
            return;
         }
         default: {
            String result = (String) data;
            // A fragment detached from its activity skips the toast, since requireActivity() would
            // throw.
            if (((FancyNumberAdapter) target).fragment.getActivity() == null) {
               return;
            }
            MapEngineUtils.showToast(((FancyNumberAdapter) target).fragment.requireActivity(), message);
            return;
         }
      }
   }

   @Override
   public final void onSuccess(Object data) {
      Object target = this.target;
      switch (this.type) {
         case 0: {
            AppVersionInfo versionInfo = (AppVersionInfo) data;
            int defaultFlag = SettingActivity.defaultFlag;
            SettingActivity activity = (SettingActivity) target;
            // The dialog is hidden before the reply is checked, so a null versionInfo closes it
            // with no toast and no update prompt.
            activity.hideProgressDialog();
            if (versionInfo != null) {
               int latestVersionCode = Optional.of(versionInfo.getVersionCode()).orElse(0).intValue();

               // Only a strictly higher code opens the prompt: with value 41, a latest code of 42
               // shows the dialog, while 41 or 40 shows the already-latest toast.
               if (latestVersionCode > this.value) {
                  // 有新版本可用，显示更新提示
                  UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
                  dialogFragment.versionInfo = versionInfo;
                  dialogFragment.forceUpdate = versionInfo.getForceUpdate() == 1;
                  dialogFragment.updateTask = new MultiTypeHandler(5, this, versionInfo);
                  dialogFragment.show(activity.getSupportFragmentManager(), "AppUpdateDialog");
               } else {
                  // 当前已是最新版本
                  MapEngineUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.current_version_is_already_the_latest));
               }
            }
            return;
         }
         case 1: {
            GivingInfo givingInfo = (GivingInfo) data;
            GiftDialogFragment dialogFragment = (GiftDialogFragment) target;
            // The coin balance takes precedence: if both balances are set, only the coin balance
            // is shown and reported, and if neither is set nothing happens and the dialog stays
            // open.
            if (givingInfo.getBalance() != null) {
               // 余额支付成功
               dialogFragment.coinBalanceView.setText(givingInfo.getBalance());
               GiveGiftListener giftListener = dialogFragment.giftListener;
               if (giftListener != null) {
                  // new BigDecimal throws NumberFormatException if the balance text is not a plain
                  // number; the last argument, 1 here and 2 below, tells which balance paid.
                  giftListener.giveGiftClick(dialogFragment.selectedGift, this.value, new BigDecimal(givingInfo.getBalance()), 1);
               }

               dialogFragment.dismiss();
            } else if (givingInfo.getGoldIngotBalance() != null) {
               // 金锭支付成功
               dialogFragment.goldIngotView.setText(givingInfo.getGoldIngotBalance());
               GiveGiftListener giftListener = dialogFragment.giftListener;
               if (giftListener != null) {
                  giftListener.giveGiftClick(dialogFragment.selectedGift, this.value, new BigDecimal(givingInfo.getGoldIngotBalance()), 2);
               }

               dialogFragment.dismiss();
            }
            return;
         }
         case 2: {
            AppVersionInfo versionInfo = (AppVersionInfo) data;
            MainActivity activity = (MainActivity) target;
            // Unlike type 0, this check also requires updateContent and shows nothing when no
            // newer version exists.
            if (versionInfo != null && versionInfo.getUpdateContent() != null) {
               try {
                  int newVersionCode = versionInfo.getVersionCode();
                  int currentVersionCode = this.value;

                  if (newVersionCode > currentVersionCode) {
                     // 有新版本，显示更新对话框
                     UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
                     dialogFragment.versionInfo = versionInfo;
                     dialogFragment.forceUpdate = versionInfo.getForceUpdate() == 1;
                     dialogFragment.updateTask = new MultiTypeHandler(15, this, versionInfo);
                     dialogFragment.show(activity.getSupportFragmentManager(), "AppUpdateDialog");
                  }
               } catch (Exception e) {
                  String tag = activity.TAG;
                  AppHelper.logWarn("处理应用更新信息时发生异常: " + e.getMessage());
               }
            }
            return;
         }
         default: {
            String result = (String) data;
            FancyNumberAdapter adapter = (FancyNumberAdapter) target;

            // Toggle the tapped number and clear every other one
            for (int i = 0; i < adapter.items.size(); ++i) {
               ArrayList items = adapter.items;
               int enable;
               // The flipped flag is computed for every row but kept only for the tapped one.
               if (((FancyNumber) items.get(i)).getIsEnable() == 1) {
                  enable = 0;
               } else {
                  enable = 1;
               }

               // With flags [0,1,0] and value 0, row 0 turns on, checkedPosition becomes 0 and row
               // 1 is cleared, giving [1,0,0]; with value 1, row 1 turns off and checkedPosition
               // becomes -1, leaving every row off.
               if (i == this.value) {
                  ((FancyNumber) items.get(i)).setIsEnable(enable);
                  if (enable == 1) {
                     adapter.checkedPosition = this.value;
                  } else {
                     adapter.checkedPosition = -1;
                  }
               } else {
                  ((FancyNumber) items.get(i)).setIsEnable(0);
               }
            }

            // The list is redrawn before the attachment check, so it updates even when no toast
            // can be shown.
            adapter.notifyDataSetChanged();
            Fragment fragment = adapter.fragment;
            if (fragment.getActivity() == null) {
               return;
            }
            MapEngineUtils.showToast(fragment.requireActivity(), "使用成功");
            // The app config is requested again after a successful change, and only while the
            // fragment still has an activity.
            MiscUtils.requestAppConfig(fragment.requireActivity());
            return;
         }
      }
   }
}

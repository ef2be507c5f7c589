/*
 * Dispatches clicks on the settings screen by mode: 0 asks to confirm logout, 1 opens About Us, 2
 * opens the change-password screen, 3 asks to confirm clearing the cache, 4 starts an update
 * check, and any other value opens the switch-account screen. The two confirmations share one
 * dialog setup. They differ only in their strings and in the mode of the CacheClearConfirmListener
 * stored in the dialog's type field.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.view.View;

import app.network.api.AppApi;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.activity.setting.AboutUsActivity;
import com.cynoria.user.activity.setting.SwitchAccountActivity;
import app.common2.AppHelper;
import app.media.SimpleDialogConfig;
import map.util.MapUtils;

public final class SettingClickListener implements View.OnClickListener {
   public final int mode;

   public final SettingActivity activity;

   public SettingClickListener(SettingActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SettingActivity setting = activity;
      switch (mode) {
         case 0:
            int defaultFlag = SettingActivity.defaultFlag;
            setting.getClass();
            // Logout reuses CacheClearConfirmListener; mode 1 here, against mode 0 in the cache
            // case below, is what tells the two confirmed actions apart.
            SimpleDialogConfig dialog = new SimpleDialogConfig(setting);
            dialog.url = setting.getString(R.string.logout_confirm);
            dialog.md5 = setting.getString(R.string.logout_login);
            dialog.encrypted = true;
            dialog.hasSo = true;
            dialog.mobile = true;
            dialog.type = new CacheClearConfirmListener(setting, 1);
            dialog.createDialog().show();
            break;
         case 1:
            defaultFlag = SettingActivity.defaultFlag;
            setting.getClass();
            setting.startActivity(new Intent(setting, AboutUsActivity.class));
            break;
         case 2:
            defaultFlag = SettingActivity.defaultFlag;
            Class activityClass = ChangePasswordActivity.class;
            // Unlike the About Us and switch-account cases, this goes through the activity's
            // openActivity helper instead of building an Intent here.
            setting.openActivity(activityClass);
            break;
         case 3:
            defaultFlag = SettingActivity.defaultFlag;
            setting.getClass();
            dialog = new SimpleDialogConfig(setting);
            dialog.url = setting.getString(R.string.clear_cache_confirm);
            dialog.md5 = setting.getString(R.string.confirm);
            dialog.encrypted = true;
            dialog.hasSo = true;
            dialog.mobile = true;
            dialog.type = new CacheClearConfirmListener(setting, 0);
            dialog.createDialog().show();
            break;
         case 4:
            defaultFlag = SettingActivity.defaultFlag;
            // The progress dialog is shown before the request is enqueued; enqueue runs the
            // request asynchronously and delivers its result to UpdateCheckCallback.
            setting.showProgressDialog(setting, setting.getString(R.string.checking_for_updates));
            // The installed version code is read once and handed to the callback together with the
            // activity.
            int versionCode = MapUtils.getVersionCode(setting);
            AppHelper.logInfo("当前版本号：" + versionCode);
            ApiManager.getApiService(setting, AppApi.class).getAppVersion().enqueue(new UpdateCheckCallback(setting, setting, versionCode, 0));
            break;
         default:
            defaultFlag = SettingActivity.defaultFlag;
            setting.getClass();
            setting.startActivity(new Intent(setting, SwitchAccountActivity.class));
      }
   }
}

/*
 * Clears Glide's disk image cache off the main thread and reports the result on the UI thread,
 * using one Runnable whose mode picks the step. Mode 1 is the background worker started by
 * CacheClearConfirmListener. It posts mode 2 on success or mode 0 on failure through
 * runOnUiThread. Both of those steps close the progress dialog before showing a toast.
 */
package com.cynoria.user.activity;

import android.os.Looper;

import com.cynoria.user.R$string;
import com.bumptech.glide.Glide;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import util.CharCache;

public final class CacheClearTask implements Runnable {
    public final int mode;
    public final SettingActivity activity;

    public CacheClearTask(SettingActivity settingActivity, int mode) {
        this.mode = mode;
        this.activity = settingActivity;
    }

    @Override
    public final void run() {
        SettingActivity settingActivity;
        String message;
        switch (this.mode) {
            // Failure step, run on the UI thread after mode 1 catches an exception.
            case 0:
                settingActivity = this.activity;
                int i = SettingActivity.defaultFlag;
                settingActivity.hideProgressDialog();
                MapEngineUtils.showToast(settingActivity.getApplicationContext(), settingActivity.getString(R$string.failed_to_clear_cache));
                return;
            case 1:
                settingActivity = this.activity;
                int i2 = SettingActivity.defaultFlag;
                try {
                    Glide glide = Glide.get(settingActivity);
                    glide.getClass();
                    char[] chars = CharCache.chars;
                    // clearDiskCache blocks on disk work and must not run on the main thread. This
                    // check throws before it can, and the catch below handles the exception, so a
                    // call from the main thread ends in the failure toast rather than a crash.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalArgumentException("You must call this method on a background thread");
                    }
                    // clears the image disk cache
                    glide.clearDiskCache();
                    settingActivity.runOnUiThread(new CacheClearTask(settingActivity, 2));
                    return;
                } catch (Exception e) {
                    message = e.getMessage();
                    AppHelper.logWarn("清除缓存失败: " + message);
                    settingActivity.runOnUiThread(new CacheClearTask(settingActivity, 0));
                    return;
                }
            // Success step. Mode 2 and any other value besides 0 and 1 reach it.
            default:
                settingActivity = this.activity;
                int i3 = SettingActivity.defaultFlag;
                settingActivity.hideProgressDialog();
                MapEngineUtils.showToast(settingActivity.getApplicationContext(), settingActivity.getString(R$string.cache_cleared_successfully));
                return;
        }
    }
}

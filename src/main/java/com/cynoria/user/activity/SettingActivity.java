/*
 * Builds the settings screen. getViewBinding inflates activity_setting, checks seven child views
 * and stores all of them in a SlotBinding, so it must run before getInitData, which uses that
 * binding. getInitData attaches a SettingClickListener with indices 0 to 5 to six bound views and
 * writes the installed version name, prefixed with V, into another. onCreateNew enables
 * edge-to-edge drawing and sets the title from the settings string resource.
 */
package com.cynoria.user.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$string;

public class SettingActivity extends BaseActivity {
    public com.google.android.material.datepicker.SlotBinding binding;
    public static final int defaultFlag = 0;

    @Override // com.cynoria.common.BaseActivity
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R$layout.activity_setting, null, false);
        // Every required child must be present; otherwise report the first missing id.
        int id = R$id.btn_switch_account;
        TextView switchAccountButton = (TextView) ViewBindings.findChildViewById(view, id);
        if (switchAccountButton != null) {
            id = R$id.ll_about_us;
            LinearLayout aboutUsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (aboutUsLayout != null) {
                id = R$id.ll_change_password;
                LinearLayout changePasswordLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (changePasswordLayout != null) {
                    id = R$id.ll_check_for_updates;
                    LinearLayout checkUpdatesLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (checkUpdatesLayout != null) {
                        id = R$id.ll_clear_cache;
                        LinearLayout clearCacheLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (clearCacheLayout != null) {
                            id = R$id.tv_logout;
                            TextView logoutText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (logoutText != null) {
                                id = R$id.tv_version;
                                TextView versionText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (versionText != null) {
                                    // All seven views found above are stored. The root is cast to
                                    // LinearLayout without a check, and the final constant is
                                    // passed through unchanged.
                                    this.binding = new com.google.android.material.datepicker.SlotBinding((LinearLayout) view,
                                            switchAccountButton, aboutUsLayout, changePasswordLayout, checkUpdatesLayout,
                                            clearCacheLayout, logoutText, versionText, 2);
                                    return this.binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void getInitData() {
        ((TextView) this.binding.slot7).setOnClickListener(new SettingClickListener(this, 0));
        ((LinearLayout) this.binding.slot3).setOnClickListener(new SettingClickListener(this, 1));
        ((LinearLayout) this.binding.slot4).setOnClickListener(new SettingClickListener(this, 2));
        ((LinearLayout) this.binding.slot6).setOnClickListener(new SettingClickListener(this, 3));
        // The empty default means the label still reads "V" when the package lookup fails. If
        // versionName itself is null, string concatenation produces "Vnull".
        String ver = "";
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            // Flag 0 asks for no optional PackageInfo sections, and only versionName is read.
            PackageInfo packInfo = pm.getPackageInfo(getPackageName(), 0);
            ver = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and setup continues with the empty version string.
            e.printStackTrace();
        }
        ((TextView) this.binding.slot8).setText("V" + ver);
        ((LinearLayout) this.binding.slot5).setOnClickListener(new SettingClickListener(this, 4));
        ((TextView) this.binding.slot2).setOnClickListener(new SettingClickListener(this, 5));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R$string.settings));
    }
}

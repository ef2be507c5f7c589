/*
 * Runs the set-password screen. getViewBinding requires two edit fields, a show-password icon, a
 * layout and three text views, storing the kept ones in an OfflineMapBinding. getInitData shows
 * the saved user's masked phone number, attaches one shared text watcher to both edit fields,
 * creates the countdown timer and puts SetPasswordClickListener instances, indexed 0 to 2, on the
 * icon and two text views. onDestroy cancels the timer, so getInitData must have run before the
 * activity is destroyed.
 */
package com.cynoria.user.activity.secure;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.user.R;
import com.cynoria.user.activity.VerifyCodeCountDownTimer;

import app.facecapture.OfflineMapBinding;

import prefs.SpUtils;

import user.secure.listeners.SetPasswordClickListener;

import app.media.NumberFormatUtils;

public class SetPasswordActivity extends BaseActivity {


    public static final int defaultValue = 0;
    public OfflineMapBinding binding;

    /**
     * Starts empty; getInitData copies the saved user's mobile as returned, with no fallback for
     * null.
     */
    public String mobile = "";
    public String password = "";
    public String verifyCode = "";

    public boolean passwordVisible = false;
    public VerifyCodeCountDownTimer countdownTimer;

    @Override
    public final void getInitData() {
        User userInfo = SpUtils.getUser(this);
        // Without a saved user, mobile stays empty and the phone text view keeps its layout text.
        if (userInfo != null){

            this.mobile = userInfo.getMobile();
            ((TextView) binding.handler).setText(NumberFormatUtils.maskPhoneNumber(mobile));
        }

        // A single MultiTextWatcher instance watches both fields, so either change reruns the same check.
        MultiTextWatcher watcher = new MultiTextWatcher(13, this);

        ((EditText) binding.owner).addTextChangedListener(watcher);
        ((EditText) binding.target).addTextChangedListener(watcher);

        // Created before the click listeners are set, so it is already non-null by the time any
        // click can fire.
        countdownTimer = new VerifyCodeCountDownTimer(2,this);

        ((ImageView) binding.session).setOnClickListener(new SetPasswordClickListener(this,0));
        ((TextView) binding.request).setOnClickListener(new SetPasswordClickListener(this,1));
        ((TextView) binding.response).setOnClickListener(new SetPasswordClickListener(this,2));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_set_password, null, false);
        // id tracks the view being looked up, so if edit_reset_pwd_new_pwd were missing, the
        // exception would name it; ll_reset_pwd_type1 is required but not kept.
        int id = R.id.edit_reset_pwd_code;
        EditText editResetPwdCode = (EditText) ViewBindings.findChildViewById(root, id);
        if (editResetPwdCode != null) {
            id = R.id.edit_reset_pwd_new_pwd;
            EditText editResetPwdNewPwd = (EditText) ViewBindings.findChildViewById(root, id);
            if (editResetPwdNewPwd != null) {
                id = R.id.iv_show_pwd;
                ImageView ivShowPwd = (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivShowPwd != null) {
                    id = R.id.ll_reset_pwd_type1;
                    if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.tv_current_used_phone;
                        TextView tvCurrentUsedPhone = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvCurrentUsedPhone != null) {
                            id = R.id.tv_reset_pwd_get_code;
                            TextView tvResetPwdGetCode = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvResetPwdGetCode != null) {
                                id = R.id.tv_sure_reset_phone;
                                TextView tvSureResetPhone = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvSureResetPhone != null) {
                                    // The root must be a LinearLayout for this cast; the binding
                                    // is stored and returned at once.
                                    return binding = new OfflineMapBinding((LinearLayout) root, editResetPwdCode,
                                            editResetPwdNewPwd, ivShowPwd, tvCurrentUsedPhone, tvResetPwdGetCode,
                                            tvSureResetPhone, 6);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Base teardown runs first, then the timer is cancelled.
        countdownTimer.cancel();
    }
}

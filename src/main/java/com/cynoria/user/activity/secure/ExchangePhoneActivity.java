/*
 * Drives the change-phone screen. getViewBinding inflates the layout, requires two edit fields,
 * two step layouts and four text views, and stores them in an UploadQuotaBinding. getInitData then
 * reads the saved user, shows the masked current number, picks which step layout is visible, and
 * wires click listeners, a countdown timer and one shared text watcher. The mobile, newPhone and
 * verifyCode strings are public and start empty, and onDestroy cancels the timer that getInitData
 * creates.
 */
package com.cynoria.user.activity.secure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

import prefs.SpUtils;

import user.secure.listeners.ExchangePhoneClickListener;

import app.media.NumberFormatUtils;

import app.tasks.UploadQuotaBinding;

public class ExchangePhoneActivity  extends BaseActivity {


    public static final int defaultValue = 0;
    public UploadQuotaBinding binding;

    /**
     * Starts empty and getInitData replaces a null mobile with an empty string, so it is never
     * null.
     */
    public String mobile = "";
    public String newPhone ="";
    public String verifyCode = "";
    public VerifyCodeCountDownTimer countdownTimer;
    @Override
    public final void getInitData() {
        User userInfo = SpUtils.getUser(this);
        // With no saved user, the masked number and both step visibilities are left as the layout
        // defines them.
        if (userInfo != null){

            this.mobile =  userInfo.getMobile()!=null?userInfo.getMobile():"";
            ((TextView) binding.lastView).setText(NumberFormatUtils.maskPhoneNumber(mobile));

            // TextUtils.isEmpty is true for both null and "", so hasPhone is false exactly when no
            // number is stored; for example, mobile "" hides middleView and shows uploadTrigger,
            // while any stored number does the reverse.
            boolean hasPhone = !TextUtils.isEmpty(this.mobile);
            ((LinearLayout) binding.middleView).setVisibility(hasPhone?View.VISIBLE:View.GONE);
            ((LinearLayout) binding.uploadTrigger).setVisibility(hasPhone?View.GONE:View.VISIBLE);
        }

        ((TextView) binding.secondText).setOnClickListener(new ExchangePhoneClickListener(this,0));

        // Created here, so the cancel in onDestroy relies on getInitData having run.
        countdownTimer = new VerifyCodeCountDownTimer(1,this);


        // A single MultiTextWatcher instance watches both fields, so editing either one triggers the same check.
        MultiTextWatcher watcher = new MultiTextWatcher(11, this);
        ((EditText) binding.prefs).addTextChangedListener(watcher);
        ((EditText) binding.uploadState).addTextChangedListener(watcher);

        ((TextView) binding.firstText).setOnClickListener(new ExchangePhoneClickListener(this,1));
        ((TextView) binding.thirdText).setOnClickListener(new ExchangePhoneClickListener(this,2));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_exchange_phone, null, false);
        // id is updated before each lookup, so when one fails it names the missing view in the
        // exception below; for example, a layout without tv_get_code stops at that check and
        // reports tv_get_code.
        int id = R.id.edit_code;
        EditText editCode = (EditText) ViewBindings.findChildViewById(root, id);
        if (editCode != null) {
            id = R.id.edit_phone;
            EditText editPhone = (EditText) ViewBindings.findChildViewById(root, id);
            if (editPhone != null) {
                id = R.id.ll_change_phone_step1;
                LinearLayout llChangePhoneStep1 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (llChangePhoneStep1 != null) {
                    id = R.id.ll_change_phone_step2;
                    LinearLayout llChangePhoneStep2 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (llChangePhoneStep2 != null) {
                        id = R.id.tv_current_bind_phone;
                        TextView tvCurrentBindPhone = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvCurrentBindPhone != null) {
                            id = R.id.tv_get_code;
                            TextView tvGetCode = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvGetCode != null) {
                                id = R.id.tv_start_change_phone;
                                TextView tvStartChangePhone = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvStartChangePhone != null) {
                                    id = R.id.tv_sure_change_phone;
                                    TextView tvSureChangePhone = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvSureChangePhone != null) {
                                        // The trailing 2 is passed to UploadQuotaBinding as given;
                                        // AccountSecureActivity builds the same class with 1 and a
                                        // different set of views.
                                        return binding = new UploadQuotaBinding((LinearLayout) root, editCode, editPhone,
                                                llChangePhoneStep1, llChangePhoneStep2, tvCurrentBindPhone, tvGetCode,
                                                tvStartChangePhone, tvSureChangePhone, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup; getResourceName gives the full name of the id that
        // failed.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.binding_phone));

    }

    @Override
    public final void onDestroy() {
        // Base teardown runs first, then the timer created in getInitData is cancelled.
        super.onDestroy();
        countdownTimer.cancel();
    }
}

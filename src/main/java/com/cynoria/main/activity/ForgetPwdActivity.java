/*
 * Screen for resetting a password with a phone number, SMS code and new password. getViewBinding
 * inflates the layout and stores the binding, and it must run before getInitData, which reads that
 * binding. getInitData hangs one text watcher on the three input fields and attaches click
 * listeners: mode 0 on four views, and mode 1 on the get-code text. onClick checks the phone, code
 * and password fields and, if they pass, sends a reset request whose reply goes to
 * ForgetPwdCallback. It also toggles the password between hidden and visible input, and onDestroy
 * cancels the countdown timer.
 */
package com.cynoria.main.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import api.UserApiService;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.R;
import com.cynoria.user.activity.VerifyCodeCountDownTimer;
import com.cynoria.user.entity.LoginUser;

import app.login.ui.EditTextSelectionTask;
import app.login.ui.ForgetPwdCallback;
import app.login.ui.ForgetPwdClickListener;

import app.mapengine.MapEngineUtils;

import app.tasks.UploadQuotaBinding;

/**
 * 重置密码
 */
public class ForgetPwdActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public UploadQuotaBinding binding;
    /**
     * Tracks whether the password field shows plain text. It starts false, which matches the
     * hidden mode, and each eye click flips it after the input type has been switched.
     */
    public boolean passwordVisible = false;
    /**
     * These are the inputs for the reset request, and this class only reads them. While any of
     * them is blank, onClick refuses to send and shows the complete-info toast.
     */
    public String phone = "";
    public String code = "";
    public String password = "";
    /**
     * Created in getInitData and cancelled in onDestroy, so it stays null until getInitData has
     * run.
     */
    public VerifyCodeCountDownTimer countdownTimer;

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.forgot_password));
    }

    @Override
    public final void getInitData() {
        // One watcher instance is shared by all three fields, so it receives the edits from each
        // of them.
        MultiTextWatcher textWatcher = new MultiTextWatcher(15, this);
        ((EditText) binding.prefs).addTextChangedListener(textWatcher);
        ((EditText) binding.uploadState).addTextChangedListener(textWatcher);
        ((EditText) binding.middleView).addTextChangedListener(textWatcher);

        ((TextView) binding.firstText).setOnClickListener(new ForgetPwdClickListener(this, 0));
        ((ImageView) binding.uploadTrigger).setOnClickListener(new ForgetPwdClickListener(this, 0));
        ((TextView) binding.thirdText).setOnClickListener(new ForgetPwdClickListener(this, 0));
        ((LinearLayout) binding.lastView).setOnClickListener(new ForgetPwdClickListener(this, 0));

        // Assigned before the get-code listener is attached, so the field is already set by the
        // time clicks on that text can arrive.
        countdownTimer = new VerifyCodeCountDownTimer(4, this);
        ((TextView) binding.secondText).setOnClickListener(new ForgetPwdClickListener(this, 1));
    }

    @Override
    public final ViewBinding getViewBinding() {
        // Inflated without a parent. The root is later cast to LinearLayout, so the layout's root
        // element must be one or building the binding fails with ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_forget_pwd, null, false);
        // 逐个查找布局中必需的视图，缺少时抛出异常
        int viewId = R.id.edit_code;
        // viewId is updated before each lookup. If a lookup fails, it still holds the ID of the
        // first missing view, and the exception at the end names that view.
        EditText editCode = ViewBindings.findChildViewById(root, viewId);
        if (editCode != null) {
            viewId = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(root, viewId);
            if (editPhone != null) {
                viewId = R.id.edit_pwd;
                EditText editPwd = ViewBindings.findChildViewById(root, viewId);
                if (editPwd != null) {
                    viewId = R.id.img_show_pwd;
                    ImageView imgShowPwd = ViewBindings.findChildViewById(root, viewId);
                    if (imgShowPwd != null) {
                        viewId = R.id.ll_back;
                        LinearLayout llBack = ViewBindings.findChildViewById(root, viewId);
                        if (llBack != null) {
                            viewId = R.id.ll_edit_code;
                            LinearLayout llEditCode = ViewBindings.findChildViewById(root, viewId);
                            if (llEditCode != null) {
                                viewId = R.id.ll_edit_pd;
                                LinearLayout llEditPd = ViewBindings.findChildViewById(root, viewId);
                                if (llEditPd != null) {
                                    viewId = R.id.reset_pwd_btn;
                                    TextView resetPwdBtn = ViewBindings.findChildViewById(root, viewId);
                                    if (resetPwdBtn != null) {
                                        viewId = R.id.tv_get_code;
                                        TextView tvGetCode = ViewBindings.findChildViewById(root, viewId);
                                        if (tvGetCode != null) {
                                            viewId = R.id.tv_not_get_code;
                                            TextView tvNotGetCode = ViewBindings.findChildViewById(root, viewId);
                                            if (tvNotGetCode != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // binding is stored in the field as well as
                                                // returned, because getInitData and onClick read it
                                                // from there.
                                                binding = new UploadQuotaBinding((LinearLayout) root, editCode,
                                                        editPhone, editPwd, imgShowPwd, llBack, resetPwdBtn,
                                                        tvGetCode, tvNotGetCode, 6);
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name. For example, a missing
        // tv_get_code gives a message ending in id/tv_get_code.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dispatches on the clicked view's ID; any ID not listed here is ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.reset_pwd_btn) {
            // isBlank treats whitespace-only input as empty. A code of three spaces is therefore
            // rejected here with the complete-info toast, before the phone format is ever checked.
            if (!phone.isBlank() && !code.isBlank() && !password.isBlank()) {
                // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9.
                // For example, 13812345678 passes, 12812345678 fails on its second digit, and
                // 1381234567 fails on its length.
                if (phone.matches("^[1][3-9]\\d{9}$")) {
                    // The progress dialog is shown before the request is queued, and the request's
                    // reply is handed to ForgetPwdCallback.
                    showProgressDialog(this, "正在重置密码...");
                    UserApiService service = ApiManager.getApiService(this, UserApiService.class);
                    LoginUser user = new LoginUser();
                    user.setMobile(phone);
                    user.setCode(code);
                    user.setPassword(password);
                    service.resetPassword(user).enqueue(new ForgetPwdCallback(this, this, 1));
                } else {
                    MapEngineUtils.showToast(this, getString(R.string.input_validate_phone));
                }
            } else {
                MapEngineUtils.showToast(this, getString(R.string.complete_the_info_first));
            }
        } else if (v.getId() == R.id.img_show_pwd) {
            // 记录光标位置
            int selectionStart = ((EditText) binding.middleView).getSelectionStart();
            // Both ends are captured before setInputType, so the caret or range the user had can
            // be put back afterwards.
            int selectionEnd = ((EditText) binding.middleView).getSelectionEnd();
            // passwordVisible still holds the old state here and flips only after the mode and
            // icon are set. From the start state (false), the first click shows the text with the
            // open-eye icon, and then the flag becomes true.
            if (passwordVisible) {
                // 设置为密码模式
                ((EditText) binding.middleView).setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ((ImageView) binding.uploadTrigger).setImageResource(R.mipmap.eyes_close);
            } else {
                // 设置为可见密码模式
                ((EditText) binding.middleView).setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ((ImageView) binding.uploadTrigger).setImageResource(R.mipmap.eyes_open);
            }
            passwordVisible = !passwordVisible;
            // 恢复光标位置（延迟一帧）
            ((EditText) binding.middleView).post(new EditTextSelectionTask(this, selectionStart, selectionEnd, 0));
        } else if (v.getId() == R.id.tv_not_get_code) {
            MapEngineUtils.showToast(this, getString(R.string.not_get_sms_code_contact_service));
        } else if (v.getId() == R.id.ll_back) {
            // The back view only closes this screen.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the code countdown so it does not keep ticking into a destroyed activity.
        countdownTimer.cancel();
    }
}

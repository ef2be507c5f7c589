/*
 * Entry login screen with a consent line, a login button and handling for QQ login results.
 * onCreateNew tries to create a Tencent SDK instance, keeping null if creation throws. It then
 * attaches click listeners and turns the consent sentence into text with two colored clickable
 * spans. A QQ login result that arrives in onActivityResult is passed to the SDK along with
 * qqListener. onClick opens LoginSmsPassActivity from the login button, and onDestroy logs out of
 * the SDK and drops the instance.
 */
package com.cynoria.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.datepicker.SlotBinding;
import com.cynoria.common.BaseActivity;
import com.cynoria.main.R;
import com.cynoria.user.activity.MultiActionListener;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.Tencent;

import app.login.ui.LoginClickListener;
import app.login.ui.QqLoginListener;

import app.media.SpanConfig;

import util.AgreementTextHelper;

/**
 * Registers the screen under the ARouter path /main/login, so it can be opened by path as well as
 * by class.
 */
@Route(path = "/main/login")
public class LoginActivity extends BaseActivity {

    /**
     * Filled by getViewBinding. onCreateNew dereferences it, so getViewBinding must have run
     * first.
     */
    public SlotBinding binding;
    public boolean defaultFlag = false;
    /**
     * A single listener instance lives as long as the activity and is handed to the SDK each time
     * a login result arrives.
     */
    public final QqLoginListener qqListener = new QqLoginListener(this);
    /**
     * Null when SDK creation threw, and again after onDestroy; onDestroy checks for null before
     * logging out.
     */
    public Tencent tencent;

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        // 初始化 Tencent 实例（传入申请的AppID）
        try {
            // Any exception from creation is caught and leaves tencent null, so the screen still
            // opens.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.tencent.sample.fileprovider");
        } catch (Exception e) {
            tencent = null;
        }

        ((RadioButton) binding.slot2).setOnClickListener(new LoginClickListener(this, 0));

        // Both span strings appear verbatim inside tip, brackets included. Keep them in step if
        // the wording changes.
        String tip = "已阅读并同意《用户服务协议》及《隐私政策》";
        String termsText = "《用户服务协议》";
        String priText = "《隐私政策》";
        // Both spans use the same color resource, and a MultiActionListener built with 15 is
        // passed for the clickable text.
        AgreementTextHelper.setClickableText((TextView) binding.slot4, tip, new MultiActionListener(15, this), new SpanConfig(termsText, ContextCompat.getColor(this, com.cynoria.common.R.color.color_00FF94)), new SpanConfig(priText, ContextCompat.getColor(this, com.cynoria.common.R.color.color_00FF94)));

        ((LinearLayout) binding.slot7).setOnClickListener(new LoginClickListener(this, 1));
        ((TextView) binding.slot5).setVisibility(View.GONE);

        ((ImageView) binding.slot6).setOnClickListener(new LoginClickListener(this, 2));
        ((LinearLayout) binding.slot8).setOnClickListener(new LoginClickListener(this, 3));
    }

    /**
     * Nothing to load here; all setup happens in onCreateNew.
     */
    @Override
    public final void getInitData() {

    }


    @Override
    public final ViewBinding getViewBinding() {
        // The root must be a ConstraintLayout, because it is cast to one when the binding is
        // built.
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // 逐个查找布局中必需的视图，缺少时抛出异常
        int viewId = R.id.login_tip5;
        // Thirteen views are looked up in turn, and every one must exist, including those not
        // passed to SlotBinding. viewId always holds the ID being looked up, so the exception
        // names the first missing one.
        TextView loginTip5 = ViewBindings.findChildViewById(root, viewId);
        if (loginTip5 != null) {
            viewId = R.id.radio_selected_agreement;
            RadioButton radioSelectedAgreement = ViewBindings.findChildViewById(root, viewId);
            if (radioSelectedAgreement != null) {
                viewId = R.id.radio_selected_group;
                RadioGroup radioSelectedGroup = ViewBindings.findChildViewById(root, viewId);
                if (radioSelectedGroup != null) {
                    viewId = R.id.tv_agreement_text;
                    TextView tvAgreementText = ViewBindings.findChildViewById(root, viewId);
                    if (tvAgreementText != null) {
                        viewId = R.id.tv_app_version;
                        TextView tvAppVersion = ViewBindings.findChildViewById(root, viewId);
                        if (tvAppVersion != null) {
                            viewId = R.id.wl_img_qq_login;
                            ImageView wlImgQqLogin = ViewBindings.findChildViewById(root, viewId);
                            if (wlImgQqLogin != null) {
                                viewId = R.id.wl_img_wechat_login;
                                ImageView wlImgWechatLogin = ViewBindings.findChildViewById(root, viewId);
                                if (wlImgWechatLogin != null) {
                                    viewId = R.id.wl_ll_agreement;
                                    LinearLayout wlLlAgreement = ViewBindings.findChildViewById(root, viewId);
                                    if (wlLlAgreement != null) {
                                        viewId = R.id.wl_ll_btn_login;
                                        LinearLayout wlLlBtnLogin = ViewBindings.findChildViewById(root, viewId);
                                        if (wlLlBtnLogin != null) {
                                            viewId = R.id.wl_ll_other_login;
                                            LinearLayout wlLlOtherLogin = ViewBindings.findChildViewById(root, viewId);
                                            if (wlLlOtherLogin != null) {
                                                viewId = R.id.wl_ll_qq_login;
                                                LinearLayout wlLlQqLogin = ViewBindings.findChildViewById(root, viewId);
                                                if (wlLlQqLogin != null) {
                                                    viewId = R.id.wl_login_logo;
                                                    ImageView wlLoginLogo = ViewBindings.findChildViewById(root, viewId);
                                                    if (wlLoginLogo != null) {
                                                        viewId = R.id.wl_login_tv;
                                                        ImageView wlLoginTv = ViewBindings.findChildViewById(root, viewId);
                                                        if (wlLoginTv != null) {
                                                            // Reached only when all lookups succeed. The result
                                                            // is stored in the field because onCreateNew reads
                                                            // it from there.
                                                            binding = new SlotBinding((ConstraintLayout) root,
                                                                    radioSelectedAgreement, radioSelectedGroup,
                                                                    tvAgreementText, tvAppVersion, wlImgWechatLogin,
                                                                    wlLlBtnLogin, wlLlQqLogin, 5);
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
                }
            }
        }
        // For example, if only wl_login_tv is missing, the message ends in id/wl_login_tv.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * QQ登录回调
     * */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ login request code is forwarded to the SDK; other results go straight to the
        // superclass.
        if (requestCode == Constants.REQUEST_LOGIN) {
            // 将登录回调交给 Tencent 处理
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        // super is called for every request code, and after the SDK has handled a login result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        // 释放资源
        if (tencent != null) {
            // Logout runs before super.onDestroy, and the field is then cleared so a later call
            // cannot reach the released instance.
            tencent.logout(this);
            tencent = null;
        }
        super.onDestroy();
    }

    public void onClick(View v) {
        // Only the main login button is handled here; this method ignores other clicks.
        if (v.getId() == R.id.wl_ll_btn_login) {
            openActivity(LoginSmsPassActivity.class);
        }
    }
}

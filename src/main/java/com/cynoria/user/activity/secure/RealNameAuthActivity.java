/*
 * Runs the real-name verification screen. getInitData installs ZIMFacade; getViewBinding checks
 * the required views and keeps the name and ID fields, the agreement image, the agreement text and
 * the start button in an EglSurfaceBinding. onCreateNew attaches one shared text watcher to both
 * fields, click listeners to the agreement image and the start button, and makes two titles inside
 * the agreement text clickable. submitRealNameAuth posts the entered name, ID number and certify
 * id and hands the reply to RealNameAuthCallback.
 */
package com.cynoria.user.activity.secure;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import api.UserApiService;

import com.alipay.face.api.ZIMFacade;
import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.activity.MultiActionListener;

import util.AgreementTextHelper;

import user.secure.listeners.RealNameAuthCallback;
import user.secure.listeners.RealNameAuthClickListener;

import app.media.SpanConfig;

import image.GlideHelper;

import app.ui.binding2.EglSurfaceBinding;

import java.util.HashMap;

public class RealNameAuthActivity extends BaseActivity {


    public static final int defaultValue = 0;
    public EglSurfaceBinding binding;


    public boolean agreed = false;
    @Override
    public final void getInitData() {
        ZIMFacade.install(this);
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_real_name_auth, null, false);
        // id is reassigned before every lookup, so on failure it names the missing view; for
        // example, if iv_agree is missing, the chain stops there and the message names iv_agree.
        int id = R.id.edit_id_card_no;
        EditText editIdCardNo = (EditText) ViewBindings.findChildViewById(root, id);
        if (editIdCardNo != null) {
            id = R.id.edit_real_name;
            EditText editRealName = (EditText) ViewBindings.findChildViewById(root, id);
            if (editRealName != null) {
                id = R.id.iv_agree;
                ImageView ivAgree = (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivAgree != null) {
                    id = R.id.ll_agreement;
                    // ll_agreement and ll_real_name_auth_step1 must exist, but neither is passed
                    // to the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.ll_real_name_auth_step1;
                        if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.tv_agreement;
                            TextView tvAgreement = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvAgreement != null) {
                                id = R.id.tv_start_real_name_auth;
                                TextView tvStartRealNameAuth = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvStartRealNameAuth != null) {
                                    // The root must be a LinearLayout for this cast; the binding
                                    // is assigned and returned together.
                                    return binding = new EglSurfaceBinding((LinearLayout) root, editIdCardNo,
                                            editRealName, ivAgree, tvAgreement, tvStartRealNameAuth);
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
        setTitle(getString(R.string.real_name_authentication));
        // A single MultiTextWatcher instance watches both input fields, so a change in either reruns the same
        // check.
        MultiTextWatcher watcher = new MultiTextWatcher(12, this);
        ((EditText) binding.surface).addTextChangedListener(watcher);
        ((EditText) binding.display).addTextChangedListener(watcher);

        ((ImageView) binding.egl).setOnClickListener(new RealNameAuthClickListener(this,0));


        // Each SpanConfig string appears verbatim in agreementText and both use the same color, so
        // AgreementTextHelper gets two bracketed titles to mark, both passed along with a single
        // MultiActionListener.
        String agreementText = "我已阅读并同意《个人信息授权协议》、《主播协议》,实名认证需要填写真实姓名、身份证号，并通过阿里云实人认证采集面部信息验证确认是本人的身份信息，用于开通直播、申请提现等需要实名认证的功能或服务。";
        AgreementTextHelper.setClickableText((TextView) binding.context,
                agreementText,
                new MultiActionListener(9, this),
                new SpanConfig("《个人信息授权协议》", ContextCompat.getColor(this, com.cynoria.common.R.color.black_111111)),
                new SpanConfig("《主播协议》", ContextCompat.getColor(this, com.cynoria.common.R.color.black_111111))
        );

        ((TextView) binding.config).setOnClickListener(new RealNameAuthClickListener(this,1));
    }

    /**
     * Static and given the activity explicitly; it builds its own UserApiService on each call and
     * uses the activity both as context and as the callback's owner.
     */
    public static void submitRealNameAuth(RealNameAuthActivity activity, String realName, String idCard, String certifyId) {
        UserApiService userApi = ApiManager.getApiService(activity, UserApiService.class);

        // mapOf builds the first two entries from alternating keys and values; metaInfo is then
        // added from certifyId, giving realNameAuth a three-key map.
        HashMap map = GlideHelper.mapOf("realName", realName, "idCardNumber", idCard);
        map.put("metaInfo", certifyId);

        // The call is asynchronous; this method returns at once and the outcome is handled in
        // RealNameAuthCallback.
        userApi.realNameAuth(map).enqueue(new RealNameAuthCallback(activity,activity,0));
    }
}

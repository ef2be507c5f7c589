/*
 * Runs a three-step anchor authentication screen. getViewBinding inflates the layout and bundles
 * its required child views. getInitData reads the "isAnchor" extra, registers the activity-result
 * launcher and wires the click and text listeners. updateStepView shows or hides sections
 * according to the shared step field. pickImage sends an image-picking intent through the launcher
 * that getInitData registered, so it depends on getInitData having run first. submitAuth posts the
 * collected name, ID number, meta info and thumbnail to the user API. Every listener and callback
 * created here takes the activity as a constructor argument, which gives it access to the public
 * state fields.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import api.UserApiService;
import app.media.ImageUploader;
import app.media.SpanConfig;
import app.ui.binding2.ContentLayoutBinding;
import image.GlideHelper;
import util.AgreementTextHelper;

import java.util.HashMap;

public class AnchorAuthActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public ContentLayoutBinding binding;
    /**
     * updateStepView checks only for 1 and 2 and treats every other value as the final step, so
     * both 3 and any out-of-range value show the last section.
     */
    public int step = 1;
    public ImageUploader authHelper;
    public boolean agreed = false;
    public ActivityResultLauncher resultLauncher;
    public String realName = "";
    public String idCardNumber = "";
    public String thumb = "";
    /**
     * Copied from the intent extra in getInitData, where a missing extra yields the default 0.
     */
    public int isAnchor = 0;
    /**
     * Built when the field is initialized, with the activity and mode 0; onCreateNew then
     * registers it with the back-press dispatcher.
     */
    public final BackPressHandler backPressCallback = new BackPressHandler(this, 0);

    @Override
    public final ViewBinding getViewBinding() {
        // The view is inflated with no parent and attachToRoot false, so it is not yet attached;
        // it becomes the root of the returned binding.
        View view = getLayoutInflater().inflate(R.layout.activity_anchor_auth, null, false);
        // Each lookup stores its ID in id before the null check, so when a view is absent, id
        // still holds that view's ID for the exception below; for example, if iv_step is missing,
        // the message ends with iv_step's resource name.
        int id = R.id.cl_upload_avatar;
        ConstraintLayout uploadAvatarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (uploadAvatarLayout != null) {
            id = R.id.edit_id_card_num;
            EditText idCardNumEdit = (EditText) ViewBindings.findChildViewById(view, id);
            if (idCardNumEdit != null) {
                id = R.id.edit_real_name;
                EditText realNameEdit = (EditText) ViewBindings.findChildViewById(view, id);
                if (realNameEdit != null) {
                    id = R.id.iv_agree;
                    ImageView agreeView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (agreeView != null) {
                        id = R.id.iv_step;
                        ImageView stepView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (stepView != null) {
                            id = R.id.iv_upload_avatar;
                            ImageView uploadAvatarView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (uploadAvatarView != null) {
                                id = R.id.ll_agreement;
                                LinearLayout agreementLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (agreementLayout != null) {
                                    id = R.id.ll_step1;
                                    LinearLayout step1Layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (step1Layout != null) {
                                        id = R.id.ll_step2;
                                        LinearLayout step2Layout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                id);
                                        if (step2Layout != null) {
                                            id = R.id.ll_step3;
                                            LinearLayout step3Layout = (LinearLayout) ViewBindings.findChildViewById(
                                                    view, id);
                                            if (step3Layout != null) {
                                                id = R.id.tv_agreement;
                                                TextView agreementText = (TextView) ViewBindings.findChildViewById(
                                                        view, id);
                                                if (agreementText != null) {
                                                    id = R.id.tv_submit;
                                                    TextView submitText = (TextView) ViewBindings.findChildViewById(
                                                            view, id);
                                                    if (submitText != null) {
                                                        // The root is cast to LinearLayout, so the layout's
                                                        // root element must be one or this throws
                                                        // ClassCastException; storing the result in binding
                                                        // makes the views reachable from getInitData and
                                                        // updateStepView.
                                                        return binding = new ContentLayoutBinding((LinearLayout) view,
                                                                uploadAvatarLayout, idCardNumEdit, realNameEdit,
                                                                agreeView, stepView, uploadAvatarView, agreementLayout,
                                                                step1Layout, step2Layout, step3Layout, agreementText,
                                                                submitText);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its package-qualified name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        setTitle(getString(R.string.my_more_service_menu_anchor_auth));
        // With this activity as the lifecycle owner, the dispatcher drops the callback
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        // PostedTask gets code 10 and the activity, and runs on a newly started thread rather than
        // the main thread.
        new Thread(new androidx.constraintlayout.helper.widget.PostedTask(10, this)).start();
    }

    @Override
    public final void getInitData() {
        // Only the exact value 1 jumps straight to step 3 and refreshes visibility right away; 0,
        // the default for a missing extra, leaves step at 1 without calling updateStepView here.
        isAnchor = getIntent().getIntExtra("isAnchor", 0);
        if (isAnchor == 1) {
            step = 3;
            updateStepView();
        }

        authHelper = new ImageUploader();
        // AndroidX requires registration before the activity reaches the started state, and
        // pickImage launches through this launcher, so it must exist before any pick.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new AnchorAuthCallback(this));
        ((ConstraintLayout) binding.bodyLayout).setOnClickListener(new AnchorAuthClickListener(this, 0));

        // One watcher instance, built with mode 2, is attached to both text fields, so it receives
        // edits from either.
        com.google.android.material.search.MultiTextWatcher inputWatcher = new com.google.android.material.search.MultiTextWatcher(2, this);
        ((EditText) binding.firstInput).addTextChangedListener(inputWatcher);
        ((EditText) binding.secondInput).addTextChangedListener(inputWatcher);
        ((ImageView) binding.icon).setOnClickListener(new AnchorAuthClickListener(this, 1));

        String agreementText = "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u300a\u4e2a\u4eba\u4fe1\u606f\u6388\u6743\u534f\u8bae\u300b\u3001\u300a\u4e3b\u64ad\u534f\u8bae\u300b,\u5b9e\u540d\u8ba4\u8bc1\u9700\u8981\u586b\u5199\u771f\u5b9e\u59d3\u540d\u3001\u8eab\u4efd\u8bc1\u53f7\uff0c\u5e76\u901a\u8fc7\u963f\u91cc\u4e91\u5b9e\u4eba\u8ba4\u8bc1\u91c7\u96c6\u9762\u90e8\u4fe1\u606f\u9a8c\u8bc1\u786e\u8ba4\u662f\u672c\u4eba\u7684\u8eab\u4efd\u4fe1\u606f\uff0c\u7528\u4e8e\u5f00\u901a\u76f4\u64ad\u3001\u7533\u8bf7\u63d0\u73b0\u7b49\u9700\u8981\u5b9e\u540d\u8ba4\u8bc1\u7684\u529f\u80fd\u6216\u670d\u52a1\u3002";
        // Receives the notice text, a fresh AnchorAuthCallback and two SpanConfig entries; each
        // entry pairs one bracketed title with the color #FF1B66.
        AgreementTextHelper.setClickableText(
                binding.titleText,
                agreementText,
                new AnchorAuthCallback(this),
                new SpanConfig("《个人信息授权协议》", Color.parseColor("#FF1B66")),
                new SpanConfig("《主播协议》", Color.parseColor("#FF1B66")));

        // subtitleText acts as the step button; updateStepView switches its label between
        // next_step and be_sure.
        binding.subtitleText.setOnClickListener(new AnchorAuthClickListener(this, 2));
    }

    /**
     * Step 1 shows contentLayout and bodyLayout, step 2 shows primaryField and headerLayout, and
     * any other value shows only secondaryField; endAction is hidden in all three branches. Step 1
     * leaves headerLayout untouched, so it keeps whatever visibility it already had.
     */
    public final void updateStepView() {
        if (step == 1) {
            ((LinearLayout) binding.contentLayout).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.bodyLayout).setVisibility(View.VISIBLE);
            ((ImageView) binding.endAction).setVisibility(View.GONE);
            ((LinearLayout) binding.primaryField).setVisibility(View.GONE);
            ((LinearLayout) binding.secondaryField).setVisibility(View.GONE);
            // Steps 1 and 2 share the next_step label and differ only in which visible sections
            // and step image they use.
            binding.subtitleText.setText(R.string.next_step);
            ((ImageView) binding.startAction).setImageResource(R.mipmap.anchor_auth_step1);
        } else if (step == 2) {
            ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
            ((ConstraintLayout) binding.bodyLayout).setVisibility(View.GONE);
            ((ImageView) binding.endAction).setVisibility(View.GONE);
            ((LinearLayout) binding.primaryField).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.secondaryField).setVisibility(View.GONE);
            ((LinearLayout) binding.headerLayout).setVisibility(View.VISIBLE);
            binding.subtitleText.setText(R.string.next_step);
            ((ImageView) binding.startAction).setImageResource(R.mipmap.anchor_auth_step2);
        } else {
            ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
            ((ConstraintLayout) binding.bodyLayout).setVisibility(View.GONE);
            ((ImageView) binding.endAction).setVisibility(View.GONE);
            ((LinearLayout) binding.primaryField).setVisibility(View.GONE);
            ((LinearLayout) binding.secondaryField).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.headerLayout).setVisibility(View.GONE);
            // The final branch switches the button label to be_sure and shows the step-3 image.
            binding.subtitleText.setText(R.string.be_sure);
            ((ImageView) binding.startAction).setImageResource(R.mipmap.anchor_auth_step3);
        }
    }

    /**
     * 选择图片
     */
    public final void pickImage() {
            // ACTION_PICK targets the external images collection; the chosen result comes back
            // through resultLauncher to the AnchorAuthCallback registered in getInitData.
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*"); // 设置类型为图片
            // 限定可选的图片类型
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // resultLauncher is null until getInitData runs, so calling pickImage earlier throws
            // NullPointerException.
            resultLauncher.launch(intent);
    }

    /**
     * 提交认证信息
     *
     * @param name       真实姓名
     * @param idNumber   身份证号
     */
    public static void submitAuth(AnchorAuthActivity activity, String name, String idNumber, String metaInfo,
                                  String thumb) {
        // Static, so the caller passes the activity explicitly; it supplies the context for the
        // API service and is handed to the response callback.
        UserApiService apiService = ApiManager.getApiService(activity, UserApiService.class);
        // mapOf starts the map with realName and idCardNumber, and the two puts add metaInfo and
        // thumb, giving four keys in the request parameters.
        HashMap params = GlideHelper.mapOf(
                "realName", name,
                "idCardNumber", idNumber);
        params.put("metaInfo", metaInfo);
        params.put("thumb", thumb);

        // enqueue returns at once and the response arrives later on AnchorRealNameAuthCallback,
        // which receives the activity twice and mode 0.
        apiService.submitRealNameAuth(params).enqueue(new AnchorRealNameAuthCallback(activity, activity, 0));
    }

}

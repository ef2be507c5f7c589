/*
 * Handles two kinds of callback for the anchor authentication screen: clicks on agreement links
 * inside a text, and the result of an activity that returns a picked image. A link click opens
 * AgreementActivity with a "url" key and a "title" extra. A picked image is turned into a file
 * path and handed to activity.authHelper.uploadFile, with an uploading dialog shown first. Both
 * roles share the one activity reference given at construction.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import action.ActionHandler;
import app.callback.MultiListener;
import app.mapengine.MapEngineUtils;
import app.media.ImageUtils;
import app.media.TextClickListener;

import com.cynoria.common.AgreementActivity;
import com.cynoria.common.R;

import java.io.File;

public final class AnchorAuthCallback implements TextClickListener, ActivityResultCallback {

    public final AnchorAuthActivity activity;

    public AnchorAuthCallback(AnchorAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        // Only the exact bracketed link texts match; any other clicked text does nothing.
        if (text.equals("《个人信息授权协议》")) {
            Intent intent = new Intent(this.activity, AgreementActivity.class);
            intent.putExtra("url", "PERSONAL_INFO_AUTH_AGREEMENT");
            intent.putExtra("title", "个人信息授权协议");
            this.activity.startActivity(intent);
        } else if (text.equals("《主播协议》")) {
            Intent intent = new Intent(this.activity, AgreementActivity.class);
            intent.putExtra("url", "ANCHOR_AGREEMENT_SETTING");
            intent.putExtra("title", "主播协议");
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        handlePickImageResult(this.activity, activityResult);
    }

    private static void handlePickImageResult(AnchorAuthActivity activity, ActivityResult result) {
        // -1 is Activity.RESULT_OK. A cancelled pick, or a result with no data Intent, ends here
        // silently with no toast.
        if (result.getResultCode() == -1 && result.getData() != null) {
            Uri imgUri = result.getData().getData();
            if (imgUri == null) {
                MapEngineUtils.showToast(activity, "无法获取图片，请重试");
            } else {
                // The content Uri is resolved to a file path because uploadFile takes a File
                // rather than a Uri.
                String imgPath = ImageUtils.getRealPathFromUri(activity, imgUri);
                activity.showProgressDialog(activity, activity.getString(R.string.uploading));
                activity.authHelper.uploadFile(activity, new File(imgPath), new MultiListener(2, new ActionHandler(7, activity)));
            }
        }
    }
}

/*
 * One click listener serves several controls of the anchor authentication screen, and the action
 * code fixed at construction picks the behavior. 0 gets image-read permission or opens the picker,
 * 1 toggles the agreement checkbox, and any other value drives the step flow. The step flow reads
 * and writes fields shared on the activity (step, thumb, realName, idCardNumber, agreed). Step 1
 * needs an uploaded thumb to move to step 2. Step 2 checks the name and ID card in a fixed order,
 * then shows a confirmation dialog. Step 3 closes the screen.
 */
package com.cynoria.user.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callback.MultiListener;
import app.mapengine.MapEngineUtils;
import app.media.SimpleDialogConfig;
import app.utils.LocationHelper;

import com.cynoria.user.R;

public final class AnchorAuthClickListener implements View.OnClickListener {

    /**
     * Values other than 0 and 1 all fall into the default step handling, so every "next" style
     * button can share one code.
     */
    public final int action;

    public final AnchorAuthActivity activity;

    public AnchorAuthClickListener(AnchorAuthActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnchorAuthActivity authActivity = this.activity;
        switch (action) {
            //检查读取图片权限后选择图片
            case 0:
                // From API 33 image reads need READ_MEDIA_IMAGES, and older versions use
                // READ_EXTERNAL_STORAGE. When permission is missing, only
                // the request goes out (request code 1) and the picker is not opened here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(authActivity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(authActivity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                    } else {
                        authActivity.pickImage();
                    }
                } else if (ContextCompat.checkSelfPermission(authActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(authActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                } else {
                    authActivity.pickImage();
                }
                break;
            case 1:
                // Flips the flag that step 2 checks last, just before it shows the confirmation
                // dialog. The icon is set from the new value, so the checkbox image always matches
                // the flag after a click.
                authActivity.agreed = !authActivity.agreed;
                if (authActivity.agreed) {
                    ((ImageView) authActivity.binding.icon).setImageResource(R.mipmap.ic_checked);
                } else {
                    ((ImageView) authActivity.binding.icon).setImageResource(R.mipmap.ic_unchecked);
                }
                break;
            default:
                //根据当前步骤处理
                if (authActivity.step == 1) {
                    // Step 1 moves on only when the photo (thumb) is uploaded.
                    if (!authActivity.thumb.isEmpty()) {
                        // This listener only moves step forward. Nothing here sets it back to 1.
                        authActivity.step = 2;
                        authActivity.updateStepView();
                    } else {
                        Toast.makeText(authActivity, "请先上传您的开播封面图", Toast.LENGTH_SHORT).show();
                    }
                } else if (authActivity.step == 2) {
                    //姓名不为空
                    String text = authActivity.realName;
                    int length = text.length();
                    boolean blank = true;
                    // Walks by code point so surrogate pairs are tested as one character. An empty
                    // or all-whitespace realName counts as blank.
                    for (int index = 0; index < length; index += Character.charCount(text.codePointAt(index))) {
                        if (!Character.isWhitespace(text.codePointAt(index))) {
                            blank = false;
                            break;
                        }
                    }
                    // Example: realName " \t" has two whitespace code points, blank stays true,
                    // and the input_real_name toast is shown. realName "a" clears blank at index
                    // 0.
                    if (blank) {
                        MapEngineUtils.showToast(authActivity.getApplicationContext(), authActivity.getString(R.string.input_real_name));
                        return;
                    }
                    //身份证不为空
                    text = authActivity.idCardNumber;
                    // idCardNumber gets the same blank check. Each failed check toasts and returns,
                    // so only the first problem is reported.
                    length = text.length();
                    blank = true;
                    for (int index = 0; index < length; index += Character.charCount(text.codePointAt(index))) {
                        if (!Character.isWhitespace(text.codePointAt(index))) {
                            blank = false;
                            break;
                        }
                    }
                    // Validation order is name blank, ID blank, name characters, ID format,
                    // agreement. A user with several problems sees only the earliest one.
                    if (blank) {
                        MapEngineUtils.showToast(authActivity.getApplicationContext(), authActivity.getString(R.string.input_id_card_number));
                        return;
                    }
                    //不能包含数字、字母、空白字符和标点符号
                    if (!authActivity.realName.matches(".*[0-9]+.*") && !authActivity.realName.matches(".*[a-zA-Z]+.*") && !authActivity.realName.matches(".*[\\s]+.*") && !authActivity.realName.matches(".*[\\p{Punct}]+.*")) {
                        //是否是合法身份证
                        if (!LocationHelper.isValidIdCard(authActivity.idCardNumber)) {
                            // idCardNumber must pass LocationHelper.isValidIdCard, and this runs
                            // only after realName has passed the character checks.
                            MapEngineUtils.showToast(authActivity.getApplicationContext(), authActivity.getString(R.string.input_id_card_number_illegal));
                            return;
                        }
                        //是否已阅读协议
                        if (!authActivity.agreed) {
                            // The agreement is checked after every field rule. An unchecked box is
                            // reported only once name and ID both pass.
                            MapEngineUtils.showToast(authActivity.getApplicationContext(), "请先同意相关协议");
                            return;
                        }
                        // The dialog fields take the warm-tip title, the
                        // real_name_authentication_tip1 text, and the continue and cancel labels.
                        // This branch does not change step. Any move past step 2 depends on
                        // config.type, a MultiListener built with 4 and the activity.
                        SimpleDialogConfig config = new SimpleDialogConfig(authActivity);
                        config.hasSo = false;
                        config.name = (authActivity.getString(com.cynoria.common.R.string.dialog_warm_tip));
                        config.url = (authActivity.getString(R.string.real_name_authentication_tip1));
                        config.md5 = (authActivity.getString(com.cynoria.common.R.string.continue_opt));
                        config.mainClass = (authActivity.getString(com.cynoria.common.R.string.cancel));
                        config.encrypted = true;
                        config.mobile = true;
                        config.type = new MultiListener(4, authActivity);
                        config.createDialog().show();
                    } else {
                        // Reached when realName contains any ASCII digit, ASCII letter,
                        // whitespace, or \p{Punct} character. \p{Punct} covers ASCII punctuation
                        // only, so "张三" passes while "张3" or "张 三" lands here.
                        MapEngineUtils.showToast(authActivity.getApplicationContext(), authActivity.getString(R.string.input_real_name_illegal));
                    }
                } else if (authActivity.step == 3) {
                    // A step value other than 1, 2 or 3 makes a default-action click do nothing.
                    authActivity.finish();
                }
                break;
        }
    }
}

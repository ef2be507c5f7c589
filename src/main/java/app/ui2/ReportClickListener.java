/*
 * Click handler for the report screen, whose behavior depends on the action code given at
 * construction. Action 0 closes the activity. Any other code checks that a report type is selected
 * and that the reason text has non-whitespace content, showing a toast and stopping otherwise. It
 * then shows a submitting dialog and either submits right away or uploads the activity's image
 * files first, handing a WrapperCallback to the uploader.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;

import app.common2.AppLog;
import app.mapengine.MapEngineUtils;
import app.media.WrapperCallback;

import com.cynoria.common.R$string;
import com.cynoria.common.ReportActivity;

import java.util.ArrayList;

/**
 * 举报点击监听
 */
public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final ReportActivity activity;

    public ReportClickListener(ReportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReportActivity activity = this.activity;

        // Every code except 0 falls into the submit path.
        switch (action) {
            case 0: {
                // 结束当前活动
                activity.finish();
                break;
            }
            default: {
                // A null selectedType is treated as no type chosen, and nothing is submitted.
                if (activity.selectedType == null) {
                    // 请选择举报类型
                    MapEngineUtils.showToast(activity, "请选择举报类型");
                    return;
                }

                String text = activity.binding.etReason.getText().toString();

                // The loop skips leading whitespace code point by code point, so surrogate pairs
                // advance by two chars. Example: for "  a", i stops at 2, which is below 3, so the
                // text counts as entered. For an empty or all-blank string, i reaches length.
                int length = text.length();
                int i = 0;
                while (i < length) {
                    int codePointAt = text.codePointAt(i);
                    if (!Character.isWhitespace(codePointAt)) {
                        break;
                    }
                    i += Character.charCount(codePointAt);
                }

                // 空白字符，没有输入举报信息
                if (i >= length) {
                    MapEngineUtils.showToast(activity, "请输入举报原因");
                    return;
                }

                // The progress dialog is shown before either branch, so both the direct submit and
                // the upload path start with it visible.
                activity.showProgressDialog(activity, activity.getString(R$string.submitting));

                ArrayList value = activity.imageAdapter.imagePaths;
                // Fewer than two entries in the adapter's path list takes the direct-submit
                // branch. Two or more start an upload of activity.imageFiles, not of these paths.
                if (value.size() < 2) {
                    // 没有上传图片，直接提交举报信息
                    AppLog.logInfo("没有上传图片，直接提交举报信息");
                    activity.submitReport();
                } else {
                    // 先上传图片，再发布动态
                    AppLog.logInfo("先上传图片，再发布动态");
                    activity.imageUploader.uploadFiles(activity, activity.imageFiles,
                            new WrapperCallback(22, activity));
                }
            }
        }
    }
}

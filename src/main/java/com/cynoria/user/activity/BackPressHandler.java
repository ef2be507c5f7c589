/*
 * Routes a back press to one of six screens chosen by type, casting host to that screen's activity
 * and acting on its public state. Step-based screens (anchor authentication, teenage mode) move
 * back one step per press and finish on the first step. The main screen and one teenage-mode state
 * need two presses, using a flag plus a task posted 2000 ms later. The agreement screen walks back
 * through its WebView history, and the moment editor asks for confirmation when it holds media.
 */
package com.cynoria.user.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import dialog.DialogCallback;
import app.login.ui.TaskRunnable;
import app.mapengine.MapEngineUtils;
import app.media.SimpleDialogConfig;
import app.tasks.BackgroundTask;

import com.cynoria.common.BaseActivity;
import com.cynoria.moments.R;

public final class BackPressHandler extends OnBackPressedCallback {

    public final BaseActivity host;

    // Selects which screen's back press this callback handles
    public final int type;

    public BackPressHandler(BaseActivity activity, int position) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        type = position;
        host = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (type) {
            case 0:
                com.cynoria.user.activity.AnchorAuthActivity anchorAuth = (com.cynoria.user.activity.AnchorAuthActivity) host;
                // isAnchor == 1 closes the screen at once, whatever step is shown. Otherwise step
                // 3 goes to 2, step 2 goes to 1, and any other step closes the screen.
                if (anchorAuth.isAnchor == 1) {
                    anchorAuth.finish();
                } else if (anchorAuth.step == 3) {
                    anchorAuth.step = 2;
                    anchorAuth.updateStepView();
                } else if (anchorAuth.step == 2) {
                    anchorAuth.step = 1;
                    anchorAuth.updateStepView();
                } else {
                    anchorAuth.finish();
                }
                break;
            case 1:
                ((com.cynoria.user.activity.CommonProblemActivity)host).finish();
                break;
            case 2:
                com.cynoria.user.activity.TeenageModeActivity activity = (com.cynoria.user.activity.TeenageModeActivity)host;
                if (activity.chooseState == 4) {
                    // A second press within the delay leaves the app
                    if (activity.verifying) {
                        activity.finishAndRemoveTask();
                    }
                    activity.verifying = true;
                    MapEngineUtils.showToast(activity, "再按一次返回键将返回桌面~");
                    new Handler().postDelayed(new BackgroundTask(5,this),2000);
                }else if (activity.chooseState == 3) {
                    // From state 3, a press returns to state 4 when inputMode is set and to state
                    // 2 otherwise; updateView redraws each change.
                    if (activity.inputMode) {
                        activity.chooseState = 4;
                    } else {
                        activity.chooseState = 2;
                    }
                    activity.updateView();
                }else if (activity.chooseState == 2) {
                    activity.chooseState = 1;
                    activity.updateView();
                }else {
                    activity.finish();
                }
                break;
            case 3:
                com.cynoria.main.activity.MainActivity act = (com.cynoria.main.activity.MainActivity)host;
                // A second press within the delay leaves the app
                if (act.initialized){
                    act.finishAndRemoveTask();
                }
                act.initialized = true;
                MapEngineUtils.showToast(act, "再按一次返回键将返回桌面~");
                Runnable backgroundTask = new TaskRunnable(0,this);
                new Handler().postDelayed(backgroundTask,2000);
                break;
            case 4:
                com.cynoria.common.AgreementActivity agreement = (com.cynoria.common.AgreementActivity) host;
                if (agreement.binding.webView.canGoBack()) {
                    agreement.binding.webView.goBack();
                } else {
                    // Disabling this callback before re-dispatching lets the dispatcher pass the
                    // press on to the next enabled callback or its default handling. If it stayed
                    // enabled, the press would land here again.
                    this.setEnabled(false);
                    agreement.getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            default:
                com.cynoria.moments.activity.MomentPostActivity momentPost = (com.cynoria.moments.activity.MomentPostActivity) host;
                // The post counts as empty only when no image is selected and the video group is
                // not visible; either one brings up the dialog.
                if (momentPost.selectedImages.isEmpty() && momentPost.videoGroup.getVisibility() != View.VISIBLE) {
                    momentPost.finish();
                } else {
                    SimpleDialogConfig config = new SimpleDialogConfig(momentPost);
                    config.hasSo = true;
                    // The dialog's fields are used as named: url carries the question text, md5
                    // the continue-editing label and mainClass the abandon label.
                    config.url = momentPost.getString(R.string.moments_is_cancel);
                    config.md5 = momentPost.getString(com.cynoria.moments.R.string.moments_continue_editing);
                    config.mainClass = momentPost.getString(com.cynoria.common.R.string.abandon);
                    config.encrypted = true;
                    config.mobile = true;
                    config.type = new DialogCallback(16);
                    Dialog dialog = config.createDialog();
                   dialog.show();
                }
        }
    }

}

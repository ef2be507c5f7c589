/*
 * Dispatches Handler messages to one of several targets, chosen by kind at construction. Kinds 0
 * and 1 drive banner auto-play: each matching message moves the pager forward one item and
 * re-posts itself after delayMillis. Kind 3 passes progress events to a ProgressController. Any
 * other kind treats the target as a FaceVerifyController and dispatches on what: camera size and
 * preview, scan completion, error codes with retry dialogs, face hints and quality level, and the
 * photinus overlay. Much of the face path updates controller fields that later messages read, such
 * as lastFaceCode, qualityLevel and lastTipCode.
 */
package com.cynoria.common.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.ToygerActivity;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.face.ToygerFaceService;

import app.bridge.MultiTypeHolder;
import camera.CameraInterface;
import app.facecapture.ConfigManager;
import core.FaceVerifySession;
import faceverify.TipTimer;
import progress.ProgressController;
import progress.ProgressEvent;
import support.LightController;
import support.PageParams;
import app.common2.AppHelper;
import verify.FaceVerifyController;
import verify.RetryListener;
import verify.StepRunnable;

/**
 * One instance serves one target, and kind never changes after construction. Every message casts
 * target to the type that kind selects, so pairing a kind with the wrong target type throws
 * ClassCastException on the first message.
 */
public final class FaceVerifyMessageHandler implements Handler.Callback {
    // Selects which kind of target this callback serves.
    public final int kind;
    /**
     * Cast per message to WlBannerLayout for kind 0, FamilyBannerLayout for 1, MultiTypeHolder for
     * 2, ProgressController for 3, and FaceVerifyController for any other kind.
     */
    public final Object target;

    public FaceVerifyMessageHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        // tipKeySet records whether message 904 chose a new tip key, delayed whether a level
        // change waits 100 ms, and handled is the return value for kind 3.
        boolean tipKeySet = false;
        boolean delayed = false;
        boolean handled = false;
        switch (this.kind) {
            case 0:
                // A foreign what code, a missing pager or autoPlay turned off ends the loop,
                // because nothing is re-posted. Otherwise the pager moves one item forward with
                // animation and the same what is posted again after delayMillis, which keeps the
                // rotation going.
                if (msg.what != ((WlBannerLayout) this.target).what || ((WlBannerLayout) this.target).pager == null || !((WlBannerLayout) this.target).autoPlay) {
                    return false;
                }
                ((WlBannerLayout) this.target).pager.setCurrentItem(((WlBannerLayout) this.target).pager.getCurrentItem() + 1, true);
                ((WlBannerLayout) this.target).handler.sendEmptyMessageDelayed(((WlBannerLayout) this.target).what, ((WlBannerLayout) this.target).delayMillis);
                // Returning false even after acting lets the Handler go on to its own
                // handleMessage, as Handler.dispatchMessage does for a callback that returns
                // false.
                return false;
            case 1:
                // Same self-re-posting loop as kind 0, reading the fields of a FamilyBannerLayout
                // instead.
                if (msg.what != ((FamilyBannerLayout) this.target).what || ((FamilyBannerLayout) this.target).pager == null || !((FamilyBannerLayout) this.target).autoPlay) {
                    return false;
                }
                ((FamilyBannerLayout) this.target).pager.setCurrentItem(((FamilyBannerLayout) this.target).pager.getCurrentItem() + 1, true);
                ((FamilyBannerLayout) this.target).handler.sendEmptyMessageDelayed(((FamilyBannerLayout) this.target).what, ((FamilyBannerLayout) this.target).delayMillis);
                return false;
            case 2:
                if (msg.what != 0) {
                    return false;
                }
                MultiTypeHolder holder = (MultiTypeHolder) this.target;
                // The expected payload type has no instances, so any non-null object fails the cast.
                if (msg.obj != null) {
                    throw new ClassCastException();
                }
                synchronized (holder.wrapped) {
                    throw null;
                }
            case 3:
                int i = msg.what;
                // what 1 hands the event to the controller and reports the message handled. what 2
                // only records it in the event log, and like any other what it returns false.
                if (i == 1) {
                    ((ProgressController) this.target).handle((ProgressEvent) msg.obj);
                    handled = true;
                } else if (i == 2) {
                    ((ProgressController) this.target).eventLog.record((ProgressEvent) msg.obj);
                }
                return handled;
            default:
                // Every what code here returns true, known or not, so the Handler's own
                // handleMessage never runs for a FaceVerifyController target.
                switch (msg.what) {
                    case 901:
                        // arg1 and arg2 carry the camera width and height as ints, widened to
                        // double for the callback.
                        double width = msg.arg1;
                        double height = msg.arg2;
                        // Without a camera view the size is dropped. With one, the callback gets
                        // the size and the view's background becomes color 0, which is
                        // transparent.
                        if (((FaceVerifyController) this.target).cameraView != null) {
                            ((FaceVerifyController) this.target).callback.onCameraSizeChanged(width, height);
                            ((FaceVerifyController) this.target).cameraView.setBackgroundColor(0);
                        }
                        return true;
                    case 902:
                        // The four strings pair up as status and scanCost, each followed by its
                        // value.
                        String[] eventArgs = new String[4];
                        eventArgs[0] = "status";
                        eventArgs[1] = "face completed";
                        eventArgs[2] = "scanCost";
                        long currentTimeMillis = System.currentTimeMillis();
                        // Elapsed milliseconds since startTime; for example, startTime 1000 and
                        // now 4500 give scanCost "3500".
                        eventArgs[3] = String.valueOf(currentTimeMillis - ((FaceVerifyController) this.target).startTime);
                        RecordService.getInstance().recordEvent(2, "faceScan", eventArgs);
                        CameraSurfaceView cameraView = ((FaceVerifyController) this.target).cameraView;
                        // The camera view and its camera interface may each be null, and the
                        // preview stops only when both exist.
                        CameraInterface cameraInterface = cameraView != null ? cameraView.getCameraInterface() : null;
                        if (cameraInterface != null) {
                            cameraInterface.stopPreview();
                        }
                        ((FaceVerifyController) this.target).callback.onCameraPreviewEnd();
                        // The light controller is optional and is stopped only if present.
                        LightController lightController = ((FaceVerifyController) this.target).lightController;
                        if (lightController != null) {
                            lightController.stop();
                        }
                        RecordService.getInstance().recordEvent(2, "uploadFaceImage", "status", "start upload face image");
                        ((FaceVerifyController) this.target).handler.post(new StepRunnable((FaceVerifyController) this.target, 0));
                        // Step 0 is queued on the controller's own handler and step 1 through
                        // AppHelper.postToMain. Both are posted, not run here, so neither executes
                        // before this message returns.
                        AppHelper.postToMain(new StepRunnable((FaceVerifyController) this.target, 1));
                        return true;
                    case 903:
                        // obj is a String error code, optionally followed by ~_~ and a detail;
                        // "Z1011~_~timeout" gives code Z1011 and detail timeout.
                        String code = (String) msg.obj;
                        String detail = "";
                        if (code.contains("~_~")) {
                            // A limit of -1 keeps trailing empty strings, so "Z1011~_~" still
                            // yields parts[1], an empty detail, instead of a one-element array.
                            String[] parts = code.split("~_~", -1);
                            code = parts[0];
                            detail = parts[1];
                        }
                        // An empty code, such as the one "~_~x" leaves, falls back to Z1000.
                        if (TextUtils.isEmpty(code)) {
                            code = "Z1000";
                        }
                        ((FaceVerifyController) this.target).setVerifying(false);
                        ((FaceVerifyController) this.target).callback.onVerifyEnd();
                        // Code 3003 or a disabled retry setting skips every dialog and shows the
                        // error directly with the parsed detail.
                        boolean skipsRetry = code.equals("3003");
                        if (!ConfigManager.getInstance().retryEnabled || skipsRetry) {
                            ((FaceVerifyController) this.target).showError(code, detail);
                            return true;
                        }
                        // Built once with the controller and the code, then handed to whichever of
                        // the four dialog groups below matches; the final branch does not use it.
                        RetryListener retryListener = new RetryListener((FaceVerifyController) this.target, code);
                        // Codes compare case-insensitively, so z1025 matches too. Each group
                        // resolves title, message and button text through PageParams.resolveString
                        // from a resource id and a key, then shows a dialog carrying the code and
                        // the retry listener. A code outside all four groups shows the error with
                        // an empty detail, dropping any detail parsed above.
                        if (code.equalsIgnoreCase("Z1025") || code.equalsIgnoreCase("Z1028") || code.equalsIgnoreCase("Z1026") || code.equalsIgnoreCase("Z1027") || code.equalsIgnoreCase("Z1011") || code.equalsIgnoreCase("Z1012")) {
                            String msg_title_common_network = PageParams.resolveString(R.string.dtf_message_box_title_network, "dialogNetworkFailedTitle", ((FaceVerifyController) this.target).activity);
                            String msg_message_common_network = PageParams.resolveString(R.string.dtf_message_box_message_network, "dialogNetworkFailedMsg", ((FaceVerifyController) this.target).activity);
                            ((FaceVerifyController) this.target).showDialog(msg_title_common_network, msg_message_common_network, PageParams.resolveString(R.string.dtf_message_box_btn_ok_tip, "dialogNetworkFailedConfirm", ((FaceVerifyController) this.target).activity), null, code, retryListener);
                            return true;
                        } else if (code.equalsIgnoreCase("Z1001") || code.equalsIgnoreCase("Z1013") || code.equalsIgnoreCase("Z1023")) {
                            String msg_title_sys_failed = PageParams.resolveString(R.string.dtf_message_box_title_sys_error, "dialogSDKErrTitle", ((FaceVerifyController) this.target).activity);
                            String msg_message_sys_failed = PageParams.resolveString(R.string.dtf_message_box_message_sys_error, "dialogSDKErrMsg", ((FaceVerifyController) this.target).activity);
                            ((FaceVerifyController) this.target).showDialog(msg_title_sys_failed, msg_message_sys_failed, PageParams.resolveString(R.string.dtf_message_box_btn_ok_tip, "dialogSDKErrConfirm", ((FaceVerifyController) this.target).activity), null, code, retryListener);
                            return true;
                        } else if (code.equalsIgnoreCase("Z1020") || code.equalsIgnoreCase("Z1021")) {
                            String msg_title_sys_failed2 = PageParams.resolveString(R.string.dtf_message_box_title_camera_open_fail, "dialogCamOpenFailedTitle", ((FaceVerifyController) this.target).activity);
                            String msg_message_sys_failed2 = PageParams.resolveString(R.string.dtf_message_box_message_reopen, "dialogCamOpenFailedMsg", ((FaceVerifyController) this.target).activity);
                            ((FaceVerifyController) this.target).showDialog(msg_title_sys_failed2, msg_message_sys_failed2, PageParams.resolveString(R.string.dtf_message_box_btn_ok_tip, "dialogCamOpenFailedConfirm", ((FaceVerifyController) this.target).activity), null, code, retryListener);
                            return true;
                        } else if (code.equalsIgnoreCase("Z1004") || code.equalsIgnoreCase("Z1003") || code.equalsIgnoreCase("Z1018") || code.equalsIgnoreCase("Z1002")) {
                            String msg_title_sys_failed3 = PageParams.resolveString(R.string.dtf_message_box_title_not_support, "dialogArchSysFailedTitle", ((FaceVerifyController) this.target).activity);
                            String msg_message_sys_failed3 = PageParams.resolveString(R.string.dtf_message_box_message_not_support, "dialogArchSysFailedMsg", ((FaceVerifyController) this.target).activity);
                            ((FaceVerifyController) this.target).showDialog(msg_title_sys_failed3, msg_message_sys_failed3, PageParams.resolveString(R.string.dtf_message_box_btn_ok_tip, "dialogArchSysFailedConfirm", ((FaceVerifyController) this.target).activity), null, code, retryListener);
                            return true;
                        } else {
                            ((FaceVerifyController) this.target).showError(code, "");
                            return true;
                        }
                    case 904:
                        // arg1 is the tip code, which picks the hint text. arg2 is the face code,
                        // which picks the title and seeds the quality level below.
                        int tipCode = msg.arg1;
                        int faceCode = msg.arg2;
                        // data is null when the message carries no Bundle; it is passed on
                        // unchanged.
                        Bundle data = msg.peekData();
                        // Only a change of face code resets the camera; a repeated code leaves it
                        // running. The comparison must happen before lastFaceCode is overwritten.
                        if (((FaceVerifyController) this.target).lastFaceCode != faceCode) {
                            ((FaceVerifyController) this.target).resetCamera(true);
                        }
                        ((FaceVerifyController) this.target).lastFaceCode = faceCode;
                        // Tip codes with no case, among them 0, 13, 16, 17 and 24, resolve id -1
                        // with an empty key for the hint.
                        String msg_tips_face_common;
                        switch (tipCode) {
                            case 1:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_no_face, "faceNotFound", ((FaceVerifyController) this.target).activity);
                                break;
                            case 2:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_distance_too_far, "faceTooFar", ((FaceVerifyController) this.target).activity);
                                break;
                            case 3:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_distance_too_close, "faceTooClose", ((FaceVerifyController) this.target).activity);
                                break;
                            case 4:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_face_not_in_center, "faceNotIn", ((FaceVerifyController) this.target).activity);
                                break;
                            case 5:
                            case 6:
                            case 20:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_bad_pitch, "badPitch", ((FaceVerifyController) this.target).activity);
                                break;
                            case 7:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_is_moving, "faceIsMoving", ((FaceVerifyController) this.target).activity);
                                break;
                            case 8:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_bad_brightness, "faceBrightless", ((FaceVerifyController) this.target).activity);
                                break;
                            case 9:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_bad_quality, "faceBadQuality", ((FaceVerifyController) this.target).activity);
                                break;
                            case 10:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_bad_eye_openness, "eyesOnScreen", ((FaceVerifyController) this.target).activity);
                                break;
                            case 11:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_blink_openness, "blink", ((FaceVerifyController) this.target).activity);
                                break;
                            case 12:
                            case 18:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_stack_time, "stackTime", ((FaceVerifyController) this.target).activity);
                                break;
                            case 14:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_left_yaw_guide, "leftYaw", ((FaceVerifyController) this.target).activity);
                                break;
                            case 15:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_right_yaw_guide, "rightYaw", ((FaceVerifyController) this.target).activity);
                                break;
                            case 19:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_face_too_more, "faceTooMore", ((FaceVerifyController) this.target).activity);
                                break;
                            case 21:
                            case 23:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_has_occlusion, "faceOcclusion", ((FaceVerifyController) this.target).activity);
                                break;
                            case 22:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_has_hat, "hasHat", ((FaceVerifyController) this.target).activity);
                                break;
                            case 25:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_target_too_far, "targetTooFar", ((FaceVerifyController) this.target).activity);
                                break;
                            case 26:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_target_too_close, "targetTooClose", ((FaceVerifyController) this.target).activity);
                                break;
                            case 27:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_calibrate_too_far, "calibrateTooFar", ((FaceVerifyController) this.target).activity);
                                break;
                            case 28:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_calibrate_too_close, "calibrateTooClose", ((FaceVerifyController) this.target).activity);
                                break;
                            case 29:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_nearfar_collect, "nearFarCollect", ((FaceVerifyController) this.target).activity);
                                break;
                            case 30:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_face_not_in_position, "faceNotInPosition", ((FaceVerifyController) this.target).activity);
                                break;
                            case 100:
                                msg_tips_face_common = PageParams.resolveString(R.string.dtf_topText_do_photinus, "doPhotinus", ((FaceVerifyController) this.target).activity);
                                break;
                            default:
                                msg_tips_face_common = PageParams.resolveString(-1, "", ((FaceVerifyController) this.target).activity);
                                break;
                        }
                        // Tip codes 20 to 23 force the quality title whatever the face code is.
                        // For any other tip, titleId stays -1 so that the face code decides below.
                        int titleId = -1;
                        String titleKey = "";
                        switch (tipCode) {
                            case 20:
                            case 21:
                                titleId = R.string.dtf_static_message_quality_tips;
                                titleKey = "qualityTitle";
                                break;
                            case 22:
                                titleId = R.string.dtf_static_message_quality_tips;
                                titleKey = "qualityTitle";
                                break;
                            case 23:
                                titleId = R.string.dtf_static_message_quality_tips;
                                titleKey = "qualityTitle";
                                break;
                        }
                        if (titleId == -1) {
                            // Face code 0 gives the photinus title until tipsEnabled is set, and
                            // after that the blink title for any nonzero tip; tip 0 then leaves id
                            // -1 with an empty key. Codes 1, 2, 3, 6, 7 and 8 set tipsEnabled,
                            // with 7 and 8 adding no title, and other codes change nothing.
                            switch (faceCode) {
                                case 0:
                                    if (!((FaceVerifyController) this.target).tipsEnabled) {
                                        titleId = R.string.dtf_face_photinus_comm_tips_text;
                                        titleKey = "photinusCommTips";
                                        break;
                                    } else if (tipCode != 0) {
                                        titleId = R.string.dtf_face_comm_tips_text;
                                        titleKey = "faceTitleBlink";
                                        break;
                                    } else {
                                        break;
                                    }
                                case 1:
                                    titleId = R.string.dtf_face_comm_tips_text;
                                    ((FaceVerifyController) this.target).tipsEnabled = true;
                                    titleKey = "faceTitleBlink";
                                    break;
                                case 2:
                                    titleId = R.string.dtf_static_message_left_yaw_liveness;
                                    ((FaceVerifyController) this.target).tipsEnabled = true;
                                    titleKey = "leftYawLiveness";
                                    break;
                                case 3:
                                    titleId = R.string.dtf_static_message_right_yaw_liveness;
                                    ((FaceVerifyController) this.target).tipsEnabled = true;
                                    titleKey = "rightYawLiveness";
                                    break;
                                case 6:
                                    titleId = R.string.dtf_face_photinus_comm_tips_text;
                                    ((FaceVerifyController) this.target).tipsEnabled = true;
                                    titleKey = "photinusCommTips";
                                    break;
                                case 7:
                                case 8:
                                    ((FaceVerifyController) this.target).tipsEnabled = true;
                                    break;
                            }
                        }
                        // Title and hint reach the callback together in one call, title first.
                        String title = PageParams.resolveString(titleId, titleKey, ((FaceVerifyController) this.target).activity);
                        ((FaceVerifyController) this.target).callback.onFaceTipsUpdateFace(title, msg_tips_face_common, data);
                        // faceCode is reused as the quality level derived from arg1. arg1 0 and 12 keep
                        // the current level, 11 gives 1, 14 gives 2, 15 gives 3, 17 gives 5 and 18
                        // gives 6. 30 keeps arg2, and anything else gives 0. For 25 to 29, the
                        // level is 7 unless arg2 is 8: arg1 29 with arg2 8 gives 8, and with arg2
                        // 3 gives 7.
                        switch (tipCode) {
                            case 0:
                                faceCode = ((FaceVerifyController) this.target).qualityLevel;
                                break;
                            case 11:
                                faceCode = 1;
                                break;
                            case 12:
                                faceCode = ((FaceVerifyController) this.target).qualityLevel;
                                break;
                            case 14:
                                faceCode = 2;
                                break;
                            case 15:
                                faceCode = 3;
                                break;
                            case 17:
                                faceCode = 5;
                                break;
                            case 18:
                                faceCode = 6;
                                break;
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                                if (faceCode != 8) {
                                    faceCode = 7;
                                }
                                break;
                            case 30:
                                break;
                            default:
                                faceCode = 0;
                                break;
                        }
                        // Only a change of level is sent. Pending 914 messages are removed first
                        // so that only the latest level is delivered; level 0 goes out at once and
                        // any other after 100 ms. For example, a switch to 2 and then back to 0
                        // within 100 ms cancels the 2 before it arrives.
                        if (((FaceVerifyController) this.target).qualityLevel != faceCode) {
                            ((FaceVerifyController) this.target).qualityLevel = faceCode;
                            ((FaceVerifyController) this.target).handler.removeMessages(914);
                            Message levelMessage = Message.obtain(((FaceVerifyController) this.target).handler);
                            levelMessage.what = 914;
                            levelMessage.arg1 = ((FaceVerifyController) this.target).qualityLevel;
                            Handler handler = ((FaceVerifyController) this.target).handler;
                            if (((FaceVerifyController) this.target).qualityLevel != 0) {
                                delayed = true;
                            }
                            handler.sendMessageDelayed(levelMessage, delayed ? 100 : 0);
                        }
                        // While photinus runs, only a change of tip code can pick a new key. Tips
                        // 1, 2, 3, 5, 6, 8, 11, 12, 14, 15 and 19 have keys; other codes leave
                        // both tipKey and lastTipCode unchanged. So tips 1, 4, 1 post only once,
                        // because 4 never replaces lastTipCode 1.
                        if (((FaceVerifyController) this.target).photinusStarted && ((FaceVerifyController) this.target).lastTipCode != tipCode) {
                            switch (tipCode) {
                                case 1:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_integrity";
                                    tipKeySet = true;
                                    break;
                                case 2:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_closer";
                                    tipKeySet = true;
                                    break;
                                case 3:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_away";
                                    tipKeySet = true;
                                    break;
                                case 5:
                                case 6:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_angle";
                                    tipKeySet = true;
                                    break;
                                case 8:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_light";
                                    tipKeySet = true;
                                    break;
                                case 11:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_blink";
                                    tipKeySet = true;
                                    break;
                                case 12:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_stay";
                                    tipKeySet = true;
                                    break;
                                case 14:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_left_yaw";
                                    tipKeySet = true;
                                    break;
                                case 15:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_right_yaw";
                                    tipKeySet = true;
                                    break;
                                case 19:
                                    ((FaceVerifyController) this.target).tipKey = "dtf_too_more_face";
                                    tipKeySet = true;
                                    break;
                            }
                            // A new key restarts TipTimer and replaces any pending tipsRunnable
                            // with one that runs 16 ms later, so rapid changes collapse into the
                            // latest key.
                            if (tipKeySet) {
                                TipTimer.reset();
                                ((FaceVerifyController) this.target).handler.removeCallbacks(((FaceVerifyController) this.target).tipsRunnable);
                                ((FaceVerifyController) this.target).handler.postDelayed(((FaceVerifyController) this.target).tipsRunnable, 16);
                                ((FaceVerifyController) this.target).lastTipCode = tipCode;
                            }
                        }
                        return true;
                    case 910:
                        ((FaceVerifyController) this.target).startPhotinus();
                        return true;
                    case 911:
                        // The overlay view is created once. If the container is null, nothing is
                        // created and the next 911 tries again, but onPhotinusBegin fires either
                        // way.
                        if (((FaceVerifyController) this.target).photinusView == null) {
                            ((FaceVerifyController) this.target).photinusContainer = ((FaceVerifyController) this.target).callback.getPhotinusContainer();
                            if (((FaceVerifyController) this.target).photinusContainer != null) {
                                ((FaceVerifyController) this.target).photinusContainer.setVisibility(View.VISIBLE);
                                ((FaceVerifyController) this.target).photinusView = new View(((FaceVerifyController) this.target).activity, null);
                                ((FaceVerifyController) this.target).photinusContainer.addView(((FaceVerifyController) this.target).photinusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            }
                        }
                        ((FaceVerifyController) this.target).callback.onPhotinusBegin();
                        return true;
                    case 912:
                        // arg1 is a packed ARGB color. It paints the overlay when the overlay
                        // exists and is reported to the callback either way.
                        int color = msg.arg1;
                        View view = ((FaceVerifyController) this.target).photinusView;
                        if (view != null) {
                            view.setBackgroundColor(color);
                        }
                        ((FaceVerifyController) this.target).callback.onPhotinusColorUpdate(color);
                        return true;
                    case 913:
                        ((FaceVerifyController) this.target).setVerifying(true);
                        // Pending what-0 messages on the light controller's handler are dropped
                        // before verification stops.
                        if (((FaceVerifyController) this.target).lightController != null) {
                            Handler lightHandler = ((FaceVerifyController) this.target).lightController.handler;
                            lightHandler.removeMessages(0);
                            lightHandler.removeCallbacks(null);
                        }
                        ((FaceVerifyController) this.target).stopVerify(true, true);
                        // onPhotinusEnd is sent only when the current session has photinus
                        // enabled; onVerifyBegin follows in every case.
                        if (FaceVerifySession.current.photinusEnabled) {
                            ((FaceVerifyController) this.target).callback.onPhotinusEnd();
                        }
                        ((FaceVerifyController) this.target).callback.onVerifyBegin();
                        return true;
                    case 914:
                        // Passes the level to the native face service as state 106, then stores it
                        // as qualityLevel. A missing service, or an exception thrown by it, still
                        // leaves the level stored.
                        FaceVerifySession session = FaceVerifySession.current;
                        int level = msg.arg1;
                        try {
                            ToygerFaceService faceService = session.faceService;
                            if (faceService != null) {
                                faceService.updateNativeState(106, String.valueOf(level));
                            }
                        } catch (Exception unused) {
                        }
                        ((FaceVerifyController) this.target).qualityLevel = msg.arg1;
                        return true;
                    // Unknown what codes are consumed with no effect.
                    default:
                        return true;
                    // Tells the callback first, then blanks the overlay to color 0 if it exists.
                    case 917:
                        ((FaceVerifyController) this.target).callback.onPhotinusInterrupt();
                        if (((FaceVerifyController) this.target).photinusView != null) {
                            ((FaceVerifyController) this.target).photinusView.setBackgroundColor(0);
                        }
                        return true;
                    case 923:
                        // The callback is null-checked only here; when it is null the message is
                        // still consumed.
                        IDTFragmentCallBack callback = ((FaceVerifyController) this.target).callback;
                        if (callback != null) {
                            callback.onCameraPreviewBegin(1);
                        }
                        return true;
                    // Same as 917, but reports the end of photinus rather than an interrupt.
                    case 924:
                        ((FaceVerifyController) this.target).callback.onPhotinusEnd();
                        if (((FaceVerifyController) this.target).photinusView != null) {
                            ((FaceVerifyController) this.target).photinusView.setBackgroundColor(0);
                        }
                        return true;
                }
        }
    }
}

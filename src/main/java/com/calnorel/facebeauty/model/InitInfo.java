/*
 * Tracks the latest license-initialisation status code and turns it into a message, a log entry
 * and, when the active FBPrompt allows it, a long Toast. setCode is the single entry point: it
 * looks up the text and show flag for the code in the current prompt, logs them with the native
 * library version, and posts the Toast to the main thread. setToast only affects codes set after
 * it, so a custom prompt must be installed before the status arrives.
 */
package com.calnorel.facebeauty.model;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.common.FBLog;
import com.calnorel.facebeauty.library.HTNative;

public class InitInfo {
    public static final int UN_INIT = 0; // 未初始化
    public static final int INVALID_LICENSE = -1;  // 证书错误，请核实
    public static final int INVALID_PACKAGE = -2;  // 包名错误，请核实
    public static final int INVALID_APP_NAME = -3; //应用名错误，请核实
    public static final int OVERDUE_LICENSE = -4; // 证书不在有效期内
    public static final int INVALID_PERMISSION = -5; //证书类型错误
    public static final int INVALID_MODEL = -6; // 模型文件错误，请核实
    public static final int INEFFECTIVE_LICENSE = -7; // 证书已被禁用
    public static final int VERSION_TOO_LOW = -8; // 版本过低，请升级
    public static final int INIT_OK = 1; // 认证通过
    public static final int INIT_TEST = 2; // 测试证书
    public static final int FREE_VERSION = 3; // 免费版密钥

    private int code;
    private String message;
    /**
     * Carries the toast decision from the switch to the post below. The default branch does not
     * reset it, so an unrecognised code keeps the previous value.
     */
    private boolean sToast = false;
    private FBPrompt toast = FBPrompt.NativeToast;

    public InitInfo() {
        code = UN_INIT;
        message = "未初始化";
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        // The tag is rebuilt on every call, so HTNative.getVersion() is queried each time the code
        // changes.
        String tag = "version:" + HTNative.getVersion() + "  init-status:";
        this.code = code;
        // Negative codes are logged as errors, INIT_TEST as a warning, and the rest as info.
        // UN_INIT and FREE_VERSION use fixed texts and never toast, whatever the prompt says.
        switch (code) {
            case INVALID_LICENSE:
                message = toast.getInvalidLic();
                sToast = toast.isShowInValidLic();
                FBLog.e("FBEffect ", tag + message);
                break;
            case UN_INIT:
                message = "未初始化";
                sToast = false;
                FBLog.i("FBEffect ", tag + message);
                break;
            case INVALID_PACKAGE:
                message = toast.getInvalidPackage();
                sToast = toast.isShowInvalidPackage();
                FBLog.e("FBEffect ", tag + message);
                break;
            case INVALID_APP_NAME:
                message = toast.getInvalidAppName();
                sToast = toast.isShowInvalidAppName();
                FBLog.e("FBEffect ", tag + message);
                break;
            case OVERDUE_LICENSE:
                message = toast.getOverdueLic();
                sToast = toast.isShowOverdueLic();
                FBLog.e("FBEffect ", tag + message);
                break;
            case INVALID_PERMISSION:
                message = toast.getInvalidType();
                sToast = toast.isShowInvalidType();
                FBLog.e("FBEffect ", tag + message);
                break;
            case INVALID_MODEL:
                message = toast.getInvalidModel();
                sToast = toast.isShowInvalidModel();
                FBLog.e("FBEffect ", tag + message);
                break;
            case INEFFECTIVE_LICENSE:
                message = toast.getInactiveLic();
                sToast = toast.isShowInactiveLic();
                FBLog.e("FBEffect ", tag + message);
                break;
            case VERSION_TOO_LOW:
                message = toast.getLowVersion();
                sToast = toast.isShowLowVersion();
                FBLog.e("FBEffect ", tag + message);
                break;
            case INIT_OK:
                message = toast.getSuccess();
                sToast = toast.isShowSuccess();
                FBLog.i("FBEffect ", tag + message);
                break;
            case INIT_TEST:
                message = toast.getTest();
                sToast = toast.isShowTest();
                FBLog.w("FBEffect ", tag + message);
                break;
            case FREE_VERSION:
                message = "免费版密钥，如需购买，请联系商务";
                sToast = false;
                FBLog.i("FBEffect ", tag + message);
                break;
            // For a code outside the constants, message and sToast keep their old values. For
            // example, after INIT_TEST with NativeToast (sToast true), an unknown code logs and
            // toasts the test-license text again.
            default:
                FBLog.e("FBEffect ", tag + message);
        }
        if (sToast) {
            // setCode can run on any thread, so the Toast is posted to the main looper. The
            // Runnable reads the message field when it runs, not when it is posted, so two quick
            // toasting calls can both show the later message.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(FBEffect.shareInstance().getContext(), message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void setToast(FBPrompt fbPrompt) {
        this.toast = fbPrompt;
    }
}

package amapcore;

import android.content.Context;
import android.content.SharedPreferences;

import app.map.AgreementStatus;
import app.map.ResultCode;

/**
 * Privacy-compliance state of the location SDK, kept in its own preferences file. The host app
 * records through MultiTypeHandler.updatePrivacyShow/updatePrivacyAgree that it showed a policy
 * naming the SDK and that the user agreed; checkPrivacy refuses the SDK until both are recorded.
 */
public final class PrivacyManager {
    public static final String PREFS_NAME = "AMapPrivacy";

    public static boolean loaded;
    public static ShowStatus showStatus = ShowStatus.Unknow;
    public static ContainStatus containStatus = ContainStatus.Unknow;
    public static AgreementStatus agreeStatus = AgreementStatus.Unknow;
    public static String showVersion;
    public static String showSdkName;
    public static long showTime;
    public static String agreeVersion;
    public static String agreeSdkName;
    public static long agreeTime;
    public static long updateTime;

    private PrivacyManager() {
    }

    public static synchronized void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        showStatus = ShowStatus.valueOf(prefs.getString("showStatus", ShowStatus.Unknow.name()));
        containStatus = ContainStatus.valueOf(prefs.getString("containStatus", ContainStatus.Unknow.name()));
        agreeStatus = AgreementStatus.valueOf(prefs.getString("agreeStatus", AgreementStatus.Unknow.name()));
        showVersion = prefs.getString("showVersion", null);
        showSdkName = prefs.getString("showSdkName", null);
        showTime = prefs.getLong("showTime", 0L);
        agreeVersion = prefs.getString("agreeVersion", null);
        agreeSdkName = prefs.getString("agreeSdkName", null);
        agreeTime = prefs.getLong("agreeTime", 0L);
        updateTime = prefs.getLong("updateTime", 0L);
    }

    public static synchronized void save(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("showStatus", showStatus.name())
                .putString("containStatus", containStatus.name())
                .putString("agreeStatus", agreeStatus.name())
                .putString("showVersion", showVersion)
                .putString("showSdkName", showSdkName)
                .putLong("showTime", showTime)
                .putString("agreeVersion", agreeVersion)
                .putString("agreeSdkName", agreeSdkName)
                .putLong("agreeTime", agreeTime)
                .putLong("updateTime", updateTime)
                .apply();
    }

    /**
     * SuccessCode once the policy was shown, names the SDK and was agreed to; otherwise the code
     * of the first missing step. The message is the code's text.
     */
    public static ResultPair checkPrivacy(Context context, SdkInfo sdkInfo) {
        synchronized (PrivacyManager.class) {
            if (!loaded && context != null) {
                load(context);
                loaded = true;
            }
            ResultCode code;
            if (showStatus == ShowStatus.Unknow) {
                code = ResultCode.ShowUnknowCode;
            } else if (showStatus == ShowStatus.NotShow) {
                code = ResultCode.ShowNoShowCode;
            } else if (containStatus == ContainStatus.Unknow) {
                code = ResultCode.InfoUnknowCode;
            } else if (containStatus == ContainStatus.NotContain) {
                code = ResultCode.InfoNotContainCode;
            } else if (agreeStatus == AgreementStatus.Unknow) {
                code = ResultCode.AgreeUnknowCode;
            } else if (agreeStatus == AgreementStatus.NotAgree) {
                code = ResultCode.AgreeNotAgreeCode;
            } else {
                code = ResultCode.SuccessCode;
            }
            return new ResultPair(code, code.message);
        }
    }
}

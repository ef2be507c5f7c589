// Stand-in for the face verification SDK (com.alipay.zoloz.toyger.SgomInfoManager): a plain
// stand-in; there is no device-risk token and no crash reporter.
package com.alipay.zoloz.toyger;

import android.content.Context;

public final class SgomInfoManager {
    public static IReport sReportCrash;

    private SgomInfoManager() {
    }

    public static String getTokenResult(Context context) {
        return "";
    }

    public interface IReport {
        void onReport(String module, String event, Throwable error);
    }
}

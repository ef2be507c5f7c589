/*
 * Builds a one-off JSON report of an error code and hands it to MapUtils.cacheInstance.
 * getInstance lazily creates one shared reporter under a lock, though reportRequest is static and
 * uses no instance state.
 */
package gnss3;

import map.util.MapUtils;

import app.context.ContextUtils;

import org.json.JSONObject;

/**
 * AGNSS 報告器
 * 單例模式，保證全域只要一份 Reporter。
 */
public final class AgnssReporter {
    // 單例實體欄位，使用 volatile 保證可見性與防止多線程生成問題
    public static volatile AgnssReporter instance;

    // 用於同步的鎖物件
    public static final Object lock = new Object();

    // 單例取得方法，使用 Double-Check Locking 確保只初始化一次
    public static AgnssReporter getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating a reporter.
                if (instance == null) {
                    instance = new AgnssReporter();
                }
            }
        }
        return instance;
    }

    public static void reportRequest(int errorCode) {
        // Without a cache instance the report is dropped, and nothing is kept for later.
        if (MapUtils.cacheInstance == null) {
            return;
        }

        try {
            // 主 JSON 物件
            JSONObject sdkRequestMain = new JSONObject();
            sdkRequestMain.put("requestType", 0); // 請求類型

            // getClass() throws NullPointerException when timeSource is null, and the catch below
            // absorbs it, so no report is sent.
            ContextUtils.timeSource.getClass();
            // 請求識別碼（使用目前時間的字串表示）
            String requestId = String.valueOf(System.currentTimeMillis());
            sdkRequestMain.put("requestID", requestId);

            sdkRequestMain.put("linkType", -1); // 連線類型固定值
            sdkRequestMain.put("ext", String.valueOf(errorCode)); // 錯誤碼放入 ext 欄位

            // sdkRequestInfo 欄位
            JSONObject sdkRequestInfoWrapper = new JSONObject();
            sdkRequestInfoWrapper.put("sdkRequestInfo", sdkRequestMain);

            // Links 字串封裝
            JSONObject infoObject = new JSONObject();
            // The request is nested twice: the sdkRequestInfo wrapper is serialized and stored as
            // the Links string, so the payload carries JSON text inside JSON.
            infoObject.put("Links", sdkRequestInfoWrapper.toString());

            long priority = -1;
            // Priority -1 and the tag CT3 are passed to send unchanged, with the outer object
            // serialized once more.
            MapUtils.cacheInstance.send(infoObject.toString(), priority, "CT3");

        } catch (Exception ignored) {
            // 忽略任何例外
        }
    }
}

/*
 * Single enum instance sharing a WeChat API handle and a Context.
 */
package share.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public enum WeChatManager {
    INSTANCE;

    public IWXAPI wxApi;
    public Context context;
}

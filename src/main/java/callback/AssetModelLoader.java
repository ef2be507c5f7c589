package callback;

import com.tencent.imsdk.v2.V2TIMCallback;

import app.common2.AppHelper;

/**
 * IM callback without a value; kind names the call it reports. Kind 11: ChatActivity clearing the
 * unread count of its conversation. Both outcomes are only logged.
 */
public final class AssetModelLoader implements V2TIMCallback {
    public final int kind;

    public AssetModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        AppHelper.logInfo("cleanConversationUnreadMessageCount onSuccess, kind=" + kind);
    }

    @Override
    public void onError(int code, String desc) {
        AppHelper.logWarn("cleanConversationUnreadMessageCount onError, code=" + code + ", desc=" + desc);
    }
}

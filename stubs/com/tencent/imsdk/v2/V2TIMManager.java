// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the client of this process. One user
// logs in at a time (logging in as another user replaces him); a message listener keeps the user
// who was logged in when it was added, as a screen belongs to the session that opened it, and gets
// the messages that user receives (so two users' screens can run side by side in one process, as
// on two devices). Every callback is posted to the main looper, like the real SDK. The messaging
// server itself is LocalIMService, in process.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    private static final int STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    /** Each listener with the user logged in when it was added (null: whoever is logged in). */
    private final List<Map.Entry<V2TIMSimpleMsgListener, String>> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUserID;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** The service is in process: nothing to connect to. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            postError(callback, LocalIMService.ERR_INVALID_PARAMETERS, "userID and userSig are required");
            return;
        }
        loginUserID = userID;
        post(callback::onSuccess);
    }

    public int getLoginStatus() {
        return loginUserID != null ? V2TIM_STATUS_LOGINED : STATUS_LOGOUT;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && simpleMsgListeners.stream().noneMatch(e -> e.getKey() == listener)) {
            simpleMsgListeners.add(new AbstractMap.SimpleImmutableEntry<>(listener, loginUserID));
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.removeIf(e -> e.getKey() == listener);
    }

    /** message is ignored: groups are open to anyone who joins. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = loginUserID;
        if (me == null) {
            postError(callback, LocalIMService.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (groupID == null || groupID.isEmpty()) {
            postError(callback, LocalIMService.ERR_INVALID_PARAMETERS, "groupID is required");
        } else if (!LocalIMService.getInstance().joinGroup(groupID, me)) {
            postError(callback, LocalIMService.ERR_ALREADY_GROUP_MEMBER, "already a group member");
        } else {
            post(callback::onSuccess);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = loginUserID;
        if (me == null) {
            postError(callback, LocalIMService.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (!LocalIMService.getInstance().quitGroup(groupID, me)) {
            postError(callback, LocalIMService.ERR_NOT_GROUP_MEMBER, "not a group member");
        } else {
            post(callback::onSuccess);
        }
    }

    /** Sends text to userID as the logged-in user; returns the message ID (null when not sent). */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = loginUserID;
        if (me == null) {
            postError(callback, LocalIMService.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (userID == null || userID.isEmpty() || text == null) {
            postError(callback, LocalIMService.ERR_INVALID_PARAMETERS, "userID and text are required");
            return null;
        }
        V2TIMMessage message = LocalIMService.getInstance().sendC2CTextMessage(me, userID, text);
        post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    String loginUserID() {
        return loginUserID;
    }

    /** Called by LocalIMService for each new message: hands it to the listeners of its receivers. */
    void deliver(V2TIMMessage message) {
        if (receives(loginUserID, message)) {
            post(() -> MESSAGE_MANAGER.deliver(message));
        }
        for (Map.Entry<V2TIMSimpleMsgListener, String> e : simpleMsgListeners) {
            if (receives(e.getValue() != null ? e.getValue() : loginUserID, message)) {
                // A listener removed before the callback runs hears nothing more.
                post(() -> {
                    if (simpleMsgListeners.contains(e)) {
                        dispatch(e.getKey(), message);
                    }
                });
            }
        }
    }

    private static boolean receives(String userID, V2TIMMessage message) {
        if (userID == null || userID.equals(message.sender)) {
            return false;
        }
        return message.groupID == null
                ? userID.equals(message.userID)
                : LocalIMService.getInstance().isGroupMember(message.groupID, userID);
    }

    private static void dispatch(V2TIMSimpleMsgListener listener, V2TIMMessage message) {
        if (message.groupID == null) {
            V2TIMUserInfo sender = new V2TIMUserInfo(message.sender);
            if (message.textElem != null) {
                listener.onRecvC2CTextMessage(message.msgID, sender, message.textElem.getText());
            } else {
                listener.onRecvC2CCustomMessage(message.msgID, sender, message.customData);
            }
        } else {
            V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(message.sender);
            if (message.textElem != null) {
                listener.onRecvGroupTextMessage(message.msgID, message.groupID, sender, message.textElem.getText());
            } else {
                listener.onRecvGroupCustomMessage(message.msgID, message.groupID, sender, message.customData);
            }
        }
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    static void postError(V2TIMCallback callback, int code, String desc) {
        post(() -> callback.onError(code, desc));
    }

    static void postError(V2TIMValueCallback<?> callback, int code, String desc) {
        post(() -> callback.onError(code, desc));
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a conversation of the logged-in user as
// a list query returns it (a snapshot: later messages do not change it).
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    final String conversationID;
    final int type;
    final String userID;
    V2TIMMessage lastMessage;
    int unreadCount;
    String showName;
    String faceUrl;

    V2TIMConversation(String conversationID, int type, String userID) {
        this.conversationID = conversationID;
        this.type = type;
        this.userID = userID;
    }

    V2TIMConversation copy(String showName, String faceUrl) {
        V2TIMConversation copy = new V2TIMConversation(conversationID, type, userID);
        copy.lastMessage = lastMessage;
        copy.unreadCount = unreadCount;
        copy.showName = showName;
        copy.faceUrl = faceUrl;
        return copy;
    }

    /** The peer of a one-to-one conversation. */
    public String getUserID() {
        return userID;
    }

    /** The peer's nickname, or his user ID when his profile has none. */
    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}

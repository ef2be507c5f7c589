// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one message, text or custom data,
// one-to-one (userID is the receiver) or to a group (groupID). Timestamps are in seconds.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final long seq;
    final String msgID;
    final String sender;
    final String userID;
    final String groupID;
    final long timestamp;
    final V2TIMTextElem textElem;
    final byte[] customData;

    V2TIMMessage(long seq, String sender, String userID, String groupID, String text, byte[] customData) {
        this.seq = seq;
        this.msgID = "msg-" + seq;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.textElem = text != null ? new V2TIMTextElem(text) : null;
        this.customData = customData;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().loginUserID());
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Null for a custom message. */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** The sender's avatar as his profile gives it; null when he has none. */
    public String getFaceUrl() {
        return LocalIMService.getInstance().faceUrl(sender);
    }
}

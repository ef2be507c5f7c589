// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): listener that gets every message
// reaching the logged-in user as a V2TIMMessage. Callbacks run on the main looper.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }
}

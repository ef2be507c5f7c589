// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one page of a conversation list query.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(List<V2TIMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): which conversations a list query returns
// (0, the default, means every type). Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    int conversationType;

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }
}

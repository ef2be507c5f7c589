// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the sender of a group message.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    final String userID;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }
}

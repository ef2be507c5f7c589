// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the sender of a one-to-one message.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    final String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }
}

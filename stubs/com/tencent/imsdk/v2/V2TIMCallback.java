// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): result of a call without a value.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}

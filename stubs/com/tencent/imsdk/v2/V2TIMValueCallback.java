// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): result of a call that yields a value.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}

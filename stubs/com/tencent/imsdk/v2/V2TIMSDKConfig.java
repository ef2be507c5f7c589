// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): SDK settings passed to initSDK.
// Part of the in-process messaging service (see LocalIMService).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}

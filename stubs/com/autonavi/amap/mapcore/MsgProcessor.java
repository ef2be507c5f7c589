// Stand-in for the AMap map SDK (com.autonavi.amap.mapcore): the native message processor.
// nativeInit is a Java no-op. a is the shared instance; its hub is the SDK callback hub the app
// sets up (the project's app.bridge.CallbackHub, held as Object: the stand-in cannot name it).
package com.autonavi.amap.mapcore;

import android.content.Context;

public class MsgProcessor {
    public static final MsgProcessor a = new MsgProcessor();

    public Object hub;

    public static void nativeInit(Context context) {
    }
}

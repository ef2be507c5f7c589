// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.crash.j1, an obfuscated internal class): the
// static member a merged runnable (androidx.room.DeferredAction, opcode 2) calls. Plain stand-in: the
// call is accepted and nothing runs. The third parameter is the app's crash.CallbackTask; Object
// stands for it.
package com.aliyun.emas.apm.crash;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class j1 {
    private j1() {
    }

    public static void d(Callable callable, Executor executor, Object callbackTask) {
    }
}

// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.crash.lag.b_2, an obfuscated internal class):
// the static member profile/DispatchCallback.onSuccess calls. Plain stand-in: the call is accepted
// and nothing runs. The first parameter is the app's LagTask, which is not in the tree; Object
// stands for it.
package com.aliyun.emas.apm.crash.lag;

public final class b_2 {
    private b_2() {
    }

    public static void a(Object lagTask, Object result) {
    }
}

// Stand-in for Taobao APM (com.taobao.monitor.impl.data.o.a_2, an obfuscated internal class): the
// start-up step app/location/signal/TaskRunnable runs; plain stand-in, it does nothing.
package com.taobao.monitor.impl.data.o;

public final class a_2 {
    public void a() {
    }
}

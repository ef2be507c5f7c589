// Stand-in for Taobao APM (com.taobao.monitor.impl.processor.b.a_2, an obfuscated internal class):
// the Weex processor app/location/signal/TaskRunnable creates when needWeex is on; plain stand-in.
package com.taobao.monitor.impl.processor.b;

public final class a_2 {
}

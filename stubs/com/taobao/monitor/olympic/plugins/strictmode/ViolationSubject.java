// Stand-in for Olympic (com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject): a plain
// stand-in; no violation is ever reported to the observer.
package com.taobao.monitor.olympic.plugins.strictmode;

public final class ViolationSubject {
    private static final ViolationSubject INSTANCE = new ViolationSubject();

    private ViolationSubject() {
    }

    public static ViolationSubject instance() {
        return INSTANCE;
    }

    public void setObserver(Observer observer) {
    }

    /** Implemented by app/monitor/init/StrictModeObserver, which overrides nothing. */
    public interface Observer {
    }
}

// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.mem.monitor.ApmMemMonitorComponent): the memory-monitor component class named in
// ApmOptions.Builder.addComponent; the stand-in runs no component.
package com.aliyun.emas.apm.mem.monitor;

public final class ApmMemMonitorComponent {
    private ApmMemMonitorComponent() {
    }
}

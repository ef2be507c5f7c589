// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.performance.ApmPerformanceComponent): the performance component class named in
// ApmOptions.Builder.addComponent; the stand-in runs no component.
package com.aliyun.emas.apm.performance;

public final class ApmPerformanceComponent {
    private ApmPerformanceComponent() {
    }
}

// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.crash.ApmCrashAnalysisComponent): the crash component class named in
// ApmOptions.Builder.addComponent; the stand-in runs no component.
package com.aliyun.emas.apm.crash;

public final class ApmCrashAnalysisComponent {
    private ApmCrashAnalysisComponent() {
    }
}

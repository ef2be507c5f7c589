// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.remote.log.ApmRemoteLogComponent): the remote-log component class named in
// ApmOptions.Builder.addComponent; the stand-in runs no component.
package com.aliyun.emas.apm.remote.log;

public final class ApmRemoteLogComponent {
    private ApmRemoteLogComponent() {
    }
}

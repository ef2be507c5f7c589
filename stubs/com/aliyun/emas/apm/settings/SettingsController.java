// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.settings.SettingsController): the static member
// a merged runnable (app/ui/dispatch/DispatchRunnable, default kind) calls. Plain stand-in: no
// settings are fetched.
package com.aliyun.emas.apm.settings;

public final class SettingsController {
    public static void c(SettingsController controller) {
    }
}

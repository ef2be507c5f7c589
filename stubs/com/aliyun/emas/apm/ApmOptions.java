// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.ApmOptions): the options the splash screen
// builds before Apm.preStart; the stand-in accepts every setting and uses none.
package com.aliyun.emas.apm;

import android.app.Application;

public final class ApmOptions {
    private ApmOptions() {
    }

    public static final class Builder {
        public Builder setApplication(Application application) {
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Builder setAppRsaSecret(String appRsaSecret) {
            return this;
        }

        public Builder addComponent(Class<?> component) {
            return this;
        }

        public ApmOptions build() {
            return new ApmOptions();
        }
    }
}

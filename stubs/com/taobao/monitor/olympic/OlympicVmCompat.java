// Stand-in for Olympic (com.taobao.monitor.olympic.OlympicVmCompat): a plain stand-in; the VM
// policy is built and accepted, nothing is detected.
package com.taobao.monitor.olympic;

public final class OlympicVmCompat {
    private OlympicVmCompat() {
    }

    public static void setPolicy(Policy policy) {
    }

    public static final class Policy {
        private Policy() {
        }

        public static final class Builder {
            public Builder detectNonSdkApiUsage() {
                return this;
            }

            public Builder detectContentUriWithoutPermission() {
                return this;
            }

            public Builder detectLeakedClosableObjects() {
                return this;
            }

            public Builder detectLeakedRegistrationObjects() {
                return this;
            }

            public Builder detectLeakedSqlLiteObjects() {
                return this;
            }

            public Builder penaltyLog() {
                return this;
            }

            public Policy build() {
                return new Policy();
            }
        }
    }
}

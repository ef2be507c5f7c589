// Stand-in for Olympic (com.taobao.monitor.olympic.OlympicPerformanceCompat): a plain stand-in; the
// performance policy is built and accepted, nothing is detected.
package com.taobao.monitor.olympic;

public final class OlympicPerformanceCompat {
    private OlympicPerformanceCompat() {
    }

    public static void setPerformancePolicy(Policy policy) {
    }

    public static final class Policy {
        private Policy() {
        }

        public static final class Builder {
            public Builder detectActivityLeaked() {
                return this;
            }

            public Builder detectMainThreadBlocked() {
                return this;
            }

            public Builder detectMultiBindService() {
                return this;
            }

            public Builder detectMultiRegisterReceiver() {
                return this;
            }

            public Builder detectOverBitmap() {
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

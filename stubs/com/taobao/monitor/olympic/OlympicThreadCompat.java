// Stand-in for Olympic (com.taobao.monitor.olympic.OlympicThreadCompat): a plain stand-in; the
// thread policy is built and accepted, nothing is detected.
package com.taobao.monitor.olympic;

public final class OlympicThreadCompat {
    private OlympicThreadCompat() {
    }

    public static void setPolicy(Policy policy) {
    }

    public static final class Policy {
        private Policy() {
        }

        public static final class Builder {
            public Builder detectCustomSlowCalls() {
                return this;
            }

            public Builder detectResourceMismatches() {
                return this;
            }

            public Builder detectUnbufferedIo() {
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

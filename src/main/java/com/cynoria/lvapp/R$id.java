/*
 * Holds integer view identifiers; AdvActivity finds mIvAd and mTvSkipAd with them and matches skip
 * clicks against mTvSkipAd.
 */
package com.cynoria.lvapp;

public final class R$id {
    private R$id() {
    }

    public static int mIvAd = 2131297241;
    public static int mTvSkipAd = 2131297244;
    public static int main = 2131297246;
    public static int tv_agree = 2131297703;
    public static int tv_disagree = 2131297798;
    public static int tv_privacy_explain = 2131297986;
}

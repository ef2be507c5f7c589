package com.cynoria.live.activity;

/**
 * Holds no state, and every run calls the static LiveAudienceActivity.NextPageCallback.invokeOnSuccess.
 */
public final class AudienceCleanupTask implements Runnable {
    @Override
    public final void run() {
        LiveAudienceActivity.NextPageCallback.invokeOnSuccess();
    }
}

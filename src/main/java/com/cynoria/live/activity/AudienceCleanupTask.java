/*
 * Holds a callback and a room list from construction, so the forwarding call is deferred until run
 * is invoked on whatever thread executes it.
 */
package com.cynoria.live.activity;

import com.cynoria.live.entity.LiveRoom;

import java.util.List;

/**
 * Every run calls the static LiveAudienceActivity.NextPageCallback.invokeOnSuccess with the next page's rooms.
 */
public final class AudienceCleanupTask implements Runnable {
    private final LiveAudienceActivity.NextPageCallback callback;
    private final List<LiveRoom> data;

    AudienceCleanupTask(LiveAudienceActivity.NextPageCallback callback, List<LiveRoom> data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        LiveAudienceActivity.NextPageCallback.invokeOnSuccess(callback, data);
    }
}

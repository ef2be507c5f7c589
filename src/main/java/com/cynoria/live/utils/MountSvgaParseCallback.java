package com.cynoria.live.utils;

import app.kickout.SvgaVideoItem;
import svga.ParseCallback;

/**
 * Result of the SVGA download MountSvgaManager starts for the head of its queue (androidx.room.DeferredAction
 * opcode 4): owner is the manager, value the task, extra the player view. A loaded animation is
 * cached under the task's url and played (opcode 5, on the UI thread); a failed one is dropped from
 * the queue and the next task is tried.
 */
public final class MountSvgaParseCallback implements ParseCallback {
    public final Object owner;
    public final Object value;
    public final Object extra;
    public final int kind;

    public MountSvgaParseCallback(Object owner, Object value, Object extra, int kind) {
        this.owner = owner;
        this.value = value;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onComplete(SvgaVideoItem video) {
        MountSvgaManager manager = (MountSvgaManager) this.owner;
        if (video == null) {
            onError();
            return;
        }
        manager.cache.put(((SvgaTask) this.value).url, video);
        manager.postToUi(new androidx.room.DeferredAction(this, this.value, this.extra, 5));
    }

    @Override
    public void onError() {
        MountSvgaManager manager = (MountSvgaManager) this.owner;
        synchronized (manager.lock) {
            manager.isLoading = false;
            manager.taskQueue.poll();
        }
        manager.handlePlayFinished();
    }
}

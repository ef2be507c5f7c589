package map.util;

import app.map.ResultHandler;

import codec.ByteEncoder;

/**
 * A job of the upload client's task queue; kind picks the work. Kind 9 (queued by
 * MapUtils.scheduleTask under the job id resultHandler.payload): sets that id as the upload zone
 * of the client configuration (requester.c), the region its upload hosts are queried for, unless
 * a zone is already set or done is set.
 */
public final class WorkTask implements Runnable {
    public final com.google.android.flexbox.UploadClientConfig requester;
    public final ByteEncoder encoder;
    public final ResultHandler resultHandler;
    public final int kind;
    public boolean done;

    public WorkTask(com.google.android.flexbox.UploadClientConfig requester, ByteEncoder encoder, ResultHandler resultHandler, int kind, boolean done) {
        this.requester = requester;
        this.encoder = encoder;
        this.resultHandler = resultHandler;
        this.kind = kind;
        this.done = done;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                synchronized (requester) {
                    if (!done && requester.zone == null) {
                        requester.zone = resultHandler.payload;
                    }
                    done = true;
                }
                return;
            default:
                return;
        }
    }
}

/*
 * Passes bytes through to the wrapped sink and counts them. When the request body has a listener,
 * it also queues a TaskRunnable on SupportExecutor after each write.
 */
package net.zallario;

import app.login.ui.TaskRunnable;
import app.support.SupportExecutor;

import lombok.SneakyThrows;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;

public final class ProgressOutputSink extends ForwardingSink {
    public final ProgressRequestBody body;

    public int bytesWritten = 0;

    public ProgressOutputSink(ProgressRequestBody body, BufferedSink sink) {
        super(sink);
        this.body = body;
    }

    @SneakyThrows
    @Override
    public final void write(Buffer source, long byteCount) {
        var request = this.body;
        final var listener = request.listener;
        if (listener == null) {
            super.write(source, byteCount);
            return;
        }

        //数据写入
        super.write(source, byteCount);
        // The total is an int, and += narrows the long byteCount, so counts past Integer.MAX_VALUE
        // wrap.
        bytesWritten += byteCount;
        if (listener != null) {
            SupportExecutor.execute(new TaskRunnable(14, this));
        }
    }
}

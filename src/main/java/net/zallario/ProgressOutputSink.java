package net.zallario;

import app.login.ui.TaskRunnable;
import app.support.SupportExecutor;

import lombok.SneakyThrows;

import xj.j;
import xj.k;
import xj.p_2;

public final class ProgressOutputSink extends p_2 {
    public final ProgressRequestBody body;

    public int bytesWritten = 0;

    public ProgressOutputSink(ProgressRequestBody body, k sink) {
        super(sink);
        this.body = body;
    }

    /**
     * The count is updated only after the write returns, so a write that throws is not counted.
     */
    @SneakyThrows
    @Override
    public final void write(j source, long byteCount) {
        var request = this.body;
        final var listener = request.listener;
        if (listener == null) {
            super.write(source, byteCount);
            return;
        }

        //数据写入
        super.write(source, byteCount);
        bytesWritten += byteCount;
        if (listener != null) {
            // Progress is passed to SupportExecutor rather than reported inline in write.
            SupportExecutor.execute(new TaskRunnable(14, this));
        }
    }
}

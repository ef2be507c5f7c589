/*
 * Sends a RequestPayload as an OkHttp body while counting written bytes. writeTo wraps OkHttp's
 * sink in a ProgressOutputSink, writes the payload into it and flushes. Length and media type come
 * from the payload.
 */
package net.zallario;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.context.ContextUtils;
import net.request.RequestPayload;

import okio.BufferedSink;

public final class ProgressRequestBody extends RequestBody {

    public final RequestPayload payload;
    public final UploadProgress listener;
    public final long contentLength;

    public ProgressRequestBody(RequestPayload payload, UploadProgress listener, long contentLength) {
        this.payload = payload;
        this.listener = listener;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        // The payload's bytes must be a byte[]; anything else throws ClassCastException.
        final var payload = (byte[]) this.payload.bytes;
        return payload.length;
    }

    @Override
    public final MediaType contentType() {
        return (MediaType) this.payload.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        BufferedSink progressSink = ContextUtils.toBufferedSink(new ProgressOutputSink(this, sink));
        this.payload.writeTo(progressSink);
        // Pushes bytes still held in the wrapper's buffer through the counting sink before
        // returning.
        progressSink.flush();
    }
}

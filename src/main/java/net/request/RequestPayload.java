package net.request;

import java.io.IOException;

import okio.BufferedSink;

/**
 * The body of an upload request: its bytes (a byte[]) and their media type (an
 * okhttp3.MediaType).
 */
public final class RequestPayload {
    public Object bytes;
    public Object contentType;

    public void writeTo(BufferedSink sink) throws IOException {
        sink.write((byte[]) bytes);
    }
}

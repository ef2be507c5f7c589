package app.encode;

import app.common.MultiTypeHandler;
import app.map.ResultHandler;

/** Runs a region query for the given upload config and hands the reply to handler. */
public interface ByteEncoder {
    void encode(com.google.android.flexbox.UploadClientConfig config, ResultHandler viewer, MultiTypeHandler handler);
}

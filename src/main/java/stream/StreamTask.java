package stream;

import java.io.IOException;

/** Stream work run in the background; the IOException it ended with is kept in error. */
public abstract class StreamTask {
    public final Options options;
    public IOException error;

    protected StreamTask(Options options) {
        this.options = options;
    }

    public abstract void process() throws IOException;

    /** The stream's buffer size. */
    public static final class Options {
        public int size;
    }
}

package encoder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One light-flash (photinus) video encoding: its watchdog (BackgroundTask 10) marks a run that has
 * not completed in time AT_FAULT and, once, stops the encoder with no output.
 */
public class EncoderTask {
    /** Told when the encoding stops: the video, its metadata, the colours shown, the metadata id, extra info. */
    public interface Encoder {
        void stop(Object video, Object metadata, String colours, String metadataFileId, Object extra);
    }

    public final Object lock = new Object();
    public EncoderState state = EncoderState.RUNNING;
    public final AtomicBoolean timedOut = new AtomicBoolean(false);
    public Encoder encoder;

    public EncoderTask(Encoder encoder) {
        this.encoder = encoder;
    }
}

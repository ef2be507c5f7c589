package app.channel;

/** A channel that can be asked to flush buffered data or sync its state; the int says why. */
public interface ChannelHandler {
    void requestFlush(int reason);

    void requestSync(int reason);
}

package app.flush;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.channel.ChannelHandler;

/** Whether a writer is closed, its lock, and the channel pending data goes to. */
public class FlushState {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public volatile boolean closed;
    public ChannelHandler handler;
}

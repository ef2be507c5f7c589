package signal;

import app.common.MultiTypeHandler;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SignalDispatcher {
    public MultiTypeHandler handler;
    public ReentrantReadWriteLock lock;
}

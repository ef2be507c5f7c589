package dispatch;

import app.common.MultiTypeHandler;
import command.CommandHandler;
import looper.LooperHolder;
import looper.LooperThread;

/**
 * Makes the looper threads and their command dispatchers (LooperThreadFactory): the calling
 * thread's looper holder, a named looper thread that reports when ready, and a dispatcher that runs
 * commands on a holder's looper.
 */
public interface LooperFactory {
    LooperHolder currentHandler();

    LooperThread createThread(String name, int priority, ThreadListener listener);

    MultiTypeHandler createDispatcher(LooperHolder holder, CommandHandler handler);
}

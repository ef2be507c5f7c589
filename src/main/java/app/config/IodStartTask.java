package app.config;

import looper.LooperHolder;

/**
 * The model state request IodDiscern starts with.
 */
public class IodStartTask extends ModelLoadTask {
    public IodStartTask(LooperHolder holder) {
        super(holder);
    }
}

/*
 * A Runnable that passes one stored float to owner.service.callback.onValueChanged whenever
 * whoever holds it runs it.
 */
package app.map;

/**
 * The type Float update task.
 */
public final class FloatUpdateTask implements Runnable {

    public final ServiceHolder owner;
    public final float value;

    public FloatUpdateTask(ServiceHolder owner, float value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        owner.service.callback.onValueChanged(value);
    }
}

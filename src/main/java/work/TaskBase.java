package work;

/**
 * A unit of background work handed to a task executor: running it runs execute(). type is the
 * task's kind, fixed at construction.
 */
public abstract class TaskBase implements Runnable {
    public final int type;

    public TaskBase(int type) {
        this.type = type;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}

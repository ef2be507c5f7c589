package remoteconfig;

/**
 * A consumer of one section of the cloud configuration. Once registered with ConfigHolder it is
 * run on its own thread, first when registered and again whenever the configuration changes:
 * prepare, then apply, which reads the section and updates its target.
 */
public abstract class BaseTask implements Runnable {
    public final String section;

    public BaseTask(String section) {
        this.section = section;
    }

    public abstract void prepare();

    public abstract void apply();

    @Override
    public void run() {
        prepare();
        apply();
    }
}

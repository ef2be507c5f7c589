package execution;

/** A unit of work run on a background thread. */
public interface ExecutableTask {
    void execute();
}

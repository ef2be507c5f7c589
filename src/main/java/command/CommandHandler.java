package command;

/**
 * Runs the commands a dispatcher's handler receives: what, its two int arguments and its object.
 */
public interface CommandHandler {
    void execute(int what, int arg1, int arg2, Object obj);
}

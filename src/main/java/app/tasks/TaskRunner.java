package app.tasks;

import java.util.concurrent.ConcurrentHashMap;

import command.CommandHandler;

/** Runs the command registered for each message; fallback() runs when one fails. */
public class TaskRunner {
    public final ConcurrentHashMap<Integer, CommandHandler> commands = new ConcurrentHashMap<>();
    public Runnable onFailure;
    public int failures;

    public static void dispatch(TaskRunner runner, int what, int arg1, int arg2, Object obj) {
        CommandHandler command = runner.commands.get(what);
        if (command != null) {
            command.execute(what, arg1, arg2, obj);
        }
    }

    public void fallback() {
        failures++;
        if (onFailure != null) {
            onFailure.run();
        }
    }
}

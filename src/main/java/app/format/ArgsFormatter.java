package app.format;

/**
 * Turns the arguments of a log call into text (through its stringifier); EMPTY stands for a call
 * without arguments.
 */
public class ArgsFormatter {
    public static final String[] EMPTY = new String[0];

    public Stringifier stringifier = new Stringifier();
}

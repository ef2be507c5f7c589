package logging;

/** The network monitor's trace output: flush pushes what was printed so far out of the buffer. */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void flush() {
        System.out.flush();
    }
}

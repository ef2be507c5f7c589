package agnss;

/**
 * How the soft-GNSS processor (AgnssSoftProcessor) solves and reports: solveMode is the mode
 * passed to AgnssSolver.locate (6 waits for five good epochs and uses 4 until then), reportMode
 * what is reported (0 valid solutions only, 2 events even for invalid ones, others invalid ones
 * without events).
 */
public final class AgnssConfig {
    public static volatile int solveMode = 0;
    public static volatile int reportMode = 0;

    private AgnssConfig() {
    }
}

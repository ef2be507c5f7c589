package solver;

public class SolverConfig {
    public static int retryCode;
}

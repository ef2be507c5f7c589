package app.location;

/**
 * How GNSS drift is checked: solverType picks the solver ("spp" solves the newest epoch twice,
 * any other value solves all epochs; "tkf" also rejects fixes that are too fast or seen by too
 * few satellites), reportMode what is reported (0 valid solutions only, 2 events even for
 * invalid ones, others invalid ones without events).
 */
public final class GnssDriftSettings {
    public static volatile String solverType = "spp";
    public static volatile int reportMode = 0;

    private GnssDriftSettings() {
    }
}

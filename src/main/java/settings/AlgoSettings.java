package settings;

/** How the 3D positioning algorithm runs: mode 2 loads its model inside fence areas. */
public final class AlgoSettings {
    public static volatile int mode;

    private AlgoSettings() {
    }
}

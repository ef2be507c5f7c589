package config;

/**
 * Debug level of the engine configuration; error paths read it before logging.
 */
public final class ConfigConstants {
    public static int logLevel = 0;

    private ConfigConstants() {
    }
}

/*
 * A single shared instance, built in the static initializer with a 10,000 ms timeout.
 */
package app.core;

public final class ConfigHolder {

    public static final ConfigHolder INSTANCE;

    public int timeoutMillis;

    static {
        ConfigHolder holder = new ConfigHolder();
        holder.timeoutMillis = 10_000;
        INSTANCE = holder;
    }
}

/*
 * Holds one shared java.util.logging logger for the stream package.
 */
package stream;

import java.util.logging.Logger;

/**
 * The okio loger
 */
public abstract class OkioLog {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}

/*
 * An empty IUTApplication, which UtAnalyticsInitializer hands to UTAnalytics.
 */
package app.monitor.init;

import com.ut.mini.IUTApplication;

public final class UtApplication implements IUTApplication {
}

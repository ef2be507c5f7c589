package ephemeris;

import app.config.ConfigUpdateTask;
import config.ConfigHolder;
import looper.LooperHolder;

/**
 * Where the GNSS ephemeris files are fetched from (lurl, surl) and how often a failed fetch is
 * retried; kept current from the "ephemeris" section of the cloud config, whose updates are
 * applied on the holder's looper.
 */
public class EphemerisConfig {
    public String lurl;
    public int retry;
    public String surl;

    public EphemerisConfig() {
    }

    public EphemerisConfig(LooperHolder holder) {
        ConfigUpdateTask task = new ConfigUpdateTask(this);
        task.prepare();
        task.apply();
        ConfigHolder.instance.addListener(new ConfigUpdateTask(this), holder);
    }
}

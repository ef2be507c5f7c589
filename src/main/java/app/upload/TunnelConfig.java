package app.upload;

import org.json.JSONObject;

import config.ConfigHolder;

/**
 * A tunnel's settings: the cloud config section it reads (bufferSize, storePeriod, blockCount,
 * maxSizeInDB, validityTimeInDB …); refresh re-reads the section.
 */
public class TunnelConfig {
    public final String section;
    public volatile JSONObject json = new JSONObject();

    public TunnelConfig(String section) {
        this.section = section;
        refresh();
    }

    public void refresh() {
        JSONObject current = ConfigHolder.instance.getJson(section, null);
        if (current != null) {
            json = current;
        }
    }
}

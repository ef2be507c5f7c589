/*
 * Runs a location provider, looked up as "9" in ProviderRegistry, only while the current city is
 * in a configured list of city codes. The constructor wires the provider's callback to an
 * RtkListener of kind 1 and reads a timeout and a comma-separated city list from the "hms" config.
 * start registers a scene listener and starts the provider on the first city match, and
 * GpsTaskHandler later calls start again or tears the session down.
 */
package gnss.cache;

import com.amap.location.support.bean.location.AmapLocation;

import config.ConfigHolder;

import locator.Listener;
import listener.ProviderRegistry;

import org.json.JSONObject;

import region.CityInfo;

import scene.SceneDetector;

import util.LocationUtil;

public final class GnssSession {
    public AmapLocation lastLocation;
    public final GpsLocationModule manager;
    public String[] cityCodes;
    public final GpsTaskHandler timeoutListener;
    public boolean cityMatched;
    public long timeoutMillis;
    public boolean started;
    public final Listener hmsProvider;

    public GnssSession(GpsLocationModule gpsLocationModule) {
        this.manager = gpsLocationModule;
        this.timeoutMillis = 10000;
        RtkListener rtkListener = new RtkListener(1, this);
        this.timeoutListener = new GpsTaskHandler(1, this);
        this.hmsProvider = ProviderRegistry.instance.find("9");
        Listener listener = this.hmsProvider;
        if (listener != null) {
            listener.callback = rtkListener;
            JSONObject hms = ConfigHolder.instance.getJson("hms", new JSONObject());
            this.timeoutMillis = hms.optLong("timeout", 10000);
            // An empty city string splits to a single empty entry, which start skips, so no city
            // ever matches.
            this.cityCodes = hms.optString("city", "").split(",");
        }
    }

    public final void start() {
        // Once a city has matched, further calls do nothing until the scene handler resets
        // cityMatched.
        if (!this.cityMatched) {
            this.started = true;
            SceneDetector.listeners.add(this.timeoutListener);
            String[] cityCodes = this.cityCodes;
            if (cityCodes != null) {
                for (String cityCode : cityCodes) {
                    if (!LocationUtil.isEmpty(cityCode) && cityCode.equals(CityInfo.currentCityCode())) {
                        Listener listener = this.hmsProvider;
                        if (listener != null) {
                            listener.start();
                            this.cityMatched = true;
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}

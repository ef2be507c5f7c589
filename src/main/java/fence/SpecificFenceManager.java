package fence;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

import app.upload2.OssLogUploader;
import geo.fence.ActivityClickListener;
import gnss2.GeoFence;
import locator.Listener;
import looper.LooperHolder;

/**
 * The fences where the device maker's own ("specific") locators are used: loaded by loader from
 * url (one fence a line in GeoFence's encoding; city when the cloud config keeps them per city)
 * and reloaded when older than ten minutes. inside tells whether the last fix fell in one of them.
 * pluginCache is the loader of the locator plugins.
 */
public class SpecificFenceManager extends Listener {
    public static OssLogUploader pluginCache;

    public final String url;
    public final boolean city;
    public final ActivityClickListener loader;
    public final List<GeoFence> fences = new ArrayList<>();
    public boolean enabled = true;
    public long lastLoadTime;
    public boolean inside;
    public AmapLocation lastLocation;

    public SpecificFenceManager(String url, boolean city, LooperHolder holder) {
        this.url = url;
        this.city = city;
        this.loader = new ActivityClickListener(this, this.url, holder);
    }

    /** Takes a fix: the fences are loaded around it when due, and inside is updated. */
    public synchronized void updateLocation(AmapLocation location, boolean force) {
        if (location == null) {
            return;
        }
        lastLocation = location;
        if (force) {
            loader.load();
        } else {
            loader.onLocationChanged(location);
        }
        boolean in = false;
        for (GeoFence fence : fences) {
            if (fence.contains(location.f, location.g)) {
                in = true;
                break;
            }
        }
        inside = in;
    }

    /** The fences a load produced. */
    public synchronized void setFences(List<GeoFence> loaded) {
        fences.clear();
        fences.addAll(loaded);
        lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public void start() {
        running = true;
        enabled = true;
    }

    @Override
    public void stop() {
        running = false;
        enabled = false;
    }
}

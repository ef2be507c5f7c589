package geo.fence;

import android.os.SystemClock;

import com.amap.location.support.bean.location.AmapLocation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.estimate.CacheEditor;
import app.map.LocationRequest;
import app.util2.CommonUtils;
import fence.SpecificFenceManager;
import fence.data.FenceValues;
import geo.area.FenceArea;
import gnss2.GeoFence;
import looper.LooperHolder;
import map.HttpExecutor;
import util.LocationUtil;

/**
 * Keeps its owner's fences loaded: the first fix, and the first fix an hour after the last load,
 * loads them on the owner's looper from source, a URL or a file. One entry a line:
 * <ul>
 * <li>for the device maker's fences (SpecificFenceManager), one fence in GeoFence's encoding;</li>
 * <li>for the fence restrictor, a GNSS fence and the network fence that confirms it, each in
 * GeoFence's encoding, separated by "|" (they go to the restrictor's listeners and callbacks at
 * the same index);</li>
 * <li>for the area restriction's store (a CacheEditor), an area:
 * "id,type,level,lon1,lat1,lon2,lat2,available(0/1)[,description]".</li>
 * </ul>
 */
public final class ActivityClickListener {
    public static final long RELOAD_INTERVAL = 60 * 60 * 1000L;

    public final Object owner;
    public final String source;
    public final MultiTypeHandler handler;
    public volatile boolean loading;
    public long lastLoadTime;

    public ActivityClickListener(Object owner, String source, LooperHolder holder) {
        this.owner = owner;
        this.source = source;
        this.handler = ContextUtils.cache.createDispatcher(holder, null);
    }

    public void onLocationChanged(AmapLocation location) {
        if (location == null || loading) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastLoadTime != 0L && now - lastLoadTime < RELOAD_INTERVAL) {
            return;
        }
        lastLoadTime = now;
        load();
    }

    /** Loads the fences now (on the owner's looper), unless a load is running. */
    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        handler.post2(new Runnable() {
            @Override
            public void run() {
                try {
                    loadFences();
                } catch (Throwable e) {
                    CommonUtils.logThrowable("fenceloader", e);
                } finally {
                    loading = false;
                }
            }
        });
    }

    private String read() throws Exception {
        InputStream in;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            LocationRequest request = new LocationRequest();
            request.url = source;
            request.altUrl = source;
            HttpExecutor.Response response = HttpExecutor.getInstance().execute(request);
            in = new ByteArrayInputStream((byte[]) response.body);
        } else {
            File file = new File(source);
            if (!file.isFile()) {
                return null;
            }
            in = new FileInputStream(file);
        }
        try {
            return LocationUtil.readString(in);
        } finally {
            in.close();
        }
    }

    private void loadFences() throws Exception {
        String text = read();
        if (text == null) {
            return;
        }
        String[] lines = text.split("\n");
        if (owner instanceof SpecificFenceManager) {
            ArrayList<GeoFence> fences = new ArrayList<>();
            for (String line : lines) {
                GeoFence fence = GeoFence.parse(line.trim());
                if (fence != null) {
                    fences.add(fence);
                }
            }
            ((SpecificFenceManager) owner).setFences(fences);
        } else if (owner instanceof FenceRestrictor) {
            ArrayList<GeoFence> fences = new ArrayList<>();
            ArrayList<GeoFence> networkFences = new ArrayList<>();
            for (String line : lines) {
                String[] pair = line.trim().split("\\|");
                if (pair.length < 2) {
                    continue;
                }
                GeoFence fence = GeoFence.parse(pair[0].trim());
                GeoFence networkFence = GeoFence.parse(pair[1].trim());
                if (fence != null && networkFence != null) {
                    fences.add(fence);
                    networkFences.add(networkFence);
                }
            }
            FenceRestrictor restrictor = (FenceRestrictor) owner;
            restrictor.rwLock.writeLock().lock();
            try {
                restrictor.listeners.clear();
                restrictor.listeners.addAll(fences);
                restrictor.callbacks.clear();
                restrictor.callbacks.addAll(networkFences);
                restrictor.active = !fences.isEmpty();
            } finally {
                restrictor.rwLock.writeLock().unlock();
            }
        } else if (owner instanceof CacheEditor) {
            List<FenceArea> areas = new ArrayList<>();
            for (String line : lines) {
                String[] parts = line.trim().split(",");
                if (parts.length < 8) {
                    continue;
                }
                try {
                    FenceArea area = new FenceArea(Double.parseDouble(parts[3]), Double.parseDouble(parts[5]),
                            Double.parseDouble(parts[4]), Double.parseDouble(parts[6]));
                    area.areaId = parts[0].trim();
                    area.areaType = Integer.parseInt(parts[1].trim());
                    area.areaLevel = Integer.parseInt(parts[2].trim());
                    area.available = "1".equals(parts[7].trim());
                    area.description = parts.length > 8 ? parts[8].trim() : "";
                    areas.add(area);
                } catch (NumberFormatException e) {
                    CommonUtils.logInfo("fenceloader", "bad area line");
                }
            }
            ((FenceValues) ((CacheEditor) owner).values).setAreas(areas);
        }
    }
}

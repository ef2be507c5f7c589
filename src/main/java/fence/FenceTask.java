package fence;

import java.io.File;
import java.util.ArrayList;

import app.download.FileLoader;
import looper.LooperHolder;
import util.LocationUtil;

/**
 * Loads a geofence data file ("fence.blds") into the cache directory once a first location is
 * known (TaskRunnable 2 posts the download). A dynamic fence file belongs to the app key, so its
 * name and tag carry the key. The lines of the ready file are kept in lines.
 */
public class FenceTask extends FileLoader {
    public final String fenceName;
    public final boolean dynamic;
    public volatile Object firstLocation;
    public volatile ArrayList<String> lines = new ArrayList<>();

    public FenceTask(String fenceName, boolean dynamic, String cacheDir, LooperHolder looperHolder) {
        super("fence_" + fenceName, cacheDir, looperHolder);
        this.fenceName = fenceName;
        this.dynamic = dynamic;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    @Override
    public String getTag() {
        return fenceName;
    }

    /** Fence files come from the location SDK's download host. */
    @Override
    public String getBaseUrl() {
        return LocationUtil.baseUrl;
    }

    /** Deletes a stale cached file so the next load downloads it again. */
    public void clearCacheFile(File cached) {
        if (cached != null && cached.exists()) {
            cached.delete();
        }
    }

    @Override
    public void onFileReady(File ready, boolean downloaded) {
        try {
            lines = LocationUtil.readLines(ready);
        } catch (Exception e) {
            lines = new ArrayList<>();
        }
    }
}

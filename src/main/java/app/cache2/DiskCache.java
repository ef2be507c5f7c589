/*
 * Disk cache contract: store an entry for a Key through a writer, look up its File, or clear
 * everything.
 */
package app.cache2;

import com.bumptech.glide.load.Key;
import app.location3.LocationUploader;

import java.io.File;

public interface DiskCache {
    public void put(Key key, LocationUploader writer);
    public File getFile(Key key);
    public void clear();
}

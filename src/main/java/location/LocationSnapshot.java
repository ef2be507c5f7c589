/*
 * Plain holder for one location capture: the fix, provider, cell and satellite lists, type, valid
 * and mock flags, and a start-to-end time span.
 */
package location;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

public final class LocationSnapshot {
    public List cells;
    public AmapLocation location;
    public String provider;
    public ArrayList satellites;
    public byte type;
    public boolean valid;
    public boolean mock;
    public long endTime, startTime;
}

/*
 * Holds shared location state: a count, the last location, a gps-tagged location, a MultiBinder
 * cache, an item holder and a 2048-sized PacketEncoder.
 */
package location;

import com.amap.location.support.bean.location.AmapLocation;

import codec.PacketEncoder;
import app.dao.MultiBinder;
import app.holder.EditTextHolder;

import java.util.ArrayList;

public final class LocationState {
    public static final Object LOCK = new Object();
    /**
     * Volatile, so a stored instance is visible to every thread that reads this field.
     */
    public static volatile LocationState instance;

    public int count;

    public AmapLocation lastLocation;

    /**
     * Final, so callers update this object's contents rather than replacing it.
     */
    public final AmapLocation gpsLocation = new AmapLocation("gps", 0, -999);

    public final MultiBinder cache = new MultiBinder(9);
    public final EditTextHolder buffer;
    public final PacketEncoder encoder;

    public LocationState() {
        // Both item lists are set before the holder is assigned to the field, so neither starts
        // null.
        EditTextHolder holder = new EditTextHolder(10);
        holder.primaryItems = new ArrayList<>();
        holder.secondaryItems = new ArrayList<>();
        buffer = holder;
        encoder = new PacketEncoder(2048);
    }
}

package app.map;

import com.amap.api.col._3sl.n5_2;

/** Holds the control layer currently shown over the map; callers lock on the holder. */
public class LayerHolder {
    public n5_2 current;
}

package app.map;

import android.content.Context;

/** The counters of a TypeNode: error records (stats) and info records (state). */
public class TypeResolver {
    public final StatsRecord stats;
    public final StatsRecord state;

    public TypeResolver(Context context, String name) {
        stats = new StatsRecord(context, name, "", "error");
        state = new StatsRecord(context, name, "", "info");
    }
}

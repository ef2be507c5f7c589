package app.flow;

import listfilter.FilterItem;

/** One item of a timeline flow: its id, time, source and the filtered item it stands for. */
public class FlowItem {
    public final String id;
    public final long timestamp;
    public final SourceType source;
    public final FilterItem item;

    public FlowItem(String id, long timestamp, SourceType source, FilterItem item) {
        this.id = id;
        this.timestamp = timestamp;
        this.source = source;
        this.item = item;
    }
}

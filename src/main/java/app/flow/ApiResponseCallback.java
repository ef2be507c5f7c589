package app.flow;

import listfilter.ListItem;

/**
 * Where a decoded reference field of a heap-dump instance comes from: the field's name, the class
 * that declares it, and the value cached for it, if any.
 */
public class ApiResponseCallback {
    public final String name;
    public final long contextId;
    public final ListItem cached;
    public final int kind;

    public ApiResponseCallback(String name, long contextId, ListItem cached, int kind) {
        this.name = name;
        this.contextId = contextId;
        this.cached = cached;
        this.kind = kind;
    }
}

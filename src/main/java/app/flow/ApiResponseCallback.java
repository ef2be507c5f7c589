package app.flow;

import shark.ReferenceMatcher;

/**
 * Where a heap reference sits: the field name, the class object declaring it and the reference
 * matcher that applied to it, if any. The kind tells the reference readers that build it apart.
 */
public final class ApiResponseCallback {
    public final String name;
    public final long locationClassObjectId;
    public final ReferenceMatcher referenceMatcher;
    public final int kind;

    public ApiResponseCallback(String name, long locationClassObjectId, ReferenceMatcher referenceMatcher, int kind) {
        this.name = name;
        this.locationClassObjectId = locationClassObjectId;
        this.referenceMatcher = referenceMatcher;
        this.kind = kind;
    }
}

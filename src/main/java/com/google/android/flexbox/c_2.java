package com.google.android.flexbox;

import core.UploadSource;

/**
 * The project's own class in flexbox's package (an R8-merged class, not part of Flexbox).
 * kind 0: the upload client configuration built from an UploadSource; c holds the upload zone
 * (the region the upload hosts are queried for), created by the zone's owner on first use.
 * kind 7: the timeline action a ResultMapper schedules for the entry at index.
 */
public final class c_2 {
    public final int kind;
    public final Object a;
    public final int b;
    public Object c;

    public c_2(UploadSource source) {
        this.kind = 0;
        this.a = source;
        this.b = 0;
    }

    public c_2(Object mapper, int index, int kind) {
        this.kind = kind;
        this.a = mapper;
        this.b = index;
    }
}

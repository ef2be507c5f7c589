package com.google.android.flexbox;

import core.UploadSource;

/**
 * The project's own class in flexbox's package (an R8-merged class, not part of Flexbox).
 * kind 0: the upload client configuration built from an UploadSource; zone holds the upload zone
 * (the region the upload hosts are queried for), null until one is set.
 * kind 7: the timeline action a ResultMapper schedules for the entry at index.
 */
public final class UploadClientConfig {
    public final int kind;
    public final Object target;
    public final int index;
    public Object zone;

    public UploadClientConfig(UploadSource source) {
        this.kind = 0;
        this.target = source;
        this.index = 0;
    }

    public UploadClientConfig(Object mapper, int index, int kind) {
        this.kind = kind;
        this.target = mapper;
        this.index = index;
    }
}

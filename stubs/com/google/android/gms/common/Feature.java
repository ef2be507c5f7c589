// Stand-in for Google Play services (com.google.android.gms.common.Feature): a plain value class
// with the constructor app/route/parcel/ParcelCreator uses.
package com.google.android.gms.common;

public final class Feature {
    public final String name;
    public final int oldVersion;
    public final long version;

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }
}

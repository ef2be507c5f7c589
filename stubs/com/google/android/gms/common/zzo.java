// Stand-in for Google Play services (com.google.android.gms.common.zzo, an obfuscated parcelable):
// a plain value class with the constructor app/route/parcel/ParcelCreator uses.
package com.google.android.gms.common;

import android.os.IBinder;

public final class zzo {
    public final String name;
    public final boolean flag1;
    public final boolean flag2;
    public final IBinder binder;
    public final boolean flag3;
    public final boolean flag4;

    public zzo(String name, boolean flag1, boolean flag2, IBinder binder, boolean flag3, boolean flag4) {
        this.name = name;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.binder = binder;
        this.flag3 = flag3;
        this.flag4 = flag4;
    }
}

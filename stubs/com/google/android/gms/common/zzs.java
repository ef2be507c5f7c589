// Stand-in for Google Play services (com.google.android.gms.common.zzs, an obfuscated parcelable):
// a plain value class with the constructor app/route/parcel/ParcelCreator uses.
package com.google.android.gms.common;

import android.os.IBinder;

public final class zzs {
    public final String name;
    public final IBinder binder;
    public final boolean flag1;
    public final boolean flag2;

    public zzs(String name, IBinder binder, boolean flag1, boolean flag2) {
        this.name = name;
        this.binder = binder;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
}

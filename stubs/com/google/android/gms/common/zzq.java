// Stand-in for Google Play services (com.google.android.gms.common.zzq, an obfuscated parcelable):
// a plain value class with the constructor app/route/parcel/ParcelCreator uses.
package com.google.android.gms.common;

public final class zzq {
    public final int code1;
    public final int code2;
    public final String text;
    public final boolean flag;

    public zzq(int code1, int code2, String text, boolean flag) {
        this.code1 = code1;
        this.code2 = code2;
        this.text = text;
        this.flag = flag;
    }
}

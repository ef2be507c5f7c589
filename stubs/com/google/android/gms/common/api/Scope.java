// Stand-in for Google Play services (com.google.android.gms.common.api.Scope): a plain value class
// with the constructor app/route/parcel/ParcelCreator uses.
package com.google.android.gms.common.api;

public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }
}

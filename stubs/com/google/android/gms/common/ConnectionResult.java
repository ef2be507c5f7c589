// Stand-in for Google Play services (com.google.android.gms.common.ConnectionResult): a plain
// value class with the constructor app/route/parcel/ParcelCreator uses. Its CREATOR is the app's
// own merged creator (ParcelCreator type 23), looked up by name because that class may still be
// outside the build.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResult {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        private Parcelable.Creator<?> creator;

        private synchronized Parcelable.Creator<?> creator() {
            if (creator == null) {
                try {
                    creator = (Parcelable.Creator<?>) Class.forName("app.route.parcel.ParcelCreator")
                            .getConstructor(int.class).newInstance(23);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("app.route.parcel.ParcelCreator not available", e);
                }
            }
            return creator;
        }

        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            return (ConnectionResult) creator().createFromParcel(parcel);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String errorMessage;

    public ConnectionResult(int versionCode, int statusCode, PendingIntent resolution, String errorMessage) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.errorMessage = errorMessage;
    }
}

// Stand-in for the AMap SDK (com.amap.api.services.route): one step of a truck route, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order app/route/parcel/ParcelCreator (type 14) reads them, and CREATOR reads them back the same
// way. It extends DriveStep, which reads and writes the fields they share first.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class TruckStep extends DriveStep {
    public static final Parcelable.Creator<TruckStep> CREATOR = new StandInCreator<>(TruckStep::read, TruckStep[]::new);

    public TruckStep() {
    }

    private static TruckStep read(Parcel in) {
        TruckStep value = new TruckStep();
        value.readFields(in);
        return value;
    }
}

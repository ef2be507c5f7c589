// Stand-in for the AMap SDK (com.amap.api.services.route): a district a route passes, a plain
// value. Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the
// order search/parcel/SearchModelCreator (its default case) reads them, and CREATOR reads them back
// the same way.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

public class District implements Parcelable {
    public static final Parcelable.Creator<District> CREATOR = new StandInCreator<>(District::read, District[]::new);

    public String a;
    public String b;

    public District() {
    }

    private static District read(Parcel in) {
        District value = new District();
        value.a = in.readString();
        value.b = in.readString();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
    }
}

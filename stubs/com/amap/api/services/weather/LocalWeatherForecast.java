// Stand-in for the AMap SDK (com.amap.api.services.weather): a weather forecast, a plain value.
// Fields keep the names the SDK's obfuscation gave them; writeToParcel writes them in the order
// app/route/parcel/ParcelCreator (type 21) reads them, and CREATOR reads them back the same way.
package com.amap.api.services.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.StandInCreator;

import java.util.List;

public class LocalWeatherForecast implements Parcelable {
    public static final Parcelable.Creator<LocalWeatherForecast> CREATOR = new StandInCreator<>(LocalWeatherForecast::read, LocalWeatherForecast[]::new);

    public String a;
    public String b;
    public String c;
    public String d;
    public List<LocalDayWeatherForecast> e;

    public LocalWeatherForecast() {
    }

    private static LocalWeatherForecast read(Parcel in) {
        LocalWeatherForecast value = new LocalWeatherForecast();
        value.a = in.readString();
        value.b = in.readString();
        value.c = in.readString();
        value.d = in.readString();
        value.e = in.readArrayList(LocalDayWeatherForecast.class.getClassLoader());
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
        dest.writeString(c);
        dest.writeString(d);
        dest.writeList(e);
    }
}

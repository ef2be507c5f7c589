// Part of the AMap SDK stand-in (com.amap.api.services.core), not an SDK class: the
// Parcelable.Creator the stand-in's value classes share, made of the class's read function and its
// array factory.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

public final class StandInCreator<T> implements Parcelable.Creator<T> {
    private final Function<Parcel, T> read;
    private final IntFunction<T[]> newArray;

    public StandInCreator(Function<Parcel, T> read, IntFunction<T[]> newArray) {
        this.read = read;
        this.newArray = newArray;
    }

    @Override
    public T createFromParcel(Parcel source) {
        return read.apply(source);
    }

    @Override
    public T[] newArray(int size) {
        return newArray.apply(size);
    }
}

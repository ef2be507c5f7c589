package com.calnorel.fb_effect.utils;

/** Result of an effect config load (FBConfigTools), delivered on the main thread. */
public interface FBConfigCallBack<T> {
    void onSuccess(T result);

    void onError(Exception e);
}

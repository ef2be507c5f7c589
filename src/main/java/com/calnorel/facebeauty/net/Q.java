package com.calnorel.facebeauty.net;

/** Body of the online authorization request (nodes "cn" and "sg"), sent as JSON by FBNet.auth. */
public class Q {
    private final String appKey;

    public Q(String appKey) {
        this.appKey = appKey;
    }
}

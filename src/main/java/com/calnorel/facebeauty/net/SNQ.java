package com.calnorel.facebeauty.net;

/** Body of the online authorization request of node "sn", sent as JSON by FBNet.auth. */
public class SNQ {
    private final String appKey;

    public SNQ(String appKey) {
        this.appKey = appKey;
    }
}

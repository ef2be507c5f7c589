package com.calnorel.facebeauty.net;

/** Reply of the online authorization of node "sn", parsed by Gson. */
public class SNAuthResult {
    private SNAuthResultData data;

    public SNAuthResultData getData() {
        return data;
    }
}

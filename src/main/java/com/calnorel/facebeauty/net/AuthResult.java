package com.calnorel.facebeauty.net;

/** Reply of the online authorization (nodes "cn" and "sg"), parsed by Gson. */
public class AuthResult {
    private AuthResultData data;

    public AuthResultData getData() {
        return data;
    }
}

package com.calnorel.facebeauty.net;

/**
 * Payload of SNAuthResult: the licence bound to the device number and the base URL of the online
 * effect resources.
 */
public class SNAuthResultData {
    private String license;
    private String url;

    public String getLicense() {
        return license;
    }

    public String getUrl() {
        return url;
    }
}

// Stand-in for the AMap search SDK's AMapException: a failed search, with the SDK's error code and
// text.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

package net.zallario;

import java.util.Date;

/**
 * Timing and byte counts of one HTTP call, filled by MetricsEventListener as OkHttp reports the
 * call's phases.
 */
public final class CallTiming {
    public final Date startTime = new Date();
    public Date endTime;
    public Date failureTime;
    public Date dnsStartTime;
    public Date dnsEndTime;
    public Date connectStartTime;
    public Date secureConnectStartTime;
    public Date secureConnectEndTime;
    public Date connectEndTime;
    public Date requestHeadersStartTime;
    public Date requestBodyEndTime;
    public Date responseHeadersStartTime;
    public Date responseEndTime;
    public String remoteHost;
    public int remotePort;
    public long requestHeaderBytes;
    public long requestBodyBytes;
    public long responseHeaderBytes;
    public long responseBodyBytes;

    /**
     * Marks the end of the call.
     */
    public void finish() {
        endTime = new Date();
    }

}

package net.zallario;

import java.util.Date;

/** When each phase of one HTTP call happened, and how many bytes each part carried. */
public class CallTiming {
    public Date startTime = new Date();
    public Date endTime;
    public Date dnsStartTime;
    public Date dnsEndTime;
    public Date connectStartTime;
    public Date connectEndTime;
    public Date secureConnectEndTime;
    public Date requestHeadersStartTime;
    public Date requestBodyEndTime;
    public Date responseHeadersStartTime;
    public Date responseEndTime;
    public Date failureTime;
    public String remoteHost;
    public int remotePort;
    public long requestHeaderBytes;
    public long requestBodyBytes;
    public long responseHeaderBytes;
    public long responseBodyBytes;

    public void finish() {
        endTime = new Date();
    }

    public long totalMillis() {
        return endTime == null ? -1 : endTime.getTime() - startTime.getTime();
    }
}

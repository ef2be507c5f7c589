package app.bridge;

import java.io.File;

/**
 * Uploads the log file to the log service: lastUploadTime is when the last upload succeeded,
 * clientId the client id the service assigned, uploading whether an upload runs, pendingRequest
 * the pending request.
 */
public class LogFileUploader {
    public final File logFile;
    public long lastUploadTime;
    public String clientId;
    public boolean uploading;
    public Object pendingRequest;

    public LogFileUploader(File logFile) {
        this.logFile = logFile;
    }
}

package app.upload;

import upload.RegionCompleteHandler;

/**
 * Told when an upload request has finished (DeviceVerifier is handed to OfflineMapBinding as its
 * completion handler).
 */
public interface UploadListener extends RegionCompleteHandler {
}

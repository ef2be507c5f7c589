package app.upload;

/**
 * Where one piece of a resumable upload stands. The first two states still need uploading.
 */
public enum UploadStatus {
    NeedToCheck,
    WaitToUpload,
    Complete
}

package upload;

/**
 * Upload settings of the location data: autoUpload lets uploads run on mobile networks too
 * (on wifi they always run).
 */
public final class UploadSettings {
    public boolean autoUpload;
}

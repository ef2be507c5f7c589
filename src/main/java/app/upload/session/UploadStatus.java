package app.upload.session;

public class UploadStatus {
    public static Object Complete;
}

package app.download;

/** Holds the uploader (an app.upload.Uploader) whose final request it sends. */
public class UploadController {
    public Object uploader;

    public UploadController(Object uploader) {
        this.uploader = uploader;
    }
}

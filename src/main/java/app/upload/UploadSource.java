package app.upload;

import java.io.File;

/** A file to upload. */
public class UploadSource {
    public final File file;

    public UploadSource(File file) {
        this.file = file;
    }
}

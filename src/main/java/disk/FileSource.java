package disk;

import java.io.File;

/** Hands out a file to read or write. */
public abstract class FileSource {
    protected final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}

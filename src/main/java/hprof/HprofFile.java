package hprof;

import java.io.File;
import java.io.FileNotFoundException;

import okio.BufferedSource;
import okio.Okio;

/**
 * An HPROF dump on disk; source opens a fresh buffered reader over it for each pass.
 */
public class HprofFile {
    public final File file;
    public final FileSource source;

    public HprofFile(File file) {
        this.file = file;
        this.source = new FileSource(file);
    }

    public static class FileSource {
        public final File file;

        public FileSource(File file) {
            this.file = file;
        }

        public BufferedSource openBuffer() throws FileNotFoundException {
            return Okio.buffer(Okio.source(file));
        }
    }
}

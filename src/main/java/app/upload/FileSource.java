package app.upload;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The file an upload reads from (CardUseCallback's upload-token route): chunks are read at an
 * offset, so the in-memory and the stream upload read the same source.
 */
public final class FileSource {
    public final File file;
    private RandomAccessFile input;

    public FileSource(File file) {
        this.file = file;
    }

    /**
     * Reads up to size bytes from offset; fewer come back at the end of the file.
     */
    public byte[] readChunk(int size, long offset) throws IOException {
        if (this.input == null) {
            this.input = new RandomAccessFile(this.file, "r");
        }
        byte[] buffer = new byte[size];
        this.input.seek(offset);
        int read = 0;
        while (read < size) {
            int n = this.input.read(buffer, read, size - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read == size) {
            return buffer;
        }
        byte[] chunk = new byte[read];
        System.arraycopy(buffer, 0, chunk, 0, read);
        return chunk;
    }

    public void close() {
        if (this.input != null) {
            try {
                this.input.close();
            } catch (IOException ignored) {
            }
            this.input = null;
        }
    }
}

package app.transfer.breakpoint;

import java.util.ArrayList;
import java.util.List;

/** What is already on disk of a download: total length and the byte ranges of its blocks. */
public class ChunkInfo {
    public final String url;
    public long totalLength;
    public final List<long[]> blocks = new ArrayList<>();

    public ChunkInfo(String url) {
        this.url = url;
    }

    public long totalOffset() {
        long sum = 0;
        for (long[] block : blocks) {
            sum += block[1];
        }
        return sum;
    }
}

package app.leak;

/**
 * A paged output buffer: bytes holds the pages one after another, pageIndex (from 1) is the page
 * being written, position the offset in it; ids are 8 bytes wide when wideIds, else 4.
 */
public class CacheEditorBuffer {
    public final int pageSize;
    public byte[] bytes;
    public int pageIndex = 1;
    public int position;
    public boolean wideIds;

    public CacheEditorBuffer(int pageSize, int pages, boolean wideIds) {
        this.pageSize = pageSize;
        this.bytes = new byte[pageSize * pages];
        this.wideIds = wideIds;
    }
}

package app.upload;

/** One entry a data tunnel stores: its bytes, their size and when it was made (ms). */
public class PayloadSizeCost {
    public byte[] data;
    public long size;
    public long time = System.currentTimeMillis();

    public PayloadSizeCost(byte[] data) {
        this.data = data;
        this.size = data == null ? 0 : data.length;
    }
}

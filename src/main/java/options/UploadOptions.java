package options;

/** Options of one upload client; kind tells the client they were made for. */
public class UploadOptions {
    public final int kind;

    public UploadOptions(int kind) {
        this.kind = kind;
    }
}

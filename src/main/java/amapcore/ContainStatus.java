package amapcore;

/**
 * Whether the privacy policy the host app shows mentions the location SDK.
 */
public enum ContainStatus {
    Unknow(-1),
    NotContain(0),
    DidContain(1);

    public final int value;

    ContainStatus(int value) {
        this.value = value;
    }
}

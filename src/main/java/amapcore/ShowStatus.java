package amapcore;

/**
 * Whether the host app has shown the privacy policy that names the location SDK.
 */
public enum ShowStatus {
    Unknow(-1),
    NotShow(0),
    DidShow(1);

    public final int value;

    ShowStatus(int value) {
        this.value = value;
    }
}

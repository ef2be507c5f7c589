package app.parcel;

/** A failed SDK step: its message, kind, detail and error code. */
public class ParcelException extends Exception {
    public final int kind;
    public final String detail;
    public final int code;

    public ParcelException(String message, int kind, String detail, int code) {
        super(message);
        this.kind = kind;
        this.detail = detail;
        this.code = code;
    }
}

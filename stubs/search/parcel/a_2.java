// Stand-in for the AMap search SDK's AMapException (obfuscated search.parcel.a_2): a failed
// search, with the SDK's error code and text.
package search.parcel;

public class a_2 extends Exception {
    public final int errorCode;

    public a_2(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

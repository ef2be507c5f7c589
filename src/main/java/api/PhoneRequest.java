package api;

/**
 * A request for cell and signal updates; the listener is told each change.
 */
public class PhoneRequest {
    public PhoneListener listener;

    /** Told the phone state after each change. */
    public interface PhoneListener {
        void onPhoneStateChanged(PhoneApi phone);
    }
}

package resolve;

import gnss2.ForwardCallback;
import gnss2.ResolveCallback;

/**
 * The answer of a device-level request, carried to the requesting task's thread: there a
 * ResolveCallback classifies it.
 */
public class ResolveContext implements Runnable {
    public final ForwardCallback forward;
    public final int code;
    public final String message;

    public ResolveContext(ForwardCallback forward, int code, String message) {
        this.forward = forward;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        new ResolveCallback(this, new int[1]).onError(code, message);
    }
}

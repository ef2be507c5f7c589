package signal;

import dispatch.ListenerRequest;
import gnss.NmeaCallback;
import looper.LooperHolder;

/**
 * A listener of NMEA sentences (kind 4): event 1 carries the sentence, its time split into two
 * ints.
 */
public class SignalListener extends ListenerRequest {
    public final int kind;

    public SignalListener(NmeaCallback callback, LooperHolder looper, int kind) {
        super(callback, looper);
        this.kind = kind;
    }

    @Override
    public void onEvent(int what, int arg1, int arg2, Object obj) {
        if (what == 1) {
            long time = ((long) arg1 << 32) | (arg2 & 0xffffffffL);
            ((NmeaCallback) callback).onNmea(time, (String) obj);
        }
    }
}

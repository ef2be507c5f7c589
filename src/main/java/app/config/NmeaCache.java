/*
 * Remembers the most recent GGA and RMC sentences and the timestamp of the latest GGA. Blank input
 * is ignored, and a sentence containing both substrings updates both fields.
 */
package app.config;

import gnss.NmeaCallback;
import util.LocationUtil;

public final class NmeaCache implements NmeaCallback {
    public String gga;
    public long ggaTime;
    public String rmc;

    @Override
    public final void onNmea(long ts, String sentence) {
        if (LocationUtil.isBlank(sentence)) {
            return;
        }
        if (sentence.contains("GGA")) {
            this.gga = sentence;
            this.ggaTime = ts;
        }
        if (sentence.contains("RMC")) {
            this.rmc = sentence;
        }
    }
}

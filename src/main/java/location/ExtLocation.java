package location;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A fix from the network location service: an AmapLocation plus what the service says about the
 * place (address parts, POI and AOI, indoor floor) and about the fix itself (its kind, source tag,
 * flags and extras).
 */
public class ExtLocation extends AmapLocation implements java.io.Serializable {
    public String adcode;
    public String address;
    public String aoiName;
    public String city;
    public String cityCode;
    public String country;
    public String description;
    public String district;
    public String floor;
    public String poiName;
    public String province;
    public String road;
    public String street;
    public String streetNumber;
    public String town;
    public String siteName;
    public String poiJson;
    public String sid;
    /** The session id of the request the fix answers (LocationRequest.sessionId). */
    public String sessionId;
    public String sourceTag;
    public String subType;
    public String coordType;
    public String extra;
    public String ts;
    public String retype;
    public int retypeCode;
    public boolean hasError;
    public int locType;
    public String sceneType;
    public String sceneSubType;
    public String source;
    /** The network service's result code of the fix. */
    public String resultCode;
    /** The kind of source the service located the fix from, as it numbers them. */
    public String sourceType;
    /** Flag "0" or "1" (see setFlag). */
    public String B;
    /** The service's kind of the fix, compared between fixes. */
    public int S;
    /** Statistics payload the service attached. */
    public String Z;
    /** Service-side text of the fix, compared between fixes. */
    public String o;
    /** Set once the fix went through the shake filter. */
    public boolean Y;
    /** Set once the fix was aligned to a reference fix. */
    public boolean a0;

    public ExtLocation() {
        super("network", 0, 0);
    }

    /** The kind of fix the service gave (locType). */
    public int j() {
        return locType;
    }

    /** Whether the fix names a real point. */
    public boolean m() {
        return AmapLocation.i(this);
    }

    /** Short text of the fix for logs. */
    public String s() {
        return "[" + f + "," + g + "," + k + "," + locType + "," + floor + "]";
    }

    public void setLatitude(double latitude) {
        p(latitude);
    }

    public void setLongitude(double longitude) {
        q(longitude);
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    /** "0" for a fix in true coordinates, "1" for one offset to the local datum. */
    public void setFlag(String flag) {
        this.B = flag;
    }

    public void putBytes(byte[] value, String key) {
        g(value, key);
    }
}

package output;

import java.util.ArrayList;
import java.util.List;

import response.ResponseMeta;
import types.ResultCode;

/**
 * A decoded network location: result code, meta data, address (an app.map.AnchorItemBinding),
 * the point(s) (locdata.GeoPoint), area codes, accuracy, radius and confidence, experiment, the
 * items (locdata.ResultItem) and the raw payload. It is the answer ResultConverter reads as a
 * response.RawResult.
 */
public class LocationResult extends response.RawResult {
    public ResultCode code;
    public ResponseMeta meta;
    public Object address;
    public List points = new ArrayList();
    public String primaryCode;
    public String secondaryCode;
    public short accuracy;
    public byte confidence;
    public short radius;
    public String qualityExtra;
    public String experimentTag;
    public String experimentId;
    public ArrayList items = new ArrayList();
    public byte[] payload;

    public void setAccuracy(short accuracy) {
        // A negative accuracy (an out-of-range value that wrapped) counts as unknown.
        this.accuracy = accuracy < 0 ? 0 : accuracy;
    }
}

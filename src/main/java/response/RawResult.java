package response;

import app.map.AnchorItemBinding;

import java.util.ArrayList;
import java.util.List;

import status.ResultStatus;

/**
 * The location service's answer as decoded: its status, the fix's points, address (anchor),
 * kind (payload: type and sub-type codes), floor, source tag, POIs, parking info, whether the
 * position is offset, the server time and session id, the key for later requests (cachedKey) and
 * the service's extra text.
 */
public class RawResult {
    public ResultStatus state;
    public AnchorItemBinding anchor;
    public byte[] cachedKey;
    public String extra;
    public String floor;
    public boolean offset;
    public byte[] parkInfo;
    public Payload payload;
    public ArrayList poiList;
    public List points;
    public int sid;
    public String sourceTag;
    public String ts;

    /** The kind of the fix: type code (Byte) and sub-type (Short). */
    public static class Payload {
        public Object typeCode;
        public Object subType;
    }
}

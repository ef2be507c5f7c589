/*
 * Static helpers for location requests, plus an abstract base whose subclasses supply the request
 * building. collectAndSend asks the subclass for a query string and a body. postBytes then turns
 * the request into a gzip-flagged binary POST and hands it to the shared loader with the caller's
 * MultiHolder, and any failure on the way is reported to that holder instead of thrown.
 * applyConfig copies server JSON into shared flags and tuning fields, and containsLatLng tests a
 * point against the static city grid.
 */
package app.utils;

import app.context.ContextUtils;
import app.location.LocationRequest;
import app.location3.LocationUploader;
import app.map.MultiHolder;
import app.tasks.UploadQuotaBinding;
import app.util2.CommonUtils;

import codec.DecodeException;

import app.flags.SourceFlags;
import app.flags.FeatureFlag;

import grid.CityGrid;

import location.LocationRecorder;

import model.LocationRecord;

import org.json.JSONObject;

import kotlin.ranges.IntRange;

import app.config.ConfigStore;

import java.util.HashSet;

public abstract class LocationHelper {
    public static CityGrid grid;

    /**
     * Fills the caller's request in place, marking it as a POST whose body is the given bytes,
     * then passes it and the callback holder to the shared loader from ContextUtils.
     */
    public static void postBytes(String url, byte[] body, LocationRequest locationRequest, MultiHolder multiHolder) {
        locationRequest.addHeader("Content-Type", "application/octet-stream");
        locationRequest.addHeader("Accept-Encoding", "gzip");
        locationRequest.addHeader("gzipped", "1");
        locationRequest.prepare();
        locationRequest.store = body;
        locationRequest.entry = url;
        locationRequest.isGet = false;
        ContextUtils.getSharedInstance().load(locationRequest, multiHolder);
    }

    /**
     * Missing keys keep the current value, because each read defaults to the field it would
     * replace; a null json or uploader makes the call a no-op.
     */
    public static void applyConfig(JSONObject json, LocationUploader locationUploader) {
        if (json != null && locationUploader != null) {
            SourceFlags flags = (SourceFlags) locationUploader.source;
            boolean clsEnabled = json.optBoolean("cls", flags.primaryEnabled);
            if (clsEnabled != flags.primaryEnabled) {
                flags.primaryEnabled = clsEnabled;
            }
            FeatureFlag ctsSwitch = (FeatureFlag) locationUploader.context;
            boolean ctsEnabled = json.optBoolean("cts", ctsSwitch.enabled);
            if (ctsEnabled != ctsSwitch.enabled) {
                ctsSwitch.enabled = ctsEnabled;
            }
            FeatureFlag cnwussSwitch = (FeatureFlag) locationUploader.settings;
            boolean cnwuss = true;
            // cnwuss arrives as an int, and only exactly 1 enables it, so 0, 2 or -1 all disable
            // it.
            if (json.optInt("cnwuss", cnwussSwitch.enabled ? 1 : 0) != 1) {
                cnwuss = false;
            }
            if (cnwuss != cnwussSwitch.enabled) {
                cnwussSwitch.enabled = cnwuss;
            }
            boolean cfupEnabled = json.optBoolean("cfup", flags.secondaryEnabled);
            if (cfupEnabled != flags.secondaryEnabled) {
                flags.secondaryEnabled = cfupEnabled;
            }
            // Peak time and drt are also persisted through ConfigStore; unlike the other keys, a
            // missing peaktime or drt is written as its default rather than keeping the old value.
            UploadQuotaBinding.peakTime = ConfigStore.saveString("collection_peaktime_key", json.optString("peaktime", ""));
            int randomTime = json.optInt("drt", 0);
            UploadQuotaBinding.sequenceNo = randomTime;
            ConfigStore.saveInt(randomTime, "collection_randomtime_key");
            MiscUtils.MILLIS_PER_SECOND = json.optLong("fcmt", MiscUtils.MILLIS_PER_SECOND);
            MiscUtils.retryCount = json.optInt("fcmd", MiscUtils.retryCount);
            MiscUtils.timeoutSeconds = json.optInt("wifispeed", MiscUtils.timeoutSeconds);
            MiscUtils.enableLog = json.optBoolean("filtercell", MiscUtils.enableLog);
            MiscUtils.enableCache = json.optBoolean("filtercoll", MiscUtils.enableCache);
            LocationRecorder.minIntervalMs = json.optLong("tcmt", LocationRecorder.minIntervalMs);
            LocationRecorder.minDistance = json.optInt("tcmd", LocationRecorder.minDistance);
        }
    }

    /**
     * Projects the point to Mercator-style metres, divides by the grid's cell size and subtracts
     * its origin to get a cell in a 1000 by 1000 grid, then looks up that cell's index in the
     * grid's set. Returns false when there is no grid, the region code differs, the point is off
     * the grid, or the index is 0.
     */
    public static boolean containsLatLng(String regionCode, double longitude, double latitude) {
        boolean contained;
        CityGrid cityGrid = grid;
        if (cityGrid == null || !cityGrid.regionCode.equals(regionCode)) {
            return false;
        }
        cityGrid.getClass();
        int mercatorX = Double.valueOf(6378173.0d * longitude * 3.141592653589793d / 180.0d).intValue() / cityGrid.cellSize;
        double radians = (latitude * 3.141592653589793d) / 180.0d;
        double sin = Math.sin(radians);
        // 3189086.5 is half of 6378173, so this is 6378173 times artanh(sin latitude); the integer
        // division by cellSize truncates toward zero.
        int mercatorY = Double.valueOf(Math.log((1.0d + sin) / (1.0d - sin)) * 3189086.5d).intValue() / cityGrid.cellSize;
        int cellX = mercatorX - cityGrid.originX;
        int cellY = mercatorY - cityGrid.originY;
        int cellIndex = 0;
        // The index is row-major, so cellX 3 and cellY 7 give 3007. Off-grid cells become -1 and
        // then fall back to 0, which the check below treats as outside, so cell (0,0) itself can
        // never match.
        int index = (cellX < 0 || cellX >= 1000 || cellY < 0 || cellY >= 1000) ? -1 : (cellX * 1000) + cellY;
        if (index != -1) {
            cellIndex = index;
        }
        Integer cellKey = Integer.valueOf(cellIndex);
        if (cellIndex == 0) {
            contained = false;
        } else {
            contained = ((HashSet) cityGrid.cells).contains(cellKey);
        }
        return contained;
    }

    /**
     * Probes for two classes by name. Returns an empty string when both load; otherwise returns
     * the message of the first failure, which may be null.
     */
    public static String checkFaceSdk() {
        try {
            StringBuilder sb = new StringBuilder("com.dtf.face.");
            sb.append("verify.");
            sb.append("IOcrResultCallback");
            Class.forName(sb.toString());
            sb.setLength(0);
            Class.forName(sb.append("com.dtf.face.").append("ocr.").append("verify.").append("DTFOcrFacade").toString());
            return "";
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static void checkRadix(int radix) {
        // Accepts 2 through 36 inclusive; for example, 1 or 37 throws with the valid range in the
        // message.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + new IntRange(2, 36));
        }
    }

    public static final boolean charEqualsIgnoreCase(char first, char second, boolean ignoreCase) {
        boolean equal = false;
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Compares the upper-case forms first, then the lower-case forms of those, so pairs whose
        // upper cases differ but whose lower cases agree still match.
        char firstUpper = Character.toUpperCase(first);
        char secondUpper = Character.toUpperCase(second);
        if (firstUpper != secondUpper) {
            char firstLower = Character.toLowerCase(firstUpper);
            char secondLower = Character.toLowerCase(secondUpper);
            if (firstLower == secondLower) {
                equal = true;
            }
        } else {
            equal = true;
        }
        return equal;
    }

    public static boolean isValidIdCard(String idCard) {
        // The pattern already forces 18 characters: a 6-digit prefix with a non-zero first digit,
        // year 18xx to 20xx, month 01 to 12, day 01 to 31, three digits, then a digit or X. The
        // length test rejects null and wrong lengths before the regex runs.
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        return idCard.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])\\d{3}[0-9Xx]$");
    }

    public static final boolean isBlankChar(char c) {
        // isSpaceChar adds Unicode space separators that isWhitespace excludes, such as the
        // no-break space U+00A0.
        if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
            return true;
        }
        return false;
    }

    // The roles sharing this base each override the calls they serve; the others refuse.
    public String buildQuery(LocationRequest locationRequest, boolean option) {
        throw new UnsupportedOperationException();
    }

    public byte[] buildBody(LocationRequest locationRequest) {
        throw new UnsupportedOperationException();
    }

    public Object currentSession() {
        throw new UnsupportedOperationException();
    }

    public int encodeBytes(byte[] bytes, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    public void onError(int code, String message) {
        throw new UnsupportedOperationException();
    }

    public String decodeResponse(int first, int second, byte[] bytes) throws DecodeException {
        throw new UnsupportedOperationException();
    }

    public com.bumptech.glide.SharedBase fromLocation(LocationRecord locationRecord) {
        throw new UnsupportedOperationException();
    }

    public void setDeviceId(String deviceId) {
        throw new UnsupportedOperationException();
    }

    public LocationRecord toLocation(com.bumptech.glide.SharedBase source) {
        throw new UnsupportedOperationException();
    }

    /**
     * Any exception, including the UnsupportedOperationException from a subclass that does not
     * override buildQuery or buildBody, is logged, reported to the holder with code -99, and
     * turned into false.
     */
    public boolean collectAndSend(LocationRequest locationRequest, MultiHolder multiHolder, boolean option) {
        try {
            postBytes(buildQuery(locationRequest, option), buildBody(locationRequest), locationRequest, multiHolder);
            return true;
        } catch (Exception e) {
            CommonUtils.logErrorWithCauseRaw("baseloc", "get location error", e);
            multiHolder.reportFailure(e, -99, locationRequest);
            return false;
        }
    }
}

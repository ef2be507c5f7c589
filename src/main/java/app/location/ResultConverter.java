/*
 * Turns location answers into ExtLocation objects. The RawResult overload returns null unless the
 * state is SUCCESS. Otherwise it copies the type codes, each non-blank address part, the first
 * point, the floor, the POIs as JSON and the flags. It also stores any cachedKey in the static
 * RequestDataBuilder.envelopeKey. The LocationResult overload wraps the decoded answer in a
 * RawResult, runs it through the first overload and then adds the accuracy. Neither overload reads
 * or writes the result field.
 */
package app.location;

import app.util2.CommonUtils;

import app.common2.AppHelper;

import app.map.AnchorItemBinding;
import app.media.WrapperCallback;

import geo.LocationPoint;
import geo.PoiInfo;
import geo.SiteInfo;

import location.ExtLocation;

import protocol.RequestDataBuilder;

import locdata.GeoPoint;
import output.LocationResult;
import response.RawResult;
import types.ResultCode;
import status.ResultStatus;

import util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultConverter {

    public ExtLocation result;

    public static ExtLocation convert(RawResult src) {
        if (src == null || src.state != ResultStatus.SUCCESS) {
            return null;
        }

        ExtLocation dst = new ExtLocation();
        if (src.payload != null) {
            // A typeCode of 5 becomes "5" and a retypeCode of 5; if parsing fails, retypeCode
            // keeps its prior value. A null payload skips this step, and a blank retype is then
            // only logged, not treated as a failure.
            dst.retype = (Byte) src.payload.typeCode + "";
            try {
                dst.retypeCode = Integer.parseInt(dst.retype);
            } catch (Exception e) {
            }
        }
        if (LocationUtil.isBlank(dst.retype)) {
            CommonUtils.logError("locres", "get retype is null:" + LocationUtil.describe(dst));
        }

        if (src.payload != null) {
            dst.subType = (Short) src.payload.subType + "";
        }

        AnchorItemBinding anchor = src.anchor;
        // Each part is copied only when it is non-blank, so blank answers never overwrite what dst
        // already holds.
        if (anchor != null) {
            if (!LocationUtil.isBlank((String) anchor.province)) {
                dst.province = (String) anchor.province;
            }
            if (!LocationUtil.isBlank((String) anchor.city)) {
                dst.city = (String) anchor.city;
            }
            if (!LocationUtil.isBlank((String) anchor.district)) {
                dst.district = (String) anchor.district;
            }
            if (!LocationUtil.isBlank((String) anchor.street)) {
                dst.street = (String) anchor.street;
            }
            if (!LocationUtil.isBlank((String) anchor.streetNumber)) {
                dst.streetNumber = (String) anchor.streetNumber;
            }
            if (!LocationUtil.isBlank((String) anchor.town)) {
                dst.town = (String) anchor.town;
            }
            if (anchor.detail != null && !LocationUtil.isBlank((String) ((WrapperCallback) anchor.detail).target)) {
                dst.adcode = (String) ((WrapperCallback) anchor.detail).target;
            }
            if (!LocationUtil.isBlank((String) anchor.road)) {
                dst.road = (String) anchor.road;
            }
            if (!LocationUtil.isBlank((String) anchor.poiName)) {
                dst.poiName = (String) anchor.poiName;
            }
            if (!LocationUtil.isBlank((String) anchor.aoiName)) {
                dst.aoiName = (String) anchor.aoiName;
            }
            // Only the first site's name is used, and only when it is non-blank.
            if (anchor.sites != null && ((ArrayList) anchor.sites).size() > 0) {
                if (!LocationUtil.isBlank(((SiteInfo) ((ArrayList) src.anchor.sites).get(0)).name)) {
                    dst.siteName = ((SiteInfo) ((ArrayList) src.anchor.sites).get(0)).name;
                }
            }
            if (!LocationUtil.isBlank((String) anchor.address)) {
                dst.address = (String) anchor.address;
            }
        }

        List points = src.points;
        if (points != null && points.size() > 0) {
            // Altitude, longitude and latitude are read in separate try blocks. If one fails, it
            // gets a fixed fallback value and sets hasError, while the others are still read.
            try {
                dst.h = ((LocationPoint) src.points.get(0)).altitude;
            } catch (Exception e) {
                dst.h = 3891.0F;
                dst.hasError = true;
            }
            try {
                dst.setLongitude(((LocationPoint) src.points.get(0)).longitude);
            } catch (Exception e) {
                dst.setLongitude(-9999999.0d);
                dst.hasError = true;
            }
            try {
                dst.setLatitude(((LocationPoint) src.points.get(0)).latitude);
            } catch (Exception e) {
                dst.setLatitude(-9999999.0d);
                dst.hasError = true;
            }
        }

        if (!LocationUtil.isBlank(src.sourceTag)) {
            dst.sourceTag = src.sourceTag;
        }
        // Every "F" is stripped before parsing: "3F" becomes "3" and "-1F" becomes "-1". "B1"
        // fails to parse, so floor keeps its prior value.
        if (!LocationUtil.isBlank(src.floor)) {
            try {
                dst.floor = Integer.parseInt(src.floor.replace("F", "")) + "";
            } catch (Exception e) {
            }
        }
        // This writes shared static state, which is visible to every other user of
        // RequestDataBuilder, not just to this result.
        if (src.cachedKey != null) {
            RequestDataBuilder.envelopeKey = src.cachedKey;
        }
        if (src.parkInfo != null) {
            dst.putBytes(src.parkInfo, "parkInfo");
        }

        if (src.poiList != null) {
            JSONArray arr = new JSONArray();
            for (PoiInfo poi : (ArrayList<PoiInfo>) src.poiList) {
                if (poi != null) {
                    JSONObject poiJson = new JSONObject();
                    // A JSONException stops filling this entry, but the partly filled object is
                    // still added to the array.
                    try {
                        poiJson.put("lon", poi.lon);
                        poiJson.put("lat", poi.lat);
                        poiJson.put("confidence", poi.confidence);
                        poiJson.put("scenes", poi.scenes);
                        poiJson.put("poi", AppHelper.toPoiJson(poi.poi));
                        poiJson.put("building", AppHelper.toFloorPoiJson(poi.building));
                        poiJson.put("block", AppHelper.toPoiEntryJson(poi.block));
                        poiJson.put("area", AppHelper.toFloorPoiEntryJson(poi.area));
                        poiJson.put("scode", poi.scode);
                    } catch (JSONException e) {
                    }
                    arr.put(poiJson);
                }
            }
            // An empty or all-null list still yields the string "[]" here.
            String json = arr.toString();
            if (!LocationUtil.isBlank(json)) {
                dst.poiJson = json;
            }
        }

        // An offset result sets the flag to "0"; any other result sets it to "1".
        dst.setFlag(src.offset ? "0" : "1");
        dst.locType = 0;
        dst.ts = src.ts;
        dst.sid = src.sid + "";
        if (src.extra != null) {
            dst.extra = src.extra;
        }
        // d records when the conversion ran, while ts keeps the answer's own timestamp.
        dst.d = System.currentTimeMillis();

        return dst;
    }
    /**
     * The network answer as MessageCodec decodes it, converted the same way: its code (success or
     * not), address, first point and accuracy. Null for a null answer or a failure code.
     */
    public static ExtLocation convert(LocationResult src) {
        if (src == null) {
            return null;
        }
        RawResult raw = new RawResult();
        raw.state = src.code == ResultCode.SuccessCode ? ResultStatus.SUCCESS : ResultStatus.FAILED;
        raw.anchor = (AnchorItemBinding) src.address;
        // Only the first GeoPoint's lat and lng are carried over; further points and altitude are
        // not. The first overload's altitude read therefore gets whatever LocationPoint holds by
        // default.
        if (src.points != null && !src.points.isEmpty()) {
            GeoPoint first = (GeoPoint) src.points.get(0);
            LocationPoint point = new LocationPoint();
            point.latitude = first.lat;
            point.longitude = first.lng;
            raw.points = java.util.Collections.singletonList(point);
        }
        ExtLocation dst = convert(raw);
        if (dst != null) {
            // Accuracy is set on the converted object afterwards, since it does not pass through
            // raw. A failure code returns null before this point.
            dst.k = src.accuracy;
        }
        return dst;
    }
}

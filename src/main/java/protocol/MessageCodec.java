/*
 * Turns location queries into encoded request headers and response bytes into LocationResult
 * objects, through one lazily created shared instance. getInstance creates that instance, and init
 * must run before encode or decode, because both read the ProtocolClient it builds. The encoder
 * and decoder registries of that client point at the static ProtocolClient.encoders and decoders
 * maps and share one cipher object. encode picks V1 or V2 request shapes from the type of the
 * encoder registered for the query's version, then runs the registered encoder. decode looks up
 * the version named by appKey, runs its decoder, and flattens the V1 or V2 response body into one
 * LocationResult.
 */
package protocol;

import app.map.ActionCallback;
import app.map.AnchorItemBinding;
import app.map.MultiHolder;

import app.media.WrapperCallback;

import check.Validator;

import client.ProtocolClient;

import codec.MessageDecoder;
import codec.MessageEncoder;

import codecv1.V1Request;
import codecv1.V1Response;

import codecv2.V2Request;
import codecv2.V2Response;

import app.faceverify.FaceVerifyBridge;

import device.DeviceInfo;

import app.ui.AppBindingHolder;
import inbound.DecodeRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import locdata.GeoPoint;
import locdata.ItemDetail;
import locdata.ItemExtra;
import locdata.ItemStats;
import locdata.ItemSummary;
import locdata.PayloadType;
import locdata.Poi;
import locdata.ResultItem;

import modelv1.V1Address;
import modelv1.V1Body;
import modelv1.V1Codes;
import modelv1.V1Device;
import modelv1.V1Experiment;
import modelv1.V1Item;
import modelv1.V1Part;
import modelv1.V1Poi;
import modelv1.V1Point;
import modelv1.V1Quality;
import modelv1.V1Query;

import modelv2.V2Address;
import modelv2.V2Body;
import modelv2.V2Codes;
import modelv2.V2Device;
import modelv2.V2Experiment;
import modelv2.V2Item;
import modelv2.V2Part;
import modelv2.V2Poi;
import modelv2.V2Point;
import modelv2.V2Quality;
import modelv2.V2Query;

import app.headers.HeaderBundle;

import output.LocationResult;

import outrequest.BaseRequest;

import processing.MessageProcessor;

import query.LocationQuery;

import response.BaseResponse;
import response.ResponseDefaults;

import types.ApiVersion;
import types.ResultCode;

/**
 * Handles message encoding/decoding, wraps ProtocolClient.
 */
public final class MessageCodec {

    /**
     * Monitor for the double-checked creation in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Declared volatile so a thread that sees a non-null instance also sees its appKey already
     * set.
     */
    public static volatile MessageCodec instance = null;

    public ProtocolClient client;
    public String appKey;

    /**
     * Double-checked locking. Only the first caller to pass the inner null check creates the
     * object, and later calls return it without locking.
     */
    public static MessageCodec getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    MessageCodec i = new MessageCodec();
                    // appKey is set before publication, so init can call equals on it without a
                    // null check.
                    i.appKey = "";
                    instance = i;
                }
            }
        }
        return instance;
    }

    public final void init(String encryptKey) {
        // The client is rebuilt only when none exists yet or the key differs from the last one
        // used. Repeating init with the same key keeps the existing client.
        if (client == null || !this.appKey.equals(encryptKey)) {
            // One cipher object is shared by both registries below.
            FaceVerifyBridge defaultEncryptor = new FaceVerifyBridge(2);
            HashMap keyMap = new HashMap();
            // The map key is the ApiVersion that fromName returns for the given key name, which is
            // the same lookup decode uses on appKey.
            keyMap.put(ApiVersion.fromName(encryptKey), "ENCRYPT_KEY_PLACEHOLDER");
            if (keyMap.size() <= 0) {
                throw new IllegalArgumentException("Encrypt key is required");
            }
            ProtocolClient newClient = new ProtocolClient();
            MultiHolder encoderRegistry = new MultiHolder(6, false);
            newClient.encoderRegistry = encoderRegistry;
            ActionCallback decoderRegistry = new ActionCallback(6, false);
            newClient.decoderRegistry = decoderRegistry;
            decoderRegistry.cipher = defaultEncryptor;
            // The encoder registry keeps its handler map in payload and its cipher in extra.
            encoderRegistry.payload = ProtocolClient.encoders;
            encoderRegistry.extra = defaultEncryptor;
            decoderRegistry.handlers = ProtocolClient.decoders;
            // The client and appKey are replaced last, after the new client is fully wired.
            this.client = newClient;
            this.appKey = encryptKey;
        }
    }

    /**
     * Encode a location query with the encoder registered for its version.
     */
    public final HeaderBundle encode(LocationQuery locationData) {
        // The client is read once. If init has not run, it is null and the registry access further
        // down throws NullPointerException.
        ProtocolClient protocolClient = this.client;
        BaseRequest request;
        // The static encoder map is keyed by the query's config version. A version with no entry
        // returns an empty HeaderBundle before any request object is built.
        MessageEncoder versionEncoder = ProtocolClient.encoders.get((ApiVersion) locationData.config.version);
        if (versionEncoder == null) {
            return new HeaderBundle();
        }
        // Encoder type 0 selects the V1 request and query classes, and every other type falls to
        // V2.
        switch (versionEncoder.type) {
            case 0: {
                V1Request v1Request = new V1Request();
                request = v1Request;
                // requestId and config are set first, so they survive a failure later in the
                // block.
                try {
                    request.requestId = locationData.requestId;
                    request.config = locationData.config;
                    V1Query v1Query = new V1Query();
                    // The lists start empty so addAll can append the builder output. records is
                    // replaced outright a few lines later.
                    v1Query.primaryList = new ArrayList<>();
                    v1Query.secondaryList = new ArrayList<>();
                    v1Query.records = new ArrayList<>();
                    v1Query.payload = new byte[0];
                    v1Query.header = MessageEncoder.buildHeaderV1(locationData);
                    ArrayList primaryList = MessageEncoder.buildPrimaryListV1(locationData);
                    v1Query.primaryList.addAll(primaryList);
                    ArrayList secondaryList = MessageEncoder.buildSecondaryListV1(locationData);
                    v1Query.secondaryList.addAll(secondaryList);
                    v1Query.records = MessageEncoder.buildRecordsV1(locationData);
                    v1Query.status = MessageEncoder.buildStatusV1(locationData);
                    V1Device device = new V1Device();
                    DeviceInfo deviceInfo = locationData.deviceInfo;
                    // Without deviceInfo, an empty V1Device is still attached.
                    if (deviceInfo != null) {
                        device.model = deviceInfo.model;
                        device.vendor = deviceInfo.vendor;
                        device.system = deviceInfo.system;
                    }
                    v1Query.device = device;
                    v1Query.extras = MessageEncoder.buildExtrasV1(locationData);
                    v1Request.query = v1Query;
                } catch (Exception e) {
                    request.code = ResultCode.REQ_ENC_ERROR;
                }
                break;
            }

            default: {
                V2Request v2Request = new V2Request();
                // Mirrors the V1 branch with the V2 model classes and builders.
                request = v2Request;
                try {
                    request.requestId = locationData.requestId;
                    request.config = locationData.config;
                    V2Query v2Query = new V2Query();
                    v2Query.primaryList = new ArrayList<>();
                    v2Query.secondaryList = new ArrayList<>();
                    v2Query.records = new ArrayList<>();
                    v2Query.payload = new byte[0];
                    v2Query.header = MessageEncoder.buildHeaderV2(locationData);
                    ArrayList primaryList = MessageEncoder.buildPrimaryListV2(locationData);
                    v2Query.primaryList.addAll(primaryList);
                    ArrayList secondaryList = MessageEncoder.buildSecondaryListV2(locationData);
                    v2Query.secondaryList.addAll(secondaryList);
                    v2Query.records = MessageEncoder.buildRecordsV2(locationData);
                    v2Query.status = MessageEncoder.buildStatusV2(locationData);
                    V2Device device = new V2Device();
                    DeviceInfo deviceInfo = locationData.deviceInfo;
                    if (deviceInfo != null) {
                        device.model = deviceInfo.model;
                        device.vendor = deviceInfo.vendor;
                        device.system = deviceInfo.system;
                    }
                    v2Query.device = device;
                    v2Query.extras = MessageEncoder.buildExtrasV2(locationData);
                    v2Request.query = v2Query;
                } catch (Exception e) {
                    request.code = ResultCode.REQ_ENC_ERROR;
                }
                break;
            }
        }

        // init set this payload to the same static encoders map, so this second lookup is keyed by
        // the request's own version.
        MultiHolder encoderRegistry = protocolClient.encoderRegistry;
        HeaderBundle headers = new HeaderBundle();
        // A request with a null version, or no encoder for it, yields an empty HeaderBundle.
        if (request.getVersion() != null) {
            MessageProcessor encoder = (MessageEncoder) ((HashMap) encoderRegistry.payload).get(request.getVersion());
            if (encoder != null) {
                headers = (HeaderBundle) encoder.encode(request);
            }
        }
        return headers;
    }

    /**
     * Decode response bytes into location result.
     */
    public final LocationResult decode(byte[] responseBody) {
        // The request starts with UNKNOWN and no body, and the real values are filled in below.
        DecodeRequest request = new DecodeRequest();
        request.version = ApiVersion.UNKNOWN;
        request.body = null;
        AppBindingHolder headers = new AppBindingHolder(0);
        request.headers = headers;
        // The version comes from the current appKey, not from the bytes. So decode uses the
        // version of the last successful init.
        request.version = ApiVersion.fromName(this.appKey);
        // The PB payload type is recorded twice: in slot1 and under "rt" in the slot4 map that
        // AppBindingHolder(0) provides.
        headers.slot1 = PayloadType.PB.value;
        ((HashMap) headers.slot4).put("rt", PayloadType.PB.value);
        request.body = responseBody;
        // Like encode, this needs init to have set the client.
        ActionCallback pc = this.client.decoderRegistry;
        BaseResponse resp;
        // With no version, the shared static nullResponse is returned with its code overwritten.
        // Any holder of that same object sees the change.
        if (request.version == null) {
            resp = ResponseDefaults.nullResponse;
            resp.code = ResultCode.REQ_DEC_MSG_IS_NULL;
        } else {
            // The decoder map must have an entry for every non-null version. A missing entry
            // leaves pm null, and the decode call then throws.
            MessageDecoder pm = (MessageDecoder) ((HashMap) pc.handlers).get(request.version);
            resp = (BaseResponse) pm.decode(request);
            if (resp.getMessage() != null) {
                resp.getMessage();
            }
        }

        LocationResult decoded;
        // The response codec type picks the mapping: 0 is the V1 model, and any other value is
        // cast to V2Response.
        switch (resp.getCodec().type) {
            case 0: {
                V1Response oldResp = (V1Response) resp;
                LocationResult locFix = new LocationResult();
                ApiVersion defaultVersion = ApiVersion.UNKNOWN;
                // meta is shared by reference, so setSource further down also changes the
                // response's meta object.
                locFix.meta = oldResp.meta;
                V1Body locRecog = oldResp.body;
                if (locRecog != null) {
                    V1Address v1Address = locRecog.address;
                    if (v1Address != null) {
                        AnchorItemBinding address = new AnchorItemBinding(1);
                        // Each string address field is copied with null replaced by "". level and
                        // flag are numeric fields copied as they are.
                        address.name = v1Address.name == null ? "" : v1Address.name;
                        address.country = v1Address.country == null ? "" : v1Address.country;
                        address.province = v1Address.province == null ? "" : v1Address.province;
                        address.city = v1Address.city == null ? "" : v1Address.city;
                        address.level = v1Address.level;
                        address.fullAddress = v1Address.fullAddress == null ? "" : v1Address.fullAddress;
                        address.district = v1Address.district == null ? "" : v1Address.district;
                        address.flag = v1Address.flag;
                        address.code = v1Address.code == null ? "" : v1Address.code;
                        address.street = v1Address.street == null ? "" : v1Address.street;
                        // The raw detail object is wrapped, not converted.
                        WrapperCallback link = new WrapperCallback();
                        link.target = v1Address.detail;
                        address.detail = link;
                        ArrayList pois = new ArrayList();
                        // The pois list is read without a null check, and only each POI's name is
                        // carried over.
                        Iterator poiIterator = locRecog.address.pois.iterator();

                        while (poiIterator.hasNext()) {
                            V1Poi sourcePoi = (V1Poi) poiIterator.next();
                            Poi poi = new Poi();
                            poi.name = sourcePoi.name;
                            pois.add(poi);
                        }

                        address.pois = pois;
                        locFix.address = address;
                    }

                    // Only the first point is used. Coordinates arrive as integers scaled by one
                    // million and are rounded to 7 decimals with BigDecimal rounding mode 4,
                    // half-up. For example, 39904211 becomes 39.904211.
                    if (locRecog.points.size() > 0) {
                        V1Point v1Point = (V1Point) locRecog.points.get(0);
                        GeoPoint point = new GeoPoint();
                        point.lat = BigDecimal.valueOf((double) v1Point.lat / 1000000.0D).setScale(7, 4).doubleValue();
                        point.lng = BigDecimal.valueOf((double) v1Point.lng / 1000000.0D).setScale(7, 4).doubleValue();
                        point.precision = v1Point.precision;
                        // singletonList gives an immutable one-element list.
                        locFix.points = Collections.singletonList(point);
                    }

                    V1Codes codes = locRecog.codes;
                    if (codes != null) {
                        // A code is copied only when Validator accepts it. Otherwise the result
                        // keeps its default value.
                        if (Validator.isValidText(codes.primary)) {
                            locFix.primaryCode = codes.primary;
                        }

                        if (Validator.isValidText(codes.secondary)) {
                            locFix.secondaryCode = codes.secondary;
                        }
                    }

                    V1Quality quality = locRecog.quality;
                    if (quality != null) {
                        // Narrowing casts wrap values outside the range. An accuracy of 40000
                        // becomes -25536 as a short, and a confidence of 200 becomes -56 as a
                        // byte.
                        locFix.setAccuracy((short) quality.accuracy);
                        locFix.confidence = (byte) quality.confidence;
                        locFix.meta.setSource((byte) quality.source);
                        locFix.radius = (short) quality.radius;
                        if (Validator.isValidValue(quality.extra)) {
                            locFix.qualityExtra = quality.extra;
                        }
                    }

                    V1Experiment experiment = locRecog.experiment;
                    if (experiment != null) {
                        String tag = experiment.tag;
                        if (tag != null) {
                            // "a*b" tags are rewritten as "eab:a*ctl:b*suc:1"
                            String[] routeParts = tag.split("\\*");
                            if (routeParts.length >= 2) {
                                tag = "eab:" + routeParts[0]
                                        + "*ctl:" + routeParts[1] + "*suc:1";
                            }
                        }

                        locFix.experimentTag = tag;
                        locFix.experimentId = experiment.id;
                    }

                    ArrayList list = locRecog.items;
                    // A null or empty item list leaves result.items at its default.
                    if (list != null && list.size() != 0) {
                        ArrayList resultItems = new ArrayList();
                        Iterator itemIterator = locRecog.items.iterator();

                        while (itemIterator.hasNext()) {
                            V1Item sourceItem = (V1Item) itemIterator.next();
                            ResultItem item = new ResultItem();
                            item.name = sourceItem.name;
                            item.id = sourceItem.id;
                            item.score = sourceItem.score;
                            item.tag = sourceItem.tag;
                            item.type = sourceItem.type;
                            ItemDetail detail = new ItemDetail();
                            V1Part detailPart = sourceItem.detail;
                            // In V1 a non-zero detail level is written into the fresh ItemDetail
                            // before copyV1 runs, and the summary level is not handled.
                            if (detailPart != null) {
                                int level = detailPart.level;
                                if (level != 0) {
                                    detail.level = level;
                                }
                            }

                            ItemSummary summary = new ItemSummary();
                            ItemStats stats = new ItemStats();
                            ItemExtra extra = new ItemExtra();
                            // Each part goes through copyV1 together with a fresh target, and the
                            // returned object is cast and stored.
                            item.detail = (ItemDetail) MessageDecoder.copyV1(sourceItem.detail, detail);
                            item.summary = (ItemSummary) MessageDecoder.copyV1(sourceItem.summary, summary);
                            item.stats = (ItemStats) MessageDecoder.copyV1(sourceItem.stats, stats);
                            item.extra = (ItemExtra) MessageDecoder.copyV1(sourceItem.extra, extra);
                            resultItems.add(item);
                        }

                        locFix.items = resultItems;
                    }

                    // payload is read without a null check. An empty array leaves the result's
                    // payload at its default.
                    byte[] payload = locRecog.payload;
                    if (payload.length != 0) {
                        locFix.payload = payload;
                    }
                }

                // The response code is copied even when the body is null, so decoder error codes
                // still reach the caller.
                locFix.code = oldResp.code;
                decoded = locFix;
                break;
            }

            default: {
                // Follows the V1 mapping with the V2 model classes, apart from the item handling
                // noted below.
                V2Response respFinal = (V2Response) resp;
                LocationResult result = new LocationResult();
                ApiVersion versionFinal = ApiVersion.UNKNOWN;
                result.meta = respFinal.meta;
                V2Body locPredictRecog = respFinal.body;
                if (locPredictRecog != null) {
                    V2Address v2Address = locPredictRecog.address;
                    if (v2Address != null) {
                        AnchorItemBinding anchorItemBinding = new AnchorItemBinding(1);
                        anchorItemBinding.name = v2Address.name == null ? "" : v2Address.name;
                        anchorItemBinding.country = v2Address.country == null ? "" : v2Address.country;
                        anchorItemBinding.province = v2Address.province == null ? "" : v2Address.province;
                        anchorItemBinding.city = v2Address.city == null ? "" : v2Address.city;
                        anchorItemBinding.level = v2Address.level;
                        anchorItemBinding.fullAddress = v2Address.fullAddress == null ? "" : v2Address.fullAddress;
                        anchorItemBinding.district = v2Address.district == null ? "" : v2Address.district;
                        anchorItemBinding.flag = v2Address.flag;
                        anchorItemBinding.code = v2Address.code == null ? "" : v2Address.code;
                        anchorItemBinding.street = v2Address.street == null ? "" : v2Address.street;
                        WrapperCallback wrapperCallback = new WrapperCallback();
                        wrapperCallback.target = v2Address.detail;
                        anchorItemBinding.detail = wrapperCallback;
                        ArrayList pois = new ArrayList();
                        Iterator poiIterator = locPredictRecog.address.pois.iterator();

                        while (poiIterator.hasNext()) {
                            V2Poi sourcePoi = (V2Poi) poiIterator.next();
                            Poi poi = new Poi();
                            poi.name = sourcePoi.name;
                            pois.add(poi);
                        }

                        anchorItemBinding.pois = pois;
                        result.address = anchorItemBinding;
                    }

                    if (locPredictRecog.points.size() > 0) {
                        V2Point v2Point = (V2Point) locPredictRecog.points.get(0);
                        GeoPoint point = new GeoPoint();
                        // Same scaling as V1: the integer is divided by one million and rounded
                        // half-up to 7 decimals.
                        point.lat = BigDecimal.valueOf((double) v2Point.lat / 1000000.0D).setScale(7, 4).doubleValue();
                        point.lng = BigDecimal.valueOf((double) v2Point.lng / 1000000.0D).setScale(7, 4).doubleValue();
                        point.precision = v2Point.precision;
                        result.points = Collections.singletonList(point);
                    }

                    V2Codes codes = locPredictRecog.codes;
                    if (codes != null) {
                        if (Validator.isValidText(codes.primary)) {
                            result.primaryCode = codes.primary;
                        }

                        if (Validator.isValidText(codes.secondary)) {
                            result.secondaryCode = codes.secondary;
                        }
                    }

                    V2Quality quality = locPredictRecog.quality;
                    if (quality != null) {
                        result.setAccuracy((short) quality.accuracy);
                        result.confidence = (byte) quality.confidence;
                        result.meta.setSource((byte) quality.source);
                        result.radius = (short) quality.radius;
                        if (Validator.isValidValue(quality.extra)) {
                            result.qualityExtra = quality.extra;
                        }
                    }

                    V2Experiment experiment = locPredictRecog.experiment;
                    if (experiment != null) {
                        String tag = experiment.tag;
                        if (tag != null) {
                            // "a*b" tags are rewritten as "eab:a*ctl:b*suc:1"
                            String[] split = tag.split("\\*");
                            if (split.length >= 2) {
                                tag = "eab:" + split[0]
                                        + "*ctl:" + split[1] + "*suc:1";
                            }
                        }
                        result.experimentTag = tag;
                        result.experimentId = experiment.id;
                    }

                    ArrayList list = locPredictRecog.items;
                    if (list != null && list.size() != 0) {
                        ArrayList items = new ArrayList();
                        for (V2Item sourceItem : (ArrayList<V2Item>) locPredictRecog.items) {
                            ResultItem item = new ResultItem();
                            item.name = sourceItem.name;
                            item.id = sourceItem.id;
                            item.score = sourceItem.score;
                            item.tag = sourceItem.tag;
                            item.type = sourceItem.type;
                            ItemDetail detail = new ItemDetail();
                            ItemSummary summary = new ItemSummary();
                            ItemStats stats = new ItemStats();
                            ItemExtra extra = new ItemExtra();
                            // Unlike V1, copyV2 runs first and the non-zero level is written to
                            // the local target afterwards. The summary level is handled the same
                            // way.
                            item.detail = (ItemDetail) MessageDecoder.copyV2(sourceItem.detail, detail);
                            V2Part detailPart = sourceItem.detail;
                            if (detailPart != null) {
                                int level = detailPart.level;
                                if (level != 0)
                                    detail.level = level;
                            }
                            item.summary = (ItemSummary) MessageDecoder.copyV2(sourceItem.summary, summary);
                            V2Part summaryPart = sourceItem.summary;
                            if (summaryPart != null) {
                                int level = summaryPart.level;
                                if (level != 0)
                                    summary.level = level;
                            }
                            item.stats = (ItemStats) MessageDecoder.copyV2(sourceItem.stats, stats);
                            item.extra = (ItemExtra) MessageDecoder.copyV2(sourceItem.extra, extra);
                            items.add(item);
                        }
                        result.items = items;
                    }
                    // As in V1, an empty payload array is left out and a null one is not checked.
                    byte[] bs = locPredictRecog.payload;
                    if (bs.length != 0) {
                        result.payload = bs;
                    }
                }

                // The V2 code is copied even when the body was absent.
                result.code = respFinal.code;
                decoded = result;
                break;
            }
        }

        return decoded;
    }
}

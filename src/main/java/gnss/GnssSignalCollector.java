/*
 * Sends location-service HTTP requests described by a CacheEditor and wraps each reply in a
 * ByteArrayPool. Each reply is first checked for failure causes, which are reported through
 * LocationServiceManager. Each fetch method picks one of three request builders from the editor's
 * URL and sends the request. buildResponse inspects the body, and handleResponse then decrypts it
 * and packages it. The untyped fields listener, callback and requestHandler hold different objects
 * depending on the constructor: getInstance stores an error-text StringBuilder, the application
 * Context and an HttpExecutor, while the looper constructor stores the measurement listener,
 * satellite callback and dispatcher that start/stopCollecting cast them to. Static helpers encode
 * measurement and clock objects into a BinaryBuilder and map "unavailable" sentinels to -9999.
 */
package gnss;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.estimate.CacheEditor;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import app.common.MultiTypeHandler;
import config.ConfigHolder;
import app.context.ContextUtils;
import crypto.CryptoHelper;
import app.download.ByteArrayPool;
import encoder.GnssEncoder;
import geofence.GeofenceCallback;
import gnss.cache.GpsTaskHandler;
import gps.MeasurementListener;
import location.LocationUtils;
import location.ReportUtils;
import logging.LogConfig;
import looper.LooperHolder;
import app.map.AppKeyProvider;
import app.map.GlRenderer;
import map.HttpExecutor;
import app.map.LibArchUtil;
import app.map.LocationServiceManager;
import app.map.LocationRequest;
import app.map.MapException;
import app.map.ParamEncoder;
import map.Protocol;
import map.ProviderInit;
import measurement.GnssMeasurement;
import measurement.SvMeasurement;
import binary.BinaryBuilder;
import gnssschema.GnssTables;
import scene.SceneDetector;
import service.LocationService;
import app.util2.CommonUtils;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 在线GNSS信号数据采集、处理等 */
public final class GnssSignalCollector {
    /**
     * Created lazily by getInstance and returned on every later call.
     */
    public static GnssSignalCollector instance = null;
    /**
     * Holds a StringBuilder when built by getInstance, which buildResponse uses to collect
     * auth-failure text. Holds a MeasurementListener when built by the looper constructor, which
     * start/stopCollecting register.
     */
    public Object listener;
    /**
     * Copied into the mode of every request built here; getInstance sets 30000, while the looper
     * constructor reads it from config and switches on 0, 1 or 2.
     */
    public int collectMode;
    /**
     * Cast to Context by the request and response methods, and to GeofenceCallback by
     * start/stopCollecting, so only the matching constructor's instance suits each group.
     */
    public Object callback;
    /**
     * Cast to HttpExecutor by fetchResponse, and to MultiTypeHandler by startCollecting to obtain
     * the looper holder for callback registration.
     */
    public Object requestHandler;
    /**
     * Guards start/stopCollecting so callbacks are registered at most once between a start and a
     * stop.
     */
    public boolean collecting = false;
    /** Whether a client asked for signal collection, and its shortest interval (ms). */
    public volatile boolean collectEnabled;
    public volatile int collectInterval;

    /**
     * On the first call, builds the collector with the request-side field types; later calls
     * ignore the context and return the stored instance.
     */
    public static GnssSignalCollector getInstance(Context context) {
        if (instance == null) {
            GnssSignalCollector collector = new GnssSignalCollector();
            collector.requestHandler = null;
            collector.callback = null;
            collector.collectMode = 30000;
            collector.collecting = false;
            collector.listener = new StringBuilder();
            // Only the application context is stored, so the singleton is not tied to the caller's
            // own component.
            Context applicationContext = context.getApplicationContext();
            collector.callback = applicationContext;
            try {
                // Provider setup failures are swallowed so the singleton is still created and
                // usable.
                ProviderInit.instance.init(applicationContext);
            } catch (Throwable ignored) {
            }

            collector.requestHandler = HttpExecutor.create(true);
            // Assigned only after every field is set, so callers never receive a half-filled
            // collector from this path.
            instance = collector;
        }

        return instance;
    }

    /**
     * Builds the collection-side variant: handlers receive this collector, then the configured
     * mode decides whether measurement collection starts right away.
     */
    public GnssSignalCollector(LooperHolder looper) {
        GpsTaskHandler taskHandler = new GpsTaskHandler(2, this);
        this.callback = new GeofenceCallback(1, this);
        this.listener = new MeasurementListener(3, this);
        // Must be assigned before the mode switch, because startCollecting reads this dispatcher's
        // looper holder.
        this.requestHandler = ContextUtils.cache.createDispatcher(looper, null);

        this.collectMode = ConfigHolder.instance.getInt(0, "gnss_signal_collect_mode");
        // Mode 0 stops (only clears the flag on a fresh instance), mode 2 starts collecting, and 1
        // or any other value leaves collection untouched.
        switch (this.collectMode) {
            case 0:
                this.stopCollecting();
                break;
            case 1:
            default:
                break;
            case 2:
                this.startCollecting();
        }

        // The task handler is registered with the scene detector only after the initial collection
        // state is settled.
        SceneDetector.listeners.add(taskHandler);
    }

    /**
     * Leaves every field at its default; getInstance fills them in afterwards.
     */
    public GnssSignalCollector() {
    }


    /**
     * Returns null for a null editor. Otherwise it reads the URL from entry, the header map from
     * values and the body from store, and sends the request through the stored HttpExecutor.
     */
    public ByteArrayPool fetchResponse(CacheEditor editor) {
        if (editor == null) {
            return null;
        } else {
            // 第一步，构建请求
            LocationRequest request;
            // For a valid URL, parts 0 and 1 become the primary and alternate URLs. An "/APS/r"
            // path gets the encrypted APS request and other paths a signed one. An invalid string
            // is sent unsigned, with the same string as both URLs.
            if (LocationUtils.isValidUrl((String) editor.entry)) {
                String url = LocationUtils.getUrlPart(0, (String) editor.entry, (Context) this.callback);
                String altUrl = LocationUtils.getUrlPart(1, (String) editor.entry, (Context) this.callback);
                if (((String) editor.entry).contains("/APS/r")) {
                    request = this.buildApsRequest((Context) this.callback, url, altUrl, (HashMap) editor.values, (byte[]) editor.store);
                } else {
                    request = this.buildSignedRequest((Context) this.callback, url, altUrl, (HashMap) editor.values, (byte[]) editor.store);
                }
            } else {
                request = this.buildBasicRequest((Context) this.callback, (String) editor.entry, (String) editor.entry, (HashMap) editor.values, (byte[]) editor.store);
            }

            HttpExecutor.Response response;
            MapException error;
            int subCode;
            int code;
            // 第二步，发送请求
            try {
                // A returned response counts as code 200 with subCode 0. A MapException supplies
                // its own codes and leaves the response null, while any other exception propagates
                // to the caller.
                response = ((HttpExecutor) this.requestHandler).execute(request);
                error = null;
                subCode = 0;
                code = 200;
            } catch (MapException e) {
                code = e.errorCode;
                subCode = e.subCode;
                response = null;
                error = e;
            }

            // 第三步，处理结果
            return this.buildResponse(editor, request, response, code, subCode, error);
        }
    }

    /**
     * Inspects the reply only to report error causes through a placeholder location, then always
     * hands over to handleResponse, so a result is returned even for failed requests.
     */
    public ByteArrayPool buildResponse(CacheEditor editor, LocationRequest request, HttpExecutor.Response response, int code, int subCode, MapException error) {
        StringBuilder errorInfo = (StringBuilder) this.listener;
        AmapLocation location = new AmapLocation("NULL", -1, -999);
        Context context = (Context) this.callback;

        try {
            // A missing response or an empty body is reported with cause code 4.
            if (response == null) {
                LocationServiceManager.getInstance(context).dispatchLocation(location, 4L, "open_error_cause", "网络异常,请求异常#0403");
            } else if ((byte[]) response.body == null || ((byte[]) response.body).length == 0) {
                LocationServiceManager.getInstance(context).dispatchLocation(location, 4L, "open_error_cause", "网络异常,请求异常#0403");
            } else {
                String gzipped;
                // Only a "gzipped" request header equal to "1" triggers decompression; if
                // decompression yields null, the raw body is used unchanged.
                if (request != null && request.headers != null) {
                    gzipped = (String) request.headers.get("gzipped");
                } else {
                    gzipped = "";
                }

                byte[] data = null;
                if (TextUtils.equals(gzipped, "1")) {
                    data = LocationUtils.decompress((byte[]) response.body);
                }

                if (data == null) {
                    data = (byte[]) response.body;
                }

                String text = new String(data, "UTF-8");
                // A substring match on a status of "0" marks an authentication-style failure;
                // other statuses are not reported here unless the body ends like an HTML page.
                if (text.contains("\"status\":\"0\"")) {
                    StringBuffer buffer = new StringBuffer();

                    try {
                        // Context for the failure text: signing/package info, then gsid and csid
                        // when present. If the gsid header is absent, the exception is ignored and
                        // whatever was already appended is kept.
                        buffer.append("#SHA1AndPackage#").append(AppKeyProvider.getSHA1AndPkgName(context));
                        List gsidList = (List) response.headers.get("gsid");
                        String gsid = (String) gsidList.get(0);
                        if (!TextUtils.isEmpty(gsid)) {
                            buffer.append("#gsid#").append(gsid);
                        }

                        String csid = response.csid;
                        if (!TextUtils.isEmpty(csid)) {
                            buffer.append("#csid#" + csid);
                        }
                    } catch (Throwable ignored) {
                    }
                    // 处理鉴权失败
                    this.paseAuthFailurJson(text, errorInfo, buffer, response);

                    // An INVALID_USER_KEY reply maps to cause code 7, and every other status-0
                    // reply maps to 8.
                    if (text.contains("\"info\":\"INVALID_USER_KEY\"")) {
                        LocationServiceManager.getInstance(context).dispatchLocation(location, 7L, "open_error_cause", errorInfo.toString());
                    } else if (text.contains("\"info\":\"UNKNOWN_ERROR\"")) {
                        LocationServiceManager.getInstance(context).dispatchLocation(location, 8L, "open_error_cause", errorInfo.toString());
                    } else {
                        LocationServiceManager.getInstance(context).dispatchLocation(location, 8L, "open_error_cause", errorInfo.toString());
                    }

                    // The builder is a shared field, so it is emptied after dispatch to keep this
                    // failure's text out of the next report.
                    if (errorInfo.length() > 0) {
                        errorInfo.delete(0, errorInfo.length());
                    }
                } else if (text.contains("</body></html>")) {
                    LocationServiceManager.getInstance(context).dispatchLocation(location, 5L, "open_error_cause", "请求可能被劫持了#0502");
                }
            }
        } catch (Throwable e) {
            // Any exception thrown while inspecting the body is reported with cause code 4 and its
            // message; the result is still built below.
            LocationServiceManager.getInstance(context).dispatchLocation(location, 4L, "open_error_cause", "check response exception ex is" + e.getMessage() + "#0403");
        }

        return this.handleResponse(editor, request, response, code, subCode, error);
    }

    /**
     * Requires a non-null request with non-null headers. It decrypts the body only when a response
     * exists and the request carried encr=1, which buildApsRequest sets.
     */
    private ByteArrayPool handleResponse(CacheEditor editor, LocationRequest request, HttpExecutor.Response response, int code, int subCode, MapException error) {
        Map headers = request.headers;
        if (response != null && !headers.isEmpty() && "1".equals(headers.get("encr"))) {
            // 解密
            response.body = CryptoHelper.decrypt((byte[]) response.body);
        }

        // Code, subCode and error are always copied, so callers can tell failures apart even when
        // no body is attached.
        ByteArrayPool result = new ByteArrayPool((byte) 0, 0);
        if (response != null && response.body != null) {
            // The editor's enabled flag chooses between a byte array and an input stream over the
            // same bytes.
            if (editor.enabled) {
                result.bytes = (byte[]) response.body;
            } else {
                result.stream = new ByteArrayInputStream((byte[]) response.body);
            }

            result.headers = response.headers;
        }

        result.code = code;
        result.subCode = subCode;
        result.error = error;
        return result;
    }

    /**
     * Adds no headers or signature. Because the request object is created first, a failure in a
     * later step returns a partly filled request, and null is returned only if construction itself
     * throws.
     */
    public LocationRequest buildBasicRequest(Context context, String url, String altUrl, HashMap headers, byte[] body) {
        LocationRequest request = null;

        try {
            request = new LocationRequest();
            request.headers = headers;
            request.url = url;
            request.altUrl = altUrl;
            request.body = body;
            request.appInfo = LibArchUtil.getAppInfo(context);
            request.mode = this.collectMode;
        } catch (Throwable ignored) {
        }

        return request;
    }

    /**
     * Adds identity, timestamp and signature headers directly into the caller's map, then marks
     * the request encrypted. The signature covers only "key=" plus the app key.
     */
    public LocationRequest buildApsRequest(Context context, String url, String altUrl, HashMap headers, byte[] body) {
        LocationRequest request = null;

        try {
            request = new LocationRequest();
            headers.put("User-Agent", "AMAP_Location_SDK_Android 11.1.001");
            headers.put("KEY", AppKeyProvider.getKey(context));
            String timestamp = LibArchUtil.getTimestamp();
            String scode = LibArchUtil.sign(context, timestamp, "key=" + AppKeyProvider.getKey(context));
            headers.put("ts", timestamp);
            headers.put("scode", scode);
            // For example, an apsVersion of "5.4" adds the source header and "5.2" does not. A
            // non-numeric value throws, and the catch returns the request without headers or URLs
            // assigned.
            if (Double.valueOf(LocationUtils.apsVersion) >= 5.3) {
                headers.put("aps_s_src", "openapi");
            }

            // This flag is what later makes handleResponse decrypt the reply body.
            headers.put("encr", "1");
            request.headers = headers;
            request.url = url;
            request.altUrl = altUrl;
            request.body = body;
            request.appInfo = LibArchUtil.getAppInfo(context);
            request.mode = this.collectMode;
            // HTTPS is used whether or not collection is running.
            request.setProtocol(Protocol.HTTPS);
        } catch (Throwable ignored) {
        }

        return request;
    }

    /**
     * Appends a cause message to the shared builder: 0702 when status or info is missing, 0701 for
     * an auth failure, and 0703 when parsing or reading a field throws.
     */
    private void paseAuthFailurJson(String text, StringBuilder errorInfo, StringBuffer buffer, HttpExecutor.Response response) {
        try {
            JSONObject json = new JSONObject(text);
            if (!json.has("status") || !json.has("info")) {
                errorInfo.append("json is error:").append(text).append(buffer).append("#0702");
            }

            String status = json.getString("status");
            String info = json.getString("info");
            String infoCode = json.getString("infocode");
            // Only status "0" counts as an auth failure, which is also reported with the
            // response's sid, infocode and info.
            if ("0".equals(status)) {
                errorInfo.append("auth fail:").append(info).append(buffer).append("#0701");
                ReportUtils.reportAuthFailure(response.sid, infoCode, info);
            }
        } catch (Throwable e) {
            errorInfo.append("json exception error:").append(e.getMessage()).append(buffer).append("#0703");
            LocationUtils.logError("parser", "paseAuthFailurJson", e);
        }

    }

    /**
     * Builds the request the same way as fetchResponse but sends it through
     * GlRenderer.parseResponse, so it does not depend on the type stored in requestHandler.
     */
    public ByteArrayPool fetchResponseWithDefaults(CacheEditor editor) {
        if (editor == null) {
            return null;
        } else {
            LocationRequest request;
            if (LocationUtils.isValidUrl((String) editor.entry)) {
                String url = LocationUtils.getUrlPart(0, (String) editor.entry, (Context) this.callback);
                String altUrl = LocationUtils.getUrlPart(1, (String) editor.entry, (Context) this.callback);
                if (((String) editor.entry).contains("/APS/r")) {
                    request = this.buildApsRequest((Context) this.callback, url, altUrl, (HashMap) editor.values, (byte[]) editor.store);
                } else {
                    request = this.buildSignedRequest((Context) this.callback, url, altUrl, (HashMap) editor.values, (byte[]) editor.store);
                }
            } else {
                request = this.buildBasicRequest((Context) this.callback, (String) editor.entry, (String) editor.entry, (HashMap) editor.values, (byte[]) editor.store);
            }

            HttpExecutor.Response response;
            MapException error;
            int subCode;
            int code;

            try {
                // 处理请求
                response = GlRenderer.parseResponse(request);
                error = null;
                subCode = 0;
                code = 200;
            } catch (MapException e) {
                code = e.errorCode;
                subCode = e.subCode;
                response = null;
                error = e;
            }

            return this.buildResponse(editor, request, response, code, subCode, error);
        }
    }


    /**
     * Signs the URL's decoded query string instead of the bare key. When the URL is empty or the
     * parsed query is empty, it falls back to signing "key=" plus the app key.
     */
    public LocationRequest buildSignedRequest(Context context, String url, String altUrl, HashMap headers, byte[] body) {
        LocationRequest request = null;

        try {
            request = new LocationRequest();
            headers.put("User-Agent", "AMAP_Location_SDK_Android 11.1.001");
            headers.put("KEY", AppKeyProvider.getKey(context));
            String timestamp = LibArchUtil.getTimestamp();
            String query = "";
            if (!TextUtils.isEmpty(url)) {
                // The URL is percent-decoded before parsing, so the signed query is the decoded
                // text; a malformed URL is caught and yields a request without headers assigned.
                String decodedUrl = URLDecoder.decode(url, "UTF-8");
                URL parsedUrl = new URL(decodedUrl);
                String rawQuery = parsedUrl.getQuery();
                query = ParamEncoder.parseQuery(rawQuery);
            }

            String scode;
            if (TextUtils.isEmpty(query)) {
                scode = LibArchUtil.sign(context, timestamp, "key=" + AppKeyProvider.getKey(context));
            } else {
                scode = LibArchUtil.sign(context, timestamp, query);
            }

            headers.put("ts", timestamp);
            headers.put("scode", scode);
            request.headers = headers;
            request.url = url;
            request.altUrl = altUrl;
            request.body = body;
            request.appInfo = LibArchUtil.getAppInfo(context);
            request.mode = this.collectMode;
            request.setProtocol(Protocol.HTTPS);
        } catch (Throwable ignored) {
        }

        return request;
    }

    /**
     * Registers the measurement callback on the dispatcher's looper, and the satellite status
     * callback as well on Android O and later. The flag becomes true even if registration threw,
     * so a failed start is not retried until stopCollecting runs.
     */
    public synchronized void startCollecting() {
        if (collecting) {
            return;
        }
        try {
            LocationService locationService = ContextUtils.analyzer.getLocationService();
            MeasurementListener measurementListener = (MeasurementListener) this.listener;
            LooperHolder looperHolder = ((MultiTypeHandler) this.requestHandler).holder;
            locationService.registerMeasurementsCallback(measurementListener, looperHolder);

            if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.O) {
                locationService = ContextUtils.analyzer.getLocationService();
                GeofenceCallback geofenceCallback = (GeofenceCallback) this.callback;
                looperHolder = ((MultiTypeHandler) this.requestHandler).holder;
                locationService.registerSatelliteStatusCallback(geofenceCallback, looperHolder);
            }

        } catch (final Exception e) {
            CommonUtils.logThrowable("GnssSignalCollector", e);
        }
        collecting = true;
    }

    /**
     * Unregisters only when collecting, using the same SDK check as startCollecting; the flag is
     * cleared whether or not unregistering succeeded.
     */
    public synchronized void stopCollecting() {
        if (collecting) {
            try {
                LocationService locationService = ContextUtils.analyzer.getLocationService();
                MeasurementListener measurementListener = (MeasurementListener) this.listener;
                locationService.unregisterMeasurementsCallback(measurementListener);
                if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.O) {
                    locationService = ContextUtils.analyzer.getLocationService();
                    GeofenceCallback geofenceCallback = (GeofenceCallback) this.callback;
                    locationService.unregisterSatelliteStatusCallback(geofenceCallback);
                }

            } catch (final Exception e) {
                CommonUtils.logThrowable("GnssSignalCollector", e);
            }
        }
        collecting = false;
    }

    /** 写入GNSS测量。 */
    public static int encodeMeasurements(BinaryBuilder w, List<SvMeasurement> mms) {
        // Drops null entries and returns -1 for a null or all-null list. Otherwise it returns the
        // builder offset of a vector holding one encoded table per measurement.
        if (mms != null) {
            try {
                List<SvMeasurement> list = new ArrayList<>();
                for (SvMeasurement m : mms) {
                    if (m != null) {
                        list.add(m);
                    }
                }
                int n = list.size();
                if (n == 0) {
                    return -1;
                } else {
                    int[] ma = new int[n];
                    for (int i = 0; i < ma.length; ++i) {
                        SvMeasurement m = list.get(i);
                        // Every element table is written before startVector opens the vector,
                        // which then receives only their offsets; booleans are stored as bytes 1
                        // or 0.
                        ma[i] = GnssEncoder.encodeMeasurement(
                                w, (byte) (m.isValid ? 1 : 0),
                                m.cn0DbHz, m.pseudorangeMeters, m.pseudorangeRateMps,
                                m.carrierFrequencyHz, m.svid,
                                (byte) (m.hasAmbiguity ? 1 : 0),
                                (byte) (m.isHalfCycle ? 1 : 0),
                                m.timeNanos);
                    }
                    int tag = GnssTables.version;
                    w.startVector(4, n, 4);
                    // Offsets are added from the last measurement back to the first.
                    for (int i = n - 1; i >= 0; --i) {
                        w.addOffset(ma[i]);
                    }
                    return w.endVector();
                }
            } catch (Exception e) {
                // Any encoding exception is logged and reported to the caller as -1.
                CommonUtils.logThrowable("GnssSignalCollector", e);
            }
        }
        return -1;
    }

    /** 写入GNSS时钟。 */
    public static int encodeClock(BinaryBuilder w, AmapGnssClock clock) {
        // Returns the clock table offset, or -1 for a null clock or an encoding error. Values
        // marking "unavailable" are replaced by -9999 before writing.
        if (clock != null) {
            try {
                // For example, a biasNanos of Double.MAX_VALUE or a leapSecond of -1 is written as
                // -9999. The discontinuity count and timeNanos pass through unchanged.
                return GnssTables.createClock(
                        w,
                        (clock.biasNanos == Double.MAX_VALUE ? -9999.0 : clock.biasNanos),
                        (clock.biasUncertaintyNanos == -1.0 ? -9999.0 : clock.biasUncertaintyNanos),
                        (clock.driftNanosPerSecond == Double.MAX_VALUE ? -9999.0
                                : clock.driftNanosPerSecond),
                        (clock.driftUncertaintyNanosPerSecond == -1.0 ? -9999.0 : clock
                                .driftUncertaintyNanosPerSecond),
                        (clock.fullBiasNanos == Long.MAX_VALUE ? -9999L
                                : clock.fullBiasNanos),
                        clock.hardwareClockDiscontinuityCount,
                        (clock.leapSecond == -1 ? -9999
                                : clock.leapSecond),
                        clock.timeNanos,
                        (clock.timeUncertaintyNanos == -1.0 ? -9999.0
                                : clock.timeUncertaintyNanos),
                        (LogConfig.getSdkVersion() >= Build.VERSION_CODES.Q && clock.a(128) ? clock
                                .elapsedRealtimeNanos : -9999L),
                        (LogConfig.getSdkVersion() >= Build.VERSION_CODES.Q && clock.a(256) ? clock
                                .elapsedRealtimeUncertaintyNanos : -9999.0));
            } catch (Exception e) {
                CommonUtils.logThrowable("GnssSignalCollector", e);
            }
        }
        return -1;
    }

    /** 写入原始GNSS测量。 */
    public static int encodeRawMeasurements(BinaryBuilder w, List<GnssMeasurement> mms) {
        // Follows the same filter, encode and reverse-vector steps as encodeMeasurements for the
        // full measurement type; a null or all-null list returns -1.
        if (mms != null) {
            try {
                List<GnssMeasurement> list = new ArrayList<>();
                for (GnssMeasurement m : mms) {

                    if (m != null) {
                        list.add(m);
                    }
                }
                int n = list.size();
                if (n == 0) {
                    return -1;
                } else {
                    int[] ma = new int[n];
                    for (int i = 0; i < n; ++i) {
                        GnssMeasurement m = list.get(i);
                        // A string "null" is written for each measurement, and its offset is
                        // passed to the table in the slot after cn0DbHz.
                        int stringOffset = w.createString("null");
                        // Sentinels become -9999: for instance, a carrierFrequencyHz of -1.0F
                        // becomes -9999.0F and carrierCycles of Long.MAX_VALUE becomes -9999L.
                        ma[i] = GnssTables.createMeasurement(
                                w, m.accumulatedDeltaRangeState,
                                m.accumulatedDeltaRangeMeters, m.accumulatedDeltaRangeUncertaintyMeters,
                                (m.automaticGainControlLevelDb == Double.MAX_VALUE
                                        ? -9999.0 : m.automaticGainControlLevelDb),
                                (m.carrierFrequencyHz == -1.0F
                                        ? -9999.0F : m.carrierFrequencyHz),
                                (m.carrierCycles == Long.MAX_VALUE
                                        ? -9999L : m.carrierCycles),
                                (m.carrierPhase == Double.MAX_VALUE
                                        ? -9999.0 : m.carrierPhase),
                                (m.carrierPhaseUncertainty == Double.MAX_VALUE
                                        ? -9999.0 : m.carrierPhaseUncertainty),
                                m.cn0DbHz, stringOffset,
                                m.constellationType,
                                m.multipathIndicator,
                                m.pseudorangeRateMetersPerSecond, m.pseudorangeRateUncertaintyMetersPerSecond,
                                m.receivedSvTimeNanos, m.receivedSvTimeUncertaintyNanos,
                                (m.snrInDb == Double.MAX_VALUE ? -9999.0
                                        : m.snrInDb),
                                m.state, m.svid,
                                m.timeOffsetNanos);
                    }
                    int tag = GnssTables.version;
                    w.startVector(4, n, 4);
                    for (int i = n - 1; i >= 0; --i) {
                        w.addOffset(ma[i]);
                    }
                    return w.endVector();
                }
            } catch (Exception e) {
                CommonUtils.logThrowable("GnssSignalCollector", e);
            }
        }
        return -1;
    }
}

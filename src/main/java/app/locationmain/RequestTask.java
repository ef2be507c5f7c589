/*
 * Serves two roles through the same untyped fields. loadModel fills them with a tree model parsed
 * from JSON, while a task built by the eight-argument constructor (type 2) carries one upload
 * request and handles its response. In that role, onResponse casts the fields back: request to the
 * Endpoint, extra to the RequestContext, leftChildren to a MultiListener, rightChildren to the
 * ReportCallback, thresholds to the RetryPolicy, indices to the RequestInfo and classes to the
 * RetryState. All of these must be set before a response arrives. A response may update the DNS
 * cache, check for cancellation and probe the origin, and then either resends once through
 * RequestContext.sendRequest or ends through RequestContext.finish.
 */
package app.locationmain;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.address.AddressProvider;
import app.bridge.MultiTypeHolder;
import app.callback.MultiListener;
import app.dao.MultiBinder;
import app.download.ActionDispatcher;
import app.flow.TabStyleHelper;
import app.map.LogProxy;
import app.map.MultiHolder;
import dialog.DialogCallback;
import dns.DnsCache;
import gnss.algo.AlgoConfig;
import hostcheck.HostCheckConfig;
import util.LocationUtil;
import map.util.DnsHelper;
import map.util.MapUtils;
import metrics.CheckRecord;
import network.NetworkHub;
import app.response.Result;
import retry.RetryPolicy;
import retry.RetryState;
import session.SessionBuilder;
import upload.Endpoint;
import upload.ReportCallback;
import upload.RequestContext;
import upload.RequestInfo;
import upload.ResponseListener;

public final class RequestTask implements ResponseListener {
    /**
     * Selects the role. 0 and 1 come from the two-argument constructor and 2 from the response
     * constructor, and clone() copies field by field only for 0.
     */
    public final int type;
    public Object request;
    public Object leftChildren;
    public Object rightChildren;
    /**
     * Holds a double[] of split values after loadModel, or the RetryPolicy in a type 2 task.
     */
    public Object thresholds;
    public Object indices;
    /**
     * In a type 2 task, the isMethodGet flag that is passed back to sendRequest on a retry.
     */
    public boolean enabled;
    public Object classes;
    public Object extra;
    /** The name of the model file the task was last asked to load ("" before any). */
    public String key;
    /** The handler the task's callbacks run on. */
    public Object handler;

    /**
     * Leaves every other field at its default; copy() builds its result with type 0.
     */
    public RequestTask(int type) {
        this.type = type;
    }

    /** A task of a location request (type 0 primary, 1 secondary); request is that request. */
    public RequestTask(app.request.LocationRequest owner, int type) {
        this.type = type;
        this.request = owner;
    }

    // Reads a tree model from JSON into the task's fields; returns whether it was loaded.
    public static boolean loadModel(RequestTask task, String json, String fileName) {
        // When LocationUtil.isEmpty reports the JSON as empty, parsing is skipped, the result
        // stays false and the task's fields keep their earlier values.
        boolean empty = LocationUtil.isEmpty(json);
        boolean loaded = false;
        if (!empty) {
            try {
                // A missing key makes getJSONArray throw, and the outer catch reports it. Fields
                // assigned before the failing key stay set, so a task can be partly updated while
                // loaded is false.
                JSONObject object = new JSONObject(json);
                // The JSON keys differ from the field names: leftChilds fills leftChildren and
                // rightChilds fills rightChildren.
                task.leftChildren = toIntArray(object.getJSONArray("leftChilds"));
                task.rightChildren = toIntArray(object.getJSONArray("rightChilds"));
                task.indices = toIntArray(object.getJSONArray("indices"));
                task.classes = toIntArray(object.getJSONArray("classes"));
                JSONArray thresholdArray = object.getJSONArray("thresholds");
                double[] values = null;
                if (thresholdArray != null) {
                    // A non-numeric threshold stops the loop but the array is still stored, so
                    // [0.5, "x", 1.0] becomes [0.5, 0.0, 0.0].
                    try {
                        values = new double[thresholdArray.length()];
                        for (int i = 0; i < thresholdArray.length(); i++) {
                            values[i] = thresholdArray.getDouble(i);
                        }
                    } catch (JSONException e) {
                    }
                }
                task.thresholds = values;
                // The feature flags go to the static AlgoConfig.featureFlags rather than to the
                // task, so each successful read replaces them for every reader of that field.
                AlgoConfig.featureFlags = toIntArray(object.getJSONArray("featureflag"));
                loaded = true;
            } catch (Exception e) {
                // The report carries the full JSON text and file name as bytes under tag 100225.
                com.bumptech.glide.SharedUtils.recordEvent(100225, ("model load error strJson:" + json + "，fileName:" + fileName).getBytes());
            }
        }
        return loaded;
    }

    // On a parse error the partly filled array is returned.
    public static int[] toIntArray(JSONArray json) {
        int[] ints = null;
        if (json == null) {
            return null;
        }
        try {
            // For [1, "a", 3], getInt fails at index 1 and the result is [1, 0, 0].
            ints = new int[json.length()];
            for (int i = 0; i < json.length(); ++i) {
                ints[i] = json.getInt(i);
            }
        } catch (JSONException e) {
        }
        return ints;
    }

    /**
     * Handles one finished attempt. Its collaborators come from the fields set by the type 2
     * constructor, so calling this on a task built otherwise fails on the casts.
     */
    @Override
    public void onResponse(Result response, CheckRecord record, JSONObject object) {
        // Starts as the server response and is replaced only when the origin check finds the
        // origin unreachable. The final value is what gets recorded and judged for a retry.
        Result result = response;
        RequestContext context = (RequestContext) extra;
        HashMap headers = response.headers;
        Endpoint endpoint = (Endpoint) request;
        // Remember the alternative IP announced by the server for its max age.
        if (headers != null && endpoint != null) {
            String host = endpoint.host;
            if (host != null) {
                String altSvc = (String) headers.get("x-alt-svc");
                if (altSvc != null) {
                    // Spaces and quotes are removed from each ';'-separated segment, so ip="A";
                    // ma=60 yields ip A and maxAge 60. Other segments are ignored, and a later ip
                    // or ma segment overrides an earlier one.
                    String[] parts = altSvc.split(";");
                    int maxAge = 0;
                    String ip = null;
                    for (String part : parts) {
                        String item = part.replace(" ", "").replace("\"", "");
                        if (item.contains("ip=")) {
                            String[] pair = item.split("=");
                            if (pair.length == 2 && pair[0].equals("ip")) {
                                ip = pair[1];
                            }
                        } else if (item.contains("ma=")) {
                            String[] pair = item.split("=");
                            if (pair.length == 2 && pair[0].equals("ma")) {
                                // Nothing here catches the NumberFormatException that a
                                // non-numeric ma value throws, so it leaves onResponse.
                                maxAge = Integer.parseInt(pair[1]);
                            }
                        }
                    }
                    // A missing ip, or a max age of zero, leaves the cache untouched.
                    if (ip != null && maxAge > 0) {
                        DnsCache cache = DnsCache.instance;
                        if (host.length() != 0 && ip.length() != 0 && maxAge >= 0) {
                            // The entry is keyed host:ip and stores an absolute expiry: a current
                            // time of 1000 with ma=60 stores 1060.
                            String key = String.format(Locale.ENGLISH, "%s:%s", host, ip);
                            long expiresAt = MapUtils.currentTimeSeconds() + maxAge;
                            cache.entries.put(key, expiresAt);
                        }
                    }
                }
            }
        }
        if (record != null) {
            // Each response that brings a record adds it to the context's statistics.
            context.statistics.add(record);
        }
        // Cancellation is read from the RequestContext held by the MultiListener. The session flag
        // is checked first, then the DialogCallback in its binder if one is present.
        RequestContext target = (RequestContext) ((MultiListener) leftChildren).target;
        boolean cancelled = target.session.cancelled;
        if (!cancelled) {
            MultiBinder binder = target.binder;
            if (binder != null && (DialogCallback) binder.extra != null) {
                cancelled = ((DialogCallback) binder.extra).isCancelled();
            }
        }
        ReportCallback callback = (ReportCallback) rightChildren;
        // A cancelled request is recorded and finished with code -2 and never retried, and the
        // server's response is dropped.
        if (cancelled) {
            Result cancelResult = Result.create(-2, "cancelled by user");
            RequestContext.recordResult(context, cancelResult, endpoint, record);
            RequestContext.finish(context, endpoint, cancelResult, null, record, callback);
            return;
        }
        // Providers mentioning customized, doh or dnspod count as custom DNS. For them no
        // DnsHelper resolution is stored on the record.
        boolean customDns;
        if (endpoint.provider != null && endpoint.provider.contains("customized")) {
            customDns = true;
        } else if (endpoint.provider != null && endpoint.provider.contains("doh")) {
            customDns = true;
        } else {
            customDns = endpoint.provider != null && endpoint.provider.contains("dnspod");
        }
        // An OK response over system DNS is tagged forsure and stores what DnsHelper resolves for
        // the host. A resolver exception is kept as text on the record instead.
        boolean forSure = response.isOK() && !customDns;
        if (forSure && record != null) {
            record.mode = "forsure";
            try {
                record.resolved = DnsHelper.instance.requestResolve(endpoint.host);
            } catch (Exception e) {
                record.error = e.toString();
            }
        }
        // Only failed or custom-DNS responses reach the origin check, and only when
        // HostCheckConfig enables it with a non-empty host list.
        if (!forSure) {
            HostCheckConfig config = HostCheckConfig.instance;
            String[] checkHosts = HostCheckConfig.checkHosts;
            if (config.checkEnabled && checkHosts != null && checkHosts.length != 0) {
                int code = response.statusCode;
                // On network errors, check whether the origin is reachable at all.
                if (code == -1 || code == -1001 || code == -1003 || code == -1004 || code == -1005 || code == -1009
                        || code == -1200) {
                    // The check is submitted as connect_check. This thread then blocks on latch,
                    // and afterwards reads the outcome from checkResult.target as a CheckRecord. A
                    // failed submit calls setResult(null) directly.
                    ScheduledExecutorService scheduler = NetworkHub.scheduler;
                    ActionDispatcher checkResult = new ActionDispatcher(16, false);
                    MultiTypeHolder latch = new MultiTypeHolder(3);
                    MultiHolder resultSetter = new MultiHolder(17, checkResult, latch);
                    try {
                        NetworkHub.executor.submit("connect_check", new SessionBuilder(29), new MultiTypeHolder(resultSetter));
                    } catch (Exception e) {
                        resultSetter.setResult(null);
                    }
                    latch.awaitLatch();
                    CheckRecord connectCheck = (CheckRecord) checkResult.target;
                    if (record != null) {
                        record.connect = connectCheck;
                    }
                    Result checkResponse;
                    // The origin counts as reachable only when the check produced a result with
                    // status above 99. Otherwise a -1001 response, for example, becomes -1009 with
                    // "check origin statusCode:-1001" and the original error.
                    boolean reachable = connectCheck != null && (checkResponse = connectCheck.result) != null
                            && checkResponse.statusCode > 99;
                    if (!reachable) {
                        result = Result.create(-1009, "check origin statusCode:" + code + " error:" + response.error);
                    } else if (record != null && !customDns) {
                        record.mode = "maybe";
                        try {
                            record.resolved = DnsHelper.instance.requestResolve(endpoint.host);
                        } catch (Exception e) {
                            record.error = e.toString();
                        }
                    }
                }
            }
        }
        // Recording and logging happen once per attempt, before the retry decision.
        RequestContext.recordResult(context, result, endpoint, record);
        TabStyleHelper.log(context.stats.metrics);
        TabStyleHelper.log(result);
        RetryPolicy retryPolicy = (RetryPolicy) thresholds;
        // A context is resent at most once, because retryCount must be below 1 and is raised
        // before the resend.
        if (retryPolicy.shouldRetry(result, object)) {
            int retryCount = context.retryCount;
            if (retryCount < 1) {
                // An OK result that the policy still wants retried skips the code checks and is
                // resent.
                if (!result.isOK()) {
                    String message = result.error;
                    if (message != null && message.contains("transfer acceleration is not configured on this bucket")) {
                        RequestContext.finish(context, endpoint, result, object, record, callback);
                        return;
                    }
                    // For example, 404 stops here, while 406, 500 and -1001 fall through to a
                    // retry; codes from -999 to -2 also stop.
                    int code = result.statusCode;
                    // Codes that end the request without a retry.
                    if (code == -2 || code == 100 || code > 300 && code < 500 && code != 406 || code == 501
                            || code == 502 || code == 503 || code == 571 || code == 573 || code == 579 || code == 599
                            || code == 608 || code == 612 || code == 614 || code == 616 || code == 619 || code == 630
                            || code == 631 || code == 640 || code == 701 || code < -1 && code > -1000) {
                        RequestContext.finish(context, endpoint, result, object, record, callback);
                        return;
                    }
                }
                context.retryCount++;
                try {
                    // Waits 500 ms before resending. An interrupt is swallowed and only shortens
                    // the wait.
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                }
                RequestInfo requestInfo = (RequestInfo) indices;
                RetryState retryState = (RetryState) classes;
                // Resends with the same request info, GET flag, policy, retry state and callback,
                // and returns without calling finish for this attempt.
                context.sendRequest(requestInfo, endpoint, enabled, retryPolicy, retryState, callback);
                return;
            }
        }
        // Reached when the policy declines a retry or the single retry is already used.
        RequestContext.finish(context, endpoint, result, object, record, callback);
    }

    /**
     * The new type 0 task shares the same field references. Type, key and handler are not carried
     * over.
     */
    public RequestTask copy() {
        RequestTask requestTask = new RequestTask(0);
        requestTask.request = request;
        requestTask.leftChildren = leftChildren;
        requestTask.rightChildren = rightChildren;
        requestTask.thresholds = thresholds;
        requestTask.indices = indices;
        requestTask.classes = classes;
        requestTask.extra = extra;
        requestTask.enabled = enabled;
        return requestTask;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Only type 0 tasks go through copy(); other types fall back to Object.clone.
        switch (type) {
            case 0:
                return copy();
            default:
                return super.clone();
        }
    }

    /**
     * Builds a type 2 task holding one upload attempt's collaborators in the untyped fields that
     * onResponse casts back.
     */
    public RequestTask(RequestContext requestContext, Endpoint requestEndpoint, MultiListener multLsitener, ReportCallback callback, RetryPolicy retryPolicy, RequestInfo userReqInfo, boolean isMethodGet, RetryState retryState) {
        type = 2;
        request = requestEndpoint;
        leftChildren = multLsitener;
        rightChildren = callback;
        thresholds = retryPolicy;
        indices = userReqInfo;
        enabled = isMethodGet;
        classes = retryState;
        extra = requestContext;
    }
}

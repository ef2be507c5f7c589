/*
 * Holds nine untyped slots whose meaning is set by the constructor used and recorded in
 * layoutType: view references for layouts, drawing objects for type 2, a queued event tunnel for
 * type 9, an offline map downloader for type 1, one upload transaction for type 11 and an upload
 * client for type 12. Most instance methods cast the slots to what their constructor stored, so
 * each one works only on an instance of the matching kind. For uploads, a type 12 instance builds
 * a route in prepareRoute, which puts a type 11 instance in response. That instance's send or
 * postRequest starts region metrics, gets a server from selectEndpoint and hands an HttpRequest to
 * its RequestExecutor through startRequest. finishRequest then ends the metrics and passes the
 * result on.
 */
package app.facecapture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.amap.api.col._3sl.h2_2;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.TunnelCallback;

import codec.StringCodec;

import collection.CollectionUtils;

import compare.ServerComparator;

import core.UploadSource;

import dns.DnsRecord;

import event.PendingEvent;

import app.flow.TabStyleHelper;

import global.GlobalConfig;

import http.ResponseInfo;
import http.UserAgent;

import listener.CancelChecker;
import listener.ProgressListener;

import app.map.AnchorItemBinding;
import app.map.DownloadStateTask;
import app.map.ActionCallback;
import amapcore.ResultPair;
import app.map.LocalizedStrings;
import app.map.ResultCode;
import app.map.ResultParser;
import app.map.TaggedWrapper;
import app.map.ResultHandler;
import sdk.SdkInitializer;
import app.map.StatsReporter;
import app.map.AppConstants;
import app.map.OfflineMapController;

import metrics.RegionMetrics;

import offline.ProvinceStore;

import options.UploadOptions;

import region.DomainIp;
import region.FreezeManager;
import region.GlobalFreezer;
import region.RegionDomain;
import region.UploadRegion;

import select.ServerSelector;

import stats.BaseMetrics;

import task.DispatchRunnable;

import threads.NamedThreadFactory;

import tunnel.TunnelWorker;

import app.transfer.UploadResponse;
import upload.HttpRequest;
import upload.RegionCompleteHandler;
import upload.RequestExecutor;
import upload.RequestState;
import upload.RetryCallback;
import upload.ServerInfo;

import zone.RegionInfo;

public final class OfflineMapBinding implements ViewBinding {
    /**
     * Created lazily by getInstance with layoutType 0, which leaves every slot null.
     */
    public static OfflineMapBinding instance;
    public int layoutType;
    public Object owner;
    public Object target;
    public Object handler;
    public Object session;
    public Object root;
    public Object request;
    public Object response;

    /**
     * The first check skips the lock once the instance exists; the second, under the class lock,
     * stops two racing callers from each creating one.
     */
    public static OfflineMapBinding getInstance() {
        if (instance == null) {
            synchronized (OfflineMapBinding.class) {
                if (instance == null) {
                    instance = new OfflineMapBinding(0);
                }
            }

        }
        return instance;
    }

    /**
     * A null value maps to "~", so it can be told apart from an empty string, which is returned
     * unchanged; anything else goes through StringCodec.
     */
    public static String encodeValue(String value) {
        if (value == null) {
            return "~";
        }
        if (value.equals("")) {
            return "";
        }
        return StringCodec.encode(value);
    }

    /**
     * Type 9 only: target holds the TunnelWorker once it exists, and each event is sent to it with
     * type 10.
     */
    public void dispatchEvent(int arg1, int arg2, Object payload) {
        TunnelWorker worker = (TunnelWorker) this.target;
        if (worker != null) {
            worker.sendEvent(10, arg1, arg2, payload);
            return;
        }
        // owner is the zero-length array from the type 9 constructor, used only as a lock; target
        // is read again under it, so a worker that appeared after the first check is used instead
        // of queueing.
        synchronized ((byte[]) this.owner) {
            TunnelWorker lockedWorker = (TunnelWorker) this.target;
            if (lockedWorker != null) {
                lockedWorker.sendEvent(10, arg1, arg2, payload);
            } else {
                // 工作线程尚未就绪，先缓存事件
                PendingEvent event = new PendingEvent();
                event.type = 10;
                event.arg1 = arg1;
                event.arg2 = arg2;
                event.payload = payload;
                ((ArrayList) this.request).add(event);
            }
        }
    }

    /**
     * Type 11 only: response is the RegionMetrics started by send or postRequest and is ended here
     * before being handed on; the executor in handler is dropped at the same time.
     */
    public void finishRequest(ResponseInfo responseInfo, JSONObject body, RegionCompleteHandler completeHandler) {
        ((RegionMetrics) this.response).end();
        this.handler = null;
        completeHandler.complete(responseInfo, (RegionMetrics) this.response, body);
    }

    /**
     * Clears the server info and transaction slots before passing the caller's own metrics to the
     * handler.
     */
    public void finishWithCallback(ResponseInfo responseInfo, RegionMetrics regionMetrics, JSONObject body, RegionCompleteHandler completeHandler) {
        this.request = null;
        this.response = null;
        completeHandler.complete(responseInfo, regionMetrics, body);
    }

    /**
     * Type 11 only: records the failure of the previous server, if one is reported, and then picks
     * the next server from the region's domains. It returns null when the region is exhausted, has
     * no request state, or has no domains.
     */
    public ServerInfo selectEndpoint(ResponseInfo responseInfo) {
        RequestState state = (RequestState) this.session;
        if (state != null && responseInfo != null && responseInfo.statusCode == -1200) {
            // A -1200 status switches this request state to the old domain set for this call and
            // for every later one.
            state.useOldDomains = true;
        }
        UploadRegion region = (UploadRegion) this.owner;
        ServerInfo current = (ServerInfo) this.request;
        if (region.exhausted || state == null) {
            return null;
        }
        if (responseInfo != null && current != null && current.serverId != null) {
            String host = current.host;
            String ip = current.ip;
            String hostKey = GlobalFreezer.hostKey(host, ip);
            String version = current.httpVersion;
            // 请求失败时冻结当前 host
            boolean shouldFreeze = responseInfo.isServerError()
                    || (responseInfo.statusCode <= 99 && responseInfo.statusCode != -2)
                    || responseInfo.isUnexpected();
            // For an HTTP/3 server, a failure freezes the host in the region's HTTP/3 freezer, and
            // the global HTTP/3 freezer is also used when the response itself came over HTTP/3 or
            // was unexpected.
            if (version != null ? version.equals("http_version_3") : false) {
                if (shouldFreeze) {
                    region.hostFrozen = true;
                    region.http3Freezer.freeze(GlobalConfig.instance.localFreezeSeconds, hostKey);
                }
                if ("http_version_3".equals(responseInfo.httpVersion) || responseInfo.isUnexpected()) {
                    region.hostFrozen = true;
                    GlobalFreezer.http3Freezer.freeze(GlobalConfig.instance.globalFreezeSeconds, hostKey);
                }
            } else {
                // For any other version, a failure freezes the host locally, and only an
                // unexpected response freezes it globally; each freeze also sets hostFrozen, which
                // later blocks the random fallback.
                if (shouldFreeze) {
                    region.hostFrozen = true;
                    TabStyleHelper.log(host);
                    TabStyleHelper.log(ip);
                    region.http2Freezer.freeze(GlobalConfig.instance.localFreezeSeconds, hostKey);
                }
                if (responseInfo.isUnexpected()) {
                    region.hostFrozen = true;
                    TabStyleHelper.log(host);
                    TabStyleHelper.log(ip);
                    GlobalFreezer.http2Freezer.freeze(GlobalConfig.instance.globalFreezeSeconds, hostKey);
                }
            }
        }
        synchronized (region) {
        }
        ArrayList domainIds = new ArrayList<>();
        HashMap domainMap = new HashMap<>();
        // Domain ids and their map are copied from either the old or the current set, and both
        // must be non-empty; if they are not, the method returns null without marking the region
        // exhausted.
        if (state.useOldDomains) {
            if (!CollectionUtils.isEmpty(region.oldDomainIds)) {
                HashMap oldDomains = region.oldDomains;
                if (oldDomains != null && !oldDomains.isEmpty()) {
                    domainIds.addAll(region.oldDomainIds);
                    domainMap.putAll(region.oldDomains);
                }
            }
        } else if (!CollectionUtils.isEmpty(region.domainIds)) {
            HashMap domains = region.domains;
            if (domains != null && !domains.isEmpty()) {
                domainIds.addAll(region.domainIds);
                domainMap.putAll(region.domains);
            }
        }
        if (CollectionUtils.isEmpty(domainIds) || domainMap.isEmpty()) {
            return null;
        }
        boolean optionEnabled = GlobalConfig.instance.optionEnabled;
        ServerInfo best = null;
        // Domains are tried in list order, each with a new selector, and the loop stops at the
        // first domain that yields a preferred server, so later domains are used only when earlier
        // ones yield none.
        for (String domainId : (ArrayList<String>) domainIds) {
            RegionDomain domain = (RegionDomain) domainMap.get(domainId);
            if (domain == null) {
                continue;
            }
            ServerSelector selector = new ServerSelector(21, region);
            String domainHost = domain.host;
            ServerInfo candidate = null;
            if (domainHost != null && domainHost.length() != 0) {
                ArrayList ips;
                synchronized (domain) {
                    ArrayList cachedIps = domain.ipList;
                    // IPs are loaded under the domain lock only when the cached list is missing or
                    // empty.
                    if (cachedIps == null || cachedIps.size() == 0) {
                        domain.loadIps();
                    }
                    ips = domain.ipList;
                }
                if (ips != null && ips.size() > 0) {
                    for (DomainIp domainIp : (ArrayList<DomainIp>) ips) {
                        DnsRecord record = domainIp.toRecord();
                        String serverHost = domain.host;
                        ServerInfo server = new ServerInfo(serverHost, serverHost, record.value, record.source, record.timestamp);
                        if (selector.isBetter(serverHost, candidate, server)) {
                            candidate = server;
                        }
                    }
                } else {
                    // A domain with no IPs still gives a candidate that has a host but no IP.
                    String serverHost = domain.host;
                    ServerInfo server = new ServerInfo(serverHost, serverHost, null, null, null);
                    if (selector.isBetter(serverHost, null, server)) {
                        candidate = server;
                    }
                }
            }
            if (candidate != null) {
                // Every candidate from this loop is marked HTTP/2, whatever the previous server
                // used.
                candidate.httpVersion = "http_version_2";
            }
            if (ServerComparator.isPreferred(candidate, best)) {
                best = candidate;
            }
            if (best != null) {
                break;
            }
        }
        ServerInfo fallback = null;
        // If the comparator prefers having no server to the chosen one, the chosen one is
        // discarded.
        if (ServerComparator.isPreferred(null, best)) {
            best = null;
        }
        // 没有可用 host 时随机挑选一个并解除冻结
        if (best == null && !region.hostFrozen && !domainIds.isEmpty()) {
            RegionDomain domain = (RegionDomain) domainMap.get((String) domainIds.get((int) (Math.random() * domainIds.size())));
            if (domain != null) {
                String domainHost = domain.host;
                if (domainHost != null && domainHost.length() != 0) {
                    ArrayList ips;
                    synchronized (domain) {
                        ips = domain.ipList;
                    }
                    if (ips != null && ips.size() > 0) {
                        DnsRecord record = ((DomainIp) ips.get((int) (Math.random() * ips.size()))).toRecord();
                        String serverHost = domain.host;
                        fallback = new ServerInfo(serverHost, serverHost, record.value, record.source, record.timestamp);
                    } else {
                        String serverHost = domain.host;
                        fallback = new ServerInfo(serverHost, serverHost, null, null, null);
                    }
                }
                if (fallback != null) {
                    fallback.httpVersion = "http_version_2";
                }
                best = fallback;
            }
            if (best != null && best.serverId != null) {
                String hostKey = GlobalFreezer.hostKey(best.host, best.ip);
                FreezeManager http2Freezer = region.http2Freezer;
                if (hostKey.length() != 0) {
                    http2Freezer.frozenHosts.remove(hostKey);
                }
                FreezeManager http3Freezer = region.http3Freezer;
                if (hostKey.length() != 0) {
                    http3Freezer.frozenHosts.remove(hostKey);
                }
            }
        }
        if (best != null) {
            TabStyleHelper.log(best.host);
            TabStyleHelper.log(best.ip);
            return best;
        }
        // Marking the region exhausted makes every later call return null at the early check.
        region.exhausted = true;
        return best;
    }

    /**
     * Type 12 only: builds the ServerInfo that describes the route. Its source and httpVersion
     * fields carry the two region ids, its host comes from the handler's listener or is empty, and
     * its ip comes from root. It then creates the type 11 transaction in response with a new
     * request state, replacing the state object the constructor put in request.
     */
    public void prepareRoute(UploadRegion region, UploadRegion routeRegion) {
        RequestState state = new RequestState(0);
        com.google.android.flexbox.UploadClientConfig config = (com.google.android.flexbox.UploadClientConfig) this.owner;
        ServerInfo serverInfo = new ServerInfo();
        this.request = serverInfo;
        serverInfo.source = region.info.regionId;
        serverInfo.httpVersion = routeRegion.info.regionId;
        ResultHandler resultHandler = (ResultHandler) this.session;
        serverInfo.host = resultHandler != null ? (String) resultHandler.listener : "";
        serverInfo.ip = (String) this.root;
        this.response = new OfflineMapBinding(config, (UploadOptions) this.target, resultHandler, routeRegion, serverInfo, state);
    }

    /**
     * Type 1 only: under the tasks vector's lock, pauses the first task whose v equals its m, so
     * at most one task is paused.
     */
    public void cancelActive() {
        AnchorItemBinding binding = (AnchorItemBinding) this.response;
        synchronized ((Vector) binding.tasks) {
            for (h2_2 task : (Vector<h2_2>) binding.tasks) {
                if (task.v.equals(task.m)) {
                    ((app.map.MapTask) task.v).pause();
                    break;
                }
            }
        }
    }

    /**
     * Every branch casts root to LinearLayout, so this works only on instances built with a
     * LinearLayout root; the others throw ClassCastException.
     */
    @Override
    public View getRoot() {
        switch (this.layoutType) {
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (LinearLayout) this.root;
            case 6:
                return (LinearLayout) this.root;
            case 7:
                return (LinearLayout) this.root;
            case 8:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    public void startRequest(ServerInfo serverInfo, String path, boolean isAsync, byte[] body, HashMap headers, String method, ProgressListener progressListener, CancelChecker cancelChecker, RegionCompleteHandler completeHandler) {
        // With no server or an empty host, the request ends at once with error -9 through
        // finishRequest, which also ends the metrics.
        if (serverInfo == null || TabStyleHelper.isEmpty(serverInfo.host)) {
            finishRequest(ResponseInfo.errorInfo(-9, "server error"), null, completeHandler);
            return;
        }
        this.request = serverInfo;
        String host = serverInfo.host;
        String baseUrl = null;
        if (!TabStyleHelper.isEmpty(host)) {
            baseUrl = (host.startsWith("http://") || host.startsWith("https://")) ? host : "https://".concat(host);
        }
        String url = baseUrl + (path != null ? path : "");
        HttpRequest httpRequest = new HttpRequest(url, method, headers, body, 10, 30, 10);
        httpRequest.host = host;
        ServerInfo targetInfo = (ServerInfo) this.target;
        TabStyleHelper.log(targetInfo.ip);
        TabStyleHelper.log(url);
        TabStyleHelper.log(targetInfo.ip);
        TabStyleHelper.log(httpRequest.url);
        RequestExecutor executor = (RequestExecutor) this.handler;
        // The retry callback keeps every argument of this call, so the request can be rebuilt from
        // it.
        RetryCallback retryCallback = new RetryCallback(this, serverInfo, progressListener, path, isAsync, httpRequest, headers, method, cancelChecker, completeHandler);
        // The retry count and metrics list are reset so that each started request counts from
        // zero.
        executor.retryCount = 0;
        executor.metricsList = new ArrayList<>();
        executor.execute(httpRequest, serverInfo, isAsync, progressListener, cancelChecker, retryCallback);
    }

    /**
     * Ends a layoutType 12 request without posting it: the handler gets the result (its code and
     * message as a response result) with the response and body given.
     */
    public void complete(app.result.Result result, UploadResponse response, JSONObject body, ResultHandler handler) {
        handler.handleResult(new app.response.Result(result.code, result.message), response, body);
    }

    /** GET on the next server of the region, answering complete when no server is left to try. */
    public void send(String path, boolean isAsync, byte[] body, HashMap headers, ProgressListener progressListener, CancelChecker cancelChecker, RegionCompleteHandler completeHandler) {
        // Metrics are created for the owner region and started before a server is picked, so
        // finishRequest can end them even when no server is found.
        BaseMetrics metrics = new RegionMetrics((UploadRegion) this.owner);
        this.response = metrics;
        metrics.start();
        // selectEndpoint gets no response, so nothing is frozen and it only picks a server.
        startRequest(selectEndpoint(null), path, isAsync, body, headers, "GET", progressListener, cancelChecker, completeHandler::complete);
    }

    /**
     * Same as send but with POST, and the handler is passed on directly.
     */
    public void postRequest(String path, boolean isAsync, byte[] body, HashMap headers, ProgressListener progressListener, CancelChecker cancelChecker, RegionCompleteHandler completeHandler) {
        BaseMetrics metrics = new RegionMetrics((UploadRegion) this.owner);
        this.response = metrics;
        metrics.start();
        startRequest(selectEndpoint(null), path, isAsync, body, headers, "POST", progressListener, cancelChecker, completeHandler);
    }

    /**
     * 下载城市，名称不是城市时按省下载其下所有城市
     */
    public void downloadMap(String name) {
        try {
            // A name that matches a city is downloaded directly.
            if (((AnchorItemBinding) this.response).getItemByCityName(name) != null) {
                ((AnchorItemBinding) this.response).downloadByCityName(name);
                return;
            }
            OfflineMapProvince province = ((ProvinceStore) this.request).getProvince(name);
            // An unknown province shows a localized message and notifies the controller, if there
            // is one.
            if (province == null) {
                OfflineMapController offlineMapController = (OfflineMapController) this.owner;
                if (offlineMapController != null) {
                    LocalizedStrings.show(2131034196);
                    offlineMapController.notifyError();
                }
                return;
            }
            province.A();
            // Each city of the province is posted separately to the main-looper handler, so the
            // downloads start later, one post per city.
            for (OfflineMapCity offlineMapCity : province.A()) {
                String cityName = offlineMapCity.a;
                ((Handler) this.handler).post(new DispatchRunnable(14, this, cityName, false));
            }
        } catch (Throwable th) {
            // Any failure, including a missing province store, is printed and the call returns
            // normally.
            th.printStackTrace();
        }
    }

    /**
     * Type 9: owner is the lock and request is the queue of events that dispatchEvent holds back
     * while no worker is set. The worker thread starts at the end of the constructor, after both
     * exist.
     */
    public OfflineMapBinding(UploadOptions options) {
        this.layoutType = 9;
        this.owner = new byte[0];
        this.request = new ArrayList<>();
        this.response = new TunnelCallback(4, this);
        NamedThreadFactory.instance.newThread("UpTunnelWorkThread", 0, new ActionCallback(13, this, options, false)).start();
    }

    public OfflineMapBinding(Context context, OfflineMapController controller) throws Exception {
        this.layoutType = 1;
        // The API key is checked first, and a result other than SuccessCode throws with the
        // message from the result.
        ResultPair result = ResultParser.parse(context, AppConstants.getApiKey());
        if ((ResultCode) result.first != ResultCode.SuccessCode) {
            throw new Exception((String) result.second);
        }
        this.owner = controller;
        this.root = context.getApplicationContext();
        // session and handler are separate handlers on the main looper; downloadMap posts through
        // handler.
        this.session = new Handler(((Context) this.root).getMainLooper());
        this.handler = new Handler(((Context) this.root).getMainLooper());
        Context applicationContext = context.getApplicationContext();
        this.root = applicationContext;
        AnchorItemBinding.initialized = false;
        AnchorItemBinding folderItemBinding = AnchorItemBinding.getInstance(applicationContext);
        this.response = folderItemBinding;
        folderItemBinding.listener = new TaggedWrapper(10, this);
        try {
            // If init fails, the error is printed and construction goes on, leaving request unset,
            // so later province lookups fail inside downloadMap's catch.
            folderItemBinding.init();
            this.request = (ProvinceStore) ((AnchorItemBinding) this.response).provinceStore;
            // 只上报一次统计
            if (!StatsReporter.reported) {
                try {
                    HashMap stats = new HashMap<>();
                    stats.put("amap_3dmap_offlinemap", 1);
                    StatsReporter.sendLog(context, "O010", StatsReporter.mapToJson(stats));
                    StatsReporter.reported = true;
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // The SDK is initialized even when the map init failed.
        SdkInitializer.getInstance().init((Context) this.root);
    }

    public OfflineMapBinding(com.google.android.flexbox.UploadClientConfig config, UploadOptions options, ResultHandler resultHandler, UploadRegion region, ServerInfo serverInfo, RequestState state) {
        // Type 11: response stays unset until send or postRequest stores its metrics.
        this.layoutType = 11;
        this.root = config;
        this.owner = region;
        this.target = serverInfo;
        this.session = state;
        this.handler = new RequestExecutor(config, options, resultHandler, serverInfo, state);
    }

    public OfflineMapBinding(List list, ResultHandler resultHandler) {
        // Uses a default config and options with no region name, so the region is named "unknown".
        this(new com.google.android.flexbox.UploadClientConfig(new UploadSource()), new UploadOptions(16), list, null, resultHandler);
    }

    public OfflineMapBinding(com.google.android.flexbox.UploadClientConfig config, UploadOptions options, List list, String name, ResultHandler resultHandler) {
        this(config, options, null, resultHandler);
        RegionInfo regionInfo = null;
        UploadRegion region = new UploadRegion(config);
        if (list != null) {
            // The region JSON looks like {"ttl":86400,"region":"unknown","up":{"domains":[...]}}.
            HashMap upMap = new HashMap<>();
            upMap.put("domains", new JSONArray(list));
            JSONObject up = new JSONObject(upMap);
            String regionName = name == null ? "unknown" : name;
            HashMap regionMap = new HashMap<>();
            regionMap.put("ttl", 86400);
            regionMap.put("region", regionName);
            regionMap.put("up", up);
            JSONObject regionJson = new JSONObject(regionMap);
            try {
                // A parse failure leaves regionInfo null, as a null list does, and setup receives
                // null in both cases.
                regionInfo = RegionInfo.fromJson(regionJson);
            } catch (JSONException ignored) {
            }
        }
        region.setup(regionInfo);
        // The same region serves as both the source and the route region.
        prepareRoute(region, region);
    }

    public OfflineMapBinding(com.google.android.flexbox.UploadClientConfig config, UploadOptions options, UploadRegion region, UploadRegion routeRegion, String ip, ResultHandler resultHandler) {
        this(config, options, ip, resultHandler);
        prepareRoute(region, routeRegion);
    }

    public OfflineMapBinding(com.google.android.flexbox.UploadClientConfig config, UploadOptions options, String ip, ResultHandler resultHandler) {
        // Type 12: resultHandler must not be null, since its delegate is read to build the user
        // agent.
        this.layoutType = 12;
        this.owner = config;
        this.target = options;
        this.root = ip;
        this.session = resultHandler;
        // request holds the request's state (its type, for metrics); response the layoutType 11
        // transaction that posts it, once a route is prepared.
        this.request = new upload.RequestState();
        String appInfo = (String) resultHandler.delegate;
        String value = appInfo == null ? "" : appInfo;
        UserAgent userAgent = UserAgent.instance;
        String trim = value.trim();
        // An app info longer than 15 characters is cut to its first 16, so a 20-character value
        // keeps 16 and a 15-character value is kept whole.
        if (trim.length() > 15) {
            trim = trim.substring(0, Math.min(16, trim.length()));
        }
        // The user agent is "prefix; info)". Encoding to ISO-8859-1 turns characters outside it
        // into '?', and the bytes are decoded back with the default charset.
        this.handler = new String((userAgent.prefix + "; " + trim + ")").getBytes(Charset.forName("ISO-8859-1")));
    }

    public OfflineMapBinding(LinearLayout root, EditText bankBranchEdit, EditText bankNameEdit, EditText bankNumberEdit, EditText idCardEdit, EditText realNameEdit, ImageView closeIcon, LinearLayout bankTypeLayout, TextView accountTypeView, TextView sureAddView, TextView titleView) {
        // Type 7 keeps the root and six of the views in fixed slots: bankBranchEdit, bankNameEdit,
        // bankNumberEdit, idCardEdit, realNameEdit and accountTypeView.
        this.layoutType = 7;
        this.root = root;
        this.owner = bankBranchEdit;
        this.target = bankNameEdit;
        this.session = bankNumberEdit;
        this.handler = idCardEdit;
        this.request = realNameEdit;
        this.response = accountTypeView;
    }

    /**
     * A general view holder in which the caller picks the layoutType and the views fill the slots
     * in order.
     */
    public OfflineMapBinding(LinearLayout root, View owner, View target, View session, View handler, View request, View response, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.owner = owner;
        this.target = target;
        this.session = session;
        this.handler = handler;
        this.request = request;
        this.response = response;
    }

    public OfflineMapBinding(int layoutType) {

        this.layoutType = layoutType;
        // Type 2 fills the slots with two paints, two paths and two matrices; every other type,
        // including the 0 used by getInstance, leaves all slots null.
        switch (layoutType) {
            case 2:
                this.root = new Paint();
                this.owner = new Path();
                this.target = new Path();
                this.session = new Matrix();
                this.handler = new Matrix();
                this.request = new Paint();
                return;
            default:
                return;
        }
    }
}

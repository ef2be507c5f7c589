package nlclient;

import android.os.Message;

import com.google.android.material.datepicker.SlotBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.headers.HeaderBundle;
import app.location.LocationRequest;
import app.location.ResultConverter;
import app.map.MultiHolder;
import app.util2.CommonUtils;
import device.DeviceInfo;
import listener.LocationListenerBase;
import location.ExtLocation;
import locator.LocationFetcher;
import logging.LogConfig;
import looper.LooperHolder;
import prefs.LoginRedirector;
import protocol.MessageCodec;
import protocol.RequestDataBuilder;
import query.LocationQuery;
import request.HeaderInfo;
import request.ProtocolRequest;
import scan.ScanSnapshot;
import secure.LocationEntry;
import threads.WorkerThread;
import types.ApiVersion;
import workers.WorkerHandler;

/**
 * The network location client: each request is answered on its looper with a fix of the
 * network-location service, again every interval ms while it stays registered (interval 0: one
 * answer). A request that allows cached answers gets the last fix when it is younger than its
 * interval, unless an update is forced. options are the client's request options.
 * A query is built from the recent fixes and the scan (RequestDataBuilder), encoded
 * (MessageCodec) and sent through the fetcher to the service the location SDK's setting
 * SERVICE_URL names; the fetcher decodes the answer. Without that setting, or when the answer
 * holds no fix, the request is answered with null.
 */
public class NlClient {
    /** Key of the network-location service's URL in the location SDK's settings (LocationKeyValue). */
    public static final String SERVICE_URL = "localLocationURL";

    public final SlotBinding options;
    public final Map<LocationListenerBase, MultiTypeHandler> requests = new ConcurrentHashMap<>();
    /** Queries sent and not yet answered, with the listener and handler each answers. */
    public final Map<Object, Object[]> sent = new ConcurrentHashMap<>();
    public final LocationFetcher fetcher = new LocationFetcher();
    public volatile ExtLocation lastLocation;
    public volatile boolean initialized;

    public NlClient(SlotBinding options) {
        this.options = options;
    }

    public void init() {
        WorkerThread thread = new WorkerThread("nlfetch");
        thread.start();
        MultiTypeHandler handler = new MultiTypeHandler(26, false);
        handler.target = thread;
        handler.value = new WorkerHandler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onAnswer(msg.what, msg.obj);
            }
        };
        fetcher.handler = handler;
        initialized = true;
        CommonUtils.logInfo("nlclient", "nl client ready");
    }

    public boolean requestUpdates(final LocationListenerBase listener, boolean forceUpdate, LooperHolder holder) {
        if (!initialized || listener == null || holder == null) {
            return false;
        }
        MultiTypeHandler handler = ContextUtils.cache.createDispatcher(holder, null);
        requests.put(listener, handler);
        ExtLocation last = lastLocation;
        if (!forceUpdate && (listener.fromCache || listener.withCache) && last != null
                && System.currentTimeMillis() - last.d <= Math.max(listener.interval, 1000)) {
            handler.post2(() -> deliver(listener, handler, last));
        } else {
            handler.post2(locateTask(listener, handler));
        }
        return true;
    }

    public boolean removeUpdates(LocationListenerBase listener) {
        MultiTypeHandler handler = requests.remove(listener);
        if (handler != null) {
            handler.removeAllCallbacks();
            return true;
        }
        return false;
    }

    private Runnable locateTask(final LocationListenerBase listener, final MultiTypeHandler handler) {
        return new Runnable() {
            @Override
            public void run() {
                if (requests.get(listener) != handler) {
                    return;
                }
                String url = LoginRedirector.getString(SERVICE_URL, "");
                if (url.isEmpty()) {
                    deliver(listener, handler, null);
                    return;
                }
                ProtocolRequest built = new ProtocolRequest();
                RequestDataBuilder.buildRequest(built, new ScanSnapshot(), null, new ArrayList(), LogConfig.getAdiu(), true, false, false, 10);
                MessageCodec codec = MessageCodec.getInstance();
                codec.init(ApiVersion.V30.name);
                HeaderBundle bundle = codec.encode(toQuery(built));
                LocationRequest request = new LocationRequest(new HeaderInfo(), bundle.body, new ArrayList(), null);
                request.entry = url;
                request.store = bundle.body;
                sent.put(request, new Object[]{listener, handler});
                final MultiHolder answer = new MultiHolder(fetcher);
                // The fetcher reads the answer's code as its error code: 0 when the service answered.
                ContextUtils.getSharedInstance().load(request, (pool, editor) -> {
                    if (pool != null && pool.code == 200) {
                        pool.code = 0;
                    }
                    answer.onLoad(pool, editor);
                });
            }
        };
    }

    /** The query of a built request: its identity in the header, its recent fixes as records. */
    public static LocationQuery toQuery(ProtocolRequest built) {
        LocationQuery query = new LocationQuery();
        query.requestId = built.sessionId;
        query.config.version = ApiVersion.V30;
        DeviceInfo device = new DeviceInfo();
        device.model = built.deviceModel;
        device.system = built.osName;
        query.deviceInfo = device;
        query.header.put("product", String.valueOf(built.productId));
        query.header.put("channel", String.valueOf(built.channel));
        query.header.put("network", String.valueOf(built.networkType));
        if (built.locations != null) {
            for (Object o : built.locations) {
                LocationEntry entry = (LocationEntry) o;
                query.records.add(entry.latitude + "," + entry.longitude + "," + entry.accuracy + "," + entry.age);
            }
        }
        return query;
    }

    /** The fetcher's answer to a query: 3 decoded (request and converter), 2 failed (request). */
    private void onAnswer(int what, Object obj) {
        Object request = what == 3 ? ((Object[]) obj)[0] : obj;
        Object[] to = sent.remove(request);
        if (to == null) {
            return;
        }
        ExtLocation fix = what == 3 ? ((ResultConverter) ((Object[]) obj)[1]).result : null;
        if (fix != null) {
            lastLocation = fix;
        }
        final LocationListenerBase listener = (LocationListenerBase) to[0];
        final MultiTypeHandler handler = (MultiTypeHandler) to[1];
        final ExtLocation answered = fix;
        handler.post2(() -> deliver(listener, handler, answered));
    }

    private void deliver(LocationListenerBase listener, MultiTypeHandler handler, ExtLocation fix) {
        if (requests.get(listener) != handler) {
            return;
        }
        listener.onLocation(fix);
        if (listener.interval > 0 && !listener.oneShot && requests.get(listener) == handler) {
            handler.postDelayed2(locateTask(listener, handler), listener.interval);
        } else if (listener.interval <= 0 || listener.oneShot) {
            requests.remove(listener);
        }
    }
}

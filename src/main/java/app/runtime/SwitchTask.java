package app.runtime;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import app.context.ContextUtils;
import bluetooth.device.AmapBluetoothDevice;
import gnss.cache.LruCache;
import app.util2.CommonUtils;
import config.DensityUtil;
import context.EmptyContext;
import coroutines.CoroutineExceptions;
import coroutines.Resumable;
import app.dao.Dispatcher;
import dialog.DialogCallback;
import dispatch.CoroutineElement;
import app.download.ByteArrayPool;
import download.DownloadTask;
import download.ModelDownloader;
import app.estimate.CacheEditor;
import events.TopicEvent;
import geo.fence.AlgoSession;
import fence.FenceModel;
import app.flow.TabStyleHelper;
import geo.GeoPoint;
import holder.ProviderHolder;
import lifecycle.CacheCallback;
import listener.CellListener;
import logging.LogConfig;
import app.map.AppKeyProvider;
import map.ContextHolder;
import app.map.LocalizedStrings;
import app.map.LocationClientCore;
import app.map.LocationPickerState;
import map.MainHandler;
import app.map.SharedPrefs;
import app.media.WrapperCallback;
import app.tasks.SignalListener;
import permission.PermissionUtils;
import app.location3.LocationUploader;
import policy.PolicyResult;
import provider.ProviderState;
import request.RequestOptions;
import request.RequestSpec;
import scan.BluetoothProvider;
import scan.CellProvider;
import scheduler.RunnableScheduler;
import settings.AlgoSettings;
import stats.CellStats;
import transport.MessageSender;
import app.ui.AppBindingHolder;
import net.zallario.CallRecorder;
import util.LocationUtil;
import app.utils.LocationHelper;
import worker.TaskQueue;

import com.amap.api.col._3sl.j5_2;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.jni.location.security.NativeCore;
import com.cynoria.moments.activity.LocationPickerActivity;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Runnable whose work is picked by kind; each case casts target and message to its own types, so a
 * mismatched pair fails with ClassCastException only when run.
 */
public final class SwitchTask implements Runnable{

    public final int kind;
    public final Object target;
    public Object message;

    /**
     * Takes message before target, the reverse order of the four-argument constructor.
     */
    public SwitchTask(int kind, Object message, Object target){
        this.kind = kind;
        this.message = message;
        this.target = target;
    }


    /**
     * The boolean is ignored; only the argument order differs from the three-argument constructor.
     */
    public SwitchTask(int kind, Object target, Object message, boolean ignored) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run(){

        // Any kind not listed, including negatives, falls to default, which expects message to be
        // a LocationClientCore.
        switch(kind) {
            case 0:
                ((Resumable) message).resume(((SignalListener) target));
                return;

            case 1:
                if (LogConfig.level == 8){
                    CommonUtils.logDebug("GnssAlgo3DMADetector", "feedLocation, adcode:".concat(LogConfig.adcode()));}

                // The fence loader receives every location, before the enabled check and even when
                // the location is null.
                if (((AlgoSession) target).fenceLoader != null){
                    if (LogConfig.level == 8)
                        CommonUtils.logDebug("GnssAlgo3DMADetector", "mFenceLoader.onLocationChanged(location)");
                    ((AlgoSession) target).fenceLoader.onLocationChanged(((AmapLocation) message));
                }

                if (((AlgoSession) target).enabled) {
                    AmapLocation aLocation = (AmapLocation) message;
                    if (aLocation == null ){
                        return;
                    }
                    int code = ((AlgoSession) target).fenceIndex.locate(aLocation.f, aLocation.g);
                    // Codes 2 and 3 with mode 2 keep the session active and request the model; any
                    // other outcome tears down an active session.
                    if ((code == 2 || code == 3) && AlgoSettings.mode == 2) {

                        FenceModel nGeoAlgoModel = ((FenceModel)((AlgoSession) target).fenceIndex.modelInfo);

                        ((AlgoSession) target).active = true;
                        // The download is requested on every such location until nativeLoaded is
                        // true.
                        if (!((AlgoSession) target).nativeLoaded){
                            if (nGeoAlgoModel != null){

                                String modelName = nGeoAlgoModel.fileName;
                                if (LogConfig.level == 8)
                                    CommonUtils.logDebug("GnssAlgo3DMADetector", "mModelDownLoader.loadFile" + modelName);
                                ModelDownloader downloader = ((AlgoSession) target).modelDownloader;

                                // The queue is read and posted to under the downloader lock; a
                                // null queue drops the request without notice.
                                synchronized (downloader) {
                                    TaskQueue queue = downloader.queue;
                                    if (queue != null) {
                                        queue.post(
                                                new DownloadTask(downloader, modelName, "m.zip", 0));
                                    }
                                }
                            }
                        }
                    } else {
                        if (((AlgoSession) target).active){
                            if (LogConfig.level == 8) {
                                CommonUtils.logDebug("GnssAlgo3DMADetector", "destroy3DMA");
                            }
                            // A failing native teardown is only logged; the session is reset
                            // regardless.
                            if (((AlgoSession) target).nativeLoaded) {
                                try {
                                    NativeCore.destroy3DMA();
                                } catch (Throwable e) {
                                    CommonUtils.logThrowable("a", e);
                                }
                                ((AlgoSession) target).nativeLoaded = false;
                            }
                            ((AlgoSession) target).counter = 0;
                            ((AlgoSession) target).active = false;
                        }
                    }
                }
                return;

            case 2:
            case 3:
                RunnableScheduler runnableScheduler = (RunnableScheduler) target;

                // A throwing task is reported and returns early, so no result is delivered and
                // complete is not called.
                try {
                    runnableScheduler.runTask();
                } catch (Throwable t) {
                    AppBindingHolder mergedHeaders = AppBindingHolder.ofError(runnableScheduler.callback, null, t);

                    TabStyleHelper.report((Throwable) mergedHeaders.slot2);
                    return;
                }

                PolicyResult pauseJobPolicy = (PolicyResult) message;
                if (pauseJobPolicy != null) {
                    AppBindingHolder.ofResult(pauseJobPolicy.value, runnableScheduler.callback, null);
                }
                // Case 2 always completes; case 3 only when there is no result.
                if (kind == 2 || pauseJobPolicy == null) {
                    runnableScheduler.complete();
                }
                return;

            case 4:
                // Runs queued tasks inline on this thread; after 16 tasks, each further task runs
                // only while the dispatcher reports no dispatch is needed.
                int n = 0;
                CoroutineElement cCoroutineElement = (CoroutineElement)target;

                do {
                    // A throwing task goes to the exception handler and the loop continues with
                    // the next one.
                    try {
                        ((Runnable)message).run();
                    }catch (Throwable itr){
                        CoroutineExceptions.handle(itr,EmptyContext.INSTANCE);
                    }

                    Runnable next = cCoroutineElement.nextTask();
                    if (next == null) {
                        return;
                    }
                    // Storing the next task in message lets a re-dispatch of this runnable resume
                    // with it.
                    message = next;

                    n+=1;
                } while (n < 16 || !cCoroutineElement.dispatcher.isDispatchNeeded(cCoroutineElement));

                cCoroutineElement.dispatcher.dispatch(cCoroutineElement, this);
                return;

            case 5:
                TopicEvent item = (TopicEvent)message;
                JSONObject object = new JSONObject();

                // A JSON error is only printed; whatever was built so far is still sent.
                try {

                    object.put("version", "0.0.1");
                    object.put("topic", item.topic);
                    JSONObject headers = new JSONObject();
                    headers.put("X-timestamp", item.timestamp);
                    headers.put("X-appId", DensityUtil.appId);
                    headers.put("X-appKey", DensityUtil.appKey);
                    headers.put("X-appBuild", DensityUtil.appBuild);
                    headers.put("X-appPatch", DensityUtil.appPatch);
                    headers.put("X-channel", DensityUtil.channel);
                    headers.put("X-utdid", DensityUtil.utdid);
                    headers.put("X-brand", "");
                    headers.put("X-deviceModel", "");
                    headers.put("X-os", DensityUtil.os);
                    headers.put("X-osVersion", "");
                    headers.put("X-userId", "");
                    headers.put("X-userNick", "");
                    headers.put("X-session", DensityUtil.session);
                    headers.put("X-processName", DensityUtil.processName);
                    headers.put("X-appVersion", DensityUtil.appVersion);
                    headers.put("X-launcherMode", "normal");
                    object.put("headers", headers);
                    object.put("value", DialogCallback.toValue(item));
                } catch(Exception e) {
                    e.printStackTrace();
                }

                String payload = object.toString();
                MessageSender.client.send(item.topic, payload);

                return ;

            case 6:
                LocationHelper helper = (LocationHelper)message;
                CacheEditor cacheEditor = (CacheEditor) target;

                ByteArrayPool response;
                ByteArrayInputStream bodyStream = null;

                // Codes passed to helper: 7 when the request or the body read throws, 4 for no
                // response, 6 for status 400 or more, 5 for a missing body, 1 with the body text.
                try {
                    // Cleared before the request, so it stays false even when the request fails.
                    cacheEditor.pending = false;
                    response = ContextUtils.getSharedInstance().loadRemote(cacheEditor);
                    if (response != null && response.code < 400) {
                        // A body of another type fails this cast and is reported as 7.
                        bodyStream = (ByteArrayInputStream) response.stream;
                    }
                } catch(Throwable e){
                    LocationUtil.closeQuietly(bodyStream);
                    helper.onError(7, "");
                    return;
                }

                if (response == null) {
                    helper.onError(4, "");
                    return;
                }
                if (response.code >= 400) {
                    helper.onError(6, "");
                    return;
                }
                if (bodyStream == null) {
                    LocationUtil.closeQuietly(bodyStream);
                    helper.onError(5, "");
                    return;
                }

                String responseJsonString;
                try {
                    responseJsonString = LocationUtil.readString(bodyStream);
                } catch(Throwable e){
                    LocationUtil.closeQuietly(bodyStream);
                    helper.onError(7, "");
                    return;
                }
                // The body is closed before the success callback runs.
                LocationUtil.closeQuietly(bodyStream);
                helper.onError(1, responseJsonString);

                return;

            case 7:
                // The delegate must be a CallRecorder; the response in message is delivered
                // against its original request and options.
                CallRecorder timeoutCall = (CallRecorder) ((WrapperCallback) target).target;
                RequestSpec originalRequest = timeoutCall.originalRequest;
                RequestOptions request = timeoutCall.requestOptions;
                timeoutCall.deliver(originalRequest, (Response) message, request);
                return;

            case 8:
                ((ArrayList)((LruCache)target).callbacks).add((CacheCallback) message);
                return;

            case 9:
                BluetoothProvider scanner = (BluetoothProvider)target;
                Intent intent = (Intent)message;

                try{
                    if (Objects.equals(intent.getAction(), "android.bluetooth.device.action.FOUND")){

                        BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        // From API 31 the device is read only with BLUETOOTH_CONNECT granted;
                        // earlier levels skip the check.
                        if (device != null &&
                                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PermissionUtils.hasPermission("android.permission.BLUETOOTH_CONNECT") : true)){

                            int type = device.getType();

                            if (type == 1 || type == 3){

                                // 127 is used when the broadcast carries no RSSI.
                                short rssi = intent.getShortExtra("android.bluetooth.device.extra.RSSI", (short)127);

                                if (!TextUtils.isEmpty(device.getAddress())){

                                    // Keyed by the address as a long, so a repeat sighting updates
                                    // the existing entry instead of adding another.
                                    long code = LocationUtil.macToLong(device.getAddress());
                                    AmapBluetoothDevice ble = (AmapBluetoothDevice)scanner.devices.get(code);

                                    if (ble == null) {
                                        ble = new AmapBluetoothDevice();
                                    }
                                    scanner.update(device, ble, rssi, null, null);
                                    scanner.devices.put(code, ble);

                                }
                            }
                        }
                    }
                }catch (Exception exception){
                    // Any failure while handling the broadcast is logged and swallowed.
                    CommonUtils.logThrowable("sysblueprd", exception);
                }

                return;
            case 10:
                CellProvider cellProvider = (CellProvider) ((ProviderHolder) target).provider;
                List<CellInfo> allCellInfo = null;
                try {
                    allCellInfo  = cellProvider.telephonyManager.getAllCellInfo();
                }catch(SecurityException e){
                    // If reading cells fails, buildCells still runs with a null list and the
                    // location from message.
                    CommonUtils.logErrorWithCause("syscellprd", "", e);

                }catch(Exception e){
                    CommonUtils.logErrorWithCause("syscellprd", "", e);
                }

                cellProvider = (CellProvider) ((ProviderHolder)target).provider;
                ArrayList builtCells = cellProvider.buildCells(allCellInfo, ((CellLocation) message));

                // The listener is notified and stats marked only when at least one cell was built.
                if (builtCells.size() > 0 && ((CellProvider)((ProviderHolder)target).provider).listener != null) {
                    CellListener cellChangeListener = ((CellProvider) ((ProviderHolder) target).provider).listener;
                    cellChangeListener.onCellsChanged(builtCells);
                    CellStats.mark();
                }
                return;

            case 11:
                ProviderHolder providerHolder = (ProviderHolder) target;
                // Like the previous case, but cells come from message and the location is derived
                // from them.
                List cells = (List)message;

                CellProvider listProvider = (CellProvider) providerHolder.provider;
                CellLocation cellLocation = listProvider.toCellLocation(cells);
                listProvider = (CellProvider) providerHolder.provider;
                ArrayList derivedCells = listProvider.buildCells(cells, cellLocation);

                if (derivedCells.size() > 0 && ((CellProvider) providerHolder.provider).listener != null) {
                    CellListener cellChangeListener = ((CellProvider) providerHolder.provider).listener;
                    cellChangeListener.onCellsChanged(derivedCells);
                    CellStats.mark();
                }
                return;

        case 12:
            MotionEvent event = (MotionEvent)message;
            // Any failure, such as a null engine or event, is printed and swallowed.
            try {
                GLMapEngine engine = ((LocationClientCore) target).engine;
                GLMapEngine.nativeAddGestureSingleTapMessage(
                            engine.c, engine.b, event.getX(), event.getY());
                return;

            } catch(Throwable e) {
                e.printStackTrace();
                return;
            }
    case 13:
            j5_2 chartButton = ((j5_2)message);
            chartButton.setVisibility(View.GONE);
            return;

        case 14:
            LocationUploader locationpicker = (LocationUploader)target;

            // Sent in finally, so the handler always gets what 201: arg2 1000 with the address on
            // success, or the search error code without a result.
            Message waitMessage = MainHandler.getInstance().obtainMessage();
                try {
                waitMessage.arg1 = 2;
                waitMessage.what = 201;
                LocationPickerState jump = new LocationPickerState();
                jump.pickerActivity = (LocationPickerActivity) locationpicker.activity;
                waitMessage.obj = jump;

                RegeocodeQuery pointOnMap = (RegeocodeQuery) message;
                RegeocodeAddress address = locationpicker.reverseGeocode(pointOnMap);
                Dispatcher info = new Dispatcher(12);
                info.target = address;
                jump.pickerModel = info;
                waitMessage.arg2 = 1000;

            } catch (AMapException e) {
                // Other exceptions are not caught here; the message is still sent, then they
                // propagate.
                waitMessage.arg2 = e.getErrorCode();
            } finally {
                ((MainHandler) locationpicker.handler).sendMessage(waitMessage);
            }
            return;

        default:
            LocationClientCore client = ((LocationClientCore) message);
            ProviderState locationProvider = client.provider;
            // Without a provider nothing happens; waiting is cleared even when the provider is
            // inactive.
            if(locationProvider != null) {
                locationProvider.waiting = false;
                if (locationProvider.active){
                    client.updateMode(locationProvider.mode, true);
                    WeakReference weakHolder = (WeakReference)((ContextHolder)target).contextRef;
                    Context context = null;
                    // A missing or cleared reference leaves context null, which skips the record
                    // below.
                    if (weakHolder == null) {
                        context = null;
                    } else {
                        context = ((Context) weakHolder.get());

                    }

                    LocalizedStrings.getLocalized(2131034396);

                    if (context != null) {
                        SharedPrefs.record("key:" + AppKeyProvider.getKey(context));
                    }

                }
            }
            return;
        }
    }


}

/*
 * Serves several separate roles through the untyped fields settings, source and context, whose
 * meaning depends on which constructor was used. Built from a BaseActivity, it wraps a location
 * client set to high-accuracy mode and is shared as a lazily created singleton. Built from a
 * ByteArrayPool, a stream and a list, it reads image type, orientation and bitmaps from a
 * rewindable stream. Other forms hold a URLConnection that follows redirects, settings for per-day
 * upload counters, a view root, or parsed config. Each method casts the fields to its own role's
 * types, so calling a method meant for another role throws ClassCastException.
 */
package app.location3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import app.util2.CommonUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.cynoria.common.BaseActivity;

import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import app.bitmap.ImageReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.map.ActionCallback;
import app.map.SearchRequestRunner;
import app.cache.CacheLevel;
import app.bridge.CallbackHub;
import app.faceverify.FaceVerifyBridge;
import app.context.ContextUtils;
import logging.LogWriter;
import app.mapengine.MapEngineUtils;
import app.download.ByteArrayPool;
import app.ui.AppBindingHolder;
import app.facecapture.OfflineMapBinding;
import app.common.MultiTypeHandler;
import app.common2.AppHelper;
import map.MainHandler;
import sdkutil.SdkUtils;
import app.result.Result;
import app.upload.metrics.UploadResponse;
import app.upload.RequestCompleteHandler;
import app.upload.UploadTask;

public final class LocationUploader implements ImageReader, ViewBinding, RequestCompleteHandler {
    public Object settings;
    public Object source;
    public Object context;
    /**
     * Set only by getInstance and never cleared, so every later caller shares the first instance
     * and its application context.
     */
    public static LocationUploader instance;
    /** Geocode-search form: the picker that receives results, and the handler that posts them. */
    public Object activity;
    public Object handler;

    public LocationUploader(Object source, Object context, Object settings) {
        this.source = source;
        this.context = context;
        this.settings = settings;
    }

    /**
     * The no-argument form only sets handler to the main handler; all other fields stay null until
     * a caller assigns them.
     */
    public LocationUploader() {
        this.handler = MainHandler.getInstance();
    }

    /**
     * The boolean is never read; this form stores the same three fields as the first constructor,
     * taking them in a different order.
     */
    public LocationUploader(boolean ignored, Object settings, Object source, Object context) {
        this.settings = settings;
        this.source = source;
        this.context = context;
    }

    public LocationUploader(BaseActivity context) {
        // Type 0 makes the listener read this uploader's context for the server upload and its
        // settings as the LocationCallback to notify.
        LocationResultHandler locationListener = new LocationResultHandler(0, this);
        // The application context is kept rather than the activity, since this instance lives on
        // in the static field.
        this.context = context.getApplicationContext();
        try {
            // 設定位置服務客戶端
            MultiTypeHandler.updatePrivacyShow((Context) this.context);
            MultiTypeHandler.updatePrivacyAgree((Context) this.context);
            this.source = new MultiTypeHandler((Context) this.context);
            // 設定定位選項
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.h = AMapLocationClientOption.LocationMode.Hight_Accuracy; // 高精度模式
            locationOption.c = true;
            locationOption.e_3 = true;

            // 應用定位選項
            ((MultiTypeHandler) this.source).setLocationOption(locationOption);

            ((MultiTypeHandler) this.source).setLocationListener(locationListener);
        } catch (Exception e) {
            AppHelper.logWarn("Failed to initialize AMapLocationClient: " + e.getMessage());
            // A failure is reported by a toast, but construction still completes, so getInstance
            // may cache an instance without a working client.
            Toast.makeText((Context) this.context,
                    "定位服务初始化失败，请检查网络和权限设置",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * synchronized so concurrent first calls create one instance; the context argument is ignored
     * once an instance exists.
     */
    public static synchronized LocationUploader getInstance(BaseActivity context) {
        if (instance == null) {
            instance = new LocationUploader(context);
        }
        return instance;
    }

    // 啟動定位
    public void startLocation() {
        MultiTypeHandler client = (MultiTypeHandler) this.source;
        if (client != null) {
            client.startLocation();
        } else {
            AppHelper.logWarn("Location client is not initialized.");
        }
    }

    public LocationUploader(final ByteArrayPool byteArrayPool, final InputStream inputStream,
                            final ArrayList collection) {
        // The pool and the list are checked for null, but the stream is not. The stream is wrapped
        // in a rewinder backed by the pool so each reader below can start again from the
        // beginning.
        com.bumptech.glide.util.Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        this.context = byteArrayPool;
        com.bumptech.glide.util.Preconditions.checkNotNull(collection, "Argument must not be null");
        this.settings = collection;
        this.source = new InputStreamRewinder(inputStream, byteArrayPool);
    }

    @Override
    public int readOrientation() throws IOException {
        // Each reader rewinds the shared stream before use, so orientation, type detection and
        // decoding can run in any order over the same bytes.
        RecyclableBufferedInputStream streamReader =
                (RecyclableBufferedInputStream) ((InputStreamRewinder) source).rewindAndGet();
        streamReader.reset();
        // In this role, context holds the ByteArrayPool and settings holds the list given to the
        // constructor.
        return MapEngineUtils.getOrientation((ByteArrayPool) context,
                streamReader,
                (ArrayList) this.settings);
    }

    /**
     * In this role, settings is an UploadTask and source is an OfflineMapBinding. The binding is
     * attached before the result is forwarded to the AppBindingHolder held in context.
     */
    @Override
    public void complete(final Result result, final UploadResponse uploadResponse,
                  final JSONObject jsonObject) {
        ((UploadTask) this.settings).attach((OfflineMapBinding) source);
        ((AppBindingHolder) this.context).onCompleteResult(result, uploadResponse, jsonObject);
    }

    @Override
    public Bitmap decodeBitmap(final BitmapFactory.Options options) throws IOException {
        RecyclableBufferedInputStream streamReader =
                (RecyclableBufferedInputStream) ((InputStreamRewinder) source).rewindAndGet();
        streamReader.reset();
        return BitmapFactory.decodeStream(streamReader, null, options);
    }

    @Override
    public void reset() {
        ((InputStreamRewinder) this.source).fixMarkLimits();
    }

    @Override
    public ImageType getImageType() throws IOException {
        RecyclableBufferedInputStream streamReader =
                (RecyclableBufferedInputStream) ((InputStreamRewinder) source).rewindAndGet();
        streamReader.reset();
        return MapEngineUtils.getImageType((ByteArrayPool) context,
                streamReader,
                (ArrayList) this.settings);
    }

    /**
     * Valid as a ViewBinding only when source holds the root LinearLayout; any other value fails
     * the cast.
     */
    public View getRoot() {
        return (LinearLayout) source;
    }

    /**
     * Builds the request and runs it synchronously, returning its result. AMapException failures are
     * logged and rethrown to the caller.
     */
    public RegeocodeAddress reverseGeocode(RegeocodeQuery regeocodeQuery) throws AMapException {
        Context context = (Context) this.context;
        try {
            // context must hold an Android Context in this role; CallbackHub is initialized with
            // it before each request is built.
            CallbackHub.init(context);
            SearchRequestRunner requestRunner = new SearchRequestRunner();
            requestRunner.k = true;
            requestRunner.o = 1;
            requestRunner.p = "";
            requestRunner.context = context;
            requestRunner.query = regeocodeQuery;
            requestRunner.m = 1;
            FaceVerifyBridge.getInstance().getClass();
            FaceVerifyBridge.getInstance().getClass();
            requestRunner.timeout = 20000;
            // The result is cast to RegeocodeAddress; any other return type raises
            // ClassCastException, which is not an AMapException and escapes the catch below.
            return (RegeocodeAddress) requestRunner.execute();
        } catch (AMapException e) {

            SdkUtils.logError("GeocodeSearch", "getFromLocationAsyn", e);
            throw e;
        }
    }

    /**
     * A dataType of 1 picks the statistics channel; every other value, including 0 and negatives,
     * picks report. The OAID parameter from CommonUtils is appended exactly as returned, after
     * channel and version=v1, with no separator added here. synchronized like the counter methods.
     */
    public synchronized String buildUploadUrl(int dataType) {
        String channel;

        switch  (dataType) {
            case 1:
                channel = "statistics";
                break;
            default:
                channel = "report";
                break;
        }

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://cgicol.amap.com/dataPipeline/uploadData?");
        urlBuilder.append("channel=").append(channel);
        OfflineMapBinding binding = LogWriter.writer;
        urlBuilder.append("&").append("version=").append("v1");
        urlBuilder.append(CommonUtils.buildOaidParam());
        return urlBuilder.toString();
    }

    /**
     * Maps 1 through 5 to fixed names; any other value returns the empty string, never null.
     */
    public static String getDataTypeName(int dataType) {
        String dataTypeName = "";
        switch (dataType) {
            case 1:
                dataTypeName = "count";
                break;
            case 2:
                dataTypeName = "event";
                break;
            case 3:
                dataTypeName = "key_log";
                break;
            case 4:
                dataTypeName = "log";
                break;
            case 5:
                dataTypeName = "data_block";
                break;
        }
        return dataTypeName;
    }

    /**
     * Keeps one running byte total per data type and channel in the ActionCallback held by
     * settings, restarted when the day of year changes. On a day's first call, the given size
     * replaces the stored total and the partner channel is zeroed. Later calls that day add to the
     * total. Example: type 3, channel 1, sizes 500 then 300 on one day give uploaded_size_3_1 =
     * 800.
     */
    public synchronized void addUploadedSize(int dataType, long sizeMelen, int channel) {

        int days = ((ActionCallback) this.settings).getInt("last_upload_day_"+dataType, -1);

        // context must hold a Calendar here, and it is reset to the current time on each call.
        // synchronized keeps that shared Calendar from being changed between setting and reading
        // it.
        Calendar calendar = (Calendar)this.context;
        ContextUtils.monitor.getClass();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int day = ((Calendar)this.context).get(Calendar.DAY_OF_YEAR);

        // The stored default of -1 never equals a day of year, which runs from 1 to 366, so the
        // first call ever takes this branch. The partner channel is 2 when channel is 1 and 1
        // otherwise, so a channel of 0 zeroes channel 1.
        if (day != days) {
            ((ActionCallback) this.settings).putInt("last_upload_day_"+dataType, day);
            ((ActionCallback) this.settings).putLong("uploaded_size_"+dataType+"_"+channel, sizeMelen);
            ((ActionCallback) this.settings).putLong("uploaded_size_"+dataType+"_"+(channel == 1 ? 2 : 1), 0L);
            ((ActionCallback) this.settings).apply();
        } else {
            // On the same day the new size is added to whatever total is stored for this channel.
            long currentSize = ((ActionCallback)this.settings).getLong("uploaded_size_"+dataType+"_"+channel);
            ((ActionCallback) this.settings).putLong("uploaded_size_"+dataType+"_"+channel, currentSize+sizeMelen);
            ((ActionCallback) this.settings).apply();
        }
    }

    // 获取已上传的
    public synchronized long getUploadedSize(int dataType, int channel) {

        // Reading also rolls the day over: on a new day both counters for the type are zeroed and
        // 0 is returned, so a read alone starts the new day's count.
        int days = ((ActionCallback) this.settings).getInt("last_upload_day_"+dataType, -1);

        Calendar calendar = (Calendar)this.context;
        ContextUtils.monitor.getClass();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int day = ((Calendar)this.context).get(Calendar.DAY_OF_YEAR);

        if (day != days) {
            ((ActionCallback) this.settings).putInt("last_upload_day_"+dataType, day);
            // 初始化流量
            ((ActionCallback) this.settings).putLong("uploaded_size_"+dataType+"_"+channel, 0L);
            ((ActionCallback) this.settings).putLong("uploaded_size_"+dataType+"_"+(channel == 1 ? 2 : 1), 0L);
            ((ActionCallback) this.settings).apply();
            return 0;
        }

        // On the same day, the stored total for this channel is returned unchanged.
        return ((ActionCallback) this.settings).getLong("uploaded_size_"+dataType+"_"+channel);
    }


    /**
     * Adds rather than replaces, so a repeated field keeps every value; source must be a
     * URLConnection that has not yet connected.
     */
    public void addRequestHeader(String field, String newValue) {
        URLConnection urlConnection = (URLConnection)this.source;
        urlConnection.addRequestProperty(field, newValue);
    }

    public void followRedirects() throws IOException {
        // Headers are captured before the first connect, since a URLConnection refuses
        // getRequestProperties once connected, and are replayed on each new connection.
        Map<String, List<String>> headers = ((URLConnection)this.source).getRequestProperties();
        ((URLConnection)this.source).connect();
        RedirectHandler redirectHandler = (RedirectHandler) this.settings;
        // A non-HTTP connection reports 0 here, so no redirect is tried for it.
        int responseCode = getResponseCode();
        int redirectCount = 0;
        // Only codes 300, 301, 302, 303, 307 and 308 are followed; each hop opens a fresh
        // connection with default settings plus the saved headers.
        while (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 300 || responseCode == 307 || responseCode == 308) {

            // The previous response's stream is closed before the next hop; any error while doing
            // so is ignored.
            closeInputStream();

            redirectCount++;

            // The eleventh redirect throws, so at most ten are followed.
            if (redirectCount > 10) {
                throw new ProtocolException("Too many redirect requests: " + redirectCount);
            }

            String location = ((URLConnection)this.source).getHeaderField("Location");
            if (location != null) {
                // The target is kept in the RedirectHandler held by settings, which must not be
                // null once a redirect arrives.
                redirectHandler.redirectLocation = location;
            } else {
                throw new ProtocolException("Response code is " + responseCode + " but can't find Location field");
            }

            // The Location value must be an absolute URL; a relative one makes this constructor
            // throw MalformedURLException.
            this.context = new URL(redirectHandler.redirectLocation);
            Objects.toString(this.context);

            // Reopen the connection
            this.source = ((URL)this.context).openConnection();

            for (Iterator i = headers.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry)i.next();
                String fieldKey = (String)entry.getKey();
                Iterator it = ((List)entry.getValue()).iterator();
                while (it.hasNext()) {
                    String fieldValue = (String)it.next();
                    // addRequestHeader writes to the new connection, because source was replaced
                    // just above.
                    addRequestHeader(fieldKey, fieldValue);
                }
            }

            ((URLConnection)this.source).connect();

            // When the loop ends, source holds the last connection, already connected, and context
            // holds its URL, so the caller reads the final response from them.
            responseCode = getResponseCode();
        }
    }

    public String getCacheKey() {
        // Returns the string held in context only when source is the DISK_CACHE level; any other
        // level, or null, gives null.
        return ((CacheLevel) source == CacheLevel.DISK_CACHE) ? (String) this.context : null;
    }

    public int getResponseCode() throws IOException {
        URLConnection connection = (URLConnection)this.source;

        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection)connection).getResponseCode();
        } else {
            return 0;
        }
    }

    public void closeInputStream() {
        try {
            URLConnection urlConnection = (URLConnection)this.source;
            // Any IOException from opening or closing the stream is swallowed, so redirect
            // handling can continue.
            InputStream inputStream = urlConnection.getInputStream();
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
    }

    public void applyConfig(JSON config) {

        // config must be a fastjson JSONObject. Only keys that are present change state:
        // heapSizeThreshold goes into source as an Integer and uploadId into context as a String;
        // absent keys keep earlier values.
        com.alibaba.fastjson.JSONObject configMap = (com.alibaba.fastjson.JSONObject)config;
        if (configMap.containsKey("allowForeground")) {
            configMap.getBoolean("allowForeground");
        }
        if (configMap.containsKey("heapSizeThreshold")) {
            this.source = configMap.getInteger("heapSizeThreshold");
        }
        if (configMap.containsKey("uploadId")) {
            this.context = configMap.getString("uploadId");
        }
        if (configMap.containsKey("uploadId")) {
            this.context = configMap.getString("uploadId");
        }

        // Start block parsing
        if (configMap.containsKey("start")) {
            // A start block with a type is turned into a ConfigEntry by triggerEntry. The entry,
            // with its type set, replaces settings only when one is returned; otherwise settings
            // keeps its earlier value.
            com.alibaba.fastjson.JSONObject startBlock = configMap.getJSONObject("start");
            String startType = startBlock != null && startBlock.containsKey("type")
                    ? startBlock.getString("type")
                    : null;
            if (startType != null) {
                config.ConfigEntry startFactory = com.bumptech.glide.SharedSettings.triggerEntry(startBlock, startType);
                if (startFactory != null) {
                    startFactory.type = startType;
                    this.settings = startFactory;
                }
            }
        }

    }
}

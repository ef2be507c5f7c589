/*
 * Starts process-wide services once, when the application process is created: activity trackers,
 * an HTTP response cache, a per-user conversation store, a crash handler, the Retrofit client,
 * face-beauty effects, payment, a shared OkHttp client, the X5 web environment and the IM SDK. All
 * of it runs in one fixed order inside onCreate. The conversation store and its dispatched task
 * exist only when SpUtils holds a saved user. The OkHttp client built here carries logging,
 * 60-second timeouts and a cookie jar, and it is stored with retry and cache settings on the
 * HttpManagerHolder singleton that HttpManager requests share.
 */
package com.cynoria.lvapp;

import android.net.http.HttpResponseCache;
import android.text.TextUtils;

import cache.policy.CachePolicy;

import app.activity.ActivityHistoryTracker;

import app.callback.MultiListener;

import checks.Checks;

import com.cynoria.common.BaseApplication;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitClient;
import com.caldemex.sdk.minipay.api.MNApi;
import com.calnorel.facebeauty.FBConfig;
import com.calnorel.facebeauty.FBEffect;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.smtt.sdk.QbSdk;

import cookiestore.HostCookieStore;

import app.ui.dispatch.DispatchRunnable;

import app.common2.AppHelper;

import http.HttpManager;
import http.HttpManagerHolder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import lifecycle.ActivityTracker;

import logging.LoggingInterceptor;
import logging.PrintLevel;

import app.map.ConversationStore;

import okhttp3.OkHttpClient;

import pay.PayManager;

import preload.Preloader;

import prefs.SpUtils;

import request.RequestHeaders;
import request.RequestParams;

import app.startup.IgnoringCrashHandler;
import app.startup.NoOpFaceInitCallback;
import app.startup.NoOpQbInitCallback;

public class WlAppApplication extends BaseApplication {
    public static final int ZERO = 0;
    /**
     * The signed-in user's conversation cache; null until a saved user is found at start.
     */
    public ConversationStore conversationStore;

    @Override
    public final void onCreate() {
        // BaseApplication's own start-up runs first, before anything here uses the inherited
        // executor.
        super.onCreate();
        // The visited-screen history, the current activity and the foreground/background registry
        // hear every activity.
        registerActivityLifecycleCallbacks(new ActivityHistoryTracker());
        registerActivityLifecycleCallbacks(ActivityTracker.instance);
        AppHelper.logInfo("onCreate: false");
        AppHelper.debugEnabled = false;
        if (!TextUtils.isEmpty("WolongLive_")) {
            AppHelper.logTagPrefix = "WolongLive_";
        }
        File file = new File(getCacheDir(), "http");
        try {
            // 134217728 bytes is 128 × 1024 × 1024, a 128 MiB cache in the "http" folder under the
            // cache directory; if installing fails, only the stack trace is printed and start-up
            // goes on.
            HttpResponseCache.install(file, 134217728L);
        } catch (IOException e) {
            e.printStackTrace();
        }
        User user = SpUtils.getUser(this);
        // With no saved user, conversationStore stays null and no dispatch task is queued, so
        // readers of the field must handle null.
        if (user != null) {
            // The store is keyed by the user's id turned into a string, so each user gets a
            // separate store.
            conversationStore = new ConversationStore(this, String.valueOf(user.getId()));
            // The task goes to the inherited executor, off the calling thread.
            executor.execute(new DispatchRunnable(20, this));
        }
        // Threads that set no uncaught-exception handler of their own now report to
        // IgnoringCrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new IgnoringCrashHandler());
        RetrofitClient.applySavedServerUrl(this);
        RetrofitClient.initialize(this, 23, "1.0.23");
        // Effect icons load from the resource URL; only the licence server gives one (it refuses), so
        // it points at the bundled resources FBResource copies to this device.
        FBEffect.shareInstance().setResourceUrl("file://" + FBConfig.getResourcePath(this) + "/");
        FBEffect.shareInstance().initFaceBeauty(this, "YOUR_FACEBEAUTY_LICENSE_KEY", new NoOpFaceInitCallback());
        FBEffect.shareInstance().setExtremeLimitEnable(false);
        MNApi.INSTANCE.init(this, "YOUR_WECHAT_APP_ID");
        // Reading INSTANCE forces PayManager, and the Preloader on the next line, to load and run
        // static initialisation now rather than on first use.
        PayManager.INSTANCE.getClass();
        Preloader.INSTANCE.getClass();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        LoggingInterceptor logginginterceptor = new LoggingInterceptor();
        PrintLevel printLevel = PrintLevel.BODY;
        if (logginginterceptor.printLevel == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        logginginterceptor.printLevel = printLevel;
        logginginterceptor.logLevel = Level.INFO;
        // As an application interceptor, it sees each call once, outside OkHttp's own retries and
        // redirects.
        builder.addInterceptor(logginginterceptor);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Read, write and connect timeouts are each 60000 ms, i.e. 60 seconds.
        builder.readTimeout(60000L, timeUnit);
        builder.writeTimeout(60000L, timeUnit);
        builder.connectTimeout(60000L, timeUnit);
        HostCookieStore cookieStorage = new HostCookieStore(2);
        MultiListener multiListener = new MultiListener(19);
        multiListener.target = cookieStorage;
        // OkHttp gets MultiListener as its cookie jar, and that wrapper holds the HostCookieStore
        // in its target field.
        builder.cookieJar(multiListener);
        // The settings below change this shared manager in place, so every holder of
        // HttpManagerHolder.instance sees them.
        HttpManager httpManager = HttpManagerHolder.instance;
        httpManager.context = this;
        OkHttpClient okHttpClientBuild = builder.build();
        Checks.checkNotNull(okHttpClientBuild, "okHttpClient == null");
        httpManager.okHttpClient = okHttpClientBuild;
        httpManager.cacheMode = CachePolicy.NO_CACHE;
        httpManager.cacheTime = -1L;
        httpManager.retryCount = 3;
        // Common params and headers are created only when absent, so any set earlier are kept.
        if (httpManager.commonParams == null) {
            httpManager.commonParams = new RequestParams();
        }
        httpManager.commonParams.getClass();
        if (httpManager.commonHeaders == null) {
            httpManager.commonHeaders = new RequestHeaders();
        }
        httpManager.commonHeaders.getClass();
        QbSdk.initX5Environment(this, new NoOpQbInitCallback());
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(4);
        // IM SDKAppID
        V2TIMManager.getInstance().initSDK(this, 0, v2TIMSDKConfig);
    }
}

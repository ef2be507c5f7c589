/*
 * Handles the server's reply to a coin recharge order and starts the payment it describes. The
 * reply is JSON: rt13_appPayType picks the route and rt8_payInfo carries the payment data. WXPAY
 * goes to the MNApi SDK with the pay info. Any other type fills the shared PayContextHolder with
 * the activity, params and a callback, then builds and executes an HTTP POST of the app id and pay
 * info to the cashier host's /trx/sd/nonenativeali/url path. Accept-Language and User-Agent
 * headers are built once, cached in static HttpHeaders fields and copied onto the request with the
 * client's common params, headers and timeouts.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.cynoria.common.network.RetrofitCallback;
import com.caldemex.sdk.minipay.api.MNApi;
import com.caldemex.sdk.minipay.api.MNRequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import okhttp3.RequestBody;

import app.bridge.MultiTypeHolder;
import dialog.DialogCallback;
import checks.Checks;
import encoding.ByteEncoder;
import app.map.ResultController;
import http.HttpRequest;
import httpclient.HttpClientHolder;
import httpclient.HttpConfig;
import httpmodel.HttpHeaders;
import httpmodel.HttpParams;
import order.PayRequest;
import app.pay.PayHost;
import pay.PayManager;
import pay.PayParams;
import app.webview.PayContextHolder;
import requests.MediaTypes;
import requests.RequestTracker;
import app.mapengine.MapEngineUtils;

public final class MyGoldCoinsPayCallback extends RetrofitCallback {
    /**
     * The dispatch callback whose target is the MyGoldCoinsActivity this reply belongs to.
     */
    public final ResponseDispatchCallback listener;

    public MyGoldCoinsPayCallback(ResponseDispatchCallback responseDispatchCallback, Context context) {
        super(context);
        this.listener = responseDispatchCallback;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int i, Object obj, String string) {
        String str = (String) obj;
        // Errors only show the message as a toast on the activity's application context.
        MapEngineUtils.showToast(((MyGoldCoinsActivity) this.listener.target).getApplicationContext(), string);
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        MyGoldCoinsActivity myGoldCoinsActivity = (MyGoldCoinsActivity) this.listener.target;
        int i = MyGoldCoinsActivity.defaultValue;
        // The dialog is closed before parsing, so it is gone whichever route follows.
        myGoldCoinsActivity.hideProgressDialog();
        System.out.getClass();
        JSONObject parseObject = JSON.parseObject(str);
        String string = parseObject.getString("rt13_appPayType");
        try {
            // str is overwritten with the rt8_payInfo value; if this read throws, str keeps the
            // whole response body, which then becomes the pay info.
            str = JSON.parseObject(str).getString("rt8_payInfo");
        } catch (Exception e) {
        }
        MyGoldCoinsActivity myGoldCoinsActivity2 = (MyGoldCoinsActivity) this.listener.target;
        // Only the exact string WXPAY takes the SDK route; a null or any other type goes on to the
        // cashier request.
        if (string != null && string.equals("WXPAY")) {
            System.out.getClass();
            MNRequestParams mNRequestParams = new MNRequestParams();
            mNRequestParams.setPayInfo(str);
            // The SDK result comes back through MyGoldCoinsPayResultCallback, which is given this
            // callback.
            MNApi.INSTANCE.startPay(myGoldCoinsActivity2, mNRequestParams, new MyGoldCoinsPayResultCallback(this));
            return;
        }
        System.out.getClass();
        // The later assignments take effect: the params end with debug false, a 10000 ms timeout,
        // production false and payInfo set to str.
        PayParams payParams = new PayParams();
        payParams.production = true;
        payParams.debug = true;
        payParams.timeout = -1L;
        payParams.payInfo = str;
        payParams.debug = false;
        payParams.timeout = 10000L;
        payParams.production = false;
        payParams.payInfo = str;
        new Gson().toJson(payParams);
        PayManager payManager = PayManager.INSTANCE;
        MultiTypeHolder payCallback = new MultiTypeHolder(this);
        payManager.getClass();
        PayManager.init();
        // PayContextHolder is a shared singleton; this call overwrites the activity, params and
        // callback left by any earlier payment.
        PayContextHolder payContextHolder = PayContextHolder.instance;
        payContextHolder.callback = null;
        // Held weakly, so the holder does not keep the activity from being garbage-collected.
        payContextHolder.activityRef = new WeakReference<>(myGoldCoinsActivity2);
        payContextHolder.params = payParams;
        payContextHolder.callback = payCallback;
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        String format = simpleDateFormat.format(date);
        payContextHolder.params.getClass();
        RequestTracker requestTracker = RequestTracker.INSTANCE;
        // Request id: three random hex pairs followed by the current time
        StringBuilder sb = new StringBuilder();
        for (int round = 0; round < 3; round++) {
            Random random = new Random();
            // nextInt(20) yields 0 to 19 (hex 0 to 13) and nextInt(80) yields 0 to 79 (hex 0 to
            // 4f); each hex string passes through ByteEncoder.encode before upper-casing.
            sb.append(ByteEncoder.encode(Long.toHexString(random.nextInt(20))).toUpperCase());
            sb.append(ByteEncoder.encode(Long.toHexString(random.nextInt(80))).toUpperCase());
        }
        // The millisecond timestamp makes ids from different moments differ even when the random
        // parts repeat.
        sb.append(System.currentTimeMillis());
        String requestId = sb.toString();
        ResultController resultController = new ResultController();
        // The result controller reports to the same MultiTypeHolder instance stored in
        // PayContextHolder.
        resultController.callback = payCallback;
        resultController.dialog = new DialogCallback(3);
        // The id is registered with RequestTracker and also set as the request tag below, which
        // ties the tracked id to this request.
        requestTracker.requestIds.add(requestId);
        StringBuilder urlBuilder = new StringBuilder();
        PayContextHolder payContextHolder2 = PayContextHolder.instance;
        PayParams payParams2 = payContextHolder2.params;
        // production was just set to false in these params, so the test cashier is used (or the
        // one the cashier setting names).
        String url = urlBuilder.append(PayManager.host(myGoldCoinsActivity2, payParams2 != null && payParams2.production)).append("/trx/sd/nonenativeali/url").toString();
        PayRequest payRequest = new PayRequest();
        Reference reference = payContextHolder2.activityRef;
        // The app id sent is the package name of the activity held in PayContextHolder.
        payRequest.appId = (reference == null ? null : (Context) reference.get()).getPackageName();
        payRequest.payInfo = payParams2.payInfo;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.params = new HttpParams();
        httpRequest.headers = new HttpHeaders();
        httpRequest.url = url;
        httpRequest.originalUrl = url;
        HttpConfig httpConfig = HttpClientHolder.instance;
        // Static cache: the value is built on the first request that finds it empty and is reused
        // after that.
        String acceptLanguage = HttpHeaders.acceptLanguage;
        if (TextUtils.isEmpty(acceptLanguage)) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            // For language zh and country CN this builds "zh-CN,zh;q=0.8"; without a country only
            // the language is used, e.g. "en".
            StringBuilder languageBuilder = new StringBuilder(language);
            if (!TextUtils.isEmpty(country)) {
                languageBuilder.append('-');
                languageBuilder.append(country);
                languageBuilder.append(',');
                languageBuilder.append(language);
                languageBuilder.append(";q=0.8");
            }
            acceptLanguage = languageBuilder.toString();
            HttpHeaders.acceptLanguage = acceptLanguage;
        }
        if (!TextUtils.isEmpty(acceptLanguage)) {
            HttpHeaders headers = httpRequest.headers;
            headers.getClass();
            if (acceptLanguage != null) {
                headers.headersMap.put("Accept-Language", acceptLanguage);
            }
        }
        String userAgent = HttpHeaders.userAgent;
        if (TextUtils.isEmpty(userAgent)) {
            String userAgentFormat = null;
            try {
                // Reads the platform's internal web_user_agent string resource by reflection; any
                // failure leaves the format null, and the fallback below is used.
                Integer num = (Integer) Class.forName("com.android.internal.R$string").getDeclaredField("web_user_agent").get(null);
                // The HTTP client's context must have been set; if it is null this check throws,
                // and the catch below handles it the same way as a reflection failure.
                Checks.checkNotNull(httpConfig.context, "please call OkGo.getInstance().init() first in application!");
                userAgentFormat = httpConfig.context.getString(num.intValue());
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(userAgentFormat)) {
                userAgentFormat = "okhttp-okgo/exampledev";
            }
            Locale locale2 = Locale.getDefault();
            StringBuffer stringBuffer = new StringBuffer();
            // The fragment is built as "<release>; <lang>-<country>; <model> Build/<id>", with
            // "1.0" for an empty release and "en" for a null language.
            String release = Build.VERSION.RELEASE;
            if (release.length() > 0) {
                stringBuffer.append(release);
            } else {
                stringBuffer.append("1.0");
            }
            stringBuffer.append("; ");
            String language2 = locale2.getLanguage();
            if (language2 != null) {
                stringBuffer.append(language2.toLowerCase(locale2));
                String country2 = locale2.getCountry();
                if (!TextUtils.isEmpty(country2)) {
                    stringBuffer.append("-");
                    stringBuffer.append(country2.toLowerCase(locale2));
                }
            } else {
                stringBuffer.append("en");
            }
            // The device model is added only on release builds, whose codename is "REL".
            if ("REL".equals(Build.VERSION.CODENAME)) {
                String model = Build.MODEL;
                if (model.length() > 0) {
                    stringBuffer.append("; ");
                    stringBuffer.append(model);
                }
            }
            String buildId = Build.ID;
            if (buildId.length() > 0) {
                stringBuffer.append(" Build/");
                stringBuffer.append(buildId);
            }
            // The format receives the fragment and "Mobile " as its two arguments; the fallback
            // format has no placeholders, so it comes out unchanged.
            userAgent = String.format(userAgentFormat, stringBuffer, "Mobile ");
            HttpHeaders.userAgent = userAgent;
        }
        if (!TextUtils.isEmpty(userAgent)) {
            HttpHeaders headers2 = httpRequest.headers;
            headers2.getClass();
            if (userAgent != null) {
                headers2.headersMap.put("User-Agent", userAgent);
            }
        }
        // Client-wide URL and file params are copied in only when their maps are non-empty.
        HttpParams httpParams = httpConfig.params;
        if (httpParams != null) {
            HttpParams httpParams2 = httpRequest.params;
            httpParams2.getClass();
            if (httpParams != null) {
                AbstractMap urlParamsMap = httpParams.urlParamsMap;
                if (urlParamsMap != null && !urlParamsMap.isEmpty()) {
                    httpParams2.urlParamsMap.putAll(httpParams.urlParamsMap);
                }
                AbstractMap fileParamsMap = httpParams.fileParamsMap;
                if (fileParamsMap != null && !fileParamsMap.isEmpty()) {
                    httpParams2.fileParamsMap.putAll(httpParams.fileParamsMap);
                }
            }
        }
        // Common headers are put after Accept-Language and User-Agent, so a common header with
        // either name replaces the value set above.
        HttpHeaders httpHeaders = httpConfig.headers;
        if (httpHeaders != null) {
            HttpHeaders headers3 = httpRequest.headers;
            headers3.getClass();
            AbstractMap headersMap = httpHeaders.headersMap;
            if (headersMap != null && !headersMap.isEmpty()) {
                headers3.headersMap.putAll(httpHeaders.headersMap);
            }
        }
        // Timeouts come from the shared client configuration, not from the params set earlier.
        httpRequest.readTimeout = httpConfig.readTimeout;
        httpRequest.writeTimeout = httpConfig.writeTimeout;
        httpRequest.connectTimeout = httpConfig.connectTimeout;
        httpRequest.tag = requestId;
        try {
            // The body is the PayRequest serialized with Gson and sent with the JSON media type.
            httpRequest.body = RequestBody.create(MediaTypes.jsonMediaType, new Gson().toJson(payRequest));
            httpRequest.execute(resultController);
        } catch (Exception e) {
            // If building or executing the request throws, the failure goes to the
            // PayContextHolder callback with code 001003, when a callback is set.
            PayHost payHost = PayContextHolder.instance.callback;
            if (payHost != null) {
                ((MultiTypeHolder) payHost).showDebugInfo("001003", "系统异常");
            }
        }
    }
}

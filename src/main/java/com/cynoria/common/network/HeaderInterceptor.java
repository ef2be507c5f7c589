/*
 * Stamps each outgoing request with platform, device id, app version, access token and a
 * build-tagged user agent, then passes it down the OkHttp chain. Device id and token are read from
 * preferences on every request, so a newly saved token is sent without rebuilding the client.
 */
package com.cynoria.common.network;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import prefs.SpUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    Context mContext;
    private String versionName;
    private int versionCode;

    public HeaderInterceptor(Context mContext, int versionCode, String versionName) {
        this.mContext = mContext;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        String property = System.getProperty("http.agent");
        // The agent is joined to "build:" with no separator, so an agent of "Dalvik/2.1.0" and
        // versionCode 42 give "Dalvik/2.1.0build:42", and with no http.agent property the header
        // is just "build:42".
        String userAgent = property == null ? "" : property;
        Request.Builder builder = originRequest.newBuilder()
                .header("X-App-Platform", "APP_ANDROID");
        Object deviceId = SpUtils.get(mContext, "device_id", "");
        Objects.requireNonNull(deviceId);
        Request request = builder
                .header("X-App-Device-Id", (String) deviceId)
                .header("X-App-Version", String.valueOf(versionName))
                .header("X-Access-Token", (String) SpUtils.get(mContext, "loginToken", ""))
                .header("User-Agent", userAgent + "build:" + versionCode)
                .build();
        String token = (String) SpUtils.get(mContext, "loginToken", "");

        return chain.proceed(request);
    }
}

/*
 * Keeps one process-wide Retrofit instance and the settings it is built from: base URL, version
 * code and version name. getClient builds the instance lazily with the header interceptor,
 * 30-second timeouts and a lenient Gson converter. initialize and applySavedServerUrl clear it, so
 * the next getClient rebuilds it from the current settings.
 */
package com.cynoria.common.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.common2.AppHelper;

import java.util.concurrent.TimeUnit;

import prefs.SpUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitClient 是一个单例类，用于创建和管理 Retrofit 实例。
 * 它提供了配置和初始化 Retrofit 客户端所需的功能。
 */
public class RetrofitClient {

    private static Retrofit retrofit = null;
    private static String BASE_URL = "https://live-api.example";
    private static String versionName;
    private static int versionCode;


    /**
     * Only the context passed on the call that builds the client reaches the interceptor; contexts
     * passed on later calls are not used.
     */
    public static Retrofit getClient(Context context) {

        if (retrofit == null) {

            // 创建OkHttpClient.Builder实例，用于构建OkHttp客户端
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            // 添加自定义的拦截器，用于处理请求头
            okHttpClientBuilder.addInterceptor(new HeaderInterceptor(context, versionCode, versionName));

            //添加超时设置
            okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);

            // 创建Gson实例，控制序列化和反序列化
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // 使用配置好的OkHttp客户端创建Retrofit实例
            retrofit = new Retrofit.Builder()
                    // 设置基础URL
                    .baseUrl(BASE_URL)
                    // 添加Gson转换器工厂，用于将JSON数据转换为Java对象
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // 设置自定义的客户端（即前面配置好的OkHttp客户端）
                    .client(okHttpClientBuilder.build())
                    // 构建Retrofit实例
                    .build();
        }
        // 返回配置好的Retrofit实例
        return retrofit;
    }

    /**
     * Until this runs, the interceptor is built with versionCode 0 and a null versionName, which
     * it sends as "null".
     */
    public static void initialize(Context context, int versionCode, String versionName) {
        RetrofitClient.versionCode = versionCode;
        RetrofitClient.versionName = versionName;
        retrofit = null;
    }


    /**
     * Points the client at the server address saved under localServerURL, when one is saved, and
     * drops the client built before. The app calls it at start and when the address is saved.
     */
    public static void applySavedServerUrl(Context context) {
        if (SpUtils.get(context, "localServerURL", null) != null) {
            // Clearing retrofit after the switch makes the next getClient build a client against
            // the new address.
            setServerUrlByType(context, 0);
            retrofit = null;
        }
    }

    /**
     * Only sets BASE_URL, which getClient reads when it builds, so a cached client keeps its old
     * address until cleared. Type 0 takes the saved local address, 1 the test host, and any other
     * value the host set at class load.
     */
    public static void setServerUrlByType(Context context, int type) {
        AppHelper.logInfo("setServerUrlByType: " + type);
        switch (type) {
            case 0:
                BASE_URL = (String) SpUtils.get(context, "localServerURL", "http://192.168.1.10:9092");
                break;
            case 1:
                BASE_URL = "https://live-api-test.example";
                break;
            default:
                BASE_URL = "https://live-api.example";
                break;
        }
    }
}

/*
 * Gives callers implementations of any API interface, built by the shared Retrofit instance that
 * RetrofitClient returns for the given context.
 */
package com.cynoria.common.network;

import android.content.Context;

public class ApiManager {

    /**
     * 创建ApiService实例（由调用者指定接口类型）
     */
    private static <T> T createService(Context context, Class<T> serviceClass) {
        return RetrofitClient.getClient(context).create(serviceClass);
    }

    /**
     * 获取指定的ApiService实例
     */
    public static <T> T getApiService(Context context, Class<T> serviceClass) {
        return createService(context, serviceClass);
    }
}

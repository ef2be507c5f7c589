/*
 * Routes Retrofit call outcomes to a subclass's onSuccess or onError. Transport failures report
 * code -1 with a message chosen from connectivity state and exception type. HTTP errors report -1
 * with the error body text. A parsed ApiResponse whose code is 200 goes to onSuccess, and any
 * other code goes to onError with that code. Body codes 401, 403 and 1010 instead show a toast,
 * redirect to login and log the current account out on a new thread through CallbackRunner.
 */
package com.cynoria.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.cynoria.common.BaseApplication;
import com.cynoria.common.R;

import app.common2.AppHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.mapengine.MapEngineUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import account.UserAccountManager;

import login.LoginRedirector;

public abstract class RetrofitCallback<T> implements Callback<ApiResponse<T>> {

    private static final String TAG = "RetrofitCallback";
    /**
     * Held weakly so a pending call does not keep the caller's context reachable; both callbacks
     * check for a collected context first.
     */
    private WeakReference<Context> mContext;

    public RetrofitCallback(Context context) {
        mContext = new WeakReference<>(context);
    }

    public abstract void onSuccess(T result);

    public abstract void onError(int code, T result, String message);

    /**
     * Run from CallbackRunner on its own thread; it logs out whichever account the shared manager
     * reports as current, exactly as dispatchLoginElsewhere does.
     */
    static void dispatchTokenExpired() {
        UserAccountManager accountManager = BaseApplication.accountManager;
        accountManager.logout(accountManager.getCurrentAccount());
    }

    static void dispatchLoginElsewhere() {
        UserAccountManager accountManager = BaseApplication.accountManager;
        accountManager.logout(accountManager.getCurrentAccount());
    }

    private Context getContext() {
        return mContext.get();
    }

    /**
     * Returns the error body text when it can be read, otherwise the status line; a 500 reply with
     * message "Internal Server Error" and no body yields "500 Internal Server Error".
     */
    private static String readErrorBody(Response<?> response) {
        ResponseBody body = response.errorBody();
        if (body == null) {
            return response.code() + " " + response.message();
        }
        try {
            return body.string();
        } catch (IOException e) {
            return response.code() + " " + response.message();
        }
    }

    @Override
    public void onFailure(@NonNull Call<ApiResponse<T>> call, @NonNull Throwable t) {

        // With the context gone no string resources can be loaded, so a fixed English message is
        // reported instead.
        Context context = getContext();
        if (context == null) {
            onError(-1, null, "Network request failed but context is unavailable");
            return;
        }

        // The exception type picks the message only when an active network is connected or
        // connecting; with no service or no such network the not-open message is reported.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                if (t instanceof ConnectException) {
                    onError(-1, null, context.getString(R.string.network_exception_unable_to_connect_to_server));
                } else if (t instanceof SocketTimeoutException) {
                    onError(-1, null, context.getString(R.string.network_exception_request_timeout));
                } else if (t instanceof UnknownHostException) {
                    onError(-1, null, context.getString(R.string.network_exception_unable_resolve_hostname));
                } else {
                    onError(-1, null, "Network request failed: " + t.getMessage());
                }
                return;
            }
        }
        // No connectivity service or no active network
        onError(-1, null, context.getString(R.string.network_exception_not_open));
    }

    @Override
    public void onResponse(@NonNull Call<ApiResponse<T>> call, @NonNull Response<ApiResponse<T>> response) {

        // Unlike onFailure, a collected context here ends handling without calling either
        // onSuccess or onError.
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (response.isSuccessful()) {
            ApiResponse<T> apiResponse = response.body();
            if (apiResponse != null) {

                T result = apiResponse.getResult();

                AppHelper.logInfo("Response: " + apiResponse.toString());

                // The code tested is the one inside the body, not the HTTP status: an HTTP 200
                // reply whose body carries 401 still takes the re-login branch.
                if (apiResponse.getCode() == 200) {
                    onSuccess(result);
                } else if (apiResponse.getCode() == 401 || apiResponse.getCode() == 403) {
                    AppHelper.logWarn("Token expired, need to re-login");
                    MapEngineUtils.showToast(context, context.getString(R.string.login_token_invalid));
                    LoginRedirector.redirectToLogin(context, context.getString(R.string.login_token_invalid));
                    // Neither onSuccess nor onError is called for this response; the logout starts
                    // on a new thread after the toast and redirect.
                    new Thread(new CallbackRunner(0)).start();
                } else if (apiResponse.getCode() == 1010) {
                    AppHelper.logWarn("login_to_other_devices");
                    MapEngineUtils.showToast(context, context.getString(R.string.login_to_other_devices));
                    LoginRedirector.redirectToLogin(context, context.getString(R.string.login_to_other_devices));
                    new Thread(new CallbackRunner(1)).start();
                } else {
                    // Any other body code, such as 500, reaches onError with that code, the body's
                    // result and its message.
                    onError(apiResponse.getCode(), result, apiResponse.getMsg());
                }
            } else {
                AppHelper.logWarn("Response body is null");
                onError(-1, null, "Response body is null");
            }
        } else {
            // Non-2xx replies report -1 rather than the HTTP status, which survives only inside
            // the message text.
            String errorContent = readErrorBody(response);
            AppHelper.logWarn("Request Error: " + errorContent);
            onError(-1, null, "Request Error: " + errorContent);
        }
    }
}

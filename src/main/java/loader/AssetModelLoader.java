package loader;

import com.cynoria.common.network.ApiResponse;

import app.common2.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a request whose answer the screen does not wait for; kind 7 is the invite share
 * report. The outcome is only logged.
 */
public final class AssetModelLoader implements Callback<ApiResponse<String>> {
    public final int kind;

    public AssetModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        AppLog.logInfo("request %d answered: %d", kind, response.code());
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        AppLog.logWarn("request %d failed: %s", kind, t.getMessage());
    }
}

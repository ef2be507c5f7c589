/*
 * A single Retrofit call that fetches LevelInfo, sending its int argument as the levelType query
 * parameter.
 */
package api;

import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.LevelInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LevelApi {
    @GET("/api/level/app/v1/info")
    Call<ApiResponse<LevelInfo>> getLevelInfo(@Query("levelType") int i);
}

/*
 * Retrofit endpoints for mounts. Buying and using a mount post a Map body and return a String
 * payload. Listings take a query Map and return pages, and a single mount is fetched by its Long
 * id, sent as the id query parameter.
 */
package api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.Mount;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MountApi {
    @POST("/api/mount/app/v1/buy")
    Call<ApiResponse<String>> buyMount(@Body Map<String, Object> params);

    @GET("/api/mount/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<Mount>>> getMountPage(@QueryMap Map<String, Object> params);

    @GET("/api/mount/app/v1/get")
    Call<ApiResponse<Mount>> getMount(@Query("id") Long id);

    @POST("/api/mount/app/v1/use")
    Call<ApiResponse<String>> useMount(@Body Map<String, Object> params);

    @GET("/api/mount/app/v1/user/buy/page")
    Call<ApiResponse<ResponsePageEntity<Mount>>> getUserMountPage(@QueryMap Map<String, Object> params);
}

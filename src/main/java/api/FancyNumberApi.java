/*
 * Retrofit endpoints for fancy numbers. Paged listings take a Map of query parameters, and a
 * single number is fetched by its Long id. Buying or using a number posts a Map body and yields a
 * String payload inside ApiResponse.
 */
package api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.FancyNumber;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FancyNumberApi {

    @GET("/api/fancynumber/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<FancyNumber>>> getFancyNumberPage(@QueryMap Map<String, Object> params);

    @GET("/api/fancynumber/app/v1/get")
    Call<ApiResponse<FancyNumber>> getFancyNumber(@Query("id") Long id);

    @POST("/api/fancynumber/app/v1/buy")
    Call<ApiResponse<String>> buyFancyNumber(@Body Map<String, Object> params);

    @POST("/api/fancynumber/app/v1/use")
    Call<ApiResponse<String>> useFancyNumber(@Body Map<String, Object> params);

    /**
     * Returns the same FancyNumber page shape as the general listing, but from the user/buy path.
     */
    @GET("/api/fancynumber/app/v1/user/buy/page")
    Call<ApiResponse<ResponsePageEntity<FancyNumber>>> getUserFancyNumberPage(@QueryMap Map<String, Object> params);
}

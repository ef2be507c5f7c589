/*
 * Retrofit endpoints for prop cards. A paged listing is driven by a query Map, a single card is
 * looked up by its Long id sent as the id query parameter, and a purchase posts a Map body and
 * returns a String payload.
 */
package api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.PropCard;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PropCardApi {

    @GET("/api/propCard/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<PropCard>>> getPropCardPage(@QueryMap Map<String, Object> params);

    @GET("/api/propCard/app/v1/get")
    Call<ApiResponse<PropCard>> getPropCard(@Query("id") Long id);

    @POST("/api/propCard/app/v1/buy")
    Call<ApiResponse<String>> buyPropCard(@Body Map<String, Object> params);
}

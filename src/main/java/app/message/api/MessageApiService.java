package app.message.api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.message.entity.Notification;
import com.cynoria.message.entity.ProbablyNotification;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Notifications of the signed-in user. GET sends the map as query parameters, POST as the body.
 */
public interface MessageApiService {

    /**
     * One page of the notifications of messageType.
     */
    @GET("/api/message/notification/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<Notification>>> getNotificationList(@QueryMap Map<String, Object> map);

    /**
     * Marks the notifications of messageType read; an empty body marks all of them read.
     */
    @POST("/api/message/notification/app/v1/read")
    Call<ApiResponse<String>> markAsRead(@Body Map<String, Object> map);

    /**
     * Per notification type (1 official, 2 system secretary, 3 moment messages) its latest entry
     * and how many are unread; the Messages tab's notification page shows one row each.
     */
    @GET("/api/message/notification/app/v1/summary")
    Call<ApiResponse<List<ProbablyNotification>>> getProbablyNotificationHasRead(@QueryMap Map<String, Object> map);
}

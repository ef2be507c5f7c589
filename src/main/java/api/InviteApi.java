/*
 * Retrofit endpoints for the invite feature, spread across the wallet and user services. Paged
 * queries take a Map of query parameters and return ResponsePageEntity pages. Two parameterless
 * GETs return share parameters and statistics. The POST commands send a Map body and get a String
 * payload back.
 */
package api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.InviteReward;
import com.cynoria.user.entity.InviteStatistics;
import com.cynoria.user.entity.MyBill;
import com.cynoria.user.entity.ShareParams;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface InviteApi {
    @GET("/api/tradeWallet/app/v1/inviteChange/page")
    Call<ApiResponse<ResponsePageEntity<MyBill>>> getInviteBillPage(@QueryMap Map<String, Object> map);

    @GET("/api/user/inviter/app/v1/getShareParams")
    Call<ApiResponse<ShareParams>> getInviteShareParams();

    @GET("/api/user/inviter/app/v1/get/stats")
    Call<ApiResponse<InviteStatistics>> getInviteStatistics();

    @GET("/api/user/inviter/app/v1/record/page")
    Call<ApiResponse<ResponsePageEntity<InviteReward>>> getInviteRecordPage(@QueryMap Map<String, Object> map);

    /**
     * Uses the same InviteReward element type as the record page and differs only in path, so both
     * lists parse identically.
     */
    @GET("/api/user/inviter/app/v1/commission/page")
    Call<ApiResponse<ResponsePageEntity<InviteReward>>> getInviteCommissionPage(@QueryMap Map<String, Object> map);

    @POST("/api/tradeWallet/app/v1/invite/exchangeCoin")
    Call<ApiResponse<String>> exchangeInviteCoin(@Body Map<String, Object> map);

    @POST("/api/user/inviter/app/v1/inviterShare")
    Call<ApiResponse<String>> shareInviter(@Body Map<String, Object> map);

    @POST("/api/user/app/v1/edit/inviter")
    Call<ApiResponse<String>> editInviter(@Body Map<String, Object> map);
}

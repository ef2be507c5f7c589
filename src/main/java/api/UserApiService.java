package api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.CommonStatistics;
import com.cynoria.user.entity.FollowAndFans;
import com.cynoria.user.entity.LiveCover;
import com.cynoria.user.entity.LoginUser;
import com.cynoria.user.entity.Profession;
import com.cynoria.user.entity.RealNameAuthDetail;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Account, profile, follow, real-name and anchor-centre endpoints of the signed-in user. GET
 * methods send a map as query parameters, POST methods send it as the body; paths ending in "/pass"
 * are the ones used before login. The anchor centre's member lists
 * (blacklist, kicked, muted, managers) are the LiveApi "center" and "manager" endpoints.
 */
public interface UserApiService {

    @GET("/api/user/app/v1/info")
    Call<ApiResponse<User>> getUserInfo();

    /**
     * Another user's profile, with isFollow seen from the signed-in user. channel is 0 from the
     * user home page and 1 from a live room.
     */
    @GET("/api/user/app/v1/info/byId")
    Call<ApiResponse<User>> getUserInfoById(@Query("userId") Long userId, @Query("channel") int channel);

    @POST("/api/user/app/v1/edit")
    Call<ApiResponse<String>> updateUserInfo(@Body Map<String, Object> map);

    /**
     * Body keys lng, lat, province and city.
     */
    @POST("/api/user/app/v1/edit/location")
    Call<ApiResponse<String>> updateUserLocation(@Body Map<String, Object> map);

    /**
     * The same dictionary endpoint HomeApi.getHomeTabs reads; here the entries of one dictType.
     */
    @GET("/api/tools/dict/app/v1/list")
    Call<ApiResponse<List<Profession>>> getDictData(@Query("dictType") String dictType);

    /**
     * type 1 lists the users the signed-in user follows, type 2 the fans.
     */
    @GET("/api/user/follow/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<FollowAndFans>>> getUserPage(@QueryMap Map<String, Object> map);

    @POST("/api/user/follow/app/v1/follow")
    Call<ApiResponse<String>> follow(@Body Map<String, Object> map);

    @POST("/api/user/follow/app/v1/cancel")
    Call<ApiResponse<String>> unfollow(@Body Map<String, Object> map);

    /**
     * Follows toUserId, or unfollows when already following: the user home page sends it from its
     * unfollow confirmation as well.
     */
    @POST("/api/user/follow/app/v1/toggle")
    Call<ApiResponse<String>> followUser(@Body Map<String, Object> map);

    /**
     * Body keys code (SMS code of the bound mobile) and newPassword.
     */
    @POST("/api/user/app/v1/password/update")
    Call<ApiResponse<String>> updatePassword(@Body Map<String, Object> map);

    /**
     * Forgotten password: mobile, SMS code and the new password, no login needed.
     */
    @POST("/api/user/app/v1/password/reset/pass")
    Call<ApiResponse<String>> resetPassword(@Body LoginUser loginUser);

    @POST("/api/user/app/v1/mobile/bind")
    Call<ApiResponse<String>> bindMobile(@Body Map<String, Object> map);

    @POST("/api/user/app/v1/mobile/change")
    Call<ApiResponse<String>> changeMobile(@Body Map<String, Object> map);

    @POST("/api/user/app/v1/logout")
    Call<ApiResponse<String>> logout();

    @POST("/api/user/app/v1/close")
    Call<ApiResponse<String>> closeAccount();

    /**
     * Checks an ID card number before face verification; type 1 is real-name authentication, 2
     * anchor authentication. Errors 10006/10007 carry the account already verified with it.
     */
    @GET("/api/user/realName/app/v1/check")
    Call<ApiResponse<User>> requestCertify(@Query("idCardNumber") String idCardNumber, @Query("type") int type);

    /**
     * Starts real-name face verification from realName, idCardNumber and metaInfo; returns the
     * certifyId the face SDK runs with.
     */
    @POST("/api/user/realName/app/v1/apply")
    Call<ApiResponse<String>> realNameAuth(@Body Map<String, Object> map);

    /**
     * Anchor authentication: realName, idCardNumber, metaInfo and thumb; returns the certifyId.
     */
    @POST("/api/user/anchor/app/v1/auth/apply")
    Call<ApiResponse<String>> submitRealNameAuth(@Body Map<String, Object> map);

    /**
     * Confirms a passed face verification; type as in requestCertify.
     */
    @POST("/api/user/realName/app/v1/verify")
    Call<ApiResponse<String>> verifyRealName(@Query("certifyId") String certifyId, @Query("type") int type);

    @GET("/api/user/realName/app/v1/detail")
    Call<ApiResponse<RealNameAuthDetail>> getRealNameAuthInfo();

    @GET("/api/anchor/stats/app/v1/center")
    Call<ApiResponse<CommonStatistics>> getAnchorCenter();

    /**
     * Looks up the user an anchor is about to make a room manager; adding goes through
     * LiveApi.addManager.
     */
    @GET("/api/live/manager/app/v1/user")
    Call<ApiResponse<User>> addAdmin(@Query("userId") Long userId);

    /**
     * Looks up the inviter an invite code belongs to; binding goes through InviteApi.editInviter.
     */
    @GET("/api/user/inviter/app/v1/get/byCode")
    Call<ApiResponse<User>> bindInviteCode(@QueryMap Map<String, Object> map);

    @GET("/api/anchor/cover/app/v1/list")
    Call<ApiResponse<List<LiveCover>>> getLiveCoverList();

    /**
     * Body key image, the uploaded cover link; the cover waits for review.
     */
    @POST("/api/anchor/cover/app/v1/add")
    Call<ApiResponse<String>> uploadCover(@Body Map<String, String> map);

    @POST("/api/anchor/cover/app/v1/remove")
    Call<ApiResponse<String>> deleteLiveCover(@Query("id") Long id);
}

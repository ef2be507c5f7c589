/*
 * Declares the live-streaming backend as Retrofit endpoints. They cover opening and closing a
 * broadcast and its stream, link and PK sessions with matching and invitations, mic requests, and
 * room moderation lists (blacklist, kicking, banned, managers). They also cover rankings, gifts
 * and backpack gifts, heartbeat, entering and leaving a room, and barrage messages. Every method
 * returns a Call wrapping ApiResponse of its payload, so no request is made until a caller
 * executes or enqueues that Call. GET methods pass single @Query values or a whole @QueryMap,
 * whose entries become URL query parameters.
 */
package app.live.api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.live.dto.GiveBackpackDTO;
import com.cynoria.live.dto.GiveGiftDTO;
import com.cynoria.live.dto.StartLiveDTO;
import com.cynoria.live.entity.AudienceInfo;
import com.cynoria.live.entity.EnterLiveInfo;
import com.cynoria.live.entity.Game;
import com.cynoria.live.entity.GivingInfo;
import com.cynoria.live.entity.LiveAudienceState;
import com.cynoria.live.entity.LiveContributeRank;
import com.cynoria.live.entity.LiveGiftBackpack;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.entity.LiveIncomeRank;
import com.cynoria.live.entity.LiveLinkMemberInfo;
import com.cynoria.live.entity.LiveParamInfo;
import com.cynoria.live.entity.LivePkAnchor;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.live.entity.LiveStateInfo;
import com.cynoria.live.response.SendBarrageResponse;
import com.cynoria.live.response.StartLiveResponse;
import com.cynoria.live.response.StopLiveResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LiveApi {

    // 开播
    @POST("/api/live/app/v1/open")
    Call<ApiResponse<StartLiveResponse>> startLive(@Body StartLiveDTO startLiveDTO);
    // 推送流
    @POST("api/live/app/v1/start")
    Call<ApiResponse<String>> startLiveStream(@Body Map<String, String> requestBody);
    //关播
    @POST("/api/live/app/v1/close")
    Call<ApiResponse<StopLiveResponse>>  closeLive(@Body Map<String, String> requestBody);
    // 获取主播的直播间
    @GET("/api/live/room/app/v1/getAnchorLiveRoom")
    Call<ApiResponse<LiveRoom>> getAnchorLiveRoom(@Query("anchorUserId") String anchorUserId);
    // 修改成员所在队伍
    @POST("/api/liveRoom/linkPk/app/v1/changeMemberTeam")
    Call<ApiResponse<String>> changeMemberTeam(@Body Map<String, String> requestBody);
    // 修改PK开始状态
    @POST("/api/liveRoom/linkPk/app/v1/changeTeamState")
    Call<ApiResponse<String>> changeTeamState(@Body Map<String, String> requestBody);
    // 开始PK或连线
    @POST("/api/liveRoom/linkPk/app/v1/linkStartPk")
    Call<ApiResponse<String>> startLinkPk(@Body Map<String, String> requestBody);
    // 结束PK或连线
    @POST("/api/liveRoom/linkPk/app/v1/endLink")
    Call<ApiResponse<String>> endLink(@Body Map<String, String> requestBody);
    // 结束PK
    @POST("/api/liveRoom/linkPk/app/v1/endPk")
    Call<ApiResponse<String>> endPk(@Body Map<String, String> requestBody);
    // 开始匹配
    @POST("/api/liveRoom/linkPk/app/startPkMatching")
    Call<ApiResponse<Boolean>> startPkMatching();
    // 主播端获取挂麦的用户信息
    @GET("/api/liveRoom/linkPk/app/v1/getMemberInfo")
    Call<ApiResponse<LiveLinkMemberInfo>> getLinkMemberInfo(@QueryMap Map<String, String> requestBody);
    //结束匹配
    @POST("/api/liveRoom/linkPk/app/endPkMatching")
    Call<ApiResponse<String>> endPkMatching();

    // 查询空闲主播列表
    @GET("/api/liveRoom/linkPk/app/v1/idle/anchor")
    Call<ApiResponse<ResponsePageEntity<LivePkAnchor>>> getIdlePkAnchors(@QueryMap Map<String, Object> paramMap);
    // 搜索主播
    @GET("/api/liveRoom/linkPk/app/v1/search")
    Call<ApiResponse<ResponsePageEntity<LivePkAnchor>>> searchPkAnchors(@QueryMap Map<String, Object> paramMap);

    // 主播端开、关麦
    @POST("/api/live/room/app/v1/closeMic")
    Call<ApiResponse<String>> closeMic(@Body Map<String, String> requestBody);
    // 获取直播页面参数
    @GET("/api/live/app/v1/getLiveParam")
    Call<ApiResponse<LiveParamInfo>> getLiveParam();
    // 主播端获取观众状态
    @GET("/api/live/room/app/v1/anchor/getAudienceState")
    Call<ApiResponse<LiveAudienceState>> getAudienceState(@Query("userId") String userId);
    // 管理员获取观众状态
    @POST("/api/live/room/app/v1/manager/getAudienceState")
    Call<ApiResponse<LiveAudienceState>> getManagerAudienceState(@Body Map<String, Object> requestBody);
    // 上麦功能
    @POST("/api/live/room/app/v1/micSend")
    Call<ApiResponse<String>> sendMic(@Body Map<String, String> requestBody);
    // 发送公共聊天消息
    @POST("/api/liveChat/app/v1/sendPublicChat")
    Call<ApiResponse<String>> sendPublicChat(@Body Map<String, Object> requestBody);
    // 直播首页-分页查询
    @GET("/api/live/app/v1/home/page")
    Call<ApiResponse<ResponsePageEntity<LiveRoom>>> getHomePage(@QueryMap Map<String, Object> paramMap);
    // 查询主播礼物积分排行
    @GET("/api/anchor/stats/app/v1/incomeRanking/page")
    Call<ApiResponse<ResponsePageEntity<LiveIncomeRank>>> getIncomeRanking(@QueryMap Map<String, Object> paramMap);
    //查询主播贡献排行
    @GET("/api/anchor/stats/app/v1/contributionRanking/page")
    Call<ApiResponse<ResponsePageEntity<LiveContributeRank>>> getContributionRanking(@QueryMap Map<String, Object> paramMap);

    //直播间-主播端 申请中接口
    @POST("/api/live/room/app/v1/checkMic")
    Call<ApiResponse<String>> checkMic(@Body Map<String, String> requestBody);
    //直播间-同意接口
    @POST("/api/live/room/app/v1/agreeMic")
    Call<ApiResponse<String>> agreeMic(@Body Map<String, String> requestBody);


    // 获取当前直播间内的在线观众列表信息
    @GET("/api/live/room/app/v1/onlineUsers")
    Call<ApiResponse<List<AudienceInfo>>> getOnlineUsers(@Query("roomNo") String roomNo);
    // 获取当前直播间的在线观众数
    @GET("/api/live/room/app/v1/onlineUsersCount")
    Call<ApiResponse<Integer>> getOnlineUsersCount(@Query("roomNo") String roomNo);

    // 查询黑名单列表
    @GET("/api/live/center/app/v1/blacklist/page")
    Call<ApiResponse<ResponsePageEntity<User>>> getBlacklistUsers(@QueryMap Map<String, Object> paramMap);
    //房间内黑名单添加
    @POST("/api/live/room/app/v1/blacklist")
    Call<ApiResponse<String>> addToBlacklist(@Body Map<String, Object> requestBody);
    //黑名单列表内移除
    @POST("/api/live/center/app/v1/blacklist/remove")
    Call<ApiResponse<String>> removeFromBlacklist(@Body Map<String, Object> requestBody);
    // 查询踢出用户列表
    @GET("/api/live/center/app/v1/kicking/page")
    Call<ApiResponse<ResponsePageEntity<User>>> getKickingUsers(@QueryMap Map<String, Object> paramMap);
    //房间内踢出用户
    @POST("/api/live/room/app/v1/kicking")
    Call<ApiResponse<String>> kickUser(@Body Map<String, Object> requestBody);
    //踢出用户列表内移除封禁
    @POST("/api/live/center/app/v1/kicking/remove")
    Call<ApiResponse<String>> removeFromKicking(@Body Map<String, Object> requestBody);
    //查询禁言用户列表
    @GET("/api/live/center/app/v1/banned/page")
    Call<ApiResponse<ResponsePageEntity<User>>> getBannedUsers(@QueryMap Map<String, Object> paramMap);
    //房间内禁言用户
    @POST("/api/live/room/app/v1/banned")
    Call<ApiResponse<String>> banUser(@Body Map<String, Object> requestBody);
    //禁言列表内移除禁言
    @POST("/api/live/center/app/v1/banned/remove")
    Call<ApiResponse<String>> removeFromBanned(@Body Map<String, Object> requestBody);


    // 查询直播间管理员列表
    @GET("/api/live/manager/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<User>>> getManagers(@QueryMap Map<String, Object> paramMap);
    //添加房间管理员
    @POST("/api/live/manager/app/v1/add")
    Call<ApiResponse<String>> addManager(@Body Map<String, Object> requestBody);
    //取消管理员身份
    @POST("/api/live/manager/app/v1/cancel")
    Call<ApiResponse<String>> cancelManagerRole(@Body Map<String, Object> requestBody);

    // 查询空闲好友PK主播列表
    @GET("/api/liveRoom/linkPk/app/v1/idle/friend")
    Call<ApiResponse<ResponsePageEntity<LivePkAnchor>>> getIdleFriendPkAnchors(@QueryMap Map<String, Object> paramMap);
    // 发送pk邀请
    @POST("/api/liveRoom/linkPk/app/v1/sendInvite")
    Call<ApiResponse<Boolean>> sendPkInvite(@Body Map<String, String> requestBody);
    // 同意邀请
    @POST("/api/liveRoom/linkPk/app/v1/acceptPkInvite")
    Call<ApiResponse<Boolean>> acceptPkInvite(@Body Map<String, String> requestBody);
    // 响应连麦邀请
    @POST("/api/liveRoom/linkPk/app/v1/acceptLinkInvite")
    Call<ApiResponse<Boolean>> acceptLinkInvite(@Body Map<String, String> requestBody);


    // 查询直播间游戏列表
    @GET("/api/live/gift/app/game/v1/game/list")
    Call<ApiResponse<List<Game>>> getGames(@QueryMap Map<String, Object> paramMap);

    // 获取礼物目录
    @GET("/api/live/gift/app/v1/list")
    Call<ApiResponse<Map<String, List<LiveGiftItem>>>> getGiftList();
    // 获取背包列表
    @GET("/api/backpack/app/v1/list")
    Call<ApiResponse<List<LiveGiftBackpack>>> getBackpackList();
    // 打赏礼物
    @POST("/api/live/gift/app/v1/giving")
    Call<ApiResponse<GivingInfo>> giveGift(@Body GiveGiftDTO giveGiftDTO);
    // 赠送背包礼物
    @POST("/api/backpack/app/v1/giving")
    Call<ApiResponse<String>> giveBackpack(@Body GiveBackpackDTO giveBackpackDTO);

    //发送心跳
    @GET("/api/live/app/v1/heartbeat")
    Call<ApiResponse<LiveStateInfo>> sendHeartbeat(@QueryMap Map<String, String> requestBody);
    // 用户进入直播间
    @GET("/api/live/app/v1/enter")
    Call<ApiResponse<EnterLiveInfo>> enterLive(@Query("roomNo") String roomNo);
    // 离开直播间
    @GET("/api/live/app/v1/leave")
    Call<ApiResponse<String>> leaveLive(@Query("roomNo") String roomNo, @Query("userId") Long userId);
    // 发送弹幕
    @POST("/api/liveChat/app/v1/sendBarrage")
    Call<ApiResponse<SendBarrageResponse>> sendBarrage(@Body Map<String, Object> requestBody);
    // 直播间设置
    @POST("/api/live/room/app/v1/setting")
    Call<ApiResponse<String>> setRoomSetting(@Body Map<String, String> requestBody);
    //获取弹幕价格
    @GET("/api/tools/setting/app/v1/getBarragePrice")
    Call<ApiResponse<String>> getBarragePrice();



    //判断是否封禁
    @GET("/api/live/room/app/v1/checkBanned")
    Call<ApiResponse<Boolean>> checkBanned(@Query("roomNo") String roomNo);

    //判断是否已经踢出
    @GET("/api/live/room/app/v1/checkKicking")
    Call<ApiResponse<Boolean>> checkKicking(@Query("roomNo") String roomNo);


}

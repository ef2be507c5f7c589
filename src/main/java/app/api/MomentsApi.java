package app.api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.moments.dto.MomentPostDTO;
import com.cynoria.moments.entity.Moments;
import com.cynoria.moments.entity.MomentsComment;
import com.cynoria.moments.entity.MomentsTopic;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Moments feed, posts, topics, comments and likes. GET methods send the map as query parameters,
 * POST methods send it as the body.
 */
public interface MomentsApi {

    /**
     * type picks the feed: the three feed tabs send 3, 1 and 2, the topic page 1 with topicId, a
     * user's page 4 with userId.
     */
    @GET("/api/moments/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<Moments>>> getMomentsList(@QueryMap Map<String, Object> map);

    @GET("/api/moments/app/v1/detail")
    Call<ApiResponse<Moments>> getMomentDetail(@Query("id") Long id);

    @POST("/api/moments/app/v1/publish")
    Call<ApiResponse<String>> postMoment(@Body MomentPostDTO dto);

    /**
     * Body key momentId; only the author's own moment.
     */
    @POST("/api/moments/app/v1/delete")
    Call<ApiResponse<String>> deleteMoment(@Body Map<String, Long> map);

    /**
     * Body key momentId, sent as a string.
     */
    @POST("/api/moments/app/v1/like")
    Call<ApiResponse<String>> likeMoment(@Body Map<String, String> map);

    @POST("/api/moments/app/v1/like/cancel")
    Call<ApiResponse<String>> unlikeMoment(@Body Map<String, String> map);

    /**
     * isHot 1 gives the topics shown above the feed; without it (null is left out) all topics.
     */
    @GET("/api/moments/topic/app/v1/list")
    Call<ApiResponse<List<MomentsTopic>>> getTopicList(@Query("isHot") Integer isHot);

    /**
     * Comments of momentId; with parentId, the replies to that comment.
     */
    @GET("/api/moments/comment/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<MomentsComment>>> getCommentList(@QueryMap Map<String, Object> map);

    /**
     * Body keys momentId and content; a reply adds momentCommentId and parentId.
     */
    @POST("/api/moments/comment/app/v1/publish")
    Call<ApiResponse<String>> postComment(@Body Map<String, Object> map);

    /**
     * Body key momentCommentId.
     */
    @POST("/api/moments/comment/app/v1/like")
    Call<ApiResponse<String>> likeMomentComment(@Body Map<String, Object> map);

    @POST("/api/moments/comment/app/v1/like/cancel")
    Call<ApiResponse<String>> cancelLike(@Body Map<String, Object> map);
}

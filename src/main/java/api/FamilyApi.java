/*
 * Declares the family-related HTTP endpoints as a Retrofit interface. Each method maps to one path
 * and returns an unexecuted Call whose JSON reply is wrapped in ApiResponse. Paged lookups pass
 * their filters as a Map that becomes URL query parameters. Commands send a Map as the request
 * body and get back a String payload. The calls span several server areas, including family
 * management, anchor data, the family wallet and withdrawals. No method here depends on another,
 * so callers decide the order.
 */
package api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.Anchor;
import com.cynoria.user.entity.AnchorData;
import com.cynoria.user.entity.AnchorGifts;
import com.cynoria.user.entity.Family;
import com.cynoria.user.entity.FamilyIncomeDetail;
import com.cynoria.user.entity.FamilyIncomeStatistics;
import com.cynoria.user.entity.FamilyWalletRecord;
import com.cynoria.user.entity.NormalQuestion;
import com.cynoria.user.entity.WithdrawDetails;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FamilyApi {
    /**
     * The page element type is Object, so callers get whatever the converter makes of each untyped
     * record and must inspect or cast it.
     */
    @GET("/api/trade/withdraw/app/v1/record/page")
    Call<ApiResponse<ResponsePageEntity<Object>>> getWithdrawRecordPage(@QueryMap Map<String, Object> map);

    @POST("/api/trade/withdraw/app/v1/family/apply")
    Call<ApiResponse<String>> applyFamilyWithdraw(@Body Map<String, Object> map);

    @POST("/api/family/app/v1/applyJoin")
    Call<ApiResponse<String>> applyJoinFamily(@Body Map<String, Object> map);

    @POST("/api/family/app/v1/create")
    Call<ApiResponse<String>> createFamily(@Body Map<String, Object> map);

    @POST("/api/family/app/v1/edit")
    Call<ApiResponse<String>> editFamily(@Body Map<String, Object> map);

    @POST("/api/family/app/v1/kickingAnchor/setting")
    Call<ApiResponse<String>> setKickingAnchor(@Body Map<String, Object> map);

    @POST("/api/family/app/v1/anchorRole/setting")
    Call<ApiResponse<String>> setAnchorRole(@Body Map<String, Object> map);

    @POST("/api/family/app/v1/anchorRole/cancel")
    Call<ApiResponse<String>> cancelAnchorRole(@Body Map<String, Object> map);

    @GET("/api/family/app/v1/anchor/data/page")
    Call<ApiResponse<ResponsePageEntity<AnchorData>>> getAnchorDataPage(@QueryMap Map<String, Object> map);

    @GET("/api/tradeFamilyWallet/app/v1/change/page")
    Call<ApiResponse<ResponsePageEntity<FamilyWalletRecord>>> getFamilyWalletRecords(@QueryMap Map<String, Object> map);

    /**
     * Takes no arguments. The reply maps server-chosen key names to BigDecimal amounts, which
     * keeps fractional values exact.
     */
    @GET("/api/tradeFamilyWallet/app/v1/balance")
    Call<ApiResponse<Map<String, BigDecimal>>> getFamilyBalance();

    @GET("/api/family/app/v1/anchor/manage/page")
    Call<ApiResponse<ResponsePageEntity<Anchor>>> getAnchorPage(@QueryMap Map<String, Object> map);

    /**
     * Although it changes the user's identity, this is a GET, so its arguments travel as query
     * parameters rather than in a body.
     */
    @GET("/api/user/app/v1/switch/identity")
    Call<ApiResponse<String>> switchIdentity(@QueryMap Map<String, Object> map);

    @POST("/api/tradeFamilyWallet/app/v1/exchangeCoin")
    Call<ApiResponse<String>> exchangeFamilyCoin(@Body Map<String, Object> map);

    /**
     * Posts a body like the other commands, but the reply is parsed into a WithdrawDetails object
     * instead of a plain String message.
     */
    @POST("/api/trade/withdraw/app/v1/calculate")
    Call<ApiResponse<WithdrawDetails>> calculateWithdraw(@Body Map<String, Object> map);

    @GET("/api/family/app/v1/anchor/income")
    Call<ApiResponse<AnchorGifts>> getAnchorIncome(@QueryMap Map<String, Object> map);

    @GET("/api/family/app/v1/anchor/income/detail")
    Call<ApiResponse<AnchorGifts>> getAnchorIncomeDetail(@QueryMap Map<String, Object> map);

    @GET("/api/family/app/v1/income/total/statistic")
    Call<ApiResponse<FamilyIncomeStatistics>> getFamilyIncomeStatistics();

    @GET("/api/family/app/v1/detail")
    Call<ApiResponse<Family>> getFamily();

    @GET("/api/family/app/v1/income/detail/statistic")
    Call<ApiResponse<FamilyIncomeDetail>> getFamilyIncomeDetailStatistic(@QueryMap Map<String, Object> map);

    @GET("/api/family/app/v1/page")
    Call<ApiResponse<ResponsePageEntity<Family>>> getFamilyPage(@QueryMap Map<String, Object> map);

    @GET("/api/tools/issue/app/v1/list")
    Call<ApiResponse<List<NormalQuestion>>> getNormalQuestions();
}

/*
 * Retrofit endpoints for wallets, recharge, payment, withdrawal and payout accounts. Each of the
 * three currencies has a parameterless balance call, which returns named BigDecimal amounts. Each
 * also has a paged change history of MyBill records, driven by a query Map. Commands post a Map
 * body and mostly get a String payload back. Nothing here enforces an order between calls.
 */
package api;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.MyBill;
import com.cynoria.user.entity.PayType;
import com.cynoria.user.entity.PayWeChatInfo;
import com.cynoria.user.entity.RechargeCoin;
import com.cynoria.user.entity.TradeAccount;
import com.cynoria.user.entity.WithdrawConfig;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TradeApi {
    @POST("/api/tradeAccount/app/v1/add")
    Call<ApiResponse<String>> addTradeAccount(@Body Map<String, Object> bodyParams);

    @POST("/api/trade/withdraw/app/v1/apply")
    Call<ApiResponse<String>> applyWithdraw(@Body Map<String, Object> bodyParams);

    @GET("/api/tradeRecharge/app/v1/coinRecharge/list")
    Call<ApiResponse<List<RechargeCoin>>> getCoinRechargeList();

    @GET("/api/tradeWallet/app/v1/coin/balance")
    Call<ApiResponse<Map<String, BigDecimal>>> getCoinBalance();

    @GET("/api/tradeWallet/app/v1/coin/change/page")
    Call<ApiResponse<ResponsePageEntity<MyBill>>> getCoinBillPage(@QueryMap Map<String, Object> queryParams);

    @GET("/api/tradeWallet/app/v1/diamond/balance")
    Call<ApiResponse<Map<String, BigDecimal>>> getDiamondBalance();

    @GET("/api/tradeWallet/app/v1/diamond/change/page")
    Call<ApiResponse<ResponsePageEntity<MyBill>>> getDiamondBillPage(@QueryMap Map<String, Object> queryParams);

    @GET("/api/tradeWallet/app/v1/goldIngot/balance")
    Call<ApiResponse<Map<String, BigDecimal>>> getGoldIngotBalance();

    @GET("/api/tradeWallet/app/v1/goldIngot/change/page")
    Call<ApiResponse<ResponsePageEntity<MyBill>>> getGoldIngotBillPage(@QueryMap Map<String, Object> queryParams);

    @GET("/api/tradeRecharge/app/v1/recharge/payType")
    Call<ApiResponse<List<PayType>>> getPayTypes();

    @POST("api/cashier/app/v1/payment/result")
    Call<ApiResponse<String>> getPaymentResult(@Body Map<String, Object> bodyParams);

    @GET("/api/trade/withdraw/app/v1/getConf")
    Call<ApiResponse<WithdrawConfig>> getWithdrawConfig();

    @GET("/api/tradeAccount/app/v1/list")
    Call<ApiResponse<List<TradeAccount>>> getTradeAccounts();

    @POST("/api/tradeWallet/app/v1/diamond/exchangeCoin")
    Call<ApiResponse<String>> exchangeDiamondCoin(@Body Map<String, Object> bodyParams);

    /**
     * Posts the recharge order to the recharge service rather than to the cashier path used by
     * pay.
     */
    @POST("/api/tradeRecharge/app/v1/coinRecharge/order/pay")
    Call<ApiResponse<String>> payCoinRecharge(@Body Map<String, Object> bodyParams);

    /**
     * Posts to the same path as payWeChat; the only difference is that the reply payload is read
     * as a plain String here.
     */
    @POST("/api/cashier/app/v1/payment")
    Call<ApiResponse<String>> pay(@Body Map<String, Object> bodyParams);

    /**
     * Uses the same payment path as pay, but parses the reply into PayWeChatInfo. The caller
     * therefore chooses which reply shape to expect by picking the method.
     */
    @POST("/api/cashier/app/v1/payment")
    Call<ApiResponse<PayWeChatInfo>> payWeChat(@Body Map<String, Object> bodyParams);

    /**
     * A withdraw path separate from applyWithdraw within the same withdraw service; both take a
     * body Map and return a String.
     */
    @POST("/api/trade/withdraw/app/v1/invite/apply")
    Call<ApiResponse<String>> applyInviteWithdraw(@Body Map<String, Object> bodyParams);

    @POST("/api/tradeAccount/app/v1/remove")
    Call<ApiResponse<String>> removeTradeAccount(@Body Map<String, Object> bodyParams);

    @POST("/api/tradeAccount/app/v1/edit")
    Call<ApiResponse<String>> editTradeAccount(@Body Map<String, Object> bodyParams);
}

package app.api;

import com.cynoria.common.network.ApiResponse;
import com.cynoria.main.dto.LoginUserDTO;
import com.cynoria.main.entity.LoginData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sign-in endpoints, all used before login ("/pass"). Each answers the access token and the IM
 * user token in LoginData.
 */
public interface LoginApi {

    /**
     * Signs in with mobile and password, or with mobile and smsCode, creating the account for a new
     * mobile with the optional shareChanel and shareInviterCode.
     */
    @POST("/api/user/app/v1/login/pass")
    Call<ApiResponse<LoginData>> login(@Body LoginUserDTO dto);

    @POST("/api/user/app/v1/login/password/pass")
    Call<ApiResponse<LoginData>> loginByPassword(@Body LoginUserDTO dto);

    /**
     * Signs in an existing mobile; error 10001 means the mobile has no account yet, and the app
     * then calls login with the same body.
     */
    @POST("/api/user/app/v1/login/sms/pass")
    Call<ApiResponse<LoginData>> loginBySmsCode(@Body LoginUserDTO dto);

    /**
     * connectType "WECHAT" or "QQ" with the provider's code or access token in code.
     */
    @POST("/api/user/app/v1/login/connect/pass")
    Call<ApiResponse<LoginData>> thirdPartyLogin(@Body LoginUserDTO dto);
}

/*
 * Retrofit endpoints for app-wide data: banners filtered by location, app version info and
 * open-screen content. It also posts an SMS verification request built from a free-form map and
 * submits a report DTO. Each method returns an unexecuted Call wrapping ApiResponse, so the caller
 * decides whether to enqueue or execute it.
 */
package app.network.api;

import com.cynoria.common.dto.ReportDTO;
import com.cynoria.common.entity.AppVersionInfo;
import com.cynoria.common.entity.HomeBanner;
import com.cynoria.common.entity.OpenScreen;
import com.cynoria.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {
    @GET("/api/bannerControl/app/v1/list")
    Call<ApiResponse<List<HomeBanner>>> getBannerList(@Query("location") int location);

    @GET("/api/appManage/v1/version/pass")
    Call<ApiResponse<AppVersionInfo>> getAppVersion();

    @POST("/api/common/sms/app/v1/send/verify/pass")
    Call<ApiResponse<String>> sendSmsCode(@Body Map<String, Object> map);

    @POST("/api/tools/report/app/v1/submit")
    Call<ApiResponse<String>> submitReport(@Body ReportDTO dto);

    @GET("/api/openScreen/app/v1/get/pass")
    Call<ApiResponse<OpenScreen>> getOpenScreen();

}

/*
 * Retrofit declarations for fetching an upload token and an agreement chosen by the type query;
 * each returns a Call of ApiResponse that the caller runs.
 */
package app.network.api;

import com.cynoria.common.entity.Agreement;
import com.cynoria.common.entity.QuToken;
import com.cynoria.common.network.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AgreementApi {

    @GET("/api/tools/upload/app/token")
    Call<ApiResponse<QuToken>> getUploadToken();

    @GET("/api/tools/agreement/app/v1/get/pass")
    Call<ApiResponse<Agreement>> getAgreement(@Query("type") String type);
}

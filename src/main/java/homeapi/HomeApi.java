package homeapi;

import com.cynoria.common.network.ApiResponse;
import com.cynoria.main.entity.CityModel;
import com.cynoria.main.entity.HomeTab;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Home page tabs and the city list of the nearby page.
 */
public interface HomeApi {

    /**
     * The dictionary endpoint UserApiService.getDictData also reads; the home page asks for
     * dictType LIVE_TAB.
     */
    @GET("/api/tools/dict/app/v1/list")
    Call<ApiResponse<List<HomeTab>>> getHomeTabs(@QueryMap Map<String, Object> map);

    @GET("/api/live/app/v1/city/list")
    Call<ApiResponse<List<CityModel>>> getCityList();
}

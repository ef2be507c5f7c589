package search;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * User search of the search screen.
 */
public interface SearchApi {

    /**
     * Users whose nickname or id matches searchKeyword, one page at a time.
     */
    @GET("/api/user/app/v1/search/page")
    Call<ApiResponse<ResponsePageEntity<User>>> searchUser(@QueryMap Map<String, Object> map);
}

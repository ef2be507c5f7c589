/*
 * Handles fixes from the AMap location client and routes them by type. Type 0 serves a
 * LocationUploader target. It builds a map of coordinates, province and city, sends it with
 * UserApiService.updateUserLocation and a UserLocationCallback, and passes the same map to the
 * LocationCallback held in the uploader's settings. Any other type serves a
 * LocationPickerActivity. It stores the coordinates on the activity and, when a network is
 * available, queues a reverse-geocode task on the executor held by DeviceVerifier. Errors are
 * logged and shown as toasts, and a null location is ignored on both paths.
 */
package app.location3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.cynoria.common.R;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.activity.LocationPickerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import api.UserApiService;
import app.common2.AppHelper;
import app.map.DeviceVerifier;
import app.mapengine.MapEngineUtils;
import app.runtime.SwitchTask;
import sdkutil.SdkUtils;

public final class LocationResultHandler implements AMapLocationListener {
    /**
     * Fixes what target must be: a LocationUploader for 0, a LocationPickerActivity for any other
     * value; a mismatched target fails with ClassCastException in the casts below.
     */
    public final int type;
    public final Object target;

    public LocationResultHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        switch (this.type) {
            case 0 -> {
                if (aMapLocation != null) {
                    // An m of 0 takes the success path; any other value is reported as the error
                    // code together with the B() text.
                    if (aMapLocation.m == 0) {
                        double latitude = aMapLocation.q; // Latitude
                        double longitude = aMapLocation.r; // Longitude

                        // Log location information
                        AppHelper.logInfo("Latitude: " + latitude + ", Longitude: " + longitude);

                        // Prepare location information for callback
                        Map<String, Object> locationData = new HashMap<>();
                        // The keys lng, lat, province and city are what updateUserLocation
                        // receives, and the same map instance is later handed to
                        // onLocationSuccess.
                        locationData.put("lng", longitude);
                        locationData.put("lat", latitude);
                        locationData.put("province", aMapLocation.a); // Province
                        locationData.put("city", aMapLocation.b); // City

                        // Update user location on server
                        Context context = (Context) ((LocationUploader) target).context;
                        ApiManager.getApiService(context, UserApiService.class)
                                .updateUserLocation(locationData)
                                .enqueue(new UserLocationCallback(context, context, 0));

                        // Notify success via callback
                        LocationCallback callback = (LocationCallback) ((LocationUploader) target).settings;
                        // The BaseActivity constructor leaves settings null, so unless a listener
                        // is assigned later the fix is only uploaded and logged.
                        if (callback != null) {
                            callback.onLocationSuccess(locationData);
                        }
                    } else {
                        // Handle error
                        String error = "Location Error: " + aMapLocation.B() + ", Error Code: " + aMapLocation.m;
                        AppHelper.logWarn(error);
                        MapEngineUtils.showToast((Context) ((LocationUploader) target).context,
                                "定位失败，请检查网络和权限设置");

                        // Notify failure via callback
                        LocationCallback callback = (LocationCallback) ((LocationUploader) target).settings;
                        if (callback != null) {
                            // Only the B() text reaches the listener; the numeric code appears in
                            // the log alone.
                            callback.onLocationFailed(aMapLocation.B());
                        }
                    }
                }
            }
            default -> {
                if (aMapLocation != null) {
                    int errorCode = aMapLocation.m;

                    if (errorCode == 0) {
                        LocationPickerActivity locationPickerActivity = (LocationPickerActivity) target;

                        locationPickerActivity.currentLat = aMapLocation.q; // ここで緯度を取得
                        locationPickerActivity.currentLng = aMapLocation.r; // ここで経度を取得

                        // ログ出力
                        AppHelper.logInfo("Latitude: " + locationPickerActivity.currentLat + ", Longitude: " + locationPickerActivity.currentLng);

                        // ネットワーク確認
                        ConnectivityManager ipvm = (ConnectivityManager) locationPickerActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // getSystemService may return null, and a missing active network counts as
                        // offline, which shows the network toast instead of geocoding.
                        NetworkInfo ni = ipvm != null ? ipvm.getActiveNetworkInfo() : null;
                        boolean isConnected = ni != null && ni.isConnectedOrConnecting();

                        if (isConnected) {

                            LatLonPoint latLonPoint = new LatLonPoint(locationPickerActivity.currentLat,
                                    locationPickerActivity.currentLng);
                            RegeocodeQuery regeocodeQuery = new RegeocodeQuery();
                            regeocodeQuery.point = latLonPoint;
                            regeocodeQuery.extensions = "all";
                            // The geocoder is taken from the activity's geocodeSearch target; when
                            // it is null no query is sent and nothing is shown to the user.
                            LocationUploader geocoder = (LocationUploader) locationPickerActivity.geocodeSearch.target;
                            if (geocoder != null) {
                                try {
                                    DeviceVerifier deviceVerifier = DeviceVerifier.getInstance();
                                    // The reverse-geocode work is wrapped in a task and run on the
                                    // DeviceVerifier pool rather than inline; if that pool is not
                                    // set, the query is dropped without notice.
                                    SwitchTask geocodeTask = new SwitchTask(14, geocoder, regeocodeQuery, false);
                                    ThreadPoolExecutor executor = (ThreadPoolExecutor) deviceVerifier.target;
                                    if (executor != null) {
                                        executor.execute(geocodeTask);
                                    }
                                } catch (Throwable e) {
                                    // A failure while building or submitting the task, such as a
                                    // rejected execution, is logged under the GeocodeSearch tag
                                    // and not rethrown.
                                    SdkUtils.logError("GeocodeSearch", "getFromLocationAsyn_threadcreate", e);
                                }
                            }

                        } else {
                            // ネットワーク接続エラーの場合のトースト表示
                            MapEngineUtils.showToast(locationPickerActivity, locationPickerActivity.getString(R.string.network_exception_check_set));
                        }
                    } else {
                        // エラーコードが0以外の場合のエラーログとトースト表示
                        AppHelper.logWarn("Location Error: " + aMapLocation.B() + ", Error Code: " + errorCode);
                        // Unlike the type-0 path, this one takes its toast text from a string
                        // resource and informs no listener.
                        MapEngineUtils.showToast(((LocationPickerActivity) target),
                                ((LocationPickerActivity) target).getString(R.string.location_failed_check_network_and_location_permission));
                    }
                }
            }
        }
    }
}

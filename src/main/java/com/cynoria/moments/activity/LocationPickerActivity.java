/*
 * Walks the user through a chain of permission checks and then lists places near a located point.
 * onCreateNew starts the chain with media or storage access (request 1001), then fine and coarse
 * location (1002), then the system write-settings screen (1003). Each step advances at once when
 * access is already held, or resumes from onRequestPermissionsResult or onActivityResult. The last
 * step, initLocation, attaches the list and starts a location client; its reverse-geocoding
 * results reach onRegeocodeResult, which appends one LocationItem per nearby POI to the shared
 * locationItems list. onDestroy stops that client and then tears it down.
 */
package com.cynoria.moments.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.MultiTypeHandler;

import app.download.ActionDispatcher;

import app.mapengine.MapEngineUtils;

import app.moments.adapter.LocationAdapter;

import app.dao.Dispatcher;

import app.location3.LocationUploader;
import app.location3.LocationResultHandler;

import com.amap.api.location.AMapLocationClientOption.LocationMode;

import sdkutil.SdkUtils;

import amapcore.LocationManager;
import app.map.LocationPickerBinding;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.bumptech.glide.SharedBase;
import com.cynoria.common.BaseActivity;
import com.cynoria.moments.R$id;
import com.cynoria.moments.R$layout;
import com.cynoria.moments.R$string;
import com.cynoria.moments.entity.LocationItem;

import app.common2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import profile.DispatchCallback;

public class LocationPickerActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Set as a side effect of getViewBinding. initLocation later casts binding.childView to
     * RecyclerView, so getViewBinding must have run first.
     */
    public LocationPickerBinding binding;
    public RecyclerView recyclerView;
    public LocationAdapter adapter;
    public MultiTypeHandler locationManager;
    public ActionDispatcher geocodeSearch;
    /**
     * Origin point for every POI distance in onRegeocodeResult, read as latitude then longitude.
     */
    public double currentLat;
    public double currentLng;
    /**
     * Owned by the activity and handed to the adapter by reference in initLocation, so items added
     * in onRegeocodeResult show up once notifyDataSetChanged is called.
     */
    public final ArrayList<LocationItem> locationItems = new ArrayList<>();
    /**
     * Built together with the activity, before any permission is held, and attached to the
     * location client only in initLocation.
     */
    public final LocationResultHandler locationListener = new LocationResultHandler(1, this);

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R$layout.activity_location_picker, null, false);
        // id always holds the last ID looked up, so when a check fails the exception below names
        // the first missing view. For example, if fl_top is absent, the message names fl_top and
        // the later checks never run.
        int id = R$id.btn_back;
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            id = R$id.fl_top;
            if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                // The cast assumes the layout root is a ConstraintLayout and throws
                // ClassCastException otherwise.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R$id.recyclerView;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = R$id.titleView;
                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                        // Only the root and the list go into the binding; btn_back, fl_top and
                        // titleView are checked for presence but not kept.
                        return binding = new LocationPickerBinding(2, root, list);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R$string.location_title));
        // From API 33 on, only READ_MEDIA_IMAGES is asked for. Older versions need both
        // external-storage permissions, and if either is missing, both are requested; the answer
        // returns under code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1001);
            } else {
                checkLocationPermission();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1001);
            } else {
                checkLocationPermission();
            }
        }
    }

    @Override
    public final void getInitData() {
    }

    /**
     * Second link of the chain: both location permissions must be held, otherwise both are
     * requested under code 1002.
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 1002);
        } else {
            checkWriteSettings();
        }
    }

    /**
     * Third link: write-settings access is granted on a system screen, not by a runtime dialog, so
     * the answer comes back through onActivityResult with code 1003.
     */
    public final void checkWriteSettings() {
        boolean canWriteSettings = Settings.System.canWrite(this);
        if (!canWriteSettings) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1003);
        } else {
            initLocation();
        }
    }

    /**
     * Final link, reached only after every check passes. The adapter is attached before the client
     * is built, so if the try block fails the user still sees an empty list and a toast.
     */
    public final void initLocation() {
        // Both privacy calls run before the client is constructed in the try block below.
        MultiTypeHandler.updatePrivacyShow(this);
        MultiTypeHandler.updatePrivacyAgree(this);
        recyclerView = (RecyclerView) binding.childView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DispatchCallback clickListener = new DispatchCallback(8, this);
        LocationAdapter locationAdapter = new LocationAdapter();
        locationAdapter.items = locationItems;
        locationAdapter.picker = clickListener;
        adapter = locationAdapter;
        recyclerView.setAdapter(locationAdapter);
        try {
            locationManager = new MultiTypeHandler(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.h = LocationMode.Hight_Accuracy;
            option.c = true;
            locationManager.setLocationOption(option);
            locationManager.setLocationListener(locationListener);
            geocodeSearch = new ActionDispatcher(this);
            // reverse geocoding results are delivered to this activity
            LocationUploader searchCore = (LocationUploader) geocodeSearch.target;
            // The null check skips the hookup when the dispatcher has no target, in which case no
            // activity is registered to receive results.
            if (searchCore != null) {
                searchCore.activity = this;
            }
            locationManager.startLocation();
        } catch (Exception e) {
            AppHelper.logWarn("Failed to initialize AMapLocationClient: " + e.getMessage());
            Toast.makeText(this, "定位服务初始化失败，请检查网络和权限设置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only errorCode 1000 leads to reading results; any other code is shown in a toast. A null
     * result, a null address or an empty POI list each end in the same not-found toast.
     */
    public final void onRegeocodeResult(Dispatcher result, int errorCode) {
        if (errorCode == 1000) {
            if (result != null) {
                RegeocodeAddress regeocodeAddress = (RegeocodeAddress) result.target;
                if (regeocodeAddress != null) {
                    List<PoiItem> poiItems = regeocodeAddress.n;
                    if (poiItems == null || poiItems.isEmpty()) {
                        Toast.makeText(this, "未找到附近位置", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Items are appended and the list is not cleared here, so each call adds to
                    // what earlier calls added.
                    for (PoiItem poi : poiItems) {
                        String poiName = poi.h;
                        float distance = SharedBase.distance(new LatLng(currentLat, currentLng, true),
                                new LatLng(poi.g.a, poi.g.b, true));
                        String poiAddress = poi.i;
                        AppHelper.logInfo("POI: " + poiName + ", Distance: " + distance + " meters,地址：" + poiAddress);
                        // The third field truncates the distance toward zero and appends the
                        // address: a POI 123.7 m away at address A gives "123m | A". The last two
                        // arguments take poi.g.b before poi.g.a, the reverse of the LatLng order
                        // above.
                        locationItems.add(new LocationItem(
                                poi.h,
                                poi.i,
                                (int) distance + "m | " + poiAddress,
                                regeocodeAddress.b,
                                regeocodeAddress.c,
                                poi.g.b,
                                poi.g.a
                        ));
                    }
                    // A full refresh is used because the adapter shares locationItems and gets no
                    // notice for each added item.
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            Toast.makeText(this, "未找到附近位置", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "获取位置失败: " + errorCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1001 follows the API split in onCreateNew: one result on API 33 and up, two results
        // (both required) before that. Success moves on to checkLocationPermission.
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission();
                } else {
                    MapEngineUtils.showToast(this, getString(com.cynoria.user.R$string.location_reject_tip));
                }
            } else {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission();
                } else {
                    MapEngineUtils.showToast(this, getString(com.cynoria.user.R$string.location_reject_tip));
                }
            }
        } else if (requestCode == 1002) {
            // Both location results must be granted before moving on to the write-settings check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                checkWriteSettings();
            } else {
                MapEngineUtils.showToast(this, "文件访问权限被拒绝");
            }
        } else if (requestCode == 1003) {
            if (Settings.System.canWrite(this)) {
                initLocation();
            } else {
                MapEngineUtils.showToast(this, "修改系统设置权限被拒绝");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; only the live canWrite setting decides whether initLocation runs.
        if (requestCode == 1003) {
            if (Settings.System.canWrite(this)) {
                initLocation();
            } else {
                Toast.makeText(this, "修改系统设置权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // locationManager is null when initLocation never ran or failed before assigning it, and
        // teardown is skipped then.
        MultiTypeHandler client = locationManager;
        if (client != null) {
            // stop location updates
            try {
                LocationManager manager = (LocationManager) client.target;
                if (manager != null) {
                    try {
                        manager.sendCommand(null, 1004, 0L);
                    } catch (Throwable t) {
                        SdkUtils.logError("ALManager", "stopLocation", t);
                    }
                }
            } catch (Throwable t) {
                SdkUtils.logError("AMClt", "stl", t);
            }
            // destroy the client
            MultiTypeHandler clientToDestroy = locationManager;
            try {
                LocationManager manager = (LocationManager) clientToDestroy.target;
                if (manager != null) {
                    try {
                        manager.sendCommand(null, 1011, 0L);
                        // destroyed is set only when the destroy command returned without
                        // throwing.
                        manager.destroyed = true;
                    } catch (Throwable t) {
                        SdkUtils.logError("ALManager", "onDestroy", t);
                    }
                }
            } catch (Throwable t) {
                SdkUtils.logError("AMClt", "onDy", t);
            }
        }
    }
}

package app.location3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import backend.BackendServer;
import backend.State;

import com.amap.api.location.AMapLocation;
import com.cynoria.common.R;
import com.cynoria.live.activity.LivePrepareActivity;
import com.cynoria.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.location2.OriginalLocator;
import app.locationmain.LocationService;
import app.map.FusedLocationAdapter;
import app.map.FusedLocationProvider;
import app.upload.UploadManager;
import config.ConfigHolder;
import location.ExtLocation;
import location.queue.LocationQueue;
import nlclient.NlClient;
import nlserver.NetworkLocationServer;
import prefs.SpUtils;
import testsupport.AppTestSupport;

/**
 * The user's position reaches the server after the permission answers, through the
 * location service's thread, its locators and the network-location query.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    private BackendServer server;
    private NetworkLocationServer netloc;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        netloc = NetworkLocationServer.start(0);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("LocationKeyValue", Context.MODE_PRIVATE).edit()
                .putString(NlClient.SERVICE_URL, netloc.url()).commit();
        // The user had allowed the app to modify system settings, and the preview's grants.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT);
        SpUtils.put(app, "userSig", "sig");
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        LocationUploader.instance = null;
        server.stop();
        netloc.stop();
    }

    /** The system's answer to the permission request the screen made last (which must be code). */
    private static void answer(Activity activity, int code, boolean grant) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, asked.requestCode);
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        if (grant) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        activity.onRequestPermissionsResult(code, asked.requestedPermissions, results);
    }

    @Test
    public void mainScreenThenLiveSwitchUploadTheirFix() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        State.Account me = server.state().users.get(10001L);
        // Modifying system settings is still off: the main screen opens its settings screen first.
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), pkg, AppOpsManager.MODE_ERRORED);
        // The SDK's cloud configuration turns uploads of collected location data off.
        netloc.config = "{\"collection\":{\"enable\":false}}";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(main, 1001, true);
        answer(main, 1002, true);
        allowWriteSettings(main, appOps, pkg);
        AppTestSupport.gpsFix(31.23, 121.47);
        assertTrue(AppTestSupport.idleUntil(() -> "31.23".equals(me.lat) && "".equals(me.city)));
        assertEquals("121.47", me.lng);

        // The fix went through the service's thread and the locators it started.
        LocationService service = LocationService.getInstance();
        assertTrue(service.initialized);
        OriginalLocator locator = service.request.locator;
        assertEquals(31.23, locator.gpsModule.networkLocator.lastLocation.f, 1e-9);
        assertEquals(121.47, LocationQueue.getInstance().gpsLocation.g, 1e-9);
        assertFalse(ConfigHolder.instance.tasks.isEmpty());
        // Its network-location queries reached the stand-in, which answered without a fix.
        assertFalse(netloc.queries.isEmpty());
        assertEquals("3.0", netloc.queries.get(0).header.get("ver"));
        // 2.5 s after its start the service's cloud updater fetched that configuration, which its
        // config tasks now follow.
        assertTrue(AppTestSupport.idleUntil(() -> !UploadManager.instance.enabled));
        assertEquals(1, netloc.configRequests.size());

        LivePrepareActivity prepare = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        // The switch is bound once the live parameters have come back.
        assertTrue(AppTestSupport.idleUntil(() -> prepare.findViewById(com.cynoria.live.R.id.ll_location_switch).hasOnClickListeners()));
        // The location grants are held by now, write-settings is off again: the switch opens its screen.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), pkg, AppOpsManager.MODE_ERRORED);
        prepare.findViewById(com.cynoria.live.R.id.ll_location_switch).performClick();
        allowWriteSettings(prepare, appOps, pkg);
        AppTestSupport.gpsFix(22.54, 114.06);
        assertTrue(AppTestSupport.idleUntil(() -> "22.54".equals(me.lat)));
        assertEquals("114.06", me.lng);
        TextView city = prepare.findViewById(com.cynoria.live.R.id.tv_location_city);
        assertEquals("", city.getText().toString());
        assertTrue(prepare.findViewById(com.cynoria.live.R.id.ll_location_switch).isEnabled());
        // The start request carries the switch's fix.
        ((TextView) prepare.findViewById(com.cynoria.live.R.id.live_title)).setText("Near me");
        prepare.findViewById(com.cynoria.live.R.id.start_live_btn).performClick();
        AppTestSupport.dialogView(prepare, "liveModeDialog", com.cynoria.live.R.id.btn_phone_live).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().rooms.values().stream().anyMatch(r -> "22.54".equals(r.lat) && "114.06".equals(r.lng))));
    }

    /** The user turns write-settings on in the screen the activity opened for it (1003) and comes back. */
    private static void allowWriteSettings(Activity activity, AppOpsManager appOps, String pkg) {
        ShadowActivity.IntentForResult settings;
        do {
            // Permission requests stand before it among the started screens.
            settings = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        } while (!Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(settings.intent.getAction()));
        assertEquals(1003, settings.requestCode);
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), pkg, AppOpsManager.MODE_ALLOWED);
        Shadows.shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void networkFixHandsItsCityToTheClient() {
        FusedLocationProvider provider = new FusedLocationProvider();
        provider.option.e_3 = true;
        List<AMapLocation> got = new ArrayList<>();
        provider.listeners.add(got::add);
        FusedLocationAdapter adapter = new FusedLocationAdapter(0);
        adapter.provider = provider;
        ExtLocation fix = new ExtLocation();
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.province = "广东省";
        fix.city = "深圳市";
        adapter.dispatchLocation(fix, 0L, "", "");
        assertEquals("广东省", got.get(0).a);
        assertEquals("深圳市", got.get(0).b);
    }

    @Test
    public void deniedLocationShowsTheAppsMessage() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(main, 1001, true);
        answer(main, 1002, false);
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("文件访问权限被拒绝", shown.getText().toString());
        assertNull(LocationUploader.instance);
    }
}

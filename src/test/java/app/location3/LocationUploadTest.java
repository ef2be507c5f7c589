package app.location3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import backend.BackendServer;

import com.cynoria.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppTestSupport;

/** A17b: the user's position reaches the server after the main screen's permission answer. */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        LocationUploader.instance = null;
        server.stop();
    }

    @Test
    public void fixAfterPermissionIsUploaded() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager system = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int granted = PackageManager.PERMISSION_GRANTED;
        main.onRequestPermissionsResult(1002, new String[]{"a", "b"}, new int[]{granted, granted});

        amapcore.LocationManager engine =
                (amapcore.LocationManager) ((app.common.MultiTypeHandler) LocationUploader.instance.source).target;
        assertTrue(AppTestSupport.idleUntil(() -> engine.started));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Shadows.shadowOf(system).simulateLocation(fix);

        assertTrue(AppTestSupport.idleUntil(() -> "31.23".equals(server.state().users.get(10001L).lat)));
        assertEquals("121.47", server.state().users.get(10001L).lng);
    }
}

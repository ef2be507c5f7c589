package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import app.location3.LocationUploader;

import com.cynoria.moments.activity.LocationPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppTestSupport;

/**
 * The AMapLocationClient-style facade as the location picker uses it; the fix reaches the
 * screen and a reverse-geocode search is set up for it (the Amap web search itself is outside).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationClientFacadeTest {

    @Test
    public void pickerReceivesFixFromClient() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_SETTINGS);
        LocationManager system = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        assertSame(picker, ((LocationUploader) picker.geocodeSearch.target).activity);
        amapcore.LocationManager engine = (amapcore.LocationManager) picker.locationManager.target;
        // The client's request reaches the location service, whose GPS locator listens to the platform.
        AppTestSupport.gpsFix(22.54, 114.06);

        assertTrue(AppTestSupport.idleUntil(() -> picker.currentLat == 22.54));
        assertEquals(114.06, picker.currentLng, 0.0);
        // A one-shot request: the client stops after the first fix.
        assertTrue(AppTestSupport.idleUntil(() -> !engine.started));
    }
}

package com.cynoria.moments.activity;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestSupport;

/**
 * Picking a place for a post. The location SDK stand-in has no fixes of its own and its search has
 * no service behind it (refused as without a valid key): a fix is handed to the screen's listener as
 * the SDK would, and the reverse-geocode lookup it starts ends in the refusal toast.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerActivityTest {

    @Test
    public void aFixStartsTheNearbyLookupWhichTheSearchStandInRefuses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationPickerActivity activity = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        AMapLocation fix = new AMapLocation(new AmapLocation("gps", 0, 1));
        fix.q = 22.54;
        fix.r = 114.06;
        activity.locationListener.onLocationChanged(fix);
        boolean refused = false;
        for (int i = 0; i < 4 && !refused; i++) {   // the lookup runs on the app's geocode pool
            refused = AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("获取位置失败"));
        }
        assertTrue(refused);
        assertTrue(activity.currentLat == 22.54 && activity.locationItems.isEmpty());
    }
}

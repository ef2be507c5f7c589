package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** An offline-map city row shows the package size and its download state. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapItemViewTest {

    /** A row for Shenzhen's 5.25 M package in the given state and completion. */
    private static OfflineMapItemView shownRow(int state, int complete) {
        OfflineMapItemView row = new OfflineMapItemView(RuntimeEnvironment.getApplication(), null);
        OfflineMapCity city = new OfflineMapCity();
        city.a = "深圳市";
        city.g = 5_505_024L;
        city.h = state;
        city.j = complete;
        row.bind(city);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    @Test
    public void downloadedCityShowsSizeAndState() {
        OfflineMapItemView row = shownRow(4, 100);

        assertEquals("深圳市", row.titleText.getText().toString());
        assertEquals("5.25 M", row.sizeText.getText().toString());
        assertEquals("已下载", row.statusText.getText().toString());
        assertEquals(View.GONE, row.actionButton.getVisibility());
        assertEquals(View.GONE, row.progressView.getVisibility());
    }

    @Test
    public void cityWithAnUpdateShowsTheDownloadButton() {
        OfflineMapItemView row = shownRow(7, 0);

        assertEquals(View.VISIBLE, row.actionButton.getVisibility());
        assertNotNull(row.actionButton.getDrawable());
    }
}

package app.map;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.amap.api.col._3sl.l5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The overlay paints its background, then its bitmap at the top left, c wide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapOverlayDrawableTest {

    @Test
    public void bitmapIsPaintedOverTheBackground() {
        l5 overlay = new l5(RuntimeEnvironment.getApplication());
        overlay.d = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        overlay.d.eraseColor(Color.RED);
        overlay.c = 10;
        overlay.e = Color.WHITE;
        Bitmap frame = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        new MapOverlayDrawable(overlay).draw(new Canvas(frame));
        assertEquals(Color.RED, frame.getPixel(5, 5));
        assertEquals(Color.WHITE, frame.getPixel(15, 15));
    }
}

package app.map;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An SVGA mask's path string, parsed into a Path. */
@RunWith(RobolectricTestRunner.class)
public class MultiHolderPathTest {

    @Test
    public void horizontalAndVerticalLinesKeepThePensOtherCoordinate() {
        Path path = new Path();
        new MultiHolder(0, null, "M10 10L30 10V30H10Z").buildPath(path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(10, 10, 30, 30), bounds);
    }

    @Test
    public void smoothQuadraticLetterEndsTheCubicBeforeIt() {
        Path path = new Path();
        new MultiHolder(0, null, "M0 0C1 2 3 4 5 6T7 8H9").buildPath(path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 9, 6), bounds);
    }
}

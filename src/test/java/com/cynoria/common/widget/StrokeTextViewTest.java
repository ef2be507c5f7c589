package com.cynoria.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The outline StrokeTextView draws under its text. */
@RunWith(RobolectricTestRunner.class)
public class StrokeTextViewTest {

    @Test
    public void outlineFollowsTheTextsVerticalGravity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StrokeTextView view = new StrokeTextView(host);
        view.setText("x99");
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setStrokeWidth(5f);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 300);
        List<Float> offsets = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                offsets.add(dy);
                super.translate(dx, dy);
            }
        };

        view.draw(canvas);

        // The first shift is the outline's; the fill's follows in TextView's own drawing.
        assertEquals(view.getTotalPaddingTop(), offsets.get(0), 0f);
        assertEquals(offsets.get(1), offsets.get(0));
    }
}

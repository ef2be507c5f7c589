package com.cynoria.main.view;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A blurred backdrop frees its bitmap when it leaves the window. */
@RunWith(RobolectricTestRunner.class)
public class BlurViewTest {

    @Test
    public void aBackdropAttachedAgainDrawsNoRecycledBitmap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        BlurView view = new BlurView(activity);
        view.setBackground(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        root.addView(view, 8, 8);
        root.removeView(view);
        root.addView(view, 8, 8);

        Drawable background = view.getBackground();
        assertFalse(background instanceof BitmapDrawable && ((BitmapDrawable) background).getBitmap().isRecycled());
    }
}

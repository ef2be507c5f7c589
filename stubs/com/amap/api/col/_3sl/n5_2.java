// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name n5_2): the layer of
// controls over the map view. Fields keep the names the SDK's obfuscation gave them; the callers
// know d as the compass view, e the scale view, f the control view, g the tip view, i the zoom page,
// j the zoom view, k a child view with m its overlay drawable and l its content; a is the map
// delegate (the project's LocationClientCore, held as Object: it does not compile yet). The
// stand-in creates no controls, so callers hand their updates to q, which drops them. callback is
// told of zoom changes.
package com.amap.api.col._3sl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class n5_2 extends FrameLayout {
    /** Receives the value meant for a control that is not created. */
    public static class PendingUpdates {
        public void a(n5_2 controls, Object value) {
        }
    }

    /** Told of zoom changes. */
    public interface ValueCallback {
        void onValueChanged(float value);
    }

    public Object a;
    public s5 d;
    public View e;
    public k5_2 f;
    public q5_2 g;
    public View i;
    public View j;
    public View k;
    public Object l;
    public Drawable m;
    public final PendingUpdates q = new PendingUpdates();
    public ValueCallback callback;

    public n5_2(Context context) {
        super(context);
    }

    /** Lays the controls out again. */
    public void g() {
    }

    /** Brings the controls to the front. */
    public void j() {
    }

    /** Refreshes the controls after a layer change. */
    public void l() {
    }
}

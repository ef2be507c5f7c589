// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name l5): a map view whose
// scroll offset is polled (h the last offset, i the check, j its delay in ms) and whose look
// app.map.MapOverlayDrawable paints (c width, d bitmap, e background colour, f border colour,
// g border width).
package com.amap.api.col._3sl;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class l5 extends View {
    public int c;
    public Bitmap d;
    public int e;
    public int f;
    public float g;
    public int h;
    public Runnable i;
    public long j;

    public l5(Context context) {
        super(context);
    }
}

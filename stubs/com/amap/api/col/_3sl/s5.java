// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name s5): a map control view
// that is also drawn into map snapshots, so its onDraw is public.
package com.amap.api.col._3sl;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class s5 extends View {
    public s5(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}

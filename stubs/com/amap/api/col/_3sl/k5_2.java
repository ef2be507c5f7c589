// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name k5_2): a map control
// view; a() refreshes it, and the stand-in has nothing to redraw.
package com.amap.api.col._3sl;

import android.content.Context;
import android.view.View;

public class k5_2 extends View {
    public k5_2(Context context) {
        super(context);
    }

    public void a() {
    }
}

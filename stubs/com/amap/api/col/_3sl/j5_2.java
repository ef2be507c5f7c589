// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name j5_2): a map control
// button view.
package com.amap.api.col._3sl;

import android.content.Context;
import android.view.View;

public class j5_2 extends View {
    public j5_2(Context context) {
        super(context);
    }
}

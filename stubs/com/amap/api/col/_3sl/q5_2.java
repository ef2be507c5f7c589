// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name q5_2): the map's tip
// view; a is its text and b its kind.
package com.amap.api.col._3sl;

import android.content.Context;
import android.view.View;

public class q5_2 extends View {
    public String a;
    public int b;

    public q5_2(Context context) {
        super(context);
    }
}

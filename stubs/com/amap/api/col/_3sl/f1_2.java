// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name f1_2): the TextureView the
// map renders into, carrying the EGL config chooser (e) and context factory (f) its GL thread uses.
package com.amap.api.col._3sl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.TextureView;

public class f1_2 extends TextureView {
    public GLSurfaceView.EGLConfigChooser e;
    public GLSurfaceView.EGLContextFactory f;

    public f1_2(Context context) {
        super(context);
    }
}

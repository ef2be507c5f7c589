// Test class path stand-in for the framework's com.google.android.gles_jni.EGLContextImpl, which
// EGL10's constants (EGL_NO_CONTEXT) are made of outside Robolectric's sandbox (see
// javax.microedition.khronos.egl.EGLContext here): the framework copy makes a GLImpl (native class
// init) at once; this one makes it on the first getGL().
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    private GLImpl mGLContext;
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        if (mGLContext == null) {
            mGLContext = new GLImpl();
        }
        return mGLContext;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}

// Test class path stand-in for the framework's javax.microedition.khronos.egl.EGLContext. Robolectric
// never loads javax.* into its sandbox (so it can neither instrument nor shadow them): the JVM class
// path copy from android-all runs as is, and its class init (new EGLImpl(), native class init) throws
// UnsatisfiedLinkError, which breaks every use of EGL10's constants (FBEGLPBuffer, so FBEffect).
// This copy makes the EGL on the first getEGL() instead; that first use still finds no native EGL.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static EGL egl;

    public static synchronized EGL getEGL() {
        if (egl == null) {
            egl = new com.google.android.gles_jni.EGLImpl();
        }
        return egl;
    }

    public abstract GL getGL();
}

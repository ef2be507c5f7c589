/*
 * Sets up EGL on a platform window object and draws to it with an OpenGL ES 2.0 context using 8
 * bits per RGBA channel. The constructor does the full setup and leaves the context current on the
 * constructing thread, or throws RuntimeException if a checked step fails. swapBuffer presents
 * each drawn frame, and destroy unbinds and releases the context, surface and display.
 */
package com.calnorel.facebeauty.egl;

import android.opengl.EGL14;
import android.opengl.GLUtils;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class FBEGLSurface<T> {
    private final String TAG = "HTEGLSurface";
    private EGL10 egl;
    private EGLContext eglContext = EGL11.EGL_NO_CONTEXT;
    private EGLDisplay eglDisplay = EGL11.EGL_NO_DISPLAY;
    private EGLSurface eglSurface = EGL11.EGL_NO_SURFACE;
    /**
     * Passed to eglCreateWindowSurface as the native window, so T must be a type the platform's
     * EGL10 accepts, such as a Surface or SurfaceTexture.
     */
    private T surface;

    public FBEGLSurface(T surface) {
        this.surface = surface;
        initEGL();
    }

    private void initEGL() {
        egl = (EGL10) EGLContext.getEGL();

        eglDisplay = egl.eglGetDisplay(EGL11.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL11.EGL_NO_DISPLAY) {
            throw new RuntimeException(
                    "eglGetDisplay failed : "
                            + GLUtils.getEGLErrorString(egl.eglGetError()));
        }

        int[] version = new int[2];
        if (!egl.eglInitialize(eglDisplay, version)) {
            throw new RuntimeException("eglInitialize failed : "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        int[] configsNum = new int[1];
        EGLConfig[] ecfg = new EGLConfig[1];
        // Same channel sizes as the pbuffer setup, but this config must support window surfaces.
        int[] configSpec = {
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_NONE };
        if (!egl.eglChooseConfig(eglDisplay, configSpec, ecfg, 1, configsNum)) {
            throw new RuntimeException(
                    "eglChooseConfig failed : "
                            + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        int[] attrContext = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };
        // EGL_NO_CONTEXT as the share context means this context shares no GL objects with any
        // other.
        eglContext = egl.eglCreateContext(eglDisplay, ecfg[0], EGL10.EGL_NO_CONTEXT,
                attrContext);

        // Only the terminator is given, because a window surface takes its size from the window
        // itself.
        int[] attrSurface = {EGL10.EGL_NONE};
        eglSurface = egl.eglCreateWindowSurface(eglDisplay, ecfg[0], surface,
                attrSurface);
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException(
                    "eglCreateWindowSurface failed : "
                            + GLUtils.getEGLErrorString(egl.eglGetError()));
        }

        // Rendering must then happen on the thread that built this object, since the context is
        // current only there.
        if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed : "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
    }

    public void destroy() {
        // Unbinding comes first so the context and surface are not current while they are
        // destroyed.
        egl.eglMakeCurrent(eglDisplay, EGL11.EGL_NO_SURFACE,
                EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_CONTEXT);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglTerminate(eglDisplay);
        eglDisplay = EGL11.EGL_NO_DISPLAY;
        eglSurface = EGL11.EGL_NO_SURFACE;
        eglContext = EGL11.EGL_NO_CONTEXT;
    }

    public void swapBuffer() {
        // Posts the back buffer to the window; call it after drawing each frame, on the thread
        // where the context is current.
        egl.eglSwapBuffers(eglDisplay, eglSurface);
    }
}

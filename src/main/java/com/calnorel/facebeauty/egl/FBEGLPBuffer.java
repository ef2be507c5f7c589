/*
 * Sets up an off-screen EGL pbuffer of a given size with an OpenGL ES 2.0 context (8 bits per RGBA
 * channel) and makes it current on the calling thread. initEGL must run before swapBuffer, because
 * egl stays null until then. destroy unbinds and releases the context, surface and display, and
 * returns at once if initEGL never ran.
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

public class FBEGLPBuffer {
    private final String TAG = "HTEGLPBuffer";
    private EGL10 egl;
    /**
     * initEGL passes this field as the share context, so the first call and any call after destroy
     * create an unshared context, while a second initEGL without destroy would share with the
     * previous context.
     */
    private EGLContext eglContext = EGL11.EGL_NO_CONTEXT;
    private EGLDisplay eglDisplay = EGL11.EGL_NO_DISPLAY;
    private EGLSurface eglSurface = EGL11.EGL_NO_SURFACE;
    private int width;
    private int height;

    public void destroy() {
        if (egl == null) {
            return;
        }
        // The context and surface are unbound first so they are not current while they are
        // destroyed.
        egl.eglMakeCurrent(eglDisplay, EGL11.EGL_NO_SURFACE,
                EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_CONTEXT);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglTerminate(eglDisplay);
        // Handles are reset, but egl stays set, so a second destroy passes the reset handles to
        // EGL instead of returning early.
        eglDisplay = EGL11.EGL_NO_DISPLAY;
        eglSurface = EGL11.EGL_NO_SURFACE;
        eglContext = EGL11.EGL_NO_CONTEXT;
    }

    public void initEGL(int width, int height) {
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
        // Attribute/value pairs ending in EGL_NONE: an ES2-renderable config that supports pbuffer
        // surfaces, with 8 bits for each of red, green, blue and alpha.
        int[] configSpec = {
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_NONE };
        // Only one config is requested, so ecfg[0] is the first match in EGL's ordering.
        if (!egl.eglChooseConfig(eglDisplay, configSpec, ecfg, 1, configsNum)) {
            throw new RuntimeException(
                    "eglChooseConfig failed : "
                            + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        // Client version 2 makes the context ES 2.0, matching the ES2 renderable bit requested
        // above.
        int[] attrContext = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };
        eglContext = egl.eglCreateContext(eglDisplay, ecfg[0], eglContext,
                attrContext);

        // The pbuffer takes its size directly from the arguments, for example 720 wide and 1280
        // high gives a 720x1280 drawing surface.
        int[] attrSurface = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };

        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, ecfg[0],
                attrSurface);
        if (eglSurface == null || eglSurface == EGL11.EGL_NO_SURFACE) {
            throw new RuntimeException(
                    "eglCreatePbufferSurface failed : "
                            + GLUtils.getEGLErrorString(egl.eglGetError()));
        }

        // The pbuffer serves as both draw and read surface, and GL calls must then come from this
        // same thread.
        if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed : "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
    }

    /**
     * For a pbuffer surface eglSwapBuffers has no visible effect, since there is no window to
     * present to.
     */
    public void swapBuffer() {
        egl.eglSwapBuffers(eglDisplay, eglSurface);
    }
}

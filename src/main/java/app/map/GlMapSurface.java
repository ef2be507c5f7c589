package app.map;

import android.opengl.GLSurfaceView;

/**
 * The GL surface the map engine draws on (a GLSurfaceView or TextureView based view).
 */
public interface GlMapSurface {
    void setEGLContextFactory(GLSurfaceView.EGLContextFactory factory);

    void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser);

    int getRenderMode();

    void requestRender();

    void queueEvent(Runnable task);
}

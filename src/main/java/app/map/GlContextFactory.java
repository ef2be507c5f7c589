/*
 * An abstract type joining GLSurfaceView's EGL context factory with IncomeClickListener, with no
 * behavior of its own.
 */
package app.map;

import android.opengl.GLSurfaceView;

public abstract class GlContextFactory implements GLSurfaceView.EGLContextFactory, IncomeClickListener {
    public GlContextFactory() {
    }
}

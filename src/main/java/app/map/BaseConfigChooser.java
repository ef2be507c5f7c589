package app.map;

import android.opengl.GLSurfaceView;

/**
 * Base of the map's EGL config choosers.
 */
public abstract class BaseConfigChooser implements GLSurfaceView.EGLConfigChooser {
}

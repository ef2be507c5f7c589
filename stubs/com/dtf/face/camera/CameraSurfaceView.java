// Stand-in for the face verification SDK (com.dtf.face.camera.CameraSurfaceView): the camera preview
// view. Plain stand-in: there is no camera, so getCameraInterface() gives null. Its declared type is
// the app's camera.CameraInterface; the method takes its type from the caller.
package com.dtf.face.camera;

import android.content.Context;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView {
    public CameraSurfaceView(Context context) {
        super(context);
    }

    public <T> T getCameraInterface() {
        return null;
    }
}

/*
 * Callback that receives camera preview frames as CameraData objects.
 */
package app.camera;

public interface PreviewFrameListener {
    public void onPreviewFrame(CameraData cameraData);
}

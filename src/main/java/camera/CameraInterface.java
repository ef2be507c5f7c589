package camera;

/** The camera behind a preview surface. */
public interface CameraInterface {
    void startPreview();

    void stopPreview();
}

/*
 * Lists the stages a face capture can be in, from INIT through RET; the enum holds no data and
 * defines no transitions between them.
 */
package app.facecapture;

/**
 * 人脸采集的状态
 */
public enum FaceCaptureState {

    INIT,

    FACE_CAPTURING,

    PAUSE,

    FACE_CAPTURING_DARK,

    FACE_CAPTURED,

    FACE_COMPLETED,

    UPLOADING,

    UPLOADED,

    FAILED,

    PHOTINUS,

    RET,

}

package capture;

import com.dtf.face.network.model.OCRInfo;

import app.facecapture.FaceCaptureState;

/**
 * State of the running face capture: its step, the ID-card data gathered so far, and the result
 * it ended with.
 */
public final class FaceCaptureController {
    public static final FaceCaptureController INSTANCE = new FaceCaptureController();

    public FaceCaptureState state = FaceCaptureState.INIT;
    public final CaptureData captureData = new CaptureData();
    public String resultCode;
    public String resultMessage;

    /** ID-card images and their OCR reading. */
    public static final class CaptureData {
        public byte[] frontBitmap;
        public byte[] backBitmap;
        public OCRInfo ocrInfo;
    }

    /** Ends the capture with the given result. */
    public static void exitWithResult(String code, String message) {
        INSTANCE.resultCode = code;
        INSTANCE.resultMessage = message;
        INSTANCE.state = FaceCaptureState.RET;
    }
}

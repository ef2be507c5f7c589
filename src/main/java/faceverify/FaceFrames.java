package faceverify;

import com.dtf.toyger.base.face.ToygerFaceInfo;

import java.util.ArrayList;
import java.util.List;

/** Frame helpers for face videos. */
public final class FaceFrames {
    private FaceFrames() {
    }

    /** The frame bytes of each face info that has a frame with data, in order. */
    public static List<byte[]> frameData(List<ToygerFaceInfo> faceInfos) {
        List<byte[]> frames = new ArrayList<>();
        if (faceInfos == null) {
            return frames;
        }
        for (ToygerFaceInfo info : faceInfos) {
            if (info != null && info.frame != null && info.frame.data != null && info.frame.data.length > 0) {
                frames.add(info.frame.data);
            }
        }
        return frames;
    }
}

package faceverify;

import com.dtf.toyger.base.face.ToygerFaceService;

import java.util.LinkedHashMap;
import java.util.Map;

/** The face-collection screen's state while the light-flash (photinus) video is recorded. */
public class FaceCollectPresenter {
    public long photinusStartTime;
    public boolean isPhotinusRecording;
    public final PhotinusResult photinusResult = new PhotinusResult();
    public final CollectInfo collectInfo = new CollectInfo();
    public ToygerFaceService faceService;

    /** Where the recorded video and its metadata were written. */
    public static class PhotinusResult {
        public String videoPath;
        public String metadataPath;
    }

    /** Collection details sent, signed, with the verification. */
    public static class CollectInfo {
        public final Map<String, Object> values = new LinkedHashMap<>();

        public com.alibaba.fastjson.JSONObject toJson() {
            return new com.alibaba.fastjson.JSONObject(new LinkedHashMap<>(values));
        }
    }
}

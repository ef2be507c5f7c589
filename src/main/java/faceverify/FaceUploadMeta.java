package faceverify;

import android.util.Base64;

import com.dtf.face.network.model.Meta;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import face.model.FaceCheckParams;

/** Fills a face upload's meta from the check's parameters and encodes upload content. */
public final class FaceUploadMeta {
    private FaceUploadMeta() {
    }

    /** The collected image's scores: brightness beside the quality already there. */
    public static void addBrightness(Meta meta, FaceCheckParams params) {
        if (meta.score == null) {
            meta.score = new HashMap<>();
        }
        meta.score.put("brightness", params.brightness);
    }

    /** What the collection saw: retries, the number of face images, the language shown. */
    public static void addCollectInfo(Map<String, Object> collectInfo, FaceCheckParams params) {
        collectInfo.put("retry", params.retryCount);
        collectInfo.put("faceImages", params.faceImages == null ? 0 : params.faceImages.size());
        if (params.language != null) {
            collectInfo.put("language", params.language);
        }
    }

    /** The session the upload belongs to. */
    public static void addSession(Meta meta, FaceCheckParams params) {
        if (meta.collectInfo == null) {
            meta.collectInfo = new HashMap<>();
        }
        if (params.sessionId != null) {
            meta.collectInfo.put("sessionId", params.sessionId);
        }
        if (params.orderNo != null) {
            meta.collectInfo.put("orderNo", params.orderNo);
        }
    }

    /** The content as sent: its UTF-8 bytes in Base64. */
    public static String encodeContent(String content) {
        return content == null ? "" : Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

/*
 * Plain data holder for one face verification run: credentials and request identifiers, captured
 * frames, image and video bytes, quality scores, the detected face rectangle and protocol content.
 * It has no methods, and every field is public and mutable and stays null or zero until a caller
 * assigns it.
 */
package face.model;

import android.content.Context;
import android.graphics.Rect;

import com.dtf.face.config.ProtocolContent;
import com.dtf.face.network.model.OCRInfo;

import java.util.ArrayList;
import java.util.List;

public final class FaceCheckParams {
    public String token;
    public String sign;
    public OCRInfo ocrInfo;
    public List frames;
    public byte[] videoBytes;
    public ArrayList faceImages;
    public String version;
    public String idNumber;
    public String appKey;
    public String nonce;
    public float faceScore;
    public float brightness;
    public int retryCount;
    public Context context;
    public String sessionId;
    public String orderNo;
    public byte[] imageBytes;
    public Rect faceRect;
    public String language;
    public byte[] frameBytes;
    public String message;
    public ProtocolContent protocolContent;
    public String deviceId;
}

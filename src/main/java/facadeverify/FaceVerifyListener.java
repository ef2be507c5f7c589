package facadeverify;

/**
 * Answer of a face-verification cloud request: the code, the app id, the response headers and
 * the body on success, or the error message on failure.
 */
public interface FaceVerifyListener {
    void onSuccess(int code, String appId, Object headers, String body);

    void onError(int code, String appId, Object headers, String message);
}

package app.upload.state;

/**
 * What a stream upload is started with: the upload token, the file source, the callback that gets
 * the result and the upload manager.
 */
public final class UploadArgs {
    public String token;
    public Object source;
    public Object callback;
    public Object manager;
}

package app.upload.parts;

import org.json.JSONObject;

import app.result.Result;
import app.upload.UploadTask;
import app.upload.Uploader;
import app.upload.adapter.UploadCallbackAdapter;

/** Finishes a multipart upload: the reply to the complete-parts request ends the upload. */
public class PartCompletionHandler {
    public final UploadTask task;
    public final Object transaction;
    public final UploadCallbackAdapter adapter;
    public final int kind;

    public PartCompletionHandler(UploadTask task, Object transaction, UploadCallbackAdapter adapter, int kind) {
        this.task = task;
        this.transaction = transaction;
        this.adapter = adapter;
        this.kind = kind;
    }

    public void complete(Result result, Object metrics, JSONObject body) {
        if (adapter != null && adapter.owner instanceof Uploader) {
            ((Uploader) adapter.owner).complete(result, body);
        }
    }
}

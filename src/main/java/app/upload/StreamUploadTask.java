package app.upload;

import com.google.android.flexbox.UploadClientConfig;

import app.bridge.MultiTypeHolder;
import app.map.ResultHandler;
import app.map.TaggedWrapper;
import app.upload.state.UploadArgs;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The stream upload CardUseCallback starts for an empty file or one over 4 MiB: the same form
 * upload as UploadTask, but the file part is read from the source file while it is sent instead of
 * from memory. The outcome goes to MultiTypeHolder.reportUploadResult with the upload's token and
 * callback (args), as the in-memory upload's does; the source is closed once it is reported.
 */
public class StreamUploadTask extends UploadTask {
    public final FileSource source;
    /** Where a resumed upload would keep its progress; CardUseCallback passes none. */
    public final Object recorder;
    public final String recorderKey;
    public final UploadArgs args;

    public StreamUploadTask(FileSource source, Object recorder, String fileName, String key,
            ResultHandler tokenInfo, Object manager, UploadClientConfig config, String recorderKey, UploadArgs args) {
        super(null, key, fileName, tokenInfo, manager, config, (result, doneKey, metrics, body) -> {
            try {
                MultiTypeHolder.reportUploadResult(args.token, doneKey, args.source, result, body, metrics,
                        (TaggedWrapper) args.callback);
            } finally {
                source.close();
            }
        });
        this.source = source;
        this.recorder = recorder;
        this.recorderKey = recorderKey;
        this.args = args;
        this.totalBytes = source.file.length();
    }

    @Override
    protected RequestBody fileBody() {
        return RequestBody.create(source.file, MediaType.parse("application/octet-stream"));
    }
}

package verify;

import java.util.concurrent.CopyOnWriteArrayList;

import upload.ConfigItem;

/** A face verification's upload step: content lists the files to upload (BackgroundTask 12). */
public class VerifyTask {
    /** The files of one upload. */
    public static final class Content {
        public final CopyOnWriteArrayList<ConfigItem> items = new CopyOnWriteArrayList<>();
    }

    public Content content;
    public Runnable onUploaded;

    public VerifyTask(Content content, Runnable onUploaded) {
        this.content = content;
        this.onUploaded = onUploaded;
    }
}

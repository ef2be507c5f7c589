package fence;

import app.upload2.OssLogUploader;
import locator.TimeoutListener;

public class SpecificFenceManager {
    public TimeoutListener listener;
    public static OssLogUploader pluginCache;
}

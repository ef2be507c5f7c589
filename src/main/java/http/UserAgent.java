package http;

import android.os.Build;

/** The User-Agent the upload client sends, up to the part each request adds. */
public class UserAgent {
    public static final UserAgent instance = new UserAgent();

    public final String prefix;

    private UserAgent() {
        prefix = "UploadAndroid (" + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + "-" + Build.MODEL;
    }
}

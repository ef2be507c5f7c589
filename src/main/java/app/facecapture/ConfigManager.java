package app.facecapture;

import android.content.Context;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.verify.IVerifyResultCallBack;

/**
 * Settings of the face verification run in progress, shared by the capture, upload and message
 * classes. The verify response fills ossConfig and the client config; the caller's entry point
 * fills context, bizId, listeners and the rare-character name and number, which are sent once and
 * then cleared.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /** Set when the app turns the permission toast off. */
    public static boolean permissionToastDisabled;

    public Context context;
    public String bizId;
    public OSSConfig ossConfig;
    public AndroidClientConfig clientConfig;
    public IDTUIListener uiCustomListener;
    public IVerifyResultCallBack callback;
    public boolean retryEnabled = true;
    public boolean keepVideo;
    public boolean reportVideoDeletion;
    public boolean collectInfoEnabled;
    public boolean signEnabled;
    public String finalBucket = "";
    public String rareCharName = "";
    public String rareCharNo = "";
    public String certName = "";
    public String certNo = "";
    /**
     * Seconds from the device clock to a signed OSS URL's expiry (fifteen minutes past the server
     * clock), taken once from the server time; -1 until then.
     */
    public long ossExpires = -1L;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static ConfigManager get() {
        return INSTANCE;
    }

    public static boolean isPermissionToastDisabled() {
        return permissionToastDisabled;
    }

    public Context getContext() {
        return context;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    public AndroidClientConfig getClientConfig() {
        return clientConfig;
    }

    public AndroidClientConfig getAppConfig() {
        return clientConfig;
    }

    public AndroidClientConfig getAndroidConfig() {
        return clientConfig;
    }
}

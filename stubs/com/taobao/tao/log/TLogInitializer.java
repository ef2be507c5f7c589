// Stand-in for TLog (com.taobao.tao.log.TLogInitializer): a plain stand-in that accepts the set-up
// calls of app/monitor/init/TLogStarter; no log is written or uploaded. The monitor reports to the
// Android log.
package com.taobao.tao.log;

import android.app.Application;
import android.content.Context;

import com.taobao.tao.log.message.MessageSender;
import com.taobao.tao.log.monitor.DefaultTLogMonitorImpl;
import com.taobao.tao.log.upload.LogUploader;

public final class TLogInitializer {
    private static final TLogInitializer INSTANCE = new TLogInitializer();

    private DefaultTLogMonitorImpl tLogMonitor = new DefaultTLogMonitorImpl();

    private TLogInitializer() {
    }

    public static TLogInitializer getInstance() {
        return INSTANCE;
    }

    /** logLevel: the SDK's level type, passed as null by the app. */
    public TLogInitializer builder(Context context, Object logLevel, String namePrefix, String logDir,
                                   String appKey, String appVersion) {
        return this;
    }

    public TLogInitializer setApplication(Application application) {
        return this;
    }

    public TLogInitializer setSecurityKey(String securityKey) {
        return this;
    }

    public TLogInitializer setUserNick(String userNick) {
        return this;
    }

    public TLogInitializer setUtdid(String utdid) {
        return this;
    }

    public TLogInitializer setAppId(String appId) {
        return this;
    }

    public void setInitSync(boolean sync) {
    }

    public void setLogFileMaxSize(long maxSize) {
    }

    /** The type is the app's plugin.ModuleConfig.noCollectionDataType. */
    public void setNoCollectionDataType(Object types) {
    }

    public void init() {
    }

    public DefaultTLogMonitorImpl gettLogMonitor() {
        return tLogMonitor;
    }

    public void settLogMonitor(DefaultTLogMonitorImpl monitor) {
        this.tLogMonitor = monitor;
    }

    public void setLogUploader(LogUploader uploader) {
    }

    public void setMessageSender(MessageSender sender) {
    }
}

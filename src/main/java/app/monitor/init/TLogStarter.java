/*
 * Builds and initializes TLog on whatever thread runs it, then attaches a DefaultTLogMonitorImpl,
 * an OssLogUploader and a FaceVerifyBridge message sender. It reads the device utdid and the
 * current process name, which becomes the log path. It applies the optional file size limit and
 * the no-collection types from ModuleConfig. PageParams.tlogInitialized is set to true only after
 * every step has returned normally, and exceptions are swallowed, which leaves the flag unset.
 */
package app.monitor.init;

import android.app.Application;
import android.content.Context;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.monitor.DefaultTLogMonitorImpl;
import com.ut.device.UTDevice;

import app.upload2.OssLogUploader;
import app.faceverify.FaceVerifyBridge;
import page.PageParams;
import plugin.ModuleConfig;
import process.ProcessHelper;

/**
 * TLog 日志组件每次进程初始化时候，请调用此启动器启动日志采集
 *
 */
public final class TLogStarter implements Runnable {
    public final Context context;
    public final String appKey;
    public final String appSecret;
    public final Application application;
    public final String securityKey;
    public final String userNick;
    public final String appId;
    public final ModuleConfig config;

    public TLogStarter(Context context, String appKey, String appSecret, Application application,
                        String securityKey, String userNick, String appId, ModuleConfig config) {
        this.context = context;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.application = application;
        this.securityKey = securityKey;
        this.userNick = userNick;
        this.appId = appId;
        this.config = config;
    }

    @Override
    public final void run() {
        ModuleConfig moduleConfig = this.config;
        Context appContext = this.context;

        String utdid = UTDevice.getUtdid(appContext);

        String processName = null;
        if (appContext != null) {
            try {
                // A failure to read the process name is handled like a null context, and the log
                // path falls back to DEFAULT.
                processName = ProcessHelper.getProcessName(appContext);
            } catch (Exception e) {
                processName = null;
            }
        }

        try {
            String logPath = processName == null ? "DEFAULT" : processName;
            // The builder is configured first, and init() runs only after the size limit and the
            // no-collection types have been applied.
            TLogInitializer.getInstance()
                    .builder(appContext, null, "logs", logPath, this.appKey, this.appSecret)
                    .setApplication(this.application)
                    .setSecurityKey(this.securityKey)
                    .setUserNick(this.userNick)
                    .setUtdid(utdid)
                    .setAppId(this.appId);

            long fileMaxSize = moduleConfig.logFileMaxSize;
            // Only sizes from 1 to 99 are passed on; for example 50 is applied, while 0, a
            // negative value or 100 leave setLogFileMaxSize uncalled.
            if (fileMaxSize < 100 && fileMaxSize > 0) {
                TLogInitializer.getInstance().setLogFileMaxSize(moduleConfig.logFileMaxSize);
            }

            // Guarded on its own, so a failure here does not stop init() from running.
            try {
                TLogInitializer.getInstance().setNoCollectionDataType(moduleConfig.noCollectionDataType);
            } catch (Throwable ignored) {
            }

            TLogInitializer.getInstance().init();

            DefaultTLogMonitorImpl tLogMonitor = new DefaultTLogMonitorImpl();
            TLogInitializer.getInstance().settLogMonitor(tLogMonitor);

            OssLogUploader logUploader = new OssLogUploader(0);
            TLogInitializer.getInstance().setLogUploader(logUploader);

            FaceVerifyBridge messageSender = new FaceVerifyBridge(13);
            TLogInitializer.getInstance().setMessageSender(messageSender);

            PageParams.tlogInitialized = true;
        } catch (Exception ignored) {
        }
    }
}

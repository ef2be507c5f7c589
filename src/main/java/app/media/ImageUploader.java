/*
 * Uploads image files by first requesting an upload token through AgreementApi, then passing the
 * token response, the file and the caller's ResultCallback on to a ResultHandler. Building an
 * instance also registers background jobs with the shared TaskScheduler: a one-off DNS load, a
 * repeating DNS check and a repeating ServerConfig task. A flag or a lookup by task name guards
 * each job, so later uploaders do not add copies while a job is registered. uploadFiles makes one
 * uploadFile call per file, and all of those calls share one synchronized list and one atomic
 * counter.
 */
package app.media;

import android.content.Context;

import com.cynoria.common.network.ApiManager;

import app.network.api.AgreementApi;
import app.bridge.MultiTypeHolder;
import config.ServerConfigManager;
import core.UploadSource;
import map.util.MapUtils;
import app.map.ResultHandler;
import options.DnsOptions;
import scheduler.ScheduledTask;
import scheduler.TaskScheduler;
import app.location.signal.TaskRunnable;
import app.upload.UploadTask;
import prefs.SpUtils;
import app.ui.AppBindingHolder;
import app.display.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片上传工具类
 */
public final class ImageUploader {

    public final MultiTypeHolder wrapped;

    public ImageUploader() {
        UploadSource source = new UploadSource();
        com.google.android.flexbox.UploadClientConfig wrapper = new com.google.android.flexbox.UploadClientConfig(source);
        MultiTypeHolder holder = new MultiTypeHolder();
        holder.wrapped = wrapper;
        // The flag is checked and set under the MapUtils class lock, so two constructors running
        // at once cannot both schedule loadDns. While DNS is disabled the flag stays false, and
        // each later instance checks again.
        synchronized (MapUtils.class) {
            if (!MapUtils.enabled) {
                if (DnsOptions.instance.dnsEnabled) {
                    MapUtils.enabled = true;
                    ScheduledTask loadDnsTask = new ScheduledTask(new TaskRunnable(5), "loadDns", 0);
                    TaskScheduler.INSTANCE.schedule(loadDnsTask);
                }
            }
        }
        synchronized (MapUtils.class) {
            if (DnsOptions.instance.dnsEnabled) {
                TaskScheduler scheduler = TaskScheduler.INSTANCE;
                // Looking the job up by name stops each new uploader from registering a second DNS
                // check.
                boolean containsKey = scheduler.contains("dnsCheckWhetherCachedValidTransaction");
                if (!containsKey) {
                    ScheduledTask checkTask = new ScheduledTask("dnsCheckWhetherCachedValidTransaction", 10, 120,
                            new TaskRunnable(6));
                    scheduler.schedule(checkTask);
                }
            }
        }
        ServerConfigManager configManager = ServerConfigManager.INSTANCE;
        synchronized (ServerConfigManager.class) {
            TaskScheduler scheduler = TaskScheduler.INSTANCE;
            boolean scheduled = scheduler.contains("ServerConfig");
            if (!scheduled) {
                // 120~359 的随机间隔
                int nextInt = new Random().nextInt(240) + 120;
                // nextInt(240) yields 0 to 239; for example, a draw of 37 gives an interval of
                // 157.
                ScheduledTask configTask = new ScheduledTask("ServerConfig", 0, nextInt,
                        new TaskRunnable(18));
                scheduler.schedule(configTask);
            }
        }
        wrapped = holder;
    }
    
    /**
     * The value is read once, when the class is initialised, so later changes to
     * DensityUtil.uploadUrl do not show up here.
     */
    public static String uploadUrl = DensityUtil.uploadUrl;

    public void uploadFile(Context context, File imageFile, ResultCallback callback) {
        // The storage host comes from its setting, as the server's does (RetrofitClient.setServerUrlByType).
        UploadTask.uploadHost = (String) SpUtils.get(context, "localStorageURL", "");
        AgreementApi api = ApiManager.getApiService(context, AgreementApi.class);
        // The call returns before the upload finishes, and results reach callback only through the
        // ResultHandler.
        api.getUploadToken().enqueue(new CardUseCallback(context, new ResultHandler(this, imageFile, callback, 1)));
    }

    // 上传多个图片
    public void uploadFiles(Context context, ArrayList<File> files, ResultCallback callback) {
        // Each file's result may arrive on its own schedule, hence the synchronized list and
        // atomic counter. An empty files list makes no calls, so callback is never invoked.
        final List<String> list = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger atomicInteger = new AtomicInteger(0);
        for (final File file : files) {
            uploadFile(context, file, new AppBindingHolder(list, atomicInteger, files, callback, 5));
        }
    }
}

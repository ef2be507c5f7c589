/*
 * Uploads log files to OSS object storage, and through its other interfaces also acts as a bitmap
 * pool that keeps nothing, a locator settings reader, a SHA-256 hasher factory and a trace session
 * factory. startUpload reads credentials, endpoint, bucket and object key from the parameter map,
 * builds a client and checks the parameters. It may copy the file into a temp directory, then
 * calls uploadToOss, which blocks on the put and reports to both the listener and the log monitor.
 * Settings getters read the current locator config on each call, with fixed defaults when none is
 * stored. The companion also loads plugins, checks GNSS drift and swaps a view into a container.
 */
package app.upload2

import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.stat.TraceImpl
import app.stat.TraceSession
import app.bridge.RunnerFactory
import app.bridge.RunnerOptions
import app.stat.StatTracker
import com.bumptech.glide.load.Option.CacheKeyUpdater
import app.common2.AppHelper
import report.FileNameUtil
import app.cache2.DigestHasher
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.location.GnssDriftSettings
import gnss.algo.AlgoTask
import app.locator.LocatorConfigStore
import app.media.SimpleDialogConfig
import app.message.MessageSender
import logging.LogConfig
import app.plugin.PluginClassResolver
import util.pool.Factory
import app.prefs.ConfigStore
import app.reset.ItemResetter
import app.result.Result
import runtime.TraceRuntime
import app.settings.LocatorSettings
import app.stat.StatsUtil
import listener.ProgressListener
import app.tasks.TaskDecorator
import app.util2.CommonUtils
import app.context.ContextUtils
import app.upload.UploadSession
import app.upload.UploadState
import app.upload.UploadStatus
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.amap.location.support.bean.location.AmapLocation
import com.taobao.tao.log.TLogInitializer
import com.taobao.tao.log.monitor.TLogStage
import com.taobao.tao.log.upload.FileUploadListener
import com.taobao.tao.log.upload.LogUploader
import com.taobao.tao.log.upload.UploaderInfo
import com.taobao.tao.log.upload.UploaderParam
import gnss3.ActivityClickListener
import gnss3.AgnssSolver
import gnss3.GnssMeasurementsEvent
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONObject

/**
 * mode is read only by create(name, options), where 14 returns the default session, and by
 * toString, where 1 gives a hex string; every other member behaves the same for any mode.
 */
class OssLogUploader(
    val mode: Int
) : LogUploader, BitmapPool, ProgressListener, ItemResetter, Factory, RunnerFactory, CacheKeyUpdater<Any>, LocatorSettings, MessageSender {
    /**
     * Accepts a result unless it reports itself blocked; the response argument is not consulted.
     */
    override fun accept(result: Result?, response: JSONObject?): Boolean {
        val blocked = result!!.isBlocked()
        return !blocked
    }

    /**
     * Clears the last result and error, then resets each session's etag and last value and marks
     * the session NeedToCheck. It returns false both when there are no sessions and after
     * resetting them, so callers get the same answer either way.
     */
    override fun reset(p0: Any?): Boolean {
        val state = p0 as UploadState
        state.lastResult = null
        state.lastError = null
        val items = state.sessions
        if (items == null) {
            return false
        }
        for (item in items as ArrayList<UploadSession>) {
            item.etag = null
            item.lastValue = null
            item.status = UploadStatus.NeedToCheck
        }
        return false
    }

    override fun getUploadInfo(): UploaderInfo {
        val uploaderInfo = UploaderInfo()
        uploaderInfo.type = "oss"
        return uploaderInfo
    }

    /**
     * Blocks the calling thread until the put finishes, because uploadToOss uses the synchronous
     * putObject rather than an async call.
     */
    override fun startUpload(
        uploaderParam: UploaderParam,
        filePath: String,
        fileUploadListener: FileUploadListener?
    ) {
        var client: OSSClient
        val context = uploaderParam.context
        val uploadParams = uploaderParam.params
        val accessKey = uploadParams.get("ossAccessKey")
        val secretKey = uploadParams.get("ossSecretKey")
        val securityToken = uploadParams.get("ossSecurityToken")
        val endpoint = uploadParams.get("ossEndpoint")
        try {
            val clientConfiguration = ClientConfiguration()
            // Connection and socket timeouts are 15000 ms, that is 15 s each; at most 5 requests
            // run at once, and a failed request is retried up to 2 times.
            clientConfiguration.connectionTimeout = 15000
            clientConfiguration.socketTimeout = 15000
            clientConfiguration.maxConcurrentRequest = 5
            clientConfiguration.maxErrorRetry = 2
            OSSLog.enableLog()
            // The client is built before the credential null check below. If construction throws,
            // the monitor records the error and the listener is told through onError.
            client = OSSClient(
                context,
                endpoint,
                OSSStsTokenCredentialProvider(
                    accessKey, secretKey, securityToken
                ),
                clientConfiguration
            )
        } catch (e: Exception) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(
                TLogStage.MSG_LOG_UPLOAD,
                "UPLOAD LOG BY OSS", e
            )
            fileUploadListener?.onError(
                "ossPutError",
                "empty",
                "client exception ->" + e.message
            )
            return
        }
        val objectKey = uploadParams.get("ossObjectKey")
        val bucketName = uploadParams.get("ossBucketName")
        // All five values must be present; if any is null, no upload is tried, and the listener
        // gets ossParmsNull before the monitor logs the failure.
        if (objectKey == null || bucketName == null || securityToken == null || secretKey == null || accessKey == null) {
            fileUploadListener!!.onError(
                "ossParmsNull",
                "empty",
                "has oss param is null"
            )
            TLogInitializer.getInstance().gettLogMonitor().stageError(
                TLogStage.MSG_LOG_UPLOAD,
                "UPLOAD LOG BY OSS",
                " file upload to oss failure : has oss param is null"
            )
        } else if (TextUtils.isEmpty(uploaderParam.logFilePathTmp)) {
            try {
                uploadToOss(
                    filePath,
                    fileUploadListener,
                    client,
                    bucketName,
                    objectKey
                )
            } catch (e: Exception) {
                e.printStackTrace()
                TLogInitializer.getInstance().gettLogMonitor()
                    .stageError(TLogStage.MSG_LOG_UPLOAD, "UPLOAD LOG BY OSS", e)
            }
        } else {
            // With a temp path set, the file is copied into that directory under its own name and
            // the copy is uploaded; if the copy is null or missing on disk, the original path is
            // used instead. Example: dir/a.log with temp directory tmp uploads tmp/a.log when the
            // copy succeeds.
            val logFilePathTmp = uploaderParam.logFilePathTmp
            val tmpDir = File(logFilePathTmp)
            if (!tmpDir.exists()) {
                tmpDir.mkdirs()
            }
            val file = File(filePath)
            // An exception from the copy is only printed and logged to the monitor; the listener
            // is not called for it. Put failures are handled inside uploadToOss.
            try {
                val copyFile = ContextUtils.copyFile(
                    file,
                    File(tmpDir, file.name)
                )
                uploadToOss(
                    if (copyFile != null && copyFile.exists()) copyFile.absolutePath else filePath,
                    fileUploadListener,
                    client,
                    bucketName,
                    objectKey
                )
            } catch (e: Exception) {
                e.printStackTrace()
                TLogInitializer.getInstance().gettLogMonitor()
                    .stageError(TLogStage.MSG_LOG_UPLOAD, "UPLOAD LOG BY OSS", e)
            }
        }
    }

    override fun send(nick: String?, text: String?) {}
    /**
     * A new bitmap of the requested size and config is allocated on every call, and get below does
     * the same; config must be non-null.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    /**
     * Each settings getter reads LocatorConfigStore.current afresh, so a config stored later
     * applies on the next call; with no config stored, this one reports enabled.
     */
    override fun isEnabled(): Boolean {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) true else cfg.enabled
    }

    override fun getMaxDistance(): Float {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) 1000.0f else cfg.maxDistance
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun getIntervalMillis(): Long {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) 0L else cfg.intervalMillis
    }

    override fun isDebugEnabled(): Boolean {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) false else cfg.debugEnabled
    }

    override fun isStrictMode(): Boolean {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) false else cfg.strictMode
    }

    override fun getMaxRetries(): Int {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) 10 else cfg.maxRetries
    }

    override fun clearMemory() {
    }

    // Nothing is pooled, so the pool holds no bytes and a size multiplier changes nothing.
    override fun getMaxSize(): Long = 0L

    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    /**
     * The bitmap is recycled at once rather than kept, so the caller must not draw or reuse it
     * afterwards.
     */
    override fun put(bitmap: Bitmap?) {
        bitmap!!.recycle()
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Writes nothing into the digest, so this option's value adds nothing to any cache key built
     * with it.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    override fun setMetaInfo(map: Map<*, *>?) {}

    /**
     * Each call builds its own SHA-256 MessageDigest, since a digest carries state between updates
     * and cannot be shared between hashers. Every Java platform must support SHA-256, so the
     * wrapping RuntimeException is a last resort.
     */
    override fun create(): Any {
        try {
            return DigestHasher(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun getCacheSize(): Int {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) 100 else cfg.cacheSize
    }

    override fun cancel() {
    }

    override fun isLogEnabled(): Boolean {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) false else cfg.logEnabled
    }

    /**
     * Looks up the JSON stored under list_locator_ plus the name, with an empty object as the
     * default, and loads a plugin only when its "t" field equals the name; for a name Foo the key
     * is list_locator_Foo. Any other entry gives null, and so does any Throwable from lookup,
     * parsing or loading, after it is logged.
     */
    fun loadPluginByLocator(localClassName: String): Any? {
        try {
            val entry = ConfigStore.instance.getJson(
                "list_locator_$localClassName",
                JSONObject()
            )
            return if (entry.optString("t", "") == localClassName) {
                val descriptor = SimpleDialogConfig.fromJson(entry)
                loadPlugin(descriptor)
            } else {
                null
            }
        } catch (e: Throwable) {
            CommonUtils.logThrowable("PluginLoader", e)
            return null
        }
    }

    override fun getBatchSize(): Int {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) 5 else cfg.batchSize
    }

    override fun create(
        name: String?,
        options: RunnerOptions?
    ): TraceSession? {
        // In mode 14 the shared default session is returned at once, and options may be null. In
        // any other mode options must be non-null, and the caller gets a StatTracker wrapping the
        // new TraceImpl, not the worker itself.
        return when (mode) {
            14 -> {
                TraceSession.DEFAULT
            }
            else -> {
                val defaultRunner = TraceSession.DEFAULT
                var runner: TraceSession = options!!.runner as TraceSession
                // This is an identity comparison: only the DEFAULT instance itself counts as
                // unset, so any other runner passed in is used as is.
                if (runner === defaultRunner) {
                    // Fall back to the first usable shared runner
                    val pool = TraceRuntime.manager
                    // primary is taken only while it is alive, but secondary and fallback are
                    // taken just for being non-null. Example: a dead primary and a set secondary
                    // give secondary; with none of them set, DEFAULT stays.
                    runner = if (pool.primary != null && pool.primary.isAlive()) {
                        pool.primary
                    } else if (pool.secondary != null) {
                        pool.secondary
                    } else if (pool.fallback != null) {
                        pool.fallback
                    } else {
                        TraceSession.DEFAULT
                    }
                }
                val worker = TraceImpl(
                        name,
                        runner,
                        options.priority,
                        options.capacity
                )
                if (options.limited) {
                    val decorator = TaskDecorator(9)
                    worker.decorator = decorator
                }
                val statTracker = StatTracker(
                        worker
                )
                statTracker
            }
        }
    }

    override fun toString(): String {
        // Mode 1 turns a fixed byte into hex and pads a one-digit result with a leading 0, so the
        // text is always two characters; other modes use the default Any.toString.
        return when (mode) {
            1 -> {
                var byteHexString: String? = Integer.toHexString(248)
                if (byteHexString!!.length == 1) "0$byteHexString" else byteHexString
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun loadPlugin(descriptor: SimpleDialogConfig): Any? {
            try {
                val loader = PluginClassResolver.resolve(descriptor)
                if (loader != null) {
                    val newInstance = loader.newInstance()
                    if (newInstance != null) {
                        CommonUtils.logInfo(
                            "PluginLoader",
                            "loader class " + newInstance.javaClass.name
                        )
                        return newInstance
                    }
                } else {
                    CommonUtils.logInfo("PluginLoader", "loader class fail:" + descriptor.name)
                }
            } catch (e: Throwable) {
                CommonUtils.logThrowable("PluginLoader", e)
            }
            return null
        }

        @JvmStatic
        fun uploadToOss(
            filePath: String?,
            fileUploadListener: FileUploadListener?,
            client: OSSClient,
            bucketName: String?,
            objectKey: String?
        ) {
            try {
                if (client.putObject(
                        PutObjectRequest(
                            bucketName,
                            objectKey,
                            filePath
                        )
                    ) != null
                ) {
                    TLogInitializer.getInstance().gettLogMonitor().stageInfo(
                        TLogStage.MSG_LOG_UPLOAD,
                        "UPLOAD LOG BY OSS",
                        "同步上传文件到oss成功"
                    )
                    fileUploadListener!!.onSucessed(
                        filePath,
                        objectKey
                    )
                }
            } catch (e: ClientException) {
                // Only the exception message is kept, followed by a newline, and the same text
                // goes to both the monitor and the listener.
                val builder = StringBuilder("client Exception ->")
                builder.append(e.message)
                builder.append('\n')
                TLogInitializer.getInstance().gettLogMonitor().stageError(
                    TLogStage.MSG_LOG_UPLOAD,
                    "UPLOAD LOG BY OSS",
                    "同步上传文件到oss失败=" + builder.toString()
                )
                fileUploadListener!!.onError(
                    "ossPutError",
                    "empty",
                    builder.toString()
                )
            } catch (e: ServiceException) {
                // Service exceptions carry the server's error code and raw response text, and both
                // go into the message.
                val builder = StringBuilder("service Exception -> errorCode :")
                builder.append(e.errorCode)
                builder.append(" rawMessage:")
                builder.append(e.rawMessage)
                TLogInitializer.getInstance().gettLogMonitor().stageError(
                    TLogStage.MSG_LOG_UPLOAD,
                    "UPLOAD LOG BY OSS",
                    "同步上传文件到oss失败=" + builder.toString()
                )
                fileUploadListener!!.onError(
                    "ossPutError",
                    "empty",
                    builder.toString()
                )
            } catch (e: Exception) {
                // Any other exception ends up here. This catch follows the OSS-specific ones
                // because they are Exceptions too and would otherwise be caught here first.
                val builder = StringBuilder("exception ->")
                builder.append(e.message)
                builder.append('\n')
                TLogInitializer.getInstance().gettLogMonitor().stageError(
                    TLogStage.MSG_LOG_UPLOAD,
                    "UPLOAD LOG BY OSS",
                    "同步上传文件到oss失败=" + builder.toString()
                )
                fileUploadListener!!.onError(
                    "ossPutError",
                    "empty",
                    builder.toString()
                )
            }
        }

        @JvmStatic
        fun checkGnssDrift(context: AlgoTask) {
            if (LogConfig.getSdkVersion() < Build.VERSION_CODES.O) {
                return
            }
            try {
                val events = context.measurements
                if (events != null && events.size > 0) {
                    val lastEvent = events[events.size - 1] as GnssMeasurementsEvent?
                    if (lastEvent != null && lastEvent.measurementList != null && lastEvent.clock != null) {
                        val gpsLocation: AmapLocation? = context.location
                        if (gpsLocation == null) {
                            CommonUtils.logError("gnssdrift", "gnss drift no gps")
                            return
                        }
                        FileNameUtil.count("request_agnss_drift_count")
                        val currentTimeMillis = System.currentTimeMillis()
                        val isSpp = "spp" == GnssDriftSettings.solverType
                        // Starts at -10.0 so that, when no solver supplies a value, the dispatch
                        // check below fails on chipSpeedConfidence > 0.0.
                        var chipSpeedConfidence = -10.0
                        val solution: ActivityClickListener
                        // With the spp solver, solveRtk runs twice on the same event, with 1 and
                        // then 2 as its sixth argument. A null from either ends the check, and the
                        // speed confidence comes from the second fix.
                        if (isSpp) {
                            solution = AgnssSolver.solveRtk(
                                0,
                                currentTimeMillis,
                                lastEvent,
                                gpsLocation,
                                null,
                                1,
                                null
                            ) ?: return
                            val secondSolution = AgnssSolver.solveRtk(
                                0,
                                currentTimeMillis,
                                lastEvent,
                                gpsLocation,
                                null,
                                2,
                                null
                            ) ?: return
                            val secondFix = secondSolution.location
                            if (secondFix != null) {
                                chipSpeedConfidence = secondFix.confidence
                            }
                        } else {
                            // Any other solver type solves over all events in one batch, and its
                            // speed confidence is used only when a location came back.
                            solution = AgnssSolver.solveBatch(
                                currentTimeMillis,
                                events,
                                gpsLocation,
                                null,
                                true
                            ) ?: return
                            if (solution.location != null) {
                                chipSpeedConfidence = solution.speedConfidence
                            }
                        }
                        val dispatcher = context.callback
                        // The labelled run block lets return@drift skip dispatch without leaving
                        // the method, so reporting below still runs. A fix is dispatched only when
                        // a callback exists, both status flags equal 1 and both confidences are
                        // positive.
                        run drift@{
                            val fix = solution.location
                            if (dispatcher != null && fix != null && solution.status[0] == 1 && solution.status[1] == 1 && fix.confidence > 0.0 && chipSpeedConfidence > 0.0) {
                                // "tkf" is not "spp", so this solution came from solveBatch. In
                                // solver mode 0, it is also dropped if its confidence exceeds 1.0,
                                // fewer than 10 measurements were used, or i times 3.6 exceeds
                                // 120; for example, i = 40 gives 144 and is dropped.
                                if ("tkf" == GnssDriftSettings.solverType && solution.solverMode == 0) {
                                    if (fix.confidence > 1.0 || solution.measurementCount < 10 || fix.i * 3.6 > 120.0) {
                                        com.bumptech.glide.SharedUtils.countStat(100740)
                                        return@drift
                                    }
                                }
                                // The fix is tagged with the speed confidence and a softGnssType
                                // of 2 before the callback receives it with code -1.
                                fix.g(chipSpeedConfidence, "chipSpeedConfidence")
                                fix.g(2, "softGnssType")
                                FileNameUtil.count("agnss_drift_count")
                                dispatcher.onResult(-1, fix)
                                com.bumptech.glide.SharedUtils.countStat(100738)
                            } else {
                                com.bumptech.glide.SharedUtils.countStat(100739)
                            }
                        }
                        // Reporting follows dispatch whether or not a fix was sent. Report mode 0
                        // reports only valid results. In other modes, events are attached when the
                        // status is valid or the mode is 2, and null is sent otherwise; for
                        // example, mode 1 with an invalid status reports with null events.
                        val validStatus = AgnssSolver.isValidResult(solution.status)
                        val reportMode = GnssDriftSettings.reportMode
                        if (reportMode == 0 && !validStatus) {
                            return
                        }
                        AppHelper.reportGnssSample(
                            currentTimeMillis,
                            solution,
                            if (reportMode != 2 && !validStatus) null else events,
                            gpsLocation,
                            context.unixTime,
                            context.tickTime,
                            chipSpeedConfidence
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the solvers or from reporting is logged under gnssdrift and
                // not rethrown.
                CommonUtils.logThrowable("gnssdrift", e)
            }
        }

        @JvmStatic
        fun attachViewTo(
            viewGroup: ViewGroup?,
            view: View?,
            copySize: Boolean
        ) {
            StatsUtil.state
            if (view == null) {
                viewGroup!!.removeAllViews()
                return
            }
            if (viewGroup!!.childCount == 1 && viewGroup.getChildAt(0) == view) {
                return
            }
            // Android refuses to add a view that still has a parent, so the view is detached from
            // its old one first.
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            // A view without layout params gets wrap-content FrameLayout params centered by
            // gravity. They are set before the copySize step so that step has values to read.
            if (view.layoutParams == null) {
                val layoutParams: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER
                view.layoutParams = layoutParams
            }
            if (copySize) {
                // With copySize set, the container copies the view's width and height as given, so
                // WRAP_CONTENT values are copied as they are.
                val containerParams = viewGroup.layoutParams
                containerParams.height = view.layoutParams.height
                containerParams.width = view.layoutParams.width
                viewGroup.layoutParams = containerParams
            }
            viewGroup.removeAllViews()
            viewGroup.addView(view)
        }
    }

    override fun getMinSatellites(): Int {
        val cfg = LocatorConfigStore.current
        return if (cfg == null) 6 else cfg.minSatellites
    }
}

package app.download

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.address.AddressProvider
import util.AgreementTextHelper
import app.bridge.MultiTypeHolder
import app.cache.CachedResponse
import app.common.MultiTypeHandler
import app.common2.AppHelper
import app.connectivity.NetworkAware
import util.LocationUtil
import app.core.NetworkExecutor
import app.crypto.CryptoUtils
import app.encode.ByteEncoder
import app.estimate.CacheEditor
import app.facecapture.CaptureCallback
import app.facecapture.CaptureSession
import app.facecapture.ConfigManager
import app.faceverify.FaceVerifyBridge
import app.flow.TabStyleHelper
import app.kickout.KickoutHandler
import app.kickout.SvgaVideoItem
import app.map.ResultHandler
import app.media.WrapperCallback
import app.monitor.MonitorConfig
import app.monitor.init.OlympicInitializer
import app.prefs.PrefStore
import app.scroll.ScrollHelper
import app.sync.ConfigSyncTask
import app.sync.store.ConfigClient
import app.sync.store.ConfigStore
import app.transfer.DownloadSession
import app.transfer.breakpoint.ChunkInfo
import app.transfer.cause.RequestInfo
import app.transfer.cause.ResponseInfo
import app.util2.CommonUtils
import app.utils.MiscUtils
import app.wifi.NetworkState
import com.dtf.face.config.OSSConfig
import com.dtf.face.log.RecordService
import com.dtf.face.verify.IVerifyResultCallBack
import com.dtf.toyger.base.face.ToygerPairFaceInfo
import com.google.android.material.appbar.AppBarLayout
import faceverify.FaceVideoWriter
import gnss.VideoQuality
import map.util.TextCollector
import settings.SettingService
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataOutputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONException

/** Runs one of several small jobs, chosen by [kind], on the three stored arguments. */
class WorkTask : Runnable {
    val kind: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        arg1 = first
        arg2 = second
        arg3 = third
    }

    // Takes the arguments in a rotated order; the flag only tells this form apart.
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        arg2 = first
        arg3 = second
        arg1 = third
    }

    /**
     * Each upload runs only when its input is present: the video needs filePath and the metadata
     * needs a metaInfo entry in the map at arg3. The event is recorded in every case, with "NULL"
     * or "Null" standing for anything skipped.
     */
    fun uploadCollectData(filePath: String?, serialNum: Int) {
        val ossConfig: OSSConfig? = ConfigManager.getInstance().getOssConfig()
        var videoFileName: String? = null
        var videoUploadResult: MonitorConfig? = null
        val metaFileName: String
        var metaUploadResult: MonitorConfig? = null
        if (ossConfig != null) {
            if (filePath != null) {
                videoFileName = com.bumptech.glide.SharedUtils.ossObjectName(
                    ossConfig.FileNamePrefix,
                    "faceCollect_$serialNum", "mp4"
                )
                videoUploadResult = MiscUtils.uploadToOss(
                    ossConfig.OssEndPoint,
                    ossConfig.AccessKeyId,
                    ossConfig.AccessKeySecret,
                    ossConfig.SecurityToken,
                    ossConfig.BucketName,
                    videoFileName,
                    CommonUtils.readFileBytes(File(filePath))
                )
            }
            metaFileName =
                com.bumptech.glide.SharedUtils.ossObjectName(ossConfig.FileNamePrefix, "faceCollect", "json")
            val params = arg3 as Map<String, Any?>
            if (params["metaInfo"] != null) {
                metaUploadResult = MiscUtils.uploadToOss(
                    ossConfig.OssEndPoint,
                    ossConfig.AccessKeyId,
                    ossConfig.AccessKeySecret,
                    ossConfig.SecurityToken,
                    ossConfig.BucketName,
                    metaFileName,
                    (params["metaInfo"] as String).toByteArray()
                )
            }
        } else {
            // With no storage config nothing is uploaded, but the event, the counter decrement and
            // the callback below still happen.
            metaFileName = "NULL"
        }
        RecordService.getInstance().recordEvent(
            2, "faceCaseCollect",
            "bucketName", if (ossConfig != null) ossConfig.BucketName else "NULL",
            "videoFileName", videoFileName ?: "Null",
            "isVideoSuccess",
            if (videoUploadResult == null) "Null" else videoUploadResult.success.toString(),
            "metaInfoFileName", if (metaUploadResult == null) "Null" else metaFileName,
            "isMetaInfoSuccess",
            if (metaUploadResult == null) "Null" else metaUploadResult.success.toString()
        )
        // The pending count is decremented whatever the upload outcome, so anything waiting on it
        // is not held up by a failed upload.
        val session = arg1 as CaptureSession
        session.pendingCount.decrementAndGet()
        AppHelper.postToMain(CaptureCallback(session, 0))
        // Recorded events are flushed after the callback has been posted.
        RecordService.getInstance().flush(false)
    }

    override fun run() {
        // Any kind outside 0 to 10 runs the face-frame path in the else branch.
        when (kind) {
            0 -> {
                val loader = arg1 as FileLoader
                val tag = arg2 as String?
                val fileName = arg3 as String?
                if (!loader.downloading) {
                    loader.downloading = true
                    val dir = File("${loader.cacheDir}/$tag")
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    loader.file = File(dir, fileName)
                    // Freshness is checked only when a lifetime is set and the file is already in
                    // place. Any exception while checking falls through to a fresh download
                    // instead of aborting.
                    if (loader.failCount > 0 && loader.isFileReady) {
                        try {
                            val lastMod = loader.file.lastModified()
                            // Hours left before the cached file is considered stale.
                            val remainingHours = loader.failCount.toLong() - (System.currentTimeMillis() - lastMod) / 3600000L
                            // A fresh file is reused only if a value is stored under tag +
                            // fileName. Without one, the file is downloaded again even while it is
                            // within its lifetime.
                            if (remainingHours > 0L && !LocationUtil.isEmpty(loader.readPref(tag + fileName))) {
                                CommonUtils.logInfo("FileLoader", "${loader.keyPrefix} is valid:$remainingHours")
                                loader.downloading = false
                                loader.onFileReady(loader.file, false)
                                return
                            }
                        } catch (e: Exception) {
                        }
                    }
                    val editor = CacheEditor()
                    if (LocationUtil.isEmpty(tag)) {
                        // An empty tag leaves the tag segment out of the URL. The cache directory
                        // above still uses the tag text as it stands.
                        editor.entry = "${loader.getBaseUrl()}/$fileName"
                    } else {
                        editor.entry = "${loader.getBaseUrl()}/$tag/$fileName"
                    }
                    editor.addHeader("Referer", "www.amap.com")
                    // The stored value is sent only when a local file exists, so the server can
                    // answer without a body. Otherwise the header is empty.
                    editor.addHeader("If-None-Match", if (loader.isFileReady) loader.readPref(tag + fileName) else "")
                    val fileWrappers = loader.callbacks
                    val absolutePath = loader.file.absolutePath
                    val fileDownloadCallback = FileDownloadCallback(loader, tag, fileName)
                    NetworkExecutor.execute(DownloadTask(fileWrappers, fileDownloadCallback, editor, absolutePath))
                }
                return
            }
            1 -> {
                (arg3 as KickoutHandler).handleItem(arg1 as SvgaVideoItem?)
                return
            }
            2 -> {
                val layout = arg3 as View?
                if (layout != null) {
                    val helper = arg1 as ScrollHelper
                    val overScroller = helper.scroller
                    if (overScroller != null) {
                        val parent = arg2 as CoordinatorLayout
                        if (overScroller.computeScrollOffset()) {
                            helper.onScrollOffset(parent, layout, overScroller.currY)
                            // While the scroller is still moving, this task reposts itself for the
                            // next animation frame. The settle step in the else branch runs once,
                            // when scrolling ends.
                            ViewCompat.postOnAnimation(layout, this)
                        } else {
                            val appBarLayout = layout as AppBarLayout
                            helper.onFlingFinished(parent, appBarLayout)
                        }
                    }
                }
                return
            }
            3 -> {
                val task = arg1 as ConfigSyncTask
                val client = task.client
                val context = task.context
                val keys = arg2 as HashSet<String>?
                val logger = ConfigClient.logger
                var result: HashMap<String, Any?>? = null
                if (context != null) {
                    var inStream: BufferedReader? = null
                    var connection: HttpURLConnection? = null
                    var writer: DataOutputStream? = null
                    try {
                        connection = URL("${client.baseUrl}${client.apiPath}/api/v1/config").openConnection() as HttpURLConnection
                        connection.requestMethod = "POST"
                        connection.doOutput = true
                        connection.doInput = true
                        connection.useCaches = false
                        connection.instanceFollowRedirects = true
                        // Connect and read each get 20 seconds. A timeout is caught below and
                        // leaves result null.
                        connection.connectTimeout = 20000
                        connection.readTimeout = 20000
                        connection.setRequestProperty("Content-Type", "application/json")
                        connection.connect()
                        writer = DataOutputStream(connection.outputStream)
                        val payload = client.buildRequest(context, keys)
                        writer.write(payload.toByteArray(Charsets.UTF_8))
                        writer.flush()
                        // A non-200 reply is only logged. result stays null, so neither values nor
                        // the stored file change, but the sampling-rate step below still runs.
                        if (connection.responseCode != 200) {
                            logger.warn("code: " + connection.responseCode)
                        } else {
                            inStream = BufferedReader(InputStreamReader(connection.inputStream, "UTF-8"))
                            val body = StringBuilder()
                            while (true) {
                                // readLine strips line breaks, so the body is joined into one line
                                // before parsing.
                                val line = inStream.readLine() ?: break
                                body.append(line)
                            }
                            result = ConfigClient.parse(body.toString())
                        }
                    } catch (t: Throwable) {
                        logger.error("query failed", t)
                    } finally {
                        // Both streams are closed and the connection is dropped on every path,
                        // including failures.
                        ConfigClient.close(inStream)
                        ConfigClient.close(writer)
                        connection?.disconnect()
                    }
                }
                // A failed or empty reply leaves both the in-memory values and the file on disk
                // untouched.
                if (result != null && !result.isEmpty()) {
                    task.values.putAll(result)
                    val store = task.store
                    val ctx = task.context
                    val remoteMap = task.values
                    // Locking on the store makes writes to the same file happen one at a time.
                    synchronized(store) {
                        if (ctx != null) {
                            val dir = store.dirFor(ctx)
                            if ((dir.exists() || dir.mkdirs()) && !TextUtils.isEmpty(store.fileName as String?)) {
                                val targetFile = File(dir, store.fileName as String?)
                                if (remoteMap != null && !remoteMap.isEmpty()) {
                                    if (!TextUtils.isEmpty(store.encryptKey as String?)) {
                                        val json = ConfigStore.serialize(remoteMap)
                                        val key = store.encryptKey as String?
                                        var encrypted: String? = null
                                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(json)) {
                                            try {
                                                val enc = CryptoUtils.encrypt(key, json)
                                                // Empty cipher output becomes "" and an exception
                                                // becomes null. Both skip the write at 284, so the
                                                // previous file stays on disk.
                                                encrypted = if (enc == null || enc.size <= 0) {
                                                    ""
                                                } else {
                                                    CryptoUtils.encode(enc.size, enc)
                                                }
                                            } catch (e: Exception) {
                                                encrypted = null
                                            }
                                        }
                                        if (!TextUtils.isEmpty(encrypted)) {
                                            var fileWriter: BufferedWriter? = null
                                            val tmpFile = File(targetFile.path + ".tmp")
                                            try {
                                                // The new encrypted text is written to a side file
                                                // that then replaces the whole file.
                                                fileWriter = BufferedWriter(FileWriter(tmpFile, false))
                                                fileWriter.write(encrypted)
                                                fileWriter.flush()
                                                fileWriter.close()
                                                if (!tmpFile.renameTo(targetFile)) {
                                                    throw IOException("rename failed")
                                                }
                                            } catch (e: IOException) {
                                                logger.error("config write failed", e)
                                                tmpFile.delete()
                                            } finally {
                                                try {
                                                    fileWriter?.close()
                                                } catch (e3: IOException) {
                                                }
                                            }
                                        }
                                    }
                                } else if (targetFile.exists()) {
                                    targetFile.delete()
                                }
                            }
                        }
                    }
                }
                val configResult = arg3 as core.MonitorConfig?
                if (configResult != null) {
                    val rate = (configResult.settings as SettingService).getConfig(String::class.java, "crash_sampling_rate")
                    // Sampling rates are applied only when configResult.success is false and a
                    // non-empty rate string is present.
                    if (!configResult.success && rate != null) {
                        val rateText = rate as String
                        if (!TextUtils.isEmpty(rateText)) {
                            OlympicInitializer.applySamplingRates(rateText)
                        }
                    }
                }
                return
            }
            4 -> {
                val configSession = arg2 as DownloadSession
                configSession.listener.taskEnd(configSession,
                    arg3 as ResponseInfo?, arg1 as IOException?)
                return
            }
            5 -> {
                val configSession = arg2 as DownloadSession
                configSession.listener.downloadFromBeginning(configSession,
                    arg3 as ChunkInfo?, arg1 as RequestInfo?)
                return
            }
            6 -> {
                TabStyleHelper.prepare(arg2 as String?)
                // Key and labels are written together under one lock shared by all tasks.
                synchronized(WorkTask::class.java) {
                    PrefStore.putKey(arg1 as PrefStore?, arg2 as String?)
                    PrefStore.putLabels(arg1 as PrefStore?, arg3 as String?)
                }
                return
            }
            7 -> {
                val aware = arg1 as NetworkAware
                aware.onNetworkChanged(arg2 as NetworkState?, arg3 as ByteArrayPool?)
                return
            }
            8 -> {
                val stringBuilder = StringBuilder()
                val assets = (arg1 as AddressProvider).context.assets
                var content = ""
                try {
                    // use closes the reader even when reading fails. A read error leaves content
                    // empty, which gives an empty list below.
                    BufferedReader(InputStreamReader(assets.open("china_address.json"))).use { bufferedReader ->
                        while (true) {
                            val readLine = bufferedReader.readLine() ?: break
                            stringBuilder.append(readLine)
                        }
                    }
                    content = stringBuilder.toString()
                } catch (e: IOException) {
                }
                // Invalid JSON also gives an empty list, so the posted result is never null.
                val provinceList: ArrayList<*> = if (TextUtils.isEmpty(content)) {
                    ArrayList<Any?>()
                } else {
                    try {
                        (arg2 as FaceVerifyBridge).parseRegions(JSONArray(content))
                    } catch (e2: JSONException) {
                        ArrayList<Any?>()
                    }
                }
                // The province list is delivered on the main thread through a kind 29
                // TaskRunnable.
                Handler(Looper.getMainLooper()).post(TaskRunnable(29, this, provinceList, false))
                return
            }
            9 -> {
                val collector = TextCollector.instance
                val encoder = arg3 as ByteEncoder?
                var text: Array<String>? = null
                if (encoder != null) {
                    val viewer = arg1 as ResultHandler?
                    val holder = MultiTypeHolder(3)
                    // The one-element array is the slot the handler result is read from after the
                    // wait.
                    val responses = arrayOf<CachedResponse?>(null)
                    val handler = MultiTypeHandler(20, responses, holder, false)
                    encoder.encode(arg2 as com.google.android.flexbox.UploadClientConfig?, viewer, handler)
                    // Blocks this thread until the holder's latch is released.
                    holder.awaitLatch()
                    val response = responses[0]
                    // With no response the collector gets an empty array. With no encoder it gets
                    // null.
                    text = if (response == null) {
                        arrayOf()
                    } else {
                        val list = ArrayList<String>()
                        val itemList = response.items
                        // Null items and items with null texts are skipped. All remaining texts
                        // are flattened into one list in order.
                        if (!AgreementTextHelper.isEmptyList(itemList)) {
                            for (item in itemList) {
                                if (item != null) {
                                    val itemTexts = item.texts
                                    if (itemTexts != null) {
                                        list.addAll(itemTexts)
                                    }
                                }
                            }
                        }
                        list.toTypedArray()
                    }
                }
                collector.collect(text)
                return
            }
            10 -> {
                val callback: IVerifyResultCallBack? = (arg1 as ConfigManager).callback
                if (callback != null) {
                    callback.sendResAndExit(arg2 as String?, arg3 as String?)
                }
                return
            }
            else -> {
                val facePairInfos = arg2 as List<ToygerPairFaceInfo>
                // An empty list throws here, since only the first pair is read.
                val pairInfo = facePairInfos[0]
                // A request is built only when the first face has frame data. Otherwise the
                // collection is recorded with no video through uploadCollectData(null, 0).
                if (pairInfo.faceInfos != null && pairInfo.faceInfos.size > 0
                    && pairInfo.faceInfos[0].frame.data != null && pairInfo.faceInfos[0].frame.data.size > 0) {
                    val request = FaceVideoWriter(
                        faceverify.FaceFrames.frameData(pairInfo.faceInfos),
                        StringBuilder("").append(System.currentTimeMillis()).toString(),
                        WrapperCallback(26, this)
                    )
                    // The request takes its size from the first face's frame.
                    val width = pairInfo.faceInfos[0].frame.width
                    val height = pairInfo.faceInfos[0].frame.height
                    request.rotation = 0
                    request.width = width
                    request.height = height
                    request.quality = VideoQuality.defaultQuality
                    request.write()
                } else {
                    uploadCollectData(null, 0)
                }
                return
            }
        }
    }
}

/*
 * Collects helpers the map engine layer calls at startup and from UI code: native library loading,
 * SDK and monitor setup, preparing the on-disk data folders and unpacking bundled engine
 * resources, image header probing over a list of parsers, string hashing and encoding, and
 * theme-driven toast and easing lookup. initDataConfig builds the data_v6 folder tree, runs
 * extractEngineRes inline or hands it to a background task, and returns a ParamSet of normalized
 * paths. extractEngineRes keeps a checksum in preferences, so an unchanged checksum with global.db
 * present skips unpacking. Many steps print or report their errors instead of throwing them.
 */
package app.mapengine

import android.animation.TimeInterpolator
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.PathParser
import androidx.core.view.animation.PathInterpolatorCompat
import app.core.ParamSet
import app.map.AppConstants
import app.map.AppInfoProvider
import app.map.ErrorLog
import app.map.LibArchUtil
import app.map.MapException
import app.map.MapLog
import app.map.MapUtil
import app.map.PrefsStore
import app.map.SharedPrefs
import app.map.StatsReporter
import app.map.TaggedWrapper
import app.monitor.init.MonitorInitializer
import app.monitor.init.NetworkMonitorInitializer
import app.monitor.init.OlympicInitializer
import app.monitor.init.UtAnalyticsInitializer
import app.monitor.init.WatchInitializer
import okio.ByteString.Companion.encodeUtf8
import app.bridge.CallbackHub
import com.autonavi.amap.mapcore.MsgProcessor
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.cynoria.common.R
import compat.addSuppressedCompat
import encoding.ByteEncoder
import com.bumptech.glide.load.ImageHeaderParser
import app.gift.overlay.GiftQueueManager
import map.util.MapUtils
import plugin.Monitor
import core.MonitorType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import config.ConfigConstants
import common.MapLoadException
import startup.InitTask
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.material.resources.MaterialAttributes
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @property kind 0 when [derived] is a [PrintStream]; any other value when [derived] is a [PrintWriter]
 */
class MapEngineUtils(val kind: Int, val derived: Any) {
    /**
     * Casts derived according to kind, so a pairing that breaks the class contract fails with
     * ClassCastException at call time rather than at construction; returns this so prints can be
     * chained.
     */
    fun print2(value: Serializable): MapEngineUtils {
        when (kind) {
            0 -> {
                (derived as PrintStream).print(value)
                return this
            }

            else -> {
                (derived as PrintWriter).print(value)
                return this
            }
        }
    }

    companion object {

        /**
         * Closes the receiver while keeping the first failure primary: a null receiver does
         * nothing, with no cause any exception from close propagates, and with a cause any
         * Throwable from close is attached to it as suppressed and not rethrown, so the caller's
         * original exception still wins.
         */
        fun Closeable?.closeAndSuppress(cause: Throwable?): Unit {
            when {
                this == null -> {}
                cause == null -> close()
                else -> {
                    try {
                        close()
                    } catch (e: Throwable) {
                        cause.addSuppressedCompat(e)
                    }
                }
            }
        }

        /**
         * Maps each monitor type to a fresh initializer; tlog and apm both use MonitorInitializer
         * and differ only by constructor argument 2 versus 0. Every branch except crashreporter
         * replaces initialized with a new false flag, so that monitor starts uninitialized;
         * crashreporter keeps whatever the no-argument constructor sets. Unlisted types yield
         * null.
         */
        fun createTracker(type: MonitorType): Monitor? =
            when (type) {
                MonitorType.tlog -> MonitorInitializer(2).apply { initialized = AtomicBoolean(false) }
                MonitorType.apm -> MonitorInitializer(0).apply { initialized = AtomicBoolean(false) }
                MonitorType.crashreporter -> MonitorInitializer()
                MonitorType.ut -> UtAnalyticsInitializer().apply { initialized = AtomicBoolean(false) }
                MonitorType.watch -> WatchInitializer().apply { initialized = AtomicBoolean(false) }
                MonitorType.networkmonitor -> NetworkMonitorInitializer().apply { initialized = AtomicBoolean(false) }
                MonitorType.olympic -> OlympicInitializer().apply { initialized = AtomicBoolean(false) }
                else -> null
            }

        /**
         * Hashes the UTF-8 bytes with okio and returns lowercase hex, always 40 characters since
         * SHA-1 yields 20 bytes.
         */
        fun String.createSHA1Hash(): String =
            this.encodeUtf8().sha1().hex()

        /**
         * URL_SAFE swaps '+' and '/' for '-' and '_' and NO_WRAP suppresses line breaks, while '='
         * padding is kept because NO_PADDING is not set; for example "hi?" encodes to "aGk/" in
         * standard Base64 and so returns "aGk_". Returns null only when UTF-8 is unsupported.
         */
        @JvmStatic
        fun String.base64Encode() =
            try {
                Base64.encodeToString(this.toByteArray(charset("utf-8")), Base64.NO_WRAP or Base64.URL_SAFE)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                null

            }

        /** Parses a bezier control point value, which must be between 0 and 1. */
        fun parseControlPoint(controlPoints: Array<String>, i: Int): Float {
            // toFloat throws NumberFormatException for non-numeric text; a value such as 1.2
            // parses but fails the range check below, and both bounds are inclusive, so 0 and 1
            // are accepted.
            val value = controlPoints[i].toFloat()
            if (value < 0f || value > 1f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
            }
            return value
        }

        fun String.isFunctionCall(function: String): Boolean {
            // Requires the exact name plus '(' at the start and ')' at the end: "path(M0,0)"
            // matches "path", while "paths(x)" and "path(x" do not; the text between the
            // parentheses is not checked.
            return this.startsWith("$function(") && this.endsWith(")")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(
            byteArrayPool: ArrayPool, `is`: InputStream?,
            parsers: ArrayList<ImageHeaderParser>
        ): Int {
            // A null stream yields -1, the same result as a stream that no parser understands.
            if (`is` == null) {
                return -1
            }
            var `is`: InputStream = `is`
            // A stream without mark support is wrapped in a pooled buffered stream, so every
            // parser can be rewound to the same starting byte.
            if (!`is`.markSupported()) {
                `is` = RecyclableBufferedInputStream(`is`, byteArrayPool)
            }
            // The mark limit caps how many bytes one parser may read before reset can still
            // rewind.
            `is`.mark(5242880)
            for (parser in parsers) {
                // The first result other than -1 wins and later parsers are skipped; the reset in
                // finally rewinds both before the next parser and before an exception from a
                // parser reaches the caller.
                try {
                    val result = parser.getOrientation(`is`, byteArrayPool)
                    if (result != -1) {
                        return result
                    }
                } finally {
                    `is`.reset()
                }
            }
            return -1
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(
            byteArrayPool: ArrayPool, `is`: InputStream?,
            parsers: ArrayList<ImageHeaderParser>
        ): ImageType {
            if (`is` == null) {
                return ImageType.UNKNOWN
            }

            var `is`: InputStream = `is`
            if (!`is`.markSupported()) {
                `is` = RecyclableBufferedInputStream(`is`, byteArrayPool)
            }
            `is`.mark(5242880)

            // Same probing scheme as getOrientation, except that the first type other than UNKNOWN
            // wins, and a null stream or no match gives UNKNOWN.
            for (parser in parsers) {
                try {
                    val type = parser.getType(`is`!!)
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                } finally {
                    `is`!!.reset()
                }
            }

            return ImageType.UNKNOWN
        }


        /**
         * Does its work only when the stored sckey preference parses as true (toBoolean accepts
         * "true" in any letter case, anything else is false) and MapUtil.mapSource is set. It then
         * builds an engine configuration from the source's product, name, label and packages,
         * passes it with the application context to the hub of MsgProcessor.a cast to CallbackHub,
         * and calls MsgProcessor.nativeInit. Any other Throwable is swallowed.
         */
        fun initSdk(context: Context?) {
            try {
                val value = PrefsStore.getString(context, "sckey", AppInfoProvider.infoFor(MapUtil.mapSource).key)
                var enabled = false
                try {
                    enabled = value.toBoolean()
                } catch (ignored: Throwable) {
                }
                if (enabled) {
                    val it = MapUtil.mapSource
                    if (it != null) {
                        val flag = PrefsStore.getString(
                            context,
                            "scisf",
                            AppInfoProvider.infoFor(it).key
                        )
                        try {
                            flag.toBoolean()
                        } catch (ignored: Throwable) {
                        }
                        val key = it.product
                        val secret = it.name
                        val secondLayoutRef = it.label
                        val packages = it.packages
                        val handler = MsgProcessor.a

                        // A MapException from building or initializing the configuration ends only
                        // this block, so nativeInit below still runs, also when context is null.
                        try {
                            val builder = GiftQueueManager(key, secret, key)
                            builder.setPackages(packages)
                            builder.layout2 = secondLayoutRef
                            val info = builder.buildEngineConfig()
                            if (context != null) {
                                (handler.hub as CallbackHub).initialize(context.applicationContext, info)
                            }
                        } catch (ignored: MapException) {
                        }
                        MsgProcessor.nativeInit(context)
                    }
                }

            } catch (ignored: Throwable) {
                AppConstants.logLevel
                try {
                    ConfigConstants.logLevel
                } catch (ignoredToo: Throwable) {
                }
            }
        }

        /**
         * Returns a ParamSet describing the data tree: name holds the root path, type the text of
         * the bundled GNaviConfig.xml, value the online folder, key the map folder and tag the
         * data_v6 folder.
         */
        fun initDataConfig(context: Context): ParamSet {
            val rootPath = MapUtils.getBasePath(context)
            val dataPath = "$rootPath/data_v6/"
            val rootDataDir = File(rootPath)
            // mkdir creates one level only, so the root is made before data_v6 inside it; the
            // results of these calls are not checked.
            if (!rootDataDir.exists()) {
                rootDataDir.mkdir()
            }
            val dataV6Dir = File(dataPath)
            if (!dataV6Dir.exists()) {
                dataV6Dir.mkdir()
            }
            // On the main thread the resource unzip is queued as an InitTask, so the UI thread
            // does not wait for it; on any other thread extractEngineRes runs inline and this call
            // returns only after it finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    TaggedWrapper.getInstance().submit(InitTask(rootPath, context, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                extractEngineRes(context, rootPath)
            }

            val paramSet = ParamSet()
            val configBytes = MapUtils.readAsset(context, "ae/GNaviConfig.xml")
            paramSet.name = rootPath
            // If the asset is missing, type stays unset. If the config text does not mention
            // data_v6, the exception is caught right here and reported through StatsReporter, but
            // type keeps that text and the method still returns normally.
            if (configBytes != null) {
                try {
                    paramSet.type = String(configBytes, Charset.forName("utf-8"))
                    if (!paramSet.type!!.contains("data_v6")) {
                        throw Exception("GNaviConfig.xml 和数据目录data_v6不匹配")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    StatsReporter.reportResLoadFail(context, "initConfig error:" + e.message)
                }
            }
            val onlineDir = File(dataV6Dir, "online")
            if (!onlineDir.exists()) {
                onlineDir.mkdir()
            }
            // dataPath already ends in '/', so these joins produce doubled slashes that the
            // replacements below collapse: with root "/r", value starts as "/r/data_v6//online/"
            // and ends as "/r/data_v6/online/".
            paramSet.value = "$dataPath/${onlineDir.name}/"
            paramSet.key = "$dataPath/map/"
            paramSet.tag = dataPath
            // replace works on non-overlapping pairs, so a run of three slashes only shrinks to
            // two: "a///b" becomes "a//b".
            paramSet.value = paramSet.value?.replace("//", "/")
            paramSet.key = paramSet.key?.replace("//", "/")
            paramSet.name = paramSet.name?.replace("//", "/")
            paramSet.tag = paramSet.tag?.replace("//", "/")
            return paramSet
        }

        /**
         * Creates dirName with any missing parents, then copies each top-level entry listed under
         * map_assets/VM3DRes into it; the source folder is fixed and dirName only chooses the
         * destination. A null listing returns early, and errors are printed rather than thrown.
         */
        fun copyAssetDir(context: Context, dirName: String) {
            val file = File(dirName)
            if (!file.exists()) {
                file.mkdirs()
            }
            val assetManager = context.assets
            val files: Array<String>?
            try {
                files = assetManager.list("map_assets/VM3DRes") ?: return
                for (filePath in files) {
                    val targetFile = File(dirName, filePath)
                    // Each entry is copied as a single file, so a nested folder fails to open
                    // inside copyAssetFile, which prints the error and lets the loop continue.
                    copyAssetFile(context, "map_assets/VM3DRes/$filePath", targetFile.absolutePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The asset is opened before the target is touched, so a missing asset leaves any existing
         * target file in place. Once the asset is open, an existing target is deleted and
         * recreated empty, then filled in 1024-byte chunks until read returns -1. createNewFile
         * needs the parent folder to exist. Every failure is printed, never thrown.
         */
        fun copyAssetFile(context: Context, assetPath: String, targetPath: String) {
            if (TextUtils.isEmpty(assetPath)) {
                return
            }

            var myInput: InputStream? = null
            var myOutput: FileOutputStream? = null

            try {
                myInput = context.assets.open(assetPath)

                val file = File(targetPath)
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()

                myOutput = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var length = myInput.read(buffer, 0, buffer.size)
                while (length > 0) {
                    myOutput.write(buffer, 0, length)
                    length = myInput.read(buffer, 0, buffer.size)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Each stream is closed in its own try, so a failing close of the input still lets
                // the output be closed.
                if (myInput != null) {
                    try {
                        myInput.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                if (myOutput != null) {
                    try {
                        myOutput.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

            }
        }

        /**
         * 引擎全局资源同步
         */
        @JvmStatic
        fun extractEngineRes(context: Context, basePath: String) {
            // Unpacks ae/res.zip into res920 under basePath when needed. A folder newly created
            // here forces extraction. Otherwise the text of ae/res.ck is compared with the value
            // stored in the amap_res_global_db preferences, and an empty or different stored value
            // forces extraction. When the values match, the method returns early only if some file
            // in res920 has global.db in its name; if none does, it unzips again without rewriting
            // the stored value.
            val resDir = File(basePath, "res920")
            var extract = false
            var latestMd5: String? = null
            // If res920 is missing and mkdirs fails, extraction is not forced here, and the
            // checksum comparison below decides instead.
            if (!resDir.exists() || !resDir.isDirectory) {
                if (resDir.mkdirs()) {
                    latestMd5 = String(MapUtils.readAsset(context, "ae/res.ck"))
                    extract = true
                }
            }
            if (!extract) {
                latestMd5 = String(MapUtils.readAsset(context, "ae/res.ck"))
                val currMd5 = (SharedPrefs.readPref(context, "amap_res_global_db", "amap_res_global_db_md5", "") as String?) ?: ""
                if (TextUtils.isEmpty(currMd5) || currMd5 != latestMd5) {
                    extract = true
                }
            }
            if (!extract) {
                val files = resDir.listFiles()
                if (files != null && files.isNotEmpty()) {
                    for (f in files) {
                        if (f == null || !f.name.contains("global.db"))
                            continue
                        resDir.toString()
                        return
                    }
                }
            }
            var inputStream: InputStream? = null
            // Any Exception, and also OutOfMemoryError, which is not an Exception, is reported and
            // clears extract, so the stored checksum stays unchanged and the next call compares
            // and tries again.
            try {
                inputStream = context.assets.open("ae/res.zip")
                MapUtils.unzip(inputStream, resDir.absolutePath)
                resDir.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                AppConstants.logLevel
                try {
                    ConfigConstants.logLevel
                } catch (ignored: Throwable) {
                }
                StatsReporter.reportResLoadFail(context, "loadEngineRes error:" + e.message)
                extract = false

            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                AppConstants.logLevel
                try {
                    ConfigConstants.logLevel
                } catch (ignored: Throwable) {
                }
                StatsReporter.reportResLoadFail(context, "loadEngineRes error:" + e.message)
                extract = false
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
            // The checksum is recorded only after a forced extraction succeeds, which lets the
            // comparison above skip later runs.
            if (extract) {
                MapUtil.putPrefValueInFile(context, "amap_res_global_db", "amap_res_global_db_md5", latestMd5)
            }
        }

        /**
         * Returns the text after the last '.': "a.b.c" gives "c", "name." gives an empty string,
         * and text with no dot is returned whole.
         */
        fun String.lastSegment(): String {
            val index = lastIndexOf('.')
            if (index != -1) {
                return substring(index + 1)
            }
            return this
        }

        /**
         * ByteEncoder.libLoaded stops the native library from being loaded twice: once it is set,
         * later calls return true without loading. A failed load leaves the flag false, logs the
         * error and returns false, so a later call retries.
         */
        fun loadMapLibrary(): Boolean {
            return try {
                if (ByteEncoder.libLoaded.not()) {
                    System.loadLibrary("AMapSDK_MAP_v11_1_000")
                    ByteEncoder.libLoaded = true
                }
                true
            } catch (e: Throwable) {
                ErrorLog.log("AeUtil", "loadLib", e)
                AppConstants.logLevel
                try {
                    ConfigConstants.logLevel
                } catch (ignored: Throwable) {
                }
                MapLog.log("[map][lifecycle]", "load so failed ${e.message}")
                false
            }
        }

        fun loadMapLibraryFromPath(): Boolean {
            try {
                ConfigConstants.logLevel
                val libPath: String = ""
                val abiName: String = ""
                if (TextUtils.isEmpty(libPath) || TextUtils.isEmpty(abiName))
                    return false

                val archName: String? = LibArchUtil.computeHash(libPath)
                var mismatch = false
                // Each ABI name is paired with one entry of MapUtil.hashes (arm64-v8a index 0,
                // armeabi-v7a index 1, x86_64 index 2), and the computed hash of the library file
                // must equal it; any other ABI counts as a mismatch and the library is not loaded.
                if (TextUtils.equals(abiName, "arm64-v8a")) {
                    if (TextUtils.equals(archName, MapUtil.hashes[0]).not()) mismatch = true
                } else if (TextUtils.equals(abiName, "armeabi-v7a")) {
                    if (TextUtils.equals(archName, MapUtil.hashes[1]).not()) mismatch = true
                } else if (TextUtils.equals(abiName, "x86_64")) {
                    if (TextUtils.equals(archName, MapUtil.hashes[2]).not()) mismatch = true
                } else {
                    mismatch = true
                }

                if (mismatch) {
                    MapLoadException(MapLoadException.ERROR_LIB_NOT_MATCH)
                    AppConstants.logLevel
                    return false
                }

                System.load(libPath)
                return true
            } catch (e: Throwable) {
                ErrorLog.log("AeUtil", "loadLibPath", e)
                AppConstants.logLevel
                try {
                    ConfigConstants.logLevel
                } catch (ignored: Throwable) {
                }
                MapLog.log("[map][lifecycle]", "load so failed ${e.message}")
                return false
            }
        }

        /**
         * Holds the last toast shown, so the next showToast call cancels it first and a quick
         * series of messages replaces earlier ones instead of queueing them.
         */
        @JvmField
        var currentToast: Toast? = null

        @JvmStatic
        fun showToast(context: Context?, message: String?) {
            // A null context or message does nothing, and any toast already shown stays visible.
            if (context == null || message == null) return

            // Cancel previous toast
            currentToast?.cancel()

            // Inflate custom layout
            val layoutView: View = LayoutInflater.from(context)
                .inflate(R.layout.wl_custom_toast_layout, null)
            // The !! makes a layout without a toast_text view fail with NullPointerException.
            val text = layoutView.findViewById<TextView>(R.id.toast_text)!!
            text.text = message

            // Create and configure toast
            currentToast = Toast(context).apply {
                this.duration = Toast.LENGTH_SHORT
                this.view = layoutView
                // Anchored at the bottom centre and raised by a y offset of 300 pixels.
                this.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 300)
            }

            currentToast?.show()
        }

        /**
         * Resolves a theme attribute into an interpolator. An attribute missing from the theme
         * returns defValue, and a resolved value that is not a string throws. A string shaped as
         * cubic-bezier(...) or path(...) is parsed into a path interpolator; any other string is
         * treated as a resource reference and loaded by its resourceId.
         */
        fun resolveMotionEasing(
            attrResId: Int, context: Context, defValue: Interpolator?
        ): TimeInterpolator? {
            val typedValue = TypedValue()
            if (!context.theme.resolveAttribute(attrResId, typedValue, true)) {
                return defValue
            }

            if (typedValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for "
                            + "?attr/motionEasing*Interpolator attributes or a string for "
                            + "?attr/motionEasing* attributes."
                )
            }

            // A null string becomes the text "null", which matches neither form and falls through
            // to loading by resourceId.
            val motionEasingAttrStr = typedValue.string?.toString() ?: "null"
            return if (motionEasingAttrStr.isFunctionCall("cubic-bezier") || motionEasingAttrStr.isFunctionCall("path")) {
                val timingFunction: Interpolator
                if (motionEasingAttrStr.isFunctionCall("cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(", so the slice is the text between the
                    // parentheses. dropLastWhile removes trailing empty pieces, so
                    // "cubic-bezier(0.4,0,0.2,1,)" still yields four points, while three or five
                    // values throw below.
                    val controlPoints =
                        motionEasingAttrStr.substring(13, motionEasingAttrStr.length - 1)
                            .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (controlPoints.size != 4) {
                        throw IllegalArgumentException(
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead" + " got: " + controlPoints.size
                        )
                    }
                    timingFunction = PathInterpolatorCompat.create(
                        parseControlPoint(controlPoints, 0),
                        parseControlPoint(controlPoints, 1),
                        parseControlPoint(controlPoints, 2),
                        parseControlPoint(controlPoints, 3)
                    )
                } else if (motionEasingAttrStr.isFunctionCall("path")) {
                    // 5 is the length of "path(", so "path(M0,0 L1,1)" passes "M0,0 L1,1" to the
                    // SVG path data parser.
                    timingFunction = PathInterpolatorCompat.create(
                        PathParser.createPathFromPathData(
                            motionEasingAttrStr.substring(5, motionEasingAttrStr.length - 1)
                        )
                    )
                } else {
                    throw IllegalArgumentException("Invalid motion easing type: $motionEasingAttrStr")
                }

                timingFunction
            } else {
                AnimationUtils.loadInterpolator(
                    context, typedValue.resourceId
                )
            }
        }


        /**
         * context must not be null, or !! throws. The attribute's data is returned only when its
         * resolved type equals 16; an unresolved attribute or any other type yields defaultValue.
         */
        fun resolveIntAttr(context: Context?, attrResId: Int, defaultValue: Int): Int {
            val value = MaterialAttributes.resolve(context!!, attrResId)
            return if (value == null || value.type != 16) {
                defaultValue
            } else {
                value.data
            }
        }
    }

}

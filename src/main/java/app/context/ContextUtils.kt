/*
 * Collects static helpers and process-wide volatile slots in one singleton. The slots are read and
 * written directly by other code; only appCompatEnabled (cleared by loadDrawableCompat) and
 * defaultFactory (filled lazily by getSharedInstance) are changed here. Other groups wrap Okio
 * sinks and sources, copy files with retries, load drawables with fallbacks, reflectively build
 * Glide modules, and build a gzip-compressed, length-framed request payload. The Shark heap
 * helpers cooperate: unwrapComponentContext walks ContextWrapper.mBase chains,
 * unwrapActivityContext keeps only Activity results, and isActivityDestroyed and
 * classifyContextLeak read Activity.mDestroyed to judge whether a context is leaking.
 */
package app.context

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.analysis.Analyzer
import app.codec.ByteCodec
import app.dialog.DialogCallback
import app.download.LoaderSource
import iod.IodEngine
import app.events.Listener
import app.common.MultiTypeHandler
import app.module.SimpleModule
import app.network.RequestExecutor
import app.settings.SettingsProvider
import app.state.StateStore
import app.time.TimeSource
import image.GlideHelper
import app.loader.DefaultLoaderSource
import com.bumptech.glide.module.GlideModule
import app.request.RequestConfig
import app.storage.Store
import dispatch.LooperFactory
import looper.LooperHolder
import looper.LooperThreadFactory
import com.ut.device.UTDevice
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.net.Socket
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.GZIPOutputStream
import okio.buffer
import okio.sink
import okio.source
import shark.HeapField
import shark.HeapObject.HeapInstance
import shark.ObjectReporter

object ContextUtils {

    @Volatile
    @JvmField
    var defaultFactory: LoaderSource? = null

    @Volatile
    @JvmField
    var reporter: DefaultLoaderSource? = null

    @Volatile
    @JvmField
    var cache: LooperThreadFactory? = null

    @Volatile
    @JvmField
    var analyzer: Analyzer? = null

    @Volatile
    @JvmField
    var resolver: IodEngine? = null

    @Volatile
    @JvmField
    var monitor: DefaultLoaderSource? = null

    @Volatile
    @JvmField
    var scheduler: DialogCallback? = null

    @Volatile
    @JvmField
    var listener: Listener? = null

    @Volatile
    @JvmField
    var store: Store? = null

    @Volatile
    @JvmField
    var writer: LooperHolder? = null

    @Volatile
    @JvmField
    var lock: Any? = null

    /**
     * Starts true and only ever becomes false, on the first NoClassDefFoundError from
     * AppCompatResources in loadDrawableCompat, after which every drawable load skips AppCompat.
     */
    @Volatile
    @JvmField
    var appCompatEnabled: Boolean = true

    /**
     * Joins declaring class simple name, field name and suffix; a field mBase declared in
     * ContextWrapper with suffix " leaks" gives "ContextWrapper#mBase leaks".
     */
    @JvmStatic
    fun describeField(field: HeapField, suffix: String): String =
        field.declaringClass.simpleName + "#" + field.name + "" + suffix

    // The location SDK's process-wide parts, set up by its service thread (LocationThread).

    @Volatile
    @JvmField
    var context: Context? = null

    @Volatile
    @JvmField
    var threadFactory: LooperThreadFactory? = null

    @Volatile
    @JvmField
    var mainHandle: LooperHolder? = null

    @Volatile
    @JvmField
    var primaryModule: SimpleModule? = null

    @Volatile
    @JvmField
    var secondaryModule: SimpleModule? = null

    @Volatile
    @JvmField
    var requestExecutor: RequestExecutor? = null

    @Volatile
    @JvmField
    var stateStore: StateStore? = null

    @Volatile
    @JvmField
    var settings: SettingsProvider? = null

    @Volatile
    @JvmField
    var timeSource: TimeSource? = null

    @Volatile
    @JvmField
    var defaultHandler: MultiTypeHandler? = null

    /**
     * Built once when the object initializes and, being a val, never replaced, unlike the nullable
     * slots around it.
     */
    @JvmField
    val instance = SystemServices()

    @JvmStatic
    fun isActivityDestroyed(contextImpl: HeapInstance): Boolean {
        // Both !! require ContextImpl to have a non-null mOuterContext holding an instance;
        // otherwise this throws NullPointerException instead of returning false.
        val outerContext = contextImpl.get("android.app.ContextImpl", "mOuterContext")!!.valueAsInstance!!

        // An absent mDestroyed field or a non-boolean value counts as false, the same as a live
        // Activity.
        return outerContext.instanceOf("android.app.Activity") &&
            outerContext.get("android.app.Activity", "mDestroyed")?.value?.asBoolean == true
    }

    @JvmStatic
    fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
        // Throwable.addSuppressed rejects the throwable itself with IllegalArgumentException, so
        // the same reference is skipped silently.
        if (throwable === exception) {
            return
        }

        throwable.addSuppressed(exception)
    }

    @JvmStatic
    fun toBufferedSink(buffer: okio.Sink): okio.BufferedSink =
        buffer.buffer()

    @JvmStatic
    fun toBufferedSource(buffer: okio.Source): okio.BufferedSource =
        buffer.buffer()

    @JvmStatic
    fun splitFraction(fraction: Float, weights: FloatArray) {
        // Splits a fraction in [0, 1] into two weights with at most one non-zero: 0.25 gives [0.5,
        // 0], 0.5 gives [0, 0], 0.75 gives [0, 0.5]. weights must hold at least two elements;
        // inputs outside [0, 1] give weights outside it, e.g. -0.5 gives [2.0, 0].
        if (fraction <= 0.5f) {
            weights[0] = 1.0f - fraction * 2.0f
            weights[1] = 0.0f
        } else {
            weights[0] = 0.0f
            weights[1] = fraction * 2.0f - 1.0f
        }
    }

    @JvmStatic
    @Throws(Exception::class)
    fun copyFile(source: File, target: File): File? {
        // Up to three attempts; each failed attempt deletes the partial target and closes both
        // channels before retrying, and the third failure throws an Exception naming both absolute
        // paths with the cause attached.
        var attempt = 0
        while (attempt < 3) {
            var input: FileChannel? = null
            var output: FileChannel? = null
            try {
                try {
                    if (!target.exists()) {
                        // A target with no parent makes parentFile!! throw, which the catch below
                        // treats like any other failed attempt.
                        if (!target.parentFile!!.exists()) {
                            target.parentFile!!.mkdirs()
                        }
                        target.createNewFile()
                    }
                    input = FileInputStream(source).channel
                    output = FileOutputStream(target).channel
                    // Copies from offset 0 for the full source size; FileOutputStream has already
                    // truncated an existing target.
                    input.transferTo(0L, input.size(), output)
                } catch (e: Exception) {
                    target.delete()
                    if (attempt == 2) {
                        throw Exception("Failed to copy file[src=" + source.getAbsolutePath() + ", dest=" + target.getAbsolutePath() + "]", e)
                    }
                    input?.close()
                    output?.close()
                    attempt++
                    continue
                }
            } catch (e: Throwable) {
                // Reached for errors the inner catch skips and for the final Exception thrown at
                // the third attempt, so channels are closed before anything propagates.
                input?.close()
                output?.close()
                throw e
            }
            // Only the success path gets here, where input was assigned before transferTo ran, so
            // !! holds.
            input!!.close()
            output?.close()
            return target
        }
        return null
    }

    @JvmStatic
    fun loadDrawableCompat(
        context: Context,
        targetContext: Context,
        resId: Int,
        theme: Resources.Theme?
    ): Drawable? {
        // Tries AppCompat first while it is enabled; a supplied theme is wrapped around
        // targetContext so theme attributes resolve against it.
        try {
            if (appCompatEnabled) {
                return AppCompatResources.getDrawable(
                    if (theme != null) ContextThemeWrapper(
                        targetContext,
                        theme
                    ) else targetContext, resId
                )
            }
        } catch (e: NoClassDefFoundError) {
            appCompatEnabled = false
        } catch (e: IllegalStateException) {
            // The same package as the caller means the failure concerns its own resources, so it
            // is rethrown; for another package ContextCompat loads from targetContext instead.
            if (context.packageName == targetContext.packageName) {
                throw e
            }
            return ContextCompat.getDrawable(targetContext, resId)
        } catch (e: Resources.NotFoundException) {
        }
        // Reached when AppCompat is disabled, missing at runtime or reports NotFoundException;
        // falls back to targetContext's own theme when none is given.
        val resolvedTheme = theme ?: targetContext.theme
        return ResourcesCompat.getDrawable(targetContext.resources, resId, resolvedTheme)
    }

    @JvmStatic
    fun getCache(): LooperFactory? = cache

    @JvmStatic
    fun getSharedInstance(): LoaderSource {
        // Creates DefaultLoaderSource(1) on the first call and then returns that object; a value
        // placed in the slot by other code is returned unchanged.
        if (defaultFactory == null) {
            defaultFactory = DefaultLoaderSource(1)
        }
        return defaultFactory!!
    }

    @JvmStatic
    fun getFieldOrThrow(receiver: HeapInstance, className: String, fieldName: String): HeapField {
        // Returns the field when present, otherwise throws IllegalStateException naming the
        // instance's class and the expected class.field pair.
        return receiver.get(className, fieldName) ?: throw IllegalStateException(
            "\n" + receiver.instanceClassName + " is expected to have a " + className + "." + fieldName + " field which cannot be found.\n" +
                "This might be due to the app code being obfuscated. If that's the case, then the heap analysis\n" +
                "is unable to proceed without a mapping file to deobfuscate class names.\n" +
                "You can run LeakCanary on obfuscated builds by following the instructions at\n" +
                "https://square.github.io/leakcanary/recipes/#using-leakcanary-with-obfuscated-apps\n      "
        )
    }

    /**
     * Serializes the header and the map entries, gzips them and prepends a fixed frame header.
     * Returns null when compression fails or the compressed data is too large.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun buildGzipPayload(
        config: RequestConfig,
        prefix: String,
        context: Context,
        map: HashMap<String, String>
    ): ByteArray? {
        var byteArray: ByteArray?
        val stream = ByteArrayOutputStream()
        // A null app key or channel becomes empty text so the header still concatenates.
        var appKey = config.appKey
        if (appKey == null) {
            appKey = ""
        }
        // "Unknown" stays only when the package lookup fails; a found package with a null
        // versionName puts "null" into the header.
        var appVersionName: String? = "Unknown"
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val channel = config.channel ?: ""
        val utdid = UTDevice.getUtdid(context)
        val header = "" + prefix + "" + appKey + "&avsys=" + appVersionName + "" + channel + "" + utdid + ""
        // Header is written as a two-byte big-endian byte length then its bytes; a 300-byte header
        // writes 0x01, 0x2C first.
        if (header.length > 0) {
            val length = header.toByteArray(Charset.defaultCharset()).size
            stream.write(byteArrayOf((length shr 8).toByte(), length.toByte()))
            stream.write(header.toByteArray(Charset.defaultCharset()))
        } else {
            stream.write(byteArrayOf(0, 0))
        }
        if (map.size > 0) {
            for (key in map.keys) {
                // Every key must parse as an integer, or NumberFormatException leaves the method;
                // HashMap iteration order sets the entry order in the payload.
                stream.write(ByteCodec.encodeInt(Integer.valueOf(key).toInt()))
                val value = map[key]
                if (value != null) {
                    stream.write(ByteCodec.encodeInt(value.toByteArray(Charset.defaultCharset()).size))
                    stream.write(value.toByteArray(Charset.defaultCharset()))
                } else {
                    // A null value still emits its key followed by a zero length, so the reader
                    // sees the entry with no bytes.
                    stream.write(ByteCodec.encodeInt(0))
                }
            }
        }
        byteArray = stream.toByteArray()
        try {
            stream.close()
        } catch (e: IOException) {
            e.toString()
        }

        if (byteArray != null && byteArray.isNotEmpty()) {
            var compressed: ByteArrayOutputStream? = null
            var gzip: GZIPOutputStream? = null
            try {
                compressed = ByteArrayOutputStream()
                // The input size is used as the gzip buffer size; finish() must run before
                // toByteArray so the trailer is included.
                gzip = GZIPOutputStream(compressed, byteArray.size)
                gzip.write(byteArray)
                gzip.finish()
                byteArray = compressed.toByteArray()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any compression failure makes the method return null rather than sending
                // uncompressed bytes.
                byteArray = null
            } finally {
                if (gzip != null) {
                    try {
                        gzip.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (compressed != null) {
                    try {
                        compressed.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The compressed length goes into three bytes, so it must stay below 2^24 = 16,777,216;
        // larger results return null.
        if (byteArray != null && byteArray.size < 16_777_216) {
            val framed = ByteArrayOutputStream()
            // Frame is byte 1, three-byte big-endian length, bytes 1, 9, 0, 0, then the data; 1000
            // compressed bytes give 01 00 03 E8 01 09 00 00 before them.
            framed.write(1)
            val length = byteArray.size
            framed.write(byteArrayOf((length shr 16).toByte(), (length shr 8).toByte(), length.toByte()))
            framed.write(1)
            framed.write(9)
            framed.write(0)
            framed.write(0)
            framed.write(byteArray)
            byteArray = framed.toByteArray()
            try {
                framed.close()
            } catch (e: IOException) {
                e.toString()
            }
            return byteArray
        }
        return null
    }

    @JvmStatic
    fun classifyContextLeak(
        result: ObjectReporter,
        outerContext: HeapInstance,
        contextImpl: HeapInstance,
        prefix: String
    ) {
        // Activities are judged by mDestroyed: true adds a leaking reason, false a not-leaking
        // reason, and a missing field or non-boolean value only adds a label.
        if (outerContext.instanceOf("android.app.Activity")) {
            val destroyedField = outerContext.get("android.app.Activity", "mDestroyed")
            val destroyed = if (destroyedField != null) destroyedField.value.asBoolean else null
            if (destroyed != null) {
                if (destroyed) {
                    result.leakingReasons.add(prefix + ".mOuterContext is an instance of " + outerContext.instanceClassName + " with Activity.mDestroyed true")
                } else {
                    result.notLeakingReasons.add(prefix + ".mOuterContext is an instance of " + outerContext.instanceClassName + " with Activity.mDestroyed false")
                }
            } else {
                result.labels.add(prefix + ".mOuterContext is an instance of " + outerContext.instanceClassName)
            }
        } else if (outerContext.instanceOf("android.app.Application")) {
            // An Application context lives as long as the process, so it is recorded as not
            // leaking.
            result.notLeakingReasons.add(prefix + ".mOuterContext is an instance of " + outerContext.instanceClassName + " which extends android.app.Application")
        } else {
            val contextImplId = contextImpl.objectId
            // A ContextImpl whose mOuterContext is itself is matched by object id and labelled
            // without a leak verdict.
            if (outerContext.objectId == contextImplId) {
                result.labels.add(prefix + ".mOuterContext == ContextImpl.this: not tied to any particular lifecycle")
            } else {
                result.labels.add(prefix + ".mOuterContext is an instance of " + outerContext.instanceClassName)
            }
        }
    }

    @JvmStatic
    fun isGetsocknameFailure(error: AssertionError): Boolean {
        // Requires both a non-null cause and a message containing "getsockname failed", matched
        // case-sensitively.
        return error.cause != null &&
            error.message.let { it != null && it.contains("getsockname failed", false) }
    }

    @JvmStatic
    fun instantiateModule(className: String): GlideModule {
        try {
            val moduleClass: Class<*> = Class.forName(className)
            val module = try {
                // Calls the public or private no-argument constructor reflectively;
                // throwModuleError always throws, so each null after it only gives the try
                // expression a value.
                moduleClass.getDeclaredConstructor(*arrayOfNulls<Class<*>>(0)).newInstance(*arrayOfNulls<Any>(0))
            } catch (e: InstantiationException) {
                throwModuleError(moduleClass, e)
                null
            } catch (e: IllegalAccessException) {
                throwModuleError(moduleClass, e)
                null
            } catch (e: NoSuchMethodException) {
                throwModuleError(moduleClass, e)
                null
            } catch (e: InvocationTargetException) {
                throwModuleError(moduleClass, e)
                null
            }
            if (module is GlideModule) {
                return module
            }
            // A class that loads and constructs but is not a GlideModule ends in a
            // RuntimeException.
            throw RuntimeException(GlideHelper.describe(module, "Expected instanceof GlideModule, but found: "))
        } catch (e: ClassNotFoundException) {
            // Only a missing class becomes IllegalArgumentException; the RuntimeExceptions raised
            // above pass through this catch untouched.
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
    }

    @JvmStatic
    fun newRealSink(stream: OutputStream): okio.Sink {
        // Thin Okio wrappers; the socket variants declare IOException because they can fail on the
        // socket's streams.
        return stream.sink()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun sinkOf(socket: Socket): okio.Sink {
        return socket.sink()
    }

    @JvmStatic
    fun sourceOf(stream: InputStream): okio.Source {
        return stream.source()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): okio.Source {
        return socket.source()
    }

    @JvmStatic
    fun throwModuleError(moduleClass: Class<*>, e: ReflectiveOperationException) {
        // Always throws, wrapping the reflective failure with the class that could not be built.
        throw RuntimeException(
            "Unable to instantiate GlideModule implementation for " + moduleClass,
            e
        )
    }

    @JvmStatic
    fun unwrapActivityContext(receiver: HeapInstance): HeapInstance? {
        // Application and Service results are discarded, so only an Activity found through the
        // wrapper chain is returned.
        val context = unwrapComponentContext(receiver)
        return if (context == null || !context.instanceOf("android.app.Activity")) null else context
    }

    /**
     * Follows ContextWrapper.mBase links until an Activity, Application or Service instance is reached.
     */
    @JvmStatic
    fun unwrapComponentContext(receiver: HeapInstance): HeapInstance? {
        // Shark's classHierarchy runs from the instance's class up through its superclasses, so
        // the first of the four names found is the most specific; an Activity matches as Activity
        // before its ContextWrapper ancestor.
        val hierarchy = receiver.instanceClass
        val classNames = hierarchy.classHierarchy.map { it.name }
        val classNameIterator = classNames.iterator()
        var matchingClassName: String? = null
        while (classNameIterator.hasNext()) {
            val name = classNameIterator.next()
            when (name) {
                "android.app.Activity", "android.app.Application", "android.app.Service", "android.content.ContextWrapper" -> {
                    matchingClassName = name
                    break
                }
            }
        }

        return when (matchingClassName) {
            "android.content.ContextWrapper" -> {
                // Holds the object ids already visited so a cyclic mBase chain stops instead of
                // looping forever.
                val list = ArrayList<Long>()
                var current = receiver
                var flag = true
                while (flag) {
                    list.add(current.objectId)
                    val baseField = current.get("android.content.ContextWrapper", "mBase")
                    // !! assumes each visited object declares ContextWrapper.mBase; this holds for
                    // the receiver and for later hops, which only continue to ContextWrappers.
                    val baseValue = baseField!!.value
                    if (!baseValue.isNonNullReference) {
                        flag = false
                    } else {
                        var base = baseValue.asObject!!.asInstance!!
                        val baseHierarchy = base.instanceClass
                        val baseClassNames = baseHierarchy.classHierarchy.map { it.name }
                        val baseIterator = baseClassNames.iterator()
                        var baseClassName: String? = null
                        while (baseIterator.hasNext()) {
                            val name = baseIterator.next()
                            when (name) {
                                "android.app.Activity", "android.app.Application", "android.app.Service", "android.content.ContextWrapper" -> {
                                    baseClassName = name
                                    break
                                }
                            }
                        }
                        var isContextWrapper = baseClassName == "android.content.ContextWrapper"
                        if (baseClassName == "android.app.Activity") {
                            return base
                        }
                        // A DecorContext's mBase may not lead to its Activity, so its phone
                        // window's mContext replaces base; when that is an Activity it is returned
                        // directly.
                        if (current.instanceOf("com.android.internal.policy.DecorContext")) {
                            val phoneWindowField = current.get("com.android.internal.policy.DecorContext", "mPhoneWindow")
                            if (phoneWindowField != null) {
                                val phoneWindow = phoneWindowField.valueAsInstance!!
                                val windowContextField = phoneWindow.get("android.view.Window", "mContext")!!
                                base = windowContextField.valueAsInstance!!
                                if (base.instanceOf("android.app.Activity")) {
                                    return base
                                }
                                isContextWrapper = base.instanceOf("android.content.ContextWrapper")
                            }
                        }
                        // Uses the class match made before any DecorContext substitution, so
                        // Service or Application is judged on the original mBase value.
                        if (baseClassName == "android.app.Service" || baseClassName == "android.app.Application") {
                            return base
                        }
                        // Walks on only to an unvisited ContextWrapper; a plain context such as a
                        // ContextImpl, or an id seen before, ends the walk.
                        if (isContextWrapper && !list.contains(base.objectId)) {
                            current = base
                        } else {
                            current = base
                            flag = false
                        }
                    }
                }
                // The chain ended without reaching an Activity, Application or Service.
                null
            }
            "android.app.Activity", "android.app.Application", "android.app.Service" -> receiver
            else -> null
        }
    }
}

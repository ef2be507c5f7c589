/*
 * Serves many unrelated callback roles from one class: Glide asset loading and stream encoding,
 * OkHttp results, EGL context handling, floating-button sizing, a leak matcher, Wi-Fi and network
 * commands, paged byte writes, and dialog, list, upload and playback callbacks. Each method casts
 * the single `target` to the object its role expects and forwards the work to it. The constructor
 * fixes `type` and `target`. The few methods shared by several roles (refresh, onCreate, onError,
 * execute, toString) branch on `type`. The rest assume one target class and throw
 * ClassCastException for any other.
 */
package app.media

import android.content.Intent
import android.content.res.AssetManager
import android.view.ViewGroup
import app.cell.CellWrapper
import app.config.ConfigBuilder
import app.connection.ConnectionConfig
import app.connection.ConnectionListener
import app.context.ContextUtils
import app.location3.UserCallback
import app.ui.dialogs.DialogCallback
import app.listener.OnItemClickListener
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.event.EventCallback
import app.executor.Executors
import profile.FamilyAdapter
import app.feature.FeatureCallback
import app.flow.RequestHandle
import app.format.ValueFormatter
import app.handler.WorkHandler
import app.leak.CacheEditorBuffer
import app.leak.LeakContext
import app.leak.LeakEntry
import app.leak.MatcherSupplier
import app.leak.ReferenceKind
import app.leak.pattern.AlwaysApplies
import app.leak.pattern.InstanceFieldPattern
import app.leak.pattern.LibraryLeakMatcher
import app.live.dialog.ChooseLiveCoverDialog
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.location.Wrapper
import app.login.ui.RequestResultCallback
import app.mapengine.MapEngineUtils
import app.network.Network
import android.opengl.GLSurfaceView
import app.runtime.SwitchTask
import app.state.StateController
import plugin.ModuleConfig
import plugin.Monitor
import app.stream.EmitterState
import app.download.WorkTask
import app.callback2.TabTitleSource
import app.tracker.ApTracker
import app.map.ActionCallback
import fab.CollapsedSize
import fab.FabMetrics
import command.CommandHandler
import net.zallario.CallRecorder
import logging.LogUtils
import app.util2.CommonUtils
import app.view.ViewController
import app.wifi.WifiScanner
import app.wifiinfo.WifiInfoProvider
import app.zoom.ZoomController
import com.bumptech.glide.load.data.DataFetcher
import com.dtf.toyger.base.face.ToygerPairFaceInfo
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.opensource.svgaplayer.SVGACallback
import com.cynoria.common.BaseActivity
import com.cynoria.common.ReportActivity
import com.cynoria.common.entity.User
import com.cynoria.live.activity.LivePrepareActivity
import com.cynoria.live.utils.MountSvgaManager
import com.cynoria.user.activity.AnchorAuthActivity
import com.cynoria.user.activity.WithdrawActivity
import com.cynoria.user.entity.LiveCover
import faceverify.CollectCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class WrapperCallback : ModelLoaderFactory<Any, Any>, AssetUriLoader.AssetFetcherFactory<Any>, Encoder<Any>, FeatureCallback, UserCallback, EventCallback, ResultCallback, RequestHandle, GLSurfaceView.EGLContextFactory, OnItemClickListener<Any?>, MatcherSupplier, ValueFormatter, CollapsedSize, DialogCallback, Callback, CollectCallback, CommandHandler, SVGACallback {
    companion object {
        var instance: WrapperCallback? = null
    }

    /**
     * Chosen once by the constructor: 5 for the no-argument form, 6 for the ConfigBuilder form, 17
     * for the Monitor form, otherwise the caller's value; it decides which branch of the shared
     * methods runs.
     */
    val type: Int
    /**
     * The single object every role delegates to, so its runtime class must match whichever
     * interface method is called on this instance.
     */
    @JvmField
    var target: Any? = null

    /** The sound player the shared instance (type 0) keeps while a sound plays. */
    @JvmField
    var mediaPlayer: Any? = null

    constructor(type: Int) {
        this.type = type
    }

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    constructor() {
        type = 5
        target = ""
    }

    constructor(builder: ConfigBuilder) {
        type = 6
        // Copies the builder's entries into a new read-only map, so later changes to
        // builder.values are not seen through target.
        target = Collections.unmodifiableMap(HashMap(builder.values))
    }

    constructor(store: Monitor, options: ModuleConfig) {
        type = 17
        target = store
    }

    override fun onResponse(call: Call, response: Response) {
        // Hands the response to a SwitchTask on the background executor instead of reading it on
        // the thread that delivered the callback.
        Executors.background.submit(SwitchTask(7, this, response, false))
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        var message = e.message
        val recorder = target as CallRecorder
        var type = CallRecorder.errorCode(e)
        // A cancelled call overrides the code from CallRecorder.errorCode with -2 and a fixed
        // message, so listeners can tell cancellation from network errors.
        if (call.isCanceled()) {
            type = -2
            message = "user cancelled"
        }
        recorder.notifyFailure(recorder.requestId, type, message, recorder.extra)
    }

    override fun getWidth(): Int {
        val b = target as ExtendedFloatingActionButton
        // Uses the measured width, takes off the collapsed padding on both sides and adds back the
        // real start and end padding; e.g. width 200, collapsed padding 16, start 12, end 20 gives
        // 200 - 32 + 32 = 200.
        return b.measuredWidth - 2 * FabMetrics.collapsedPadding(b) + FabMetrics.paddingStart(b) + FabMetrics.paddingEnd(b)
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getPaddingStart(): Int {
        return FabMetrics.paddingStart(target as ExtendedFloatingActionButton)
    }

    override fun getPaddingEnd(): Int {
        return FabMetrics.paddingEnd(target as ExtendedFloatingActionButton)
    }

    override fun onFaceCollectFailed() {
        (target as WorkTask).uploadCollectData(null, 0)
    }

    override fun onFaceCollected(data: String?, extra: String?) {
        val w = target as WorkTask
        // Takes the rotation from the first face of the first element in arg2, so that list and
        // its faceInfos must both be non-empty.
        w.uploadCollectData(data, ((w.arg2 as List<*>)[0] as ToygerPairFaceInfo).faceInfos[0].frame.rotation)
    }

    override fun request(count: Long) {
        var l: Long
        var c: Long
        // Non-positive counts are ignored. Otherwise the count is added atomically, and the
        // compare-and-set loop retries if another thread changed the requested total in between.
        if (count > 0) {
            val b = target as EmitterState
            val at = b.requested
            do {
                l = at.get()
                c = l + count
                // Clamp on overflow.
                if (0L > c) {
                    c = Long.MAX_VALUE
                }
            } while (!at.compareAndSet(l, c))
            // Drains only after the new total is stored, so the emitter sees the added demand.
            b.drain()
        }
    }

    fun zoomImage(scale: Float, focusX: Float, focusY: Float) {
        val m = target as ZoomController
        // Zooming out (scale below 1) is always allowed; zooming in is allowed only while the
        // current scale is still under maxScale.
        if (m.getScale() < m.maxScale || scale < 1.0f) {
            m.matrix.postScale(scale, scale, focusX, focusY)
            m.applyMatrix()
        }
    }

    override fun createMatcher(): LeakEntry {
        // Marks ActivityThread's mNewActivities instance field as a library leak for the context's
        // owner, with a matcher that applies without further conditions.
        return LeakEntry(
            "mNewActivities", (target as LeakContext).owner, ReferenceKind.INSTANCE_FIELD,
            LibraryLeakMatcher(
                InstanceFieldPattern("android.app.ActivityThread", "mNewActivities"),
                "New activities are leaked by ActivityThread until the main thread becomes idle.\nTracked here: https://issuetracker.google.com/issues/258390457",
                AlwaysApplies
            )
        )
    }

    override fun refresh() {
        when(type) {
            // Type 15 refreshes a StateController; every other type expects a ViewController.
            15 -> (target as StateController).refresh()
            else -> (target as ViewController).refresh()
        }
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getText(value: Any?): String {
        // The value must be a boxed Int position; its hint from the tab source becomes the title
        // text.
        val p = value as Int
        return (target as TabTitleSource).getHint(p)
    }

    override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
        if (!egl.eglDestroyContext(display, context)) {
            Objects.toString(display)
            Objects.toString(context)
            // The EGL error code is read right after the failed destroy, so the message reports
            // that failure.
            throw RuntimeException("eglDestroyContex failed: " + egl.eglGetError())
        }
    }

    override fun createContext(egl: EGL10, display: EGLDisplay, config: EGLConfig): EGLContext {
        // Creates a context that shares nothing (EGL_NO_CONTEXT) and passes no attribute list, so
        // EGL's defaults apply.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, null)
    }

    override fun onIdle() {
        when (type) {

        }
    }

    override fun teardown() {}

    @Suppress("UNCHECKED_CAST")
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        // Passes itself as the fetcher factory, so each asset path the loader handles is opened
        // through buildFetcher below.
        return AssetUriLoader(target as AssetManager, this) as ModelLoader<Any, Any>
    }

    @Suppress("UNCHECKED_CAST")
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<Any> {
        // Gives Glide a fetcher that opens the asset at path as a stream from the manager.
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path) as DataFetcher<Any>
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        var inputStream = data as java.io.InputStream
        var arrayPool = target as ArrayPool
        // Borrows a 64 KiB buffer from the pool rather than allocating one for each encode; the
        // finally block always returns it.
        val bytes = arrayPool.get(65536, ByteArray::class.java)
        var outputStream: OutputStream? = null
        return try {
            outputStream = FileOutputStream(file)
            var read = inputStream.read(bytes)
            // read gives -1 at end of stream; each chunk writes only the bytes read, which may be
            // fewer than the buffer size.
            while (read != -1) {
                outputStream.write(bytes, 0, read)
                read = inputStream.read(bytes)
            }
            outputStream.close()
            // The whole stream was written to the file.
            true
        } catch (e: IOException) {
            // Any I/O error from opening, reading or writing ends the copy and reports failure,
            // and the finally block still runs. The input stream is left open for the caller.
            false
            // Function should return false on failure.
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            arrayPool.put(bytes)
        }
    }

    override fun onCreate() {
        when(type) {
            // Same dispatch as refresh: type 15 expects a StateController, any other type a
            // ViewController.
            15 -> (target as StateController).refresh()
            else -> (target as ViewController).refresh()
        }
    }

    override fun onSuccess(result: Any?) {
        // Only a List result is stored on the report activity and finishes the upload; other
        // results are ignored.
        if (result is List<*>) {
            val b = target as ReportActivity
            b.uploadResults = result
            b.onUploadFinished()
        }
    }

    override fun onCancel() {
    }

    override fun onError(errorMessage: String?) {
        when(type) {
            // Type 8 only shows the message on the withdraw screen; all other types also hide the
            // report activity's progress dialog and prefix the toast text.
            8 -> MapEngineUtils.showToast((target as WithdrawActivity).applicationContext, errorMessage);
            else -> {
                (target as ReportActivity).hideProgressDialog()
                MapEngineUtils.showToast(target as BaseActivity, "Upload failed: $errorMessage")
            }
        }
    }

    override fun onSuccess(user: User) {
        (target as WithdrawActivity).authenticated = (user.isAuthenticate != null) && (user.isAuthenticate == 1)
    }

    override fun onItemClick(item: Any?, position: Int) {
        val liveCover = item as LiveCover
        // Only a cover with audit state 1 is applied to the live-prepare activity hosting the
        // dialog; taps on other covers do nothing.
        if (liveCover.auditState == 1) {
            ((target as ChooseLiveCoverDialog).requireActivity() as LivePrepareActivity).setLiveCover(liveCover)
        }
    }

    fun logDebug(tag: String?, message: String?) {
        // Builds a '#'-separated line, e.g. tag "A" and message "b" give "s#A#b#". Null parts
        // appear as the text null.
        LogUtils.debug("s#" + tag + "#" + message + "#")
    }

    fun logWarning(tag: String?, message: String?) {
        // Same layout with a "w" prefix and no trailing '#'.
        LogUtils.logInfo("w#" + tag + "#" + message)
    }

    override fun execute(what: Int, arg1: Int, arg2: Int, obj: Any?) {
        when(type) {
            // Type 9 runs Wi-Fi scanner commands selected by `what`; every other type runs network
            // commands. Any unknown `what` value does nothing.
            9 -> {
                try {
                    when (what) {
                        0 -> {
                            val scanner = target as WifiScanner
                            (ContextUtils.instance.wifiService() as Wrapper).register(scanner.scanListener, scanner.store.handler as WorkHandler)
                            (ContextUtils.instance.cellService() as CellWrapper).register(scanner.stateListener, scanner.store.handler as WorkHandler)
                            WifiScanner.scan(target as WifiScanner)
                            val current = target as WifiScanner
                            ContextUtils.instance.wifiService() as Wrapper
                            // Records the MAC of the current access point, or -1 when there is
                            // none, then passes the same access point (possibly null) to the
                            // tracker.
                            val accessPoint = WifiInfoProvider.instance.currentAccessPoint()
                            if (accessPoint != null) {
                                current.lastMac = accessPoint.mac
                            } else {
                                current.lastMac = -1L
                            }
                            ApTracker.getInstance().update(accessPoint)
                        }
                        1 -> {
                            WifiScanner.cancel(target as WifiScanner)
                            (target as WifiScanner).lock.writeLock().lock()
                            try {
                                (target as WifiScanner).store.clear()
                            } finally {
                                (target as WifiScanner).lock.writeLock().unlock()
                            }
                        }
                        2 -> {
                            WifiScanner.scan(target as WifiScanner)
                        }
                    }
                } catch (e: Throwable) {
                    // Errors from any scanner command are logged and not rethrown, so the caller's
                    // handler keeps running.
                    CommonUtils.logThrowable("WifiScanner", e)
                }
            }
            else -> {
                try {
                    val b = target as Network
                    when (what) {
                        // obj must be a ConnectionConfig for command 1.
                        1 -> b.connect(obj as ConnectionConfig)
                        2 -> b.disconnect()
                        3 -> {
                            b.disconnect()
                            b.listener as ConnectionListener
                            // Command 3 disconnects and then drops the listener, so no later
                            // events reach it.
                            b.listener = null
                        }
                        4 -> {
                            b.listener as ConnectionListener
                        }
                    }
                } catch (e: Exception) {
                    CommonUtils.logThrowable("Network", e)
                }
            }
        }
    }

    override fun onSure() {
        val b = target as RequestResultCallback
        // Walks from the result callback to the family list's fragment and starts the anchor
        // verification screen from its activity.
        val intent = Intent(((b.target as ActionCallback).host as FamilyAdapter).fragment.requireActivity(), AnchorAuthActivity::class.java)
        ((b.target as ActionCallback).host as FamilyAdapter).fragment.requireActivity().startActivity(intent)
    }

    private fun release() {
    }

    private fun reset() {
    }

    fun writeLong(value: Long) {
        val b = target as CacheEditorBuffer
        // With wideIds a full 8-byte value is written; otherwise only the low 32 bits are kept
        // through writeInt.
        if (b.wideIds) {
            val position = b.position
            // The position moves forward before the bounds check, so it has advanced even when the
            // write is rejected.
            b.position += 8
            if (position < 0 || position > b.pageSize - 8) {
                throw java.lang.IllegalArgumentException(
                    "Index " + position + " should be between 0 and " + (b.pageSize - 8)
                )
            }
            // Pages are numbered from 1. E.g. pageSize 4096, pageIndex 3, position 10 puts the
            // first byte at 2 * 4096 + 10 = 8202.
            val realPos = (b.pageIndex - 1) * b.pageSize + position
            val bytes = b.bytes
            if (bytes == null) throw java.lang.NullPointerException()
            // Bytes are stored big-endian, most significant first.
            bytes[realPos] = (value ushr 56 and 0xFF).toByte()
            bytes[realPos + 1] = (value ushr 48 and 0xFF).toByte()
            bytes[realPos + 2] = (value ushr 40 and 0xFF).toByte()
            bytes[realPos + 3] = (value ushr 32 and 0xFF).toByte()
            bytes[realPos + 4] = (value ushr 24 and 0xFF).toByte()
            bytes[realPos + 5] = (value ushr 16 and 0xFF).toByte()
            bytes[realPos + 6] = (value ushr 8 and 0xFF).toByte()
            bytes[realPos + 7] = (value and 0xFF).toByte()
        } else {
            writeInt(value.toInt())
        }
    }

    fun writeInt(value: Int) {
        val b = target as CacheEditorBuffer
        val position = b.position
        b.position += 4
        // Valid positions run from 0 to pageSize - 4, so all four bytes stay inside the current
        // page.
        if (position >= 0 && position <= b.pageSize - 4) {
            val realPos = (b.pageIndex - 1) * b.pageSize + position
            val bytes = b.bytes
            if (bytes == null) throw java.lang.NullPointerException()
            bytes[realPos] = (value ushr 24 and 0xFF).toByte()
            bytes[realPos + 1] = (value ushr 16 and 0xFF).toByte()
            bytes[realPos + 2] = (value ushr 8 and 0xFF).toByte()
            bytes[realPos + 3] = (value and 0xFF).toByte()
        } else {
            throw java.lang.IllegalArgumentException(
                "Index " + position + " should be between 0 and " + (b.pageSize - 4)
            )
        }
    }

    fun writeLongBytes(numBytes: Int, value: Long) {
        val b = target as CacheEditorBuffer
        val position = b.position
        b.position += numBytes
        // Writes the low numBytes bytes of value; the check keeps the whole run inside the page.
        if (position >= 0 && position <= b.pageSize - numBytes) {
            var realPos = (b.pageIndex - 1) * b.pageSize + position
            val bytes = b.bytes
            if (bytes == null) throw java.lang.NullPointerException()
            // Big-endian: highest byte first.
            var shift = (numBytes - 1) * 8
            // E.g. numBytes 3 and value 0x123456 write 0x12 at shift 16, then 0x34 at shift 8, and
            // the last byte 0x56 after the loop. With numBytes 1 the loop is skipped.
            while (shift >= 8) {
                bytes[realPos] = (value ushr shift and 0xFF).toByte()
                shift -= 8
                realPos++
            }
            bytes[realPos] = (value and 0xFF).toByte()
        } else {
            throw java.lang.IllegalArgumentException(
                "Index " + position + " should be between 0 and " + (b.pageSize - numBytes)
            )
        }
    }

    override fun toString(): String {
        return when(type) {
            // Only type 5 has a custom form, e.g. target "x" gives ",x,,,"; every other type uses
            // the default object text.
            5 -> {
                "," + (target as String?) + ",,,"
            }
            else -> super.toString()
        }
    }

    override fun onFinished() {
        (target as MountSvgaManager).handlePlayFinished()
    }

}

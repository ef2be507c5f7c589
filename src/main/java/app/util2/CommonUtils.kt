/*
 * Gathers static helpers in one object: tinting and accessibility flags for a TextInputLayout icon
 * button, file writing, reading and recursive deletion under an app root directory, log forwarding
 * gated by the volatile logger field, a state/stateId pair with change notification, list
 * filtering, and device-brand checks read from LogConfig. The shared mutable state is limited to
 * logger, state and stateId, all volatile. The deletion helpers feed each other: deleteDirectory
 * takes failures from collectUndeletedFromPath, which calls collectUndeletedFiles, which recurses
 * back into deleteDirectory for each subdirectory.
 */
package app.util2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import appcontext.AppContextHolder
import com.amap.location.support.bean.location.AmapLocation
import com.dtf.face.log.RecordService
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import logging.LogConfig
import crypto.CryptoProvider
import encoding.ByteEncoder
import listfilter.FilterContext
import listfilter.FilterItem
import listfilter.ListItem
import listfilter.PassItem
import locformat.LocationFormatter
import app.map.LogProxy
import logoutput.LogWriter
import map.util.MapUtils
import ui.WrappedException
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Arrays

object CommonUtils {
    /**
     * The button is focusable when it has click listeners or a long-click listener is given.
     * Clickable and pressable follow only the click listeners, and long-clickable follows only the
     * given listener.
     */
    @JvmStatic
    fun updateIconClickable(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
        val hasOnClickListeners = ViewCompat.hasOnClickListeners(button)
        val hasLongClickListener = onLongClickListener != null
        val focusable = hasOnClickListeners || hasLongClickListener
        button.setFocusable(focusable)
        button.setClickable(hasOnClickListeners)
        button.setPressable(hasOnClickListeners)
        button.setLongClickable(hasLongClickListener)
        // Importance 2 hides a button that takes no input from accessibility services, and 1
        // exposes it.
        ViewCompat.setImportantForAccessibility(button, if (!focusable) 2 else 1)
    }

    /**
     * Rethrows the exception held by a WrappedException. Any other value, including null, returns
     * silently.
     */
    @JvmStatic
    fun throwOnFailure(obj: Any?) {
        if (obj is WrappedException) {
            throw obj.exception
        }
    }

    /**
     * Returns f2 plus half of f3 when size is positive, else f unchanged; e.g. f=0, f2=10, f3=4,
     * size=1 gives 12, while size=0 gives 0.
     */
    @JvmStatic
    fun addHalfTo(f: Float, f2: Float, f3: Float, size: Int): Float = if (size > 0) (f3 / 2.0f) + f2 else f

    /**
     * Sends the formatted throwable to the logger's warning channel and does nothing while logger
     * is null.
     */
    @JvmStatic
    fun logException(tag: String?, exception: Exception?) {
        logger?.logWarning(tag, throwableToString(exception))
    }

    /**
     * Replaces the file's content: an existing regular file is deleted first, then a new one is
     * created and written. Any failure is recorded through RecordService and swallowed, so the
     * caller gets no result either way.
     */
    @JvmStatic
    fun writeStringToFile(file: File, content: String) {
        deleteFile(file)
        var bufferedWriter: BufferedWriter? = null
        var fileWriter: Writer? = null
        try {
            file.createNewFile()
            fileWriter = FileWriter(file)
            bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.write(content)
            bufferedWriter.flush()
            bufferedWriter.close()
            fileWriter.close()
        } catch (th: Throwable) {
            RecordService.getInstance().recordException(th)
        } finally {
            // Runs on both paths, so a writer opened before a failure is still closed. Errors from
            // closing are dropped.
            try {
                bufferedWriter?.close()
                fileWriter?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the path filesDir, separator, fixed directory name. It creates the directory if it is
     * missing and returns the path even when mkdirs fails or throws.
     */
    @JvmStatic
    fun getAppRootDir(context: Context): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(context.filesDir.absolutePath)
        stringBuilder.append(File.separator)
        stringBuilder.append(".7934039a7252be16")
        val sb = stringBuilder.toString()
        StringBuilder("UtdidAppRoot dir:").append(sb)
        try {
            if (!TextUtils.isEmpty(sb)) {
                val file = File(sb)
                if (!file.exists()) {
                    file.mkdirs()
                }
            }
        } catch (e: Exception) {
        }
        return sb
    }

    /**
     * Returns f plus f2 for each gap between i items, with i - 1 clamped at zero; e.g. f=5, f2=3,
     * i=4 gives 5 + 3*3 = 14, and i=0 or 1 gives 5.
     */
    @JvmStatic
    fun calculateSpan(f: Float, f2: Float, i: Int): Float = Math.max(0, i - 1) * f2 + f

    /**
     * Returns f plus half of f2 when i is positive, else f; e.g. f=10, f2=6, i=2 gives 13.
     */
    @JvmStatic
    fun addHalf(f: Float, f2: Float, i: Int): Float = if (i > 0) (f2 / 2.0f) + f else f

    /**
     * Tints a mutable wrapped copy of the button's drawable. A null or stateless list is applied
     * as is. A stateful list is collapsed to the single color for the current combined states, so
     * it stays fixed until this method or refreshIconTint runs again.
     */
    @JvmStatic
    fun applyIconTint(layout: TextInputLayout, button: CheckableImageButton, colorStateList: ColorStateList?, mode: PorterDuff.Mode?) {
        var drawable: Drawable? = button.drawable
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable).mutate()
            if (colorStateList == null || !colorStateList.isStateful) {
                DrawableCompat.setTintList(drawable, colorStateList)
            } else {
                // Resolve the tint against the merged states of the layout and the button
                val drawableState = layout.drawableState
                val buttonState = button.drawableState
                val length = drawableState.size
                // Layout states come first, then button states. getColorForState matches against
                // the whole set and falls back to the list's default color.
                val mergedState = Arrays.copyOf(drawableState, drawableState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.defaultColor)))
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode)
            }
        }
        // Sets the image only when wrapping returned a different object. With no drawable, both
        // sides are null and nothing changes.
        if (button.drawable !== drawable) {
            button.setImageDrawable(drawable)
        }
    }

    /**
     * Returns a fixed file name under getAppRootDir for the context in AppContextHolder, so
     * calling it also creates the root directory if it is missing.
     */
    @JvmStatic
    fun getDataFilePath(): String {
        val sb = File.separator.toString()
        return "${getAppRootDir(AppContextHolder.INSTANCE.context)}$sb${"4635b664f789000d"}"
    }

    /**
     * Maps 0 to FIT_XY, 1 to FIT_START, 2 to FIT_CENTER, 3 to FIT_END, 5 to CENTER_CROP and 6 to
     * CENTER_INSIDE. Index 4 and every other value, including negatives, fall through to CENTER.
     */
    @JvmStatic
    fun scaleTypeFromIndex(i: Int): ImageView.ScaleType {
        if (i == 0) {
            return ImageView.ScaleType.FIT_XY
        }
        if (i == 1) {
            return ImageView.ScaleType.FIT_START
        }
        if (i == 2) {
            return ImageView.ScaleType.FIT_CENTER
        }
        if (i == 3) {
            return ImageView.ScaleType.FIT_END
        }
        if (i == 5) {
            return ImageView.ScaleType.CENTER_CROP
        }
        return if (i != 6) {
            ImageView.ScaleType.CENTER
        } else ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Boxes a throwable as a value that throwOnFailure can rethrow later.
     */
    @JvmStatic
    fun wrapException(exception: Throwable): WrappedException = WrappedException(exception)

    /**
     * While this is null, logException, logError, logMessage and the with-cause variants drop
     * their output. logInfo and logErrorRaw also require it, but they write through LogWriter.
     */
    @Volatile
    @JvmField
    var logger: LogProxy? = null

    /**
     * Starts at 2. A meaningful stateId exists only while this is 1.
     */
    @Volatile
    @JvmField
    var state = 2

    /**
     * setState keeps this at -1 whenever state is not 1.
     */
    @Volatile
    @JvmField
    var stateId: Int = -1

    // Debug output is not forwarded anywhere.
    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
    }

    /**
     * Deletes a directory's contents, then the directory itself, and returns the absolute paths
     * that could not be deleted. The list is empty on success, for a null, missing or
     * non-directory argument, or when the contents pass throws.
     */
    @JvmStatic
    fun deleteDirectory(file: File?): List<String?> {
        var undeleted = ArrayList<String?>()
        if (file != null && file.exists() && file.isDirectory) {
            try {
                undeleted = collectUndeletedFromPath(file.absolutePath)
                // Deleted last because File.delete fails on a non-empty directory. A failure adds
                // the directory's own path.
                if (!file.delete()) {
                    undeleted.add(file.absolutePath)
                }
            } catch (ignored: Throwable) {
            }
        }
        return undeleted
    }

    /**
     * Deletes only regular files. Returns false for directories, for missing files, or when delete
     * throws.
     */
    @JvmStatic
    fun deleteFile(file: File): Boolean {
        if (file.exists() && file.isFile()) {
            try {
                return file.delete()
            } catch (th: Throwable) {
                return false
            }
        }
        return false
    }

    /**
     * Ignores null or empty paths. Otherwise it behaves like deleteFile with the result discarded.
     */
    @JvmStatic
    fun deleteFileByPath(path: String?) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        deleteFile(File(path))
    }

    /**
     * Deletes direct children only, with no recursion. A child is deleted when its name contains
     * filterKeyword, or else when its fileMd5 value equals digest. Each failed delete records a
     * fileDeleteError event carrying the parent directory's path. A matching subdirectory is
     * refused by deleteFile and is therefore also recorded.
     */
    @JvmStatic
    fun deleteMatchingFiles(file: File, digest: String?, filterKeyword: String?) {
        fun onDeleteFailure() = RecordService.getInstance().recordEvent(2, "fileDeleteError", "msg", file.absolutePath)
        if (!file.exists() || !file.isDirectory) return
        val files = file.listFiles()?.takeIf { it.isNotEmpty() } ?: return
        for (child in files) {
            if (child != null && child.exists()) {
                if (filterKeyword != null && child.name.contains(filterKeyword)) {
                    if (!deleteFile(child)) {
                        onDeleteFailure()
                    }
                } else if (!TextUtils.isEmpty(digest) && digest == com.bumptech.glide.SharedUtils.fileMd5(child.absolutePath)) {
                    if (!deleteFile(child)) {
                        onDeleteFailure()
                    }
                }
            }
        }
    }

    /**
     * Deletes the regular files directly under the directory except those named in keepNames,
     * where null keeps nothing. Each subdirectory is cleared through deleteDirectory, and the
     * result holds every path that failed.
     */
    @JvmStatic
    fun collectUndeletedFiles(file: File, keepNames: ArrayList<String>?): ArrayList<String?> {
        val result = ArrayList<String?>()
        if (!file.exists() || !file.isDirectory) return result
        val files: Array<File?>? = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (child in files) {
                if (child != null && child.exists()) {
                    // This branch takes directories and kept files. Only directories are acted on,
                    // so kept files stay in place and are not reported.
                    if (!child.isFile || (keepNames != null && keepNames.contains(child.name))) {
                        if (child.isDirectory) {
                            deleteDirectory(child).takeIf { it.isNotEmpty() }?.apply {
                                result.addAll(this)
                            }
                        }
                    } else if (!deleteFile(child)) {
                        result.add(child.absolutePath)
                    }
                }
            }
        }
        return result
    }

    /**
     * A non-empty path has its contents deleted with nothing kept. A null or empty path is
     * returned as the single failed entry.
     */
    @JvmStatic
    fun collectUndeletedFromPath(path: String?): ArrayList<String?> {
        val list = ArrayList<String?>()
        if (!TextUtils.isEmpty(path)) {
            return collectUndeletedFiles(File(path), null)
        }
        list.add(path)
        return list
    }

    /**
     * Goes to the logger's warning channel and is dropped while logger is null.
     */
    @JvmStatic
    fun logError(tag: String?, message: String?) {
        logger?.logWarning(tag, message)
    }

    /**
     * Writes "e#tag#message" to LogWriter.error, only while a logger is set; e.g. tag "net" and
     * message "timeout" give "e#net#timeout".
     */
    @JvmStatic
    fun logErrorRaw(tag: String?, message: String?) {
        val currentLogger = logger
        if (currentLogger != null) {
            LogWriter.error("e#$tag#$message")
        }
    }

    /**
     * Unlike logException, this goes to LogWriter through logErrorRaw.
     */
    @JvmStatic
    fun logThrowable(tag: String?, throwable: Throwable?) {
        logErrorRaw(tag, throwableToString(throwable))
    }

    /**
     * Joins the message and the formatted throwable with one space. A null message appears as the
     * text null.
     */
    @JvmStatic
    fun logErrorWithCauseRaw(tag: String?, message: String?, throwable: Throwable?) {
        val text = "$message ${throwableToString(throwable)}"
        logErrorRaw(tag, text)
    }

    /**
     * Produces the same text as logErrorWithCauseRaw but sends it through logError to the logger.
     */
    @JvmStatic
    fun logErrorWithCause(tag: String?, message: String?, throwable: Throwable?) {
        val text = "$message ${throwableToString(throwable)}"
        logError(tag, text)
    }

    /**
     * Writes "i#tag#message" to LogWriter.info, only while a logger is set.
     */
    @JvmStatic
    fun logInfo(tag: String?, message: String?) {
        val currentLogger = logger ?: return
        LogWriter.info("i#$tag#$message")
    }

    /**
     * Passes the tag and message to the logger unchanged, with no prefix.
     */
    @JvmStatic
    fun logMessage(tag: String?, message: String?) {
        logger?.logMessage(tag, message)
    }

    /**
     * Returns null when the file is null or missing, or when reading throws; in the throwing case
     * the error is recorded through RecordService. The buffer is sized from the file length at
     * call time.
     */
    @JvmStatic
    fun readFileBytes(file: File?): ByteArray? {
        if (file == null || !file.exists()) {
            return null
        }
        try {
            // use closes the stream on both the return path and the exception path.
            FileInputStream(file).use { fileInputStream ->
                // Allocate a byte array to hold the file's contents
                val bytes = ByteArray(file.length().toInt())
                // Read the file into the byte array
                fileInputStream.read(bytes)
                return bytes
            }
        } catch (t: Throwable) {
            RecordService.getInstance().recordException(t)
            return null
        }
    }

    // Keeps pass-through items and filter items whose predicate accepts the context
    @JvmStatic
    fun filterItems(list: List<*>, context: FilterContext): ArrayList<ListItem?> {
        val result = ArrayList<ListItem?>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            // Every non-null element must be a ListItem, or the cast throws ClassCastException.
            // Null elements pass the cast and are dropped below.
            val item = element as ListItem?
            if (item !is PassItem && (item !is FilterItem || !(item.predicate.invoke(context) as Boolean))) {
                // Skips nulls, ListItems that are neither PassItem nor FilterItem, and FilterItems
                // whose predicate returns false. Kept items stay in input order.
                continue
            }
            result.add(item)
        }
        return result
    }

    /**
     * stateId is stored only for state 1 and is forced to -1 otherwise. MapUtils.cacheInstance is
     * notified with "block" only when notify is set and the given pair differs from the stored
     * one; e.g. from state 2 with stateId -1, setState(1, 7, true) notifies, and repeating the
     * call does not.
     */
    @JvmStatic
    fun setState(state: Int, newStateId: Int, notify: Boolean) {
        // Compared before writing, against the passed newStateId rather than the value that will
        // be stored.
        val unchanged = CommonUtils.state == state && stateId == newStateId
        CommonUtils.state = state
        stateId = if (1 == state) newStateId else -1
        if (notify && !unchanged && MapUtils.cacheInstance != null) {
            MapUtils.cacheInstance?.notifyState(state, "block")
        }
    }

    /**
     * Returns stateId while state is 1, else -1.
     */
    @JvmStatic
    fun getActiveStateId(): Int = if (state == 1) stateId else -1

    /**
     * Recomputes a stateful tint for the current combined layout and button states and keeps the
     * existing tint mode. For a missing drawable or a null or stateless list it does nothing, so
     * any earlier tint stays.
     */
    @JvmStatic
    fun refreshIconTint(layout: TextInputLayout, button: CheckableImageButton, colorStateList: ColorStateList?) {
        val drawable = button.drawable
        if (button.drawable != null && colorStateList != null && colorStateList.isStateful) {
            // Resolve the tint against the merged states of the layout and the button
            val drawableState = layout.drawableState
            val buttonState = button.drawableState
            val length = drawableState.size
            val mergedState = Arrays.copyOf(drawableState, drawableState.size + buttonState.size)
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
            val colorForState = colorStateList.getColorForState(mergedState, colorStateList.defaultColor)
            val wrapped = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(colorForState))
            button.setImageDrawable(wrapped)
        }
    }

    /**
     * Returns "exception in null" for null. If any throwable in the cause chain is an
     * UnknownHostException, only its message is returned, which may be null, with no stack trace.
     * Otherwise the result is the outer throwable's printed stack trace, causes included.
     */
    @JvmStatic
    fun throwableToString(throwable: Throwable?): String? {
        var th: Throwable? = throwable
        if (throwable == null) {
            return "exception in null"
        }
        while (th != null) {
            if (th is UnknownHostException) {
                return th.message
            }
            th = th.cause
        }
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        throwable.printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }

    /**
     * Builds "&commonparmeter=" followed by a value. The value is made from the UTF-8 bytes of
     * "oaid=" plus the id, passed through CryptoProvider.process with argument 1, then
     * ByteEncoder, then URL encoding. Any exception, including a null oaid hitting !!, leaves the
     * value empty.
     */
    @JvmStatic
    fun buildOaidParam(): String {
        val oaid = LogConfig.getOaid()
        var param: String
        try {
            param = URLEncoder.encode(ByteEncoder.encode(CryptoProvider.instance.process(("oaid=" + oaid!!).toByteArray(charset("UTF-8")), 1)), "UTF-8")
            // Appended after URL encoding, so sourcefrom stays a separate query parameter.
            if (LogConfig.envMode == 8) {
                param = "$param&sourcefrom=loadrunner_test"
            }
        } catch (e: Exception) {
            param = ""
        }
        return "&commonparmeter=$param"
    }

    // Device checks of the GNSS fix filters (GpsLocationModule), by the maker LogConfig reports.
    private fun brandIs(vararg names: String): Boolean {
        // A null brand matches nothing. Names are compared ignoring case.
        val brand = LogConfig.getBrand() ?: return false
        return names.any { brand.equals(it, ignoreCase = true) }
    }

    /** A Huawei or Honor device, whose location comes through Huawei Mobile Services. */
    @JvmStatic
    fun isHmsPlatform(): Boolean = brandIs("huawei", "honor")

    /** Another maker's device with HMS Core (com.huawei.hwid) installed. */
    @JvmStatic
    fun isHmsCompatible(): Boolean {
        // Returns false when there is no app context. getPackageInfo throws when the package is
        // not installed, and that also maps to false.
        val context = LogConfig.appContext ?: return false
        return try {
            context.packageManager.getPackageInfo("com.huawei.hwid", 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** A Xiaomi/Redmi device, whose GNSS fixes get the accuracy filter. */
    @JvmStatic
    fun isAccuracyFilterDevice(): Boolean = brandIs("xiaomi", "redmi")

    /** A vivo/iQOO device, whose GNSS fixes get the satellite-count filter. */
    @JvmStatic
    fun isSatelliteFilterDevice(): Boolean = brandIs("vivo", "iqoo")

    /** A fix's log text (LocationFormatter) with its satellite count, and [extra] after a '#' when given. */
    @JvmStatic
    fun formatLocation(location: AmapLocation?, extra: String?): String {
        // A null location still yields text, with sat=0; e.g. when getExtraInt returns 9 and extra
        // is "gps", the text ends in " sat=9#gps".
        val text = LocationFormatter.describe(location) + " sat=" + (location?.getExtraInt(0, "satelliteCount") ?: 0)
        // An empty extra is treated like null, so no trailing '#' appears.
        return if (extra.isNullOrEmpty()) text else "$text#$extra"
    }
}

/*
 * Packs many unrelated roles into one holder whose integer type decides how the two untyped slots,
 * payload and extra, are read. The roles include view bindings, a popup listing numbers, a
 * feature-flag singleton, a Glide bitmap encoder, a class registry, location and offline-download
 * event handling, and a path-data parser. Each method casts payload or extra to the class its role
 * expects, so calling a method on a holder built for another type can end in a ClassCastException.
 * Location replies enter through onLoad, which either forwards a decoded result or falls back to
 * reportFailure. Both send to the fetcher's handler only under its read lock, while the teardown
 * in execute nulls that handler under the write lock. buildPath splits the stored string and feeds
 * each command and number run to parsePathSegment, which keeps the pen position in the companion,
 * shared by every parse, and caches the finished Path in payload.
 */
package app.map

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import com.dtf.face.network.APICallback
import com.cynoria.common.R.color
import com.cynoria.common.R.id
import com.cynoria.common.entity.User
import com.cynoria.common.network.ApiManager
import com.cynoria.live.R.layout
import com.cynoria.main.activity.UserHomeActivity

import java.io.ByteArrayInputStream
import java.io.File
import java.util.Calendar
import java.util.LinkedList
import java.util.StringTokenizer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import element.Element
import element.ElementReader
import element.KeyToken

import api.UserApiService
import app.dao.Dispatcher
import app.dao.MultiBinder
import app.estimate.CacheEditor
import app.media.ConfirmListener
import app.media.WrapperCallback
import client.LocationClient
import command.CommandHandler
import app.util2.CommonUtils
import app.context.ContextUtils
import db.DbException
import util.DensityUtil
import facadeverify.FaceVerifyListener
import app.login.ui.UserFollowCallback
import fps.FpsConfig
import geometry.FloatPoint
import app.facecapture.OfflineMapBinding
import config.ConfigHolder
import listener.DoneCallback
import app.download.ActionDispatcher
import app.download.ByteArrayPool
import app.download.LoadListener
import app.location.LocationRequest
import app.location.ResultConverter
import locator.FpsSensorFeatureManager
import locator.LocationFetcher
import locator.LocationScheduler
import net.NetConnection
import app.downloader.OfflineDownloader
import path.PathCommands
import pay.PayResultCallback
import protocol.MessageCodec
import upload.RegionCompleteHandler
import http.ResponseInfo
import metrics.RegionMetrics
import service.LocationService
import settings.OfflineConfig
import report.FileNameUtil
import storage.OfflineDatabase
import sync.LatchHolder
import app.common.MultiTypeHandler
import tree.ArrayNode
import tree.ListNode
import tree.NodeKind
import tree.NodeSource
import tree.PathNode
import metrics.CheckRecord
import util.LocationUtil

class MultiHolder : FaceVerifyListener,
    ViewBinding, ResourceEncoder<BitmapDrawable>, ConfirmListener, NodeSource,
    CommandHandler,
    RegionCompleteHandler, LoadListener {

    /**
     * Selects the role this holder plays; every constructor fixes it, and getRoot, execute,
     * buildNode, complete and toString branch on it.
     */
    @JvmField
    val type: Int

    /**
     * Untyped slot whose class depends on type, such as a root view, a cached Path, a PopupWindow,
     * a flag map, a callback or a string list; methods cast it without checking.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Second untyped slot, cast by each method to the helper its role needs, such as a
     * LocationFetcher, LocationScheduler, OfflineDownloader, BitmapEncoder or the path string.
     */
    @JvmField
    var extra: Any? = null

    companion object {
        @JvmField
        @Volatile
        var instance: MultiHolder? = null

        // The pen's position after the last segment parsed, which H and V keep one coordinate of.
        private var currentPoint: FloatPoint = FloatPoint(0f, 0f)

        /**
         * Double-checked locking: the outer null test skips the lock once the instance exists, and
         * the inner test under the class lock stops two racing threads from each building one.
         * Only the first caller's context is used; later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiHolder? {
            if (instance == null) {
                synchronized(MultiHolder::class.java) {
                    if (instance == null) {
                        instance = MultiHolder(context)
                    }
                }
            }
            return instance
        }

        /**
         * Builds a type 25 binding from a FrameLayout holding a back button and a title view.
         * missingId tracks the id being checked, so the thrown message names the first child not
         * found, e.g. titleView when only the back button exists. A view that is not a FrameLayout
         * fails the root cast with ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): MultiHolder {
            var missingId: Int = id.btn_back
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                val rootLayout: FrameLayout = view as FrameLayout
                missingId = id.titleView
                val titleView: TextView? = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (titleView != null) {
                    return MultiHolder(25, rootLayout, titleView)
                }
            }
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Turns one command letter plus its number run into at most one Path operation. Up to six
         * numbers are read in order into px, py, cx1, cy1, cx2, cy2; tokens past the sixth are
         * counted but not stored. A number that fails to parse ends reading and leaves the rest at
         * 0, e.g. "10 x" gives px 10 and py 0. Lowercase forms are relative to currentPoint, which
         * is updated at the end from the segment's end point.
         */
        @JvmStatic
        fun parsePathSegment(path: Path, command: String, stringTokenizer: StringTokenizer) {
            // 记录XY的坐标
            var px: Float = 0f
            var py: Float = 0f

            var cx1: Float = 0f
            var cy1: Float = 0f
            var cx2: Float = 0f
            var cy2: Float = 0f
            var i: Int = 0

            // Any exception, including NumberFormatException, is swallowed so that the values
            // parsed before it are still drawn.
            try {
                while (stringTokenizer.hasMoreTokens()) {
                    val nextToken: String = stringTokenizer.nextToken()

                    // 忽略空的token
                    if (nextToken.isEmpty())
                        continue

                    if (i == 0) {
                        px = nextToken.toFloat()
                    }

                    if (i == 1) {
                        py = nextToken.toFloat()
                    }

                    if (i == 2) {
                        cx1 = nextToken.toFloat()
                    }

                    if (i == 3) {
                        cy1 = nextToken.toFloat()
                    }

                    if (i == 4) {
                        cx2 = nextToken.toFloat()
                    }

                    if (i == 5) {
                        cy2 = nextToken.toFloat()
                    }

                    i++
                }
            } catch (e: Exception) {
                // ignore
            }

            // 存坐标的点
            var tempPoint: FloatPoint = currentPoint


            // M and m also set tempPoint, so the else branch of the final when stores the moved-to
            // point; starting at (5,5), "m 10 0" leaves the pen at (15,5).
            if (command == "M") {
                // Move
                path.moveTo(px, py)

                // 额外存储
                tempPoint = FloatPoint(px, py)
            } else if (command == "m") {
                // Move
                path.rMoveTo(px, py)

                // 额外存储
                tempPoint = FloatPoint(tempPoint.x + px, tempPoint.y + py)
            }

            // A command string matches at most one of these chains, so each call adds at most one
            // operation. Letters that none of the chains handle, such as S, T, A or R, leave the path
            // unchanged.
            if (command == "L") {
                // Line
                path.lineTo(px, py)
            } else if (command == "l") {
                path.rLineTo(px, py)
            }

            // For C the six numbers are the first control point, the second control point and then
            // the end point, so the pen ends at (cx2, cy2).
            if (command == "C") {
                // Cube
                path.cubicTo(px, py, cx1, cy1, cx2, cy2)
            } else if (command == "c") {
                path.rCubicTo(px, py, cx1, cy1, cx2, cy2)
            }

            // For Q the first pair is the control point and the second pair the end point, which
            // the final when stores as the new pen position.
            if (command == "Q") {
                // Quadratic
                path.quadTo(px, py, cx1, cy1)
            } else if (command == "q") {
                path.rQuadTo(px, py, cx1, cy1)
            }

            // H and V carry one number, px, and the missing coordinate comes from the pen: with
            // the pen at (3,7), "H 10" draws to (10,7) and "V 10" draws to (3,10).
            if (command == "H") {
                // Horizontal Line
                path.lineTo(px, tempPoint.y)
            } else if (command == "h") {
                path.rLineTo(px, 0f)
            }

            if (command == "V") {
                // Vertical Line
                path.lineTo(tempPoint.x, px)
            } else if (command == "v") {
                path.rLineTo(0f, px)
            }

            // Close needs no numbers and leaves the pen where it was, since Z and z fall to the
            // else branch below.
            if (command == "Z") {
                path.close()
            } else if (command == "z") {
                path.close()
            }

            // The new pen position is the segment's end point, and relative forms add it to the
            // old one, e.g. pen (3,7) and "l 2 2" gives (5,9). M, m, Z and unhandled letters fall
            // to else and keep tempPoint.
            currentPoint = when (command) {
                "L" -> FloatPoint(px, py)
                "l" -> FloatPoint(tempPoint.x + px, tempPoint.y + py)
                "C" -> FloatPoint(cx2, cy2)
                "c" -> FloatPoint(tempPoint.x + cx2, tempPoint.y + cy2)
                "Q" -> FloatPoint(cx1, cy1)
                "q" -> FloatPoint(tempPoint.x + cx1, tempPoint.y + cy1)
                "H" -> FloatPoint(px, tempPoint.y)
                "h" -> FloatPoint(tempPoint.x + px, tempPoint.y)
                "V" -> FloatPoint(tempPoint.x, px)
                "v" -> FloatPoint(tempPoint.x, tempPoint.y + px)
                else -> tempPoint
            }
        }
    }

    /**
     * Fills both slots as given; roles whose methods need, for example, a ConcurrentHashMap and an
     * AtomicBoolean (applyFeatureFlags) or a BitmapPool and a BitmapEncoder (encode) can be built
     * this way.
     */
    constructor(type: Int, payload: Any?, extra: Any?) {
        this.type = type
        this.payload = payload
        this.extra = extra
    }

    /**
     * Type 3 binding: payload keeps the FrameLayout root that getRoot returns, and extra keeps the
     * button.
     */
    constructor(root: FrameLayout, extra: AppCompatButton, testAsset: EditText) {
        type = 3
        payload = root
        this.extra = extra
    }

    /**
     * Binding over a LinearLayout whose type is the passed number, so 12, 16 or 24 make getRoot
     * return this root; extra holds view.
     */
    constructor(root: LinearLayout, extra: Any?, view: View, newTitleView: Int) {
        type = newTitleView
        payload = root
        this.extra = view
    }

    /**
     * Pre-fills both slots by type: 9 gives two Rects, 14 gives the ordered key list and map that
     * getListFor and findMatching use, and any other value gives a HashMap and a SparseArray.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            9 -> {
                payload = Rect()
                extra = Rect()
            }

            14 -> {
                payload = ArrayList<Any>()
                extra = HashMap<Any, Any>()
            }

            else -> {
                payload = HashMap<Any, Any>()
                extra = SparseArray<Any>()
            }
        }
    }


    /**
     * ck goes to extra and paramsText to payload, the reverse of their parameter order.
     */
    constructor(type: Int, ck: Any?, paramsText: Any?, flag: Boolean) {
        this.type = type
        extra = ck
        payload = paramsText
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
        payload = null
        extra = null
    }

    /**
     * Type 26 wraps a LocationFetcher in extra, which onLoad and reportFailure use under its lock;
     * payload stays null, so onLoad skips removing the request from a pending list.
     */
    constructor(fetcher: LocationFetcher) {
        type = 26
        extra = fetcher
    }

    /**
     * Type 28 collects "key=value" strings in payload through appendParam, and toString prints
     * them after the simple class name of extra.
     */
    constructor(target: Any?) {
        type = 28
        extra = target
        payload = ArrayList<String>()
    }

    /**
     * Type 0, built by getInstance: payload keeps the application context rather than the passed
     * one, so the singleton does not hold on to an activity; extra is whatever ValueStore.read
     * returns for the key that ParamEncoder.decode yields.
     */
    constructor(context: Context) {
        type = 0
        payload = context.applicationContext
        extra = ValueStore.read(ParamEncoder.decode("RYW1hcF9kZXZpY2VfYWRpdQ"))
    }

    /**
     * Type 11 path holder: commas become spaces so buildPath can split number runs on spaces
     * alone, e.g. "M10,20L30,40" becomes "M10 20L30 40"; payload stays null until the first
     * buildPath.
     */
    constructor(text: String) {
        type = 11
        extra = if (text.contains(",")) text.replace(",", " ") else text
    }


    /**
     * Type 13 binding that keeps the ConstraintLayout root for getRoot and the EditText in extra.
     */
    constructor(root: ConstraintLayout,
        cancelText: TextView, sureText: TextView,
        extra: EditText, closeIcon: ImageView, nameLayout: LinearLayout,
        contentText: TextView, nameTipsText: TextView
    ) {
        type = 13
        payload = root
        this.extra = extra
    }

    /**
     * Type 7 builds a focusable, outside-touchable popup 100dp wide and fills its container with
     * one padded, centered white text per value, each followed by a thin divider. Values are added
     * from the last index down, so [1, 10, 99] lists 99, 10, 1 from the top.
     */
    constructor(context: Context, dataList: List<Int>) {
        type = 7
        val view: View = LayoutInflater.from(context).inflate(layout.popup_gift_number, null)
        // Width is 100dp and height wraps the content. The popup is focusable.
        val popupWindow: PopupWindow = PopupWindow(view, DensityUtil.dp2px(context, 100.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        payload = popupWindow
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        val giftNumberContainer: ViewGroup =
            view.findViewById<ViewGroup>(com.cynoria.live.R.id.ll_group_container)!!
        run {
            var i: Int = dataList.size - 1
            while (i >= 0) {
                val item: Int = dataList[i]
                val textView: TextView = TextView(view.context)
                textView.text = item.toString()
                textView.textSize = 14.0f
                textView.setTextColor(Color.WHITE)
                textView.gravity = Gravity.CENTER
                textView.setPadding(
                    DensityUtil.dp2px(view.context, 10.0f),
                    DensityUtil.dp2px(view.context, 10.0f),
                    DensityUtil.dp2px(view.context, 10.0f),
                    DensityUtil.dp2px(view.context, 10.0f)
                )
                // Each entry's click listener receives that entry's value and this holder.
                textView.setOnClickListener(androidx.navigation.PositionClickListener(item, 2, this))
                giftNumberContainer.addView(textView)
                val dividerView: View = View(view.context)
                dividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        color.gray_8F8F8F
                    )
                );
                // The divider spans the full width, is 0.4dp high and is inset 10dp on both sides.
                val marginParams: ViewGroup.MarginLayoutParams =
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(view.context, 0.4f))
                marginParams.setMargins(DensityUtil.dp2px(view.context, 10.0f), 0, DensityUtil.dp2px(view.context, 10.0f), 0)
                dividerView.layoutParams = marginParams
                giftNumberContainer.addView(dividerView)
                // Index 0 is added last, so hiding its divider leaves no line under the bottom
                // entry.
                if (i == 0) {
                    dividerView.visibility = View.GONE
                }
                --i
            }
        }
    }

    /**
     * Stores three capability flags from a JSON reply into the ConcurrentHashMap in payload, then
     * marks the AtomicBoolean in extra. A null JSON changes nothing, and a missing key reaches
     * FeatureFlags.parseFlag as the empty string that optString returns.
     */
    fun applyFeatureFlags(json: JSONObject?) {
        if (json == null) {
            return
        }
        val mvtAbleFlag: String = json.optString("mvt_able")
        FeatureFlags.parseFlag(mvtAbleFlag, true)

        val flags = this.payload as ConcurrentHashMap<String, Any?>
        flags.put("feature_mvt", FeatureFlags.parseFlag(mvtAbleFlag, true))
        flags.put("feature_gltf", FeatureFlags.parseFlag(json.optString("gltf_able"), false))
        flags.put("feature_terrain", FeatureFlags.parseFlag(json.optString("terrain_able"), false))
        (this.extra as AtomicBoolean).set(true)
    }

    /**
     * Builds a node for the current array element. The id is the current element's key text
     * wrapped in double quotes, e.g. key name gives "name" with its quotes. Without a key or key
     * text it falls back to the element's toString, and to the string "null" when there is no
     * current element. Type 18 takes the path from an ArrayNode payload, every other type from a
     * ListNode.
     */
    override fun buildNode(): PathNode {
        val arrayContext: ElementReader = this.extra as ElementReader
        val tag: Element? = arrayContext.current()
        val parentInfo: KeyToken? = tag?.key()
        val idFromParent: String? = parentInfo?.text()
        val formattedId: String? =
            if (tag == null || parentInfo == null || idFromParent == null) null else "\"" + idFromParent + "\""
        val resolvedId: String? =
            formattedId ?: arrayContext.current()?.toString()
        val id: String = resolvedId ?: "null"
        when (type) {
            18 -> return PathNode(
                id,
                (this.payload as ArrayNode).path,
                NodeKind.ARRAY_ENTRY,
                null
            )

            else -> return PathNode(
                id,
                (this.payload as ListNode).path,
                NodeKind.ARRAY_ENTRY,
                null
            )
        }
    }

    /**
     * Marks a failed location request and notifies the fetcher. err joins the code and the
     * exception, e.g. -99 with no exception gives "-99*null"; it goes into the request header
     * together with result code 5 when a header exists. The handler is checked and used under the
     * fetcher's read lock, so the teardown in execute, which clears it under the write lock,
     * cannot null it between the check and sendObject.
     */
    fun reportFailure(
        exception: Exception?,
        responseCode: Int,
        request: LocationRequest?
    ) {
        // Counts each failure under "nllf", the counterpart of the "nlls" count that onLoad takes
        // on success.
        FileNameUtil.count("nllf")
        val err: String =
            (responseCode.toString() + "*" + (if (exception != null) exception.toString() else "null"))
        if (request != null) {
            val header = request.header
            if (header != null) {
                val info = header.locResultInfo
                info.resultCode = 5
                info.resultMessage = err
            }
        }
        val fetcher: LocationFetcher = this.extra as LocationFetcher

        fetcher.lock.readLock().lock()
        try {
            if (fetcher.handler != null) {
                fetcher.setError(100209)
                fetcher.handler.sendObject(2, request)
            }
        } finally {
            fetcher.lock.readLock().unlock()
        }
    }

    override fun onError(
        errorCode: Int,
        appId: String?,
        head: Any?,
        errorMsg: String?
    ) {
        // Passes the numeric code, as a string, and appId to the APICallback in payload; with a
        // null payload nothing happens.
        val listener = this.payload as APICallback?
        listener?.onError(errorCode.toString(), appId, null)
    }

    /**
     * Dispatches scheduler events. Type 20 treats extra as an OfflineDownloader and handles events
     * 0 to 7, each inside its own try so that a failure is logged rather than thrown. Any other
     * type treats extra as a LocationScheduler and handles events 1 to 5; period is read by events
     * 2 and 4, and requestType only by event 2.
     */
    override fun execute(
        event: Int,
        period: Int,
        requestType: Int,
        userData: Any?
    ) {
        when (this.type) {
            20 -> when (event) {
                // Event 0 refreshes PayResultCallback only while the downloader is enabled.
                0 -> try {
                    if ((this.extra as OfflineDownloader).isEnabled()) {
                        PayResultCallback.getInstance().refresh()
                    }
                } catch (e: Throwable) {
                    CommonUtils.logThrowable("OfflineDownloader", e)
                }


                1 -> try {
                    OfflineDownloader.start(this.extra as OfflineDownloader)
                } catch (e: Throwable) {
                    CommonUtils.logThrowable("OfflineDownloader", e)
                }


                2 -> try {
                    OfflineDownloader.stop(this.extra as OfflineDownloader)
                } catch (e: Throwable) {
                    CommonUtils.logThrowable("OfflineDownloader", e)
                }


                // Event 3 checks for a new remote config time and then runs database maintenance;
                // a disabled downloader returns before any of it.
                3 -> try {
                    if (!(this.extra as OfflineDownloader).isEnabled()) return;
                    if ((this.extra as OfflineDownloader).config.hasConfigTime()) {
                        val newConfigTime: Long = (this.extra as OfflineDownloader).config.getConfigTime()
                        var remoteConfigChanged = false
                        try {
                            OfflineConfig.ensureLoaded()
                            // -1 marks the cached config time as not yet loaded, so the stored
                            // value is read only once.
                            if (OfflineConfig.configTime == -1L) OfflineConfig.configTime =
                                OfflineConfig.store.getLong(
                                    "config_time"
                                )
                            // E.g. stored 100 and new 200: the new time is cached and committed,
                            // and the CL and AP tables are then cleared in both databases.
                            val changed = OfflineConfig.configTime != newConfigTime
                            if (changed) {
                                OfflineConfig.configTime = newConfigTime
                                OfflineConfig.store.putLong("config_time", newConfigTime)
                                OfflineConfig.store.commit()
                            }
                            remoteConfigChanged = changed
                        } catch (ignored: Throwable) {
                        }
                        // A failure while reading or writing the config time leaves
                        // remoteConfigChanged false, so the tables are kept.
                        if (remoteConfigChanged) {
                            val offlineHelper = OfflineDatabase.getInstance()
                            val dbMgr = offlineHelper.secondary
                            val task = offlineHelper.primary
                            try {
                                task.delete("CL", null, null)
                                task.delete("AP", null, null)
                                dbMgr.delete("CL", null, null)
                                dbMgr.delete("AP", null, null)
                            } catch (ignored: DbException) {
                                // On a database error both connections are reset rather than the
                                // deletes being retried.
                                offlineHelper.resetPrimary()
                                offlineHelper.resetSecondary()
                            } catch (t: Throwable) {
                                CommonUtils.logError("OfflineDatabase", CommonUtils.throwableToString(t))
                            }
                        }
                    }

                    // Pruning and compacting run whenever the downloader is enabled, whether or
                    // not the config changed.
                    OfflineDatabase.getInstance().prune()
                    OfflineDatabase.getInstance().compact()
                } catch (e: Throwable) {
                    CommonUtils.logThrowable("OfflineDownloader", e)
                }


                // Event 4 detaches the downloader's listener from the locator, then signals the
                // DoneCallback in payload if one is set; a null analyzer throws and the catch logs
                // it.
                4 -> try {
                    (ContextUtils.analyzer!!.getLocator() as LocationClient).removeListener((this.extra as OfflineDownloader).listener)
                    (this.payload as DoneCallback?)?.onDone()
                } catch (e: Throwable) {
                    CommonUtils.logThrowable("OfflineDownloader", e)
                }


                // Event 5 runs decay at most once per day of the year: lastDecayDay is -1 until
                // loaded, and a match with today returns early. E.g. last 40 and today 41 stores
                // 41 and decays, and a second call on day 41 stops early. Any store error returns
                // without decaying.
                5 -> {
                    try {
                        OfflineConfig.ensureLoaded()
                        if (OfflineConfig.lastDecayDay == -1) OfflineConfig.lastDecayDay =
                            OfflineConfig.store.getInt(
                                "last_decay_time",
                                0
                            )
                        val today: Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        if (today == OfflineConfig.lastDecayDay) return;
                        OfflineConfig.lastDecayDay = today
                        OfflineConfig.store.putInt("last_decay_time", today)
                        OfflineConfig.store.commit()
                    } catch (ignored: Throwable) {
                        return
                    }
                    // Decay runs only after the day is recorded, so a decay that fails is not
                    // retried on the same day.
                    try {
                        if ((this.extra as OfflineDownloader).isEnabled()) {
                            OfflineDatabase.getInstance().decay()
                        }
                    } catch (e: Throwable) {
                        CommonUtils.logThrowable("OfflineDownloader", e)
                    }
                }


                // Event 6 re-attaches the listener only while a session exists, passing the
                // session's callback to the locator.
                6 -> try {
                    if ((this.extra as OfflineDownloader).session != null) {
                        (ContextUtils.analyzer!!.getLocator() as LocationClient).addListener(
                            (this.extra as OfflineDownloader).listener,
                            (this.extra as OfflineDownloader).session.callback as DoneCallback?
                        )
                    }
                } catch (e: Throwable) {
                    CommonUtils.logThrowable("OfflineDownloader", e)
                }


                // Event 7 only detaches the listener, without the DoneCallback that event 4
                // signals.
                7 -> try {
                    (ContextUtils.analyzer!!.getLocator() as LocationClient).removeListener((this.extra as OfflineDownloader).listener)
                } catch (e: Throwable) {
                    CommonUtils.logThrowable("OfflineDownloader", e)
                }

                else -> return
            }


            else -> if (event == 1) {
                // Event 1 tears the scheduler down in order: the alarm and periodic timer, the
                // engine's flags, tasks and scan, the engine and fetcher handlers, the fps sensor,
                // and last the DoneCallback in payload.
                CommonUtils.logInfo("nlsche", "nl destroy")
                val alarms = ConfigHolder.alarms
                alarms.cancel((this.extra as LocationScheduler).alarmTag)
                // The timer is itself a holder whose payload is the Runnable and whose extra is
                // the handler that posted it.
                val timer: MultiHolder = (this.extra as LocationScheduler).timer.payload as MultiHolder
                (timer.extra as MultiTypeHandler).removeCallbacks(timer.payload as Runnable)
                val engine = (this.extra as LocationScheduler).engine
                engine.running = false
                engine.scanning = false
                engine.waiting = false
                val engineHandler = engine.handler
                if (engineHandler != null) {
                    engineHandler.removeCallbacks(engine.timeoutTask)
                    engine.handler.removeCallbacks(engine.scanTask)
                    engine.handler.removeCallbacks(engine.retryTask)
                }
                engine.requests.clear()
                val scanTimer: MultiHolder = engine.scanTimer.payload as MultiHolder
                (scanTimer.extra as MultiTypeHandler).removeCallbacks(scanTimer.payload as Runnable)
                engine.stopScan()

                // The handler is swapped to null under the write lock, which waits for read-lock
                // holders to finish; removeAll then runs after unlocking, so nothing can post to
                // it afterwards.
                engine.handlerLock.writeLock().lock()
                val handler = engine.handler
                engine.handler = null
                engine.handlerLock.writeLock().unlock()
                if (handler != null) {
                    handler.removeAll()
                }

                val fetcher = engine.fetcher
                // Same pattern for the fetcher: reportFailure and onLoad test fetcher.handler
                // under the read lock, so once this lock is released they send nothing.
                fetcher.lock.writeLock().lock()
                val fetcherHandler = fetcher.handler
                fetcher.handler = null
                fetcher.lock.writeLock().unlock()
                // The fetcher cleanup runs only if a handler was still attached, so a second
                // teardown skips it.
                if (fetcherHandler != null) {
                    alarms.cancel(LocationFetcher.ALARM_TAG)
                    fetcherHandler.removeAll()
                    val timeoutTimer: MultiHolder = fetcher.timeoutTimer.payload as MultiHolder
                    (timeoutTimer.extra as MultiTypeHandler).removeCallbacks(timeoutTimer.payload as Runnable)

                    val poller = fetcher.poller
                    val pollTask = poller.pollTask
                    // The poll task runs once more before it is removed; then the queue is emptied
                    // and the poller is marked stopped.
                    pollTask.run()
                    val pollHandler = poller.handler
                    if (pollHandler != null) {
                        pollHandler.removeCallbacks(pollTask)
                    }
                    poller.queue.clear()
                    poller.stopped = true

                    val cache = fetcher.cache
                    if (cache != null) {
                        synchronized(cache) {
                            cache.entries.clear()
                            cache.count = 0
                            cache.dirty = false
                        }
                    }

                    val pending = fetcher.pending
                    // Each pending request is cleared through the shared instance before the list
                    // is emptied, all under the monitor of pending.value.
                    synchronized(pending.value) {
                        for (req in pending.data as LinkedList<LocationRequest>) {
                            ContextUtils.getSharedInstance().clear(req)
                        }
                        (pending.data as LinkedList<*>).clear()
                    }

                    val connector = fetcher.connector
                    if (connector != null) {
                        // The connection is closed and dropped under the connector's own lock,
                        // after its listener and request are cleared.
                        synchronized(connector) {
                            connector.listener = null
                            connector.request = null
                            val connection = connector.activeConnection as NetConnection?
                            if (connection != null) {
                                connection.close()
                                connector.activeConnection = null
                            }
                        }
                    }

                    (ContextUtils.analyzer!!.getLocationService() as LocationService).unregisterSatelliteStatusCallback(fetcher.statusListener)
                }

                // The fps sensor tracker is stopped whether or not the fetcher had a handler; an
                // exception from quitting its thread is logged, and running is still set false.
                val tracker = FpsSensorFeatureManager.getInstance()
                tracker.unregister()
                try {
                    val thread = tracker.handlerThread
                    if (thread != null) {
                        thread.quit()
                    }
                    if (tracker.handler != null) {
                        tracker.handler = null
                    }
                } catch (e: Exception) {
                    CommonUtils.logThrowable("FpsSensorFeatureManager", e)
                }
                tracker.running = false
                CommonUtils.logInfo("FpsSensorFeatureManager", "fps sensor stop")
                (this.payload as DoneCallback?)?.onDone()
            } else if (event == 2) {
                // Event 2 applies a new period. The pending timer is cancelled first; a period
                // under 86400000 starts a request, and anything larger cancels the engine.
                // requestType 1 asks for fps, and mode becomes 1 when fps is asked for but
                // disabled in the config, e.g. requestType 1 with fps off gives request(1, true),
                // while requestType 0 gives request(0, false).
                val timer: MultiHolder = (this.extra as LocationScheduler).timer.payload as MultiHolder
                (timer.extra as MultiTypeHandler).removeCallbacks(timer.payload as Runnable)
                val scheduler: LocationScheduler = this.extra as LocationScheduler
                scheduler.period = period
                if (period < 86400000) {
                    val fps: Boolean = requestType == 1
                    var mode = 0
                    if (fps) {
                        if (!(scheduler.config.fpsConfig as FpsConfig).enabled) {
                            mode = 1
                        }
                    }
                    LocationScheduler.prepareRequest(this.extra as LocationScheduler)
                    LocationScheduler.resetPeriod(this.extra as LocationScheduler)
                    (this.extra as LocationScheduler).engine.request(mode, fps)
                    CommonUtils.logInfo("nlsche", "requestFPSLocation mPeriod=" + (this.extra as LocationScheduler).period)
                } else {
                    scheduler.engine.cancel()
                    CommonUtils.logInfo("nlsche", "remove mPeriod=" + (this.extra as LocationScheduler).period)
                }
            } else if (event == 3) {
                // Event 3 re-requests only while the scheduler has at least one request, always
                // with mode 0 and without fps.
                if ((this.extra as LocationScheduler).getRequestCount() > 0) {
                    LocationScheduler.prepareRequest(this.extra as LocationScheduler)
                    (this.extra as LocationScheduler).engine.request(0, false)
                }
            } else if (event == 4) {
                // Event 4 records the period and cancels the engine once it reaches 86400000;
                // unlike event 2 it starts no request and leaves the timer in place.
                LocationScheduler.resetPeriod(this.extra as LocationScheduler)
                val scheduler: LocationScheduler = this.extra as LocationScheduler
                scheduler.period = period
                if (period >= 86400000) {
                    scheduler.engine.cancel()
                    CommonUtils.logInfo("nlsche", "remove mPeriod=" + (this.extra as LocationScheduler).period)
                }
            } else if (event == 5) {
                (this.extra as LocationScheduler).refresh()
            }
        }
    }

    /**
     * Returns the root stored in payload, cast by type: 12, 16 and 24 as LinearLayout, 13 as
     * ConstraintLayout, any other type as FrameLayout.
     */
    override fun getRoot(): View {
        when (this.type) {
            12, 16, 24 -> return this.payload as LinearLayout
            13 -> return this.payload as ConstraintLayout
            3 -> return this.payload as FrameLayout
            else -> return this.payload as FrameLayout
        }
    }

    /**
     * For type 28, prints extra's simple class name and the appendParam entries in insertion
     * order, e.g. Foo{a=1, b=2}; a null extra throws. Other types use Object.toString.
     */
    override fun toString(): String {
        when (this.type) {
            28 -> {
                val sb: StringBuilder = StringBuilder(100)
                sb.append(extra!!::class.java.simpleName)
                sb.append('{')
                val params = this.payload as ArrayList<*>
                val size = params.size
                for (i in 0 until size) {
                    sb.append(params[i] as String)
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}')
                return sb.toString()
            }

            else -> return super.toString()
        }
    }

    override fun onSuccess(
        flags: Int,
        trace1: String?,
        trace2: Any?,
        trace3: String?
    ) {
        // Passes extra, cast to a map or null, to the APICallback in payload when one is set.
        val listener = this.payload as APICallback?
        listener?.onSuccess(extra as Map<*, *>?)
    }

    /**
     * Sends a follow request for the User in payload on behalf of the activity held by extra's
     * Dispatcher; UserFollowCallback handles the reply.
     */
    override fun onConfirmClick(dialog: Dialog?, content: String?) {
        val owner: UserHomeActivity =
            (this.extra as Dispatcher).target as UserHomeActivity
        val params: HashMap<String, Any> = HashMap<String, Any>()
        val userInfo: User = this.payload as User
        params.put("toUserId", userInfo.id)
        ApiManager.getApiService(owner, UserApiService::class.java)
            .followUser(params)
            .enqueue(
                UserFollowCallback(
                    owner,
                    owner, userInfo, 1
                )
            )
    }

    /**
     * Hands the reply to extra's finishWithCallback; type 22 passes payload as an ActionDispatcher
     * and every other type passes it as a DeviceVerifier.
     */
    override fun complete(seen: ResponseInfo?, prompt: RegionMetrics?, base: JSONObject?) {
        when (this.type) {
            22 -> (this.extra as OfflineMapBinding).finishWithCallback(
                seen,
                prompt,
                base,
                this.payload as ActionDispatcher?
            )

            else ->
                (this.extra as OfflineMapBinding).finishWithCallback(
                    seen,
                    prompt,
                    base,
                    this.payload as DeviceVerifier?
                )
        }
    }

    /**
     * Handles a location server reply. The request is first taken off the wrapper's pending list,
     * so it stops being pending whatever the outcome. A reply with code 0 that decodes to a result
     * is forwarded as message 3. Otherwise reportFailure gets -99 for no reply, -98 for code 0
     * without a decoded result, or the reply's own nonzero code.
     */
    override fun onLoad(response: ByteArrayPool?, entry: CacheEditor?) {
        val locky: LocationRequest? = if (entry is LocationRequest) entry else null
        var exc: MapException? = null
        val nlfWrapper: WrapperCallback? = this.payload as WrapperCallback?
        if (nlfWrapper != null && locky != null) {
            val target: MultiBinder = nlfWrapper.target as MultiBinder
            // The list is changed only while holding the monitor of target.value.
            synchronized(target.value) {
                (target.data as LinkedList<Any?>).remove(locky)
            }
        }

        var errorCode: Int
        if (response != null) {
            exc = response.error as MapException?
            errorCode = response.code
            if (errorCode == 0) {
                val resultFacade: ResultConverter = ResultConverter()
                // A read or decode exception is logged and leaves result null, which ends in -98
                // below.
                try {
                    val returnData: ByteArray? =
                        response.readBytes(
                            response.stream as ByteArrayInputStream?
                        )
                    if (returnData != null && returnData.size > 0) {
                        resultFacade.result = ResultConverter.convert(MessageCodec.getInstance().decode(returnData))
                    } else {
                        CommonUtils.logError("locres", "response is null")
                    }
                } catch (e: Exception) {
                    CommonUtils.logThrowable("locres", e)
                }

                val loc = resultFacade.result
                if (loc != null) {
                    // The session id is copied only when the request carries a non-empty one.
                    if (locky != null && !LocationUtil.isEmpty(
                            locky.sessionId
                        )
                    ) {
                        loc.sid = locky.sessionId
                    }

                    FileNameUtil.count("nlls")

                    val holder: LocationFetcher = this.extra as LocationFetcher

                    // The handler is checked and used under the read lock so that the teardown
                    // cannot null it between the two steps; if it is already null, the result is
                    // dropped but still counted as a success.
                    holder.lock.readLock().lock()
                    try {
                        if (holder.handler != null) {
                            holder.handler.sendObject(3, arrayOf<Any?>(locky, resultFacade))
                        }
                    } finally {
                        holder.lock.readLock().unlock()
                    }

                    // Returning here keeps a delivered result from also being reported as a
                    // failure.
                    return
                }
                errorCode = -98
            }
        } else {
            errorCode = -99
        }
        reportFailure(exc, errorCode, locky)
    }

    /**
     * TRANSFORMED tells Glide to write the resource to the disk cache after transformations, so
     * encode receives the transformed drawable.
     */
    override fun getEncodeStrategy(k: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the BitmapPool in payload and lets
     * the BitmapEncoder in extra write it to file, returning that encoder's success flag.
     */
    override fun encode(o: Resource<BitmapDrawable>, file: File, k: Options): Boolean {
        val resource: Resource<BitmapDrawable> = o
        val c: BitmapResource = BitmapResource(
            (resource.get() as BitmapDrawable).bitmap,
            this.payload as BitmapPool
        )
        return (this.extra as BitmapEncoder).encode(c, file, k)
    }

    /**
     * An absent key reads as false; a present value is cast to Boolean, so it must be one.
     */
    fun hasFeature(flag: String): Boolean {
        val flags = this.payload as ConcurrentHashMap<String, Any?>
        return if (flags.containsKey(flag)) flags.get(flag) as Boolean else false
    }

    /**
     * The result is stored before countDown so that a thread released by the latch finds it set.
     */
    fun setResult(result: CheckRecord?) {
        (this.payload as ActionDispatcher).target = result
        ((this.extra as LatchHolder).latch as CountDownLatch).countDown()
    }

    /**
     * Registers s once in the ordered key list and returns its list, creating an empty one on
     * first use; that key order decides the order in which findMatching scans. Synchronized with
     * findMatching on this holder.
     */
    @Synchronized
    fun getListFor(s: String): List<Any> {
        if (!(this.payload as ArrayList<String>).contains(s)) {
            (this.payload as ArrayList<String>).add(s)
        }
        var list = (this.extra as HashMap<String, List<Any>>)[s]
        if (list == null) {
            list = ArrayList<Any>()
            (this.extra as HashMap<String, List<Any>>)[s] = list
        }
        return list
    }

    /**
     * Collects the resource classes of entries, under any registered key, whose data class accepts
     * fromClass and whose resource class is a subtype of toClass, in key registration order. E.g.
     * an entry from Object to Bitmap matches fromClass InputStream with toClass Object or Bitmap,
     * but not with toClass Drawable.
     */
    @Synchronized
    fun findMatching(fromClass: Class<*>, toClass: Class<*>): ArrayList<Any> {
        val result: ArrayList<Any> = ArrayList<Any>()
        for (event in this.payload as ArrayList<String>) {
            val list: List<*>? = (this.extra as HashMap<String, List<*>>)[event]
            if (list == null) {
                continue
            }
            for (entry in list as List<DecoderEntry>) {
                if ((entry.dataClass.isAssignableFrom(fromClass) &&
                            toClass.isAssignableFrom(entry.resourceClass)) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Shows the popup above the anchor, with the popup's bottom at the anchor's vertical middle.
     * The content is measured unconstrained first because it has no height before it is shown;
     * e.g. an 80px anchor and a 200px popup give a y offset of -240.
     */
    fun showAsDropDown(view: View) {
        val popup: PopupWindow = this.payload as PopupWindow
        val contentView: View = popup.contentView

        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupHeight: Int = contentView.measuredHeight
        val location: IntArray = IntArray(2)
        view.getLocationOnScreen(location)
        popup.showAsDropDown(view, 0, -(view.height / 2 + popupHeight))
    }

    /**
     * Appends "key=value" to the list in payload for toString; a null value is written as null,
     * e.g. key a with a null value gives "a=null".
     */
    fun appendParam(value: Any?, key: String) {
        val formatted: String = buildString {
            append(key)
            append("=")
            append(value.toString())
        }
        (payload as ArrayList<String>).add(formatted)
    }

    /**
     * Copies the parsed path into toPath, parsing the string in extra only once and caching the
     * result in payload. The tokenizer returns each command letter as its own token and each run
     * of numbers between letters as another, e.g. "M10 20L30 40Z" yields M, "10 20", L, "30 40",
     * Z.
     */
    fun buildPath(toPath: Path) {
        // 如果解析过的话，那么直接返回
        if (payload != null) {
            toPath.set(payload as Path)
            return
        }

        // 总路径
        val path: Path = Path()

        // 命令
        var command: String = ""

        // 支持的命令
        val tokenizer: StringTokenizer =
            StringTokenizer(extra as String, "MLHVCSQTRAZmlhvcsqtraz", true)

        while (tokenizer.hasMoreTokens()) {
            val nextToken = tokenizer.nextToken()


            if (nextToken.isEmpty())
                continue


            // A command letter only sets the command for the next number run; Z and z are drawn at
            // once, since no numbers follow them.
            if (PathCommands.COMMANDS.contains(nextToken)) {
                if (nextToken == "Z" || nextToken == "z") {
                    val zTokenizer: StringTokenizer = StringTokenizer("", "")
                    parsePathSegment(path, nextToken, zTokenizer)
                }

                // nextToken作为Command命令
                command = nextToken

            } else {
                // 使用StringTokenizer解析Command
                val segment: StringTokenizer = StringTokenizer(nextToken, " ")
                // A number run before any letter is parsed with the empty command and draws
                // nothing; only the first pair of a run is used, so "L10 20 30 40" draws one line.
                parsePathSegment(path, command, segment)
            }
        }

        // 存储Path，以便下次获取
        payload = path

        // 设置进入Path内
        toPath.set(path)
    }

}

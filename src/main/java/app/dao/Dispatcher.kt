/*
 * Implements many callback and loader interfaces in one class. Each constructor fixes a numeric
 * kind and a target object, and each callback casts target to the type it expects before acting on
 * it, whether that is a database, a screen, a location component, a view or a file. Methods that
 * serve more than one kind branch on kind. The methods for location messages, user loading,
 * comment paging and model loading only pass work on to the target's own methods. The companion
 * object extracts a zip in two passes: the first pass collects entry names and a total size, and
 * the second pass uses that total for progress while it writes files under the destination
 * directory.
 */
package app.dao

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.map.ApsConfig
import app.map.ApsEnv
import app.map.ApsServiceCore
import app.map.ApsTaskExecutor
import apskey.SaveKeyTask
import app.ui.dialogs.DialogCallback
import base.KeyValueStore
import com.amap.api.col._3sl.h2_2
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.APSService
import com.amap.location.support.bean.location.AmapLocation
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.Glide
import com.dtf.face.log.RecordService
import com.dtf.toyger.base.face.ToygerFaceService
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cynoria.common.entity.User
import com.cynoria.common.room.AppDatabase_Impl
import app.entity.AccountInfo
import com.cynoria.main.activity.UserHomeActivity
import com.cynoria.moments.activity.MomentsDetailActivity
import com.cynoria.moments.entity.MomentsComment
import com.cynoria.user.activity.ClickActionListener
import com.cynoria.user.activity.WithdrawActivity
import com.cynoria.user.activity.secure.RealNameAuthActivity
import com.opensource.svgaplayer.SVGAImageView
import app.moments.adapter.CommentActionListener
import app.dispatch.DispatchTask
import executor.SerialExecutor
import fab.CollapsedSize
import fab.FabMetrics
import faceverify.FaceCollectPresenter
import fence.SpecificFenceManager
import filter.ItemPredicate
import fragments.FragmentCallback
import fragments.NavFragment
import gnss.GnssLocationCallback
import gnsscore.GnssManager
import holder.ObjectHolder
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import app.live.dialog.LiveMoreOptionsDialog
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UnitModelLoader
import app.location2.OriginalLocator
import locationmsg.LocationMessage
import locationmsg.MessageController
import locengine.LocationEngine
import locengine.LocationSink
import locformat.LocationFormatter
import loclog.LocLogger
import locmodel.TimedLocation
import logging.LogUtils
import command.CommandHandler
import netcheck.NetworkChecker
import network.ResponseCallback
import numbers.IntMath
import org.json.JSONObject
import app.wheel.TextProvider
import app.dispatch.LocationDispatcher
import provider.LocationProvider
import request.RequestResult
import response.ResponseInfo
import runnables.ViewRunnable
import signal.SignalQuality
import okio.BufferedSource
import okio.buffer
import okio.source
import svga.ParseCallback
import app.kickout.SvgaVideoItem
import task.CancelFlag
import toast.ToastUtils
import app.upload.UploadBatch
import app.upload.UploadManager
import app.upload.UploadStatus
import app.upload.UploadTask
import userconfig.ConfigRepository
import userconfig.ConfigRequest
import userconfig.ServerUserConfig
import app.location3.UserCallback
import wheel.WheelTextAdapter

/**
 * Shared callback adapter; [kind] selects which [target] the callbacks act on.
 */
class Dispatcher : ModelLoaderFactory<Any, Any>, AssetUriLoader.AssetFetcherFactory<Any>, GnssLocationCallback, ItemPredicate, ResponseCallback,
    ParseCallback, FragmentCallback, CollapsedSize, UserCallback, CommentActionListener, DialogCallback,
    TextProvider, CommandHandler {

    /**
     * Chooses the branch taken in build, onSuccess, execute, toString and onError(String). It is a
     * val set once by a constructor, so an instance keeps the same behaviour for its whole life.
     */
    @JvmField
    val kind: Int

    /**
     * Each callback casts this value to its own expected type, so a target that does not match the
     * kind fails at the first call. It is a public var, which lets code assign it after
     * construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null. A callback that casts target to a non-null type fails until target is
     * assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 21: starts a new ApsServiceCore with every field reset, an empty client map, an empty
     * option map, firstLocate set to true and a default AMapLocationClientOption. The core becomes
     * the target that onBind reads.
     */
    constructor(service: APSService) {
        kind = 21
        target = null
        val applicationContext = service.applicationContext
        val core = ApsServiceCore()
        core.isStarted = false
        core.isBound = false
        core.clientMessenger = null
        core.startTime = 0L
        core.locationManager = null
        core.handlerThread = null
        core.handler = null
        core.context = null
        core.cacheManager = null
        core.netManager = null
        core.clientMap = HashMap()
        core.lastLocation = null
        core.lastRequestTime = 0L
        core.lastResponseTime = 0L
        core.lastCheckTime = 0L
        core.optionMap = HashMap()
        core.receiver = null
        core.firstLocate = true
        core.clientPackage = ""
        core.statistics = null
        core.locationOption = AMapLocationClientOption()
        // This runs after context was cleared above, so the core ends up holding the service's
        // application context rather than the service object.
        core.context = applicationContext
        target = core
    }

    constructor(file: File) {
        kind = 15
        target = file
    }

    /**
     * Kind 5 keeps the group's overlay, not the group.
     */
    constructor(group: ViewGroup) {
        kind = 5
        target = group.overlay
    }

    /**
     * Kind 0: the insert of `user_info` rows (display info of a user), kept for [insertUserInfo].
     */
    @JvmField
    var userInfoInsert: AccountUserInsertAdapter? = null

    constructor(database: AppDatabase_Impl) {
        kind = 0
        target = database
        // Only the insert adapter is stored. insertUserInfo needs it, so an instance built by any
        // other constructor hits a null there and throws at the !! operator.
        userInfoInsert = AccountUserInsertAdapter(database, 1)
        AccountUserDeleteOrUpdateAdapter(database, 2)
        AccountUserUpdateStatement(database, 1)
        AccountUserUpdateStatement(database, 2)
    }

    /**
     * Kind 0: writes (or replaces) one user's display info. Writes the database, so not on the
     * main thread.
     */
    fun insertUserInfo(info: AccountInfo) {
        val database = target as AppDatabase_Impl
        // Room throws here if a coroutine-based transaction is already running in this context.
        database.assertNotSuspendingTransaction()
        // endTransaction in the finally block rolls the work back unless setTransactionSuccessful
        // ran. If insert throws, no row is left half written.
        database.beginTransaction()
        try {
            userInfoInsert!!.insert(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Kind 22: the target is a new, empty ArrayDeque.
     */
    constructor() {
        kind = 22
        target = ArrayDeque<Any>()
    }

    private fun trace(message: String) {}

    /**
     * Restarts reply paging at page 1 and sets hasMore. onViewMoreReplies treats hasMore as a
     * reason to return early, so later "view more" taps do nothing while it stays true.
     */
    override fun onExpandReplies(comment: MomentsComment?) {
        val activity = target as MomentsDetailActivity
        activity.isLoadingReplies = false
        activity.hasMore = true
        activity.lastPage = 1
        MomentsDetailActivity.loadMoreReplies(activity, comment, 1)
    }

    /**
     * Stores the server-side user config when the request succeeded and a body came back. A failed
     * result or a null json skips the whole parse and save step.
     */
    override fun onResponse(result: RequestResult, response: ResponseInfo?, json: JSONObject?) {
        if (result.isSuccess() && json != null) {
            val holder = target as ObjectHolder
            val config = ServerUserConfig(json)
            val repository = holder.value as ConfigRepository
            // A switch is copied into the UploadManager singleton only when it is present, so a
            // missing key keeps the earlier value. For example, a reply with only primarySwitch
            // changes primarySwitch alone. The whole config is then saved under
            // "ServerUserConfig".
            val primarySwitch = config.primarySwitch
            if (primarySwitch != null) {
                UploadManager.instance.primarySwitch = primarySwitch
            }
            val secondarySwitch = config.secondarySwitch
            if (secondarySwitch != null) {
                UploadManager.instance.secondarySwitch = secondarySwitch
            }
            (repository.settings.store as KeyValueStore).put("ServerUserConfig", config, true)
        }
        // Runs on every response, including failures. It clears ConfigRequest.current while
        // holding the ConfigRequest class lock.
        synchronized(ConfigRequest::class.java) {
            ConfigRequest.current = null
        }
    }

    /**
     * Reads the binding intent's string extras into static config, then returns a binder that
     * delivers client messages to core.handler. That handler must exist before onBind runs.
     */
    fun onBind(intent: Intent): IBinder {
        val core = target as ApsServiceCore
        val apiKey = intent.getStringExtra("a")
        if (!TextUtils.isEmpty(apiKey)) {
            if (!TextUtils.isEmpty(apiKey)) {
                // A non-empty key is stored at once, then saved by SaveKeyTask on the APS task
                // executor. The save is skipped when the core has no context.
                ApsConfig.apiKey = apiKey
                val context: Context? = core.context
                if (context != null) {
                    ApsTaskExecutor.instance.execute(SaveKeyTask(context, apiKey))
                }
            }
        }
        // This is assigned even when the extra is missing, which stores null. By contrast, empty
        // "a" and "d" values leave their earlier settings in place.
        ApsConfig.clientInfo = intent.getStringExtra("b")
        val deviceInfo = intent.getStringExtra("d")
        if (!TextUtils.isEmpty(deviceInfo)) {
            ApsEnv.deviceInfo = deviceInfo
        }
        // Only the exact string "true" counts. It posts an empty message with what=9 to
        // core.handler after 100 ms, and nothing is posted when the handler is null.
        if ("true" == intent.getStringExtra("as")) {
            val handler: Handler? = core.handler
            if (handler != null) {
                handler.sendEmptyMessageDelayed(9, 100L)
            }
        }
        return Messenger(core.handler).binder
    }

    /**
     * build hands this object to AssetUriLoader for kind 1, so asset paths reach this method and
     * are opened as file descriptors. The unchecked cast exists because the factory is declared
     * over Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<Any> {
        return FileDescriptorAssetPathFetcher(manager, path) as DataFetcher<Any>
    }

    /**
     * Asks for the next page of replies only when both isLoadingReplies and hasMore are false. It
     * sets hasMore first, so a second tap before anything clears it returns early.
     */
    override fun onViewMoreReplies(comment: MomentsComment) {
        val commentId = comment.id.toString()
        val activity = target as MomentsDetailActivity
        LogUtils.debug(
            "onLoadMore: commentID:" + commentId + ",m2LevelCommentIsFinish=" + activity.isLoadingReplies +
                ",is2LevelCommentLoading=" + activity.hasMore
        )
        if (activity.isLoadingReplies) {
            return
        }
        if (activity.hasMore) {
            return
        }
        activity.hasMore = true
        // The page moves forward by one through IntMath.add. For example, lastPage 3 becomes 4,
        // and page 4 is requested.
        activity.lastPage = IntMath.add(activity.lastPage, 1)
        MomentsDetailActivity.loadMoreReplies(activity, comment, activity.lastPage)
    }

    /**
     * A null location is dropped entirely: the sink is not called and lastLocation is not changed.
     * The type argument is not read.
     */
    override fun onGnssLocation(type: Int, location: AmapLocation?) {
        if (location == null) {
            return
        }
        val manager = target as GnssManager
        // The location goes to the sink, when one is set, before it is recorded as the manager's
        // lastLocation.
        val sink: LocationSink? = manager.sink
        if (sink != null) {
            sink.onLocation(location)
        }
        manager.lastLocation = location
        LocLogger.log("gnssloc", "agnss soft:" + LocationFormatter.describe(location))
    }

    /**
     * Width and height both use collapsedSize, so the collapsed button is square. The start and
     * end padding below both use collapsedPadding.
     */
    override fun getHeight(): Int {
        return FabMetrics.collapsedSize(target as ExtendedFloatingActionButton)
    }

    override fun getPaddingEnd(): Int {
        return FabMetrics.collapsedPadding(target as ExtendedFloatingActionButton)
    }

    override fun getPaddingStart(): Int {
        return FabMetrics.collapsedPadding(target as ExtendedFloatingActionButton)
    }

    override fun getWidth(): Int {
        return FabMetrics.collapsedSize(target as ExtendedFloatingActionButton)
    }

    /**
     * Builds new params on each call, with collapsedSize for both width and height.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(FabMetrics.collapsedSize(button), FabMetrics.collapsedSize(button))
    }

    override fun teardown() {}

    /**
     * Kind 1 makes an asset loader that calls back into buildFetcher. Any other kind treats target
     * as Resources.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        when (kind) {
            1 -> {
                val assets = target as AssetManager
                return AssetUriLoader(assets, this) as ModelLoader<Any, Any>
            }

            else -> {
                // UnitModelLoader passes the Uri through unchanged. ResourceLoader turns a
                // resource id into a resource Uri, so the data produced is that Uri itself.
                val passThrough = UnitModelLoader.getInstance<Uri>()
                val resources = target as Resources
                return ResourceLoader(resources, passThrough) as ModelLoader<Any, Any>
            }
        }
    }

    // Adds the finished or uploaded byte count of the batch's tasks to the running total.
    override fun test(item: Any?): Boolean {
        val batch = item as UploadBatch
        // totals is a single-slot accumulator shared across calls. Only index 0 is read and
        // written.
        val totals = target as LongArray
        val previous = totals[0]
        val tasks = batch.tasks
        var sum = 0L
        if (tasks != null) {
            for (task in tasks as ArrayList<UploadTask>) {
                // A complete task counts its totalBytes, and any other task counts uploadedBytes.
                // For example, one complete task of 1000 bytes plus one task with 300 bytes
                // uploaded adds 1300. A batch whose task list is null adds 0.
                sum += if (task.status == UploadStatus.Complete) task.totalBytes else task.uploadedBytes
            }
        }
        totals[0] = previous + sum
        // Always returns false, so as a filter it keeps no batch. The running sum is its only
        // effect.
        return false
    }

    /**
     * The view is held through a WeakReference. If the view has been collected, the callback does
     * nothing. Otherwise the work is posted to the view's message queue so it runs on the UI
     * thread.
     */
    override fun onComplete(video: SvgaVideoItem?) {
        val view: View? = (target as WeakReference<*>).get() as SVGAImageView?
        if (view != null) {
            view.post(ViewRunnable(15, view, video))
        }
    }

    fun onPhotinusFileReady(
        videoUri: Uri?,
        metadataUri: Uri?,
        colours: String?,
        metadataFileId: String?,
        videoInfo: String?
    ) {
        // Logs an elapsedTime event measured from photinusStartTime. For example, a start of 1000
        // and a current time of 4500 record "3500".
        val recorder = RecordService.getInstance()
        val args = arrayOfNulls<String>(2)
        args[0] = "elapsedTime"
        val now = System.currentTimeMillis()
        val presenter = target as FaceCollectPresenter
        args[1] = java.lang.Long.toString(now - presenter.photinusStartTime)
        recorder.recordEvent(2, "photinusFileReady", args)
        if (videoUri != null) {
            presenter.photinusResult.videoPath = videoUri.path
        }
        if (metadataUri != null) {
            presenter.photinusResult.metadataPath = metadataUri.path
        }
        // Clears the recording flag before the collect info is rebuilt and handed to the face
        // service.
        presenter.isPhotinusRecording = false
        val json: com.alibaba.fastjson.JSONObject = presenter.collectInfo.toJson()
        json.put("photinus_colours", colours)
        json.put("photinusMetadataFileId", metadataFileId)
        // photinusVideoFileId is added only when the Uri has a non-empty path. Its value is the
        // MD5 of the bytes read from that file.
        if (videoUri != null && !TextUtils.isEmpty(videoUri.path)) {
            json.put("photinusVideoFileId", com.bumptech.glide.SharedUtils.md5(com.bumptech.glide.SharedUtils.readFile(videoUri.path)))
        }
        json.put("photinusVideoFileId_info", videoInfo)
        val faceService: ToygerFaceService? = presenter.faceService
        if (faceService != null) {
            // When the presenter has no face service, the JSON is built and then discarded.
            faceService.updateCollectInfoSig(json.toString())
        }
    }

    override fun onCancel() {}

    /**
     * The parameterless onError does nothing for any kind. Only onError(String) reacts, and only
     * for kind 8.
     */
    override fun onError() {}

    /**
     * Kind 8 stores the user, null included, on the dialog. Every other kind fills the user home
     * screen and needs a non-null user, because the !! operator throws otherwise.
     */
    override fun onSuccess(user: User?) {
        when (kind) {
            8 -> {
                (target as LiveMoreOptionsDialog).user = user
                return
            }

            else -> {
                val imUserId = user!!.imUserId
                val activity = target as UserHomeActivity
                activity.imUserId = imUserId
                Glide.with(activity).load(user.avatar)
                    .into(activity.binding.imageOne as ImageView)
                // For gender, only 1 selects the male icon; every other value, 0 included, selects
                // the female one.
                activity.binding.textFive.setText(user.nickName)
                (activity.binding.imageThree as ImageView).setImageResource(
                    if (user.gender.toInt() == 1) com.cynoria.common.R.mipmap.sex_male else com.cynoria.common.R.mipmap.sex_female
                )
                // A null city or a null signature is replaced by fixed fallback text before being
                // formatted into the string resource.
                activity.binding.textFour.setText(
                    String.format(
                        activity.getString(com.cynoria.user.R.string.ip_location),
                        if (user.city == null) "\u672a\u77e5" else user.city
                    )
                )
                activity.binding.textSix.setText(
                    String.format(
                        activity.getString(com.cynoria.user.R.string.signature_format),
                        if (user.signature == null) "\u8bb8\u591a\u8bdd\u8fd8\u6ca1\u6709\u8bf4.." else user.signature
                    )
                )
                // Follow and fan counts are shown as plain decimal strings, with no abbreviation.
                activity.binding.textTwo.setText(user.followNum.toString())
                activity.binding.textOne.setText(user.fansNum.toString())
                if (user.isHighQualityAnchor) {
                    (activity.binding.imageFour as ImageView).visibility = View.VISIBLE
                } else {
                    (activity.binding.imageFour as ImageView).visibility = View.GONE
                }
                // An isAnchor value of null is treated the same as "not an anchor", so the badge
                // is hidden.
                if (user.isAnchor != null && user.isAnchor == 1) {
                    (activity.binding.imageFive as ImageView).visibility = View.VISIBLE
                } else {
                    (activity.binding.imageFive as ImageView).visibility = View.GONE
                }
                // The follow icon, label and colour always change together. Followed uses grey
                // #AAAAAA and not followed uses #FF2E68.
                if (user.isFollow) {
                    (activity.binding.imageTwo as ImageView).setImageResource(com.cynoria.user.R.mipmap.ic_followed)
                    activity.binding.textThree.setText(activity.getString(com.cynoria.common.R.string.followed))
                    activity.binding.textThree.setTextColor(Color.parseColor("#AAAAAA"))
                } else {
                    (activity.binding.imageTwo as ImageView).setImageResource(com.cynoria.user.R.mipmap.ic_not_followed)
                    activity.binding.textThree.setText(activity.getString(com.cynoria.common.R.string.follow))
                    activity.binding.textThree.setTextColor(Color.parseColor("#FF2E68"))
                }
                (activity.binding.layoutOne as LinearLayout).setOnClickListener(ClickActionListener(21, this, user))
                // The click listener receives this dispatcher and the same user object, using
                // listener kind 21.
                return
            }
        }
    }

    override fun onSure() {
        // Starts the real-name screen from the withdraw activity's own context, so the intent
        // needs no new-task flag.
        val context: Context = target as WithdrawActivity
        context.startActivity(Intent(context, RealNameAuthActivity::class.java))
    }

    override fun formatText(item: Any?): String {
        // The item must be a boxed Int. A null or any other type throws at this cast.
        val index = item as Int
        return (target as WheelTextAdapter).getItemText(index)
    }

    @Throws(FileNotFoundException::class)
    fun openSource(): BufferedSource {
        // Kind 15 reads the file given to its constructor. A missing file throws
        // FileNotFoundException. Closing the returned okio source also closes the underlying
        // stream.
        return FileInputStream(target as File).source().buffer()
    }

    override fun execute(what: Int, arg1: Int, arg2: Int, obj: Any?) {
        when (kind) {
            // Kind 3: what 1 passes a LocationMessage to the controller, what 2 and 3 both refresh
            // it, and other codes are ignored. Any exception, a bad cast included, is caught and
            // dropped.
            3 -> {
                try {
                    val controller = target as MessageController
                    when (what) {
                        1 -> controller.handle(obj as LocationMessage)
                        2 -> controller.refresh()
                        3 -> controller.refresh()
                    }
                } catch (e: Exception) {
                }
                return
            }

            else -> {
                // what 1 carries a new location. It updates the fence, the provider's last
                // location, the network check and the signal-quality level, in that order.
                if (what == 1 && obj != null) {
                    val location = obj as AmapLocation
                    val fence: SpecificFenceManager? = (target as OriginalLocator).fenceManager
                    if (fence != null) {
                        // The update and the reload decision both happen while holding the fence's
                        // monitor. A lastLoadTime of 0 means no reload is forced.
                        synchronized(fence) {
                            if (fence.enabled) {
                                fence.updateLocation(location, false)
                                if (fence.lastLoadTime > 0L) {
                                    // A reload is forced only when the last load is more than
                                    // 600000 ms old. For example, a load 601 s ago triggers it,
                                    // while one 599 s ago does not.
                                    if (System.currentTimeMillis() - fence.lastLoadTime > 600000L) {
                                        LocLogger.log("SpecificFenceManager", "force load fence")
                                        fence.loader.load()
                                    }
                                }
                            }
                        }
                    }
                    val engine: LocationEngine = (target as OriginalLocator).engine
                    // Only TimedLocation instances are stored on the provider and dispatched.
                    // receivedTime is stamped on that same object before the DispatchTask is
                    // posted to the serial executor.
                    if (location is TimedLocation) {
                        val timed: TimedLocation = location
                        val provider: LocationProvider = engine.provider
                        provider.lastLocation = timed
                        timed.receivedTime = System.currentTimeMillis()
                        val dispatcher: LocationDispatcher? = provider.dispatcher
                        if (dispatcher != null) {
                            val executor: SerialExecutor? = dispatcher.executor
                            if (executor != null) {
                                executor.post(DispatchTask(1, dispatcher, timed, false))
                            }
                        }
                    }
                    val checker: NetworkChecker = (target as OriginalLocator).networkChecker
                    // The network check runs only while the checker is active and r is not
                    // "amapnl".
                    if (location != null && "amapnl" != location.r && checker.active) {
                        checker.check()
                    }
                    val quality = SignalQuality.getInstance()
                    if (quality.enabled) {
                        val now = System.currentTimeMillis()
                        // A level of 101 is held for 2500 ms against new locations. For example,
                        // if 101 was set at t=1000, a location at t=2000 keeps it, and one at
                        // t=4000 recomputes it.
                        if (quality.level != 101 || now - quality.levelTime > 2500L) {
                            // "gps" maps accuracy below 10, 50 and 500 to levels 201, 202 and 203,
                            // and anything else to 204. For example, an accuracy of 35 gives 202.
                            if ("gps" == location.a) {
                                val accuracy = location.k
                                if (accuracy < 10.0f) {
                                    quality.level = 201
                                } else if (accuracy < 50.0f) {
                                    quality.level = 202
                                } else if (accuracy < 500.0f) {
                                    quality.level = 203
                                } else {
                                    quality.level = 204
                                }
                            } else if ("indoor" == location.a) {
                                quality.level = 300
                            } else if ("network" == location.a) {
                                val accuracy = location.k
                                if (accuracy < 50.0f) {
                                    quality.level = 400
                                } else if (accuracy < 500.0f) {
                                    quality.level = 401
                                } else {
                                    quality.level = 402
                                }
                            } else {
                                quality.level = 0
                            }
                            quality.levelTime = now
                        }
                        // The observer is called for every what=1 location while quality tracking
                        // is enabled, even when the level was kept.
                        quality.observer.onLocation(location)
                    }
                } else if (what == 2 && obj != null) {
                    val base = obj as AmapLocation
                    val quality = SignalQuality.getInstance()
                    if (quality.enabled) {
                        val type = base.b_4
                        // Only the b_4 values 14 and 15 set level 101, which the what=1 branch
                        // above then keeps for 2500 ms.
                        if (type == 14 || type == 15) {
                            quality.level = 101
                            quality.levelTime = System.currentTimeMillis()
                        }
                    }
                }
                return
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 11 appends its fragment, which it casts from target. Every other kind uses
            // Object's default text.
            11 -> super.toString() + "{fragment=" + (target as NavFragment) + "}"
            else -> super.toString()
        }
    }

    override fun onError(message: String?) {
        when (kind) {
            8 -> {
                val fragment: Fragment = target as LiveMoreOptionsDialog
                // The toast is shown only while the dialog is attached, so requireContext does not
                // throw. A null message is shown as "null".
                if (fragment.isAdded && fragment.activity != null && !fragment.isDetached) {
                    ToastUtils.show(fragment.requireContext(), "Get User Error: $message")
                }
                return
            }

            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun ensureParentDirs(file: File) {
            val parentFile = file.parentFile
            if (!parentFile.exists()) {
                ensureParentDirs(parentFile)
                parentFile.mkdir()
            }
        }

        /**
         * Extracts [zipFile] into [destDir] in two passes: the first collects entry names and the total
         * size for progress reporting, the second writes the entries.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun unzip(zipFile: File, destDir: File, progress: ObjectHolder, request: UnzipRequest) {
            // Both the listener and the cancel flag may be null. A null flag means extraction
            // never counts as cancelled.
            val listener = progress.value as h2_2?
            val buffer = StringBuffer()
            val cancelFlag = request.cancelToken as CancelFlag?
            var totalSize = 0L
            var scanZip: ZipInputStream? = null
            try {
                val stream = FileInputStream(zipFile)
                val checked: InputStream = CheckedInputStream(stream, CRC32())
                val zip = ZipInputStream(checked)
                scanZip = zip
                totalSize = 0L
                while (true) {
                    val entry: ZipEntry = zip.nextEntry ?: break
                    // Once cancelled, the scan closes its streams and stops, keeping the names and
                    // size gathered so far.
                    if (cancelFlag == null || !cancelFlag.cancelled) {
                        if (!entry.isDirectory) {
                            // An unsafe name in the scan calls E on the listener and stops
                            // scanning. The second pass then stops at that same entry.
                            if (!isSafeEntryName(entry.name)) {
                                if (listener != null) {
                                    listener.E()
                                }
                                break
                            }
                            buffer.append(entry.name)
                            buffer.append(";")
                        }
                        // Directory entries count toward the total as well. The sum becomes the
                        // 100% mark for the second pass.
                        totalSize += entry.size
                        zip.closeEntry()
                        continue
                    }
                    zip.closeEntry()
                    zip.close()
                    checked.close()
                    stream.close()
                    break
                }
                val names = buffer.toString()
                // A scan with no file names leaves request.entryNames unchanged. For example,
                // "a.txt;" has length 6 and is stored.
                if (names.length > 1) {
                    request.entryNames = names
                }
                zip.close()
                checked.close()
                stream.close()
            } catch (e: Exception) {
                // A failed scan only prints its stack trace. Extraction still goes ahead with
                // whatever totalSize had reached, and a total of 0 turns off progress reports.
                e.printStackTrace()
                scanZip?.close()
            }
            val stream = FileInputStream(zipFile)
            val checked: InputStream = CheckedInputStream(stream, CRC32())
            val zip = ZipInputStream(checked)
            var written = 0
            var currentOut: BufferedOutputStream? = null
            try {
            while (true) {
                val entry: ZipEntry = zip.nextEntry ?: break
                // Cancellation is checked before each entry and again between reads inside each
                // file.
                if (cancelFlag != null && cancelFlag.cancelled) {
                    zip.closeEntry()
                    break
                }
                // The entry name is appended to destDir with a separator, so "d/a.txt" becomes
                // destDir/d/a.txt.
                val path = destDir.path + File.separator + entry.name
                if (isSafeEntryName(entry.name)) {
                    val outFile = File(path)
                    val parentFile = outFile.parentFile
                    // Creates the parent and the grandparent directly, and leaves higher levels to
                    // ensureParentDirs. For "x/y/z/f.txt" under an existing destDir, this creates
                    // x, then x/y, then x/y/z.
                    if (!parentFile.exists()) {
                        val grandParent = parentFile.parentFile
                        if (!grandParent.exists()) {
                            ensureParentDirs(grandParent)
                            grandParent.mkdir()
                        }
                        parentFile.mkdir()
                    }
                    if (!entry.isDirectory) {
                        // Holds the bytes already written by earlier entries, so the percentage
                        // covers the whole archive and not just the current file.
                        val offset = written.toLong()
                        // FileOutputStream replaces any existing file at this path.
                        val out = BufferedOutputStream(FileOutputStream(outFile))
                        currentOut = out
                        val bytes = ByteArray(1024)
                        var entryWritten = 0
                        while (true) {
                            val read = zip.read(bytes, 0, 1024)
                            if (read != -1) {
                                if (cancelFlag == null || !cancelFlag.cancelled) {
                                    out.write(bytes, 0, read)
                                    entryWritten += read
                                    if (totalSize > 0L) {
                                        // For example, with totalSize 2000, offset 1000 and 500
                                        // bytes read so far, the result is 75. Exceptions thrown
                                        // by the listener are swallowed, so reporting never stops
                                        // extraction.
                                        val percent = (entryWritten + offset) * 100L / totalSize
                                        if ((cancelFlag == null || !cancelFlag.cancelled) && listener != null) {
                                            try {
                                                val now = System.currentTimeMillis()
                                                // Report at most every 500 ms and only when the percentage grows.
                                                if (now - listener.A > 500L) {
                                                    val percentValue = percent.toInt()
                                                    if (percentValue > listener.j) {
                                                        listener.j = percentValue
                                                        listener.F()
                                                    }
                                                    listener.A = now
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                    continue
                                }
                                // A cancel during a file closes it part-written. Its bytes still
                                // count in written, and the next entry then ends the loop.
                                out.close()
                            } else {
                                out.close()
                            }
                            written += entryWritten
                            break
                        }
                    } else {
                        // A directory entry is created together with any missing parents.
                        outFile.mkdirs()
                    }
                    zip.closeEntry()
                    continue
                }
                if (listener != null) {
                    // In the second pass, an unsafe name calls E on the listener and ends
                    // extraction. Files already written stay on disk.
                    listener.E()
                }
                break
            }
            } finally {
                // Closed on normal exit and also when the second pass throws. The output stream
                // goes last, as its close can throw again on a full disk.
                zip.close()
                checked.close()
                stream.close()
                currentOut?.close()
            }
        }

        /**
         * Rejects entry names that could leave the target directory.
         */
        @JvmStatic
        fun isSafeEntryName(name: String): Boolean {
            // Names with a directory part pass. "a.txt", "d/a.txt" and "dir/" pass, while "../a.txt"
            // fails.
            return !name.contains("..") && !name.contains("\\") && !name.contains("%")
        }
    }
}

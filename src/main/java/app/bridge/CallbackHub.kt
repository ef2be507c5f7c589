/*
 * CallbackHub lets one class act as many unrelated listeners: each callback casts the `target`
 * field to whatever object its caller placed there, and `kind` picks the branch where one
 * interface serves several owners. The constructors fix `target`'s type up front: a
 * `PriorityQueue` for kind 18, an 8-byte `ByteBuffer` for kind 7, a `SharedValues` for kind 13, a
 * key map for `requestOnce`, or a dispatcher wrapper for a worker looper. Download callbacks do
 * not act directly; they repost each event onto the `Handler` in `target`, so listener work runs
 * on that handler's thread. The companion object keeps a process-wide hub that `init` creates with
 * kind 24 and a main-looper handler, registers the four search routes, and turns JSON config into
 * `SearchCacheControl` settings for those routes. `requestOnce` lets several callers with the same
 * key share one running request, guarded by this object's monitor and each state's monitor.
 */
package app.bridge

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.widget.ImageView

import app.util2.CommonUtils

import app.media.ResultCallback

import com.autonavi.jni.location.security.NativeCore
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.resources.CancelableFontCallback
import com.bumptech.glide.Glide
import com.cynoria.common.entity.User
import com.cynoria.lvapp.activity.SplashActivity
import com.cynoria.main.activity.LoginSmsPassActivity
import com.cynoria.main.activity.MainActivity
import com.cynoria.moments.activity.MomentPostActivity
import com.cynoria.moments.entity.MomentsComment
import com.cynoria.user.activity.FamilyEditActivity
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener

import app.comment.CommentListDialogFragment
import app.comment.LoadRepliesTask
import app.moments.adapter.CommentActionListener

import dialog.OkButtonListener

import app.live.dialog.InviteMoreUsersDialog
import app.live.dialog.PkOptionsDialog
import app.map.DeviceVerifier

import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Date
import java.util.PriorityQueue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import logging.LogUtils

import app.location3.UserCallback
import app.transfer.DownloadListener
import app.transfer.DownloadSession
import app.transfer.ListenerCall
import app.transfer.breakpoint.ChunkInfo
import app.transfer.cause.RequestInfo
import app.transfer.cause.ResponseInfo
import app.download.WorkTask
import app.context.ContextUtils
import app.core.MapHandler
import app.locator.OfflineLocator
import app.map.CallbackDispatcher
import app.map.ErrorLog
import dispatch.ThreadListener
import geo.fence.GnssAlgoManager
import gnss.algo.AlgoTask
import service.LocationService
import looper.LooperHolder
import command.CommandHandler
import numbers.IntMath

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import prefs.SpUtils


import app.animation.BaseListAdapter
import app.animation.ChangeListener


import toast.ToastUtils



import app.map.SearchDebug
import app.map.SearchRouteRegistration
import app.map.SearchLimits
import app.map.SearchRoute
import app.map.SdkRecord
import app.map.SdkPrefs
import app.map.SearchCacheControl
import app.map.SearchRoutes
import app.map.TraceEntry
import app.map.ConfigSwitch
import app.map.PointSearchRoute


/**
 * A method is only usable when `target` holds the type that method casts to; any other object
 * makes the `as` cast throw `ClassCastException`, so the constructor and the registered interface
 * must match.
 */
class CallbackHub : ModelLoaderFactory<Any, Any>, CommentActionListener, LogRequestCallback, ResultCallback, ChangeListener,
    CancelableFontCallback.ApplyFont, UMLinkListener, DownloadListener, Flow<Any?>, UserCallback,
    Option.CacheKeyUpdater<Any>, CommandHandler, ThreadListener {

    /**
     * Read by `onRequestComplete` (12), `onError` (6, 10, 14), `onSuccess(Any?)` (6) and `onReady`
     * (16); every other method ignores it and relies on `target`'s type alone.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the single object every callback works on; it is mutable so `init` can attach its
     * handler after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * The `Char` tag only picks this overload; `target` stays null until assigned, as `init` does
     * for kind 24.
     */
    constructor(tag: Char, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a kind-0 hub around a `CallbackDispatcher` that carries the task and a dispatcher
     * created for the worker looper; `ContextUtils.cache` must already be set or `!!` throws
     * `NullPointerException`. `onReady` uses this form for `owner.taskHub`.
     */
    constructor(workerLooper: LooperHolder, task: Runnable?) {
        kind = 0
        val holder = CallbackDispatcher(1, false)
        holder.task = task
        holder.handler = ContextUtils.cache!!.createDispatcher(workerLooper, null)
        target = holder
    }

    /**
     * Kind 18 wraps a `PriorityQueue` that `queueSize` reads; Java's `PriorityQueue` rejects a
     * capacity below 1 with `IllegalArgumentException`.
     */
    constructor(capacity: Int) {
        kind = 18
        target = PriorityQueue<Any?>(capacity)
    }

    /**
     * The Byte tag only selects this overload. Kind 7 needs an 8-byte buffer holding one Long for
     * c(), and kind 13 gets a SharedValues. Every other kind gets the HashMap that requestOnce keys its
     * states by.
     */
    constructor(tag: Byte, kind: Int) {
        this.kind = kind
        target = when (kind) {
            7 -> ByteBuffer.allocate(8)
            13 -> SharedValues()
            else -> HashMap<Any?, Any?>()
        }
    }

    /**
     * Starts reply loading afresh: the page goes back to 1, the finished flag is cleared, the
     * loading flag is set, and `LoadRepliesTask` runs on the UI thread with mode 0.
     * `onViewMoreReplies` uses mode 1 and advances the page instead.
     */
    override fun onExpandReplies(momentsComment: MomentsComment?) {
        val fragment = target as CommentListDialogFragment
        fragment.isReplyFinished = false
        fragment.isReplyLoading = true
        fragment.replyPage = 1
        fragment.requireActivity().runOnUiThread(LoadRepliesTask(this, momentsComment, 0))
    }

    override fun onRequestComplete(request: LogRequest, exception: LogServiceException?, response: JSONObject?) {
        // Kind 12: on success it stamps the time, captures the x-log-client-id header once, and
        // deletes the log file. In every case it then clears the uploading flag and the pending
        // request.
        if (kind == 12) {
            // On failure the log file, `lastUploadTime` and `clientId` are left untouched; only
            // the flag reset below runs.
            if (request.isSuccessful()) {
                (target as LogFileUploader).lastUploadTime = Date().time
                if ((target as LogFileUploader).clientId == null) {
                    val headers = request.headers
                    if (headers != null && headers["x-log-client-id"] != null) {
                        (target as LogFileUploader).clientId = request.headers["x-log-client-id"] as String?
                    }
                }
                val logFile = (target as LogFileUploader).logFile
                if (logFile.exists()) {
                    logFile.delete()
                }
            }
            val uploader = target as LogFileUploader
            uploader.uploading = false
            // pendingRequest is cleared under the uploader's own monitor.
            synchronized(uploader) { uploader.pendingRequest = null }
        } else {
            (target as SharedRequestCompletion).onRequestComplete(request, exception, response)
        }
    }

    // Mixes the long value into the cache key digest
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        val longValue = value as Long
        messageDigest.update(keyBytes)
        // The 8-byte buffer from the kind-7 constructor is shared, so it is locked while in use.
        // Resetting the position to 0 makes `putLong` overwrite all 8 bytes, and the digest
        // receives them big-endian, the `ByteBuffer` default. For example, 1L adds bytes 00 00 00
        // 00 00 00 00 01 after `keyBytes`.
        synchronized(target as ByteBuffer) {
            val byteBuffer = target as ByteBuffer
            byteBuffer.position(0)
            messageDigest.update(byteBuffer.putLong(longValue).array())
        }
    }

    /**
     * Each `collect` invokes the stored suspend block again with the collector as receiver, so
     * every collector triggers a new run of the block.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The block in target emits straight into the collector.
        (target as suspend FlowCollector<Any?>.() -> Unit).invoke(collector)
    }

    /**
     * Each download callback turns the event into a `Runnable` and posts it to the `Handler` in
     * `target`, so listener code runs on that handler's looper rather than the download thread.
     * Here `responseCode` is widened to `Long` for `ListenerCall`'s numeric slot.
     */
    override fun connectEnd(
        task: DownloadSession,
        blockIndex: Int,
        responseCode: Int,
        map: Map<String, List<String>?>?
    ) {
        val taskId = task.b
        map.toString()
        (target as Handler).post(
            ListenerCall(ListenerCall.CONNECT_END, task, blockIndex, responseCode.toLong(), map)
        )
    }

    override fun connectStart(task: DownloadSession, blockIndex: Int, map: Map<String, List<String>?>?) {
        val taskId = task.b
        map.toString()
        (target as Handler).post(
            ListenerCall(ListenerCall.CONNECT_START, task, blockIndex, 0L, map)
        )
    }

    /**
     * Unlike `connectEnd`, the response code goes into the int slot and the long slot carries 0L.
     */
    override fun connectTrialEnd(task: DownloadSession, responseCode: Int, map: Map<String, List<String>?>?) {
        val taskId = task.b
        map.toString()
        (target as Handler).post(
            ListenerCall(ListenerCall.CONNECT_TRIAL_END, task, responseCode, 0L, map)
        )
    }

    override fun connectTrialStart(task: DownloadSession, map: Map<String, List<String>?>?) {
        val taskId = task.b
        map.toString()
        (target as Handler).post(
            ListenerCall(ListenerCall.CONNECT_TRIAL_START, task, 0, 0L, map)
        )
    }

    /**
     * Posts a `WorkTask` with code 5 that carries both the chunk info and the cause; `taskEnd`
     * uses the same class with code 4.
     */
    override fun downloadFromBeginning(task: DownloadSession, info: ChunkInfo?, cause: RequestInfo?) {
        val taskId = task.b
        (target as Handler).post(
            WorkTask(
                task,
                info,
                cause,
                5,
                false
            )
        )
    }

    /**
     * The chunk info travels as the payload, and both numeric slots are 0.
     */
    override fun downloadFromBreakpoint(task: DownloadSession, info: ChunkInfo?) {
        val taskId = task.b
        (target as Handler).post(
            ListenerCall(ListenerCall.DOWNLOAD_FROM_BREAKPOINT, task, 0, 0L, info)
        )
    }

    /**
     * `momentsComment!!` throws if null. Once replies are finished the call does nothing, and
     * while a load is running it is dropped, so the page advances only once per outstanding load.
     * For example, page 1 with no load running becomes page 2, and mode 1 is requested.
     */
    override fun onViewMoreReplies(momentsComment: MomentsComment?) {
        val comtId = momentsComment!!.id.toString()
        val fragment = target as CommentListDialogFragment
        LogUtils.debug("onLoadMore: commentID:$comtId,m2LevelCommentIsFinish=" + fragment.isReplyFinished + ",is2LevelCommentLoading=" + fragment.isReplyLoading)
        if (fragment.isReplyFinished) {
            return
        }
        if (!fragment.isReplyLoading) {
            fragment.isReplyLoading = true
            fragment.replyPage = IntMath.add(fragment.replyPage, 1)
            fragment.requireActivity().runOnUiThread(LoadRepliesTask(this, momentsComment, 1))
        }
    }

    /**
     * `item` and `position` are not used; any entrance change opens `InviteMoreUsersDialog` on the
     * `PkOptionsDialog`'s parent fragment manager, with `DeviceVerifier(7, this)` as the invite
     * listener.
     */
    override fun onEntranceChanged(item: BaseListAdapter<*, *>?, position: Int) {
        val dialogFragment = InviteMoreUsersDialog()
        dialogFragment.inviteListener = DeviceVerifier(7, this)
        val parentFragmentManager = (target as PkOptionsDialog).parentFragmentManager
        dialogFragment.show(parentFragmentManager, "InviteMoreUsersDialog")
    }

    override fun fetchEnd(task: DownloadSession, blockIndex: Int, length: Long) {
        val taskId = task.b
        val runnable = ListenerCall(ListenerCall.FETCH_END, task, blockIndex, length, null)
        (target as Handler).post(runnable)
    }

    /**
     * The uptime is stored in `task.h` on the calling thread before posting, so it marks when the
     * progress arrived, not when the handler delivers it.
     */
    override fun fetchProgress(task: DownloadSession, blockIndex: Int, length: Long) {
        val uptimeMillis = SystemClock.uptimeMillis()
        task.h.set(uptimeMillis)
        val runnable = ListenerCall(ListenerCall.FETCH_PROGRESS, task, blockIndex, length, null)
        (target as Handler).post(runnable)
    }

    override fun fetchStart(task: DownloadSession, blockIndex: Int, length: Long) {
        val taskId = task.b
        val runnable = ListenerCall(ListenerCall.FETCH_START, task, blockIndex, length, null)
        (target as Handler).post(runnable)
    }

    /**
     * Passes a loaded font to the `CollapsingTextHelper` in `target` as its collapsed typeface.
     */
    override fun apply(typeface: Typeface) {
        val textHelper = target as CollapsingTextHelper
        textHelper.setCollapsedTypeface(typeface)
    }

    /**
     * The factory keeps no resources of its own, so there is nothing to release.
     */
    override fun teardown() {}

    /**
     * Gets a Uri-to-`AssetFileDescriptor` loader from Glide's multi-factory and wraps it in a
     * `ResourceLoader` over the `Resources` in `target`. The unchecked cast widens it to this
     * factory's `Any`/`Any` types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        val uriLoader = multiFactory.build(
            Uri::class.java,
            AssetFileDescriptor::class.java
        )
        val resources = target as Resources
        return ResourceLoader(resources, uriLoader) as ModelLoader<Any, Any>
    }

    /**
     * Kinds 6, 14 and the fallback hide a progress dialog and show a toast; kind 10 shows an alert
     * with one OK button instead. The fallback branch covers every kind not listed, so `target`
     * must then be a `MomentPostActivity`.
     */
    override fun onError(message: String) {
        when (kind) {
            6 -> {
                val familyEditActivity = target as FamilyEditActivity
                familyEditActivity.hideProgressDialog()
                ToastUtils.show(familyEditActivity.applicationContext, message)
            }
            10 -> {
                AlertDialog.Builder((target as SplashActivity).activity).apply {
                    setMessage(message)
                    setNegativeButton("OK", OkButtonListener())
                }.show()
            }
            14 -> {
                val loginActivity = target as LoginSmsPassActivity
                loginActivity.hideProgressDialog()
                ToastUtils.show(loginActivity, "Get User Error: $message")
            }
            else -> {
                val postActivity = target as MomentPostActivity
                postActivity.hideProgressDialog()
                ToastUtils.show(postActivity, "Upload failed: $message")
            }
        }
    }

    override fun onInstall(params: HashMap<String?, String?>, uri: Uri?) {
        val isEmpty = params.isEmpty()
        val splashActivity = target as SplashActivity
        // Either a non-empty link or non-empty parameters is enough to handle the callback.
        if (!isEmpty || (uri != null && !uri.toString().isEmpty())) {
            if (uri != null && !uri.toString().isEmpty()) {
                MobclickLink.handleUMLinkURI(splashActivity.activity, uri, splashActivity.deepLinkCallback)
            }
            if (!params.isEmpty()) {
                val bundle = Bundle()
                for (key in params.keys) {
                    bundle.putString(key, params[key])
                }
                ToastUtils.show(splashActivity.activity, "安装回调$bundle")

                bundle.toString()

                // The inviter code is kept on the activity as `pendingUrl` and persisted with
                // `SpUtils`, using the same key names read from `params`.
                splashActivity.pendingUrl = params["shareInviterCode"] as String?
                val shareChannel = params["shareChanel"] as String?
                SpUtils.put(splashActivity.activity, "shareChanel", shareChannel)
                SpUtils.put(splashActivity.activity, "shareInviterCode", splashActivity.pendingUrl)
            }
        }
        // This flag is committed on every call, even when both `params` and `uri` are empty.
        // `commit()` writes synchronously on the calling thread.
        val edit = splashActivity.activity.getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE).edit()
        edit.putBoolean("key_Has_Get_InstallParams", true)
        edit.commit()
    }

    /**
     * `path` is ignored. Non-empty params update `pendingUrl` and the two saved values just as
     * `onInstall` does, but with no toast, no link handling and no install flag.
     */
    override fun onLink(path: String?, params: HashMap<String?, String?>) {
        params.toString()
        if (!params.isEmpty()) {
            val bundle = Bundle()
            for (key in params.keys) {
                bundle.putString(key, params[key])
            }
            val inviterCode = params["shareInviterCode"] as String?
            val splashActivity = target as SplashActivity
            splashActivity.pendingUrl = inviterCode
            val shareChannel = params["shareChanel"] as String?
            SpUtils.put(splashActivity.activity, "shareChanel", shareChannel)
            SpUtils.put(splashActivity.activity, "shareInviterCode", splashActivity.pendingUrl)
        }
    }

    /**
     * `user!!` throws before the progress dialog is hidden when a null user arrives.
     */
    override fun onSuccess(user: User?) {
        LogUtils.debug("User Info: ${user!!.nickName}")
        val passwordActivity = target as LoginSmsPassActivity
        passwordActivity.hideProgressDialog()
        // Clearing the task means Back cannot return to login.
        passwordActivity.startActivity(
            Intent(
                passwordActivity,
                MainActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        passwordActivity.finish()
    }

    /**
     * Kind 6 stores the result as the family icon and loads it with Glide into `binding.egl`.
     * Every other kind accepts only a `String`, uses it as the video thumbnail, then starts
     * `uploadVideo`; any non-`String` result is ignored.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            6 -> {
                val familyEditActivity = target as FamilyEditActivity
                familyEditActivity.hideProgressDialog()
                familyEditActivity.familyIcon = result as String?
                Glide.with(familyEditActivity.applicationContext)
                    .load(familyEditActivity.familyIcon)
                    .into(familyEditActivity.binding.egl as ImageView)
            }
            else -> {
                if (result is String) {
                    val activity = target as MomentPostActivity
                    activity.postData.setVideoThumb(result)
                    activity.uploadVideo()
                }
            }
        }
    }

    /**
     * Maps command codes to `GnssAlgoManager` actions: 0 starts RTK, 1 stops it, 2 registers an
     * algorithm, 3 removes the type in `arg1`, and 4 shuts everything down. Any other `what` does
     * nothing.
     */
    override fun execute(what: Int, arg1: Int, arg2: Int, obj: Any?) {
        when (what) {
            0 -> {
                (target as GnssAlgoManager).startRtk()
            }
            1 -> {
                (target as GnssAlgoManager).stopRtk()
            }
            2 -> {
                // A null algorithm is ignored before startRtk() runs.
                if (obj == null) {
                    return
                }
                val algo = obj as AlgoTask
                val manager = target as GnssAlgoManager
                manager.startRtk()
                // The algorithm is stored under its type `arg1`, so a later request for the same
                // type replaces the earlier entry.
                manager.algoByType.put(arg1, algo)
                if (arg1 == 3) {
                    // Type 3 alone registers the measurements callback, passing `dmaListener` and
                    // `settings`; `ContextUtils.analyzer!!` throws if the analyzer is not set.
                    ContextUtils.analyzer!!.getLocationService().registerMeasurementsCallback(manager.dmaListener, manager.settings)
                }
                CommonUtils.logDebug("gnssalgo", "request gnss algo type is : $arg1")
                if (arg1 == 1) {
                    val gnssLocationManager = manager.algoEngine
                    if (gnssLocationManager != null) {
                        // The counter and listening flag are reset before the fix listener is
                        // removed and posted again with 5000L.
                        manager.counter = 0
                        manager.listening = true
                        gnssLocationManager.removeCallbacks(manager.fixListener)
                        gnssLocationManager.postDelayed(manager.fixListener, 5000L)
                    }
                }
                // update() runs only for type 2 when no type 0 entry has been registered.
                if (!manager.algoByType.containsKey(0) && arg1 == 2) {
                    manager.update()
                }
            }
            3 -> {
                (target as GnssAlgoManager).removeAlgo(arg1)
            }
            // Shutdown runs in this order: stop RTK, unregister measurements, destroy native
            // state, deactivate the session, clear the algorithm handler, quit the looper.
            4 -> {
                val manager = target as GnssAlgoManager
                manager.stopRtk()
                ContextUtils.analyzer!!.getLocationService().unregisterMeasurementsCallback(manager.dmaListener)
                try {
                    // Catching `Throwable` also covers native link errors, so a native failure is
                    // logged and the rest of the shutdown still runs.
                    NativeCore.destroy3DMA()
                } catch (e: Throwable) {
                    CommonUtils.logThrowable("a", e)
                }
                val callbackState = manager.session
                if (callbackState != null && callbackState.active) {
                    callbackState.active = false
                }
                val algoThread = manager.algoEngine
                if (algoThread != null) {
                    try {
                        // A failure while clearing the algorithm handler is logged and does not
                        // stop the looper from quitting.
                        algoThread.removeAll()
                    } catch (e: Exception) {
                        CommonUtils.logThrowable("gnssalgo", e)
                    }
                }
                // The worker looper is handled last, after the algorithm handler is cleared.
                val workerLooper = manager.settings
                if (workerLooper != null) {
                    workerLooper.quitLooper()
                }
            }
        }
    }

    /**
     * Kind 16 only builds its handler. Other owners get handler assigned before notify(), so a
     * thread waiting on owner.readyLock sees the handler when it wakes.
     */
    override fun onReady(workerLooper: LooperHolder) {
        if (kind == 16) {
            (target as OfflineLocator).trainHandler = ContextUtils.cache!!.createDispatcher(workerLooper, null)
        } else {
            val owner = target as LooperService
            // The handler is built with a `CallbackDispatcher(27, owner, workerLooper, false)`
            // callback, so messages on it go through that dispatcher.
            owner.handler = ContextUtils.cache!!.createDispatcher(workerLooper, CallbackDispatcher(27, owner, workerLooper, false))
            synchronized(owner.readyLock) {
                (owner.readyLock as java.lang.Object).notify()
            }
            // `worker`, `taskHub` and the registry entry are set after the notify, so a woken
            // waiter can count only on `handler` being assigned.
            owner.worker = LooperServiceWorker(owner.config, workerLooper, owner)
            // `taskHub` is a kind-0 hub from the looper constructor, wrapping `owner.task` on the
            // same worker looper.
            owner.taskHub = CallbackHub(workerLooper, owner.task)
            // Records the owner's `registration` against this looper in the shared
            // `ServiceLooperRegistry`.
            ServiceLooperRegistry.instance.register(owner.registration, workerLooper)
        }
    }

    /**
     * `exception` must be an `IOException` or null for the cast in the posted `WorkTask`; any
     * other exception type throws `ClassCastException` on the download thread.
     */
    override fun taskEnd(task: DownloadSession, cause: ResponseInfo?, exception: Exception?) {
        if (cause == ResponseInfo.ERROR) {
            val taskId = task.b
            cause.toString()
            exception.toString()
        }
        (target as Handler).post(
            WorkTask(
                task,
                cause,
                exception as IOException?,
                4,
                false
            )
        )
    }

    override fun taskStart(task: DownloadSession) {
        val taskId = task.b
        (target as Handler).post(ListenerCall(ListenerCall.TASK_START, task, 0, 0L, null))
    }

    /**
     * Passes an externally produced result to the `SharedRequestCompletion` held in `target`.
     */
    fun forwardResponse(result: LogRequestResult) {
        (target as SharedRequestCompletion).complete(result)
    }

    /**
     * Valid only for the kind-18 hub, whose `target` is the `PriorityQueue`.
     */
    fun queueSize(): Int = (target as PriorityQueue<*>).size

    // Shares one running request between all callers asking for the same key
    @Suppress("UNCHECKED_CAST")
    fun requestOnce(key: String?, request: SharedRequest, callback: SharedResultCallback) {
        var invokeStart = false
        var finished = false
        // The monitor on this guards the key map, and each state's monitor guards its finished and
        // waiting fields. Only the first caller for a key sets invokeStart. A null key is never stored, so
        // every null-key call starts its own request.
        val cycleState: SharedRequestState = synchronized(this) {
            var state = if (key != null) (target as HashMap<String, SharedRequestState>)[key] else null
            if (state == null) {
                state = SharedRequestState()
                state.finished = false
                state.waiting = ArrayList()
                if (key != null) {
                    (target as HashMap<String, SharedRequestState>)[key] = state
                }
                invokeStart = true
            }
            synchronized(state) {
                finished = state.finished
                if (!finished) {
                    val caller = WaitingCaller()
                    caller.callback = callback
                    state.waiting.add(caller)
                }
            }
            state
        }
        // A caller that arrives after the state has finished gets the stored outcome at once, on
        // its own thread. A stored failure is thrown to that caller instead of going to its
        // callback.
        if (finished) {
            val failure = cycleState.failure
            if (failure != null) {
                throw failure
            }
            callback.onResult(cycleState.result)
            return
        }
        // Later callers for a running key have already been added to `waiting`, so they return
        // here without starting another request.
        if (!invokeStart) {
            return
        }
        try {
            // The first caller starts the request with a completion object that holds this hub,
            // the shared state and the key.
            request.start(SharedRequestCompletion(this, cycleState, key, 1))
        } catch (e: Exception) {
            // If `start` throws, the state is marked failed under its own monitor unless it
            // already finished, in which case nothing more happens. The waiting list is copied
            // inside the lock so callbacks run outside it.
            val copy = synchronized(cycleState) {
                if (cycleState.finished) {
                    return
                }
                cycleState.finished = true
                cycleState.failure = e
                ArrayList(cycleState.waiting)
            }
            // Removing the key lets the next call with the same key start a fresh request instead
            // of finding this failure.
            if (key != null) {
                synchronized(this) {
                    (target as HashMap<String, SharedRequestState>).remove(key)
                }
            }
            // Every queued caller, including the one that triggered the start, gets the exception
            // object through `onResult`.
            for (caller in copy) {
                if (caller != null && caller.callback != null) {
                    caller.callback.onResult(cycleState.failure)
                }
            }
        }
    }

    /**
     * Saves a one-element JSON array under `rbck` through `SdkPrefs`, using the `SdkRecord` in
     * `target` as the extra argument. Each record maps name, version and key to "a", "b" and "c",
     * and its package list to array "d". For example, name n, version v, key k and packages [p]
     * give [{"a":n,"b":v,"c":k,"d":[p]}].
     */
    fun saveRecord(context: Context, record: SdkRecord) {
        val records = ArrayList<SdkRecord>()
        records.add(record)
        val recordsJson = if (records.size == 0) {
            JSONArray()
        } else {
            val array = JSONArray()
            for (item in records) {
                val itemJson = JSONObject()
                try {
                    itemJson.put("a", item.name)
                    itemJson.put("b", item.version)
                    itemJson.put("c", item.key)
                    val values = JSONArray()
                    var i = 0
                    while (true) {
                        item.packages
                        if (i >= item.packages.size) {
                            break
                        }
                        values.put(item.packages[i])
                        i++
                    }
                    itemJson.put("d", values)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                array.put(itemJson)
            }
            array
        }
        val json: String = recordsJson.toString()
        if (TextUtils.isEmpty(json)) {
            return
        }
        SdkPrefs.putString(context, target as SdkRecord, "rbck", json)
    }

    /**
     * Starts the hub for the SDK that config describes: config becomes the SDK's map source and
     * init() runs (once) with the context.
     */
    fun initialize(context: Context, config: app.map.EngineConfig) {
        // The map source is replaced on every call, but `init` acts only while no instance exists,
        // so later contexts are not stored.
        app.map.MapUtil.mapSource = config
        init(context)
    }

    /**
     * Valid only when `target` is a `TraceEntry`; it overwrites both fields.
     */
    fun setTrace(startMillis: Long, message: String) {
        val trace = target as TraceEntry
        trace.message = message
        trace.startMillis = startMillis
    }

    companion object {
        /**
         * A hub shared by the whole process; it is set once by `init` and left as it is
         * afterwards.
         */
        @JvmField
        var instance: CallbackHub? = null

        @JvmField
        var appContext: Context? = null

        /**
         * The instance check takes no lock. On the first call it builds a kind-24 hub, stores the
         * context, turns search debug off, registers the routes, attaches a main-looper
         * `MapHandler` as `target` and starts the config thread.
         */
        @JvmStatic
        fun init(context: Context?) {
            if (instance == null) {
                val hub = CallbackHub('\u0000', 24)
                // The thread is created before the `try`, so an exception from its constructor
                // escapes `init` and leaves `instance` null.
                val thread: Thread = ManifestConfigThread(hub)
                appContext = context
                SearchDebug.setDebug(false)
                try {
                    registerRoutes()
                    val looper = Looper.getMainLooper()
                    val handler = MapHandler(looper)
                    handler.owner = "handleMessage"
                    hub.target = handler
                    // Starting the thread after `target` is assigned means the handler is in place
                    // before the thread runs.
                    thread.start()
                } catch (e: Throwable) {
                    ErrorLog.log("ManifestConfig", "ManifestConfig", e)
                }
                // `instance` is published even when the `try` failed, in which case `target` may
                // still be null.
                instance = hub
            }
        }

        /**
         * Acts only when "able" is present. Top-level settings are parsed and applied to every
         * registered route; if they are enabled, each of the four keys can then override them. For
         * example, a config whose able parses true and whose "geo" is {"num":5} gives geo num 5,
         * while its other fields come from the top-level values.
         */
        @JvmStatic
        fun applyConfigAll(config: JSONObject) {
            try {
                if (config.has("able")) {
                    val settings = parseSettings(config, true, null)
                    val routes = SearchRoutes.getInstance()
                    if (settings != null) {
                        for (route in routes.routes.values) {
                            if (route != null) {
                                (route as SearchRoute).setSettings(settings)
                            }
                        }
                    }
                    // When the top-level switch is off, the per-key sections are skipped and every
                    // route keeps the disabled settings.
                    if (!settings!!.enabled) {
                        return
                    }
                    applyConfigKey("regeo", config, settings)
                    applyConfigKey("geo", config, settings)
                    applyConfigKey("placeText", config, settings)
                    applyConfigKey("placeAround", config, settings)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun applyConfigKey(key: String, config: JSONObject, defaults: SearchCacheControl?) {
            if (config.has(key)) {
                val settings = parseSettings(config.optJSONObject(key), false, defaults)
                val routes = SearchRoutes.getInstance()
                if (settings != null) {
                    (routes.routes[key] as SearchRoute?)?.setSettings(settings)
                }
            }
        }

        @JvmStatic
        fun applyLimits(config: JSONObject) {
            try {
                ConfigSwitch.parse(config.optString("passAreaAble"), true)
                ConfigSwitch.parse(config.optString("truckAble"), true)
                ConfigSwitch.parse(config.optString("poiPageAble"), true)
                ConfigSwitch.parse(config.optString("rideAble"), true)
                ConfigSwitch.parse(config.optString("walkAble"), true)
                ConfigSwitch.parse(config.optString("passPointAble"), true)
                ConfigSwitch.parse(config.optString("keyWordLenAble"), true)
                config.optInt("poiPageMaxSize", 25)
                config.optInt("passAreaMaxCount", 100)
                config.optInt("walkMaxLength", 100)
                config.optInt("passPointMaxCount", 6)
                config.optInt("poiPageMaxNum", 100)
                config.optInt("truckMaxLength", 5000)
                config.optInt("rideMaxLength", 1200)
                config.optInt("passAreaMaxArea", 100000000)
                config.optInt("passAreaPointCount", 16)
                config.optInt("keyWordLenMaxNum", 100)
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
                SearchLimits.getInstance()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun registerRoutes() {
            // Locking on the class with the SearchRouteRegistration.registered flag registers the four routes once, even
            // across threads.
            synchronized(SearchRouteRegistration::class.java) {
                if (!SearchRouteRegistration.registered) {
                    // "regeo" and "placeAround" use `PointSearchRoute`; "placeText" and "geo" use
                    // plain `SearchRoute`, each with its own path.
                    SearchRoutes.getInstance().register("regeo", PointSearchRoute("/geocode/regeo"))
                    SearchRoutes.getInstance().register("placeAround", PointSearchRoute("/place/around"))
                    SearchRoutes.getInstance().register("placeText", SearchRoute("/place/text"))
                    SearchRoutes.getInstance().register("geo", SearchRoute("/geocode/geo"))
                    SearchRouteRegistration.registered = true
                }
            }
        }

        /**
         * Returns null only when `jsonObject` is null. If parsing throws after the object is
         * created, the result still holding the built-in defaults is returned.
         */
        @JvmStatic
        fun parseSettings(
            jsonObject: JSONObject?,
            isOpenOnce: Boolean,
            flags: SearchCacheControl?,
        ): SearchCacheControl? {
            var result: SearchCacheControl? = null

            if (jsonObject == null) {
                return null
            }
            try {
                result = SearchCacheControl()
                result.enabled = true
                result.timeOffset = (60 * 60 * 24L)
                result.num = 10
                result.limitDistance = 0.0
                // The defaults are enabled true, timeOffset 86400 (60*60*24), num 10 and limitDistance 0.0, and flags
                // replace them as fallbacks. Top-level able is parsed from a string, per-key able
                // from a JSON boolean. For example, {"num":5} with null flags gives true, 86400,
                // 5, 0.0.
                val able = if (isOpenOnce) {
                    // The top-level "able" goes through `ConfigSwitch.parse`, while per-key "able"
                    // is read by `optBoolean`; both fall back to `flags.enabled`, or to true when
                    // there are no flags.
                    ConfigSwitch.parse(jsonObject.optString("able"), flags == null || flags.enabled)
                } else {
                    jsonObject.optBoolean("able", flags == null || flags.enabled)
                }
                // "timeoffset" is read as an int and widened to `Long` below, while a `flags`
                // fallback is narrowed with `toInt()` to fit `optInt`.
                val timeOffset = jsonObject.optInt(
                    "timeoffset",
                    (if (flags != null) flags.timeOffset.toInt() else 60 * 60 * 24)
                )
                val num = jsonObject.optInt("num", if (flags != null) flags.num else 10)
                val limitDistance = jsonObject.optDouble("limitDistance",
                    if (flags != null) flags.limitDistance else 0.0)
                result.enabled = able
                result.timeOffset = timeOffset.toLong()
                result.num = num
                result.limitDistance = limitDistance
                return result
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return result
        }
    }
}

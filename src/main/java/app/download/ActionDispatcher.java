/*
 * Routes many unrelated callbacks through one class. Each instance holds a kind code and a target
 * object, and each callback method casts the target to the type it expects before acting on it.
 * Only run, execute, toString and the single-int constructor check kind. Every other method relies
 * on the creator pairing the instance with the right target, and a mismatch fails with a
 * ClassCastException. Kind 28 also carries a delivery array that run reads back in order, while
 * kind 12 builds its own target in its constructor.
 */
package app.download;

import api.FamilyApi;
import app.api.MomentsApi;
import app.callback2.PagerTitleAdapter;
import app.callback2.TabTitleSource;
import app.bridge.MultiTypeHolder;
import app.map.TaggedWrapper;
import app.result.Result;
import im.chat.PrivateChatDialogFragment;
import app.comment.CommentSubmitListener;
import app.media.MultiClickListener;
import app.common.TextFormatUtils;
import network.ResponseCallback;
import app.config.ConfigEntry;
import app.config.ConfigFetcher;
import app.config.ConfigHolder;
import request.RequestResult;
import response.ResponseInfo;
import app.config.ConfigLoader;
import app.context.ContextUtils;
import app.db.DbHelper;
import app.db.DbLifecycleCallback;
import app.flow.FlowItem;
import app.flow.FlowProvider;
import app.flow.ResultMapper;
import app.flow.SourceType;
import listfilter.FilterItem;
import listfilter.ListItem;
import app.ui.dialogs.ResultCallback;
import app.live.SwitchIdentityCallback;
import app.live.dialog.LiveMoreOptionsDialog;
import app.location.filter.LocationFilter;
import app.location3.LocationUploader;
import app.location3.UserCallback;
import app.map.AppSettings;
import app.map.CallbackDispatcher;
import app.map.ResultCode;
import amapcore.ResultPair;
import app.map.ResultParser;
import app.map.SharedPrefs;
import command.CommandHandler;
import app.message.MessageListener;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import app.module.ModuleRegistry;
import app.module.Registry;
import app.moments.ReplyCallback;
import app.parcel.ParcelException;
import fragments.FragmentCallback;
import fragments.NavFragment;
import user.secure.listeners.RealNameNavigationListener;
import app.service.ServiceHolder;
import app.support.DiskCache;
import dispatch.ThreadListener;
import looper.LooperHolder;
import com.opensource.svgaplayer.SVGACallback;
import indicator.OnItemSelectListener;
import app.tab.PagerHolder;
import app.tasks.ServiceHandle;
import app.tasks.TaskRunner;
import toast.ToastUtils;
import app.ui.AppBindingHolder;
import app.ui.dispatch.DispatchRunnable;
import app.upload.ConfigItem;
import app.upload.UploadSession;
import app.util.TimeUtil;
import app.util2.CommonUtils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.amap.location.support.bean.location.AmapLocation;
import com.dtf.face.log.RecordService;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.R$color;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.activity.LocationPickerActivity;
import com.cynoria.moments.activity.MomentsDetailActivity;
import com.cynoria.user.R$string;
import com.cynoria.user.activity.secure.AccountSecureActivity;
import com.cynoria.user.utils.NetworkSvGaManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.shizhefei.view.viewpager.SViewPager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import metrics.RegionMetrics;
import server.ByteEncoder;
import server.ServerConfigEntry;
import server.ServerConfigHandler;
import upload.RegionCompleteHandler;

public final class ActionDispatcher extends BackPressCallback
        implements ModelLoaderFactory, DbLifecycleCallback, CommandHandler, OnItemSelectListener, OnApplyWindowInsetsListener, CommentSubmitListener, UserCallback, FragmentCallback, ResultCallback, TabTitleSource, FlowProvider, SVGACallback, MessageListener, V2TIMValueCallback, ResponseCallback, ThreadListener, Runnable, RegionCompleteHandler {
    /**
     * Chooses the branch in run, execute and toString, and the target that the single-int
     * constructor creates.
     */
    public final int kind;
    /**
     * The object each callback works on. It is cast freshly on every use, so its runtime type must
     * match whichever interface method is called.
     */
    public Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The upload's key, result, reply body and the latch the caller waits on (kind 28). */
    public Object[] delivery;

    /**
     * Kind 28: hands an upload's outcome to its completion handler, then releases the caller
     * waiting on the holder's latch.
     */
    public ActionDispatcher(TaggedWrapper completion, String key, Result response, JSONObject body, MultiTypeHolder latch) {
        this.kind = 28;
        this.target = completion;
        this.delivery = new Object[]{key, response, body, latch};
    }

    @Override
    public void run() {
        // For any other kind, run does nothing, so any instance may be posted as a Runnable.
        if (kind != 28) {
            return;
        }
        // The finally block counts the latch down even if the completion handler throws, so a
        // thread waiting on the holder's latch is never left blocked.
        try {
            ((TaggedWrapper) target).complete((String) delivery[0], (Result) delivery[1], (JSONObject) delivery[2]);
        } finally {
            ((java.util.concurrent.CountDownLatch) ((MultiTypeHolder) delivery[3]).wrapped).countDown();
        }
    }

    @Override
    public void submitReply(Long commentId, String content, String replyName, String replyUserId) {
        // The target is a click listener whose own target is the detail activity. The moment id
        // comes from that activity.
        MomentsDetailActivity activity = (MomentsDetailActivity) ((MultiClickListener) target).target;
        MomentsApi momentsApi = ApiManager.getApiService(activity, MomentsApi.class);
        // The request body carries two entries, the moment id and the reply text. ReplyCallback
        // handles the answer asynchronously.
        HashMap<String, Object> params = new HashMap<>();
        params.put("momentId", activity.momentId);
        params.put("content", content);
        momentsApi.postComment(params).enqueue(new ReplyCallback(activity, activity, 0));
    }

    /**
     * Kind 27: the server-config request has finished. A 200 answer with a body is put in force
     * through the handler; on every outcome the pending request is cleared, so a later run may
     * fetch again.
     */
    @Override
    public void complete(http.ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response) {
        // A null response info, any status other than 200, or a null body skips the config update.
        // The pending request is still cleared below.
        if (responseInfo != null && responseInfo.statusCode == 200 && response != null) {
            ((ServerConfigHandler) this.target).onConfig(new ServerConfigEntry(response));
        }
        synchronized (ByteEncoder.class) {
            ByteEncoder.serverRequest = null;
        }
    }

    @Override
    public void onResponse(RequestResult response, ResponseInfo request, JSONObject body) {
        // Mirrors complete for the other config path. The entry is applied to the fetcher first,
        // then stored in its owner's store under "ServerConfig".
        if (response.isSuccess() && body != null) {
            ConfigHolder configHolder = (ConfigHolder) this.target;
            ConfigEntry configEntry = new ConfigEntry(body);
            ConfigFetcher fetcher = (ConfigFetcher) configHolder.fetcher;
            fetcher.apply(configEntry);
            fetcher.owner.store.put("ServerConfig", configEntry, true);
        }
        // Reset on success and on failure alike, under the ConfigLoader class monitor.
        synchronized (ConfigLoader.class) {
            ConfigLoader.pending = null;
        }
    }

    @Override
    public void onFinished() {
        // Runs when an SVGA animation ends. The UI-side runnable is posted only while the weakly
        // held player view still exists and its context is an Activity.
        NetworkSvGaManager networkSvGaManager = (NetworkSvGaManager) this.target;
        DispatchRunnable runnable = new DispatchRunnable(18, networkSvGaManager);
        Reference playerViewRef = networkSvGaManager.playerViewRef;
        // The reference may already be cleared. In that case, nothing is posted to the UI thread.
        if (playerViewRef != null && playerViewRef.get() != null) {
            View view = networkSvGaManager.playerViewRef.get();
            if (view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).runOnUiThread(runnable);
            }
        }
        // The next animation is started even when the player view is gone
        synchronized (networkSvGaManager.lock) {
            networkSvGaManager.playNext3();
        }
    }

    @Override
    public void onItemSelected(int position, View view, int oldPosition) {
        // Lets the indicator drive the pager. An SViewPager passes its field a as the
        // smooth-scroll argument, and any other pager always scrolls with animation.
        ViewPager viewPager = ((PagerHolder) this.target).viewPager;
        if (viewPager instanceof SViewPager) {
            viewPager.setCurrentItem(position, ((SViewPager) viewPager).a);
        } else {
            viewPager.setCurrentItem(position, true);
        }
    }

    @Override
    public void onResult(boolean checked) {
        // Sends the room number to switch identity. The checked state and this dispatcher go to
        // SwitchIdentityCallback, which handles the reply.
        LiveMoreOptionsDialog liveMoreOptionsDialog = (LiveMoreOptionsDialog) this.target;
        FamilyApi familyApi = ApiManager.getApiService(liveMoreOptionsDialog.getContext(), FamilyApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomNo", liveMoreOptionsDialog.roomNo);
        familyApi.switchIdentity(params).enqueue(new SwitchIdentityCallback(this, checked, 1));
    }

    /**
     * State 0 finishes with code 1. State 1 either ends with code 2 or makes one switch to the
     * backup bucket. Any other state fails the session. Both finish calls use the session's own
     * retryCount, not the retryCount argument.
     */
    public void onUploadState(int state, int retryCount, int maxRetry, AppBindingHolder result) {
        UploadSession uploadSession = (UploadSession) this.target;
        if (state == 0) {
            uploadSession.finish(1, uploadSession.retryCount, result);
        } else {
            String backupBucketName = "";
            // Example with state 1: at retry 3 of 3 it ends with code 2. At retry 1 of 3, when not
            // yet on backup, it tries the backup bucket.
            if (state == 1) {
                if (retryCount == maxRetry) {
                    uploadSession.finish(2, uploadSession.retryCount, result);
                } else if (uploadSession.uploadBackupFlag) {
                    uploadSession.finish(2, uploadSession.retryCount, result);
                } else {
                    // Retry once against the backup bucket and endpoint
                    String backupOssEndPoint;
                    // Both backup values are taken from the first session item's config. With no
                    // items or no config they stay empty, which leads to the error branch.
                    if (uploadSession.sessionItems.size() > 0 && ((ConfigItem) uploadSession.sessionItems.get(0)).config != null) {
                        backupBucketName = ((ConfigItem) uploadSession.sessionItems.get(0)).config.backupBucketName;
                        backupOssEndPoint = ((ConfigItem) uploadSession.sessionItems.get(0)).config.backupOssEndPoint;
                    } else {
                        backupOssEndPoint = "";
                    }
                    // Both the bucket name and the endpoint must be present. If only one is set,
                    // the error branch runs.
                    if (!TextUtils.isEmpty(backupBucketName) && !TextUtils.isEmpty(backupOssEndPoint)) {
                        // The first entry of sessionItems and the first entry of items are both
                        // pointed at the backup bucket and endpoint, so both lists see the switch.
                        if (uploadSession.sessionItems.size() > 0 && ((ConfigItem) uploadSession.sessionItems.get(0)).config != null) {
                            ((ConfigItem) uploadSession.sessionItems.get(0)).config.BucketName = backupBucketName;
                            ((ConfigItem) uploadSession.sessionItems.get(0)).config.OssEndPoint = backupOssEndPoint;
                        }
                        if (uploadSession.items.size() > 0 && ((ConfigItem) uploadSession.items.get(0)).config != null) {
                            ((ConfigItem) uploadSession.items.get(0)).config.BucketName = backupBucketName;
                            ((ConfigItem) uploadSession.items.get(0)).config.OssEndPoint = backupOssEndPoint;
                        }
                        // Set before finishing, so a second state-1 report for this session takes
                        // the branch that ends with code 2.
                        uploadSession.uploadBackupFlag = true;
                        uploadSession.finish(1, uploadSession.retryCount, result);
                    } else {
                        // The missing backup is recorded as an uploadFilesError event before the
                        // session ends with code 2.
                        String[] params = {"errMsg", "backup config is null"};
                        RecordService.getInstance().recordEvent(2, "uploadFilesError", params);
                        uploadSession.finish(2, uploadSession.retryCount, result);
                    }
                }
            } else {
                uploadSession.fail(result, "");
            }
        }
    }

    @Override
    public void onUpgrade() {
        DbHelper dbHelper = (DbHelper) this.target;
        // An upgrade empties three tables, while a downgrade empties only "base". Both then reset
        // the helper.
        dbHelper.db.clearTable("base");
        dbHelper.db.clearTable("byte_base");
        dbHelper.db.clearTable("extend");
        dbHelper.reset();
    }

    @Override
    public FlowItem provide() {
        ResultMapper resultMapper = (ResultMapper) this.target;
        // The timestamp comes from the mapper, and the source type is always LOCAL. The source
        // must be a FilterItem, or the cast fails.
        return new FlowItem("", resultMapper.getTimestamp(), SourceType.LOCAL, (FilterItem) (ListItem) resultMapper.getSource());
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Glide asks for this loader. A Uri-to-InputStream loader is obtained from the shared
        // factory and wrapped with the target Resources, so resource models load through the Uri
        // path.
        ModelLoader uriLoader = multiFactory.build(Uri.class, InputStream.class);
        Resources resources = (Resources) this.target;
        return new ResourceLoader(resources, uriLoader);
    }

    /**
     * Nothing to release, because the factory keeps only the Resources target.
     */
    @Override
    public void teardown() {
    }

    @Override
    public void onDowngrade() {
        // Only the "base" table is cleared here, unlike onUpgrade.
        DbHelper dbHelper = (DbHelper) this.target;
        dbHelper.db.clearTable("base");
        dbHelper.reset();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
        // The system window insets are stored on the layout, which paints its foreground over them.
        // Material's package-private field ScrimInsetsFrameLayout.insets.
        try {
            // If the field is absent or cannot be read, the reflective exception is rethrown as an
            // IllegalStateException.
            java.lang.reflect.Field field = ScrimInsetsFrameLayout.class.getDeclaredField("insets");
            field.setAccessible(true);
            Rect insets = (Rect) field.get(scrimInsetsFrameLayout);
            // The Rect is created on the first call and then reused, so later calls only overwrite
            // its bounds.
            if (insets == null) {
                insets = new Rect();
                field.set(scrimInsetsFrameLayout, insets);
            }
            insets.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Drawing is skipped when there are no system insets to paint over.
        scrimInsetsFrameLayout.setWillNotDraw(!windowInsetsCompat.hasSystemWindowInsets());
        // Requests a redraw on the next animation frame, so the new insets are painted.
        ViewCompat.postInvalidateOnAnimation(scrimInsetsFrameLayout);
        // The system window insets are consumed, so child views do not receive them again.
        return windowInsetsCompat.consumeSystemWindowInsets();
    }

    @Override
    public void onCreate() {
        ((DbHelper) this.target).reset();
    }

    @Override
    public void onError(String message) {
        // The progress dialog is hidden before the toast, so both failure paths leave no spinner
        // behind.
        BaseActivity activity = (AccountSecureActivity) this.target;
        activity.hideProgressDialog();
        ToastUtils.show(activity, "Get User Error: " + message);
    }

    @Override
    public void onSuccess(User user) {
        // The UserCallback success path. The bound mobile number is shown masked, and an absent or
        // empty number shows the unbound text in gray.
        String mobile = user.getMobile();
        AccountSecureActivity activity = (AccountSecureActivity) this.target;
        if (mobile != null && !user.getMobile().isEmpty()) {
            user.getMobile();
            ((TextView) activity.binding.secondText).setText(TextFormatUtils.maskMobile(user.getMobile()));
            ((TextView) activity.binding.secondText).setTextColor(ContextCompat.getColor(activity, R$color.blue_1E90FF));
        } else {
            ((TextView) activity.binding.secondText).setText(activity.getString(R$string.unbound));
            ((TextView) activity.binding.secondText).setTextColor(ContextCompat.getColor(activity, R$color.gray_999999));
        }
        // Only an authentication value of exactly 1 counts as registered and uses listener variant
        // 0. A null or any other value uses variant 1 and leaves the text color unchanged.
        if (user.getIsAuthenticate() != null && user.getIsAuthenticate().intValue() == 1) {
            ((TextView) activity.binding.thirdText).setText(activity.getString(R$string.real_name_authentication_registered));
            ((TextView) activity.binding.thirdText).setTextColor(ContextCompat.getColor(activity, R$color.blue_1E90FF));
            ((LinearLayout) activity.binding.uploadTrigger).setOnClickListener(new RealNameNavigationListener(this, 0));
        } else {
            ((LinearLayout) activity.binding.uploadTrigger).setOnClickListener(new RealNameNavigationListener(this, 1));
            ((TextView) activity.binding.thirdText).setText(activity.getString(R$string.now_authentication));
        }
    }

    @Override
    public String getTitle(int position) {
        // Titles come straight from the adapter, so getLabel and getHint return the same strings.
        return ((PagerTitleAdapter) this.target).getPageTitle(position);
    }

    /** The page title serves as label and hint as well. */
    @Override
    public String getLabel(int position) {
        return getTitle(position);
    }

    @Override
    public String getHint(int position) {
        return getTitle(position);
    }

    @Override
    public void execute(int what, int arg1, int arg2, Object obj) {
        // Kind 3 forwards to the task runner. Every other kind treats the target as a location
        // filter.
        switch (kind) {
            case 3: {
                TaskRunner taskRunner = (TaskRunner) this.target;
                try {
                    // Any exception from the dispatch falls back instead of propagating to the
                    // caller.
                    TaskRunner.dispatch(taskRunner, what, arg1, arg2, obj);
                } catch (Exception e) {
                    taskRunner.fallback();
                }
                return;
            }
            default: {
                LocationFilter locationFilter = (LocationFilter) this.target;
                // What 1 reports immediately. What 2 first clears the delay flag and then reports.
                // Any other code, or a null location, is ignored.
                if (what == 1 && obj != null) {
                    locationFilter.report((AmapLocation) obj);
                } else if (what == 2 && obj != null) {
                    locationFilter.isDelay = false;
                    CommonUtils.logInfo("prilocfilter", "delay loc report");
                    locationFilter.report((AmapLocation) obj);
                }
                return;
            }
        }
    }

    @Override
    public void onReady(LooperHolder looperHolder) {
        ((ServiceHolder) this.target).cache = ContextUtils.cache.createDispatcher(looperHolder, new CallbackDispatcher(20, (ServiceHolder) this.target, looperHolder, false));
        synchronized (((ServiceHolder) this.target).monitor) {
            ((ServiceHolder) this.target).monitor.notify();
        }
        ServiceHolder serviceHolder = (ServiceHolder) this.target;
        // Records the ready time in elapsed realtime, which is unaffected by wall-clock changes.
        serviceHolder.lastRealtime = SystemClock.elapsedRealtime();
        ((ServiceHolder) this.target).rwLock.readLock().lock();
        try {
            // If no dispatcher was created, registration and scheduling are skipped.
            if (((ServiceHolder) this.target).cache != null) {
                Registry registry = ModuleRegistry.instance;
                ServiceHolder registered = (ServiceHolder) this.target;
                ServiceHandle serviceHandle = registered.serviceHandle;
                LooperHolder handlerLooper = registered.cache.holder;
                ((ModuleRegistry) registry).register(serviceHandle, handlerLooper);
                ((ServiceHolder) this.target).cache.removeMessages2(0);
                ServiceHolder message0Holder = (ServiceHolder) this.target;
                message0Holder.cache.sendMessageDelayed2(0, TimeUtil.elapsed(message0Holder.baseTime) + 10000L);
                ((ServiceHolder) this.target).cache.removeMessages2(5);
                ((ServiceHolder) this.target).cache.sendMessageDelayed2(5, 60000L);
                ((ServiceHolder) this.target).cache.removeMessages2(1);
                ServiceHolder message1Holder = (ServiceHolder) this.target;
                message1Holder.cache.sendMessageDelayed2(1, TimeUtil.elapsed(message1Holder.baseTime) + 10000L);
                ((ServiceHolder) this.target).cache.removeMessages2(3);
                ((ServiceHolder) this.target).cache.sendMessageDelayed2(3, 15000L);
            }
        } finally {
            ((ServiceHolder) this.target).rwLock.readLock().unlock();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 10:
                // Kind 10 adds its fragment target to the description.
                return super.toString() + "{fragment=" + (NavFragment) target + "}";
            default:
                return super.toString();
        }
    }

    public ActionDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public ActionDispatcher(int kind) {
        this.kind = kind;
        // Kind 11 gets an empty list as its target. Every other kind, including the kind 0 that
        // FileLoader builds, gets a bare Object.
        switch (kind) {
            case 11:
                this.target = new ArrayList<>();
                return;
            default:
                this.target = new Object();
                return;
        }
    }

    @Override
    public void onError(int code, String desc) {
    }

    public ActionDispatcher(LocationPickerActivity locationPickerActivity) throws ParcelException {
        // Kind 12 builds a location uploader from the activity's application context and a new
        // settings object.
        this.kind = 12;
        if ((LocationUploader) this.target == null) {
            try {
                LocationUploader locationUploader = new LocationUploader();
                ResultPair result = ResultParser.parse(locationPickerActivity, SharedPrefs.readFlag(false));
                ResultCode successCode = ResultCode.SuccessCode;
                ResultCode resultCode = (ResultCode) result.first;
                // A parse result other than SuccessCode becomes a ParcelException carrying the
                // message and the numeric code.
                if (resultCode != successCode) {
                    int code = resultCode.code;
                    String message = (String) result.second;
                    throw new ParcelException(message, 1, message, code);
                }
                locationUploader.context = locationPickerActivity.getApplicationContext();
                locationUploader.settings = AppSettings.create();
                this.target = locationUploader;
            } catch (Exception exc) {
                // Other exceptions are printed and swallowed, which leaves target null. A
                // ParcelException is rethrown to the caller.
                exc.printStackTrace();
                if (exc instanceof ParcelException) {
                    throw (ParcelException) exc;
                }
            }
        }
    }

    /**
     * The V2TIM success path, an overload distinct from onSuccess(User). The result must be a
     * conversation result.
     */
    @Override
    public void onSuccess(Object result) {
        // The list is posted to the chat list view, so it is handled on that view's thread.
        List<V2TIMConversation> conversationList = ((V2TIMConversationResult) result).getConversationList();
        ((PrivateChatDialogFragment) this.target).chatList.post(new androidx.constraintlayout.motion.widget.PostedDataTask(27, this, conversationList));
    }
}

/*
 * Packs an opcode and three untyped slots into one Runnable, and run() casts the slots to the
 * types that opcode expects before doing one action. The actions are: forwarding SQL to a Room
 * database's private query callback, playing or downloading an animation for a queue manager,
 * checking a verification response before a real-name request, removing a view and zeroing its
 * timing, or switching the saved account. The fields are final and set once by a constructor, so
 * an instance always repeats the same action.
 */
package androidx.room;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.face.api.ZIMResponse;
import com.aliyun.emas.apm.crash.j1;
import com.dtf.face.api.DTResponse;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.utils.MountSvgaManager;
import com.cynoria.live.utils.SvgaTask;
import com.cynoria.user.R;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.activity.AnchorRealNameAuthCallback;
import com.cynoria.user.activity.SettingActivity;
import com.cynoria.user.activity.setting.SwitchAccountActivity;
import com.opensource.svgaplayer.SVGAImageView;

import app.entity.ItemData;

import app.faceverify.FaceVerifyBridge;

import crash.CallbackTask;

import app.gift.overlay.TimingParams;

import app.kickout.SvgaDownloader;
import app.kickout.SvgaVideoItem;

import app.common2.AppHelper;

import com.cynoria.live.utils.MountSvgaParseCallback;

import api.UserApiService;

import app.mapengine.MapEngineUtils;

import prefs.SpUtils;

import app.map.ActionCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runnable that performs one of several deferred actions, selected by {@code opcode}.
 */
public final class DeferredAction implements Runnable {

    /**
     * Chooses the branch in run(); 0 to 7 have their own cases and any other value runs the
     * account switch in the default branch.
     */
    public final int opcode;

    /**
     * First slot, usually the object acted on (database, view, manager, activity or
     * ActionCallback), depending on opcode.
     */
    public final Object owner;

    /**
     * Second slot; its type depends on opcode, for example the SQL string for 0 and 1 or the
     * verify id for 6.
     */
    public final Object value;

    /**
     * Third slot, for example the bind arguments for 0 and 1, the SvgaTask for 3 and 4, or the
     * TimingParams for 7.
     */
    public final Object extra;

    /**
     * Builds the opcode 6 action; the response goes to extra and the verify id to value, not in
     * argument order.
     */
    public DeferredAction(AnchorAuthActivity activity, ZIMResponse response, String verifyId) {
        this.opcode = 6;
        this.owner = activity;
        this.extra = response;
        this.value = verifyId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opcode) {
            case 0:
            case 1:
                // QueryInterceptorDatabase's query (0) and execSQL (1) lambdas hand the SQL and its
                // arguments to its private queryCallback (Room).
                try {
                    java.lang.reflect.Field callback = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
                    callback.setAccessible(true);
                    ((RoomDatabase.QueryCallback) callback.get(this.owner)).onQuery((String) this.value,
                            this.opcode == 0 ? java.util.Arrays.asList((Object[]) this.extra) : (ArrayList) this.extra);
                } catch (ReflectiveOperationException ex) {
                    // Wrapped unchecked because run() cannot throw a checked exception; a missing
                    // field surfaces here.
                    throw new IllegalStateException(ex);
                }
                return;
            case 2:
                // Passes the three slots on unchanged, cast to Callable, Executor and
                // CallbackTask.
                j1.d((Callable) this.owner, (Executor) this.value, (CallbackTask) this.extra);
                return;
            case 3:
                AppHelper.logInfo("playWithCache() startAnimation");
                SVGAImageView imageView = (SVGAImageView) this.owner;
                imageView.setVisibility(View.VISIBLE);
                imageView.setAlpha(1.0f);
                // Stops any running animation and clears the current item before setting the new
                // one; the loop count comes from the task's type field.
                imageView.stopAnimation();
                imageView.setVideoItem(null);
                imageView.setVideoItem((SvgaVideoItem) this.value);
                imageView.setLoops(((SvgaTask) this.extra).type);
                imageView.startAnimation();
                return;
            case 4:
                MountSvgaManager mountSvgaManager = (MountSvgaManager) this.owner;
                View targetView = (SVGAImageView) this.value;
                SvgaTask svgaTask = (SvgaTask) this.extra;
                try {
                    // A malformed url throws from new URL before any download starts and, like any
                    // other exception here, lands in the catch below.
                    new SvgaDownloader(targetView.getContext()).load(new URL(svgaTask.url), new MountSvgaParseCallback(mountSvgaManager, svgaTask, targetView, 2), new FaceVerifyBridge(6));
                    return;
                } catch (Exception unused) {
                    // Under the manager's lock the loading flag is cleared, the queue's head
                    // removed and handlePlayFinished called, so a failed download does not leave
                    // the manager marked as loading.
                    synchronized (mountSvgaManager.lock) {
                        mountSvgaManager.isLoading = false;
                        mountSvgaManager.taskQueue.poll();
                        mountSvgaManager.handlePlayFinished();
                        return;
                    }
                }
            case 5:
                MountSvgaParseCallback parseCallback = (MountSvgaParseCallback) this.owner;
                SvgaTask loadedTask = (SvgaTask) this.value;
                SVGAImageView svgaView = (SVGAImageView) this.extra;
                // Takes the same lock as the failure path of opcode 4, then clears the loading
                // flag before playWithCache plays the parsed task on the view.
                synchronized (((MountSvgaManager) parseCallback.owner).lock) {
                    MountSvgaManager manager = (MountSvgaManager) parseCallback.owner;
                    manager.isLoading = false;
                    manager.playWithCache(loadedTask, svgaView);
                }
                return;
            case 6:
                int requestCode = AnchorAuthActivity.REQUEST_CODE;
                AnchorAuthActivity anchorAuthActivity = (AnchorAuthActivity) this.owner;
                DTResponse response = (ZIMResponse) this.extra;
                // Only a non-null response with code 1000 sends the verify id to verifyRealName; a
                // null response or any other code shows the failure toast instead.
                if (response != null && 1000 == response.code) {
                    ApiManager.getApiService(anchorAuthActivity, UserApiService.class).verifyRealName((String) this.value, 2).enqueue(new AnchorRealNameAuthCallback(anchorAuthActivity, anchorAuthActivity, 1));
                    return;
                } else {
                    MapEngineUtils.showToast(anchorAuthActivity.getApplicationContext(), anchorAuthActivity.getString(R.string.real_name_authentication_failed));
                    return;
                }
            case 7:
                ((ViewGroup) this.owner).removeView((View) this.value);
                // After the view leaves its parent, the timing is zeroed: duration 0 ms and scale
                // 0.
                TimingParams timingParams = (TimingParams) this.extra;
                timingParams.durationMillis = 0L;
                timingParams.scale = 0.0f;
                return;
            default:
                // Any opcode other than 0 to 7 lands here; owner must be an ActionCallback whose
                // host is a SwitchAccountActivity.
                SwitchAccountActivity switchAccountActivity = (SwitchAccountActivity) ((ActionCallback) this.owner).host;
                ItemData itemData = (ItemData) this.value;
                // With an item, the saved access token is overwritten with an empty string and the
                // item's title saved as the account, then the activity finishes and
                // SettingActivity is removed; a null item only shows a toast.
                if (itemData != null) {
                    SpUtils.saveAccessToken(switchAccountActivity, "");
                    SpUtils.saveAccount(switchAccountActivity, itemData.title);
                    String label = ((ItemData) this.extra).label;
                    switchAccountActivity.showProgressDialog(switchAccountActivity, "");
                    switchAccountActivity.finish();
                    BaseActivity.removeActivity(SettingActivity.class);
                    return;
                }
                MapEngineUtils.showToast(switchAccountActivity, "切换账户失败");
                return;
        }
    }

    /**
     * General form used for every opcode; the arguments come in slot order with the opcode last.
     */
    public DeferredAction(Object owner, Object value, Object extra, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }
}

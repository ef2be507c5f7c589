/*
 * Routes the result of a network request back to one of many screens, dialogs and adapters. This
 * class is a single RetrofitCallback whose int kind picks a branch, and whose target is cast to
 * the type that branch expects, in both onError and onSuccess. Failures mostly become a toast on
 * the target's context, sometimes after a progress view is hidden, a loading flag is reset or a
 * dialog is dismissed. Successes update views, adapters or stored preferences, open a choose
 * dialog, or start follow-up work on a new thread, the UI thread or TaskExecutor.executor. Kind 0
 * handles the upload-token response and starts an in-memory or streamed upload of the File held by
 * the ResultHandler.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.flexbox.UploadClientConfig;
import com.cynoria.common.entity.OpenScreen;
import com.cynoria.common.entity.QuToken;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.activity.LiveAnchorActivity;
import com.cynoria.live.activity.LiveStateListener;
import com.cynoria.lvapp.activity.SplashActivity;
import com.cynoria.lvapp.wxapi.WXEntryActivity;
import com.cynoria.main.entity.LoginData;
import com.cynoria.moments.R;
import com.cynoria.user.activity.AnchorCenterActivity;
import com.cynoria.user.activity.AnchorRoomManageActivity;
import com.cynoria.user.activity.AnchorRoomRefreshListener;
import com.cynoria.user.activity.CloseAccountActivity;
import com.cynoria.user.activity.CommonProblemActivity;
import com.cynoria.user.activity.CommonQuestionAdapter;
import com.cynoria.user.activity.FamilyEditActivity;
import com.cynoria.user.activity.FancyNumberActivity;
import com.cynoria.user.activity.LogoutTask;
import com.cynoria.user.activity.MountActivity;
import com.cynoria.user.activity.MyDiamondsActivity;
import com.cynoria.user.activity.PropCardActivity;
import com.cynoria.user.activity.SettingActivity;
import com.cynoria.user.activity.SettingLogoutTask;
import com.cynoria.user.activity.secure.AccountSecureActivity;
import com.cynoria.user.activity.secure.RealNameAuthPassedActivity;
import com.cynoria.user.activity.sign.SignFaceActivity;
import com.cynoria.user.entity.CommonStatistics;
import com.cynoria.user.entity.FancyNumber;
import com.cynoria.user.entity.InviteStatistics;
import com.cynoria.user.entity.Mount;
import com.cynoria.user.entity.PropCard;
import com.cynoria.user.entity.RealNameAuthDetail;

import action.ActionHandler;
import app.adapter.list.AnchorRoomAdapter;
import app.adapter.list.BlackNameAdapter;
import app.bridge.MultiTypeHolder;
import app.comment.CommentListDialogFragment;
import app.comment.LoadCommentsTask;
import app.common2.AppHelper;
import app.dao.MultiBinder;
import app.display.DensityUtil;
import v2.PayResultCallback;
import app.live.dialog.AnchorMicOptionDialog;
import app.live.dialog.AnchorPkOptDialog;
import app.live.dialog.ChooseLiveCoverDialog;
import app.live.dialog.MemberActionListener;
import app.live.dialog.MemberAdapter;
import app.live.dialog.ModalDialogFragment;
import app.live.dialog.OptionClickListener;
import app.live.dialog.PkClickListener;
import app.live.dialog.PkController;
import app.live.dialog.PkOptionsDialog;
import app.live.dialog.RandomPkOptionDialogFragment;
import app.live.dialog.TeamFormationDialog;
import app.map.ResultHandler;
import app.map.TaggedWrapper;
import app.mapengine.MapEngineUtils;
import prefs.SpUtils;
import app.splash.SplashLoader;
import app.support.TaskExecutor;
import app.ui.AppBindingHolder;
import app.ui.dialogs.AccountListAdapter;
import app.ui.dialogs.AddAdminDialog;
import app.ui.dialogs.DataLoader;
import app.ui.dialogs.ExchangeCallback;
import app.ui.dialogs.ExchangeGoldCoinDialog;
import app.ui.dialogs.FancyNumberChooseDialog;
import app.ui.dialogs.MountChooseDialog;
import app.ui.dialogs.PropCardNumberDialog;
import app.upload.FileSource;
import app.upload.StreamUploadTask;
import app.upload.UploadTask;
import app.cache.ResponseCache;
import app.result.Result;
import encoding.ByteEncoder;
import app.upload.state.Settings;
import app.upload.state.UploadArgs;
import app.utils.MiscUtils;
import map.util.MapUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves one request. The kind is fixed at construction, and both callbacks switch
 * on it. Kinds 0 to 28 have their own cases; any other value, negative ones included, goes to the
 * AddAdminDialog default case.
 */
public final class CardUseCallback extends RetrofitCallback {

    /**
     * Selects the case used in both onError and onSuccess, so one instance reacts the same way to
     * its request's failure and its success.
     */
    public final int kind;
    /**
     * The object the chosen case works on. Its runtime type must match the cast in that kind's
     * case, or the cast throws ClassCastException. Several kinds take a holder (PayResultCallback,
     * MemberActionListener, PkClickListener) and reach the real dialog or adapter through the
     * holder's fields.
     */
    public final Object target;

    /**
     * General constructor. The caller must pass a target whose type matches the cases for the
     * given kind in both callbacks.
     */
    public CardUseCallback(Object target, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Constructor for the upload-token request. It always uses kind 0, and the ResultHandler
     * supplies the File in payload, the uploader in listener and the error receiver in delegate.
     */
    public CardUseCallback(Context context, ResultHandler handler) {
        super(context);
        kind = 0;
        target = handler;
    }

    @Override
    public final void onError(int code, Object data, String msg) {
        switch (kind) {
            case 0: {
                ResultHandler handler = (ResultHandler) target;
                // The message gets a fixed prefix and goes to handler.delegate, the uploader's
                // ResultCallback.
                String message = "Failed to get upToken: " + msg;
                ((ResultCallback) handler.delegate).onError(message);
                return;
            }
            case 1: {
                CommentListDialogFragment fragment = (CommentListDialogFragment) target;
                // Hides the load-more spinner and clears isLoading. onSuccess case 1 reloads only
                // while isLoading is false, so leaving the flag set would block later reloads.
                fragment.loadMoreProgress.setVisibility(View.GONE);
                fragment.isLoading = false;
                MapEngineUtils.showToast(fragment.getContext(), msg);
                return;
            }
            case 2: {
                MapEngineUtils.showToast(((AnchorCenterActivity) target).getApplicationContext(), msg);
                return;
            }
            case 3: {
                MapEngineUtils.showToast((CloseAccountActivity) target, msg);
                return;
            }
            case 4: {
                MapEngineUtils.showToast(((CommonProblemActivity) target).getApplicationContext(), msg);
                return;
            }
            case 5: {
                MapEngineUtils.showToast(((FamilyEditActivity) target).getApplicationContext(), msg);
                return;
            }
            case 6: {
                // Unlike most cases, the fancy-number failure prefixes msg with a fixed label
                // before the toast.
                String errorMsg = "获取靓号信息失败: " + msg;
                MapEngineUtils.showToast((FancyNumberActivity) target, errorMsg);
                return;
            }
            case 7: {
                MapEngineUtils.showToast(((MountActivity) target).getApplicationContext(), msg);
                return;
            }
            case 8: {
                MapEngineUtils.showToast(((MyDiamondsActivity) target).getApplicationContext(), msg);
                return;
            }
            case 9: {
                MapEngineUtils.showToast((PropCardActivity) target, msg);
                return;
            }
            case 10: {
                MapEngineUtils.showToast(((SettingActivity) target).getApplicationContext(), msg);
                return;
            }
            case 11: {
                MapEngineUtils.showToast(((AnchorMicOptionDialog) target).getContext(), msg);
                return;
            }
            case 12: {
                // The error is logged as well as shown, matching the response log in onSuccess
                // case 12.
                AppHelper.logInfo("invitePkAnchor,error=" + msg);
                MapEngineUtils.showToast(((AnchorPkOptDialog) target).requireContext(), msg);
                return;
            }
            case 13: {
                PkClickListener listener = (PkClickListener) target;
                Context context = listener.thisDialog.getContext();
                // The toast and the dismiss both run only while the dialog still has a context.
                // When getContext returns null, both are skipped.
                if (context != null) {
                    MapEngineUtils.showToast(context, msg);
                    listener.thisDialog.dismiss();
                }
                return;
            }
            case 14: {
                MapEngineUtils.showToast(((ChooseLiveCoverDialog) target).getContext(), msg);
                return;
            }
            case 15: {
                // The PayResultCallback holder carries the adapter, and the toast goes to the
                // activity of the MemberAdapter's dialog.
                MapEngineUtils.showToast(((MemberAdapter) ((PayResultCallback) target).adapter).dialog.activity, msg);
                return;
            }
            case 16: {
                Context context = ((RandomPkOptionDialogFragment) target).getContext();
                // The null check skips the toast when the fragment no longer has a context.
                if (context != null) {
                    MapEngineUtils.showToast(context, msg);
                }
                return;
            }
            case 17: {
                // Kinds 17 and 18 are handled identically on both paths: a toast here, and a team
                // reload in onSuccess.
                MapEngineUtils.showToast(((TeamFormationDialog) ((MemberActionListener) target).host).getContext(), msg);
                return;
            }
            case 18: {
                MapEngineUtils.showToast(((TeamFormationDialog) ((MemberActionListener) target).host).getContext(), msg);
                return;
            }
            case 19: {
                int defaultValue = AccountSecureActivity.defaultValue;
                AccountSecureActivity activity = (AccountSecureActivity) target;
                // Hides the progress dialog before the toast so the screen is not left blocked
                // after the failure.
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity.getApplicationContext(), msg);
                return;
            }
            case 20: {
                MapEngineUtils.showToast(((RealNameAuthPassedActivity) target).getApplicationContext(), msg);
                return;
            }
            case 21: {
                SplashActivity activity = (SplashActivity) target;
                MapEngineUtils.showToast(activity, msg);
                // After the toast, the splash moves on to the main screen, as onSuccess case 21
                // also does when there is no open-screen image.
                SpUtils.goToMain(activity);
                return;
            }
            case 22: {
                int defaultValue = SignFaceActivity.DEFAULT_INDEX;
                SignFaceActivity activity = (SignFaceActivity) target;
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity.getApplicationContext(), msg);
                return;
            }
            case 23: {
                MapEngineUtils.showToast(((BlackNameAdapter) ((PayResultCallback) target).adapter).activity, msg);
                return;
            }
            case 24: {
                MapEngineUtils.showToast(((AnchorRoomAdapter) ((PayResultCallback) target).adapter).activity, msg);
                return;
            }
            case 25: {
                WXEntryActivity activity = (WXEntryActivity) target;
                // Dismisses the loading dialog first so it does not stay on screen behind the
                // failure toast.
                activity.dismissLoadingDialog();
                MapEngineUtils.showToast(activity, msg);
                return;
            }
            case 26: {
                MapEngineUtils.showToast(((ModalDialogFragment) target).requireActivity(), msg);
                return;
            }
            case 27: {
                // The toast goes to the activity that hosts the AccountListAdapter's dialog.
                MapEngineUtils.showToast(((AccountListAdapter) ((PayResultCallback) target).adapter).dialog.requireActivity(), msg);
                return;
            }
            case 28: {
                MapEngineUtils.showToast(((ExchangeGoldCoinDialog) target).activity, msg);
                return;
            }
            default: {
                // Covers every kind outside 0 to 28, so target must be an AddAdminDialog for those
                // values.
                MapEngineUtils.showToast(((AddAdminDialog) target).requireActivity(), msg);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (kind) {
            case 0: {
                QuToken token = (QuToken) data;
                // The domain is written to both static fields only when it is non-null. A null
                // domain leaves the values from earlier responses in place.
                if (token.getDomain() != null) {
                    DensityUtil.domain = token.getDomain();
                    ImageUploader.uploadUrl = token.getDomain();
                }
                String upToken = token.getToken();
                ResultHandler handler = (ResultHandler) target;
                // handler.payload must hold the File to upload; the same File feeds the key, the
                // size check and both upload paths.
                File upFile = (File) handler.payload;
                // The object key is the fixed prefix plus the bare file name, e.g.
                // "cynoria_live/a.jpg", so two files with the same name get the same key.
                String key = "cynoria_live/" + upFile.getName();
                MultiTypeHolder multiTypeHolder = ((ImageUploader) handler.listener).wrapped;
                // TaggedWrapper(5, handler) is the completion callback passed to every upload task
                // and error report below, so the outcome for this file comes back through it.
                TaggedWrapper taggedWrapper = new TaggedWrapper(5, handler);
                // A single MultiBinder(16) is created per response and passed to whichever upload
                // task is started.
                MultiBinder upManager = new MultiBinder(16);
                // The upload proceeds only when validateUploadInput returns false, first for the
                // File and then for the FileSource built from it. A true result ends this case
                // with no further work here.
                if (!MultiTypeHolder.validateUploadInput(key, upToken, upFile, taggedWrapper)) {
                    FileSource fileSource = new FileSource(upFile);
                    if (!MultiTypeHolder.validateUploadInput(key, upToken, fileSource, taggedWrapper)) {
                        // Only a token that parses and has credentials leads to an upload. Any
                        // other token is reported through taggedWrapper as error -5, "invalid
                        // token".
                        ResultHandler domainCheckerResult = ResultHandler.parse(upToken);
                        if (domainCheckerResult != null && domainCheckerResult.hasCredentials()) {
                            UploadClientConfig uploadConfig = (UploadClientConfig) multiTypeHolder.wrapped;
                            MapUtils.scheduleCheck(uploadConfig, (ResponseCache) uploadConfig.zone, domainCheckerResult);
                            Settings mSettings2 = Settings.INSTANCE;
                            // The token is stored in a static field before either upload task is
                            // built.
                            ByteEncoder.currentToken = upToken;
                            // The limit 4194304 is 4 × 1024 × 1024 bytes. For example, a
                            // 1,048,576-byte file takes the in-memory path, while a 0-byte file or
                            // a 5,000,000-byte file takes the stream path.
                            if (upFile.length() > 0L && upFile.length() <= 4194304) {
                                // Small files are read into memory and uploaded in one request
                                byte[] fileData;
                                Result checkReadEntity;
                                try {
                                    // Reads the whole file from offset 0. The int cast cannot
                                    // overflow here because the length is at most 4194304.
                                    fileData = fileSource.readChunk((int) upFile.length(), 0L);
                                    checkReadEntity = null;
                                } catch (IOException e) {
                                    fileData = null;
                                    // A read failure does not propagate; it becomes error -7
                                    // carrying the exception message, and is reported below with
                                    // the FileSource.
                                    checkReadEntity = Result.error(-7, "get upload file data error:" + e.getMessage());
                                } finally {
                                    // Closing in finally releases the FileSource on both success
                                    // and failure. After this point the in-memory path needs only
                                    // fileData.
                                    fileSource.close();
                                }
                                if (checkReadEntity == null) {
                                    String fileName = upFile.getName();
                                    // The same token string is parsed and checked again before the
                                    // byte upload. A failure here reports error -5 with the bytes
                                    // already read.
                                    ResultHandler reparsedToken = ResultHandler.parse(upToken);
                                    if (reparsedToken != null && reparsedToken.hasCredentials()) {
                                        MapUtils.scheduleCheck(uploadConfig, (ResponseCache) uploadConfig.zone, reparsedToken);
                                        Settings mSettings4 = Settings.INSTANCE;
                                        ByteEncoder.currentToken = upToken;
                                        // AppBindingHolder bundles the uploader, token, bytes and
                                        // taggedWrapper, and is handed to the UploadTask for
                                        // completion handling.
                                        AppBindingHolder appBindingHolder = new AppBindingHolder(multiTypeHolder, upToken, fileData, taggedWrapper, 28, false);
                                        UploadTask byteUploader = new UploadTask(fileData, key, fileName, reparsedToken, upManager,
                                                (UploadClientConfig) multiTypeHolder.wrapped, appBindingHolder);
                                        // The task runs on TaskExecutor.executor, so onSuccess
                                        // returns at once and the result arrives later through the
                                        // callback chain.
                                        TaskExecutor.executor.submit(byteUploader);
                                    } else {
                                        MultiTypeHolder.reportUploadResult(upToken, key, fileData, Result.error(-5, "invalid token"), null, null, taggedWrapper);
                                    }
                                } else {
                                    MultiTypeHolder.reportUploadResult(upToken, key, fileSource, checkReadEntity, null, null, taggedWrapper);
                                }
                            } else {
                                // Empty or large files go through the stream upload
                                UploadArgs uploadArgs = new UploadArgs();
                                // UploadArgs gathers the token, source, callback and uploader for
                                // the stream task. The key is passed to the task twice, in two
                                // argument positions.
                                uploadArgs.token = upToken;
                                uploadArgs.source = fileSource;
                                uploadArgs.callback = taggedWrapper;
                                uploadArgs.manager = multiTypeHolder;
                                StreamUploadTask streamUploader = new StreamUploadTask(fileSource, null, upFile.getName(), key,
                                        domainCheckerResult, upManager, uploadConfig, key, uploadArgs);
                                // Streamed uploads use the same executor, so both paths finish off
                                // the calling thread.
                                TaskExecutor.executor.submit(streamUploader);
                            }
                        } else {
                            MultiTypeHolder.reportUploadResult(upToken, key, fileSource, Result.error(-5, "invalid token"), null, null, taggedWrapper);
                        }
                    }
                }
                return;
            }
            case 1: {
                CommentListDialogFragment fragment = (CommentListDialogFragment) target;
                MapEngineUtils.showToast(fragment.getContext(), fragment.getString(R.string.publish_success));
                // Reloads only when no load is already running. currentPage is reset to 1 so the
                // list starts again from the first page, and the load task runs on the UI thread.
                if (!fragment.isLoading) {
                    fragment.isLoading = true;
                    fragment.currentPage = 1;
                    fragment.requireActivity().runOnUiThread(new LoadCommentsTask(fragment, 0));
                }
                // The count goes up even when the reload was skipped because a load was already
                // running.
                fragment.commentCount++;
                fragment.commentCountText.setText(String.format(fragment.getString(R.string.moment_comment_total_number),
                        fragment.commentCount + ""));
                return;
            }
            case 2: {
                CommonStatistics statistics = (CommonStatistics) data;
                if (statistics != null) {
                    int stop = statistics.getStopLiveDay();
                    AnchorCenterActivity activity = (AnchorCenterActivity) target;
                    // A positive stopLiveDay shows the tips row with the day count. Zero or a
                    // negative value hides it.
                    if (stop > 0) {
                        ((LinearLayout) activity.binding.tipsText).setVisibility(View.VISIBLE);
                        activity.binding.nameText.setText(String.valueOf(statistics.getStopLiveDay()));
                    } else {
                        ((LinearLayout) activity.binding.tipsText).setVisibility(View.GONE);
                    }

                    // 总收益
                    TextView incomeText = activity.binding.previousText;
                    BigDecimal totalIncome = statistics.getTotalIncome();
                    // Stays "0" when getLiveTime returns null. A zero or negative time becomes
                    // "0分" instead.
                    String liveTimeText = "0";
                    incomeText.setText(totalIncome != null ? NumberFormatUtils.formatBigAmount(statistics.getTotalIncome()) : "0");
                    // 总流水
                    activity.binding.nextText.setText(statistics.getTotalTurnover() != null
                            ? NumberFormatUtils.formatBigAmount(statistics.getTotalTurnover()) : "0");
                    // 直播时长
                    TextView liveTimeView = (TextView) activity.binding.sureText;
                    if (statistics.getLiveTime() != null) {
                        Long liveTimeSeconds = statistics.getLiveTime();
                        if (liveTimeSeconds != null && liveTimeSeconds > 0L) {
                            // Each part is appended only when it is positive, and seconds appear
                            // only when hours is 0. Examples: 3725 s is 1 h, 2 min and 5 s, giving
                            // "1小时2分"; 45 s gives "45秒"; 7200 s gives "2小时".
                            long hours = liveTimeSeconds / 3600L;
                            long minutes = liveTimeSeconds % 3600L / 60L;
                            long seconds = liveTimeSeconds % 60L;
                            StringBuilder sb = new StringBuilder();
                            if (hours > 0L) {
                                sb.append(hours);
                                sb.append("小时");
                            }
                            if (minutes > 0L) {
                                sb.append(minutes);
                                sb.append("分");
                            }
                            if (seconds > 0L && hours == 0L) {
                                sb.append(seconds);
                                sb.append("秒");
                            }
                            liveTimeText = sb.toString();
                        } else {
                            liveTimeText = "0分";
                        }
                    }
                    liveTimeView.setText(liveTimeText);
                }
                return;
            }
            case 3: {
                Context context = (CloseAccountActivity) target;
                MapEngineUtils.showToast(context.getApplicationContext(), "注销成功");
                // Blanks the stored userInfo and loginToken before the LogoutTask thread starts.
                // The thread gets this callback as its argument.
                SpUtils.put(context, "userInfo", "");
                SpUtils.put(context, "loginToken", "");
                new Thread(new LogoutTask(this, 0)).start();
                return;
            }
            case 4: {
                List safeList = (List) data;
                // Replaces the adapter's list contents in place, so the adapter keeps the same
                // ArrayList instance, then redraws every row.
                CommonQuestionAdapter adapter = ((CommonProblemActivity) target).adapter;
                ArrayList items = adapter.questions;
                items.clear();
                items.addAll(safeList);
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                FamilyEditActivity activity = (FamilyEditActivity) target;
                MapEngineUtils.showToast(activity.getApplicationContext(), "修改成功");
                // The edit screen closes itself after the success toast.
                activity.finish();
                return;
            }
            case 6: {
                FancyNumber fancyNumber = (FancyNumber) data;
                FancyNumberChooseDialog dialog = new FancyNumberChooseDialog((FancyNumberActivity) target, fancyNumber);
                FragmentActivity activity = dialog.activity;
                // The tag lookup keeps a second choose dialog from opening when a response arrives
                // while one with the same tag is still attached.
                if (activity.getSupportFragmentManager().findFragmentByTag("FancyNumberChooseDialogFragment") == null) {
                    dialog.show(activity.getSupportFragmentManager(), "FancyNumberChooseDialogFragment");
                    AppHelper.logInfo("FancyNumberChooseDialogFragment 显示调用");
                } else {
                    AppHelper.logInfo("FancyNumberChooseDialogFragment 已经显示");
                }
                return;
            }
            case 7: {
                Mount mount = (Mount) data;
                MountChooseDialog dialog = new MountChooseDialog((MountActivity) target, mount);
                FragmentActivity activity = dialog.activity;
                // Uses the same tag guard as case 6, with the mount dialog's own tag.
                if (activity.getSupportFragmentManager().findFragmentByTag("MountChooseDialogFragment") == null) {
                    dialog.show(activity.getSupportFragmentManager(), "MountChooseDialogFragment");
                    AppHelper.logInfo("MountChooseDialogFragment 显示调用");
                } else {
                    AppHelper.logInfo("MountChooseDialogFragment 已经显示");
                }
                return;
            }
            case 8: {
                Map map = (Map) data;
                MyDiamondsActivity activity = (MyDiamondsActivity) target;
                // With no binding, nothing is stored or shown. With a binding, diamondBalance
                // takes the amount even when it is null, but the price text changes only for a
                // non-null amount.
                if (activity.binding != null) {
                    BigDecimal amount = (BigDecimal) map.get("amount");
                    activity.diamondBalance = amount;
                    if (amount != null) {
                        String amountText = NumberFormatUtils.formatBigAmount(amount);
                        activity.binding.priceView.setText(amountText);
                    }
                }
                return;
            }
            case 9: {
                PropCard propCard = (PropCard) data;
                PropCardNumberDialog dialog = new PropCardNumberDialog((PropCardActivity) target, propCard);
                FragmentActivity activity = dialog.activity;
                String sGiftDialogFragmentTag = "PropCardChooseDialogFragment";
                // Uses the same duplicate-dialog guard as cases 6 and 7, with the tag kept in a
                // local variable.
                if (activity.getSupportFragmentManager().findFragmentByTag(sGiftDialogFragmentTag) == null) {
                    dialog.show(activity.getSupportFragmentManager(), sGiftDialogFragmentTag);
                    AppHelper.logInfo(sGiftDialogFragmentTag + " 显示调用");
                } else {
                    AppHelper.logInfo(sGiftDialogFragmentTag + " 已经显示");
                }
                return;
            }
            case 10: {
                Context context = (SettingActivity) target;
                MapEngineUtils.showToast(context.getApplicationContext(), "退出登录成功");
                SpUtils.put(context, "userInfo", "");
                SpUtils.put(context, "loginToken", "");
                new Thread(new SettingLogoutTask(this, 0)).start();
                return;
            }
            case 11: {
                AppHelper.logInfo("setMicSwitch,response=" + (String) data);
                AnchorMicOptionDialog dialog = (AnchorMicOptionDialog) target;
                // XOR with true flips micOn and yields the new value. The listener, if set, gets
                // option 0 with that value, and the dialog then redraws its mic state.
                boolean isMicOn = dialog.micOn ^= true;
                OptionClickListener listener = dialog.listener;
                if (listener != null) {
                    listener.onOptionClick(0, isMicOn);
                }
                dialog.refreshMicState();
                return;
            }
            case 12:
                AppHelper.logInfo("invitePkAnchor,response=" + (Boolean) data);
                ((AnchorPkOptDialog) target).dismiss();
                return;
            case 13: {
                PkClickListener listener = (PkClickListener) target;
                PkOptionsDialog fragment = listener.thisDialog;
                // With pkStatus 2, the controller's stopPk is called if a controller is set. Any
                // other status only logs.
                if (fragment.pkStatus == 2) {
                    PkController callback = fragment.callback;
                    if (callback != null) {
                        callback.stopPk();
                    }
                } else {
                    AppHelper.logError("结束连线成功");
                }
                PkOptionsDialog pkDialog = listener.thisDialog;
                // The dialog is dismissed only while it is still added and not detached.
                if (pkDialog.isAdded() && !pkDialog.isDetached()) {
                    pkDialog.dismiss();
                }
                return;
            }
            case 14: {
                List coverList = (List) data;
                ((ChooseLiveCoverDialog) target).coverAdapter.updateList(coverList);
                return;
            }
            case 15: {
                PayResultCallback holder = (PayResultCallback) target;
                MapEngineUtils.showToast(((MemberAdapter) holder.adapter).dialog.activity, "撤销成功");
                MemberAdapter adapter = (MemberAdapter) holder.adapter;
                ArrayList users = adapter.users;
                int position = holder.position;
                // position is an int, so remove(int) removes by index. It must still be a valid
                // index, or ArrayList throws IndexOutOfBoundsException. notifyItemRemoved then
                // tells the adapter which row went away.
                users.remove(position);
                adapter.notifyItemRemoved(position);
                return;
            }
            case 16: {
                RandomPkOptionDialogFragment fragment = (RandomPkOptionDialogFragment) target;
                LiveStateListener liveStateListener = fragment.liveActivity;
                // The live activity is notified only when the fragment holds a listener. The
                // fragment is dismissed either way.
                if (liveStateListener != null) {
                    liveStateListener.activity.onRandomPkCancelled();
                }
                fragment.dismiss();
                return;
            }
            case 17: {
                ((TeamFormationDialog) ((MemberActionListener) target).host).loadTeamData();
                return;
            }
            case 18: {
                ((TeamFormationDialog) ((MemberActionListener) target).host).loadTeamData();
                return;
            }
            case 19: {
                InviteStatistics inviteStatistics = (InviteStatistics) data;
                AccountSecureActivity activity = (AccountSecureActivity) target;
                // Stores the statistics on the activity before the views are updated, then picks
                // the text and color from isBinding.
                activity.inviteStatistics = inviteStatistics;
                if (inviteStatistics.isBinding()) {
                    // 已绑定
                    ((TextView) activity.binding.firstText).setText(activity.getString(com.cynoria.user.R.string.already_bound));
                    ((TextView) activity.binding.firstText).setTextColor(ContextCompat.getColor(activity, com.cynoria.common.R.color.blue_1E90FF));
                } else {
                    // 未绑定
                    ((TextView) activity.binding.firstText).setText(activity.getString(com.cynoria.user.R.string.unbound));
                    ((TextView) activity.binding.firstText).setTextColor(ContextCompat.getColor(activity, com.cynoria.common.R.color.gray_999999));
                }
                // The progress dialog is hidden only after the bound/unbound state is shown.
                activity.hideProgressDialog();
                return;
            }
            case 20: {
                RealNameAuthDetail realNameAuthDetail = (RealNameAuthDetail) data;
                // The auth detail is handed to a PostedDataTask, together with this callback, and
                // the task is run on the activity's UI thread.
                androidx.constraintlayout.motion.widget.PostedDataTask task = new androidx.constraintlayout.motion.widget.PostedDataTask(14,
                        this, realNameAuthDetail);
                ((RealNameAuthPassedActivity) target).runOnUiThread(task);
                return;
            }
            case 21: {
                OpenScreen screen = (OpenScreen) data;
                SplashActivity activity = (SplashActivity) target;
                // With an open-screen image, a SplashLoader starts on a new thread. A null screen
                // or a missing image goes straight to the main screen.
                if (screen != null && screen.getOpenScreenImg() != null) {
                    int defaultValue = SplashActivity.ZERO;
                    new Thread(new SplashLoader(activity, 1)).start();
                } else {
                    SpUtils.goToMain(activity);
                }
                return;
            }
            case 22: {
                String certifyId = (String) data;
                int defaultValue = SignFaceActivity.DEFAULT_INDEX;
                SignFaceActivity activity = (SignFaceActivity) target;
                // Hides the progress dialog, then passes the certifyId to a PostedDataTask run on
                // the UI thread.
                activity.hideProgressDialog();
                activity.runOnUiThread(new androidx.constraintlayout.motion.widget.PostedDataTask(18, this, certifyId));
                return;
            }
            case 23: {
                PayResultCallback holder = (PayResultCallback) target;
                MapEngineUtils.showToast(((BlackNameAdapter) holder.adapter).activity, "撤销成功");
                // 移除数据并刷新
                BlackNameAdapter adapter = (BlackNameAdapter) holder.adapter;
                ArrayList items = adapter.items;
                int position = holder.position;
                items.remove(position);
                adapter.notifyItemRemoved(position);
                return;
            }
            case 24: {
                PayResultCallback holder = (PayResultCallback) target;
                MapEngineUtils.showToast(((AnchorRoomAdapter) holder.adapter).activity, "撤销成功");
                AnchorRoomAdapter adapter = (AnchorRoomAdapter) holder.adapter;
                ArrayList items = adapter.items;
                int position = holder.position;
                items.remove(position);
                adapter.notifyItemRemoved(position);
                return;
            }
            case 25: {
                LoginData loginData = (LoginData) data;
                String accessToken = loginData.getAccessToken();
                WXEntryActivity activity = (WXEntryActivity) target;
                // Saves the access token before the profile request. The request gets the access
                // token and the IM token, and ActionHandler(14, activity) receives its result.
                SpUtils.saveAccessToken(activity, accessToken);
                MapEngineUtils.showToast(activity, "登录成功");
                // 登录成功获取用户信息
                MiscUtils.requestUserProfile(activity, loginData.getAccessToken(), loginData.getImUserToken(), new ActionHandler(14, activity));
                return;
            }
            case 26: {
                ModalDialogFragment dialog = (ModalDialogFragment) target;
                MapEngineUtils.showToast(dialog.requireActivity(), "绑定成功");
                ((DataLoader) dialog.argument).reload();
                dialog.dismiss();
                return;
            }
            case 27: {
                PayResultCallback holder = (PayResultCallback) target;
                MapEngineUtils.showToast(((AccountListAdapter) holder.adapter).dialog.requireActivity(), "删除成功");
                AccountListAdapter adapter = (AccountListAdapter) holder.adapter;
                int selected = adapter.selectedIndex;
                int position = holder.position;
                // Keep the selection pointing at the same item after removal
                if (selected == position) {
                    // Examples: with selection 2 and row 2 removed, the selection resets to 0;
                    // with selection 0 and row 3 removed, it stays 0.
                    adapter.selectedIndex = 0;
                } else if (selected > position) {
                    adapter.selectedIndex = selected - 1;
                }
                // This compares the original selection, not the adjusted one. For example,
                // selection 2 with row 1 removed becomes 1, but the result is false because the
                // selected row was not the one removed.
                boolean selectedRemoved = selected == position;
                adapter.dialog.loadAccounts(adapter, selectedRemoved);
                return;
            }
            case 28: {
                ExchangeGoldCoinDialog dialog = (ExchangeGoldCoinDialog) target;
                MapEngineUtils.showToast(dialog.activity, "兑换成功");
                ExchangeCallback callback = dialog.callback;
                // The callback is optional. The dialog closes whether or not one is set.
                if (callback != null) {
                    callback.onExchangeSuccess();
                }
                dialog.dismiss();
                return;
            }
            default: {
                AddAdminDialog dialog = (AddAdminDialog) target;
                MapEngineUtils.showToast(dialog.requireActivity(), "添加成功");
                AnchorRoomRefreshListener refreshListener = dialog.callback;
                int defaultValue = AnchorRoomManageActivity.DEFAULT_VALUE;
                // The dialog's callback must be set, because refreshData is reached through it
                // without a null check. The refresh runs before the dialog is dismissed.
                refreshListener.activity.refreshData();
                dialog.dismiss();
                return;
            }
        }
    }
}

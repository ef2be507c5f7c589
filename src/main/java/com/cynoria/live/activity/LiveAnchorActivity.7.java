package com.cynoria.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.common2.AppHelper;
import app.live.api.LiveApi;
import app.live.dialog.UserInfoDialog;
import app.mapengine.MapEngineUtils;
import app.media.ConfirmCancelListener;
import app.media.NumberFormatUtils;
import app.media.SimpleDialogConfig;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.entity.VideoInfo;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONObject;

public class LiveAnchorActivity extends BaseActivity implements View.OnClickListener, IAnimListener {
    /**
     * These codes tell IntArgTask which progress bar to update: 4 for two anchors, 5 for three in
     * team mode, 6 for four in team mode.
     */
    private static final int ACTION_PK = 2;
    private static final int UPDATE_PK_GIFT_PROGRESS_UI = 4;
    private static final int UPDATE_MULTI_PK_GIFT_PROGRESS_UI = 5;
    private static final int UPDATE_FOUR_PK_GIFT_PROGRESS_UI = 6;

    private int mCurrentMicType = LINK_TYPE_NONE;

    private static final int LINK_TYPE_NONE = 0; // 无连线
    private static final int LINK_TYPE_LINKED = 3; // 连线中
    /**
     * This is set to 2 whenever a link or PK list with at least one entry arrives. Nothing in this
     * class resets it.
     */
    public int mCurrentAnchorPkState = 0;
    /**
     * This is the polling period of the server request timer, in milliseconds.
     */
    private final static int SERVER_REQUEST_INTERVAL = 3 * 1000;
    private void showUserDialog(long toUserId, boolean showGift, boolean showMuteVoice) {
        UserInfoDialog userInfoDialog = new UserInfoDialog(toUserId, null, mRoomNo, mChatroomId, mCurrentAnchorUserId,
                showGift, false, showMuteVoice, false);
        userInfoDialog.show(getSupportFragmentManager(), "LiveUserDialog");
    }

    /**
     * Success needs no action. Any failure shows the server message and closes the activity, so
     * the anchor cannot stay in a room that did not start.
     */
    private void startLive() {
        LiveApi liveRegister = ApiManager.getApiService(this, LiveApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("channelName", mLocalChannelName);
        liveRegister.startLiveStream(map).enqueue(new RetrofitCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(int code, String requestId, String msg) {
                MapEngineUtils.showToast(LiveAnchorActivity.this, msg);
                finish();
            }
        });
    }

    /**
     * 开始计时器
     */
    private void startLiveTimeCounter() {
        // liveTimeRunnable reposts itself every 1000 ms. Each call here starts another chain, so
        // call this only once per live session.
        liveTimeHandler.post(liveTimeRunnable);
    }

    /**
     * 开启录制服务
     */
    private void startRecordingService() {
        // The recording service is started only after the channel has been joined. Earlier calls
        // do nothing.
        if (mIsJoinedChannel) {
            Intent intent = new Intent(this, LocalRecordingService.class);
            // From Android O on, a service started this way must call startForeground soon after
            // it starts, or the system stops the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
        }
    }

    private Runnable mServerRequestRunnable;
    /**
     * 启动定时请求服务端接口的任务
     */
    private void startServerRequestTimer() {
        // 如果已经有执行中的任务，先停止它
        if (mServerRequestRunnable != null) {
            stopServerRequestTimer();
        }

        // 创建可重复使用的Runnable
        mServerRequestRunnable = new Runnable() {
            @Override
            public void run() {
                // requestServerApi runs on the main looper every 3000 ms. The first run goes
                // through mHandler, and later runs go through getHandler.
                try {
                    requestServerApi();
                    // 执行完成后，再次postDelayed
                    LiveAnchorActivity.getHandler(LiveAnchorActivity.this).postDelayed(this, SERVER_REQUEST_INTERVAL);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 即使出错也继续执行
                    LiveAnchorActivity.getHandler(LiveAnchorActivity.this).postDelayed(this, SERVER_REQUEST_INTERVAL);
                }
            }
        };

        // 立即执行第一次
        mHandler.post(mServerRequestRunnable);
    }

    /**
     * 使用 Post 方式启动真无缝连续滚动
     */
    private void startTrueSeamlessMarqueeAnimation(HorizontalScrollView tvMarqueeContainer,
                                                   LinearLayout tvMarqueeContent) {
        // 等待布局完成后再开始动画
        tvMarqueeContent.post(new LiveAnchorScrollRunnable(this,tvMarqueeContent,tvMarqueeContainer));

    }

    private void stopLink() {
        LiveApi liveRegister = ApiManager.getApiService(this, LiveApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("linkRoomId",mCurrentLinkRoomId);
        liveRegister.endLink(map).enqueue(new RetrofitCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                MapEngineUtils.showToast(getApplicationContext(), getString(R.string.link_has_ended));
            }

            @Override
            public void onError(int errCode, String requestId, String message) {
                MapEngineUtils.showToast(LiveAnchorActivity.this, message);
            }
        });
    }

    /**
     * 显示停止连麦确认弹框
     */
    private void stopLinkDialog() {
        SimpleDialogConfig cfg = new SimpleDialogConfig(this);
        cfg.url = getString(R.string.confirm_link_pk);
        cfg.md5 = getString(com.cynoria.common.R.string.confirm);
        cfg.mainClass = getString(com.cynoria.common.R.string.cancel);
        cfg.encrypted = true;  // 设置为 true
        cfg.hasSo = true;      // 设置为 true
        cfg.mobile = true;     // 设置为 true
        // Confirm ends the link through endLink. Cancel only closes the dialog and leaves the link
        // running.
        cfg.type = new ConfirmCancelListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                LiveAnchorActivity.endLink(LiveAnchorActivity.this);
            }

            @Override
            public void onCancelClick() {
                // 取消按钮的点击事件
            }
        };
        Dialog simpleDialog = cfg.createDialog();
        simpleDialog.show();
    }


    private void stopPk() {
        LiveApi liveRegister = ApiManager.getApiService(this, LiveApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("pkRoomId",mCurrentPkRecordId);
        liveRegister.endPk(map).enqueue(new RetrofitCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                MapEngineUtils.showToast(getApplicationContext(), getString(R.string.pk_has_ended));
            }

            @Override
            public void onError(int errCode, String requestId, String message) {
                // The error code is placed before the message so that PK end failures can be told
                // apart.
                MapEngineUtils.showToast(LiveAnchorActivity.this, errCode + "  stopPk error:" + message);
            }
        });
    }

    /**
     * 显示停止pk确认弹框
     */
    private void stopPkDialog() {

        SimpleDialogConfig cfg = new SimpleDialogConfig(this);
        cfg.url = getString(R.string.confirm_stop_pk);
        cfg.md5 = getString(com.cynoria.common.R.string.confirm);
        cfg.mainClass = getString(com.cynoria.common.R.string.cancel);
        cfg.encrypted = true;  // 设置为 true
        cfg.hasSo = true;      // 设置为 true
        cfg.mobile = true;     // 设置为 true
        // Confirm ends the PK through endPk. Cancel leaves the PK running.
        cfg.type = new ConfirmCancelListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                LiveAnchorActivity.endPk(LiveAnchorActivity.this);
            }

            @Override
            public void onCancelClick() {
                // 取消按钮的点击事件
            }
        };
        Dialog simpleDialog = cfg.createDialog();
        simpleDialog.show();
    }

    /**
     * <pre>
     * 停止定时器的执行
     * 先清除队列中的任务，再清除任务
     * </pre>
     */
    private void stopServerRequestTimer() {
        // Calling this when no timer is running does nothing. Clearing the field lets
        // startServerRequestTimer tell that no chain is active.
        if (Objects.nonNull(mHandler) && Objects.nonNull(mServerRequestRunnable)) {
            mHandler.removeCallbacks(mServerRequestRunnable);
            mServerRequestRunnable = null;
        }
    }

    /**
     * These static methods only forward to the given activity's instance method. This lets code
     * outside this class reach private members.
     */
    public static void callChatGroupInfoLambda34(LiveAnchorActivity activity, int value) {
        activity._lambda$getChatGroupInfo$34(value);
    }

    public static void callChatGroupInfoLambda29(LiveAnchorActivity activity) {
        activity._lambda$getChatGroupInfo$29();
    }

    public static void callGetCharC2CInfo(LiveAnchorActivity activity, JSONObject object) {
        activity.getCharC2CInfo(object);
    }

    public static void callProcessNextAnnouncementLambda(LiveAnchorActivity activity, AnnouncementTask task) {
        activity._lambda$processNextAnnouncement$5(task);
    }

    public static void callUpdatePkGiftNumberUILambda(LiveAnchorActivity activity, int value) {
        activity._lambda$updatePkGiftNumberUI$61(value);
    }

    // getChatGroupInfo 声明了受检异常，这里原样抛出而不包装
    public static void callGetChatGroupInfo(LiveAnchorActivity activity, String firstText, String secondText,
                                            User user, LiveChatBean bean, JSONObject object) {
        try {
            activity.getChatGroupInfo(firstText, secondText, user, bean, object);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private Long mCurrentAnchorUserId;
    private String mCurrentPkRecordId;
    private String mCurrentLinkRoomId;

    // ========== PK功能相关 ==========

    private int pkMode = 1;

    /**
     * Both the link update and the PK update replace the whole contents of this list. Its size (2,
     * 3 or 4) chooses the layout branch in updatePkGiftNumberUI.
     */
    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();

    /**
     * 更新连线频道连接状态
     * 记录当前加入的频道列表
     * @param currentJoinedPkChannelList 当前加入的频道列表
     */
    private void updateLinkChannelConnections(List<PkingAnchorInfo> currentJoinedPkChannelList) {
        AppHelper.logInfo("\u66f4\u65b0\u8fde\u7ebf\u9891\u9053\u8fde\u63a5");
        // An empty list clears the stored channels but leaves mCurrentMicType and
        // mCurrentAnchorPkState unchanged. Only a non-empty list sets the linked state.
        if (!currentJoinedPkChannelList.isEmpty()){
            mCurrentMicType = LINK_TYPE_LINKED;
            mCurrentAnchorPkState = 2;
        }
        mCurrentJoinedPkChannelList.clear();
        mCurrentJoinedPkChannelList.addAll(currentJoinedPkChannelList);
        mCurrentJoinedPkChannelList.toString();
    }

    /**
     * 刷新直播时长显示
     */
    private void updateLiveTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // A startTime of 0 means no start has been recorded, so only liveDuration is shown.
        // liveDuration is in seconds. For example, 120 plus a start 30 s ago gives
        // formatDuration(150000).
        long elapsedSeconds = startTime > 0L ? (currentTimeMillis - startTime) / 1000L : 0L;
        String formattedTime = formatDuration((liveDuration + elapsedSeconds) * 1000L);
        // The view may not be bound yet when the first tick arrives. That tick is then skipped.
        if (Objects.nonNull(tvLiveTime)) {
            tvLiveTime.setText(formattedTime);
        }
    }


    /**
     * 更新PK频道连接状态
     * 记录当前加入的频道列表
     * @param currentJoinedPkChannelList 当前加入的频道列表
     */
    private void updatePkChannelConnections(List<PkingAnchorInfo> currentJoinedPkChannelList) {
        AppHelper.logInfo("\u66f4\u65b0Pk\u9891\u9053\u8fde\u63a5");
        // mCurrentMicType shares one value range across all modes: LINK_TYPE_NONE 0, ACTION_PK 2,
        // LINK_TYPE_LINKED 3. A non-empty PK list sets it to 2.
        if (!currentJoinedPkChannelList.isEmpty()){
            mCurrentMicType = ACTION_PK;
            mCurrentAnchorPkState = 2;
        }
        mCurrentJoinedPkChannelList.clear();
        mCurrentJoinedPkChannelList.addAll(currentJoinedPkChannelList);
    }

    TextView mTvFoeGiftCount;
    TextView mTvMyGiftCount;


    /**
     * 更新PK礼物数量UI
     *
     * @param pkingAnchorInfoList PK中的主播信息列表
     * @param isExec              当前未使用
     * @param pkGiftCount         队伍1的PK礼物数量
     * @param pkGiftCountReverse  另一队伍的PK礼物数量
     */
    private void updatePkGiftNumberUI(List<PkingAnchorInfo> pkingAnchorInfoList, boolean isExec, int pkGiftCount, int pkGiftCountReverse) {
        int currentMyLiveRoomPkGiftCount = 0;
        int foePkGiftCount = 0;
        // With exactly two anchors, each side's count is read from the entry whose anchor id does
        // or does not match the current anchor. If several entries do not match, the last one wins
        // as the foe.
        if (mCurrentJoinedPkChannelList.size() == 2) {

            for (PkingAnchorInfo anchorInfo : pkingAnchorInfoList) {
                if (Objects.equals(anchorInfo.getAnchorUserId(), mCurrentAnchorUserId)) {
                    currentMyLiveRoomPkGiftCount = anchorInfo.getPkGiftCount();
                    if (Objects.nonNull(mTvMyGiftCount)) {
                        mTvMyGiftCount.setText(String.valueOf(anchorInfo.getPkGiftCount()));
                    }
                } else {
                    foePkGiftCount = anchorInfo.getPkGiftCount();
                    if (Objects.nonNull(mTvFoeGiftCount)) {
                        mTvFoeGiftCount.setText(String.valueOf(anchorInfo.getPkGiftCount()));
                    }
                }
            }

            // A count of zero or less is raised to 5 for the bar only; the text views above
            // already show the raw value. For example, mine 0 and foe 20 become 5 and 20, giving
            // 5/25, so the bar is 20.
            if (currentMyLiveRoomPkGiftCount <= 0) {
                currentMyLiveRoomPkGiftCount = 5;
            }
            if (foePkGiftCount <= 0) {
                foePkGiftCount = 5;
            }
            int totalPkGiftCount = currentMyLiveRoomPkGiftCount + foePkGiftCount;
            // Both sides are at least 1 after the floor, so a total of 10 or less means two small
            // counts, such as 3 and 4. The bar is then held at the middle value of 50.
            if (totalPkGiftCount <= 10) {
                runOnUiThread(new IntArgTask(this, 50, UPDATE_PK_GIFT_PROGRESS_UI));
                return;
            }
            float myPartRatio = (float) currentMyLiveRoomPkGiftCount / (float) totalPkGiftCount;
            // 转换为0到100的整数范围
            int batteryValue = (int) (myPartRatio * 100);
            // The bar is clamped to 10..90 so neither side's share reaches the edge. Mine 2 and
            // foe 98 would give 2, which is raised to 10.
            batteryValue = Math.max(batteryValue, 10);
            batteryValue = Math.min(batteryValue, 90);
            runOnUiThread(new IntArgTask(this, batteryValue, UPDATE_PK_GIFT_PROGRESS_UI));
        } else if (this.mCurrentJoinedPkChannelList.size() == 3) {
            // In team mode (pkMode 2), the bar uses the two team totals passed in rather than
            // per-anchor counts. Any other pkMode skips the bar and only updates the per-anchor
            // counts below.
            if (pkMode == 2) {
                int myGiftCount = 0;
                int foeGiftCount = 0;
                if (Objects.nonNull(mCurrentAnchorUserId) && Objects.nonNull(mCurrentJoinedPkChannelList)) {
                    Integer teamType = mCurrentJoinedPkChannelList.stream()
                            .filter(anchor -> Objects.nonNull(anchor) && Objects.equals(anchor.getAnchorUserId(), mCurrentAnchorUserId))
                            .findFirst()
                            .map(PkingAnchorInfo::getTeamType)
                            .orElse(null);
                    if (Objects.nonNull(teamType)) {
                        // Team type 1 owns pkGiftCount. Every other team type, including 0, owns
                        // pkGiftCountReverse.
                        myGiftCount = teamType == 1 ? pkGiftCount : pkGiftCountReverse;
                        foeGiftCount = teamType == 1 ? pkGiftCountReverse : pkGiftCount;
                    }
                }

                // If the current anchor is not in the list, or has no team type, both totals stay
                // 0. They are shown as 0, and the bar falls back to 50.
                mTvMyGiftCount.setText(String.valueOf(myGiftCount));
                mTvFoeGiftCount.setText(String.valueOf(foeGiftCount));

                // The floor to 5 and the 10..90 clamp match the two-anchor case. The labels above
                // keep the unfloored values.
                if (myGiftCount <= 0) {
                    myGiftCount = 5;
                }
                if (foeGiftCount <= 0) {
                    foeGiftCount = 5;
                }
                int totalPkGiftCount = myGiftCount + foeGiftCount;
                int batteryValue;
                if (totalPkGiftCount <= 10) {
                    batteryValue = 50;
                } else {
                    float myPartRatio = (float) myGiftCount / (float) totalPkGiftCount;
                    // 转换为0到100的整数范围
                    batteryValue = (int) (myPartRatio * 100);
                    batteryValue = Math.max(batteryValue, 10);
                    batteryValue = Math.min(batteryValue, 90);
                }
                runOnUiThread(new IntArgTask(this, batteryValue, UPDATE_MULTI_PK_GIFT_PROGRESS_UI));
            }
            // The index into this array is a screen slot, not a list index. Slot 0 is always the
            // current anchor.
            int[] giftCountId = new int[]{
                    R.id.three_tv_local_anchor_gift_count,
                    R.id.three_tv_local_anchor_gift_count2,
                    R.id.three_tv_local_anchor_gift_count3
            };


            // 创建主播ID到频道列表索引的映射
            Map<Long, Integer> anchorToChannelIndexMap = new HashMap<>();
            // If an anchor id appears twice, the later index overwrites the earlier one.
            for (int i = 0; i < this.mCurrentJoinedPkChannelList.size(); i++) {
                anchorToChannelIndexMap.put(this.mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }

            // 找到当前主播在频道列表中的索引
            int currentAnchorIndex = -1;
            if (anchorToChannelIndexMap.containsKey(mCurrentAnchorUserId)) {
                currentAnchorIndex = anchorToChannelIndexMap.get(mCurrentAnchorUserId);
            }

            // 创建UI位置到频道列表索引的映射
            // UI位置0为当前主播，其余主播依次排在后面
            Map<Integer, Integer> uiPositionToChannelIndexMap = new HashMap<>();

            // If the current anchor is not in the joined list, this map stays empty. Every anchor
            // below then gets slot -1 and no count is written.
            if (currentAnchorIndex != -1) {
                // 将当前主播放在UI位置0
                uiPositionToChannelIndexMap.put(0, currentAnchorIndex);

                // 将其他主播依次放在后面的位置
                int uiPos = 1;
                for (int i = 0; i < this.mCurrentJoinedPkChannelList.size(); i++) {
                    if (i != currentAnchorIndex) {
                        uiPositionToChannelIndexMap.put(uiPos, i);
                        uiPos++;
                        // With three channels, the other two anchors take slots 1 and 2 in list
                        // order, and then the loop stops.
                        if (uiPos >= 3) break; // 最多只处理3个主播
                    }
                }
            }

            // 更新每个主播的PK礼物数量
            for (PkingAnchorInfo anchorInfo : pkingAnchorInfoList) {
                Long anchorUserId = anchorInfo.getAnchorUserId();
                // Entries in pkingAnchorInfoList that are not in the joined channel list are
                // logged and skipped. Their slots keep whatever text they had before.
                if (anchorToChannelIndexMap.containsKey(anchorUserId)) {
                    int channelIndex = anchorToChannelIndexMap.get(anchorUserId);

                    // 找到该频道索引在UI位置中的位置
                    int uiPosition = -1;
                    // This reverse lookup scans at most four entries. The Integer value is unboxed
                    // before the comparison with channelIndex.
                    for (Map.Entry<Integer, Integer> entry : uiPositionToChannelIndexMap.entrySet()) {
                        if (entry.getValue() == channelIndex) {
                            uiPosition = entry.getKey();
                            break;
                        }
                    }

                    // The slot must be valid and the view must be found. Otherwise the update is
                    // only logged.
                    if (uiPosition >= 0 && uiPosition < giftCountId.length) {
                        TextView txtPkGiftCount = findViewById(giftCountId[uiPosition]);
                        if (Objects.nonNull(txtPkGiftCount)) {
                            String formattedAmount = NumberFormatUtils.formatAmount(anchorInfo.getPkGiftCount());
                            txtPkGiftCount.setText(formattedAmount);
                            AppHelper.logInfo("Updated gift count for anchor " + anchorUserId + " at UI position " + uiPosition + ": " + formattedAmount);
                        } else {
                            AppHelper.logDebug("TextView at UI position " + uiPosition + " is null for anchor " + anchorUserId);
                        }
                    } else {
                        AppHelper.logDebug("Invalid UI position " + uiPosition + " for anchor " + anchorUserId);
                    }
                } else {
                    AppHelper.logDebug("Anchor " + anchorUserId + " not found in current PK channel list");
                }
            }
        } else if (this.mCurrentJoinedPkChannelList.size() == 4) {
            // Team mode works the same as the three-anchor case. It reports to the four-anchor bar
            // (code 6) instead.
            if (pkMode == 2) {
                int myGiftCount = 0;
                int foeGiftCount = 0;
                if (Objects.nonNull(mCurrentAnchorUserId) && Objects.nonNull(mCurrentJoinedPkChannelList)) {
                    Integer teamType = mCurrentJoinedPkChannelList.stream()
                            .filter(anchor -> Objects.nonNull(anchor) && Objects.equals(anchor.getAnchorUserId(), mCurrentAnchorUserId))
                            .findFirst()
                            .map(PkingAnchorInfo::getTeamType)
                            .orElse(null);
                    if (Objects.nonNull(teamType)) {
                        myGiftCount = teamType == 1 ? pkGiftCount : pkGiftCountReverse;
                        foeGiftCount = teamType == 1 ? pkGiftCountReverse : pkGiftCount;
                    }
                }

                mTvMyGiftCount.setText(String.valueOf(myGiftCount));
                mTvFoeGiftCount.setText(String.valueOf(foeGiftCount));

                if (myGiftCount <= 0) {
                    myGiftCount = 5;
                }
                if (foeGiftCount <= 0) {
                    foeGiftCount = 5;
                }
                int totalPkGiftCount = myGiftCount + foeGiftCount;
                int batteryValue;
                if (totalPkGiftCount <= 10) {
                    batteryValue = 50;
                } else {
                    float myPartRatio = (float) myGiftCount / (float) totalPkGiftCount;
                    // 转换为0到100的整数范围
                    batteryValue = (int) (myPartRatio * 100);
                    batteryValue = Math.max(batteryValue, 10);
                    batteryValue = Math.min(batteryValue, 90);
                }
                runOnUiThread(new IntArgTask(this, batteryValue, UPDATE_FOUR_PK_GIFT_PROGRESS_UI));
            }
            int[] giftCountId = new int[]{
                    R.id.four_tv_local_anchor_gift_count,
                    R.id.four_tv_local_anchor_gift_count2,
                    R.id.four_tv_local_anchor_gift_count3,
                    R.id.four_tv_local_anchor_gift_count4
            };


            // 创建主播ID到频道列表索引的映射
            Map<Long, Integer> anchorToChannelIndexMap = new HashMap<>();
            for (int i = 0; i < this.mCurrentJoinedPkChannelList.size(); i++) {
                anchorToChannelIndexMap.put(this.mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }

            // 找到当前主播在频道列表中的索引
            int currentAnchorIndex = -1;
            if (anchorToChannelIndexMap.containsKey(mCurrentAnchorUserId)) {
                currentAnchorIndex = anchorToChannelIndexMap.get(mCurrentAnchorUserId);
            }

            // 创建UI位置到频道列表索引的映射
            // UI位置0为当前主播，其余主播依次排在后面
            Map<Integer, Integer> uiPositionToChannelIndexMap = new HashMap<>();

            if (currentAnchorIndex != -1) {
                // 将当前主播放在UI位置0
                uiPositionToChannelIndexMap.put(0, currentAnchorIndex);

                // 将其他主播依次放在后面的位置
                int uiPos = 1;
                // With four channels, the other three anchors take slots 1 to 3 in list order.
                for (int i = 0; i < this.mCurrentJoinedPkChannelList.size(); i++) {
                    if (i != currentAnchorIndex) {
                        uiPositionToChannelIndexMap.put(uiPos, i);
                        uiPos++;
                        if (uiPos >= 4) break; // 最多只处理4个主播
                    }
                }
            }

            // 更新每个主播的PK礼物数量
            for (PkingAnchorInfo anchorInfo : pkingAnchorInfoList) {
                Long anchorUserId = anchorInfo.getAnchorUserId();
                if (anchorToChannelIndexMap.containsKey(anchorUserId)) {
                    int channelIndex = anchorToChannelIndexMap.get(anchorUserId);

                    // 找到该频道索引在UI位置中的位置
                    int uiPosition = -1;
                    for (Map.Entry<Integer, Integer> entry : uiPositionToChannelIndexMap.entrySet()) {
                        if (entry.getValue() == channelIndex) {
                            uiPosition = entry.getKey();
                            break;
                        }
                    }

                    if (uiPosition >= 0 && uiPosition < giftCountId.length) {
                        TextView txtPkGiftCount = findViewById(giftCountId[uiPosition]);
                        if (Objects.nonNull(txtPkGiftCount)) {
                            String formattedAmount = NumberFormatUtils.formatAmount(anchorInfo.getPkGiftCount());
                            txtPkGiftCount.setText(formattedAmount);
                            AppHelper.logInfo("Updated gift count for anchor " + anchorUserId + " at UI position " + uiPosition + ": " + formattedAmount);
                        } else {
                            AppHelper.logDebug("TextView at UI position " + uiPosition + " is null for anchor " + anchorUserId);
                        }
                    } else {
                        AppHelper.logDebug("Invalid UI position " + uiPosition + " for anchor " + anchorUserId);
                    }
                } else {
                    AppHelper.logDebug("Anchor " + anchorUserId + " not found in current PK channel list");
                }
            }
        }
    }

    public static void callSetFourAnchorPkViewLambda(LiveAnchorActivity activity, PkingAnchorInfo info, View view) {
        activity._lambda$setFourAnchorPkView$55(info, view);
    }

    public static void callChatGroupInfoLambda43(LiveAnchorActivity activity) {
        activity._lambda$getChatGroupInfo$43();
    }

    public static void callHandleUserMuteVideo(LiveAnchorActivity activity, String uid, boolean muted) {
        activity.handleUserMuteVideo(uid, muted);
    }

    public static void callSetPKGonerResultUI(LiveAnchorActivity activity) {
        activity.setPKGonerResultUI();
    }

    public static void callGiftVideoPlayCompletedLambda(LiveAnchorActivity activity) {
        activity._lambda$onGiftVideoPlayCompleted$67();
    }

    public static void callPlayVideo(LiveAnchorActivity activity, VideoInfo info) {
        activity.playVideo(info);
    }

    public static void callSetThreeAnchorPkViewLambda49(LiveAnchorActivity activity, PkingAnchorInfo info, View view) {
        activity._lambda$setThreeAnchorPkView$49(info, view);
    }

    public static void callMarqueeAnimationLambda(LiveAnchorActivity activity, HorizontalScrollView scrollView,
                                                  LinearLayout contentLayout) {
        // The lambda takes the content layout first and the scroll view second, which is the
        // reverse of this method's parameters.
        activity._lambda$startTrueSeamlessMarqueeAnimation$10(contentLayout, scrollView);
    }

    public static void callRecordStartTime(LiveAnchorActivity activity) {
        activity.recordStartTime();
    }

    public static void callRestoreLocalSingleAnchorView(LiveAnchorActivity activity) {
        activity.restoreLocalSingleAnchorView();
    }

    public static void callGetInitDataLambda(LiveAnchorActivity activity, View view) {
        activity._lambda$getInitData$1(view);
    }

    public static void callRequestServerApi(LiveAnchorActivity activity) {
        activity.requestServerApi();
    }

    public static void callSetThreeAnchorPkViewLambda51(LiveAnchorActivity activity, PkingAnchorInfo info, View view) {
        activity._lambda$setThreeAnchorPkView$51(info, view);
    }

    public static void callChatGroupInfoLambda35(LiveAnchorActivity activity, int value) {
        activity._lambda$getChatGroupInfo$35(value);
    }

    // 以 -1 回复连线请求
    public static void callRejectLink(LiveAnchorActivity activity, User user) {
        activity.sendAgreeOrRejectLink(user, -1);
    }


    private long startTime = 0;
    private long liveDuration;
    private TextView tvLiveTime;
    /**
     * This handler is bound to the main looper, so the time label is updated on the UI thread.
     */
    private Handler liveTimeHandler = new Handler(Looper.getMainLooper());
    // 每秒刷新一次直播时长
    private Runnable liveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            LiveAnchorActivity.refreshLiveTime(LiveAnchorActivity.this);
            LiveAnchorActivity.getLiveTimeHandler(LiveAnchorActivity.this).postDelayed(this, 1000L);
        }
    };
    private String mRoomNo;

    private String mChatroomId;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    // 公告播放相关
    public static class AnnouncementTask {
        /**
         * The task holds the sender, the receiving anchor, the gift message and the business type
         * for one queued announcement. The fields are set once, in the constructor.
         */
        User senderUser;
        ReceiverAnchorInfo receiverAnchorInfo;
        LiveGiveGiftMsg giftMsg;
        int businessType;

        public AnnouncementTask(User senderUser, ReceiverAnchorInfo receiverAnchorInfo, LiveGiveGiftMsg giftMsg,
                                int businessType) {
            this.senderUser = senderUser;
            this.receiverAnchorInfo = receiverAnchorInfo;
            this.giftMsg = giftMsg;
            this.businessType = businessType;
        }
    }

    private String mLocalChannelName;
    private boolean mIsJoinedChannel = false;

}

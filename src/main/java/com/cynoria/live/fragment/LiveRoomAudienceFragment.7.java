package com.cynoria.live.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.adapter.LiveChatAdapter;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.dto.GiveGiftDTO;
import com.cynoria.live.entity.GivingInfo;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.utils.MountSvgaManager;
import com.cynoria.live.utils.NetworkSvgaManager;
import com.cynoria.live.widget.LeftGiftsItemLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import api.UserApiService;
import app.live.api.LiveApi;
import image.GlideHelper;
import app.common2.AppLog;
import app.gift.overlay.DanmakuManager;
import app.gift.overlay.GiftQueueManager;

public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {

    private final Queue<AnnouncementTask> announcementQueue = new LinkedList<>();
    private boolean isAnnouncementProcessing = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TRTCCloud trtcCloud;

    private BigDecimal mLeftCoinBalance;
    private FragmentLiveRoomBinding mBinding;
    private LiveChatAdapter mLiveChatAdapter;
    private Long mAnchorUid;
    private String mRoomNo;
    private String mCutRoomNo;
    private String obsAnchorImUserId;
    private String mChatroomId;


    public int mCurrentAudienceMicState;
    private String mAnchorImUserId;
    private User mCurrentUserInfo;
    private TextView tvLeftCoinBalance;
    public int mCurrentMicType; // 当前窗口类型（单主播直播间/PK/连麦）
    protected LeftGiftsItemLayout mLeftGift1, mLeftGift2, mLeftGift3;
    private int mCurrentPosition;

    private Queue<String> giftVideoQueue = new LinkedList<>();

    private Object queueLock = new Object();
    /**
     * This list is cleared whenever the view returns to the single-anchor layout.
     */
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();
    private List<PkingAnchorInfo> mNewJoinedPkChannelList;
    private boolean isGiftVideoPlaying = false;

    SVGAImageView svgaMountImageView;

    private Integer openType;
    private Integer mCurrentPage;
    private String videoResolution;
    private String videoBitrate;
    FrameLayout mAnchorSingleVideoViewContainer;

    /**
     * This holds one gift announcement waiting in announcementQueue until processNextAnnouncement
     * takes it.
     */
    public static class AnnouncementTask {
        User senderUser;
        ReceiverAnchorInfo receiverAnchorInfo;
        LiveGiveGiftMsg giftMsg;
        int businessType;



        public AnnouncementTask(User senderUser, ReceiverAnchorInfo receiverAnchorInfo, LiveGiveGiftMsg giftMsg, int businessType) {
            this.senderUser = senderUser;
            this.receiverAnchorInfo = receiverAnchorInfo;
            this.giftMsg = giftMsg;
            this.businessType = businessType;
        }
    }



    /**
     * 处理礼物视频队列
     */
    private void processGiftVideoQueue() {
        // queueLock guards both giftVideoQueue and isGiftVideoPlaying, so the check, poll and flag
        // update happen as one step.
        synchronized (queueLock) {
            // 打印日志，调试队列状态
            AppLog.logInfo("processGiftVideoQueue called, isGiftVideoPlaying=" + isGiftVideoPlaying + ", queue size=" + giftVideoQueue.size());

            // 如果正在播放或队列为空，直接返回
            if (isGiftVideoPlaying || giftVideoQueue.isEmpty()) {
                AppLog.logInfo("无法处理视频队列: isGiftVideoPlaying=" + isGiftVideoPlaying + ", isEmpty=" + giftVideoQueue.isEmpty());

                isGiftVideoPlaying = false; // 确保重置标记
                return;
            }

            // 取出队列头部的视频URL
            String frontVideoUrl = giftVideoQueue.poll();

            // 检查frontVideoUrl是否有效
            if (frontVideoUrl == null || frontVideoUrl.isEmpty()) {
                // A null or empty entry is dropped. The next one is tried 500 ms later, not
                // straight away.
                AppLog.logDebug("队列中的视频URL为空或无效");
                isGiftVideoPlaying = false;
                processNextVideoInQueue(); // 尝试处理下一个
                return;
            }

            // 显示准备播放视频的日志
            AppLog.logInfo("准备播放视频: " + frontVideoUrl);

            // 标记正在播放
            isGiftVideoPlaying = true;

            // The flag is set before the player starts so that a second call can't start another
            // video at the same time. If the start throws, the flag is cleared and the next entry
            // is scheduled, so one bad URL does not stall the queue.
            try {
                // 放在try块中防止播放启动失败导致队列永久停滞
                downloadAndPlayVideo(frontVideoUrl); // URL已经从队列中移除
            } catch (Exception e) {
                // 重置状态
                isGiftVideoPlaying = false;
                processNextVideoInQueue(); // 尝试处理下一个视频
            }
        }
    }

    /**
     * 处理下一条公告
     */
    private void processNextAnnouncement() {
        AnnouncementTask task;
        // The poll and the flag update share one lock. isAnnouncementProcessing is cleared only
        // when a poll finds the queue empty, so it stays true while a task is shown.
        synchronized (announcementQueue) {
            task = announcementQueue.poll();
            if (task == null) {
                isAnnouncementProcessing = false;
                return;
            }
            isAnnouncementProcessing = true;
        }


        // 在主线程展示公告
        mainHandler.post(() -> showAnnouncement(this, task));
    }

    /**
     * 处理队列中的下一个视频
     */
    private void processNextVideoInQueue() {
        // 使用延迟确保动画完成后再处理下一个
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // 重新检查队列状态
            processGiftVideoQueue();
        }, 500L); // 延迟500ms再处理下一个
    }

    /**
     * These static helpers give other classes access to the fragment's private state and methods.
     */
    public static void loadAudienceList(LiveRoomAudienceFragment fragment){
        fragment.getAudienceListData();
    }

    public static Integer getCurrentPage(LiveRoomAudienceFragment fragment) {
        return fragment.mCurrentPage;
    }

    public static void setTvLeftCoinBalance(LiveRoomAudienceFragment fragment, TextView tvLeftCoinBalance){
        fragment.tvLeftCoinBalance = tvLeftCoinBalance;
    }
    public static void onAudienceListItemClick(LiveRoomAudienceFragment fragment, boolean finalIsAnchor, long l) {
        fragment.handleAudienceAvatarClickInner( l,finalIsAnchor);
    }

    public static int getCurrentPosition(LiveRoomAudienceFragment fragment) {
        return fragment.mCurrentPosition;
    }

    public static void setVideoBitrate(LiveRoomAudienceFragment fragment, String videoBitrate){
        fragment.videoBitrate = videoBitrate;
    }
    private void releaseLiveResources() {
        // An exception in any step is swallowed and skips every later step, including the state
        // reset at the end.
        try {
            // 调试日志，记录开始执行的位置
            AppLog.logInfo("releaseLiveResources 开始执行 mAnchorUid="+mAnchorUid);

            //5. 清理特效资源
            GiftQueueManager.getInstance().release();
            // 确保网络 SVGA 管理器已初始化
            NetworkSvgaManager.getInstance();
            MountSvgaManager mountManager = MountSvgaManager.getInstance();
            // The mount player is released through the manager's main-thread runner.
            mountManager.runOnMainThread(() -> mountManager.releaseMountPlayer());

            DanmakuManager.getInstance().release();



            //6. 退出聊天室
            if (mChatroomId != null) {
                // The quit result is ignored. mChatroomId is cleared at once, so calling release
                // again does not quit the group a second time.
                V2TIMManager.getInstance().quitGroup(mChatroomId, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
                mChatroomId = null;
            }

            // 7. 重置聊天列表
            if (mLiveChatAdapter != null) {
                mLiveChatAdapter.clear();
                mLiveChatAdapter.notifyDataSetChanged(); // 通知数据变化
            }

            // 8. 清理视频视图（由专门方法处理）
            clearVideoViews();

            // 9. 重置状态变量
            mCurrentMicType = 0;
            // Both values return to 0, the same values restoreLocalSingleAnchorView sets.
            mCurrentAudienceMicState = 0;

            // 调试日志，记录方法执行完成
            AppLog.logInfo("releaseLiveResources 执行完成");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void restoreLiveResources() {

        AppLog.logInfo("onResume -restoreLiveResources mAnchorUid="+mAnchorUid+",初始化直播引擎");

            // Leftover PK data is cleared before entering the room, so an earlier PK layout does
            // not carry over.
            clearInitPKData();

            //2 进入房间
            if (mCutRoomNo!=null && !mCutRoomNo.isEmpty()){
            checkBeforeEnterLiveRoom(mCutRoomNo);
            mCutRoomNo=null;
            }else {
            checkBeforeEnterLiveRoom(mRoomNo);
            }

            // 3. 绑定礼物队列的 View
            GiftQueueManager.getInstance().bindLayouts(mBinding.getRoot(), mLeftGift1, mLeftGift2, mLeftGift3);
            // 6. 恢复 Svga 的生命周期
            FragmentActivity activity = getSafeActivity();
            if (activity != null) {
                activity.getLifecycle().addObserver(NetworkSvgaManager.getInstance());
            } else {
                // 处理Activity不可用的情况
                AppLog.logDebug("Activity is null, cannot add lifecycle observer");
            }
            MountSvgaManager.getInstance().initPlayerView(svgaMountImageView);
            // requireActivity throws IllegalStateException when the fragment is not attached,
            // unlike the null-checked getSafeActivity branch above.
            requireActivity().getLifecycle().addObserver(MountSvgaManager.getInstance());

            // 绑定弹幕容器并启动弹幕处理
            DanmakuManager danmakuManager = DanmakuManager.getInstance();
            // The manager keeps only a weak reference to the container, so it does not keep the
            // view alive after the fragment's view is gone. isActive is set before processQueue is
            // posted.
            danmakuManager.containerRef = new WeakReference<>(mBinding.flDanmakuContainer);
            danmakuManager.isActive = true;
            ((Handler) danmakuManager.handler).post(() -> danmakuManager.processQueue());

            // 9. 恢复直播间背景
            mBinding.getRoot().setBackgroundResource(R.mipmap.live_room_bg);

            AppLog.logInfo("onResume mCurrentPag="+mCurrentPage+",mCurrentPosition="+mCurrentPosition);


    }
    private void restoreLocalSingleAnchorView() {
        AppLog.logInfo("恢复原来本地主播单人直播视图");
        mCurrentMicType = 0;
        mCurrentAudienceMicState = 0;
        mCurrentJoinedPkChannelList.clear();
        clearInitPKData();

        TXCloudVideoView tx_Cloud_Video_View = mBinding.getRoot().findViewById(R.id.local_video_view_container);

        // openType is unboxed here, so it must be non-null. A value of 1 pulls the stream of
        // mAnchorImUserId; any other value pulls obsAnchorImUserId.
        if ((openType==1)){

        trtcCloud.startRemoteView(mAnchorImUserId,
                0, mBinding.anchorVideoViewContainer);
        }else {
            trtcCloud.startRemoteView(obsAnchorImUserId, 0, mBinding.anchorVideoViewContainer);
        }

        if (tx_Cloud_Video_View.getChildCount() > 0) {
            tx_Cloud_Video_View.removeAllViews();
        }

        // All three PK layouts are cleared whatever the previous mic type was.
        clearTwoAnchorPkView();
        clearThreeAnchorPkView();
        clearFourAnchorPkView();

    }
    private void restoreOriginalContentOnly(LinearLayout linContainer) {
        // The first 6 children are the original content; anything after them is removed from the
        // end. For example, 9 children become 6.
        int originalContentCount = 6;
        while (linContainer.getChildCount() > originalContentCount) {
            linContainer.removeViewAt(linContainer.getChildCount() - 1);
        }

    }
    /**
     * 通用UI操作方法
     *
     * @param uiTask UI操作任务
     */
    private void runOnUiThreadIfPossible(Runnable uiTask) {
        // The task is dropped when there is no activity or it is finishing. runOnUiThread runs it
        // at once if already on the UI thread.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(uiTask);
        }
    }

    private void runOnUiThreadSafely(Runnable task) {
        FragmentActivity activity = getSafeActivity();
        // This also drops the task once the activity is destroyed, not only when it is finishing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(task);
        }
    }

    // 三人 PK 视图中主播的点击处理
    public static void onThreeAnchorPkViewClick(LiveRoomAudienceFragment fragment, PkingAnchorInfo pk,View v) {
        fragment.handleThreeAnchorPkClickInner(pk, v);
    }

    public static User getCurrentUserInfo(LiveRoomAudienceFragment fragment){
        return fragment.mCurrentUserInfo;
    }

    public static void setVideoResolution(LiveRoomAudienceFragment fragment, String videoResolution){
        fragment.videoResolution = videoResolution;
    }
    private void safeShowToast(String message) {
        runOnUiThreadIfPossible(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show());
    }
    private void sendGiftToAnchor(LiveGiftItem selectedGift, int doNumber) {
        // The balance must be strictly greater than one unit's price; doNumber is not counted. For
        // example, a balance of 100 with a price of 100 is refused. mLeftCoinBalance must be
        // non-null here.
        if (mLeftCoinBalance.compareTo(selectedGift.getPrice()) > 0) {

            LiveApi api = ApiManager.getApiService(getContext(), LiveApi.class);
            GiveGiftDTO dto = new GiveGiftDTO();
            dto.setGiftId(selectedGift.getId());
            dto.setGiftNumber(doNumber);
            dto.setAnchorUserId(mAnchorUid);
            api.giveGift(dto).enqueue(new RetrofitCallback<GivingInfo>(getSafeContext()) {
                @Override
                public void onSuccess(GivingInfo data) {
                    // The response can arrive after the fragment has left its activity, so no UI
                    // is touched then.
                    if (!isAdded() || isDetached() || LiveRoomAudienceFragment.this.getContext() == null) {
                        return;
                    }
                    // 更新本地赠送礼物余额
                    if (data.getBalance() != null) {

                        setLeftCoinBalance(LiveRoomAudienceFragment.this, new BigDecimal(data.getBalance()));
                        getTvLeftCoinBalance(LiveRoomAudienceFragment.this).setText(String.valueOf(getLeftCoinBalance(LiveRoomAudienceFragment.this)));
                        // When the remaining balance is at or below the price, for example 50 left
                        // for a 50 gift, long-press repeat stops and all queued handler messages
                        // are dropped.
                        if (getLeftCoinBalance(LiveRoomAudienceFragment.this).compareTo(selectedGift.getPrice()) <= 0) {
                            // 安全的 UI 操作
                            setLongPressing(LiveRoomAudienceFragment.this,false);
                            getHandler(LiveRoomAudienceFragment.this).removeCallbacksAndMessages(null);
                            // 这里做 UI 提示
                            safeShowToastFor(LiveRoomAudienceFragment.this, getString(R.string.coin_insufficient_please_recharge_first));
                        }
                    } else if (data.getGoldIngotBalance() != null) {

                        setLeftCoinBalance(LiveRoomAudienceFragment.this, new BigDecimal(data.getGoldIngotBalance()));
                        getTvLeftCoinBalance(LiveRoomAudienceFragment.this).setText(String.valueOf(getLeftCoinBalance(LiveRoomAudienceFragment.this)));
                        if (getLeftCoinBalance(LiveRoomAudienceFragment.this).compareTo(selectedGift.getPrice()) <= 0) {
                            // 安全的 UI 操作
                            setLongPressing(LiveRoomAudienceFragment.this,false);
                            getHandler(LiveRoomAudienceFragment.this).removeCallbacksAndMessages(null);
                            // 这里做 UI 提示
                            safeShowToastFor(LiveRoomAudienceFragment.this, getString(R.string.coin_insufficient_please_recharge_first));
                        }
                    }
                }
                @Override
                public void onError(int code, GivingInfo data, String message) {
                    safeShowToastFor(LiveRoomAudienceFragment.this,message);
                }
            });
        } else {
            safeShowToast(getString(R.string.coin_insufficient_please_recharge_first));
        }
    }

    // 连麦请求
    private void sendMic(String mAnchorCode) {
        LiveApi api = ApiManager.getApiService(getContext(), LiveApi.class);
        HashMap<String, String> params = new HashMap<>();
        // The server receives mAnchorCode under the key anchorUserId.
        params.put("anchorUserId", mAnchorCode);
        api.sendMic(params).enqueue(new RetrofitCallback<String>(getContext()) {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(int code, String data, String message) {
                LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this,message);
            }
        });
    }
    private void sendSystemRemindMsg(String message) {
        LiveChatBean systemMsg = new LiveChatBean();
        systemMsg.setType(2);
        systemMsg.setContent(message);
        runOnUiThreadSafely(() -> {
            if (mLiveChatAdapter != null) {
                mLiveChatAdapter.addMsg(systemMsg);
                // After the add, the count is at least 1, so the target index is never negative.
                mBinding.recyclerViewLiveChat.smoothScrollToPosition(mLiveChatAdapter.getItemCount()-1);
            }
        });
    }

    /***
     * 设置主播连麦的用户信息
     * @param mAnchorUid
     * @param anchorName
     * @param anchorHeadImg
     ***/
    private void setAudienceInfoUI(String mAnchorUid, TextView anchorName, ImageView anchorHeadImg) {
        AppLog.logInfo("设置连麦的用户信息");
        UserApiService userService = ApiManager
                .getApiService(getContext(), UserApiService.class);
        userService.getUserInfoById(Long.valueOf(mAnchorUid), 1).enqueue(new RetrofitCallback<User>(getContext()) {

            @Override
            public void onSuccess(User info) {
                // 检查Fragment是否还在显示状态
                if (!isAdded() || LiveRoomAudienceFragment.this.getContext() == null) {
                    return; // Fragment已分离或上下文为空，安全退出
                }
                AppLog.logInfo("User Info: " + info);

                if (info != null) {
                    anchorName.setText(info.getNickName());
                    Context context = getSafeContextFor(LiveRoomAudienceFragment.this);
                    // This throws NullPointerException if no context can be obtained at this
                    // point.
                    Objects.requireNonNull(context);
                    ((RequestBuilder) GlideHelper.applyOptions(Glide.with(context).load(info.getAvatar()), true))
.into(anchorHeadImg);

                }


            }

            @Override
            public void onError(int code, User data, String message) {
                AppLog.logWarn(message);
            }
        });
    }
    /**
     * 设置当前主播连麦时视图
     */
    private void setCurrentAnchorPkModeView() {

        AppLog.logInfo("显示当前正在的房间类的主播视图到PK视图左侧，mAnchorUid=" + mAnchorUid);
        // A list size of 2, 3 or 4 picks the matching layout. null or any other size leaves the PK
        // views as they are.
        if (mNewJoinedPkChannelList != null && mNewJoinedPkChannelList.size() == 2) {
            setTwoAnchorPkView(mNewJoinedPkChannelList);
        } else {

           if (mNewJoinedPkChannelList != null && mNewJoinedPkChannelList.size() == 3) {
                setThreeAnchorPkView(mNewJoinedPkChannelList);
            } else if (mNewJoinedPkChannelList != null && mNewJoinedPkChannelList.size() == 4) {
                setFourAnchorPkView(mNewJoinedPkChannelList);
            }

        }
        // Mic type 2 shows the PK countdown in the top-left corner; every other type goes to
        // setPKGonerResultUI.
        if (mCurrentMicType == 2) {

            // PK 模式 左上角倒计时
            updatePkLeftTimeUI();
        } else {
            setPKGonerResultUI();
        }
    }
    /**
     * 将当前主播由单人直播视图切换到连麦/PK 模式视图的左侧。
     */
    private void setCurrentAnchorSinglePersonToLeftPkModeView() {
        AppLog.logInfo("将当前主播由单人直播视图 切换到 PK/连线模式视图的 左侧小view中，mAnchorUid=" + mAnchorUid);

        // 当前只有两个主播
        if (mNewJoinedPkChannelList != null && mNewJoinedPkChannelList.size() == 2) {
            ConstraintLayout two_anchor_mic_view = mBinding.getRoot().findViewById(R.id.two_anchor_mic_video_view);
            two_anchor_mic_view.setVisibility(View.VISIBLE);
        }
        // 清空本地视频容器
        FrameLayout tx_local_camera_view = mBinding.getRoot().findViewById(R.id.local_video_view_container);
        if (tx_local_camera_view.getChildCount() > 0) {
            tx_local_camera_view.removeAllViews();
        }

        mAnchorSingleVideoViewContainer.toString();

        // 从单人视图容器中移除 SurfaceView 子视图
        for (int index = 0; index < mAnchorSingleVideoViewContainer.getChildCount(); index++) {
            View childView = mAnchorSingleVideoViewContainer.getChildAt(index);
            if (childView instanceof SurfaceView) {
                childView = mAnchorSingleVideoViewContainer.getChildAt(index);
                mAnchorSingleVideoViewContainer.removeView((SurfaceView) childView);
                // Only the first SurfaceView is removed. The loop stops after the removal because
                // removing shifts the indexes of later children.
                break;
            }
        }
        if (mCurrentMicType == 2) {

            // PK 模式 左上角倒计时
            updatePkLeftTimeUI();
        } else {
            setPKGonerResultUI();
        }
    }

}

package com.cynoria.live.activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.adapter.AudienceAvatarAdapter;
import com.cynoria.live.adapter.LiveChatAdapter;
import com.cynoria.live.databinding.ActivityLiveAnchorBinding;
import com.cynoria.live.entity.AudienceInfo;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiveGiftModel;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.utils.FadingEdgeDecoration;
import com.cynoria.live.utils.MountSvgaManager;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBRotationEnum;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import app.listener.OnItemClickListener;
import app.media.NumberFormatUtils;
import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.gift.overlay.DanmakuManager;
import app.gift.overlay.GiftQueueManager;
import app.gift.overlay.TextPair;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间主播界面
 */
public class LiveAnchorActivity extends BaseActivity
        implements View.OnClickListener, IAnimListener {

    private Long mCurrentAnchorUserId;

    private int mCurrentMicType = 0;


    /**
     * The PK state is one of 0 (exited), 1 (inviting) or 2 (in progress).
     */
    public int mCurrentAnchorPkState = 0;   // 0 退出  1 邀请   2 进行

    private String mCurrentPkRecordId;

    // 当前结束PK的时间。
    private long mPkEndTime = -1;

    // 主播PK过程中，当前PK剩余结束的时间
    private long mPkLeftTime = -1;

    private boolean mIsRandomPk;

    private boolean mIsPkOpen;


    private Animation enterAnimatorBigGiftFloatScreen;
    private Animation exitAnimatorBigGiftFloatScreen;


    ActivityLiveAnchorBinding mBinding;



    /**
     * 当前直播间聊天消息
     */
    private LiveChatAdapter mLiveChatAdapter;

    ProgressBar mPkProgressbar;

    LinearLayout mllBigGiftFloatScreenNotice;


    private TextView mTvAudienceNumber;

    /**
     * Both totals start at zero and are accumulated as BigDecimal, so no binary rounding builds
     * up.
     */
    private BigDecimal mCurrentContributionScore = BigDecimal.ZERO;
    private BigDecimal mCurrentAnchorIncome = BigDecimal.ZERO;

    private TextView tvContributeScore;
    private TextView tvBoardScore;
    private TextView mTvPkWaitTime;



    private TRTCCloud mTRTCCloud;


    // 观众数据列表
    AudienceAvatarAdapter mAudienceAvatarAdapter;
    // 管理观众视频容器的Map
    private final Map<String, TXCloudVideoView> audienceViews = new HashMap<>();

    private CountDownTimer pkWaitCountDownTimer;

    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();

    private boolean isFrontCamera = true;

    private boolean isFaceBeautyPanelShowing = false;

    private String videoResolution = "1280_720";

    private String videoBitrate = "1200";


    private void initAudienceAvatarViews() {
        RecyclerView avatarsRecyclerView = mBinding.getRoot().findViewById(R.id.rvAudienceAvatars);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        avatarsRecyclerView.setLayoutManager(layoutManager);
        mAudienceAvatarAdapter = new AudienceAvatarAdapter(new ArrayList<>());
        avatarsRecyclerView.setAdapter(mAudienceAvatarAdapter);
        mAudienceAvatarAdapter.setOnItemClickListener(new OnItemClickListener<AudienceInfo>() {
            @Override
            public void onItemClick(AudienceInfo data, int index) {
                // Mystery users never open a profile dialog.
                if (!data.isMysteryPerson()) {
                    showUserProfileDialog(LiveAnchorActivity.this, data.getId());
                }
            }
        });
        mTvAudienceNumber = mBinding.getRoot().findViewById(R.id.tv_audience_number);
        mTvAudienceNumber.setOnClickListener(new LiveClickListener(this, 0));

    }

    /**
     * 初识化通知视图
     */
    private void initBigGiftFloatScreenNotice() {
        mllBigGiftFloatScreenNotice = findViewById(R.id.ll_big_gift_float_screen_notice);


        enterAnimatorBigGiftFloatScreen = AnimationUtils.loadAnimation(this, R.anim.enter_to_left);
        // Fill-after keeps the view at the animation's final position instead of snapping back.
        enterAnimatorBigGiftFloatScreen.setFillAfter(true);

        exitAnimatorBigGiftFloatScreen = AnimationUtils.loadAnimation(this, R.anim.hide_to_left);
        exitAnimatorBigGiftFloatScreen.setFillAfter(true);
        exitAnimatorBigGiftFloatScreen.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the exit animation ends the notice is removed from layout. The next notice
                // must make it visible again.
                mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private void initChatRoomRecyclerView() {
        RecyclerView recyclerView = mBinding.getRoot().findViewById(R.id.chat_recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new FadingEdgeDecoration());

        //设置适配器
        mLiveChatAdapter = new LiveChatAdapter(this);
        mLiveChatAdapter.setOnItemClickListener(new OnItemClickListener<LiveChatBean>() {
            @Override
            public void onItemClick(LiveChatBean data, int index) {
                showUserProfileDialog(LiveAnchorActivity.this, data.getUserId());
            }
        });
        recyclerView.setAdapter(mLiveChatAdapter);

    }


    /**
     * 初始化摄像头相关
     */
    private void initTencentTRTC() {

        // The shared TRTC instance is fetched only once and reused on later calls.
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(getBaseContext());
        }
        initializeBeautyFeature();
        //TRTCVideoEncParam包含了视频编码相关的参数
        TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        //视频分辨率
        if (Objects.equals(videoResolution, "1280_720")) {
            videoEncParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        } else if (Objects.equals(videoResolution, "960_540")) {
            videoEncParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        } else if (Objects.equals(videoResolution, "640_480")) {
            videoEncParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
        } else if (Objects.equals(videoResolution, "480_480")) {
            videoEncParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
        } else if (Objects.equals(videoResolution, "1920_1080")) {
            videoEncParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
        } else if (Objects.equals(videoResolution, "640_360")) {
            videoEncParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
        } else {

            // 1280_720
            videoEncParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;

        }


        // The encoder frame rate is fixed at 15 regardless of the chosen resolution.
        videoEncParam.videoFps = 15;
        if (videoBitrate == null) {
            videoBitrate = "1200";
        }
        // A null bitrate falls back to "1200". Any non-numeric text makes parseInt throw
        // NumberFormatException.
        videoEncParam.videoBitrate = Integer.parseInt(videoBitrate);
        videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(videoEncParam);

        //开启本地预览，传入预览的view
        mTRTCCloud.startLocalPreview(isFrontCamera, mBinding.anchorVideoViewContainer);

        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);

        // The room is entered only after the encoder, local preview and audio are set up.
        enterRoomByAnchor();

    }

    private void initializeBeautyFeature() {
        mTRTCCloud.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, new TRTCCloudListener.TRTCVideoFrameListener() {

            @Override
            public void onGLContextCreated() {

            }

            @Override
            public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame) {


                // A camera switch releases the texture renderer and marks it uninitialised before
                // the check below, so this same frame rebuilds it for the new camera's size and
                // mirroring.
                if (isCameraSwitched(LiveAnchorActivity.this)) {
                    FBEffect.shareInstance().releaseTextureRenderer();
                    setRenderInit(LiveAnchorActivity.this, false);
                    setCameraSwitched(LiveAnchorActivity.this);
                }

                // The renderer is sized from the incoming frame. If initialisation fails, ret is
                // false and the next frame tries again rather than staying broken.
                if (!isRenderInit(LiveAnchorActivity.this)) {
                    // 创建美颜相关资源
                    boolean ret = FBEffect.shareInstance().initTextureRenderer(srcFrame.width, srcFrame.height,
                            FBRotationEnum.FBRotationClockwise0, isFrontCamera(LiveAnchorActivity.this),
                            5);
                    setRenderInit(LiveAnchorActivity.this, ret);
                }
                // Whatever texture the effect returns replaces the destination texture id. The
                // same id is returned to the TRTC callback.
                dstFrame.texture.textureId = FBEffect.shareInstance().processTexture(srcFrame.texture.textureId);
                return dstFrame.texture.textureId;
            }

            // When the GL context goes away, the renderer is released and the flag is cleared, so
            // a new context starts from a fresh initialisation.
            @Override
            public void onGLContextDestory() {
                // 释放美颜资源
                FBEffect.shareInstance().releaseTextureRenderer();
                setRenderInit(LiveAnchorActivity.this, false);
            }
        });

    }

    /**
     * Containers are matched by reference, not equals, with a linear scan over every entry.
     */
    private boolean isContainerOccupied(TXCloudVideoView container, Map<String, TXCloudVideoView> map) {

        Collection<TXCloudVideoView> videoContainers = map.values();
        for (TXCloudVideoView videoContainer : videoContainers) {
            if (videoContainer == container) {
                return true;
            }
        }
        return false;
    }


    /**
     * 清理PK数据
     */
    public static void clearPkDataIfProgressHidden(LiveAnchorActivity activity) {

        // These static entry points forward to the given activity. A null activity throws.
        activity.clearPkDataIfNoProgress();
    }


    /**
     * 设置pk打开
     */
    public static void setPkOpen(LiveAnchorActivity activity, boolean isOpen) {

        activity.mIsPkOpen = isOpen;
    }


    /**
     * 播放收到的礼物
     */
    public static void enqueueGiftMessage(LiveAnchorActivity activity, LiveGiveGiftMsg msg) {

        activity.handleGiftMessage(msg);
    }


    /**
     * 处理收到的PK邀请
     */
    public static void onPkInvite(LiveAnchorActivity activity, User user) {

        activity.handlePkInvite(user);
    }

    /**
     * 设置随机pk
     */
    public static void setRandomPk(LiveAnchorActivity activity, boolean isRandomPk) {

        activity.mIsRandomPk = isRandomPk;
    }

    /**
     * 刷新主播头像信息
     */
    public static void refreshAnchorAvatar(LiveAnchorActivity activity) {

        activity.applyAnchorAvatarInfo();
    }

    /**
     * 刷新主播得分
     */
    public static void refreshBoardScore(LiveAnchorActivity activity) {
        activity.refreshBoardScore();
    }

    /**
     * 设置PK剩余时间
     */
    public static void setPkLeftTime(LiveAnchorActivity activity, long mPkLeftTime) {

        // The parameter shares the field's name, so the assignment goes through the activity
        // reference.
        activity.mPkLeftTime = mPkLeftTime;
    }

    // 处理麦克风邀请
    private void handleMicInvite(User receiveMicUser) {

        // Mic types above 1 reject mic requests at once with result code -2. The same -2 shows the
        // "pking or conning" toast elsewhere.
        if (mCurrentMicType > 1) {
            // 当前主播已存在连线等，直接发送拒绝主播连线消息
            sendAgreeOrRejectMicAudience(receiveMicUser.getId(), -2);
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            // 弹出dialog选择
            showMicRequestDialog(receiveMicUser.getId(), receiveMicUser.getNickName(), receiveMicUser);
        }
    }

    // 处理PK邀请
    private void handlePkInvite(User receiveMicUser) {

        // Only mic type 1 rejects PK invites here. Types 2 and 3 still show the dialog.
        if (mCurrentMicType == 1) {
            // 当前主播已存在连线等，直接发送拒绝主播连线消息
            sendAgreeOrRejectPK(receiveMicUser, -2);
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            // 弹出dialog选择
            showPkRequestDialog(receiveMicUser, "pk邀请", "邀请您进行PK对决", 1);
        }
    }

    // 处理连线邀请
    private void handleLinkInvite(User receiveMicUser) {

        // Link invites are rejected for mic types 1–3 and for any PK state other than 0 (exited).
        if (mCurrentMicType == 1 || mCurrentMicType == 2 || mCurrentMicType == 3) {
            // 当前主播已存在连线等，直接发送拒绝主播连线消息
            sendAgreeOrRejectLink(receiveMicUser, -2);
            return;
        }
        if (mCurrentAnchorPkState != 0) {
            sendAgreeOrRejectLink(receiveMicUser, -2);
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            // 弹出dialog选择
            showPkRequestDialog(receiveMicUser, "连线邀请", "邀请您进行连线", 2);
        }
    }

    /**
     * 移除观众视图
     */
    private void removeAudienceView(JSONObject messageJson) {

        // A message without audience_id throws an unchecked exception, so no view is removed and
        // the state is not reset.
        String removedAudienceId;
        try {
            removedAudienceId = messageJson.getString("audience_id");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // 使用 remove 方法解绑并删除视图
        TXCloudVideoView removedView = audienceViews.remove(removedAudienceId);

        // An unknown id returns null, so there is nothing to release, but the emptiness check
        // below still runs.
        if (removedView != null) {

            // 释放视图资源
            removedView.removeAllViews();
            // The cast expects the video view's parent to be a RelativeLayout. Any other parent
            // type throws ClassCastException.
            RelativeLayout parentLayout = (RelativeLayout) removedView.getParent();
            if (parentLayout != null) {
                parentLayout.setVisibility(View.GONE);
            }
        }

        // Once the last audience view is gone, the mic type and PK state return to 0.
        if (audienceViews.isEmpty()) {
            mCurrentMicType = 0;
            mCurrentAnchorPkState = 0;
        }

    }

    /**
     * 播放坐骑的svga动画
     */
    private void playMountAnimation(User receiverMicUser) {

        MountSvgaManager.getInstance().addTask(receiverMicUser.getMountAnimationUrl(),
                getMountSvgaPriority(1));

    }

    /**
     * 将新的弹幕消息添加到弹幕队列中
     */
    private static void addDanmakuTextPair(String message, User sendMicUser) {

        DanmakuManager danmakuManager = DanmakuManager.getInstance();
        String nickname = sendMicUser.getNickName();  // 用户昵称
        // 创建 TextPair 对象
        TextPair textPair = new TextPair();
        textPair.first = message; // 弹幕消息内容
        textPair.second = nickname; // 用户昵称

        ((LinkedList<TextPair>) danmakuManager.textQueue).offer(textPair);

    }

    /**
     * 将新礼物添加到任务队列中
     */
    private static void enqueueGiftModel(LiveGiveGiftMsg msg, User receiverMicUser) {

        // 不是动态礼物 , 从左侧弹出 runOnUiThread
        AppHelper.logInfo("不是动态礼物，从左侧弹出 runOnUiThread");
        LiveGiveGiftModel giftModel = LiveGiveGiftModel.create(String.valueOf(msg.getGiftId()),
                msg.getGiftName(),
                msg.getGiftCount(),
                msg.getImageUrl(),
                String.valueOf(receiverMicUser.getId()),
                receiverMicUser.getNickName(), receiverMicUser.getAvatar(), null);

        // 图片礼物
        GiftQueueManager.getInstance().addGift(giftModel);
    }


    /**
     * 播放礼物动画
     */
    private void handleGiftMessage(LiveGiveGiftMsg msg) {

        enqueueGiftVideo(msg.getDynamicImage());

    }


    /**
     * 更新贡献分数
     */
    private void updateContributeScore(String giftScore) {

        // The check is against the literal text "null", not a null reference. A null giftScore
        // throws here, and non-numeric text makes the BigDecimal constructor throw.
        String null1 = "null";
        if (!giftScore.equals(null1)) {
            // 将 giftScore 转换为 BigDecimal 并累加
            BigDecimal giftScoreDecimal = new BigDecimal(giftScore);
            // BigDecimal keeps repeated additions exact. For example, 100 plus "12.7" gives 112.7,
            // which is displayed as 112 because DOWN truncates toward zero.
            mCurrentContributionScore = mCurrentContributionScore.add(giftScoreDecimal);
            // 格式化并更新 UI

            tvContributeScore.setText(NumberFormatUtils.formatBigAmount(mCurrentContributionScore.setScale(0, RoundingMode.DOWN)));

        }

    }

    private void refreshBoardScore() {
        if (!isFinishing() && tvBoardScore != null) {
            // The income is truncated the same way: 56.99 is shown as 56.
            tvBoardScore.setText(NumberFormatUtils.formatBigAmount(mCurrentAnchorIncome.setScale(0, RoundingMode.DOWN)));
        }
    }


    /**
     * The finally clears the field even if hiding the label throws, so the next call does not
     * cancel the timer again.
     */
    private void cancelPkWaitCountdown() {
        if (pkWaitCountDownTimer != null) {
            try {
                pkWaitCountDownTimer.cancel();
                mTvPkWaitTime.setVisibility(View.GONE);
            } finally {
                pkWaitCountDownTimer = null;
            }
        }
    }


    /**
     * 显示两个主播PK
     */
    private void showTwoAnchorPk(PkingAnchorInfo info) {
        // 先清空三个人的pk画布
        clearThreeAnchorPkView();
        // 重新建立标签
        setTwoAnchorPkView(info);
    }

    /**
     * 显示三个主播的PK
     */
    private void showThreeAnchorPk() {
        clearFourAnchorPkView();  // 清空四个人的PK画布
        setThreeAnchorPkView(mCurrentJoinedPkChannelList);
    }

    /**
     * 显示四个主播的PK
     */
    private void showFourAnchorPk() {
        // 先清空三个人的pk画布
        clearThreeAnchorPkView();
        // 重新建立标签
        setFourAnchorPkView(mCurrentJoinedPkChannelList);
    }

    private void refreshPkGiftNumbers() {
        // 更新礼物数量
        updatePkGiftNumberUI(mCurrentJoinedPkChannelList, false, 0, 0);
    }

    private void resetPkStateDelayed() {
        clearInitPKData();
        // The handler is bound to the main looper, so the reset action runs on the UI thread 3
        // seconds later, whichever thread posts it.
        new Handler(Looper.getMainLooper()).postDelayed(new LiveAnchorActionRunnable(this, 26), 3 * 1000);
    }


    private void cancelPkWaitCountdownOnEnd() {
        if (pkWaitCountDownTimer != null) {
            try {
                pkWaitCountDownTimer.cancel();
                mTvPkWaitTime.setVisibility(View.GONE);
            } finally {
                pkWaitCountDownTimer = null;
            }
        }
    }

    /**
     * 展示3个主播的PK
     */
    private void showThreeAnchorPkSync() {
        clearFourAnchorPkView();  // 清空四个人的PK画布
        setThreeAnchorPkView(mCurrentJoinedPkChannelList);
    }

    /**
     * 展示4个主播的PK
     */
    private void showFourAnchorPkSync() {
        clearThreeAnchorPkView();
        setFourAnchorPkView(mCurrentJoinedPkChannelList);
    }

    /**
     * 显示PK启动失败的Toast提示
     */
    private void showPkStartFailureToast(int joinType) {

        // Only -2, -1, 0 and -100 show a toast. Any other code shows nothing.
        if (joinType == -2) {
            MapEngineUtils.showToast(this, getString(R.string.anchor_current_pking_or_conning));
        } else if (joinType == -1) {
            MapEngineUtils.showToast(this, getString(R.string.conn_ligature_timeout));
        } else if (joinType == 0) {
            MapEngineUtils.showToast(this, getString(R.string.anchor_reject_live_pk_mic));
        } else if (joinType == -100) {
            MapEngineUtils.showToast(this, getString(R.string.server_error_can_not_mic));
        }
    }

    /**
     * 处理连接结果
     *
     * @param joinType 连接结果类型
     */
    private void handleConnectResult(int joinType) {
        // The -1 code is the timeout case, matching the toast mapping, so the countdown keeps
        // running for it. The field is not cleared here.
        if (joinType != -1) {
            // 停止倒计时器
            if (pkWaitCountDownTimer != null) {
                pkWaitCountDownTimer.cancel();
                mTvPkWaitTime.setVisibility(View.GONE);

            }
        }
    }

    /**
     * 处理PK邀请
     */
    private void handlePkInviteSync(User receiveMicUser) {

        if (mCurrentMicType == 1) {
            // 当前主播已存在PK，直接发送拒绝主播PK消息
            sendAgreeOrRejectPK(receiveMicUser, -2);
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            showPkRequestDialog(receiveMicUser, "pk邀请", "邀请您进行PK对决", 1);
        }
    }

    /**
     * 显示PK启动失败的Toast提示
     */
    private void showPkStartFailureToastSync(int joinType) {
        if (joinType == -2) {
            MapEngineUtils.showToast(this, getString(R.string.anchor_current_pking_or_conning));
        } else if (joinType == -1) {
            MapEngineUtils.showToast(this, getString(R.string.conn_ligature_timeout));
        } else if (joinType == 0) {
            MapEngineUtils.showToast(this, getString(R.string.anchor_reject_live_pk_mic));
        } else if (joinType == -100) {
            MapEngineUtils.showToast(this, getString(R.string.server_error_can_not_mic));
        }
    }

    /**
     * 处理连接结果
     *
     * @param joinType 连接结果类型
     */
    private void handleConnectResultSync(int joinType) {
        if (joinType != -1) {
            // 停止倒计时器
            if (pkWaitCountDownTimer != null) {
                pkWaitCountDownTimer.cancel();
                mTvPkWaitTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示 2个主播 的 PK
     */
    private void showTwoAnchorPkSync(PkingAnchorInfo anchorInfo) {
        // 先清空三个人的pk画布
        clearThreeAnchorPkView();
        // 重新建立标签
        setTwoAnchorPkView(anchorInfo);
    }

    /**
     * 显示3个主播的PK
     */
    private void showThreeAnchorPkDelayed() {
        clearFourAnchorPkView();
        setThreeAnchorPkView(mCurrentJoinedPkChannelList);
    }

    /**
     * 刷新礼物数量
     */
    private void refreshPkGiftNumbersSync() {
        // 更新礼物数量
        updatePkGiftNumberUI(mCurrentJoinedPkChannelList, false, 0, 0);
    }

    /**
     * 重置PK状态，3秒后再执行后续操作
     */
    private void resetPkStateDelayedSync() {
        clearInitPKData();
        new Handler(Looper.getMainLooper()).postDelayed(new LiveAnchorActionRunnable(this, 24), 3 * 1000);
    }


    /**
     * 处理PK开始消息
     */
    private void handlePkStart(JSONObject dataJson) {

        // Old PK data is cleared before the new state is written, so the state values below are
        // not reset by the clear.
        clearInitPKData();

        mCurrentMicType = 2;
        mCurrentAnchorPkState = 2;

        mCurrentPkRecordId = dataJson.optString("pkRecordId", "");
        String anchorInfoListStr = dataJson.optString("anchorInfoList", "");
        long pkEndTime = dataJson.optLong("pkEndTime", -1L);
        // An empty or missing anchorInfoList still leaves the mic type and PK state at 2, but no
        // channel or UI update happens.
        if (!anchorInfoListStr.isEmpty()) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<PkingAnchorInfo>>() {
            }.getType();
            List<PkingAnchorInfo> newPkingAnchorInfoList = gson.fromJson(anchorInfoListStr, listType);

            AppHelper.logInfo("newPkingAnchorInfoList=" + newPkingAnchorInfoList);

            updatePkChannelConnections(newPkingAnchorInfoList);
            // -1 is the "absent" default from optLong, so a message without pkEndTime keeps the
            // previous end time.
            if (pkEndTime != -1L) {
                // 赋值最新的结束时间
                mPkEndTime = pkEndTime;
            }

            // The two-anchor layout is posted only for the opponent. Objects.equals compares the
            // boxed Long ids by value, which == on Long would not. Lists of any size other than 2
            // or 3 get no layout from this branch.
            if (mCurrentJoinedPkChannelList.size() == 2) {
                for (PkingAnchorInfo anchorInfo : mCurrentJoinedPkChannelList) {
                    if (!Objects.equals(anchorInfo.getAnchorUserId(), mCurrentAnchorUserId)) {
                        runOnUiThread(new PkingAnchorTask(this, anchorInfo, 0));
                    }
                }
            } else if (mCurrentJoinedPkChannelList.size() == 3) {
                runOnUiThread(new LiveAnchorActionRunnable(this, 1));
            }
            // Runnables 2 and 3 are posted for every non-empty list, after the layout task.
            // runOnUiThread keeps this order whether it is called on or off the main thread.
            runOnUiThread(new LiveAnchorActionRunnable(this, 2));
            runOnUiThread(new LiveAnchorActionRunnable(this, 3));
        }
    }

    /**
     * 没有PK进度条时清理PK数据
     */
    private void clearPkDataIfNoProgress() {
        // Data is cleared only while no PK progress bar has been assigned.
        if (mPkProgressbar == null) {
            clearInitPKData();
        }
    }

    /**
     * 刷新礼物数量
     */
    private void refreshPkGiftNumbers(List<PkingAnchorInfo> mCurrentJoinedPkChannelList, int startIndex, int pkType) {
        // 更新礼物数量
        updatePkGiftNumberUI(mCurrentJoinedPkChannelList, false, startIndex, pkType);
    }

    /**
     * 3秒钟后 结束pk
     */
    private void onPkTimeUp() {
        AppHelper.logInfo("3秒钟后 结束pk");
        setPKGonerResultUI();
    }

    /**
     * 显示PK结果，3秒后再执行后续操作
     */
    private void onPkResultShown(List<PkingAnchorInfo> failAnchorInfoList) {
        // 显示胜利失败
        showPkResultUI(failAnchorInfoList);
        // A no-argument Handler binds to the calling thread's Looper, so this method must run on a
        // thread that has one.
        new Handler().postDelayed(new LiveAnchorActionRunnable(this, 8), 3 * 1000);
    }

    /**
     * 显示大礼物通知
     */
    private void showBigGiftNotice(User sendMicUser, ReceiverAnchorInfo receiverMicUser, LiveGiveGiftMsg msg) {

        showBigGiftFloatScreenNotice(sendMicUser, receiverMicUser, msg);

    }


    /**
     * 退出房间并结束当前活动
     */
    private void exitRoomAndFinish() {
        exitRoom();
        MapEngineUtils.showToast(this, "你已下播");
        finish();

    }

    /**
     * 将新的聊天消息插入到 ChatList 中
     */
    private void appendChatBean(LiveChatBean chatBean) {

        // Chat beans with null content are dropped. The adapter must already exist.
        if (mLiveChatAdapter != null && chatBean.getContent() != null) {
            mLiveChatAdapter.insertItem(chatBean);
        }
    }

    /**
     * 处理触摸事件。当用户在美颜面板外按下时，隐藏美颜面板
     */
    private boolean handleBeautyPanelTouch(View view, MotionEvent event) {

        // Only ACTION_DOWN is examined. The method returns true for every event, so the view
        // consumes all touches.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFaceBeautyPanelShowing) {
                float x = event.getX();
                float y = event.getY();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // getX and getY are relative to the touched view. Adding that view's screen offset
                // puts them in the same screen coordinates as the panel.
                float screenX = x + location[0]; // 计算触摸点在屏幕上的 x 坐标
                float screenY = y + location[1]; // 计算触摸点在屏幕上的 y 坐标
                int[] panelLocation = new int[2];
                mBinding.llFaceBeautyLayout.getLocationOnScreen(panelLocation);  // 获取美颜面板在屏幕上的位置
                int panelLeft = panelLocation[0];
                int panelTop = panelLocation[1];
                int panelRight = panelLeft + mBinding.llFaceBeautyLayout.getWidth();
                int panelBottom = panelTop + mBinding.llFaceBeautyLayout.getHeight();

                // A panel with zero width or height has no real bounds to test against, so nothing
                // is hidden.
                if (panelRight <= panelLeft || panelBottom <= panelTop) {
                    return true;
                }
                // The edges count as inside. Only a touch strictly outside the rectangle hides the
                // panel.
                if (screenX < panelLeft || screenX > panelRight || screenY < panelTop || screenY > panelBottom) {
                    hideFaceBeautyPanel();
                }
            }

        }
        return true;
    }

    /**
     * 处理点击事件。隐藏美颜面板
     */
    private void handleBeautyPanelClick(View view) {
        hideFaceBeautyPanel();
    }

    private void cancelRandomPkTimer() {
        // There is no null check here, so the timer must have been created before this is called.
        pkWaitCountDownTimer.cancel();
        mTvPkWaitTime.setVisibility(View.GONE);
    }

    /**
     * 取消随机PK成功后重置状态
     */
    private void onRandomPkCancelled() {
        MapEngineUtils.showToast(this, getString(R.string.cancel_random_succeed));
        // The PK state goes back to 0 and the random flag is cleared before UI action 0 is posted.
        mCurrentAnchorPkState = 0;
        mIsRandomPk = false;
        runOnUiThread(new LiveAnchorActionRunnable(this, 0));
    }
}

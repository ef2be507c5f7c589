package com.cynoria.live.activity;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.adapter.AudienceAvatarAdapter;
import com.cynoria.live.adapter.LiveChatAdapter;
import com.cynoria.live.databinding.ActivityLiveAnchorBinding;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.widget.LeftGiftsItemLayout;
import com.calnorel.fb_effect.FBPanelLayout;
import com.calnorel.fb_effect.fragment.LightMakeupFragment;
import com.calnorel.fb_effect.model.FBViewState;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import app.common2.AppLog;
import app.mapengine.MapEngineUtils;
import util.DensityUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间开播界面
 */
public class LiveAnchorActivity extends BaseActivity implements View.OnClickListener, IAnimListener {
    private static final String TAG = "LiveAnchorActivity";

    // 动画播放（tx-animplayer）
    private AnimView animView;

    // 布局
    ActivityLiveAnchorBinding mBinding;

    // 请求间隔3秒
    private static final long SERVER_REQUEST_INTERVAL = 3 * 1000;
    private Runnable mServerRequestRunnable;

    private LinearLayout contentLayout;
    private ValueAnimator currentMarqueeAnimator;
    TXCloudVideoView container;

    private Animation EnterRoomAnima;
    private Animation EnterRoomExitAnima;
    private Animation enterAnimatorBigGiftFloatScreen;
    private Animation exitAnimatorBigGiftFloatScreen;
    LinearLayout mllBigGiftFloatScreenNotice;

    // 直播时长定时器
    private Handler liveTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms on the main looper, so updateLiveTime runs once a second until
     * this runnable is removed from liveTimeHandler.
     */
    private Runnable liveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateLiveTime();
            liveTimeHandler.postDelayed(this, 1000L);
        }
    };

    private TextView mTvAudienceNumber;

    private TextView mTvPkWaitTime;

    private TextView tvBoardScore;
    private TextView tvContributeScore;
    private TextView tvLiveTime;

    protected TextView mTvWhoInto;
    protected LinearLayout mLLWhoInto;

    protected LeftGiftsItemLayout mLeftGift1;
    protected LeftGiftsItemLayout mLeftGift2;
    protected LeftGiftsItemLayout mLeftGift3;

    // PK 进度相关控件
    RelativeLayout rlProgress;
    ProgressBar mPkProgressbar;
    ImageView mIvPkIcon;
    TextView mMyPkGiftName;
    TextView mFoePkGiftName;
    TextView mTvMyGiftCount;
    TextView mTvFoeGiftCount;
    TextView tvPkCountDownTimer;

    private boolean isLinkStart = true;

    private SVGAImageView svgaMountImageView;
    AudienceAvatarAdapter mAudienceAvatarAdapter;
    /**
     * BigDecimal keeps contribution and income totals exact, without the rounding that float or
     * double sums would add.
     */
    private BigDecimal mCurrentContributionScore = BigDecimal.ZERO; // 当前贡献值
    private BigDecimal mCurrentAnchorIncome = BigDecimal.ZERO; // 当前主播收益

    private final Map<String, TXCloudVideoView> audienceViews = new HashMap<>();
    private List<User> audienceList = new ArrayList<>(); // 存储观众列表
    private final Map<String, Boolean> audienceViewsInitializing = new HashMap<>();
    private final Map<String, Boolean> audienceAudioMuted = new HashMap<>();
    private final Map<String, Boolean> audienceVideoMuted = new HashMap<>();
    private final Map<Long, Boolean> mIsAnchorAudioMuted = new HashMap<>();
    private int mCurrentMicType = 0; //麦上状态
    private String mLocalLiveToken;
    private String mLocalChannelName;
    private String mPKChannelName;
    private String mCurrentLinkRoomId;

    private String mRoomNo;
    private String mCurrentAnchorUserImId;//发起连麦主播ImId
    private Long pkAnchorUid;//发起Pk的主播
    private String mCurrentPkRecordId;

    private boolean mIsConnMicOpen;//连麦是否开启
    private boolean mIsPkOpen;//Pk是否开启
    private boolean mIsRandomPk;
    private boolean mIsJoinedChannel;
    private final static int ANCHOR_STATE_IDLE = 0;        // 默认状态

    /**
     * Starts in ANCHOR_STATE_IDLE (0).
     */
    public int mCurrentAnchorPkState = ANCHOR_STATE_IDLE; //连麦状态

    private final static int PK_MODE_1V1 = 1;//一对一

    private int pkMode = PK_MODE_1V1;
    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>(); // 当前已加入的PK频道列表
    private boolean mCurrentAudioState = true;//本地音频是否开启

    private boolean isFrontCamera = true; //是否是前置摄像头
    private boolean isCameraSwitched;

    private Long mCurrentAnchorUserId;
    // 腾讯
    private TRTCCloud mTRTCCloud;

    private String mChatroomId;
    private String mChatroomWarn;
    private String batchNo;
    private User mCurrentUser;
    private String imUserId;
    private int openType;

    private boolean isRenderInit = false;
    // 美颜面板显示状态
    private boolean isFaceBeautyPanelShowing = false;
    // 视频分辨率配置
    private String videoResolution = "1280_720"; // 默认值
    /**
     * Resolution and bitrate are kept as strings, "1280_720" and "1200" until replaced.
     */
    private String videoBitrate = "1200";          // 默认值

    private long liveDuration; // 直播时长(s)
    private long startTime = 0; // 开播时间(ms)
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private CountDownTimer pkWaitCountDownTimer;
    private CountDownTimer mPkTimer;
    private long mPkEndTime = -1L;
    private long mPkLeftTime = -1L;

    // 是否开启镜像
    private boolean mirrorMode = false;

    // IM 消息回调
    private final V2TIMSimpleMsgListener simpleMsgListener =
            new V2TIMSimpleMsgListener() {
                // Copies the sender's display fields into a chat row. chatFrom must not be null. A
                // null id becomes 0, a null nickname "", a null super-manage flag 0 and a null
                // mystery state false. The fan-club flag is always false here.
                @NonNull
                private LiveChatBean getLiveChatBean(User chatFrom) {
                    LiveChatBean liveChatBean = new LiveChatBean();
                    liveChatBean.setUserId(chatFrom.getId() != null ? chatFrom.getId() : 0);// 赋值发消息人的id信息
                    liveChatBean.setNickName(chatFrom.getNickName() != null ? chatFrom.getNickName() : "");
                    liveChatBean.setWealthLevelIcon(chatFrom.getWealthLevelIcon());
                    liveChatBean.setFancyNumber(chatFrom.getFancyNumber());
                    liveChatBean.setNobleIcon(chatFrom.getNobleIcon());
                    liveChatBean.setIsSuperLiveManage(chatFrom.getIsSuperLiveManage() != null ? chatFrom.getIsSuperLiveManage() : 0);
                    liveChatBean.setRoomManager(chatFrom.isRoomManager());
                    liveChatBean.setMysteryPerson(chatFrom.getMysteryPersonState() != null ? chatFrom.getMysteryPersonState() : false);
                    liveChatBean.setFanClub(false);
                    return liveChatBean;
                }

                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender,
                                                   byte[] customData) {
                    super.onRecvC2CCustomMessage(msgID, sender, customData);
                    Objects.toString(sender);
                    try {
                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android.
                        JSONObject jsonObject = new JSONObject(new String(customData));
                        jsonObject.toString();
                        loadC2CInfo(jsonObject);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                    super.onRecvC2CTextMessage(msgID, sender, text);
                    Objects.toString(sender);
                }

                @Override
                public void onRecvGroupCustomMessage(String msgID, String groupID,
                                                     V2TIMGroupMemberInfo sender, byte[] customData) {
                    super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                    try {
                        JSONObject jsonObject = new JSONObject(new String(customData));
                        jsonObject.toString();

                        User chatFrom = null;
                        LiveChatBean liveChatBean = new LiveChatBean();
                        // When chat_from_user_info is missing, chatFrom stays null and an empty
                        // LiveChatBean is passed on, so loadChatGroupInfo must accept a null
                        // sender.
                        if (jsonObject.has("chat_from_user_info")) {
                            String userFromStr = jsonObject.getString("chat_from_user_info");
                            chatFrom = new Gson().fromJson(userFromStr, User.class);
                            liveChatBean = getLiveChatBean(chatFrom);
                        }
                        String content = "";
                        if (jsonObject.has("content")) {
                            content = jsonObject.getString("content");
                        }

                        // getString throws JSONException when live_room_chat_type is absent, so a
                        // message without a chat type is dropped by the catch below, as is any
                        // payload that is not valid JSON.
                        String chatType = jsonObject.getString("live_room_chat_type");
                        loadChatGroupInfo(chatType, content, chatFrom, liveChatBean, jsonObject);
                    } catch (JSONException e) {
                        // 忽略无法解析的消息
                    }
                }

                @Override
                public void onRecvGroupTextMessage(String msgID, String groupID,
                                                   V2TIMGroupMemberInfo sender, String text) {
                    super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                    Objects.toString(sender);
                }
            };

    private LiveChatAdapter mLiveChatAdapter;

    /**
     * A first-in, first-out queue of announcement tasks. LinkedList is not synchronized.
     */
    private final Queue<AnnouncementTask> announcementQueue = new LinkedList<>();
    private boolean isAnnouncementProcessing = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Integer giftPrice = 0;

    // 保存当前的定时器引用，用于在需要时取消
    private CountDownTimer currentCountDownTimer;

    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the data for one queued announcement: sender, receiving anchor, gift message and
     * business type.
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
     * Handles the anchor's more-options choices 0 to 4. Any other value does nothing.
     */
    private void anchorMoreOptionsDialogClick(int type) {
        switch (type) {
            // Builds a beauty panel 300 dp tall (900 px at density 3), adds it to
            // llFaceBeautyLayout and reveals clFaceBeauty.
            case 0: // 美颜设置
                FBPanelLayout fbPanelLayout = new FBPanelLayout(this).init(getSupportFragmentManager());
                // 将美颜面板添加到美颜区域
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 300.0F));
                mBinding.llFaceBeautyLayout.addView(fbPanelLayout, params);
                fbPanelLayout.showPanel(FBViewState.BEAUTY);
                // 显示美颜区域
                mBinding.clFaceBeauty.setVisibility(View.VISIBLE);
                isFaceBeautyPanelShowing = true;
                break;
            case 1: //切换前后置
                isFrontCamera = !isFrontCamera;
                // Restarts the local preview in the same container with the camera that
                // isFrontCamera now selects.
                mTRTCCloud.startLocalPreview(isFrontCamera, mBinding.anchorVideoViewContainer);
                break;
            case 2://切换镜像模式
                // A new params object, so only mirrorType is set here. The other render fields
                // keep their TRTC defaults.
                TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();

                if (mirrorMode) {
                    AppLog.logInfo("onClick: 点击了镜像按钮，mirrorMode=" + mirrorMode);
                    mirrorMode = false;
                    trtcRenderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;

                } else {
                    AppLog.logInfo("onClick: 点击了镜像按钮，mirrorMode=" + mirrorMode);
                    trtcRenderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                    mirrorMode = true;
                }
                mTRTCCloud.setLocalRenderParams(trtcRenderParams);
                break;
            case 3://开播声音
                // mCurrentAudioState means local audio is on. It is flipped after the mute call so
                // that it matches the new state.
                if (mCurrentAudioState) {
                    mTRTCCloud.muteLocalAudio(true);
                    MapEngineUtils.showToast(this, getString(R.string.close_mic_success));
                } else {
                    mTRTCCloud.muteLocalAudio(false);
                    MapEngineUtils.showToast(this, getString(R.string.open_mic_success));
                }
                mCurrentAudioState = !mCurrentAudioState;
                break;
            case 4:
                FBPanelLayout light = new FBPanelLayout(this).init(getSupportFragmentManager());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                LightMakeupFragment lightMakeupFragment = new LightMakeupFragment();
                // commit() only schedules the transaction, so the fragment is attached later, not
                // before this method returns.
                transaction.add(R.id.ll_face_beauty_layout, lightMakeupFragment);
                transaction.commit();
                // 显示美颜区域
                mBinding.clFaceBeauty.setVisibility(View.VISIBLE);
                isFaceBeautyPanelShowing = true;
                break;
        }
    }

    // 生成带时间戳的唯一标识
    private String buildTransaction(String type) {
        // Appends the current millisecond time to the type, e.g. "pk" becomes "pk1234567890123". A
        // null type yields the bare millis. Two calls in the same millisecond with the same type
        // give the same value.
        return type == null ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    private final Queue<String> giftVideoQueue = new LinkedList<>();
    private boolean isGiftVideoPlaying = false;
    private final Object queueLock = new Object();

    /**
     * Null-safe. Views are removed only when the container has children.
     */
    private void clearContainer(ViewGroup container) {
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    /**
     * Empties the four video containers, blanks the local, remote1 and remote2 nickname labels,
     * and hides the four-anchor layout. Each view is null-checked because findViewById returns
     * null when the current layout lacks that id.
     */
    private void clearFourAnchorPkView() {
        ViewGroup localContainer = findViewById(R.id.four_local_video_view_container);
        clearContainer(localContainer);
        ViewGroup remote1Container = findViewById(R.id.four_remote1_video_view_container);
        clearContainer(remote1Container);
        ViewGroup remote2Container = findViewById(R.id.four_remote2_video_view_container);
        clearContainer(remote2Container);
        ViewGroup remote3Container = findViewById(R.id.four_remote3_video_view_container);
        clearContainer(remote3Container);

        TextView localNickName = findViewById(R.id.four_tv_local_anchor_nick_name);
        if (localNickName != null) {
            localNickName.setText("");
        }
        TextView remote1NickName = findViewById(R.id.four_tv_remote1_anchor_nick_name);
        if (remote1NickName != null) {
            remote1NickName.setText("");
        }
        TextView remote2NickName = findViewById(R.id.four_tv_remote2_anchor_nick_name);
        if (remote2NickName != null) {
            remote2NickName.setText("");
        }

        ConstraintLayout fourAnchorMicVideoView = findViewById(R.id.four_anchor_mic_video_view);
        if (fourAnchorMicVideoView != null) {
            fourAnchorMicVideoView.setVisibility(View.GONE);
        }
    }

}

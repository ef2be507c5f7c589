/*
 * Runs the anchor's side of a live room. getInitData reads the launch extras, starts TRTC and
 * joins the IM group; TRTC takes the anchor role for phone streaming and the audience role
 * otherwise, where a stream-address dialog also opens. getChatGroupInfo and getCharC2CInfo parse
 * group and one-to-one custom messages inside the IM listener. They update shared state such as
 * mCurrentMicType, mCurrentAnchorPkState and mCurrentJoinedPkChannelList, and post view work to
 * the UI thread. The size of that list (2, 3 or 4) picks the PK layout, progress bar and gift
 * counters. Gift videos and global announcements each play one item at a time from their own
 * queue. Room entry starts a 3 s heartbeat and a 1 s clock, and onDestroy tears everything down.
 */
package com.cynoria.live.activity;

import app.live.dialog.AudienceListDialogFragment;
import android.view.animation.LinearInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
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
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.widget.HorizontalScrollView;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.entity.AudienceInfo;
import com.cynoria.live.entity.VideoInfo;
import com.cynoria.live.response.StopLiveResponse;
import app.media.SimpleDialogConfig;
import app.media.ConfirmCancelListener;
import app.live.api.LiveApi;
import app.common2.AppHelper;
import prefs.SpUtils;
import toast.ToastUtils;
import java.io.File;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.cynoria.live.utils.MountSvgaManager;
import com.cynoria.live.utils.NetworkSvgaManager;
import app.live.dialog.RandomPkOptionDialogFragment;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cynoria.live.entity.LiveGiveGiftModel;
import com.cynoria.live.utils.FadingEdgeDecoration;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBRotationEnum;
import com.tencent.trtc.TRTCCloudListener;
import app.listener.OnItemClickListener;
import app.media.NumberFormatUtils;
import app.gift.overlay.DanmakuManager;
import app.gift.overlay.GiftQueueManager;
import app.gift.overlay.TextPair;
import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.util.Collection;
import androidx.core.content.ContextCompat;
import api.UserApiService;
import com.cynoria.live.entity.LiveStateInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.Button;
import androidx.activity.OnBackPressedCallback;
import image.GlideHelper;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import android.os.Build;
import app.live.dialog.UserInfoDialog;
import android.os.Bundle;
import androidx.viewbinding.ViewBinding;
import app.live.dialog.AnchorMicOptionDialog;
import app.live.dialog.AnchorMoreOptionsDialog;
import app.live.dialog.AnchorPkOptDialog;
import app.live.dialog.ChatInputDialogFragment;
import app.live.dialog.ContributeIncomeRankDialog;
import app.live.dialog.LiveObsDialog;
import app.live.dialog.LiveObsListener;
import app.live.dialog.OptionClickListener;
import app.live.dialog.PkActionListener;
import app.live.dialog.PkController;
import app.live.dialog.PkOptionsDialog;
import login.LoginRedirector;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qgame.animplayer.util.ScaleType;
import im.chat.PrivateChatDialogFragment;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import com.cynoria.live.utils.SvgaResetTask;
import com.tencent.qgame.animplayer.AnimConfig;
import app.util.DateUtils;
import app.tasks.BackgroundTask;
import java.lang.ref.WeakReference;
import app.live.dialog.ConnMicOptionsDialog;
import com.bumptech.glide.RequestBuilder;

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
//用于PK的进度条
    private Runnable mServerRequestRunnable;

    /**
     * The marquee row inside horizontal_scroll_view. showBigGiftFloatScreenNotice reassigns it on
     * each big-gift notice, just before the marquee restarts on it.
     */
    private LinearLayout contentLayout;
    /**
     * Holds the running marquee so that a new notice can cancel it before starting another. It
     * repeats without end, so cancelling is the only way it stops.
     */
    private ValueAnimator currentMarqueeAnimator;
    /**
     * 本地容器
     */
    TXCloudVideoView container;

    /**
     * Slide-in and slide-out pair for the who-entered banner, both loaded in getInitData with
     * setFillAfter. The exit animation's listener hides mLLWhoInto when it ends.
     */
    private Animation EnterRoomAnima;
    private Animation EnterRoomExitAnima;
    /**
     * The same enter and exit pair for the big-gift float notice, loaded in
     * initBigGiftFloatScreenNotice. The exit animation sets the notice to GONE at its end, and the
     * countdown in showBigGiftFloatScreenNotice starts it.
     */
    private Animation enterAnimatorBigGiftFloatScreen;
    private Animation exitAnimatorBigGiftFloatScreen;
    LinearLayout mllBigGiftFloatScreenNotice;

    // 直播时长定时器
    private Handler liveTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms on the main looper, so updateLiveTime runs once a second until
     * this runnable is removed from liveTimeHandler.
     */
    // 每秒刷新一次直播时长
    private Runnable liveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // The first run comes from startLiveTimeCounter with no delay, so the label updates as
            // soon as the room is entered and then once per second.
            updateLiveTime();
            liveTimeHandler.postDelayed(this, 1000L);
        }
    };

    /**
     * Shows the online count from getOnlineUsersCount, with any value above 99 shown as the text
     * 99+. initAudienceAvatarViews gives it LiveClickListener code 0.
     */
    private TextView mTvAudienceNumber;

  // 语音是否开启 true:开  false:关
    private TextView mTvPkWaitTime;

    /**
     * These three labels are looked up in getInitData only while mBinding is set.
     * refreshBoardScore and updateLiveTime skip their update while the label is null.
     */
    private TextView tvBoardScore;
    private TextView tvContributeScore;
    private TextView tvLiveTime;

    /**
     * The who-entered banner, bound in getInitData. EnterRoomExitAnima hides mLLWhoInto when it
     * finishes.
     */
    protected TextView mTvWhoInto;
    protected LinearLayout mLLWhoInto;

    /**
     * These three slots go to GiftQueueManager.bindLayouts together with the root view.
     * enqueueGiftModel adds its non-dynamic gifts to that same manager.
     */
    protected LeftGiftsItemLayout mLeftGift1;
    protected LeftGiftsItemLayout mLeftGift2;
    protected LeftGiftsItemLayout mLeftGift3;

    // PK 进度相关控件
    RelativeLayout rlProgress;
    //PK结果进度条
    ProgressBar mPkProgressbar;
    /**
     * mIvPkIcon, rlProgress and tvPkCountDownTimer are looked up again in updatePkLeftTimeUI and
     * in the PK end handlers each time they are needed, for the layout that matches the current
     * anchor count.
     */
    ImageView mIvPkIcon;
    /**
     * clearInitPKData picks mMyPkGiftName and mFoePkGiftName from the two-, three- or four-anchor
     * layout, using the size of mCurrentJoinedPkChannelList.
     */
    TextView mMyPkGiftName;
    TextView mFoePkGiftName;
    //PK结果礼物数
    TextView mTvMyGiftCount;
    /**
     * Pairs with mTvMyGiftCount. clearInitPKData sets both to 0, and updatePkGiftNumberUI writes
     * the opponent's or opposing team's count here.
     */
    TextView mTvFoeGiftCount;
    /**
     * Set in updatePkLeftTimeUI before mPkTimer starts. The timer's onTick writes the remaining
     * time into it, or 统计中... once DateUtils reports the end.
     */
    TextView tvPkCountDownTimer;

    /**
     * Set true by live_room_link_changed and false by pk_auto_over. When the PK button is pressed
     * during a PK or link, the value is passed to PkOptionsDialog.
     */
    private boolean isLinkStart = true;

    //坐骑动画播放View
    private SVGAImageView svgaMountImageView;
    // 观众数据列表
    AudienceAvatarAdapter mAudienceAvatarAdapter;
    /**
     * Both totals start at zero and are accumulated as BigDecimal, so no binary rounding builds
     * up.
     */
    // 主播贡献积分
    private BigDecimal mCurrentContributionScore = BigDecimal.ZERO; // 当前贡献值
    /**
     * Starts from the anchorIncome extra and grows by each gift's chat_anchor_income.
     * refreshBoardScore shows it rounded down to a whole number.
     */
    private BigDecimal mCurrentAnchorIncome = BigDecimal.ZERO; // 当前主播收益

//当前主播收益，贡献分数同时置零
    // 管理观众视频容器的Map
    private final Map<String, TXCloudVideoView> audienceViews = new HashMap<>();
    /**
     * Viewers whose mic request the anchor accepted in showMicRequestDialog are appended here.
     * Nothing in this class removes them.
     */
    private List<User> audienceList = new ArrayList<>(); // 存储观众列表
    /**
     * A user is put in as true when TRTC reports them and set to false once
     * setupRemoteShowAudienceVideo has bound them to a slot.
     */
    private final Map<String, Boolean> audienceViewsInitializing = new HashMap<>();
    /**
     * An absent key counts as not muted (see isAudienceAudioMuted). Option 1 of the connected-mic
     * dialog flips the value and the remote audio together.
     */
    private final Map<String, Boolean> audienceAudioMuted = new HashMap<>();
 // 观众音频禁用
    private final Map<String, Boolean> audienceVideoMuted = new HashMap<>();
//当前pk的房间信息，第一个是room1，以此类推
    // 主播相关
    /**
     * 各主播是否静音
     */
    private final Map<Long, Boolean> mIsAnchorAudioMuted = new HashMap<>();
    /**
     * Values this class writes: 1 after accepting a viewer's mic request, 2 during a PK
     * (ACTION_PK), 3 during an anchor link (LINK_TYPE_LINKED), and 0 on reset. The back button,
     * close button, heartbeat parameters and the three invite handlers all branch on it.
     */
    private int mCurrentMicType = 0; //麦上状态
    /**
     * Read from the liveToken extra in getInitData, where only whether it arrived is logged.
     */
    private String mLocalLiveToken;
    /**
     * 本地直播间组名
     */
    private String mLocalChannelName;
    private String mPKChannelName;
    /**
     * 1v1连麦房间id
     */
            // 当前连线类型 0:默认 2:PK 3:连麦
    private String mCurrentLinkRoomId;

    /**
     * 直播间id
     */
    private String mRoomNo;
    private String mCurrentAnchorUserImId;//发起连麦主播ImId
// pk模式
                //是否随机匹配
    private Long pkAnchorUid;//发起Pk的主播
   // 0 退出  1 邀请   2 进行
    //line-------pk
    /**
     * 当前PK记录id
     */
          // 当前连麦房间号
    private String mCurrentPkRecordId;

// 连麦主播列表
    private boolean mIsConnMicOpen;//连麦是否开启
             // 是否开启连麦
    private boolean mIsPkOpen;//Pk是否开启
                  // 是否开启pk
    private boolean mIsRandomPk;
    /**
     * Set true in onEnterRoom after a successful entry. startRecordingService, called on each
     * onPause, starts the service only when this is true.
     */
    private boolean mIsJoinedChannel;
    private final static int ANCHOR_STATE_IDLE = 0;        // 默认状态

    /**
     * The PK state is one of 0 (exited), 1 (inviting) or 2 (in progress).
     */
//当前是单人直播，还是1v1连麦，还是PK模式
    /**
     * 当前主播是否在 跨房间 PK中
     */
 // 连线中
    /**
     * This is set to 2 whenever a link or PK list with at least one entry arrives. Nothing in this
     * class resets it.
     */
          // 当前pk记录ID
    /**
     * PK状态标识：当前主播不是PK状态
     **/
    public int mCurrentAnchorPkState = ANCHOR_STATE_IDLE; //连麦状态

    /**
     * Default for pkMode. pk_room_changed overwrites pkMode with the message's pkMode and falls
     * back to this value when the field is absent.
     */
    private final static int PK_MODE_1V1 = 1;//一对一

    /**
     * Only the value 2 switches the three-anchor gift boxes to team colours.
     */
    // ========== PK功能相关 ==========
    private int pkMode = PK_MODE_1V1;
    /**
     * Both the link update and the PK update replace the whole contents of this list. Its size (2,
     * 3 or 4) chooses the layout branch in updatePkGiftNumberUI.
     */
       // 当前主播pk状态 0:空闲 1:PK申请中
    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>(); // 当前已加入的PK频道列表
                //连麦/PK的用户Uid
    private boolean mCurrentAudioState = true;//本地音频是否开启

    /**
     * Flipped by option 1 of the more-options panel. The beauty frame callback reads it when it
     * builds the texture renderer, and moveLocalVideoToPkView passes it to startLocalPreview.
     */
    private boolean isFrontCamera = true; //是否是前置摄像头
    /**
     * Set on a camera switch so that the next video frame releases and rebuilds the beauty texture
     * renderer. setCameraSwitched clears it inside that frame callback.
     */
    private boolean isCameraSwitched;

    /**
     * 当前主播Id
     */
    // 当前主播id
    private Long mCurrentAnchorUserId;
    // 腾讯
 // 观众视频禁用
    // 腾讯云trtc
    private TRTCCloud mTRTCCloud;

    /**
     * The IM group id from the chatroomId extra. joinChatRoom joins it in getInitData and
     * onDestroy quits it; it is also passed to the chat input and user dialogs.
     */
    private String mChatroomId;
    /**
     * 此直播间的系统提示语
     */
    private String mChatroomWarn;
    private String batchNo;
    /**
     * 当前用户
     */
 // 当前主播userId
    private User mCurrentUser;
    private String imUserId;
    /**
     * The value 1 gates starting the local preview and moving the local video into the PK views.
     */
    // 开播方式 1:手机直播 其他:OBS推流
    private int openType;

    /**
     * Tells the frame callback whether FBEffect's texture renderer exists. It holds the result of
     * initTextureRenderer, so a failed init is tried again on the next frame.
     */
    private boolean isRenderInit = false;
    // 美颜面板显示状态
    // 美颜面板是否正在显示
    private boolean isFaceBeautyPanelShowing = false;
    // 视频分辨率配置
    private String videoResolution = "1280_720"; // 默认值
    /**
     * getInitData replaces both defaults with the videoResolution and videoBitrate extras.
     * initTencentTRTC restores 1200 when the bitrate extra is missing, and an unknown resolution
     * string falls back to 1280x720.
     */
    private String videoBitrate = "1200";          // 默认值

    /**
     * Seconds already streamed before this screen opened, taken from the liveDuration extra.
     * updateLiveTime adds the seconds since startTime to it.
     */
    private long liveDuration; // 直播时长(s)
    /**
     * 记录开始时间
     */
    private long startTime = 0; // 开播时间(ms)
    /**
     * Main-looper handler that carries the heartbeat runnable. stopServerRequestTimer removes the
     * runnable from this same handler, so both must use it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Countdown shown in mTvPkWaitTime while an own invite or a random match waits: 30 s for
     * invites, 300 s for random matching. A new timer replaces it each time, and the cancel
     * methods or onDestroy stop it.
     */
    private CountDownTimer pkWaitCountDownTimer;
    /**
     * The PK countdown built by updatePkLeftTimeUI. clearInitPKData cancels and nulls it, and so
     * do its own onTick and onFinish once the PK time is up.
     */
    private CountDownTimer mPkTimer;
    /**
     * Stays -1 until a PK message carries pkEndTime.
     */
    // 当前结束PK的时间。
    private long mPkEndTime = -1L;
    // 主播PK过程中，当前PK剩余结束的时间
    private long mPkLeftTime = -1L;

    // 是否开启镜像
    private boolean mirrorMode = false;

    // IM 消息回调
    private final V2TIMSimpleMsgListener simpleMsgListener =
            new V2TIMSimpleMsgListener() {
                // Copies the sender's display fields into a chat row. A null id, nickname,
                // super-manage flag or mystery flag becomes 0, empty, 0 or false, and the fan-club
                // flag is set false.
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
                    // Custom one-to-one messages carry PK, link and mic requests as JSON text.
                    // Bytes that do not form a JSON object end in the catch and are dropped.
                    try {
                        // new String(customData) decodes the bytes with the platform default
                        // charset. The same holds for group messages below.
                        JSONObject jsonObject = new JSONObject(new String(customData));
                        jsonObject.toString();
                        getCharC2CInfo(jsonObject);
                    } catch (JSONException e) {
                        // 忽略无法解析的消息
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

                        // Without chat_from_user_info the sender stays null and the chat row stays
                        // a blank bean, which is then passed to getChatGroupInfo as is.
                        User chatFrom = null;
                        LiveChatBean liveChatBean = new LiveChatBean();
                        if (jsonObject.has("chat_from_user_info")) {
                            String userFromStr = jsonObject.getString("chat_from_user_info");
                            chatFrom = new Gson().fromJson(userFromStr, User.class);
                            liveChatBean = getLiveChatBean(chatFrom);
                        }
                        String content = "";
                        if (jsonObject.has("content")) {
                            content = jsonObject.getString("content");
                        }

                        // A missing live_room_chat_type, or a JSONException thrown inside
                        // getChatGroupInfo, ends in the catch below, and the whole message is
                        // ignored.
                        String chatType = jsonObject.getString("live_room_chat_type");
                        getChatGroupInfo(chatType, content, chatFrom, liveChatBean, jsonObject);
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

    /**
     * 当前直播间聊天消息
     */
    private LiveChatAdapter mLiveChatAdapter;

    /**
     * Global gift broadcasts wait here. Access is synchronized on the queue itself, because
     * getChatGroupInfo adds entries from the IM listener while processNextAnnouncement polls from
     * posted tasks.
     */
    private final Queue<AnnouncementTask> announcementQueue = new LinkedList<>();
    /**
     * True from the moment a task is polled until processNextAnnouncement finds the queue empty. A
     * new broadcast starts the queue only while this is false.
     */
    private boolean isAnnouncementProcessing = false;
    /**
     * Main-looper handler for the steps of the gift-video and announcement queues, including their
     * delayed retries and the 3 s gap between announcements.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Price of the big-gift notice currently showing, or 0 when none is showing. A cheaper gift
     * cannot replace a pricier one until the 180 s countdown resets this to 0 through
     * setGiftPrice.
     */
    private Integer giftPrice = 0;

    // 保存当前的定时器引用，用于在需要时取消
    private CountDownTimer currentCountDownTimer;

    /**
     * Posts animView.startPlay to the main thread, since playVideo is reached from the download
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the data for one queued announcement: sender, receiving anchor, gift message and
     * business type.
     */
//pk结束时间
    /**
     * Holds one global gift broadcast until its turn in announcementQueue. Any field may be null
     * when Gson got empty text.
     */
    // 公告播放相关
    /**
     * Announcement 任务队列数据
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
     * Handles the more-options panel codes. 0 opens the beauty panel, 1 switches camera, 2 toggles
     * mirroring, 3 toggles the local mic, and 4 opens the light makeup page; any other code does
     * nothing.
     */
    public void anchorMoreOptionsDialogClick(int type) {
        switch (type) {
            case 0: // 美颜设置
                // A new FBPanelLayout is added on each open. hideFaceBeautyPanel removes all
                // children of llFaceBeautyLayout when the panel closes, so panels do not pile up.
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
                // The camera flag flips first so that startLocalPreview opens the other camera.
                // isCameraSwitched then makes the next frame rebuild the beauty renderer for the
                // new facing.
                isFrontCamera = !isFrontCamera;
                isCameraSwitched = true;
                mTRTCCloud.startLocalPreview(isFrontCamera, mBinding.anchorVideoViewContainer);
                break;
            case 2://切换镜像模式
                TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();

                // mirrorMode flips on each press and chooses which of the two mirror types
                // setLocalRenderParams receives.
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
                // mCurrentAudioState is flipped after the SDK call, so afterwards it tells whether
                // local audio is being sent. The more-options dialog receives it as micOn.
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
                // The makeup fragment goes into the same ll_face_beauty_layout as the beauty
                // panel, and isFaceBeautyPanelShowing is set, so a touch outside or the close
                // button clears it through hideFaceBeautyPanel.
                FBPanelLayout light = new FBPanelLayout(this).init(getSupportFragmentManager());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                LightMakeupFragment lightMakeupFragment = new LightMakeupFragment();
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
        // WeChat matches a response to its request by this string. The time suffix keeps it
        // distinct per call, e.g. textshare followed by the current millisecond count; a null type
        // gives the count alone.
        return type == null ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * URLs of dynamic gift videos waiting to play. queueLock guards it together with
     * isGiftVideoPlaying, because the download thread and the main thread both reach them.
     */
    private final Queue<String> giftVideoQueue = new LinkedList<>();
    /**
     * True from the moment a URL is taken until onGiftVideoPlayCompleted runs, so only one video
     * is downloading or playing at a time.
     */
    private boolean isGiftVideoPlaying = false;
    private final Object queueLock = new Object();

    /**
     * Null-safe removal of a video slot's children. The clear*AnchorPkView methods and
     * restoreLocalSingleAnchorView use it.
     */
    private void clearContainer(ViewGroup container) {
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    /**
     * Empties the four-anchor local slot and its three remote slots, blanks the local, first and
     * second remote nicknames, and hides the layout. The three-anchor show methods run it first so
     * the four-anchor layout does not stay on screen.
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
    //PK数据初始化
    private void clearInitPKData() {
        // Picks mPkProgressbar, the result icon and the count and name labels for the layout that
        // matches the current list size, then resets them: counts to 0, bar to 50 of 100, result
        // icon hidden, PK timer cancelled. With a size other than 2, 3 or 4, the view fields from
        // the previous call are reset instead.
        ImageView ivResult = null;
        if (mCurrentJoinedPkChannelList.size() == 2) {//2人PK
            ivResult = findViewById(R.id.iv_pk_result);
            mPkProgressbar = findViewById(R.id.pk_progressbar);
            mTvMyGiftCount = findViewById(R.id.tv_my_pk_gift_count);
            mMyPkGiftName = findViewById(R.id.tv_my_two_pk_gift_name);
            mTvFoeGiftCount = findViewById(R.id.tv_foe_pk_gift_count);
            mFoePkGiftName = findViewById(R.id.tv_foe_two_pk_gift_name);
        } else if (mCurrentJoinedPkChannelList.size() == 3) {//3人PK
            ivResult = findViewById(R.id.iv_three_pk_result);
            mPkProgressbar = findViewById(R.id.pk_three_progressbar);
            mTvMyGiftCount = findViewById(R.id.tv_my_three_pk_gift_count);
            mMyPkGiftName = findViewById(R.id.tv_my_three_pk_gift_name);
            mTvFoeGiftCount = findViewById(R.id.tv_foe_three_pk_gift_count);
            mFoePkGiftName = findViewById(R.id.tv_foe_three_pk_gift_name);
        } else if (mCurrentJoinedPkChannelList.size() == 4) {//4人PK
            ivResult = findViewById(R.id.iv_four_pk_result);
            mPkProgressbar = findViewById(R.id.pk_four_progressbar);
            mTvMyGiftCount = findViewById(R.id.tv_my_four_pk_gift_count);
            mMyPkGiftName = findViewById(R.id.tv_my_four_pk_gift_name);
            mTvFoeGiftCount = findViewById(R.id.tv_foe_four_pk_gift_count);
            mFoePkGiftName = findViewById(R.id.tv_foe_four_pk_gift_name);
        }
        if (ivResult != null) { ivResult.setVisibility(View.GONE); }

        if (mTvMyGiftCount != null) { mTvMyGiftCount.setText("0"); }
        if (mTvFoeGiftCount != null) { mTvFoeGiftCount.setText("0"); }
        if (mPkProgressbar != null) {
            // 50 of 100 is the even split, the same value updatePkGiftNumberUI sends while the
            // adjusted gift total is 10 or less.
            mPkProgressbar.setMax(100);
            mPkProgressbar.setProgress(50);
        }
        if (mPkTimer != null) {
            mPkTimer.cancel();
            mPkTimer = null;
        }
    }

    /**
     * Empties the three-anchor video slots and nicknames and hides that layout. showTwoAnchorPk
     * and both four-anchor show methods call it first.
     */
    private void clearThreeAnchorPkView() {
        ViewGroup localContainer = findViewById(R.id.three_local_video_view_container);
        clearContainer(localContainer);

        ViewGroup remote1Container = findViewById(R.id.three_remote1_video_view_container);
        clearContainer(remote1Container);

        ViewGroup remote2Container = findViewById(R.id.three_remote2_video_view_container);
        clearContainer(remote2Container);

        // 重置UI元素
        TextView tvLocalNickname = findViewById(R.id.three_tv_local_anchor_nick_name);
        if (tvLocalNickname != null) {
            tvLocalNickname.setText("");
        }

        TextView tvRemote1Nickname = findViewById(R.id.three_tv_remote1_anchor_nick_name);
        if (tvRemote1Nickname != null) {
            tvRemote1Nickname.setText("");
        }

        TextView tvRemote2Nickname = findViewById(R.id.three_tv_remote2_anchor_nick_name);
        if (tvRemote2Nickname != null) {
            tvRemote2Nickname.setText("");
        }

        ConstraintLayout micVideoView = findViewById(R.id.three_anchor_mic_video_view);
        if (micVideoView != null) {
            micVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the remote slot and nickname of the two-anchor layout and hides it. The local slot is
     * left untouched here.
     */
    private void clearTwoAnchorPkView() {
        ViewGroup remoteContainer = findViewById(R.id.remote1_video_view_container);
        clearContainer(remoteContainer);

        TextView tvRemoteNickname = findViewById(R.id.tv_remote1_anchor_nick_name);
        if (tvRemoteNickname != null) {
            tvRemoteNickname.setText("");
        }

        ConstraintLayout micVideoView = findViewById(R.id.two_anchor_mic_video_view);
        if (micVideoView != null) {
            micVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a visual copy of a TextView (text, colour, pixel size, typeface) or an ImageView
     * (same drawable). Any other view type comes back as the same object. Copies share the
     * original's LayoutParams object.
     */
    private View cloneView(View originalView) {
        if (originalView instanceof TextView) {
            TextView original = (TextView) originalView;
            TextView clone = new TextView(original.getContext());
            clone.setText(original.getText());
            clone.setTextColor(original.getCurrentTextColor());
            clone.setTextSize(TypedValue.COMPLEX_UNIT_PX, original.getTextSize());
            clone.setLayoutParams(original.getLayoutParams());
            clone.setTypeface(original.getTypeface());
            return clone;
        } else if (originalView instanceof ImageView) {
            ImageView original = (ImageView) originalView;
            ImageView clone = new ImageView(original.getContext());
            clone.setImageDrawable(original.getDrawable());
            clone.setLayoutParams(original.getLayoutParams());
            return clone;
        }
        return originalView; // For unsupported views, return original
    }

    /**
     * 关闭直播
     */
    private void closeEndLiveDialog() {
        // 创建自定义对话框配置
        SimpleDialogConfig dialogConfig = new SimpleDialogConfig(this);

            // As in the other dialogs of this class, url gets the prompt text, md5 the confirm
            // label and mainClass the cancel label.
            dialogConfig.url = getString(R.string.confirm_stop_live);
            dialogConfig.md5 = getString(com.cynoria.common.R.string.confirm);
            dialogConfig.mainClass = getString(com.cynoria.common.R.string.cancel);
            dialogConfig.encrypted = true;
            dialogConfig.hasSo = true;
            dialogConfig.mobile = true;

            dialogConfig.type = new ConfirmCancelListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String input) {

                // With openType 2 the screen closes at once, without calling closeLive.
                if (getOpenType(LiveAnchorActivity.this) == 2) {
                    finish();
                    return;
                }

                LiveApi apiService = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);
                HashMap<String, String> params = new HashMap<>();
                params.put("roomNo", getRoomNo(LiveAnchorActivity.this));
                // On success, the server's summary goes to LiveEndActivity as JSON under
                // liveEndInfo. On error a toast shows and the screen also closes, without the end
                // page.
                apiService.closeLive(params).enqueue(new RetrofitCallback<StopLiveResponse>(LiveAnchorActivity.this) {
                    @Override
                    public void onError(int code, StopLiveResponse response, String msg) {
                        ToastUtils.show(LiveAnchorActivity.this, msg);
                        finish();
                    }

                    @Override
                    public void onSuccess(StopLiveResponse response) {
                        dialog.dismiss();
                        Gson gson = new Gson();
                        Intent intent = new Intent(LiveAnchorActivity.this, LiveEndActivity.class);
                        intent.putExtra("liveEndInfo", gson.toJson(response));
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onCancelClick() {
            }
        };

        Dialog confirmDialog = dialogConfig.createDialog();
        confirmDialog.show();
    }


    /**
     * Asks the server to take a viewer off mic. On success, if no viewer video slots remain in
     * audienceViews, mic type and PK state go back to 0. audienceViews shrinks only through
     * removeAudienceView.
     */
    private void closeMic(Long userId) {
        LiveApi apiService = ApiManager.getApiService(this, LiveApi.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("roomNo", mRoomNo);
        params.put("userId", String.valueOf(userId));
        apiService.closeMic(params).enqueue(new RetrofitCallback<String>(this) {
            @Override
            public void onError(int code, String response, String msg) {
                ToastUtils.show(LiveAnchorActivity.this, "user close mic error:" + msg);
            }

            @Override
            public void onSuccess(String response) {
                AppHelper.logInfo("onUserOffline,closeMic,response=" + response);
                if (getAudienceViews(LiveAnchorActivity.this).isEmpty()) {
                    ToastUtils.show(LiveAnchorActivity.this, "已经没有人和主播连麦了");
                    setCurrentMicType(LiveAnchorActivity.this, 0);
                    mCurrentAnchorPkState = 0;
                }
            }
        });
    }


    /**
     * Each marquee animation frame scrolls the row to the animated x offset through
     * applyMarqueeScroll.
     */
    public static void onMarqueeAnimationUpdate(HorizontalScrollView view, ValueAnimator animation) {
        applyMarqueeScroll(view, animation);
    }

    /**
     * The PK option callbacks read this right after setPkWaitCountDownTimer, to start the timer
     * they just stored.
     */
    public static android.os.CountDownTimer getPkWaitCountDownTimer(LiveAnchorActivity activity) { return activity.pkWaitCountDownTimer; }

    /**
     * The file name is the URL text after its last slash, e.g. a URL ending in /b.mp4 gives b.mp4.
     * That name is the cache key in giftVideoDir, so two URLs ending in the same name share one
     * file.
     */
    private void downloadAndPlayVideo(String videoUrl) {
        // Cache lookup and download run off the main thread. A failure plays nothing and frees the
        // queue for the next effect.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                    File cacheDir = com.bumptech.glide.SharedSettings.giftVideoDir(LiveAnchorActivity.this);
                    File videoFile = new File(cacheDir, fileName);

                    // 如果文件存在，直接使用
                    if (videoFile.exists()) {

                        String localPath = videoFile.getAbsolutePath();

                        VideoInfo videoInfo = new VideoInfo(fileName);
                        // Only the file name travels in VideoInfo. playVideo rebuilds the path in
                        // the same directory and checks it once more.
                        LiveAnchorActivity.callPlayVideo(LiveAnchorActivity.this, videoInfo);
                    } else {
                        // 下载视频
                        java.io.File downloadedFile = com.bumptech.glide.SharedSettings.download(com.bumptech.glide.SharedSettings.giftVideoDir(LiveAnchorActivity.this), videoUrl);
                        // A null result means no file was produced: playback is skipped and the queue moves on.
                        if (downloadedFile != null) {
                            VideoInfo videoInfo = new VideoInfo(fileName);
                            LiveAnchorActivity.callPlayVideo(LiveAnchorActivity.this, videoInfo);
                        } else {
                            onGiftVideoPlayCompleted();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a malformed URL, releases the queue so that later
                    // gifts still play.
                    onGiftVideoPlayCompleted();
                }
            }
        }).start();
    }

    // 创建一份专门用于动画的内容副本
    private void duplicateContentView(LinearLayout scrollContent) {
        // 如果已有副本，先移除
        restoreOriginalContentOnly(scrollContent);

        // 创建一份完整的内容副本用于动画
        int childCount = scrollContent.getChildCount();
        // childCount is read before any copies are added, so each original child is copied once: 6
        // children become 12, and the row doubles for the seamless loop.
        for (int i = 0; i < childCount; i++) {
            View originalView = scrollContent.getChildAt(i);
            View clonedView = cloneView(originalView);
            scrollContent.addView(clonedView);
        }
    }

    /**
     * Barrage path: adds the message and the sender's nickname to DanmakuManager's queue.
     */
    public static void handleChatGroupInfo(String chatInfo, User clickUser) {
        addDanmakuTextPair(chatInfo, clickUser);
    }


    /**
     * Called when the big-gift countdown finishes, so that a gift of any price may show the next
     * notice.
     */
    public static void setGiftPrice(LiveAnchorActivity activity) {
        activity.giftPrice = 0;
    }


    /**
     * Adds the URL and tries to start it. processGiftVideoQueue takes queueLock again; Java
     * monitors are reentrant, so the nested synchronized block does not block.
     */
    private void enqueueGiftVideo(String url) {
        synchronized (queueLock) {
            giftVideoQueue.offer(url);
            processGiftVideoQueue();
        }
    }

    /**
     * Joins the TRTC room named mLocalChannelName with the stored userSig, as anchor for phone
     * streaming (openType 1) and as audience otherwise. Each call adds a new
     * LiveAnchorTrtcListener, whose onEnterRoom starts the heartbeat and the clock.
     */
    private void enterRoomByAnchor() {
        User currentUser = SpUtils.getUser(LiveAnchorActivity.this);
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams();
        param.sdkAppId = 1600125037;
        param.userId = currentUser.getImUserId();
        param.userSig = (String) SpUtils.get(LiveAnchorActivity.this, "userSig", "");
        param.strRoomId = mLocalChannelName;

        if (openType == 1) {
            param.role = TRTCCloudDef.TRTCRoleAnchor;
        } else {
            param.role = TRTCCloudDef.TRTCRoleAudience;
        }
        mTRTCCloud.enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        mTRTCCloud.addListener(new LiveAnchorTrtcListener(this));
    }

    /**
     * Stops local media, leaves the room and destroys the shared TRTC instance. It is called from
     * onDestroy, from exitRoomAndFinish and when the heartbeat reports the live has ended.
     */
    private void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            TRTCCloud.destroySharedInstance();
        }
    }

    /**
     * Queues the user's mount animation through playMountAnimation.
     */
    public static void onChatGroupUser(LiveAnchorActivity activity, User clickUser) { activity.playMountAnimation(clickUser); }

    /**
     * The frame callback clears the switch flag here once it has released the renderer.
     */
    public static void setCameraSwitched(LiveAnchorActivity activity) { activity.isCameraSwitched = false; }
    /**
     * Returns the first candidate not already mapped in audienceViews, in argument order, so
     * viewers fill slots 1 to 4 in turn. It returns null when every candidate is taken.
     */
    private TXCloudVideoView findAvailableContainer(TXCloudVideoView... candidates) {
        for (TXCloudVideoView candidate : candidates) {
            // 检查容器是否未被占用（通过audienceViews映射）
            boolean isOccupied = isContainerOccupied(candidate, audienceViews);
            if (!isOccupied) {
                return candidate;
            }
        }
        return null; // 所有候选容器都被占用

    }
    /**
     * Returns the first direct SurfaceView child, or null when the container is null or has none.
     * Nested children are not searched.
     */
    private SurfaceView findSurfaceViewInContainer(ViewGroup container) {
        if (container == null) return null;

        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof SurfaceView) {
                return (SurfaceView) child;
            }
        }
        return null;
    }


    /**
     * Milliseconds to HH:MM:SS without wrapping the hours. For example, 3 725 000 ms is 3725 s and
     * gives 01:02:05, while 100 hours shows as 100:00:00.
     */
    @SuppressLint("DefaultLocale")
    private String formatDuration(long duration) {
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * Adds a contribution-score string to the running total shown in tvContributeScore.
     */
    public static void onChatGroupMessage(LiveAnchorActivity activity, String message) {
        activity.updateContributeScore(message);
    }

    public static void setRenderInit(LiveAnchorActivity activity, boolean renderInit) {
        activity.isRenderInit = renderInit;
    }


    /**
     * 获取直播间观众列表
     */
    private void getAudienceListData() {
        // Two independent requests: the avatar strip gets the online list and the counter gets the
        // total. The counter shows 99+ above 99, so 150 shows 99+ and 99 shows 99. Each request
        // can fail on its own, and failure only logs.
        LiveApi apiService = ApiManager.getApiService(this, LiveApi.class);
        apiService.getOnlineUsers(mRoomNo).enqueue(new RetrofitCallback<List<AudienceInfo>>(this) {
            @Override
            public void onSuccess(List<AudienceInfo> response) {
                mAudienceAvatarAdapter.updateList(response);
            }

            @Override
            public void onError(int code, List<AudienceInfo> response, String msg) {
                AppHelper.logWarn("getAudienceListData error：" + msg);
            }
        });

        apiService.getOnlineUsersCount(mRoomNo).enqueue(new RetrofitCallback<Integer>(this) {
            @Override
            public void onSuccess(Integer response) {
                if (response > 99) {
                    getTvAudienceNumber(LiveAnchorActivity.this).setText("99+");
                } else {
                    getTvAudienceNumber(LiveAnchorActivity.this).setText(String.valueOf(response));
                }
            }

            @Override
            public void onError(int code, Integer response, String msg) {
                AppHelper.logWarn("getAudienceCount error：" + msg);
            }
        });
    }


    /**
     * 处理收到的C2C连麦/PK请求
     */
    private void getCharC2CInfo(JSONObject jsonObject) {

        // Messages without chat_from_user_info are ignored, and a missing live_room_chat_type is
        // only printed. PK and link requests store the requester in pkAnchorUid, but viewer mic
        // requests do not. Each case hands the user to LiveAnchorUserRunnable on the UI thread,
        // with code 1, 0 or 2.
        try {
            String userInfoStr = jsonObject.optString("chat_from_user_info", "");
            if (!userInfoStr.isEmpty()) {

                Gson gson = new Gson();
                User clickUser = gson.fromJson(userInfoStr, User.class);
                // 解析JSON获取请求类型
                String requestType = jsonObject.getString("live_room_chat_type");
                // 根据请求类型处理不同逻辑
                switch (requestType) {
                    case "anchorRequestPkAnchor"://PK请求
                        AppHelper.logInfo("收到主播发起的PK请求");
                        pkAnchorUid = clickUser.getId();
                        runOnUiThread(new LiveAnchorUserRunnable(LiveAnchorActivity.this, clickUser, 1));
                        break;
                    case "audienceRequestConnMicAnchor"://连麦请求
                        AppHelper.logInfo("观众请求连麦,观众ID：" + clickUser.getId());
                        runOnUiThread(new LiveAnchorUserRunnable(LiveAnchorActivity.this, clickUser, 0));
                        break;
                    case "anchorRequestLikAnchor"://连麦请求
                        AppHelper.logInfo("收到主播发起的连线请求");
                        pkAnchorUid = clickUser.getId();
                        runOnUiThread(new LiveAnchorUserRunnable(LiveAnchorActivity.this, clickUser, 2));
                        break;
                    default:
                        break;
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches one group message by its live_room_chat_type. It runs inside the IM listener, so
     * view work goes through runOnUiThread while state fields are set here directly. Cases that
     * read contentJson need a JSON object in content. A chat row is added only when needNotify
     * ends true, and unknown types return before that.
     */
    private void getChatGroupInfo(String msg, String chat_content, User user, LiveChatBean l, JSONObject jsonObject) throws JSONException {
        boolean needNotify = false;
        JSONObject contentJson = null;
        try {
            if (!TextUtils.isEmpty(chat_content)) {
                contentJson = new JSONObject(chat_content);
            }
        } catch (JSONException e) {
            // Content that is not JSON leaves contentJson null; plain chat text takes this path.
            e.getMessage();
        }
        switch (msg) {
            case "enterRoom": { // 进入房间
                AppLog.logInfo("直播间公共 onMessageReceived - 进入直播间" + user.toString());
                // The nickname comes from the sender and the content is kept as sent. Type 4 is
                // the value this class uses for entry rows.
                l.setNickName(user.getNickName());
                l.setType(4);
                l.setContent(chat_content);
                runOnUiThread(new LiveAnchorActionRunnable(this, 17));
                // Only users who have a mount animation URL trigger the mount step,
                // LiveAnchorUserRunnable code 4.
                if (!TextUtils.isEmpty(user.getMountAnimationUrl())) {
                    runOnUiThread(new LiveAnchorUserRunnable(this, user, 4));
                }
                needNotify = true;
                break;
            }
            case "pk_again": { // 再来一局
                // pk_again runs JsonTask code 1 after a 1 s delay on the main looper.
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new JsonTask(this, contentJson, 1), 1000);
                break;
            }
            case "gift": { // 礼物消息
                l.setType(3);
                try {
                    String chatFromGiftInfo = jsonObject.getString("chat_from_gift_info");
                    // requireNonNull only guards against null. An empty gift payload still adds
                    // the chat row.
                    if (Objects.requireNonNull(chatFromGiftInfo).isEmpty()) {
                        needNotify = true;
                    } else {
                        LiveGiveGiftMsg giveGiftMsg = new Gson().fromJson(chatFromGiftInfo, LiveGiveGiftMsg.class);
                        // Static gifts (isDynamic 0) go to the left-side gift list and skip the
                        // chat row when markType is 2. Dynamic gifts play full-screen and add a
                        // row.
                        if (giveGiftMsg.getIsDynamic() == 0) { // 不是动态礼物，则从左侧弹出
                            AppLog.logInfo("不是动态礼物，从左侧弹出");
                            runOnUiThread(new LiveDispatchTask(6, giveGiftMsg, user));
                            if (giveGiftMsg.getMarkType() != 2) {
                                needNotify = true;
                            }
                        } else { // 是动态礼物，则需要全屏播放
                            AppLog.logInfo("是动态礼物，则需要全屏播放");
                            runOnUiThread(new LiveDispatchTask(7, this, giveGiftMsg));
                            needNotify = true;
                        }
                        try {
                            // markType 2 carries chat_anchor_contribute_score, and any gift may
                            // carry chat_anchor_income. JSONObject.getString returns the text null
                            // for a JSON null, hence the string check.
                            if (giveGiftMsg.getMarkType() == 2) {
                                String name = jsonObject.getString("chat_anchor_contribute_score");
                                runOnUiThread(new LiveDispatchTask(8, this, name));
                            }
                            String ti = jsonObject.getString("chat_anchor_income");
                            if (!ti.equals("null")) {
                                BigDecimal anchorIncome = new BigDecimal(ti);
                                // Income is summed as BigDecimal, e.g. 12.5 then 7.5 gives 20.0,
                                // which shows as 20 after rounding down.
                                mCurrentAnchorIncome = mCurrentAnchorIncome.add(anchorIncome);
                                runOnUiThread(new LiveAnchorActionRunnable(this, 22));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    // A missing chat_from_gift_info still adds the chat row with the content.
                    needNotify = true;
                    e.printStackTrace();
                }
                l.setContent(chat_content);
                break;
            }
            case "normal": // 普通消息
            case "system_anchor_message": {
                l.setType(0);
                l.setContent(chat_content);
                needNotify = true;
                break;
            }
            // Robot kicks, mystery-mode changes and kicks by the anchor, like leave_room below,
            // only reload the audience list and the counter.
            case "kickRobot": //机器人被踢出
            case "mysteryPerson_change":
            case "anchor_kicking_audience":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAudienceList2(LiveAnchorActivity.this);
                    }
                });
                break;
            case "leave_room": //退出直播间
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAudienceList2(LiveAnchorActivity.this);
                    }
                });
                break;
            case "barrage": {
                l.setType(1);
                l.setContent(chat_content);
                // Barrages go to the danmaku layer through LiveDispatchTask code 5 and also show
                // as chat rows of type 1.
                runOnUiThread(new LiveDispatchTask(5, chat_content, user));
                needNotify = true;
                break;
            }
            case "pk_auto_over": { // pk自动结束
                // pk_auto_over updates the link room id and hands the new list to LiveDispatchTask
                // code 4. It does not replace mCurrentJoinedPkChannelList.
                isLinkStart = false;
                String anchorInfoList = contentJson.optString("anchorInfoList", "");
                String linkRoomId = contentJson.optString("linkRoomId", "");
                if (!Objects.equals(linkRoomId, "")) {
                    mCurrentLinkRoomId = linkRoomId;
                }
                if (!anchorInfoList.isEmpty()) {
                    List<PkingAnchorInfo> newPkingAnchorInfoList = new Gson().fromJson(anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    runOnUiThread(new LiveDispatchTask(4, this, newPkingAnchorInfoList));
                }
                break;
            }
            case "pk_gift_changed": { // pk中有人送礼物
                // During a PK gift change, team totals default to 0 when absent. ListRangeTask
                // code 0 receives the list with the red and blue totals.
                runOnUiThread(new LiveAnchorActionRunnable(this, 20));
                AppLog.logInfo("onCmdMessageReceived - pk中有人送礼物");
                String anchorInfoList = contentJson.optString("anchorInfoList", "");
                int redTeamGiftCount = contentJson.optInt("redTeamGiftCount", 0);
                int blueTeamGiftCount = contentJson.optInt("blueTeamGiftCount", 0);
                if (!anchorInfoList.isEmpty()) {
                    List<PkingAnchorInfo> newPkingAnchorInfoList = new Gson().fromJson(anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    runOnUiThread(new ListRangeTask(this, newPkingAnchorInfoList, redTeamGiftCount, blueTeamGiftCount, 0));
                }
                break;
            }
            case "live_rtmp_close": { // 直播关闭
                // The close message's content becomes the end-page payload, under the same extra
                // that closeEndLiveDialog fills from the server reply. The audience reload is
                // still posted after finish.
                Intent intent = new Intent(this, LiveEndActivity.class);
                intent.putExtra("liveEndInfo", contentJson.toString());
                startActivity(intent);
                finish();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAudienceList2(LiveAnchorActivity.this);
                    }
                });
                break;
            }
            case "pk_exception_exit":
            // Exception exits and link ends post code 13, the same step used when this anchor is
            // the one who left a PK or link.
            case "live_room_link_ended": { // 连线结束
                AppLog.logInfo("onCmdMessageReceived - 连线结束");
                runOnUiThread(new LiveAnchorActionRunnable(this, 13));
                break;
            }
            case "link_invite_agree_reject": {
                // Any result other than 1, including a missing isAgreeInvitee (-1), counts as
                // refusal: it posts IntArgTask code 2 and clears mic type, PK state and record id.
                // Both paths then post code 3 with the result.
                int responseResult = contentJson.optInt("isAgreeInvitee", -1);
                AppLog.logInfo("主播同意/拒绝连线,responseResult=" + responseResult);
                if (responseResult != 1) {
                    AppLog.logInfo("主播拒绝了您的连线请求");
                    runOnUiThread(new IntArgTask(this, responseResult, 2));
                    mCurrentMicType = 0;
                    mCurrentAnchorPkState = 0;
                    mCurrentPkRecordId = "";
                } else {
                    AppLog.logInfo("主播同意了你的连线请求");
                }
                runOnUiThread(new IntArgTask(this, responseResult, 3));
                break;
            }
            case "anchor_exception_exit": {
                runOnUiThread(new LiveAnchorActionRunnable(this, 21));
                break;
            }
            case "hotCard": {
                // 热卡消息
                l.setType(5);
                l.setContent(chat_content);
                needNotify = true;
                break;
            }
            case "pk_room_changed": { // pk主播数量有变化
                // Any room change clears mIsRandomPk, so the PK button stops opening the
                // random-match panel.
                if (mIsRandomPk) {
                    mIsRandomPk = false;
                }
                runOnUiThread(new LiveAnchorActionRunnable(this, 23));
                AppLog.logInfo("onCmdMessageReceived - pk主播数量有变化");
                String pkRecordId = contentJson.optString("pkRecordId", "");
                if (!Objects.equals(pkRecordId, "")) {
                    mCurrentPkRecordId = pkRecordId;
                }
                // pkMode falls back to 1 when the message lacks it, which hides the three- and
                // four-anchor progress bars in updatePkLeftTimeUI.
                pkMode = contentJson.optInt("pkMode", 1);
                // getString throws when anchorInfoList is missing, and the whole message is then
                // dropped by the listener's catch.
                String anchorInfoList = contentJson.getString("anchorInfoList");
                long pkEndTime = contentJson.optLong("pkEndTime", -1);
                AppLog.logInfo("pkRecordId=" + mCurrentPkRecordId + "，anchorInfoList=" + anchorInfoList);
                if (!anchorInfoList.isEmpty()) {
                    List<PkingAnchorInfo> newPkingAnchorInfoList = new Gson().fromJson(anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    AppLog.logInfo("newPkingAnchorInfoList=" + newPkingAnchorInfoList);
                    // The list is replaced before the layout steps are posted, so their size
                    // checks see the new anchors.
                    updatePkChannelConnections(newPkingAnchorInfoList);
                    if (pkEndTime != -1) {
                        mPkEndTime = pkEndTime;
                    }
                    // If this anchor is the one who left, only code 13 runs and the layout steps
                    // are skipped. A missing id gives -1, which matches no user.
                    long mCurrentExitAnchorUserId = contentJson.optLong("currentExitAnchorId", -1);
                    if (mCurrentExitAnchorUserId == mCurrentAnchorUserId) {
                        runOnUiThread(new LiveAnchorActionRunnable(this, 13));
                        return;
                    }
                    // With two anchors the opponent is shown through PkingAnchorTask code 1; three
                    // and four anchors post codes 9 and 10. Codes 11 and 3 then follow for any
                    // non-empty list.
                    if (mCurrentJoinedPkChannelList.size() == 2) {
                        for (PkingAnchorInfo channelInfo : mCurrentJoinedPkChannelList) {
                            if (!Objects.equals(channelInfo.getAnchorUserId(), mCurrentAnchorUserId)) {
                                runOnUiThread(new PkingAnchorTask(this, channelInfo, 1));
                            }
                        }
                    } else if (mCurrentJoinedPkChannelList.size() == 3) {
                        runOnUiThread(new LiveAnchorActionRunnable(this, 9));
                    } else if (mCurrentJoinedPkChannelList.size() == 4) {
                        runOnUiThread(new LiveAnchorActionRunnable(this, 10));
                    }
                    runOnUiThread(new LiveAnchorActionRunnable(this, 11));
                    runOnUiThread(new LiveAnchorActionRunnable(this, 3));
                }
                break;
            }
            case "invite_pk_again": { // 收到主播再来一局发起的PK请求
                AppLog.logInfo("收到主播再来一局发起的PK请求");
                // invite_pk_again reads the inviter from inside content, not from the outer sender
                // field. A parsed user without an id leaves pkAnchorUid unchanged.
                String fromUserInfo = contentJson.getString("chat_from_user_info");
                User fromUser = new Gson().fromJson(fromUserInfo, User.class);
                if (null != fromUser) {
                    if (null != fromUser.getId()) {
                        pkAnchorUid = fromUser.getId();
                    }
                }
                runOnUiThread(new LiveAnchorUserRunnable(this, fromUser, 3));
                break;
            }
            case "pk_invite_agree_reject": { // 主播同意/拒绝PK
                int responseResult = contentJson.optInt("isAgreeInvitee", -1);
                AppLog.logInfo("主播同意/拒绝PK,responseResult=" + responseResult);
                // On refusal, state is cleared only when no PK record exists. With a record, the
                // anchor is still in a PK (state 2) and only this invite failed.
                if (responseResult != 1) {
                    AppLog.logInfo("主播拒绝了您的PK请求");
                    runOnUiThread(new IntArgTask(this, responseResult, 0));
                    if (Objects.equals(mCurrentPkRecordId, "")) {
                        mCurrentMicType = 0;
                        mCurrentAnchorPkState = 0;
                        mCurrentPkRecordId = "";
                    } else {
                        mCurrentAnchorPkState = 2;
                    }
                } else {
                    AppLog.logInfo("主播同意了你的PK请求");
                }
                runOnUiThread(new IntArgTask(this, responseResult, 1));
                break;
            }
            case "live_room_link_changed": { // 连线主播数量有变化
                // Code 12 runs before the list changes; codes 14 and 15 run after it. The link
                // list replaces mCurrentJoinedPkChannelList and sets mic type 3.
                isLinkStart = true;
                runOnUiThread(new LiveAnchorActionRunnable(this, 12));
                AppLog.logInfo("onCmdMessageReceived - 连线主播数量有变化");
                String linkRoomId = contentJson.optString("linkRoomId", "");
                if (!Objects.equals(linkRoomId, "")) {
                    mCurrentLinkRoomId = linkRoomId;
                }
                String anchorInfoList = contentJson.getString("anchorInfoList");
                long pkEndTime = contentJson.optLong("pkEndTime", -1);
                long mCurrentExitAnchorUserId = contentJson.optLong("currentExitAnchorId", -1);
                AppLog.logInfo("pkRecordId=" + mCurrentLinkRoomId + "，anchorInfoList=" + anchorInfoList);
                List<PkingAnchorInfo> newPkingAnchorInfoList = new Gson().fromJson(
                        anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                        }.getType());
                updateLinkChannelConnections(newPkingAnchorInfoList);
                if (pkEndTime != -1) {
                    mPkEndTime = pkEndTime;
                }
                if (mCurrentExitAnchorUserId == mCurrentAnchorUserId) {
                    runOnUiThread(new LiveAnchorActionRunnable(this, 13));
                    return;
                }
                runOnUiThread(new LiveAnchorActionRunnable(this, 14));
                runOnUiThread(new LiveAnchorActionRunnable(this, 15));
                // With two anchors, code 16 is posted and the opponent's view is set up through
                // setTwoAnchorPkView. Three and four anchors post codes 18 and 19.
                if (mCurrentJoinedPkChannelList.size() == 2) {
                    for (PkingAnchorInfo channelInfo : mCurrentJoinedPkChannelList) {
                        if (!Objects.equals(channelInfo.getAnchorUserId(), mCurrentAnchorUserId)) {
                            runOnUiThread(new LiveAnchorActionRunnable(this, 16));
                            setTwoAnchorPkView(channelInfo);
                        }
                    }
                } else if (mCurrentJoinedPkChannelList.size() == 3) {
                    runOnUiThread(new LiveAnchorActionRunnable(this, 18));
                } else if (mCurrentJoinedPkChannelList.size() == 4) {
                    runOnUiThread(new LiveAnchorActionRunnable(this, 19));
                }
                break;
            }
            case "gift_global_redCarpet": { // 全站礼物飘屏
                // Red-carpet gifts go to AuthTask code 0 with sender, receiving anchor and gift. A
                // field missing from content becomes null, since Gson returns null for empty text.
                AppLog.logInfo("全站礼物，所有直播间，都飘屏");
                String fromUserInfo = contentJson.optString("chat_from_user_info", "");
                User fromUser = new Gson().fromJson(fromUserInfo, User.class);
                String receiverAnchorInfo = contentJson.optString("chat_receiver_anchor_info", "");
                ReceiverAnchorInfo receiverAnchorInfo1 = new Gson().fromJson(receiverAnchorInfo, ReceiverAnchorInfo.class);
                String fromGiftInfo = contentJson.optString("chat_from_gift_info", "");
                LiveGiveGiftMsg giftMsg = new Gson().fromJson(fromGiftInfo, LiveGiveGiftMsg.class);
                runOnUiThread(new AuthTask(this, fromUser, receiverAnchorInfo1, giftMsg, 0));
                break;
            }
            case "gift_global_broadcast": { // 全站礼物播报
                String fromUserInfo = contentJson.optString("chat_from_user_info", "");
                User fromUser = new Gson().fromJson(fromUserInfo, User.class);
                String receiverAnchorInfo = contentJson.optString("chat_receiver_anchor_info", "");
                ReceiverAnchorInfo receiverAnchorInfo1 = new Gson().fromJson(receiverAnchorInfo, ReceiverAnchorInfo.class);
                String fromGiftInfo = contentJson.optString("chat_from_gift_info", "");
                LiveGiveGiftMsg giftMsg = new Gson().fromJson(fromGiftInfo, LiveGiveGiftMsg.class);
                // chat_business_type_info picks the announcement text in showAnnouncement: 2 and 1
                // each have a pattern, and 0, the default, shows nothing.
                int businessType = contentJson.optInt("chat_business_type_info", 0);
                // 创建新的播报任务
                AnnouncementTask task = new AnnouncementTask(fromUser, receiverAnchorInfo1, giftMsg, businessType);
                // 将任务添加到队列中
                synchronized (announcementQueue) {
                    // The offer and the idle check share one lock with processNextAnnouncement, so
                    // a task added just as the last one finishes is still picked up.
                    announcementQueue.offer(task);
                    // 如果当前没有在播报，则开始处理队列中的任务
                    if (!isAnnouncementProcessing) {
                        processNextAnnouncement();
                    }
                }
                break;
            }
            case "anchor_close_audience_mic":
            case "audience_close_mic": { // 麦克风关闭
                // Both mic-close messages go to JsonTask code 0 on the UI thread.
                runOnUiThread(new JsonTask(this, contentJson, 0));
                break;
            }
            default:
                return;
        }

        // The row is inserted through ChatBeanTask code 1, posted to the UI thread.
        if (mLiveChatAdapter != null && needNotify) {
            // 刷新聊天消息列表
            runOnUiThread(new ChatBeanTask(this, l, 1));
        }
    }

    /**
     * Every type maps to NORMAL priority.
     */
    private NetworkSvgaManager.SvgaPriority getPriority(int type) {
        return NetworkSvgaManager.SvgaPriority.NORMAL;
    }

    /**
     * Every level maps to NORMAL priority, so mount animations queue in arrival order as far as
     * this code decides.
     */
    private MountSvgaManager.SvgaPriority getMountSvgaPriority(int level) {
        return MountSvgaManager.SvgaPriority.NORMAL;
    }

    /**
     * Static route into onPkRequestDialogClick for the accept and reject buttons.
     */
    public static void handlePkRequestDialogClick(LiveAnchorActivity activity, CountDownTimer timer, Dialog dialog, int type, User user,
            View view) {
        activity.onPkRequestDialogClick(timer, dialog, type, user, view);
    }

    public static void setCurrentMicType(LiveAnchorActivity activity, int mCurrentMicType) {
        activity.mCurrentMicType = mCurrentMicType;
    }

    /**
     * Finds the avatar view for the viewer's slot. When isMuted is true, the video shows and the
     * avatar hides; otherwise the avatar covers a stopped remote view. LiveAnchorTrtcListener
     * passes true when video becomes available. Users without a slot, and slot ids outside the
     * four, are ignored.
     */
    private void handleUserMuteVideo(String userId, boolean isMuted) {
        AppLog.logInfo("handleUserMuteVideo,uid=" + userId + ",muted=" + isMuted);
        if (audienceViews.containsKey(userId)) {
            TXCloudVideoView videoView = audienceViews.get(userId);
            int id = videoView.getId();
            final int iconImg;
            if (id == R.id.audience1_video_view_container) {
                iconImg = R.id.iv_audience1_avatar;
            } else if (id == R.id.audience2_video_view_container) {
                iconImg = R.id.iv_audience2_avatar;
            } else if (id == R.id.audience3_video_view_container) {
                iconImg = R.id.iv_audience3_avatar;
            } else if (id == R.id.audience4_video_view_container) {
                iconImg = R.id.iv_audience4_avatar;
            } else {
                videoView.getId();
                return;
            }
            ImageView imageView = mBinding.getRoot().findViewById(iconImg);
            if (isMuted) {
                AppLog.logInfo("handleUserMuteVideo,用户已开启视频");
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                videoView.setVisibility(View.VISIBLE);
                mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
            } else {
                AppLog.logInfo("handleUserMuteVideo,用户已关闭视频");
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                videoView.setVisibility(View.INVISIBLE);
                mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            }
        }
    }

    /**
     * Opened when the PK button is pressed while a random match waits. LiveStateListener carries
     * the fragment's callbacks back to this screen.
     */
    @NonNull
    private RandomPkOptionDialogFragment getRandomPKingOptFragment() {
        RandomPkOptionDialogFragment fragment = new RandomPkOptionDialogFragment();
        fragment.liveActivity = new LiveStateListener(this);
        return fragment;
    }

    /**
     * Does nothing unless the panel is flagged open and has content. Removing the children drops
     * the FBPanelLayout, so the next open adds a fresh one.
     */
    private void hideFaceBeautyPanel() {
        if (isFaceBeautyPanelShowing && mBinding.llFaceBeautyLayout.getChildCount() > 0) {
            // 移除所有动态添加内容
            mBinding.llFaceBeautyLayout.removeAllViews();
            mBinding.clFaceBeauty.setVisibility(View.GONE);
            isFaceBeautyPanelShowing = false;
        }
    }

    public static void handleFourAnchorPkViewClick(LiveAnchorActivity activity, PkingAnchorInfo info, ImageView imageView, View clickedView) {
        activity.onFourAnchorPkViewClick(info, imageView, clickedView);
    }

    public static void setConnMicOpen(LiveAnchorActivity activity, boolean mIsConnMicOpen) {
        activity.mIsConnMicOpen = mIsConnMicOpen;
    }


    /**
     * Horizontal avatar strip that starts empty until getAudienceListData fills it. Tapping a
     * mystery user opens no profile card.
     */
    private void initAudienceAvatarViews() {
        RecyclerView avatarsRecyclerView = mBinding.getRoot().findViewById(R.id.rvAudienceAvatars);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        avatarsRecyclerView.setLayoutManager(layoutManager);
        mAudienceAvatarAdapter = new AudienceAvatarAdapter(new ArrayList<>());
        avatarsRecyclerView.setAdapter(mAudienceAvatarAdapter);
        mAudienceAvatarAdapter.setOnItemClickListener(new OnItemClickListener<AudienceInfo>() {
            @Override
            public void onItemClick(AudienceInfo data, int index) {
                if (!data.isMysteryPerson()) {
                    showUserDialog(data.getId(), false, true);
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
        // setFillAfter keeps each animation's end position. The exit listener is what actually
        // sets the notice to GONE.
        mllBigGiftFloatScreenNotice = findViewById(R.id.ll_big_gift_float_screen_notice);


        enterAnimatorBigGiftFloatScreen = AnimationUtils.loadAnimation(this, R.anim.enter_to_left);
        enterAnimatorBigGiftFloatScreen.setFillAfter(true);

        exitAnimatorBigGiftFloatScreen = AnimationUtils.loadAnimation(this, R.anim.hide_to_left);
        exitAnimatorBigGiftFloatScreen.setFillAfter(true);
        exitAnimatorBigGiftFloatScreen.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * The chat list grows through LiveChatAdapter.insertItem. Tapping a row opens that sender's
     * card with the mute and manage options.
     */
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
                showUserDialog(data.getUserId(), false, true);
            }
        });
        recyclerView.setAdapter(mLiveChatAdapter);

    }


    /**
     * 初始化摄像头相关
     */
    private void initTencentTRTC() {

        // Set-up order is beauty hook, encoder settings, local preview, local audio, then room
        // entry, so capture and encoding are configured before enterRoomByAnchor. The frame rate
        // is fixed at 15.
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


        videoEncParam.videoFps = 15;
        if (videoBitrate == null) {
            videoBitrate = "1200";
        }
        // parseInt throws NumberFormatException if the videoBitrate extra is not a whole number.
        videoEncParam.videoBitrate = Integer.parseInt(videoBitrate);
        videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(videoEncParam);

        //开启本地预览，传入预览的view
        mTRTCCloud.startLocalPreview(isFrontCamera, mBinding.anchorVideoViewContainer);

        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);

        enterRoomByAnchor();

    }

    private void initializeBeautyFeature() {
        // Each camera frame passes through FBEffect. The texture renderer is built lazily at the
        // frame's size, rebuilt after a camera switch, and released when the GL context is
        // destroyed.
        mTRTCCloud.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, new TRTCCloudListener.TRTCVideoFrameListener() {

            @Override
            public void onGLContextCreated() {

            }

            @Override
            public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame) {


                if (isCameraSwitched(LiveAnchorActivity.this)) {
                    FBEffect.shareInstance().releaseTextureRenderer();
                    setRenderInit(LiveAnchorActivity.this, false);
                    setCameraSwitched(LiveAnchorActivity.this);
                }

                if (!isRenderInit(LiveAnchorActivity.this)) {
                    // 创建美颜相关资源
                    boolean ret = FBEffect.shareInstance().initTextureRenderer(srcFrame.width, srcFrame.height,
                            FBRotationEnum.FBRotationClockwise0, isFrontCamera(LiveAnchorActivity.this),
                            5);
                    setRenderInit(LiveAnchorActivity.this, ret);
                }
                // The processed texture id replaces the output frame's id and is also returned to
                // TRTC.
                dstFrame.texture.textureId = FBEffect.shareInstance().processTexture(srcFrame.texture.textureId);
                return dstFrame.texture.textureId;
            }

            @Override
            public void onGLContextDestory() {
                // 释放美颜资源
                FBEffect.shareInstance().releaseTextureRenderer();
                setRenderInit(LiveAnchorActivity.this, false);
            }
        });

    }

    /**
     * Compares by identity, so a container counts as taken exactly when some audienceViews entry
     * holds that same object.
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

        activity.mPkLeftTime = mPkLeftTime;
    }

    // 处理麦克风邀请
    private void handleMicInvite(User receiveMicUser) {

        // A viewer's mic request is refused at once with -2 while a PK or link runs (mic type 2 or
        // 3). With type 0 or 1 the ten-second dialog opens, unless the screen is closing.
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

        // Only mic type 1 refuses a PK invite automatically with -2. During a link or another PK
        // the dialog still opens.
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

        // A link invite is refused with -2 under mic type 1, 2 or 3, or under any PK state other
        // than 0, such as while the anchor's own invite is pending.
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

        // Removes a viewer's slot by the message's audience_id; a missing id throws. Hiding the
        // slot's parent and dropping the map entry lets findAvailableContainer hand the slot to
        // the next viewer. When the last slot goes, mic type and PK state return to 0.
        String removedAudienceId;
        try {
            removedAudienceId = messageJson.getString("audience_id");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // 使用 remove 方法解绑并删除视图
        TXCloudVideoView removedView = audienceViews.remove(removedAudienceId);

        if (removedView != null) {

            // 释放视图资源
            removedView.removeAllViews();
            RelativeLayout parentLayout = (RelativeLayout) removedView.getParent();
            if (parentLayout != null) {
                parentLayout.setVisibility(View.GONE);
            }
        }

        if (audienceViews.isEmpty()) {
            mCurrentMicType = 0;
            mCurrentAnchorPkState = 0;
        }

    }

    /**
     * 播放坐骑的svga动画
     */
    private void playMountAnimation(User receiverMicUser) {

        // Hands the mount animation URL to MountSvgaManager at NORMAL priority; the level argument
        // 1 does not change that.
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

        // offer appends straight to the manager's public queue field.
        danmakuManager.queue.offer(textPair);

    }

    /**
     * 将新礼物添加到任务队列中
     */
    private static void enqueueGiftModel(LiveGiveGiftMsg msg, User receiverMicUser) {

        // 不是动态礼物 , 从左侧弹出 runOnUiThread
        AppHelper.logInfo("不是动态礼物，从左侧弹出 runOnUiThread");
        // The receiver user's id, nickname and avatar label the gift. Gift id and user id are
        // passed as strings, and the last argument is null.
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

        // Dynamic gifts only need the video URL. An empty URL is skipped by processGiftVideoQueue.
        enqueueGiftVideo(msg.getDynamicImage());

    }


    /**
     * 更新贡献分数
     */
    private void updateContributeScore(String giftScore) {

        // The text null stands for no score. Any other value is added, e.g. 100 plus 2.7 gives
        // 102.7, which shows as 102 after rounding down. A non-numeric string throws
        // NumberFormatException.
        if (!giftScore.equals("null")) {
            // 将 giftScore 转换为 BigDecimal 并累加
            BigDecimal giftScoreDecimal = new BigDecimal(giftScore);
            mCurrentContributionScore = mCurrentContributionScore.add(giftScoreDecimal);
            // 格式化并更新 UI

            tvContributeScore.setText(NumberFormatUtils.formatBigAmount(mCurrentContributionScore.setScale(0, RoundingMode.DOWN)));

        }

    }

    /**
     * Shows mCurrentAnchorIncome rounded down to a whole number, skipped while the screen is
     * finishing.
     */
    private void refreshBoardScore() {
        if (!isFinishing() && tvBoardScore != null) {
            tvBoardScore.setText(NumberFormatUtils.formatBigAmount(mCurrentAnchorIncome.setScale(0, RoundingMode.DOWN)));
        }
    }


    /**
     * finally nulls the field even if hiding the label throws, so later checks see no pending
     * countdown.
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

    /**
     * Team totals of 0 give the three- and four-anchor team bars an even 50 split, while each
     * anchor's own count still updates.
     */
    private void refreshPkGiftNumbers() {
        // 更新礼物数量
        updatePkGiftNumberUI(mCurrentJoinedPkChannelList, false, 0, 0);
    }

    /**
     * Resets the PK views now and posts code 26 three seconds later.
     */
    private void resetPkStateDelayed() {
        clearInitPKData();
        new Handler(Looper.getMainLooper()).postDelayed(new LiveAnchorActionRunnable(this, 26), 3 * 1000);
    }


    /**
     * Same steps as cancelPkWaitCountdown, reached through callChatGroupInfoLambda43.
     */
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

        // -2, -1, 0 and -100 each show their own string resource; any other value, including 1,
        // shows nothing.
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
        // Any result except timeout (-1) stops the wait countdown and hides its label. On timeout
        // the timer's own onFinish does this instead.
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

        // Same rule as handlePkInvite: only mic type 1 refuses automatically.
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
        // Same mapping as showPkStartFailureToast.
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
        // Same rule as handleConnectResult.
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
        // Same steps as showThreeAnchorPk.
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
        // Like resetPkStateDelayed, but posts code 24 after the 3 s.
        clearInitPKData();
        new Handler(Looper.getMainLooper()).postDelayed(new LiveAnchorActionRunnable(this, 24), 3 * 1000);
    }


    /**
     * 处理PK开始消息
     */
    private void handlePkStart(JSONObject dataJson) {

        // PK start: views reset, state set to PK, and the record id taken from the message (empty
        // when absent); then the list is replaced if one came. Two anchors show the opponent
        // through PkingAnchorTask code 0 and three post code 1; four get no layout step here.
        // Codes 2 and 3 follow for any non-empty list.
        clearInitPKData();

        mCurrentMicType = 2;
        mCurrentAnchorPkState = 2;

        mCurrentPkRecordId = dataJson.optString("pkRecordId", "");
        String anchorInfoListStr = dataJson.optString("anchorInfoList", "");
        long pkEndTime = dataJson.optLong("pkEndTime", -1L);
        if (!anchorInfoListStr.isEmpty()) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<PkingAnchorInfo>>() {
            }.getType();
            List<PkingAnchorInfo> newPkingAnchorInfoList = gson.fromJson(anchorInfoListStr, listType);

            AppHelper.logInfo("newPkingAnchorInfoList=" + newPkingAnchorInfoList);

            updatePkChannelConnections(newPkingAnchorInfoList);
            if (pkEndTime != -1L) {
                // 赋值最新的结束时间
                mPkEndTime = pkEndTime;
            }

            if (mCurrentJoinedPkChannelList.size() == 2) {
                for (PkingAnchorInfo anchorInfo : mCurrentJoinedPkChannelList) {
                    if (!Objects.equals(anchorInfo.getAnchorUserId(), mCurrentAnchorUserId)) {
                        runOnUiThread(new PkingAnchorTask(this, anchorInfo, 0));
                    }
                }
            } else if (mCurrentJoinedPkChannelList.size() == 3) {
                runOnUiThread(new LiveAnchorActionRunnable(this, 1));
            }
            runOnUiThread(new LiveAnchorActionRunnable(this, 2));
            runOnUiThread(new LiveAnchorActionRunnable(this, 3));
        }
    }

    /**
     * 没有PK进度条时清理PK数据
     */
    private void clearPkDataIfNoProgress() {
        // Runs clearInitPKData only when no progress bar has been picked yet.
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
        // Reached after the 3 s result display. It switches the views to the post-PK link state
        // through setPKGonerResultUI.
        AppHelper.logInfo("3秒钟后 结束pk");
        setPKGonerResultUI();
    }

    /**
     * 显示PK结果，3秒后再执行后续操作
     */
    private void onPkResultShown(List<PkingAnchorInfo> failAnchorInfoList) {
        // 显示胜利失败
        showPkResultUI(failAnchorInfoList);
        // new Handler() binds to the calling thread's looper, so this runs on a looper thread such
        // as the UI thread. Code 8 follows after 3 s.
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
        // Leaves the TRTC room and closes the screen; onDestroy calls exitRoom once more.
        exitRoom();
        MapEngineUtils.showToast(this, "你已下播");
        finish();

    }

    /**
     * 将新的聊天消息插入到 ChatList 中
     */
    private void appendChatBean(LiveChatBean chatBean) {

        // Rows with null content are dropped, so a join with no chatroomWarn extra adds no system
        // row.
        if (mLiveChatAdapter != null && chatBean.getContent() != null) {
            mLiveChatAdapter.insertItem(chatBean);
        }
    }

    /**
     * 处理触摸事件。当用户在美颜面板外按下时，隐藏美颜面板
     */
    private boolean handleBeautyPanelTouch(View view, MotionEvent event) {

        // Hit test in screen coordinates: the touch is shifted by the touched view's screen
        // position, e.g. a touch at (10, 20) in a view at (0, 800) becomes (10, 820). It is then
        // compared with the panel's rectangle, and a touch outside closes the panel. A zero-sized
        // panel is ignored. The touch is consumed either way.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFaceBeautyPanelShowing) {
                float x = event.getX();
                float y = event.getY();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                float screenX = x + location[0]; // 计算触摸点在屏幕上的 x 坐标
                float screenY = y + location[1]; // 计算触摸点在屏幕上的 y 坐标
                int[] panelLocation = new int[2];
                mBinding.llFaceBeautyLayout.getLocationOnScreen(panelLocation);  // 获取美颜面板在屏幕上的位置
                int panelLeft = panelLocation[0];
                int panelTop = panelLocation[1];
                int panelRight = panelLeft + mBinding.llFaceBeautyLayout.getWidth();
                int panelBottom = panelTop + mBinding.llFaceBeautyLayout.getHeight();

                if (panelRight <= panelLeft || panelBottom <= panelTop) {
                    return true;
                }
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

    /**
     * Unlike cancelPkWaitCountdown, this keeps the field set and leaves mCurrentAnchorPkState as
     * it is.
     */
    private void cancelRandomPkTimer() {
        pkWaitCountDownTimer.cancel();
        mTvPkWaitTime.setVisibility(View.GONE);
    }

    /**
     * 取消随机PK成功后重置状态
     */
    public void onRandomPkCancelled() {
        // Clears the waiting state so the PK button opens the normal start panel again, then posts
        // code 0 to the UI thread.
        MapEngineUtils.showToast(this, getString(R.string.cancel_random_succeed));
        mCurrentAnchorPkState = 0;
        mIsRandomPk = false;
        runOnUiThread(new LiveAnchorActionRunnable(this, 0));
    }


    public static void callExitRoom(LiveAnchorActivity activity) {
        activity.exitRoom();
    }


    private void recordStartTime() {
        // startTime stays 0 until room entry, and updateLiveTime adds no elapsed time while it is
        // 0.
        startTime = System.currentTimeMillis();
    }

    /**
     * Heartbeat sent every 3 s. It carries the local channel name, plus the link room id during a
     * link (type 3), or the PK and link ids during a PK (type 2). liveState 0 in the reply stops
     * the timer, leaves the room and closes; error code 20012 closes at once; other errors only
     * show a warning.
     */
    private void requestServerApi() {//主播进行心跳监测请求
        AppHelper.logInfo("requestServerApi 心跳检测");
        LiveApi api = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);

        HashMap<String, String> params = new HashMap<>();

        if (mCurrentMicType == 3) {//一对一连麦进行心跳请求
            if (mCurrentLinkRoomId != null) {
                params.put("linkRoomId", mCurrentLinkRoomId);
            }
        } else if (mCurrentMicType == 2) {//主播进行PK的情况
            if (mCurrentPkRecordId != null) {
                params.put("pkRoomId", mCurrentPkRecordId);
            }

            if (mCurrentLinkRoomId != null) {
                params.put("linkRoomId", mCurrentLinkRoomId);
            }
        }

        params.put("channelName", mLocalChannelName);
        api.sendHeartbeat(params).enqueue(new RetrofitCallback<LiveStateInfo>(LiveAnchorActivity.this) {
            @Override
            public void onSuccess(LiveStateInfo data) {
                AppHelper.logInfo("心跳检测请求成功");
                if (data.getLiveState() == 0) {//主播不开播了
                    stopServerRequestTimer();
                    callExitRoom(LiveAnchorActivity.this);
                    finish();
                }

            }

            @Override
            public void onError(int code, LiveStateInfo data, String msg) {
                if (code == 20012) {
                    finish();
                } else {
                    AppHelper.logInfo("心跳检测请求后台失败");
                    MapEngineUtils.showToast(LiveAnchorActivity.this, "当前网络不稳定，你可能已离线，请重新开播！");
                }
            }
        });
    }


    /*
     * 恢复原来的单独直播间的视图
     */
    private void restoreLocalSingleAnchorView() {
        // Returns to a solo stream: state and PK list cleared, PK views reset and mute flags
        // dropped. For phone streaming the preview moves back to the main container. The
        // two-anchor slots are emptied and all three PK layouts hidden. The preview restarts with
        // the front-camera flag true.
        AppHelper.logInfo("恢复原来本地主播单人直播视图");
        mCurrentMicType = 0;
        mCurrentAnchorPkState = 0;
        mCurrentPkRecordId = "";
        mCurrentJoinedPkChannelList.clear();
        clearInitPKData();
        if (mIsAnchorAudioMuted != null) {
            mIsAnchorAudioMuted.clear();
        }

        // 恢复原来本地主播预览
        container = findViewById(R.id.anchor_video_view_container);
        if (container != null) {
            if (openType == 1) {
                mTRTCCloud.startLocalPreview(true, container);
            }
        }
        clearContainer((ViewGroup) findViewById(R.id.local_video_view_container));
        clearContainer((ViewGroup) findViewById(R.id.remote1_video_view_container));


        ConstraintLayout twoAnchorMicVideoView = findViewById(R.id.two_anchor_mic_video_view);
        ConstraintLayout threeAnchorMicVideoView = findViewById(R.id.three_anchor_mic_video_view);
        ConstraintLayout fourAnchorMicVideoView = findViewById(R.id.four_anchor_mic_video_view);
        twoAnchorMicVideoView.setVisibility(View.GONE);
        threeAnchorMicVideoView.setVisibility(View.GONE);
        fourAnchorMicVideoView.setVisibility(View.GONE);
    }

    /**
     * Keeps the first 6 children of the marquee row and drops the rest from the end, e.g. 12
     * children after a duplication go back to 6. This relies on the row holding 6 original
     * children.
     */
    private void restoreOriginalContentOnly(LinearLayout contentLayout) {
        // 移除连麦区域的所有动态添加的视图（除了原始的6个子视图）
        while (contentLayout.getChildCount() > 6) {
            contentLayout.removeViewAt(contentLayout.getChildCount() - 1);
        }
    }

    public static void notifyPkingAnchorInfo(LiveAnchorActivity activity, PkingAnchorInfo info) {
        activity.showTwoAnchorPk(info);
    }

    public static void notifyPkGonerResult(LiveAnchorActivity activity) {
        activity.handlePkGonerResultUi();
    }

    /**
     * Reloads both the avatar strip and the online count.
     */
    public static void loadAudienceList2(LiveAnchorActivity activity) {
        activity.getAudienceListData();
    }

    /**
     * 主播同意/拒绝了一对一连麦邀约
     */
    private void sendAgreeOrRejectLink(User user, int responseResult) {
        // Only result 1 sends type 1. Every other result, including -1 on timeout and -2 when
        // busy, is sent as type 2.
        LiveApi api = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);
        Long anchorId = user.getId();
        HashMap<String, String> params = new HashMap<>();
        // 同意
        if (responseResult == 1) {
            params.put("anchorId", String.valueOf(anchorId));
            params.put("type", "1");
            api.acceptLinkInvite(params).enqueue(new RetrofitCallback<Boolean>(LiveAnchorActivity.this) {
                @Override
                public void onSuccess(Boolean data) {

                    AppHelper.logInfo("sendAgreeOrRejectLink 到后台成功,acceptAnchorPk,response=" + data);
                }

                @Override
                public void onError(int code, Boolean data, String msg) {
                    AppHelper.logWarn("" + code + "sendAgreeOrRejectLink  Error: " + msg);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, msg);
                }
            });

            // 拒绝
        } else {
            params.put("anchorId", String.valueOf(anchorId));
            params.put("type", "2");
            api.acceptLinkInvite(params).enqueue(new RetrofitCallback<Boolean>(LiveAnchorActivity.this) {
                @Override
                public void onSuccess(Boolean data) {

                    AppHelper.logInfo("sendAgreeOrRejectLink 到后台成功,acceptAnchorPk,response=" + data);
                }

                @Override
                public void onError(int code, Boolean data, String msg) {
                    AppHelper.logWarn("" + code + "sendAgreeOrRejectLink  Error: " + msg);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, msg);
                }
            });

        }

    }

    /**
     * 主播同意/拒绝了观众发起的连麦请求
     */
    private void sendAgreeOrRejectMicAudience(Long audienceUserId, int responseResult) {
        // Unlike the replies to anchors, the raw result (1, 0, -1 or -2) goes to the server as the
        // type.
        AppHelper.logInfo("主播同意/拒绝了观众的连麦请求");

        LiveApi api = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);
        HashMap<String, String> params = new HashMap<>();

        params.put("roomNo", mRoomNo);
        params.put("userId", String.valueOf(audienceUserId));
        params.put("type", Integer.toString(responseResult));

        api.agreeMic(params).enqueue(new RetrofitCallback<String>(LiveAnchorActivity.this) {
            @Override
            public void onSuccess(String data) {
                AppHelper.logInfo("sendAgreeOrRejectMicAudience,agreeMic,response=" + data);

            }

            @Override
            public void onError(int code, String data, String msg) {
                MapEngineUtils.showToast(LiveAnchorActivity.this, "agree mic error:" + msg);
            }

        });

    }

    /**
     * 主播同意/拒绝了主播的连麦PK请求
     */
    private void sendAgreeOrRejectPK(User user, int responseResult) {
        // A null user or id sends an empty anchorId. As with links, 1 maps to type 1 and any other
        // result to type 2.
        User audienceUser = user;
        AppHelper.logInfo("主播同意/拒绝了主播的连麦PK请求,responseResult=" + responseResult);
        String anchorId;
        if (audienceUser != null && audienceUser.getId() != null) {
            anchorId = String.valueOf(audienceUser.getId());
        } else {
            anchorId = "";
        }

        LiveApi api = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);
        if (responseResult == 1) {

            HashMap<String, String> params = new HashMap<>();
            params.put("anchorId", anchorId);
            params.put("type", "1");
            api.acceptPkInvite(params).enqueue(new RetrofitCallback<Boolean>(LiveAnchorActivity.this) {
                @Override
                public void onSuccess(Boolean data) {

                    AppHelper.logInfo("sendAgreeOrRejectPK 到后台成功,acceptAnchorPk,response=" + data);
                }

                @Override
                public void onError(int code, Boolean data, String msg) {
                    AppHelper.logWarn(msg);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, "agree pk error:" + msg);

                }

            });

        } else {

            HashMap<String, String> params = new HashMap<>();
            params.put("anchorId", anchorId);
            params.put("type", "2");
            api.acceptPkInvite(params).enqueue(new RetrofitCallback<Boolean>(LiveAnchorActivity.this) {
                @Override
                public void onSuccess(Boolean data) {

                    AppHelper.logInfo("sendAgreeOrRejectPK 到后台成功,acceptAnchorPk,response=" + data);
                }

                @Override
                public void onError(int code, Boolean data, String msg) {
                    AppHelper.logWarn("" + code + "sendAgreeOrRejectPK  Error: " + msg);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, "agree pk error:" + msg);

                }

            });

        }

    }

    // 在聊天区展示系统提示消息
    private void sendSystemRemindMsg() {
        // The room warning becomes a type 2 row, posted through ChatBeanTask code 0. With no
        // warning extra, appendChatBean drops the row.
        LiveChatBean chatBean = new LiveChatBean();
        chatBean.setType(2);
        chatBean.setContent(mChatroomWarn);
        runOnUiThread(new ChatBeanTask(this, chatBean, 0));
    }


    /**
     * userId is the viewer's TRTC user id, parsed as a long for the profile request, so a
     * non-numeric id throws. ConnMicUserInfoCallback fills the slot's nickname and avatar and
     * makes the slot tappable.
     */
    private void setAudienceInfoUI(String userId, TextView nickName, ImageView soundIcon, RelativeLayout surfaceViewLayout, FrameLayout flGift) {
        AppHelper.logInfo("设置连麦的用户信息");
        UserApiService userApiService = ApiManager.getApiService(this, UserApiService.class);
        userApiService.getUserInfoById(Long.valueOf(userId), 1).enqueue(new ConnMicUserInfoCallback(this, this, nickName, soundIcon, surfaceViewLayout, userId, flGift));
    }

    /**
     * Skips this anchor and gives the others, in list order, remote slots 1 to 3, with video from
     * each anchor's feedRobotUserId stream. Only the first remote step writes this anchor's
     * nickname, and the loop stops after the third remote.
     */
    private void setFourAnchorPkView(List<PkingAnchorInfo> res) {
        //设置本地主播画面
        setLocalAnchorPkView();
        TXCloudVideoView remote1View = findViewById(R.id.four_remote1_video_view_container);
        TXCloudVideoView remote2View = findViewById(R.id.four_remote2_video_view_container);
        TXCloudVideoView remote3View = findViewById(R.id.four_remote3_video_view_container);
        List<PkingAnchorInfo> allInfo = new ArrayList<>(res);
        int i = 0;
        for (PkingAnchorInfo info : allInfo) {
            if (info.getAnchorUserId().equals(mCurrentAnchorUserId)) {
                continue;
            }
            if (i == 0) {//远端第一个主播
                info.getAnchorUserId();
                mTRTCCloud.startRemoteView(info.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote1View);
                ((TextView) findViewById(R.id.four_tv_local_anchor_nick_name)).setText(mCurrentUser.getNickName());
                TextView tvNickname = findViewById(R.id.four_tv_remote1_anchor_nick_name);
                tvNickname.setText(info.getNickName());
                tvNickname.setOnClickListener(new LiveAnchorPkClickListener(LiveAnchorActivity.this, info, 2));

                ImageView soundIcon = findViewById(R.id.four_remote1_sound_icon);
                soundIcon.setVisibility(View.VISIBLE);

                soundIcon.setOnClickListener(new LiveAnchorPkImageClickListener(LiveAnchorActivity.this, info, soundIcon, 3));
            } else if (i == 1) {//远端第二个主播
                info.getAnchorUserId();
                mTRTCCloud.startRemoteView(info.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote2View);

                TextView tvNickname = findViewById(R.id.four_tv_remote2_anchor_nick_name);
                tvNickname.setText(info.getNickName());
                tvNickname.setOnClickListener(new LiveAnchorPkClickListener(LiveAnchorActivity.this, info, 3));

                ImageView soundIcon = findViewById(R.id.four_remote2_sound_icon);
                soundIcon.setVisibility(View.VISIBLE);

                soundIcon.setOnClickListener(new LiveAnchorPkImageClickListener(LiveAnchorActivity.this, info, soundIcon, 4));

            } else if (i == 2) {//远端第三个主播
                info.getAnchorUserId();
                mTRTCCloud.startRemoteView(info.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote3View);

                TextView tvNickname = findViewById(R.id.four_tv_remote3_anchor_nick_name);
                tvNickname.setText(info.getNickName());
                tvNickname.setOnClickListener(new LiveAnchorPkClickListener(LiveAnchorActivity.this, info, 4));

                ImageView soundIcon = findViewById(R.id.four_remote3_sound_icon);
                soundIcon.setVisibility(View.VISIBLE);

                soundIcon.setOnClickListener(new LiveAnchorPkImageClickListener(LiveAnchorActivity.this, info, soundIcon, 5));
                break;
            }
            i++;
        }
    }


    /*
     * 隐藏多人PK的礼物盒子
     */
    private void setGiftGoneUI() {
        // Hides the per-anchor gift boxes of the three- or four-anchor layout. Other sizes change
        // nothing.
        if (mCurrentJoinedPkChannelList.size() == 3) {//三人PK的情况
            LinearLayout giftBox1 = findViewById(R.id.three_layout_gift);
            LinearLayout giftBox2 = findViewById(R.id.three_layout_gift2);
            LinearLayout giftBox3 = findViewById(R.id.three_layout_gift3);
            giftBox1.setVisibility(View.GONE);
            giftBox2.setVisibility(View.GONE);
            giftBox3.setVisibility(View.GONE);

        } else if (mCurrentJoinedPkChannelList.size() == 4) {//四人PK的情况
            LinearLayout giftBox1 = findViewById(R.id.four_layout_gift);
            LinearLayout giftBox2 = findViewById(R.id.four_layout_gift2);
            LinearLayout giftBox3 = findViewById(R.id.four_layout_gift3);
            LinearLayout giftBox4 = findViewById(R.id.four_layout_gift4);
            giftBox1.setVisibility(View.GONE);
            giftBox2.setVisibility(View.GONE);
            giftBox3.setVisibility(View.GONE);
            giftBox4.setVisibility(View.GONE);
        }
    }


    /*
     * 显示多人PK的礼物盒子，礼物值重置为0，并按队伍设置样式
     */
    private void setGiftVisibleUI() {
        // Shows the boxes with counts reset to 0, then styles them with this anchor in slot 0 and
        // the others in list order, e.g. list [B, A, C] with A local gives A, B, C. Three anchors
        // get team colours only in pkMode 2; four anchors use them whenever teamType is 1 or 2. If
        // this anchor is missing from the list, no box is styled.
        if (mCurrentJoinedPkChannelList.size() == 3) {//三人PK的情况
            LinearLayout giftBox1 = findViewById(R.id.three_layout_gift);
            LinearLayout giftBox2 = findViewById(R.id.three_layout_gift2);
            LinearLayout giftBox3 = findViewById(R.id.three_layout_gift3);
            giftBox1.setVisibility(View.VISIBLE);
            giftBox2.setVisibility(View.VISIBLE);
            giftBox3.setVisibility(View.VISIBLE);

            ImageView giftIcon1 = findViewById(R.id.three_gift_icon);
            ImageView giftIcon2 = findViewById(R.id.three_gift_icon2);
            ImageView giftIcon3 = findViewById(R.id.three_gift_icon3);
            TextView giftNumber1 = findViewById(R.id.three_tv_local_anchor_gift_count);
            TextView giftNumber2 = findViewById(R.id.three_tv_local_anchor_gift_count2);
            TextView giftNumber3 = findViewById(R.id.three_tv_local_anchor_gift_count3);
            giftNumber1.setText("0");
            giftNumber2.setText("0");
            giftNumber3.setText("0");
            LinearLayout[] giftBoxes = {giftBox1, giftBox2, giftBox3};
            ImageView[] giftIcons = {giftIcon1, giftIcon2, giftIcon3};
            // 步骤1：找出当前用户位置
            int currentUserIndex = -1;
            Map<Long, Integer> idToIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                idToIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            if (idToIndexMap.containsKey(mCurrentAnchorUserId)) {
                currentUserIndex = idToIndexMap.get(mCurrentAnchorUserId);
            }

            // 步骤2：构建显示列表（当前用户在第一，其他用户按原始顺序填充）
            Map<Integer, Integer> displayMappings = new HashMap<>();
            if (currentUserIndex != -1) {
                // 当前用户固定在第一位置（位置0）
                displayMappings.put(0, currentUserIndex);

                // 其他用户按原始顺序填充剩余位置
                int nextDisplayPosition = 1;

                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i == currentUserIndex) continue; // 跳过当前用户

                    displayMappings.put(nextDisplayPosition, i);
                    nextDisplayPosition++;

                    // 只填充到3个位置
                    if (nextDisplayPosition >= 3) break;
                }
            }

            // 步骤3：更新UI
            for (int pos = 0; pos < 3; pos++) {
                ImageView giftIcon = giftIcons[pos];
                LinearLayout giftBox = giftBoxes[pos];

                if (giftIcon != null && displayMappings.containsKey(pos)) {
                    int dataIndex = displayMappings.get(pos);
                    if (dataIndex < mCurrentJoinedPkChannelList.size()) {
                        PkingAnchorInfo anchorInfo = mCurrentJoinedPkChannelList.get(dataIndex);

                        if (pkMode == 2) {
                            if (anchorInfo.getTeamType() == 1) {//红队
                                giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift));
                                giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.red_round_30_16dp_bg));
                            } else if (anchorInfo.getTeamType() == 2) {//蓝队
                                giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift_blue));
                                giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.blue_round_40_16dp_bg));
                            }
                        } else {
                            giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift));
                            giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.black_round_80_16dp_bg));
                        }
                    }
                }
            }

        } else if (mCurrentJoinedPkChannelList.size() == 4) {//四人PK的情况
            LinearLayout giftBox1 = findViewById(R.id.four_layout_gift);
            LinearLayout giftBox2 = findViewById(R.id.four_layout_gift2);
            LinearLayout giftBox3 = findViewById(R.id.four_layout_gift3);
            LinearLayout giftBox4 = findViewById(R.id.four_layout_gift4);
            giftBox1.setVisibility(View.VISIBLE);
            giftBox2.setVisibility(View.VISIBLE);
            giftBox3.setVisibility(View.VISIBLE);
            giftBox4.setVisibility(View.VISIBLE);

            ImageView giftIcon1 = findViewById(R.id.four_gift_icon);
            ImageView giftIcon2 = findViewById(R.id.four_gift_icon2);
            ImageView giftIcon3 = findViewById(R.id.four_gift_icon3);
            ImageView giftIcon4 = findViewById(R.id.four_gift_icon4);
            TextView giftNumber1 = findViewById(R.id.four_tv_local_anchor_gift_count);
            TextView giftNumber2 = findViewById(R.id.four_tv_local_anchor_gift_count2);
            TextView giftNumber3 = findViewById(R.id.four_tv_local_anchor_gift_count3);
            TextView giftNumber4 = findViewById(R.id.four_tv_local_anchor_gift_count4);
            giftNumber1.setText("0");
            giftNumber2.setText("0");
            giftNumber3.setText("0");
            giftNumber4.setText("0");
            LinearLayout[] giftBoxes = {giftBox1, giftBox2, giftBox3, giftBox4};
            ImageView[] giftIcons = {giftIcon1, giftIcon2, giftIcon3, giftIcon4};
            // 步骤1：找出当前用户位置
            int currentUserIndex = -1;
            Map<Long, Integer> idToIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                idToIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            if (idToIndexMap.containsKey(mCurrentAnchorUserId)) {
                currentUserIndex = idToIndexMap.get(mCurrentAnchorUserId);
            }

            // 步骤2：构建显示列表（当前用户在第一，其他用户按原始顺序填充）
            Map<Integer, Integer> displayMappings = new HashMap<>();
            if (currentUserIndex != -1) {
                // 当前用户固定在第一位置（位置0）
                displayMappings.put(0, currentUserIndex);

                // 其他用户按原始顺序填充剩余位置
                int nextDisplayPosition = 1;

                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i == currentUserIndex) continue; // 跳过当前用户

                    displayMappings.put(nextDisplayPosition, i);
                    nextDisplayPosition++;

                    // 只填充到4个位置
                    if (nextDisplayPosition >= 4) break;
                }
            }

            // 步骤3：更新UI
            for (int pos = 0; pos < 4; pos++) {
                ImageView giftIcon = giftIcons[pos];
                LinearLayout giftBox = giftBoxes[pos];

                if (giftIcon != null && displayMappings.containsKey(pos)) {
                    int dataIndex = displayMappings.get(pos);
                    if (dataIndex < mCurrentJoinedPkChannelList.size()) {
                        PkingAnchorInfo anchorInfo = mCurrentJoinedPkChannelList.get(dataIndex);
                        if (anchorInfo.getTeamType() == 1) {//红队
                            giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift));
                            giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.red_round_30_16dp_bg));
                        } else if (anchorInfo.getTeamType() == 2) {//蓝队
                            giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift_blue));
                            giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.blue_round_40_16dp_bg));
                        } else {
                            giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift));
                            giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.black_round_80_16dp_bg));
                        }
                    }
                }
            }
        }

    }

    /**
     * 按PK人数显示对应的PK视图，并放置本地主播画面
     */
    private void setLocalAnchorPkView() {
        // Hides all three layouts first, so only the one for the current list size ends up
        // visible; a size outside 2 to 4 leaves all hidden. The local preview moves only for phone
        // streaming.
        ConstraintLayout twoAnchorMicVideoView = findViewById(R.id.two_anchor_mic_video_view);
        ConstraintLayout threeAnchorMicVideoView = findViewById(R.id.three_anchor_mic_video_view);
        ConstraintLayout fourAnchorMicVideoView = findViewById(R.id.four_anchor_mic_video_view);

        // 确保先全部隐藏
        if (twoAnchorMicVideoView != null) {
            twoAnchorMicVideoView.setVisibility(View.GONE);
        }
        if (threeAnchorMicVideoView != null) {
            threeAnchorMicVideoView.setVisibility(View.GONE);
        }
        if (fourAnchorMicVideoView != null) {
            fourAnchorMicVideoView.setVisibility(View.GONE);
        }

        // 根据主播数量显示相应布局
        if (mCurrentJoinedPkChannelList.size() == 2 && twoAnchorMicVideoView != null) {
            twoAnchorMicVideoView.setVisibility(View.VISIBLE);
            AppHelper.logInfo("显示2人PK视图");
        } else if (mCurrentJoinedPkChannelList.size() == 3 && threeAnchorMicVideoView != null) {
            threeAnchorMicVideoView.setVisibility(View.VISIBLE);
            AppHelper.logInfo("显示3人PK视图");
        } else if (mCurrentJoinedPkChannelList.size() == 4 && fourAnchorMicVideoView != null) {
            fourAnchorMicVideoView.setVisibility(View.VISIBLE);
            AppHelper.logInfo("显示4人PK视图");
        }

        if (openType == 1) {
            // 将本地视频移动到PK视图中
            moveLocalVideoToPkView();
        }
    }



    /**
     * After a PK ends, the room stays linked: mic type 3, PK state 0. Two anchors get code 6 one
     * second later. Three and four anchors hide their progress bar and icon, show 连线中... and hide
     * the gift boxes.
     */
    private void setPKGonerResultUI() {
        clearInitPKData();
        AppHelper.logInfo("设置为连线中");
        mCurrentMicType = 3;
        mCurrentAnchorPkState = 0;
        if(mCurrentJoinedPkChannelList.size() == 2) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new LiveAnchorActionRunnable(this, 6), 1000);
        }else if(mCurrentJoinedPkChannelList.size() == 3) {
            rlProgress = findViewById(R.id.rl_three_progress);
            rlProgress.setVisibility(View.GONE);
            mIvPkIcon = findViewById(R.id.iv_three_pk_icon);
            mIvPkIcon.setVisibility(View.GONE);
            TextView tvPkCountDownTimer = findViewById(R.id.tv_three_pk_count_down_timer);
            tvPkCountDownTimer.setText("连线中...");
            setGiftGoneUI();
        }else if(mCurrentJoinedPkChannelList.size() == 4) {
            rlProgress = findViewById(R.id.rl_four_progress);
            rlProgress.setVisibility(View.GONE);
            mIvPkIcon = findViewById(R.id.iv_four_pk_icon);
            mIvPkIcon.setVisibility(View.GONE);
            TextView tvPkCountDownTimer = findViewById(R.id.tv_four_pk_count_down_timer);
            tvPkCountDownTimer.setText("连线中...");
            setGiftGoneUI();
        }
    }

    /**
     * Skips this anchor and puts the next two anchors into remote slots 1 and 2, passing stream
     * type 0 to startRemoteView.
     */
    private void setThreeAnchorPkView(List<PkingAnchorInfo> mTempJoinedPkChannelList) {
        setLocalAnchorPkView();
        TXCloudVideoView mRemoteAnchor1Video = findViewById(R.id.three_remote1_video_view_container);
        TXCloudVideoView mRemoteAnchor2Video = findViewById(R.id.three_remote2_video_view_container);
        int index = 0;
        for (PkingAnchorInfo pkingAnchorInfo : new ArrayList<>(mTempJoinedPkChannelList)) {
            if(pkingAnchorInfo.getAnchorUserId().equals(mCurrentAnchorUserId)){
                continue;
            }
            if (index == 0) {
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                String anchorFeedRobotUserId = pkingAnchorInfo.getFeedRobotUserId();
                mTRTCCloud.startRemoteView(anchorFeedRobotUserId, 0, mRemoteAnchor1Video);
                TextView tvLocalAnchorNickName = findViewById(R.id.three_tv_local_anchor_nick_name);
                tvLocalAnchorNickName.setText(mCurrentUser.getNickName());

                TextView tvRemoteAnchorNickName = findViewById(R.id.three_tv_remote1_anchor_nick_name);
                ImageView ivAnchorSound = findViewById(R.id.three_remote1_anchor_sound);
                tvRemoteAnchorNickName.setText(pkingAnchorInfo.getNickName());
                tvRemoteAnchorNickName.setOnClickListener(new LiveAnchorPkClickListener(this, pkingAnchorInfo, 0));
                ivAnchorSound.setVisibility(View.VISIBLE);
                ivAnchorSound.setOnClickListener(new LiveAnchorPkImageClickListener(this,pkingAnchorInfo, ivAnchorSound, 0));
                index++;
            } else if (index == 1) {
                Long remoteAnchorUserId = pkingAnchorInfo.getAnchorUserId();
                String remoteFeedRobotUserId = pkingAnchorInfo.getFeedRobotUserId();
                mTRTCCloud.startRemoteView(remoteFeedRobotUserId, 0, mRemoteAnchor2Video);
                TextView tvRemoteAnchorNickName = findViewById(R.id.three_tv_remote2_anchor_nick_name);
                ImageView ivAnchorSound = findViewById(R.id.three_remote2_anchor_sound);
                tvRemoteAnchorNickName.setText(pkingAnchorInfo.getNickName());
                tvRemoteAnchorNickName.setOnClickListener(new LiveAnchorPkClickListener(this, pkingAnchorInfo, 1));
                ivAnchorSound.setVisibility(View.VISIBLE);
                ivAnchorSound.setOnClickListener(new LiveAnchorPkImageClickListener(this, pkingAnchorInfo, ivAnchorSound, 1));
                break;
            }
        }
    }

    /**
     * Starts the opponent's stream in remote1, sets both nicknames and wires the sound icon with
     * listener code 2.
     */
    private void setTwoAnchorPkView(PkingAnchorInfo pkingAnchorInfo) {
        // 客户端显示画面：显示本地和远端双画面

        setLocalAnchorPkView();

        TXCloudVideoView mRemoteAnchor1Video = findViewById(R.id.remote1_video_view_container);

        String otherAnchorFeedRobotUserId = pkingAnchorInfo.getFeedRobotUserId();
        mTRTCCloud.startRemoteView(otherAnchorFeedRobotUserId, 0, mRemoteAnchor1Video);

        TextView tvLocalAnchorNickName = findViewById(R.id.tv_local_anchor_nick_name);
        tvLocalAnchorNickName.setText(mCurrentUser.getNickName());

        TextView tvRemoteAnchorNickName = findViewById(R.id.tv_remote1_anchor_nick_name);
        ImageView ivAnchorSound = findViewById(R.id.remote1_iv_anchor_sound);
        tvRemoteAnchorNickName.setText(pkingAnchorInfo.getNickName());
        ivAnchorSound.setVisibility(View.VISIBLE);
        ivAnchorSound.setOnClickListener(new LiveAnchorPkImageClickListener(this, pkingAnchorInfo, ivAnchorSound, 2));
    }

    /**
     * Back never closes the screen directly. During a PK it asks to end the PK, during a link to
     * end the link, and otherwise to end the live.
     */
    private void setupOnBackPressedCallback() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 处理返回键按下事件
                if (getCurrentMicType(LiveAnchorActivity.this) == 2) {
                    stopPkDialog();
                } else if (getCurrentMicType(LiveAnchorActivity.this) == 3) {
                    stopLinkDialog();
                } else {
                    closeEndLiveDialog();
                }
            }
        });
    }

    /**
     * Binds a new viewer to the first free slot, starts the remote stream, picks the matching
     * nickname, avatar and tap area by slot id, and requests the viewer's profile. A user already
     * bound is ignored. With all four slots taken, a toast shows and nothing is set up.
     */
    private void setupRemoteShowAudienceVideo(String feedRobtUserId){
        AppHelper.logInfo("setupRemoteShowAudienceVideo: " + feedRobtUserId + ", audienceViews.size()=" + audienceViews.size());

        if (audienceViews.containsKey(feedRobtUserId)) {
            AppHelper.logInfo("setupRemoteShowAudienceVideo: " + feedRobtUserId + " already exists");
            return;
        }

        TXCloudVideoView mRemoteAudienceVideoViewContainer = findAvailableContainer(findViewById(R.id.audience1_video_view_container), findViewById(R.id.audience2_video_view_container), findViewById(R.id.audience3_video_view_container), findViewById(R.id.audience4_video_view_container));
        if (mRemoteAudienceVideoViewContainer == null) {
            MapEngineUtils.showToast(this, "当前支持最多四个观众连麦");
            return;
        }
        // The map entry is made first, so a second callback for the same user returns at the check
        // above.
        audienceViews.put(feedRobtUserId, mRemoteAudienceVideoViewContainer);
        RelativeLayout mRemoteAudienceRelativeLayout = (RelativeLayout) mRemoteAudienceVideoViewContainer.getParent();
        mRemoteAudienceRelativeLayout.setVisibility(View.VISIBLE);

        mTRTCCloud.startRemoteView(feedRobtUserId, 0,mRemoteAudienceVideoViewContainer);

        int loadingBarViewResId;
        int tv_nickName;
        int iv_avatar;
        AppHelper.logInfo("setupRemoteShowAudienceVideo: " + feedRobtUserId + " added to " + mRemoteAudienceVideoViewContainer.getId());
        if (mRemoteAudienceVideoViewContainer.getId() == R.id.audience1_video_view_container) {
            loadingBarViewResId = R.id.rl_audience1_view;
            tv_nickName = R.id.tv_audience1_nickname;
            iv_avatar = R.id.iv_audience1_avatar;
        } else if (mRemoteAudienceVideoViewContainer.getId() == R.id.audience2_video_view_container) {
            loadingBarViewResId = R.id.rl_audience2_view;
            tv_nickName = R.id.tv_audience2_nickname;
            iv_avatar = R.id.iv_audience2_avatar;
        } else if (mRemoteAudienceVideoViewContainer.getId() == R.id.audience3_video_view_container) {
            loadingBarViewResId = R.id.rl_audience3_view;
            tv_nickName = R.id.tv_audience3_nickname;
            iv_avatar = R.id.iv_audience3_avatar;
        } else if (mRemoteAudienceVideoViewContainer.getId() == R.id.audience4_video_view_container) {
            loadingBarViewResId = R.id.rl_audience4_view;
            tv_nickName = R.id.tv_audience4_nickname;
            iv_avatar = R.id.iv_audience4_avatar;
        } else {
            // 默认使用第一个位置，避免空指针
            loadingBarViewResId = R.id.rl_audience1_view;
            tv_nickName = R.id.tv_audience1_nickname;
            iv_avatar = R.id.iv_audience1_avatar;
        }
        RelativeLayout mRemoteAudienceRelativeLayout1 = mBinding.getRoot().findViewById(loadingBarViewResId);
        TextView mRemoteAudienceTextView = mBinding.getRoot().findViewById(tv_nickName);
        ImageView mRemoteAudienceAvatar = mBinding.getRoot().findViewById(iv_avatar);
        setAudienceInfoUI(feedRobtUserId, mRemoteAudienceTextView, mRemoteAudienceAvatar, mRemoteAudienceRelativeLayout1, mRemoteAudienceVideoViewContainer);
        audienceViewsInitializing.put(feedRobtUserId, false);
    }

    /**
     * Sends the text as a plain-text message to a WeChat chat session. LiveObsDialog's share
     * callback supplies shareContent.
     */
    private void shareToWechatWithSDK(@NonNull String shareContent) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = shareContent;

        WXMediaMessage media = new WXMediaMessage();
        media.mediaObject = textObj;
        media.description = shareContent;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("textshare");
        req.message = media;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.sendReq(req);
    }

    /** 显示公告栏 */
    private void showAnnouncement(User giver, ReceiverAnchorInfo mReceiverAnchorInfo, LiveGiveGiftMsg room_g_gift,
                                  int giftType) {
        // giftType 0 shows nothing, while 2 and 1 build the two message patterns. Anchor and
        // gift-name spans are located with indexOf, so each colours the first place its text
        // occurs. The slide is posted on the layout with LiveDispatchTask code 3.
        if (giftType == 0) {
            return;
        }
        LinearLayout mAnnouncementLayout = findViewById(R.id.layout_announcement);
        TextView tvAnnouncement = findViewById(R.id.tv_announcement);

        String announcementText = "";
        if (giftType == 2) {
            announcementText = "星光闪耀！" + giver.getNickName() + " 向 " + mReceiverAnchorInfo.getAnchorNickName() + "送出" + room_g_gift.getGiftName();
        }else if (giftType == 1) {
            announcementText = "锦鲤" + giver.getNickName() + " 在 " + mReceiverAnchorInfo.getAnchorNickName() + "抽中" + room_g_gift.getGiftName();
        }
        SpannableString spannableString = new SpannableString(announcementText);

        // 设置送礼人昵称的颜色为黄色
        int aStartIndex = 0;
        int aEndIndex = giver.getNickName().length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.cynoria.common.R.color.yellow_FAE700)),
                aStartIndex, aEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置主播昵称的颜色为黄色
        int bStartIndex = announcementText.indexOf(mReceiverAnchorInfo.getAnchorNickName());
        int bEndIndex = bStartIndex + mReceiverAnchorInfo.getAnchorNickName().length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.cynoria.common.R.color.yellow_FAE700)),
                bStartIndex, bEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置礼物名称的颜色为蓝色
        int cStartIndex = announcementText.indexOf(room_g_gift.getGiftName());
        int cEndIndex = cStartIndex + room_g_gift.getGiftName().length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.cynoria.common.R.color.blue_87EFFC)),
                cStartIndex, cEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置SpannableString到TextView中
        tvAnnouncement.setText(spannableString);
        if (mAnnouncementLayout != null) {
            mAnnouncementLayout.setVisibility(View.VISIBLE);
            mAnnouncementLayout.post(new LiveDispatchTask(3, this, mAnnouncementLayout));
        }
    }

    /** 显示大型礼物飘屏 */
    private void showBigGiftFloatScreenNotice(User mSendUser, ReceiverAnchorInfo mReceiverAnchorInfo, LiveGiveGiftMsg room_g_gift) {

        // Replaces the notice unless a pricier one is still showing: with a 500 gift on screen, a
        // 300 gift is skipped and a 500 or 800 gift replaces it. The old countdown is cancelled,
        // fields are cleared and refilled, the notice slides in, a 180 s countdown ticks in
        // tv_gift_count_down, and the marquee restarts.
        if (room_g_gift == null) {
            return;
        }

        // 如果飘屏礼物价格大于当前礼物价格，则不显示
        if (giftPrice != 0 && giftPrice > room_g_gift.getGiftPrice().intValue()) {
            return;
        }

        if (this.currentCountDownTimer != null) {
            currentCountDownTimer.cancel();
            currentCountDownTimer = null;
        }

        if (mllBigGiftFloatScreenNotice != null) {
            mllBigGiftFloatScreenNotice.clearAnimation();
            if (mllBigGiftFloatScreenNotice.getVisibility() == (View.VISIBLE)){
                mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
            }
        }
        giftPrice = room_g_gift.getGiftPrice().intValue();
        TextView mTvGiverNickname = findViewById(R.id.tv_giver_nickname);
        TextView mTvReceiverNickname = findViewById(R.id.tv_receiver_nickname);
        TextView mTvGiftName = findViewById(R.id.tv_send_gift_name);
        ImageView mIvGiftIcon = findViewById(R.id.iv_gift_icon);
        TextView mTvGiftCount = findViewById(R.id.tv_send_gift_count);
        TextView finalTvGiftCountDown = findViewById(R.id.tv_gift_count_down);
        if (mTvGiverNickname != null) {
            mTvGiverNickname.setText("");
        }
        if (mTvReceiverNickname != null) {
            mTvReceiverNickname.setText("");
        }
        if (mTvGiftName != null) {
            mTvGiftName.setText("");
        }
        if (mIvGiftIcon != null) {
            mIvGiftIcon.setImageDrawable(null);
        }
        if (mTvGiftCount != null) {
            mTvGiftCount.setText("");
        }
        if (finalTvGiftCountDown != null) {
            finalTvGiftCountDown.setText("");
        }
        if (mTvGiverNickname != null) {
            mTvGiverNickname.setText(mSendUser.getNickName());
        }
        if (mTvReceiverNickname != null) {
            mTvReceiverNickname.setText( mReceiverAnchorInfo.getAnchorNickName());
        }
        if (mTvGiftName != null) {
            mTvGiftName.setText(room_g_gift.getGiftName());
        }
        if (mIvGiftIcon != null) {
            Glide.with(this).load(room_g_gift.getImageUrl()).into(mIvGiftIcon);
        }
        
        if (mTvGiftCount != null) {
            mTvGiftCount.setText("x" + room_g_gift.getGiftCount());
        }
        if (mllBigGiftFloatScreenNotice != null) {
            mllBigGiftFloatScreenNotice.setVisibility(View.VISIBLE);
            mllBigGiftFloatScreenNotice.startAnimation(enterAnimatorBigGiftFloatScreen);
        }

        // onFinish resets giftPrice and starts the exit animation. Visibility goes to GONE at
        // once, and the exit listener sets it again when the animation ends.
        CountDownTimer finalCountDownTimer = new CountDownTimer(180000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                int remainingTime = (int) (millisUntilFinished / 1000);
                if (finalTvGiftCountDown != null) {
                    finalTvGiftCountDown.setText(String.valueOf(remainingTime));
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                if (finalTvGiftCountDown != null) {
                    finalTvGiftCountDown.setText("0");
                }
                setGiftPrice(LiveAnchorActivity.this);
                if (mllBigGiftFloatScreenNotice != null && mllBigGiftFloatScreenNotice.getVisibility() == (View.VISIBLE)) {
                    mllBigGiftFloatScreenNotice.startAnimation(getExitBigGiftAnimator(LiveAnchorActivity.this));
                    mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
                }
            }
        };
        currentCountDownTimer = finalCountDownTimer;
        currentCountDownTimer.start();

        HorizontalScrollView horizontalScrollView = findViewById(R.id.horizontal_scroll_view);
        if (horizontalScrollView != null) {
            contentLayout = (LinearLayout) horizontalScrollView.getChildAt(0);

            if(contentLayout != null) {
                startTrueSeamlessMarqueeAnimation(horizontalScrollView, contentLayout);
            }
        }
    }

    /**
     * Ten-second dialog for a viewer's mic request, whose label counts down with the nickname in
     * colorPrimary. Timeout answers -1 and reject answers 0. Accept sets mic type 1 before the
     * reply, so onRemoteUserEnterRoom binds the viewer's stream when it arrives.
     */
    private void showMicRequestDialog(Long oppositeId,String nickname, User receiver){
        SimpleDialogConfig dialogConfig = new SimpleDialogConfig(this);
        dialogConfig.url = nickname + " 请求与您连麦（10s）";
        dialogConfig.md5 = "同意";
        dialogConfig.mainClass = "拒绝";
        dialogConfig.encrypted = false;
        dialogConfig.hasSo = true;
        dialogConfig.mobile = false;
        Dialog dialog = dialogConfig.createDialog();
        dialog.show();
        TextView tvContent = dialog.findViewById(com.cynoria.common.R.id.content);
        CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) { // 10秒倒计时
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000;
                AppHelper.logInfo("倒计时：" + secondsRemaining);
                SpannableString spannableString = new SpannableString(nickname + " 请求与您连麦（" + secondsRemaining + "s）");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LiveAnchorActivity.this, com.cynoria.common.R.color.colorPrimary)),
                        0,
                        nickname.length(),
                        0);
                tvContent.setText(spannableString);
            }

            @Override
            public void onFinish() {
                dialog.dismiss(); // 关闭对话框
                sendAgreeOrRejectMicAudience(oppositeId, -1);
            }
        }.start();

        dialogConfig.type = new ConfirmCancelListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String message) {
                setCurrentMicType(LiveAnchorActivity.this, 1);
                countDownTimer.cancel();
                dialog.dismiss();
                sendAgreeOrRejectMicAudience(oppositeId, 1);
                getAudienceList(LiveAnchorActivity.this).add(receiver);
            }

            @Override
            public void onCancelClick() {
                countDownTimer.cancel();
                dialog.dismiss();
                sendAgreeOrRejectMicAudience(oppositeId, 0);
            }
        };
    }

    /**
     * 显示PK请求确认对话框
     * 
     * @param requesterUser 请求用户信息
     * @param title 对话框标题
     * @param messageSuffix 消息后缀
     * @param dialogType 对话框类型（用于回调处理）
     */
    @SuppressLint("SetTextI18n")
    private void showPkRequestDialog(User requesterUser, String title, String messageSuffix, int dialogType) {
        // Non-cancellable dialog at 80% of screen width, e.g. 864 px on a 1080 px screen. Accept
        // and reject go through ActionClickHandler codes 0 and 1. If the dialog is still open
        // after 30 s, a PK invite (type 1) is answered with -1 and a link invite goes through
        // callRejectLink.
        Dialog pkRequestDialog = new Dialog(this, R.style.PkRequestDialogStyle);
        pkRequestDialog.setContentView(R.layout.dialog_pk_request);
        pkRequestDialog.setCancelable(false);
        
        // 设置对话框宽度为屏幕的80%
        WindowManager.LayoutParams lp = pkRequestDialog.getWindow().getAttributes();
        int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.width = screenWidth;
        pkRequestDialog.getWindow().setAttributes(lp);
        
        TextView tvTitle = pkRequestDialog.findViewById(R.id.tv_title);
        TextView tvContent = pkRequestDialog.findViewById(R.id.tv_content);
        
        // 设置对话框标题
        tvTitle.setText(title);
        
        // 设置消息内容
        if (requesterUser != null && requesterUser.getNickName() != null) {
            tvContent.setText(requesterUser.getNickName() + messageSuffix);
        }
        
        // 显示请求者信息
        ImageView ivRequesterAvatar = pkRequestDialog.findViewById(R.id.iv_requester_avatar);
        TextView tvRequesterNickname = pkRequestDialog.findViewById(R.id.tv_requester_nickname);
        TextView tvCountdown = pkRequestDialog.findViewById(R.id.tv_countdown);
        Button btnAccept = pkRequestDialog.findViewById(R.id.btn_accept);
        Button btnReject = pkRequestDialog.findViewById(R.id.btn_reject);
        
        // 加载头像
        if (!this.isFinishing() && requesterUser != null) {
            GlideHelper.applyOptions(Glide.with(this).load(requesterUser.getAvatar()), true)
                    .placeholder(com.cynoria.common.R.mipmap.default_avatar)
                    .error(com.cynoria.common.R.mipmap.default_avatar)
                    .into(ivRequesterAvatar);
        } else {
            ivRequesterAvatar.setImageResource(com.cynoria.common.R.mipmap.default_avatar);
        }
        
        // 设置昵称
        if (requesterUser != null && requesterUser.getNickName() != null) {
            tvRequesterNickname.setText(requesterUser.getNickName());
        }
        
        // 倒计时30秒
        CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000;
                tvCountdown.setText(String.format(getString(R.string.auto_reject_after_x_seconds), secondsRemaining));
            }

            @Override
            public void onFinish() {
                if (pkRequestDialog.isShowing()) {
                    pkRequestDialog.dismiss();
                    if (dialogType == 1) {
                        sendAgreeOrRejectPK(requesterUser, -1);
                    } else {
                        callRejectLink(LiveAnchorActivity.this, requesterUser);
                    }
                }
            }
        };
        
        btnAccept.setOnClickListener(new ActionClickHandler(this, countDownTimer, pkRequestDialog, dialogType, requesterUser, 0));
        
        btnReject.setOnClickListener(new ActionClickHandler(this, countDownTimer, pkRequestDialog, dialogType, requesterUser, 1));
        
        pkRequestDialog.show();
        countDownTimer.start();
    }

    /**
     * Only this anchor's own entry sets the result image: resultType 2 shows tied, 1 shows winner,
     * and any other value shows loser.
     */
    private void showPkResultUI(@NonNull List<PkingAnchorInfo> mTempJoinedPkChannelList) {
        ImageView ivPKResult = null;
        for (PkingAnchorInfo pkingAnchorInfo : mTempJoinedPkChannelList) {
            if (Objects.equals(pkingAnchorInfo.getAnchorUserId(), mCurrentAnchorUserId)) {
                if (mTempJoinedPkChannelList.size() == 2) {
                    ivPKResult = findViewById(R.id.iv_pk_result);
                } else if (mTempJoinedPkChannelList.size() == 3) {
                    ivPKResult = findViewById(R.id.iv_three_pk_result);
                } else if (mTempJoinedPkChannelList.size() == 4) {
                    ivPKResult = findViewById(R.id.iv_four_pk_result);
                }
                if (ivPKResult != null) {
                    ivPKResult.setVisibility(View.VISIBLE);
                    if(pkingAnchorInfo.getResultType() == 2) {
                        ivPKResult.setImageResource(R.mipmap.ic_pk_tied);
                    } else if(pkingAnchorInfo.getResultType() == 1){
                        ivPKResult.setImageResource(R.mipmap.ic_pk_winner);
                    } else {
                        ivPKResult.setImageResource(R.mipmap.ic_pk_loser);
                    }
                }
            }
        }
    }
    /**
     * ACTION_PK is the mic type written for a PK. The three UPDATE codes go to IntArgTask with the
     * progress value for the two-, three- and four-anchor bars.
     */
    private static final int ACTION_PK = 2;
    private static final int UPDATE_PK_GIFT_PROGRESS_UI = 4;
    private static final int UPDATE_MULTI_PK_GIFT_PROGRESS_UI = 5;
    private static final int UPDATE_FOUR_PK_GIFT_PROGRESS_UI = 6;

    private static final int LINK_TYPE_NONE = 0; // 无连线
    private static final int LINK_TYPE_LINKED = 3;
    /**
     * showMuteVoice is passed for two of the dialog's flags: viewers get true, PK anchors false.
     */
    private void showUserDialog(long toUserId, boolean showGift, boolean showMuteVoice) {
        // Whom the anchor may mute (viewers, not PK anchors) gets the card in anchor mode, with manage.
        UserInfoDialog userInfoDialog = new UserInfoDialog(toUserId, null, mRoomNo, mChatroomId, mCurrentAnchorUserId,
                showMuteVoice, false, showMuteVoice, false);
        userInfoDialog.show(getSupportFragmentManager(), "LiveUserDialog");
    }

    /**
     * Tells the server the stream has started. It runs after room entry, for phone streaming only,
     * and a failure closes the screen.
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
        liveTimeHandler.post(liveTimeRunnable);
    }

    /**
     * 开启录制服务
     */
    private void startRecordingService() {
        // Runs on each onPause once the room is joined. From Android 8 the service must be started
        // as a foreground service, and LocalRecordingService calls startForeground in onCreate.
        if (mIsJoinedChannel) {
            Intent intent = new Intent(this, LocalRecordingService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
        }
    }
    /**
     * 启动定时请求服务端接口的任务
     */
    private void startServerRequestTimer() {
        // 如果已经有执行中的任务，先停止它
        if (mServerRequestRunnable != null) {
            // A second start replaces the first runnable, so only one heartbeat loop runs. The
            // first request goes out at once and then every SERVER_REQUEST_INTERVAL. The catch
            // reposts, so the loop survives an exception while the request is built.
            stopServerRequestTimer();
        }

        // 创建可重复使用的Runnable
        mServerRequestRunnable = new Runnable() {
            @Override
            public void run() {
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

    /**
     * Ends the link on the server; only a toast follows here.
     */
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
        // Confirm calls stopLink; cancel does nothing.
        SimpleDialogConfig cfg = new SimpleDialogConfig(this);
        cfg.url = getString(R.string.confirm_link_pk);
        cfg.md5 = getString(com.cynoria.common.R.string.confirm);
        cfg.mainClass = getString(com.cynoria.common.R.string.cancel);
        cfg.encrypted = true;  // 设置为 true
        cfg.hasSo = true;      // 设置为 true
        cfg.mobile = true;     // 设置为 true
        cfg.type = new ConfirmCancelListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                stopLink();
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
     * Ends the PK on the server with the current record id; only a toast follows here.
     */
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
        cfg.type = new ConfirmCancelListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                stopPk();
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
        // Nulling the runnable lets startServerRequestTimer build a fresh one and lets onStop skip
        // a second stop.
        if (Objects.nonNull(mHandler) && Objects.nonNull(mServerRequestRunnable)) {
            mHandler.removeCallbacks(mServerRequestRunnable);
            mServerRequestRunnable = null;
        }
    }

    /**
     * Static entry points for the task classes; each forwards to the private method it names.
     */
    public static void callChatGroupInfoLambda34(LiveAnchorActivity activity, int value) {
        activity.showPkStartFailureToast(value);
    }

    public static void callChatGroupInfoLambda29(LiveAnchorActivity activity) {
        activity.cancelPkWaitCountdown();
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
            // rethrow$ throws the original exception, so callers see the JSONException itself.
            throw rethrow$(thrown);
        }
    }

    /**
     * 更新连线频道连接状态
     * 记录当前加入的频道列表
     * @param currentJoinedPkChannelList 当前加入的频道列表
     */
    private void updateLinkChannelConnections(List<PkingAnchorInfo> currentJoinedPkChannelList) {
        AppHelper.logInfo("\u66f4\u65b0\u8fde\u7ebf\u9891\u9053\u8fde\u63a5");
        // An empty list leaves mic type and PK state as they were but still empties the stored
        // list.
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
        // Adds the whole seconds since startTime to the carried-over liveDuration, e.g.
        // liveDuration 120 plus 65 s elapsed gives 00:03:05.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedSeconds = startTime > 0L ? (currentTimeMillis - startTime) / 1000L : 0L;
        String formattedTime = formatDuration((liveDuration + elapsedSeconds) * 1000L);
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
        // Same as updateLinkChannelConnections, except that a non-empty list sets mic type 2.
        if (!currentJoinedPkChannelList.isEmpty()){
            mCurrentMicType = ACTION_PK;
            mCurrentAnchorPkState = 2;
        }
        mCurrentJoinedPkChannelList.clear();
        mCurrentJoinedPkChannelList.addAll(currentJoinedPkChannelList);
    }


    /**
     * 更新PK礼物数量UI
     *
     * @param pkingAnchorInfoList PK中的主播信息列表
     * @param isExec              当前未使用
     * @param pkGiftCount         队伍1的PK礼物数量
     * @param pkGiftCountReverse  另一队伍的PK礼物数量
     */
    private void updatePkGiftNumberUI(List<PkingAnchorInfo> pkingAnchorInfoList, boolean isExec, int pkGiftCount, int pkGiftCountReverse) {
        // Two anchors: each side's count comes from the list, and a count of 0 or less counts as 5
        // for the bar. If the adjusted total is 10 or less, the bar sits at 50. Otherwise the
        // local share in percent is clamped to 10..90. For example, 30 vs 10 gives 75, and 1 vs
        // 100 gives 0, raised to 10.
        int currentMyLiveRoomPkGiftCount = 0;
        int foePkGiftCount = 0;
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

            if (currentMyLiveRoomPkGiftCount <= 0) {
                currentMyLiveRoomPkGiftCount = 5;
            }
            if (foePkGiftCount <= 0) {
                foePkGiftCount = 5;
            }
            int totalPkGiftCount = currentMyLiveRoomPkGiftCount + foePkGiftCount;
            if (totalPkGiftCount <= 10) {
                runOnUiThread(new IntArgTask(this, 50, UPDATE_PK_GIFT_PROGRESS_UI));
                return;
            }
            float myPartRatio = (float) currentMyLiveRoomPkGiftCount / (float) totalPkGiftCount;
            // 转换为0到100的整数范围
            int batteryValue = (int) (myPartRatio * 100);
            batteryValue = Math.max(batteryValue, 10);
            batteryValue = Math.min(batteryValue, 90);
            runOnUiThread(new IntArgTask(this, batteryValue, UPDATE_PK_GIFT_PROGRESS_UI));
        } else if (this.mCurrentJoinedPkChannelList.size() == 3) {
            // Team mode: pkGiftCount and pkGiftCountReverse are the two team totals passed through
            // refreshPkGiftNumbers. A teamType of 1 makes the first total this anchor's. The same
            // 5-floor, 10-limit and 10..90 clamp then set the bar.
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
                runOnUiThread(new IntArgTask(this, batteryValue, UPDATE_MULTI_PK_GIFT_PROGRESS_UI));
            }
            // Per-anchor counts: slot 0 is this anchor and the others follow in list order, the
            // same order setGiftVisibleUI styles, so each count lands in its anchor's box. Anchors
            // not in the stored list, or left without a slot because this anchor is missing, are
            // only logged.
            int[] giftCountId = new int[]{
                    R.id.three_tv_local_anchor_gift_count,
                    R.id.three_tv_local_anchor_gift_count2,
                    R.id.three_tv_local_anchor_gift_count3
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
                for (int i = 0; i < this.mCurrentJoinedPkChannelList.size(); i++) {
                    if (i != currentAnchorIndex) {
                        uiPositionToChannelIndexMap.put(uiPos, i);
                        uiPos++;
                        if (uiPos >= 3) break; // 最多只处理3个主播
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
                        // entry.getValue() is an Integer compared with an int, so it unboxes and
                        // compares by value.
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
        } else if (this.mCurrentJoinedPkChannelList.size() == 4) {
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
            // Same slot mapping as the three-anchor case, over four boxes.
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
        activity.cancelPkWaitCountdownOnEnd();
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
        activity._lambda$startTrueSeamlessMarqueeAnimation$10(contentLayout, scrollView);
    }

    public static void callRecordStartTime(LiveAnchorActivity activity) {
        activity.recordStartTime();
    }

    public static void callRestoreLocalSingleAnchorView(LiveAnchorActivity activity) {
        activity.restoreLocalSingleAnchorView();
    }

    public static void callGetInitDataLambda(LiveAnchorActivity activity, View view) {
        activity.handleBeautyPanelClick(view);
    }

    public static void callRequestServerApi(LiveAnchorActivity activity) {
        activity.requestServerApi();
    }

    public static void callSetThreeAnchorPkViewLambda51(LiveAnchorActivity activity, PkingAnchorInfo info, View view) {
        activity._lambda$setThreeAnchorPkView$51(info, view);
    }

    public static void callChatGroupInfoLambda35(LiveAnchorActivity activity, int value) {
        activity.handleConnectResult(value);
    }

    // 以 -1 回复连线请求
    public static void callRejectLink(LiveAnchorActivity activity, User user) {
        activity.sendAgreeOrRejectLink(user, -1);
    }


    /**
     * Reads extras and the stored user first; a missing user redirects to login and stops here.
     * Then it fills the score labels, avatar, audience and chat lists, animations and players,
     * starts TRTC and joins the IM group, and finally wires the buttons and runs clearInitPKData.
     */
    @Override
    public void getInitData() {
        videoResolution = getIntent().getStringExtra("videoResolution");
        videoBitrate = getIntent().getStringExtra("videoBitrate");
        mLocalLiveToken = getIntent().getStringExtra("liveToken");
        AppLog.logInfo("getInitData: " + (mLocalLiveToken == null ? "no liveToken" : "liveToken received"));
        mLocalChannelName = getIntent().getStringExtra("channelName");
        mRoomNo = getIntent().getStringExtra("roomNo");

        mChatroomId = getIntent().getStringExtra("chatroomId");
        mChatroomWarn = getIntent().getStringExtra("chatroomWarn");
        batchNo = getIntent().getStringExtra("batchNo");
        // getIntExtra returns 0 when the extra is absent.
        liveDuration = getIntent().getIntExtra("liveDuration", 0);

        String strContributionScore = getIntent().getStringExtra("contributionScore");
        String anchorIncome = getIntent().getStringExtra("anchorIncome");

        openType = getIntent().getIntExtra("openType",1);

        AppLog.logInfo("getInitData: strContributionScore="+strContributionScore);
        // A missing extra or the string 0 keeps the ZERO start. Any other value must parse as a
        // decimal, or BigDecimal throws.
        if (strContributionScore != null && !strContributionScore.equals("0")) {
            mCurrentContributionScore = new BigDecimal(strContributionScore);
        }

        if (anchorIncome != null && !anchorIncome.equals("0")) {
            mCurrentAnchorIncome = new BigDecimal(anchorIncome);
        }

        mCurrentUser = SpUtils.getUser(this);
        if (null == mCurrentUser){
            LoginRedirector.redirectToLogin(LiveAnchorActivity.this,getString(com.cynoria.common.R.string.login_token_invalid));
            return;
        }
        imUserId = mCurrentUser.getImUserId();

        mIsConnMicOpen = getIntent().getBooleanExtra("isConnMicOpen", false);
        // When the extras are missing, PK defaults to open and viewer mic linking to closed.
        mIsPkOpen = getIntent().getBooleanExtra("isPkOpen", true);

        mCurrentAnchorUserId = mCurrentUser.getId();
        mCurrentAnchorUserImId = mCurrentUser.getImUserId();

        if(mBinding != null) {
            mBinding.getRoot();
            tvContributeScore = mBinding.getRoot().findViewById(R.id.tv_contribute_score);
            tvBoardScore = mBinding.getRoot().findViewById(R.id.tv_board_score);
            tvLiveTime = mBinding.getRoot().findViewById(R.id.tv_live_time);
            if (tvContributeScore != null) {
                tvContributeScore.setText(NumberFormatUtils.formatBigAmount(mCurrentContributionScore.setScale(0, RoundingMode.DOWN)));
            }

            if (tvBoardScore != null) {
                tvBoardScore.setText(NumberFormatUtils.formatBigAmount(mCurrentAnchorIncome.setScale(0, RoundingMode.DOWN)));
            }
        }

        setAnchorAvatarInfo();
        initAudienceAvatarViews();
        initChatRoomRecyclerView();

        // 初始化欢迎弹窗
        mLLWhoInto = (LinearLayout) mBinding.getRoot().findViewById(R.id.mLLWhoInto);
        mTvWhoInto = mBinding.getRoot().findViewById(R.id.mTvWhoInto);
        EnterRoomAnima = AnimationUtils.loadAnimation(this, R.anim.enter_to_left);
        EnterRoomAnima.setFillAfter(true);

        EnterRoomExitAnima = AnimationUtils.loadAnimation(this, R.anim.hide_to_left);
        EnterRoomExitAnima.setFillAfter(true);
        EnterRoomExitAnima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mLLWhoInto == null)
                    return;

                mLLWhoInto.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // 初始化左侧礼物队列Layout
        mLeftGift1 = (LeftGiftsItemLayout) findViewById(R.id.mGift1);
        mLeftGift2 = (LeftGiftsItemLayout) findViewById(R.id.mGift2);
        mLeftGift3 = (LeftGiftsItemLayout) findViewById(R.id.mGift3);
        GiftQueueManager.getInstance().bindLayouts(mBinding.getRoot(), mLeftGift1, mLeftGift2, mLeftGift3);  // 绑定3个独立Layout
        // 初始化动画播放器
        animView = (AnimView) findViewById(R.id.playerView);
        animView.setScaleType(ScaleType.CENTER_CROP);
        // This activity receives the player's callbacks, and onVideoComplete moves the gift-video
        // queue on.
        animView.setAnimListener(this);

        //坐骑动画初始化
        svgaMountImageView = findViewById(R.id.mount_player_view);
        MountSvgaManager.getInstance().initPlayerView(svgaMountImageView);
        // MountSvgaManager is added as an observer of this screen's lifecycle.
        getLifecycle().addObserver(MountSvgaManager.getInstance());

        // 初始化 全屏礼物通知
        this.initBigGiftFloatScreenNotice();

        //手机直播才进行初始化TRTC，其他直播方式不需要
        if (openType == 1){
            initTencentTRTC(); // 初始化腾讯云
            // 加入聊天室
            joinChatRoom(mChatroomId);
        }else {
            // Other open types still enter the TRTC room, with the audience role (see
            // enterRoomByAnchor), and show obsDomain and streamKey in a non-cancellable
            // LiveObsDialog.
            if (mTRTCCloud == null) {
                mTRTCCloud = TRTCCloud.sharedInstance(getBaseContext());
            }
            enterRoomByAnchor();
            //弹出obs地址窗口
            String obsDomain = getIntent().getStringExtra("obsDomain");
            String streamKey = getIntent().getStringExtra("streamKey");
            LiveObsDialog liveObsDialog = new LiveObsDialog();
            Bundle bundle = new Bundle();
            bundle.putString("obsDomain",obsDomain);
            bundle.putString("streamKey",streamKey);
            liveObsDialog.setArguments(bundle);
            liveObsDialog.listener = new LiveObsListener() {
                @Override
                public void onLiveWechatLick(String shareType) {
                    shareToWechatWithSDK(shareType);
                }
            };
            liveObsDialog.setCancelable(false);
            liveObsDialog.show(getSupportFragmentManager(),"live_obs_dialog");
            // 加入聊天室
            joinChatRoom(mChatroomId);
        }


        TextView tvChat = findViewById(R.id.btn_chat);
        tvChat.setOnClickListener(this);

        ImageView connMicBtn = findViewById(R.id.iv_conn_mic_btn);
        connMicBtn.setOnClickListener(this);

        ImageView pkBtn = findViewById(R.id.iv_pk_btn);
        pkBtn.setOnClickListener(this);

        mTvPkWaitTime = findViewById(R.id.tv_pk_wait_time);

        LinearLayout llPrivateChat = findViewById(R.id.ll_private_chat);
        llPrivateChat.setOnClickListener(this);

        LinearLayout llAnchorIncome = findViewById(R.id.ll_anchor_income);
        llAnchorIncome.setOnClickListener(this);

        ImageView closeRoom = findViewById(R.id.iv_close_room);
        closeRoom.setOnClickListener(this);

        ImageView moreBtn = findViewById(R.id.iv_more_btn);
        moreBtn.setOnClickListener(this);

        // 清除PK数据
        clearInitPKData();

        // Touches on the beauty overlay go through LiveTouchListener code 0, and the close button
        // through LiveClickListener code 1.
        mBinding.clFaceBeauty.setOnTouchListener(new LiveTouchListener(this, 0));
        mBinding.closeButton.setOnClickListener(new LiveClickListener(this, 1));
    }

    @Override
    public ViewBinding getViewBinding() {
        // Creates the binding and keeps it in mBinding for getInitData and the rest of the class.
        mBinding = ActivityLiveAnchorBinding.inflate(getLayoutInflater());
        return mBinding;
    }


    // 判断是否禁用了音频
    public boolean isAudienceAudioMuted(String audience) {
        // A viewer who was never toggled counts as unmuted; the video check below works the same
        // way.
        Boolean muted = audienceAudioMuted.get(audience);
        return muted != null && muted;
    }

    // 判断是否禁用了视频
    public boolean isAudienceVideoMuted(String audience) {
        Boolean muted = audienceVideoMuted.get(audience);
        return muted != null && muted;
    }


    /**
     * 加入聊天室
     */
    public void joinChatRoom(String chatroomId) {
        // mChatroomWarn is passed as the join message. On success, or on error 10013,
        // JoinChatRoomCallback adds the system row and loads the audience. Other errors close the
        // screen.
        AppLog.logInfo("加入聊天室");

        // 加入IM聊天室
        V2TIMManager.getInstance().joinGroup(chatroomId, mChatroomWarn, new JoinChatRoomCallback(this));
    }


    @SuppressLint("WrongViewCast")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_chat) {
            AppLog.logInfo( "onClick: 点击了聊天按钮，mChatroomId="+mChatroomId);

            // mRoomNo fills the nick argument here and in the mic dialog below.
            String nick = mRoomNo;

            ChatInputDialogFragment inputFragment = ChatInputDialogFragment.newInstance(mCurrentAnchorUserId, nick, mChatroomId, null);
            inputFragment.show(getSupportFragmentManager(), "LiveInputDialogFragment");
        } else if (v.getId() == R.id.iv_conn_mic_btn) {
            String anchorNickName = mRoomNo;
            boolean isConnMicOpen = mIsConnMicOpen;
            AnchorMicOptionDialog mAnchorConnMicDialogFragment = new AnchorMicOptionDialog();
            mAnchorConnMicDialogFragment.micOn = isConnMicOpen;
            mAnchorConnMicDialogFragment.anchorId = anchorNickName;
            mAnchorConnMicDialogFragment.listener = new OptionClickListener() {
                @Override
                public void onOptionClick(int pos, boolean isOpenMic) {
                    AppLog.logInfo( "onOptionClick: 点击了连麦按钮，isOpenMic=" + isOpenMic);
                    setConnMicOpen(LiveAnchorActivity.this, isOpenMic);
                }
            };
            mAnchorConnMicDialogFragment.show(getSupportFragmentManager(), "AnchorConnMicDialogFragment");
        } else if (v.getId() == R.id.iv_pk_btn) {
            AppLog.logInfo( "onClick: 点击了PK按钮，mChatroomId="+mChatroomId);

            // 随机匹配
            if (mIsRandomPk) {
                // PK button order: a waiting random match reopens its panel, a pending own invite
                // blocks, and a viewer on mic blocks. An ongoing PK or link opens the options for
                // it. Otherwise the start panel opens.
                RandomPkOptionDialogFragment randomPKing = this.getRandomPKingOptFragment();
                randomPKing.show(getSupportFragmentManager(), "RandomPKingOptFragment");
                return;
            } else if (mCurrentAnchorPkState == 1) {
                // 主播处于PK申请状态，不能再发起PK申请
                MapEngineUtils.showToast(LiveAnchorActivity.this, "请耐心等待对方主播响应！");
                return;
            }else if(mCurrentMicType == 1) {
                MapEngineUtils.showToast(LiveAnchorActivity.this, getString(R.string.anchor_cannot_mic_error1));
                return;
            } else if (mCurrentMicType == 2 || mCurrentMicType == 3) {
                // 如果已经PK，弹出已经PK提示框
                int type = mCurrentMicType;
                String connUserNicks = "";
                // Opponent names are read back from the nickname labels of the layout for the
                // current size and joined with 、.
                if (mCurrentJoinedPkChannelList.size() == 2) {
                    // 一赛一
                    TextView remote1AnchorNickNameV = findViewById(R.id.tv_remote1_anchor_nick_name);
                    connUserNicks = remote1AnchorNickNameV.getText().toString();
                } else if (mCurrentJoinedPkChannelList.size() == 3) {
                    // 一赛二
                    TextView remote1AnchorNickNameV = findViewById(R.id.three_tv_remote1_anchor_nick_name);
                    TextView remote2AnchorNickNameV = findViewById(R.id.three_tv_remote2_anchor_nick_name);
                    connUserNicks = remote1AnchorNickNameV.getText().toString() + "、" +
                            remote2AnchorNickNameV.getText().toString();
                } else if (mCurrentJoinedPkChannelList.size() == 4) {
                    // 一赛三
                    TextView remote1AnchorNickNameV = findViewById(R.id.four_tv_remote1_anchor_nick_name);
                    TextView remote2AnchorNickNameV = findViewById(R.id.four_tv_remote2_anchor_nick_name);
                    TextView remote3AnchorNickNameV = findViewById(R.id.four_tv_remote3_anchor_nick_name);
                    connUserNicks = remote1AnchorNickNameV.getText().toString() + "、" +
                            remote2AnchorNickNameV.getText().toString() + "、" +
                            remote3AnchorNickNameV.getText().toString();
                }

                PkOptionsDialog anchorPkingOptDialogFragment;
                // A PK passes its record id; a link passes its link room id.
                if (type == 2) {
                    // PK
                    anchorPkingOptDialogFragment = new PkOptionsDialog(connUserNicks, mCurrentPkRecordId, type, pkAnchorUid, isLinkStart, mCurrentAnchorUserId);
                } else {
                    // 连麦
                    anchorPkingOptDialogFragment = new PkOptionsDialog(connUserNicks, mCurrentLinkRoomId, type, pkAnchorUid, isLinkStart,mCurrentAnchorUserId);
                }

                anchorPkingOptDialogFragment.callback = new PkController() {
                    public void StartConnect(Long anchorId) {
                        anchorPkingOptDialogFragment.dismiss();
                        setPkAnchorUid(LiveAnchorActivity.this, anchorId);
                    }

                    public void oneGame() {
                        AppLog.logInfo( "startPkAnchor:  邀请pk按钮");
                        // oneGame marks the anchor as inviting (state 1) and starts a 30 s wait.
                        // If nothing answers in time, state goes back to 0.
                        mCurrentAnchorPkState = 1;
                        getTvPkWaitTime(LiveAnchorActivity.this).setVisibility(View.VISIBLE);
                        setPkWaitCountDownTimer(LiveAnchorActivity.this, new CountDownTimer(30000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long seconds = millisUntilFinished / 1000;
                                getTvPkWaitTime(LiveAnchorActivity.this).setText(seconds + "s");
                            }

                            @Override
                            public void onFinish() {
                                AppLog.logInfo( "倒计时结束");
                                getTvPkWaitTime(LiveAnchorActivity.this).setVisibility(View.GONE);
                                if (mCurrentAnchorPkState == 1) {
                                    mCurrentAnchorPkState = 0;
                                }
                            }
                        });
                        getPkWaitCountDownTimer(LiveAnchorActivity.this).start();

                    }

                    // Only shows a toast; no end request is sent from this callback.
                    @Override
                    public void stopPk() {
                        // 停止连麦/PK
                        if (getCurrentMicType(LiveAnchorActivity.this) == 2) {
                            // PK
                            MapEngineUtils.showToast(getApplicationContext(), getString(R.string.pk_has_ended));
                        } else {
                            MapEngineUtils.showToast(getApplicationContext(), getString(R.string.link_has_ended));
                        }
                    }
                };
                anchorPkingOptDialogFragment.show(getSupportFragmentManager(), "AnchorPkingOptDialogFragment");
            } else {

                AnchorPkOptDialog anchorPkOptDialogFragment = new AnchorPkOptDialog();
                anchorPkOptDialogFragment.pkTitle = mRoomNo;
                anchorPkOptDialogFragment.anchorId = mCurrentAnchorUserId;
                anchorPkOptDialogFragment.mIsOpenPk = mIsPkOpen;
                anchorPkOptDialogFragment.pkOptions = new PkActionListener() {
                    @Override
                    public void onPkSwitchClick(boolean isOpenPk) {
                        AppLog.logInfo( "onPkSwitchClick: 点击了PK开关按钮，isOpenPk=" + isOpenPk);
                        setPkOpen(LiveAnchorActivity.this, isOpenPk);
                    }

                    @Override
                    public void randomPkAnchor() {
                        AppLog.logInfo( "randomPkAnchor: 点击了随机匹配按钮，且匹配成功！");

                        // A random match waits up to 300 000 ms. When the wait runs out, the
                        // inviting state and the random flag are both cleared.
                        setRandomPk(LiveAnchorActivity.this, true);
                        mCurrentAnchorPkState = 1;
                        getTvPkWaitTime(LiveAnchorActivity.this).setVisibility(View.VISIBLE);
                        setPkWaitCountDownTimer(LiveAnchorActivity.this, new CountDownTimer(300000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long seconds = millisUntilFinished / 1000;
                                getTvPkWaitTime(LiveAnchorActivity.this).setText(seconds + "s");
                            }

                            @Override
                            public void onFinish() {
                                AppLog.logInfo( "倒计时结束");
                                getTvPkWaitTime(LiveAnchorActivity.this).setVisibility(View.GONE);
                                if (mCurrentAnchorPkState == 1)
                                    mCurrentAnchorPkState = 0;

                                setRandomPk(LiveAnchorActivity.this, false);
                            }
                        });
                        getPkWaitCountDownTimer(LiveAnchorActivity.this).start();
                    }

                    @Override
                    public void startConnMicAnchor(long canConnMicAnchorUid) {
                        AppLog.logInfo(canConnMicAnchorUid+"startPkAnchor: 点击了 邀请连线 按钮，canConnMicAnchorUid");
                        setPkAnchorUid(LiveAnchorActivity.this, canConnMicAnchorUid);
                        // A link invite waits 30 s, and if it is still unanswered,
                        // pk_invite_msg_fail shows and the state returns to 0.
                        mCurrentAnchorPkState = 1;
                        getTvPkWaitTime(LiveAnchorActivity.this).setVisibility(View.VISIBLE);
                        setPkWaitCountDownTimer(LiveAnchorActivity.this, new CountDownTimer(30000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long seconds = millisUntilFinished / 1000;
                                getTvPkWaitTime(LiveAnchorActivity.this).setText(seconds + "s");
                            }

                            @Override
                            public void onFinish() {
                                AppLog.logInfo( "倒计时结束");
                                getTvPkWaitTime(LiveAnchorActivity.this).setVisibility(View.GONE);
                                if (mCurrentAnchorPkState == 1) {
                                    MapEngineUtils.showToast(getApplicationContext(), getString(R.string.pk_invite_msg_fail));
                                    mCurrentAnchorPkState = 0;
                                }
                            }
                        });
                        getPkWaitCountDownTimer(LiveAnchorActivity.this).start();
                    }
                };
                anchorPkOptDialogFragment.show(getSupportFragmentManager(), "AnchorPkOptDialogFragment");
            }
        } else if (v.getId() == R.id.ll_private_chat) {
            AppLog.logInfo( "onClick: 点击了私聊按钮");
            PrivateChatDialogFragment privateChatDialogFragment = new PrivateChatDialogFragment();
            privateChatDialogFragment.show(getSupportFragmentManager(), "PrivateChatListDialogFragment");
        } else if (v.getId() == R.id.iv_more_btn) {
            // The more-options panel gets the current mic state and a LiveStateListener for its
            // callbacks.
            boolean isOpenAudio = mCurrentAudioState;
            AnchorMoreOptionsDialog anchorMoreOptionsDialogFragment = new AnchorMoreOptionsDialog();
            anchorMoreOptionsDialogFragment.micOn = isOpenAudio;
            anchorMoreOptionsDialogFragment.anchorInfo = new LiveStateListener(this);
            anchorMoreOptionsDialogFragment.show(getSupportFragmentManager(), "AnchorMoreOptionsDialogFragment");
        } else if (v.getId() == R.id.ll_anchor_income) {
            ContributeIncomeRankDialog contributeIncomeRankFragment = new ContributeIncomeRankDialog();
            Bundle bundle = new Bundle();
            bundle.putString("anchorId", String.valueOf(mCurrentAnchorUserId));
            contributeIncomeRankFragment.setArguments(bundle);
            contributeIncomeRankFragment.show(getSupportFragmentManager(), "LiveRoomRankDialogFragment");
        } else if (v.getId() == R.id.iv_close_room) {
            // The close icon follows the same PK, link, end-live order as the back button.
            int type = mCurrentMicType;
            if (type == 2) {
                // PK
                stopPkDialog();
            } else if (type == 3) {
                // 连麦
                stopLinkDialog();
            } else {
                closeEndLiveDialog();
            }
        }
    }
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Enables edge-to-edge drawing and locks portrait, then installs the back handling.
        // DanmakuManager gets the danmaku container through a weak reference, so the manager does
        // not keep the view alive, and BackgroundTask code 13 starts it. The screen is kept on.
        EdgeToEdge.enable(this);

        //强制设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置事件回调
        setupOnBackPressedCallback();

        // 初始化弹幕系统
        DanmakuManager danmakuManager = DanmakuManager.getInstance();
        FrameLayout flDanmakuContainer = mBinding.flDanmakuContainer;
        danmakuManager.containerRef = new WeakReference<>(flDanmakuContainer);
        danmakuManager.enabled = true;
        danmakuManager.handler.post(new BackgroundTask(13, danmakuManager));

        //手机锁屏后，视频还是可以一直播放的。表示亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        // Teardown: leave TRTC, drop the IM listener added in onStart, stop the heartbeat, clock
        // and the three countdown fields, and stop the recording service. It then releases the
        // gift, danmaku and mount players, quits the IM group, and releases the beauty and video
        // player resources.
        super.onDestroy();
        exitRoom();//退出房间
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);

        //关闭定时器
        stopServerRequestTimer();
        liveTimeHandler.removeCallbacks(liveTimeRunnable);
        if (mPkTimer != null) { mPkTimer.cancel(); }
        if (pkWaitCountDownTimer != null) { pkWaitCountDownTimer.cancel(); }
        if (currentCountDownTimer != null) { currentCountDownTimer.cancel(); }
        stopService(new Intent(this, LocalRecordingService.class));

        // ✅ 释放礼物系统资源
        GiftQueueManager.getInstance().release();
        DanmakuManager.getInstance().release();
        NetworkSvgaManager.getInstance();
        MountSvgaManager manager = MountSvgaManager.getInstance();
        manager.postToUi(new SvgaResetTask(manager, 0));
        //离开聊天，取消订阅
        if (mChatroomId != null) {
            V2TIMManager.getInstance().quitGroup(mChatroomId, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                    AppHelper.logInfo("离开聊天室失败，code=" + code + ",desc=" + desc);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, code + desc);
                }
            });
        }
        try {
            // 释放美颜sdk内的资源 (LeakCannary)
            FBEffect.shareInstance().releaseBufferRenderer();
        } catch (Exception e) {
        }
        // 释放 AnimView 的资源 (LeakCannary)
        animView.stopPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once the room is joined, the recording service starts whenever the screen leaves the
        // foreground.
        startRecordingService();//启动录制服务
    }

    @Override
    public void onStart() {
        super.onStart();
        // Messages are handled from onStart on; onDestroy removes the listener.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // When finishing, the heartbeat already stops here, before onDestroy.
        if(isFinishing()) {
            // 页面正在被销毁
            if (mServerRequestRunnable != null) {
                stopServerRequestTimer();
            }
        }
    }

    @Override
    public void onVideoComplete() {
        // The player's completion frees the gift-video queue for its next item.
        onGiftVideoPlayCompleted();
    }

    public void setAnchorAvatarInfo() {
        // Posts code 4 to the UI thread.
        LiveAnchorActionRunnable liveAnchorActionRunnable = new LiveAnchorActionRunnable(this, 4);
        runOnUiThread(liveAnchorActionRunnable);
    }

    /**
     * 根据主播的pk状态更新UI
     **/
    public void updatePkLeftTimeUI() {
        // Shows the PK header for the current layout, then starts mPkTimer from the time left
        // until mPkEndTime. Three- and four-anchor layouts show the progress bar only in pkMode 2,
        // tinted by this anchor's team: 1 gets the first drawable, any other team the second.
        if (mCurrentJoinedPkChannelList.size() == 2) {
            rlProgress = findViewById(R.id.rl_progress);//pk的进度区域的背景
            rlProgress.setVisibility(View.VISIBLE);//显示pk的进度区域

            mIvPkIcon = findViewById(R.id.iv_pk_icon);//pk的图标
            mIvPkIcon.setVisibility(View.VISIBLE);

            tvPkCountDownTimer = findViewById(R.id.tv_pk_count_down_timer);//pk倒计时的文本

            if (mPkProgressbar != null) {
                mPkProgressbar.setProgressDrawable(ContextCompat.getDrawable(LiveAnchorActivity.this, R.drawable.rtc_pk_progress));
            }

        } else if (mCurrentJoinedPkChannelList.size() == 3) {
            mIvPkIcon = findViewById(R.id.iv_three_pk_icon);//pk的图标
            mIvPkIcon.setVisibility(View.VISIBLE);
            tvPkCountDownTimer = findViewById(R.id.tv_three_pk_count_down_timer);//pk倒计时的文本
            rlProgress = findViewById(R.id.rl_three_progress);//pk的进度区域的背景

            if (pkMode == 2) {
                rlProgress.setVisibility(View.VISIBLE);//显示pk的进度区域
                if (!mCurrentJoinedPkChannelList.isEmpty()) {
                    Drawable greenPart = ContextCompat.getDrawable(LiveAnchorActivity.this, R.drawable.rtc_pk_progress);
                    Drawable bluePart = ContextCompat.getDrawable(LiveAnchorActivity.this, R.drawable.rtc_pk_progress2); // 蓝色部分
                    for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                        PkingAnchorInfo info = mCurrentJoinedPkChannelList.get(i);
                        if (info != null && Objects.equals(info.getAnchorUserId(), mCurrentAnchorUserId)) {
                            if (info.getTeamType() == 1) {
                                mPkProgressbar.setProgressDrawable(greenPart);
                            } else {
                                mPkProgressbar.setProgressDrawable(bluePart);
                            }
                            break;
                        }
                    }
                }
            } else {
                rlProgress.setVisibility(View.GONE);//关闭pk的进度区域
            }
            setGiftVisibleUI();//显示三个pk的礼物区域的按钮
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            mIvPkIcon = findViewById(R.id.iv_four_pk_icon);//pk的图标
            mIvPkIcon.setVisibility(View.VISIBLE);
            tvPkCountDownTimer = findViewById(R.id.tv_four_pk_count_down_timer);//pk倒计时的文本
            rlProgress = findViewById(R.id.rl_four_progress);//pk的进度区域的背景
            if (pkMode == 2) {
                rlProgress.setVisibility(View.VISIBLE);//显示pk的进度区域
                if (!mCurrentJoinedPkChannelList.isEmpty()) {
                    Drawable greenPart = ContextCompat.getDrawable(LiveAnchorActivity.this, R.drawable.rtc_pk_progress);
                    Drawable bluePart = ContextCompat.getDrawable(LiveAnchorActivity.this, R.drawable.rtc_pk_progress2); // 蓝色部分
                    for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                        PkingAnchorInfo info = mCurrentJoinedPkChannelList.get(i);
                        if (info != null && Objects.equals(info.getAnchorUserId(), mCurrentAnchorUserId)) {
                            if (mPkProgressbar != null) {
                                if (info.getTeamType() == 1) {
                                    mPkProgressbar.setProgressDrawable(greenPart);
                                } else {
                                    mPkProgressbar.setProgressDrawable(bluePart);
                                }
                            }
                            break;
                        }
                    }
                }
            } else {
                rlProgress.setVisibility(View.GONE);//关闭pk的进度区域
            }
            setGiftVisibleUI();//显示四个pk的礼物区域的按钮
        }

        // Remaining seconds come from the server end time, e.g. an end 95 400 ms ahead gives 95 s.
        // A past end time leaves mPkLeftTime at its last value.
        if (mPkEndTime > 0) {
            long currentTime = System.currentTimeMillis();
            AppHelper.logInfo("updatePkLeftTimeUI: pkEndTime=" + mPkEndTime + ",currentTime=" + currentTime);
            long time = mPkEndTime - currentTime;
            AppHelper.logInfo("updatePkLeftTimeUI: time=" + time);
            if (time > 0) {
                mPkLeftTime = time / 1000;
                AppHelper.logInfo("updatePkLeftTimeUI: mPkLeftTime=" + mPkLeftTime);
            }
        }
        // 剩余时间不足时不启动倒计时
        if (mPkLeftTime <= 0) {
            AppHelper.logInfo("updatePkLeftTimeUI，剩余时间小于0，不再更新UI，mPkLeftTime=" + mPkLeftTime);
            return;
        }

        if (mPkTimer != null) {
            mPkTimer.cancel();
            mPkTimer = null;
        }
        AppHelper.logInfo("updatePkLeftTimeUI，开始更新PK倒计时");
        // 剩余时间由秒换算为毫秒
        mPkLeftTime *= 1000;
        // The count is kept in milliseconds from here on. onTick subtracts 1000 on each tick and
        // formats the result with DateUtils.
        mPkTimer = new CountDownTimer(mPkLeftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setPkLeftTime(LiveAnchorActivity.this, getPkLeftTime(LiveAnchorActivity.this) - 1000L);//减去一秒
                String dateContent = DateUtils.formatDuration(getPkLeftTime(LiveAnchorActivity.this));
                // 如果剩余时间为结束，就设置为统计中
                if (dateContent.contains("结束")) {
                    // Once DateUtils reports 结束, the label shows 统计中... and the timer is cancelled
                    // early, so onFinish does not run in that case.
                    tvPkCountDownTimer.setText(" 统计中...");
                    if (getPkTimer(LiveAnchorActivity.this) != null) {
                        getPkTimer(LiveAnchorActivity.this).cancel();
                        clearPkTimer(LiveAnchorActivity.this);
                    }
                }else{
                    tvPkCountDownTimer.setText(" " + dateContent);
                }
            }

            @Override
            public void onFinish() {
                AppHelper.logInfo(" onFinish() 倒计时结束，准备结束PK");
                if (getPkTimer(LiveAnchorActivity.this) != null) {
                    getPkTimer(LiveAnchorActivity.this).cancel();
                    clearPkTimer(LiveAnchorActivity.this);
                }
                // A finish that runs out naturally resets mic type and PK state to 0.
                setCurrentMicType(LiveAnchorActivity.this, 0);
                mCurrentAnchorPkState = 0;//修改主播pk的状态
            }
        };
        mPkTimer.start();
    }

    @Override
    public void onVideoRender(int index, @Nullable AnimConfig animConfig) {
        // 默认会有个回调，这个可以忽略
    }

    @Override
    public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
        // 默认会有个回调，并提供视频考本的宽和高，可以用于适配视频的显示尺寸
        return true;
    }

    @Override
    public void onVideoStart() {
        // 开始播放
    }

    @Override
    public void onFailed(int errorType, @Nullable String errorMsg) {
    }

    @Override
    public void onVideoDestroy() {

    }

    public void onMessageSent(LiveChatBean bean) {

    }

    /**
     * Static entry points for the task and listener classes of this package (LiveAnchorActionRunnable,
     * IntArgTask, JsonTask, ChatBeanTask, LiveAnchorUserRunnable, PkingAnchorTask, AuthTask,
     * ListRangeTask, LiveDispatchTask, LiveTouchListener, LiveClickListener, LiveStateListener,
     * LiveAnchorPkClickListener, LiveAnchorPkImageClickListener, LiveAnchorAnimatorListener,
     * LiveAnchorScrollRunnable, ActionClickHandler): each runs the private step its code names.
     */
    public static void runRandomPkOptFragmentTask(LiveAnchorActivity activity) {
        activity.cancelRandomPkTimer();
    }

    public static void onChatGroupInfoApplied(LiveAnchorActivity activity) {
        activity.showThreeAnchorPk();
    }

    public static void invokeChatGroupStep39(LiveAnchorActivity activity) {
        activity.refreshPkGiftNumbers();
    }

    public static void runNextVideoInQueue(LiveAnchorActivity activity) {
        activity.processGiftVideoQueue();
    }

    public static void runGroupInfoAction(LiveAnchorActivity activity) {
        activity.resetPkStateDelayed();
    }

    public static void onChatGroupInfoReady(LiveAnchorActivity activity) {
        activity.showThreeAnchorPkSync();
    }

    public static void invokeChatGroupStep25(LiveAnchorActivity activity) {
        activity.showFourAnchorPkSync();
    }

    public static void invokeChatGroupStep27(LiveAnchorActivity activity) {
        activity.refreshPkGiftNumbersSync();
    }

    public static void resetInitPkData(LiveAnchorActivity activity) {
        activity.clearInitPKData();
    }

    public static void resetThreeAnchorPkView(LiveAnchorActivity activity) {
        activity.clearThreeAnchorPkView();
    }

    public static void runGroupInfoTask(LiveAnchorActivity activity) {
        activity.showThreeAnchorPkDelayed();
    }

    public static void onChatGroupInfoUpdate(LiveAnchorActivity activity) {
        activity.showFourAnchorPk();
    }

    public static void onChatGroupInfoSynced(LiveAnchorActivity activity) {
        activity.exitRoomAndFinish();
    }

    public static void invokeChatGroupStep38(LiveAnchorActivity activity) {
        activity.onPkTimeUp();
    }

    public static void advanceAnnouncementQueue(LiveAnchorActivity activity) {
        activity.processNextAnnouncement();
    }

    public static void onChatGroupInfoRefresh(LiveAnchorActivity activity) {
        activity.onPkTimeUp();
    }

    public static void onChatGroupCountChanged(LiveAnchorActivity activity, int joinType) {
        activity.showPkStartFailureToastSync(joinType);
    }

    public static void onChatGroupIndexChanged(LiveAnchorActivity activity, int joinType) {
        activity.handleConnectResultSync(joinType);
    }

    public static void handleChatGroupJson2(LiveAnchorActivity activity, JSONObject json) {
        activity.removeAudienceView(json);
    }

    public static void handleChatGroupJson(LiveAnchorActivity activity, JSONObject json) {
        activity.handlePkStart(json);
    }

    public static void postSystemRemindChat(LiveAnchorActivity activity, LiveChatBean bean) {
        activity.appendChatBean(bean);
    }

    public static void handleLiveChatBean(LiveAnchorActivity activity, LiveChatBean bean) {
        activity.appendChatBean(bean);
    }

    public static void onC2CUserInfoLoaded(LiveAnchorActivity activity, User user) {
        activity.handleMicInvite(user);
    }

    public static void onC2CUserInfoUpdated(LiveAnchorActivity activity, User user) {
        activity.handleLinkInvite(user);
    }

    public static void onChatGroupUserLoaded(LiveAnchorActivity activity, User user) {
        activity.handlePkInviteSync(user);
    }

    public static void onChatGroupPkAnchorUpdate(LiveAnchorActivity activity, PkingAnchorInfo info) {
        activity.showTwoAnchorPkSync(info);
    }

    public static void onChatGroupGiftSent(LiveAnchorActivity activity, User sender, ReceiverAnchorInfo receiver, LiveGiveGiftMsg msg) {
        activity.showBigGiftNotice(sender, receiver, msg);
    }

    public static void onChatGroupRangeLoaded(LiveAnchorActivity activity, List list, int redTeamGiftCount, int blueTeamGiftCount) {
        activity.refreshPkGiftNumbers(list, redTeamGiftCount, blueTeamGiftCount);
    }

    public static void onChatGroupListLoaded(LiveAnchorActivity activity, List list) {
        activity.onPkResultShown(list);
    }

    public static void onChatGroupGiftReceived(LiveGiveGiftMsg msg, User user) {
        enqueueGiftModel(msg, user);
    }

    public static boolean handleInitDataTouch(LiveAnchorActivity activity, View view, MotionEvent event) {
        return activity.handleBeautyPanelTouch(view, event);
    }

    /**
     * The audience count label opens the online-user list; tapping a user there reports back
     * through LiveStateListener.
     */
    public static void openAudienceListDialog(LiveAnchorActivity activity, View view) {
        AudienceListDialogFragment audienceDialog = new AudienceListDialogFragment(activity.mRoomNo);
        audienceDialog.listener = new LiveStateListener(activity);
        audienceDialog.show(activity.getSupportFragmentManager(), "LiveUserDialog");
    }

    /**
     * A mystery user in the online list opens no profile.
     */
    public static void onAudienceAvatarInit(LiveAnchorActivity activity, long uid, boolean isMysteryPerson) {
        if (!isMysteryPerson) {
            activity.showUserDialog(uid, false, true);
        }
    }

    public static void handlePkRequestAgree(LiveAnchorActivity activity, CountDownTimer timer, Dialog dialog, int type, User user,
            View view) {
        activity.onPkRequestDialogClick(timer, dialog, type, user, view);
    }

    public static void onAnnouncementAnimUpdate(LinearLayout layout, ValueAnimator animation) {
        // The announcement moves through translationX on each frame, from the screen width to
        // minus its own width.
        layout.setTranslationX((Float) animation.getAnimatedValue());
    }

    public static void runSeamlessMarquee(LiveAnchorActivity activity, HorizontalScrollView scrollView, LinearLayout contentLayout) {
        activity.startTrueSeamlessMarqueeAnimation(scrollView, contentLayout);
    }

    public static void startAnnouncementSlide(LiveAnchorActivity activity, LinearLayout layoutAnnouncement) {
        activity.slideAnnouncement(layoutAnnouncement);
    }

    // Field accessors for the listener and task classes.
    public static int getOpenType(LiveAnchorActivity activity) {
        return activity.openType;
    }

    public static String getRoomNo(LiveAnchorActivity activity) {
        return activity.mRoomNo;
    }

    public static Map<String, TXCloudVideoView> getAudienceViews(LiveAnchorActivity activity) {
        return activity.audienceViews;
    }

    public static Map<String, Boolean> getAudienceViewsInitializing(LiveAnchorActivity activity) {
        return activity.audienceViewsInitializing;
    }

    public static List<User> getAudienceList(LiveAnchorActivity activity) {
        return activity.audienceList;
    }

    public static TextView getTvAudienceNumber(LiveAnchorActivity activity) {
        return activity.mTvAudienceNumber;
    }

    public static TextView getTvPkWaitTime(LiveAnchorActivity activity) {
        return activity.mTvPkWaitTime;
    }

    public static int getCurrentMicType(LiveAnchorActivity activity) {
        return activity.mCurrentMicType;
    }

    public static List<PkingAnchorInfo> getCurrentJoinedPkChannelList(LiveAnchorActivity activity) {
        return activity.mCurrentJoinedPkChannelList;
    }

    public static Handler getHandler(LiveAnchorActivity activity) {
        return activity.mHandler;
    }

    public static CountDownTimer getPkTimer(LiveAnchorActivity activity) {
        return activity.mPkTimer;
    }

    public static void clearPkTimer(LiveAnchorActivity activity) {
        activity.mPkTimer = null;
    }

    public static long getPkLeftTime(LiveAnchorActivity activity) {
        return activity.mPkLeftTime;
    }

    public static void setPkWaitCountDownTimer(LiveAnchorActivity activity, CountDownTimer timer) {
        activity.pkWaitCountDownTimer = timer;
    }

    public static void setPkAnchorUid(LiveAnchorActivity activity, Long anchorUid) {
        activity.pkAnchorUid = anchorUid;
    }

    public static boolean isCameraSwitched(LiveAnchorActivity activity) {
        return activity.isCameraSwitched;
    }

    public static boolean isRenderInit(LiveAnchorActivity activity) {
        return activity.isRenderInit;
    }

    public static boolean isFrontCamera(LiveAnchorActivity activity) {
        return activity.isFrontCamera;
    }

    public static Animation getExitBigGiftAnimator(LiveAnchorActivity activity) {
        return activity.exitAnimatorBigGiftFloatScreen;
    }

    public TRTCCloud getTrtcCloud() {
        return mTRTCCloud;
    }

    public Map<String, Boolean> getAudienceAudioMuted() {
        return audienceAudioMuted;
    }

    public Map<String, Boolean> getAudienceVideoMuted() {
        return audienceVideoMuted;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked, so the type parameter resolves to an unchecked type at the call
        // site, and the checked exception needs no throws clause.
        throw (T) thrown;
    }

    /**
     * Top toolbar: the anchor's own avatar, nickname and shown ID. An anchor does not follow
     * itself, so the follow button is hidden.
     */
    private void applyAnchorAvatarInfo() {
        // Nothing is shown when no user is stored.
        if (mCurrentUser == null) {
            return;
        }
        GlideHelper.applyOptions(Glide.with(this).load(mCurrentUser.getAvatar()), true)
                .into(mBinding.liveTopToolbar.ivAnchorAvatar);
        mBinding.liveTopToolbar.tvAnchorNickname.setText(mCurrentUser.getNickName());
        mBinding.liveTopToolbar.tvAnchorId.setText("ID\uff1a" + mCurrentUser.getCurrentUseIdNo());
        mBinding.liveTopToolbar.followBtn.setVisibility(View.GONE);
    }

    /**
     * Two-anchor layout after a PK ends: the PK countdown reads "连线中..." and the progress area
     * and PK icon are hidden (the three- and four-anchor cases are in setPKGonerResultUI).
     */
    private void handlePkGonerResultUi() {
        tvPkCountDownTimer = findViewById(R.id.tv_pk_count_down_timer);
        tvPkCountDownTimer.setText("连线中...");
        rlProgress = findViewById(R.id.rl_progress);
        rlProgress.setVisibility(View.GONE);
        mIvPkIcon = findViewById(R.id.iv_pk_icon);
        mIvPkIcon.setVisibility(View.GONE);
    }

    // The local preview moves into the local slot of the PK layout that matches the list size.
    private void moveLocalVideoToPkView() {
        TXCloudVideoView videoView;
        if (mCurrentJoinedPkChannelList.size() == 2) {
            videoView = findViewById(R.id.local_video_view_container);
        } else if (mCurrentJoinedPkChannelList.size() == 3) {
            videoView = findViewById(R.id.three_local_video_view_container);
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            videoView = findViewById(R.id.four_local_video_view_container);
        } else {
            return;
        }
        // Restarting the preview on the new view keeps the camera facing as it was.
        mTRTCCloud.startLocalPreview(isFrontCamera, videoView);
    }

    /**
     * Accept (btn_accept) or refuse a PK (type 1) or link (type 2) invitation; either way the
     * 30 s countdown stops and the dialog closes.
     */
    private void onPkRequestDialogClick(CountDownTimer timer, Dialog dialog, int type, User user, View view) {
        timer.cancel();
        dialog.dismiss();
        // Any view other than btn_accept counts as refusal (0).
        int responseResult = view.getId() == R.id.btn_accept ? 1 : 0;
        if (type == 1) {
            sendAgreeOrRejectPK(user, responseResult);
        } else {
            sendAgreeOrRejectLink(user, responseResult);
        }
    }

    /**
     * Mutes or unmutes one PK anchor's remote audio; the sound icon shows the new state.
     */
    private void onFourAnchorPkViewClick(PkingAnchorInfo info, ImageView imageView, View clickedView) {
        // A missing entry counts as unmuted, so the first tap mutes. The map is keyed by anchor
        // id, while the SDK gets the anchor's stream user id.
        boolean muted = !Boolean.TRUE.equals(mIsAnchorAudioMuted.get(info.getAnchorUserId()));
        mIsAnchorAudioMuted.put(info.getAnchorUserId(), muted);
        mTRTCCloud.muteRemoteAudio(info.getFeedRobotUserId(), muted);
        imageView.setImageResource(muted ? R.mipmap.ic_microphone_mute : R.mipmap.ic_microphone);
    }

    /**
     * A tap on a PK anchor's nickname opens the card without the mute and manage options; the next
     * two methods do the same.
     */
    private void _lambda$setThreeAnchorPkView$49(PkingAnchorInfo info, View view) {
        showUserDialog(info.getAnchorUserId(), false, false);
    }

    private void _lambda$setThreeAnchorPkView$51(PkingAnchorInfo info, View view) {
        showUserDialog(info.getAnchorUserId(), false, false);
    }

    private void _lambda$setFourAnchorPkView$55(PkingAnchorInfo info, View view) {
        showUserDialog(info.getAnchorUserId(), false, false);
    }

    // Moves the PK progress bar that clearInitPKData picked for the current layout.
    private void _lambda$updatePkGiftNumberUI$61(int progress) {
        if (mPkProgressbar != null) {
            mPkProgressbar.setProgress(progress);
        }
    }

    /**
     * 处理礼物视频队列: one video at a time; the next starts when onVideoComplete reports the end.
     */
    private void processGiftVideoQueue() {
        synchronized (queueLock) {
            if (isGiftVideoPlaying || giftVideoQueue.isEmpty()) {
                return;
            }
            String frontVideoUrl = giftVideoQueue.poll();
            // An empty entry is dropped and the next one is tried 500 ms later.
            if (frontVideoUrl == null || frontVideoUrl.isEmpty()) {
                mainHandler.postDelayed(new LiveAnchorActionRunnable(this, 7), 500L);
                return;
            }
            // The flag is set before the download starts, so concurrent calls leave the queue
            // alone.
            isGiftVideoPlaying = true;
            try {
                downloadAndPlayVideo(frontVideoUrl);
            } catch (Exception e) {
                isGiftVideoPlaying = false;
                mainHandler.postDelayed(new LiveAnchorActionRunnable(this, 7), 500L);
            }
        }
    }

    // 礼物视频播放完成: clear the flag and take the next gift on the main thread.
    private void onGiftVideoPlayCompleted() {
        // The flag clears at once, but the next item is only taken through code 5 posted to the
        // main thread.
        synchronized (queueLock) {
            isGiftVideoPlaying = false;
        }
        mainHandler.post(new LiveAnchorActionRunnable(this, 5));
    }

    private void _lambda$onGiftVideoPlayCompleted$67() {
        processGiftVideoQueue();
    }

    // Plays a downloaded gift video from the cache directory; a missing file frees the queue.
    private void playVideo(VideoInfo info) {
        // The file is checked once more because the download thread hands over only a name.
        File file = new File(com.bumptech.glide.SharedSettings.giftVideoDir(this), info.fileName);
        if (!file.exists()) {
            onGiftVideoPlayCompleted();
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                animView.startPlay(file);
            }
        });
    }

    /**
     * 处理下一条公告: announcements run one after another; isAnnouncementProcessing stays true
     * while one is shown.
     */
    private void processNextAnnouncement() {
        // Polling and setting the flag happen under one lock, so an enqueue sees a consistent
        // flag. The display runs on the main handler through LiveDispatchTask code 0.
        AnnouncementTask task;
        synchronized (announcementQueue) {
            task = announcementQueue.poll();
            if (task == null) {
                isAnnouncementProcessing = false;
                return;
            }
            isAnnouncementProcessing = true;
        }
        mainHandler.post(new LiveDispatchTask(0, this, task));
    }

    // Shows one announcement; the next follows after the 3 s slide.
    private void _lambda$processNextAnnouncement$5(AnnouncementTask task) {
        showAnnouncement(task.senderUser, task.receiverAnchorInfo, task.giftMsg, task.businessType);
        // Code 25 after 3 s matches the 3 s slide.
        mainHandler.postDelayed(new LiveAnchorActionRunnable(this, 25), 3000L);
    }

    // 公告从屏幕右侧滑到左侧外，结束后隐藏并复位
    private void slideAnnouncement(LinearLayout layoutAnnouncement) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Runs from the screen's right edge to fully past the left edge, e.g. on a 1080 px screen
        // a 600 px banner goes from 1080 to -600 over 3 s, slowing toward the end.
        ValueAnimator animator = ValueAnimator.ofFloat(screenWidth, -layoutAnnouncement.getWidth());
        animator.setDuration(3000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new LiveAnchorAnimatorListener(1, layoutAnnouncement));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator endedAnimator) {
                layoutAnnouncement.setVisibility(View.GONE);
                layoutAnnouncement.setTranslationX(0.0F);
            }
        });
        animator.start();
    }

    private static void applyMarqueeScroll(HorizontalScrollView view, ValueAnimator animation) {
        view.scrollTo((Integer) animation.getAnimatedValue(), 0);
    }

    // 内容复制一份后滚动一半宽度，重复时回到起点，实现无缝跑马灯
    private void _lambda$startTrueSeamlessMarqueeAnimation$10(LinearLayout contentLayout, HorizontalScrollView scrollView) {
        // Before the first layout pass the width is 0, so the start is retried after layout.
        if (contentLayout.getWidth() <= 0) {
            contentLayout.post(new LiveAnchorScrollRunnable(this, scrollView, contentLayout));
            return;
        }
        if (currentMarqueeAnimator != null) {
            currentMarqueeAnimator.cancel();
            currentMarqueeAnimator = null;
        }
        // The row is doubled before the animator starts; when the scroll repeats from 0, the copy
        // has reached the original's place.
        duplicateContentView(contentLayout);
        int width = contentLayout.getWidth();
        // Speed is 10 ms per pixel of width, e.g. a width of 800 scrolls from 0 to 400 in 8000 ms
        // and then repeats.
        currentMarqueeAnimator = ValueAnimator.ofInt(0, width / 2);
        currentMarqueeAnimator.setDuration(width * 10L);
        currentMarqueeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        currentMarqueeAnimator.setInterpolator(new LinearInterpolator());
        currentMarqueeAnimator.addUpdateListener(new LiveAnchorAnimatorListener(0, scrollView));
        currentMarqueeAnimator.start();
    }

    public static class LocalRecordingService extends Service {
        private static final int NOTIFICATION_ID = 1234567800;
        private static final String CHANNEL_ID = "audio_channel_id";

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            // The service is started, not bound, so binding returns null.
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // The notification is built first because startForeground needs it. From Android 11
            // Api30Helper.startMicrophoneForeground is called instead. Failures are swallowed, and
            // the service then runs without foreground status.
            Notification notification = getDefaultNotification();

            //启动为前台服务
            try {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    androidx.core.view.accessibility.Api30Helper.startMicrophoneForeground(LocalRecordingService.this, notification);
                } else {
                    startForeground(NOTIFICATION_ID, notification);
                }
            } catch (Exception ignored) {
            }
        }

        private Notification getDefaultNotification() {
            android.content.pm.ApplicationInfo applicationInfo = getApplicationContext().getApplicationInfo();
            String name = getApplicationContext().getPackageManager().getApplicationLabel(applicationInfo).toString();
            int icon = applicationInfo.icon;

            //安卓8.0之后这里是需要设置 channel 的。否则无法展示通知信息。并且必须要传进去CHANNELID的值
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = com.alibaba.fastjson.parser.deserializer.Api26Helper.recordingChannel(name);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
            }

            // From Android 8 the channel is attached afterwards through
            // Api26Helper.setRecordingChannel.
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentText("Agora Recording ...")
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSmallIcon(icon)
                    .setTicker(name)
                    .setWhen(System.currentTimeMillis());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                com.alibaba.fastjson.parser.deserializer.Api26Helper.setRecordingChannel(builder);
            }

            return builder.build();
        }
    }

    /**
     * Receives TRTC room events for the screen and, being nested, reaches its private state
     * directly. Room entry starts the clock and heartbeat. Remote users and video availability
     * either bind viewers on mic or refresh the PK views.
     */
    static class LiveAnchorTrtcListener extends TRTCCloudListener {
        final LiveAnchorActivity activity;

        public LiveAnchorTrtcListener(LiveAnchorActivity activity) {
            this.activity = activity;
        }

        // Entry points for OwnerDispatchTask and OwnerStringTask.
        public static void invokeUpdatePublishStarted(LiveAnchorTrtcListener owner) {
            owner.showUpdatePublishStarted();
        }

        public static void invokeUpdatePublishFailed(LiveAnchorTrtcListener owner) {
            owner.showUpdatePublishFailed();
        }

        public static void invokeStartPublishStarted(LiveAnchorTrtcListener owner) {
            owner.showStartPublishStarted();
        }

        public static void invokeStartPublishFailed(LiveAnchorTrtcListener owner) {
            owner.showStartPublishFailed();
        }

        public static void invokeStopPublishEnded(LiveAnchorTrtcListener owner) {
            owner.showStopPublishEnded();
        }

        public static void invokeStopPublishFailed(LiveAnchorTrtcListener owner) {
            owner.showStopPublishFailed();
        }

        public static void invokeUserVideoAvailableFalse(LiveAnchorTrtcListener owner, String userId) {
            owner.setUserVideoUnavailable(userId);
        }

        public static void invokeUserVideoAvailableTrue(LiveAnchorTrtcListener owner, String userId) {
            owner.setUserVideoAvailable(userId);
        }

        @Override
        public void onEnterRoom(long elapsed) {
            super.onEnterRoom(elapsed);
            // A positive elapsed value means the entry succeeded; zero or below means it failed
            // and nothing starts.
            if (elapsed > 0L) {
                if (LiveAnchorActivity.getOpenType(this.activity) == 1) {
                    this.activity.startLive();
                }

                AppHelper.logInfo("进房成功");
                this.activity.mIsJoinedChannel = true;
                this.activity.startServerRequestTimer();
                this.activity.recordStartTime();
                this.activity.startLiveTimeCounter();
            } else {
                AppHelper.logInfo("进房失败");
            }

        }

        @Override
        public void onError(int code, String msg, Bundle extraInfo) {
            super.onError(code, msg, extraInfo);
            AppHelper.logInfo("onError: " + code + " " + msg);
            // Any SDK error shows 开播失败 and closes the screen.
            MapEngineUtils.showToast(this.activity,"开播失败");
            this.activity.finish();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            MapEngineUtils.showToast(this.activity,"用户" + userId + "已进入房间");
            // A newly entered remote user gets a slot only while a viewer is on mic (type 1).
            if (LiveAnchorActivity.getCurrentMicType(this.activity) == 1) {
                LiveAnchorActivity.getAudienceViewsInitializing(this.activity).put(userId, true);
                this.activity.setupRemoteShowAudienceVideo(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            MapEngineUtils.showToast(this.activity,"用户" + userId + "已离开房间");
        }

        @Override
        public void onStartPublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
            super.onStartPublishMediaStream(taskId, errCode, errMsg, extraInfo);
            if (errCode == 0) {
                this.activity.runOnUiThread(() -> showStartPublishStarted());
            } else {
                this.activity.runOnUiThread(() -> showStartPublishFailed());
            }

        }

        @Override
        public void onStopPublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
            super.onStopPublishMediaStream(taskId, errCode, errMsg, extraInfo);
            if (errCode == 0) {
                this.activity.runOnUiThread(() -> showStopPublishEnded());
            } else {
                this.activity.runOnUiThread(() -> showStopPublishFailed());
            }

        }

        @Override
        public void onUpdatePublishMediaStream(String taskId, int errCode, String errMsg, Bundle extraInfo) {
            super.onUpdatePublishMediaStream(taskId, errCode, errMsg, extraInfo);
            if (errCode == 0) {
                this.activity.runOnUiThread(() -> showUpdatePublishStarted());
            } else {
                this.activity.runOnUiThread(() -> showUpdatePublishFailed());
            }

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            LiveAnchorActivity.getCurrentJoinedPkChannelList(this.activity).size();
            if (available) {
                // If video becomes available while mic type is not 1 and no viewer slots exist: a
                // PK starts the countdown views, and a link shows the post-PK view. Otherwise the
                // user is bound as a viewer and the slot shows video.
                if (LiveAnchorActivity.getCurrentMicType(this.activity) != 1 && LiveAnchorActivity.getAudienceViews(this.activity).isEmpty()) {
                    if (LiveAnchorActivity.getCurrentMicType(this.activity) == 2 || LiveAnchorActivity.getCurrentMicType(this.activity) == 3) {
                        AppHelper.logError("当前pk主播数量=" + LiveAnchorActivity.getCurrentJoinedPkChannelList(this.activity).size());
                        if (LiveAnchorActivity.getCurrentMicType(this.activity) == 2) {
                            this.activity.updatePkLeftTimeUI();
                        } else {
                            this.activity.setPKGonerResultUI();
                        }
                    }
                } else {
                    LiveAnchorActivity.getAudienceViewsInitializing(this.activity).put(userId, true);
                    this.activity.setupRemoteShowAudienceVideo(userId);
                    this.activity.runOnUiThread(() -> setUserVideoAvailable(userId));
                }
            } else if (LiveAnchorActivity.getCurrentMicType(this.activity) == 1) {
                this.activity.runOnUiThread(() -> setUserVideoUnavailable(userId));
            }

        }

        private void showStartPublishStarted() {
            MapEngineUtils.showToast(this.activity,"开始发布已开始");
        }

        private void showStartPublishFailed() {
            MapEngineUtils.showToast(this.activity,"开始发布失败");
        }

        private void showStopPublishEnded() {
            MapEngineUtils.showToast(this.activity,"停止发布已结束");
        }

        private void showStopPublishFailed() {
            MapEngineUtils.showToast(this.activity,"停止发布失败");
        }

        private void showUpdatePublishStarted() {
            MapEngineUtils.showToast(this.activity,"更新发布已开始");
        }

        private void showUpdatePublishFailed() {
            MapEngineUtils.showToast(this.activity,"更新发布失败");
        }

        private void setUserVideoAvailable(String userId) {
            LiveAnchorActivity.callHandleUserMuteVideo(this.activity, userId, true);
        }

        private void setUserVideoUnavailable(String userId) {
            LiveAnchorActivity.callHandleUserMuteVideo(this.activity, userId, false);
        }
    }

    /**
     * Join result: success and error 10013 both add the system row and load the audience; any
     * other error closes the screen on the UI thread.
     */
    static class JoinChatRoomCallback implements V2TIMCallback {
        final LiveAnchorActivity activity;

        public JoinChatRoomCallback(LiveAnchorActivity activity) {
            this.activity = activity;
        }

        public static void invokeJoinChatRoomFailed(JoinChatRoomCallback owner) {
            owner.showJoinChatRoomFailed();
        }

        @Override
        public void onError(int code, String desc) {
            AppHelper.logInfo("onError,code=" + code + ",desc=" + desc);
            if (code == 10013) {
                this.activity.sendSystemRemindMsg();
                LiveAnchorActivity.loadAudienceList2(this.activity);
            } else {
                this.activity.runOnUiThread(() -> showJoinChatRoomFailed());
            }

        }

        @Override
        public void onSuccess() {
            this.activity.sendSystemRemindMsg();
            LiveAnchorActivity.loadAudienceList2(this.activity);
        }

        private void showJoinChatRoomFailed() {
            MapEngineUtils.showToast(this.activity,"加入聊天室失败,请重新开播");
            this.activity.finish();
        }

    }

    /**
     * Fills one viewer slot from the profile reply and makes the slot open the mic options for
     * that viewer. A null user leaves the slot blank and untappable.
     */
    static class ConnMicUserInfoCallback extends RetrofitCallback<User> {
        final LiveAnchorActivity activity;
        final TextView textView;
        final ImageView ivAvatar;
        final RelativeLayout rlAudience1View;
        final String audienceUid;
        final FrameLayout container;

        public ConnMicUserInfoCallback(LiveAnchorActivity activity, Context context, TextView textView,
                                     ImageView ivAvatar,RelativeLayout rlAudience1View,String audienceUid,FrameLayout container) {
            super(context);
            this.activity = activity;
            this.textView = textView;
            this.ivAvatar = ivAvatar;
            this.rlAudience1View = rlAudience1View;
            this.audienceUid = audienceUid;
            this.container = container;
        }

        // Entry points for ItemClickListener and OptionClickCallback.
        public static void invokeOnSuccessMicOptions(ConnMicUserInfoCallback owner, User user, String audienceUid,
                                                     FrameLayout container, ImageView coverAudioMuted, View view) {
            owner.showConnMicOptions(user, audienceUid, container, coverAudioMuted, view);
        }

        public static void invokeOnOptionClick(ConnMicUserInfoCallback owner, String audienceUid, FrameLayout container,
                                               ImageView coverAudioMuted, User user, int option) {
            owner.onOptionClick(audienceUid, container, coverAudioMuted, user, option);
        }

        @Override
        public void onError(int code, User data, String msg) {
            AppHelper.logWarn("getUserInfo Error: " + msg);
        }

        @Override
        public void onSuccess(User user) {
            AppHelper.logInfo("User Info: " + user);
            if (user != null) {
                textView.setText(user.getNickName());
                ((RequestBuilder) GlideHelper.applyOptions(Glide.with(activity).load(user.getAvatar()), true)).into(ivAvatar);
                View view = rlAudience1View;
                view.setOnClickListener(v -> showConnMicOptions(user, audienceUid, container, ivAvatar, v));
            }
        }

        private void showConnMicOptions(User user, String audienceUid,FrameLayout container,ImageView coverAudioMuted,View rlAudience1View) {

            // The dialog receives the viewer's current audio and video mute flags.
            ConnMicOptionsDialog optionsDialog = new ConnMicOptionsDialog(user.getNickName(),activity.isAudienceAudioMuted(audienceUid),activity.isAudienceVideoMuted(audienceUid));
            optionsDialog.callback = option -> onOptionClick(audienceUid, container, coverAudioMuted, user, option);
            optionsDialog.show(activity.getSupportFragmentManager(), "LiveCoonMicOptDialog");
        }
            private void onOptionClick(String audienceUid,FrameLayout container,ImageView coverAudioMuted,User user,int option) {
                AppHelper.logInfo("onOptionClick: 点击了更多选项，option=" + option);
                // Option 1 toggles the viewer's audio. Option 2 toggles their video, hiding the
                // container and showing the avatar when it is off. Option 3 closes their mic
                // through the server, and other values do nothing. The mute maps change even when
                // no TRTC instance is available.
                if (option != 1) {
                    if (option != 2) {
                        if (option == 3) {
                            activity.closeMic(user.getId());
                        }
                    } else if (activity.isAudienceVideoMuted(audienceUid)) {
                        if (activity.getTrtcCloud() != null) {
                            activity.getTrtcCloud().muteRemoteVideoStream(audienceUid, 0, false);
                        }
                        container.setVisibility(View.VISIBLE);
                        activity.getAudienceVideoMuted().put(audienceUid, false);
                        MapEngineUtils.showToast(activity,"开启摄像头成功");
                        coverAudioMuted.setVisibility(View.GONE);
                    } else {
                        if (activity.getTrtcCloud() != null) {
                            activity.getTrtcCloud().muteRemoteVideoStream(audienceUid,0, true);
                        }
                        activity.getAudienceVideoMuted().put(audienceUid,true);
                        MapEngineUtils.showToast(activity,"关闭摄像头成功");
                        coverAudioMuted.setVisibility(View.VISIBLE);
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (activity.isAudienceAudioMuted(audienceUid)) {
                        activity.getAudienceAudioMuted().put(audienceUid,false);
                        MapEngineUtils.showToast(activity,"开启麦克风成功");
                        if (activity.getTrtcCloud() != null) {
                            activity.getTrtcCloud().muteRemoteAudio(audienceUid, false);
                        }
                    } else {
                        activity.getAudienceAudioMuted().put(audienceUid,true);
                        if (activity.getTrtcCloud() != null) {
                            activity.getTrtcCloud().muteRemoteAudio(audienceUid, true);
                        }
                        MapEngineUtils.showToast(activity,"关闭麦克风成功");
                    }
                }
        }
    }
}

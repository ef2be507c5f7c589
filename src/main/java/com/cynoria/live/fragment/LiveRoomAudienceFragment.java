package com.cynoria.live.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.adapter.AudienceAvatarAdapter;
import com.cynoria.live.adapter.LiveChatAdapter;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.Game;
import com.cynoria.live.entity.LiveAnchorInfo;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.entity.VideoInfo;
import com.cynoria.live.widget.LeftGiftsItemLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audience-side live room page. It handles view clicks itself and, as an IAnimListener, receives
 * AnimView playback callbacks.
 */
public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {
    private static final String TAG = "LiveRoomAudienceFragment";
    private FragmentLiveRoomBinding mBinding;
    private static final String ARG_ROOM_NO = "room_no";
    private static final String ARG_POSITION = "position";
    private static final String ARG_CURRENT_PAGE = "current_page";
    private int mCurrentPosition = 0;
    private Integer mCurrentPage = 0;

    private Animation EnterRoomAnima;
    private Animation EnterRoomExitAnima;
    private AnimView animView;
    private LinearLayout contentLayout;
    private CountDownTimer currentCountDownTimer;
    private ValueAnimator currentMarqueeAnimator;
    private float downX;
    private float downY;
    private Animation enterAnimatorBigGiftFloatScreen;
    private Animation exitAnimatorBigGiftFloatScreen;
    private ImageView ivGiveGiftIcon;
    private ImageView ivGoldCoin;
    private LinearLayout llGiveGiftIconLayout;
    private LinearLayout llLongPressGiveGiftLayout;
    FrameLayout mAnchorSingleVideoViewContainer;
    AudienceAvatarAdapter mAudienceAvatarAdapter;
    private ConstraintLayout mControlContainer;
    /**
     * These BigDecimal amounts start as null until set, so readers must handle null. BigDecimal
     * keeps decimal scores exact.
     */
    private BigDecimal mCurrentBoardScore;
    private BigDecimal mCurrentContributionScore;
    private String mCutRoomNo;
    private Button mFollowBtn;
    private CountDownTimer mGiftCountDownTimer;
    private Map<String, List<LiveGiftItem>> mGiftListMap;
    private boolean mIsFanClub;
    private boolean mIsNeedGotoOtherAnchorLiveRoom;
    private boolean mIsRoomManager;
    private ImageView mIvPkIcon;
    protected LinearLayout mLLWhoInto;
    private BigDecimal mLeftCoinBalance;
    protected LeftGiftsItemLayout mLeftGift1;
    protected LeftGiftsItemLayout mLeftGift2;
    protected LeftGiftsItemLayout mLeftGift3;
    private LiveChatAdapter mLiveChatAdapter;
    private LinearLayout mLlMicWaitCountDown;
    private String mLocalChannelName;
    ProgressBar mPkProgressbar;
    private CountDownTimer mPkTimer;
    private TextView mTvAudienceNumber;
    TextView mTvFoeGiftCount;
    private TextView mTvMicWaitCountDown;
    TextView mTvMyGiftCount;
    protected TextView mTvWhoInto;
    private CountDownTimer micWaitCountDownTimer;
    LinearLayout mllBigGiftFloatScreenNotice;
    private String obsAnchorImUserId;
    private ProgressBar pbGiftCountDown;
    private RelativeLayout rlProgress;
    SVGAImageView svgaMountImageView;
    private TextView tvContributeScore;
    private TextView tvLeftCoinBalance;
    private TextView tvLiveTime;
    private TextView tvvPkCountDownTimer;
    private int SWIPE_THRESHOLD = 100;
    private int pkMode = 1;

    /**
     * Static bridges below give code outside the class access to private fields and methods. Each
     * takes the target fragment explicitly and adds no checks of its own.
     */
    public static void runProcessNextVideoInQueue(LiveRoomAudienceFragment fragment) {
        fragment.playNextQueuedVideo();
    }

    public static CountDownTimer getPkTimer(LiveRoomAudienceFragment fragment) {
        return fragment.mPkTimer;
    }

    public static String[] getRequiredPermissionsFor(LiveRoomAudienceFragment fragment) {
        return fragment.getRequiredPermissions();
    }

    public static void invokeThreeAnchorPkClick(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment.applyThreeAnchorPkClick(info, view);
    }

    public static TextView getTvAudienceNumber(LiveRoomAudienceFragment fragment) {
        return fragment.mTvAudienceNumber;
    }

    public static Context getSafeContextFor(LiveRoomAudienceFragment fragment) {
        return fragment.getSafeContext();
    }

    public static TextView getTvMicWaitCountDown(LiveRoomAudienceFragment fragment) {
        return fragment.mTvMicWaitCountDown;
    }

    public static void handleUserMuteVideoFor(LiveRoomAudienceFragment fragment, String s, boolean z) {
        fragment.handleUserMuteVideo(s, z);
    }

    public static void handleChatGroupList34(LiveRoomAudienceFragment fragment, List list, int i, int i1) {
        fragment.updateChatGroupList(list, i, i1);
    }

    public static CountDownTimer getMicWaitCountDownTimer(LiveRoomAudienceFragment fragment) {
        return fragment.micWaitCountDownTimer;
    }

    public static void joinLocalTencentRoom(LiveRoomAudienceFragment fragment) {
        fragment.joinLocalTencentRoomId();
    }

    public static void handleC2CInfo21(LiveRoomAudienceFragment fragment, String s) {
        fragment.applyC2CInfo(s);
    }

    public static Integer getOpenType(LiveRoomAudienceFragment fragment) {
        return fragment.openType;
    }

    public static void playVideoFor(LiveRoomAudienceFragment fragment, VideoInfo info) {
        fragment.playVideo(info);
    }

    public static void handleChatGroupGift(LiveRoomAudienceFragment fragment, User user, ReceiverAnchorInfo info, LiveGiveGiftMsg msg) {
        fragment.applyChatGroupGiftInfo(user, info, msg);
    }

    public static ProgressBar getPbGiftCountDown(LiveRoomAudienceFragment fragment) {
        return fragment.pbGiftCountDown;
    }

    public static void runOnUiThreadSafelyFor(LiveRoomAudienceFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadSafely(runnable);
    }

    public static void handleAudienceAvatarClick(LiveRoomAudienceFragment fragment, View view) {
        fragment.applyAudienceAvatarClick(view);
    }

    public static V2TIMSimpleMsgListener getSimpleMsgListener(LiveRoomAudienceFragment fragment) {
        return fragment.simpleMsgListener;
    }

    public static void safeShowToastFor(LiveRoomAudienceFragment fragment, String s) {
        fragment.safeShowToast(s);
    }

    public static void handleFourAnchorPkClick(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment.applyFourAnchorPkInfo(info, view);
    }

    public static TRTCCloud getTrtcCloud(LiveRoomAudienceFragment fragment) {
        return fragment.trtcCloud;
    }

    public static void sendGiftToAnchorFor(LiveRoomAudienceFragment fragment, LiveGiftItem item, int i) {
        fragment.sendGiftToAnchor(item, i);
    }

    public static void handleChatGroupName29(LiveRoomAudienceFragment fragment, String s) {
        fragment.applyChatGroupName(s);
    }

    public static TextView getTvContributeScore(LiveRoomAudienceFragment fragment) {
        return fragment.tvContributeScore;
    }

    public static void sendMicFor(LiveRoomAudienceFragment fragment, String s) {
        fragment.sendMic(s);
    }

    public static void runGiftVideoPlayCompleted(LiveRoomAudienceFragment fragment) {
        fragment.finishGiftVideoPlay();
    }

    public static TextView getTvLeftCoinBalance(LiveRoomAudienceFragment fragment) {
        return fragment.tvLeftCoinBalance;
    }

    public static void sendSystemRemindMsgFor(LiveRoomAudienceFragment fragment, String s) {
        fragment.sendSystemRemindMsg(s);
    }

    public static void onChatGroupInfoRefresh(LiveRoomAudienceFragment fragment) {
        fragment.refreshChatGroupInfo();
    }

    public static TextView getTvvPkCountDownTimer(LiveRoomAudienceFragment fragment) {
        return fragment.tvvPkCountDownTimer;
    }

    public static void setFourAnchorPkViewFor(LiveRoomAudienceFragment fragment, List list) {
        fragment.setFourAnchorPkView(list);
    }

    public static void onChatGroupInfoDone(LiveRoomAudienceFragment fragment) {
        fragment.finishChatGroupInfoDone();
    }

    /**
     * Replaces the initial empty list outright. Passing null leaves gameList null.
     */
    public static void setGameList(LiveRoomAudienceFragment fragment, List gameList) {
        fragment.gameList = gameList;
    }

    public static void setGiftListFor(LiveRoomAudienceFragment fragment) {
        fragment.setGiftList();
    }

    public static void handleChatGroupUser(LiveRoomAudienceFragment fragment, User user) {
        fragment.applyChatGroupUser(user);
    }

    public static void resetGiftPrice(LiveRoomAudienceFragment fragment) {
        fragment.giftPrice = 0;
    }

    public static void setPKGonerResultUIFor(LiveRoomAudienceFragment fragment) {
        fragment.setPKGonerResultUI();
    }

    public static void onChatGroupInfoFinished(LiveRoomAudienceFragment fragment) {
        fragment.finishChatGroupInfo();
    }

    public static void markGainLiveRoom(LiveRoomAudienceFragment fragment) {
        fragment.isGainLiveRoom = true;
    }

    public static void setThreeAnchorPkViewFor(LiveRoomAudienceFragment fragment, List list) {
        fragment.setThreeAnchorPkView(list);
    }

    public static void runTrueSeamlessMarquee(LiveRoomAudienceFragment fragment, HorizontalScrollView view, LinearLayout layout) {
        fragment.animateTrueSeamlessMarquee(view, layout);
    }

    public static void setLongPressing(LiveRoomAudienceFragment fragment, boolean isLongPressing) {
        fragment.isLongPressing = isLongPressing;
    }

    public static void setTwoAnchorPkViewFor(LiveRoomAudienceFragment fragment, List list) {
        fragment.setTwoAnchorPkView(list);
    }

    public static void setIvGiveGiftIcon(LiveRoomAudienceFragment fragment, ImageView ivGiveGiftIcon) {
        fragment.ivGiveGiftIcon = ivGiveGiftIcon;
    }

    public static void setupLocalAudienceVideoFor(LiveRoomAudienceFragment fragment, String s, String s1) {
        fragment.setupLocalAudienceVideo(s, s1);
    }

    public static void handleAnchorAvatarInfo(LiveRoomAudienceFragment fragment, LiveAnchorInfo info, View view) {
        fragment.applyAnchorAvatarInfo(info, view);
    }

    public static void setIvGoldCoin(LiveRoomAudienceFragment fragment, ImageView ivGoldCoin) {
        fragment.ivGoldCoin = ivGoldCoin;
    }

    public static void setupShowRemoteAudienceVideoFor(LiveRoomAudienceFragment fragment, String s) {
        fragment.setupShowRemoteAudienceVideo(s);
    }

    /**
     * Unlike its neighbours, this bridge needs no fragment instance because applyChatGroupGiftMsg
     * is static.
     */
    public static void handleChatGroupGiftMsg(LiveGiveGiftMsg msg, User user, String s) {
        applyChatGroupGiftMsg(msg, user, s);
    }

    public static void setLlGiveGiftIconLayout(LiveRoomAudienceFragment fragment, LinearLayout llGiveGiftIconLayout) {
        fragment.llGiveGiftIconLayout = llGiveGiftIconLayout;
    }

    /**
     * The second argument of showUserDialog is always false from this entry point.
     */
    public static void showUserDialogFor(LiveRoomAudienceFragment fragment, long l) {
        fragment.showUserDialog(l, false);
    }

    public static void handleFourAnchorPkDetail(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment.applyFourAnchorPkDetail(info, view);
    }

    public static void setLlLongPressGiveGiftLayout(LiveRoomAudienceFragment fragment, LinearLayout llLongPressGiveGiftLayout) {
        fragment.llLongPressGiveGiftLayout = llLongPressGiveGiftLayout;
    }

    public static void startContinuousGiftSendingFor(LiveRoomAudienceFragment fragment, LiveGiftItem item, int i) {
        fragment.startContinuousGiftSending(item, i);
    }

    public static void handleChatGroupJson(LiveRoomAudienceFragment fragment, JSONObject object) {
        fragment.applyChatGroupJson(object);
    }

    public static void setAnchorImUserId(LiveRoomAudienceFragment fragment, String mAnchorImUserId) {
        fragment.mAnchorImUserId = mAnchorImUserId;
    }

    public static void startCountDownHideGiveGiftLayoutFor(LiveRoomAudienceFragment fragment) {
        fragment.startCountDownHideGiveGiftLayout();
    }

    public static void handleSystemRemindMsg(LiveRoomAudienceFragment fragment, LiveChatBean bean) {
        fragment.applySystemRemindMsg(bean);
    }

    public static void setAnchorImUserName(LiveRoomAudienceFragment fragment, String mAnchorImUserName) {
        fragment.mAnchorImUserName = mAnchorImUserName;
    }

    /**
     * This bridge always passes false as the second argument of updatePkGiftNumberUI.
     */
    public static void updatePkGiftNumberUIFor(LiveRoomAudienceFragment fragment, List list, int i, int i1) {
        fragment.updatePkGiftNumberUI(list, false, i, i1);
    }

    public static void handleChatGroupList(LiveRoomAudienceFragment fragment, List list) {
        fragment.applyChatGroupList(list);
    }

    public static void setAnchorUid(LiveRoomAudienceFragment fragment, Long mAnchorUid) {
        fragment.mAnchorUid = mAnchorUid;
    }

    public static void setChatroomId(LiveRoomAudienceFragment fragment, String mChatroomId) {
        fragment.mChatroomId = mChatroomId;
    }

    public static void handleAnchorAvatarInfoClick(LiveRoomAudienceFragment fragment, LiveAnchorInfo info, View view) {
        fragment.applyAnchorAvatarInfoClick(info, view);
    }

    public static void setCurrentContributionScore(LiveRoomAudienceFragment fragment, BigDecimal mCurrentContributionScore) {
        fragment.mCurrentContributionScore = mCurrentContributionScore;
    }

    public static void handleFourAnchorPkView(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment.applyFourAnchorPkView(info, view);
    }

    public static void setCurrentUserInfo(LiveRoomAudienceFragment fragment, User mCurrentUserInfo) {
        fragment.mCurrentUserInfo = mCurrentUserInfo;
    }

    public static void handleEnableLocalAudienceMicView(LiveRoomAudienceFragment fragment, String s) {
        fragment.enableLocalAudienceMicView(s);
    }

    public static void setCutRoomNo(LiveRoomAudienceFragment fragment, String mCutRoomNo) {
        fragment.mCutRoomNo = mCutRoomNo;
    }

    public static AnimView getAnimView(LiveRoomAudienceFragment fragment) {
        return fragment.animView;
    }

    /**
     * The raw Map is assigned unchecked. Entries of the wrong type surface only when read as
     * List<LiveGiftItem>.
     */
    public static void setGiftListMap(LiveRoomAudienceFragment fragment, Map mGiftListMap) {
        fragment.mGiftListMap = mGiftListMap;
    }

    public static void handleC2CInfoCode(LiveRoomAudienceFragment fragment, int i) {
        fragment.applyC2CInfoCode(i);
    }

    /**
     * Returns the fragment's own map, not a copy, so callers' puts and removes change
     * audienceViews directly.
     */
    public static Map getAudienceViews(LiveRoomAudienceFragment fragment) {
        return fragment.audienceViews;
    }

    public static void setIsFanClub(LiveRoomAudienceFragment fragment, boolean mIsFanClub) {
        fragment.mIsFanClub = mIsFanClub;
    }

    /**
     * 房间基本信息
     */
    private String mRoomNo;
    private Long mLiveRoomId;
    private Long mAnchorUid;
    private String mAnchorImUserId;
    private String mAnchorImUserName;
    private String mChatroomId;
    private User mCurrentUserInfo;
    private Integer openType;
    /**
     * Both PK channel lists start empty rather than null, so they can be iterated before any PK
     * data arrives.
     */
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList= new ArrayList<>();
    private List<PkingAnchorInfo> mNewJoinedPkChannelList= new ArrayList<>();
    private boolean isJoinSoloPK = false;
    private boolean isGainLiveRoom = true;
    private Map<String, TXCloudVideoView> audienceViews = new HashMap<>();
    public int mCurrentMicType = 0;
    public int mCurrentAudienceMicState = 0;
    /**
     * The initial state has audio unmuted and video muted.
     */
    private boolean mCurrentMuteAudioState = false;
    private boolean mCurrentMuteVideoState = true;
    private boolean isSplitterMutedAudioState = false;
    private String videoResolution = "1280_720";
    private String videoBitrate = "1200";
    boolean isMysteryPerson = false;

    /**
     * Holds one gift announcement waiting its turn. The constructor stores the given references as
     * they are, so later changes to those objects show up in the task.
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
     * Announcements wait in this FIFO queue, and isAnnouncementProcessing marks one as in
     * progress, so they are shown one after another. LinkedList has no locking of its own.
     */
    private final Queue<AnnouncementTask> announcementQueue = new LinkedList<>();
    private boolean isAnnouncementProcessing = false;
    /**
     * mainHandler, mHandler and uiHandler are all bound to the main looper. Anything posted to
     * them runs on the UI thread whatever thread posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Integer giftPrice = 0;

    /**
     * 腾讯云IM消息相关回调
     */
    //trtcCloud 实例
    private TRTCCloud trtcCloud = null;

    /**
     * Final, so getSimpleMsgListener always hands out this same instance.
     */
    private final V2TIMSimpleMsgListener simpleMsgListener = new V2TIMSimpleMsgListener() {
        @NonNull
        private LiveChatBean getLiveChatBean(User user) {
            // Null id, nickname, super-manage flag and mystery state fall back to 0, "", 0 and
            // false. Icons and fancy number are copied as they are, null included.
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setUserId(user.getId() != null ? user.getId() : 0);
            liveChatBean.setNickName(user.getNickName() != null ? user.getNickName() : "");
            liveChatBean.setWealthLevelIcon(user.getWealthLevelIcon());
            liveChatBean.setFancyNumber(user.getFancyNumber());
            liveChatBean.setNobleIcon(user.getNobleIcon());
            liveChatBean.setIsSuperLiveManage(user.getIsSuperLiveManage() != null ? user.getIsSuperLiveManage() : 0);
            liveChatBean.setRoomManager(user.isRoomManager());
            liveChatBean.setMysteryPerson(user.getMysteryPersonState() != null ? user.getMysteryPersonState() : false);
            // The fan-club flag comes from this fragment, not from the sender's User object.
            liveChatBean.setFanClub(isFanClub(LiveRoomAudienceFragment.this));
            return liveChatBean;
        }

        // 收到消息的回调
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
            try {
                // Android's default charset is UTF-8, so the payload is decoded as UTF-8 text.
                JSONObject chatFromUserObject = new JSONObject(new String(customData));
                loadCharC2CInfo(LiveRoomAudienceFragment.this, chatFromUserObject);
            } catch (JSONException e) {
                // A C2C payload that is not a JSON object is rethrown unchecked out of this
                // callback, whereas the group handler below drops it.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            // Plain C2C text gets no handling beyond the superclass call.
            super.onRecvC2CTextMessage(msgID, sender, text);
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            try { // 把Object对象转成json对象
                // The payload must be a JSON object. Anything else throws JSONException and the
                // whole message is dropped by the catch below.
                JSONObject jsonObject = new JSONObject(new String(customData));
                // Without "chat_from_user_info", chatFromUser stays null and liveChatBean is an
                // empty bean, and both are still passed on.
                User chatFromUser = null;
                LiveChatBean liveChatBean = new LiveChatBean();
                if (jsonObject.has("chat_from_user_info")) {
                    String chatFromUserInfo = jsonObject.getString("chat_from_user_info");
                    chatFromUser = new Gson().fromJson(chatFromUserInfo, User.class);
                    liveChatBean = getLiveChatBean(chatFromUser);
                }
                // "content" is optional and defaults to "".
                String content = jsonObject.has("content") ? jsonObject.getString("content") : "";
                // "live_room_chat_type" is required. getString throws if it is missing, so such a
                // message is dropped silently.
                String liveRoomChatType = jsonObject.getString("live_room_chat_type");
                loadChatGroupInfo(LiveRoomAudienceFragment.this, liveRoomChatType, content, chatFromUser, liveChatBean, jsonObject);
            } catch (JSONException e) {
                // malformed group messages are ignored
            }
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // Plain group text gets no handling beyond the superclass call.
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);
        }
    };
    /**
     * Both start at -1 rather than 0, so an unset value can be told apart from a real zero.
     */
    private long mPkEndTime = -1L;
    private long mPkLeftTime = -1L;
    /**
     * LinkedList is not synchronized. queueLock is a separate plain monitor object; the queue
     * itself takes no lock.
     */
    private Queue<String> giftVideoQueue = new LinkedList<>();
    private boolean isGiftVideoPlaying = false;
    private Object queueLock = new Object();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean isLongPressing = false;
    private List<Game> gameList = new ArrayList<>();
    private Handler uiHandler = new Handler(Looper.getMainLooper());

}

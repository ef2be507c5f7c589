/*
 * Runs the audience side of one live room page. It enters a room by room number, joins the room's
 * IM group, enters the TRTC room in the audience role and shows the anchor's stream. Custom IM
 * messages reach simpleMsgListener and are dispatched by getChatGroupInfo for the group and
 * getCharC2CInfo for one-to-one messages. Those handlers switch the page between the
 * single-anchor, audience mic-link and 2-to-4-anchor PK layouts through the shared fields
 * mCurrentMicType, mCurrentAudienceMicState, mCurrentJoinedPkChannelList and audienceViews, and
 * post view work to the UI thread. Gifts take three paths: full-screen videos through a locked
 * queue that plays one at a time on an AnimView, small gifts through GiftQueueManager, and global
 * broadcasts through an announcement queue shown one after another. onResume re-enters the room
 * through restoreLiveResources and EnterLiveCallback; onPause, onDestroyView and onDestroy tear it
 * down through releaseLiveResources and exitRoom.
 */
package com.cynoria.live.fragment;

import com.bumptech.glide.RequestBuilder;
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
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import app.common2.AppLog;
import app.live.api.LiveApi;
import prefs.SpUtils;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.bumptech.glide.SharedSettings;
import java.io.File;
import java.util.Iterator;
import java.util.Objects;
import com.cynoria.live.entity.AudienceInfo;
import app.ui.dialogs.CommonTipDialogFragment;
import app.ui.dialogs.DialogCallback;
import app.common2.AppHelper;
import api.UserApiService;
import android.app.Activity;
import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.reflect.TypeToken;
import com.cynoria.live.activity.AuthTask;
import com.cynoria.live.activity.ListRangeTask;
import java.util.concurrent.atomic.AtomicReference;
import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.gift.overlay.DanmakuManager;
import app.gift.overlay.GiftQueueManager;
import app.gift.overlay.TextPair;
import app.listener.OnItemClickListener;
import app.location3.UserCallback;
import app.media.NumberFormatUtils;
import app.utils.MiscUtils;
import com.cynoria.live.entity.LiveGiveGiftModel;
import com.cynoria.live.entity.LiveParamInfo;
import com.cynoria.live.utils.FadingEdgeDecoration;
import com.cynoria.live.utils.MountSvgaManager;
import com.cynoria.live.utils.NetworkSvgaManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import java.math.RoundingMode;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import app.live.dialog.AudienceListDialogFragment;
import app.live.dialog.ConnMicOptionsDialog;
import image.GlideHelper;
import toast.ToastUtils;
import com.cynoria.live.R$id;
import com.cynoria.live.R$string;
import com.cynoria.live.entity.LiveRoom;
import android.view.SurfaceView;
import android.widget.Toast;
import com.cynoria.live.dto.GiveGiftDTO;
import com.cynoria.live.entity.GivingInfo;
import java.lang.ref.WeakReference;
import app.live.dialog.GiftDialogFragment;
import app.live.dialog.GiveGiftListener;
import app.tasks.BackgroundTask;
import com.cynoria.live.utils.SvgaResetTask;
import com.bumptech.glide.Glide;
import java.io.Serializable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.cynoria.common.network.ApiResponse;
import app.live.dialog.UserDialogCallback;
import app.live.dialog.UserInfoDialog;
import retrofit2.Call;
import android.content.Intent;
import android.view.LayoutInflater;
import androidx.core.app.ActivityCompat;
import app.live.dialog.ChatInputDialogFragment;
import app.live.dialog.ContributeIncomeRankDialog;
import app.live.dialog.LiveMoreOptionsDialog;
import app.live.dialog.LiveMoreOptionsListener;
import app.live.dialog.ModalDialogFragment;
import app.mapengine.MapEngineUtils;
import com.aliyun.emas.apm.Apm;
import com.cynoria.user.activity.hx.ChatActivity;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.drawable.Drawable;
import android.widget.ViewFlipper;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.cynoria.live.R$anim;
import com.cynoria.live.R$drawable;
import com.cynoria.live.R$mipmap;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.util.ScaleType;
import app.util.DateUtils;
import com.cynoria.live.entity.EnterLiveInfo;
import com.cynoria.live.entity.MicUser;
import logging.LogUtils;

/**
 * Implements IAnimListener so the AnimView set up in onViewCreated reports the end of a gift video
 * to onVideoComplete, which frees the gift video queue for the next entry. Implements
 * View.OnClickListener for the bottom bar and top bar buttons wired in onViewCreated.
 */
public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {
    private static final String TAG = "LiveRoomAudienceFragment";
    /**
     * Assigned in onCreateView and read by nearly every view lookup in this class. Several methods
     * return early when it is null, while others call getRoot() on it directly and so need the
     * view to exist.
     */
    private FragmentLiveRoomBinding mBinding;
    /**
     * Argument keys for the room number, pager position and page. newInstance and onCreate write
     * and read the same literal strings, so these constants and those literals have to stay equal.
     */
    private static final String ARG_ROOM_NO = "room_no";
    private static final String ARG_POSITION = "position";
    private static final String ARG_CURRENT_PAGE = "current_page";
    /**
     * Position and page come from the fragment arguments and are only logged, in
     * restoreLiveResources and when switching to another anchor's room. onCreate reads the page
     * with a default of 1 when arguments exist, so 0 remains only when there are no arguments at
     * all.
     */
    private int mCurrentPosition = 0;
    private Integer mCurrentPage = 0;

    /**
     * Enter and exit animations for the "who entered" banner, loaded in onViewCreated with
     * fillAfter set; when the exit animation ends its listener hides mLLWhoInto.
     */
    private Animation EnterRoomAnima;
    private Animation EnterRoomExitAnima;
    private AnimView animView;
    private LinearLayout contentLayout;
    /**
     * The 180-second countdown of the big-gift float notice. showBigGiftFloatScreenNotice cancels
     * it before starting a new one, so only the newest notice counts down, and onDestroy cancels
     * it.
     */
    private CountDownTimer currentCountDownTimer;
    /**
     * The looping marquee animator. It repeats without end, so it is cancelled before a
     * replacement starts and again in onDestroyView.
     */
    private ValueAnimator currentMarqueeAnimator;
    /**
     * Touch-down coordinates saved by the root touch listener; ACTION_MOVE and ACTION_UP measure
     * the swipe distance from them.
     */
    private float downX;
    private float downY;
    /**
     * Slide-in and slide-out animations of the big-gift notice, loaded in
     * initBigGiftFloatScreenNotice. The exit animation hides the notice layout when it ends.
     */
    private Animation enterAnimatorBigGiftFloatScreen;
    private Animation exitAnimatorBigGiftFloatScreen;
    private ImageView ivGiveGiftIcon;
    private ImageView ivGoldCoin;
    private LinearLayout llGiveGiftIconLayout;
    private LinearLayout llLongPressGiveGiftLayout;
    /**
     * Alias of the binding's anchorVideoViewContainer, set in onViewCreated. clearVideoViews
     * empties it, and the PK switch removes its SurfaceView child.
     */
    FrameLayout mAnchorSingleVideoViewContainer;
//0：下麦
    AudienceAvatarAdapter mAudienceAvatarAdapter;
    /**
     * The swipeable control panel. onViewCreated makes it invisible at first, and the root touch
     * listener slides it in or out horizontally.
     */
    private ConstraintLayout mControlContainer;
    private BigDecimal mCurrentBoardScore;
    /**
     * Running contribution total kept as BigDecimal to avoid rounding drift. EnterLiveCallback
     * sets it from the response, or to zero when the response has none, and addContributionScore
     * adds to it; the label shows it rounded down to a whole number.
     */
    private BigDecimal mCurrentContributionScore;
    /**
     * Room number chosen in the user dialog when switching to another anchor. restoreLiveResources
     * copies it into mRoomNo once and then sets it back to null.
     */
    private String mCutRoomNo;
    private Button mFollowBtn;
 // 当前计时器
    private CountDownTimer mGiftCountDownTimer;
 // 腾讯云 TRTC 实例
    private Map<String, List<LiveGiftItem>> mGiftListMap;
    /**
     * Fan-club and room-manager flags of this viewer, set from the enter-live response. The
     * room-manager flag is also changed by anchor_addOrCancel_manager messages and is passed to
     * the user info dialog.
     */
    private boolean mIsFanClub;
    /**
     * Set when the user asks to enter another anchor's room. It forces onPause to release
     * resources and onResume to re-enter even when the stored last room matches, and onResume
     * clears it afterwards.
     */
    private boolean mIsNeedGotoOtherAnchorLiveRoom;
    private boolean mIsRoomManager;
 // 进度条父布局
    // PK图标
    private ImageView mIvPkIcon;
    protected LinearLayout mLLWhoInto;
    /**
     * Coin balance last reported by the gift dialog or by a give-gift response. sendGiftToAnchor
     * and the repeat loop compare it with the gift price, so it has to be set before either runs,
     * which the gift dialog listener does first.
     */
    private BigDecimal mLeftCoinBalance;
    /**
     * The three left-side gift rows that restoreLiveResources binds to GiftQueueManager, which
     * shows small gifts in them.
     */
    protected LeftGiftsItemLayout mLeftGift1;
    protected LeftGiftsItemLayout mLeftGift2;
 // 当前窗口类型（单主播直播间/PK/连麦）
    protected LeftGiftsItemLayout mLeftGift3;
 // 房间类型
    private LiveChatAdapter mLiveChatAdapter;
    /**
     * Layout and label of the 12-second mic request countdown, found in onViewCreated and shown by
     * checkAnchorIsMic.
     */
    private LinearLayout mLlMicWaitCountDown;
    //channelName
    private String mLocalChannelName;
    /**
     * The PK progress bar and the two team gift-count labels. clearInitPKData rebinds them to the
     * two-, three- or four-anchor variants according to the current PK list size, so they always
     * point at the layout last chosen there.
     */
    ProgressBar mPkProgressbar;
    /**
     * PK countdown timer, created in updatePkLeftTimeUI. clearInitPKData, the timer itself and
     * onDestroy cancel it and set it to null.
     */
    private CountDownTimer mPkTimer;
    private TextView mTvAudienceNumber;
    TextView mTvFoeGiftCount;
    private TextView mTvMicWaitCountDown;
    TextView mTvMyGiftCount;
    protected TextView mTvWhoInto;
    //countdown
    private CountDownTimer micWaitCountDownTimer;
    LinearLayout mllBigGiftFloatScreenNotice;
 // 主播ID
    private String obsAnchorImUserId;
 // 追踪当前跑马灯动画
    private ProgressBar pbGiftCountDown;
 // 礼物冷却进度显示
    private RelativeLayout rlProgress;
    /**
     * SVGA player for mount entry animations, handed to MountSvgaManager in restoreLiveResources.
     */
    SVGAImageView svgaMountImageView;
    private TextView tvContributeScore;
    private TextView tvLeftCoinBalance;
    private TextView tvLiveTime;
    private TextView tvvPkCountDownTimer;
    /**
     * Horizontal swipe distance in pixels. A release more than 100 to the right hides the control
     * panel, more than 100 to the left shows it, and anything smaller does nothing.
     */
    private int SWIPE_THRESHOLD = 100;
    /**
     * Defaults to 1. Value 2 turns on team scoring in three- and four-anchor PK, where the red and
     * blue team totals set the progress bar and the shared gift labels.
     */
    private int pkMode = 1;

    /**
     * Static accessors such as this one forward to private members so code outside the instance,
     * such as the callback classes of this page, can reach them. Each one only calls the named
     * private method or reads or writes the named field, adding no checks of its own.
     */
    public static void runProcessNextVideoInQueue(LiveRoomAudienceFragment fragment) {
        fragment._lambda$processNextVideoInQueue$45();
    }

    public static CountDownTimer getPkTimer(LiveRoomAudienceFragment fragment) {
        return fragment.mPkTimer;
    }

    public static String[] getRequiredPermissionsFor(LiveRoomAudienceFragment fragment) {
        return fragment.getRequiredPermissions();
    }

    public static void invokeThreeAnchorPkClick(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment._lambda$setThreeAnchorPkView$4(info, view);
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

    public static void handleUserMuteVideoFor(LiveRoomAudienceFragment fragment, String userId, boolean isMuted) {
        fragment.handleUserMuteVideo(userId, isMuted);
    }

    public static void handleChatGroupList34(LiveRoomAudienceFragment fragment, List list, int left, int right) {
        fragment._lambda$getChatGroupInfo$34(list, left, right);
    }

    public static CountDownTimer getMicWaitCountDownTimer(LiveRoomAudienceFragment fragment) {
        return fragment.micWaitCountDownTimer;
    }

    public static void joinLocalTencentRoom(LiveRoomAudienceFragment fragment) {
        fragment.joinLocalTencentRoomId();
    }

    /**
     * Despite its name this accepts an anchor's mic agreement by calling agreeAudienceMic with the
     * given IM user id.
     */
    public static void handleC2CInfo21(LiveRoomAudienceFragment fragment, String imUserId) {
        fragment.agreeAudienceMic(imUserId);
    }

    public static Integer getOpenType(LiveRoomAudienceFragment fragment) {
        return fragment.openType;
    }

    public static void playVideoFor(LiveRoomAudienceFragment fragment, VideoInfo info) {
        fragment.playVideo(info);
    }

    public static void handleChatGroupGift(LiveRoomAudienceFragment fragment, User user, ReceiverAnchorInfo info, LiveGiveGiftMsg msg) {
        fragment._lambda$getChatGroupInfo$38(user, info, msg);
    }

    public static ProgressBar getPbGiftCountDown(LiveRoomAudienceFragment fragment) {
        return fragment.pbGiftCountDown;
    }

    public static void runOnUiThreadSafelyFor(LiveRoomAudienceFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadSafely(runnable);
    }

    public static void handleAudienceAvatarClick(LiveRoomAudienceFragment fragment, View view) {
        fragment._lambda$initAudienceAvatarViews$9(view);
    }

    public static V2TIMSimpleMsgListener getSimpleMsgListener(LiveRoomAudienceFragment fragment) {
        return fragment.simpleMsgListener;
    }

    public static void safeShowToastFor(LiveRoomAudienceFragment fragment, String message) {
        fragment.safeShowToast(message);
    }

    public static void handleFourAnchorPkClick(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment._lambda$setFourAnchorPkView$5(info, view);
    }

    public static TRTCCloud getTrtcCloud(LiveRoomAudienceFragment fragment) {
        return fragment.trtcCloud;
    }

    public static void sendGiftToAnchorFor(LiveRoomAudienceFragment fragment, LiveGiftItem item, int doNumber) {
        fragment.sendGiftToAnchor(item, doNumber);
    }

    /**
     * Forwards to setupShowRemoteVideo, which gives the remote viewer a free audience seat.
     */
    public static void handleChatGroupName29(LiveRoomAudienceFragment fragment, String imUserId) {
        fragment.setupShowRemoteVideo(imUserId);
    }

    public static TextView getTvContributeScore(LiveRoomAudienceFragment fragment) {
        return fragment.tvContributeScore;
    }

    public static void sendMicFor(LiveRoomAudienceFragment fragment, String anchorCode) {
        fragment.sendMic(anchorCode);
    }

    public static void runGiftVideoPlayCompleted(LiveRoomAudienceFragment fragment) {
        fragment._lambda$onGiftVideoPlayCompleted$46();
    }

    public static TextView getTvLeftCoinBalance(LiveRoomAudienceFragment fragment) {
        return fragment.tvLeftCoinBalance;
    }

    public static void sendSystemRemindMsgFor(LiveRoomAudienceFragment fragment, String message) {
        fragment.sendSystemRemindMsg(message);
    }

    public static void onChatGroupInfoRefresh(LiveRoomAudienceFragment fragment) {
        fragment._lambda$getChatGroupInfo$32();
    }

    public static TextView getTvvPkCountDownTimer(LiveRoomAudienceFragment fragment) {
        return fragment.tvvPkCountDownTimer;
    }

    public static void setFourAnchorPkViewFor(LiveRoomAudienceFragment fragment, List list) {
        fragment.setFourAnchorPkView(list);
    }

    public static void onChatGroupInfoDone(LiveRoomAudienceFragment fragment) {
        fragment._lambda$getChatGroupInfo$33();
    }

    public static void setGameList(LiveRoomAudienceFragment fragment, List gameList) {
        fragment.gameList = gameList;
    }

    public static void setGiftListFor(LiveRoomAudienceFragment fragment) {
        fragment.setGiftList();
    }

    /**
     * Forwards to playMountSvga, which queues the user's mount animation URL.
     */
    public static void handleChatGroupUser(LiveRoomAudienceFragment fragment, User user) {
        fragment.playMountSvga(user);
    }

    /**
     * Clearing the stored price lets the next big-gift notice show whatever its price; the notice
     * countdown calls this when it finishes.
     */
    public static void resetGiftPrice(LiveRoomAudienceFragment fragment) {
        fragment.giftPrice = 0;
    }

    public static void setPKGonerResultUIFor(LiveRoomAudienceFragment fragment) {
        fragment.setPKGonerResultUI();
    }

    public static void onChatGroupInfoFinished(LiveRoomAudienceFragment fragment) {
        fragment._lambda$getChatGroupInfo$35();
    }

    public static void markGainLiveRoom(LiveRoomAudienceFragment fragment) {
        fragment.isGainLiveRoom = true;
    }

    public static void setThreeAnchorPkViewFor(LiveRoomAudienceFragment fragment, List list) {
        fragment.setThreeAnchorPkView(list);
    }

    public static void runTrueSeamlessMarquee(LiveRoomAudienceFragment fragment, HorizontalScrollView view, LinearLayout layout) {
        fragment._lambda$startTrueSeamlessMarqueeAnimation$13(view, layout);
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

    public static void setupLocalAudienceVideoFor(LiveRoomAudienceFragment fragment, String anchorId, String streamUserId) {
        fragment.setupLocalAudienceVideo(anchorId, streamUserId);
    }

    public static void handleAnchorAvatarInfo(LiveRoomAudienceFragment fragment, LiveAnchorInfo info, View view) {
        fragment._lambda$setAnchorAvatarInfo$17(info, view);
    }

    public static void setIvGoldCoin(LiveRoomAudienceFragment fragment, ImageView ivGoldCoin) {
        fragment.ivGoldCoin = ivGoldCoin;
    }

    public static void setupShowRemoteAudienceVideoFor(LiveRoomAudienceFragment fragment, String streamUserId) {
        fragment.setupShowRemoteAudienceVideo(streamUserId);
    }

    /**
     * Static because addGiftToQueue needs no instance state; it builds a gift model and hands it
     * to GiftQueueManager.
     */
    public static void handleChatGroupGiftMsg(LiveGiveGiftMsg msg, User user, String textGiftCountStr) {
        addGiftToQueue(msg, user, textGiftCountStr);
    }

    public static void setLlGiveGiftIconLayout(LiveRoomAudienceFragment fragment, LinearLayout llGiveGiftIconLayout) {
        fragment.llGiveGiftIconLayout = llGiveGiftIconLayout;
    }

    /**
     * Always opens the user dialog without the kick option.
     */
    public static void showUserDialogFor(LiveRoomAudienceFragment fragment, long uid) {
        fragment.showUserDialog(uid, false);
    }

    public static void handleFourAnchorPkDetail(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment._lambda$setFourAnchorPkView$7(info, view);
    }

    public static void setLlLongPressGiveGiftLayout(LiveRoomAudienceFragment fragment, LinearLayout llLongPressGiveGiftLayout) {
        fragment.llLongPressGiveGiftLayout = llLongPressGiveGiftLayout;
    }

    public static void startContinuousGiftSendingFor(LiveRoomAudienceFragment fragment, LiveGiftItem item, int selectGiftNumber) {
        fragment.startContinuousGiftSending(item, selectGiftNumber);
    }

    public static void handleChatGroupJson(LiveRoomAudienceFragment fragment, JSONObject object) {
        fragment._lambda$getChatGroupInfo$37(object);
    }

    public static void setAnchorImUserId(LiveRoomAudienceFragment fragment, String mAnchorImUserId) {
        fragment.mAnchorImUserId = mAnchorImUserId;
    }

    public static void startCountDownHideGiveGiftLayoutFor(LiveRoomAudienceFragment fragment) {
        fragment.startCountDownHideGiveGiftLayout();
    }

    public static void handleSystemRemindMsg(LiveRoomAudienceFragment fragment, LiveChatBean bean) {
        fragment._lambda$sendSystemRemindMsg$41(bean);
    }

    public static void setAnchorImUserName(LiveRoomAudienceFragment fragment, String mAnchorImUserName) {
        fragment.mAnchorImUserName = mAnchorImUserName;
    }

    /**
     * Passes false for the finish flag and the two team totals straight through.
     */
    public static void updatePkGiftNumberUIFor(LiveRoomAudienceFragment fragment, List list, int giftCount1, int giftCount2) {
        fragment.updatePkGiftNumberUI(list, false, giftCount1, giftCount2);
    }

    public static void handleChatGroupList(LiveRoomAudienceFragment fragment, List list) {
        fragment._lambda$getChatGroupInfo$36(list);
    }

    public static void setAnchorUid(LiveRoomAudienceFragment fragment, Long mAnchorUid) {
        fragment.mAnchorUid = mAnchorUid;
    }

    public static void setChatroomId(LiveRoomAudienceFragment fragment, String mChatroomId) {
        fragment.mChatroomId = mChatroomId;
    }

    public static void handleAnchorAvatarInfoClick(LiveRoomAudienceFragment fragment, LiveAnchorInfo info, View view) {
        fragment._lambda$setAnchorAvatarInfo$18(info, view);
    }

    public static void setCurrentContributionScore(LiveRoomAudienceFragment fragment, BigDecimal mCurrentContributionScore) {
        fragment.mCurrentContributionScore = mCurrentContributionScore;
    }

    public static void handleFourAnchorPkView(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment._lambda$setFourAnchorPkView$6(info, view);
    }

    public static void setCurrentUserInfo(LiveRoomAudienceFragment fragment, User mCurrentUserInfo) {
        fragment.mCurrentUserInfo = mCurrentUserInfo;
    }

    /**
     * Forwards to toggleLocalAudienceView, which starts or stops the local camera preview in this
     * viewer's seat.
     */
    public static void handleEnableLocalAudienceMicView(LiveRoomAudienceFragment fragment, String imUserId) {
        fragment.toggleLocalAudienceView(imUserId);
    }

    public static void setCutRoomNo(LiveRoomAudienceFragment fragment, String mCutRoomNo) {
        fragment.mCutRoomNo = mCutRoomNo;
    }

    public static AnimView getAnimView(LiveRoomAudienceFragment fragment) {
        return fragment.animView;
    }

    public static void setGiftListMap(LiveRoomAudienceFragment fragment, Map mGiftListMap) {
        fragment.mGiftListMap = mGiftListMap;
    }

    /**
     * Forwards the anchor's answer code to cancelMicWaitCountDown.
     */
    public static void handleC2CInfoCode(LiveRoomAudienceFragment fragment, int code) {
        fragment.cancelMicWaitCountDown(code);
    }

    public static Map getAudienceViews(LiveRoomAudienceFragment fragment) {
        return fragment.audienceViews;
    }

    public static void setIsFanClub(LiveRoomAudienceFragment fragment, boolean mIsFanClub) {
        fragment.mIsFanClub = mIsFanClub;
    }

    public static Long getLiveRoomId(LiveRoomAudienceFragment fragment) {
        return fragment.mLiveRoomId;
    }

    public static void refreshChatGroupInfo(LiveRoomAudienceFragment fragment) {
        fragment._lambda$getChatGroupInfo$31();
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is erased and the
        // original checked exception is thrown as it is; the method never returns, and its return
        // type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }

    /**
     * 房间基本信息
     */
//0：下麦
 // 当前贡献值，用于更新UI
    private String mRoomNo;
    private Long mLiveRoomId;
    //Anchor
    private Long mAnchorUid;
    private String mAnchorImUserId;
    private String mAnchorImUserName;
 // pk主播的id
    private String mChatroomId;
    // 当前用户信息
    private User mCurrentUserInfo;
 // 直播间id
    private Integer openType;
    /**
     * Both PK channel lists start empty rather than null, so they can be iterated before any PK
     * data arrives.
     */
 // 当前用户信息
    /**
     * This list is cleared whenever the view returns to the single-anchor layout.
     */
    // 当前参与PK的主播列表
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList= new ArrayList<>();
    /**
     * The new list holds what the latest message or enter response carried, while the current list
     * is the copy the layout methods read. Updates clear and refill the current list in place, so
     * references to it stay valid.
     */
    private List<PkingAnchorInfo> mNewJoinedPkChannelList= new ArrayList<>();
    private boolean isJoinSoloPK = false;
    /**
     * Starts true and is set true again by markGainLiveRoom. The PK refresh sets it false, after
     * which setGiftVisibleUI resets every per-anchor gift label to 0 when it shows the rows.
     */
    private boolean isGainLiveRoom = true;
    /**
     * Maps an audience id from command messages to the video view shown for that audience member.
     * An empty map means nobody is on the mic.
     */
    //保存当前观众连麦信息的audienceViews
    private Map<String, TXCloudVideoView> audienceViews = new HashMap<>();
    // 当前麦位状态
    /**
     * 当前直播房间连线/PK类型，PK结束后设为3（连线中）
     */
    public int mCurrentMicType = 0;
    /**
     * Set to 1 when checkMic succeeds and the wait countdown starts; reset to 0 when the countdown
     * ends while still 1, or when the mic is closed.
     */
//本地房间号
    // 观众麦位状态
    /**
     * 观众连麦状态
     * 0是未连麦
     * 2是视频连接
     */
  // 当前房间连麦类型
    public int mCurrentAudienceMicState = 0;
    /**
     * True after toggleMicrophone turns the local microphone off; closeConnAudienceMic sets it
     * back to false when this viewer leaves the mic.
     */
    private boolean mCurrentMuteAudioState = false;
    // PK连线相关
    private boolean mCurrentMuteVideoState = true;
    private boolean isSplitterMutedAudioState = false;
    /**
     * Encoder defaults that getLiveParam replaces. setupLocalAudienceVideo maps the resolution
     * string to a TRTC constant, falling back to 1280x720, and parses the bitrate with
     * Integer.parseInt, so the bitrate has to be numeric text.
     */
    private String videoResolution = "1280_720";
    private String videoBitrate = "1200";
    /**
     * Set from the user profile in getUserInfo.
     */
    boolean isMysteryPerson = false;

    /**
     * One global gift broadcast waiting in announcementQueue until processNextAnnouncement takes
     * it. businessType chooses the announcement text, and showAnnouncement skips type 0.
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
    // 公告任务队列锁和处理状态
    private final Queue<AnnouncementTask> announcementQueue = new LinkedList<>();
    private boolean isAnnouncementProcessing = false;
    /**
     * Main-thread handler that shows announcements and schedules the step that follows each one
     * three seconds later.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Price of the big-gift notice on screen, with 0 meaning none. A new notice is dropped when
     * its price is lower: while a 500 gift shows, a 300 gift is ignored but a 500 or 800 gift
     * replaces it.
     */
    private Integer giftPrice = 0;

    /**
     * 腾讯云IM消息相关回调
     */
    //trtcCloud 实例
    // TRTC SDK 实例对象
    private TRTCCloud trtcCloud = null;

    /**
     * Registered in EnterLiveCallback.onSuccess and removed in releaseLiveResources. Group and
     * one-to-one custom messages are JSON; text messages only reach the base class.
     */
    private final V2TIMSimpleMsgListener simpleMsgListener = new V2TIMSimpleMsgListener() {
        @NonNull
        private LiveChatBean getLiveChatBean(User user) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setUserId(user.getId() != null ? user.getId() : 0);
            liveChatBean.setNickName(user.getNickName() != null ? user.getNickName() : "");
            liveChatBean.setWealthLevelIcon(user.getWealthLevelIcon());
            liveChatBean.setFancyNumber(user.getFancyNumber());
            liveChatBean.setNobleIcon(user.getNobleIcon());
            liveChatBean.setIsSuperLiveManage(user.getIsSuperLiveManage() != null ? user.getIsSuperLiveManage() : 0);
            liveChatBean.setRoomManager(user.isRoomManager());
            liveChatBean.setMysteryPerson(user.getMysteryPersonState() != null ? user.getMysteryPersonState() : false);
            liveChatBean.setFanClub(isFanClubFor(LiveRoomAudienceFragment.this));
            return liveChatBean;
        }

        // 收到消息的回调
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
            try {
                // The payload bytes are decoded with the platform default charset before JSON
                // parsing.
                JSONObject chatFromUserObject = new JSONObject(new String(customData));
                getCharC2CInfoFor(LiveRoomAudienceFragment.this, chatFromUserObject);
            } catch (Exception e) {
                // A C2C payload that cannot be parsed or handled is dropped, like the group
                // handler below does.
                AppLog.logWarn("C2C message ignored: " + e.getMessage());
            }
        }

        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            // A message without chat_from_user_info leaves chatFromUser null and passes an empty
            // chat bean; handlers that need a sender, such as enterRoom, expect the field to be
            // present.
            try { // 把Object对象转成json对象
                JSONObject jsonObject = new JSONObject(new String(customData));
                User chatFromUser = null;
                LiveChatBean liveChatBean = new LiveChatBean();
                if (jsonObject.has("chat_from_user_info")) {
                    String chatFromUserInfo = jsonObject.getString("chat_from_user_info");
                    chatFromUser = new Gson().fromJson(chatFromUserInfo, User.class);
                    liveChatBean = getLiveChatBean(chatFromUser);
                }
                String content = jsonObject.has("content") ? jsonObject.getString("content") : "";
                // getString throws when live_room_chat_type is absent, so such a message goes to
                // the catch below. Only JSONException is caught here; getChatGroupInfoFor rethrows
                // other exceptions unchanged, so they reach the IM callback.
                String liveRoomChatType = jsonObject.getString("live_room_chat_type");
                getChatGroupInfoFor(LiveRoomAudienceFragment.this, liveRoomChatType, content, chatFromUser, liveChatBean, jsonObject);
            } catch (JSONException e) {
                // malformed group messages are ignored
            }
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);
        }
    };
    /**
     * Both start at -1 rather than 0, so an unset value can be told apart from a real zero.
     */
    // pk模式结束时的日期
    //Pk
    private long mPkEndTime = -1L;
  // 当前观众麦位状态
    private long mPkLeftTime = -1L;
    /**
     * URLs of full-screen gift videos waiting to play. They are guarded by queueLock together with
     * isGiftVideoPlaying, so at most one video downloads or plays at a time.
     */
    private Queue<String> giftVideoQueue = new LinkedList<>();
    private boolean isGiftVideoPlaying = false;
    private Object queueLock = new Object();
    /**
     * Runs the 300 ms repeat of long-press gift sending; removeCallbacksAndMessages(null) on it
     * stops that loop.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean isLongPressing = false;
    /**
     * Filled by getGameList and passed to the more-options dialog; onGameClick indexes it by the
     * clicked position.
     */
    private List<Game> gameList = new ArrayList<>();
    /**
     * Posts AnimView playback from the download thread to the main thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void onCharC2CInfo(LiveRoomAudienceFragment fragment, int code) {
        fragment.handleCharC2CResultCode(code);
    }

    public static Animation getExitAnimatorBigGiftFloatScreen(LiveRoomAudienceFragment fragment) {
        return fragment.exitAnimatorBigGiftFloatScreen;
    }

    public static void setNeedGotoOtherAnchorLiveRoom(LiveRoomAudienceFragment fragment) {
        fragment.mIsNeedGotoOtherAnchorLiveRoom = true;
    }

    /**
     * Asks the server whether this viewer may link mics with the anchor. On success it sends the
     * mic request, marks the request pending and shows a 12-second countdown; if the request is
     * still pending when the countdown ends, it shows a failure toast and resets the state to 0.
     */
    private void checkAnchorIsMic() {
        LiveApi liveApi = ApiManager.getApiService(getContext(), LiveApi.class);
        Map<String, String> params = new HashMap();
        params.put("roomNo", this.mRoomNo);
        if (this.mCurrentUserInfo != null && this.mCurrentUserInfo.getId() != null) {
            params.put("userId", String.valueOf(this.mCurrentUserInfo.getId()));
        }

        liveApi.checkMic(params)
                .enqueue(new RetrofitCallback<String>(this.getContext()) {
                    @Override
                    public void onError(int code, String msg, String message) {
                        // Three server codes map to fixed messages for a closed mic, a full mic
                        // list and a repeated request; any other code shows the server's own
                        // message.
                        if (code == 20013) {
                            LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, LiveRoomAudienceFragment.this.getString(R.string.anchor_not_open_mic));
                        } else if (code == 20014) {
                            LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, LiveRoomAudienceFragment.this.getString(R.string.anchor_mic_limit_max_num));
                        } else if (code == 20015) {
                            LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, LiveRoomAudienceFragment.this.getString(R.string.mic_connect_repeat));
                        } else {
                            LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, message);
                        }

                    }

                    @Override
                    public void onSuccess(String response) {
                        if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                            AppLog.logInfo("isCanMic,response=" + response);
                            LiveRoomAudienceFragment.sendMicFor(LiveRoomAudienceFragment.this, String.valueOf(LiveRoomAudienceFragment.getAnchorUid(LiveRoomAudienceFragment.this)));
                            // State 1 marks a request in flight. The more-options dialog refuses a
                            // second request while this holds.
                            LiveRoomAudienceFragment.this.mCurrentAudienceMicState = 1;
                            LiveRoomAudienceFragment.getMicWaitCountDownLayoutFor(LiveRoomAudienceFragment.this).setVisibility(View.VISIBLE);
                            // Ticks every second for 12 seconds and shows the whole seconds left,
                            // for example 7400 ms left shows "7s".
                            setMicWaitCountDownTimer(LiveRoomAudienceFragment.this, new CountDownTimer(12000L, 1000L) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long totalSeconds = millisUntilFinished / 1000L;
                                    LiveRoomAudienceFragment.getTvMicWaitCountDown(LiveRoomAudienceFragment.this).setText(totalSeconds + "s");
                                }

                                @Override
                                public void onFinish() {
                                    AppLog.logInfo("倒计时结束");
                                    LiveRoomAudienceFragment.getMicWaitCountDownLayoutFor(LiveRoomAudienceFragment.this).setVisibility(View.GONE);
                                    // Only a request still in state 1 is reported as failed and
                                    // reset. An anchor answer that already moved the state on is
                                    // left alone.
                                    if (LiveRoomAudienceFragment.this.mCurrentAudienceMicState == 1) {
                                        LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, LiveRoomAudienceFragment.this.getString(R.string.pk_invite_msg_fail));
                                        LiveRoomAudienceFragment.this.mCurrentAudienceMicState = 0;
                                    }

                                }
                            });
                            LiveRoomAudienceFragment.getMicWaitCountDownTimer(LiveRoomAudienceFragment.this).start();
                        }
                    }
                });
    }

    /**
     * Checks on the server whether the viewer may enter roomNo. Any success goes on to
     * getLiveRoomInfo without reading the Boolean in the response; an error shows the message, and
     * code 20012 also finishes the host activity.
     */
    private void checkBeforeEnterLiveRoom(final String roomNo) {
        ApiManager.getApiService(getContext(), LiveApi.class).checkKicking(roomNo).enqueue(new RetrofitCallback<Boolean>(this.getContext()) {
            @Override
            public void onSuccess(Boolean response) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    LiveRoomAudienceFragment.this.getLiveRoomInfo(roomNo);
                }
            }

            @Override
            public void onError(int code, Boolean t, String message) {
                LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, LiveRoomAudienceFragment.this.getString(R.string.enter_room_fail) + "：" + message);
                if (code == 20012) {
                    LiveRoomAudienceFragment.this.requireActivity().finish();
                }

            }
        });
    }

    /**
     * Returns false at the first permission not granted. An empty list
     * returns true.
     */
    private boolean checkPermissions() {
        String[] required = this.getRequiredPermissions();

        for (String permission : required) {
            // getContext() is passed in directly, so this has to run while the fragment is
            // attached.
            if (ContextCompat.checkSelfPermission(this.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Removes child views only when there are any; null containers are ignored.
     */
    private void clearContainer(ViewGroup container) {
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    /**
     * Empties the four video containers of the four-anchor layout, clears the local, first and
     * second remote nickname labels and hides the panel. Each lookup is null-checked, so a layout
     * without these ids is skipped quietly.
     */
    private void clearFourAnchorPkView() {
        if (this.mBinding == null) {
            AppLog.logDebug("mBinding is null in clearTwoAnchorPkView");
        } else {
            ViewGroup localContainer = (ViewGroup) this.mBinding.getRoot().findViewById(R.id.four_local_video_view_container);
            this.clearContainer(localContainer);
            ViewGroup remote1Container = (ViewGroup) this.mBinding.getRoot().findViewById(R.id.four_remote1_video_view_container);
            this.clearContainer(remote1Container);
            ViewGroup remote2Container = (ViewGroup) this.mBinding.getRoot().findViewById(R.id.four_remote2_video_view_container);
            this.clearContainer(remote2Container);
            ViewGroup remote3Container = (ViewGroup) this.mBinding.getRoot().findViewById(R.id.four_remote3_video_view_container);
            this.clearContainer(remote3Container);
            TextView tvLocalUserIMId = (TextView) this.mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_nick_name);
            if (tvLocalUserIMId != null) {
                tvLocalUserIMId.setText("");
            }

            TextView tvRemoteUser1IMId = (TextView) this.mBinding.getRoot().findViewById(R.id.four_tv_remote1_anchor_nick_name);
            if (tvRemoteUser1IMId != null) {
                tvRemoteUser1IMId.setText("");
            }

            TextView tvRemoteUser2IMId = (TextView) this.mBinding.getRoot().findViewById(R.id.four_tv_remote2_anchor_nick_name);
            if (tvRemoteUser2IMId != null) {
                tvRemoteUser2IMId.setText("");
            }

            ConstraintLayout anchorMicVideoView = (ConstraintLayout) this.mBinding.getRoot().findViewById(R.id.four_anchor_mic_video_view);
            if (anchorMicVideoView != null) {
                anchorMicVideoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebinds mPkProgressbar and the two gift labels to the layout matching the PK list size,
     * hides the result badge, resets both counts to "0" and the bar to 50 out of 100, and cancels
     * mPkTimer. For a size other than 2, 3 or 4 the fields keep their previous views, and those
     * are still reset.
     */
    private void clearInitPKData() {

        try {
            if (this.mBinding != null) {
                this.mBinding.getRoot();
                ImageView ivPkResult = null;
                if (this.mCurrentJoinedPkChannelList.size() == 2) {
                    this.mPkProgressbar = (ProgressBar) this.mBinding.getRoot().findViewById(R.id.pk_progressbar);
                    this.mTvMyGiftCount = (TextView) this.mBinding.getRoot().findViewById(R.id.tv_my_pk_gift_count);
                    this.mTvFoeGiftCount = (TextView) this.mBinding.getRoot().findViewById(R.id.tv_foe_pk_gift_count);
                    ivPkResult = (ImageView) this.mBinding.getRoot().findViewById(R.id.iv_pk_result);
                } else if (this.mCurrentJoinedPkChannelList.size() == 3) {
                    this.mPkProgressbar = (ProgressBar) this.mBinding.getRoot().findViewById(R.id.pk_three_progressbar);
                    this.mTvMyGiftCount = (TextView) this.mBinding.getRoot().findViewById(R.id.tv_my_three_pk_gift_count);
                    this.mTvFoeGiftCount = (TextView) this.mBinding.getRoot().findViewById(R.id.tv_foe_three_pk_gift_count);
                    ivPkResult = (ImageView) this.mBinding.getRoot().findViewById(R.id.iv_three_pk_result);
                } else if (this.mCurrentJoinedPkChannelList.size() == 4) {
                    this.mPkProgressbar = (ProgressBar) this.mBinding.getRoot().findViewById(R.id.pk_four_progressbar);
                    this.mTvMyGiftCount = (TextView) this.mBinding.getRoot().findViewById(R.id.tv_my_four_pk_gift_count);
                    this.mTvFoeGiftCount = (TextView) this.mBinding.getRoot().findViewById(R.id.tv_foe_four_pk_gift_count);
                    ivPkResult = (ImageView) this.mBinding.getRoot().findViewById(R.id.iv_four_pk_result);
                }

                if (ivPkResult != null) {
                    ivPkResult.setVisibility(View.GONE);
                }

                if (this.mTvMyGiftCount != null) {
                    this.mTvMyGiftCount.setText("0");
                }

                if (this.mTvFoeGiftCount != null) {
                    this.mTvFoeGiftCount.setText("0");
                }

                if (this.mPkProgressbar != null) {
                    this.mPkProgressbar.setMax(100);
                    this.mPkProgressbar.setProgress(50);
                }
            }

            // The PK timer is cancelled even when the binding is null; exceptions are only logged
            // so callers can go on.
            if (this.mPkTimer != null) {
                this.mPkTimer.cancel();
                this.mPkTimer = null;
            }
        } catch (Exception e) {
            AppLog.logWarn("clearInitPKData异常: " + e.getMessage());
        }

    }

    /**
     * Same clearing as the four-anchor variant for the three-anchor layout: three video
     * containers, three nickname labels and the panel.
     */
    private void clearThreeAnchorPkView() {
        if (this.mBinding == null) {
            AppLog.logDebug("mBinding is null in clearTwoAnchorPkView");
        } else {
            ViewGroup localContainer = (ViewGroup) this.mBinding.getRoot().findViewById(R.id.three_local_video_view_container);
            this.clearContainer(localContainer);
            ViewGroup remote1Container = (ViewGroup) this.mBinding.getRoot().findViewById(R.id.three_remote1_video_view_container);
            this.clearContainer(remote1Container);
            ViewGroup remote2Container = (ViewGroup) this.mBinding.getRoot().findViewById(R.id.three_remote2_video_view_container);
            this.clearContainer(remote2Container);
            TextView tvLocalUserIMId = (TextView) this.mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_nick_name);
            if (tvLocalUserIMId != null) {
                tvLocalUserIMId.setText("");
            }

            TextView tvRemoteUser1IMId = (TextView) this.mBinding.getRoot().findViewById(R.id.three_tv_remote1_anchor_nick_name);
            if (tvRemoteUser1IMId != null) {
                tvRemoteUser1IMId.setText("");
            }

            TextView tvRemoteUser2IMId = (TextView) this.mBinding.getRoot().findViewById(R.id.three_tv_remote2_anchor_nick_name);
            if (tvRemoteUser2IMId != null) {
                tvRemoteUser2IMId.setText("");
            }

            ConstraintLayout anchorMicVideoView = (ConstraintLayout) this.mBinding.getRoot().findViewById(R.id.three_anchor_mic_video_view);
            if (anchorMicVideoView != null) {
                anchorMicVideoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Two-anchor clearing touches only the remote container and label; the local container is
     * emptied separately by restoreLocalSingleAnchorView and the PK switch.
     */
    private void clearTwoAnchorPkView() {
        if (this.mBinding == null) {
            AppLog.logDebug("mBinding is null in clearTwoAnchorPkView");
        } else {
            ViewGroup remote1Container = (ViewGroup) this.mBinding.getRoot().findViewById(R.id.remote1_video_view_container);
            this.clearContainer(remote1Container);
            TextView tvRemote1NickName = (TextView) this.mBinding.getRoot().findViewById(R.id.tv_remote1_anchor_nick_name);
            if (tvRemote1NickName != null) {
                tvRemote1NickName.setText("");
            }

            ConstraintLayout anchorMicVideoView = (ConstraintLayout) this.mBinding.getRoot().findViewById(R.id.two_anchor_mic_video_view);
            if (anchorMicVideoView != null) {
                anchorMicVideoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empties the single anchor container, hides every occupied audience seat and forgets the seat
     * map, then clears all three PK layouts. Exceptions are swallowed, so releaseLiveResources can
     * go on to reset the mic state.
     */
    private void clearVideoViews() {
        try {
            if (this.mAnchorSingleVideoViewContainer != null) {
                this.mAnchorSingleVideoViewContainer.removeAllViews();
            }

            Iterator iterator = this.audienceViews.values().iterator();

            while (iterator.hasNext()) {
                TXCloudVideoView videoView = (TXCloudVideoView) iterator.next();
                ViewGroup parent = (ViewGroup) videoView.getParent();
                if (parent != null) {
                    // Only the video view's own children are removed and the seat is hidden, so
                    // the seat keeps its video, avatar and nickname views for later use.
                    videoView.removeAllViews();
                    parent.setVisibility(View.GONE);
                }
            }

            this.audienceViews.clear();
            this.clearTwoAnchorPkView();
            this.clearThreeAnchorPkView();
            this.clearFourAnchorPkView();
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Makes a shallow copy for the marquee row. A text view keeps its text, color, typeface,
     * layout params and pixel size; an image view keeps its drawable and layout params. Any other
     * view comes back as itself, not copied, so the marquee row should hold only text and image
     * views.
     */
    private View cloneView(View original) {
        if (original instanceof TextView) {
            TextView originalText = (TextView) original;
            TextView clone = new TextView(originalText.getContext());
            clone.setText(originalText.getText());
            clone.setTextColor(originalText.getCurrentTextColor());
            // Pixels, matching getTextSize, which reports pixels, so the size is kept
            // exactly.
            clone.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalText.getTextSize());
            // The same LayoutParams object is shared by the original and the copy, so changing one
            // view's params changes the other's too.
            clone.setLayoutParams(originalText.getLayoutParams());
            clone.setTypeface(originalText.getTypeface());
            return clone;
        } else if (original instanceof ImageView) {
            ImageView originalImage = (ImageView) original;
            ImageView clone = new ImageView(originalImage.getContext());
            clone.setImageDrawable(originalImage.getDrawable());
            clone.setLayoutParams(originalImage.getLayoutParams());
            return clone;
        } else {
            return original;
        }
    }

    /**
     * Ends one mic seat. For this viewer it first drops back from publishing, stops the local
     * camera and microphone and resets the mute flags; for any viewer it then hides and empties
     * the seat mapped to that id, if any.
     */
    private void closeConnAudienceMic(String audienceImUserId) {
        if (this.mCurrentUserInfo == null) {
            this.mCurrentUserInfo = SpUtils.getUser(getSafeContext());
        }

        if (this.trtcCloud != null && Objects.equals(audienceImUserId, this.mCurrentUserInfo.getImUserId())) {
            this.trtcCloud.switchRole(21);
            this.trtcCloud.stopLocalPreview();
            this.trtcCloud.stopLocalAudio();
            this.mCurrentMuteAudioState = false;
            this.mCurrentMuteVideoState = true;
        }

        TXCloudVideoView renderView = audienceViews.remove(audienceImUserId);
        if (renderView != null) {
            ((RelativeLayout) renderView.getParent()).setVisibility(View.GONE);
            renderView.removeAllViews();
        }

        if (this.mCurrentUserInfo == null) {
            this.mCurrentUserInfo = SpUtils.getUser(LiveRoomAudienceFragment.this.getSafeContext());
        }

        // The link state goes back to 0 when the last seat empties or when this viewer is the one
        // leaving. Another viewer leaving while seats remain keeps the current state.
        if (this.audienceViews.isEmpty() || Objects.equals(audienceImUserId, this.mCurrentUserInfo.getImUserId())) {
            this.mCurrentMicType = 0;
            this.mCurrentAudienceMicState = 0;
        }

    }

    /**
     * The request sends this.mRoomNo, not the roomNo argument. Only a success closes the seat
     * locally, and both callbacks do nothing once the fragment is detached.
     */
    private void closeMic(String roomNo, final String audienceImUserId) {
        LiveApi liveApi = ApiManager.getApiService(this.getSafeContext(), LiveApi.class);
        Map<String, String> params = new HashMap();
        params.put("roomNo", this.mRoomNo);
        liveApi.closeMic(params)
                .enqueue(new RetrofitCallback<String>(this.getSafeContext()) {
                    @Override
                    public void onError(int code, String msg, String message) {
                        if (LiveRoomAudienceFragment.this.isAdded()) {
                            LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, message);
                        }

                    }

                    @Override
                    public void onSuccess(String response) {
                        if (LiveRoomAudienceFragment.this.isAdded()) {
                            LiveRoomAudienceFragment.closeConnMicFor(LiveRoomAudienceFragment.this, audienceImUserId);
                        }

                    }
                });
    }

    public static void onChatGroupUser(String text, User user) {
        addDanmakuText(text, user);
    }

    public static List getGameList(LiveRoomAudienceFragment fragment) {
        return fragment.gameList;
    }

    public static void setRoomManager(LiveRoomAudienceFragment fragment, boolean isRoomManager) {
        fragment.mIsRoomManager = isRoomManager;
    }

    /**
     * Runs on a new thread. A failure, including requireActivity() on a detached fragment, plays
     * nothing and frees the queue.
     */
    private void downloadAndPlayVideo(String videoUrl) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The cache file name is the URL's last path segment: ".../gifts/rose.mp4" is
                    // cached as "rose.mp4", so two URLs ending in the same segment share one
                    // cached file.
                    String fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                    final File cachedFile = new File(SharedSettings.giftVideoDir(requireActivity()), fileName);
                    // A cached file plays at once; otherwise the download runs here on the worker
                    // thread before playback is handed over.
                    if (cachedFile.exists()) {
                        cachedFile.getAbsolutePath();
                        VideoInfo videoInfo = new VideoInfo(fileName);
                        playVideoFor(LiveRoomAudienceFragment.this, videoInfo);
                    } else {
                        File file = SharedSettings.download(SharedSettings.giftVideoDir(requireActivity()), videoUrl);
                        // Playback is skipped when the call returns null, and the queue moves on.
                        if (file != null) {
                            VideoInfo videoInfo = new VideoInfo(fileName);
                            playVideoFor(LiveRoomAudienceFragment.this, videoInfo);
                        } else {
                            onGiftVideoPlayCompleted();
                        }
                    }
                } catch (Exception e) {
                    onGiftVideoPlayCompleted();
                }
            }
        }).start();
    }

    /**
     * Trims the row back to its original children first and then appends one copy of each, so
     * repeated calls keep the content doubled instead of growing: six originals always end as
     * twelve children.
     */
    private void duplicateContentView(LinearLayout sourceView) {
        this.restoreOriginalContentOnly(sourceView);
        int childCount = sourceView.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View original = sourceView.getChildAt(i);
            View duplicate = this.cloneView(original);
            sourceView.addView(duplicate);
        }

    }

    public static void onChatGroupInfoReady(LiveRoomAudienceFragment fragment) {
        fragment._lambda$getChatGroupInfo$39();
    }

    public static boolean isLongPressing(LiveRoomAudienceFragment fragment) {
        return fragment.isLongPressing;
    }

    public static void setLeftCoinBalance(LiveRoomAudienceFragment fragment, BigDecimal leftCoinBalance) {
        fragment.mLeftCoinBalance = leftCoinBalance;
    }

    private void enableLocalVideoSetupLocalAudienceMicView(String audienceImUserId) {
        // Posts to the root view, so the seat update runs on the UI thread after pending layout
        // work.
        this.mBinding.getRoot().post(new StringRunnable(this, audienceImUserId, 3));
    }

    /**
     * Adds the URL and tries to start it under queueLock. processGiftVideoQueue takes the same
     * lock again, which Java allows because monitors are reentrant.
     */
    private void enqueueGiftVideo(String videoUrl) {
        synchronized (this.queueLock) {
            this.giftVideoQueue.offer(videoUrl);
            this.processGiftVideoQueue();
        }
    }

    /**
     * Stops local media, leaves the TRTC room, detaches the listener and destroys the shared
     * instance so the next join builds a fresh one. The IM group is quit only inside this branch,
     * so when no TRTC instance exists the group is left to releaseLiveResources.
     */
    private void exitRoom() {
        if (this.trtcCloud != null) {
            this.trtcCloud.stopLocalAudio();
            this.trtcCloud.stopLocalPreview();
            this.trtcCloud.exitRoom();
            this.trtcCloud.setListener(null);
            TRTCCloud.destroySharedInstance();
            this.trtcCloud = null;
            if (this.mChatroomId != null) {
                V2TIMManager.getInstance().quitGroup(this.mChatroomId, new V2TIMCallback() {
                    public void onSuccess() {
                    }

                    public void onError(int code, String desc) {
                        AppLog.logInfo("离开聊天室失败，code=" + code + ",desc=" + desc);
                    }
                });
            }
        }

    }

    public static void onChatGroupMessage(LiveRoomAudienceFragment fragment, LiveChatBean bean) {
        fragment._lambda$getChatGroupInfo$40(bean);
    }

    public static ImageView getIvGiveGiftIcon(LiveRoomAudienceFragment fragment) {
        return fragment.ivGiveGiftIcon;
    }

    public static void setLiveRoomId(LiveRoomAudienceFragment fragment, Long liveRoomId) {
        fragment.mLiveRoomId = liveRoomId;
    }

    /**
     * Returns the first container, in argument order, that is not already a value in
     * audienceViews, or null when all of them are taken.
     */
    private TXCloudVideoView findAvailableContainer(TXCloudVideoView... containers) {
        TXCloudVideoView[] candidates = containers;
        int count = containers.length;

        for (int i = 0; i < count; ++i) {
            TXCloudVideoView container = candidates[i];
            if (!this.isContainerOccupied(container, this.audienceViews)) {
                return container;
            }
        }

        return null;
    }

    /**
     * Follows the given user. On success it toasts and hides the passed view, the follow button;
     * on error it shows the server message.
     */
    private void followUser(Long huserId, View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", huserId);

        ApiManager.getApiService(getContext(), UserApiService.class).followUser(params).enqueue(new RetrofitCallback<String>(getContext()) {
            @Override
            public void onSuccess(String data) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    safeShowToastFor(LiveRoomAudienceFragment.this, LiveRoomAudienceFragment.this.getString(com.cynoria.common.R.string.follow_success));
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int statusCode, String data, String errorMessage) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    safeShowToastFor(LiveRoomAudienceFragment.this, errorMessage);
                }
            }
        });
    }

    // 启动无缝跑马灯动画
    public static void runSeamlessMarquee(LiveRoomAudienceFragment fragment, HorizontalScrollView scrollView, LinearLayout contentLayout) {
        fragment._lambda$startTrueSeamlessMarqueeAnimation$15(contentLayout, scrollView);
    }

    public static ImageView getIvGoldCoin(LiveRoomAudienceFragment instance) {
        return instance.ivGoldCoin;
    }

    public static void setLocalChannelName(LiveRoomAudienceFragment instance, String localChannelName) {
        instance.mLocalChannelName = localChannelName;
    }

    /**
     * Two independent requests for mRoomNo: the list fills the avatar row and the count fills the
     * audience number. Errors are only logged.
     */
    private void getAudienceListData() {
        LiveApi liveApi = ApiManager.getApiService(getSafeContext(), LiveApi.class);

        // 获取观众列表
        liveApi.getOnlineUsers(mRoomNo).enqueue(new RetrofitCallback<List<AudienceInfo>>(getSafeContext()) {
            @Override
            public void onSuccess(List<AudienceInfo> data) {
                if (LiveRoomAudienceFragment.this.isAdded() && !LiveRoomAudienceFragment.this.isDetached()) {
                    mAudienceAvatarAdapter.updateList(data);
                }
            }

            @Override
            public void onError(int statusCode, List<AudienceInfo> data, String errorMessage) {
                AppHelper.logWarn(errorMessage);
            }
        });

        // 获取观众数量
        liveApi.getOnlineUsersCount(mRoomNo).enqueue(new RetrofitCallback<Integer>(getSafeContext()) {
            @Override
            public void onSuccess(Integer data) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null
                        && getTvAudienceNumber(LiveRoomAudienceFragment.this) != null) {
                    // Counts above 99 are capped in the label: 99 shows "99" and 100 shows "99+".
                    if (data > 99) {
                        getTvAudienceNumber(LiveRoomAudienceFragment.this).setText("99+");
                    } else {
                        getTvAudienceNumber(LiveRoomAudienceFragment.this).setText(String.valueOf(data));
                    }
                }
            }

            @Override
            public void onError(int statusCode, Integer data, String errorMessage) {
                AppHelper.logWarn(errorMessage);
            }
        });
    }

    /**
     * Handles one-to-one commands: the anchor's answer to a mic request and the ban, kick and
     * blacklist notices. Any exception, including a missing field, is wrapped in RuntimeException,
     * which the listener's catch logs.
     */
    private void getCharC2CInfo(JSONObject data) {
        try {
            // Needs mCurrentUserInfo to be set; the viewer's id string is what an accepted request
            // passes on.
            String localUserId = String.valueOf(mCurrentUserInfo.getId());
            User localUser = null;
            if (data.has("chat_from_user_info")) {
                // 解析发送方用户信息
                String fromUserInfo = data.getString("chat_from_user_info");

                localUser = new Gson().fromJson(fromUserInfo, User.class);
            }
            // 根据接收的指令处理
            String getC2CType = data.getString("live_room_chat_type");
            switch (getC2CType) {
                //主播同意/拒绝连麦
                case "anchorAgreeOrRejectConnMic":
                    // The sender from chat_from_user_info is read here, so an answer message has
                    // to carry that field.
                    AppHelper.logInfo("主播同意/拒绝与用户连麦,主播ID：" + localUser.getId());
                    String connectMicOrPkResponse = data.getString("connect_mic_or_pk_response");
                    // An empty response becomes -1, and text that is not a number throws
                    // NumberFormatException into the catch. Value 1 means accepted; other values
                    // such as 0, -1 and -2 count as refusal and reset both mic states.
                    int value;
                    // 检查字符串是否为空
                    if (!connectMicOrPkResponse.isEmpty()) {
                        // 尝试将字符串解析为整数
                        value = Integer.parseInt(connectMicOrPkResponse);
                    } else {
                        // 处理空字符串的情况
                        value = -1;
                    }
                    // 根据值执行不同的操作
                    if (value != 1) {
                        // 主播拒绝连麦
                        runOnUiThreadSafely(new IntRunnable(this, value, 0));
                        mCurrentMicType = 0;
                        mCurrentAudienceMicState = 0;
                    } else {
                        // 主播同意连麦
                        runOnUiThreadSafely(new StringRunnable(this, localUserId, 4));
                    }

                    // Runs for both outcomes and hands the answer code on, after the branch above.
                    runOnUiThreadSafely(new IntRunnable(this, value, 1));
                    break;


                //主播禁言观众
                case "anchor_banned_audience":
                    //弹框提示
                    String bannedAudience = data.getString("anchor_banned_audience");
                    // A ban only shows a dialog with no callback; the viewer stays in the room.
                    new CommonTipDialogFragment(requireActivity(), bannedAudience, null).showTip();
                    break;
                //主播踢出观众
                case "anchor_kicking_audience":
                    //弹框提示
                    String kickingAudience = data.getString("anchor_kicking_audience");
                    // For a kick, confirming the dialog finishes the host activity, while
                    // cancelling leaves the page open.
                    new CommonTipDialogFragment(requireActivity(), kickingAudience, new DialogCallback() {
                        @Override
                        public void onSure() {
                            //退出直播间 关闭页面

                            requireActivity().finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showTip();
                    break;
                //主播拉黑观众
                case "anchor_backList_audience":
                    //弹框提示
                    String anchor_backList_audience = data.getString("anchor_backList_audience");
                    // A blacklist notice behaves like a kick: confirming finishes the host
                    // activity.
                    new CommonTipDialogFragment(requireActivity(), anchor_backList_audience, new DialogCallback() {
                        @Override
                        public void onSure() {
                            //退出直播间 关闭页面
                            requireActivity().finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showTip();
                    break;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Dispatches one group message by its type string. content is parsed as JSON when it can be;
     * types that read jsonObject expect content to be a JSON object string. Types that produce a
     * chat row set notifyToAdapter, and the row is inserted once at the end.
     */
    private void getChatGroupInfo(String type, String content, User msgFromUser,
                                  LiveChatBean chatBean, JSONObject extras)
            throws JSONException {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                jsonObject = new JSONObject(content);
            } catch (JSONException e) {
                // 内容不是 JSON 时按空处理
                jsonObject = null;
            }
        }
        boolean notifyToAdapter = false;
        switch (type) {
            case "normal":
            case "system_anchor_message":
                // Plain chat and system anchor messages both become type 0 rows with the content
                // as text.
                notifyToAdapter = handleNormalAnchorMessage(content, chatBean);
                break;
            case "enterRoom":
                // Entry messages become a type 4 row, reload the audience list and may play the
                // newcomer's mount animation.
                notifyToAdapter = handleEnterRoomAction(msgFromUser, chatBean, content);
                break;
            case "leave_room":
                refreshAudienceList();
                break;
            case "barrage":
                // Barrage messages appear both as a type 1 chat row and as flying text, handed on
                // with the sender.
                chatBean.setType(1);
                chatBean.setContent(content);
                runOnUiThreadSafely(new MultiArgRunnable(3, content, msgFromUser));
                notifyToAdapter = true;
                break;
            case "live_rtmp_close":
            case "live_room_close": {
                // Leaves TRTC before finishing the host activity, and finishes only an activity
                // that is still alive.
                exitRoom();
                Activity safeActivity = getSafeActivity();
                if (safeActivity != null && !safeActivity.isFinishing() && !safeActivity.isDestroyed()) {
                    safeActivity.finish();
                }
                break;
            }
            case "live_room_link_ended":
            case "pk_exception_exit":
                AppLog.logInfo("onCmdMessageReceived - 连线结束");
                // Ending a link or a PK error exit posts the single-anchor restore and clears the
                // current PK list.
                leaveChannel();
                break;
            case "live_room_link_changed":
                AppLog.logInfo("onCmdMessageReceived - 连线主播数量有变化");
                // Replaces the PK list from anchorInfoList; a non-empty list also sets mic type 3
                // and audience state 2. When the anchor who left is this room's anchor, the same
                // code 2 runnable as leaveChannel runs; otherwise code 3 rebuilds the PK views.
                String infoStr = jsonObject.optString("anchorInfoList", "");
                if (!infoStr.isEmpty()) {
                    mNewJoinedPkChannelList = new Gson().fromJson(infoStr, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    updateLinkChannelConnections(mNewJoinedPkChannelList);
                    // A message without the field defaults to -1, which is then compared with this
                    // room's anchor id.
                    long currentExitAnchorId = jsonObject.optLong("currentExitAnchorId", -1);
                    if (currentExitAnchorId == mAnchorUid) {
                        runOnUiThreadSafely(new AudienceRunnable(this, 2));
                    } else {
                        if (mBinding != null) {
                            runOnUiThreadSafely(new AudienceRunnable(this, 3));
                        }
                    }
                }
                break;
            case "anchor_kicking_audience":
                if (mCurrentUserInfo == null) {
                    mCurrentUserInfo = SpUtils.getUser(getContext());
                }
                // Acts only when kicking_user_id equals this viewer's id; a missing id defaults to
                // -1.
                if (Long.valueOf(jsonObject.optLong("kicking_user_id", -1)).equals(mCurrentUserInfo.getId())) {
                    String kickingDesc = jsonObject.optString("kicking_desc");
                    // 检查页面是否仍然活跃
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        new CommonTipDialogFragment(requireActivity(), kickingDesc, new DialogCallback() {
                            @Override
                            public void onSure() {
                                requireActivity().finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).showTip();
                    }
                }
                break;
            case "anchor_banned_audience":
                if (mCurrentUserInfo == null) {
                    mCurrentUserInfo = SpUtils.getUser(getContext());
                }
                // A ban addressed to this viewer shows the ban text; nothing else changes.
                if (Long.valueOf(jsonObject.optLong("banned_user_id", -1)).equals(mCurrentUserInfo.getId())) {
                    String bannedDesc = jsonObject.optString("banned_desc");
                    // 检查页面是否仍然活跃
                    FragmentActivity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        new CommonTipDialogFragment(activity, bannedDesc, null).showTip();
                    }
                }
                break;
            case "anchor_backList_audience":
                if (mCurrentUserInfo == null) {
                    mCurrentUserInfo = SpUtils.getUser(getContext());
                }
                if (Long.valueOf(jsonObject.optLong("backList_user_id", -1)).equals(mCurrentUserInfo.getId())) {
                    String backListDesc = jsonObject.optString("backList_desc", "");
                    // 检查页面是否仍然活跃
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        new CommonTipDialogFragment(requireActivity(), backListDesc, new DialogCallback() {
                            @Override
                            public void onSure() {
                                requireActivity().finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).showTip();
                    }
                }
                break;
            case "anchor_addOrCancel_manager":
                // Unlike the cases above, mCurrentUserInfo is read here without reloading it
                // first. Only messages addressed to this viewer change the room-manager flag.
                if (Long.valueOf(jsonObject.optLong("user_id", -1)).equals(mCurrentUserInfo.getId())) {
                    String messageInfo = jsonObject.optString("message_info");
                    chatBean.setContent(messageInfo);
                    // The role depends on the exact message text: that one fixed string grants
                    // room manager, and any other text takes it away.
                    if (messageInfo.equals("您已被主播设置为房管")) {
                        chatBean.setRoomManager(true);
                        mIsRoomManager = true;
                    } else {
                        chatBean.setRoomManager(false);
                        mIsRoomManager = false;
                    }
                    if (mLiveChatAdapter != null) {
                        runOnUiThreadSafely(new ChatBeanRunnable(this, chatBean, 2));
                    }
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        new CommonTipDialogFragment(requireActivity(), messageInfo, null).showTip();
                    }
                }
                break;
            case "anchor_exception_exit":
                // Shows a fixed notice and then runs the anchor-exit runnable on the UI thread.
                safeShowToast("主播已下播");
                runOnUiThreadSafely(new AudienceRunnable(this, 1));
                break;
            case "anchor_close_audience_mic":
                // getString throws when audience_id is missing. Mic type 1 is set before the
                // audience id is handed on to close that seat.
                String audienceId = jsonObject.getString("audience_id");
                AppLog.logInfo("收到主播断开观众的连麦");
                mCurrentMicType = 1; // 改变麦位状态
                runOnUiThreadSafely(new StringRunnable(this, audienceId, 2));
                break;
            case "audience_close_mic": {
                String closeAudienceId = jsonObject.getString("audience_id");
                AppLog.logInfo("MSG_CMD_ANCHOR_CLOSE_MIC_END: audienceId=" + closeAudienceId
                        + ", audienceViews.size()=" + audienceViews.size()
                        + ", audienceViews.keySet()=" + audienceViews.keySet());
                // Removes the mapping first, then finds which of the four seat containers it was
                // by identity, empties it and hides its parent. An id with no seat is only logged.
                TXCloudVideoView closedView = audienceViews.remove(closeAudienceId);
                if (closedView != null) {
                    TXCloudVideoView[] containers = {
                            (TXCloudVideoView) mBinding.getRoot().findViewById(R.id.audience1_video_view_container),
                            (TXCloudVideoView) mBinding.getRoot().findViewById(R.id.audience2_video_view_container),
                            (TXCloudVideoView) mBinding.getRoot().findViewById(R.id.audience3_video_view_container),
                            (TXCloudVideoView) mBinding.getRoot().findViewById(R.id.audience4_video_view_container)};
                    for (int index = 0; index < 4; index++) {
                        TXCloudVideoView container = containers[index];
                        if (container != null && container == closedView) {
                            container.removeAllViews();
                            View parent = (RelativeLayout) container.getParent();
                            if (parent != null) {
                                parent.setVisibility(View.GONE);
                                AppLog.logInfo("已隐藏观众 " + closeAudienceId
                                        + " 的容器：" + getContainerName(container.getId()));
                            }
                            break;
                        }
                    }
                } else {
                    AppLog.logWarn("surfaceView is null for audienceId=" + closeAudienceId
                            + ", maybe the audienceId not match");
                }
                // 没有观众连麦时重置麦位状态
                if (audienceViews.isEmpty()) {
                    mCurrentMicType = 0;
                    mCurrentAudienceMicState = 0;
                }
                break;
            }
            case "pk_room_changed":
                AppLog.logInfo("pk过程中，有主播加入/离开");
                String pkAnchorInfoList = jsonObject.optString("anchorInfoList", "");
                // pkMode is read before the list check, so it changes even when anchorInfoList is
                // empty. The end time is cached only when present, so -1 keeps the old one.
                pkMode = jsonObject.optInt("pkMode", 1);
                // pk模式结束时的日期
                long pkEndTime = jsonObject.optLong("pkEndTime", -1);
                AppLog.logInfo("pkAnchorInfoList=" + pkAnchorInfoList);
                if (!pkAnchorInfoList.isEmpty()) {
                    mNewJoinedPkChannelList = new Gson().fromJson(pkAnchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    updatePkChannelConnections(mNewJoinedPkChannelList);
                    if (pkEndTime != -1) {
                        // 缓存pk模式结束时间戳
                        mPkEndTime = pkEndTime;
                    }
                    if (mBinding != null) {
                        // Both refresh runnables run only when the view exists.
                        runOnUiThreadSafely(new AudienceRunnable(this, 9));
                        runOnUiThreadSafely(new AudienceRunnable(this, 10));
                    }
                }
                break;
            case "pk_gift_changed":
                AppLog.logInfo("pk过程中，收到礼物更新通知");
                // getString throws when anchorInfoList is missing; team totals default to 0.
                String anchorInfoList = jsonObject.getString("anchorInfoList");
                int redTeamGiftCount = jsonObject.optInt("redTeamGiftCount", 0);
                int blueTeamGiftCount = jsonObject.optInt("blueTeamGiftCount", 0);
                if (!anchorInfoList.isEmpty()) {
                    List<PkingAnchorInfo> giftList = new Gson().fromJson(anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    // Gift numbers are updated on the UI thread with the parsed list and both team
                    // totals.
                    runOnUiThreadSafely(new ListRangeTask(this, giftList, redTeamGiftCount, blueTeamGiftCount, 1));
                }
                break;
            case "pk_auto_over":
                AppLog.logInfo("pk过程中，收到后台推送 pk结束 消息");
                String pkInfoList = jsonObject.optString("anchorInfoList", "");
                if (!pkInfoList.isEmpty()) {
                    // The final anchor list, with each result, is handed to the UI thread to show
                    // win, loss or tie.
                    List<PkingAnchorInfo> pkEndList = new Gson().fromJson(pkInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    runOnUiThreadSafely(new MultiArgRunnable(6, this, pkEndList));
                }
                break;
            case "pk_again":
                // Waits one second before starting the new PK round from this message.
                new Handler(Looper.getMainLooper()).postDelayed(new MultiArgRunnable(7, this, jsonObject), 1000L);
                break;
            case "mic_start": {
                // Only another viewer's audience_id sets mic type 1 and opens a remote seat; this
                // viewer's own id is ignored, and nothing happens while mCurrentUserInfo has no IM
                // id.
                String micAudienceId = jsonObject.optString("audience_id", "");
                User currentUser = mCurrentUserInfo;
                if (currentUser != null && currentUser.getImUserId() != null
                        && !Objects.equals(micAudienceId, mCurrentUserInfo.getImUserId())) {
                    mCurrentMicType = 1;
                    runOnUiThreadSafely(new StringRunnable(this, micAudienceId, 1));
                }
                break;
            }
            case "hotCard":
                // Hot card messages become type 5 chat rows.
                chatBean.setType(5);
                chatBean.setContent(content);
                notifyToAdapter = true;
                break;
            case "kickRobot":
            case "mysteryPerson_change":
                // Both cases trigger the same audience refresh on the UI thread.
                runOnUiThreadSafely(new AudienceRunnable(this, 11));
                break;
            case "gift_global_broadcast": {
                String senderStr = jsonObject.optString("chat_from_user_info", "");
                User senderUser = new Gson().fromJson(senderStr, User.class);
                String receiverStr = jsonObject.optString("chat_receiver_anchor_info", "");
                ReceiverAnchorInfo receiverInfo = new Gson().fromJson(receiverStr, ReceiverAnchorInfo.class);
                String giftStr = jsonObject.optString("chat_from_gift_info", "");
                LiveGiveGiftMsg giftMsg = new Gson().fromJson(giftStr, LiveGiveGiftMsg.class);
                // chat_business_type_info defaults to 0, which showAnnouncement skips.
                int businessType = jsonObject.optInt("chat_business_type_info", 0);
                AnnouncementTask task = new AnnouncementTask(senderUser, receiverInfo, giftMsg, businessType);
                // Enqueues under the queue's monitor and starts processing only when nothing is in
                // progress, so broadcasts arriving together are shown one after another.
                synchronized (announcementQueue) {
                    announcementQueue.offer(task);
                    if (!isAnnouncementProcessing) {
                        processNextAnnouncement();
                    }
                }
                break;
            }
            case "gift_global_redCarpet": {
                AppLog.logInfo("全站礼物，所有直播间，都飘屏");
                String senderStr = jsonObject.optString("chat_from_user_info", "");
                User senderUser = new Gson().fromJson(senderStr, User.class);
                String receiverStr = jsonObject.optString("chat_receiver_anchor_info", "");
                ReceiverAnchorInfo receiverInfo = new Gson().fromJson(receiverStr, ReceiverAnchorInfo.class);
                String giftStr = jsonObject.optString("chat_from_gift_info", "");
                LiveGiveGiftMsg giftMsg = new Gson().fromJson(giftStr, LiveGiveGiftMsg.class);
                // Red-carpet gifts are shown at once through the UI thread, not through the
                // announcement queue.
                runOnUiThreadSafely(new AuthTask(this, senderUser, receiverInfo, giftMsg, 1));
                break;
            }
            case "gift":
                notifyToAdapter = handleGiftAction(extras, msgFromUser, chatBean, content);
                break;
            default:
                break;
        }
        // The single insertion point for chat rows, run on the UI thread.
        if (mLiveChatAdapter != null && notifyToAdapter) {
            runOnUiThreadSafely(new ChatBeanRunnable(this, chatBean, 0));
        }
    }

    /**
     * 获取 Container 名称
     */
    private String getContainerName(int id) {
        // Maps a seat container id to a short label used only in log lines; unknown ids give
        // "unknown".
        if (id == R.id.audience1_video_view_container) {
            return "audience1";
        } else if (id == R.id.audience2_video_view_container) {
            return "audience2";
        } else if (id == R.id.audience3_video_view_container) {
            return "audience3";
        } else if (id == R.id.audience4_video_view_container) {
            return "audience4";
        }
        return "unknown";
    }

    /**
     * 处理普通消息
     */
    private boolean handleNormalAnchorMessage(String content, LiveChatBean chatBean) {
        // Both plain and system anchor text become type 0 rows and are always shown.
        chatBean.setType(0);
        chatBean.setContent(content);
        return true;
    }

    /**
     * 处理进入房间消息
     */
    private boolean handleEnterRoomAction(User msgFromUser, LiveChatBean chatBean, String content) {
        // Expects the sender to be present, since its nickname and mount URL are read.
        AppLog.logInfo("直播间公共 onMessageReceived - 进入直播间" + msgFromUser.toString());
        chatBean.setNickName(msgFromUser.getNickName());
        chatBean.setType(4);
        chatBean.setContent(content);
        runOnUiThreadSafely(new Runnable() {
            @Override
            public void run() {
                LiveRoomAudienceFragment.loadAudienceList(LiveRoomAudienceFragment.this);
            }
        });
        // 坐骑引入动画显示
        if (!TextUtils.isEmpty(msgFromUser.getMountAnimationUrl())) {
            runOnUiThreadSafely(new MultiArgRunnable(2, this, msgFromUser));
        }
        return true;
    }

    private void refreshAudienceList() {
        runOnUiThreadSafely(new Runnable() {
            @Override
            public void run() {
                LiveRoomAudienceFragment.loadAudienceList(LiveRoomAudienceFragment.this);
            }
        });
    }

    /**
     * 处理礼物消息
     */
    private boolean handleGiftAction(JSONObject jsonObject, User msgFromUser, LiveChatBean chatBean, String content) {
        // Fills a gift chat row and returns whether to show it. Dynamic gifts play full screen;
        // others pop up on the left with the lucky multiple. Mark type 2 also adds the anchor's
        // contribution score.
        chatBean.setType(3);
        // Used only as a mutable holder for the show flag.
        AtomicReference<Boolean> notifyToAdapter = new AtomicReference<>(true);
        String shownContent = content;
        try {
            String giftStr = jsonObject.getString("chat_from_gift_info");
            // Gift info that is present but empty still gives a type 3 row with the raw content.
            if (Objects.requireNonNull(giftStr).isEmpty()) {
                chatBean.setContent(shownContent);
                return notifyToAdapter.get();
            }
            LiveGiveGiftMsg giftMsg = new Gson().fromJson(giftStr, LiveGiveGiftMsg.class);
            if (giftMsg.getIsDynamic() != 0) {
                AppLog.logInfo("是动态礼物，则需要全屏播放");
                runOnUiThreadSafely(new MultiArgRunnable(4, this, giftMsg));
            } else {
                AppLog.logInfo("不是动态礼物，从左侧弹出");
                // 观众中奖滚动倍数
                String multiple = jsonObject.getString("chat_audience_winning_lucky_gift_multiple");
                runOnUiThreadSafely(new NicknameRunnable(giftMsg, msgFromUser, multiple));
                if (giftMsg.getMarkType() == 2) {
                    String audienceNickname = String.valueOf(mCurrentUserInfo.getId());
                    String multipleLog = jsonObject.getString("chat_audience_winning_lucky_gift_multiple");
                    // A mark type 2 gift row is shown only to its sender and only with a multiple
                    // other than "0"; it then becomes type 6 with the multiple appended, for
                    // example 10.
                    if (!String.valueOf(msgFromUser.getId()).equals(audienceNickname)
                            || "0".equals(multipleLog)) {
                        notifyToAdapter.set(false);
                    } else {
                        chatBean.setType(6);
                        shownContent = content + " 喜中x" + multipleLog;
                    }
                }
            }
            // Applies to dynamic and non-dynamic gifts alike; the score text from the message is
            // handed on to be added to the total.
            if (giftMsg.getMarkType() == 2) {
                String contributeScore = jsonObject.getString("chat_anchor_contribute_score");
                runOnUiThreadSafely(new StringRunnable(this, contributeScore, 0));
            }

        } catch (JSONException e) {
            // On a missing key, whatever was set before the exception is kept. The flag and
            // shownContent are applied below as they stood.
            e.printStackTrace();
        }
        chatBean.setContent(shownContent);
        return notifyToAdapter.get();
    }

    /**
     * 获取游戏列表
     */
    private void getGameList() {
        // Loads the game list for the more-options dialog. An error shows the message, and code
        // 20012 also finishes the host activity.
        ApiManager.getApiService(getContext(), LiveApi.class).getGames(new HashMap<>())
                .enqueue(new RetrofitCallback<List<Game>>(getSafeContext()) {
            @Override
            public void onError(int code, List<Game> data, String message) {
                LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, message);
                if (code == 20_012) {
                    LiveRoomAudienceFragment.this.requireActivity().finish();
                }
            }

            @Override
            public void onSuccess(List<Game> gameList) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    LiveRoomAudienceFragment.setGameList(LiveRoomAudienceFragment.this, gameList);
                }
            }
        });
    }

    /**
     * 获取直播间礼物列表
     */
    private void getLiveGiftList() {
        // Fetched each time the gift button is pressed. Success stores the map and opens the gift
        // dialog straight away; errors are only logged.
        ApiManager.getApiService(getContext(), LiveApi.class).getGiftList()
                .enqueue(new RetrofitCallback<Map<String, List<LiveGiftItem>>>(getContext()) {
            @Override
            public void onError(int code, Map<String, List<LiveGiftItem>> data, String message) {
                AppLog.logWarn(message);
            }

            @Override
            public void onSuccess(Map<String, List<LiveGiftItem>> listMap) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    AppLog.logInfo("getLiveGiftList - onSuccess: " + listMap);
                    LiveRoomAudienceFragment.setGiftListMap(LiveRoomAudienceFragment.this, listMap);
                    LiveRoomAudienceFragment.setGiftListFor(LiveRoomAudienceFragment.this);
                }
            }
        });
    }

    /**
     * Gets a safe context, ensuring that the Fragment is attached and available
     */
    private Context getSafeContext() {
        // Null while detached. Callers that wrap it in Objects.requireNonNull throw then, so those
        // calls have to run while attached.
        return isAdded() && getContext() != null ? getContext() : null;
    }

    private FragmentActivity getSafeActivity() {
        return isAdded() && getActivity() != null ? getActivity() : null;
    }

    /**
     * Get user information
     */
    private void getUserInfo() {
        // Reads the viewer's own profile only to set isMysteryPerson; a failure shows a toast.
        MiscUtils.requestDefaultInfo(getContext(), new UserCallback() {
            @Override
            public void onSuccess(User user) {
                if (!isAdded() || isDetached()) return;

                AppLog.logInfo("User Info: " + user.getNickName());
                isMysteryPerson = Boolean.TRUE.equals(user.getIsMysteryPerson());
            }

            @Override
            public void onError(String msg) {
                if (!isAdded() || getActivity() == null || isDetached()) return;
                LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, "Get User Error: " + msg);
            }
        });
    }

    /**
     * Get live streaming room parameters
     */
    private void getLiveParam() {
        // Uses requireContext, so it has to run while attached, as it does from onCreate. A failed
        // request keeps the default resolution and bitrate.
        ApiManager.getApiService(requireContext(), LiveApi.class)
                .getLiveParam()
                .enqueue(new RetrofitCallback<LiveParamInfo>(requireContext()) {
                    @Override
                    public void onSuccess(LiveParamInfo model) {
                        LiveRoomAudienceFragment.setVideoResolution(LiveRoomAudienceFragment.this, model.getVideoResolution());
                        LiveRoomAudienceFragment.setVideoBitrate(LiveRoomAudienceFragment.this, model.getVideoBitrate());
                    }

                    @Override
                    public void onError(int code, LiveParamInfo model, String msg) {

                    }
                });
    }

    /**
     * Get the permissions required by the app based on your Android version
     */
    private String[] getRequiredPermissions() {
        // From Android 12 on, phone state and Bluetooth connect permissions are requested as well
        // as audio and camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            };
        }
    }

    /**
     * Obtain the priority level of the SVGA animation
     */
    private NetworkSvgaManager.SvgaPriority getPriority(int code) {
        // Ignores the code and returns NORMAL.
        return NetworkSvgaManager.SvgaPriority.NORMAL;
    }

    /**
     * Obtain the priority level of the SVGA animation
     */
    private MountSvgaManager.SvgaPriority getMountSvgaPriority(int code) {
        return MountSvgaManager.SvgaPriority.NORMAL;
    }

    /**
     * Play SVGA animation
     */
    private void playMountSvga(User user) {
        // Queues the user's mount animation URL; MountSvgaManager plays it on the player set up in
        // restoreLiveResources.
        MountSvgaManager.getInstance().addTask(user.getMountAnimationUrl(), getMountSvgaPriority(1));
    }

    /**
     * Handle the content of the comment message
     */
    private static void addDanmakuText(String userId, User users) {
        // The first parameter carries the barrage text; it is paired with the sender's nickname
        // and appended to DanmakuManager's queue, which is cast to LinkedList.
        DanmakuManager danmakuManager = DanmakuManager.getInstance();
        String nickName = users.getNickName();
        LinkedList queue = (LinkedList) danmakuManager.queue;
        TextPair pair = new TextPair();
        pair.first = userId;
        pair.second = nickName;
        queue.offer(pair);
    }

    /**
     * Add a single entry to the gift queue
     */
    private static void addGiftToQueue(LiveGiveGiftMsg giftMsg,
                                       User sender,
                                       String textGiftCountStr) {
        AppLog.logInfo("\u4e0d\u662f\u52a8\u6001\u793c\u7269\uff0c\u4ece\u5de6\u4fa7\u5f39\u51fa runOnUiThread");
        // Ids are turned into strings for the model, and the already formatted count text is
        // passed along.
        LiveGiveGiftModel gift = LiveGiveGiftModel.create(
                String.valueOf(giftMsg.getGiftId()),
                giftMsg.getGiftName(),
                giftMsg.getGiftCount(),
                giftMsg.getImageUrl(),
                String.valueOf(sender.getId()),
                sender.getNickName(),
                sender.getAvatar(),
                textGiftCountStr
        );
        // Added to Gift Queue
        GiftQueueManager.getInstance().addGift(gift);
    }

    /**
     * Processing large Gift
     */
    private void handleBigGiftMsg(LiveGiveGiftMsg giftMsg) {
        // Only the dynamic image URL goes into the video queue.
        enqueueGiftVideo(giftMsg.getDynamicImage());
    }

    /**
     * Add the received contribution to the total score and display it
     */
    private void addContributionScore(String score) {
        // new BigDecimal throws on text that is not a number. For example, a total of 120.75 plus
        // "30.5" becomes 151.25 and is shown as 151.
        mCurrentContributionScore = mCurrentContributionScore.add(new BigDecimal(score));
        tvContributeScore.setText(NumberFormatUtils.formatBigAmount(mCurrentContributionScore.setScale(0, RoundingMode.DOWN)));
    }

    private void closeAudienceMic(String imUserId) {
        closeConnAudienceMic(imUserId);
    }

    /**
     * Check whether the container is occupied
     */
    private boolean isContainerOccupied(TXCloudVideoView container, Map<String, TXCloudVideoView> viewMap) {
        // Compares by identity, so it answers whether this exact view object is already mapped to
        // some viewer.
        for (TXCloudVideoView view : viewMap.values()) {
            if (view == container) {
                return true;
            }
        }
        return false;
    }

    /**
     * Join the Tencent Cloud Live streaming room
     */
    private void joinLocalTencentRoomId() {
        // Reuses the shared instance when there is one. The room is entered as audience with the
        // saved userSig, then a listener is added; of its callbacks only video availability does
        // anything.
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(requireActivity());
        }

        User mCurrentUser = SpUtils.getUser(requireActivity());

        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = 1600125037; // TRTC SDK app id, the one LiveAnchorActivity enters with
        params.userId = mCurrentUser.getImUserId();
        params.userSig = (String) SpUtils.get(requireActivity(), "userSig", "");
        params.strRoomId = mLocalChannelName;
        params.role = TRTCCloudDef.TRTCRoleAudience; // Remember: it's audience model, not anchor model

        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        trtcCloud.addListener(new TRTCCloudListener() {

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                super.onWarning(warningCode, warningMsg, extraInfo);
            }

            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
            }

            @Override
            public void onSwitchRole(int errCode, String errMsg) {
                super.onSwitchRole(errCode, errMsg);
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);
                // With no PK running, an anchor stream goes to the single anchor container; when
                // openType is 2, whatever user's stream becomes available is shown there.
                if (available) {
                    if (getBinding(LiveRoomAudienceFragment.this) != null) {
                        if (getOpenType(LiveRoomAudienceFragment.this).intValue() == 2
                                && getCurrentJoinedPkChannelList(LiveRoomAudienceFragment.this).isEmpty()) {
                            getTrtcCloud(LiveRoomAudienceFragment.this).startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getBinding(LiveRoomAudienceFragment.this).anchorVideoViewContainer);
                        } else {
                            if (Objects.equals(getAnchorImUserId(LiveRoomAudienceFragment.this), userId)
                                    && getCurrentJoinedPkChannelList(LiveRoomAudienceFragment.this).isEmpty()) {
                                getTrtcCloud(LiveRoomAudienceFragment.this).startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, getBinding(LiveRoomAudienceFragment.this).anchorVideoViewContainer);
                            }
                        }
                    }
                    // Handle the play logic
                    if (mCurrentMicType == 1 || !getAudienceViews(LiveRoomAudienceFragment.this).isEmpty()) {
                        handleUserMuteVideoFor(LiveRoomAudienceFragment.this, userId, true);
                    }
                } else {
                    // Handle the stop logic
                    if (mCurrentMicType == 0 && getAudienceViews(LiveRoomAudienceFragment.this).isEmpty()) {
                        getTrtcCloud(LiveRoomAudienceFragment.this).stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                    } else {
                        if (mCurrentMicType == 1 || !getAudienceViews(LiveRoomAudienceFragment.this).isEmpty()) {
                            handleUserMuteVideoFor(LiveRoomAudienceFragment.this, userId, false);
                        }
                    }
                }
            }

        });
    }

    /**
     * Processing options menu
     */
    private void handleOptionClick(int optionId, String uid, ImageView muteIcon, ImageView audioIcon, String imUserId) {
        // Option codes from the seat options dialog: 1 toggles the microphone, 2 toggles the
        // camera, 3 closes the mic; other codes do nothing.
        switch (optionId) {
            case 1:  // toggleMicrophone left or right Mic
                toggleMicrophone(audioIcon);
                break;
            case 2:  // toggle Camera
                toggleCamera(muteIcon, imUserId);
                break;
            case 3:  // close Mic
                closeMic(uid, imUserId);
                break;
        }
    }

    public static String getAnchorImUserId(LiveRoomAudienceFragment _this) {
        return _this.mAnchorImUserId;
    }

    /**
     * Show the user's remote video or avatar
     *
     * @param userId  user ID
     * @param isMuted true to show the video, false to show the avatar
     */
    private void handleUserMuteVideo(String userId, boolean isMuted) {
        // Does nothing during PK with two or more anchors. Any missing piece (no seat for the
        // user, no binding, a detached view or an unknown parent seat) makes it return quietly.
        if (mCurrentJoinedPkChannelList.size() >= 2) return;

        AppLog.logInfo("handleUserMuteVideo,uid=" + userId + ",muted=" + isMuted);

        // 1. Check the user status
        if (!audienceViews.containsKey(userId)) return;
        TXCloudVideoView surfaceView = audienceViews.get(userId);
        AppLog.logInfo("handleUserMuteVideo,surfaceView=" + surfaceView);
        if (surfaceView == null) return;

        // 2. Validate view state
        if (mBinding == null) return;

        // 3. Obtain the parent container
        ViewGroup parentContainer = (ViewGroup) surfaceView.getParent();
        if (parentContainer == null) {
            AppLog.logDebug("Parent view is null for surfaceView with uid: " + userId);
            return;
        }

        // 4. Match the container
        int parentId = parentContainer.getId();
        int avatarId;

        // The seat's parent layout id decides which avatar belongs to this video view.
        if (parentId == R.id.rl_audience1_view) {
            avatarId = R.id.iv_audience1_avatar;
        } else if (parentId == R.id.rl_audience2_view) {
            avatarId = R.id.iv_audience2_avatar;
        } else if (parentId == R.id.rl_audience3_view) {
            avatarId = R.id.iv_audience3_avatar;
        } else if (parentId == R.id.rl_audience4_view) {
            avatarId = R.id.iv_audience4_avatar;
        } else {
            AppLog.logDebug("Unknown parent container id: " + parentId);
            return;
        }

        // 5. Process avatar and view display
        ImageView avatar = mBinding.getRoot().findViewById(avatarId);
        if (avatar == null) {
            AppLog.logDebug("Avatar ImageView not found for id: " + avatarId);
            return;
        }

        if (isMuted) {
            AppLog.logInfo("handleUserMuteVideo,\u7528\u6237\u5df2\u5f00\u542f\u89c6\u9891");
            avatar.setVisibility(View.GONE);
            surfaceView.setVisibility(View.VISIBLE);
            trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, surfaceView);
        } else {
            AppLog.logInfo("handleUserMuteVideo,\u7528\u6237\u5df2\u5173\u95ed\u89c6\u9891");
            avatar.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.INVISIBLE);
            trtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }

    /**
     * Hide the menu panel
     */
    private void hideControlPanel() {
        // Slides the panel right by its own width over 300 ms; showControlPanel slides it back to
        // 0.
        mControlContainer.animate()
                .translationX(mControlContainer.getWidth())
                .setDuration(300)
                .start();
    }

    public static void closeConnMicFor(LiveRoomAudienceFragment _this, String imUserId) {
        _this.closeAudienceMic(imUserId);
    }

    public static LinearLayout getLongPressGiveGiftLayout(LiveRoomAudienceFragment _this) {
        return _this.llLongPressGiveGiftLayout;
    }

    public static void setPkEndTime(LiveRoomAudienceFragment _this, long endTime) {
        _this.mPkEndTime = endTime;
    }

    public static void addContributionScoreFor(LiveRoomAudienceFragment _this, String score) {
        _this.addContributionScore(score);
    }

    public static void setPkLeftTime(LiveRoomAudienceFragment _this, long leftTime) {
        _this.mPkLeftTime = leftTime;
    }

    /**
     * Set up the audience views
     */
    private void initAudienceAvatarViews() {
        // Builds a horizontal avatar row with an empty list that getAudienceListData fills later.
        // Tapping a mystery person's avatar does nothing.
        if (mBinding == null) return;

        RecyclerView rvAudienceAvatars = mBinding.getRoot().findViewById(R.id.rvAudienceAvatars);
        rvAudienceAvatars.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mAudienceAvatarAdapter = new AudienceAvatarAdapter(new ArrayList<>());
        rvAudienceAvatars.setAdapter(mAudienceAvatarAdapter);

        // Participants avatar click listener
        mAudienceAvatarAdapter.setOnItemClickListener(new OnItemClickListener<AudienceInfo>() {
            @Override
            public void onItemClick(AudienceInfo data, int index) {
                if (!data.isMysteryPerson()) {
                    LiveRoomAudienceFragment.showUserDialogFor(LiveRoomAudienceFragment.this, data.getId());
                }
            }
        });

        mTvAudienceNumber = mBinding.getRoot().findViewById(R.id.tv_audience_number);
        // Tapping the audience number opens the full audience list.
        mTvAudienceNumber.setOnClickListener(new FragmentClickListener(this, 2));
    }

    /**
     * Set up the big gift float screen notice
     */
    private void initBigGiftFloatScreenNotice() {
        if (mBinding == null) return;

        // The notice layout slides in and out from the left; fillAfter keeps the end frame, and
        // the exit listener hides the layout.
        mllBigGiftFloatScreenNotice = mBinding.getRoot().findViewById(R.id.ll_big_gift_float_screen_notice);

        enterAnimatorBigGiftFloatScreen = AnimationUtils.loadAnimation(getContext(), R.anim.enter_to_left);
        enterAnimatorBigGiftFloatScreen.setFillAfter(true);

        exitAnimatorBigGiftFloatScreen = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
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
     * Set up the chat record list view
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initChatRoomRecyclerView() {
        // Sets up the vertical chat list with a fading-edge decoration. The adapter is kept across
        // calls, so rows survive a rebuild of the list view.
        if (mBinding == null) return;

        RecyclerView chatRecyclerView = mBinding.getRoot().findViewById(R.id.chat_recyclerView);

        chatRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        chatRecyclerView.setLayoutManager(layoutManager);

        FadingEdgeDecoration edgeDecoration = new FadingEdgeDecoration();
        chatRecyclerView.addItemDecoration(edgeDecoration);

        // Initialize Adapter
        if (mLiveChatAdapter == null) {
            mLiveChatAdapter = new LiveChatAdapter(getContext());
        }

        // Tapping a chat row opens that sender's user dialog without the kick option.
        mLiveChatAdapter.setOnItemClickListener(new OnItemClickListener<LiveChatBean>() {
            @Override
            public void onItemClick(LiveChatBean data, int index) {
                if (data != null) {
                    LiveRoomAudienceFragment.showUserDialogFor(LiveRoomAudienceFragment.this, data.getUserId());
                }
            }
        });

        chatRecyclerView.setAdapter(mLiveChatAdapter);
    }

    public static LinearLayout getGiveGiftIconLayout(LiveRoomAudienceFragment _this) {
        return _this.llGiveGiftIconLayout;
    }

    public static void setNewJoinedPkChannelList(LiveRoomAudienceFragment _this, List<PkingAnchorInfo> joinedPkChannelList) {
        _this.mNewJoinedPkChannelList = joinedPkChannelList;
    }

    public static void handleBigGiftMsgFor(LiveRoomAudienceFragment _this, LiveGiveGiftMsg giftMsg) {
        _this.handleBigGiftMsg(giftMsg);
    }

    /**
     * Insert the chat message content
     */
    private void insertChatItem(LiveChatBean chatBean){
        // Inserts only when the adapter exists; rows arriving before initChatRoomRecyclerView are
        // dropped.
        if (mLiveChatAdapter != null) {
            mLiveChatAdapter.insertItem(chatBean);
        }
    }

    public static void showSafeToastFor(LiveRoomAudienceFragment _this, String msg) {
        _this._lambda$safeShowToast$1(msg);
    }

    public static void showAnnouncementFor(LiveRoomAudienceFragment _this, LinearLayout layoutAnnouncement) {
        _this._lambda$showAnnouncement$12(layoutAnnouncement);
    }

    public static Long getAnchorUid(LiveRoomAudienceFragment _this) {
        return _this.mAnchorUid;
    }

    public static void clearPkTimer(LiveRoomAudienceFragment _this) {
        _this.mPkTimer = null;
    }

    public static FragmentLiveRoomBinding getBinding(LiveRoomAudienceFragment _this) {
        return _this.mBinding;
    }

    public static void setMicWaitCountDownTimer(LiveRoomAudienceFragment _this, CountDownTimer micWaitCountDownTimer) {
        _this.micWaitCountDownTimer = micWaitCountDownTimer;
    }

    /**
     * mCurrentMuteVideoState true means camera off: the preview stops and the video view is
     * hidden, while false starts the front-camera preview in the seat. Nothing happens when this
     * viewer holds no seat.
     */
    private void toggleLocalAudienceView(String imUserId) {
        TXCloudVideoView surfaceView = audienceViews.get(imUserId);

        if (surfaceView != null) {
            if (mCurrentMuteVideoState) {
                if (trtcCloud != null) {
                    trtcCloud.stopLocalPreview();  // Stop preview
                }
                surfaceView.setVisibility(View.INVISIBLE);
            } else {
                if (trtcCloud != null) {
                    trtcCloud.startLocalPreview(true, surfaceView);
                }

                surfaceView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setupShowRemoteVideo(String imUserId) {
        setupShowRemoteAudienceVideo(imUserId);
    }

    /**
     * handle c2c agree result code
     */
    private void handleCharC2CResultCode(int code) {
        // Codes 0, -1 and -2 each show their own message; other codes, including 1, show nothing.
        switch (code) {
            case 0:
                safeShowToast(getString(R.string.anchor_reject_audience_mic));
                break;
            case -1:
                safeShowToast(getString(R.string.conn_mic_timeout));
                break;
            case -2:
                safeShowToast(getString(R.string.anchor_current_pking_or_conning));
                break;
        }
    }

    private void setupCurrentUserLocalVideo(String userId) {
        // Passes userId on as the anchorId argument and this viewer's IM id as the stream id.
        setupLocalAudienceVideo(userId, mCurrentUserInfo.getImUserId());
    }

    /**
     * agree audience mic
     */
    private void agreeAudienceMic(String IMUserId) {
        // Marks the room as having audience on the mic and tells the viewer before handing the id
        // on to the UI thread.
        mCurrentMicType = 1;
        safeShowToast(getString(R.string.anchor_agree_audience_mic));
        runOnUiThreadSafely(new StringRunnable(this, IMUserId, 5));
    }

    private void cancelMicWaitCountDown(int code) {
        // Code -1 leaves the wait countdown running; any other code stops it and hides the wait
        // layout, provided a timer was started.
        if (code != -1 && micWaitCountDownTimer != null) {
            micWaitCountDownTimer.cancel();
            mLlMicWaitCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * Sets only the room number, so onCreate falls back to page 1 and position 0.
     */
    public static LiveRoomAudienceFragment newInstance(LiveRoom room) {
        AppHelper.logInfo("Creating new LiveRoomFragment with room No: " + room.getRoomNo());
        LiveRoomAudienceFragment fragment = new LiveRoomAudienceFragment();
        Bundle args = new Bundle();
        args.putString("room_no", room.getRoomNo());
        fragment.setArguments(args);
        return fragment;
    }

    // 根据连线主播数量切换PK布局
    private void _lambda$getChatGroupInfo$31() {
        // Refresh after the PK anchors change. In PK (type 2) it resets counts and restarts the
        // countdown; otherwise it switches to the linked state. All three layouts are then cleared
        // and the one matching the list size, 2 to 4, is rebuilt, while an empty list just clears
        // them.
        AppHelper.logDebug("\u5f53\u524dpk\u4e3b\u64ad\u6570\u91cf=" + this.mCurrentJoinedPkChannelList.size());
        if (mCurrentMicType == 2) {
            clearInitPKData();
            updatePkLeftTimeUI();
        } else {
            setPKGonerResultUI();
        }
        List<PkingAnchorInfo> channelList = this.mCurrentJoinedPkChannelList;
        if (channelList != null && !channelList.isEmpty()) {
            int size = this.mCurrentJoinedPkChannelList.size();
            clearTwoAnchorPkView();
            clearThreeAnchorPkView();
            clearFourAnchorPkView();
            AppHelper.logInfo("\u5f53\u524d\u8fde\u7ebf\u4e3b\u64ad\u6570\u91cf=" + size);
            if (size == 2) {
                setTwoAnchorPkView(this.mCurrentJoinedPkChannelList);
            } else if (size == 3) {
                setThreeAnchorPkView(this.mCurrentJoinedPkChannelList);
            } else if (size == 4) {
                setFourAnchorPkView(this.mCurrentJoinedPkChannelList);
            } else {
                // Sizes above 4 after clearing leave no PK layout shown.
                AppHelper.logWarn("\u4e0d\u652f\u6301\u7684 PK \u4eba\u6570\uff1a" + size
                        + ", \u4ec5\u652f\u6301 2-4 \u4eba PK");
            }
            return;
        }
        clearTwoAnchorPkView();
        clearThreeAnchorPkView();
        clearFourAnchorPkView();
    }

    private void _lambda$getChatGroupInfo$32() {
        AppHelper.logDebug("\u5f53\u524dpk\u4e3b\u64ad\u6570\u91cf=" + this.mCurrentJoinedPkChannelList.size());
        // Marks the room so setGiftVisibleUI zeroes the gift labels. Only the layouts differing
        // from the target size are cleared before the target is rebuilt; for example size 2 clears
        // the three-anchor layout only.
        isGainLiveRoom = false;
        List<PkingAnchorInfo> channelList = this.mCurrentJoinedPkChannelList;
        if (channelList != null && channelList.size() == 2) {
            clearThreeAnchorPkView();
            setTwoAnchorPkView(this.mCurrentJoinedPkChannelList);
        } else if (channelList != null && channelList.size() == 3) {
            clearTwoAnchorPkView();
            clearFourAnchorPkView();
            setThreeAnchorPkView(this.mCurrentJoinedPkChannelList);
        } else if (channelList != null && channelList.size() == 4) {
            clearThreeAnchorPkView();
            setFourAnchorPkView(this.mCurrentJoinedPkChannelList);
        }
    }

    private void _lambda$getChatGroupInfo$33() {
        // Resets counts, restarts the countdown and shows gift numbers from the current list with
        // both team totals at zero.
        clearInitPKData();
        updatePkLeftTimeUI();
        updatePkGiftNumberUI(mCurrentJoinedPkChannelList, false, 0, 0);
    }

    private void _lambda$getChatGroupInfo$34(List list, int left, int right) {
        updatePkGiftNumberUI(list, false, left, right);
    }

    private void _lambda$getChatGroupInfo$35() {
        AppHelper.logInfo("3\u79d2\u949f\u540e \u7ed3\u675fpk");
        setPKGonerResultUI();
    }

    /**
     * Shows the result badges, then after three seconds runs the step that switches to the linked
     * state. new Handler() binds to the calling thread's Looper, so this has to run on a looper
     * thread.
     */
    private void _lambda$getChatGroupInfo$36(List list) {
        showPkResultUI(list);
        new Handler().postDelayed(new AudienceRunnable(this, 8), 3000L);
    }

    /**
     * Starts a new PK round: counts are reset, the mic type becomes 2 and pkEndTime is taken, or
     * -1 when missing, before the PK views are refreshed on the UI thread.
     */
    private void _lambda$getChatGroupInfo$37(JSONObject object) {
        clearInitPKData();
        mCurrentMicType = 2;
        mPkEndTime = object.optLong("pkEndTime", -1L);
        runOnUiThreadSafely(new AudienceRunnable(this, 4));
    }

    private void _lambda$getChatGroupInfo$38(User user, ReceiverAnchorInfo info, LiveGiveGiftMsg msg) {
        showBigGiftFloatScreenNotice(user, info, msg);
    }

    private void _lambda$getChatGroupInfo$39() {
        requireActivity().finish();
    }

    private void _lambda$getChatGroupInfo$40(LiveChatBean bean) {
        // Rows with null content are skipped.
        if (bean.getContent() != null) {
            mLiveChatAdapter.insertItem(bean);
        }
    }

    private void _lambda$initAudienceAvatarViews$8(long uid, boolean isAnchor) {
        // The anchor's entry in the audience list opens nothing.
        if (!isAnchor) {
            showUserDialog(uid, false);
        }
    }

    private void _lambda$initAudienceAvatarViews$9(View view) {
        // Opens the full audience list dialog for mRoomNo; without an activity it only logs.
        AudienceListDialogFragment audienceDialog = new AudienceListDialogFragment(mRoomNo);
        audienceDialog.listener = new AudienceCallback(this);
        FragmentActivity safeActivity = getSafeActivity();
        if (safeActivity != null) {
            audienceDialog.show(safeActivity.getSupportFragmentManager(), "LiveUserDialog");
        } else {
            AppHelper.logWarn("Activity is null, cannot show dialog");
        }
    }

    private void _lambda$onGiftVideoPlayCompleted$46() {
        processGiftVideoQueue();
    }

    // 右滑隐藏控制面板，左滑显示控制面板
    private boolean _lambda$onViewCreated$0(View view, MotionEvent event) {
        AppHelper.logInfo("onTouchEvent,event=" + event);
        int action = event.getAction();
        // ACTION_MOVE lets the parent intercept unless the gesture is more horizontal than
        // vertical; for example dx 40 and dy 10 keeps the touch here. Returning true consumes
        // every event on the root view.
        if (action == MotionEvent.ACTION_DOWN) {
            AppHelper.logInfo("onTouchEvent,ACTION_DOWN");
            downX = event.getX();
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            AppHelper.logInfo("onTouchEvent,ACTION_UP");
            float deltaX = event.getX() - downX;
            int threshold = SWIPE_THRESHOLD;
            // A release 150 px to the right hides the panel, 150 px to the left shows it, and 80
            // px either way does nothing.
            if (deltaX > threshold) {
                hideControlPanel();
            } else if (deltaX < -threshold) {
                showControlPanel();
            }
            view.getParent().requestDisallowInterceptTouchEvent(false);
        } else if (action == MotionEvent.ACTION_MOVE) {
            AppHelper.logInfo("onTouchEvent,ACTION_MOVE");
            float deltaX = event.getX() - downX;
            float deltaY = event.getY() - downY;
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            AppHelper.logInfo("onTouchEvent,ACTION_CANCEL");
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    private void _lambda$processNextAnnouncement$10(AnnouncementTask task) {
        // Shows the announcement now and schedules the next step three seconds later on the main
        // handler.
        showAnnouncement(task.senderUser, task.receiverAnchorInfo, task.giftMsg, task.businessType);
        mainHandler.postDelayed(new AudienceRunnable(this, 5), 3000L);
    }

    private void _lambda$processNextVideoInQueue$45() {
        processGiftVideoQueue();
    }

    private void _lambda$safeShowToast$1(String message) {
        // Shows a toast only while attached.
        if (isAdded() && getSafeContext() != null) {
            ToastUtils.show(getSafeContext(), message);
        }
    }

    private void _lambda$sendSystemRemindMsg$41(LiveChatBean bean) {
        LiveChatAdapter chatAdapter = this.mLiveChatAdapter;
        if (chatAdapter != null) {
            chatAdapter.insertItem(bean);
        }
    }

    private void _lambda$setAnchorAvatarInfo$16(LiveAnchorInfo info, ImageView ivAvatar, TextView tvNickName,
            TextView tvIdNo) {
        // Shows the follow button only when the viewer does not follow this anchor yet.
        // getSafeContext has to be non-null here, so this runs while attached.
        if (info.isFollow()) {
            mFollowBtn.setVisibility(View.GONE);
        } else {
            mFollowBtn.setVisibility(View.VISIBLE);
        }
        Context safeContext = getSafeContext();
        Objects.requireNonNull(safeContext);
        ((RequestBuilder) GlideHelper.applyOptions(
                Glide.with(safeContext).load(info.getAvatar()), true))
                .into(ivAvatar);
        tvNickName.setText(info.getNickName());
        // The id label shows the anchor's current id number after a fixed prefix.
        tvIdNo.setText("ID\uff1a" + info.getCurrentUseIdNo());
    }

    private void _lambda$setAnchorAvatarInfo$17(LiveAnchorInfo info, View view) {
        // Anchor taps open the user dialog without the kick option; the follow button follows the
        // anchor instead.
        showUserDialog(info.getId(), false);
    }

    private void _lambda$setAnchorAvatarInfo$18(LiveAnchorInfo info, View view) {
        followUser(info.getId(), view);
    }

    private void _lambda$setFourAnchorPkView$5(PkingAnchorInfo info, View view) {
        // PK anchor taps open the user dialog with the kick option shown.
        showUserDialog(info.getAnchorUserId(), true);
    }

    private void _lambda$setFourAnchorPkView$6(PkingAnchorInfo info, View view) {
        showUserDialog(info.getAnchorUserId(), true);
    }

    private void _lambda$setFourAnchorPkView$7(PkingAnchorInfo info, View view) {
        showUserDialog(info.getAnchorUserId(), true);
    }

    private void _lambda$setPKGonerResultUI$47() {
        ((TextView) mBinding.getRoot().findViewById(R$id.tv_pk_count_down_timer)).setText("\u8fde\u7ebf\u4e2d...");
        rlProgress = (RelativeLayout) mBinding.getRoot().findViewById(R$id.rl_progress);
        rlProgress.setVisibility(View.GONE);
        mIvPkIcon = (ImageView) mBinding.getRoot().findViewById(R$id.iv_pk_icon);
        mIvPkIcon.setVisibility(View.GONE);
    }

    private void _lambda$setThreeAnchorPkView$3(PkingAnchorInfo info, View view) {
        showUserDialog(info.getAnchorUserId(), true);
    }

    private void _lambda$setThreeAnchorPkView$4(PkingAnchorInfo info, View view) {
        showUserDialog(info.getAnchorUserId(), true);
    }

    private void _lambda$setTwoAnchorPkView$2(PkingAnchorInfo info, View view) {
        showUserDialog(info.getAnchorUserId(), true);
    }

    private void _lambda$setupLocalAudienceVideo$42(String userId, ImageView ivVideo, ImageView ivAudio,
            String name, int option) {
        AppHelper.logInfo(
                "onOptionClick: \u70b9\u51fb\u4e86\u66f4\u591a\u9009\u9879\uff0coption=" + option);
        // name carries the seat's IM user id, which handleOptionClick uses for the camera toggle
        // and the mic close.
        handleOptionClick(option, userId, ivVideo, ivAudio, name);
    }

    private void _lambda$setupLocalAudienceVideo$43(String userId, ImageView ivVideo, ImageView ivAudio,
            String name, View view) {
        // Opens the options only while this viewer holds a seat; the dialog gets the current
        // microphone and camera mute states.
        String imUserId = mCurrentUserInfo.getImUserId();
        if (!audienceViews.containsKey(imUserId)) {
            return;
        }
        ConnMicOptionsDialog optionsDialog = new ConnMicOptionsDialog(getString(R$string.self),
                mCurrentMuteAudioState, mCurrentMuteVideoState);
        if (getActivity() != null && isAdded()) {
            optionsDialog.callback = option -> _lambda$setupLocalAudienceVideo$42(userId, ivVideo,
                    ivAudio, name, option);
            optionsDialog.show(getChildFragmentManager(), "LiveCoonMicOptDialog");
        }
    }

    private static void _lambda$showAnnouncement$11(LinearLayout layout, ValueAnimator animator) {
        // Frame update of the announcement slide: it copies the animated float into translationX.
        layout.setTranslationX((Float) animator.getAnimatedValue());
    }

    // 公告从屏幕右侧滑到左侧外，结束后隐藏并复位
    private void _lambda$showAnnouncement$12(LinearLayout layoutAnnouncement) {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Runs from the screen's right edge to minus the layout's width over 3000 ms, slowing down
        // at the end; for a 1080 px screen and a 600 px banner it moves 1680 px.
        ValueAnimator animator = ValueAnimator.ofFloat(metrics.widthPixels, -layoutAnnouncement.getWidth());
        animator.setDuration(3000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ScrollAnimationListener(0, layoutAnnouncement));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator endedAnimator) {
                layoutAnnouncement.setVisibility(View.GONE);
                layoutAnnouncement.setTranslationX(0.0F);
            }
        });
        animator.start();
    }

    private void _lambda$startTrueSeamlessMarqueeAnimation$13(HorizontalScrollView scrollView, LinearLayout layout) {
        startTrueSeamlessMarqueeAnimation(scrollView, layout);
    }

    private static void _lambda$startTrueSeamlessMarqueeAnimation$14(HorizontalScrollView scrollView,
            ValueAnimator animator) {
        // Frame update of the marquee: it scrolls horizontally to the animated integer position.
        scrollView.scrollTo((Integer) animator.getAnimatedValue(), 0);
    }

    // 内容复制一份后滚动一半宽度，重复时回到起点，实现无缝跑马灯
    private void _lambda$startTrueSeamlessMarqueeAnimation$15(LinearLayout layout, HorizontalScrollView scrollView) {
        // A layout with no width yet is retried after the next layout pass, since scrolling needs
        // the measured width.
        if (layout.getWidth() <= 0) {
            layout.post(new ScrollRunnable(this, scrollView, layout));
            return;
        }
        ValueAnimator previousAnimator = this.currentMarqueeAnimator;
        if (previousAnimator != null) {
            previousAnimator.cancel();
            this.currentMarqueeAnimator = null;
        }
        duplicateContentView(layout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] values = new int[2];
        values[0] = 0;
        int width = layout.getMeasuredWidth();
        // Scrolls by half the doubled width, the length of one original copy. The duration is 10
        // ms per pixel, so a 1200 px doubled row scrolls 600 px in 12 seconds.
        values[1] = width / 2;
        this.currentMarqueeAnimator = ValueAnimator.ofInt(values);
        this.currentMarqueeAnimator.setDuration(width * 10);
        // The animation loops until it is cancelled.
        this.currentMarqueeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.currentMarqueeAnimator.setInterpolator(new LinearInterpolator());
        this.currentMarqueeAnimator.addUpdateListener(new ScrollAnimationListener(1, scrollView));
        this.currentMarqueeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
                // At each repeat the view jumps back to 0; the copy at half width looks the same,
                // so the jump does not show.
                scrollView.scrollTo(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        });
        this.currentMarqueeAnimator.start();
    }

    private void leaveChannel() {
        // Posts the single-anchor restore and clears the PK list at once, before the restore runs.
        runOnUiThreadSafely(new AudienceRunnable(this, 2));
        mCurrentJoinedPkChannelList.clear();
    }

    public static void runAnnouncementTask(LiveRoomAudienceFragment fragment, AnnouncementTask task) {
        fragment._lambda$processNextAnnouncement$10(task);
    }

    public static String getChatroomId(LiveRoomAudienceFragment fragment) {
        return fragment.mChatroomId;
    }

    public static void setObsAnchorImUserId(LiveRoomAudienceFragment fragment, String obsAnchorImUserId) {
        fragment.obsAnchorImUserId = obsAnchorImUserId;
    }

    // 根据PK人数选择本地视频容器并拉取主播画面
    private void moveLocalVideoToPkView() {
        TXCloudVideoView videoView;
        // Other sizes leave the view null. When openType is 2 and an OBS id exists, that stream is
        // shown instead of the anchor's IM stream.
        if (mCurrentJoinedPkChannelList.size() == 2) {
            videoView = (TXCloudVideoView) mBinding.getRoot().findViewById(R$id.local_video_view_container);
            AppHelper.logInfo("\u9009\u62e92\u4ebaPK\u672c\u5730\u89c6\u9891\u5bb9\u5668");
        } else if (mCurrentJoinedPkChannelList.size() == 3) {
            videoView = (TXCloudVideoView) mBinding.getRoot().findViewById(R$id.three_local_video_view_container);
            AppHelper.logInfo("\u9009\u62e93\u4ebaPK\u672c\u5730\u89c6\u9891\u5bb9\u5668");
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            videoView = (TXCloudVideoView) mBinding.getRoot().findViewById(R$id.four_local_video_view_container);
            AppHelper.logInfo("\u9009\u62e94\u4ebaPK\u672c\u5730\u89c6\u9891\u5bb9\u5668");
        } else {
            videoView = null;
        }
        if (obsAnchorImUserId != null && openType.intValue() == 2) {
            trtcCloud.startRemoteView(obsAnchorImUserId, 0, videoView);
        } else {
            trtcCloud.startRemoteView(mAnchorImUserId, 0, videoView);
        }
    }

    public static ConstraintLayout getControlContainer(LiveRoomAudienceFragment fragment) {
        return fragment.mControlContainer;
    }

    public static void setOpenType(LiveRoomAudienceFragment fragment, Integer openType) {
        fragment.openType = openType;
    }

    public static void handleCharC2CInfo(LiveRoomAudienceFragment fragment, String info) {
        fragment.setupCurrentUserLocalVideo(info);
    }

    public static BigDecimal getCurrentContributionScore(LiveRoomAudienceFragment fragment) {
        return fragment.mCurrentContributionScore;
    }

    public static void setPbGiftCountDown(LiveRoomAudienceFragment fragment, ProgressBar pbGiftCountDown) {
        fragment.pbGiftCountDown = pbGiftCountDown;
    }

    // 礼物视频播放完成的统一处理
    private void onGiftVideoPlayCompleted() {
        AppHelper.logInfo("onGiftVideoPlayCompleted called");
        // Called from the download thread on failures and from the AnimView when playback ends. It
        // clears the playing flag under the lock and posts the next queue step to the main looper.
        synchronized (queueLock) {
            isGiftVideoPlaying = false;
            // 在主线程中处理下一个礼物
            try {
                new Handler(Looper.getMainLooper()).post(new AudienceRunnable(this, 0));
            } catch (Exception e) {
            }

        }
    }

    public static void restoreSingleAnchorView(LiveRoomAudienceFragment fragment) {
        fragment.restoreLocalSingleAnchorView();
    }

    public static List getCurrentJoinedPkChannelList(LiveRoomAudienceFragment fragment) {
        return fragment.mCurrentJoinedPkChannelList;
    }

    public static void setPkMode(LiveRoomAudienceFragment fragment, int pkMode) {
        fragment.pkMode = pkMode;
    }

    private void playVideo(VideoInfo info) {
        // Runs on the download thread; only AnimView playback is posted to the UI handler.
        File file = new File(com.bumptech.glide.SharedSettings.giftVideoDir(requireActivity()), info.fileName);
        // A missing gift file is skipped without playing and frees the queue.
        if (!file.exists()) {
            file.getAbsolutePath();
            onGiftVideoPlayCompleted();
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                LiveRoomAudienceFragment.getAnimView(LiveRoomAudienceFragment.this).startPlay(file);
            }
        });
    }



    /**
     * 处理礼物视频队列
     */
    private void processGiftVideoQueue() {
        synchronized (queueLock) {
            // 打印日志，调试队列状态
            AppLog.logInfo("processGiftVideoQueue called, isGiftVideoPlaying=" + isGiftVideoPlaying + ", queue size=" + giftVideoQueue.size());

            // 如果正在播放或队列为空，直接返回
            if (isGiftVideoPlaying || giftVideoQueue.isEmpty()) {
                AppLog.logInfo("无法处理视频队列: isGiftVideoPlaying=" + isGiftVideoPlaying + ", isEmpty=" + giftVideoQueue.isEmpty());

                return;
            }

            // 取出队列头部的视频URL
            String frontVideoUrl = giftVideoQueue.poll();

            // 检查frontVideoUrl是否有效
            if (frontVideoUrl == null || frontVideoUrl.isEmpty()) {
                AppLog.logDebug("队列中的视频URL为空或无效");
                isGiftVideoPlaying = false;
                processNextVideoInQueue(); // 尝试处理下一个
                return;
            }

            // 显示准备播放视频的日志
            AppLog.logInfo("准备播放视频: " + frontVideoUrl);

            // 标记正在播放
            isGiftVideoPlaying = true;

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
        // Polls under the queue monitor and sets isAnnouncementProcessing, which getChatGroupInfo
        // checks under the same monitor. An empty queue clears the flag, so the next broadcast
        // starts a new run.
        synchronized (announcementQueue) {
            task = announcementQueue.poll();
            if (task == null) {
                isAnnouncementProcessing = false;
                return;
            }
            isAnnouncementProcessing = true;
        }


        // 在主线程展示公告
        mainHandler.post(new MultiArgRunnable(0, this, task));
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

    public static void loadAudienceList(LiveRoomAudienceFragment fragment){
        fragment.getAudienceListData();
    }

    public static Integer getCurrentPage(LiveRoomAudienceFragment fragment) {
        return fragment.mCurrentPage;
    }

    public static void setTvLeftCoinBalance(LiveRoomAudienceFragment fragment, TextView tvLeftCoinBalance){
        fragment.tvLeftCoinBalance = tvLeftCoinBalance;
    }
    public static void onAudienceListItemClick(LiveRoomAudienceFragment fragment, boolean finalIsAnchor, long uid) {
        fragment._lambda$initAudienceAvatarViews$8(uid, finalIsAnchor);
    }

    public static int getCurrentPosition(LiveRoomAudienceFragment fragment) {
        return fragment.mCurrentPosition;
    }

    public static void setVideoBitrate(LiveRoomAudienceFragment fragment, String videoBitrate){
        fragment.videoBitrate = videoBitrate;
    }
    /**
     * Tears down the room's overlays, leaves the IM group, clears chat and audience seats and
     * resets mic state. The TRTC room itself is left entered; exitRoom handles that. Exceptions
     * are swallowed so lifecycle callbacks continue.
     */
    private void releaseLiveResources() {
        try {
            // 调试日志，记录开始执行的位置
            AppLog.logInfo("releaseLiveResources 开始执行 mAnchorUid="+mAnchorUid);

            //5. 清理特效资源
            GiftQueueManager.getInstance().release();
            // 确保网络 SVGA 管理器已初始化
            NetworkSvgaManager.getInstance();
            MountSvgaManager mountManager = MountSvgaManager.getInstance();
            // Asks the mount manager, on its UI side, to reset its player.
            mountManager.postToUi(new SvgaResetTask(mountManager, 0));

            DanmakuManager.getInstance().release();



            //6. 退出聊天室
            if (mChatroomId != null) {
                // The quit result is ignored. mChatroomId is cleared at once, so calling release
                // again does not quit the group a second time. The room's messages stop with it.
                userLeaveLiveRoom();
                V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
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
                // Clears the rows and redraws the list so the next room starts empty.
                mLiveChatAdapter.clear();
                mLiveChatAdapter.notifyDataSetChanged(); // 通知数据变化
            }

            // 8. 清理视频视图（由专门方法处理）
            clearVideoViews();

            // 9. 重置状态变量
            mCurrentMicType = 0;
            mCurrentAudienceMicState = 0;

            // 调试日志，记录方法执行完成
            AppLog.logInfo("releaseLiveResources 执行完成");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Counterpart of releaseLiveResources, called from onResume. It resets PK data, checks and
     * enters the room (switching to mCutRoomNo once when set), rebinds gift rows, SVGA players and
     * the danmaku container, and restores the background. Room details arrive later in
     * EnterLiveCallback.
     */
    private void restoreLiveResources() {

        AppLog.logInfo("onResume -restoreLiveResources mAnchorUid="+mAnchorUid+",初始化直播引擎");

            clearInitPKData();

            //2 进入房间
            if (mCutRoomNo!=null && !mCutRoomNo.isEmpty()){
            mRoomNo = mCutRoomNo;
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
            // Unlike the line above, requireActivity throws when detached.
            requireActivity().getLifecycle().addObserver(MountSvgaManager.getInstance());

            // 绑定弹幕容器并启动弹幕处理
            DanmakuManager danmakuManager = DanmakuManager.getInstance();
            // Held through a weak reference so the manager does not keep this page's view alive.
            danmakuManager.containerRef = new WeakReference<>(mBinding.flDanmakuContainer);
            danmakuManager.enabled = true;
            danmakuManager.handler.post(new BackgroundTask(13, danmakuManager));

            // 9. 恢复直播间背景
            mBinding.getRoot().setBackgroundResource(R.mipmap.live_room_bg);

            AppLog.logInfo("onResume mCurrentPag="+mCurrentPage+",mCurrentPosition="+mCurrentPosition);


    }
    /**
     * Resets both mic states and the PK list, then shows the anchor in the single container:
     * openType 1 plays the anchor's IM stream and any other value the OBS stream. All three PK
     * layouts are cleared afterwards.
     */
    private void restoreLocalSingleAnchorView() {
        AppLog.logInfo("恢复原来本地主播单人直播视图");
        mCurrentMicType = 0;
        mCurrentAudienceMicState = 0;
        mCurrentJoinedPkChannelList.clear();
        clearInitPKData();

        TXCloudVideoView tx_Cloud_Video_View = mBinding.getRoot().findViewById(R.id.local_video_view_container);

        if ((openType==1)){

        trtcCloud.startRemoteView(mAnchorImUserId,
                0, mBinding.anchorVideoViewContainer);
        }else {
            trtcCloud.startRemoteView(obsAnchorImUserId, 0, mBinding.anchorVideoViewContainer);
        }

        if (tx_Cloud_Video_View.getChildCount() > 0) {
            tx_Cloud_Video_View.removeAllViews();
        }

        clearTwoAnchorPkView();
        clearThreeAnchorPkView();
        clearFourAnchorPkView();

    }
    private void restoreOriginalContentOnly(LinearLayout linContainer) {
        // The marquee row is taken to hold six original children; anything after the sixth is a
        // copy and is removed from the end.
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
        // Checks only the activity, not whether the fragment is attached; safeShowToast uses it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(uiTask);
        }
    }

    private void runOnUiThreadSafely(Runnable task) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise. Tasks are dropped quietly when the fragment is detached or the activity is
        // finishing or destroyed.
        FragmentActivity activity = getSafeActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(task);
        }
    }

    // 三人 PK 视图中主播的点击处理
    public static void onThreeAnchorPkViewClick(LiveRoomAudienceFragment fragment, PkingAnchorInfo pk,View v) {
        fragment._lambda$setThreeAnchorPkView$3(pk, v);
    }

    public static User getCurrentUserInfo(LiveRoomAudienceFragment fragment){
        return fragment.mCurrentUserInfo;
    }

    public static void setVideoResolution(LiveRoomAudienceFragment fragment, String videoResolution){
        fragment.videoResolution = videoResolution;
    }
    private void safeShowToast(String message) {
        // The toast uses getActivity() as its context when it runs.
        runOnUiThreadIfPossible(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show());
    }
    private void sendGiftToAnchor(LiveGiftItem selectedGift, int doNumber) {
        // The client check needs the balance to be strictly above one unit price, whatever
        // doNumber is; 100 coins can send a 99-coin gift but not a 100-coin one. A refused send
        // shows the recharge toast.
        if (mLeftCoinBalance.compareTo(selectedGift.getPrice()) > 0) {

            LiveApi api = ApiManager.getApiService(getContext(), LiveApi.class);
            GiveGiftDTO dto = new GiveGiftDTO();
            dto.setGiftId(selectedGift.getId());
            dto.setGiftNumber(doNumber);
            dto.setAnchorUserId(mAnchorUid);
            api.giveGift(dto).enqueue(new RetrofitCallback<GivingInfo>(getSafeContext()) {
                @Override
                public void onSuccess(GivingInfo data) {
                    if (!isAdded() || isDetached() || LiveRoomAudienceFragment.this.getContext() == null) {
                        return;
                    }
                    // 更新本地赠送礼物余额
                    if (data.getBalance() != null) {

                        setLeftCoinBalance(LiveRoomAudienceFragment.this, new BigDecimal(data.getBalance()));
                        getTvLeftCoinBalance(LiveRoomAudienceFragment.this).setText(String.valueOf(getLeftCoinBalanceFor(LiveRoomAudienceFragment.this)));
                        if (getLeftCoinBalanceFor(LiveRoomAudienceFragment.this).compareTo(selectedGift.getPrice()) <= 0) {
                            // 安全的 UI 操作
                            setLongPressing(LiveRoomAudienceFragment.this,false);
                            accessHandler(LiveRoomAudienceFragment.this).removeCallbacksAndMessages(null);
                            // 这里做 UI 提示
                            safeShowToastFor(LiveRoomAudienceFragment.this, getString(R.string.coin_insufficient_please_recharge_first));
                        }
                    } else if (data.getGoldIngotBalance() != null) {

                        setLeftCoinBalance(LiveRoomAudienceFragment.this, new BigDecimal(data.getGoldIngotBalance()));
                        getTvLeftCoinBalance(LiveRoomAudienceFragment.this).setText(String.valueOf(getLeftCoinBalanceFor(LiveRoomAudienceFragment.this)));
                        if (getLeftCoinBalanceFor(LiveRoomAudienceFragment.this).compareTo(selectedGift.getPrice()) <= 0) {
                            // 安全的 UI 操作
                            setLongPressing(LiveRoomAudienceFragment.this,false);
                            accessHandler(LiveRoomAudienceFragment.this).removeCallbacksAndMessages(null);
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
        // Sends the mic request to the anchor; success needs no action, since the answer arrives
        // as a one-to-one message.
        LiveApi api = ApiManager.getApiService(getContext(), LiveApi.class);
        HashMap<String, String> params = new HashMap<>();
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
        // Shows a type 2 system row and scrolls the chat list to the newest row.
        LiveChatBean systemMsg = new LiveChatBean();
        systemMsg.setType(2);
        systemMsg.setContent(message);
        runOnUiThreadSafely(() -> {
            if (mLiveChatAdapter != null) {
                mLiveChatAdapter.insertItem(systemMsg);
                mBinding.liveBottomChatToolbar.chatRecyclerView.smoothScrollToPosition(mLiveChatAdapter.getItemCount()-1);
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
        // Long.valueOf throws on an id that is not numeric, before any request is made. Success
        // fills the seat's nickname and avatar while the fragment is attached.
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

        // Builds the layout from the new list rather than the current one, then shows either the
        // PK countdown (type 2) or the linked state.
        AppLog.logInfo("显示当前正在的房间类的主播视图到PK视图左侧，mAnchorUid=" + mAnchorUid);
        if (mNewJoinedPkChannelList != null && mNewJoinedPkChannelList.size() == 2) {
            setTwoAnchorPkView(mNewJoinedPkChannelList);
        } else {

           if (mNewJoinedPkChannelList != null && mNewJoinedPkChannelList.size() == 3) {
                setThreeAnchorPkView(mNewJoinedPkChannelList);
            } else if (mNewJoinedPkChannelList != null && mNewJoinedPkChannelList.size() == 4) {
                setFourAnchorPkView(mNewJoinedPkChannelList);
            }

        }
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
        // Shows the two-anchor panel for two anchors, empties the local PK container and removes
        // the first SurfaceView child of the single anchor container, then shows the countdown or
        // linked state.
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

    /**
     * Fills three remote slots in list order, skipping this room's anchor; each slot plays that
     * entry's feed robot stream, loads a nickname and gets a click handler. The local nickname is
     * loaded only while filling the first slot.
     */
    private void setFourAnchorPkView(final List<PkingAnchorInfo> pkingAnchorList) {
        if (mBinding == null) {
            AppLog.logDebug( "mBinding is null in clearTwoAnchorPkView");
            return;
        }
        setLocalAnchorPkView();
        TXCloudVideoView remoteView1Container = mBinding.getRoot().findViewById(R.id.four_remote1_video_view_container);
        TXCloudVideoView remoteView2Container = mBinding.getRoot().findViewById(R.id.four_remote2_video_view_container);
        TXCloudVideoView remoteView3Container = mBinding.getRoot().findViewById(R.id.four_remote3_video_view_container);
        int index = 0;
        // Iterates over a copy, so a list replaced while this runs does not break the iteration.
        Iterator<PkingAnchorInfo> iterator = new ArrayList<>(pkingAnchorList).iterator();
        while (iterator.hasNext()) {
            PkingAnchorInfo pkingAnchor = iterator.next();
            if (pkingAnchor.getAnchorUserId().equals(mAnchorUid)) {
                continue; // 跳过本地主播
            }
            if (index == 0) {
                Long remoteAnchorId = pkingAnchor.getAnchorUserId();
                trtcCloud.startRemoteView(pkingAnchor.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView1Container);
                if (mBinding != null) {
                    TextView tvLocalAnchorNickName = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_nick_name);
                    if (tvLocalAnchorNickName != null) {
                        MiscUtils.requestWithLongId(getSafeContext(), mAnchorUid, new UserCallback() {
                            @Override
                            public void onError(String msg) {
                                safeShowToastFor(LiveRoomAudienceFragment.this, msg);
                            }

                            @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                            @Override
                            public void onSuccess(User user) {
                                if (!isAdded() || isDetached()) {
                                    return;
                                }
                                tvLocalAnchorNickName.setText(user.getNickName());
                            }
                        }, 1);
                    }
                }
                TextView tvRemote1AnchorNickName = mBinding.getRoot().findViewById(R.id.four_tv_remote1_anchor_nick_name);
                MiscUtils.requestWithLongId(getSafeContext(), pkingAnchor.getAnchorUserId(), new UserCallback() {
                    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                    @Override
                    public void onSuccess(User user) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        tvRemote1AnchorNickName.setText(user.getNickName());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, 1);
                remoteView1Container.setOnClickListener(new PkingAnchorClickListener(this,pkingAnchor,2));
            } else if (index == 1) {
                trtcCloud.startRemoteView(pkingAnchor.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView2Container);
                TextView tvRemote2AnchorNickName = mBinding.getRoot().findViewById(R.id.four_tv_remote2_anchor_nick_name);
                MiscUtils.requestWithLongId(getSafeContext(), pkingAnchor.getAnchorUserId(), new UserCallback() {
                    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                    @Override
                    public void onSuccess(User user) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        tvRemote2AnchorNickName.setText(user.getNickName());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, 1);
                remoteView2Container.setOnClickListener(new PkingAnchorClickListener(this,pkingAnchor,3));

            } else if (index == 2) {
                trtcCloud.startRemoteView(pkingAnchor.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView3Container);
                TextView tvRemote3AnchorNickName = mBinding.getRoot().findViewById(R.id.four_tv_remote3_anchor_nick_name);
                MiscUtils.requestWithLongId(getSafeContext(), pkingAnchor.getAnchorUserId(), new UserCallback() {
                    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                    @Override
                    public void onSuccess(User user) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        tvRemote3AnchorNickName.setText(user.getNickName());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, 1);
                remoteView3Container.setOnClickListener(new PkingAnchorClickListener(this,pkingAnchor,4));
                // Stops after the third remote slot; extra entries are ignored.
                break;
            }
            index++;
        }
    }

    /**
     * Hides the per-anchor gift rows of the three- or four-anchor layout; other sizes change
     * nothing.
     */
    private void setGiftGoneUI() {
        LinearLayout layoutGift1;
        LinearLayout layoutGift2;
        LinearLayout layoutGift3;
        if (mCurrentJoinedPkChannelList.size() == 3) {
            layoutGift1 = mBinding.getRoot().findViewById(R.id.three_layout_gift);
            layoutGift2 = mBinding.getRoot().findViewById(R.id.three_layout_gift2);
            layoutGift3 = mBinding.getRoot().findViewById(R.id.three_layout_gift3);
            layoutGift1.setVisibility(View.GONE);
            layoutGift2.setVisibility(View.GONE);
            layoutGift3.setVisibility(View.GONE);
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            layoutGift1 = mBinding.getRoot().findViewById(R.id.four_layout_gift);
            layoutGift2 = mBinding.getRoot().findViewById(R.id.four_layout_gift2);
            layoutGift3 = mBinding.getRoot().findViewById(R.id.four_layout_gift3);
            LinearLayout layoutGift4 = mBinding.getRoot().findViewById(R.id.four_layout_gift4);
            layoutGift1.setVisibility(View.GONE);
            layoutGift2.setVisibility(View.GONE);
            layoutGift3.setVisibility(View.GONE);
            layoutGift4.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the gift sheet with the current gift map and anchor id. Its listener records the
     * balance, then for combo-capable gifts shows the long-press panel with the gift icon and
     * balance and starts the hide countdown.
     */
    private void setGiftList() {
        Map<String, List<LiveGiftItem>> giftListMap = mGiftListMap ;
        Long toUserId = mAnchorUid;
// 将 giftListMap 封装到 Bundle 中
        GiftDialogFragment bottomSheetDialogFragment = new GiftDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("giftListMap", (Serializable) giftListMap);
        args.putLong("anchorUserId", toUserId);
        bottomSheetDialogFragment.setArguments(args);
// 设置送礼点击回调
        bottomSheetDialogFragment.giftListener = new GiveGiftListener() {


            @Override
            public void giveGiftClick(LiveGiftItem selectedGift, int selectGiftNumber, BigDecimal leftCoinBalance, int type) {
                AppLog.logInfo("giveGiftClick: 点击了礼物，selectedGift=" + selectedGift.getId() + "--" +selectedGift.getGiftName() + "--" +selectedGift.getImageUrl() + ",selectGiftNumber=" + selectGiftNumber);
                setLeftCoinBalance(LiveRoomAudienceFragment.this, leftCoinBalance);
                // Gifts with isDoubleHit 0 only update the balance and show no combo panel.
                if (selectedGift.getIsDoubleHit()==0) return;
                // 检查并初始化赠送礼物布局
                if (getGiveGiftIconLayout(LiveRoomAudienceFragment.this) == null && getBinding(LiveRoomAudienceFragment.this)!= null) {
                    setLlLongPressGiveGiftLayout(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.ll_long_press_give_gift_layout));
                    setLlGiveGiftIconLayout(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.ll_long_press_give_gift_layout));
                    setPbGiftCountDown(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.pb_gift_countdown));
                    setIvGiveGiftIcon(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.iv_give_gift_icon));
                    setTvLeftCoinBalance(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.tv_left_coin_balance));
                    setIvGoldCoin(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.iv_gold_coin));
                }

                if (getContext() != null && isAdded() && !isDetached()) {
                    // Type 1 shows the gold coin icon, anything else the gold ingot icon.
                    if (type == 1){
                        getIvGoldCoin(LiveRoomAudienceFragment.this).setImageDrawable(ContextCompat.getDrawable(getContext(), com.cynoria.user.R.mipmap.ic_gold_coin));
                    }else{
                        getIvGoldCoin(LiveRoomAudienceFragment.this).setImageDrawable(ContextCompat.getDrawable(getContext(), com.cynoria.common.R.mipmap.icon_gold_ingot));
                    }
                    // 使用 Glide 加载礼物图片
                    AppLog.logInfo("礼物图片URL: " + selectedGift.getImageUrl());
                    Context context = getSafeContextFor(LiveRoomAudienceFragment.this);
                    Glide.with(context).load(selectedGift.getImageUrl()).into(getIvGiveGiftIcon(LiveRoomAudienceFragment.this));
                    String formamt = NumberFormatUtils.formatBigAmount(leftCoinBalance==null?BigDecimal.ZERO:leftCoinBalance);
                    getTvLeftCoinBalance(LiveRoomAudienceFragment.this).setText(formamt);
                }
                getGiveGiftIconLayout(LiveRoomAudienceFragment.this).setVisibility(View.VISIBLE);
                // 设置触摸事件来控制连击发送
                getLongPressGiveGiftLayout(LiveRoomAudienceFragment.this).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            // Press starts sending at once and resets the hide bar to full;
                            // release or cancel stops the repeat loop and restarts the hide
                            // countdown. synchronized(this) locks this listener object.
                            case MotionEvent.ACTION_DOWN:
                                // 点击按下，标记为长按状态开始
                                synchronized (this) {
                                    setLongPressing(LiveRoomAudienceFragment.this, true);
                                }
                                // 取消倒计时
                                if (accessGiftCountDownTimer(LiveRoomAudienceFragment.this) != null) {
                                    accessGiftCountDownTimer(LiveRoomAudienceFragment.this).cancel();
                                }
                                // 重置进度
                                getPbGiftCountDown(LiveRoomAudienceFragment.this).setProgress(100);
                                // 开始连续发送礼物
                                try {
                                    if (selectedGift != null && selectGiftNumber > 0) {
                                        startContinuousGiftSendingFor(LiveRoomAudienceFragment.this, selectedGift, selectGiftNumber);
                                    }
                                } catch (Exception e) {
                                    // 处理启动失败
                                    setLongPressing(LiveRoomAudienceFragment.this, false);
                                    // Clears the pressing flag before rethrowing a start failure.
                                    throw e;
                                }
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // 松开或取消，标记为长按状态结束
                                synchronized (this) {
                                    setLongPressing(LiveRoomAudienceFragment.this, false);
                                }
                                // 停止所有连续发送
                                accessHandler(LiveRoomAudienceFragment.this).removeCallbacksAndMessages(null);
                                // 开始倒计时隐藏礼物布局
                                startCountDownHideGiveGiftLayoutFor(LiveRoomAudienceFragment.this);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                // 开始倒计时隐藏礼物布局
                startCountDownHideGiveGiftLayoutFor(LiveRoomAudienceFragment.this);
            }
        };
// 显示礼物弹窗
        bottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager(), "GiftDialog");
    }

    /**
     * Orders the rows so this room's anchor comes first and the others follow in list order; for
     * list [A, B, C] with this anchor B the rows show B, A, C. Team 1 gets the red style, team 2
     * blue and others black. When this anchor is not in the list, no row is styled.
     */
    private void setGiftVisibleUI() {
        if (mCurrentJoinedPkChannelList.size() == 3) {
            LinearLayout layoutGift1 = mBinding.getRoot().findViewById(R.id.three_layout_gift);
            LinearLayout layoutGift2 = mBinding.getRoot().findViewById(R.id.three_layout_gift2);
            LinearLayout layoutGift3 = mBinding.getRoot().findViewById(R.id.three_layout_gift3);
            layoutGift1.setVisibility(View.VISIBLE);
            layoutGift2.setVisibility(View.VISIBLE);
            layoutGift3.setVisibility(View.VISIBLE);
            // 设置三个礼物图标的图片资源
            ImageView icon1 = mBinding.getRoot().findViewById(R.id.three_gift_icon); // 第一排礼物图标
            ImageView icon2 = mBinding.getRoot().findViewById(R.id.three_gift_icon2); // 第二排礼物图标
            ImageView icon3 = mBinding.getRoot().findViewById(R.id.three_gift_icon3); // 第三排礼物图标
            // 设置礼物数量文本
            TextView giftCount1 = mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_gift_count); // 第一排礼物数量
            TextView giftCount2 = mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_gift_count2); // 第二排礼物数量
            TextView giftCount3 = mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_gift_count3); // 第三排礼物数量
            // After a PK refresh the labels restart at "0".
            if (!isGainLiveRoom) {
                giftCount1.setText("0");
                giftCount2.setText("0");
                giftCount3.setText("0");
            }
            // 获取当前主播的索引并确保它被放在第一位
            int currentAnchorIndex = -1;
            // 定义图标和布局的数组，方便动态设置
            ImageView[] icons = {icon1, icon2, icon3};
            LinearLayout[] layouts = {layoutGift1, layoutGift2, layoutGift3}; // 礼物的布局数组
            // 创建一个索引映射，方便根据主播索引映射到 UI
            Map<Long, Integer> anchorIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                anchorIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            // 根据当前主播ID找到它的位置
            if (anchorIndexMap.containsKey(mAnchorUid)) {
                currentAnchorIndex = anchorIndexMap.get(mAnchorUid);
            }
            // 定义新的排序映射，将当前主播设置为第一位
            Map<Integer, Integer> newOrder = new HashMap<>();
            if (currentAnchorIndex != -1) {
                newOrder.put(0, currentAnchorIndex);  // 将当前主播设置为索引0
                // 将其他主播向后排序
                int positionIndex = 1;
                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i == currentAnchorIndex) continue;  // 跳过当前主播
                    newOrder.put(positionIndex, i);  // 放置其他主播
                    positionIndex++;
                    if (positionIndex >= 3) break; // 仅处理最多三个主播
                }
            }
            // 根据新的排序来设置 UI
            for (int i = 0; i < 3; i++) {
                ImageView icon = icons[i];
                View layout = layouts[i];
                if (icon != null && newOrder.containsKey(i)) {
                    int anchorIndex = newOrder.get(i);  // 获取当前位置的主播索引
                    if (anchorIndex < mCurrentJoinedPkChannelList.size()) {
                        PkingAnchorInfo pkingAnchor = mCurrentJoinedPkChannelList.get(anchorIndex);
                        // 根据 teamType 动态设置不同的图标
                        if (pkingAnchor.getTeamType() == 1) {
                            // 设置红方的图标
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift));
                            // 可以根据不同的 teamType 设置不同的背景样式
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.red_round_30_16dp_bg)); // 红方
                        } else if (pkingAnchor.getTeamType() == 2) {
                            // 设置蓝方的图标
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift_blue));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.blue_round_40_16dp_bg)); // 蓝方
                        } else {
                            // 默认的图标或背景
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.black_round_80_16dp_bg));
                        }

                    }
                }
            }

        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            LinearLayout layoutGift1 = mBinding.getRoot().findViewById(R.id.four_layout_gift);
            LinearLayout layoutGift2 = mBinding.getRoot().findViewById(R.id.four_layout_gift2);
            LinearLayout layoutGift3 = mBinding.getRoot().findViewById(R.id.four_layout_gift3);
            LinearLayout layoutGift4 = mBinding.getRoot().findViewById(R.id.four_layout_gift4);
            layoutGift1.setVisibility(View.VISIBLE);
            layoutGift2.setVisibility(View.VISIBLE);
            layoutGift3.setVisibility(View.VISIBLE);
            layoutGift4.setVisibility(View.VISIBLE);
            ImageView icon1 = mBinding.getRoot().findViewById(R.id.four_gift_icon);
            ImageView icon2 = mBinding.getRoot().findViewById(R.id.four_gift_icon2);
            ImageView icon3 = mBinding.getRoot().findViewById(R.id.four_gift_icon3);
            ImageView icon4 = mBinding.getRoot().findViewById(R.id.four_gift_icon4);
            // 设置礼物数量文本
            TextView giftCount1 = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_gift_count); // 第一排礼物数量
            TextView giftCount2 = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_gift_count2); // 第二排礼物数量
            TextView giftCount3 = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_gift_count3); // 第三排礼物数量
            TextView giftCount4 = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_gift_count4); // 第四排礼物数量
            if (!isGainLiveRoom) {
                giftCount1.setText("0");
                giftCount2.setText("0");
                giftCount3.setText("0");
                giftCount4.setText("0");
            }
            int currentAnchorIndex = -1;
            // 定义图标和布局的数组，方便动态设置
            ImageView[] icons = {icon1, icon2, icon3, icon4};
            LinearLayout[] layouts = {layoutGift1, layoutGift2, layoutGift3, layoutGift4};
            // 创建一个索引映射，方便根据主播索引映射到 UI
            Map<Long, Integer> anchorIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                anchorIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            // 根据当前主播ID找到它的位置
            if (anchorIndexMap.containsKey(mAnchorUid)) {
                currentAnchorIndex = anchorIndexMap.get(mAnchorUid);
            }
            // 定义新的排序映射，将当前主播设置为第一位
            Map<Integer, Integer> newOrder = new HashMap<>();
            if (currentAnchorIndex != -1) {
                newOrder.put(0, currentAnchorIndex);  // 将当前主播设置为索引0
                // 将其他主播向后排序
                int positionIndex = 1;
                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i == currentAnchorIndex) continue;  // 跳过当前主播
                    newOrder.put(positionIndex, i);  // 放置其他主播
                    positionIndex++;
                    if (positionIndex >= 4) break; // 仅处理最多四个主播
                }
            }
            // 根据新的排序来设置 UI
            for (int i = 0; i < 4; i++) {
                ImageView icon = icons[i];
                View layout = layouts[i];
                if (icon != null && newOrder.containsKey(i)) {
                    int anchorIndex = newOrder.get(i);  // 获取当前位置的主播索引
                    if (anchorIndex < mCurrentJoinedPkChannelList.size()) {
                        PkingAnchorInfo pkingAnchor = mCurrentJoinedPkChannelList.get(anchorIndex);
                        // 根据 teamType 动态设置不同的图标
                        if (pkingAnchor.getTeamType() == 1) {
                            // 设置红方的图标
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.red_round_30_16dp_bg)); // 红方
                        } else if (pkingAnchor.getTeamType() == 2) {
                            // 设置蓝方的图标
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift_blue));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.blue_round_40_16dp_bg)); // 蓝方
                        } else {
                            // 默认的图标或背景
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.black_round_80_16dp_bg));
                        }

                    }
                }
            }
        }
    }

    /**
     * Hides all three PK panels, shows the one matching the PK list size, and then starts the
     * anchor's stream in that panel's local container.
     */
    private void setLocalAnchorPkView(){
        // 根据PK人数显示不同的布局
        ConstraintLayout siLay = mBinding.getRoot().findViewById(R.id.two_anchor_mic_video_view);
        ConstraintLayout siLay1 = mBinding.getRoot().findViewById(R.id.three_anchor_mic_video_view);
        ConstraintLayout siLay2 = mBinding.getRoot().findViewById(R.id.four_anchor_mic_video_view);

        if(siLay!=null){
            siLay.setVisibility(View.GONE);
        }
        if(siLay1!=null){
            siLay1.setVisibility(View.GONE);
        }
        if(siLay2!=null){
            siLay2.setVisibility(View.GONE);
        }

        if(mCurrentJoinedPkChannelList.size()==2 ){
            if(siLay!=null){
                siLay.setVisibility(View.VISIBLE);
                AppHelper.logInfo("显示2人PK视图");
            }
        }
        else if(mCurrentJoinedPkChannelList.size()==3 ){
            if(siLay1!=null){
                siLay1.setVisibility(View.VISIBLE);
                AppHelper.logInfo("显示3人PK视图");
            }

        }
        else if(mCurrentJoinedPkChannelList.size()==4 ){
            if(siLay2!=null){
                siLay2.setVisibility(View.VISIBLE);
                AppHelper.logInfo("显示4人PK视图");
            }
        }

        //添加本地主播视频
        moveLocalVideoToPkView();
    }

    /**
     * PK结束后恢复为连线中状态
     */
    private void setPKGonerResultUI() {

        clearInitPKData();

        mCurrentAudienceMicState = 0;//更改身份为观众

        AppHelper.logInfo("设置为连线中");
        mCurrentMicType = 3;

        if (mCurrentJoinedPkChannelList.size() == 2) {
            // 延迟1秒执行
            new Handler(Looper.getMainLooper()).postDelayed(new AudienceRunnable(this, 7),1000);
        }
        else if (mCurrentJoinedPkChannelList.size() == 3) {
            // 3PK结束修改提示语
            rlProgress=mBinding.getRoot().findViewById(R.id.rl_three_progress);
            rlProgress.setVisibility(View.GONE);
            mIvPkIcon = mBinding.getRoot().findViewById(R.id.iv_three_pk_icon);
            mIvPkIcon.setVisibility(View.GONE);
            TextView pkCountDownTimer = mBinding.getRoot().findViewById(R.id.tv_three_pk_count_down_timer);
            pkCountDownTimer.setText("连线中...");
            setGiftGoneUI();
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            // 4PK结束修改提示语
            rlProgress=mBinding.getRoot().findViewById(R.id.rl_four_progress);
            rlProgress.setVisibility(View.GONE);
            mIvPkIcon = mBinding.getRoot().findViewById(R.id.iv_four_pk_icon);
            mIvPkIcon.setVisibility(View.GONE);
            TextView pkCountDownTimer = mBinding.getRoot().findViewById(R.id.tv_four_pk_count_down_timer);
            pkCountDownTimer.setText("连线中...");
            setGiftGoneUI();
        }
    }

    /**
     * 设置三人pk视图
     */
    private void setThreeAnchorPkView(List<PkingAnchorInfo> currentJoinedPkChannelList) {

        if (mBinding == null) {
            AppHelper.logDebug("mBinding is null in clearTwoAnchorPkView");
            return;
        }
        setLocalAnchorPkView();
        //获取其他两个视频窗口并播放流
        TXCloudVideoView remote1VideoContainer = mBinding.getRoot().findViewById(R.id.three_remote1_video_view_container);
        TXCloudVideoView remote2VideoContainer = mBinding.getRoot().findViewById(R.id.three_remote2_video_view_container);

        int i = 0;//记录另外两个主播序号
        for (PkingAnchorInfo pkingAnchorInfo : new ArrayList<>(currentJoinedPkChannelList)) {
            // 跳过当前主播自己
            if (pkingAnchorInfo.getAnchorUserId().equals(mAnchorUid)) {
                continue;
            }
            if (i == 0) {
                // 显示当前主播
                pkingAnchorInfo.getAnchorUserId();
                trtcCloud.startRemoteView(pkingAnchorInfo.getFeedRobotUserId(), 0, remote1VideoContainer);//使用默认主流播放
                if (mBinding != null) {
                    TextView localAnchorNickName = mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_nick_name);
                    if (localAnchorNickName != null) {
                        //请求的是当前主播的用户信息
                        MiscUtils.requestWithLongId(getSafeContext(), mAnchorUid, new UserCallback() {
                            @SuppressLint("StringFormatInvalid")
                            @Override
                            public void onSuccess(com.cynoria.common.entity.User body) {
                                if (isAdded()) {
                                    localAnchorNickName.setText(body.getNickName());
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // 空方法，不做任何处理
                            }
                        },1);

                    }
                }
                // 设置用户信息
                TextView remote1AnchorNickName = mBinding.getRoot().findViewById(R.id.three_tv_remote1_anchor_nick_name);
                //请求他人的用户信息而不是自己
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                // Uses requireActivity, unlike the other slot, so it throws when detached.
                MiscUtils.requestWithLongId( requireActivity(),anchorUserId, new UserCallback() {
                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onSuccess(com.cynoria.common.entity.User body) {
                        if (isAdded()) {
                            remote1AnchorNickName.setText(body.getNickName());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // 空方法，不做任何处理
                    }
                },1);
                remote1VideoContainer.setOnClickListener(new PkingAnchorClickListener(this, pkingAnchorInfo, 0));
                i++;
            } else if (i == 1) {
                // 显示另外一个主播
                pkingAnchorInfo.getAnchorUserId();
                trtcCloud.startRemoteView(pkingAnchorInfo.getFeedRobotUserId(), 0, remote2VideoContainer);//使用默认主流播放
                TextView remote2AnchorNickName = mBinding.getRoot().findViewById(R.id.three_tv_remote2_anchor_nick_name);
                //请求他人的用户信息而不是自己
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                MiscUtils.requestWithLongId(getSafeContext(),anchorUserId, new UserCallback() {
                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onSuccess(com.cynoria.common.entity.User body) {
                        if (isAdded()) {
                            remote2AnchorNickName.setText(body.getNickName());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // 空方法，不做任何处理
                    }
                },1);
                remote2VideoContainer.setOnClickListener(new PkingAnchorClickListener(this, pkingAnchorInfo, 1));
                i++;
                break;
            }
        }
    }

    /**
     * 设置两人pk视图
     */
    private void setTwoAnchorPkView(List<PkingAnchorInfo> currentJoinedPkChannelList) {

        if (mBinding == null) {
            AppHelper.logDebug("mBinding is null in clearTwoAnchorPkView");
            return;
        }
        setLocalAnchorPkView();
        //获取远程视频窗口并播放流
        TXCloudVideoView remote1VideoContainer = mBinding.getRoot().findViewById(R.id.remote1_video_view_container);

        // 从currentJoinedPkChannelList中获取另外一个主播
        List<PkingAnchorInfo> tempList = new ArrayList<>(currentJoinedPkChannelList);
        for (PkingAnchorInfo pkingAnchorInfo : tempList) {
            if (pkingAnchorInfo.getAnchorUserId().equals(mAnchorUid)) {
                continue;//跳过自己的视频,不显示
            }
            //使用默认主流播放
            trtcCloud.startRemoteView(pkingAnchorInfo.getFeedRobotUserId(), 0, remote1VideoContainer);

            // 显示当前主播
            if (mBinding != null) {

                TextView localAnchorNickName = mBinding.getRoot().findViewById(R.id.tv_local_anchor_nick_name);

                if (localAnchorNickName != null) {
                    //请求的是当前主播的用户信息
                    MiscUtils.requestWithLongId(getSafeContext(), mAnchorUid, new UserCallback() {
                        @Override
                        @SuppressLint("StringFormatInvalid")
                        public void onSuccess(com.cynoria.common.entity.User body) {
                            if (isAdded() && !isDetached()) {
                               localAnchorNickName.setText(body.getNickName());
                            }
                        }
                        @Override
                        public void onError(String msg) {
                            LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, msg);
                        }
                    },1);

                }
            }

            // 显示另外一个主播
            TextView remote1AnchorNickName = mBinding.getRoot().findViewById(R.id.tv_remote1_anchor_nick_name);

            //请求他人的用户信息而不是自己
            FragmentActivity activity = getSafeActivity();
            Context context = getSafeContext();
            if (activity == null || context == null) {
                // 处理空值情况，记录日志
                AppHelper.logDebug("Activity or Context is null, skipping user info request");
                break;
            }

            Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
            //麦上观众查看主播用户信息
            MiscUtils.requestWithLongId(activity, anchorUserId, new UserCallback() {
                @Override
                public void onSuccess(com.cynoria.common.entity.User body) {
                    if (isAdded()) {
                        remote1AnchorNickName.setText(body.getNickName());
                    }
                }

                @Override
                public void onError(String msg) {
                }
            },1);

            remote1VideoContainer.setOnClickListener(new PkingAnchorClickListener(this, pkingAnchorInfo, 5));
        }
    }


    /**
     * 设置本地视频播放
     */
    private void setupLocalAudienceVideo(String anchorId,String streamUserId) {
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);

        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();


        // 根据配置选择分辨率，默认1280_720
        if (Objects.equals( videoResolution, "1280_720")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        } else if (Objects.equals(videoResolution, "960_540")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        } else if (Objects.equals( videoResolution, "640_480")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
        } else if (Objects.equals( videoResolution, "480_480")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
        } else if (Objects.equals( videoResolution, "1920_1080")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
        } else if (Objects.equals( videoResolution, "640_360")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
        }
        else {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        }
        param.videoFps = 15;
        // Integer.parseInt throws on a bitrate that is not numeric.
        param.videoBitrate = Integer.parseInt( videoBitrate);// Kbps
        //视频缩放适应模式
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        trtcCloud.setVideoEncoderParam(param);

        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        TXCloudVideoView audience1VideoContainer = mBinding.getRoot().findViewById(R.id.audience1_video_view_container);
        TXCloudVideoView audience2VideoContainer = mBinding.getRoot().findViewById(R.id.audience2_video_view_container);
        TXCloudVideoView audience3VideoContainer = mBinding.getRoot().findViewById(R.id.audience3_video_view_container);
        TXCloudVideoView audience4VideoContainer = mBinding.getRoot().findViewById(R.id.audience4_video_view_container);
        TXCloudVideoView videoView;
        // 从1位置开始检查可用的位置
        switch (audienceViews.size()) {
            case 0:
                videoView = audience1VideoContainer;
                break;
            case 1:
                videoView = audience2VideoContainer;
                break;
            case 2:
                videoView = audience3VideoContainer;
                break;
            case 3:
                videoView = audience4VideoContainer;
                break;
            default:
                safeShowToast("当前支持最多四个观众连麦");
                return;
        }
        // 检查视频流的显示位置，如果显示位置已经被占用，则按升序寻找未被占用的位置
        if (isContainerOccupied(videoView, audienceViews)) {
            if (!isContainerOccupied(audience1VideoContainer, audienceViews)) {
                videoView = audience1VideoContainer;
            } else if (!isContainerOccupied(audience2VideoContainer, audienceViews)) {
                videoView = audience2VideoContainer;
            } else if (!isContainerOccupied(audience3VideoContainer, audienceViews)) {
                videoView = audience3VideoContainer;
            } else if (!isContainerOccupied(audience4VideoContainer, audienceViews)) {
                videoView = audience4VideoContainer;
            } else {
                safeShowToast("当前支持最多四个观众连麦");
                return;
            }
        }

        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        // 记录本地用户ID与View的关联关系
        audienceViews.put(streamUserId, videoView);
        mCurrentAudienceMicState = 2;// 2视频 配置完成 已连麦

        RelativeLayout rlAudienceView;
        TextView audienceNickName;
        ImageView audienceAvatar;
        ImageView audienceMicroPhone;

        int containerId = videoView.getId();
        if (containerId == R.id.audience1_video_view_container) {
            rlAudienceView = mBinding.getRoot().findViewById(R.id.rl_audience1_view);
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience1_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience1_avatar);
            audienceMicroPhone = mBinding.getRoot().findViewById(R.id.iv_audience1_microphone);
        } else if (containerId == R.id.audience2_video_view_container) {
            rlAudienceView = mBinding.getRoot().findViewById(R.id.rl_audience2_view);
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience2_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience2_avatar);
            audienceMicroPhone = mBinding.getRoot().findViewById(R.id.iv_audience2_microphone);
        } else if (containerId == R.id.audience3_video_view_container) {
            rlAudienceView = mBinding.getRoot().findViewById(R.id.rl_audience3_view);
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience3_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience3_avatar);
            audienceMicroPhone = mBinding.getRoot().findViewById(R.id.iv_audience3_microphone);
        } else if (containerId == R.id.audience4_video_view_container) {
            rlAudienceView = mBinding.getRoot().findViewById(R.id.rl_audience4_view);
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience4_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience4_avatar);
            audienceMicroPhone = mBinding.getRoot().findViewById(R.id.iv_audience4_microphone);
        } else {
           AppHelper.logDebug("Unknown container ID: " + videoView.getId());
            return;
        }
        audienceNickName.setText(mCurrentUserInfo.getNickName());
        audienceAvatar.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        Context safeContext = getSafeContext();
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(safeContext)
                .load(mCurrentUserInfo.getAvatar()),true)).into(audienceAvatar);
        ((RelativeLayout) videoView.getParent()).setVisibility(View.VISIBLE);// 显示视频

        // 添加点击监听器，判断点击的是哪个view
        if (mCurrentUserInfo != null && Objects.equals(anchorId, mCurrentUserInfo.getId().toString())) {
            rlAudienceView.setOnClickListener(v -> {
                _lambda$setupLocalAudienceVideo$43(anchorId, audienceAvatar ,audienceMicroPhone, streamUserId, v);
            });
        }
    }
    /**
     * 设置远程观众视频播放
     */
    private void setupShowRemoteAudienceVideo(String streamUserId) {
        AppHelper.logInfo("setupShowRemoteAudienceVideo: " + streamUserId + ", audienceViews.size()=" + audienceViews.size());
        // 检查视频流是否已存在
        if (audienceViews.containsKey(streamUserId)) {
            return;// 如果已存在，则不重复添加
        }
        // 查找可用的视图容器
        TXCloudVideoView videoView = findAvailableContainer(
                mBinding.getRoot().findViewById(R.id.audience1_video_view_container),
                mBinding.getRoot().findViewById(R.id.audience2_video_view_container),
                mBinding.getRoot().findViewById(R.id.audience3_video_view_container),
                mBinding.getRoot().findViewById(R.id.audience4_video_view_container)
        );
        // 如果没有可用的容器，则显示提示并返回
        if (videoView == null) {
            safeShowToast("当前支持最多四个观众连麦");
            return;
        }
        // 记录新添加的视频流与容器的映射关系
        audienceViews.put(streamUserId, videoView);
        // 显示容器
        ((RelativeLayout) videoView.getParent()).setVisibility(View.VISIBLE);
        // 根据容器 ID 设置对应 UI 元素
        TextView audienceNickName;
        ImageView audienceAvatar;
        int containerId = videoView.getId();
        if (containerId == R.id.audience1_video_view_container) {
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience1_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience1_avatar);
        } else if (containerId == R.id.audience2_video_view_container) {
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience2_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience2_avatar);
        } else if (containerId == R.id.audience3_video_view_container) {
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience3_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience3_avatar);
        } else if (containerId == R.id.audience4_video_view_container) {
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience4_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience4_avatar);
        } else {
            AppHelper.logDebug("Unknown container ID: " + videoView.getId());
            return;
        }
        // 显示头像，隐藏视频
        audienceAvatar.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        // 复用 setAudienceInfoUI 方法来加载和显示头像与昵称
        setAudienceInfoUI(streamUserId, audienceNickName, audienceAvatar);
    }


    /**
     * 显示送礼或抽奖的公告
     */
    private void showAnnouncement(com.cynoria.common.entity.User sender, ReceiverAnchorInfo anchorInfo, LiveGiveGiftMsg giftData,int type) {
            if(type==0){
                return;
            }
            LinearLayout layoutAnnouncement = mBinding.getRoot().findViewById(R.id.layout_announcement);
            TextView tvAnnouncement = mBinding.getRoot().findViewById(R.id.tv_announcement);

            String text ="";
            // 设置不同的文本和样式
            if (type == 2) {
                text = "星光闪耀！"+sender.getNickName()+" 向 "+anchorInfo.getAnchorNickName()+"送出"+giftData.getGiftName();
            } else if (type == 1) {
                text = "锦鲤"+sender.getNickName()+" 在 "+anchorInfo.getAnchorNickName()+"抽中"+giftData.getGiftName();
            }
            SpannableString spannableString = new SpannableString(text);

            // 找到目标文本的位置
            int startIndex1 = text.indexOf(sender.getNickName()); // 用户昵称的开始位置
            int endIndex1 = startIndex1 + sender.getNickName().length(); // 用户昵称的结束位置
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getSafeContext(), com.cynoria.common.R.color.yellow_FAE700));
            spannableString.setSpan(colorSpan1, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startIndex2 = text.indexOf(anchorInfo.getAnchorNickName()); // 查找主播昵称的开始位置
            int endIndex2 = startIndex2 + anchorInfo.getAnchorNickName().length(); // 主播昵称的结束位置
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getSafeContext(), com.cynoria.common.R.color.yellow_FAE700));
            spannableString.setSpan(colorSpan2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startIndex3 = text.indexOf(giftData.getGiftName()); // 查找礼物名称的开始位置
            int endIndex3 = startIndex3 + giftData.getGiftName().length(); // 礼物名称的结束位置
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(getSafeContext(), com.cynoria.common.R.color.blue_87EFFC));
            spannableString.setSpan(colorSpan3, startIndex3, endIndex3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置文本到 TextView
            tvAnnouncement.setText(spannableString);
            if (layoutAnnouncement != null) {
                layoutAnnouncement.setVisibility(View.VISIBLE);
                layoutAnnouncement.post(new MultiArgRunnable(5,this, layoutAnnouncement));
            }
    }

    /**
     * Shows the newest big gift on the float notice for 180 seconds with a seconds countdown and
     * starts the marquee. A gift cheaper than the one on screen is dropped; an equal or higher one
     * replaces it at once.
     */
    private void showBigGiftFloatScreenNotice(User user, ReceiverAnchorInfo receiverAnchorInfo, LiveGiveGiftMsg liveGiveGiftMsg) {
        if (liveGiveGiftMsg == null) return;

        // With 500 on screen, a 300 gift returns here while a 500 or 800 gift goes on; giftPrice 0
        // lets any gift through.
        if (giftPrice != 0 && giftPrice > liveGiveGiftMsg.getGiftPrice().intValue()) return;

        // 取消当前正在显示的计时器（如果存在）
        if (currentCountDownTimer != null) {
            currentCountDownTimer.cancel();
            currentCountDownTimer = null;
        }

        // 立即移除当前正在显示的项目（如果存在）
        if (mllBigGiftFloatScreenNotice != null) {
            // 取消任何正在进行的动画
            mllBigGiftFloatScreenNotice.clearAnimation();

            // 立即隐藏旧项目（如果正在显示）
            if (mllBigGiftFloatScreenNotice.getVisibility() == View.VISIBLE) {
                mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
            }
        }

        // 更新礼物价格记录
        giftPrice = liveGiveGiftMsg.getGiftPrice().intValue();

        // 查找视图引用
        final TextView finalTvGiftCountDown = mBinding.getRoot().findViewById(R.id.tv_gift_count_down);

        TextView tvGiverNickname = mBinding.getRoot().findViewById(R.id.tv_giver_nickname);
        TextView tvReceiverNickname = mBinding.getRoot().findViewById(R.id.tv_receiver_nickname);
        TextView tvSendGiftName = mBinding.getRoot().findViewById(R.id.tv_send_gift_name);
        ImageView ivGiftIcon = mBinding.getRoot().findViewById(R.id.iv_gift_icon);
        TextView tvSendGiftCount = mBinding.getRoot().findViewById(R.id.tv_send_gift_count);

        // Every field is cleared before the new values are written, so a field missing from the
        // new gift does not keep old text.
        if (tvGiverNickname != null){
            // 清空所有视图内容
            tvGiverNickname.setText("");
        }

        if (tvReceiverNickname != null){
            tvReceiverNickname.setText("");
        }

        if (tvSendGiftName != null){
            tvSendGiftName.setText("");
        }

        if (ivGiftIcon != null){
            ivGiftIcon.setImageDrawable(null); // 清空图标
        }

        if (tvSendGiftCount != null){
            tvSendGiftCount.setText("");
        }

        if (finalTvGiftCountDown != null){
            finalTvGiftCountDown.setText("");
        }

        // 设置新内容
        if (tvGiverNickname != null) {
            tvGiverNickname.setText(user.getNickName());
        }

        if (tvReceiverNickname != null) {
            tvReceiverNickname.setText(receiverAnchorInfo.getAnchorNickName());
        }

        if (tvSendGiftName != null) {
            tvSendGiftName.setText(liveGiveGiftMsg.getGiftName());
        }

        if (ivGiftIcon != null){
            Glide.with(Objects.requireNonNull(getSafeContext())).load(liveGiveGiftMsg.getImageUrl()).into(ivGiftIcon);
        }

        if (tvSendGiftCount != null){
            tvSendGiftCount.setText("x" + liveGiveGiftMsg.getGiftCount());
        }

        // 启动动画并显示新项目（只显示最新项目）
        if (mllBigGiftFloatScreenNotice != null) {
            mllBigGiftFloatScreenNotice.setVisibility(View.VISIBLE);
            mllBigGiftFloatScreenNotice.startAnimation(enterAnimatorBigGiftFloatScreen);
        }

        // 创建新的倒计时器并保存引用
        currentCountDownTimer = new CountDownTimer(180000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int remainingSeconds = (int) (millisUntilFinished / 1000);
                if (finalTvGiftCountDown != null) {
                    finalTvGiftCountDown.setText(String.valueOf(remainingSeconds));
                }
            }

            @Override
            public void onFinish() {
                if (finalTvGiftCountDown != null) {
                    finalTvGiftCountDown.setText("0");
                }
                LiveRoomAudienceFragment.resetGiftPrice(LiveRoomAudienceFragment.this);
                // 倒计时结束后隐藏礼物通知
                if (mllBigGiftFloatScreenNotice != null && mllBigGiftFloatScreenNotice.getVisibility() == View.VISIBLE) {
                    mllBigGiftFloatScreenNotice.startAnimation(LiveRoomAudienceFragment.getExitAnimatorBigGiftFloatScreen(LiveRoomAudienceFragment.this));
                    mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
                }
            }
        }.start();

        // The marquee restarts on the scroll view's first child each time a notice shows.
        HorizontalScrollView horizontal_scroll_view = mBinding.getRoot().findViewById(R.id.horizontal_scroll_view);
        if (horizontal_scroll_view != null) {
            // 获取内部的LinearLayout，用于启动动画
            contentLayout = (LinearLayout) horizontal_scroll_view.getChildAt(0);
            if (contentLayout != null) {
                // 启动无缝滚动动画
                startTrueSeamlessMarqueeAnimation(horizontal_scroll_view, contentLayout);
            }
        }
    }

    private void showControlPanel() {
        mControlContainer.animate().translationX(0).setDuration(300).start();
    }

    /**
     * Only this room's anchor gets a badge: result type 2 is a tie, 1 a win and anything else a
     * loss. The badge view depends on the list size, 2 to 4.
     */
    private void showPkResultUI(List<PkingAnchorInfo> currentJoinedPkChannelList) {
        for (PkingAnchorInfo pkingAnchorInfo : currentJoinedPkChannelList) {
            if (Objects.equals(pkingAnchorInfo.getAnchorUserId(), mAnchorUid)) {
                // 显示结果
                ImageView viewById = null;
                if (currentJoinedPkChannelList.size() == 2) {
                    viewById = mBinding.getRoot().findViewById(R.id.iv_pk_result);
                }  else if (currentJoinedPkChannelList.size() == 3) {
                    viewById = mBinding.getRoot().findViewById(R.id.iv_three_pk_result);
                }  else if (currentJoinedPkChannelList.size() == 4) {
                    viewById = mBinding.getRoot().findViewById(R.id.iv_four_pk_result);
                }
                // 显示PK结果
                if (viewById != null) {
                    viewById.setVisibility(View.VISIBLE);
                    if (pkingAnchorInfo.getResultType() == 2) {
                        viewById.setImageResource(R.mipmap.ic_pk_tied);
                    } else if (pkingAnchorInfo.getResultType() == 1) {
                        viewById.setImageResource(R.mipmap.ic_pk_winner);
                    } else {
                        viewById.setImageResource(R.mipmap.ic_pk_loser);
                    }
                }
            }
        }
    }

    private void showUserDialog(long uid, boolean showKickOption) {
        // isAnchor compares the uid with this room's anchor id; the dialog gets the room ids and
        // the manager flag.
        boolean isAnchor = uid == mAnchorUid;
        UserInfoDialog dialog = new UserInfoDialog(uid, mLiveRoomId, mRoomNo, mChatroomId, mAnchorUid, isAnchor, mIsRoomManager, true, showKickOption);

        dialog.callback = new UserDialogCallback() {
            @Override
            public void onCancelFollow(User targetAnchorUser) {
                if (isAnchor) {
                    LiveRoomAudienceFragment.this.showFollowButton();
                }
            }

            @Override
            public void enterLiveRoom(long anchorId) {
                // Requests the room of the dialog's uid; on success it stores the new room number,
                // flags a switch and calls onPause then onResume, which release this room and
                // enter the new one.
                AppHelper.logInfo("进入另外一个主播的直播间,mCurrentPag=" + LiveRoomAudienceFragment.getCurrentPage(LiveRoomAudienceFragment.this)
                        + ",mCurrentPosition=" + LiveRoomAudienceFragment.getCurrentPosition(LiveRoomAudienceFragment.this));
                LiveApi apiService = ApiManager.getApiService(LiveRoomAudienceFragment.getSafeContextFor(LiveRoomAudienceFragment.this), LiveApi.class);
                Call<ApiResponse<LiveRoom>> call = apiService.getAnchorLiveRoom(String.valueOf(uid));

                // 安全检查 - 确保 Context 有效
                if (LiveRoomAudienceFragment.getSafeContextFor(LiveRoomAudienceFragment.this) == null) {
                    AppHelper.logDebug("Context is null, skipping network request");
                    return;
                }

                call.enqueue(new RetrofitCallback<LiveRoom>(LiveRoomAudienceFragment.getSafeContextFor(LiveRoomAudienceFragment.this)) {
                    @Override
                    public void onError(int code, LiveRoom originalResponse, String msg) {
                        LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, msg);
                    }

                    @Override
                    public void onSuccess(LiveRoom living) {
                        if (LiveRoomAudienceFragment.this.isAdded()
                                && LiveRoomAudienceFragment.this.getActivity() != null
                                && LiveRoomAudienceFragment.this.isAdded()
                                && LiveRoomAudienceFragment.this.getContext() != null) {
                            AppHelper.logInfo("getAnchorLiveRoomInfo ,channelName=" + living.getChannelName());
                            LiveRoomAudienceFragment.setCutRoomNo(LiveRoomAudienceFragment.this, living.getRoomNo());
                            LiveRoomAudienceFragment.setNeedGotoOtherAnchorLiveRoom(LiveRoomAudienceFragment.this);
                            // Leaving the old room (onPause releases it) comes before entering the new one.
                            LiveRoomAudienceFragment.this.onPause();
                            LiveRoomAudienceFragment.this.onResume();
                            return;
                        }
                    }
                });

            }

            @Override
            public void onFollow(User targetAnchorUser) {
                if (isAnchor) {
                    LiveRoomAudienceFragment.this.hideFollowButton();
                }
            }
        };
        dialog.show(requireActivity().getSupportFragmentManager(), "LiveUserDialog");
    }

    /**
     * Sends once at once, then every 300 ms while the press lasts and the balance stays strictly
     * above the price; a one-second hold sends about four times.
     */
    private void startContinuousGiftSending(LiveGiftItem selectedGift, int selectGiftNumber) {
        // 发送第一次礼物
        sendGiftToAnchor(selectedGift, selectGiftNumber);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 检查是否仍在长按状态
                if (LiveRoomAudienceFragment.isLongPressing(LiveRoomAudienceFragment.this)) {
                    // 检查余额是否足够
                    if (LiveRoomAudienceFragment.getLeftCoinBalanceFor(LiveRoomAudienceFragment.this).compareTo(selectedGift.getPrice()) > 0) {
                        // 发送礼物
                        LiveRoomAudienceFragment.sendGiftToAnchorFor(LiveRoomAudienceFragment.this, selectedGift, selectGiftNumber);
                        // 继续定时发送
                        LiveRoomAudienceFragment.accessHandler(LiveRoomAudienceFragment.this).postDelayed(this, 300); // 每300ms发送一次
                    }
                }
            }
        }, 300);
    }

    /**
     * Counts 5 seconds with 60 ms ticks and hides the combo panel at the end; any previous
     * countdown is cancelled first.
     */
    private void startCountDownHideGiveGiftLayout() {
        // 取消之前的计时器（如果存在）
        if (mGiftCountDownTimer != null) {
            mGiftCountDownTimer.cancel();
        }
        // 创建新的计时器：总时长5000毫秒，每60毫秒触发一次
        mGiftCountDownTimer =  new CountDownTimer(5000, 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算当前进度百分比 (0-100)
                int progress = (int) ((millisUntilFinished * 100) / 5000);
                // 更新ProgressBar
                LiveRoomAudienceFragment.getPbGiftCountDown(LiveRoomAudienceFragment.this).setProgress(progress);
            }

            @Override
            public void onFinish() {
                // 倒计时结束后隐藏布局
                if (LiveRoomAudienceFragment.getGiveGiftIconLayout(LiveRoomAudienceFragment.this) != null) {
                    LiveRoomAudienceFragment.getGiveGiftIconLayout(LiveRoomAudienceFragment.this).setVisibility(View.GONE);
                }
            }
        };
        // 启动计时器
        mGiftCountDownTimer.start();
    }

    /**
     * 改造后的无缝平滑滚动方法
     */
    private void startTrueSeamlessMarqueeAnimation(HorizontalScrollView scrollView, LinearLayout contentLayout) {
        // 使用 post 确保在布局完成后再执行
        Runnable scrollRunnable = new ScrollRunnable(this, contentLayout, scrollView);
        contentLayout.post(scrollRunnable);
    }

    public static void accessOnChatGroupMessage(LiveRoomAudienceFragment fragment, LiveChatBean bean) {
        fragment.insertChatItem(bean);
    }

    public static CountDownTimer accessGiftCountDownTimer(LiveRoomAudienceFragment fragment) {
        return fragment.mGiftCountDownTimer;
    }

    public static void accessCheckAnchorIsMic(LiveRoomAudienceFragment fragment) {
        fragment.checkAnchorIsMic();
    }

    /**
     * Flips the camera flag, shows or hides the camera-off icon, toasts the result and updates the
     * seat preview for the given id.
     */
    private void toggleCamera(ImageView imageCameraOff, String localPermissionsState) {
        mCurrentMuteVideoState = !mCurrentMuteVideoState;
        if (mCurrentMuteVideoState) {
            imageCameraOff.setVisibility(View.VISIBLE);
            safeShowToast("关闭摄像头成功");
        } else {
            imageCameraOff.setVisibility(View.GONE);
            safeShowToast("开启摄像头成功");
        }
        enableLocalVideoSetupLocalAudienceMicView(localPermissionsState);
    }

    /**
     * Flips the microphone flag, stops or starts local audio and swaps the seat's microphone icon
     * when the drawable exists.
     */
    private void toggleMicrophone(ImageView ivMicrophoneOff) {
        mCurrentMuteAudioState = !mCurrentMuteAudioState;
        final int iconResId;
        final String message;

        if (mCurrentMuteAudioState) {
            iconResId = R.mipmap.ic_microphone_mute;
            message = getString(R.string.close_mic_success);
            isSplitterMutedAudioState = true;
            if (trtcCloud != null) {
                trtcCloud.stopLocalAudio();
            }
        } else {
            iconResId = R.mipmap.ic_microphone;
            message = getString(R.string.open_mic_success);
            isSplitterMutedAudioState = false;
            if (trtcCloud != null) {
                trtcCloud.startLocalAudio(2);
            }
        }

        safeShowToast(message);

        if (iconResId != 0 && getContext() != null) {
            try {
                // 安全检查资源是否存在
                if (ContextCompat.getDrawable(requireContext(), iconResId) != null) {
                    ivMicrophoneOff.setImageResource(iconResId);
                } else {
                    AppHelper.logDebug("Drawable resource not found: " + iconResId);
                }
            } catch (Exception e) {
            }
        } else {
            safeShowToast(getString(mCurrentMuteAudioState ? R.string.close_mic_fail : R.string.open_mic_fail));
        }
    }

    public static void accessOnChatGroupInfoLoaded(LiveRoomAudienceFragment fragment) {
        fragment.userLeaveLiveRoom();
    }

    public static Handler accessHandler(LiveRoomAudienceFragment fragment) {
        return fragment.mHandler;
    }

    public static boolean accessCheckPermissions(LiveRoomAudienceFragment fragment) {
        return fragment.checkPermissions();
    }

    /**
     * A non-empty list means a link: mic type 3 and audience state 2. The current list is cleared
     * and refilled in place even when the new list is empty.
     */
    private void updateLinkChannelConnections(List<PkingAnchorInfo> pkingAnchorInfos) {
        AppHelper.logInfo("更新连线频道连接");

        if (!pkingAnchorInfos.isEmpty()) {
            mCurrentMicType = 3;
            mCurrentAudienceMicState = 2;
        }
        mCurrentJoinedPkChannelList.clear();
        mCurrentJoinedPkChannelList.addAll(pkingAnchorInfos);
    }

    /**
     * A non-empty list means a PK: mic type 2 and audience state 2. Like the link update, the
     * current list is refilled in place.
     */
    private void updatePkChannelConnections(List<PkingAnchorInfo> pkingAnchorInfos) {
        AppHelper.logInfo("更新Pk频道连接");
        if (!pkingAnchorInfos.isEmpty()) {
            mCurrentMicType = 2;
            mCurrentAudienceMicState = 2;
        }
        mCurrentJoinedPkChannelList.clear();
        mCurrentJoinedPkChannelList.addAll(pkingAnchorInfos);
    }

    /**
     * Joins the IM group. Success shows the room's warning text as a system row when it is
     * non-empty and loads the audience list; failure toasts and logs.
     */
    public void joinChatRoom(String groupId, String warnText) {
        AppLog.logInfo("加入聊天室");
        V2TIMManager.getInstance().joinGroup(groupId, warnText, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                MapEngineUtils.showToast(
                        LiveRoomAudienceFragment.getSafeContextFor(LiveRoomAudienceFragment.this),
                        "加入聊天室失败"
                );
                AppLog.logWarn("加入聊天室失败 error:" + code + " desc:" + desc);
            }

            @Override
            public void onSuccess() {
                if (!warnText.isEmpty()) {
                    LiveRoomAudienceFragment.sendSystemRemindMsgFor(LiveRoomAudienceFragment.this, warnText);
                }
                LiveRoomAudienceFragment.loadAudienceList(LiveRoomAudienceFragment.this);
            }
        });
    }

    /**
     * Updates the PK bar and gift labels. Two anchors use each anchor's own count, three or four
     * use team totals in pkMode 2 plus per-anchor labels.
     */
    private void updatePkGiftNumberUI(List<PkingAnchorInfo> pkingAnchorInfoList, boolean finish, int giftCount1, int giftCount2) {
        // 双主播
        if (mCurrentJoinedPkChannelList.size() == 2) {
            int totalGiftCount = 0;
            int me = 0;
            int other = 0;
            for (PkingAnchorInfo pkingAnchorInfo : pkingAnchorInfoList) {
                if (Objects.equals(pkingAnchorInfo.getAnchorUserId(), mAnchorUid)) {
                    me = pkingAnchorInfo.getPkGiftCount();
                    if (mTvMyGiftCount != null) {
                        mTvMyGiftCount.setText(String.valueOf(me));
                    }
                } else {
                    other = pkingAnchorInfo.getPkGiftCount();
                    if (mTvFoeGiftCount != null) {
                        mTvFoeGiftCount.setText(String.valueOf(other));
                    }
                }
            }
            // Zero counts count as 5, and the bar stays at 50 until the total passes 10, then is
            // clamped to 10..90. For example 30 to 10 gives 75, 0 to 0 gives 50, and 100 to 0
            // gives 95 clamped to 90.
            int minValue = 5;
            int a = me > 0 ? me : minValue;
            int b = other > 0 ? other : minValue;
            totalGiftCount = a + b;

            int progress = totalGiftCount > 10 ? Math.min(Math.max((int) (a * 1.0f / totalGiftCount * 100), 10), 90) : 50;

            if (mPkProgressbar != null) {
                mPkProgressbar.setProgress(progress);
            }
        } else if (mCurrentJoinedPkChannelList.size() == 3) {
            if (pkMode == 2) {
                int me = 0;
                int other = 0;
                if (mAnchorUid != null && mCurrentJoinedPkChannelList != null) {
                    Integer myTeamType = null;
                    for (PkingAnchorInfo pkingAnchorInfo : mCurrentJoinedPkChannelList) {
                        if (pkingAnchorInfo != null && Objects.equals(pkingAnchorInfo.getAnchorUserId(), mAnchorUid)) {
                            myTeamType = pkingAnchorInfo.getTeamType();
                            break;
                        }
                    }
                    if (myTeamType != null) {
                        // Team 1 reads the red total as its own and team 2 the blue one; when this
                        // anchor is not in the list both stay 0.
                        if (myTeamType == 1) {
                            me = giftCount1;
                            other = giftCount2;
                        } else {
                            me = giftCount2;
                            other = giftCount1;
                        }
                    }
                }
                if (mTvMyGiftCount != null) {
                    mTvMyGiftCount.setText(String.valueOf(me));
                }
                if (mTvFoeGiftCount != null) {
                    mTvFoeGiftCount.setText(String.valueOf(other));
                }
                int minValue = 5;
                int a = me > 0 ? me : minValue;
                int b = other > 0 ? other : minValue;
                int totalGiftCount = a + b;
                int progress = totalGiftCount > 10 ? Math.min(Math.max((int) (a * 1.0f / totalGiftCount * 100), 10), 90) : 50;
                if (mPkProgressbar != null) {
                    mPkProgressbar.setProgress(progress);
                }
            }

            int[] giftCountTvIds = {
                    R.id.three_tv_local_anchor_gift_count,
                    R.id.three_tv_local_anchor_gift_count2,
                    R.id.three_tv_local_anchor_gift_count3
            };

            // 根据mCurrentJoinedPkChannelList判断当前用户是第几个主播
            Map<Long, Integer> anchorIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                anchorIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            // 找到当前用户在列表中的位置
            int currentUserPosition = -1;
            if (anchorIndexMap.containsKey(mAnchorUid)) {
                currentUserPosition = anchorIndexMap.get(mAnchorUid);
            }
            // 创建主播位置到UI位置的映射，确保当前用户始终在第一个位置（position 0）
            Map<Integer, Integer> anchorPositionToUIPositionMap = new HashMap<>();
            // Builds the same ordering as setGiftVisibleUI so each anchor's count lands on its own
            // row; this anchor is row 0.
            if (currentUserPosition != -1) {
                // 当前用户的uid放第一个位置（position 0）
                anchorPositionToUIPositionMap.put(0, currentUserPosition);
                
                // 其他主播按原有顺序填充剩余位置
                int nextUIPosition = 1;
                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i != currentUserPosition) {
                        anchorPositionToUIPositionMap.put(nextUIPosition, i);
                        nextUIPosition++;
                        if (nextUIPosition >= 3) {
                            break; // 只显示前三个主播
                        }
                    }
                }
            }
            // 遍历pkingAnchorInfoList，根据主播uid找到对应的TextView并更新礼物数量
            for (PkingAnchorInfo pkingAnchorInfo : pkingAnchorInfoList) {
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                if (anchorIndexMap.containsKey(anchorUserId)) {
                    int anchorPosition = anchorIndexMap.get(anchorUserId);
                    // 查找该主播在UI中的位置
                    int uiPosition = -1;
                    for (Map.Entry<Integer, Integer> entry : anchorPositionToUIPositionMap.entrySet()) {
                        if (entry.getValue() == anchorPosition) {
                            uiPosition = entry.getKey();
                            break;
                        }
                    }
                    if (uiPosition >= 0 && uiPosition < giftCountTvIds.length) {
                        // 找到对应的TextView
                        android.widget.TextView giftCountTv = mBinding.getRoot().findViewById(giftCountTvIds[uiPosition]);
                        if (giftCountTv != null) {
                            // 更新礼物数量，直接使用pkingAnchorInfo中的pkGiftCount属性
                            String formattedGiftCount = NumberFormatUtils.formatAmount(pkingAnchorInfo.getPkGiftCount());
                            giftCountTv.setText(formattedGiftCount);
                            AppLog.logInfo("Updated gift count for anchor " + anchorUserId + " at UI position " + uiPosition + ": " + formattedGiftCount);
                        } else {
                            AppLog.logDebug("TextView at UI position " + uiPosition + " is null for anchor " + anchorUserId);
                        }
                    } else {
                        AppLog.logDebug("Invalid UI position " + uiPosition + " for anchor " + anchorUserId);
                    }
                } else {
                    AppLog.logDebug("Anchor " + anchorUserId + " not found in current PK channel list");
                }
            }
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            if (pkMode == 2) {
                int me = 0;
                int other = 0;
                if (mAnchorUid != null && mCurrentJoinedPkChannelList != null) {
                    Integer myTeamType = null;
                    for (PkingAnchorInfo pkingAnchorInfo : mCurrentJoinedPkChannelList) {
                        if (pkingAnchorInfo != null && Objects.equals(pkingAnchorInfo.getAnchorUserId(), mAnchorUid)) {
                            myTeamType = pkingAnchorInfo.getTeamType();
                            break;
                        }
                    }
                    if (myTeamType != null) {
                        if (myTeamType == 1) {
                            me = giftCount1;
                            other = giftCount2;
                        } else {
                            me = giftCount2;
                            other = giftCount1;
                        }
                    }
                }
                if (mTvMyGiftCount != null) {
                    mTvMyGiftCount.setText(String.valueOf(me));
                }
                if (mTvFoeGiftCount != null) {
                    mTvFoeGiftCount.setText(String.valueOf(other));
                }
                int minValue = 5;
                int a = me > 0 ? me : minValue;
                int b = other > 0 ? other : minValue;
                int totalGiftCount = a + b;
                int progress = totalGiftCount > 10 ? Math.min(Math.max((int) (a * 1.0f / totalGiftCount * 100), 10), 90) : 50;
                if (mPkProgressbar != null) {
                    mPkProgressbar.setProgress(progress);
                }
            }
            // 四主播
            int[] giftCountTvIds = {
                    R.id.four_tv_local_anchor_gift_count,
                    R.id.four_tv_local_anchor_gift_count2,
                    R.id.four_tv_local_anchor_gift_count3,
                    R.id.four_tv_local_anchor_gift_count4
            };

            // 根据mCurrentJoinedPkChannelList判断当前用户是第几个主播
            Map<Long, Integer> anchorIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                anchorIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            // 找到当前用户在列表中的位置
            int currentUserPosition = -1;
            if (anchorIndexMap.containsKey(mAnchorUid)) {
                currentUserPosition = anchorIndexMap.get(mAnchorUid);
            }
            // 创建主播位置到UI位置的映射，确保当前用户始终在第一个位置（position 0）
            Map<Integer, Integer> anchorPositionToUIPositionMap = new HashMap<>();
            if (currentUserPosition != -1) {
                // 当前用户的uid放第一个位置（position 0）
                anchorPositionToUIPositionMap.put(0, currentUserPosition);
                
                // 其他主播按原有顺序填充剩余位置
                int nextUIPosition = 1;
                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i != currentUserPosition) {
                        anchorPositionToUIPositionMap.put(nextUIPosition, i);
                        nextUIPosition++;
                        if (nextUIPosition >= 4) {
                            break; // 只显示前四个主播
                        }
                    }
                }
            }
            // 遍历pkingAnchorInfoList，根据主播uid找到对应的TextView并更新礼物数量
            for (PkingAnchorInfo pkingAnchorInfo : pkingAnchorInfoList) {
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                if (anchorIndexMap.containsKey(anchorUserId)) {
                    int anchorPosition = anchorIndexMap.get(anchorUserId);
                    // 查找该主播在UI中的位置
                    int uiPosition = -1;
                    for (Map.Entry<Integer, Integer> entry : anchorPositionToUIPositionMap.entrySet()) {
                        if (entry.getValue() == anchorPosition) {
                            uiPosition = entry.getKey();
                            break;
                        }
                    }
                    if (uiPosition >= 0 && uiPosition < giftCountTvIds.length) {
                        // 找到对应的TextView
                        android.widget.TextView giftCountTv = mBinding.getRoot().findViewById(giftCountTvIds[uiPosition]);
                        if (giftCountTv != null) {
                            // 更新礼物数量，直接使用pkingAnchorInfo中的pkGiftCount属性
                            String formattedGiftCount = NumberFormatUtils.formatAmount(pkingAnchorInfo.getPkGiftCount());
                            giftCountTv.setText(formattedGiftCount);
                            AppLog.logInfo("Updated gift count for anchor " + anchorUserId + " at UI position " + uiPosition + ": " + formattedGiftCount);
                        } else {
                            AppLog.logDebug("TextView at UI position " + uiPosition + " is null for anchor " + anchorUserId);
                        }
                    } else {
                        AppLog.logDebug("Invalid UI position " + uiPosition + " for anchor " + anchorUserId);
                    }
                } else {
                    AppLog.logDebug("Anchor " + anchorUserId + " not found in current PK channel list");
                }
            }
        }
    }


    /**
     * 用户离开房间
     */
    private void userLeaveLiveRoom() {
        LiveApi liveApi = ApiManager.getApiService(getContext(), LiveApi.class);
        liveApi.leaveLive(mRoomNo, mCurrentUserInfo.getId()).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {

            }
        });
    }

    // Static accessors used by the nested and callback classes
    public static void applyPkGonerResultUiFor(LiveRoomAudienceFragment fragment) {
        fragment._lambda$setPKGonerResultUI$47();
    }

    public static boolean isFanClubFor(LiveRoomAudienceFragment fragment) {
        return fragment.mIsFanClub;
    }

    public static void clearInitPkDataFor(LiveRoomAudienceFragment fragment) {
        fragment.clearInitPKData();
    }

    public static void processNextAnnouncementFor(LiveRoomAudienceFragment fragment) {
        fragment.processNextAnnouncement();
    }

    public static BigDecimal getLeftCoinBalanceFor(LiveRoomAudienceFragment fragment) {
        return fragment.mLeftCoinBalance;
    }

    public static void closeConnAudienceMicFor(LiveRoomAudienceFragment fragment, String message) {
        fragment.closeConnAudienceMic(message);
    }

    public static void updateMarqueeAnimation(HorizontalScrollView view, ValueAnimator animator) {
        _lambda$startTrueSeamlessMarqueeAnimation$14(view, animator);
    }

    public static LinearLayout getMicWaitCountDownLayoutFor(LiveRoomAudienceFragment fragment) {
        return fragment.mLlMicWaitCountDown;
    }

    public static void onTwoAnchorPkViewClickFor(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment._lambda$setTwoAnchorPkView$2(info, view);
    }

    public static List getNewJoinedPkChannelListFor(LiveRoomAudienceFragment fragment) {
        return fragment.mNewJoinedPkChannelList;
    }

    public static void getCharC2CInfoFor(LiveRoomAudienceFragment fragment, JSONObject object) {
        fragment.getCharC2CInfo(object);
    }

    public static void updateAnnouncementAnimation(LinearLayout layout, ValueAnimator animator) {
        _lambda$showAnnouncement$11(layout, animator);
    }

    public static long getPkLeftTimeFor(LiveRoomAudienceFragment fragment) {
        return fragment.mPkLeftTime;
    }

    /**
     * Lets the IM callback call a method that throws JSONException: any throwable is rethrown
     * unchanged, unwrapped.
     */
    public static void getChatGroupInfoFor(LiveRoomAudienceFragment fragment, String groupId, String groupName,
                                           User user, LiveChatBean bean, JSONObject object) {
        try {
            fragment.getChatGroupInfo(groupId, groupName, user, bean, object);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Enters the room on the server; EnterLiveCallback does the rest of the setup.
     */
    public void getLiveRoomInfo(String roomNo) {
        AppLog.logInfo("getLiveRoomInfo: " + roomNo);
        ApiManager.getApiService(getContext(), LiveApi.class).enterLive(roomNo)
                .enqueue(new EnterLiveCallback(this, getContext()));
    }

    public void hideFollowButton() {
        AppLog.logInfo("hideFollowButton");
        mFollowBtn.setVisibility(View.GONE);
    }

    /**
     * Routes clicks by view id: chat input, gift list, private chat with the anchor, more options,
     * contribution ranking and closing the room.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_chat) {
            AppLog.logInfo("onClick: 点击了聊天按钮，mChatroomId=" + mChatroomId);
            ChatInputDialogFragment.newInstance(mAnchorUid, mRoomNo, mChatroomId, null)
                    .show(requireActivity().getSupportFragmentManager(), "LiveInputDialogFragment");
        } else if (view.getId() == R.id.iv_gift_btn) {
            getLiveGiftList();
            AppLog.logInfo("mGiftListMap=" + mGiftListMap);
        } else if (view.getId() == R.id.iv_chat_btn) {
            AppLog.logInfo("onClick: 点击了更多按钮");
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("imUserId", mAnchorImUserId);
            intent.putExtra("nickName", mAnchorImUserName);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_more_btn) {
            AppLog.logInfo("onClick: 点击了更多按钮");
            LiveMoreOptionsDialog moreOptionsDialog = new LiveMoreOptionsDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("gameList", (Serializable) gameList);
            bundle.putString("roomNo", mRoomNo);
            moreOptionsDialog.setArguments(bundle);
            moreOptionsDialog.listener = new LiveMoreOptionsListener() {
                @Override
                public void onGameClick(int position) {
                    FragmentActivity activity = LiveRoomAudienceFragment.this.requireActivity();
                    String jumpLink = ((Game) LiveRoomAudienceFragment.getGameList(LiveRoomAudienceFragment.this).get(position))
                            .getJumpLink();
                    long anchorUid = LiveRoomAudienceFragment.getAnchorUid(LiveRoomAudienceFragment.this);
                    new Object() {
                        public void onComplete() {
                        }
                    };
                    ModalDialogFragment dialog = new ModalDialogFragment(activity, jumpLink, anchorUid);
                    FragmentActivity dialogActivity = dialog.activity;
                    // The dialog is shown only when none with that tag is already present.
                    if (dialogActivity.getSupportFragmentManager().findFragmentByTag("AddPayAccountDialogFragment") == null) {
                        dialog.show(dialogActivity.getSupportFragmentManager(), "AddPayAccountDialogFragment");
                    }
                }

                @Override
                public void onMysteryMen() {
                    LiveRoomAudienceFragment.loadAudienceList(LiveRoomAudienceFragment.this);
                }

                @Override
                public void onOptionClick(int option) {
                    // Option 1 asks for a mic link. It is refused during PK or link, while already
                    // linked or while a request waits; otherwise permissions are checked before
                    // the server check, or requested with code 22.
                    if (option == 1) {
                        LiveRoomAudienceFragment fragment = LiveRoomAudienceFragment.this;
                        int micType = fragment.mCurrentMicType;
                        if (micType == 2 || micType == 3) {
                            String message = micType == 2 ? fragment.getString(R.string.pking_can_not_connect_mic)
                                    : fragment.getString(R.string.linking_can_not_connect_mic);
                            LiveRoomAudienceFragment.safeShowToastFor(fragment, message);
                            return;
                        }
                        int audienceMicState = fragment.mCurrentAudienceMicState;
                        if (audienceMicState == 2) {
                            LiveRoomAudienceFragment.safeShowToastFor(fragment, fragment.getString(R.string.mic_connect_repeat));
                            return;
                        }
                        if (audienceMicState == 1) {
                            LiveRoomAudienceFragment.safeShowToastFor(fragment, fragment.getString(R.string.mic_connect_repeat2));
                            return;
                        }
                        if (LiveRoomAudienceFragment.accessCheckPermissions(fragment)) {
                            LiveRoomAudienceFragment.accessCheckAnchorIsMic(fragment);
                        } else {
                            ActivityCompat.requestPermissions(fragment.requireActivity(),
                                    LiveRoomAudienceFragment.getRequiredPermissionsFor(fragment), 22);
                        }
                    }
                }
            };
            moreOptionsDialog.show(requireActivity().getSupportFragmentManager(), "MoreOptionsBottomSheetDialogFragment");
        } else if (view.getId() == R.id.ll_anchor_income || view.getId() == R.id.ll_board_income) {
            ContributeIncomeRankDialog rankDialog = new ContributeIncomeRankDialog();
            Bundle bundle = new Bundle();
            bundle.putString("anchorId", String.valueOf(mAnchorUid));
            rankDialog.setArguments(bundle);
            rankDialog.show(requireActivity().getSupportFragmentManager(), "LiveRoomRankDialogFragment");
        } else if (view.getId() == R.id.iv_close_room) {
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads room number, page and position from arguments, starts monitoring and fetches the
        // encoder settings.
        super.onCreate(savedInstanceState);
        AppLog.logInfo("onCreate");
        if (getArguments() != null) {
            mRoomNo = getArguments().getString("room_no");
            mCurrentPage = getArguments().getInt("current_page", 1);
            mCurrentPosition = getArguments().getInt("position", 0);
        }
        Apm.start();
        getLiveParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.logInfo("onCreateView");
        mBinding = FragmentLiveRoomBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Leaves TRTC first, closes the mic on the server when seats are held, clears the stored last
     * room so the next resume re-enters, releases resources and cancels every timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        exitRoom();
        AppLog.logInfo("onDestroy -" + mAnchorUid);
        if (!audienceViews.isEmpty()) {
            closeMic(String.valueOf(mAnchorUid), "");
        }
        if (getSafeContext() != null) {
            Context safeContext = getSafeContext();
            Objects.requireNonNull(safeContext);
            SpUtils.put(safeContext, "last_visited_room_no", "");
        }
        releaseLiveResources();
        if (micWaitCountDownTimer != null) {
            micWaitCountDownTimer.cancel();
            micWaitCountDownTimer = null;
        }
        if (mPkTimer != null) {
            mPkTimer.cancel();
            mPkTimer = null;
        }
        if (currentCountDownTimer != null) {
            currentCountDownTimer.cancel();
            currentCountDownTimer = null;
        }
        if (mGiftCountDownTimer != null) {
            mGiftCountDownTimer.cancel();
            mGiftCountDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.logInfo("onDestroyView -" + mAnchorUid);
        releaseLiveResources();
        if (currentMarqueeAnimator != null) {
            currentMarqueeAnimator.cancel();
            currentMarqueeAnimator = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLog.logInfo("onDetach -" + mAnchorUid);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getSafeContext() != null) {
            Context safeContext = getSafeContext();
            Objects.requireNonNull(safeContext);
            // Remembers this room so onResume can tell whether it is coming back to the same room.
            SpUtils.put(safeContext, "last_visited_room_no", mRoomNo);
        }
        AppLog.logInfo("onPause -" + mAnchorUid + ",mCurrentMicType=" + mCurrentMicType + ",mRoomNo=" + mRoomNo
                + ",mIsNeedGotoOtherAnchorLiveRoom=" + mIsNeedGotoOtherAnchorLiveRoom);
        // Release the stream when leaving a hidden page, a page swiped away (the pager takes its
        // menu away) or switching anchors. onResume restores it through the re-entry branch.
        if (!isVisible() || !isMenuVisible() || mIsNeedGotoOtherAnchorLiveRoom) {
            releaseLiveResources();
        }
    }

    @Override
    public void onResume() {
        // Resets the income flipper and hides the board income row, then re-enters the room when
        // the stored last room is empty, differs from this one or a switch was requested.
        // getSafeContext has to be non-null here.
        super.onResume();
        if (getView() != null) {
            ViewFlipper flipper = (ViewFlipper) getView().findViewById(R$id.view_flipper_income);
            if (flipper != null) {
                flipper.setDisplayedChild(0);
                flipper.stopFlipping();
                flipper.setFlipInterval(0);
            }
            LinearLayout boardIncome = (LinearLayout) getView().findViewById(R$id.ll_board_income);
            if (boardIncome != null) {
                boardIncome.setVisibility(View.GONE);
            }
        }
        Context safeContext = getSafeContext();
        Objects.requireNonNull(safeContext);
        String lastRoomNo = (String) SpUtils.get(safeContext, "last_visited_room_no", "");
        // Re-enter the room when coming back to another room or when a switch was requested
        if (lastRoomNo.isEmpty() || !lastRoomNo.equals(mRoomNo) || mIsNeedGotoOtherAnchorLiveRoom) {
            // Leaves the old TRTC room before entering again, so the new join builds a fresh
            // instance.
            exitRoom();
            restoreLiveResources();
            mIsNeedGotoOtherAnchorLiveRoom = false;
        }
        SpUtils.put(getSafeContext(), "last_visited_room_no", mRoomNo);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.logInfo("onStart -" + mAnchorUid);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.logInfo("onStop -" + mAnchorUid);
    }

    @Override
    public void onVideoComplete() {
        onGiftVideoPlayCompleted();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = 28)
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Finds the views, loads the viewer's profile, sets up the chat list, avatar row, gift
        // rows, gift player and notice animations, wires the buttons and fetches the game list.
        // The root touch listener handles panel swipes.
        AppLog.logInfo("onViewCreated");
        super.onViewCreated(rootView, savedInstanceState);
        if (mBinding != null) {
            mBinding.getRoot();
            mControlContainer = mBinding.controlContainer;
            mControlContainer.setVisibility(View.INVISIBLE);
        }
        getUserInfo();
        initAudienceAvatarViews();
        tvContributeScore = (TextView) rootView.findViewById(R$id.tv_contribute_score);
        tvLiveTime = (TextView) rootView.findViewById(R$id.tv_live_time);
        tvLiveTime.setVisibility(View.GONE);
        mLLWhoInto = (LinearLayout) rootView.findViewById(R$id.mLLWhoInto);
        mTvWhoInto = (TextView) rootView.findViewById(R$id.mTvWhoInto);
        EnterRoomAnima = AnimationUtils.loadAnimation(getContext(), R$anim.enter_to_left);
        EnterRoomAnima.setFillAfter(true);
        EnterRoomExitAnima = AnimationUtils.loadAnimation(getContext(), R$anim.hide_to_left);
        EnterRoomExitAnima.setFillAfter(true);
        EnterRoomExitAnima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mLLWhoInto == null) {
                    return;
                }
                mLLWhoInto.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        mCurrentUserInfo = SpUtils.getUser(getContext());
        initChatRoomRecyclerView();
        mLeftGift1 = (LeftGiftsItemLayout) rootView.findViewById(R$id.mGift1);
        mLeftGift2 = (LeftGiftsItemLayout) rootView.findViewById(R$id.mGift2);
        mLeftGift3 = (LeftGiftsItemLayout) rootView.findViewById(R$id.mGift3);
        if (mBinding != null) {
            mAnchorSingleVideoViewContainer = mBinding.anchorVideoViewContainer;
            mBinding.getRoot().setBackgroundResource(R$mipmap.live_room_bg);
            // The root view consumes every touch to track panel swipes.
            mBinding.getRoot().setOnTouchListener((view, event) -> _lambda$onViewCreated$0(view, event));
        }
        animView = (AnimView) rootView.findViewById(R$id.playerView);
        animView.setScaleType(ScaleType.CENTER_CROP);
        animView.setAnimListener(this);
        svgaMountImageView = (SVGAImageView) rootView.findViewById(R$id.mount_player_view);
        initBigGiftFloatScreenNotice();
        ((TextView) rootView.findViewById(R$id.btn_chat)).setOnClickListener(this);
        mLlMicWaitCountDown = (LinearLayout) rootView.findViewById(R$id.ll_mic_wait_count_down);
        mTvMicWaitCountDown = (TextView) rootView.findViewById(R$id.tv_mic_wait_count_down);
        ((ImageView) rootView.findViewById(R$id.iv_gift_btn)).setOnClickListener(this);
        ((ImageView) rootView.findViewById(R$id.iv_chat_btn)).setOnClickListener(this);
        ((ImageView) rootView.findViewById(R$id.iv_more_btn)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R$id.ll_anchor_income)).setOnClickListener(this);
        ((ImageView) rootView.findViewById(R$id.iv_close_room)).setOnClickListener(this);
        getGameList();
    }

    /**
     * Finds the anchor header views, fills them on the UI thread and wires the header tap to the
     * user dialog and the follow button to following.
     */
    public void setAnchorAvatarInfo(LiveAnchorInfo info) {
        if (mBinding != null) {
            AppLog.logInfo("Initializing room with mRoomNo: " + mRoomNo);
            ConstraintLayout anchorLayout = (ConstraintLayout) mBinding.getRoot().findViewById(R$id.layout_anchor);
            ImageView avatarView = (ImageView) mBinding.getRoot().findViewById(R$id.iv_anchor_avatar);
            TextView nicknameView = (TextView) mBinding.getRoot().findViewById(R$id.tv_anchor_nickname);
            TextView anchorIdView = (TextView) mBinding.getRoot().findViewById(R$id.tv_anchor_id);
            mFollowBtn = (Button) mBinding.getRoot().findViewById(R$id.follow_btn);
            AppLog.logInfo("setAnchorAvatarInfo: " + info);
            runOnUiThreadSafely(() -> _lambda$setAnchorAvatarInfo$16(info, avatarView, nicknameView, anchorIdView));
            anchorLayout.setOnClickListener(new AnchorClickListener(this, info, 0));
            mFollowBtn.setOnClickListener(new AnchorClickListener(this, info, 1));
        }
    }

    /**
     * Called by the user dialog when the anchor is unfollowed; mFollowBtn has to be set by
     * setAnchorAvatarInfo first.
     */
    public void showFollowButton() {
        AppLog.logInfo("showFollowButton");
        mFollowBtn.setVisibility(View.VISIBLE);
    }

    // Picks the PK views for the current number of joined channels and restarts the PK countdown
    public void updatePkLeftTimeUI() {
        // Seconds left come from the end time and the device clock: an end time 90 500 ms ahead
        // gives 90. When the end time has passed, mPkLeftTime keeps whatever value it had.
        if (mPkEndTime > 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.logInfo("updatePkLeftTimeUI: pkEndTime=" + mPkEndTime + ",currentTime=" + currentTimeMillis);
            long time = mPkEndTime - currentTimeMillis;
            AppLog.logInfo("updatePkLeftTimeUI: time=" + time);
            if (time > 0L) {
                mPkLeftTime = time / 1000L;
                AppLog.logInfo("updatePkLeftTimeUI: mPkLeftTime=" + mPkLeftTime);
            }
        }
        if (mCurrentJoinedPkChannelList.size() == 2) {
            tvvPkCountDownTimer = (TextView) mBinding.getRoot().findViewById(R$id.tv_pk_count_down_timer);
            mIvPkIcon = (ImageView) mBinding.getRoot().findViewById(R$id.iv_pk_icon);
            rlProgress = (RelativeLayout) mBinding.getRoot().findViewById(R$id.rl_progress);
            rlProgress.setVisibility(View.VISIBLE);
        } else if (mCurrentJoinedPkChannelList.size() == 3) {
            tvvPkCountDownTimer = (TextView) mBinding.getRoot().findViewById(R$id.tv_three_pk_count_down_timer);
            mIvPkIcon = (ImageView) mBinding.getRoot().findViewById(R$id.iv_three_pk_icon);
            RelativeLayout layout = (RelativeLayout) mBinding.getRoot().findViewById(R$id.rl_three_progress);
            rlProgress = layout;
            if (pkMode == 2) {
                layout.setVisibility(View.VISIBLE);
                if (mCurrentJoinedPkChannelList != null && !mCurrentJoinedPkChannelList.isEmpty()
                        && getSafeContext() != null) {
                    Drawable drawable1 = ContextCompat.getDrawable(getSafeContext(), R$drawable.rtc_pk_progress);
                    Drawable drawable2 = ContextCompat.getDrawable(getSafeContext(), R$drawable.rtc_pk_progress2);
                    for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                        PkingAnchorInfo info = mCurrentJoinedPkChannelList.get(i);
                        if (info != null && Objects.equals(info.getAnchorUserId(), mAnchorUid)) {
                            if (info.getTeamType() == 1) {
                                mPkProgressbar.setProgressDrawable(drawable1);
                                break;
                            }
                            mPkProgressbar.setProgressDrawable(drawable2);
                            break;
                        }
                    }
                }
            } else {
                layout.setVisibility(View.GONE);
            }
            // Three and four anchors also color the progress bar by this anchor's team in pkMode 2
            // and show the gift rows.
            setGiftVisibleUI();
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            tvvPkCountDownTimer = (TextView) mBinding.getRoot().findViewById(R$id.tv_four_pk_count_down_timer);
            mIvPkIcon = (ImageView) mBinding.getRoot().findViewById(R$id.iv_four_pk_icon);
            RelativeLayout layout = (RelativeLayout) mBinding.getRoot().findViewById(R$id.rl_four_progress);
            rlProgress = layout;
            if (pkMode == 2) {
                layout.setVisibility(View.VISIBLE);
                if (mCurrentJoinedPkChannelList != null && !mCurrentJoinedPkChannelList.isEmpty()
                        && getSafeContext() != null) {
                    Drawable drawable1 = ContextCompat.getDrawable(getSafeContext(), R$drawable.rtc_pk_progress);
                    Drawable drawable2 = ContextCompat.getDrawable(getSafeContext(), R$drawable.rtc_pk_progress2);
                    for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                        PkingAnchorInfo info = mCurrentJoinedPkChannelList.get(i);
                        if (info != null && Objects.equals(info.getAnchorUserId(), mAnchorUid)) {
                            if (info.getTeamType() == 1) {
                                mPkProgressbar.setProgressDrawable(drawable1);
                                break;
                            }
                            mPkProgressbar.setProgressDrawable(drawable2);
                            break;
                        }
                    }
                }
            } else {
                layout.setVisibility(View.GONE);
            }
            setGiftVisibleUI();
        }
        // Nothing left means no countdown; the previous timer is cancelled only past this check.
        if (mPkLeftTime <= 0L) {
            AppLog.logInfo("updatePkLeftTimeUI\uff0c\u5269\u4f59\u65f6\u95f4\u5c0f\u4e8e0\uff0c\u4e0d\u518d\u66f4\u65b0UI\uff0cmPkLeftTime="
                    + mPkLeftTime);
            return;
        }
        if (mPkTimer != null) {
            mPkTimer.cancel();
            mPkTimer = null;
        }
        if (mPkLeftTime == -1L) {
            AppLog.logWarn("pk \u65f6\u95f4\u672a\u88ab\u6b63\u786e\u521d\u59cb\u5316,return ");
            return;
        }
        AppLog.logInfo("updatePkLeftTimeUI\uff0c\u5f00\u59cb\u66f4\u65b0PK\u5012\u8ba1\u65f6");
        mIvPkIcon.setVisibility(View.VISIBLE);
        // Seconds become milliseconds: 90 becomes 90 000. The timer runs a fixed 15 minutes but
        // shows mPkLeftTime, which goes down by 1000 each tick.
        mPkLeftTime *= 1000L;
        mPkTimer = new CountDownTimer(900000L, 1000L) {
            @Override
            public void onFinish() {
                AppLog.logInfo(" onFinish() \u5012\u8ba1\u65f6\u7ed3\u675f\uff0c\u51c6\u5907\u7ed3\u675fPK");
                if (LiveRoomAudienceFragment.getPkTimer(LiveRoomAudienceFragment.this) != null) {
                    LiveRoomAudienceFragment.getPkTimer(LiveRoomAudienceFragment.this).cancel();
                    LiveRoomAudienceFragment.clearPkTimer(LiveRoomAudienceFragment.this);
                }
                LiveRoomAudienceFragment.this.mCurrentMicType = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LiveRoomAudienceFragment fragment = LiveRoomAudienceFragment.this;
                LiveRoomAudienceFragment.setPkLeftTime(fragment, LiveRoomAudienceFragment.getPkLeftTimeFor(fragment) - 1000L);
                String leftTimeText = DateUtils.formatDuration(LiveRoomAudienceFragment.getPkLeftTimeFor(fragment));
                // When the formatted text contains a certain marker, the label gets a fixed text
                // and the timer cancels itself; the end of the 15 minutes sets mic type 0.
                if (leftTimeText.contains("\u7ed3\u675f")) {
                    LiveRoomAudienceFragment.getTvvPkCountDownTimer(fragment).setText(" \u7edf\u8ba1\u4e2d...");
                    if (LiveRoomAudienceFragment.getPkTimer(fragment) != null) {
                        LiveRoomAudienceFragment.getPkTimer(fragment).cancel();
                        LiveRoomAudienceFragment.clearPkTimer(fragment);
                    }
                } else {
                    LiveRoomAudienceFragment.getTvvPkCountDownTimer(fragment).setText(" ".concat(leftTimeText));
                }
            }
        };
        mPkTimer.start();
    }

    /**
     * Also stores page and position for logging.
     */
    public static LiveRoomAudienceFragment newInstance(LiveRoom room, int page, int position) {
        AppLog.logInfo("Creating new LiveRoomFragment with room ID: " + room.getRoomNo() + ", page: " + page
                + ", position: " + position);
        LiveRoomAudienceFragment fragment = new LiveRoomAudienceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_no", room.getRoomNo());
        bundle.putInt("current_page", page);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * AnimView callbacks this page does not need; onVideoConfigReady returns true so playback goes
     * on.
     */
    @Override
    public void onFailed(int errorType, @Nullable String errorMsg) {}

    public void onMessageSent(LiveChatBean bean) {}

    @Override
    public boolean onVideoConfigReady(@NonNull AnimConfig config) {
        return true;
    }

    @Override
    public void onVideoDestroy() {}

    @Override
    public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {}

    @Override
    public void onVideoStart() {}

    /**
     * A nickname callback that posts the name to the UI thread and toasts errors; showNickname
     * writes only while the fragment is attached.
     */
    static class AnchorNicknameCallback implements UserCallback {
        final LiveRoomAudienceFragment fragment;
        final TextView tvRemote1AnchorNickName;

        public AnchorNicknameCallback(final LiveRoomAudienceFragment fragment, final TextView tvRemote1AnchorNickName) {
            this.fragment = fragment;
            this.tvRemote1AnchorNickName = tvRemote1AnchorNickName;
        }

        public static void updateNickname(AnchorNicknameCallback callback, TextView view, User user) {
            callback.showNickname(view, user);
        }

        private void showNickname(TextView view, User user) {
            if (fragment.isAdded() && view != null) {
                view.setText(user.getNickName());
            }
        }
    
        @Override
        public void onSuccess(final User data) {
            LiveRoomAudienceFragment.runOnUiThreadSafelyFor(fragment, new NicknameRunnable(this, tvRemote1AnchorNickName, data));
        }
    
        @Override
        public void onError(final String msg) {
            LiveRoomAudienceFragment.safeShowToastFor(fragment, msg);
        }
    }

    /**
     * Handles the enter-live response: it stores room and anchor details, joins the IM group and
     * TRTC room, shows the anchor, then restores mic seats and PK layouts from the response.
     * Errors toast only while attached.
     */
    static class EnterLiveCallback extends RetrofitCallback<EnterLiveInfo> {
        final LiveRoomAudienceFragment fragment;

        public EnterLiveCallback(final LiveRoomAudienceFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        public static void runOwnMicFound(EnterLiveCallback callback) {
            callback.onOwnMicFound();
        }

        public static void runPkStateUpdate(EnterLiveCallback callback, EnterLiveInfo data) {
            callback.applyPkState(data);
        }

        private void onOwnMicFound() {
            // Takes a seat for this viewer with its own id as anchorId, so the seat gets the
            // options click.
            LiveRoomAudienceFragment.setupLocalAudienceVideoFor(fragment, LiveRoomAudienceFragment.getCurrentUserInfo(fragment).getId().toString(), LiveRoomAudienceFragment.getCurrentUserInfo(fragment).getImUserId());
        }

        private void applyPkState(final EnterLiveInfo data) {
            // Moves the anchor into the PK layout, then either starts the PK countdown and gift
            // numbers from the response's team totals or shows the linked state.
            fragment.setCurrentAnchorSinglePersonToLeftPkModeView();
            if (data.getPkEndTime() != null) {
                fragment.mCurrentMicType = 2;
                fragment.setCurrentAnchorPkModeView();
                fragment.updatePkLeftTimeUI();
                LiveRoomAudienceFragment.updatePkGiftNumberUIFor(fragment, LiveRoomAudienceFragment.getNewJoinedPkChannelListFor(fragment), data.getRedTeamGiftCount(), data.getBlueTeamGiftCount());
            } else {
                fragment.mCurrentMicType = 3;
                fragment.setCurrentAnchorPkModeView();
            }
        }
    
        @Override
        public void onSuccess(final EnterLiveInfo data) {
            // Works only while attached; stores every room field before anything reads it.
            if (fragment.isAdded() && fragment.getContext() != null) {
                LogUtils.logInfo("getLiveRoomInfo onSuccess: " + data.getChannelName() + ",anchorID=" + data.getUserAnchorId() + ",mChatroomId=" + LiveRoomAudienceFragment.getChatroomId(fragment) + ",micUserList=" + data.getMicUserList());
                LiveRoomAudienceFragment.setLiveRoomId(fragment, data.getId());
                LiveRoomAudienceFragment.setAnchorUid(fragment, data.getUserAnchorId());
                LiveRoomAudienceFragment.setAnchorImUserId(fragment, data.getAnchorImUserId());
                LiveRoomAudienceFragment.setAnchorImUserName(fragment, data.getAnchorUserVO().getNickName());
                LiveRoomAudienceFragment.setOpenType(fragment, data.getOpenType());
                LiveRoomAudienceFragment.setObsAnchorImUserId(fragment, data.getObsAnchorImUserId());
                LiveRoomAudienceFragment.setChatroomId(fragment, data.getChatroomId());
                LiveRoomAudienceFragment.setRoomManager(fragment, data.getAudienceUserVO().getIsRoomManager());
                LiveRoomAudienceFragment.setIsFanClub(fragment, data.getAudienceUserVO().getIsFanClub());
                fragment.setAnchorAvatarInfo(data.getAnchorUserVO());
                // A missing score becomes zero and is shown rounded down.
                LiveRoomAudienceFragment.setCurrentContributionScore(fragment, (data.getContributionScore() == null) ? BigDecimal.ZERO : data.getContributionScore());
                LiveRoomAudienceFragment.getTvContributeScore(fragment).setText(NumberFormatUtils.formatBigAmount(LiveRoomAudienceFragment.getCurrentContributionScore(fragment).setScale(0, RoundingMode.DOWN)));
                LiveRoomAudienceFragment.getBinding(fragment).liveTopToolbar.llAnchorIncome.setVisibility(View.VISIBLE);
                if (data.getPkEndTime() != null) {
                    LiveRoomAudienceFragment.setPkEndTime(fragment, data.getPkEndTime());
                } else {
                    LiveRoomAudienceFragment.setPkEndTime(fragment, -1L);
                }
                LiveRoomAudienceFragment.setLocalChannelName(fragment, data.getChannelName());
                // Joins the IM group, then the TRTC room; the TRTC instance exists only after
                // joinLocalTencentRoom, so it has to come before the startRemoteView below.
                fragment.joinChatRoom(LiveRoomAudienceFragment.getChatroomId(fragment), data.getChatroomWarn());
                LiveRoomAudienceFragment.joinLocalTencentRoom(fragment);
                V2TIMManager.getInstance().addSimpleMsgListener(LiveRoomAudienceFragment.getSimpleMsgListener(fragment));
                LiveRoomAudienceFragment.getTrtcCloud(fragment).startRemoteView(LiveRoomAudienceFragment.getAnchorImUserId(fragment), 0, LiveRoomAudienceFragment.getBinding(fragment).anchorVideoViewContainer);
                // Audience on the mic sets mic type 1. This viewer's own seat is restored on the
                // UI thread, and every listed user also gets a remote seat.
                if (data.getMicUserList() != null && !data.getMicUserList().isEmpty()) {
                    fragment.mCurrentMicType = 1;
                    for (final MicUser micUser : data.getMicUserList()) {
                        if (LiveRoomAudienceFragment.getCurrentUserInfo(fragment) == null) {
                            LiveRoomAudienceFragment.setCurrentUserInfo(fragment, SpUtils.getUser(fragment.getContext()));
                        }
                        // The current user already holds a mic seat
                        if (Objects.equals(micUser.getImUserId(), LiveRoomAudienceFragment.getCurrentUserInfo(fragment).getImUserId())) {
                            LiveRoomAudienceFragment.runOnUiThreadSafelyFor(fragment, new FragmentRunnable(2, this));
                        }
                        LiveRoomAudienceFragment.setupShowRemoteAudienceVideoFor(fragment, micUser.getImUserId());
                    }
                }
                // A non-empty PK list replaces the current one; with more than one anchor, pkMode
                // is taken and the PK state is applied on the UI thread before the layout is built
                // by size.
                if (data.getLinkPkInfoList() != null && !data.getLinkPkInfoList().isEmpty()) {
                    LiveRoomAudienceFragment.getCurrentJoinedPkChannelList(fragment).clear();
                    LiveRoomAudienceFragment.setNewJoinedPkChannelList(fragment, data.getLinkPkInfoList());
                    LiveRoomAudienceFragment.getCurrentJoinedPkChannelList(fragment).addAll(LiveRoomAudienceFragment.getNewJoinedPkChannelListFor(fragment));
                    LogUtils.logInfo("getLiveRoomInfo onSuccess: pk人数数量=" + LiveRoomAudienceFragment.getNewJoinedPkChannelListFor(fragment).size());
                    if (LiveRoomAudienceFragment.getNewJoinedPkChannelListFor(fragment).size() > 1) {
                        if (data.getPkMode() != null) {
                            LiveRoomAudienceFragment.setPkMode(fragment, data.getPkMode());
                        }
                        LiveRoomAudienceFragment.runOnUiThreadSafelyFor(fragment, new MultiArgRunnable(1, this, data));
                    }
                    // Lay out the PK views by the number of linked anchors
                    if (LiveRoomAudienceFragment.getCurrentJoinedPkChannelList(fragment).size() == 2) {
                        LiveRoomAudienceFragment.setTwoAnchorPkViewFor(fragment, LiveRoomAudienceFragment.getCurrentJoinedPkChannelList(fragment));
                    } else if (LiveRoomAudienceFragment.getCurrentJoinedPkChannelList(fragment).size() == 3) {
                        LiveRoomAudienceFragment.setThreeAnchorPkViewFor(fragment, LiveRoomAudienceFragment.getCurrentJoinedPkChannelList(fragment));
                    }
                    else if (LiveRoomAudienceFragment.getCurrentJoinedPkChannelList(fragment).size() == 4) {
                        LiveRoomAudienceFragment.setFourAnchorPkViewFor(fragment, LiveRoomAudienceFragment.getCurrentJoinedPkChannelList(fragment));
                    }

                }
            }
        }
    
        @Override
        public void onError(final int code, final EnterLiveInfo data, final String msg) {
            if (fragment.isAdded() && fragment.getContext() != null) {
                // Code 20012 shows the server message alone; other codes prefix it with the
                // enter-failed text.
                if (code == 20012) {
                    LiveRoomAudienceFragment.safeShowToastFor(fragment, msg);
                }
                else {
                    LiveRoomAudienceFragment.safeShowToastFor(fragment, fragment.getString(R.string.enter_room_fail) + msg);
                }
            }
        }
    }
}

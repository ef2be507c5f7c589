package com.cynoria.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common2.AppHelper;
import app.live.dialog.AudienceListDialogFragment;
import app.live.dialog.ConnMicOptionsDialog;
import image.GlideHelper;
import toast.ToastUtils;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.R$id;
import com.cynoria.live.R$string;
import com.cynoria.live.adapter.LiveChatAdapter;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.LiveAnchorInfo;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.entity.VideoInfo;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONObject;

public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {

    private FragmentLiveRoomBinding mBinding;
    private ConstraintLayout mControlContainer;
    private Button mFollowBtn;
    private Map<String, TXCloudVideoView> audienceViews;

    public int mCurrentMicType;
    private ValueAnimator currentMarqueeAnimator; // 追踪当前跑马灯动画
    private ProgressBar pbGiftCountDown; // 礼物冷却进度显示
    private RelativeLayout rlProgress; // 进度条父布局
    private ImageView mIvPkIcon;
    // PK连线相关
    private boolean mCurrentMuteVideoState;
    private boolean mCurrentMuteAudioState;
    private String mAnchorImUserId; // 主播ID
    private String obsAnchorImUserId; // pk主播的id
    private String mChatroomId; // 直播间id
    private Integer openType; // 房间类型
    private LiveChatAdapter mLiveChatAdapter;

    private User mCurrentUserInfo; // 当前用户信息

    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList;
    private BigDecimal mCurrentContributionScore; // 当前贡献值，用于更新UI
    private String mRoomNo;
    private boolean isGainLiveRoom;
    private long mPkEndTime;

    private TRTCCloud trtcCloud;

    private int SWIPE_THRESHOLD;
    private int pkMode;
    private float downX;
    private float downY;
    private final Handler mainHandler;

    private Object queueLock;
    private Handler uiHandler;
    private boolean isGiftVideoPlaying;

    /**
     * Holds everything needed to show one queued gift announcement.
     */
    public static class AnnouncementTask {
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

    /**
     * Only the room number goes into the arguments. The LiveRoom object itself is not kept.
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
        AppHelper.logDebug("\u5f53\u524dpk\u4e3b\u64ad\u6570\u91cf=" + this.mCurrentJoinedPkChannelList.size());
        // mCurrentMicType 2 means PK is active. Any other value resets the PK timer area to its
        // idle state.
        if (mCurrentMicType == 2) {
            clearInitPKData();
            updatePkLeftTimeUI();
        } else {
            setPKGonerResultUI();
        }
        List<PkingAnchorInfo> channelList = this.mCurrentJoinedPkChannelList;
        if (channelList != null && !channelList.isEmpty()) {
            int size = this.mCurrentJoinedPkChannelList.size();
            // All three layouts are cleared first so that only the one matching the current count
            // is shown. Counts outside 2 to 4 are logged and leave every layout cleared.
            clearTwoAnchorPkView();
            clearThreeAnchorPkView();
            clearFourAnchorPkView();
            AppHelper.logInfo(android.support.v4.media.a_2.g(size, "\u5f53\u524d\u8fde\u7ebf\u4e3b\u64ad\u6570\u91cf="));
            if (size == 2) {
                setTwoAnchorPkView(this.mCurrentJoinedPkChannelList);
            } else if (size == 3) {
                setThreeAnchorPkView(this.mCurrentJoinedPkChannelList);
            } else if (size == 4) {
                setFourAnchorPkView(this.mCurrentJoinedPkChannelList);
            } else {
                AppHelper.logWarn(android.support.v4.media.a_2.h(size, "\u4e0d\u652f\u6301\u7684 PK \u4eba\u6570\uff1a",
                        ", \u4ec5\u652f\u6301 2-4 \u4eba PK"));
            }
            return;
        }
        // A null or empty list also clears every PK layout.
        clearTwoAnchorPkView();
        clearThreeAnchorPkView();
        clearFourAnchorPkView();
    }

    private void _lambda$getChatGroupInfo$32() {
        AppHelper.logDebug("\u5f53\u524dpk\u4e3b\u64ad\u6570\u91cf=" + this.mCurrentJoinedPkChannelList.size());
        // Unlike the handler above, this clears only some layouts before setting the new one.
        // Counts outside 2 to 4 change nothing.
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

    private void _lambda$getChatGroupInfo$36(List list) {
        showPkResultUI(list);
        // The result stays on screen for 3000 ms before the follow-up task runs.
        new Handler().postDelayed(new AudienceRunnable(this, 8), 3000L);
    }

    private void _lambda$getChatGroupInfo$37(JSONObject object) {
        clearInitPKData();
        // The mic type is switched to PK before the UI task is posted, so that task sees the PK
        // state.
        mCurrentMicType = 2;
        // pkEndTime becomes -1 when the message lacks it.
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
        // Messages with null content are dropped.
        if (bean.getContent() != null) {
            mLiveChatAdapter.insertItem(bean);
        }
    }

    private void _lambda$initAudienceAvatarViews$8(long uid, boolean isAnchor) {
        // Taps on the anchor in the audience list are ignored. Only other users open the user
        // dialog.
        if (!isAnchor) {
            showUserDialog(uid, false);
        }
    }

    private void _lambda$initAudienceAvatarViews$9(View view) {
        AudienceListDialogFragment audienceDialog = new AudienceListDialogFragment(mRoomNo);
        audienceDialog.onUserClickListener = new AudienceClickListener(this);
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
        // Action codes are the MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is
        // ACTION_MOVE and 3 is ACTION_CANCEL.
        if (action == 0) {
            AppHelper.logInfo("onTouchEvent,ACTION_DOWN");
            downX = event.getX();
            downY = event.getY();
        } else if (action == 1) {
            AppHelper.logInfo("onTouchEvent,ACTION_UP");
            float deltaX = event.getX() - downX;
            int threshold = SWIPE_THRESHOLD;
            // The swipe is judged only on ACTION_UP. A positive deltaX is a rightward swipe and
            // hides the panel. A swipe of exactly the threshold changes nothing. With a threshold
            // of 100, going down at x=50 and up at x=200 gives deltaX 150, which hides the panel.
            if (deltaX > threshold) {
                hideControlPanel();
            } else if (deltaX < -threshold) {
                showControlPanel();
            }
            // Hands interception back to the parent so the next gesture starts from a clean state.
            view.getParent().requestDisallowInterceptTouchEvent(false);
        } else if (action == 2) {
            AppHelper.logInfo("onTouchEvent,ACTION_MOVE");
            float deltaX = event.getX() - downX;
            float deltaY = event.getY() - downY;
            // A mostly horizontal move stops the parent from stealing the gesture, so the swipe
            // reaches ACTION_UP here. A mostly vertical move lets the parent take it.
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (action == 3) {
            AppHelper.logInfo("onTouchEvent,ACTION_CANCEL");
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Every event is consumed, including ACTION_DOWN. Without this the view would not receive
        // the later MOVE and UP events.
        return true;
    }

    private void _lambda$processNextAnnouncement$10(AnnouncementTask task) {
        showAnnouncement(task.senderUser, task.receiverAnchorInfo, task.giftMsg, task.businessType);
        // The follow-up is posted after 3000 ms, the same length as the slide animation, so
        // announcements do not overlap.
        mainHandler.postDelayed(new AudienceRunnable(this, 5), 3000L);
    }

    private void _lambda$processNextVideoInQueue$45() {
        processGiftVideoQueue();
    }

    private void _lambda$safeShowToast$1(String message) {
        // A posted toast can run after the fragment has detached, so it is shown only while it is
        // still added.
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
        // The follow button is hidden when the anchor is already followed.
        if (info.isFollow()) {
            mFollowBtn.setVisibility(View.GONE);
        } else {
            mFollowBtn.setVisibility(View.VISIBLE);
        }
        Context safeContext = getSafeContext();
        // Throws if the fragment has lost its context before this runs.
        Objects.requireNonNull(safeContext);
        ((RequestBuilder) GlideHelper.applyOptions(
                Glide.with(safeContext).load(info.getAvatar()), true))
                .into(ivAvatar);
        tvNickName.setText(info.getNickName());
        tvIdNo.setText("ID\uff1a" + info.getCurrentUseIdNo());
    }

    private void _lambda$setAnchorAvatarInfo$17(LiveAnchorInfo info, View view) {
        showUserDialog(info.getId(), false);
    }

    private void _lambda$setAnchorAvatarInfo$18(LiveAnchorInfo info, View view) {
        followUser(info.getId(), view);
    }

    private void _lambda$setFourAnchorPkView$5(PkingAnchorInfo info, View view) {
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
        // The progress layout and PK icon are also cached in fields here.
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
        AppHelper.logInfo(android.support.v4.media.a_2.g(option,
                "onOptionClick: \u70b9\u51fb\u4e86\u66f4\u591a\u9009\u9879\uff0coption="));
        handleOptionClick(option, userId, ivVideo, ivAudio, name);
    }

    private void _lambda$setupLocalAudienceVideo$43(String userId, ImageView ivVideo, ImageView ivAudio,
            String name, View view) {
        String imUserId = mCurrentUserInfo.getImUserId();
        // The options dialog opens only while the current user has a video slot on the mic.
        if (!audienceViews.containsKey(imUserId)) {
            return;
        }
        // The dialog is given the current mute states so it can show matching options.
        ConnMicOptionsDialog optionsDialog = new ConnMicOptionsDialog(getString(R$string.self),
                mCurrentMuteAudioState, mCurrentMuteVideoState);
        if (getActivity() != null && isAdded()) {
            optionsDialog.onOptionClickListener = option -> _lambda$setupLocalAudienceVideo$42(userId, ivVideo,
                    ivAudio, name, option);
            optionsDialog.show(getChildFragmentManager(), "LiveCoonMicOptDialog");
        }
    }

    private static void _lambda$showAnnouncement$11(LinearLayout layout, ValueAnimator animator) {
        layout.setTranslationX((Float) animator.getAnimatedValue());
    }

    // 公告从屏幕右侧滑到左侧外，结束后隐藏并复位
    private void _lambda$showAnnouncement$12(LinearLayout layoutAnnouncement) {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The announcement starts at the right screen edge and ends fully off the left edge. On a
        // 1080 px screen a 600 px banner moves from 1080 to -600, which is 1680 px in 3000 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(metrics.widthPixels, -layoutAnnouncement.getWidth());
        animator.setDuration(3000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new AnimUpdateListener(0, layoutAnnouncement));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator endedAnimator) {
                layoutAnnouncement.setVisibility(View.GONE);
                // The translation is reset so the hidden banner does not keep an off-screen offset
                // into its next show.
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
        scrollView.scrollTo((Integer) animator.getAnimatedValue(), 0);
    }

    // 内容复制一份后滚动一半宽度，重复时回到起点，实现无缝跑马灯
    private void _lambda$startTrueSeamlessMarqueeAnimation$15(LinearLayout layout, HorizontalScrollView scrollView) {
        // The width is 0 before the first layout pass, so the start is retried after layout via
        // post.
        if (layout.getWidth() <= 0) {
            layout.post(new MarqueeRestartRunnable(this, scrollView, layout));
            return;
        }
        // Only one animator may drive scrollView. A leftover one would fight the new one over the
        // scroll position.
        ValueAnimator previousAnimator = this.currentMarqueeAnimator;
        if (previousAnimator != null) {
            previousAnimator.cancel();
            this.currentMarqueeAnimator = null;
        }
        duplicateContentView(layout);
        int[] values = new int[2];
        values[0] = 0;
        int width = layout.getWidth();
        // The content is doubled, so scrolling half the width shows one full copy. When the
        // animation resets to 0, the second copy sits where the first started.
        values[1] = width / 2;
        this.currentMarqueeAnimator = ValueAnimator.ofInt(values);
        // The duration grows with the width, which keeps the speed constant. A width of 800
        // scrolls 400 px in 8000 ms.
        this.currentMarqueeAnimator.setDuration(width * 10);
        // -1 is ValueAnimator.INFINITE, so the animation loops until it is cancelled.
        this.currentMarqueeAnimator.setRepeatCount(-1);
        this.currentMarqueeAnimator.setInterpolator(new LinearInterpolator());
        this.currentMarqueeAnimator.addUpdateListener(new AnimUpdateListener(1, scrollView));
        this.currentMarqueeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
                // Snapping back to 0 on each repeat is what makes the loop seamless.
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

    /**
     * The posted UI task may run after the clear below, so it must not rely on the list's
     * contents.
     */
    private void leaveChannel() {
        runOnUiThreadSafely(new AudienceRunnable(this, 2));
        mCurrentJoinedPkChannelList.clear();
    }

    /**
     * Static accessors give helper classes access to this fragment's private members.
     */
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
            // Sizes other than 2 to 4 leave no container selected.
            videoView = null;
        }
        // For openType 2 with a PK anchor id set, that anchor's stream is shown. Otherwise the
        // room anchor's stream is shown.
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
        fragment._lambda$getCharC2CInfo$20(info);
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
        // The playing flag is cleared under queueLock so the queue sees a consistent state.
        synchronized (queueLock) {
            isGiftVideoPlaying = false;
            // 在主线程中处理下一个礼物
            try {
                // The next gift is handled on the main looper, whatever thread reports completion.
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
        File file = new File(com.bumptech.glide.c_2.h(requireActivity()), info.fileName);
        // A missing gift file is skipped without playing.
        if (!file.exists()) {
            file.getAbsolutePath();
            return;
        }
        // Playback starts on uiHandler.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                LiveRoomAudienceFragment.getAnimView(LiveRoomAudienceFragment.this).startPlay(file);
            }
        });
    }

}

package com.cynoria.live.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppLog;
import app.gift.overlay.DanmakuManager;
import app.gift.overlay.GiftQueueManager;
import app.gift.overlay.TextPair;
import app.listener.OnItemClickListener;
import app.live.api.LiveApi;
import app.location3.UserCallback;
import app.media.NumberFormatUtils;
import app.utils.MiscUtils;
import prefs.SpUtils;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.adapter.AudienceAvatarAdapter;
import com.cynoria.live.adapter.LiveChatAdapter;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.AudienceInfo;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiveGiftModel;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.LiveParamInfo;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.utils.FadingEdgeDecoration;
import com.cynoria.live.utils.MountSvgaManager;
import com.cynoria.live.utils.NetworkSvgaManager;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Audience-side live room screen. It joins the room as a TRTC audience member, binds the anchor's
 * video and up to four co-mic seats, and drives the chat, gift, danmaku and contribution UI.
 */
public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {
    private FragmentLiveRoomBinding mBinding;

    private TRTCCloud trtcCloud;
    private boolean mCurrentMuteVideoState;

    private Map<String, TXCloudVideoView> audienceViews;
    AudienceAvatarAdapter mAudienceAvatarAdapter;
    private TextView mTvAudienceNumber;
    boolean isMysteryPerson;
    private LinearLayout mLlMicWaitCountDown;

    //channelName
    private String mLocalChannelName;
    private User mCurrentUserInfo;

    //countdown
    private CountDownTimer micWaitCountDownTimer;

    private LiveChatAdapter mLiveChatAdapter;
    private Animation enterAnimatorBigGiftFloatScreen;
    private Animation exitAnimatorBigGiftFloatScreen;
    LinearLayout mllBigGiftFloatScreenNotice;

    private TextView tvContributeScore;
    private BigDecimal mCurrentContributionScore;

    //Anchor
    private Long mAnchorUid;
    private String mAnchorImUserId;

    //Pk
    private long mPkEndTime;
    private long mPkLeftTime;
    private CountDownTimer mPkTimer;
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList;
    private List<PkingAnchorInfo> mNewJoinedPkChannelList;
    public int mCurrentMicType;

    private ConstraintLayout mControlContainer;
    private LinearLayout llGiveGiftIconLayout, llLongPressGiveGiftLayout;

    /**
     * Gets a safe context, ensuring that the Fragment is attached and available
     */
    private Context getSafeContext() {
        // Returns null once the fragment is detached, so callers must null-check instead of
        // relying on getContext().
        return isAdded() && getContext() != null ? getContext() : null;
    }

    private FragmentActivity getSafeActivity() {
        return isAdded() && getActivity() != null ? getActivity() : null;
    }

    /**
     * Get user information
     */
    private void getUserInfo() {
        MiscUtils.requestDefaultInfo(getContext(), new UserCallback() {
            @Override
            public void onSuccess(User user) {
                // The request can finish after the fragment is removed, so results are dropped
                // rather than touching a detached fragment.
                if (!isAdded() || isDetached()) return;

                AppLog.logInfo("User Info: " + user.getNickName());
                // Boolean.TRUE.equals treats a null flag as false, so users without the field
                // count as ordinary.
                isMysteryPerson = Boolean.TRUE.equals(user.getIsMysteryPerson());
            }

            @Override
            public void onError(String msg) {
                if (!isAdded() || getActivity() == null || isDetached()) return;
                LiveRoomAudienceFragment.showToastFor(LiveRoomAudienceFragment.this, "Get User Error: " + msg);
            }
        });
    }

    /**
     * Get live streaming room parameters
     */
    private void getLiveParam() {
        // requireContext() throws IllegalStateException if this runs while the fragment is not
        // attached.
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
        // BLUETOOTH_CONNECT only exists as a runtime permission from API 31 (S), so it is
        // requested only on S and later; older versions get audio and camera only.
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
        MountSvgaManager.getInstance().addTask(user.getMountAnimationUrl(), getMountSvgaPriority(1));
    }

    /**
     * Handle the content of the comment message
     */
    private static void addDanmakuText(String userId, User users) {
        DanmakuManager danmakuManager = DanmakuManager.getInstance();
        String nickName = users.getNickName();
        // offer() appends to the tail of the list. The cast throws ClassCastException if the
        // manager's queue is not a LinkedList.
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
        // The gift and sender ids are turned into strings, and sender must be non-null because its
        // id, nickname and avatar are all read.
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
        enqueueGiftVideo(giftMsg.getDynamicImage());
    }

    /**
     * Add the received contribution to the total score and display it
     */
    private void addContributionScore(String score) {
        // mCurrentContributionScore must be set before the first call. new BigDecimal throws
        // NumberFormatException on non-numeric text and NullPointerException on null.
        mCurrentContributionScore = mCurrentContributionScore.add(new BigDecimal(score));
        // The total keeps its fractions and only the display is truncated toward zero. For
        // example, 0.6 + 0.6 = 1.2 shows "1" rather than "0", and 43.9 shows "43".
        tvContributeScore.setText(NumberFormatUtils.format(mCurrentContributionScore.setScale(0, RoundingMode.DOWN)));
    }

    private void closeAudienceMic(String imUserId) {
        closeConnAudienceMic(imUserId);
    }

    /**
     * Check whether the container is occupied
     */
    private boolean isContainerOccupied(TXCloudVideoView container, Map<String, TXCloudVideoView> viewMap) {
        // Compares by reference, not equals(), so it answers whether this exact view instance is
        // already assigned to a user.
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
        // sharedInstance returns a process-wide singleton, so the existing instance is reused
        // across calls.
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(requireActivity());
        }

        User mCurrentUser = SpUtils.getUser(requireActivity());

        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = 0; // TRTC SDK app id
        params.userId = mCurrentUser.getImUserId();
        params.userSig = (String) SpUtils.get(requireActivity(), "userSig", "");
        params.strRoomId = mLocalChannelName;
        // The audience role only pulls streams; publishing local video would need a role switch
        // first.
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
                // With open type 2 and no PK channels joined, any user's video fills the anchor
                // container. Otherwise only the anchor's own stream is bound there. During PK
                // nothing is bound to this container here.
                super.onUserVideoAvailable(userId, available);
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
        // Only option ids 1 to 3 do anything; any other id is ignored.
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
        // With two or more PK channels joined, seat views are not changed at all.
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

        // Only the four seat containers are recognised. A view attached anywhere else is left
        // untouched.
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
            // The avatar goes GONE while the surface becomes VISIBLE. In the other branch the
            // surface goes INVISIBLE rather than GONE, so it keeps its size and the seat layout
            // does not shift.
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
        // Slides the panel right by its own width over 300 ms. Before layout getWidth() is 0 and
        // the panel does not move. Translation is not reset here.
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
        // Returns early if the binding does not exist yet or has already been released.
        if (mBinding == null) return;

        RecyclerView rvAudienceAvatars = mBinding.getRoot().findViewById(R.id.rvAudienceAvatars);
        rvAudienceAvatars.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mAudienceAvatarAdapter = new AudienceAvatarAdapter(new ArrayList<>());
        rvAudienceAvatars.setAdapter(mAudienceAvatarAdapter);

        // Participants avatar click listener
        mAudienceAvatarAdapter.setOnItemClickListener(new OnItemClickListener<AudienceInfo>() {
            @Override
            public void onItemClick(AudienceInfo data, int index) {
                // Tapping a mystery person's avatar does nothing, so their profile dialog never
                // opens.
                if (!data.isMysteryPerson()) {
                    LiveRoomAudienceFragment.showUserDialogFor(LiveRoomAudienceFragment.this, data.getId());
                }
            }
        });

        mTvAudienceNumber = mBinding.getRoot().findViewById(R.id.tv_audience_number);
        mTvAudienceNumber.setOnClickListener(new FragmentClickListener(this, 2));
    }

    /**
     * Set up the big gift float screen notice
     */
    private void initBigGiftFloatScreenNotice() {
        if (mBinding == null) return;

        mllBigGiftFloatScreenNotice = mBinding.getRoot().findViewById(R.id.ll_big_gift_float_screen_notice);

        enterAnimatorBigGiftFloatScreen = AnimationUtils.loadAnimation(getContext(), R.anim.enter_to_left);
        // setFillAfter keeps the end position after the animation finishes instead of snapping
        // back.
        enterAnimatorBigGiftFloatScreen.setFillAfter(true);

        exitAnimatorBigGiftFloatScreen = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
        exitAnimatorBigGiftFloatScreen.setFillAfter(true);
        exitAnimatorBigGiftFloatScreen.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Fill-after only keeps the drawn state, so the layout is set GONE here to really
                // remove it once it has slid out.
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
        if (mBinding == null) return;

        RecyclerView chatRecyclerView = mBinding.getRoot().findViewById(R.id.chat_recyclerView);

        // Inserting chat items does not change the list's own size, so RecyclerView can skip a
        // full re-layout.
        chatRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        chatRecyclerView.setLayoutManager(layoutManager);

        FadingEdgeDecoration edgeDecoration = new FadingEdgeDecoration();
        chatRecyclerView.addItemDecoration(edgeDecoration);

        // Initialize Adapter
        if (mLiveChatAdapter == null) {
            mLiveChatAdapter = new LiveChatAdapter(getContext());
        }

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
        // Messages that arrive before the chat list is initialised are dropped, not buffered.
        if (mLiveChatAdapter != null) {
            mLiveChatAdapter.insertItem(chatBean);
        }
    }

    public static void showSafeToastFor(LiveRoomAudienceFragment _this, String msg) {
        _this.showToastNow(msg);
    }

    public static void showAnnouncementFor(LiveRoomAudienceFragment _this, LinearLayout layoutAnnouncement) {
        _this.hideAnnouncement(layoutAnnouncement);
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

    private void toggleLocalAudienceView(String imUserId) {
        TXCloudVideoView surfaceView = audienceViews.get(imUserId);

        if (surfaceView != null) {
            // When mCurrentMuteVideoState is true the camera preview stops and the seat is hidden;
            // when false, preview starts with the front camera.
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
        // 0 means the anchor rejected, -1 means a timeout and -2 means the anchor is busy in PK or
        // another co-mic session. Other codes show nothing.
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
        // mCurrentUserInfo must be loaded before this is called, or getImUserId() throws.
        setupLocalAudienceVideo(userId, mCurrentUserInfo.getImUserId());
    }

    /**
     * agree audience mic
     */
    private void agreeAudienceMic(String IMUserId) {
        // The mic type is set before the UI task is posted, so video-available callbacks that
        // arrive meanwhile already route streams to the seats.
        mCurrentMicType = 1;
        safeShowToast(getString(R.string.anchor_agree_audience_mic));
        runOnUiThreadSafely(new StringRunnable(this, IMUserId, 5));
    }

    private void cancelMicWaitCountDown(int code) {
        // For code -1 the countdown timer and its view are left running. For other codes they are
        // stopped only if a timer exists.
        if (code != -1 && micWaitCountDownTimer != null) {
            micWaitCountDownTimer.cancel();
            mLlMicWaitCountDown.setVisibility(View.GONE);
        }
    }

}

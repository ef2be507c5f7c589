package com.cynoria.live.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import app.common2.AppLog;
import app.live.api.LiveApi;
import prefs.SpUtils;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.Game;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.entity.VideoInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.bumptech.glide.c_2;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {

    /**
     * Set to 1 when checkMic succeeds and the wait countdown starts; reset to 0 when the countdown
     * ends while still 1, or when the mic is closed.
     */
    public int mCurrentAudienceMicState;
    private BigDecimal mLeftCoinBalance;
    private TRTCCloud trtcCloud;
    private Map<String, TXCloudVideoView> audienceViews;
    private User mCurrentUserInfo;
    private boolean mCurrentMuteAudioState;
    private boolean mCurrentMuteVideoState;
    private boolean mIsNeedGotoOtherAnchorLiveRoom;
    private Long mLiveRoomId;
    private String mChatroomId;
    private String mRoomNo;
    public int mCurrentMicType;
    private boolean mIsRoomManager;
    private ImageView ivGiveGiftIcon;
    private Animation exitAnimatorBigGiftFloatScreen;
    private List<Game> gameList;
    private CountDownTimer mPkTimer;

    /**
     * Guarded by queueLock; enqueueGiftVideo offers and processes under that lock.
     */
    private Queue<String> giftVideoQueue;
    private Object queueLock;

    private FragmentLiveRoomBinding mBinding;


    FrameLayout mAnchorSingleVideoViewContainer;

    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList;
    TextView mTvMyGiftCount;
    TextView mTvFoeGiftCount;
    ProgressBar mPkProgressbar;
    private boolean isLongPressing = false;

    public static void onCharC2CInfo(LiveRoomAudienceFragment fragment, int code) {
        fragment.handleCharC2CInfoCode(code);
    }

    public static Animation getExitAnimatorBigGiftFloatScreen(LiveRoomAudienceFragment fragment) {
        return fragment.exitAnimatorBigGiftFloatScreen;
    }

    public static void setNeedGotoOtherAnchorLiveRoom(LiveRoomAudienceFragment fragment) {
        fragment.mIsNeedGotoOtherAnchorLiveRoom = true;
    }

    /**
     * Asks the server whether this audience member may go on mic; on success it sends the request
     * and starts a 12 second wait.
     */
    private void checkAnchorIsMic() {
        LiveApi liveApi = ApiManager.getApiService(getContext(), LiveApi.class);
        Map<String, String> params = new HashMap();
        params.put("roomNo", this.mRoomNo);
        // userId is sent only when the cached user and its id are both non-null; otherwise the
        // request carries roomNo alone.
        if (this.mCurrentUserInfo != null && this.mCurrentUserInfo.getId() != null) {
            params.put("userId", String.valueOf(this.mCurrentUserInfo.getId()));
        }

        liveApi.checkMic(params)
                .enqueue(new RetrofitCallback<String>(this.getContext()) {
                    @Override
                    public void onError(int code, String msg, String message) {
                        // Three known codes map to localized strings; any other code shows the
                        // server's message as-is.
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
                        // The response can arrive after the fragment is detached, and getString
                        // and the view getters need it attached, so nothing runs in that case.
                        if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                            AppLog.logInfo("isCanMic,response=" + response);
                            LiveRoomAudienceFragment.sendMicFor(LiveRoomAudienceFragment.this, String.valueOf(LiveRoomAudienceFragment.getLiveRoomId(LiveRoomAudienceFragment.this)));
                            LiveRoomAudienceFragment.this.mCurrentAudienceMicState = 1;
                            LiveRoomAudienceFragment.getMicWaitCountDown(LiveRoomAudienceFragment.this).setVisibility(0);
                            // 12000 ms total with 1000 ms ticks. Integer division floors the
                            // seconds, so 11999 ms left shows "11s".
                            setMicWaitCountDownTimer(LiveRoomAudienceFragment.this, new CountDownTimer(12000L, 1000L) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long totalSeconds = millisUntilFinished / 1000L;
                                    LiveRoomAudienceFragment.getTvMicWaitCountDown(LiveRoomAudienceFragment.this).setText(totalSeconds + "s");
                                }

                                @Override
                                public void onFinish() {
                                    AppLog.logInfo("倒计时结束");
                                    LiveRoomAudienceFragment.getMicWaitCountDown(LiveRoomAudienceFragment.this).setVisibility(8);
                                    // Only a request still waiting (state 1) counts as failed. A
                                    // state changed elsewhere during the wait is left alone.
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
     * The room is loaded only after the kick check succeeds and the fragment is still attached.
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
                // The toast is shown for every error; only code 20012 also closes the activity.
                LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, LiveRoomAudienceFragment.this.getString(R.string.enter_room_fail) + "：" + message);
                if (code == 20012) {
                    LiveRoomAudienceFragment.this.requireActivity().finish();
                }

            }
        });
    }

    /**
     * Returns false at the first permission not granted (0 is PERMISSION_GRANTED). An empty list
     * returns true.
     */
    private boolean checkPermissions() {
        String[] required = this.getRequiredPermissions();

        for (String permission : required) {
            if (ContextCompat.checkSelfPermission(this.getContext(), permission) != 0) {
                return false;
            }
        }

        return true;
    }

    private void clearContainer(ViewGroup container) {
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    /**
     * Empties the four video containers, blanks the local, remote1 and remote2 nickname labels,
     * and hides the four-anchor mic view. It does nothing but log when mBinding is null.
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
     * Resets the PK score views for the current PK size and stops the PK timer. Exceptions are
     * logged and swallowed.
     */
    private void clearInitPKData() {

        try {
            if (this.mBinding != null) {
                this.mBinding.getRoot();
                ImageView ivPkResult = null;
                // The list size picks the two-, three- or four-anchor view set. For any other size
                // the previously cached mPkProgressbar and count views are left in place and still
                // get reset below.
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
                    // Max 100 with progress 50 draws an even split between both sides at the
                    // start.
                    this.mPkProgressbar.setMax(100);
                    this.mPkProgressbar.setProgress(50);
                }
            }

            // Cancelled and nulled even when mBinding is null, so an old countdown cannot keep
            // ticking into a new PK.
            if (this.mPkTimer != null) {
                this.mPkTimer.cancel();
                this.mPkTimer = null;
            }
        } catch (Exception e) {
            AppLog.logWarn("clearInitPKData异常: " + e.getMessage());
        }

    }

    /**
     * Same as clearFourAnchorPkView for the three-anchor layout: three containers, three nickname
     * labels and the mic view.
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
     * The two-anchor layout clears only the remote1 container and its nickname.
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
     * Exceptions here are swallowed, so a failure part way leaves the later steps undone.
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
                    // This empties the whole parent, not just this video view, so anything else in
                    // that container is removed too.
                    parent.removeAllViews();
                }
            }

            // The map is cleared only after each view is detached, since the loop reads from it.
            this.audienceViews.clear();
            this.clearTwoAnchorPkView();
            this.clearThreeAnchorPkView();
            this.clearFourAnchorPkView();
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * The copy reuses the original's LayoutParams instance instead of copying it. Any type other
     * than TextView or ImageView returns the original instance itself.
     */
    private View cloneView(View original) {
        if (original instanceof TextView) {
            TextView originalText = (TextView) original;
            TextView clone = new TextView(originalText.getContext());
            clone.setText(originalText.getText());
            clone.setTextColor(originalText.getCurrentTextColor());
            // Unit 0 is pixels, matching getTextSize, which reports pixels, so the size is kept
            // exactly.
            clone.setTextSize(0, originalText.getTextSize());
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
     * Tears down one mic seat. If it is the current user's own seat, local audio and video stop
     * before the view is removed.
     */
    private void closeConnAudienceMic(String audienceImUserId) {
        if (this.mCurrentUserInfo == null) {
            // The user is read lazily from SpUtils because the IM id comparison below needs it.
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

        // Mic type and state go back to 0 once no audience views remain, or whenever the current
        // user's own seat is closed.
        if (this.audienceViews.isEmpty() || Objects.equals(audienceImUserId, this.mCurrentUserInfo.getImUserId())) {
            this.mCurrentMicType = 0;
            this.mCurrentAudienceMicState = 0;
        }

    }

    /**
     * The request is built from mRoomNo. Local teardown happens only on success and only while the
     * fragment is attached.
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
                            LiveRoomAudienceFragment.closeAudienceMic(LiveRoomAudienceFragment.this, audienceImUserId);
                        }

                    }
                });
    }

    public static void onChatGroupUser(String text, User user) {
        handleChatGroupUserInternal(text, user);
    }

    public static List getGameList(LiveRoomAudienceFragment fragment) {
        return fragment.gameList;
    }

    public static void setRoomManager(LiveRoomAudienceFragment fragment, boolean isRoomManager) {
        fragment.mIsRoomManager = isRoomManager;
    }

    /**
     * Runs on a new thread. All exceptions, including requireActivity() on a detached fragment,
     * are silently dropped.
     */
    private void downloadAndPlayVideo(String videoUrl) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    String fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                    final File cachedFile = new File(c_2.h(requireActivity()), fileName);
                    if (cachedFile.exists()) {
                        cachedFile.getAbsolutePath();
                        VideoInfo videoInfo = new VideoInfo(fileName);
                        playVideoFor(LiveRoomAudienceFragment.this, videoInfo);
                    } else {
                        File file = c_2.f(c_2.h(requireActivity()), videoUrl);
                        // Playback is skipped when the call returns null.
                        if (file != null) {
                            VideoInfo videoInfo = new VideoInfo(fileName);
                            playVideoFor(LiveRoomAudienceFragment.this, videoInfo);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * childCount is read once after restoreOriginalContentOnly, so the clones appended in the loop
     * are not cloned again. Children A, B become A, B, A', B'.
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
        fragment.onChatGroupInfoReadyInternal();
    }

    public static boolean isLongPressing(LiveRoomAudienceFragment fragment) {
        return fragment.isLongPressing;
    }

    public static void setLeftCoinBalance(LiveRoomAudienceFragment fragment, BigDecimal leftCoinBalance) {
        fragment.mLeftCoinBalance = leftCoinBalance;
    }

    private void enableLocalVideoSetupLocalAudienceMicView(String audienceImUserId) {
        // Posted to the root view so the setup runs later on the UI thread. This needs mBinding to
        // be non-null.
        this.mBinding.getRoot().post(new StringRunnable(this, audienceImUserId, 3));
    }

    /**
     * Offer and processing share one lock, so calls from different threads cannot interleave queue
     * changes.
     */
    private void enqueueGiftVideo(String videoUrl) {
        synchronized (this.queueLock) {
            this.giftVideoQueue.offer(videoUrl);
            this.processGiftVideoQueue();
        }
    }

    /**
     * Local capture stops before leaving the room. The listener is cleared before the shared
     * instance is destroyed, so no further callbacks reach this fragment. The field is nulled so
     * later null checks skip the engine.
     */
    private void exitRoom() {
        if (this.trtcCloud != null) {
            this.trtcCloud.stopLocalAudio();
            this.trtcCloud.stopLocalPreview();
            this.trtcCloud.exitRoom();
            this.trtcCloud.setListener(null);
            TRTCCloud.destroySharedInstance();
            this.trtcCloud = null;
            // The chat group is quit only when an engine existed. A failure here is only logged.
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
        fragment.handleChatGroupMessageInternal(bean);
    }

    public static ImageView getIvGiveGiftIcon(LiveRoomAudienceFragment fragment) {
        return fragment.ivGiveGiftIcon;
    }

    public static void setLiveRoomId(LiveRoomAudienceFragment fragment, Long liveRoomId) {
        fragment.mLiveRoomId = liveRoomId;
    }

    /**
     * Returns the first container, in argument order, that isContainerOccupied reports free.
     * Returns null when all are taken or none are given.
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
}

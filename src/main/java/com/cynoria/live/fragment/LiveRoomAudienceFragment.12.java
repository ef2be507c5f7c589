package com.cynoria.live.fragment;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.R$anim;
import com.cynoria.live.R$drawable;
import com.cynoria.live.R$id;
import com.cynoria.live.R$mipmap;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.LiveAnchorInfo;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.widget.LeftGiftsItemLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.tencent.rtmp.ui.TXCloudVideoView;
import app.common2.AppLog;
import prefs.SpUtils;
import app.util.DateUtils;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Audience-side live room page. It implements IAnimListener so the full-screen gift AnimView
 * reports its playback events back to this fragment.
 */
public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {
    private FragmentLiveRoomBinding mBinding;
    private String mRoomNo;
    private User mCurrentUserInfo;
    private Long mAnchorUid;
    private CountDownTimer mPkTimer;
    private int pkMode;
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList;
    private RelativeLayout rlProgress;
    ProgressBar mPkProgressbar;
    private ImageView mIvPkIcon;
    private long mPkLeftTime;
    private long mPkEndTime;
    private TextView tvvPkCountDownTimer;
    private LinearLayout mLlMicWaitCountDown;
    private TextView mTvMicWaitCountDown;
    private CountDownTimer micWaitCountDownTimer;
    public int mCurrentMicType;
    private ConstraintLayout mControlContainer;
    private TextView tvContributeScore;
    private TextView tvLiveTime;
    FrameLayout mAnchorSingleVideoViewContainer;
    private Button mFollowBtn;
    private boolean mIsNeedGotoOtherAnchorLiveRoom;
    private Animation EnterRoomAnima;
    private Animation EnterRoomExitAnima;
    protected TextView mTvWhoInto;
    protected LinearLayout mLLWhoInto;
    protected LeftGiftsItemLayout mLeftGift1;
    protected LeftGiftsItemLayout mLeftGift2;
    protected LeftGiftsItemLayout mLeftGift3;
    private Map<String, TXCloudVideoView> audienceViews;
    private AnimView animView;
    SVGAImageView svgaMountImageView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leave the room before releasing local resources. The mic is closed only when audience
        // video views are still registered.
        exitRoom();
        AppLog.logInfo("onDestroy -" + mAnchorUid);
        if (!audienceViews.isEmpty()) {
            closeMic(String.valueOf(mAnchorUid), "");
        }
        if (getSafeContext() != null) {
            Context safeContext = getSafeContext();
            Objects.requireNonNull(safeContext);
            // Clearing the saved room makes the next fragment's onResume see "" and always enter
            // its room afresh.
            SpUtils.put(safeContext, "last_visited_room_no", "");
        }
        releaseLiveResources();
        // Cancel the mic wait countdown so it cannot tick into a destroyed fragment.
        if (micWaitCountDownTimer != null) {
            micWaitCountDownTimer.cancel();
            micWaitCountDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.logInfo("onDestroyView -" + mAnchorUid);
        releaseLiveResources();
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
            SpUtils.put(safeContext, "last_visited_room_no", mRoomNo);
        }
        AppLog.logInfo("onPause -" + mAnchorUid + ",mCurrentMicType=" + mCurrentMicType + ",mRoomNo=" + mRoomNo
                + ",mIsNeedGotoOtherAnchorLiveRoom=" + mIsNeedGotoOtherAnchorLiveRoom);
        // Release the stream when leaving a hidden page or switching anchors. onResume restores it
        // through the re-entry branch.
        if (!isVisible() || mIsNeedGotoOtherAnchorLiveRoom) {
            releaseLiveResources();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            ViewFlipper flipper = (ViewFlipper) getView().findViewById(R$id.view_flipper_income);
            if (flipper != null) {
                // Reset the income flipper to its first child and stop it, so a resumed page does
                // not continue an old rotation.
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
            exitRoom();
            restoreLiveResources();
            // Clear the switch request only after the restore, so a single request triggers
            // exactly one re-entry.
            mIsNeedGotoOtherAnchorLiveRoom = false;
        }
        // Store the current room again after any re-entry, so that a resume in the same room does
        // not exit and restore a second time.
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
        AppLog.logInfo("onViewCreated");
        super.onViewCreated(rootView, savedInstanceState);
        if (mBinding != null) {
            mBinding.getRoot();
            mControlContainer = mBinding.controlContainer;
            // The controls stay hidden until they are shown later.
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
        // setFillAfter keeps the banner at its hidden position but still in the layout. Setting it
        // to GONE at the end removes it from layout.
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
            mBinding.getRoot().setOnTouchListener((view, event) -> handleRootTouch(view, event));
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
     * Does nothing when the binding is null. Views are looked up on the calling thread, and only
     * the text and image update is posted to the UI thread.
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
            runOnUiThreadSafely(() -> showAnchorAvatarInfo(info, avatarView, nicknameView, anchorIdView));
            // Mode 0 is the anchor area click and mode 1 is the follow button click.
            anchorLayout.setOnClickListener(new AnchorClickListener(this, info, 0));
            mFollowBtn.setOnClickListener(new AnchorClickListener(this, info, 1));
        }
    }

    /**
     * Requires setAnchorAvatarInfo to have run with a binding, because mFollowBtn is only assigned
     * there.
     */
    public void showFollowButton() {
        AppLog.logInfo("showFollowButton");
        mFollowBtn.setVisibility(View.VISIBLE);
    }

    // Picks the PK views for the current number of joined channels and restarts the PK countdown
    public void updatePkLeftTimeUI() {
        // mPkLeftTime is refreshed only while the end time is still in the future. Example: an end
        // time 125400 ms ahead gives 125 seconds. If the end time has passed, the previous value
        // stays.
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
        // Each branch selects the timer, icon and progress views for a 2-, 3- or 4-anchor PK. Any
        // other size keeps the views chosen earlier.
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
            // For 3 or 4 anchors the progress row is shown only when pkMode is 2. Its drawable
            // follows the team of the first entry that matches mAnchorUid: team 1 gets
            // rtc_pk_progress, and any other team gets rtc_pk_progress2.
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
        // Once the value is zero or negative, the countdown does not restart. Any running timer is
        // left untouched.
        if (mPkLeftTime <= 0L) {
            AppLog.logInfo("updatePkLeftTimeUI\uff0c\u5269\u4f59\u65f6\u95f4\u5c0f\u4e8e0\uff0c\u4e0d\u518d\u66f4\u65b0UI\uff0cmPkLeftTime="
                    + mPkLeftTime);
            return;
        }
        // Cancel the previous timer so two timers never decrement mPkLeftTime together.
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
        // Convert seconds to milliseconds for the tick arithmetic. Example: 125 becomes 125000,
        // then 124000 after the first tick.
        mPkLeftTime *= 1000L;
        // The timer ticks every second for at most 900000 ms (15 minutes). The displayed time
        // comes from mPkLeftTime, not from millisUntilFinished.
        mPkTimer = new CountDownTimer(900000L, 1000L) {
            @Override
            public void onFinish() {
                AppLog.logInfo(" onFinish() \u5012\u8ba1\u65f6\u7ed3\u675f\uff0c\u51c6\u5907\u7ed3\u675fPK");
                // The fragment finishes the PK only if the timer reference is still set. The mic
                // type is reset to 0 in every case.
                if (LiveRoomAudienceFragment.getPkTimer(LiveRoomAudienceFragment.this) != null) {
                    LiveRoomAudienceFragment.getPkTimer(LiveRoomAudienceFragment.this).cancel();
                    LiveRoomAudienceFragment.finishPkCountDown(LiveRoomAudienceFragment.this);
                }
                LiveRoomAudienceFragment.this.mCurrentMicType = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LiveRoomAudienceFragment fragment = LiveRoomAudienceFragment.this;
                LiveRoomAudienceFragment.setPkLeftTime(fragment, LiveRoomAudienceFragment.getPkLeftTime(fragment) - 1000L);
                String leftTimeText = DateUtils.formatCountDown(LiveRoomAudienceFragment.getPkLeftTime(fragment));
                // When the formatted text contains the marker string, the label switches to a
                // status text and the PK finishes early instead of waiting for the 15-minute
                // limit.
                if (leftTimeText.contains("\u7ed3\u675f")) {
                    LiveRoomAudienceFragment.getPkCountDownTimerView(fragment).setText(" \u7edf\u8ba1\u4e2d...");
                    if (LiveRoomAudienceFragment.getPkTimer(fragment) != null) {
                        LiveRoomAudienceFragment.getPkTimer(fragment).cancel();
                        LiveRoomAudienceFragment.finishPkCountDown(fragment);
                    }
                } else {
                    LiveRoomAudienceFragment.getPkCountDownTimerView(fragment).setText(" ".concat(leftTimeText));
                }
            }
        };
        mPkTimer.start();
    }

    /**
     * The room must be non-null. Its number, page and position are stored under "room_no",
     * "current_page" and "position".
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
     * Holds the sender, the receiving anchor, the gift message and the business type as one unit.
     */
    public static class AnnouncementTask {
        User senderUser;
        ReceiverAnchorInfo receiverAnchorInfo;
        LiveGiveGiftMsg giftMsg;
        int businessType;
        public AnnouncementTask(User sender, ReceiverAnchorInfo receiver, LiveGiveGiftMsg msg,int businessType) {
            this.senderUser = sender;
            this.receiverAnchorInfo = receiver;
            this.giftMsg = msg;
            this.businessType = businessType;
        }
    }
}

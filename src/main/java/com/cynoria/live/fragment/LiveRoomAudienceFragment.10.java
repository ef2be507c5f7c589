package com.cynoria.live.fragment;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import app.live.api.LiveApi;
import com.bumptech.glide.Glide;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.trtc.TRTCCloud;
import app.live.dialog.UserDialogCallback;
import app.live.dialog.UserInfoDialog;
import java.util.List;
import java.util.Objects;
import app.common2.AppHelper;

import retrofit2.Call;

/**
 * 直播间观众Fragment
 */
public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {
    private FragmentLiveRoomBinding mBinding;

    private Long mLiveRoomId;
    private String mRoomNo;
    private Long mAnchorUid;
    public int mCurrentAudienceMicState;
    public int mCurrentMicType;
    private boolean isSplitterMutedAudioState = false;
    private boolean mCurrentMuteAudioState;
    private boolean mCurrentMuteVideoState;
    private TRTCCloud trtcCloud;
    private boolean mIsRoomManager;
    private String mChatroomId;
    LinearLayout mllBigGiftFloatScreenNotice;
    private Integer giftPrice;
    private LinearLayout contentLayout;
    private ConstraintLayout mControlContainer;
    private CountDownTimer currentCountDownTimer; // 当前计时器
    private CountDownTimer mGiftCountDownTimer;
    private Handler mHandler;
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList;

    private Animation enterAnimatorBigGiftFloatScreen;

    private void showBigGiftFloatScreenNotice(User user, ReceiverAnchorInfo receiverAnchorInfo, LiveGiveGiftMsg liveGiveGiftMsg) {
        if (liveGiveGiftMsg == null) return;

        // Only a gift priced at or above the one on screen replaces it. A giftPrice of 0 lets any
        // gift through. For example, with 520 on screen, an incoming 100 is dropped and an
        // incoming 520 replaces it.
        if (giftPrice != 0 && giftPrice > liveGiveGiftMsg.getGiftPrice()) return;

        // 取消当前正在显示的计时器（如果存在）
        if (currentCountDownTimer != null) {
            // Cancel the old timer first, or its onFinish would later hide the new notice and
            // release the price threshold while the new notice is still showing.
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
            // If getSafeContext returns null, requireNonNull throws here rather than handing null
            // to Glide.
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
                // The reset runs before the visibility check, so the price threshold is released
                // even when the notice is already hidden.
                LiveRoomAudienceFragment.accessResetGiftPrice(LiveRoomAudienceFragment.this);
                // 倒计时结束后隐藏礼物通知
                if (mllBigGiftFloatScreenNotice != null && mllBigGiftFloatScreenNotice.getVisibility() == View.VISIBLE) {
                    mllBigGiftFloatScreenNotice.startAnimation(LiveRoomAudienceFragment.accessExitAnimatorBigGiftFloatScreen(LiveRoomAudienceFragment.this));
                    mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
                }
            }
        }.start();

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

    private void showPkResultUI(List<PkingAnchorInfo> currentJoinedPkChannelList) {
        // Only this room's anchor gets a result. The participant count picks the view: 2, 3 or 4
        // use their own view, and any other count shows nothing.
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
                    // Result type 2 shows a tie and 1 shows a win. Every other value shows a loss.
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
        boolean isAnchor = uid == mAnchorUid;
        UserInfoDialog dialog = new UserInfoDialog(uid, mLiveRoomId, mRoomNo, mChatroomId, mAnchorUid, isAnchor, mIsRoomManager, true, showKickOption);

        dialog.callback = new UserDialogCallback() {
            @Override
            public void onCancelFollow(User targetAnchorUser) {
                // The follow button belongs to the room's anchor, so follow changes for anyone
                // else leave it alone.
                if (isAnchor) {
                    LiveRoomAudienceFragment.this.showFollowButton();
                }
            }

            @Override
            public void enterLiveRoom(long anchorId) {
                AppHelper.logInfo("进入另外一个主播的直播间,mCurrentPag=" + LiveRoomAudienceFragment.accessCurrentPage(LiveRoomAudienceFragment.this)
                        + ",mCurrentPosition=" + LiveRoomAudienceFragment.accessCurrentPosition(LiveRoomAudienceFragment.this));
                LiveApi apiService = ApiManager.getApiService(LiveRoomAudienceFragment.accessSafeContext(LiveRoomAudienceFragment.this), LiveApi.class);
                Call<ApiResponse<LiveRoom>> call = apiService.getAnchorLiveRoom(String.valueOf(uid));

                // 安全检查 - 确保 Context 有效
                if (LiveRoomAudienceFragment.accessSafeContext(LiveRoomAudienceFragment.this) == null) {
                    AppHelper.logDebug("Context is null, skipping network request");
                    return;
                }

                call.enqueue(new RetrofitCallback<LiveRoom>(LiveRoomAudienceFragment.accessSafeContext(LiveRoomAudienceFragment.this)) {
                    @Override
                    public void onError(int code, LiveRoom originalResponse, String msg) {
                        LiveRoomAudienceFragment.accessSafeShowToast(LiveRoomAudienceFragment.this, msg);
                    }

                    @Override
                    public void onSuccess(LiveRoom living) {
                        // The room switch only happens while the fragment is attached with an
                        // activity and context. Otherwise the response is ignored.
                        if (LiveRoomAudienceFragment.this.isAdded()
                                && LiveRoomAudienceFragment.this.getActivity() != null
                                && LiveRoomAudienceFragment.this.isAdded()
                                && LiveRoomAudienceFragment.this.getContext() != null) {
                            AppHelper.logInfo("getAnchorLiveRoomInfo ,channelName=" + living.getChannelName());
                            // The room number and the switch flag are set before onResume is
                            // called, so it runs with the new values in place.
                            LiveRoomAudienceFragment.accessSetCutRoomNo(LiveRoomAudienceFragment.this, living.getRoomNo());
                            LiveRoomAudienceFragment.accessSetNeedGotoOtherAnchorLiveRoom(LiveRoomAudienceFragment.this);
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

    private void startContinuousGiftSending(LiveGiftItem selectedGift, int selectGiftNumber) {
        // 发送第一次礼物
        sendGiftToAnchor(selectedGift, selectGiftNumber);
        // The first gift goes out at once, then one more every 300 ms. The loop re-posts itself
        // only while the long press holds and the balance is strictly greater than the price. A
        // balance equal to the price stops it, and once stopped it does not resume.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 检查是否仍在长按状态
                if (LiveRoomAudienceFragment.accessIsLongPressing(LiveRoomAudienceFragment.this)) {
                    // 检查余额是否足够
                    if (LiveRoomAudienceFragment.accessLeftCoinBalance(LiveRoomAudienceFragment.this).compareTo(selectedGift.getPrice()) > 0) {
                        // 发送礼物
                        LiveRoomAudienceFragment.accessSendGiftToAnchor(LiveRoomAudienceFragment.this, selectedGift, selectGiftNumber);
                        // 继续定时发送
                        LiveRoomAudienceFragment.accessHandler(LiveRoomAudienceFragment.this).postDelayed(this, 300); // 每300ms发送一次
                    }
                }
            }
        }, 300);
    }

    private void startCountDownHideGiveGiftLayout() {
        // 取消之前的计时器（如果存在）
        if (mGiftCountDownTimer != null) {
            // Cancelling first means each call restarts the full 5 s countdown instead of running
            // two timers on the same bar.
            mGiftCountDownTimer.cancel();
        }
        // 创建新的计时器：总时长5000毫秒，每60毫秒触发一次
        mGiftCountDownTimer =  new CountDownTimer(5000, 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算当前进度百分比 (0-100)
                int progress = (int) ((millisUntilFinished * 100) / 5000);
                // 更新ProgressBar
                LiveRoomAudienceFragment.accessPbGiftCountDown(LiveRoomAudienceFragment.this).setProgress(progress);
            }

            @Override
            public void onFinish() {
                // 倒计时结束后隐藏布局
                if (LiveRoomAudienceFragment.accessGiveGiftLayout(LiveRoomAudienceFragment.this) != null) {
                    LiveRoomAudienceFragment.accessGiveGiftLayout(LiveRoomAudienceFragment.this).setVisibility(View.GONE);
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
        // Posting defers the scroll until after the next layout pass, when the row has measured
        // widths.
        contentLayout.post(scrollRunnable);
    }

    /**
     * Static bridges like this let the anonymous and helper classes reach private members of the
     * fragment.
     */
    public static void accessOnChatGroupMessage(LiveRoomAudienceFragment fragment, LiveChatBean bean) {
        fragment.onChatGroupMessage(bean);
    }

    public static CountDownTimer accessGiftCountDownTimer(LiveRoomAudienceFragment fragment) {
        return fragment.mGiftCountDownTimer;
    }

    public static void accessCheckAnchorIsMic(LiveRoomAudienceFragment fragment) {
        fragment.checkAnchorIsMic();
    }

    private void toggleCamera(ImageView imageCameraOff, String localPermissionsState) {
        // The state flips first. The overlay, the toast and
        // enableLocalVideoSetupLocalAudienceMicView all act on the new value.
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

    private void toggleMicrophone(ImageView ivMicrophoneOff) {
        mCurrentMuteAudioState = !mCurrentMuteAudioState;
        final int iconResId;
        final String message;

        if (mCurrentMuteAudioState) {
            iconResId = R.mipmap.ic_microphone_mute;
            message = getString(R.string.close_mic_success);
            // isSplitterMutedAudioState is kept equal to mCurrentMuteAudioState in both branches.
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

        // iconResId always holds an R resource ID, which is non-zero, so the else branch is
        // reached only when the fragment has no context.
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
        fragment.onChatGroupInfoLoaded();
    }

    public static Handler accessHandler(LiveRoomAudienceFragment fragment) {
        return fragment.mHandler;
    }

    public static boolean accessCheckPermissions(LiveRoomAudienceFragment fragment) {
        return fragment.checkPermissions();
    }

    private void updateLinkChannelConnections(List<PkingAnchorInfo> pkingAnchorInfos) {
        AppHelper.logInfo("更新连线频道连接");

        // An empty list leaves the mic type and state as they were, but the stored channel list is
        // still cleared.
        if (!pkingAnchorInfos.isEmpty()) {
            mCurrentMicType = 3;
            mCurrentAudienceMicState = 2;
        }
        // Replacing the contents in place keeps the same list instance for showPkResultUI and
        // anything else holding it.
        mCurrentJoinedPkChannelList.clear();
        mCurrentJoinedPkChannelList.addAll(pkingAnchorInfos);
    }

    private void updatePkChannelConnections(List<PkingAnchorInfo> pkingAnchorInfos) {
        AppHelper.logInfo("更新Pk频道连接");
        // Linking sets mic type 3 and PK sets 2; both set audience mic state 2.
        if (!pkingAnchorInfos.isEmpty()) {
            mCurrentMicType = 2;
            mCurrentAudienceMicState = 2;
        }
        mCurrentJoinedPkChannelList.clear();
        mCurrentJoinedPkChannelList.addAll(pkingAnchorInfos);
    }

}

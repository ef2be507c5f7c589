package com.cynoria.live.activity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import app.common2.AppHelper;
import image.GlideHelper;
import app.mapengine.MapEngineUtils;
import app.media.ConfirmCancelListener;
import app.media.SimpleDialogConfig;
import com.bumptech.glide.Glide;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.databinding.ActivityLiveAnchorBinding;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Anchor-side live room screen. It drives the PK and link layouts for two to four anchors, up to
 * four audience mic slots, gift announcements and float-screen notices, and the mic and PK request
 * dialogs.
 */
public class LiveAnchorActivity extends BaseActivity implements View.OnClickListener, IAnimListener {

    ActivityLiveAnchorBinding mBinding;
    ImageView mIvPkIcon;
    RelativeLayout rlProgress;
    private TRTCCloud mTRTCCloud;
    /**
     * Maps an audience feed id to the video container it occupies. A key being present means that
     * slot is taken, and setupRemoteShowAudienceVideo ignores an id that is already here.
     */
    private final Map<String, TXCloudVideoView> audienceViews = new HashMap<>();
    /**
     * Set to false for a feed id once its slot's nickname, avatar and overlay have been filled in.
     */
    private final Map<String, Boolean> audienceViewsInitializing = new HashMap<>();
    private Long mCurrentAnchorUserId; // 当前主播userId
    private User mCurrentUser;
    /**
     * Values used here: 1 after accepting an audience mic request, 2 is treated as PK by the back
     * handler, and 3 means linking.
     */
    private int mCurrentMicType = 0;

    public int mCurrentAnchorPkState = 0;
    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();

    private LinearLayout contentLayout;
    private CountDownTimer currentCountDownTimer;

    /**
     * 0 means no float-screen notice is showing. Otherwise it holds the price of the notice on
     * screen, and a cheaper gift may not replace it.
     */
    private Integer giftPrice = 0;

    private Animation enterAnimatorBigGiftFloatScreen;

    LinearLayout mllBigGiftFloatScreenNotice;



    /**
     * Leaves PK for plain linking by setting mic type 3 and PK state 0. The list size counts the
     * local anchor, so 2, 3 or 4 pick the layout to update. Any other size changes only the state
     * fields.
     */
    private void setPKGonerResultUI() {
        clearInitPKData();
        AppHelper.logInfo("设置为连线中");
        mCurrentMicType = 3;
        mCurrentAnchorPkState = 0;
        if(mCurrentJoinedPkChannelList.size() == 2) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The two-anchor case is deferred by one second on the main thread, through action 6
            // of LiveAnchorActionRunnable.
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
     * Fills remote slots 1 and 2 in list order, skipping the local anchor, and stops after the
     * second remote. A snapshot of the list is iterated. The local nickname is set only when at
     * least one remote entry exists.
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
                // Remote streams are keyed by the feed robot user id, not the anchor user id.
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
     * Two-anchor layout: local view plus one remote view, with the remote stream keyed by its feed
     * robot user id.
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
        // Passes 2, distinct from the 0 and 1 used by the three-anchor slots.
        ivAnchorSound.setOnClickListener(new LiveAnchorPkImageClickListener(this, pkingAnchorInfo, ivAnchorSound, 2));
    }

    /**
     * The callback is enabled, so back never closes the screen directly. It opens the stop-PK
     * dialog in mic type 2, the stop-link dialog in type 3, and the end-live dialog otherwise.
     */
    private void setupOnBackPressedCallback() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 处理返回键按下事件
                if (getCurrentMicType(LiveAnchorActivity.this) == 2) {
                    dismissStopPkDialog(LiveAnchorActivity.this);
                } else if (getCurrentMicType(LiveAnchorActivity.this) == 3) {
                    dismissStopLinkDialog(LiveAnchorActivity.this);
                } else {
                    invokeCloseEndLiveDialog(LiveAnchorActivity.this);
                }
            }
        });
    }

    /**
     * Puts one audience feed into the first free of four slots. A duplicate id is a no-op. When
     * all four slots are taken, only a toast is shown and nothing is recorded.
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
        // Recorded before the stream starts, so a repeated call for the same id returns early.
        audienceViews.put(feedRobtUserId, mRemoteAudienceVideoViewContainer);
        // Assumes every audience container sits directly inside a RelativeLayout, which is the
        // slot that gets shown.
        RelativeLayout mRemoteAudienceRelativeLayout = (RelativeLayout) mRemoteAudienceVideoViewContainer.getParent();
        mRemoteAudienceRelativeLayout.setVisibility(View.VISIBLE);

        mTRTCCloud.startRemoteView(feedRobtUserId, 0,mRemoteAudienceVideoViewContainer);

        int loadingBarViewResId;
        int tv_nickName;
        int iv_avatar;
        AppHelper.logInfo("setupRemoteShowAudienceVideo: " + feedRobtUserId + " added to " + mRemoteAudienceVideoViewContainer.getId());
        // Overlay views are chosen by which container was handed out, so the nickname and avatar
        // land in the same slot as the video.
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
     * Sends plain text to a WeChat chat session. The same text is used as the message description.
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
        // 0 shows nothing. 2 uses the gift-sent template and 1 uses the lucky-draw template.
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
            // Posted to the layout's queue, so the task runs on the UI thread after the visibility
            // change.
            mAnnouncementLayout.post(new LiveDispatchTask(3, this, mAnnouncementLayout));
        }
    }

    /** 显示大型礼物飘屏 */
    private void showBigGiftFloatScreenNotice(User mSendUser, ReceiverAnchorInfo mReceiverAnchorInfo, LiveGiveGiftMsg room_g_gift) {

        if (room_g_gift == null) {
            return;
        }

        // 如果飘屏礼物价格大于当前礼物价格，则不显示
        if (giftPrice != 0 && giftPrice > room_g_gift.getGiftPrice()) {
            return;
        }

        // Cancelled so the old timer's onFinish cannot hide the new notice or reset the price
        // partway through its display.
        if (this.currentCountDownTimer != null) {
            currentCountDownTimer.cancel();
            currentCountDownTimer = null;
        }

        // Hides the previous notice and stops its animation before refilling, so the enter
        // animation plays again from the start.
        if (mllBigGiftFloatScreenNotice != null) {
            mllBigGiftFloatScreenNotice.clearAnimation();
            if (mllBigGiftFloatScreenNotice.getVisibility() == (View.VISIBLE)){
                mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
            }
        }
        giftPrice = room_g_gift.getGiftPrice();
        TextView mTvGiverNickname = findViewById(R.id.tv_giver_nickname);
        TextView mTvReceiverNickname = findViewById(R.id.tv_receiver_nickname);
        TextView mTvGiftName = findViewById(R.id.tv_send_gift_name);
        ImageView mIvGiftIcon = findViewById(R.id.iv_gift_icon);
        TextView mTvGiftCount = findViewById(R.id.tv_send_gift_count);
        TextView finalTvGiftCountDown = findViewById(R.id.tv_gift_count_down);
        // Every field is blanked before refilling, so no value from the previous gift survives.
        // The null checks allow layouts that lack some of these views.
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

        // Shows the notice for 180 s, ticking once per second. Integer division truncates, so
        // 179400 ms left shows 179.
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
                    // Set explicitly because the last tick can leave 1 on screen.
                    finalTvGiftCountDown.setText("0");
                }
                // Runs when the full 180 s elapse, so that setGiftPrice can act on the price once
                // the notice expires.
                setGiftPrice(LiveAnchorActivity.this);
                if (mllBigGiftFloatScreenNotice != null && mllBigGiftFloatScreenNotice.getVisibility() == (View.VISIBLE)) {
                    mllBigGiftFloatScreenNotice.startAnimation(getExitBigGiftAnimator(LiveAnchorActivity.this));
                    mllBigGiftFloatScreenNotice.setVisibility(View.GONE);
                }
            }
        };
        currentCountDownTimer = finalCountDownTimer;
        currentCountDownTimer.start();

        // Runs the marquee on the scroll view's first child, which must be a LinearLayout.
        HorizontalScrollView horizontalScrollView = findViewById(R.id.horizontal_scroll_view);
        if (horizontalScrollView != null) {
            contentLayout = (LinearLayout) horizontalScrollView.getChildAt(0);

            if(contentLayout != null) {
                startTrueSeamlessMarqueeAnimation(horizontalScrollView, contentLayout);
            }
        }
    }

    /**
     * Mic request from an audience member. The reply sent is 1 on accept, 0 on reject and -1 when
     * the 10 s run out. Accepting also sets mic type 1 and adds the receiver to the audience list.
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
                // Rebuilt each tick. The text starts with the nickname, so colouring 0 to its
                // length covers exactly the name. With 7400 ms left it reads 7s.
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
                sendMicAudienceReply(LiveAnchorActivity.this,oppositeId, -1);
            }
        }.start();

        dialogConfig.type = new ConfirmCancelListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String message) {
                setCurrentMicType(LiveAnchorActivity.this, 1);
                // The countdown is cancelled first so its onFinish cannot send a -1 reply after
                // this answer.
                countDownTimer.cancel();
                dialog.dismiss();
                sendMicAudienceReply((LiveAnchorActivity) LiveAnchorActivity.this, oppositeId, 1);
                getAudienceList((LiveAnchorActivity) LiveAnchorActivity.this).add(receiver);
            }

            @Override
            public void onCancelClick() {
                countDownTimer.cancel();
                dialog.dismiss();
                sendMicAudienceReply((LiveAnchorActivity) LiveAnchorActivity.this, oppositeId, 0);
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
        // PK or link request dialog. It cannot be cancelled, so only the two buttons or the 30 s
        // timeout close it.
        Dialog pkRequestDialog = new Dialog(this, R.style.PkRequestDialogStyle);
        pkRequestDialog.setContentView(R.layout.dialog_pk_request);
        pkRequestDialog.setCancelable(false);
        
        // 设置对话框宽度为屏幕的80%
        WindowManager.LayoutParams lp = pkRequestDialog.getWindow().getAttributes();
        // 80% of the screen width, so 1080 px gives 864 px.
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
                // Whole seconds remaining. 29500 ms shows 29.
                tvCountdown.setText(String.format(getString(R.string.auto_reject_after_x_seconds), secondsRemaining));
            }

            @Override
            public void onFinish() {
                // The isShowing check stops a second reply when a button has already closed the
                // dialog.
                if (pkRequestDialog.isShowing()) {
                    pkRequestDialog.dismiss();
                    // dialogType 1 replies with a PK rejection. Any other type replies with a link
                    // rejection.
                    if (dialogType == 1) {
                        rejectPkRequest(LiveAnchorActivity.this, requesterUser);
                    } else {
                        sendLinkRejection(LiveAnchorActivity.this, requesterUser);
                    }
                }
            }
        };
        
        // The last argument is 0 for accept and 1 for reject. Listeners are attached before the
        // dialog is shown.
        btnAccept.setOnClickListener(new PkRequestDialogClickListener(this, countDownTimer, pkRequestDialog, dialogType, requesterUser, 0));
        
        btnReject.setOnClickListener(new PkRequestDialogClickListener(this, countDownTimer, pkRequestDialog, dialogType, requesterUser, 1));
        
        pkRequestDialog.show();
        // Started after show, so the first tick fills the countdown of a visible dialog.
        countDownTimer.start();
    }

    /**
     * Badges only the local anchor's entry, in the result view for a list of 2, 3 or 4 anchors.
     * Other sizes show nothing.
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
                    // 2 means a tie and 1 means a win. Any other result type shows the loser
                    // badge.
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

}

package com.cynoria.live.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.common2.AppLog;
import app.gift.overlay.GiftQueueManager;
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
import app.live.dialog.RandomPkOptionDialogFragment;
import login.LoginRedirector;
import app.mapengine.MapEngineUtils;
import app.media.NumberFormatUtils;
import prefs.SpUtils;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.databinding.ActivityLiveAnchorBinding;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.utils.MountSvgaManager;
import com.cynoria.live.widget.LeftGiftsItemLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.tencent.trtc.TRTCCloud;
import im.chat.PrivateChatDialogFragment;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Anchor-side live room screen. It handles the anchor's own buttons and also receives callbacks
 * from the full-screen gift AnimView.
 */
public class LiveAnchorActivity extends BaseActivity implements View.OnClickListener, IAnimListener {

    private User mCurrentUser;

    private String imUserId;

    /**
     * These defaults only last until getInitData runs. getStringExtra returns null when an extra
     * is absent, so a missing "videoResolution" or "videoBitrate" leaves null here, not these
     * values.
     */
    private String videoResolution = "1280_720";
    private String videoBitrate = "1200";
    private String mLocalLiveToken;
    private String mLocalChannelName;
    private String mRoomNo;

    private String mChatroomId;
    private String mChatroomWarn;

    private String batchNo;
    private long liveDuration;
    // 开播方式 1:手机直播 其他:OBS推流
    private int openType;

    private boolean isLinkStart = true;

    //坐骑动画播放View
    private SVGAImageView svgaMountImageView;

    private Animation EnterRoomAnima;
    private Animation EnterRoomExitAnima;


    // 主播贡献积分
    private BigDecimal mCurrentContributionScore = BigDecimal.ZERO;
    private BigDecimal mCurrentAnchorIncome = BigDecimal.ZERO;

    // 当前主播id
    private Long mCurrentAnchorUserId;
    private String mCurrentAnchorUserImId;

    private final Map<String, Boolean> audienceAudioMuted = new HashMap<>(); // 观众音频禁用
    private final Map<String, Boolean> audienceVideoMuted = new HashMap<>(); // 观众视频禁用

    // 腾讯云trtc
    private TRTCCloud mTRTCCloud;

    /**
     * onClick also checks type 1 and refuses a new PK while it is set.
     */
    private int mCurrentMicType = 0;            // 当前连线类型 0:默认 2:PK 3:连麦
    private String mCurrentLinkRoomId;          // 当前连麦房间号
    private String mCurrentPkRecordId;          // 当前pk记录ID
    /**
     * This is set to 1 when an invite or random match starts, and set back to 0 by the wait timer
     * only if it is still 1.
     */
    public int mCurrentAnchorPkState = 0;       // 当前主播pk状态 0:空闲 1:PK申请中

    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();// 连麦主播列表
    private boolean mIsConnMicOpen;             // 是否开启连麦
    private boolean mIsPkOpen;                  // 是否开启pk
    private boolean mIsRandomPk;                //是否随机匹配
    private Long pkAnchorUid;                //连麦/PK的用户Uid
    private boolean mCurrentAudioState = true;  // 语音是否开启 true:开  false:关

    private TextView mTvPkWaitTime;


    ActivityLiveAnchorBinding mBinding;
    private AnimView animView;
    protected LeftGiftsItemLayout mLeftGift1;
    protected LeftGiftsItemLayout mLeftGift2;
    protected LeftGiftsItemLayout mLeftGift3;
    protected LinearLayout mLLWhoInto;
    protected TextView mTvWhoInto;
    private TextView tvContributeScore;
    private TextView tvBoardScore;
    private TextView tvLiveTime;


    @Override
    public void getInitData() {
        videoResolution = getIntent().getStringExtra("videoResolution");
        videoBitrate = getIntent().getStringExtra("videoBitrate");
        mLocalLiveToken = getIntent().getStringExtra("liveToken");
        // Only whether a token arrived is logged, so the token value itself never reaches the log.
        AppLog.logInfo("getInitData: " + (mLocalLiveToken == null ? "no liveToken" : "liveToken received"));
        mLocalChannelName = getIntent().getStringExtra("channelName");
        mRoomNo = getIntent().getStringExtra("roomNo");

        mChatroomId = getIntent().getStringExtra("chatroomId");
        mChatroomWarn = getIntent().getStringExtra("chatroomWarn");
        batchNo = getIntent().getStringExtra("batchNo");
        // getIntExtra returns the default 0 if the extra was stored as a long rather than an int,
        // so the sender must put an int.
        liveDuration = getIntent().getIntExtra("liveDuration", 0);

        String strContributionScore = getIntent().getStringExtra("contributionScore");
        String anchorIncome = getIntent().getStringExtra("anchorIncome");

        openType = getIntent().getIntExtra("openType",1);

        AppLog.logInfo("getInitData: strContributionScore="+strContributionScore);
        // A missing value or the exact string "0" keeps BigDecimal.ZERO. Any other non-numeric
        // text makes the BigDecimal constructor throw NumberFormatException. "0.00" is still
        // parsed.
        if (strContributionScore != null && !strContributionScore.equals("0")) {
            mCurrentContributionScore = new BigDecimal(strContributionScore);
        }

        if (anchorIncome != null && !anchorIncome.equals("0")) {
            mCurrentAnchorIncome = new BigDecimal(anchorIncome);
        }

        mCurrentUser = SpUtils.getUser(this);
        // Without a stored user, the screen redirects to login and returns early. None of the
        // views, listeners, TRTC or chat room below are set up in that case.
        if (null == mCurrentUser){
            LoginRedirector.redirectToLogin(LiveAnchorActivity.this,getString(com.cynoria.common.R.string.login_token_invalid));
            return;
        }
        imUserId = mCurrentUser.getImUserId();

        mIsConnMicOpen = getIntent().getBooleanExtra("isConnMicOpen", false);
        mIsPkOpen = getIntent().getBooleanExtra("isPkOpen", true);

        mCurrentAnchorUserId = mCurrentUser.getId();
        mCurrentAnchorUserImId = mCurrentUser.getImUserId();

        if(mBinding != null) {
            mBinding.getRoot();
            tvContributeScore = mBinding.getRoot().findViewById(R.id.tv_contribute_score);
            tvBoardScore = mBinding.getRoot().findViewById(R.id.tv_board_score);
            tvLiveTime = mBinding.getRoot().findViewById(R.id.tv_live_time);
            if (tvContributeScore != null) {
                // Scale 0 with RoundingMode.DOWN truncates toward zero before formatting, e.g.
                // 1234.99 shows as 1234 and -3.7 as -3.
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
        animView.setAnimListener(this);

        //坐骑动画初始化
        svgaMountImageView = findViewById(R.id.mount_player_view);
        MountSvgaManager.getInstance().initPlayerView(svgaMountImageView);
        getLifecycle().addObserver(MountSvgaManager.getInstance());

        // 初始化 全屏礼物通知
        this.initBigGiftFloatScreenNotice();

        //手机直播才进行初始化TRTC，其他直播方式不需要
        if (openType == 1){
            initTencentTRTC(); // 初始化腾讯云
            // 加入聊天室
            joinChatRoom(mChatroomId);
        }else {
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
                    shareToWechat(LiveAnchorActivity.this,shareType);
                }
            };
            // Not cancelable, so back or an outside tap cannot dismiss the OBS address dialog by
            // accident.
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

        mBinding.clFaceBeauty.setOnTouchListener(new LiveTouchListener(this, 0));
        mBinding.closeButton.setOnClickListener(new LiveClickListener(this, 1));
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is kept in mBinding because getInitData reads views through it.
        mBinding = ActivityLiveAnchorBinding.inflate(getLayoutInflater());
        return mBinding;
    }


    // 判断是否禁用了音频
    public boolean isAudienceAudioMuted(String audience) {
        // An audience member with no entry counts as not muted. The null check avoids unboxing a
        // missing value.
        Boolean muted = audienceAudioMuted.get(audience);
        return muted != null && muted;
    }

    // 判断是否禁用了视频
    public boolean isAudienceVideoMuted(String audience) {
        // Same rule as for audio: no entry means video is not muted.
        Boolean muted = audienceVideoMuted.get(audience);
        return muted != null && muted;
    }


    /**
     * 加入聊天室
     */
    public void joinChatRoom(String chatroomId) {
        AppLog.logInfo("加入聊天室");

        // 加入IM聊天室
        V2TIMManager.getInstance().joinGroup(chatroomId, mChatroomWarn, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                AppLog.logInfo("joinChatRoom: 加入IM聊天室成功");
            }

            @Override
            public void onError(int code, String desc) {
                // 10013 means the user is already in the group, so it is treated as a successful
                // join. Any other error closes the live room, since chat cannot work without the
                // group.
                if (code == 10013) {
                    // 已经在群里,定义为成功
                    AppLog.logInfo("joinChatRoom: IM已经在群了 " + desc);
                } else {
                    AppLog.logInfo("joinChatRoom: 加入IM聊天室失败");
                    finish();
                }
            }
        });
    }


    @SuppressLint("WrongViewCast")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_chat) {
            AppLog.logInfo( "onClick: 点击了聊天按钮，mChatroomId="+mChatroomId);

            // The room number is passed as the nickname for the chat input.
            String nick = mRoomNo;

            ChatInputDialogFragment inputFragment = ChatInputDialogFragment.newInstance(mCurrentAnchorUserId, nick, mChatroomId, null);
            inputFragment.show(getSupportFragmentManager(), "LiveInputDialogFragment");
        } else if (v.getId() == R.id.iv_conn_mic_btn) {
            String anchorNickName = mRoomNo;
            boolean isConnMicOpen = mIsConnMicOpen;
            AnchorMicOptionDialog mAnchorConnMicDialogFragment = new AnchorMicOptionDialog();
            mAnchorConnMicDialogFragment.isConnMicOpen = isConnMicOpen;
            mAnchorConnMicDialogFragment.roomNo = anchorNickName;
            mAnchorConnMicDialogFragment.optionClickListener = new OptionClickListener() {
                @Override
                public void onOptionClick(int pos, boolean isOpenMic) {
                    AppLog.logInfo( "onOptionClick: 点击了连麦按钮，isOpenMic=" + isOpenMic);
                    setIsConnMicOpen(LiveAnchorActivity.this, isOpenMic);
                }
            };
            mAnchorConnMicDialogFragment.show(getSupportFragmentManager(), "AnchorConnMicDialogFragment");
        } else if (v.getId() == R.id.iv_pk_btn) {
            AppLog.logInfo( "onClick: 点击了PK按钮，mChatroomId="+mChatroomId);

            // 随机匹配
            if (mIsRandomPk) {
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
                // The list size includes this anchor, so 2, 3 and 4 mean one, two and three remote
                // anchors. Names come from the views of the matching layout and are joined with
                // "、". Any other size leaves connUserNicks empty.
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
                // A PK (type 2) is identified by its record id. A link (type 3) is identified by
                // its room id.
                if (type == 2) {
                    // PK
                    anchorPkingOptDialogFragment = new PkOptionsDialog(connUserNicks, mCurrentPkRecordId, type, pkAnchorUid, isLinkStart, mCurrentAnchorUserId);
                } else {
                    // 连麦
                    anchorPkingOptDialogFragment = new PkOptionsDialog(connUserNicks, mCurrentLinkRoomId, type, pkAnchorUid, isLinkStart,mCurrentAnchorUserId);
                }

                anchorPkingOptDialogFragment.controller = new PkController() {
                    // The dialog is dismissed before the chosen anchor uid is recorded.
                    public void StartConnect(Long anchorId) {
                        anchorPkingOptDialogFragment.dismiss();
                        setPkAnchorUid(LiveAnchorActivity.this, anchorId);
                    }

                    public void oneGame() {
                        AppLog.logInfo( "startPkAnchor:  邀请pk按钮");
                        // This marks an invitation as pending. It blocks further PK requests until
                        // the timer below ends or the state changes.
                        mCurrentAnchorPkState = 1;
                        getTvPkWaitTime(LiveAnchorActivity.this).setVisibility(View.VISIBLE);
                        // This is a 30000 ms invitation wait with one tick per second. Integer
                        // division truncates, so 29999 ms remaining shows "29s".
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
                                // The state is reset only if it is still "applying". If a reply
                                // already moved it to another value, the timeout leaves that value
                                // alone.
                                if (mCurrentAnchorPkState == 1) {
                                    mCurrentAnchorPkState = 0;
                                }
                            }
                        });
                        getPkWaitCountDownTimer(LiveAnchorActivity.this).start();

                    }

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
                anchorPkOptDialogFragment.roomNo = mRoomNo;
                anchorPkOptDialogFragment.anchorUserId = mCurrentAnchorUserId;
                anchorPkOptDialogFragment.isPkOpen = mIsPkOpen;
                anchorPkOptDialogFragment.pkActionListener = new PkActionListener() {
                    @Override
                    public void onPkSwitchClick(boolean isOpenPk) {
                        AppLog.logInfo( "onPkSwitchClick: 点击了PK开关按钮，isOpenPk=" + isOpenPk);
                        setPkOpen(LiveAnchorActivity.this, isOpenPk);
                    }

                    @Override
                    public void randomPkAnchor() {
                        AppLog.logInfo( "randomPkAnchor: 点击了随机匹配按钮，且匹配成功！");

                        // The random flag is set before the timer starts, so a click during the
                        // wait goes to the random-match dialog.
                        setRandomPk(LiveAnchorActivity.this, true);
                        mCurrentAnchorPkState = 1;
                        getTvPkWaitTime(LiveAnchorActivity.this).setVisibility(View.VISIBLE);
                        // A random match waits 300000 ms, i.e. five minutes, instead of the 30 s
                        // used for a direct invite.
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

                                // Clearing the random flag on timeout makes the next PK click open
                                // the normal options again instead of the random-match dialog.
                                setRandomPk(LiveAnchorActivity.this, false);
                            }
                        });
                        getPkWaitCountDownTimer(LiveAnchorActivity.this).start();
                    }

                    @Override
                    public void startConnMicAnchor(long canConnMicAnchorUid) {
                        AppLog.logInfo(canConnMicAnchorUid+"startPkAnchor: 点击了 邀请连线 按钮，canConnMicAnchorUid");
                        // The invited anchor's uid is stored before the wait starts, so it is
                        // available while the invitation is pending.
                        setPkAnchorUid(LiveAnchorActivity.this, canConnMicAnchorUid);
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
                                    // The failure toast appears only if no answer arrived within
                                    // the 30 s, i.e. the state is still 1.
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
            boolean isOpenAudio = mCurrentAudioState;
            AnchorMoreOptionsDialog anchorMoreOptionsDialogFragment = new AnchorMoreOptionsDialog();
            anchorMoreOptionsDialogFragment.isAudioOpen = isOpenAudio;
            anchorMoreOptionsDialogFragment.liveStateListener = new LiveStateListener(this);
            anchorMoreOptionsDialogFragment.show(getSupportFragmentManager(), "AnchorMoreOptionsDialogFragment");
        } else if (v.getId() == R.id.ll_anchor_income) {
            ContributeIncomeRankDialog contributeIncomeRankFragment = new ContributeIncomeRankDialog();
            Bundle bundle = new Bundle();
            bundle.putString("anchorId", String.valueOf(mCurrentAnchorUserId));
            contributeIncomeRankFragment.setArguments(bundle);
            contributeIncomeRankFragment.show(getSupportFragmentManager(), "LiveRoomRankDialogFragment");
        } else if (v.getId() == R.id.iv_close_room) {
            // Closing during a PK or a link first goes through the matching stop dialog. Only
            // types other than 2 and 3 go straight to the end-live dialog.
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

}

package com.cynoria.live.activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.databinding.ActivityLiveAnchorBinding;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.utils.MountSvgaManager;
import com.cynoria.live.utils.NetworkSvgaManager;
import com.cynoria.live.utils.SvgaResetTask;
import com.calnorel.facebeauty.FBEffect;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import app.gift.overlay.DanmakuManager;
import app.gift.overlay.GiftQueueManager;
import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.util.DateUtils;
import app.tasks.BackgroundTask;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Screen for the broadcasting anchor. When a gift animation video finishes playing,
 * onVideoComplete hands off to onGiftVideoPlayCompleted.
 */
public class LiveAnchorActivity extends BaseActivity implements View.OnClickListener, IAnimListener {

    /**
     * PK状态标识：当前主播不是PK状态
     **/
    public int mCurrentAnchorPkState = 0;
    /**
     * Only the value 2 shows the progress area in three- and four-anchor PK. Any other value hides
     * it.
     */
    private int pkMode = 1;
    /**
     * The size of this list (2, 3 or 4) picks which set of PK views is used. Other sizes leave the
     * views unchanged.
     */
    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();
    ActivityLiveAnchorBinding mBinding;
    private String mChatroomId;
    private Long mCurrentAnchorUserId;
    private AnimView animView;

    /**
     * A value of -1 means no end time is known. Only values above 0 are used to recompute the
     * remaining time.
     */
    private long mPkEndTime = -1;
    /**
     * This holds seconds after it is computed, but is multiplied to milliseconds just before the
     * countdown starts.
     */
    private long mPkLeftTime = -1;
    private CountDownTimer mPkTimer;
    RelativeLayout rlProgress;
    TextView tvPkCountDownTimer;
    ImageView mIvPkIcon;
    ProgressBar mPkProgressbar;//用于PK的进度条
    private Runnable mServerRequestRunnable;
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        //强制设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置事件回调
        setupOnBackPressedCallback();

        // 初始化弹幕系统
        DanmakuManager danmakuManager = DanmakuManager.getInstance();
        FrameLayout flDanmakuContainer = mBinding.flDanmakuContainer;
        // The container is held weakly so the singleton manager does not keep this activity's view
        // alive after it is destroyed.
        danmakuManager.containerRef = new WeakReference<>(flDanmakuContainer);
        // The manager is marked initialized before the task is posted to its handler.
        danmakuManager.initialized = true;
        ((Handler) danmakuManager.handler).post(new BackgroundTask(13, danmakuManager));

        //手机锁屏后，视频还是可以一直播放的。表示亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exitRoom();//退出房间
        // This removes the listener that onStart adds.
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);

        //关闭定时器
        stopServerRequestTimer();

        // ✅ 释放礼物系统资源
        GiftQueueManager.getInstance().release();
        DanmakuManager.getInstance().release();
        NetworkSvgaManager.getInstance();
        MountSvgaManager manager = MountSvgaManager.getInstance();
        manager.execute(new SvgaResetTask(manager, 0));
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
        // Any exception from the beauty release is swallowed so the remaining cleanup still runs.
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
        // The recording service is started on every pause, not only when the screen is finishing.
        startRecordingService();//启动录制服务
    }

    @Override
    public void onStart() {
        super.onStart();
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer is only stopped here when the screen is finishing. onDestroy stops it again in
        // every case.
        if(isFinishing()) {
            // 页面正在被销毁
            if (mServerRequestRunnable != null) {
                stopServerRequestTimer();
            }
        }
    }

    @Override
    public void onVideoComplete() {
        onGiftVideoPlayCompleted();
    }

    public void setAnchorAvatarInfo() {
        // The action runs on the UI thread, so this may be called from any thread.
        LiveAnchorActionRunnable liveAnchorActionRunnable = new LiveAnchorActionRunnable(this, 4);
        runOnUiThread(liveAnchorActionRunnable);
    }

    /**
     * 根据主播的pk状态更新UI
     **/
    public void updatePkLeftTimeUI() {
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
                        // Only the current anchor's entry sets the colour. Team type 1 gets
                        // rtc_pk_progress and any other team gets rtc_pk_progress2. If no entry
                        // matches, the previous drawable stays.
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

        // If the end time has already passed, mPkLeftTime keeps whatever value it had before.
        if (mPkEndTime > 0) {
            long currentTime = System.currentTimeMillis();
            AppHelper.logInfo("updatePkLeftTimeUI: pkEndTime=" + mPkEndTime + ",currentTime=" + currentTime);
            long time = mPkEndTime - currentTime;
            AppHelper.logInfo(android.support.v4.media.a_2.i(time, "updatePkLeftTimeUI: time="));
            if (time > 0) {
                // Integer division drops partial seconds. For example, 90,999 ms left gives 90.
                mPkLeftTime = time / 1000;
                AppHelper.logInfo("updatePkLeftTimeUI: mPkLeftTime=" + mPkLeftTime);
            }
        }
        // 剩余时间不足时不启动倒计时
        if (mPkLeftTime <= 0) {
            AppHelper.logInfo("updatePkLeftTimeUI，剩余时间小于0，不再更新UI，mPkLeftTime=" + mPkLeftTime);
            return;
        }

        // Cancel any running countdown so that repeated calls never leave two timers ticking.
        if (mPkTimer != null) {
            mPkTimer.cancel();
            mPkTimer = null;
        }
        AppHelper.logInfo("updatePkLeftTimeUI，开始更新PK倒计时");
        // 剩余时间由秒换算为毫秒
        mPkLeftTime *= 1000;
        mPkTimer = new CountDownTimer(mPkLeftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick takes 1,000 ms off the stored remaining time and formats the result.
                setPkLeftTime(LiveAnchorActivity.this, getPkLeftTime(LiveAnchorActivity.this) - 1000L);//减去一秒
                String dateContent = DateUtils.formatDuration(getPkLeftTime(LiveAnchorActivity.this));
                // 如果剩余时间为结束，就设置为统计中
                if (dateContent.contains("结束")) {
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
                // When the countdown runs out, the mic type is reset to 0 and the anchor is marked
                // as not in PK.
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
     * Foreground service started while the screen is paused. onBind returns null, so the service
     * can only be started, not bound.
     */
    public static class LocalRecordingService extends Service {
        /**
         * The same fixed notification id is used for the foreground notification every time.
         */
        private static final int NOTIFICATION_ID = 1234567800;
        private static final String CHANNEL_ID = "audio_channel_id";

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            Notification notification = getDefaultNotification();

            //启动为前台服务
            try {
                // On API 30 and above, the foreground start goes through a helper. Any exception
                // is swallowed so that creating the service never crashes.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    androidx.core.view.accessibility.a_2.t(LocalRecordingService.this, notification);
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
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = com.alibaba.fastjson.parser.deserializer.c_2.b(name);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
            }

            // This builder does not take a channel id; on API 26 and above the helper call below
            // is applied to it.
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentText("Agora Recording ...")
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSmallIcon(icon)
                    .setTicker(name)
                    .setWhen(System.currentTimeMillis());

            if (Build.VERSION.SDK_INT >= 26) {
                com.alibaba.fastjson.parser.deserializer.c_2.l(builder);
            }

            return builder.build();
        }
    }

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
}

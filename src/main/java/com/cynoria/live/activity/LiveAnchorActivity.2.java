package com.cynoria.live.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.adapter.AudienceAvatarAdapter;
import com.cynoria.live.entity.AudienceInfo;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.entity.VideoInfo;
import com.cynoria.live.response.StopLiveResponse;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import app.media.SimpleDialogConfig;
import app.media.ConfirmCancelListener;
import app.live.api.LiveApi;
import app.common2.AppHelper;
import prefs.SpUtils;
import toast.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveAnchorActivity extends BaseActivity implements View.OnClickListener, IAnimListener {

    private int openType;
    private String mRoomNo;
    private String mLocalChannelName;
    private TRTCCloud mTRTCCloud;
    private boolean isCameraSwitched;
    AudienceAvatarAdapter mAudienceAvatarAdapter;
    private final Map<String, TXCloudVideoView>
            audienceViews = new HashMap<>();

    public int mCurrentAnchorPkState = 0;

    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();

    private boolean isRenderInit = false;

    private CountDownTimer mPkTimer;

    //PK结果进度条
    ProgressBar mPkProgressbar;

    //PK结果礼物数
    TextView mTvMyGiftCount;
    TextView mFoePkGiftName;
    TextView mTvFoeGiftCount;
    TextView mMyPkGiftName;

    private Integer giftPrice = 0;  

    private Long pkAnchorUid;
    //PK数据初始化
    private void clearInitPKData() {
        ImageView ivResult = null;
        // The view set is chosen by participant count (2, 3 or 4). Any other size leaves the PK
        // fields pointing at whichever set was looked up last, and only those views are reset.
        if (mCurrentJoinedPkChannelList.size() == 2) {//2人PK
            ivResult = findViewById(R.id.iv_pk_result);
            mPkProgressbar = findViewById(R.id.pk_progressbar);
            mTvMyGiftCount = findViewById(R.id.tv_my_pk_gift_count);
            mMyPkGiftName = findViewById(R.id.tv_my_two_pk_gift_name);
            mTvFoeGiftCount = findViewById(R.id.tv_foe_pk_gift_count);
            mFoePkGiftName = findViewById(R.id.tv_foe_two_pk_gift_name);
        } else if (mCurrentJoinedPkChannelList.size() == 3) {//3人PK
            ivResult = findViewById(R.id.iv_three_pk_result);
            mPkProgressbar = findViewById(R.id.pk_three_progressbar);
            mTvMyGiftCount = findViewById(R.id.tv_my_three_pk_gift_count);
            mMyPkGiftName = findViewById(R.id.tv_my_three_pk_gift_name);
            mTvFoeGiftCount = findViewById(R.id.tv_foe_three_pk_gift_count);
            mFoePkGiftName = findViewById(R.id.tv_foe_three_pk_gift_name);
        } else if (mCurrentJoinedPkChannelList.size() == 4) {//4人PK
            ivResult = findViewById(R.id.iv_four_pk_result);
            mPkProgressbar = findViewById(R.id.pk_four_progressbar);
            mTvMyGiftCount = findViewById(R.id.tv_my_four_pk_gift_count);
            mMyPkGiftName = findViewById(R.id.tv_my_four_pk_gift_name);
            mTvFoeGiftCount = findViewById(R.id.tv_foe_four_pk_gift_count);
            mFoePkGiftName = findViewById(R.id.tv_foe_four_pk_gift_name);
        }
        if (ivResult != null) { ivResult.setVisibility(View.GONE); }

        if (mTvMyGiftCount != null) { mTvMyGiftCount.setText("0"); }
        if (mTvFoeGiftCount != null) { mTvFoeGiftCount.setText("0"); }
        // A max of 100 with progress 50 draws an even split before any gifts are counted.
        if (mPkProgressbar != null) {
            mPkProgressbar.setMax(100);
            mPkProgressbar.setProgress(50);
        }
        // Cancel and drop the running PK countdown so it cannot fire into a round that has been
        // reset.
        if (mPkTimer != null) {
            mPkTimer.cancel();
            mPkTimer = null;
        }
    }

    private void clearThreeAnchorPkView() {
        ViewGroup localContainer = findViewById(R.id.three_local_video_view_container);
        clearContainer(localContainer);

        ViewGroup remote1Container = findViewById(R.id.three_remote1_video_view_container);
        clearContainer(remote1Container);

        ViewGroup remote2Container = findViewById(R.id.three_remote2_video_view_container);
        clearContainer(remote2Container);

        // 重置UI元素
        TextView tvLocalNickname = findViewById(R.id.three_tv_local_anchor_nick_name);
        if (tvLocalNickname != null) {
            tvLocalNickname.setText("");
        }

        TextView tvRemote1Nickname = findViewById(R.id.three_tv_remote1_anchor_nick_name);
        if (tvRemote1Nickname != null) {
            tvRemote1Nickname.setText("");
        }

        TextView tvRemote2Nickname = findViewById(R.id.three_tv_remote2_anchor_nick_name);
        if (tvRemote2Nickname != null) {
            tvRemote2Nickname.setText("");
        }

        ConstraintLayout micVideoView = findViewById(R.id.three_anchor_mic_video_view);
        if (micVideoView != null) {
            micVideoView.setVisibility(View.GONE);
        }
    }

    private void clearTwoAnchorPkView() {
        ViewGroup remoteContainer = findViewById(R.id.remote1_video_view_container);
        clearContainer(remoteContainer);

        TextView tvRemoteNickname = findViewById(R.id.tv_remote1_anchor_nick_name);
        if (tvRemoteNickname != null) {
            tvRemoteNickname.setText("");
        }

        ConstraintLayout micVideoView = findViewById(R.id.two_anchor_mic_video_view);
        if (micVideoView != null) {
            micVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * Only TextView and ImageView are copied. Any other type comes back as the same instance,
     * which already has a parent.
     */
    private View cloneView(View originalView) {
        if (originalView instanceof TextView) {
            TextView original = (TextView) originalView;
            TextView clone = new TextView(original.getContext());
            clone.setText(original.getText());
            clone.setTextColor(original.getCurrentTextColor());
            // getTextSize() returns pixels, so the size is set in PX. The default sp unit would
            // scale it a second time.
            clone.setTextSize(TypedValue.COMPLEX_UNIT_PX, original.getTextSize());
            // The clone shares the original's LayoutParams object, so editing one changes both.
            clone.setLayoutParams(original.getLayoutParams());
            clone.setTypeface(original.getTypeface());
            return clone;
        } else if (originalView instanceof ImageView) {
            ImageView original = (ImageView) originalView;
            ImageView clone = new ImageView(original.getContext());
            // The drawable instance is shared with the original, not copied.
            clone.setImageDrawable(original.getDrawable());
            clone.setLayoutParams(original.getLayoutParams());
            return clone;
        }
        return originalView; // For unsupported views, return original
    }

    /**
     * 关闭直播
     */
    private void closeEndLiveDialog() {
        // 创建自定义对话框配置
        SimpleDialogConfig dialogConfig = new SimpleDialogConfig(this);

            dialogConfig.url = getString(R.string.confirm_stop_live);
            dialogConfig.md5 = getString(com.cynoria.common.R.string.confirm);
            dialogConfig.mainClass = getString(com.cynoria.common.R.string.cancel);
            dialogConfig.encrypted = true;
            dialogConfig.hasSo = true;
            dialogConfig.mobile = true;

            dialogConfig.type = new ConfirmCancelListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String input) {

                // With open type 2, the activity closes without calling closeLive and without
                // showing the end screen.
                if (getOpenType(LiveAnchorActivity.this) == 2) {
                    finish();
                    return;
                }

                LiveApi apiService = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);
                HashMap<String, String> params = new HashMap<>();
                params.put("roomNo", getRoomNo(LiveAnchorActivity.this));
                apiService.closeLive(params).enqueue(new RetrofitCallback<StopLiveResponse>(LiveAnchorActivity.this) {
                    @Override
                    public void onError(int code, StopLiveResponse response, String msg) {
                        // On a failed close the activity still finishes, but LiveEndActivity is
                        // not shown.
                        ToastHelper.showToast(LiveAnchorActivity.this, msg);
                        finish();
                    }

                    @Override
                    public void onSuccess(StopLiveResponse response) {
                        dialog.dismiss();
                        Gson gson = new Gson();
                        Intent intent = new Intent(LiveAnchorActivity.this, LiveEndActivity.class);
                        // The whole stop response is passed on as JSON under "liveEndInfo" for the
                        // end screen to read back.
                        intent.putExtra("liveEndInfo", gson.toJson(response));
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onCancelClick() {
            }
        };

        Dialog confirmDialog = dialogConfig.createDialog();
        confirmDialog.show();
    }


    private void closeMic(Long userId) {
        LiveApi apiService = ApiManager.getApiService(this, LiveApi.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("roomNo", mRoomNo);
        params.put("userId", String.valueOf(userId));
        apiService.closeMic(params).enqueue(new RetrofitCallback<String>(this) {
            @Override
            public void onError(int code, String response, String msg) {
                ToastHelper.showToast(LiveAnchorActivity.this, "user close mic error:" + msg);
            }

            @Override
            public void onSuccess(String response) {
                AppHelper.logInfo("onUserOffline,closeMic,response=" + response);
                // Once no audience video views remain, mic type and PK state both return to 0, the
                // idle value.
                if (getAudienceViews(LiveAnchorActivity.this).isEmpty()) {
                    ToastHelper.showToast(LiveAnchorActivity.this, "已经没有人和主播连麦了");
                    setCurrentMicType(LiveAnchorActivity.this, 0);
                    mCurrentAnchorPkState = 0;
                }
            }
        });
    }


    private CountDownTimer pkWaitCountDownTimer;


    public static void onMarqueeAnimationUpdate(HorizontalScrollView view, ValueAnimator animation) {
        applyMarqueeScroll(view, animation);
    }

    public static android.os.CountDownTimer getPkWaitCountDownTimer(LiveAnchorActivity activity) { return activity.pkWaitCountDownTimer; }

    private void downloadAndPlayVideo(String videoUrl) {
        // Cache lookup and download run off the main thread. Any exception is swallowed, so a
        // failure just means nothing plays.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cache file name is the last path segment, e.g. "a/b/gift.mp4" gives
                    // "gift.mp4". A URL with no '/' uses the whole string, and two URLs ending in
                    // the same name share one cache file.
                    String fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                    File cacheDir = com.bumptech.glide.c_2.h(LiveAnchorActivity.this);
                    File videoFile = new File(cacheDir, fileName);

                    // 如果文件存在，直接使用
                    if (videoFile.exists()) {

                        String localPath = videoFile.getAbsolutePath();

                        VideoInfo videoInfo = new VideoInfo(fileName);
                        // Playback is given the file name, not the absolute path.
                        LiveAnchorActivity.startVideoPlayback(LiveAnchorActivity.this, videoInfo);
                    } else {
                        // 下载视频
                        java.io.File downloadedFile = com.bumptech.glide.c_2.f(com.bumptech.glide.c_2.h(LiveAnchorActivity.this), videoUrl);
                        // A null result means no file was produced, so playback is skipped.
                        if (downloadedFile != null) {
                            VideoInfo videoInfo = new VideoInfo(fileName);
                            LiveAnchorActivity.startVideoPlayback(LiveAnchorActivity.this, videoInfo);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    // 创建一份专门用于动画的内容副本
    private void duplicateContentView(LinearLayout scrollContent) {
        // 如果已有副本，先移除
        restoreOriginalContentOnly(scrollContent);

        // 创建一份完整的内容副本用于动画
        int childCount = scrollContent.getChildCount();
        // childCount is read before the loop, so only the original children are cloned. Reading it
        // on each pass would also clone the clones and never end.
        for (int i = 0; i < childCount; i++) {
            View originalView = scrollContent.getChildAt(i);
            View clonedView = cloneView(originalView);
            scrollContent.addView(clonedView);
        }
    }

    public static void handleChatGroupInfo(String chatInfo, User clickUser) {
        showChatGroupInfo(chatInfo, clickUser);
    }


    public static void setGiftPrice(LiveAnchorActivity activity) {
        // Always resets the price to 0. No other value can be set through this method.
        activity.giftPrice = 0;
    }


    private final Queue<String> giftVideoQueue = new LinkedList<>();
    private final Object queueLock = new Object();


    private void enqueueGiftVideo(String url) {
        // The lock covers both the offer and the queue processing, so concurrent enqueues cannot
        // interleave with a dequeue.
        synchronized (queueLock) {
            giftVideoQueue.offer(url);
            processGiftVideoQueue();
        }
    }

    private void enterRoomByAnchor() {
        User currentUser = SpUtils.getUser(LiveAnchorActivity.this);
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams();
        param.sdkAppId = 1600125037;
        param.userId = currentUser.getImUserId();
        param.userSig = (String) SpUtils.get(LiveAnchorActivity.this, "userSig", "");
        param.strRoomId = mLocalChannelName;

        // Only open type 1 enters as anchor. Every other type joins with the audience role.
        if (openType == 1) {
            param.role = TRTCCloudDef.TRTCRoleAnchor;
        } else {
            param.role = TRTCCloudDef.TRTCRoleAudience;
        }
        // The listener is added after enterRoom is issued.
        mTRTCCloud.enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        mTRTCCloud.addListener(new LiveAnchorTrtcListener(this));
    }

    private void exitRoom() {
        if (mTRTCCloud != null) {
            // Local capture stops before leaving the room. The listener is cleared before the
            // shared instance is destroyed, so no late callbacks reach this activity.
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            TRTCCloud.destroySharedInstance();
        }
    }

    public static void onChatGroupUser(LiveAnchorActivity activity, User clickUser) { activity.handleChatGroupUser(clickUser); }

    public static void setCameraSwitched(LiveAnchorActivity activity) { activity.isCameraSwitched = false; }
    /**
     * Candidates are tried in argument order, and the first one not present in audienceViews wins.
     * Returns null when every candidate is taken.
     */
    private TXCloudVideoView findAvailableContainer(TXCloudVideoView... candidates) {
        for (TXCloudVideoView candidate : candidates) {
            // 检查容器是否未被占用（通过audienceViews映射）
            boolean isOccupied = isContainerOccupied(candidate, audienceViews);
            if (!isOccupied) {
                return candidate;
            }
        }
        return null; // 所有候选容器都被占用

    }
    private SurfaceView findSurfaceViewInContainer(ViewGroup container) {
        if (container == null) return null;

        // Only direct children are searched, and the first SurfaceView found is returned. Nested
        // surfaces are not found.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof SurfaceView) {
                return (SurfaceView) child;
            }
        }
        return null;
    }


    @SuppressLint("DefaultLocale")
    private String formatDuration(long duration) {
        // The input is milliseconds. Example: 3,725,000 ms is 3,725 s, shown as "01:02:05". Hours
        // do not wrap at 24, so 90,000,000 ms shows as "25:00:00".
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    public static void onChatGroupMessage(LiveAnchorActivity activity, String message) {
        activity.handleChatGroupMessage(message);
    }

    public static void setRenderInit(LiveAnchorActivity activity, boolean renderInit) {
        activity.isRenderInit = renderInit;
    }


    /**
     * 获取直播间观众列表
     */
    private void getAudienceListData() {
        LiveApi apiService = ApiManager.getApiService(this, LiveApi.class);
        // The list and the count are separate requests. Either one can succeed or fail without the
        // other.
        apiService.getOnlineUsers(mRoomNo).enqueue(new RetrofitCallback<List<AudienceInfo>>(this) {
            @Override
            public void onSuccess(List<AudienceInfo> response) {
                mAudienceAvatarAdapter.updateList(response);
            }

            @Override
            public void onError(int code, List<AudienceInfo> response, String msg) {
                AppHelper.logWarn("getAudienceListData error：" + msg);
            }
        });

        apiService.getOnlineUsersCount(mRoomNo).enqueue(new RetrofitCallback<Integer>(this) {
            @Override
            public void onSuccess(Integer response) {
                // Counts above 99 are capped in the label as "99+". Exactly 99 is still shown as
                // "99".
                if (response > 99) {
                    getTvAudienceNumber(LiveAnchorActivity.this).setText("99+");
                } else {
                    getTvAudienceNumber(LiveAnchorActivity.this).setText(String.valueOf(response));
                }
            }

            @Override
            public void onError(int code, Integer response, String msg) {
                AppHelper.logWarn("getAudienceCount error：" + msg);
            }
        });
    }


    /**
     * 处理收到的C2C连麦/PK请求
     */
    private void getCharC2CInfo(JSONObject jsonObject) {

        try {
            String userInfoStr = jsonObject.optString("chat_from_user_info", "");
            // A message without sender info is ignored before its type is even read.
            if (!userInfoStr.isEmpty()) {

                Gson gson = new Gson();
                User clickUser = gson.fromJson(userInfoStr, User.class);
                // 解析JSON获取请求类型
                String requestType = jsonObject.getString("live_room_chat_type");
                // 根据请求类型处理不同逻辑
                switch (requestType) {
                    case "anchorRequestPkAnchor"://PK请求
                        AppHelper.logInfo("收到主播发起的PK请求");
                        // The sender id is kept for PK and link requests only, not for audience
                        // mic requests.
                        pkAnchorUid = clickUser.getId();
                        // Request codes passed to the runnable are 1 for PK, 0 for audience mic
                        // and 2 for anchor link. The UI work is posted to the main thread because
                        // this can run on another thread.
                        runOnUiThread(new LiveAnchorUserRunnable(LiveAnchorActivity.this, clickUser, 1));
                        break;
                    case "audienceRequestConnMicAnchor"://连麦请求
                        AppHelper.logInfo("观众请求连麦,观众ID：" + clickUser.getId());
                        runOnUiThread(new LiveAnchorUserRunnable(LiveAnchorActivity.this, clickUser, 0));
                        break;
                    case "anchorRequestLikAnchor"://连麦请求
                        AppHelper.logInfo("收到主播发起的连线请求");
                        pkAnchorUid = clickUser.getId();
                        runOnUiThread(new LiveAnchorUserRunnable(LiveAnchorActivity.this, clickUser, 2));
                        break;
                    // Unknown request types are ignored.
                    default:
                        break;
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

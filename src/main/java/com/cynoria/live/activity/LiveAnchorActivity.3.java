package com.cynoria.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.adapter.LiveChatAdapter;
import com.cynoria.live.databinding.ActivityLiveAnchorBinding;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.live.utils.MountSvgaManager;
import com.cynoria.live.utils.NetworkSvgaManager;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import app.live.dialog.RandomPkOptionDialogFragment;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import app.common2.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

// 主播直播间
public class LiveAnchorActivity extends BaseActivity implements View.OnClickListener, IAnimListener {
    ActivityLiveAnchorBinding mBinding;
    private TRTCCloud mTRTCCloud;
    private Long mCurrentAnchorUserId;
    private String mCurrentPkRecordId;
    private String mCurrentLinkRoomId;
    private LiveChatAdapter mLiveChatAdapter;
    private boolean mIsConnMicOpen;
    private boolean mIsRandomPk;
    /**
     * Set false by pk_auto_over and true by live_room_link_changed.
     */
    private boolean isLinkStart = true;
    /**
     * Chained assignment starts both fields at the same ZERO. BigDecimal is immutable, so add
     * returns a new value and the two fields stay independent.
     */
    private BigDecimal mCurrentAnchorIncome = mCurrentContributionScore = BigDecimal.ZERO;//当前主播收益，贡献分数同时置零
    private final Map<String, TXCloudVideoView> audienceViews = new HashMap<>();
    private int mCurrentMicType = 0;
    public int mCurrentAnchorPkState = 0;
    private int pkMode = 1;// pk模式
    private Long pkAnchorUid;
    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();
    // 美颜面板是否正在显示
    private boolean isFaceBeautyPanelShowing = false;
    private final Queue<AnnouncementTask> announcementQueue = new LinkedList<>();
    private boolean isAnnouncementProcessing = false;
    /**
     * Stays -1 until a PK message carries pkEndTime.
     */
    private long mPkEndTime = -1;//pk结束时间

    /**
     * Holds one global gift broadcast until its turn in announcementQueue. Any field may be null
     * when Gson got empty text.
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
     * Handles one chat or command message by its msg type. Cases that read contentJson expect
     * chat_content to hold a JSON object. Required fields read with getString throw JSONException
     * out of this method. The chat list is refreshed only for types that set needNotify.
     */
    private void getChatGroupInfo(String msg, String chat_content, User user, LiveChatBean l, JSONObject jsonObject) throws JSONException {
        boolean needNotify = false;
        JSONObject contentJson = null;
        try {
            if (!TextUtils.isEmpty(chat_content)) {
                contentJson = new JSONObject(chat_content);
            }
        } catch (JSONException e) {
            // A malformed or empty chat_content leaves contentJson null.
            e.getMessage();
        }
        switch (msg) {
            case "enterRoom": { // 进入房间
                AppLog.logInfo("直播间公共 onMessageReceived - 进入直播间" + user.toString());
                l.setNickName(user.getNickName());
                l.setType(4);
                l.setContent(chat_content);
                runOnUiThread(new LiveAnchorActionRunnable(this, 17));
                // The mount animation plays only when the user has a mount animation URL.
                if (!TextUtils.isEmpty(user.getMountAnimationUrl())) {
                    runOnUiThread(new LiveAnchorUserRunnable(this, user, 4));
                }
                needNotify = true;
                break;
            }
            case "pk_again": { // 再来一局
                // Delays the rematch task by 1000 ms on the main looper.
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new JsonTask(this, contentJson, 1), 1000);
                break;
            }
            case "gift": { // 礼物消息
                l.setType(3);
                try {
                    String chatFromGiftInfo = jsonObject.getString("chat_from_gift_info");
                    // getString throws rather than returning null when the key is missing. An
                    // empty string shows the message as plain chat text.
                    if (Objects.requireNonNull(chatFromGiftInfo).isEmpty()) {
                        needNotify = true;
                    } else {
                        LiveGiveGiftMsg giveGiftMsg = new Gson().fromJson(chatFromGiftInfo, LiveGiveGiftMsg.class);
                        // Non-dynamic gifts pop in from the left. Among them, markType 2 gifts are
                        // not added to the chat list.
                        if (giveGiftMsg.getIsDynamic() == 0) { // 不是动态礼物，则从左侧弹出
                            AppLog.logInfo("不是动态礼物，从左侧弹出");
                            runOnUiThread(new LiveDispatchTask(6, giveGiftMsg, user));
                            if (giveGiftMsg.getMarkType() != 2) {
                                needNotify = true;
                            }
                        } else { // 是动态礼物，则需要全屏播放
                            AppLog.logInfo("是动态礼物，则需要全屏播放");
                            runOnUiThread(new LiveDispatchTask(7, this, giveGiftMsg));
                            needNotify = true;
                        }
                        try {
                            // Only markType 2 gifts report the anchor contribution score.
                            if (giveGiftMsg.getMarkType() == 2) {
                                String name = jsonObject.getString("chat_anchor_contribute_score");
                                runOnUiThread(new LiveDispatchTask(8, this, name));
                            }
                            String ti = jsonObject.getString("chat_anchor_income");
                            // Android's JSONObject.getString turns a JSON null into the text
                            // "null", so that value skips the income update. Any other non-numeric
                            // text makes the BigDecimal constructor throw NumberFormatException,
                            // which is not a JSONException.
                            if (!ti.equals("null")) {
                                BigDecimal anchorIncome = new BigDecimal(ti);
                                // Income accumulates across gifts, e.g. 0 + 12.5 + 3 gives 15.5.
                                // BigDecimal keeps the sum exact.
                                mCurrentAnchorIncome = mCurrentAnchorIncome.add(anchorIncome);
                                runOnUiThread(new LiveAnchorActionRunnable(this, 22));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    // Without chat_from_gift_info the message is still listed in chat.
                    needNotify = true;
                    e.printStackTrace();
                }
                l.setContent(chat_content);
                break;
            }
            case "normal": // 普通消息
            case "system_anchor_message": {
                l.setType(0);
                l.setContent(chat_content);
                needNotify = true;
                break;
            }
            case "kickRobot": //机器人被踢出
            case "mysteryPerson_change":
            case "anchor_kicking_audience":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAudienceList2(LiveAnchorActivity.this);
                    }
                });
                break;
            case "leave_room": //退出直播间
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAudienceList2(LiveAnchorActivity.this);
                    }
                });
                break;
            case "barrage": {
                l.setType(1);
                l.setContent(chat_content);
                runOnUiThread(new LiveDispatchTask(5, chat_content, user));
                needNotify = true;
                break;
            }
            case "pk_auto_over": { // pk自动结束
                isLinkStart = false;
                // An empty linkRoomId keeps the previously stored room id.
                String anchorInfoList = contentJson.optString("anchorInfoList", "");
                String linkRoomId = contentJson.optString("linkRoomId", "");
                if (!Objects.equals(linkRoomId, "")) {
                    mCurrentLinkRoomId = linkRoomId;
                }
                if (!anchorInfoList.isEmpty()) {
                    List<PkingAnchorInfo> newPkingAnchorInfoList = new Gson().fromJson(anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    runOnUiThread(new LiveDispatchTask(4, this, newPkingAnchorInfoList));
                }
                break;
            }
            case "pk_gift_changed": { // pk中有人送礼物
                runOnUiThread(new LiveAnchorActionRunnable(this, 20));
                AppLog.logInfo("onCmdMessageReceived - pk中有人送礼物");
                String anchorInfoList = contentJson.optString("anchorInfoList", "");
                // Missing team counts default to 0.
                int redTeamGiftCount = contentJson.optInt("redTeamGiftCount", 0);
                int blueTeamGiftCount = contentJson.optInt("blueTeamGiftCount", 0);
                if (!anchorInfoList.isEmpty()) {
                    List<PkingAnchorInfo> newPkingAnchorInfoList = new Gson().fromJson(anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    runOnUiThread(new PkGiftCountTask(this, newPkingAnchorInfoList, redTeamGiftCount, blueTeamGiftCount, 0));
                }
                break;
            }
            case "live_rtmp_close": { // 直播关闭
                // The whole command payload goes to LiveEndActivity as text under liveEndInfo.
                Intent intent = new Intent(this, LiveEndActivity.class);
                intent.putExtra("liveEndInfo", contentJson.toString());
                startActivity(intent);
                finish();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAudienceList2(LiveAnchorActivity.this);
                    }
                });
                break;
            }
            case "pk_exception_exit":
            case "live_room_link_ended": { // 连线结束
                AppLog.logInfo("onCmdMessageReceived - 连线结束");
                runOnUiThread(new LiveAnchorActionRunnable(this, 13));
                break;
            }
            case "link_invite_agree_reject": {
                // A missing isAgreeInvitee defaults to -1, which counts as a rejection because
                // only 1 means agree.
                int responseResult = contentJson.optInt("isAgreeInvitee", -1);
                AppLog.logInfo("主播同意/拒绝连线,responseResult=" + responseResult);
                if (responseResult != 1) {
                    AppLog.logInfo("主播拒绝了您的连线请求");
                    runOnUiThread(new IntArgTask(this, responseResult, 2));
                    mCurrentMicType = 0;
                    mCurrentAnchorPkState = 0;
                    mCurrentPkRecordId = "";
                } else {
                    AppLog.logInfo("主播同意了你的连线请求");
                }
                // Runs for both outcomes, after the reject-only task.
                runOnUiThread(new IntArgTask(this, responseResult, 3));
                break;
            }
            case "anchor_exception_exit": {
                runOnUiThread(new LiveAnchorActionRunnable(this, 21));
                break;
            }
            case "hotCard": {
                // 热卡消息
                l.setType(5);
                l.setContent(chat_content);
                needNotify = true;
                break;
            }
            case "pk_room_changed": { // pk主播数量有变化
                // Any PK room change ends the random PK flag.
                if (mIsRandomPk) {
                    mIsRandomPk = false;
                }
                runOnUiThread(new LiveAnchorActionRunnable(this, 23));
                AppLog.logInfo("onCmdMessageReceived - pk主播数量有变化");
                String pkRecordId = contentJson.optString("pkRecordId", "");
                if (!Objects.equals(pkRecordId, "")) {
                    mCurrentPkRecordId = pkRecordId;
                }
                // pkMode is overwritten on every message and falls back to 1 when the field is
                // absent.
                pkMode = contentJson.optInt("pkMode", 1);
                String anchorInfoList = contentJson.getString("anchorInfoList");
                // -1 marks a missing pkEndTime, so the stored end time is kept.
                long pkEndTime = contentJson.optLong("pkEndTime", -1);
                AppLog.logInfo("pkRecordId=" + mCurrentPkRecordId + "，anchorInfoList=" + anchorInfoList);
                if (!anchorInfoList.isEmpty()) {
                    List<PkingAnchorInfo> newPkingAnchorInfoList = new Gson().fromJson(anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    AppLog.logInfo("newPkingAnchorInfoList=" + newPkingAnchorInfoList);
                    updatePkChannelConnections(newPkingAnchorInfoList);
                    if (pkEndTime != -1) {
                        mPkEndTime = pkEndTime;
                    }
                    long mCurrentExitAnchorUserId = contentJson.optLong("currentExitAnchorId", -1);
                    // Comparing a long with the Long field unboxes mCurrentAnchorUserId, so it
                    // must be set before PK messages arrive. When this anchor is the one who left,
                    // only action 13 runs and the chat refresh is skipped.
                    if (mCurrentExitAnchorUserId == mCurrentAnchorUserId) {
                        runOnUiThread(new LiveAnchorActionRunnable(this, 13));
                        return;
                    }
                    // The size is read after updatePkChannelConnections, so the branch sees the
                    // list as that call leaves it. Two entries means one opponent, found by
                    // skipping this anchor's own id.
                    if (mCurrentJoinedPkChannelList.size() == 2) {
                        for (PkingAnchorInfo channelInfo : mCurrentJoinedPkChannelList) {
                            if (!Objects.equals(channelInfo.getAnchorUserId(), mCurrentAnchorUserId)) {
                                runOnUiThread(new PkingAnchorTask(this, channelInfo, 1));
                            }
                        }
                    } else if (mCurrentJoinedPkChannelList.size() == 3) {
                        runOnUiThread(new LiveAnchorActionRunnable(this, 9));
                    } else if (mCurrentJoinedPkChannelList.size() == 4) {
                        runOnUiThread(new LiveAnchorActionRunnable(this, 10));
                    }
                    // These two actions run for every channel count, after the count-specific one.
                    runOnUiThread(new LiveAnchorActionRunnable(this, 11));
                    runOnUiThread(new LiveAnchorActionRunnable(this, 3));
                }
                break;
            }
            case "invite_pk_again": { // 收到主播再来一局发起的PK请求
                AppLog.logInfo("收到主播再来一局发起的PK请求");
                String fromUserInfo = contentJson.getString("chat_from_user_info");
                User fromUser = new Gson().fromJson(fromUserInfo, User.class);
                if (null != fromUser) {
                    // If the sender or its id is missing, the previous pkAnchorUid is kept. The
                    // dialog task still runs with that sender.
                    if (null != fromUser.getId()) {
                        pkAnchorUid = fromUser.getId();
                    }
                }
                runOnUiThread(new LiveAnchorUserRunnable(this, fromUser, 3));
                break;
            }
            case "pk_invite_agree_reject": { // 主播同意/拒绝PK
                // A missing isAgreeInvitee defaults to -1 and is handled as a rejection.
                int responseResult = contentJson.optInt("isAgreeInvitee", -1);
                AppLog.logInfo("主播同意/拒绝PK,responseResult=" + responseResult);
                if (responseResult != 1) {
                    AppLog.logInfo("主播拒绝了您的PK请求");
                    runOnUiThread(new IntArgTask(this, responseResult, 0));
                    // With no PK record, a rejection resets mic type, PK state and record id. With
                    // a record already present, only the state becomes 2 and the record is kept.
                    if (Objects.equals(mCurrentPkRecordId, "")) {
                        mCurrentMicType = 0;
                        mCurrentAnchorPkState = 0;
                        mCurrentPkRecordId = "";
                    } else {
                        mCurrentAnchorPkState = 2;
                    }
                } else {
                    AppLog.logInfo("主播同意了你的PK请求");
                }
                // Runs for both outcomes, after the reject-only task.
                runOnUiThread(new IntArgTask(this, responseResult, 1));
                break;
            }
            case "live_room_link_changed": { // 连线主播数量有变化
                isLinkStart = true;
                runOnUiThread(new LiveAnchorActionRunnable(this, 12));
                AppLog.logInfo("onCmdMessageReceived - 连线主播数量有变化");
                String linkRoomId = contentJson.optString("linkRoomId", "");
                if (!Objects.equals(linkRoomId, "")) {
                    mCurrentLinkRoomId = linkRoomId;
                }
                String anchorInfoList = contentJson.getString("anchorInfoList");
                long pkEndTime = contentJson.optLong("pkEndTime", -1);
                long mCurrentExitAnchorUserId = contentJson.optLong("currentExitAnchorId", -1);
                AppLog.logInfo("pkRecordId=" + mCurrentLinkRoomId + "，anchorInfoList=" + anchorInfoList);
                List<PkingAnchorInfo> newPkingAnchorInfoList = new Gson().fromJson(
                        anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                        }.getType());
                updateLinkChannelConnections(newPkingAnchorInfoList);
                if (pkEndTime != -1) {
                    mPkEndTime = pkEndTime;
                }
                // Same own-exit rule as pk_room_changed: action 13 runs and the method returns
                // early.
                if (mCurrentExitAnchorUserId == mCurrentAnchorUserId) {
                    runOnUiThread(new LiveAnchorActionRunnable(this, 13));
                    return;
                }
                runOnUiThread(new LiveAnchorActionRunnable(this, 14));
                runOnUiThread(new LiveAnchorActionRunnable(this, 15));
                // Action 16 is posted before setTwoAnchorPkView runs on the current thread, so
                // their order depends on which thread calls this method.
                if (mCurrentJoinedPkChannelList.size() == 2) {
                    for (PkingAnchorInfo channelInfo : mCurrentJoinedPkChannelList) {
                        if (!Objects.equals(channelInfo.getAnchorUserId(), mCurrentAnchorUserId)) {
                            runOnUiThread(new LiveAnchorActionRunnable(this, 16));
                            setTwoAnchorPkView(channelInfo);
                        }
                    }
                } else if (mCurrentJoinedPkChannelList.size() == 3) {
                    runOnUiThread(new LiveAnchorActionRunnable(this, 18));
                } else if (mCurrentJoinedPkChannelList.size() == 4) {
                    runOnUiThread(new LiveAnchorActionRunnable(this, 19));
                }
                break;
            }
            case "gift_global_redCarpet": { // 全站礼物飘屏
                AppLog.logInfo("全站礼物，所有直播间，都飘屏");
                String fromUserInfo = contentJson.optString("chat_from_user_info", "");
                User fromUser = new Gson().fromJson(fromUserInfo, User.class);
                String receiverAnchorInfo = contentJson.optString("chat_receiver_anchor_info", "");
                ReceiverAnchorInfo receiverAnchorInfo1 = new Gson().fromJson(receiverAnchorInfo, ReceiverAnchorInfo.class);
                String fromGiftInfo = contentJson.optString("chat_from_gift_info", "");
                LiveGiveGiftMsg giftMsg = new Gson().fromJson(fromGiftInfo, LiveGiveGiftMsg.class);
                runOnUiThread(new AuthTask(this, fromUser, receiverAnchorInfo1, giftMsg, 0));
                break;
            }
            case "gift_global_broadcast": { // 全站礼物播报
                String fromUserInfo = contentJson.optString("chat_from_user_info", "");
                User fromUser = new Gson().fromJson(fromUserInfo, User.class);
                String receiverAnchorInfo = contentJson.optString("chat_receiver_anchor_info", "");
                ReceiverAnchorInfo receiverAnchorInfo1 = new Gson().fromJson(receiverAnchorInfo, ReceiverAnchorInfo.class);
                String fromGiftInfo = contentJson.optString("chat_from_gift_info", "");
                LiveGiveGiftMsg giftMsg = new Gson().fromJson(fromGiftInfo, LiveGiveGiftMsg.class);
                int businessType = contentJson.optInt("chat_business_type_info", 0);
                // 创建新的播报任务
                AnnouncementTask task = new AnnouncementTask(fromUser, receiverAnchorInfo1, giftMsg, businessType);
                // 将任务添加到队列中
                synchronized (announcementQueue) {
                    announcementQueue.offer(task);
                    // 如果当前没有在播报，则开始处理队列中的任务
                    if (!isAnnouncementProcessing) {
                        // Called while still holding the queue lock.
                        processNextAnnouncement();
                    }
                }
                break;
            }
            case "anchor_close_audience_mic":
            case "audience_close_mic": { // 麦克风关闭
                runOnUiThread(new JsonTask(this, contentJson, 0));
                break;
            }
            // Unknown types return without touching the chat list.
            default:
                return;
        }

        // The adapter must exist, because messages can arrive before the list is set up.
        if (mLiveChatAdapter != null && needNotify) {
            // 刷新聊天消息列表
            runOnUiThread(new ChatBeanTask(this, l, 1));
        }
    }

    /**
     * Every type maps to NORMAL priority.
     */
    private NetworkSvgaManager.SvgaPriority getPriority(int type) {
        return NetworkSvgaManager.SvgaPriority.NORMAL;
    }

    /**
     * Every level maps to NORMAL priority.
     */
    private MountSvgaManager.SvgaPriority getMountSvgaPriority(int level) {
        return MountSvgaManager.SvgaPriority.NORMAL;
    }

    /**
     * Static bridges let other classes reach instance members of a given activity.
     */
    public static void handlePkRequestDialogClick(LiveAnchorActivity activity, CountDownTimer timer, Dialog dialog, int type, User user,
            View view) {
        activity.onPkRequestDialogClick(timer, dialog, type, user, view);
    }

    /**
     * Writes the private mic type for outside callers.
     */
    public static void setCurrentMicType(LiveAnchorActivity activity, int mCurrentMicType) {
        activity.mCurrentMicType = mCurrentMicType;
    }

    /**
     * Links an audience seat's video and its avatar. User ids without a seat view are ignored.
     */
    private void handleUserMuteVideo(String userId, boolean isMuted) {
        AppLog.logInfo("handleUserMuteVideo,uid=" + userId + ",muted=" + isMuted);
        if (audienceViews.containsKey(userId)) {
            TXCloudVideoView videoView = audienceViews.get(userId);
            int id = videoView.getId();
            final int iconImg;
            // Each audience container has a matching avatar view. An unknown container id returns
            // with nothing changed.
            if (id == R.id.audience1_video_view_container) {
                iconImg = R.id.iv_audience1_avatar;
            } else if (id == R.id.audience2_video_view_container) {
                iconImg = R.id.iv_audience2_avatar;
            } else if (id == R.id.audience3_video_view_container) {
                iconImg = R.id.iv_audience3_avatar;
            } else if (id == R.id.audience4_video_view_container) {
                iconImg = R.id.iv_audience4_avatar;
            } else {
                videoView.getId();
                return;
            }
            ImageView imageView = mBinding.getRoot().findViewById(iconImg);
            // A true isMuted shows and starts the remote video, as the log text says; false stops
            // it and shows the avatar.
            if (isMuted) {
                AppLog.logInfo("handleUserMuteVideo,用户已开启视频");
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                videoView.setVisibility(View.VISIBLE);
                mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
            } else {
                AppLog.logInfo("handleUserMuteVideo,用户已关闭视频");
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the seat's space, so the other seats do not
                // move.
                videoView.setVisibility(View.INVISIBLE);
                mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            }
        }
    }

    @NonNull
    private RandomPkOptionDialogFragment getRandomPKingOptFragment() {
        RandomPkOptionDialogFragment fragment = new RandomPkOptionDialogFragment();
        fragment.liveActivity = new LiveStateListener(this);
        return fragment;
    }

    private void hideFaceBeautyPanel() {
        // The panel is torn down only when it is flagged as showing and has content. A showing but
        // empty panel keeps its flag.
        if (isFaceBeautyPanelShowing && mBinding.llFaceBeautyLayout.getChildCount() > 0) {
            // 移除所有动态添加内容
            mBinding.llFaceBeautyLayout.removeAllViews();
            mBinding.clFaceBeauty.setVisibility(View.GONE);
            isFaceBeautyPanelShowing = false;
        }
    }

    public static void handleFourAnchorPkViewClick(LiveAnchorActivity activity, PkingAnchorInfo info, ImageView imageView, View clickedView) {
        activity.onFourAnchorPkViewClick(info, imageView, clickedView);
    }

    /**
     * Writes the private connected-mic flag for outside callers.
     */
    public static void setConnMicOpen(LiveAnchorActivity activity, boolean mIsConnMicOpen) {
        activity.mIsConnMicOpen = mIsConnMicOpen;
    }
}

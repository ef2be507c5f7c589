package com.cynoria.live.fragment;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.live.api.LiveApi;
import app.ui.dialogs.CommonTipDialogFragment;
import app.ui.dialogs.DialogCallback;
import app.common2.AppLog;
import prefs.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.activity.GiftBroadcastTask;
import com.cynoria.live.activity.ListRangeTask;
import com.cynoria.live.adapter.LiveChatAdapter;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.Game;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audience side of a live room. It turns incoming command messages into chat lines, mic and PK
 * view changes, gift animations and room exits. Network callbacks check that the fragment is still
 * attached before touching it.
 */
public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {

    private FragmentLiveRoomBinding mBinding;
    private Long mAnchorUid;
    private User mCurrentUserInfo;
    // 观众麦位状态
    public int mCurrentAudienceMicState;
    private List<PkingAnchorInfo> mNewJoinedPkChannelList;
    private int pkMode;
    /**
     * Maps an audience id from command messages to the video view shown for that audience member.
     * An empty map means nobody is on the mic.
     */
    private Map<String, TXCloudVideoView> audienceViews;
    private boolean mIsRoomManager;
    // 当前麦位状态
    public int mCurrentMicType;
    private LiveChatAdapter mLiveChatAdapter;
    // pk模式结束时的日期
    private long mPkEndTime;
    // 公告任务队列锁和处理状态
    private final Queue<AnnouncementTask> announcementQueue;
    /**
     * Read and written only while holding the announcementQueue monitor. It decides whether a new
     * broadcast starts playing at once or waits in the queue.
     */
    private boolean isAnnouncementProcessing;

    /**
     * Holds one global gift broadcast until it reaches the front of announcementQueue. The fields
     * keep whatever Gson produced, which may be null.
     */
    public static class AnnouncementTask {
        User senderUser;
        ReceiverAnchorInfo receiverAnchorInfo;
        LiveGiveGiftMsg giftMsg;
        int businessType;

        public AnnouncementTask(User senderUser, ReceiverAnchorInfo receiverAnchorInfo,
                         LiveGiveGiftMsg giftMsg, int businessType) {
            this.senderUser = senderUser;
            this.receiverAnchorInfo = receiverAnchorInfo;
            this.giftMsg = giftMsg;
            this.businessType = businessType;
        }
    }

    /**
     * Every case that reads jsonObject expects content to parse as a JSON object, because empty or
     * non-JSON content leaves it null. Cases that use getString rather than optString throw
     * JSONException out of this method when the key is missing.
     */
    private void getChatGroupInfo(String type, String content, User msgFromUser,
                                  LiveChatBean chatBean, JSONObject extras)
            throws JSONException {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                jsonObject = new JSONObject(content);
            } catch (JSONException e) {
                // 内容不是 JSON 时按空处理
                jsonObject = null;
            }
        }
        // Only cases that set this flag append chatBean to the chat list, and only when an adapter
        // exists.
        boolean notifyToAdapter = false;
        switch (type) {
            case "normal":
            case "system_anchor_message":
                notifyToAdapter = handleNormalAnchorMessage(content, chatBean);
                break;
            case "enterRoom":
                notifyToAdapter = handleEnterRoomAction(msgFromUser, chatBean, content);
                break;
            case "leave_room":
                refreshAudienceList();
                break;
            case "barrage":
                chatBean.setType(1);
                chatBean.setContent(content);
                runOnUiThreadSafely(new MultiArgRunnable(3, content, msgFromUser));
                notifyToAdapter = true;
                break;
            case "live_rtmp_close":
            case "live_room_close": {
                // Leave the room before finishing, so teardown still runs if the activity is
                // already finishing and finish is skipped.
                exitRoom();
                Activity safeActivity = getSafeActivity();
                if (safeActivity != null && !safeActivity.isFinishing() && !safeActivity.isDestroyed()) {
                    safeActivity.finish();
                }
                break;
            }
            case "live_room_link_ended":
            case "pk_exception_exit":
                AppLog.logInfo("onCmdMessageReceived - 连线结束");
                leaveChannel();
                break;
            case "live_room_link_changed":
                AppLog.logInfo("onCmdMessageReceived - 连线主播数量有变化");
                String infoStr = jsonObject.optString("anchorInfoList", "");
                if (!infoStr.isEmpty()) {
                    mNewJoinedPkChannelList = new Gson().fromJson(infoStr, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    updateLinkChannelConnections(mNewJoinedPkChannelList);
                    long currentExitAnchorId = jsonObject.optLong("currentExitAnchorId", -1);
                    // A missing key gives -1. The unboxed comparison picks mode 2 when the anchor
                    // who left is this room's anchor, otherwise mode 3.
                    if (currentExitAnchorId == mAnchorUid) {
                        runOnUiThreadSafely(new AudienceRunnable(this, 2));
                    } else {
                        if (mBinding != null) {
                            runOnUiThreadSafely(new AudienceRunnable(this, 3));
                        }
                    }
                }
                break;
            case "anchor_kicking_audience":
                // Loaded lazily here because the kick, ban and blacklist cases need the current id
                // before comparing.
                if (mCurrentUserInfo == null) {
                    mCurrentUserInfo = SpUtils.getUser(getContext());
                }
                // A missing key gives -1. Long.equals is true only when getId returns an equal
                // Long.
                if (Long.valueOf(jsonObject.optLong("kicking_user_id", -1)).equals(mCurrentUserInfo.getId())) {
                    String kickingDesc = jsonObject.optString("kicking_desc");
                    // 检查页面是否仍然活跃
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        // Confirming the dialog closes the room. Cancelling leaves the user in
                        // place.
                        new CommonTipDialogFragment(requireActivity(), kickingDesc, new DialogCallback() {
                            @Override
                            public void onSure() {
                                requireActivity().finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).showTip();
                    }
                }
                break;
            case "anchor_banned_audience":
                if (mCurrentUserInfo == null) {
                    mCurrentUserInfo = SpUtils.getUser(getContext());
                }
                if (Long.valueOf(jsonObject.optLong("banned_user_id", -1)).equals(mCurrentUserInfo.getId())) {
                    String bannedDesc = jsonObject.optString("banned_desc");
                    // 检查页面是否仍然活跃
                    FragmentActivity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        // Informational only. A ban does not finish the activity.
                        new CommonTipDialogFragment(activity, bannedDesc, null).showTip();
                    }
                }
                break;
            case "anchor_backList_audience":
                if (mCurrentUserInfo == null) {
                    mCurrentUserInfo = SpUtils.getUser(getContext());
                }
                if (Long.valueOf(jsonObject.optLong("backList_user_id", -1)).equals(mCurrentUserInfo.getId())) {
                    String backListDesc = jsonObject.optString("backList_desc", "");
                    // 检查页面是否仍然活跃
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        new CommonTipDialogFragment(requireActivity(), backListDesc, new DialogCallback() {
                            @Override
                            public void onSure() {
                                requireActivity().finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).showTip();
                    }
                }
                break;
            case "anchor_addOrCancel_manager":
                if (Long.valueOf(jsonObject.optLong("user_id", -1)).equals(mCurrentUserInfo.getId())) {
                    String messageInfo = jsonObject.optString("message_info");
                    chatBean.setContent(messageInfo);
                    // Manager status is decided by an exact text match. Any other message text
                    // clears the flag.
                    if (messageInfo.equals("您已被主播设置为房管")) {
                        chatBean.setRoomManager(true);
                        mIsRoomManager = true;
                    } else {
                        chatBean.setRoomManager(false);
                        mIsRoomManager = false;
                    }
                    if (mLiveChatAdapter != null) {
                        // Mode 2, not the mode 0 used for ordinary chat lines, because this line
                        // carries a manager status change.
                        runOnUiThreadSafely(new ChatBeanRunnable(this, chatBean, 2));
                    }
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        new CommonTipDialogFragment(requireActivity(), messageInfo, null).showTip();
                    }
                }
                break;
            case "anchor_exception_exit":
                safeShowToast("主播已下播");
                runOnUiThreadSafely(new AudienceRunnable(this, 1));
                break;
            case "anchor_close_audience_mic":
                // getString throws when audience_id is missing, so the mic type is left unchanged
                // in that case.
                String audienceId = jsonObject.getString("audience_id");
                AppLog.logInfo("收到主播断开观众的连麦");
                mCurrentMicType = 1; // 改变麦位状态
                runOnUiThreadSafely(new StringRunnable(this, audienceId, 2));
                break;
            case "audience_close_mic": {
                String closeAudienceId = jsonObject.getString("audience_id");
                AppLog.logInfo("MSG_CMD_ANCHOR_CLOSE_MIC_END: audienceId=" + closeAudienceId
                        + ", audienceViews.size()=" + audienceViews.size()
                        + ", audienceViews.keySet()=" + audienceViews.keySet());
                // The entry is removed before the views are searched, so a repeated close for the
                // same id takes the not-found branch.
                TXCloudVideoView closedView = audienceViews.remove(closeAudienceId);
                if (closedView != null) {
                    TXCloudVideoView[] containers = {
                            (TXCloudVideoView) mBinding.getRoot().findViewById(R.id.audience1_video_view_container),
                            (TXCloudVideoView) mBinding.getRoot().findViewById(R.id.audience2_video_view_container),
                            (TXCloudVideoView) mBinding.getRoot().findViewById(R.id.audience3_video_view_container),
                            (TXCloudVideoView) mBinding.getRoot().findViewById(R.id.audience4_video_view_container)};
                    for (int index = 0; index < 4; index++) {
                        TXCloudVideoView container = containers[index];
                        // Matched by identity against the four fixed containers. Only the first
                        // match is cleared and its parent hidden.
                        if (container != null && container == closedView) {
                            container.removeAllViews();
                            View parent = (RelativeLayout) container.getParent();
                            if (parent != null) {
                                parent.setVisibility(View.GONE);
                                AppLog.logInfo("已隐藏观众 " + closeAudienceId
                                        + " 的容器：" + getContainerName(container.getId()));
                            }
                            break;
                        }
                    }
                } else {
                    AppLog.logWarn("surfaceView is null for audienceId=" + closeAudienceId
                            + ", maybe the audienceId not match");
                }
                // 没有观众连麦时重置麦位状态
                if (audienceViews.isEmpty()) {
                    mCurrentMicType = 0;
                    mCurrentAudienceMicState = 0;
                }
                break;
            }
            case "pk_room_changed":
                AppLog.logInfo("pk过程中，有主播加入/离开");
                String pkAnchorInfoList = jsonObject.optString("anchorInfoList", "");
                // An absent pkMode falls back to 1.
                pkMode = jsonObject.optInt("pkMode", 1);
                // pk模式结束时的日期
                long pkEndTime = jsonObject.optLong("pkEndTime", -1);
                AppLog.logInfo("pkAnchorInfoList=" + pkAnchorInfoList);
                if (!pkAnchorInfoList.isEmpty()) {
                    mNewJoinedPkChannelList = new Gson().fromJson(pkAnchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    updatePkChannelConnections(mNewJoinedPkChannelList);
                    // -1 marks an absent pkEndTime, so the previously cached end time is kept.
                    if (pkEndTime != -1) {
                        // 缓存pk模式结束时间戳
                        mPkEndTime = pkEndTime;
                    }
                    if (mBinding != null) {
                        // Posted in order, so mode 9 runs before mode 10 on the UI thread.
                        runOnUiThreadSafely(new AudienceRunnable(this, 9));
                        runOnUiThreadSafely(new AudienceRunnable(this, 10));
                    }
                }
                break;
            case "pk_gift_changed":
                AppLog.logInfo("pk过程中，收到礼物更新通知");
                // Unlike the other PK cases, a missing anchorInfoList throws here instead of being
                // skipped.
                String anchorInfoList = jsonObject.getString("anchorInfoList");
                int redTeamGiftCount = jsonObject.optInt("redTeamGiftCount", 0);
                int blueTeamGiftCount = jsonObject.optInt("blueTeamGiftCount", 0);
                if (!anchorInfoList.isEmpty()) {
                    List<PkingAnchorInfo> giftList = new Gson().fromJson(anchorInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    runOnUiThreadSafely(new ListRangeTask(this, giftList, redTeamGiftCount, blueTeamGiftCount, 1));
                }
                break;
            case "pk_auto_over":
                AppLog.logInfo("pk过程中，收到后台推送 pk结束 消息");
                String pkInfoList = jsonObject.optString("anchorInfoList", "");
                if (!pkInfoList.isEmpty()) {
                    List<PkingAnchorInfo> pkEndList = new Gson().fromJson(pkInfoList, new TypeToken<List<PkingAnchorInfo>>() {
                    }.getType());
                    runOnUiThreadSafely(new MultiArgRunnable(6, this, pkEndList));
                }
                break;
            case "pk_again":
                // Runs on the main looper after 1000 ms, bypassing runOnUiThreadSafely.
                new Handler(Looper.getMainLooper()).postDelayed(new MultiArgRunnable(7, this, jsonObject), 1000L);
                break;
            case "mic_start": {
                String micAudienceId = jsonObject.optString("audience_id", "");
                User currentUser = mCurrentUserInfo;
                // Ignored when the mic start is the current user's own, or when the current user
                // is not loaded yet. This case does not load it lazily.
                if (currentUser != null && currentUser.getImUserId() != null
                        && !Objects.equals(micAudienceId, mCurrentUserInfo.getImUserId())) {
                    mCurrentMicType = 1;
                    runOnUiThreadSafely(new StringRunnable(this, micAudienceId, 1));
                }
                break;
            }
            case "hotCard":
                chatBean.setType(5);
                chatBean.setContent(content);
                notifyToAdapter = true;
                break;
            case "kickRobot":
            case "mysteryPerson_change":
                runOnUiThreadSafely(new AudienceRunnable(this, 11));
                break;
            case "gift_global_broadcast": {
                String senderStr = jsonObject.optString("chat_from_user_info", "");
                // An absent key gives an empty string, which Gson turns into null. The task may
                // therefore carry null parts.
                User senderUser = new Gson().fromJson(senderStr, User.class);
                String receiverStr = jsonObject.optString("chat_receiver_anchor_info", "");
                ReceiverAnchorInfo receiverInfo = new Gson().fromJson(receiverStr, ReceiverAnchorInfo.class);
                String giftStr = jsonObject.optString("chat_from_gift_info", "");
                LiveGiveGiftMsg giftMsg = new Gson().fromJson(giftStr, LiveGiveGiftMsg.class);
                int businessType = jsonObject.optInt("chat_business_type_info", 0);
                AnnouncementTask task = new AnnouncementTask(senderUser, receiverInfo, giftMsg, businessType);
                // Offer and the processing check happen under one lock, so broadcasts play one at
                // a time in arrival order and a second one never starts processing in parallel.
                synchronized (announcementQueue) {
                    announcementQueue.offer(task);
                    if (!isAnnouncementProcessing) {
                        processNextAnnouncement();
                    }
                }
                break;
            }
            case "gift_global_redCarpet": {
                AppLog.logInfo("全站礼物，所有直播间，都飘屏");
                String senderStr = jsonObject.optString("chat_from_user_info", "");
                User senderUser = new Gson().fromJson(senderStr, User.class);
                String receiverStr = jsonObject.optString("chat_receiver_anchor_info", "");
                ReceiverAnchorInfo receiverInfo = new Gson().fromJson(receiverStr, ReceiverAnchorInfo.class);
                String giftStr = jsonObject.optString("chat_from_gift_info", "");
                LiveGiveGiftMsg giftMsg = new Gson().fromJson(giftStr, LiveGiveGiftMsg.class);
                // Red carpet gifts are not queued. They start at once and may overlap a queued
                // broadcast.
                runOnUiThreadSafely(new GiftBroadcastTask(this, senderUser, receiverInfo, giftMsg, 1));
                break;
            }
            case "gift":
                notifyToAdapter = handleGiftAction(extras, msgFromUser, chatBean, content);
                break;
            default:
                break;
        }
        if (mLiveChatAdapter != null && notifyToAdapter) {
            runOnUiThreadSafely(new ChatBeanRunnable(this, chatBean, 0));
        }
    }

    /**
     * 获取 Container 名称
     */
    private String getContainerName(int id) {
        if (id == R.id.audience1_video_view_container) {
            return "audience1";
        } else if (id == R.id.audience2_video_view_container) {
            return "audience2";
        } else if (id == R.id.audience3_video_view_container) {
            return "audience3";
        } else if (id == R.id.audience4_video_view_container) {
            return "audience4";
        }
        return "unknown";
    }

    /**
     * 处理普通消息
     */
    private boolean handleNormalAnchorMessage(String content, LiveChatBean chatBean) {
        chatBean.setType(0);
        chatBean.setContent(content);
        return true;
    }

    /**
     * 处理进入房间消息
     */
    private boolean handleEnterRoomAction(User msgFromUser, LiveChatBean chatBean, String content) {
        AppLog.logInfo("直播间公共 onMessageReceived - 进入直播间" + msgFromUser.toString());
        chatBean.setNickName(msgFromUser.getNickName());
        chatBean.setType(4);
        chatBean.setContent(content);
        runOnUiThreadSafely(new Runnable() {
            @Override
            public void run() {
                LiveRoomAudienceFragment.loadAudienceList(LiveRoomAudienceFragment.this);
            }
        });
        // 坐骑引入动画显示
        if (!TextUtils.isEmpty(msgFromUser.getMountAnimationUrl())) {
            runOnUiThreadSafely(new MultiArgRunnable(2, this, msgFromUser));
        }
        return true;
    }

    private void refreshAudienceList() {
        runOnUiThreadSafely(new Runnable() {
            @Override
            public void run() {
                LiveRoomAudienceFragment.loadAudienceList(LiveRoomAudienceFragment.this);
            }
        });
    }

    /**
     * 处理礼物消息
     */
    private boolean handleGiftAction(JSONObject jsonObject, User msgFromUser, LiveChatBean chatBean, String content) {
        chatBean.setType(3);
        AtomicReference<Boolean> notifyToAdapter = new AtomicReference<>(true);
        String content2 = content;
        try {
            String giftStr = jsonObject.getString("chat_from_gift_info");
            // An empty gift info still shows the raw content as a gift line.
            if (Objects.requireNonNull(giftStr).isEmpty()) {
                chatBean.setContent(content2);
                return notifyToAdapter.get();
            }
            LiveGiveGiftMsg giftMsg = new Gson().fromJson(giftStr, LiveGiveGiftMsg.class);
            // Dynamic gifts play full screen and skip the lucky multiple handling below.
            if (giftMsg.getIsDynamic() != 0) {
                AppLog.logInfo("是动态礼物，则需要全屏播放");
                runOnUiThreadSafely(new MultiArgRunnable(4, this, giftMsg));
            } else {
                AppLog.logInfo("不是动态礼物，从左侧弹出");
                // 观众中奖滚动倍数
                String multiple = jsonObject.getString("chat_audience_winning_lucky_gift_multiple");
                runOnUiThreadSafely(new NicknameRunnable(giftMsg, msgFromUser, multiple));
                if (giftMsg.getMarkType() == 2) {
                    String audienceNickname = String.valueOf(mCurrentUserInfo.getId());
                    String multipleLog = jsonObject.getString("chat_audience_winning_lucky_gift_multiple");
                    // For mark type 2 the chat line is kept only when the sender is the current
                    // user and the multiple is not "0". The name audienceNickname actually holds
                    // the current user's id.
                    if (!String.valueOf(msgFromUser.getId()).equals(audienceNickname)
                            || "0".equals(multipleLog)) {
                        notifyToAdapter.set(false);
                    } else {
                        chatBean.setType(6);
                        // For example, content "送出礼物" with multiple "10" becomes "送出礼物 喜中x10".
                        content2 = content + " 喜中x" + multipleLog;
                    }
                }
            }
            // The contribute score is updated for mark type 2 whether or not the gift is dynamic.
            if (giftMsg.getMarkType() == 2) {
                String contributeScore = jsonObject.getString("chat_anchor_contribute_score");
                runOnUiThreadSafely(new StringRunnable(this, contributeScore, 0));
            }

        } catch (JSONException e) {
            // On a missing key, whatever was set before the exception is kept. The flag and
            // content2 are applied below as they stood.
            e.printStackTrace();
        }
        chatBean.setContent(content2);
        return notifyToAdapter.get();
    }

    /**
     * 获取游戏列表
     */
    private void getGameList() {
        ApiManager.getApiService(getContext(), LiveApi.class).getGames(new HashMap<>())
                .enqueue(new RetrofitCallback<List<Game>>(getSafeContext()) {
            @Override
            public void onError(int code, List<Game> data, String message) {
                LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, message);
                // Code 20012 closes the room after the toast.
                if (code == 20_012) {
                    LiveRoomAudienceFragment.this.requireActivity().finish();
                }
            }

            @Override
            public void onSuccess(List<Game> gameList) {
                // The response may arrive after the fragment is detached, so nothing is applied
                // then.
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    LiveRoomAudienceFragment.setGameList(LiveRoomAudienceFragment.this, gameList);
                }
            }
        });
    }

    /**
     * 获取直播间礼物列表
     */
    private void getLiveGiftList() {
        ApiManager.getApiService(getContext(), LiveApi.class).getGiftList()
                .enqueue(new RetrofitCallback<Map<String, List<LiveGiftItem>>>(getContext()) {
            @Override
            public void onError(int code, Map<String, List<LiveGiftItem>> data, String message) {
                AppLog.logWarn(message);
            }

            @Override
            public void onSuccess(Map<String, List<LiveGiftItem>> listMap) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    AppLog.logInfo("getLiveGiftList - onSuccess: " + listMap);
                    // The map is stored first because setGiftListFor is called right after it,
                    // once the map is in place.
                    LiveRoomAudienceFragment.setGiftListMap(LiveRoomAudienceFragment.this, listMap);
                    LiveRoomAudienceFragment.setGiftListFor(LiveRoomAudienceFragment.this);
                }
            }
        });
    }


}

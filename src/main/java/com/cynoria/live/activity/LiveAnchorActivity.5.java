package com.cynoria.live.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import app.common2.AppHelper;
import app.live.api.LiveApi;
import app.mapengine.MapEngineUtils;
import api.UserApiService;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveStateInfo;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Anchor-side live room screen. It sends heartbeats, answers link, mic and PK invites, and
 * switches between the single-anchor view and the two, three and four anchor PK layouts.
 */
public class LiveAnchorActivity extends BaseActivity implements View.OnClickListener,IAnimListener {

    /**
     * The heartbeat treats 2 as PK and 3 as one-to-one link, and restoreLocalSingleAnchorView
     * resets this to 0.
     */
    private int mCurrentMicType = 0;//当前是单人直播，还是1v1连麦，还是PK模式

    /**
     * 当前主播是否在 跨房间 PK中
     */
    public int mCurrentAnchorPkState = 0;

    /**
     * 1v1连麦房间id
     */
    private String mCurrentLinkRoomId;

    /**
     * 直播间id
     */
    private String mRoomNo;

    /**
     * The value 1 gates starting the local preview and moving the local video into the PK views.
     */
    private int openType;
    private TRTCCloud mTRTCCloud;

    /**
     * 当前用户
     */
    private User mCurrentUser;

    /**
     * 当前主播Id
     */
    private Long mCurrentAnchorUserId;

    /**
     * 本地直播间组名
     */
    private String mLocalChannelName;

    /**
     * 此直播间的系统提示语
     */
    private String mChatroomWarn;


    //line-------pk

    /**
     * 当前PK记录id
     */
    private String mCurrentPkRecordId;

    /**
     * Only the value 2 switches the three-anchor gift boxes to team colours.
     */
    private int pkMode = 1;

    /**
     * The size of this list, 2 to 4, selects which PK layout and which set of gift boxes is used.
     */
    private final List<PkingAnchorInfo> mCurrentJoinedPkChannelList = new ArrayList<>();//当前pk的房间信息，第一个是room1，以此类推


    // 主播相关
    /**
     * 各主播是否静音
     */
    private final Map<Long, Boolean> mIsAnchorAudioMuted = new HashMap<>();

    /**
     * 记录开始时间
     */
    private long startTime = 0;


    /**
     * 本地容器
     */
    TXCloudVideoView container;


    /**
     * Static entry points like this one let code that holds only the activity reference run its
     * private handlers.
     */
    public static void callExitRoom(LiveAnchorActivity activity) {
        activity.exitRoom();
    }


    private void recordStartTime() {
        startTime = System.currentTimeMillis();
    }

    private void requestServerApi() {//主播进行心跳监测请求
        AppHelper.logInfo("requestServerApi 心跳检测");
        LiveApi api = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);

        HashMap<String, String> params = new HashMap<>();

        // Only types 3 and 2 add room ids. Type 2 sends both the PK record id and the link room id
        // when they are set. Any other type sends just channelName.
        if (mCurrentMicType == 3) {//一对一连麦进行心跳请求
            if (mCurrentLinkRoomId != null) {
                params.put("linkRoomId", mCurrentLinkRoomId);
            }
        } else if (mCurrentMicType == 2) {//主播进行PK的情况
            if (mCurrentPkRecordId != null) {
                params.put("pkRoomId", mCurrentPkRecordId);
            }

            if (mCurrentLinkRoomId != null) {
                params.put("linkRoomId", mCurrentLinkRoomId);
            }
        }

        params.put("channelName", mLocalChannelName);
        api.sendHeartbeat(params).enqueue(new RetrofitCallback<LiveStateInfo>(LiveAnchorActivity.this) {
            @Override
            public void onSuccess(LiveStateInfo data) {
                AppHelper.logInfo("心跳检测请求成功");
                // The timer is stopped before leaving the room so that no further heartbeat is
                // sent while the exit and finish run.
                if (data.getLiveState() == 0) {//主播不开播了
                    endServerRequestTimer(LiveAnchorActivity.this);
                    callExitRoom(LiveAnchorActivity.this);
                    finish();
                }

            }

            @Override
            public void onError(int code, LiveStateInfo data, String msg) {
                // Code 20012 closes the activity without calling exitRoom. Any other failure only
                // shows a toast and leaves the room and the timer running.
                if (code == 20012) {
                    finish();
                } else {
                    AppHelper.logInfo("心跳检测请求后台失败");
                    MapEngineUtils.showToast(LiveAnchorActivity.this, "当前网络不稳定，你可能已离线，请重新开播！");
                }
            }
        });
    }


    /*
     * 恢复原来的单独直播间的视图
     */
    private void restoreLocalSingleAnchorView() {
        // Returns the anchor to single-anchor mode. It clears every PK and link state before
        // rebuilding the views, so a later heartbeat no longer reports PK ids.
        AppHelper.logInfo("恢复原来本地主播单人直播视图");
        mCurrentMicType = 0;
        mCurrentAnchorPkState = 0;
        // This is set to an empty string, not null, so it passes the null check in
        // requestServerApi if the type becomes 2 again before a new record id is stored.
        mCurrentPkRecordId = "";
        mCurrentJoinedPkChannelList.clear();
        clearInitPKData();
        if (mIsAnchorAudioMuted != null) {
            mIsAnchorAudioMuted.clear();
        }

        // 恢复原来本地主播预览
        container = findViewById(R.id.anchor_video_view_container);
        if (container != null) {
            // The local preview is restarted only when openType is 1. For other values the main
            // container stays empty.
            if (openType == 1) {
                mTRTCCloud.startLocalPreview(true, container);
            }
        }
        // These containers are cleared after the preview is back in the main container, so the PK
        // views no longer show stale frames.
        clearContainer((ViewGroup) findViewById(R.id.local_video_view_container));
        clearContainer((ViewGroup) findViewById(R.id.remote1_video_view_container));


        ConstraintLayout twoAnchorMicVideoView = findViewById(R.id.two_anchor_mic_video_view);
        ConstraintLayout threeAnchorMicVideoView = findViewById(R.id.three_anchor_mic_video_view);
        ConstraintLayout fourAnchorMicVideoView = findViewById(R.id.four_anchor_mic_video_view);
        // All three multi-anchor layouts are hidden so that none of them stays over the
        // single-anchor view.
        twoAnchorMicVideoView.setVisibility(View.GONE);
        threeAnchorMicVideoView.setVisibility(View.GONE);
        fourAnchorMicVideoView.setVisibility(View.GONE);
    }

    /**
     * The first six children belong to the layout itself. Anything added after them is removed
     * from the end, so nine children become six, and six or fewer are left untouched.
     */
    private void restoreOriginalContentOnly(LinearLayout contentLayout) {
        // 移除连麦区域的所有动态添加的视图（除了原始的6个子视图）
        while (contentLayout.getChildCount() > 6) {
            contentLayout.removeViewAt(contentLayout.getChildCount() - 1);
        }
    }

    public static void notifyPkingAnchorInfo(LiveAnchorActivity activity, PkingAnchorInfo info) {
        activity.handleChatGroupPkInfo(info);
    }

    public static void notifyPkGonerResult(LiveAnchorActivity activity) {
        activity.handlePkGonerResultUi();
    }

    public static void loadAudienceList2(LiveAnchorActivity activity) {
        activity.getAudienceListData();
    }

    /**
     * 主播同意/拒绝了一对一连麦邀约
     */
    private void sendAgreeOrRejectLink(User user, int responseResult) {
        LiveApi api = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);
        Long anchorId = user.getId();
        HashMap<String, String> params = new HashMap<>();
        // 同意
        if (responseResult == 1) {
            params.put("anchorId", String.valueOf(anchorId));
            params.put("type", "1");
            api.acceptLinkInvite(params).enqueue(new RetrofitCallback<Boolean>(LiveAnchorActivity.this) {
                @Override
                public void onSuccess(Boolean data) {

                    AppHelper.logInfo("sendAgreeOrRejectLink 到后台成功,acceptAnchorPk,response=" + data);
                }

                @Override
                public void onError(int code, Boolean data, String msg) {
                    AppHelper.logWarn("" + code + "sendAgreeOrRejectLink  Error: " + msg);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, msg);
                }
            });

            // 拒绝
        } else {
            params.put("anchorId", String.valueOf(anchorId));
            params.put("type", "2");
            api.acceptLinkInvite(params).enqueue(new RetrofitCallback<Boolean>(LiveAnchorActivity.this) {
                @Override
                public void onSuccess(Boolean data) {

                    AppHelper.logInfo("sendAgreeOrRejectLink 到后台成功,acceptAnchorPk,response=" + data);
                }

                @Override
                public void onError(int code, Boolean data, String msg) {
                    AppHelper.logWarn("" + code + "sendAgreeOrRejectLink  Error: " + msg);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, msg);
                }
            });

        }

    }

    /**
     * 主播同意/拒绝了观众发起的连麦请求
     */
    private void sendAgreeOrRejectMicAudience(Long audienceUserId, int responseResult) {
        AppHelper.logInfo("主播同意/拒绝了观众的连麦请求");

        LiveApi api = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);
        HashMap<String, String> params = new HashMap<>();

        params.put("roomNo", mRoomNo);
        params.put("userId", String.valueOf(audienceUserId));
        params.put("type", Integer.toString(responseResult));

        api.agreeMic(params).enqueue(new RetrofitCallback<String>(LiveAnchorActivity.this) {
            @Override
            public void onSuccess(String data) {
                AppHelper.logInfo("sendAgreeOrRejectMicAudience,agreeMic,response=" + data);

            }

            @Override
            public void onError(int code, String data, String msg) {
                MapEngineUtils.showToast(LiveAnchorActivity.this, "agree mic error:" + msg);
            }

        });

    }

    /**
     * 主播同意/拒绝了主播的连麦PK请求
     */
    private void sendAgreeOrRejectPK(User user, int responseResult) {
        User audienceUser = user;
        AppHelper.logInfo("主播同意/拒绝了主播的连麦PK请求,responseResult=" + responseResult);
        String anchorId;
        // A null user or a null id sends an empty anchorId.
        if (audienceUser != null && audienceUser.getId() != null) {
            anchorId = String.valueOf(audienceUser.getId());
        } else {
            anchorId = "";
        }

        LiveApi api = ApiManager.getApiService(LiveAnchorActivity.this, LiveApi.class);
        // A responseResult of 1 sends type "1". Any other value is sent as type "2".
        if (responseResult == 1) {

            HashMap<String, String> params = new HashMap<>();
            params.put("anchorId", anchorId);
            params.put("type", "1");
            api.acceptPkInvite(params).enqueue(new RetrofitCallback<Boolean>(LiveAnchorActivity.this) {
                @Override
                public void onSuccess(Boolean data) {

                    AppHelper.logInfo("sendAgreeOrRejectPK 到后台成功,acceptAnchorPk,response=" + data);
                }

                @Override
                public void onError(int code, Boolean data, String msg) {
                    AppHelper.logWarn(msg);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, "agree pk error:" + msg);

                }

            });

        } else {

            HashMap<String, String> params = new HashMap<>();
            params.put("anchorId", anchorId);
            params.put("type", "2");
            api.acceptPkInvite(params).enqueue(new RetrofitCallback<Boolean>(LiveAnchorActivity.this) {
                @Override
                public void onSuccess(Boolean data) {

                    AppHelper.logInfo("sendAgreeOrRejectPK 到后台成功,acceptAnchorPk,response=" + data);
                }

                @Override
                public void onError(int code, Boolean data, String msg) {
                    AppHelper.logWarn("" + code + "sendAgreeOrRejectPK  Error: " + msg);
                    MapEngineUtils.showToast(LiveAnchorActivity.this, "agree pk error:" + msg);

                }

            });

        }

    }

    // 在聊天区展示系统提示消息
    private void sendSystemRemindMsg() {
        // Type 2 marks a system reminder in the chat list. The message is posted through
        // runOnUiThread, so this may be called from any thread.
        LiveChatBean chatBean = new LiveChatBean();
        chatBean.setType(2);
        chatBean.setContent(mChatroomWarn);
        runOnUiThread(new ChatBeanTask(this, chatBean, 0));
    }


    /**
     * The nickname is shown only after the user info request returns. A null result or an error
     * leaves all four views as they were.
     */
    private void setAudienceInfoUI(String userId, TextView nickName, ImageView soundIcon, RelativeLayout surfaceViewLayout, FrameLayout flGift) {
        AppHelper.logInfo("设置连麦的用户信息");
        UserApiService userApiService = ApiManager.getApiService(this, UserApiService.class);
        userApiService.getUserInfoById(Long.valueOf(userId), 1).enqueue(new RetrofitCallback<User>(this) {
            @Override
            public void onSuccess(User data) {
                if (data == null) {
                    return;
                }
                nickName.setText(data.getNickName());
                // The fetched User is kept as the gift frame's tag.
                flGift.setTag(data);
                soundIcon.setVisibility(View.VISIBLE);
                surfaceViewLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, User data, String msg) {

            }
        });
    }

    /**
     * Binds up to three remote anchors to the remote1..remote3 views in list order, skipping the
     * local anchor. Each remote stream is started by getFeedRobotUserId, not by the anchor id.
     */
    private void setFourAnchorPkView(List<PkingAnchorInfo> res) {
        //设置本地主播画面
        setLocalAnchorPkView();
        TXCloudVideoView remote1View = findViewById(R.id.four_remote1_video_view_container);
        TXCloudVideoView remote2View = findViewById(R.id.four_remote2_video_view_container);
        TXCloudVideoView remote3View = findViewById(R.id.four_remote3_video_view_container);
        List<PkingAnchorInfo> allInfo = new ArrayList<>(res);
        int i = 0;
        for (PkingAnchorInfo info : allInfo) {
            if (info.getAnchorUserId().equals(mCurrentAnchorUserId)) {
                continue;
            }
            if (i == 0) {//远端第一个主播
                info.getAnchorUserId();
                mTRTCCloud.startRemoteView(info.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote1View);
                ((TextView) findViewById(R.id.four_tv_local_anchor_nick_name)).setText(mCurrentUser.getNickName());
                TextView tvNickname = findViewById(R.id.four_tv_remote1_anchor_nick_name);
                tvNickname.setText(info.getNickName());
                tvNickname.setOnClickListener(new LiveAnchorPkClickListener(LiveAnchorActivity.this, info, 2));

                ImageView soundIcon = findViewById(R.id.four_remote1_sound_icon);
                soundIcon.setVisibility(View.VISIBLE);

                soundIcon.setOnClickListener(new LiveAnchorPkImageClickListener(LiveAnchorActivity.this, info, soundIcon, 3));
            } else if (i == 1) {//远端第二个主播
                info.getAnchorUserId();
                mTRTCCloud.startRemoteView(info.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote2View);

                TextView tvNickname = findViewById(R.id.four_tv_remote2_anchor_nick_name);
                tvNickname.setText(info.getNickName());
                tvNickname.setOnClickListener(new LiveAnchorPkClickListener(LiveAnchorActivity.this, info, 3));

                ImageView soundIcon = findViewById(R.id.four_remote2_sound_icon);
                soundIcon.setVisibility(View.VISIBLE);

                soundIcon.setOnClickListener(new LiveAnchorPkImageClickListener(LiveAnchorActivity.this, info, soundIcon, 4));

            } else if (i == 2) {//远端第三个主播
                info.getAnchorUserId();
                mTRTCCloud.startRemoteView(info.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote3View);

                TextView tvNickname = findViewById(R.id.four_tv_remote3_anchor_nick_name);
                tvNickname.setText(info.getNickName());
                tvNickname.setOnClickListener(new LiveAnchorPkClickListener(LiveAnchorActivity.this, info, 4));

                ImageView soundIcon = findViewById(R.id.four_remote3_sound_icon);
                soundIcon.setVisibility(View.VISIBLE);

                soundIcon.setOnClickListener(new LiveAnchorPkImageClickListener(LiveAnchorActivity.this, info, soundIcon, 5));
                // The loop stops after the third remote anchor, so extra list entries are ignored.
                break;
            }
            i++;
        }
    }


    /*
     * 隐藏多人PK的礼物盒子
     */
    private void setGiftGoneUI() {
        // Hides the three or four gift boxes that match the current PK size. A two-anchor or empty
        // list changes nothing.
        if (mCurrentJoinedPkChannelList.size() == 3) {//三人PK的情况
            LinearLayout giftBox1 = findViewById(R.id.three_layout_gift);
            LinearLayout giftBox2 = findViewById(R.id.three_layout_gift2);
            LinearLayout giftBox3 = findViewById(R.id.three_layout_gift3);
            giftBox1.setVisibility(View.GONE);
            giftBox2.setVisibility(View.GONE);
            giftBox3.setVisibility(View.GONE);

        } else if (mCurrentJoinedPkChannelList.size() == 4) {//四人PK的情况
            LinearLayout giftBox1 = findViewById(R.id.four_layout_gift);
            LinearLayout giftBox2 = findViewById(R.id.four_layout_gift2);
            LinearLayout giftBox3 = findViewById(R.id.four_layout_gift3);
            LinearLayout giftBox4 = findViewById(R.id.four_layout_gift4);
            giftBox1.setVisibility(View.GONE);
            giftBox2.setVisibility(View.GONE);
            giftBox3.setVisibility(View.GONE);
            giftBox4.setVisibility(View.GONE);
        }
    }


    /*
     * 显示多人PK的礼物盒子，礼物值重置为0，并按队伍设置样式
     */
    private void setGiftVisibleUI() {
        // Shows the gift boxes for a three or four anchor PK, resets every count to "0" and styles
        // each box for the anchor shown in that slot. Other list sizes change nothing.
        if (mCurrentJoinedPkChannelList.size() == 3) {//三人PK的情况
            LinearLayout giftBox1 = findViewById(R.id.three_layout_gift);
            LinearLayout giftBox2 = findViewById(R.id.three_layout_gift2);
            LinearLayout giftBox3 = findViewById(R.id.three_layout_gift3);
            giftBox1.setVisibility(View.VISIBLE);
            giftBox2.setVisibility(View.VISIBLE);
            giftBox3.setVisibility(View.VISIBLE);

            ImageView giftIcon1 = findViewById(R.id.three_gift_icon);
            ImageView giftIcon2 = findViewById(R.id.three_gift_icon2);
            ImageView giftIcon3 = findViewById(R.id.three_gift_icon3);
            TextView giftNumber1 = findViewById(R.id.three_tv_local_anchor_gift_count);
            TextView giftNumber2 = findViewById(R.id.three_tv_local_anchor_gift_count2);
            TextView giftNumber3 = findViewById(R.id.three_tv_local_anchor_gift_count3);
            giftNumber1.setText("0");
            giftNumber2.setText("0");
            giftNumber3.setText("0");
            LinearLayout[] giftBoxes = {giftBox1, giftBox2, giftBox3};
            ImageView[] giftIcons = {giftIcon1, giftIcon2, giftIcon3};
            // 步骤1：找出当前用户位置
            int currentUserIndex = -1;
            // If two entries share an anchor id, the later index wins, so the current anchor is
            // placed from its last occurrence.
            Map<Long, Integer> idToIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                idToIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            if (idToIndexMap.containsKey(mCurrentAnchorUserId)) {
                currentUserIndex = idToIndexMap.get(mCurrentAnchorUserId);
            }

            // 步骤2：构建显示列表（当前用户在第一，其他用户按原始顺序填充）
            Map<Integer, Integer> displayMappings = new HashMap<>();
            // If the current anchor is not in the list, no slot is mapped. The boxes are still
            // shown with "0", but their icon and background keep whatever they had before.
            if (currentUserIndex != -1) {
                // 当前用户固定在第一位置（位置0）
                displayMappings.put(0, currentUserIndex);

                // 其他用户按原始顺序填充剩余位置
                int nextDisplayPosition = 1;

                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i == currentUserIndex) continue; // 跳过当前用户

                    displayMappings.put(nextDisplayPosition, i);
                    nextDisplayPosition++;

                    // 只填充到3个位置
                    if (nextDisplayPosition >= 3) break;
                }
            }

            // 步骤3：更新UI
            for (int pos = 0; pos < 3; pos++) {
                ImageView giftIcon = giftIcons[pos];
                LinearLayout giftBox = giftBoxes[pos];

                if (giftIcon != null && displayMappings.containsKey(pos)) {
                    int dataIndex = displayMappings.get(pos);
                    if (dataIndex < mCurrentJoinedPkChannelList.size()) {
                        PkingAnchorInfo anchorInfo = mCurrentJoinedPkChannelList.get(dataIndex);

                        // In the three-anchor layout, team colours apply only when pkMode is 2. A
                        // team type other than 1 or 2 then leaves that box's previous style in
                        // place.
                        if (pkMode == 2) {
                            if (anchorInfo.getTeamType() == 1) {//红队
                                giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift));
                                giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.red_round_30_16dp_bg));
                            } else if (anchorInfo.getTeamType() == 2) {//蓝队
                                giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift_blue));
                                giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.blue_round_40_16dp_bg));
                            }
                        } else {
                            giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift));
                            giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.black_round_80_16dp_bg));
                        }
                    }
                }
            }

        } else if (mCurrentJoinedPkChannelList.size() == 4) {//四人PK的情况
            LinearLayout giftBox1 = findViewById(R.id.four_layout_gift);
            LinearLayout giftBox2 = findViewById(R.id.four_layout_gift2);
            LinearLayout giftBox3 = findViewById(R.id.four_layout_gift3);
            LinearLayout giftBox4 = findViewById(R.id.four_layout_gift4);
            giftBox1.setVisibility(View.VISIBLE);
            giftBox2.setVisibility(View.VISIBLE);
            giftBox3.setVisibility(View.VISIBLE);
            giftBox4.setVisibility(View.VISIBLE);

            ImageView giftIcon1 = findViewById(R.id.four_gift_icon);
            ImageView giftIcon2 = findViewById(R.id.four_gift_icon2);
            ImageView giftIcon3 = findViewById(R.id.four_gift_icon3);
            ImageView giftIcon4 = findViewById(R.id.four_gift_icon4);
            TextView giftNumber1 = findViewById(R.id.four_tv_local_anchor_gift_count);
            TextView giftNumber2 = findViewById(R.id.four_tv_local_anchor_gift_count2);
            TextView giftNumber3 = findViewById(R.id.four_tv_local_anchor_gift_count3);
            TextView giftNumber4 = findViewById(R.id.four_tv_local_anchor_gift_count4);
            giftNumber1.setText("0");
            giftNumber2.setText("0");
            giftNumber3.setText("0");
            giftNumber4.setText("0");
            LinearLayout[] giftBoxes = {giftBox1, giftBox2, giftBox3, giftBox4};
            ImageView[] giftIcons = {giftIcon1, giftIcon2, giftIcon3, giftIcon4};
            // 步骤1：找出当前用户位置
            int currentUserIndex = -1;
            Map<Long, Integer> idToIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                idToIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            if (idToIndexMap.containsKey(mCurrentAnchorUserId)) {
                currentUserIndex = idToIndexMap.get(mCurrentAnchorUserId);
            }

            // 步骤2：构建显示列表（当前用户在第一，其他用户按原始顺序填充）
            Map<Integer, Integer> displayMappings = new HashMap<>();
            if (currentUserIndex != -1) {
                // 当前用户固定在第一位置（位置0）
                displayMappings.put(0, currentUserIndex);

                // 其他用户按原始顺序填充剩余位置
                int nextDisplayPosition = 1;

                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i == currentUserIndex) continue; // 跳过当前用户

                    displayMappings.put(nextDisplayPosition, i);
                    nextDisplayPosition++;

                    // 只填充到4个位置
                    if (nextDisplayPosition >= 4) break;
                }
            }

            // 步骤3：更新UI
            for (int pos = 0; pos < 4; pos++) {
                ImageView giftIcon = giftIcons[pos];
                LinearLayout giftBox = giftBoxes[pos];

                if (giftIcon != null && displayMappings.containsKey(pos)) {
                    int dataIndex = displayMappings.get(pos);
                    if (dataIndex < mCurrentJoinedPkChannelList.size()) {
                        PkingAnchorInfo anchorInfo = mCurrentJoinedPkChannelList.get(dataIndex);
                        // Unlike the three-anchor layout, the four-anchor layout uses team colours
                        // whatever pkMode is, and falls back to the black style for any other team
                        // type.
                        if (anchorInfo.getTeamType() == 1) {//红队
                            giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift));
                            giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.red_round_30_16dp_bg));
                        } else if (anchorInfo.getTeamType() == 2) {//蓝队
                            giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift_blue));
                            giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.blue_round_40_16dp_bg));
                        } else {
                            giftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gift));
                            giftBox.setBackground(ContextCompat.getDrawable(this, R.drawable.black_round_80_16dp_bg));
                        }
                    }
                }
            }
        }

    }

    /**
     * 按PK人数显示对应的PK视图，并放置本地主播画面
     */
    private void setLocalAnchorPkView() {
        // Hides all three PK layouts first, then shows only the one that matches the list size. A
        // size outside 2 to 4 leaves every layout hidden.
        ConstraintLayout twoAnchorMicVideoView = findViewById(R.id.two_anchor_mic_video_view);
        ConstraintLayout threeAnchorMicVideoView = findViewById(R.id.three_anchor_mic_video_view);
        ConstraintLayout fourAnchorMicVideoView = findViewById(R.id.four_anchor_mic_video_view);

        // 确保先全部隐藏
        if (twoAnchorMicVideoView != null) {
            twoAnchorMicVideoView.setVisibility(View.GONE);
        }
        if (threeAnchorMicVideoView != null) {
            threeAnchorMicVideoView.setVisibility(View.GONE);
        }
        if (fourAnchorMicVideoView != null) {
            fourAnchorMicVideoView.setVisibility(View.GONE);
        }

        // 根据主播数量显示相应布局
        if (mCurrentJoinedPkChannelList.size() == 2 && twoAnchorMicVideoView != null) {
            twoAnchorMicVideoView.setVisibility(View.VISIBLE);
            AppHelper.logInfo("显示2人PK视图");
        } else if (mCurrentJoinedPkChannelList.size() == 3 && threeAnchorMicVideoView != null) {
            threeAnchorMicVideoView.setVisibility(View.VISIBLE);
            AppHelper.logInfo("显示3人PK视图");
        } else if (mCurrentJoinedPkChannelList.size() == 4 && fourAnchorMicVideoView != null) {
            fourAnchorMicVideoView.setVisibility(View.VISIBLE);
            AppHelper.logInfo("显示4人PK视图");
        }

        // The local video is moved only when openType is 1, matching the preview restart in
        // restoreLocalSingleAnchorView.
        if (openType == 1) {
            // 将本地视频移动到PK视图中
            moveLocalVideoToPkView();
        }
    }

}

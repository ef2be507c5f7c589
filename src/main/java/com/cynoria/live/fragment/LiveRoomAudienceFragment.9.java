package com.cynoria.live.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.location3.UserCallback;
import com.cynoria.common.entity.ReceiverAnchorInfo;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.LiveGiveGiftMsg;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.common2.AppHelper;
import image.GlideHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import app.utils.MiscUtils;

// Live room for audience members: PK layouts for two to four anchors,
// audience video containers and gift announcements.
public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {
    /**
     * 观众连麦状态
     * 0是未连麦
     * 2是视频连接
     */
    public   int mCurrentAudienceMicState;

    /**
     * 当前直播房间连线/PK类型，PK结束后设为3（连线中）
     */
    public int mCurrentMicType;

    private RelativeLayout rlProgress;

    // PK图标
    private ImageView mIvPkIcon;

    /**
     * Expected as "width_height", such as "960_540". Values that are not matched fall back to
     * 1280x720.
     */
    private  String videoResolution;
    /**
     * A decimal string in Kbps that is parsed when the encoder is set up.
     */
    private  String videoBitrate;


    //保存当前观众连麦信息的audienceViews
    private Map<String, TXCloudVideoView> audienceViews;

    // 当前参与PK的主播列表
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList;
    // 当前用户信息
    private User mCurrentUserInfo;

    /**
     * This is a boxed Long, so anchor ids are compared with equals. A null value here never
     * matches, so no entry is skipped as self.
     */
    private Long mAnchorUid;


    private FragmentLiveRoomBinding mBinding;

    // TRTC SDK 实例对象
    private TRTCCloud trtcCloud;

    private void setLocalAnchorPkView(){
        // 根据PK人数显示不同的布局
        ConstraintLayout siLay = mBinding.getRoot().findViewById(R.id.two_anchor_mic_video_view);
        ConstraintLayout siLay1 = mBinding.getRoot().findViewById(R.id.three_anchor_mic_video_view);
        ConstraintLayout siLay2 = mBinding.getRoot().findViewById(R.id.four_anchor_mic_video_view);

        // All three PK layouts are hidden first, so a change in anchor count, such as from 3 to 2,
        // leaves only one layout visible.
        if(siLay!=null){
            siLay.setVisibility(View.GONE);
        }
        if(siLay1!=null){
            siLay1.setVisibility(View.GONE);
        }
        if(siLay2!=null){
            siLay2.setVisibility(View.GONE);
        }

        // A size outside 2 to 4 leaves every PK layout hidden, but the local video is still moved
        // below.
        if(mCurrentJoinedPkChannelList.size()==2 ){
            if(siLay!=null){
                siLay.setVisibility(View.VISIBLE);
                AppHelper.logInfo("显示2人PK视图");
            }
        }
        else if(mCurrentJoinedPkChannelList.size()==3 ){
            if(siLay1!=null){
                siLay1.setVisibility(View.VISIBLE);
                AppHelper.logInfo("显示3人PK视图");
            }

        }
        else if(mCurrentJoinedPkChannelList.size()==4 ){
            if(siLay2!=null){
                siLay2.setVisibility(View.VISIBLE);
                AppHelper.logInfo("显示4人PK视图");
            }
        }

        //添加本地主播视频
        moveLocalVideoToPkView();
    }

    /**
     * PK结束后恢复为连线中状态
     */
    private void setPKGonerResultUI() {

        // PK data is cleared and the user is reset to plain audience before the mic type changes
        // to 3 (linked), and before the layout is picked from the list size.
        clearInitPKData();

        mCurrentAudienceMicState = 0;//更改身份为观众

        AppHelper.logInfo("设置为连线中");
        mCurrentMicType = 3;

        // For two anchors the follow-up runs one second later on the main looper instead of
        // updating the views directly.
        if (mCurrentJoinedPkChannelList.size() == 2) {
            // 延迟1秒执行
            new Handler(Looper.getMainLooper()).postDelayed(new AudienceRunnable(this, 7),1000);
        }
        else if (mCurrentJoinedPkChannelList.size() == 3) {
            // 3PK结束修改提示语
            rlProgress=mBinding.getRoot().findViewById(R.id.rl_three_progress);
            rlProgress.setVisibility(View.GONE);
            mIvPkIcon = mBinding.getRoot().findViewById(R.id.iv_three_pk_icon);
            mIvPkIcon.setVisibility(View.GONE);
            TextView pkCountDownTimer = mBinding.getRoot().findViewById(R.id.tv_three_pk_count_down_timer);
            pkCountDownTimer.setText("连线中...");
            setGiftGoneUI();
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            // 4PK结束修改提示语
            rlProgress=mBinding.getRoot().findViewById(R.id.rl_four_progress);
            rlProgress.setVisibility(View.GONE);
            mIvPkIcon = mBinding.getRoot().findViewById(R.id.iv_four_pk_icon);
            mIvPkIcon.setVisibility(View.GONE);
            TextView pkCountDownTimer = mBinding.getRoot().findViewById(R.id.tv_four_pk_count_down_timer);
            pkCountDownTimer.setText("连线中...");
            setGiftGoneUI();
        }
    }

    /**
     * 设置三人pk视图
     */
    private void setThreeAnchorPkView(List<PkingAnchorInfo> currentJoinedPkChannelList) {

        if (mBinding == null) {
            AppHelper.logDebug("mBinding is null in clearTwoAnchorPkView");
            return;
        }
        setLocalAnchorPkView();
        //获取其他两个视频窗口并播放流
        TXCloudVideoView remote1VideoContainer = mBinding.getRoot().findViewById(R.id.three_remote1_video_view_container);
        TXCloudVideoView remote2VideoContainer = mBinding.getRoot().findViewById(R.id.three_remote2_video_view_container);

        int i = 0;//记录另外两个主播序号
        // Iterating over a copy means changes to the caller's list during the loop cannot disturb
        // the iteration. i counts only non-self anchors: the first goes to remote1, the second
        // goes to remote2, and any further entries are ignored.
        for (PkingAnchorInfo pkingAnchorInfo : new ArrayList<>(currentJoinedPkChannelList)) {
            // 跳过当前主播自己
            if (pkingAnchorInfo.getAnchorUserId().equals(mAnchorUid)) {
                continue;
            }
            if (i == 0) {
                // 显示当前主播
                pkingAnchorInfo.getAnchorUserId();
                // The feed robot user id is the stream id passed to TRTC. Stream type 0 is the
                // default main stream.
                trtcCloud.startRemoteView(pkingAnchorInfo.getFeedRobotUserId(), 0, remote1VideoContainer);//使用默认主流播放
                // The current anchor's nickname is requested only in the first branch, so it is
                // fetched once per call.
                if (mBinding != null) {
                    TextView localAnchorNickName = mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_nick_name);
                    if (localAnchorNickName != null) {
                        //请求的是当前主播的用户信息
                        MiscUtils.requestWithLongId(getSafeContext(), mAnchorUid, new UserCallback() {
                            @SuppressLint("StringFormatInvalid")
                            @Override
                            public void onSuccess(com.cynoria.common.entity.User body) {
                                // The request completes asynchronously, so the view is written
                                // only while the fragment is still attached.
                                if (isAdded()) {
                                    localAnchorNickName.setText(body.getNickName());
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // 空方法，不做任何处理
                            }
                        },1);

                    }
                }
                // 设置用户信息
                TextView remote1AnchorNickName = mBinding.getRoot().findViewById(R.id.three_tv_remote1_anchor_nick_name);
                //请求他人的用户信息而不是自己
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                MiscUtils.requestWithLongId( requireActivity(),anchorUserId, new UserCallback() {
                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onSuccess(com.cynoria.common.entity.User body) {
                        if (isAdded()) {
                            remote1AnchorNickName.setText(body.getNickName());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // 空方法，不做任何处理
                    }
                },1);
                remote1VideoContainer.setOnClickListener(new PkingAnchorClickListener(this, pkingAnchorInfo, 0));
                i++;
            } else if (i == 1) {
                // 显示另外一个主播
                pkingAnchorInfo.getAnchorUserId();
                trtcCloud.startRemoteView(pkingAnchorInfo.getFeedRobotUserId(), 0, remote2VideoContainer);//使用默认主流播放
                TextView remote2AnchorNickName = mBinding.getRoot().findViewById(R.id.three_tv_remote2_anchor_nick_name);
                //请求他人的用户信息而不是自己
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                MiscUtils.requestWithLongId(getSafeContext(),anchorUserId, new UserCallback() {
                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onSuccess(com.cynoria.common.entity.User body) {
                        if (isAdded()) {
                            remote2AnchorNickName.setText(body.getNickName());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // 空方法，不做任何处理
                    }
                },1);
                remote2VideoContainer.setOnClickListener(new PkingAnchorClickListener(this, pkingAnchorInfo, 1));
                i++;
                // The break stops the loop after the second remote anchor, so a list longer than
                // three never reaches a third container.
                break;
            }
        }
    }

    /**
     * 设置两人pk视图
     */
    private void setTwoAnchorPkView(List<PkingAnchorInfo> currentJoinedPkChannelList) {

        if (mBinding == null) {
            AppHelper.logDebug("mBinding is null in clearTwoAnchorPkView");
            return;
        }
        setLocalAnchorPkView();
        //获取远程视频窗口并播放流
        TXCloudVideoView remote1VideoContainer = mBinding.getRoot().findViewById(R.id.remote1_video_view_container);

        // 从currentJoinedPkChannelList中获取另外一个主播
        List<PkingAnchorInfo> tempList = new ArrayList<>(currentJoinedPkChannelList);
        // Every non-self entry starts its stream in the same remote1 container. With exactly two
        // anchors this is one entry.
        for (PkingAnchorInfo pkingAnchorInfo : tempList) {
            if (pkingAnchorInfo.getAnchorUserId().equals(mAnchorUid)) {
                continue;//跳过自己的视频,不显示
            }
            //使用默认主流播放
            trtcCloud.startRemoteView(pkingAnchorInfo.getFeedRobotUserId(), 0, remote1VideoContainer);

            // 显示当前主播
            if (mBinding != null) {

                TextView localAnchorNickName = mBinding.getRoot().findViewById(R.id.tv_local_anchor_nick_name);

                if (localAnchorNickName != null) {
                    //请求的是当前主播的用户信息
                    MiscUtils.requestWithLongId(getSafeContext(), mAnchorUid, new UserCallback() {
                        @Override
                        @SuppressLint("StringFormatInvalid")
                        public void onSuccess(com.cynoria.common.entity.User body) {
                            if (isAdded() && !isDetached()) {
                               localAnchorNickName.setText(body.getNickName());
                            }
                        }
                        @Override
                        public void onError(String msg) {
                            LiveRoomAudienceFragment.safeShowToastFor(LiveRoomAudienceFragment.this, msg);
                        }
                    },1);

                }
            }

            // 显示另外一个主播
            TextView remote1AnchorNickName = mBinding.getRoot().findViewById(R.id.tv_remote1_anchor_nick_name);

            //请求他人的用户信息而不是自己
            FragmentActivity activity = getSafeActivity();
            Context context = getSafeContext();
            if (activity == null || context == null) {
                // 处理空值情况，记录日志
                AppHelper.logDebug("Activity or Context is null, skipping user info request");
                // Leaving here skips only the nickname request and the click listener. The remote
                // stream above has already started.
                break;
            }

            Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
            //麦上观众查看主播用户信息
            MiscUtils.requestWithLongId(activity, anchorUserId, new UserCallback() {
                @Override
                public void onSuccess(com.cynoria.common.entity.User body) {
                    if (isAdded()) {
                        remote1AnchorNickName.setText(body.getNickName());
                    }
                }

                @Override
                public void onError(String msg) {
                }
            },1);

            // The index 5 given to the click listener differs from the 0 and 1 used by the
            // three-anchor view.
            remote1VideoContainer.setOnClickListener(new PkingAnchorClickListener(this, pkingAnchorInfo, 5));
        }
    }


    /**
     * 设置本地视频播放
     */
    private void setupLocalAudienceVideo(String anchorId,String streamUserId) {
        // In TRTC's live scene only the anchor role can publish, so the role switch comes before
        // the encoder settings and local audio.
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);

        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();


        // 根据配置选择分辨率，默认1280_720
        if (Objects.equals( videoResolution, "1280_720")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        } else if (Objects.equals(videoResolution, "960_540")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        } else if (Objects.equals( videoResolution, "640_480")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
        } else if (Objects.equals( videoResolution, "480_480")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
        } else if (Objects.equals( videoResolution, "1920_1080")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
        } else if (Objects.equals( videoResolution, "640_360")) {
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
        }
        else {
            // Objects.equals accepts a null videoResolution, so null or any unlisted value falls
            // back to 1280x720.
            param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        }
        param.videoFps = 15;
        // Integer.parseInt throws NumberFormatException when videoBitrate is null or not a decimal
        // number. The resolution is already chosen at that point, but setVideoEncoderParam has not
        // been called.
        param.videoBitrate = Integer.parseInt( videoBitrate);// Kbps
        //视频缩放适应模式
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        trtcCloud.setVideoEncoderParam(param);

        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        TXCloudVideoView audience1VideoContainer = mBinding.getRoot().findViewById(R.id.audience1_video_view_container);
        TXCloudVideoView audience2VideoContainer = mBinding.getRoot().findViewById(R.id.audience2_video_view_container);
        TXCloudVideoView audience3VideoContainer = mBinding.getRoot().findViewById(R.id.audience3_video_view_container);
        TXCloudVideoView audience4VideoContainer = mBinding.getRoot().findViewById(R.id.audience4_video_view_container);
        // The slot follows the current entry count: 0 entries give audience1 and 3 give audience4.
        // Four or more entries end here without recording anything.
        TXCloudVideoView videoView;
        // 从1位置开始检查可用的位置
        switch (audienceViews.size()) {
            case 0:
                videoView = audience1VideoContainer;
                break;
            case 1:
                videoView = audience2VideoContainer;
                break;
            case 2:
                videoView = audience3VideoContainer;
                break;
            case 3:
                videoView = audience4VideoContainer;
                break;
            default:
                safeShowToast("当前支持最多四个观众连麦");
                return;
        }
        // 检查视频流的显示位置，如果显示位置已经被占用，则按升序寻找未被占用的位置
        if (isContainerOccupied(videoView, audienceViews)) {
            // The count alone can point at a taken slot. For example, if audience1 left while
            // audience2 and audience3 stayed, size 2 picks audience3, which is occupied, so the
            // lowest free slot (audience1) is used instead.
            if (!isContainerOccupied(audience1VideoContainer, audienceViews)) {
                videoView = audience1VideoContainer;
            } else if (!isContainerOccupied(audience2VideoContainer, audienceViews)) {
                videoView = audience2VideoContainer;
            } else if (!isContainerOccupied(audience3VideoContainer, audienceViews)) {
                videoView = audience3VideoContainer;
            } else if (!isContainerOccupied(audience4VideoContainer, audienceViews)) {
                videoView = audience4VideoContainer;
            } else {
                safeShowToast("当前支持最多四个观众连麦");
                return;
            }
        }

        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        // 记录本地用户ID与View的关联关系
        audienceViews.put(streamUserId, videoView);
        // The stream mapping and mic state 2 are recorded before the container id is matched, so
        // the unknown-id return below leaves both set.
        mCurrentAudienceMicState = 2;// 2视频 配置完成 已连麦

        RelativeLayout rlAudienceView;
        TextView audienceNickName;
        ImageView audienceAvatar;
        ImageView audienceMicroPhone;

        int containerId = videoView.getId();
        if (containerId == R.id.audience1_video_view_container) {
            rlAudienceView = mBinding.getRoot().findViewById(R.id.rl_audience1_view);
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience1_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience1_avatar);
            audienceMicroPhone = mBinding.getRoot().findViewById(R.id.iv_audience1_microphone);
        } else if (containerId == R.id.audience2_video_view_container) {
            rlAudienceView = mBinding.getRoot().findViewById(R.id.rl_audience2_view);
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience2_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience2_avatar);
            audienceMicroPhone = mBinding.getRoot().findViewById(R.id.iv_audience2_microphone);
        } else if (containerId == R.id.audience3_video_view_container) {
            rlAudienceView = mBinding.getRoot().findViewById(R.id.rl_audience3_view);
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience3_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience3_avatar);
            audienceMicroPhone = mBinding.getRoot().findViewById(R.id.iv_audience3_microphone);
        } else if (containerId == R.id.audience4_video_view_container) {
            rlAudienceView = mBinding.getRoot().findViewById(R.id.rl_audience4_view);
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience4_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience4_avatar);
            audienceMicroPhone = mBinding.getRoot().findViewById(R.id.iv_audience4_microphone);
        } else {
           AppHelper.logDebug("Unknown container ID: " + videoView.getId());
            return;
        }
        audienceNickName.setText(mCurrentUserInfo.getNickName());
        audienceAvatar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the video view's space in the layout while the avatar
        // is shown over it.
        videoView.setVisibility(View.INVISIBLE);
        Context safeContext = getSafeContext();
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(safeContext)
                .load(mCurrentUserInfo.getAvatar()),true)).into(audienceAvatar);
        ((RelativeLayout) videoView.getParent()).setVisibility(View.VISIBLE);// 显示视频

        // 添加点击监听器，判断点击的是哪个view
        if (mCurrentUserInfo != null && Objects.equals(anchorId, mCurrentUserInfo.getId().toString())) {
            // The click handler is attached only when anchorId equals the current user's id as a
            // string, so other users' slots get no handler here.
            rlAudienceView.setOnClickListener(v -> {
                onAudienceVideoClick(anchorId, audienceAvatar ,audienceMicroPhone, streamUserId, v);
            });
        }
    }
    /**
     * 设置远程观众视频播放
     */
    private void setupShowRemoteAudienceVideo(String streamUserId) {
        AppHelper.logInfo("setupShowRemoteAudienceVideo: " + streamUserId + ", audienceViews.size()=" + audienceViews.size());
        // 检查视频流是否已存在
        if (audienceViews.containsKey(streamUserId)) {
            // A stream id that already has a container is ignored, so a repeated callback cannot
            // take a second slot.
            return;// 如果已存在，则不重复添加
        }
        // 查找可用的视图容器
        TXCloudVideoView videoView = findAvailableContainer(
                mBinding.getRoot().findViewById(R.id.audience1_video_view_container),
                mBinding.getRoot().findViewById(R.id.audience2_video_view_container),
                mBinding.getRoot().findViewById(R.id.audience3_video_view_container),
                mBinding.getRoot().findViewById(R.id.audience4_video_view_container)
        );
        // 如果没有可用的容器，则显示提示并返回
        if (videoView == null) {
            // There is no free slot among the four containers, so nothing is recorded for this
            // stream.
            safeShowToast("当前支持最多四个观众连麦");
            return;
        }
        // 记录新添加的视频流与容器的映射关系
        audienceViews.put(streamUserId, videoView);
        // 显示容器
        ((RelativeLayout) videoView.getParent()).setVisibility(View.VISIBLE);
        // 根据容器 ID 设置对应 UI 元素
        TextView audienceNickName;
        ImageView audienceAvatar;
        int containerId = videoView.getId();
        if (containerId == R.id.audience1_video_view_container) {
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience1_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience1_avatar);
        } else if (containerId == R.id.audience2_video_view_container) {
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience2_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience2_avatar);
        } else if (containerId == R.id.audience3_video_view_container) {
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience3_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience3_avatar);
        } else if (containerId == R.id.audience4_video_view_container) {
            audienceNickName = mBinding.getRoot().findViewById(R.id.tv_audience4_nickname);
            audienceAvatar = mBinding.getRoot().findViewById(R.id.iv_audience4_avatar);
        } else {
            AppHelper.logDebug("Unknown container ID: " + videoView.getId());
            return;
        }
        // 显示头像，隐藏视频
        audienceAvatar.setVisibility(View.VISIBLE);
        // The avatar stands in for the stream, and the hidden video view keeps its space in the
        // layout.
        videoView.setVisibility(View.INVISIBLE);
        // 复用 setAudienceInfoUI 方法来加载和显示头像与昵称
        setAudienceInfoUI(streamUserId, audienceNickName, audienceAvatar);
    }


    /**
     * 显示送礼或抽奖的公告
     */
    private void showAnnouncement(com.cynoria.common.entity.User sender, ReceiverAnchorInfo anchorInfo, LiveGiveGiftMsg giftData,int type) {
            // Type 0 shows nothing. Type 2 is a gift message and type 1 is a lottery win.
            if(type==0){
                return;
            }
            LinearLayout layoutAnnouncement = mBinding.getRoot().findViewById(R.id.layout_announcement);
            TextView tvAnnouncement = mBinding.getRoot().findViewById(R.id.tv_announcement);

            // Any type other than 1 or 2 keeps this empty string.
            String text ="";
            // 设置不同的文本和样式
            if (type == 2) {
                text = "星光闪耀！"+sender.getNickName()+" 向 "+anchorInfo.getAnchorNickName()+"送出"+giftData.getGiftName();
            } else if (type == 1) {
                text = "锦鲤"+sender.getNickName()+" 在 "+anchorInfo.getAnchorNickName()+"抽中"+giftData.getGiftName();
            }
            SpannableString spannableString = new SpannableString(text);

            // 找到目标文本的位置
            int startIndex1 = text.indexOf(sender.getNickName()); // 用户昵称的开始位置
            // Each highlighted span starts at the first occurrence of the name in the text. For
            // type 2 the five-character prefix puts a sender named "Ann" at 5 to 8 unless "Ann"
            // occurs earlier. For type 1 the two-character prefix puts the sender at 2.
            int endIndex1 = startIndex1 + sender.getNickName().length(); // 用户昵称的结束位置
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getSafeContext(), com.cynoria.common.R.color.yellow_FAE700));
            spannableString.setSpan(colorSpan1, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startIndex2 = text.indexOf(anchorInfo.getAnchorNickName()); // 查找主播昵称的开始位置
            int endIndex2 = startIndex2 + anchorInfo.getAnchorNickName().length(); // 主播昵称的结束位置
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getSafeContext(), com.cynoria.common.R.color.yellow_FAE700));
            spannableString.setSpan(colorSpan2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startIndex3 = text.indexOf(giftData.getGiftName()); // 查找礼物名称的开始位置
            int endIndex3 = startIndex3 + giftData.getGiftName().length(); // 礼物名称的结束位置
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(getSafeContext(), com.cynoria.common.R.color.blue_87EFFC));
            // The sender and anchor names share the yellow color, while the gift name is shown in
            // blue.
            spannableString.setSpan(colorSpan3, startIndex3, endIndex3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置文本到 TextView
            tvAnnouncement.setText(spannableString);
            // The text is set even when the layout is missing. In that case the layout is neither
            // shown nor sent the posted runnable.
            if (layoutAnnouncement != null) {
                layoutAnnouncement.setVisibility(View.VISIBLE);
                layoutAnnouncement.post(new MultiArgRunnable(5,this, layoutAnnouncement));
            }
    }

}

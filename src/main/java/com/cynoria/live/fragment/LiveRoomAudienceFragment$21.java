package com.cynoria.live.fragment;

import android.content.Context;
import android.view.View;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.entity.EnterLiveInfo;
import com.cynoria.live.entity.MicUser;
import com.tencent.imsdk.v2.V2TIMManager;

import app.media.NumberFormatUtils;
import logging.LogUtils;
import prefs.SpUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Callback for the enter-room request. Both outcomes act only while the fragment is added and has
 * a context, so a reply that arrives after the fragment is gone changes nothing.
 */
class LiveRoomAudienceFragment$21 extends RetrofitCallback<EnterLiveInfo> {
    final LiveRoomAudienceFragment fragment;

    public LiveRoomAudienceFragment$21(final LiveRoomAudienceFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Static entry point so that FragmentRunnable kind 2 can run the private rejoin step on the UI
     * thread.
     */
    public static void runOwnMicFound(LiveRoomAudienceFragment$21 callback) {
        callback.onOwnMicFound();
    }

    /**
     * Static entry point so that MultiArgRunnable kind 1 can run the private PK-state step on the
     * UI thread.
     */
    public static void runPkStateUpdate(LiveRoomAudienceFragment$21 callback, EnterLiveInfo data) {
        callback.applyPkState(data);
    }

    /**
     * Reads the user info twice without a null check. onSuccess loads it from SpUtils before it
     * posts this step.
     */
    private void onOwnMicFound() {
        LiveRoomAudienceFragment.rejoinMic(fragment, LiveRoomAudienceFragment.getUserInfo(fragment).getId().toString(), LiveRoomAudienceFragment.getUserInfo(fragment).getImUserId());
    }

    private void applyPkState(final EnterLiveInfo data) {
        // The mic layout is reset before either branch shows its own layout.
        LiveRoomAudienceFragment.resetMicLayout(fragment);
        // With a PK end time, mic type becomes 2 and the PK layout, timer and red/blue gift counts
        // are shown. Without one, mic type becomes 3 and the link-mic layout is shown.
        if (data.getPkEndTime() != null) {
            fragment.mCurrentMicType = 2;
            LiveRoomAudienceFragment.showPkLayout(fragment);
            fragment.updatePkLeftTimeUI();
            LiveRoomAudienceFragment.updatePkGiftCount(fragment, LiveRoomAudienceFragment.getPkChannelList(fragment), data.getRedTeamGiftCount(), data.getBlueTeamGiftCount());
        } else {
            fragment.mCurrentMicType = 3;
            LiveRoomAudienceFragment.showLinkMicLayout(fragment);
        }
    }
    
    @Override
    public void onSuccess(final EnterLiveInfo data) {
        if (fragment.isAdded() && fragment.getContext() != null) {
            LogUtils.logInfo("getLiveRoomInfo onSuccess: " + data.getChannelName() + ",anchorID=" + data.getUserAnchorId() + ",mChatroomId=" + LiveRoomAudienceFragment.getChatroomId(fragment) + ",micUserList=" + data.getMicUserList());
            LiveRoomAudienceFragment.setRoomId(fragment, data.getId());
            LiveRoomAudienceFragment.setAnchorId(fragment, data.getUserAnchorId());
            LiveRoomAudienceFragment.setAnchorImUserId(fragment, data.getAnchorImUserId());
            // getAnchorUserVO and getAudienceUserVO are dereferenced without a check, so the reply
            // must carry both.
            LiveRoomAudienceFragment.setAnchorNickName(fragment, data.getAnchorUserVO().getNickName());
            LiveRoomAudienceFragment.setOpenType(fragment, data.getOpenType());
            LiveRoomAudienceFragment.setObsAnchorImUserId(fragment, data.getObsAnchorImUserId());
            LiveRoomAudienceFragment.setChatroomId(fragment, data.getChatroomId());
            LiveRoomAudienceFragment.setRoomManager(fragment, data.getAudienceUserVO().getIsRoomManager());
            LiveRoomAudienceFragment.setIsFanClub(fragment, data.getAudienceUserVO().getIsFanClub());
            fragment.setAnchorAvatarInfo(data.getAnchorUserVO());
            // A missing score counts as zero. The display drops the fraction toward zero before
            // formatting, so 1234.9 is formatted as 1234.
            LiveRoomAudienceFragment.setContributionScore(fragment, (data.getContributionScore() == null) ? BigDecimal.ZERO : data.getContributionScore());
            LiveRoomAudienceFragment.getTotalScoreTv(fragment).setText(NumberFormatUtils.formatBigAmount(LiveRoomAudienceFragment.getContributionScore(fragment).setScale(0, RoundingMode.DOWN)));
            LiveRoomAudienceFragment.getScoreListTvLayout(fragment).setVisibility(View.VISIBLE);
            // -1 is stored when the reply has no PK end time.
            if (data.getPkEndTime() != null) {
                LiveRoomAudienceFragment.setPkEndTime(fragment, data.getPkEndTime());
            } else {
                LiveRoomAudienceFragment.setPkEndTime(fragment, -1L);
            }
            LiveRoomAudienceFragment.setRtcChannelName(fragment, data.getChannelName());
            // Uses the chat room id stored just above, so the setters must run before this call.
            fragment.joinChatRoom(LiveRoomAudienceFragment.getChatroomId(fragment), data.getChatroomWarn());
            LiveRoomAudienceFragment.setupLocalAudienceVideo(fragment);
            V2TIMManager.getInstance().addSimpleMsgListener(LiveRoomAudienceFragment.getSimpleMsgListener(fragment));
            // The anchor view is keyed by the anchor IM user id set earlier in this method.
            LiveRoomAudienceFragment.getRtcEngine(fragment).startRemoteView(LiveRoomAudienceFragment.getAnchorImUserId(fragment), 0, LiveRoomAudienceFragment.getBinding(fragment).anchorVideoViewContainer);
            if (data.getMicUserList() != null && !data.getMicUserList().isEmpty()) {
                // Mic type 1 can be replaced later by the posted PK-state step, which sets 2 or 3.
                fragment.mCurrentMicType = 1;
                for (final MicUser micUser : data.getMicUserList()) {
                    // The user info is loaded from SpUtils at most once, because the comparison
                    // below dereferences it.
                    if (LiveRoomAudienceFragment.getUserInfo(fragment) == null) {
                        LiveRoomAudienceFragment.setUserInfo(fragment, SpUtils.getUser(fragment.getContext()));
                    }
                    // The current user already holds a mic seat
                    if (Objects.equals(micUser.getImUserId(), LiveRoomAudienceFragment.getUserInfo(fragment).getImUserId())) {
                        // The rejoin is posted to the UI thread rather than run inside this loop.
                        LiveRoomAudienceFragment.runOnUiThread(fragment, new FragmentRunnable(2, this));
                    }
                    // Runs for every mic user, the current user's own seat included.
                    LiveRoomAudienceFragment.getIndexForEmptyPosition(fragment, micUser.getImUserId());
                }
            }
            if (data.getLinkPkInfoList() != null && !data.getLinkPkInfoList().isEmpty()) {
                // The anchor list is cleared before the copy, so repeated replies replace the list
                // instead of growing it.
                LiveRoomAudienceFragment.getLinkPkAnchorList(fragment).clear();
                LiveRoomAudienceFragment.setPkChannelList(fragment, data.getLinkPkInfoList());
                LiveRoomAudienceFragment.getLinkPkAnchorList(fragment).addAll(LiveRoomAudienceFragment.getPkChannelList(fragment));
                LogUtils.logInfo("getLiveRoomInfo onSuccess: pk人数数量=" + LiveRoomAudienceFragment.getPkChannelList(fragment).size());
                // PK state is applied only when more than one channel is linked. A reply without a
                // PK mode keeps the previous mode.
                if (LiveRoomAudienceFragment.getPkChannelList(fragment).size() > 1) {
                    if (data.getPkMode() != null) {
                        LiveRoomAudienceFragment.setPkMode(fragment, data.getPkMode());
                    }
                    LiveRoomAudienceFragment.runOnUiThread(fragment, new MultiArgRunnable(1, this, data));
                }
                // Lay out the PK views by the number of linked anchors
                if (LiveRoomAudienceFragment.getLinkPkAnchorList(fragment).size() == 2) {
                    // Lists of any size other than 2, 3 or 4 get no anchor-info update.
                    LiveRoomAudienceFragment.updateAnchorInfoList2PK(fragment, LiveRoomAudienceFragment.getLinkPkAnchorList(fragment));
                } else if (LiveRoomAudienceFragment.getLinkPkAnchorList(fragment).size() == 3) {
                    LiveRoomAudienceFragment.updateAnchorInfoList3PK(fragment, LiveRoomAudienceFragment.getLinkPkAnchorList(fragment));
                }
                else if (LiveRoomAudienceFragment.getLinkPkAnchorList(fragment).size() == 4) {
                    LiveRoomAudienceFragment.updateAnchorInfoList4PK(fragment, LiveRoomAudienceFragment.getLinkPkAnchorList(fragment));
                }

            }
        }
    }
    
    @Override
    public void onError(final int code, final EnterLiveInfo data, final String msg) {
        if (fragment.isAdded() && fragment.getContext() != null) {
            // For code 20012 the server message is shown alone. Every other code prefixes it with
            // the enter-room-failure string.
            if (code == 20012) {
                LiveRoomAudienceFragment.showToast(fragment, msg);
            }
            else {
                LiveRoomAudienceFragment.showToast(fragment, fragment.getString(R.string.enter_room_fail) + msg);
            }
        }
    }
}

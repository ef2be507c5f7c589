package com.cynoria.live.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.live.api.LiveApi;
import app.common2.AppLog;
import app.live.dialog.ChatInputDialogFragment;
import app.live.dialog.ContributeIncomeRankDialog;
import app.live.dialog.LiveMoreOptionsDialog;
import app.live.dialog.LiveMoreOptionsListener;
import app.live.dialog.ModalDialogFragment;
import app.mapengine.MapEngineUtils;
import app.media.NumberFormatUtils;

import com.aliyun.emas.apm.Apm;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.live.R;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.Game;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.cynoria.user.activity.hx.ChatActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener
        , IAnimListener {
    /**
     * Stays null when the fragment has no arguments.
     */
    private Integer mCurrentPage;
    private FragmentLiveRoomBinding mBinding;
    private int mCurrentPosition;
    private String mRoomNo;
    private Button mFollowBtn;
    private String mChatroomId;
    private Long mAnchorUid;
    private String mAnchorImUserId;
    private String mAnchorImUserName;
    private boolean mIsFanClub;
    private User mCurrentUserInfo;
    private BigDecimal mLeftCoinBalance;
    private Map<String, List<LiveGiftItem>> mGiftListMap;
    /**
     * A value of 2 switches the three- and four-anchor layouts to team totals taken from
     * giftCount1 and giftCount2.
     */
    private int pkMode = 0;
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList;
    private List<PkingAnchorInfo> mNewJoinedPkChannelList;
    /**
     * Types 2 and 3 block an audience mic request, each with its own message.
     */
    public int mCurrentMicType;  // 当前房间连麦类型
    /**
     * States 1 and 2 each reject a repeated mic request.
     */
    public int mCurrentAudienceMicState;  // 当前观众麦位状态
    private long mPkLeftTime;
    private List<Game> gameList;
    TextView mTvMyGiftCount;
    TextView mTvFoeGiftCount;
    private LinearLayout mLlMicWaitCountDown;
    ProgressBar mPkProgressbar;

    public void joinChatRoom(String groupId, String warnText) {
        AppLog.logInfo("加入聊天室");
        V2TIMManager.getInstance().joinGroup(groupId, warnText, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // The context goes through getSafeContextFor because this callback can run after
                // the fragment has left its activity.
                MapEngineUtils.showToast(
                        LiveRoomAudienceFragment.getSafeContextFor(LiveRoomAudienceFragment.this),
                        "加入聊天室失败"
                );
                AppLog.logWarn("加入聊天室失败 error:" + code + " desc:" + desc);
            }

            @Override
            public void onSuccess() {
                // warnText must be non-null, because isEmpty() is called on it. A non-empty text
                // is also posted as a system reminder once the join succeeds.
                if (!warnText.isEmpty()) {
                    LiveRoomAudienceFragment.sendSystemRemindMsgFor(LiveRoomAudienceFragment.this, warnText);
                }
                // The audience list is loaded only after a successful join. A failed join shows a
                // toast and logs the error code.
                LiveRoomAudienceFragment.loadAudienceList(LiveRoomAudienceFragment.this);
            }
        });
    }

    /**
     * Chooses the layout from the size of mCurrentJoinedPkChannelList. Two anchors use the
     * per-anchor counts in pkingAnchorInfoList. Three or four anchors fill one slot per anchor,
     * and team totals are added only when pkMode == 2. Any other size changes nothing. The list
     * must be non-null, because size() is called before any null check.
     */
    private void updatePkGiftNumberUI(List<PkingAnchorInfo> pkingAnchorInfoList, boolean finish, int giftCount1, int giftCount2) {
        // 双主播
        if (mCurrentJoinedPkChannelList.size() == 2) {
            int totalGiftCount = 0;
            int me = 0;
            int other = 0;
            for (PkingAnchorInfo pkingAnchorInfo : pkingAnchorInfoList) {
                // Every entry whose uid differs from mAnchorUid is treated as the opponent. If
                // there are several, the last one in the list is the one shown.
                if (Objects.equals(pkingAnchorInfo.getAnchorUserId(), mAnchorUid)) {
                    me = pkingAnchorInfo.getPkGiftCount();
                    if (mTvMyGiftCount != null) {
                        mTvMyGiftCount.setText(String.valueOf(me));
                    }
                } else {
                    other = pkingAnchorInfo.getPkGiftCount();
                    if (mTvFoeGiftCount != null) {
                        mTvFoeGiftCount.setText(String.valueOf(other));
                    }
                }
            }
            int minValue = 5;
            int a = me > 0 ? me : minValue;
            int b = other > 0 ? other : minValue;
            totalGiftCount = a + b;

            // The bar shows this anchor's share of the combined count, in percent. A zero count is
            // raised to 5 so one side at zero never pins the bar to an edge. Small totals stay
            // centred at 50, and the result is clamped to 10..90. For example, me=0 and other=20
            // give 5/25 = 20. me=3 and other=0 give a total of 8, so 50. me=1 and other=100 give
            // 0, which is raised to 10.
            int progress = totalGiftCount > 10 ? Math.min(Math.max((int) (a * 1.0f / totalGiftCount * 100), 10), 90) : 50;

            if (mPkProgressbar != null) {
                mPkProgressbar.setProgress(progress);
            }
        } else if (mCurrentJoinedPkChannelList.size() == 3) {
            if (pkMode == 2) {
                int me = 0;
                int other = 0;
                if (mAnchorUid != null && mCurrentJoinedPkChannelList != null) {
                    Integer myTeamType = null;
                    for (PkingAnchorInfo pkingAnchorInfo : mCurrentJoinedPkChannelList) {
                        if (pkingAnchorInfo != null && Objects.equals(pkingAnchorInfo.getAnchorUserId(), mAnchorUid)) {
                            myTeamType = pkingAnchorInfo.getTeamType();
                            break;
                        }
                    }
                    // Team type 1 takes giftCount1 as its own total. Any other team type takes
                    // giftCount2. If the anchor is not in the list, both stay 0 and the bar sits
                    // at 50.
                    if (myTeamType != null) {
                        if (myTeamType == 1) {
                            me = giftCount1;
                            other = giftCount2;
                        } else {
                            me = giftCount2;
                            other = giftCount1;
                        }
                    }
                }
                if (mTvMyGiftCount != null) {
                    mTvMyGiftCount.setText(String.valueOf(me));
                }
                if (mTvFoeGiftCount != null) {
                    mTvFoeGiftCount.setText(String.valueOf(other));
                }
                int minValue = 5;
                int a = me > 0 ? me : minValue;
                int b = other > 0 ? other : minValue;
                int totalGiftCount = a + b;
                int progress = totalGiftCount > 10 ? Math.min(Math.max((int) (a * 1.0f / totalGiftCount * 100), 10), 90) : 50;
                if (mPkProgressbar != null) {
                    mPkProgressbar.setProgress(progress);
                }
            }

            int[] giftCountTvIds = {
                    R.id.three_tv_local_anchor_gift_count,
                    R.id.three_tv_local_anchor_gift_count2,
                    R.id.three_tv_local_anchor_gift_count3
            };

            // 根据mCurrentJoinedPkChannelList判断当前用户是第几个主播
            Map<Long, Integer> anchorIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                anchorIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            // 找到当前用户在列表中的位置
            int currentUserPosition = -1;
            if (anchorIndexMap.containsKey(mAnchorUid)) {
                currentUserPosition = anchorIndexMap.get(mAnchorUid);
            }
            // 创建主播位置到UI位置的映射，确保当前用户始终在第一个位置（position 0）
            Map<Integer, Integer> anchorPositionToUIPositionMap = new HashMap<>();
            if (currentUserPosition != -1) {
                // 当前用户的uid放第一个位置（position 0）
                anchorPositionToUIPositionMap.put(0, currentUserPosition);
                
                // 其他主播按原有顺序填充剩余位置
                int nextUIPosition = 1;
                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i != currentUserPosition) {
                        anchorPositionToUIPositionMap.put(nextUIPosition, i);
                        nextUIPosition++;
                        // Stops once the slots run out, so the map never has more entries than
                        // giftCountTvIds.
                        if (nextUIPosition >= 3) {
                            break; // 只显示前三个主播
                        }
                    }
                }
            }
            // 遍历pkingAnchorInfoList，根据主播uid找到对应的TextView并更新礼物数量
            for (PkingAnchorInfo pkingAnchorInfo : pkingAnchorInfoList) {
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                if (anchorIndexMap.containsKey(anchorUserId)) {
                    int anchorPosition = anchorIndexMap.get(anchorUserId);
                    // 查找该主播在UI中的位置
                    int uiPosition = -1;
                    // Reverse lookup from list index to slot. The Integer value is unboxed against
                    // the int, so this compares numbers rather than references.
                    for (Map.Entry<Integer, Integer> entry : anchorPositionToUIPositionMap.entrySet()) {
                        if (entry.getValue() == anchorPosition) {
                            uiPosition = entry.getKey();
                            break;
                        }
                    }
                    if (uiPosition >= 0 && uiPosition < giftCountTvIds.length) {
                        // 找到对应的TextView
                        android.widget.TextView giftCountTv = mBinding.getRoot().findViewById(giftCountTvIds[uiPosition]);
                        if (giftCountTv != null) {
                            // 更新礼物数量，直接使用pkingAnchorInfo中的pkGiftCount属性
                            String formattedGiftCount = NumberFormatUtils.formatAmount(pkingAnchorInfo.getPkGiftCount());
                            giftCountTv.setText(formattedGiftCount);
                            AppLog.logInfo("Updated gift count for anchor " + anchorUserId + " at UI position " + uiPosition + ": " + formattedGiftCount);
                        } else {
                            AppLog.logDebug("TextView at UI position " + uiPosition + " is null for anchor " + anchorUserId);
                        }
                    } else {
                        AppLog.logDebug("Invalid UI position " + uiPosition + " for anchor " + anchorUserId);
                    }
                } else {
                    AppLog.logDebug("Anchor " + anchorUserId + " not found in current PK channel list");
                }
            }
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            if (pkMode == 2) {
                int me = 0;
                int other = 0;
                if (mAnchorUid != null && mCurrentJoinedPkChannelList != null) {
                    Integer myTeamType = null;
                    for (PkingAnchorInfo pkingAnchorInfo : mCurrentJoinedPkChannelList) {
                        if (pkingAnchorInfo != null && Objects.equals(pkingAnchorInfo.getAnchorUserId(), mAnchorUid)) {
                            myTeamType = pkingAnchorInfo.getTeamType();
                            break;
                        }
                    }
                    if (myTeamType != null) {
                        if (myTeamType == 1) {
                            me = giftCount1;
                            other = giftCount2;
                        } else {
                            me = giftCount2;
                            other = giftCount1;
                        }
                    }
                }
                if (mTvMyGiftCount != null) {
                    mTvMyGiftCount.setText(String.valueOf(me));
                }
                if (mTvFoeGiftCount != null) {
                    mTvFoeGiftCount.setText(String.valueOf(other));
                }
                int minValue = 5;
                int a = me > 0 ? me : minValue;
                int b = other > 0 ? other : minValue;
                int totalGiftCount = a + b;
                int progress = totalGiftCount > 10 ? Math.min(Math.max((int) (a * 1.0f / totalGiftCount * 100), 10), 90) : 50;
                if (mPkProgressbar != null) {
                    mPkProgressbar.setProgress(progress);
                }
            }
            // 四主播
            int[] giftCountTvIds = {
                    R.id.four_tv_local_anchor_gift_count,
                    R.id.four_tv_local_anchor_gift_count2,
                    R.id.four_tv_local_anchor_gift_count3,
                    R.id.four_tv_local_anchor_gift_count4
            };

            // 根据mCurrentJoinedPkChannelList判断当前用户是第几个主播
            Map<Long, Integer> anchorIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                anchorIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            // 找到当前用户在列表中的位置
            int currentUserPosition = -1;
            if (anchorIndexMap.containsKey(mAnchorUid)) {
                currentUserPosition = anchorIndexMap.get(mAnchorUid);
            }
            // 创建主播位置到UI位置的映射，确保当前用户始终在第一个位置（position 0）
            Map<Integer, Integer> anchorPositionToUIPositionMap = new HashMap<>();
            if (currentUserPosition != -1) {
                // 当前用户的uid放第一个位置（position 0）
                anchorPositionToUIPositionMap.put(0, currentUserPosition);
                
                // 其他主播按原有顺序填充剩余位置
                int nextUIPosition = 1;
                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i != currentUserPosition) {
                        anchorPositionToUIPositionMap.put(nextUIPosition, i);
                        nextUIPosition++;
                        // Same cap as the three-anchor case, here matching the four TextView ids.
                        if (nextUIPosition >= 4) {
                            break; // 只显示前四个主播
                        }
                    }
                }
            }
            // 遍历pkingAnchorInfoList，根据主播uid找到对应的TextView并更新礼物数量
            for (PkingAnchorInfo pkingAnchorInfo : pkingAnchorInfoList) {
                Long anchorUserId = pkingAnchorInfo.getAnchorUserId();
                if (anchorIndexMap.containsKey(anchorUserId)) {
                    int anchorPosition = anchorIndexMap.get(anchorUserId);
                    // 查找该主播在UI中的位置
                    int uiPosition = -1;
                    for (Map.Entry<Integer, Integer> entry : anchorPositionToUIPositionMap.entrySet()) {
                        if (entry.getValue() == anchorPosition) {
                            uiPosition = entry.getKey();
                            break;
                        }
                    }
                    if (uiPosition >= 0 && uiPosition < giftCountTvIds.length) {
                        // 找到对应的TextView
                        android.widget.TextView giftCountTv = mBinding.getRoot().findViewById(giftCountTvIds[uiPosition]);
                        if (giftCountTv != null) {
                            // 更新礼物数量，直接使用pkingAnchorInfo中的pkGiftCount属性
                            String formattedGiftCount = NumberFormatUtils.formatAmount(pkingAnchorInfo.getPkGiftCount());
                            giftCountTv.setText(formattedGiftCount);
                            AppLog.logInfo("Updated gift count for anchor " + anchorUserId + " at UI position " + uiPosition + ": " + formattedGiftCount);
                        } else {
                            AppLog.logDebug("TextView at UI position " + uiPosition + " is null for anchor " + anchorUserId);
                        }
                    } else {
                        AppLog.logDebug("Invalid UI position " + uiPosition + " for anchor " + anchorUserId);
                    }
                } else {
                    AppLog.logDebug("Anchor " + anchorUserId + " not found in current PK channel list");
                }
            }
        }
    }


    /**
     * 用户离开房间
     */
    private void userLeaveLiveRoom() {
        LiveApi liveApi = ApiManager.getApiService(getContext(), LiveApi.class);
        // mCurrentUserInfo must be set before this runs. Neither the response nor a failure is
        // acted on.
        liveApi.leaveLive(mRoomNo, mCurrentUserInfo.getId()).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {

            }
        });
    }

    // Static accessors used by the nested and callback classes
    public static void applyPkGonerResultUiFor(LiveRoomAudienceFragment fragment) {
        fragment.applyPkGonerResultUi();
    }

    public static boolean isFanClubFor(LiveRoomAudienceFragment fragment) {
        return fragment.mIsFanClub;
    }

    public static void clearInitPkDataFor(LiveRoomAudienceFragment fragment) {
        fragment.clearInitPKData();
    }

    public static void processNextAnnouncementFor(LiveRoomAudienceFragment fragment) {
        fragment.processNextAnnouncement();
    }

    public static BigDecimal getLeftCoinBalanceFor(LiveRoomAudienceFragment fragment) {
        return fragment.mLeftCoinBalance;
    }

    public static void closeConnAudienceMicFor(LiveRoomAudienceFragment fragment, String message) {
        fragment.closeConnAudienceMic(message);
    }

    public static void updateMarqueeAnimation(HorizontalScrollView view, ValueAnimator animator) {
        onMarqueeAnimationUpdate(view, animator);
    }

    public static LinearLayout getMicWaitCountDownLayoutFor(LiveRoomAudienceFragment fragment) {
        return fragment.mLlMicWaitCountDown;
    }

    public static void loadAudienceList(LiveRoomAudienceFragment fragment) {
        fragment.getAudienceListData();
    }

    public static void onTwoAnchorPkViewClickFor(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, View view) {
        fragment.onTwoAnchorPkViewClick(info, view);
    }

    public static List getNewJoinedPkChannelListFor(LiveRoomAudienceFragment fragment) {
        return fragment.mNewJoinedPkChannelList;
    }

    public static void getCharC2CInfoFor(LiveRoomAudienceFragment fragment, JSONObject object) {
        fragment.getCharC2CInfo(object);
    }

    public static void updateAnnouncementAnimation(LinearLayout layout, ValueAnimator animator) {
        onAnnouncementAnimationUpdate(layout, animator);
    }

    public static long getPkLeftTimeFor(LiveRoomAudienceFragment fragment) {
        return fragment.mPkLeftTime;
    }

    public static void getChatGroupInfoFor(LiveRoomAudienceFragment fragment, String groupId, String groupName,
                                           User user, LiveChatBean bean, JSONObject object) {
        try {
            fragment.getChatGroupInfo(groupId, groupName, user, bean, object);
        } catch (Throwable throwable) {
            // Every Throwable from getChatGroupInfo is handed to rethrow, and whatever rethrow
            // returns is thrown from here.
            throw rethrow(throwable);
        }
    }

    public void getLiveRoomInfo(String roomNo) {
        AppLog.logInfo("getLiveRoomInfo: " + roomNo);
        ApiManager.getApiService(getContext(), LiveApi.class).enterLive(roomNo)
                .enqueue(new LiveRoomInfoCallback(this, getContext()));
    }

    public void hideFollowButton() {
        AppLog.logInfo("hideFollowButton");
        // mFollowBtn must already be assigned, or this throws NullPointerException.
        mFollowBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_chat) {
            AppLog.logInfo("onClick: 点击了聊天按钮，mChatroomId=" + mChatroomId);
            ChatInputDialogFragment.newInstance(mAnchorUid, mRoomNo, mChatroomId, null)
                    .show(requireActivity().getSupportFragmentManager(), "LiveInputDialogFragment");
        } else if (view.getId() == R.id.iv_gift_btn) {
            getLiveGiftList();
            AppLog.logInfo("mGiftListMap=" + mGiftListMap);
        } else if (view.getId() == R.id.iv_chat_btn) {
            AppLog.logInfo("onClick: 点击了更多按钮");
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("imUserId", mAnchorImUserId);
            intent.putExtra("nickName", mAnchorImUserName);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_more_btn) {
            AppLog.logInfo("onClick: 点击了更多按钮");
            LiveMoreOptionsDialog moreOptionsDialog = new LiveMoreOptionsDialog();
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException if the concrete list type is not Serializable. A
            // null list passes through as null.
            bundle.putSerializable("gameList", (Serializable) gameList);
            bundle.putString("roomNo", mRoomNo);
            moreOptionsDialog.setArguments(bundle);
            moreOptionsDialog.listener = new LiveMoreOptionsListener() {
                @Override
                public void onGameClick(int position) {
                    FragmentActivity activity = LiveRoomAudienceFragment.this.requireActivity();
                    // position indexes the same game list that was passed to the dialog, so it
                    // must be within that list's bounds.
                    String jumpLink = ((Game) LiveRoomAudienceFragment.getGameList2(LiveRoomAudienceFragment.this).get(position))
                            .getJumpLink();
                    long anchorUid = LiveRoomAudienceFragment.getAnchorUidFor(LiveRoomAudienceFragment.this);
                    new Object() {
                        public void onComplete() {
                        }
                    };
                    ModalDialogFragment dialog = new ModalDialogFragment(activity, jumpLink, anchorUid);
                    FragmentActivity dialogActivity = dialog.activity;
                    // Checks the tag before showing, so repeated taps do not stack a second
                    // dialog. The tag must match the one passed to show() below.
                    if (dialogActivity.getSupportFragmentManager().findFragmentByTag("AddPayAccountDialogFragment") == null) {
                        dialog.show(dialogActivity.getSupportFragmentManager(), "AddPayAccountDialogFragment");
                    }
                }

                @Override
                public void onMysteryMen() {
                    LiveRoomAudienceFragment.loadAudienceList(LiveRoomAudienceFragment.this);
                }

                @Override
                public void onOptionClick(int option) {
                    // Option 1 is a mic-connect request, and the checks run in order. Mic type 2
                    // or 3 blocks it with its own message. Then audience mic state 2 or 1 blocks
                    // it. Only after that are permissions checked.
                    if (option == 1) {
                        LiveRoomAudienceFragment fragment = LiveRoomAudienceFragment.this;
                        int micType = fragment.mCurrentMicType;
                        if (micType == 2 || micType == 3) {
                            String message = micType == 2 ? fragment.getString(R.string.pking_can_not_connect_mic)
                                    : fragment.getString(R.string.linking_can_not_connect_mic);
                            LiveRoomAudienceFragment.safeShowToastFor(fragment, message);
                            return;
                        }
                        int audienceMicState = fragment.mCurrentAudienceMicState;
                        if (audienceMicState == 2) {
                            LiveRoomAudienceFragment.safeShowToastFor(fragment, fragment.getString(R.string.mic_connect_repeat));
                            return;
                        }
                        if (audienceMicState == 1) {
                            LiveRoomAudienceFragment.safeShowToastFor(fragment, fragment.getString(R.string.mic_connect_repeat2));
                            return;
                        }
                        if (LiveRoomAudienceFragment.hasRequiredPermissions(fragment)) {
                            LiveRoomAudienceFragment.runCheckAnchorIsMic(fragment);
                        } else {
                            // The request is made on the activity, so the result arrives in the
                            // activity's permission callback with request code 22, not in this
                            // fragment.
                            ActivityCompat.requestPermissions(fragment.requireActivity(),
                                    LiveRoomAudienceFragment.getRequiredPermissionsFor(fragment), 22);
                        }
                    }
                }
            };
            moreOptionsDialog.show(requireActivity().getSupportFragmentManager(), "MoreOptionsBottomSheetDialogFragment");
        } else if (view.getId() == R.id.ll_anchor_income || view.getId() == R.id.ll_board_income) {
            ContributeIncomeRankDialog rankDialog = new ContributeIncomeRankDialog();
            Bundle bundle = new Bundle();
            // A null mAnchorUid is passed on as the string "null".
            bundle.putString("anchorId", String.valueOf(mAnchorUid));
            rankDialog.setArguments(bundle);
            rankDialog.show(requireActivity().getSupportFragmentManager(), "LiveRoomRankDialogFragment");
        } else if (view.getId() == R.id.iv_close_room) {
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logInfo("onCreate");
        // With no arguments at all, mRoomNo and mCurrentPage stay null. When arguments exist but
        // keys are missing, page defaults to 1 and position to 0.
        if (getArguments() != null) {
            mRoomNo = getArguments().getString("room_no");
            mCurrentPage = getArguments().getInt("current_page", 1);
            mCurrentPosition = getArguments().getInt("position", 0);
        }
        Apm.start();
        getLiveParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.logInfo("onCreateView");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBinding = FragmentLiveRoomBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }
}

package com.cynoria.live.fragment;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.adapter.AudienceAvatarAdapter;
import com.cynoria.live.entity.AudienceInfo;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import java.util.HashMap;
import java.util.List;

import app.ui.dialogs.CommonTipDialogFragment;
import app.ui.dialogs.DialogCallback;
import app.live.api.LiveApi;
import app.common2.AppHelper;
import api.UserApiService;
import org.json.JSONObject;

//观众直播间
public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener {
    private String mLocalChannelName;//本地房间号
    public int mCurrentAudienceMicState;//0：下麦
    AudienceAvatarAdapter mAudienceAvatarAdapter;
    private User mCurrentUserInfo;
    public int mCurrentMicType;//0：下麦
    private String mRoomNo;
    private ImageView ivGoldCoin;

    private void followUser(Long huserId, View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", huserId);

        ApiManager.getApiService(getContext(), UserApiService.class).followUser(params).enqueue(new RetrofitCallback<String>(getContext()) {
            @Override
            public void onSuccess(String data) {
                // The response can arrive after the fragment is removed, and getString needs an
                // attached context, so the toast and view change are skipped then.
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    safeShowToastFor(LiveRoomAudienceFragment.this, LiveRoomAudienceFragment.this.getString(com.cynoria.common.R.string.follow_success));
                    // The follow button is hidden only after the server confirms the follow.
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int statusCode, String data, String errorMessage) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null) {
                    safeShowToastFor(LiveRoomAudienceFragment.this, errorMessage);
                }
            }
        });
    }

    // 启动无缝跑马灯动画
    public static void runSeamlessMarquee(LiveRoomAudienceFragment fragment, HorizontalScrollView scrollView, LinearLayout contentLayout) {
        // This is a static entry point that forwards to the instance method with the arguments in
        // swapped order.
        fragment.applySeamlessMarquee(contentLayout, scrollView);
    }

    public static ImageView getIvGoldCoin(LiveRoomAudienceFragment instance) {
        return instance.ivGoldCoin;
    }

    public static void setLocalChannelName(LiveRoomAudienceFragment instance, String localChannelName) {
        instance.mLocalChannelName = localChannelName;
    }

    private void getAudienceListData() {
        LiveApi liveApi = ApiManager.getApiService(getSafeContext(), LiveApi.class);

        // 获取观众列表
        liveApi.getOnlineUsers(mRoomNo).enqueue(new RetrofitCallback<List<AudienceInfo>>(getSafeContext()) {
            @Override
            public void onSuccess(List<AudienceInfo> data) {
                // The adapter is updated only while the fragment is still added, so late responses
                // after leaving the room are dropped.
                if (LiveRoomAudienceFragment.this.isAdded() && !LiveRoomAudienceFragment.this.isDetached()) {
                    mAudienceAvatarAdapter.updateList(data);
                }
            }

            @Override
            public void onError(int statusCode, List<AudienceInfo> data, String errorMessage) {
                AppHelper.logWarn(errorMessage);
            }
        });

        // 获取观众数量
        liveApi.getOnlineUsersCount(mRoomNo).enqueue(new RetrofitCallback<Integer>(getSafeContext()) {
            @Override
            public void onSuccess(Integer data) {
                if (LiveRoomAudienceFragment.this.isAdded() && LiveRoomAudienceFragment.this.getContext() != null
                        && getTvAudienceNumber(LiveRoomAudienceFragment.this) != null) {
                    // Counts above 99 are capped for display, so 150 shows as "99+" while 99 shows
                    // as "99".
                    if (data > 99) {
                        getTvAudienceNumber(LiveRoomAudienceFragment.this).setText("99+");
                    } else {
                        getTvAudienceNumber(LiveRoomAudienceFragment.this).setText(String.valueOf(data));
                    }
                }
            }

            @Override
            public void onError(int statusCode, Integer data, String errorMessage) {
                AppHelper.logWarn(errorMessage);
            }
        });
    }

    private void getCharC2CInfo(JSONObject data) {
        try {
            // The local user's id is sent to the UI action when the anchor agrees to connect the
            // mic.
            String localUserId = String.valueOf(mCurrentUserInfo.getId());
            User localUser = null;
            // Sender info is optional, so localUser stays null when the key is absent.
            if (data.has("chat_from_user_info")) {
                // 解析发送方用户信息
                String fromUserInfo = data.getString("chat_from_user_info");

                localUser = new Gson().fromJson(fromUserInfo, User.class);
            }
            // 根据接收的指令处理
            String getC2CType = data.getString("live_room_chat_type");
            // Chat types not listed here are ignored with no action.
            switch (getC2CType) {
                //主播同意/拒绝连麦
                case "anchorAgreeOrRejectConnMic":
                    AppHelper.logInfo("主播同意/拒绝与用户连麦,主播ID：" + localUser.getId());
                    String connectMicOrPkResponse = data.getString("connect_mic_or_pk_response");
                    // Only "1" counts as agreement. An empty response becomes -1 and takes the
                    // rejection path, while a non-numeric string throws and ends up in the catch
                    // below.
                    int value;
                    // 检查字符串是否为空
                    if (!connectMicOrPkResponse.isEmpty()) {
                        // 尝试将字符串解析为整数
                        value = Integer.parseInt(connectMicOrPkResponse);
                    } else {
                        // 处理空字符串的情况
                        value = -1;
                    }
                    // 根据值执行不同的操作
                    if (value != 1) {
                        // 主播拒绝连麦
                        runOnUiThreadSafely(new AudienceIntAction(this, value, 0));
                        // Both mic fields go back to 0 (off mic) only on rejection; the agree
                        // branch leaves them unchanged.
                        mCurrentMicType = 0;
                        mCurrentAudienceMicState = 0;
                    } else {
                        // 主播同意连麦
                        runOnUiThreadSafely(new AudienceStringAction(this, localUserId, 4));
                    }

                    // This runs for both outcomes and is queued after the branch-specific UI
                    // action above.
                    runOnUiThreadSafely(new AudienceIntAction(this, value, 1));
                    break;


                //主播禁言观众
                case "anchor_banned_audience":
                    //弹框提示
                    String bannedAudience = data.getString("anchor_banned_audience");
                    // A ban only shows a notice with no callback, so the audience member stays in
                    // the room.
                    new CommonTipDialogFragment(requireActivity(), bannedAudience, null).showTip();
                    break;
                //主播踢出观众
                case "anchor_kicking_audience":
                    //弹框提示
                    String kickingAudience = data.getString("anchor_kicking_audience");
                    // Kick and blacklist both close the activity only when the user confirms;
                    // cancel does nothing.
                    new CommonTipDialogFragment(requireActivity(), kickingAudience, new DialogCallback() {
                        @Override
                        public void onSure() {
                            //退出直播间 关闭页面

                            requireActivity().finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showTip();
                    break;
                //主播拉黑观众
                case "anchor_backList_audience":
                    //弹框提示
                    String anchor_backList_audience = data.getString("anchor_backList_audience");
                    new CommonTipDialogFragment(requireActivity(), anchor_backList_audience, new DialogCallback() {
                        @Override
                        public void onSure() {
                            //退出直播间 关闭页面
                            requireActivity().finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showTip();
                    break;
            }
        } catch (Exception e) {
            // Any missing key, JSON error or parse failure in this method is rethrown unchecked
            // rather than swallowed.
            throw new RuntimeException(e);
        }
    }
}

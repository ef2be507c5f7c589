package com.cynoria.live.fragment;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.common2.AppLog;
import app.live.dialog.GiftDialogFragment;
import app.live.dialog.GiveGiftListener;
import app.location3.UserCallback;
import app.media.AudienceDialog;
import app.utils.MiscUtils;
import com.bumptech.glide.Glide;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.databinding.FragmentLiveRoomBinding;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.entity.PkingAnchorInfo;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LiveRoomAudienceFragment extends Fragment implements View.OnClickListener, IAnimListener  {
    private Long mAnchorUid;
    private FragmentLiveRoomBinding mBinding;
    private List<PkingAnchorInfo> mCurrentJoinedPkChannelList;
    private boolean isGainLiveRoom;
    private TRTCCloud trtcCloud; // 腾讯云 TRTC 实例
    private Map<String, List<LiveGiftItem>> mGiftListMap;

    /**
     * Shows the local anchor and then up to three remote anchors in fixed containers, in list
     * order. Each remote slot also gets its nickname and a click listener.
     */
    private void setFourAnchorPkView(final List<PkingAnchorInfo> pkingAnchorList) {
        if (mBinding == null) {
            AppLog.logDebug( "mBinding is null in clearTwoAnchorPkView");
            return;
        }
        setLocalAnchorPkView();
        TXCloudVideoView remoteView1Container = mBinding.getRoot().findViewById(R.id.four_remote1_video_view_container);
        TXCloudVideoView remoteView2Container = mBinding.getRoot().findViewById(R.id.four_remote2_video_view_container);
        TXCloudVideoView remoteView3Container = mBinding.getRoot().findViewById(R.id.four_remote3_video_view_container);
        int index = 0;
        // Iterates over a copy, so changes to the caller's list after this point do not affect the
        // slot assignment made in this pass.
        Iterator<PkingAnchorInfo> iterator = new ArrayList<>(pkingAnchorList).iterator();
        while (iterator.hasNext()) {
            PkingAnchorInfo pkingAnchor = iterator.next();
            // Long.equals compares values, so boxed ids outside the small-value cache still match.
            // If mAnchorUid is null, no entry is skipped.
            if (pkingAnchor.getAnchorUserId().equals(mAnchorUid)) {
                continue; // 跳过本地主播
            }
            if (index == 0) {
                Long remoteAnchorId = pkingAnchor.getAnchorUserId();
                // The remote stream is pulled under getFeedRobotUserId, not the anchor's user id,
                // so both ids must be present on each PkingAnchorInfo.
                trtcCloud.startRemoteView(pkingAnchor.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView1Container);
                if (mBinding != null) {
                    TextView tvLocalAnchorNickName = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_nick_name);
                    if (tvLocalAnchorNickName != null) {
                        // The room anchor's nickname is fetched only inside the first remote slot,
                        // so it is not loaded when no remote anchor is in the list.
                        MiscUtils.requestWithLongId(getSafeContext(), mAnchorUid, new UserCallback() {
                            @Override
                            public void onError(String msg) {
                                safeShowToastFor(LiveRoomAudienceFragment.this, msg);
                            }

                            @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                            @Override
                            public void onSuccess(User user) {
                                // The reply can arrive after the fragment is removed; the view is
                                // then left alone instead of being updated from a dead fragment.
                                if (!isAdded() || isDetached()) {
                                    return;
                                }
                                tvLocalAnchorNickName.setText(user.getNickName());
                            }
                        }, 1);
                    }
                }
                TextView tvRemote1AnchorNickName = mBinding.getRoot().findViewById(R.id.four_tv_remote1_anchor_nick_name);
                MiscUtils.requestWithLongId(getSafeContext(), pkingAnchor.getAnchorUserId(), new UserCallback() {
                    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                    @Override
                    public void onSuccess(User user) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        tvRemote1AnchorNickName.setText(user.getNickName());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, 1);
                // Slot numbers 2 to 4 go to the three remote containers in order; these listeners
                // use no other numbers.
                remoteView1Container.setOnClickListener(new CloseButtonListener(this,pkingAnchor,2));
            } else if (index == 1) {
                trtcCloud.startRemoteView(pkingAnchor.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView2Container);
                TextView tvRemote2AnchorNickName = mBinding.getRoot().findViewById(R.id.four_tv_remote2_anchor_nick_name);
                MiscUtils.requestWithLongId(getSafeContext(), pkingAnchor.getAnchorUserId(), new UserCallback() {
                    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                    @Override
                    public void onSuccess(User user) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        tvRemote2AnchorNickName.setText(user.getNickName());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, 1);
                remoteView2Container.setOnClickListener(new CloseButtonListener(this,pkingAnchor,3));

            } else if (index == 2) {
                trtcCloud.startRemoteView(pkingAnchor.getFeedRobotUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView3Container);
                TextView tvRemote3AnchorNickName = mBinding.getRoot().findViewById(R.id.four_tv_remote3_anchor_nick_name);
                MiscUtils.requestWithLongId(getSafeContext(), pkingAnchor.getAnchorUserId(), new UserCallback() {
                    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
                    @Override
                    public void onSuccess(User user) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        tvRemote3AnchorNickName.setText(user.getNickName());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, 1);
                remoteView3Container.setOnClickListener(new CloseButtonListener(this,pkingAnchor,4));
                // After the third remote anchor is placed the loop stops, so any further entries
                // in the list get no view.
                break;
            }
            // Only non-local anchors reach this increment, because the room's own anchor is
            // skipped above. So "index" is the position among remote anchors, not in the list.
            index++;
        }
    }

    /**
     * Only list sizes 3 and 4 have gift rows to hide; any other size does nothing.
     */
    private void setGiftGoneUI() {
        LinearLayout layoutGift1;
        LinearLayout layoutGift2;
        LinearLayout layoutGift3;
        if (mCurrentJoinedPkChannelList.size() == 3) {
            layoutGift1 = mBinding.getRoot().findViewById(R.id.three_layout_gift);
            layoutGift2 = mBinding.getRoot().findViewById(R.id.three_layout_gift2);
            layoutGift3 = mBinding.getRoot().findViewById(R.id.three_layout_gift3);
            layoutGift1.setVisibility(View.GONE);
            layoutGift2.setVisibility(View.GONE);
            layoutGift3.setVisibility(View.GONE);
        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            layoutGift1 = mBinding.getRoot().findViewById(R.id.four_layout_gift);
            layoutGift2 = mBinding.getRoot().findViewById(R.id.four_layout_gift2);
            layoutGift3 = mBinding.getRoot().findViewById(R.id.four_layout_gift3);
            LinearLayout layoutGift4 = mBinding.getRoot().findViewById(R.id.four_layout_gift4);
            layoutGift1.setVisibility(View.GONE);
            layoutGift2.setVisibility(View.GONE);
            layoutGift3.setVisibility(View.GONE);
            layoutGift4.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the gift dialog for the room's anchor and wires the send callback that drives the
     * combo-send layout.
     */
    private void setGiftList() {
        Map<String, List<LiveGiftItem>> giftListMap = mGiftListMap ;
        Long toUserId = mAnchorUid;
// 将 giftListMap 封装到 Bundle 中
        GiftDialogFragment bottomSheetDialogFragment = new GiftDialogFragment();
        Bundle args = new Bundle();
        // The map is passed through the Bundle as Serializable, so its runtime type must implement
        // Serializable or the cast throws.
        args.putSerializable("giftListMap", (Serializable) giftListMap);
        // putLong unboxes the id, so mAnchorUid must be set before the dialog is opened.
        args.putLong("anchorUserId", toUserId);
        bottomSheetDialogFragment.setArguments(args);
// 设置送礼点击回调
        bottomSheetDialogFragment.giftListener = new GiveGiftListener() {


            @Override
            public void giveGiftClick(LiveGiftItem selectedGift, int selectGiftNumber, BigDecimal leftCoinBalance, int type) {
                AppLog.logInfo("giveGiftClick: 点击了礼物，selectedGift=" + selectedGift.getId() + "--" +selectedGift.getGiftName() + "--" +selectedGift.getImageUrl() + ",selectGiftNumber=" + selectGiftNumber);
                // The balance is recorded before the double-hit check, so it is kept even for
                // gifts that show no combo layout.
                setLeftCoinBalance(LiveRoomAudienceFragment.this, leftCoinBalance);
                // Only gifts with a non-zero double-hit flag get the long-press combo layout.
                if (selectedGift.getIsDoubleHit()==0) return;
                // 检查并初始化赠送礼物布局
                if (getLlGiveGiftIconLayout(LiveRoomAudienceFragment.this) == null && getBinding(LiveRoomAudienceFragment.this)!= null) {
                    setLlLongPressGiveGiftLayout(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.ll_long_press_give_gift_layout));
                    setLlGiveGiftIconLayout(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.ll_long_press_give_gift_layout));
                    setPbGiftCountDown(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.pb_gift_countdown));
                    setIvGiveGiftIcon(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.iv_give_gift_icon));
                    setTvLeftCoinBalance(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.tv_left_coin_balance));
                    setIvGoldCoin(LiveRoomAudienceFragment.this, getBinding(LiveRoomAudienceFragment.this).getRoot().findViewById(R.id.iv_gold_coin));
                }

                // getContext() is null once the fragment is detached, and the drawable and Glide
                // calls below need it.
                if (getContext() != null && isAdded() && !isDetached()) {
                    // Type 1 shows the gold coin icon; every other type shows the ingot icon.
                    if (type == 1){
                        getIvGoldCoin(LiveRoomAudienceFragment.this).setImageDrawable(ContextCompat.getDrawable(getContext(), com.cynoria.user.R.mipmap.ic_gold_coin));
                    }else{
                        getIvGoldCoin(LiveRoomAudienceFragment.this).setImageDrawable(ContextCompat.getDrawable(getContext(), com.cynoria.common.R.mipmap.icon_gold_ingot));
                    }
                    // 使用 Glide 加载礼物图片
                    AppLog.logInfo("礼物图片URL: " + selectedGift.getImageUrl());
                    Context context = getSafeContextFor(LiveRoomAudienceFragment.this);
                    Glide.with(context).load(selectedGift.getImageUrl()).into(getIvGiveGiftIcon(LiveRoomAudienceFragment.this));
                    // A null balance is shown as zero.
                    String formamt = AudienceDialog.formatBigAmount(leftCoinBalance==null?BigDecimal.ZERO:leftCoinBalance);
                    getTvLeftCoinBalance(LiveRoomAudienceFragment.this).setText(formamt);
                }
                getLlGiveGiftIconLayout(LiveRoomAudienceFragment.this).setVisibility(View.VISIBLE);
                // 设置触摸事件来控制连击发送
                getLlLongPressGiveGiftLayout(LiveRoomAudienceFragment.this).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // DOWN starts continuous sending, and UP or CANCEL stops it. Returning
                        // true on DOWN is what makes the view deliver the later UP and CANCEL
                        // events.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // 点击按下，标记为长按状态开始
                                synchronized (this) {
                                    setLongPressing(LiveRoomAudienceFragment.this, true);
                                }
                                // 取消倒计时
                                if (getGiftCountDownTimer(LiveRoomAudienceFragment.this) != null) {
                                    getGiftCountDownTimer(LiveRoomAudienceFragment.this).cancel();
                                }
                                // 重置进度
                                getPbGiftCountDown(LiveRoomAudienceFragment.this).setProgress(100);
                                // 开始连续发送礼物
                                try {
                                    // Continuous sending starts only for a gift with a positive
                                    // quantity; the press is still marked as started and the
                                    // countdown is still cancelled.
                                    if (selectedGift != null && selectGiftNumber > 0) {
                                        startContinuousGiftSendingFor(LiveRoomAudienceFragment.this, selectedGift, selectGiftNumber);
                                    }
                                } catch (Exception e) {
                                    // 处理启动失败
                                    setLongPressing(LiveRoomAudienceFragment.this, false);
                                    // The press flag is cleared before rethrowing, so a failed
                                    // start does not leave the layout thinking it is still held
                                    // down.
                                    throw e;
                                }
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // 松开或取消，标记为长按状态结束
                                synchronized (this) {
                                    // The flag is cleared first so any send already queued sees
                                    // the press as ended. Then every pending handler message is
                                    // removed, not just the gift sends.
                                    setLongPressing(LiveRoomAudienceFragment.this, false);
                                }
                                // 停止所有连续发送
                                getHandler(LiveRoomAudienceFragment.this).removeCallbacksAndMessages(null);
                                // 开始倒计时隐藏礼物布局
                                startCountDownHideGiveGiftLayoutFor(LiveRoomAudienceFragment.this);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                // 开始倒计时隐藏礼物布局
                startCountDownHideGiveGiftLayoutFor(LiveRoomAudienceFragment.this);
            }
        };
// 显示礼物弹窗
        bottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager(), "GiftDialog");
    }

    /**
     * Shows the per-anchor gift rows for a three- or four-anchor PK and styles each row by team:
     * teamType 1 gets the red style, 2 the blue style, any other value the default. Other list
     * sizes leave the UI unchanged.
     */
    private void setGiftVisibleUI() {
        if (mCurrentJoinedPkChannelList.size() == 3) {
            LinearLayout layoutGift1 = mBinding.getRoot().findViewById(R.id.three_layout_gift);
            LinearLayout layoutGift2 = mBinding.getRoot().findViewById(R.id.three_layout_gift2);
            LinearLayout layoutGift3 = mBinding.getRoot().findViewById(R.id.three_layout_gift3);
            layoutGift1.setVisibility(View.VISIBLE);
            layoutGift2.setVisibility(View.VISIBLE);
            layoutGift3.setVisibility(View.VISIBLE);
            // 设置三个礼物图标的图片资源
            ImageView icon1 = mBinding.getRoot().findViewById(R.id.three_gift_icon); // 第一排礼物图标
            ImageView icon2 = mBinding.getRoot().findViewById(R.id.three_gift_icon2); // 第二排礼物图标
            ImageView icon3 = mBinding.getRoot().findViewById(R.id.three_gift_icon3); // 第三排礼物图标
            // 设置礼物数量文本
            TextView giftCount1 = mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_gift_count); // 第一排礼物数量
            TextView giftCount2 = mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_gift_count2); // 第二排礼物数量
            TextView giftCount3 = mBinding.getRoot().findViewById(R.id.three_tv_local_anchor_gift_count3); // 第三排礼物数量
            // Counts are reset to "0" only when isGainLiveRoom is false; otherwise the text
            // already in the views is kept.
            if (!isGainLiveRoom) {
                giftCount1.setText("0");
                giftCount2.setText("0");
                giftCount3.setText("0");
            }
            // 获取当前主播的索引并确保它被放在第一位
            int currentAnchorIndex = -1;
            // 定义图标和布局的数组，方便动态设置
            ImageView[] icons = {icon1, icon2, icon3};
            LinearLayout[] layouts = {layoutGift1, layoutGift2, layoutGift3}; // 礼物的布局数组
            // 创建一个索引映射，方便根据主播索引映射到 UI
            Map<Long, Integer> anchorIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                anchorIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            // 根据当前主播ID找到它的位置
            if (anchorIndexMap.containsKey(mAnchorUid)) {
                currentAnchorIndex = anchorIndexMap.get(mAnchorUid);
            }
            // 定义新的排序映射，将当前主播设置为第一位
            Map<Integer, Integer> newOrder = new HashMap<>();
            // If the room's anchor is not in the list, newOrder stays empty. The layouts are still
            // made visible, but no icon or background is set.
            if (currentAnchorIndex != -1) {
                newOrder.put(0, currentAnchorIndex);  // 将当前主播设置为索引0
                // 将其他主播向后排序
                int positionIndex = 1;
                // Example: list [A, B, C] with the room's anchor B at index 1 gives newOrder {0:1,
                // 1:0, 2:2}.
                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i == currentAnchorIndex) continue;  // 跳过当前主播
                    newOrder.put(positionIndex, i);  // 放置其他主播
                    positionIndex++;
                    // The cap equals the slot count, so newOrder never has a key past the last
                    // icon; with exactly three entries the loop also ends on its own.
                    if (positionIndex >= 3) break; // 仅处理最多三个主播
                }
            }
            // 根据新的排序来设置 UI
            for (int i = 0; i < 3; i++) {
                ImageView icon = icons[i];
                View layout = layouts[i];
                // A slot whose icon view is not found, or that has no entry in newOrder, keeps its
                // previous look.
                if (icon != null && newOrder.containsKey(i)) {
                    int anchorIndex = newOrder.get(i);  // 获取当前位置的主播索引
                    if (anchorIndex < mCurrentJoinedPkChannelList.size()) {
                        PkingAnchorInfo pkingAnchor = mCurrentJoinedPkChannelList.get(anchorIndex);
                        // 根据 teamType 动态设置不同的图标
                        if (pkingAnchor.getTeamType() == 1) {
                            // 设置红方的图标
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift));
                            // 可以根据不同的 teamType 设置不同的背景样式
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.red_round_30_16dp_bg)); // 红方
                        } else if (pkingAnchor.getTeamType() == 2) {
                            // 设置蓝方的图标
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift_blue));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.blue_round_40_16dp_bg)); // 蓝方
                        } else {
                            // 默认的图标或背景
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.black_round_80_16dp_bg));
                        }

                    }
                }
            }

        } else if (mCurrentJoinedPkChannelList.size() == 4) {
            LinearLayout layoutGift1 = mBinding.getRoot().findViewById(R.id.four_layout_gift);
            LinearLayout layoutGift2 = mBinding.getRoot().findViewById(R.id.four_layout_gift2);
            LinearLayout layoutGift3 = mBinding.getRoot().findViewById(R.id.four_layout_gift3);
            LinearLayout layoutGift4 = mBinding.getRoot().findViewById(R.id.four_layout_gift4);
            layoutGift1.setVisibility(View.VISIBLE);
            layoutGift2.setVisibility(View.VISIBLE);
            layoutGift3.setVisibility(View.VISIBLE);
            layoutGift4.setVisibility(View.VISIBLE);
            ImageView icon1 = mBinding.getRoot().findViewById(R.id.four_gift_icon);
            ImageView icon2 = mBinding.getRoot().findViewById(R.id.four_gift_icon2);
            ImageView icon3 = mBinding.getRoot().findViewById(R.id.four_gift_icon3);
            ImageView icon4 = mBinding.getRoot().findViewById(R.id.four_gift_icon4);
            // 设置礼物数量文本
            TextView giftCount1 = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_gift_count); // 第一排礼物数量
            TextView giftCount2 = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_gift_count2); // 第二排礼物数量
            TextView giftCount3 = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_gift_count3); // 第三排礼物数量
            TextView giftCount4 = mBinding.getRoot().findViewById(R.id.four_tv_local_anchor_gift_count4); // 第四排礼物数量
            if (!isGainLiveRoom) {
                giftCount1.setText("0");
                giftCount2.setText("0");
                giftCount3.setText("0");
                giftCount4.setText("0");
            }
            int currentAnchorIndex = -1;
            // 定义图标和布局的数组，方便动态设置
            ImageView[] icons = {icon1, icon2, icon3, icon4};
            LinearLayout[] layouts = {layoutGift1, layoutGift2, layoutGift3, layoutGift4};
            // 创建一个索引映射，方便根据主播索引映射到 UI
            Map<Long, Integer> anchorIndexMap = new HashMap<>();
            for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                anchorIndexMap.put(mCurrentJoinedPkChannelList.get(i).getAnchorUserId(), i);
            }
            // 根据当前主播ID找到它的位置
            if (anchorIndexMap.containsKey(mAnchorUid)) {
                currentAnchorIndex = anchorIndexMap.get(mAnchorUid);
            }
            // 定义新的排序映射，将当前主播设置为第一位
            Map<Integer, Integer> newOrder = new HashMap<>();
            if (currentAnchorIndex != -1) {
                newOrder.put(0, currentAnchorIndex);  // 将当前主播设置为索引0
                // 将其他主播向后排序
                int positionIndex = 1;
                // Example: list [A, B, C, D] with the room's anchor C at index 2 gives newOrder
                // {0:2, 1:0, 2:1, 3:3}. The room's anchor takes slot 0 and the rest keep their
                // list order.
                for (int i = 0; i < mCurrentJoinedPkChannelList.size(); i++) {
                    if (i == currentAnchorIndex) continue;  // 跳过当前主播
                    newOrder.put(positionIndex, i);  // 放置其他主播
                    positionIndex++;
                    if (positionIndex >= 4) break; // 仅处理最多四个主播
                }
            }
            // 根据新的排序来设置 UI
            for (int i = 0; i < 4; i++) {
                ImageView icon = icons[i];
                View layout = layouts[i];
                if (icon != null && newOrder.containsKey(i)) {
                    int anchorIndex = newOrder.get(i);  // 获取当前位置的主播索引
                    if (anchorIndex < mCurrentJoinedPkChannelList.size()) {
                        PkingAnchorInfo pkingAnchor = mCurrentJoinedPkChannelList.get(anchorIndex);
                        // 根据 teamType 动态设置不同的图标
                        if (pkingAnchor.getTeamType() == 1) {
                            // 设置红方的图标
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.red_round_30_16dp_bg)); // 红方
                        } else if (pkingAnchor.getTeamType() == 2) {
                            // 设置蓝方的图标
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift_blue));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.blue_round_40_16dp_bg)); // 蓝方
                        } else {
                            // 默认的图标或背景
                            icon.setImageDrawable(ContextCompat.getDrawable(getSafeContext(), R.mipmap.icon_gift));
                            layout.setBackground(ContextCompat.getDrawable(getSafeContext(), R.drawable.black_round_80_16dp_bg));
                        }

                    }
                }
            }
        }
    }


}

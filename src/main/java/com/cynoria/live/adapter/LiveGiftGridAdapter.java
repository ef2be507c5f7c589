/*
 * Shows one page of gifts as grid cells and tracks which cell on the page is selected, as an index
 * local to that page. Selection changes go through setCheckedPosition, which sends a
 * "selection_change" payload so that only the highlight is redrawn rather than the whole cell. A
 * full bind fills in the name, icon, tag and price, then applies the same highlight logic.
 * Clicking a cell moves through the gift's group counts, showing the next one, and reports both
 * the count and the gift to the listener set with setOnGiftClickListener.
 */
package com.cynoria.live.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.media.NumberFormatUtils;

import com.bumptech.glide.Glide;
import com.cynoria.live.R;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.live.utils.GradientBorderDrawable;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveGiftGridAdapter extends ListAdapter<LiveGiftItem, LiveGiftGridAdapter.GridViewHolder> {
    private static final String TAG = "LiveGiftGridAdapter";
    /**
     * One ScaleAnimation is shared by every holder of this adapter, so a check before starting it
     * avoids restarting a pulse that is already running.
     */
    private final ScaleAnimation mAnimation;
    /**
     * -1 means no cell is selected; both bind and the payload path compare it with the adapter
     * position.
     */
    private int checkedPosition = -1; // 当前页面内的选中位置
    private String mNumber;
    private OnGiftClickListener clickListener;

    public LiveGiftGridAdapter() {
        super(DIFF_CALLBACK);
        // Scales from 1.0 to 1.2 around the view centre over 500 ms, then reverses, forever: a
        // steady pulse of 1.0 → 1.2 → 1.0 every second.
        mAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(500);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * The old and new cells are notified only when the value changes and only when they are not
     * -1. For example, moving from 2 to 5 refreshes cells 2 and 5, and clearing from 5 to -1
     * refreshes only cell 5.
     */
    public void setCheckedPosition(int pageLocalPosition) {
        AppHelper.logInfo("setCheckedPosition: old=" + checkedPosition + ", new=" + pageLocalPosition);
        if (this.checkedPosition == pageLocalPosition) return;
        int oldPos = this.checkedPosition;
        this.checkedPosition = pageLocalPosition;
        if (oldPos != -1) {
            notifyItemChanged(oldPos, "selection_change");
        }
        if (this.checkedPosition != -1) {
            notifyItemChanged(this.checkedPosition, "selection_change");
        }
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public interface OnGiftClickListener {
        void onGiftClick(LiveGiftItem item);
        void onGiftNumber(int number);
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppHelper.logInfo("onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_gift_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        AppHelper.logInfo("onBindViewHolder: position=" + position);
        holder.bind(getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A "selection_change" payload only redraws the highlight, leaving images and text alone;
        // any other update falls back to super, which leads to the full onBindViewHolder above.
        if (!payloads.isEmpty() && payloads.contains("selection_change")) {
            LiveGiftItem item = getItem(position);
            if (item != null) {
                holder.updateSelectionState(position == checkedPosition, item);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Gifts count as the same item when their ids are equal, and as unchanged when equals holds,
     * so an edited gift with the same id is rebound in place rather than removed and inserted.
     */
    private static final DiffUtil.ItemCallback<LiveGiftItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<LiveGiftItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull LiveGiftItem oldItem, @NonNull LiveGiftItem newItem) {
            return oldItem != null && newItem != null && oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull LiveGiftItem oldItem, @NonNull LiveGiftItem newItem) {
            return oldItem != null && newItem != null && oldItem.equals(newItem);
        }
    };

    /**
     * Inner, non-static class, so it can read the adapter's checkedPosition, clickListener,
     * mAnimation and getItem.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        // 记录每个礼物当前的数量索引
        private final Map<String, Integer> itemIndexMap = new HashMap<>();
        // 添加记录最后点击项的变量
        private String lastClickedItemId = null;
        private final ImageView ivGiftTag;
        private final ImageView ivGiftIcon;
        private final TextView tvGiftName;
        private final TextView tvGiftPrice;
        private final View llGiftGridRoot;
        private final TextView tvSelectGiftNumber;

        // 封装渐变动画
        private final GradientBorderDrawable flowDrawable;

        @SuppressLint("SetTextI18n")
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            AppHelper.logInfo("GridViewHolder: ");
            ivGiftTag = itemView.findViewById(R.id.iv_gift_tag);
            ivGiftIcon = itemView.findViewById(R.id.iv_gift_icon);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
            tvGiftPrice = itemView.findViewById(R.id.tv_gift_price);
            llGiftGridRoot = itemView.findViewById(R.id.ll_gift_grid_root);
            tvSelectGiftNumber = itemView.findViewById(R.id.tv_select_gift_number);

            flowDrawable = new GradientBorderDrawable();
            // The border gradient fades from transparent through one colour and back to
            // transparent.
            flowDrawable.gradientColors = new int[]{Color.TRANSPARENT, Color.parseColor("#E1FFFF"), Color.TRANSPARENT};

            itemView.setOnClickListener(new GridClickDispatcher(this, 1));
        }

        /** Click of a gift cell, through GridClickDispatcher (kind 1). */
        public static void onItemClick(GridViewHolder holder, View v) {
            holder.onItemClick(v);
        }


        /**
         * 点击时循环切换礼物数量并回调
         */
        private void onItemClick(View v) {
            // NO_POSITION comes back while the holder is not bound to an adapter position, for
            // example during removal, so the click is ignored then.
            int click = getBindingAdapterPosition();
            if (click != RecyclerView.NO_POSITION) {
                LiveGiftItem item = getItem(click);
                if (item != null && clickListener != null) {
                    // 唯一ID
                    String itemId = item.getId().toString();
                    // 获取当前索引
                    int index = itemIndexMap.getOrDefault(itemId, 0);
                    // 使用当前索引值
                    if (item.getGroupList() != null && !item.getGroupList().isEmpty()) {
                        // The stored index is reduced again here in case the group list has become
                        // shorter since it was saved, which keeps get(index) in range.
                        index %= item.getGroupList().size();
                        String num = item.getGroupList().get(index).toString();
                        tvSelectGiftNumber.setText("x" + num);
                        // The chosen entry's text must parse as an int, or parseInt throws
                        // NumberFormatException.
                        clickListener.onGiftNumber(Integer.parseInt(num));
                        // 更新索引值
                        index = (index + 1) % item.getGroupList().size();
                        itemIndexMap.put(itemId, index);
                    }

                    // 显示数据
                    clickListener.onGiftClick(item);
                    lastClickedItemId = itemId; // 更新最后点击项
                }
            }
        }

        @SuppressLint("SetTextI18n")
        public void bind(LiveGiftItem item, int pageLocalPosition) {
            // Null entries are the padding cells the pager adds. INVISIBLE keeps their space, so
            // the grid keeps its shape.
            if (item == null) {
                llGiftGridRoot.setVisibility(View.INVISIBLE);  // ✅ 直接隐藏占位项
                return;
            }

            llGiftGridRoot.setVisibility(View.VISIBLE);
            tvGiftName.setText(item.getGiftName());
            Glide.with(itemView.getContext()).load(item.getImageUrl()).into(ivGiftIcon);
            // The tag view is shown only when the tag URL is non-null and non-empty; otherwise it
            // is GONE.
            if (item.getTagIcon() != null && !item.getTagIcon().isEmpty()) {
                ivGiftTag.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(item.getTagIcon()).into(ivGiftTag);
            } else {
                ivGiftTag.setVisibility(View.GONE);
            }

            // 设置礼物价格
            String amount = NumberFormatUtils.formatBigAmount(item.getPrice().setScale(0, RoundingMode.DOWN));
            // The price is cut to a whole number first (9.99 becomes 9). Gift type 1 together with
            // mark type 6 takes the 金元宝 suffix; every other combination, including null fields,
            // takes 金币.
            if (item.getGiftType() != null && item.getGiftType() == 1 && item.getMarkType() != null && item.getMarkType() == 6) {
                tvGiftPrice.setText(amount + "金元宝");
            } else {
                tvGiftPrice.setText(amount + "金币");
            }

            // 更新选中状态
            AppHelper.logInfo("bind: position=" + pageLocalPosition + ", checkedPosition=" + checkedPosition);
            // A rebound cell is highlighted only if its position is the page-local selection.
            updateSelectionState(pageLocalPosition == checkedPosition, item);
        }



        /**
         * 更新选中状态（流动渐变动画）
         */
        public void updateSelectionState(boolean isSelected, LiveGiftItem item) {
            // A selected cell always shows the first group count, whatever count a click last
            // showed.
            if (isSelected) {
                tvSelectGiftNumber.setVisibility(View.VISIBLE);
                if (item.getGroupList() != null && !item.getGroupList().isEmpty()) {
                    String num = String.valueOf(item.getGroupList().get(0));
                    tvSelectGiftNumber.setText("x" + num);
                }

                // Comparing the background by identity means the border animator, the icon pulse
                // and the yellow price colour are set only when the cell changes from unselected
                // to selected; repeated payloads do not restart them.
                if (llGiftGridRoot.getBackground() != flowDrawable) {
                    llGiftGridRoot.setBackground(flowDrawable);
                    if (flowDrawable.animator != null) {
                        flowDrawable.animator.start();
                    }
                    // 礼物动画
                    if (ivGiftIcon.getAnimation() == null || !ivGiftIcon.getAnimation().hasStarted() || ivGiftIcon.getAnimation().hasEnded()) {
                        ivGiftIcon.startAnimation(mAnimation);
                    }
                    tvGiftPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), com.cynoria.common.R.color.yellow_E5BF35));
                }
            } else {
                tvSelectGiftNumber.setVisibility(View.GONE);
                // Any background is removed here, and the icon animation is cleared, only when a
                // background is present; the gray price colour is applied on every call.
                if (llGiftGridRoot.getBackground() != null) {
                    llGiftGridRoot.setBackground(null);
                    if (flowDrawable.animator != null) {
                        flowDrawable.animator.cancel();
                    }
                    // 礼物动画
                    ivGiftIcon.clearAnimation();
                }
                tvGiftPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), com.cynoria.common.R.color.gray_C8C8C8));
            }
        }

        /**
         * Stops the border animator so it does not keep running after the cell is no longer
         * needed.
         */
        public void destroyFlowDrawable() {
            if (flowDrawable != null && flowDrawable.animator != null) {
                flowDrawable.animator.cancel();
            }
        }
    }

}

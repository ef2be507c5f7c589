/*
 * Shows one page of backpack gifts as grid cells. Submitted lists are diffed by id and by
 * equality, and at most one cell is checked, tracked as a position within this adapter's list. A
 * selection change is posted as the "selection_change" payload, so only the old and new cells
 * rerun updateSelectionState instead of a full bind. The selected cell gets the
 * GradientBorderDrawable background, a pulsing scale on the icon and yellow price text, and
 * deselection removes them. A click first reports the next count from the gift's group list and
 * then the gift itself, and null items render as invisible placeholders.
 */
package com.cynoria.live.adapter;

import android.annotation.SuppressLint;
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

import app.media.NumberFormatUtils;

import com.bumptech.glide.Glide;
import com.cynoria.live.R;
import com.cynoria.live.entity.LiveGiftBackpack;
import com.cynoria.live.utils.GradientBorderDrawable;

import app.common2.AppHelper;

import java.util.List;

/**
 * 礼物网格适配器 - 继承ListAdapter,使用DiffUtil优化
 */
public class LiveGiftBackpackGridAdapter extends ListAdapter<LiveGiftBackpack, LiveGiftBackpackGridAdapter.GridViewHolder> {

    private static final String TAG = "LiveGiftGridAdapter";

    private OnGiftBackpackClickListener clickListener;

    /**
     * Index of the checked cell within this adapter's current list, or -1 when none is checked;
     * each bind compares its position against it.
     */
    private int checkedPosition = -1;

    /**
     * One pulse animation per adapter, started on the icon of whichever cell is selected, so every
     * holder of this adapter shares this instance.
     */
    private final ScaleAnimation mAnimation;

    /**
     * DiffUtil回调
     */
    private static final DiffUtil.ItemCallback<LiveGiftBackpack> DIFF_CALLBACK = new DiffUtil.ItemCallback<LiveGiftBackpack>() {
        @Override
        public boolean areItemsTheSame(@NonNull LiveGiftBackpack oldItem, @NonNull LiveGiftBackpack newItem) {
            
            // Two entries are the same item when their ids are equal; the null checks make a null
            // on either side count as different.
            return oldItem != null && newItem != null && oldItem.getId().equals(newItem.getId());

        }

        @Override
        public boolean areContentsTheSame(@NonNull LiveGiftBackpack oldItem, @NonNull LiveGiftBackpack newItem) {
            // Contents are unchanged only when LiveGiftBackpack.equals holds; when it returns
            // false DiffUtil rebinds that cell.
            return oldItem != null && newItem != null && oldItem.equals(newItem);
        }
    };

    public LiveGiftBackpackGridAdapter() {
        super(DIFF_CALLBACK);
        // Scales from 1.0 to 1.1 about the view centre (pivot 0.5, 0.5 of itself). With 500 ms,
        // REVERSE and INFINITE it swells and shrinks back endlessly, one full swell taking 1000
        // ms.
        mAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,//定义大小变化
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(500);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * 设置选中位置
     */
    public void setCheckedPosition(int position) {
        AppHelper.logInfo("setCheckedPosition: old=" + checkedPosition + ", new=" + position);
        // Setting the same position again posts no payload at all.
        if (this.checkedPosition == position) return;

        int oldPosition = this.checkedPosition;
        this.checkedPosition = position;

        // 只更新变化的位置
        if (oldPosition != -1) {
            // Example: moving from 2 to 5 notifies cell 2 (turns off) and cell 5 (turns on). A -1
            // on either side skips that notify, so clearing with -1 refreshes only the old cell.
            notifyItemChanged(oldPosition, "selection_change");
        }
        if (this.checkedPosition != -1) {
            notifyItemChanged(this.checkedPosition, "selection_change");
        }
    }


    /**
     * 设置点击监听器
     */
    public void setOnGiftBackpackClickListener(OnGiftBackpackClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppHelper.logInfo("onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_gift_backpack_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        AppHelper.logInfo("onBindViewHolder: position=" + position);
        LiveGiftBackpack gift = getItem(position);
        holder.bind(gift, position);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Without the selection payload, super falls through to the two-argument onBindViewHolder
        // for a full bind. With it, only the highlight changes, so the icon is not reloaded.
        if (payloads.isEmpty() || !payloads.contains("selection_change")) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 局部刷新选中状态
            LiveGiftBackpack gift = getItem(position);
            // Null placeholder cells have nothing to highlight.
            if (gift != null) {
                holder.updateSelectionState(position == checkedPosition, gift);
            }
        }
    }

    /**
     * ViewHolder
     */
    public class GridViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageView ivGiftTag;

        private final ImageView ivGiftIcon;

        private final TextView tvGiftName;

        private final TextView tvGiftPrice;

        private final TextView tvExpireTime;

        private final TextView tvNumber;

        private final TextView tvSelectGiftNumber;

        private final View llGiftGridRoot;

        private final GradientBorderDrawable flowDrawable;

        /**
         * Index into the gift's group list of the count the next click reports; a full bind resets
         * it to 0.
         */
        private int currentGroupIndex = 0;


        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            AppHelper.logInfo("GridViewHolder: ");
            ivGiftTag = itemView.findViewById(R.id.iv_gift_tag);
            ivGiftIcon = itemView.findViewById(R.id.iv_gift_icon);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
            tvGiftPrice = itemView.findViewById(R.id.tv_gift_price);
            tvExpireTime = itemView.findViewById(R.id.tv_expire_time);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvSelectGiftNumber = itemView.findViewById(R.id.tv_select_gift_number);
            llGiftGridRoot = itemView.findViewById(R.id.ll_gift_grid_root);
            flowDrawable = new GradientBorderDrawable();

            // ✅ 核心配置：设置头尾为透明，亮蓝为高光色
            // 这样就会呈现：暗 -> 亮 -> 暗 的扫光效果
            int colorTrans = 0;
            // Colour 0 is fully transparent ARGB, so the gradient runs transparent, then light,
            // then transparent.
            int colorLight = android.graphics.Color.parseColor("#E1FFFF");

            flowDrawable.gradientColors = new int[]{ colorTrans,  colorLight, colorTrans };
            itemView.setOnClickListener(new GridClickDispatcher(this, 0));
        }

        /** Click of a backpack cell, through GridClickDispatcher (kind 0). */
        public static void onItemClick(GridViewHolder holder, View v) {
            holder.onItemClick(v);
        }

        private void onItemClick(View v) {
                // The position is NO_POSITION while the holder is being removed or the list is
                // still updating, and such clicks are ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    LiveGiftBackpack gift = getItem(position);
                    if (gift != null && clickListener != null) {
                        if (gift.getGroupList() != null && !gift.getGroupList().isEmpty()) {
                            // Example with group list [1, 10, 66]: clicks report 1, 10, 66, then
                            // wrap back to 1. The modulo keeps the index in range if the list has
                            // shrunk since the last click.
                            currentGroupIndex = currentGroupIndex % gift.getGroupList().size();
                            Object groupNumber = gift.getGroupList().get(currentGroupIndex);
                            tvSelectGiftNumber.setText("x" + groupNumber.toString());
                            clickListener.onGiftBackpackSelectNumber(Integer.parseInt(groupNumber.toString()));
                            currentGroupIndex = (currentGroupIndex + 1) % gift.getGroupList().size();
                        }
                        // The count callback fires before the click callback, so the listener
                        // already has the count when it handles the selection.
                        clickListener.onGiftBackpackClick(gift);
                    }
                }
        }

        @SuppressLint("SetTextI18n")
        public void bind(LiveGiftBackpack gift, int position) {
            if (gift == null) {
                // 空位,隐藏内容
                llGiftGridRoot.setVisibility(View.INVISIBLE);
                return;
            }
            // A full bind can attach this holder to a different gift, so the count cycle restarts
            // at the first group entry.
            currentGroupIndex = 0;
            llGiftGridRoot.setVisibility(View.VISIBLE);
           
            tvGiftName.setText(gift.getName());
           
            if (gift.getPrice() != null) {
                // The price is truncated to an int before it is formatted.
                String price = NumberFormatUtils.formatAmount(gift.getPrice().intValue());
                tvGiftPrice.setText(price + "金币");
            } else {
                tvGiftPrice.setText("");
            }
           
            Glide.with(itemView.getContext())
                    .load(gift.getImg())
                    .into(ivGiftIcon);
           
            tvNumber.setText(gift.getNums()+"");
            // Only expire type 1 shows a date. Any other or null type clears the text, so a
            // recycled cell keeps no old date.
            if (gift.getExpireType() !=null && gift.getExpireType() == 1) {
                tvExpireTime.setText(gift.getExpireTime() + "到期");
            } else {
                tvExpireTime.setText("");
            }

            // 设置选中状态
            AppHelper.logInfo("bind: position=" + position + ", checkedPosition=" + checkedPosition);
            boolean isSelected = (position == checkedPosition);
            updateSelectionState(isSelected, gift);
        }

        /**
         * 释放动画资源
         */
        public void destroyFlowDrawable() {
           // Cancels the border drawable's animator if there is one; the background and the icon
           // pulse are left as they are.
           if (flowDrawable !=null ){
               if (flowDrawable.animator !=null){
                   flowDrawable.animator.cancel();
               }
           }

        }
        /**
         * 更新选中状态(支持局部刷新)
         */
        public void updateSelectionState(boolean isSelected, LiveGiftBackpack gift) {

            if (isSelected) {
                // 选中状态
                tvSelectGiftNumber.setVisibility(View.VISIBLE);
                // Selecting shows the first group count, and an empty or null group list leaves
                // the earlier text in place.
                if (gift.getGroupList() !=null && !gift.getGroupList().isEmpty()){
                    tvSelectGiftNumber.setText("x" +gift.getGroupList().get(0));
                }
                
                // 最关键的优化：如果背景已经是流光，就不要重新设置了！
                // 这样避免了每次刷新都可能导致的动画重置或重绘
                if (llGiftGridRoot.getBackground() != flowDrawable) {
                    llGiftGridRoot.setBackground(flowDrawable);
                    if( flowDrawable.animator !=null){
                        flowDrawable.animator.start();
                    }
                    // The shared pulse restarts only if the icon has none, or its pulse has not
                    // started or has ended, so a running pulse is not reset.
                    if (ivGiftIcon.getAnimation() == null || ! ivGiftIcon.getAnimation().hasStarted() || ivGiftIcon.getAnimation().hasEnded()) {
                        ivGiftIcon.startAnimation(mAnimation);
                    }
                    tvGiftPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), com.cynoria.common.R.color.yellow_E5BF35));
                }
                // 如果背景已经是 borderDrawable 了，直接不做任何操作，让它保持转动
            } else {
                //删除动画
                if (llGiftGridRoot.getBackground() != null) {
                    // A null background doubles as the not-selected marker, so this teardown runs
                    // once per deselection. The price colour and the count label are reset on
                    // every call.
                    llGiftGridRoot.setBackground(null);
                    if( flowDrawable.animator !=null){
                        flowDrawable.animator.cancel();
                    }
                    ivGiftIcon.clearAnimation();
                }
                tvGiftPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), com.cynoria.common.R.color.gray_C8C8C8));
                tvSelectGiftNumber.setVisibility(View.GONE);

            }
        }
    }



    /**
     * 点击监听接口
     */
    public interface OnGiftBackpackClickListener {

        void onGiftBackpackClick(LiveGiftBackpack gift);

        void onGiftBackpackSelectNumber(int number);
    }
}

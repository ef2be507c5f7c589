/*
 * Shows a contribution ranking that can grow page by page. Each row has a rank number, avatar,
 * nickname, optional wealth-level icon and formatted contribution score. A tap on the avatar goes
 * to an optional OnItemClickListener. The rank shown comes from the row position, so the ranking
 * follows the list order exactly, including across appended pages.
 */
package com.cynoria.live.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnItemClickListener;
import app.media.DebouncedClickListener;
import app.media.NumberFormatUtils;
import image.GlideHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.live.R;
import com.cynoria.live.entity.LiveContributeRank;

import java.math.BigDecimal;
import java.util.List;

public class ContributeRankItemAdapter extends RecyclerView.Adapter<ContributeRankItemAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRankSort;
        ImageView ivUserAvatar;
        TextView tvUserNickName;
        ImageView ivUserWealthLevel;
        TextView tvUserContributeNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvRankSort = itemView.findViewById(R.id.tv_rank_sort);
            ivUserAvatar = itemView.findViewById(R.id.iv_user_avatar);
            tvUserNickName = itemView.findViewById(R.id.tv_user_nick_name);
            ivUserWealthLevel = itemView.findViewById(R.id.iv_user_wealth_level);
            tvUserContributeNum = itemView.findViewById(R.id.tv_user_contribute_num);
        }
    }

    // 贡献榜数据
    private List<LiveContributeRank> itemList;

    /**
     * The given list is kept and later cleared and extended by updateData, so it must be non-null
     * and mutable.
     */
    public ContributeRankItemAdapter(List<LiveContributeRank> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void updateData(List<LiveContributeRank> dataList, Integer pageNo) {
        // Page 1 clears the list first and later pages append, so 20 rows plus a second page of 20
        // show ranks 1 to 40. pageNo is unboxed, so it must not be null.
        if (pageNo == 1) {
            itemList.clear();
        }
        itemList.addAll(dataList);
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveContributeRank contributeRank = itemList.get(position);

        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(contributeRank.getAvatar()), true))
                .into(holder.ivUserAvatar);

        // A null or empty icon URL hides the level image. The other branch makes it visible again,
        // because a recycled holder may carry GONE from an earlier row.
        if (contributeRank.getWealthLevelIcon() == null || contributeRank.getWealthLevelIcon().isEmpty()) {
            holder.ivUserWealthLevel.setVisibility(View.GONE);
        } else {
            holder.ivUserWealthLevel.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(contributeRank.getWealthLevelIcon()).into(holder.ivUserWealthLevel);
        }
        // The rank is the one-based position, so position 0 shows 1 and position 9 shows 10.
        holder.tvRankSort.setText(String.valueOf(position + 1));

        // 设置排名字体颜色、字体
        if (position <= 3) {
            // The check position <= 3 covers positions 0 to 3, which are ranks 1 to 4. Position 4
            // shows rank 5 in the other style.
            holder.tvRankSort.setTextColor(Color.parseColor("#FA7015")); // 前4名排名文字为橙色
            holder.tvRankSort.setTypeface(Typeface.DEFAULT_BOLD); // 前4名排名文字加粗
        } else {
            holder.tvRankSort.setTextColor(Color.parseColor("#985C3F")); // 其余排名文字为褐色
            holder.tvRankSort.setTypeface(Typeface.DEFAULT); // 其余排名文字不加粗
        }
        holder.tvUserNickName.setText(contributeRank.getNickName());

        // Only a score above zero is shown, formatted by NumberFormatUtils.formatBigAmount. Zero
        // or a negative score hides the text, and getContributionScore must return a non-null
        // value.
        if (contributeRank.getContributionScore().compareTo(BigDecimal.ZERO) > 0) {
            holder.tvUserContributeNum.setVisibility(View.VISIBLE);
            holder.tvUserContributeNum.setText(NumberFormatUtils.formatBigAmount(contributeRank.getContributionScore()));
        } else {
            holder.tvUserContributeNum.setVisibility(View.GONE);
        }

        // 设置点击事件
        holder.ivUserAvatar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The tap handler is onMultiClick of DebouncedClickListener. It reports the item
                // at the position captured when this row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemList.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_contribute_rank, parent, false);
        return new ViewHolder(itemView);
    }
}

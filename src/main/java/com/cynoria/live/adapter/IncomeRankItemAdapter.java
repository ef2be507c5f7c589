/*
 * Shows one row per LiveIncomeRank in an income ranking list, with avatar, optional wealth-level
 * icon, rank number, nickname and a score breakdown. Rows arrive page by page through updateData,
 * which changes the list given to the constructor in place, so that list must be modifiable.
 * Tapping an avatar passes the row's item and position to the listener from
 * setOnItemClickListener, if one is set.
 */
package com.cynoria.live.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cynoria.live.entity.LiveIncomeRank;

import java.math.BigDecimal;
import java.util.List;

public class IncomeRankItemAdapter extends RecyclerView.Adapter<IncomeRankItemAdapter.ViewHolder> {

    /**
     * This is the caller's own list, kept by reference and then cleared and appended to by
     * updateData; a null list makes getItemCount throw.
     */
    private List<LiveIncomeRank> itemList;
    /**
     * Optional; while it is null, avatar taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public IncomeRankItemAdapter(List<LiveIncomeRank> itemList) {
        this.itemList = itemList;
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Page 1 replaces the rows and any other page appends them, so 20 rows followed by a 20-row
     * page 2 gives 40 rows; a null mCurrPage throws when it is unboxed for the comparison.
     */
    public void updateData(List<LiveIncomeRank> itemList, Integer mCurrPage) {
        if (mCurrPage == 1) {
            this.itemList.clear();
        }
        this.itemList.addAll(itemList);
        // A full refresh is used because a clear plus an append can change every row range.
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveIncomeRank liveIncomeRank = itemList.get(position);

        ((RequestBuilder<?>) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(liveIncomeRank.getAvatar()), true)).into(holder.ivUserAvatar);
        // The icon is shown only for a non-empty URL, and the view is hidden otherwise so a
        // recycled row never keeps the icon from an earlier row.
        if (liveIncomeRank.getWealthLevelIcon() != null && !liveIncomeRank.getWealthLevelIcon().isEmpty()) {
            holder.ivUserWealthLevel.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(liveIncomeRank.getWealthLevelIcon()).into(holder.ivUserWealthLevel);
        } else {
            holder.ivUserWealthLevel.setVisibility(View.GONE);
        }

        // The rank label is the 1-based position, so position 0 shows "1".
        holder.tvRankSort.setText(String.valueOf(position + 1));

        if (position <= 3) {
            holder.tvRankSort.setTextColor(Color.parseColor("#FFB23C"));
            holder.tvRankSort.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tvRankSort.setTextColor(Color.parseColor("#985C3F"));
            holder.tvRankSort.setTypeface(Typeface.DEFAULT);
        }

        holder.tvUserNickName.setText(liveIncomeRank.getNickName());

        // The score rows are shown only for a total above zero, and a zero or negative total hides
        // both the total and luck rows; getTotalScore must not be null, because compareTo is
        // called on it.
        if (liveIncomeRank.getTotalScore().compareTo(BigDecimal.ZERO) > 0) {
            holder.llUserIncomeTotal.setVisibility(View.VISIBLE);
            holder.llUserIncomeLuckScore.setVisibility(View.VISIBLE);
            holder.tvUserIncomeTotal.setText(NumberFormatUtils.formatBigAmount(liveIncomeRank.getTotalScore()));
            // The luck_score and exquisite_score resources are format strings, and each takes the
            // amount already formatted by NumberFormatUtils.
            holder.tvUserIncomeLuckScore.setText(String.format(holder.itemView.getContext().getString(R.string.luck_score), NumberFormatUtils.formatBigAmount(liveIncomeRank.getLuckyScore())));
            holder.tvUserIncomeExquisiteScore.setText(String.format(holder.itemView.getContext().getString(R.string.exquisite_score), NumberFormatUtils.formatBigAmount(liveIncomeRank.getPremiumScore())));
        } else {
            holder.llUserIncomeTotal.setVisibility(View.GONE);
            holder.llUserIncomeLuckScore.setVisibility(View.GONE);

        }
        // Each bind sets a new listener on the avatar, which replaces the one left by the row's
        // earlier bind; DebouncedClickListener passes accepted clicks on to onMultiClick.
        holder.ivUserAvatar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(itemList.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public IncomeRankItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_income_rank, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Looks up every child view once per inflated row, so that binding a recycled row needs no
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvRankSort;
        ImageView ivUserAvatar;
        TextView tvUserNickName;
        ImageView ivUserWealthLevel;
        TextView tvUserIncomeTotal;
        TextView tvUserIncomeLuckScore;
        LinearLayout llUserIncomeLuckScore;
        LinearLayout llUserIncomeTotal;
        TextView tvUserIncomeExquisiteScore;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRankSort = itemView.findViewById(R.id.tv_rank_sort);
            ivUserAvatar = itemView.findViewById(R.id.iv_user_avatar);
            tvUserNickName = itemView.findViewById(R.id.tv_user_nick_name);
            ivUserWealthLevel = itemView.findViewById(R.id.iv_user_wealth_level);
            tvUserIncomeTotal = itemView.findViewById(R.id.tv_user_income_total);
            tvUserIncomeLuckScore = itemView.findViewById(R.id.tv_user_income_luck_score);
            tvUserIncomeExquisiteScore = itemView.findViewById(R.id.tv_user_income_exquisite_score);
            llUserIncomeTotal = itemView.findViewById(R.id.ll_user_income_total);
            llUserIncomeLuckScore = itemView.findViewById(R.id.ll_user_income_luck_score);
        }
    }
}

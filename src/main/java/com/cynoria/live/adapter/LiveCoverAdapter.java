/*
 * Shows cover images in a RecyclerView, each with an audit-state label and a highlight on one
 * selected item. The adapter keeps the list passed to its constructor and reloads it in place
 * through updateList, while the selection is held as a plain position. Tapping an image moves the
 * selection, rebinds every row and reports the item and its position to the listener.
 */
package com.cynoria.live.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynoria.live.R;
import com.cynoria.user.entity.LiveCover;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.listener.OnItemClickListener;

import java.util.List;

//主播封面
public class LiveCoverAdapter extends RecyclerView.Adapter<LiveCoverAdapter.ViewHolder> {

    private List<LiveCover> mDataList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 0, so the first cover is highlighted before any tap; updateList does not reset it.
     */
    private int checkedPosition = 0;

    public LiveCoverAdapter(List<LiveCover> mDataList) {
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_cover, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void updateList(List<LiveCover> list) {
        // Clears and refills the list object given to the constructor, so the caller's list
        // reference sees the same contents.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveCover liveCover = mDataList.get(position);
        // A state of -1 shows the rejected text. Any other state except 1 shows the in-review
        // text. State 1 clears the text and removes the label background.
        if (liveCover.getAuditState() != 1) {
            // Restores the label background taken from the layout, because a recycled holder may
            // have had it set to null by a state-1 row.
            holder.tvAuditState.setBackground(holder.auditBackground);
            holder.tvAuditState.setText(liveCover.getAuditState() == -1 ?
                    holder.itemView.getContext().getString(com.cynoria.common.R.string.audit_reject) :
                    holder.itemView.getContext().getString(com.cynoria.common.R.string.auditing));
        } else {
            holder.tvAuditState.setText("");
            holder.tvAuditState.setBackground(null);
        }
        Glide.with(holder.itemView.getContext())
                .load(liveCover.getImage())
                .transform(new RoundedCorners(20))
                .into(holder.ivLiveCover);
        if (position == checkedPosition) {
            holder.clLiveCoverItem.setBackgroundResource(R.drawable.live_cover_item_checked_bg);
        }
        else {
            holder.clLiveCoverItem.setBackgroundResource(R.drawable.live_cover_item_unchecked_bg);
        }
        holder.ivLiveCover.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // The position captured at bind time is stored; notifyDataSetChanged then rebinds
                // every row so the old highlight clears and the new one is drawn.
                checkedPosition = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLiveCover;
        ConstraintLayout clLiveCoverItem;
        TextView tvAuditState;
        Drawable auditBackground;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLiveCover = itemView.findViewById(R.id.iv_live_cover);
            clLiveCoverItem = itemView.findViewById(R.id.cl_live_cover_item);
            tvAuditState = itemView.findViewById(R.id.tv_audit_state);
            // Saves the layout's own label background once per holder, so onBindViewHolder can put
            // it back after removing it for approved covers.
            auditBackground = tvAuditState.getBackground();
        }
    }
}

/*
 * Shows audience avatars in a RecyclerView and reports a tapped avatar, with its AudienceInfo and
 * position, to an optional OnItemClickListener. The adapter keeps the list it was given.
 * updateList rewrites that same list in place before a full refresh, so the constructor argument
 * decides whether updates can take effect.
 */
package com.cynoria.live.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;
import app.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.live.R;
import com.cynoria.live.entity.AudienceInfo;

import java.util.List;

public class AudienceAvatarAdapter extends RecyclerView.Adapter<AudienceAvatarAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
        }
    }

    private List<AudienceInfo> mDataList;

    public AudienceAvatarAdapter(List<AudienceInfo> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return mDataList != null ? mDataList.size() : 0;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void updateList(List<AudienceInfo> dataList) {
        // With a null backing list the update is skipped and nothing is refreshed. A null dataList
        // just empties the existing list.
        if (mDataList != null) {
            mDataList.clear();
            if (dataList != null) {
                mDataList.addAll(dataList);
            }
            notifyDataSetChanged();
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position outside the list leaves the recycled view as it was last bound instead of
        // throwing.
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return;
        }

        AudienceInfo item = mDataList.get(position);

        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(item.getAvatar()), true))
                .into(holder.ivAvatar);

        // 设置点击事件
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is checked again at tap time because the list may have shrunk since
                // this row was bound, and get would then throw.
                if (mOnItemClickListener != null && mDataList != null && position < mDataList.size()) {
                    mOnItemClickListener.onItemClick(mDataList.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audience_avatar, parent, false);
        return new ViewHolder(itemView);
    }

}

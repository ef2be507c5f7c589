/*
 * Lists audience members with their nickname, avatar and wealth-level icon, and passes a tapped
 * row's AudienceInfo and position to an optional OnItemClickListener. Data arrives in pages
 * through setDataList, which writes into the list handed to the constructor and then refreshes
 * every row. That list must not be null, because the count and the binding read it without checks.
 */
package com.cynoria.live.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;
import app.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.live.R;
import com.cynoria.live.entity.AudienceInfo;

import java.util.List;

public class AudienceListAdapter extends RecyclerView.Adapter<AudienceListAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAudienceName;
        ImageView ivAudienceAvatar;
        ImageView ivAudienceLevel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAudienceName = itemView.findViewById(R.id.tvAudienceName);
            ivAudienceAvatar = itemView.findViewById(R.id.ivAudienceAvatar);
            ivAudienceLevel = itemView.findViewById(R.id.ivAudienceLevel);
        }
    }

    // 观众列表数据
    private List<AudienceInfo> audienceList;

    /**
     * The adapter keeps this exact list object, so the caller and the adapter share it, and
     * changes made through setDataList are visible to both.
     */
    public AudienceListAdapter(List<AudienceInfo> audienceList){
        this.audienceList = audienceList;
    }

    @Override
    public int getItemCount() {
        return audienceList.size();
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    // 添加数据
    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<AudienceInfo> audienceInfoList, Integer pageNum) {
        // Page 1 replaces the content and any other page appends. For example, page 1 with 20
        // items followed by page 2 with 20 gives 40 rows. pageNum is unboxed here, so it must not
        // be null.
        if (pageNum == 1) {
            audienceList.clear();
        }
        audienceList.addAll(audienceInfoList);
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 绑定数据...
        AudienceInfo audience = audienceList.get(position);
        holder.tvAudienceName.setText(audienceList.get(position).getNickName());

        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(audience.getAvatar()), true))
                .into(holder.ivAudienceAvatar);
        // The level icon is loaded with plain Glide, not through GlideHelper.applyOptions as the
        // avatar is.
        Glide.with(holder.itemView.getContext()).load(audience.getWealthLevelIcon()).into(holder.ivAudienceLevel);
        holder.tvAudienceName.setText(audience.getNickName());

        // 设置点击事件
        holder.tvAudienceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name or the avatar reports the same item, using the position
                // captured when the row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(audienceList.get(position), position);
                }
            }
        });

        // 设置点击事件
        holder.ivAudienceAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(audienceList.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from item_audience_list without being attached to the parent, because
        // RecyclerView adds them itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audience_list, parent, false);
        return new ViewHolder(itemView);
    }
}

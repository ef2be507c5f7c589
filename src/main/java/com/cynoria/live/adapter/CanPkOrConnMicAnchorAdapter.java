/*
 * Lists anchors who can be invited to a PK or to a connection, showing avatar, anchor level icon,
 * nickname and ID, with one invite button per row whose label follows the current type.
 * setDataList and updateData both set that type, then replace or extend the internal list before a
 * full refresh. The first view holder created also registers a global layout listener on the
 * RecyclerView. That listener records the first non-zero width, unregisters itself and refreshes
 * the rows.
 */
package com.cynoria.live.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import image.GlideHelper;
import app.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.live.R;
import com.cynoria.live.databinding.ItemLivePkAnchorBinding;
import com.cynoria.live.entity.LivePkAnchor;

import java.util.ArrayList;
import java.util.List;

public class CanPkOrConnMicAnchorAdapter extends RecyclerView.Adapter<CanPkOrConnMicAnchorAdapter.ViewHolder> {
    private static final String TAG = "CanPkOrConnMicAnchorAdapter";
    /**
     * The adapter owns this list, and callers' items are copied in with addAll.
     */
    private final List<LivePkAnchor> mDataList = new ArrayList<>();

    /**
     * Width of the parent RecyclerView in pixels. It stays 0 until the layout listener sees a
     * non-zero width.
     */
    private int totalW = 0;

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = null;

    private OnItemClickListener mOnItemClickListener = null;

    // 1 代表发起PK，否则代表发起连麦
    private int mType = 1;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemLivePkAnchorBinding binding;

        public ViewHolder(ItemLivePkAnchorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<LivePkAnchor> anchorList, int type) {
        // Always replaces the whole list, unlike updateData, which keeps earlier pages.
        this.mType = type;
        mDataList.clear();
        mDataList.addAll(anchorList);
        notifyDataSetChanged();
    }

    public void updateData(List<LivePkAnchor> dataList, Integer pageNo, int type) {
        this.mType = type;
        // Page 1 starts over and later pages append. pageNo is unboxed, so it must not be null.
        if (pageNo == 1) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 绑定数据
        LivePkAnchor user = mDataList.get(position);

        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(user.getAvatar()), true))
                .into(holder.binding.ivUserAvatar);
        Glide.with(holder.itemView.getContext()).load(user.getAnchorLevelIcon()).into(holder.binding.ivAnchorWealthLevel);
        if (mType == 1) {
            // 邀请PK
            holder.binding.btnInvitePk.setText(ContextCompat.getString(holder.itemView.getContext(), R.string.invite_pk));
        } else {
            // 发起连麦
            holder.binding.btnInvitePk.setText(ContextCompat.getString(holder.itemView.getContext(), R.string.invite_conn_mic));
        }
        holder.binding.tvUserNickName.setText(user.getNickName()); // 用户昵称
        // 是否是靓号
        if (user.getIsFancyNumber()) {
            holder.binding.ivFancyNumber.setVisibility(View.VISIBLE);
            holder.binding.tvUserId.setText(user.getCurrentUseIdNo());
        } else {
            holder.binding.ivFancyNumber.setVisibility(View.GONE);
            holder.binding.tvUserId.setText("ID:" + user.getCurrentUseIdNo());
        }

        // 点击邀请 PK/发起连麦
        holder.binding.btnInvitePk.setOnClickListener(v -> onInviteClicked(user, position, v));
    }

    /**
     * Logs the invited anchor's id, then forwards the anchor and position to the listener if one
     * is set.
     */
    void onInviteClicked(LivePkAnchor user, int position, View clickView) {
        AppHelper.logInfo("点击了 邀请PK/邀请连线 按钮，邀请主播: " + user.getId());
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(user, position);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 监听 View 宽度变化
        if (mLayoutListener == null && totalW == 0) {
            // Only a holder created while no listener is pending and no width is known registers
            // one, so the listener is not added twice.
            ViewTreeObserver vto = parent.getViewTreeObserver();
            mLayoutListener = () -> onGlobalLayout(parent);
            vto.addOnGlobalLayoutListener(mLayoutListener);
        }

        ItemLivePkAnchorBinding binding =
                ItemLivePkAnchorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    void onGlobalLayout(ViewGroup parent) {
        int w = parent.getWidth();
        // While the parent still reports width 0, nothing is recorded, the listener stays
        // registered, and the rows are refreshed again on each layout pass.
        if (totalW == 0) {
            totalW = w;
            if (totalW != 0 && mLayoutListener != null) {
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            }
            // 适配 View 宽度
            notifyDataSetChanged();
        }
    }
}

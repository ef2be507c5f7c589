/*
 * Binds anchors who can be invited to a PK mic connection. Each row of item_live_pk_anchor shows
 * the invite label, avatar, anchor-level icon, nickname and ID, and every view is looked up by id
 * through BaseViewHolder.
 */
package com.cynoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.animation.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import image.GlideHelper;
import com.cynoria.live.R;
import com.cynoria.live.entity.LivePkAnchor;

import holder.BaseViewHolder;

public class InviteMoreUsersAdapter extends BaseListAdapter<LivePkAnchor, BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(R.layout.item_live_pk_anchor, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @Nullable LivePkAnchor item) {
        // A null item leaves the row as it was bound before.
        if (item != null) {
            // The button text is set again on every bind, so the label always matches the current
            // locale's invite_conn_mic string.
            holder.setText(R.id.btn_invite_pk, ContextCompat.getString(holder.itemView.getContext(), R.string.invite_conn_mic));

            ImageView imageView = (ImageView) holder.getView(R.id.iv_user_avatar);
            ((RequestBuilder<?>) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(item.getAvatar()), true)).into(imageView);

            ImageView ivWealthLeavel = (ImageView) holder.getView(R.id.iv_anchor_wealth_level);
            // The level icon loads without GlideHelper's options, unlike the avatar.
            Glide.with(holder.itemView.getContext()).load(item.getAnchorLevelIcon()).into(ivWealthLeavel);

            holder.setText(R.id.tv_user_nick_name, item.getNickName());

            ImageView ivFancyNumber = (ImageView) holder.getView(R.id.iv_fancy_number);
            // A fancy number shows the bare ID with the marker icon, while any other ID gets a
            // prefix, so 12345 shows as "ID:12345" with the icon hidden.
            if (item.getIsFancyNumber()) {
                holder.setText(R.id.tv_user_id, item.getCurrentUseIdNo());
                ivFancyNumber.setVisibility(View.VISIBLE);
            } else {
                ivFancyNumber.setVisibility(View.GONE);
                holder.setText(R.id.tv_user_id, "ID:" + item.getCurrentUseIdNo());
            }


        }
    }


}

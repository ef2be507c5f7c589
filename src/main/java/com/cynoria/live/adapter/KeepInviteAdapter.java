/*
 * Shows a fixed set of four invite slots. The first slots, one per item in getItems(), show a
 * member's name, avatar and gender badge, and the rest show the keep_inviting text with the
 * default head image. Both branches set every view they touch, so a recycled slot can change
 * between a member slot and a placeholder.
 */
package com.cynoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.animation.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import image.GlideHelper;
import com.cynoria.live.R;
import com.cynoria.live.entity.MemberInfoList;

import java.util.List;

import holder.BaseViewHolder;

public class KeepInviteAdapter extends BaseListAdapter<MemberInfoList, BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(R.layout.item_keep_invite, parent);
    }

    // Always four slots; slots without a member show the "keep inviting" placeholder
    @Override
    public int getItemCount(@NonNull List<? extends MemberInfoList> items) {
        // With five members, only positions 0 to 3 are bound, so the fifth member is not shown.
        return 4;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @Nullable MemberInfoList item) {
        // The position check sends every slot past the end of getItems() to the placeholder; with
        // two members, positions 0 and 1 are bound to them and positions 2 and 3 show
        // placeholders.
        if (item != null && position < getItems().size()) {
            holder.setText(R.id.tv_anchor_name, item.getNickName());
            // While the avatar loads, or if the load fails, the invited-head image is shown.
            ImageView imageView = (ImageView) holder.getView(R.id.iv_anchor_head);
            ((RequestBuilder<?>) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(item.getAvatar()).placeholder(R.mipmap.icon_invited_head).error(R.mipmap.icon_invited_head), true)).into(imageView);

            FrameLayout ivGenderBg = (FrameLayout) holder.getView(R.id.bg_gender);
            ImageView ivGender = (ImageView) holder.getView(R.id.iv_gender);
            // Gender 1 and gender 2 show a badge, and any other value hides it.
            if (item.getGender() == 1) {
                ivGenderBg.setVisibility(View.VISIBLE);
                ivGenderBg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_circle_man));
                ivGender.setImageResource(R.mipmap.icon_man);
            } else if (item.getGender() == 2) {
                ivGenderBg.setVisibility(View.VISIBLE);
                ivGenderBg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_circle_girl));
                ivGender.setImageResource(R.mipmap.icon_circle_girl);
            } else {
                ivGenderBg.setVisibility(View.GONE);
            }

        } else {
            holder.setText(R.id.tv_anchor_name, ContextCompat.getString(holder.itemView.getContext(), R.string.keep_inviting));
            ImageView anchorHead = (ImageView) holder.getView(R.id.iv_anchor_head);
            // Clearing cancels any avatar load still pending on this recycled view, so that load
            // cannot later overwrite the placeholder set next.
            Glide.with(holder.itemView.getContext()).clear(anchorHead);
            anchorHead.setImageResource(R.mipmap.icon_invited_head);

            FrameLayout ivGenderBg = (FrameLayout) holder.getView(R.id.bg_gender);
            // The badge is hidden so a slot that last showed a member does not keep that member's
            // badge.
            ivGenderBg.setVisibility(View.GONE);
        }
    }


}

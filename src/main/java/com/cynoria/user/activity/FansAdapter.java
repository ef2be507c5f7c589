/*
 * Binds a list of FollowAndFans entries to rows in MyFansActivity's list. items starts empty and
 * is filled from outside. onCreateViewHolder inflates a FollowItemBinding and stores it on the
 * holder. onBindViewHolder then fills each row's avatar, nickname, sex icon, level icons and
 * follow button from the entry at that position. Follow-button clicks go to a ClickDispatcher and
 * avatar clicks go to a ClickActionListener, and both are built with this adapter and the entry.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.FollowItemBinding;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.R$drawable;
import com.cynoria.user.R$mipmap;
import com.cynoria.user.R$string;
import com.cynoria.user.entity.FollowAndFans;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import image.GlideHelper;

import java.util.ArrayList;

public final class FansAdapter extends RecyclerView.Adapter {
    public final MyFansActivity activity;
    /**
     * Raw list of FollowAndFans entries. getItemCount reports its size, so RecyclerView sees a
     * change only after the adapter is notified of it.
     */
    public final ArrayList items;

    public FansAdapter(MyFansActivity myFansActivity) {
        this.items = new ArrayList();
        this.activity = myFansActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FansAdapter fansAdapter;
        int textId;
        String color;
        FansViewHolder fansViewHolder = (FansViewHolder) viewHolder;
        FollowAndFans fans = (FollowAndFans) this.items.get(position);
        Context context = this.activity;
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(context.getApplicationContext()).load(fans.getAvatar()), true)).into(fansViewHolder.binding.avatarView);
        FollowItemBinding followItemBinding = fansViewHolder.binding;
        followItemBinding.nickNameText.setText(fans.getNickName());
        // A null gender clears the sex icon and its background, so a recycled row keeps nothing
        // of the previous row. Any value other than 1 gets the woman icon.
        if (fans.getGender() != null) {
            int gender = fans.getGender().intValue();
            int sexIconId = R$mipmap.ic_sex_man;
            if (gender != 1) {
                sexIconId = R$mipmap.ic_sex_woman;
            }
            followItemBinding.sexIcon.setImageResource(sexIconId);
            followItemBinding.sexIcon.setBackgroundResource(fans.getGender().intValue() == 1 ? R$drawable.sex_man_bg : R$drawable.sex_woman_bg);
        } else {
            followItemBinding.sexIcon.setImageDrawable(null);
            followItemBinding.sexIcon.setBackgroundResource(0);
        }
        Glide.with(context.getApplicationContext()).load(fans.getWealthLevelIcon()).into(followItemBinding.wealthIcon);
        Glide.with(context.getApplicationContext()).load(fans.getAnchorLevelIcon()).into(followItemBinding.levelIcon);
        // isFollow 1 gives the gray outline background, the mutual_followed text and #AAAAAA text.
        // Any other value gives sure_btn_bg, the common follow label and white text. All three are
        // set on every bind, so a recycled row never keeps the other state.
        int isFollow = fans.getIsFollow();
        int backgroundId = R$drawable.sure_btn_bg;
        if (isFollow == 1) {
            backgroundId = R$drawable.gray_stroke_round_bg;
        }
        followItemBinding.followButton.setBackgroundResource(backgroundId);
        TextView buttonForText = followItemBinding.followButton;
        if (fans.getIsFollow() == 1) {
            textId = R$string.mutual_followed;
            fansAdapter = this;
        } else {
            fansAdapter = this;
            textId = com.cynoria.common.R$string.follow;
        }
        buttonForText.setText(fansAdapter.activity.getString(textId));
        TextView buttonForColor = followItemBinding.followButton;
        if (fans.getIsFollow() == 1) {
            color = "#AAAAAA";
        } else {
            color = "#FFFFFF";
        }
        buttonForColor.setTextColor(Color.parseColor(color));
        // The dispatcher receives the entry, the position at bind time and kind 1. A later insert
        // or removal does not update this stored position until the row is bound again.
        followItemBinding.followButton.setOnClickListener(new ClickDispatcher(this, fans, position, 1));
        followItemBinding.avatarView.setOnClickListener(new ClickActionListener(3, this, fans));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FollowItemBinding binding = FollowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        // The holder is built on the root layout and then given the binding, which
        // onBindViewHolder reads for every view.
        FansViewHolder fansViewHolder = new FansViewHolder(binding.rootLayout);
        fansViewHolder.binding = binding;
        return fansViewHolder;
    }
}

/*
 * Shows a list of followed users in a RecyclerView, one row per entry. onCreateViewHolder inflates
 * a FollowItemBinding into a FollowViewHolder, and onBindViewHolder fills the row. It sets the
 * avatar, nickname, gender badge, wealth and anchor level icons, and a follow button whose label
 * and colors come from the entry's isFollow value. Each bind attaches fresh click handlers. The
 * follow button's handler gets this adapter, the entry and the row position, so a later reply can
 * find the row to update.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.R$drawable;
import com.cynoria.user.R$mipmap;
import com.cynoria.user.R$string;
import com.cynoria.user.entity.FollowAndFans;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.binding2.FollowItemBinding;

import image.GlideHelper;

import java.util.ArrayList;

/**
 * items holds FollowAndFans entries. FollowListCallback changes them in place by position and then
 * calls notifyItemChanged.
 */
public final class FollowListAdapter extends RecyclerView.Adapter {
    public final MyFollowActivity activity;
    /**
     * Elements are cast to FollowAndFans at bind time, so any other type added here fails with
     * ClassCastException.
     */
    public final ArrayList items = new ArrayList();

    public FollowListAdapter(MyFollowActivity myFollowActivity) {
        this.activity = myFollowActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FollowViewHolder followViewHolder = (FollowViewHolder) viewHolder;
        FollowAndFans followAndFans = (FollowAndFans) this.items.get(position);
        // The activity serves as the Context for strings. Glide requests use the application
        // context, so the loads are tied to the application's lifetime rather than this
        // activity's.
        Context context = this.activity;
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(context.getApplicationContext()).load(followAndFans.getAvatar()), true)).into(followViewHolder.binding.avatarView);
        FollowItemBinding followItemBinding = followViewHolder.binding;
        followItemBinding.nickNameText.setText(followAndFans.getNickName());
        // A null gender clears sexIcon's image and background. Gender 1 is man and any
        // other value is woman.
        if (followAndFans.getGender() != null) {
            int sexIconRes = followAndFans.getGender().intValue() == 1 ? R$mipmap.ic_sex_man : R$mipmap.ic_sex_woman;
            ImageView imageView = followItemBinding.sexIcon;
            imageView.setImageResource(sexIconRes);
            imageView.setBackgroundResource(followAndFans.getGender().intValue() == 1 ? R$drawable.sex_man_bg : R$drawable.sex_woman_bg);
        } else {
            followItemBinding.sexIcon.setImageDrawable(null);
            // Resource id 0 removes the background. Both calls are needed because a recycled row
            // may still show the previous entry's badge.
            followItemBinding.sexIcon.setBackgroundResource(0);
        }
        Glide.with(context.getApplicationContext()).load(followAndFans.getWealthLevelIcon()).into(followItemBinding.wealthIcon);
        Glide.with(context.getApplicationContext()).load(followAndFans.getAnchorLevelIcon()).into(followItemBinding.levelIcon);
        // isFollow 1 shows the mutual label and 0 shows the followed label, both with a gray
        // stroke and #AAAAAA text. Any other value, such as the -1 or -2 written by
        // FollowListCallback, shows the follow label on sure_btn_bg.
        if (followAndFans.getIsFollow() == 1) {
            followItemBinding.followButton.setText(context.getString(R$string.mutual_followed));
            followItemBinding.followButton.setBackgroundResource(R$drawable.gray_stroke_round_bg);
            followItemBinding.followButton.setTextColor(Color.parseColor("#AAAAAA"));
        } else if (followAndFans.getIsFollow() == 0) {
            followItemBinding.followButton.setText(context.getString(com.cynoria.common.R$string.followed));
            followItemBinding.followButton.setBackgroundResource(R$drawable.gray_stroke_round_bg);
            followItemBinding.followButton.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            followItemBinding.followButton.setText(context.getString(com.cynoria.common.R$string.follow));
            followItemBinding.followButton.setBackgroundResource(R$drawable.sure_btn_bg);
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            followItemBinding.followButton.setTextColor(-1);
        }
        // Listeners are replaced on every bind, so a recycled row never keeps the previous entry's
        // handlers.
        followItemBinding.followButton.setOnClickListener(new ClickDispatcher(this, followAndFans, position, 2));
        followItemBinding.avatarView.setOnClickListener(new ClickActionListener(4, this, followAndFans));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FollowItemBinding binding = FollowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        FollowViewHolder followViewHolder = new FollowViewHolder(binding.rootLayout);
        // FollowViewHolder leaves binding null until this assignment, right after construction.
        followViewHolder.binding = binding;
        return followViewHolder;
    }
}

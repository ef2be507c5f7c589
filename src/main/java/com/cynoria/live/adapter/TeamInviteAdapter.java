/*
 * Binds four invite slots for a team-formation layout. getItemCount ignores the data and returns
 * 4, and the generic onBindViewHolder casts its arguments and calls the typed overload, which
 * fills a slot only when a member exists at that position and otherwise shows an inviting
 * placeholder. In team mode, set through setTeam, each filled slot also styles its red and blue
 * team buttons by the member's team type.
 */
package com.cynoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.live.R;
import com.cynoria.live.entity.MemberInfoList;

import app.animation.BaseListAdapter;
import image.GlideHelper;
import holder.BaseViewHolder;

import java.util.List;

public class TeamInviteAdapter extends BaseListAdapter {


    //是否是组队
    private boolean isTeam = false;


    @Override
    public int getItemCount(@NonNull List data) {
        // Always four slots whatever the list holds: fewer members leave placeholder slots, and
        // members past the fourth are never bound.
        return 4;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent,
                                           int viewType) {
        return new BaseViewHolder(R.layout.item_team_formation_mode,parent);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable Object data) {
        // The holder must be a BaseViewHolder and data a MemberInfoList or null, or the cast
        // throws.
        onBindViewHolder((BaseViewHolder) holder,position,(MemberInfoList) data);
    }

    /**
     * Only stores the flag; rows already on screen keep their old team styling until they are
     * bound again.
     */
    public void setTeam(boolean team) {
        isTeam = team;
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @Nullable MemberInfoList item) {
        //有嘉宾则加载嘉宾信息
         if (item!=null&&position<getItems().size()){
             holder.setText(R.id.tv_anchor_name,item.getNickName());
             ImageView imageView = (ImageView) holder.getView(R.id.iv_anchor_head);
             ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext())
                     .load(item.getAvatar())
                     .placeholder(R.mipmap.icon_invited_head)
                     .error(R.mipmap.icon_invited_head),true)).into(imageView);

             FrameLayout flGender = (FrameLayout) holder.getView(R.id.bg_gender);
             ImageView ivGender = (ImageView) holder.getView(R.id.iv_gender);
             // Gender 1 and 2 show the badge with their own background; any other value hides it.
             if (item.getGender()==1){
                 flGender.setVisibility(View.VISIBLE);
                 flGender.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_circle_man));
                 ivGender.setImageResource(R.mipmap.icon_man);
             }else if (item.getGender()==2){
                 flGender.setVisibility(View.VISIBLE);
                 flGender.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_circle_girl));
                 ivGender.setImageResource(R.mipmap.icon_circle_girl);
             }else {
                 flGender.setVisibility(View.GONE);
             }

             LinearLayout llTeam = (LinearLayout) holder.getView(R.id.ll_team);
             if (!isTeam){
                 llTeam.setVisibility(View.GONE);
             }else {
                 llTeam.setVisibility(View.VISIBLE);
                 TextView btnRedTeam = (TextView) holder.getView(R.id.btn_red_team);
                 TextView btnBlueTeam = (TextView) holder.getView(R.id.btn_blue_team);
                 // Team type 1 highlights the red button; every other value, 0 included,
                 // highlights the blue one. Both buttons get a background and text color on each
                 // bind, so a recycled row keeps no leftover styling.
                 if (item.getTeamType()==1){
                      //红方组队
                     btnBlueTeam.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_team));
                     btnRedTeam.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_team_fc6));
                     btnRedTeam.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.cynoria.common.R.color.white));
                     btnBlueTeam.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.cynoria.common.R.color.black_333333));
                 }else {
                     //蓝方组队
                     btnBlueTeam.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_team_539));
                     btnRedTeam.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_team));
                     btnRedTeam.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.cynoria.common.R.color.black_333333));
                     btnBlueTeam.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.cynoria.common.R.color.white));
                 }
             }
         }else {
             // Every view the member branch touches is reset here, since holders are reused and
             // would otherwise keep a previous member's name, badge or team buttons.
             holder.setText(R.id.tv_anchor_name, ContextCompat.getString(holder.itemView.getContext(), R.string.to_inviting));
             ImageView imageView = (ImageView) holder.getView(R.id.iv_anchor_head);
             // Clearing cancels any pending avatar request for this view, so a late load cannot
             // overwrite the default head set next.
             Glide.with(holder.itemView.getContext()).clear(imageView);
             imageView.setImageResource(R.mipmap.icon_invited_head);//设置图片
             FrameLayout flGender = (FrameLayout) holder.getView(R.id.bg_gender);
             flGender.setVisibility(View.GONE);
             LinearLayout llTeam = (LinearLayout) holder.getView(R.id.ll_team);
             llTeam.setVisibility(View.GONE);
         }
    }
}

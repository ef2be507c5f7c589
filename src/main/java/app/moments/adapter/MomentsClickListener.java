/*
 * One click-listener class for four moment row actions, with switching_field chosen at
 * construction. The two constructors differ only in argument order. Mode 0 opens the user home
 * through an implicit action intent. Mode 1 shows the comment list dialog with the moment id and
 * comment count. Mode 2 opens chat with the IM user id and nickname. Any other value opens the
 * detail page. Every mode launches from the holder's row context.
 */
package app.moments.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.CommentListDialogFragment;
import com.cynoria.moments.activity.MomentsDetailActivity;
import com.cynoria.moments.entity.Moments;
import com.cynoria.user.activity.hx.ChatActivity;

public final class MomentsClickListener implements View.OnClickListener {
    public final int switching_field;
    public final MomentHolder holder;
    public final Moments moments;

    public MomentsClickListener(Moments moments, MomentHolder holder, int i) {
        this.switching_field = i;
        this.moments = moments;
        this.holder = holder;
    }


    public MomentsClickListener(MomentHolder holder, Moments moments, int i) {
        this.switching_field = i;
        this.holder = holder;
        this.moments = moments;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder;
        Intent intentUserHome;
        switch (this.switching_field) {
            case 0:
                // 跳转用户主页
                intentUserHome = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                // The id is passed as a string; a null id becomes "null".
                intentUserHome.putExtra("userId", String.valueOf(moments.getUserId()));
                viewHolder = this.holder;
                viewHolder.itemView.getContext().startActivity(intentUserHome);
                return;
            case 1:
                // 点击评论按钮，弹出评论弹窗
                CommentListDialogFragment bottomSlideFragment = new CommentListDialogFragment();
                Bundle args = new Bundle();
                args.putLong("momentId", (long) this.moments.getId());
                args.putInt("momentCommentNumber", this.moments.getCommentCount());
                bottomSlideFragment.setArguments(args);
                // The row context is cast to FragmentActivity, so rows hosted in any other context
                // throw ClassCastException here.
                bottomSlideFragment.show(((FragmentActivity) this.holder.itemView.getContext()).getSupportFragmentManager(), "LiveRoomRankDialogFragment");
                return;
            case 2:
                // 聊天
                intentUserHome = new Intent(this.holder.itemView.getContext(), ChatActivity.class);
                intentUserHome.putExtra("imUserId", this.moments.getImUserId());
                intentUserHome.putExtra("nickName", this.moments.getNickName());
                viewHolder = this.holder;
                viewHolder.itemView.getContext().startActivity(intentUserHome);
                return;
            // The default case covers mode 3 and every other unlisted value.
            default:
                // 点击详情item，跳转详情页面
                Intent intentMomentDetail =
                        new Intent(this.holder.itemView.getContext(), MomentsDetailActivity.class);
                intentMomentDetail.putExtra("momentId", this.moments.getId());
                viewHolder = this.holder;
                viewHolder.itemView.getContext().startActivity(intentMomentDetail);
        }
    }
}

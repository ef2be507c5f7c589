/*
 * Binds comment entities from a list into rows inflated from item_moment_comment, filling the
 * avatar, text, like state and reply area of each row. Each bind attaches new CommentClickListener
 * instances to the row's controls, each with its own mode number: 0 for the reply-expand row, 1
 * for the like icon, 2 for the reply button, and 3 or 4 for the expand-more button. An expanded
 * comment gets a nested CommentReplyAdapter over its replies, with a StatusFilter bound to the
 * same holder. updateData either replaces the list or appends a page to it, then redraws every
 * row.
 */
package app.moments.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.moments.R;
import com.cynoria.moments.entity.MomentsComment;

import app.common2.AppHelper;
import image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor stores the list reference as given, so the caller's list and the one updateData
 * clears or extends are the same object.
 */
public final class CommentAdapter extends RecyclerView.Adapter {
    public final ArrayList comments;
    public final String tag = "CommentAdapter";
    public CommentReplyListener replyListener;
    public CommentActionListener expandListener;

    public CommentAdapter(ArrayList comments) {
        this.comments = comments;
    }

    /**
     * 数量
     */
    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a MomentCommentViewHolder, which makes this cast hold
        // for every row.
        MomentCommentViewHolder ho = (MomentCommentViewHolder) holder;
        MomentsComment mComment = (MomentsComment) comments.get(position);
        String adapterTag = tag;
        AppHelper.logInfo("bind: " + mComment.getId());

        // 绑定用户头像
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(ho.itemView.getContext()).load(mComment.getAvatar()), true))
                .into(ho.avatar);
        // 绑定昵称和内容
        ho.nickname.setText(mComment.getNickName());
        ho.content.setText(mComment.getContent());
        // 绑定评论时间
        ho.time.setText(mComment.getCreateTime());
        // 绑定地区
        ho.city.setText(mComment.getCity());
        // 绑定点赞总数
        if (mComment.getLikeCount() > 0) {
            String likeCountStr = String.valueOf(mComment.getLikeCount());
            ho.likeCount.setText(likeCountStr);

            if (mComment.getIsLike() == 1) {
                // 我已点赞，更换颜色
                ho.likeCount.setTextColor(ContextCompat.getColor(ho.itemView.getContext(), com.cynoria.common.R.color.colorPrimary));
            }
        } else {
            ho.likeCount.setText("");
        }
        // 绑定点赞图标
        int likeIconResId = mComment.getIsLike() == 1 ? com.cynoria.common.R.mipmap.liked_icon : com.cynoria.common.R.mipmap.like_icon;
        ho.likeIcon.setImageResource(likeIconResId);

        // 绑定 展开回复按钮
        if (mComment.getReplyCount() > 0) {
            AppHelper.logInfo("bind: MomentsComment.getTotalReplies() > 0 ==" + mComment.getReplyCount());
            // The count is formatted into the expand_how_many_replies string resource, so a reply
            // count of 3 passes "3" into that template.
            String format = String.format(ho.itemView.getContext().getString(R.string.expand_how_many_replies), String.valueOf(mComment.getReplyCount()));
            ho.expandRepliesText.setText(format);
            ho.repliesLayout.setVisibility(View.VISIBLE);
        } else {
            AppHelper.logInfo("bind: 没有人二级评论，就隐藏");
            // 没有人二级评论，就隐藏 收起等按钮
            ho.repliesLayout.setVisibility(View.GONE);
        }

        // 绑定 展开回复按钮 点击事件
        ho.repliesLayout.setOnClickListener(new CommentClickListener(ho, mComment, 0));

        // 绑定 点赞图标 点击事件
        ho.likeIcon.setOnClickListener(new CommentClickListener(ho, mComment, 1));
        // 绑定 回复图标 点击事件
        ho.replyButton.setOnClickListener(new CommentClickListener(ho, mComment, 2));

        // 处理二级评论
        // 是否层级展开
        if (mComment.isExpanded()) {
            // 初始化评论列表
            AppHelper.logInfo("setupReplyList: " + "初始化二级评论列表");

            // 绑定列表样式、数据
            ho.repliesList.setVisibility(View.VISIBLE);
            List<MomentsComment> replies = mComment.getReplies();
            // Each bind creates a new reply adapter and layout manager, and the nested list shows
            // the comment's replies list directly.
            CommentReplyAdapter replyAdapter = new CommentReplyAdapter();
            replyAdapter.comments = replies;
            Context ctx = ho.itemView.getContext();
            ho.repliesList.setLayoutManager(new LinearLayoutManager(ctx));

            ho.repliesList.setAdapter(replyAdapter); // 绑定用于展示回复的适配器
            // The filter is assigned after setAdapter, on the same adapter instance that the list
            // now holds.
            replyAdapter.filter = new StatusFilter(ho);

            // 绑定 展开收起 按钮
            ho.expandMoreButton.setVisibility(View.VISIBLE);

            // 隐藏 展开评论 按钮
            ho.repliesLayout.setVisibility(View.GONE);

            // 展开 展示更多评论按钮
            if (mComment.isHasMoreReplies()) {
                AppHelper.logInfo("setupReplyList: " + "隐藏掉 展示xx条回复 按钮");
                // 还有更多回复，显示 展开更多
                ho.expandMoreButton.setText("展开更多");
                ho.expandMoreButton.setOnClickListener(new CommentClickListener(ho, mComment, 3));
            } else {
                AppHelper.logInfo("setupReplyList: " + "收起之后1，需 显示 展示xxx条回复 按钮");
                // 点击收起二级评论选项
                ho.expandMoreButton.setText("收起");
                ho.expandMoreButton.setOnClickListener(new CommentClickListener(ho, mComment, 4));
            }

        } else {
            // 隐藏列表
            ho.repliesList.setVisibility(View.GONE);
            ho.expandMoreButton.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_comment, parent, false);
        return new MomentCommentViewHolder(this, itemView);
    }

    // 绑定点赞图标 动画
    public static void animateScale(CommentAdapter mAdapter, ImageView likeIcon) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(likeIcon, "scaleX", new float[]{1.0F, 1.2F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(likeIcon, "scaleY", new float[]{1.0F, 1.2F, 1.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{(Animator) scaleX, (Animator) scaleY});
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    /**
     * A pageCount of 1 clears the list first; any other page appends. For example, page 1 with 10
     * items gives 10 rows, and page 2 with 10 more gives 20. A null pageCount throws on unboxing.
     */
    public void updateData(List data, Integer pageCount) {
        if (pageCount == 1) {
            this.comments.clear();
        }
        this.comments.addAll(data);
        notifyDataSetChanged();
    }

}

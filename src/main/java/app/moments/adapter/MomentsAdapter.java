/*
 * Binds moments into three row types, with the view type taken straight from each moment. Type 0
 * uses the text layout, 1 the image layout, 2 the video layout, and any other type falls back to
 * the image layout. Each bind resets visibility, fills the shared fields, then adds grid images or
 * a video cover by holder class. It also rebuilds every click listener for the row. In showAudit
 * mode, audit status or a delete button replaces the more-options and greeting buttons. Deletion
 * goes through showDeleteDialog, which hands confirmation to DeleteConfirmListener.
 */
package app.moments.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.common.entity.User;
import com.cynoria.moments.R;
import com.cynoria.moments.entity.Moments;
import com.cynoria.user.activity.MultiActionClickListener;
import com.cynoria.live.activity.ActionClickHandler;

import app.message.adapter.ActionClickListener;
import app.media.SimpleDialogConfig;
import image.GlideHelper;
import prefs.SpUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public final class MomentsAdapter extends RecyclerView.Adapter {
    public final ArrayList moments;
    /**
     * Set from the constructor's isMine argument. When true, moments with a non-null audit state
     * show audit status instead of the normal action buttons.
     */
    public final boolean showAudit;
    /**
     * Read by MomentLikeCallback.
     */
    public final String tag;

    public MomentsAdapter(ArrayList moments, boolean isMine) {
        this.tag = "MomentsItemAdapter";
        this.moments = moments;
        this.showAudit = isMine;
    }


    @Override
    public int getItemViewType(int position) {
        Moments moment = (Moments) moments.get(position);
        // This value must be one of the types onCreateViewHolder handles by name; any other value
        // falls back to the image layout.
        return moment.getMomentsType(); // 返回类型
    }

    @Override
    public int getItemCount() {
        return this.moments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MomentHolder momentHolder = (MomentHolder) holder;
        Moments moment = (Moments) this.moments.get(position);
        if (moment != null) {
            ((RequestBuilder) GlideHelper.applyOptions(Glide.with(momentHolder.itemView.getContext()).load(moment.getAvatar()), true)).into(momentHolder.avatar);

            momentHolder.nickname.setText(moment.getNickName());

            // Gender 1 shows the male icon and any other non-null value the female icon. A null
            // gender clears the icon.
            if (moment.getGender() != null) {
                int genderIcon = moment.getGender() == 1 ? com.cynoria.common.R.mipmap.sex_male : com.cynoria.common.R.mipmap.sex_female;
                momentHolder.gender.setImageResource(genderIcon);
            } else {
                momentHolder.gender.setImageDrawable(null);
            }

            momentHolder.content.setText(moment.getContent());
            momentHolder.createTime.setText(moment.getCreateTime());
            momentHolder.location.setText(moment.getCity());

            // Here isLike is a boolean, unlike the integer flag used for comments.
            int likeResId = moment.getIsLike() ? com.cynoria.common.R.mipmap.liked_icon : com.cynoria.common.R.mipmap.like_icon;
            momentHolder.likeIcon.setImageResource(likeResId);

            String likeCountStr = String.valueOf(moment.getLikeCount());
            momentHolder.likeNum.setText(likeCountStr);

            String commentCountStr = String.valueOf(moment.getCommentCount());
            momentHolder.commentNum.setText(commentCountStr);

            // Holder class decides the extras. Image rows get a view-count label and grid images;
            // video rows get a play-count label and a cover image. Text rows get neither.
            if (momentHolder instanceof ImageMomentHolder) {
                momentHolder.playCount.setText(String.format(momentHolder.itemView.getContext().getString(R.string.moments_view_num), moment.getPlayCount()));
                ImageMomentHolder imageHolder = (ImageMomentHolder) momentHolder;
                PrintStream mPrint = System.out;
                moment.getImageLinks();
                    mPrint.getClass();
                    String imageLinks = moment.getImageLinks();
                // imageLinks is expected to be a JSON array string: ["a","b"] becomes a two-item
                // list for the grid. An empty string skips parsing, and a null value throws at
                // isEmpty.
                if (!imageLinks.isEmpty()) {
                    // 将JSON数组字符串转换为 ArrayList
                    try {
                        JSONArray jsonArray = new JSONArray(imageLinks);
                        if (jsonArray.length() > 0) {
                            ArrayList<String> imageList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                imageList.add(jsonArray.getString(i));
                            }

                            // 使用九宫格控件加载图片列表
                            imageHolder.imageGrid.setImagesData(imageList);
                        }
                    } catch (JSONException e) {
                        // A malformed array is rethrown unchecked, which stops the bind with an
                        // exception.
                        throw new RuntimeException(e);
                    }
                }
            } else if (momentHolder instanceof VideoMomentHolder) {
                momentHolder.playCount.setText(String.format(momentHolder.itemView.getContext().getString(R.string.moments_play_num), moment.getPlayCount()));
                VideoMomentHolder videoHolder = (VideoMomentHolder) momentHolder;
                // 加载视频封面
                ((RequestBuilder) Glide.with(momentHolder.itemView.getContext()).load(moment.getVideoThumb()).transform(new CenterCrop(), new RoundedCorners(20))).into(videoHolder.coverImage);
            }

        }


        // 设置点击事件
        momentHolder.avatar.setOnClickListener(new MomentsClickListener(moment, momentHolder, 0));
        // The like icon is handled by MultiActionClickListener with code 8, this adapter, the
        // holder and the moment.
        momentHolder.likeIcon.setOnClickListener(new MultiActionClickListener(this, momentHolder, moment, 8));
        momentHolder.commentBtn.setOnClickListener(new MomentsClickListener(moment, momentHolder, 1));

        // 审核相关 不展示 更多操作按钮，展示 删除动态按钮
        ImageView moreOptBtn = momentHolder.moreOptBtn;
        ImageView sayHi = momentHolder.sayHi;
        // Defaults are restored on every bind, because a recycled holder may still carry
        // visibility from another moment.
        moreOptBtn.setVisibility(View.VISIBLE);
        sayHi.setVisibility(View.VISIBLE);
        momentHolder.deleteBtn.setVisibility(View.GONE);
        momentHolder.auditState.setVisibility(View.GONE);
        momentHolder.auditReason.setVisibility(View.GONE);
        // Audit state 1 shows the delete button. State 0 shows an orange "auditing" label, and
        // state -1 shows a red reject label plus the formatted reject reason.
        if (showAudit && moment.getAuditState() != null) {
            moreOptBtn.setVisibility(View.GONE); // 隐藏更多操作按钮
            sayHi.setVisibility(View.GONE); // 隐藏打招呼按钮
            // 比对 moment.getAuditState() 为 0 审核中；1 审核通过；-1 审核拒绝
            if (moment.getAuditState() == 1) {
                ImageView deleteBtn = momentHolder.deleteBtn;
                deleteBtn.setVisibility(View.VISIBLE);
                // 设置删除动态投稿逻辑
                deleteBtn.setOnClickListener(new ActionClickListener(this, momentHolder, moment, position));
            } else {
                TextView auditState = momentHolder.auditState;
                auditState.setVisibility(View.VISIBLE);
                if (moment.getAuditState() == 0) {
                    auditState.setText(momentHolder.itemView.getContext().getString(com.cynoria.common.R.string.auditing));
                    auditState.setTextColor(ContextCompat.getColor(momentHolder.itemView.getContext(), com.cynoria.common.R.color.orange));

                } else if (moment.getAuditState() == -1) {
                    auditState.setText(momentHolder.itemView.getContext().getString(com.cynoria.common.R.string.audit_reject));
                    auditState.setTextColor(ContextCompat.getColor(momentHolder.itemView.getContext(), com.cynoria.common.R.color.red));
                    TextView auditReason = momentHolder.auditReason;
                    auditReason.setVisibility(View.VISIBLE);
                    auditReason.setText(String.format(momentHolder.itemView.getContext().getString(com.cynoria.common.R.string.audit_reject_reason), moment.getAuditRejectReason()));
                }
            }
        }

        // 首先判断是否是自身动态 是的话 隐藏 sayHi
        // 从缓存中获取用户信息
        User currentUser = SpUtils.getUser(momentHolder.itemView.getContext());
        // 判断moment.getUserId和currentUser.getId相同
        if (currentUser != null && Objects.equals(currentUser.getId(), moment.getUserId())) {
            sayHi.setVisibility(View.GONE);
        }

        // 设置"打招呼"按钮的点击事件
        momentHolder.sayHi.setOnClickListener(new MomentsClickListener(momentHolder, moment, 2));
        // 更多操作按钮逻辑处理
        moreOptBtn.setOnClickListener(new ActionClickHandler(this, currentUser, moment, momentHolder, position));
        // 动态详情页面，查看详情
        momentHolder.momentsBtn.setOnClickListener(new MomentsClickListener(momentHolder, moment, 3));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MomentHolder viewHolder;

        View itemView = null;
        PrintStream mPrint = System.out;
        mPrint.getClass();

        // 根据viewType创建不同的ViewHolder
        if (viewType == 0) {
            // 创建文字动态的ViewHolder
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_moments_text, parent, false);
            viewHolder = new TextMomentHolder(itemView);
        } else if (viewType == 1) {
            // 创建图文动态的ViewHolder
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_moments_image_text, parent, false);
            viewHolder = new ImageMomentHolder(itemView);
        } else if (viewType == 2) {
            // 创建视频动态的ViewHolder
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_moments_video_text, parent, false);
            // Only the video holder receives the adapter reference.
            viewHolder = new VideoMomentHolder(this, itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_moments_image_text, parent, false);
            viewHolder = new ImageMomentHolder(itemView);
        }

        return viewHolder;
    }

    /**
     * Identical to CommentAdapter.animateScale: a 1.0 → 1.2 → 1.0 pulse on both axes over 300 ms.
     * MomentLikeCallback calls it after a like or unlike.
     */
    public static void animateScale(MomentsAdapter mAdapter, ImageView likeIcon) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(likeIcon, "scaleX", new float[]{1.0F, 1.2F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(likeIcon, "scaleY", new float[]{1.0F, 1.2F, 1.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{(Animator) scaleX, (Animator) scaleY});
        animatorSet.setDuration(300L);
        animatorSet.start();
    }


    /**
     * Same paging rule as the comment adapter: page 1 replaces the list, later pages append, and a
     * null pageCount throws on unboxing.
     */
    public void updateData(List data, Integer pageCount) {
        if (pageCount == 1) {
            this.moments.clear();
        }
        this.moments.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position returns without showing a dialog. The prompt text goes into url,
     * the confirm label into md5 and the cancel label into mainClass, and the three boolean flags
     * are set true.
     */
    public void showDeleteDialog(Context context, Long momentId, int position) {
        // 显示提醒对话框
        if (position < 0 || position >= moments.size()) return;

        SimpleDialogConfig dialogBuilder = new SimpleDialogConfig(context);
        dialogBuilder.url = context.getString(com.cynoria.common.R.string.confirm_delete);
        dialogBuilder.md5 = context.getString(com.cynoria.common.R.string.confirm);
        dialogBuilder.mainClass = context.getString(com.cynoria.common.R.string.cancel);
        dialogBuilder.encrypted = true;
        dialogBuilder.hasSo = true;
        dialogBuilder.mobile = true;

        // 设置确认和取消按钮的点击监听器
        dialogBuilder.type = new DeleteConfirmListener(this, context, momentId, position);

        Dialog alertDialog = dialogBuilder.createDialog();
        alertDialog.show();
    }

}

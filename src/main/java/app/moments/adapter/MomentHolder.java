/*
 * Base holder for the text, image and video moment rows. It looks up every shared view once, in
 * the constructor that all three layouts pass through. findViewById returns null for an id a
 * layout lacks, and MomentsAdapter writes to these fields without null checks. So each moment
 * layout has to define all of these ids.
 */
package app.moments.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.R;

public abstract class MomentHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView nickname;
    public final ImageView gender;
    public final TextView content;
    public final TextView createTime; // tv_create_time

    // 播放视频 浏览次数
    public final TextView playCount;

    // 动态评论点赞、
    public final TextView location;
    public final ImageView likeIcon;
    public final TextView likeNum;
    public final LinearLayout commentBtn;
    public final TextView commentNum;
    /**
     * The adapter hides both moreOptBtn and sayHi for audited entries in the user's own list; it
     * hides sayHi alone on the current user's own moments.
     */
    public final ImageView moreOptBtn;
    public final ImageView sayHi;
    public final LinearLayout momentsBtn;

    // 删除动态
    public final ImageView deleteBtn;

    // 动态审核
    public final TextView auditState;
    public final TextView auditReason;

    public MomentHolder(View view) {

        super(view);
        this.avatar = (ImageView) view.findViewById(R.id.iv_avatar);

        this.nickname = (TextView) view.findViewById(R.id.tv_nickname);
        this.gender = (ImageView) view.findViewById(R.id.iv_gender);

        this.content = (TextView) view.findViewById(R.id.tv_context);
        this.createTime = (TextView) view.findViewById(R.id.tv_create_time);
        this.playCount = (TextView) view.findViewById(R.id.tv_play_count);
        this.location = (TextView) view.findViewById(R.id.tv_location);

        this.likeIcon = (ImageView) view.findViewById(R.id.iv_is_like);
        this.likeNum = (TextView) view.findViewById(R.id.tv_like_num);
        this.commentBtn = (LinearLayout) view.findViewById(R.id.ll_comment_btn);
        this.commentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        this.moreOptBtn = (ImageView) view.findViewById(R.id.iv_moment_more_opt_btn);

        this.sayHi = (ImageView) view.findViewById(R.id.ll_say_hi);

        // 删除动态投稿
        this.deleteBtn = (ImageView) view.findViewById(R.id.iv_delete_moment);

        this.auditState = (TextView) view.findViewById(R.id.tv_audit_state);
        this.auditReason = (TextView) view.findViewById(R.id.tv_audit_reject_reason);

        this.momentsBtn = (LinearLayout) view.findViewById(R.id.btn_moments);
    }
}

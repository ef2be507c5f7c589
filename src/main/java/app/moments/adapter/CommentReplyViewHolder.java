/*
 * Caches the views of one reply row, looked up once by id so binding never searches the layout
 * again.
 */
package app.moments.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.R;

public final class CommentReplyViewHolder extends RecyclerView.ViewHolder {

    public final ImageView avatar;
    public final TextView city;
    public final TextView content;
    public final TextView nickname;
    public final TextView replyButton;
    public final TextView time;
    public final TextView toNickname;

    /**
     * findViewById returns null for an id it cannot find, so every id here must exist in the
     * inflated reply layout or binding will throw.
     */
    public CommentReplyViewHolder(View view) {
        super(view);
        this.avatar = (ImageView) view.findViewById(R.id.iv_comment_avatar);
        this.content = (TextView) view.findViewById(R.id.tv_reply_comment_content);
        this.nickname = (TextView) view.findViewById(R.id.tv_comment_nickname);
        this.time = (TextView) view.findViewById(R.id.tv_comment_time);
        this.city = (TextView) view.findViewById(R.id.tv_comment_city);
        this.toNickname = (TextView) view.findViewById(R.id.tv_to_comment_nickname);
        this.replyButton = (TextView) view.findViewById(R.id.tv_comment_reply_btn);
    }
}

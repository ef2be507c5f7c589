/*
 * Binds a flat list of reply comments into rows showing avatar, nickname, replied-to nickname,
 * content, time and city. Each row has a reply button whose taps go through a ClickDispatcher
 * holding this adapter, the position and the holder.
 */
package app.moments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.moments.R;
import com.cynoria.moments.entity.MomentsComment;

import image.GlideHelper;

import java.util.List;

public final class CommentReplyAdapter extends RecyclerView.Adapter {

    /**
     * Holds MomentsComment elements and must be set before the adapter is attached, since
     * getItemCount reads its size.
     */
    public List comments;
    public StatusFilter filter;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.comments.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentReplyViewHolder commentReplyViewHolder = (CommentReplyViewHolder) viewHolder;
        // Glide loads the avatar asynchronously into the row's image view, scoped to the row's
        // context, while the text fields below are set directly.
        List list = this.comments;
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(commentReplyViewHolder.itemView.getContext()).load(((MomentsComment) list.get(position)).getAvatar()), true)).into(commentReplyViewHolder.avatar);
        commentReplyViewHolder.content.setText(((MomentsComment) list.get(position)).getContent());
        commentReplyViewHolder.nickname.setText(((MomentsComment) list.get(position)).getNickName());
        commentReplyViewHolder.toNickname.setText(((MomentsComment) list.get(position)).getToNickName());
        commentReplyViewHolder.time.setText(((MomentsComment) list.get(position)).getCreateTime());
        commentReplyViewHolder.city.setText(((MomentsComment) list.get(position)).getCity());
        // The position is captured at bind time, so a change to the list needs a notify call
        // before the button sees the new index.
        commentReplyViewHolder.replyButton.setOnClickListener(new ClickDispatcher(this, position, commentReplyViewHolder, 19));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CommentReplyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_moment_comment_reply, viewGroup, false));
    }
}

/*
 * Keeps the avatar, name, last-message, time and unread-count views of a conversation row, found
 * once by id when the holder is built so binding can set them directly. An id absent from the
 * layout leaves its field null.
 */
package app.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.message.R;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    public final TextView lastMessage;

    public final ImageView avatar;

    public final TextView name;
    public final TextView time;
    public final TextView unreadCount;
    public ConversationViewHolder(@NonNull View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.iv_avatar);
        name = itemView.findViewById(R.id.tv_name);
        lastMessage = itemView.findViewById(R.id.tv_last_msg);
        time = itemView.findViewById(R.id.tv_time);
        unreadCount = itemView.findViewById(R.id.tv_unread_count);
    }


}

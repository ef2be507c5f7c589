/*
 * Caches the eight views of one chat row: a send half and a receive half, each with a layout, a
 * time, a text and an avatar. Every row contains both halves, and ChatAdapter hides one of them
 * per message. The views are looked up once here, so binding does not search the layout again.
 */
package chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.user.R$id;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout receiveLayout;
    public final TextView receiveContent;
    public final ImageView receiveImage;
    public final TextView receiveTime;
    public final RelativeLayout sendLayout;
    public final TextView sendContent;
    public final ImageView sendImage;
    public final TextView sendTime;

    public MessageViewHolder(View view) {
        super(view);
        // findViewById returns null when an id is missing from the inflated layout. The cast still
        // succeeds, but the adapter then throws NullPointerException on first use of that view.
        sendLayout = (RelativeLayout) view.findViewById(R$id.layout_send);
        receiveLayout = (RelativeLayout) view.findViewById(R$id.layout_receive);
        sendTime = (TextView) view.findViewById(R$id.tv_send_time);
        sendContent = (TextView) view.findViewById(R$id.tv_send_content);
        sendImage = (ImageView) view.findViewById(R$id.iv_send);
        receiveTime = (TextView) view.findViewById(R$id.tv_receive_time);
        receiveContent = (TextView) view.findViewById(R$id.tv_receive_content);
        receiveImage = (ImageView) view.findViewById(R$id.iv_receive);
    }
}

/*
 * Shows a one-to-one chat in a RecyclerView. Each row inflates item_chat_message through
 * MessageViewHolder. Binding decides from the sender whether the row shows its sent or its
 * received half, then fills that half with the formatted time, the text and an avatar loaded by
 * Glide. The adapter reads messages by position, so whoever changes that list must keep it in step
 * with the positions RecyclerView asks for.
 */
package chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.common.R$mipmap;
import com.cynoria.user.R$layout;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Holds V2TIMMessage objects. The list is raw, and onBindViewHolder casts each item, so any
     * other type throws ClassCastException.
     */
    public final ArrayList messages = new ArrayList();
    public final String selfId;

    public ChatAdapter(String selfId) {
        this.selfId = selfId;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageHolder = (MessageViewHolder) holder;
        V2TIMMessage message = (V2TIMMessage) messages.get(position);
        // A sender equal to selfId shows the send layout and hides the receive layout. Any other
        // sender does the reverse. Both halves must be set on every bind because holders are
        // recycled.
        if (message.getSender().equals(selfId)) {
            messageHolder.sendLayout.setVisibility(View.VISIBLE);
            messageHolder.receiveLayout.setVisibility(View.GONE);
            String timeText = formatTime(message.getTimestamp());
            messageHolder.sendTime.setText(timeText);
            V2TIMTextElem textElem = message.getTextElem();
            messageHolder.sendContent.setText(textElem.getText());
            // The avatar shows default_head while loading and default_avatar on error.
            // applyOptions gets true for both sides.
            RequestBuilder request = GlideHelper.applyOptions(
                    (RequestBuilder) ((RequestBuilder) Glide.with(messageHolder.itemView.getContext())
                            .load(message.getFaceUrl())
                            .placeholder(R$mipmap.default_head))
                            .error(R$mipmap.default_avatar),
                    true);
            // Mode 0 marks the sent side. Both mode 0 and mode 1 ignore load failures and let
            // Glide continue its normal handling.
            ImageLoadListener listener = new ImageLoadListener(0);
            request.listener(listener).into(messageHolder.sendImage);
        } else {
            messageHolder.sendLayout.setVisibility(View.GONE);
            messageHolder.receiveLayout.setVisibility(View.VISIBLE);
            String timeText = formatTime(message.getTimestamp());
            messageHolder.receiveTime.setText(timeText);
            V2TIMTextElem textElem = message.getTextElem();
            messageHolder.receiveContent.setText(textElem.getText());
            RequestBuilder request = GlideHelper.applyOptions(
                    (RequestBuilder) ((RequestBuilder) Glide.with(messageHolder.itemView.getContext())
                            .load(message.getFaceUrl())
                            .placeholder(R$mipmap.default_head))
                            .error(R$mipmap.default_avatar),
                    true);
            ImageLoadListener listener = new ImageLoadListener(1);
            request.listener(listener).into(messageHolder.receiveImage);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.item_chat_message, parent, false);
        return new MessageViewHolder(view);
    }

    /**
     * Reads timestamp as seconds and multiplies it by 1000 for Calendar and Date. For example,
     * 1000 becomes 1,000,000 ms.
     */
    public static String formatTime(long timestamp) {
        long nowSeconds = System.currentTimeMillis() / 1000;
        Calendar nowCalendar = Calendar.getInstance();
        Calendar messageCalendar = Calendar.getInstance();
        // Dividing and then multiplying by 1000 drops the milliseconds of the current time. This
        // cannot change the day that is compared.
        nowCalendar.setTimeInMillis(nowSeconds * 1000L);
        messageCalendar.setTimeInMillis(timestamp * 1000L);

        // Compares the year and the day of the year in the default time zone. A message from the
        // same calendar day gets only "HH:mm". Any other day, including the same day of another
        // year, gets "yyyy-MM-dd HH:mm".
        boolean sameDay = nowCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR) &&
                nowCalendar.get(Calendar.DAY_OF_YEAR) == messageCalendar.get(Calendar.DAY_OF_YEAR);

        SimpleDateFormat formatter = sameDay ?
                new SimpleDateFormat("HH:mm", Locale.getDefault()) :
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        return formatter.format(new Date(timestamp * 1000L));
    }
}

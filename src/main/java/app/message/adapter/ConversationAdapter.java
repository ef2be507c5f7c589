package app.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.message.R;
import com.cynoria.user.activity.ClickActionListener;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import image.GlideHelper;
import profile.DispatchCallback;

/**
 * Lists conversations in a RecyclerView. The adapter keeps its own list, so later changes to the
 * caller's list are not seen.
 */
public final class ConversationAdapter extends RecyclerView.Adapter {

    public final ArrayList<V2TIMConversation> conversations = new ArrayList<>();
    public DispatchCallback listener;

    public ConversationAdapter(@NonNull ArrayList<V2TIMConversation> dataList) {
        this.conversations.addAll(dataList);
    }

    public void setDataList(@NonNull List<V2TIMConversation> dataList, int action) {
        // action 1 replaces the current list instead of appending
        if (action == 1) {
            conversations.clear();
        }
        conversations.addAll(dataList);
        // Every row is rebound because the changed range is not tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var data = conversations.get(position);
        var viewHolder = (ConversationViewHolder) holder;
        viewHolder.name.setText(data.getShowName());
        var lastMsg = data.getLastMessage();
        if (lastMsg != null) {
            viewHolder.lastMessage.setText(lastMsg.getTextElem().getText());
        } else {
            viewHolder.lastMessage.setText("");
        }
        // Timestamps are in seconds, so the clock is divided by 1000 to match.
        var timestamp = lastMsg != null ? lastMsg.getTimestamp() : 0L;
        var currentTime = System.currentTimeMillis() / 1000;
        // A timestamp in the future gives a negative gap, which falls into the first bucket.
        var timeDiff = currentTime - timestamp;
        String timeString;
        if (lastMsg == null) {
            timeString = "";
        } else if (timeDiff < 60) {
            timeString = "刚刚";
        } else if (timeDiff < 3600) {
            timeString = timeDiff / 60 + "分钟前";
        } else if (timeDiff < 86400) {
            timeString = timeDiff / 3600 + "小时前";
        } else if (timeDiff < 86400 * 30) {
            timeString = timeDiff / 86400 + "天前";
        } else {
            // Gaps of 30 days or more show the absolute date in the device's default time zone and
            // locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(timestamp * 1000);
            timeString = sdf.format(date);
        }
        viewHolder.time.setText(timeString);
        var unreadCount = data.getUnreadCount();
        // Counts above 99 show as 99+. Zero or less hides the badge so a recycled row shows no
        // stale count.
        if (unreadCount > 0) {
            viewHolder.unreadCount.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                viewHolder.unreadCount.setText("99+");
            } else {
                viewHolder.unreadCount.setText(String.valueOf(unreadCount));
            }
        } else {
            viewHolder.unreadCount.setVisibility(View.GONE);
        }
        String faceUrl = data.getFaceUrl();
        // A null or empty face URL loads the default head image instead of requesting a URL.
        if (faceUrl == null || faceUrl.isEmpty()) {
            ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(R.mipmap.default_head), true))
                    .into(viewHolder.avatar);
        } else {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(faceUrl), true))
                    .placeholder(R.mipmap.default_head))
                    .error(R.mipmap.default_head))
                    .into(viewHolder.avatar);
        }
        // A click handler is attached only when a listener is set; no else branch clears one from
        // a recycled row.
        if (listener != null){
            holder.itemView.setOnClickListener(new ClickActionListener(26,this,data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        var binding = inflater.inflate(R.layout.item_conversation, parent, false);
        return new ConversationViewHolder(binding);
    }

}

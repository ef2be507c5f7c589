package app.moments.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynoria.moments.R;
import com.cynoria.moments.activity.MomentTopicSelectListActivity;
import com.cynoria.moments.entity.MomentsTopic;

import java.util.ArrayList;

import app.ui.dialogs.SwitchClickListener;

/**
 * Moment topics, in two forms: the topic row of the moments tab (fragment set; a tap opens the
 * topic's moments) and the topic picker of a new post (activity set; a tap chooses the topic,
 * shown at selectedIndex).
 */
public final class TopicAdapter extends RecyclerView.Adapter {
    public ArrayList topics = new ArrayList();
    public Fragment fragment;
    public MomentTopicSelectListActivity activity;
    public int selectedIndex = -1;

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = activity != null ? R.layout.item_moments_select_topic : R.layout.item_moments_topic;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new TopicViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopicViewHolder holder = (TopicViewHolder) viewHolder;
        MomentsTopic topic = (MomentsTopic) topics.get(position);
        holder.name.setText(topic.getTopicName());
        if (activity != null) {
            holder.name.setBackgroundResource(position == selectedIndex
                    ? R.drawable.moment_choose_topic_item_selected_bg : R.drawable.moment_choose_topic_item_bg);
            holder.itemView.setOnClickListener(holder);
            return;
        }
        holder.publishNum.setText(holder.itemView.getContext().getString(R.string.moments_topic_publish_num,
                String.valueOf(topic.getMomentNum() == null ? 0 : topic.getMomentNum())));
        Glide.with(holder.itemView.getContext()).load(topic.getTopicIcons()).into(holder.icon);
        // topicBgColor is a colour string such as "#FF8A00"; without one the row keeps its default.
        if (topic.getTopicBgColor() != null && !topic.getTopicBgColor().trim().isEmpty()) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(16f);
            background.setColor(Color.parseColor(topic.getTopicBgColor().trim()));
            holder.container.setBackground(background);
        }
        // Any action id above 23 is the topic branch of SwitchClickListener.
        holder.itemView.setOnClickListener(new SwitchClickListener(24, holder));
    }
}

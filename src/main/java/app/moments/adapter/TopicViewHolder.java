package app.moments.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.R;
import com.cynoria.moments.entity.MomentsTopic;

/**
 * One topic of a TopicAdapter. On the topic picker (adapter.activity set) a tap makes this topic
 * the chosen one; on the moments tab the tap goes to SwitchClickListener, which opens the topic.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TopicAdapter adapter;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView name;
    public final TextView publishNum;

    public TopicViewHolder(View view, TopicAdapter adapter) {
        super(view);
        this.adapter = adapter;
        this.container = view.findViewById(R.id.ll_topic_container);
        this.icon = view.findViewById(R.id.iv_topic_img1);
        this.name = view.findViewById(adapter.activity != null ? R.id.topic_text : R.id.tv_topic_name);
        this.publishNum = view.findViewById(R.id.tv_topic_publish_num);
    }

    @Override
    public void onClick(View view) {
        int position = getLayoutPosition();
        adapter.selectedIndex = position;
        adapter.activity.selectedTopic = (MomentsTopic) adapter.topics.get(position);
        adapter.notifyDataSetChanged();
    }
}

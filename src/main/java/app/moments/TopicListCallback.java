/*
 * Applies the topic list response to MomentTopicSelectListActivity. A non-empty list replaces the
 * adapter's topics and refreshes the list; an error shows the returned message as a toast.
 */
package app.moments;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.activity.MomentTopicSelectListActivity;

import app.mapengine.MapEngineUtils;
import app.moments.adapter.TopicAdapter;

import java.util.List;

/**
 * 获取话题列表接口回调
 */
public final class TopicListCallback extends RetrofitCallback {
    public final MomentTopicSelectListActivity activity;

    /**
     * activity receives the result; context is handed to RetrofitCallback.
     */
    public TopicListCallback(MomentTopicSelectListActivity activity, MomentTopicSelectListActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onError(int code, Object data, String message) {
        data = (List)data;
        MapEngineUtils.showToast(this.activity, message);
    }

    @Override
    public final void onSuccess(Object data) {
        List list = (List)data;
        // A null or empty list, or a recycler without an adapter, leaves the shown topics
        // unchanged. Otherwise the old topics are cleared first, so the response replaces them.
        if (list != null) {
            if (!list.isEmpty()) {
                TopicAdapter adapter = (TopicAdapter)this.activity.topicRecycler.getAdapter();
                if (adapter != null) {
                    adapter.topics.clear();
                    adapter.topics.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}

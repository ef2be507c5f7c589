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
     * activity receives the result; activity2 is handed to RetrofitCallback.
     */
    public TopicListCallback(MomentTopicSelectListActivity activity, MomentTopicSelectListActivity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onError(int i, Object obj, String str) {
        obj = (List)obj;
        MapEngineUtils.showToast(this.activity, str);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List)obj;
        // A null or empty list leaves the current topics in place; otherwise the adapter's list is
        // replaced wholesale.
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

/*
 * Fills the topic row of a MomentsTabFragment from the topic list response, or shows the error
 * message while the fragment is attached.
 */
package app.moments.ui;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import app.mapengine.MapEngineUtils;
import app.moments.adapter.TopicAdapter;

public final class TopicCallback extends RetrofitCallback{
    public final MomentsTabFragment fragment;

    public TopicCallback(MomentsTabFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        List topics = (List) data;
        // A null or empty response leaves the current topics untouched.
        if (topics != null && !topics.isEmpty()) {
            TopicAdapter adapter = (TopicAdapter) fragment.topicRecyclerView.getAdapter();
            if (adapter != null) {
                ArrayList topicList = adapter.topics;
                // The list is emptied and refilled in place because the adapter holds this same
                // list object; the whole row is then redrawn.
                topicList.clear();
                topicList.addAll(topics);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(int status, Object data, String errorMsg) {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            MapEngineUtils.showToast(fragment.requireContext(), errorMsg);
        }
    }
}

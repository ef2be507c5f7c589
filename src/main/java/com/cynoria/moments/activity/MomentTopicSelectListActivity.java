/*
 * Lets the user pick one topic and returns it to the caller as an activity result. onCreateNew
 * sets up a wrapping flexbox list with an initially empty TopicAdapter and requests the topic list
 * from MomentsApi; the response arrives through TopicListCallback. The complete button returns
 * topicId and topicName with RESULT_OK only when selectedTopic is set. Otherwise a toast asks for
 * a topic and the screen stays open.
 */
package com.cynoria.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.MultiTypeHandler;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.R;
import com.cynoria.moments.entity.MomentsTopic;

import java.util.ArrayList;

import app.mapengine.MapEngineUtils;

import app.ui.dialogs.SwitchClickListener;

import app.moments.adapter.TopicAdapter;

import app.moments.TopicListCallback;

import app.api.MomentsApi;

/**
 * 话题选择
 */
public class MomentTopicSelectListActivity extends BaseActivity {

    public MultiTypeHandler binding;
    public RecyclerView topicRecycler;
    /**
     * Stays null until a topic is picked; the complete button refuses while it is null.
     */
    public MomentsTopic selectedTopic;

    @Override
    public final void getInitData() {

    }

    /**
     * Uses the same fail-fast lookup as the post screen: id names the view being checked, and the
     * first absent one is named in the exception. The root is cast to ConstraintLayout without a
     * check.
     */
    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_moment_topic_list, null, false);
        int id = R.id.btn_back;
        missingView:
        {
            ImageView backImage = ViewBindings.findChildViewById(view, id);
            if (backImage == null) break missingView;
            id = R.id.fl_top;
            FrameLayout topFrame = ViewBindings.findChildViewById(view, id);
            if (topFrame == null) break missingView;
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.recyclerView;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) break missingView;
            id = R.id.titleView;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingView;
            id = R.id.tv_complete_btn;
            TextView completeText = ViewBindings.findChildViewById(view, id);
            if (completeText == null) break missingView;

            // Only the root, the list and the complete button are stored. The back image, top
            // frame and title are just required to exist.
            binding = new MultiTypeHandler(rootLayout, recycler, completeText);

            // 确定按钮
            completeText.setOnClickListener(new SwitchClickListener(22, this));
            return binding;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        topicRecycler = (RecyclerView) binding.target;
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // In Flexbox, 0 is the ROW direction and 1 is the WRAP mode, so topics run left to right
        // and break onto new lines.
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        topicRecycler.setLayoutManager(layoutManager);

        MomentsApi api = ApiManager.getApiService(this, MomentsApi.class);
        // The request is asynchronous and is queued before the adapter is attached; its response
        // goes to TopicListCallback.
        api.getTopicList(null).enqueue(new TopicListCallback(this,this));
        // 显示话题
        ArrayList<MomentsTopic> topicList = new ArrayList<>();
        TopicAdapter topicAdapter = new TopicAdapter();
        // -1 means no topic starts out selected.
        topicAdapter.selectedIndex = -1;
        // The adapter starts with an empty list.
        topicAdapter.topics = topicList;
        topicRecycler.setAdapter(topicAdapter);
        // 话题反馈
        topicAdapter.activity = this;
    }

    /**
     * Only the complete button is handled here; any other id does nothing.
     */
    public void onClick(View v) {
        // 确定选择
        if (v.getId() == R.id.tv_complete_btn) {
            if (selectedTopic == null) {
                MapEngineUtils.showToast(this, "请选择话题");
                return;
            }
            // 返回Key值
            Intent result = new Intent();
            // The result carries exactly these two extras, with RESULT_OK, and finish() then
            // closes the screen.
            result.putExtra("topicId", selectedTopic.getId());
            result.putExtra("topicName", selectedTopic.getTopicName());
            setResult(RESULT_OK, result);
            finish();
        }
    }
}

/*
 * Frequently-asked-questions screen: a vertical RecyclerView with a CommonQuestionAdapter. The
 * list is filled from FamilyApi.getNormalQuestions, whose reply goes to CardUseCallback with code
 * 4. getViewBinding needs only the question list view, and getInitData reads the binding it
 * builds.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import api.FamilyApi;
import app.map.ActionCallback;
import app.media.CardUseCallback;

public class CommonProblemActivity extends BaseActivity {

    public ActionCallback binding;
    public CommonQuestionAdapter adapter;

    /**
     * Created with this activity and code 1 when the field is initialised. onCreateNew registers
     * it with the activity as LifecycleOwner, so the dispatcher removes it when the activity is
     * destroyed.
     */
    public final BackPressHandler backCallback = new BackPressHandler(this, 1);

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.common_problem));

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_common_problem, null, false);
        int id = R.id.rv_question;
        RecyclerView questionView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        // The only required view. If it is missing, the exception names its resource.
        if (questionView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // ActionCallback is built with code 12. getInitData reads its child field as the
        // RecyclerView.
        binding = new ActionCallback(12, (LinearLayout) view, questionView);
        return binding;
    }

    @Override
    public final void getInitData() {
        ((RecyclerView) binding.child).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CommonQuestionAdapter(this);
        ((RecyclerView) binding.child).setAdapter(adapter);
        // The request goes out only after the layout manager and adapter are set on the list.
        ApiManager.getApiService(this, FamilyApi.class)
                .getNormalQuestions()
                .enqueue(new CardUseCallback(this, this, 4));
    }

}

/*
 * Shows live cover images in a three-column grid loaded from the user API service. getViewBinding
 * requires fl_title and rv_covers and stores the recycler view in a MultiHolder, where it is read
 * back as binding.extra. getInitData sets up the grid, adapter and spacing, registers the result
 * launcher and then calls loadCovers. loadCovers sends a new cover list request on each call and
 * hands the response to an AnchorLiveCoverCallback.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.core.state.ScreenCallbacks;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import api.UserApiService;
import app.media.ImageUploader;
import app.map.MultiHolder;

public class AnchorLiveCoverActivity extends BaseActivity {
    public MultiHolder binding;
    public static final int DEFAULT_VALUE = 0;
    public ImageUploader helper;
    public AnchorLiveCoverAdapter adapter;
    /**
     * Registered in getInitData; registerForActivityResult must be called before the activity
     * reaches STARTED or it throws IllegalStateException, so the registration cannot move into a
     * later click handler.
     */
    public ActivityResultLauncher<Intent> coverPickerLauncher;

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        this.setTitle(getString(R.string.live_cover));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_anchor_live_cover, null, false);
        int id = R.id.fl_title;
        // fl_title is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.rv_covers;
            RecyclerView rvCovers = ViewBindings.findChildViewById(root, id);
            if (rvCovers != null) {
                // The recycler view passed here is what getInitData later reads as binding.extra.
                binding = new MultiHolder(12, (LinearLayout) root, rvCovers);
                return binding;
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void getInitData() {
        helper = new ImageUploader();

        // 初始化RecyclerView
        ((RecyclerView) binding.extra).setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives this activity, and it is attached to the grid before the first
        // cover request.
        adapter = new AnchorLiveCoverAdapter(this);
        ((RecyclerView) binding.extra).setAdapter(adapter);
        ((RecyclerView) binding.extra).addItemDecoration(new GridSpacingDecoration());
        // 注册页面返回结果回调
        coverPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ScreenCallbacks(12, this));
        // 加载封面
        loadCovers();
    }

    public final void loadCovers() {
        UserApiService apiService = ApiManager.getApiService(this, UserApiService.class);
        apiService.getLiveCoverList().enqueue(new AnchorLiveCoverCallback(this, this, 0));
    }
}

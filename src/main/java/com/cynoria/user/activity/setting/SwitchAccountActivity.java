/*
 * Shows the account switching screen. getViewBinding requires the btn_switch_account row and a
 * RecyclerView and stores them in a ResultHandler. getInitData then gives the list a vertical
 * LinearLayoutManager and a SwitchAccountAdapter, starts one DispatchRunnable on a background
 * thread, and attaches the item and button click listeners. getInitData reads binding, so
 * getViewBinding must run before it.
 */
package com.cynoria.user.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.BaseApplication;
import com.cynoria.user.R;
import com.cynoria.user.activity.MultiActionListener;

import app.ui.dispatch.DispatchRunnable;

import app.adapter.list.SwitchAccountAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.map.ResultHandler;

import account.UserAccountManager;

public class SwitchAccountActivity extends BaseActivity {

    public ResultHandler binding;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_switch_account, null, false);
        int id = R.id.btn_switch_account;
        LinearLayout switchAccount = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (switchAccount != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                binding = new ResultHandler((LinearLayout) view, switchAccount, recyclerView, 5, false);
                return binding;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Read from BaseApplication once, when the activity object is constructed, not on each use.
     */
    public final UserAccountManager accountManager = BaseApplication.accountManager;
    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.account_switch));
    }

    public static final int DEFAULT_INDEX = 0;
    public SwitchAccountAdapter adapter;
    public ArrayList accounts;

    @Override
    public final void getInitData() {
        ((RecyclerView) binding.listener).setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created only on the first call, so repeated getInitData calls reuse the
        // same instance.
        if (adapter == null) {
            adapter = new SwitchAccountAdapter();
        }
        ((RecyclerView) binding.listener).setAdapter(adapter);

        // Each call makes a fresh single-thread executor that runs the DispatchRunnable off the
        // main thread. Calling shutdown right after execute lets that task finish but refuses new
        // ones, so the worker thread ends once the task is done.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new DispatchRunnable(DEFAULT_INDEX, this));
        singleThreadExecutor.shutdown();

        adapter.setOnItemClickListener(new MultiActionListener(10, this));

        ((LinearLayout) binding.delegate).setOnClickListener(new androidx.navigation.ScreenClickListener(15, this));
    }
}

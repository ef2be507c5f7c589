/*
 * Shows the list of notifications for one message type. getViewBinding inflates the layout, looks
 * up five required child views and builds the view binding and the title-bar binder. getInitData
 * reads both of these, so it must run after getViewBinding. It then styles the screen, connects
 * the RecyclerView, the refresh listener and the scroll listener, starts a refresh and sends a
 * mark-as-read request for the type. refreshData resets currPage to 1 and posts a refresh task;
 * loadMore requests a given page, ten items at a time. currPage, isRefreshing and isLoadingMore
 * are public shared state.
 */
package com.cynoria.message.activity;

import app.dao.MultiBinder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import image.GlideHelper;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.R$color;
import com.cynoria.common.network.ApiManager;
import com.cynoria.message.R$id;
import com.cynoria.message.R$layout;
import com.cynoria.user.activity.ResponseDispatchCallback;

import app.common2.AppHelper;

import java.util.HashMap;

import paging.PageParams;

import app.ui.binding2.EglSurfaceBinding;

import app.login.ui.RequestResultCallback;

import profile.DispatchCallback;

import app.notification.ActivityClickListener;
import app.notification.NotificationRefreshTask;

import app.message.adapter.NotificationAdapter;

import app.message.api.MessageApiService;

public class NotificationActivity extends BaseActivity {
    /**
     * currPage starts at this value before getInitData changes it.
     */
    public static final int DEFAULT_VALUE=0;
    public EglSurfaceBinding binding;
    /**
     * This comes from the "type" intent extra, which defaults to 1. A value of 1 gives official
     * notifications and 2 the system secretary; any other value shows dynamic messages.
     */
    public int messageType;

    public NotificationAdapter adapter;
    /**
     * refreshData sets this to true.
     */
    public boolean isRefreshing = false;
    public MultiBinder titleBarBinding;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ProgressBar progressBar;

    /**
     * The boxed Integer is passed to loadMore and to the page callback.
     */
    public Integer currPage =DEFAULT_VALUE;
    public boolean isLoadingMore = false;

    /**
     * Only edge-to-edge display is enabled here; views are set up in getViewBinding and
     * getInitData.
     */
    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        //开启全屏显示
        EdgeToEdge.enable(this);
    }

    /**
     * id always holds the last identifier tried, so after the first failed lookup the exception
     * names that view. For example, if rv_notification is missing, the message ends with the full
     * resource name, such as package:id/rv_notification.
     */
    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R$layout.activity_notification, null, false);
        // The cast assumes the layout root is a LinearLayout; the same root is passed twice to the
        // binding.
        LinearLayout rootLayout = (LinearLayout) view;
        int id = R$id.include_title;
        View includeTitle = ViewBindings.findChildViewById(view, id);
        if (includeTitle != null) {
            MultiBinder includeTitleBinding = MultiBinder.bindView(includeTitle);
            id = R$id.ll_no_data;
            LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llNoData != null) {
                id = R$id.progressBarLoadMore;
                ProgressBar progressBarLoadMore = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBarLoadMore != null) {
                    id = R$id.rv_notification;
                    RecyclerView rvNotification = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvNotification != null) {
                        id = R$id.swipeRefreshLayout;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                id);
                        if (refreshLayout != null) {
                            // getInitData reads these views back by position: egl is the root,
                            // surface the progress bar, context the refresh layout and config the
                            // RecyclerView. Changing the argument order here breaks those casts.
                            binding = new EglSurfaceBinding(rootLayout, rootLayout, includeTitleBinding, llNoData,
                                    progressBarLoadMore, rvNotification, refreshLayout);
                            // A second binder wraps the title's root. getInitData reads its value
                            // as the title TextView and its data as the FrameLayout bar.
                            titleBarBinding=MultiBinder.bindView((FrameLayout) includeTitleBinding.getRoot());
                            return binding;
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void getInitData() {
        messageType=getIntent().getIntExtra("type",1);
        // titleBarBinding is set only in getViewBinding, so calling this first would fail here.
        TextView tvTitle =(TextView) titleBarBinding.value;
        // 1 gives the title for official notifications, 2 the title for the system secretary, and
        // any other value the title for dynamic messages.
        tvTitle.setText(messageType==1?"官方通知":messageType==2?"系统小秘书":"动态消息");
        FrameLayout titleBar = (FrameLayout) titleBarBinding.data;
        // Type 1 also gets a grey root background (#F0F1F6) on the next line; every other type is
        // white.
        titleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((LinearLayout) binding.egl).setBackgroundColor(Color.parseColor(messageType==1?"#F0F1F6":"#FFFFFF"));
        progressBar =(ProgressBar) binding.surface;
        swipeRefreshLayout=(SwipeRefreshLayout) binding.context;
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R$color.colorPrimary),
                ContextCompat.getColor(this, R$color.pink),
                ContextCompat.getColor(this, R$color.colorAccent)
        );
        recyclerView = (RecyclerView) binding.config;
        //创建布局管理器（核心：RecyclerView必须设置布局管理器）
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // refreshData below sets currPage back to 1, whatever value this produces.
        currPage= GlideHelper.add(currPage,DEFAULT_VALUE+1);
        adapter = new NotificationAdapter(messageType);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh and scroll events go to helper objects built with this activity.
        swipeRefreshLayout.setOnRefreshListener(new DispatchCallback(3,this));

        recyclerView.addOnScrollListener(new ActivityClickListener(this));

        // 初始加载数据
        refreshData();

        // The request body holds only messageType, so the read mark covers the whole type shown
        // here and not single items.
        MessageApiService apiService = ApiManager.getApiService(this, MessageApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("messageType",messageType);
        apiService.markAsRead(map)
                .enqueue(new RequestResultCallback(this,this,11));
    }

    // 加载更多数据
    public final void loadMore(Integer currPage) {
        // The body combines messageType with the paging parameters for the given page and a page
        // size of 10. The callback receives the requested page number.
        MessageApiService apiService = ApiManager.getApiService(this, MessageApiService.class);
        // This is a raw HashMap, because PageParams.build's result is merged into it with putAll.
        HashMap map = new HashMap<>();
        map.put("messageType",messageType);
        map.putAll(PageParams.build(currPage, 10));
        apiService.getNotificationList(map)
                .enqueue(new ResponseDispatchCallback(this,this,currPage,27));
    }

    // 刷新数据
    public final void refreshData() {
        // The log runs before the reset, so it shows the previous page: after page 3 has loaded,
        // it logs currPage=3 and then sets 1.
        AppHelper.logInfo("refreshData,currPage="+currPage);
        isRefreshing = true;

        currPage=1;
        // runOnUiThread runs the task at once when called on the UI thread; otherwise it posts the
        // task to the UI thread's queue.
        runOnUiThread(new NotificationRefreshTask(this,0));
    }
}

/*
 * Splits a flat gift list into pages of eight, each page a 4-column grid backed by its own
 * LiveGiftBackpackGridAdapter. One selection spans all pages as a global index, and
 * setGlobalCheckedPosition maps it to page = index / 8 and cell = index % 8, clearing the old
 * page's adapter and marking the new one. pageAdapters keeps the adapter last bound for each page
 * so those calls can reach it, and a page bound later restores its selection from the global
 * index. Grid clicks are turned into a global index, move the selection, then go to the outer
 * listener.
 */
package com.cynoria.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.live.R;
import com.cynoria.live.entity.LiveGiftBackpack;

import app.common2.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主适配器 - 管理分页
 */
public class LiveGiftBackpackPagerAdapter extends RecyclerView.Adapter<LiveGiftBackpackPagerAdapter.PageViewHolder> {
    private final String TAG = "LiveGiftPagerAdapter";
    private final List<LiveGiftBackpack> allItems;
    private final LiveGiftBackpackGridAdapter.OnGiftBackpackClickListener clickListener;
    /**
     * Index into allItems of the gift selected across all pages, or -1 for none.
     */
    private int globalCheckedPosition = -1;
    /**
     * 记录每一页的 Adapter 实例
     * Key: 页码 (pagePosition)
     * Value: 该页使用的 LiveGiftBackpackGridAdapter 实例
     * 作用：通过页码找到对应的 Adapter 来清除选中状态
     */
    private final Map<Integer, LiveGiftBackpackGridAdapter> pageAdapters = new HashMap<>();
    public LiveGiftBackpackPagerAdapter(List<LiveGiftBackpack> allItems, LiveGiftBackpackGridAdapter.OnGiftBackpackClickListener clickListener) {
        this.allItems = allItems;
        this.clickListener = clickListener;
    }


    /**
     * 清除所有页面的选中状态
     */
    private void clearAllPageSelections() {
        // 遍历所有已创建的页面适配器
        for (LiveGiftBackpackGridAdapter adapter : pageAdapters.values()) {
            // 将每个页面的选中位置设为 -1 (未选中)
            adapter.setCheckedPosition(-1);
        }
    }



    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppHelper.logInfo("onCreateViewHolder: ");
        // 为每一页创建一个 PageViewHolder
        // item_live_gift_page 是一页的布局，包含 RecyclerView
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_gift_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        AppHelper.logInfo("onBindViewHolder: position=" + position);
        // Example: with 13 items, page 1 takes indices 8 to 12 (end capped at 13), which is 5
        // items, and 3 nulls then pad it to 8.
        int startIndex = position * 8;
        int endIndex = Math.min(startIndex + 8, allItems.size());

        // 获取当前页的 8 个数据
        List<LiveGiftBackpack> pageItems = allItems.subList(startIndex, endIndex);

        // ====== 数据填充逻辑 ======
        // 如果当前页数据不足 8 个（通常是最后一页），需要用 null 填充到 8 个
        // 作用：确保 RecyclerView 显示 8 个 Grid Item，保持界面 4x2 布局整齐
        if (pageItems.size() < 8) {
            // 创建可修改的新列表
            List<LiveGiftBackpack> filledList = new ArrayList<>(pageItems);
            // 补充 null 直到达到 8 个
            while (filledList.size() < 8) {
                // The grid adapter binds null entries as invisible cells.
                filledList.add(null);
            }
            pageItems = filledList;
        }
        // 绑定数据。注意：内部 Adapter 处理 null 数据时，会显示为透明占位图
        holder.bind(pageItems, position);
    }



    @Override
    public int getItemCount() {
        // Rounds up so a partial last page counts: 13 items give ceil(1.625) = 2 pages, and an
        // empty list gives 0.
        return (int) Math.ceil(allItems.size() / 8.0);
    }

    /**
     * 设置全局选中位置
     * 负责：清除旧页面的选中状态 + 设置新页面的选中状态
     */
    public void setGlobalCheckedPosition(int position) {
        if (this.globalCheckedPosition == position) return;

        int oldPosition = this.globalCheckedPosition;
        this.globalCheckedPosition = position;

        // Example: old 3 and new 11 clear cell 3 on page 0 and set cell 3 on page 1. When old is
        // -1, oldPage comes out as 0 but is not used.
        int oldPage = oldPosition / 8;
        int newPage = position / 8;

        // 1. 清除旧页面的选中状态
        if (oldPosition != -1) {
            LiveGiftBackpackGridAdapter oldAdapter = pageAdapters.get(oldPage);
            if (oldAdapter != null) {
                // 通知该页面也就是旧 Adapter 清除选中位置
                oldAdapter.setCheckedPosition(-1);
            }
        }

        // 2. 设置新页面的选中状态
        if (position != -1) {
            int newPositionInPage = position % 8;
            LiveGiftBackpackGridAdapter newAdapter = pageAdapters.get(newPage);
            
            if (newAdapter != null) {
                newAdapter.setCheckedPosition(newPositionInPage);
            }
            // 注意：如果 newAdapter 为 null，说明页面还没创建。
            // 当 PageViewHolder.bind 被调用时，会根据 globalCheckedPosition 自动初始化选中状态。
        }
    }

    /**
     * PageViewHolder - 每一页的ViewHolder
     */
    public class PageViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView recyclerView;
        private LiveGiftBackpackGridAdapter adapter;
        private int pagePosition;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            AppHelper.logInfo("PageViewHolder: ");
            recyclerView = itemView.findViewById(R.id.grid_recycler_view);

            // 创建4列网格布局
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            // A vertical 4-column grid, so eight items fill two rows.
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        public void bind(List<LiveGiftBackpack> items, int pagePos) {
            AppHelper.logInfo("PageViewHolder bind: pagePos=" + pagePos);
            this.pagePosition = pagePos;

            // 创建该页的Adapter
            adapter = new LiveGiftBackpackGridAdapter();
            // Each bind makes a fresh adapter and overwrites this page's entry, so selection calls
            // reach the adapter the page currently shows.
            pageAdapters.put(pagePos, adapter);

            // 设置点击监听
            adapter.setOnGiftBackpackClickListener(new LiveGiftBackpackGridAdapter.OnGiftBackpackClickListener() {
                @Override
                public void onGiftBackpackClick(LiveGiftBackpack liveGiftBackpack) {
                    // The global position comes from allItems.indexOf, which returns the first
                    // item equal to the clicked one.
                    if (liveGiftBackpack == null) {
                        return;
                    }
                    // 转换为全局位置
                    int globalPosition = allItems.indexOf(liveGiftBackpack);
                    AppHelper.logInfo("onGiftClick: global position=" + globalPosition);

                    // 设置全局选中位置,触发清除其他页选中
                    setGlobalCheckedPosition(globalPosition);
                    // 通知外部
                    if (clickListener != null) {
                        // The outer listener is told only after the selection has moved.
                        clickListener.onGiftBackpackClick(liveGiftBackpack);
                    }

                }

                @Override
                public void onGiftBackpackSelectNumber(int number) {
                    if (clickListener !=  null) {
                        clickListener.onGiftBackpackSelectNumber(number);
                    }
                }
            });

            // Restores selection for a newly bound page: the owning page gets index % 8 and any
            // other page gets -1. With nothing selected, the fresh adapter keeps its default of
            // -1.
            if (globalCheckedPosition !=-1) {
                if (globalCheckedPosition / 8 == pagePos) {
                   int checkedPosition = globalCheckedPosition % 8  ;
                   // 恢复选中状态
                   adapter.setCheckedPosition(checkedPosition);
                } else {
                    adapter.setCheckedPosition(-1);
                }

            }
            recyclerView.setAdapter(adapter);
            // The list is submitted after the adapter is attached, and the checked position set
            // earlier takes effect when the cells first bind.
            adapter.submitList(items);


        }
    }
}

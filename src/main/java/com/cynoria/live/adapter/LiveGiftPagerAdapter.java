/*
 * Splits the full gift list into pages of eight and shows each page as a four-column grid backed
 * by its own LiveGiftGridAdapter. One selection is kept for the whole list as a global index. It
 * is converted to page = index / 8 and local cell = index % 8, then pushed to whichever page
 * adapters are loaded. Page adapters are kept by page index in pageAdapters. Each bind creates a
 * fresh one, gives it the current selection, and wraps its listener, so that a click updates the
 * global selection before being passed to the outer listener.
 */
package com.cynoria.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

import com.cynoria.live.R;
import com.cynoria.live.entity.LiveGiftItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveGiftPagerAdapter extends RecyclerView.Adapter<LiveGiftPagerAdapter.PageViewHolder> {
    private final String TAG = "LiveGiftPagerAdapter";
    /**
     * Eight cells in a four-column grid make two rows per page.
     */
    private static final int GRID_SIZE = 8;
    private final List<LiveGiftItem> allItems;
    private final LiveGiftGridAdapter.OnGiftClickListener clickListener;
    /**
     * Index into allItems; -1 means nothing is selected.
     */
    private int globalCheckedPosition = -1;
    /**
     * Holds the adapter most recently bound for each page index; a later bind of the same page
     * replaces the entry.
     */
    private final Map<Integer, LiveGiftGridAdapter> pageAdapters = new HashMap<>();

    public LiveGiftPagerAdapter(List<LiveGiftItem> allItems, LiveGiftGridAdapter.OnGiftClickListener clickListener) {
        this.allItems = allItems;
        this.clickListener = clickListener;
    }

    // 清理所有页面的选中状态
    private void clearAllPageSelections() {
        // Sets every loaded page adapter back to no selection.
        for (LiveGiftGridAdapter adapter : pageAdapters.values()) {
            adapter.setCheckedPosition(-1);
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up so a partly filled last page still counts, for example 17 gifts give 3 pages
        // and 0 gifts give 0.
        return (int) Math.ceil(allItems.size() / (double) GRID_SIZE);
    }

    public void setGlobalCheckedPosition(int globalPos) {
        int oldGlobal = this.globalCheckedPosition;
        // The old value is saved before this check so the previous page can still be cleared after
        // the field is overwritten.
        if (this.globalCheckedPosition == globalPos) return;
        this.globalCheckedPosition = globalPos;
        // For -1 this works out to page 0 because integer division truncates toward zero, but the
        // -1 checks below stop that page from being touched.
        int oldPage = oldGlobal / GRID_SIZE;
        int newPage = globalPos / GRID_SIZE;
        // 更新旧页
        if (oldGlobal != -1) {
            LiveGiftGridAdapter oldAdapter = pageAdapters.get(oldPage);
            // Pages whose adapter is not in the map pick up the selection when they are next
            // bound.
            if (oldAdapter != null) oldAdapter.setCheckedPosition(-1);
        }
        // 更新新页
        if (globalPos != -1) {
            // For example, global index 13 maps to page 1, cell 5.
            int pageLocal = globalPos % GRID_SIZE;
            LiveGiftGridAdapter newAdapter = pageAdapters.get(newPage);
            if (newAdapter != null) newAdapter.setCheckedPosition(pageLocal);
        }
    }

    private String mNumber;
    public void setSelectedNumber(String mNumber) {
        this.mNumber = mNumber;
        // 关键：检查全局选中是否存在，且对应的适配器已加载
        if (globalCheckedPosition != -1) {
            // Only the page holding the selection is told about the number. The payload makes it
            // redraw just the selected cell's highlight.
            int page = globalCheckedPosition / GRID_SIZE;
            if (pageAdapters.containsKey(page)) {
                LiveGiftGridAdapter adapter = pageAdapters.get(page);
                if (adapter != null) {
                    adapter.setNumber(this.mNumber);
                    // 直接刷新选中项
                    int pagePos = globalCheckedPosition % GRID_SIZE;
                    adapter.notifyItemChanged(pagePos, "selection_change");
                }
            }
        }
        AppHelper.logInfo("setSelectedNumber: number=" + this.mNumber);
    }


    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        AppHelper.logInfo("onBindViewHolder: position=" + position);
        // For 17 gifts, page 2 covers start 16 to end 17, giving one real item plus seven null
        // placeholders.
        int start = position * GRID_SIZE;
        int end = Math.min(start + GRID_SIZE, allItems.size());
        List<LiveGiftItem> pageItems = allItems.subList(start, end);
        // ✅ 如果不足 8 个，添加 null 占位（保证每页都有 8 个格子）
        if (pageItems.size() < GRID_SIZE) {
            // subList is a view of allItems, so the entries are copied first; adding the nulls to
            // the view itself would insert them into allItems.
            pageItems = new ArrayList<>(pageItems);
            while (pageItems.size() < GRID_SIZE) {
                pageItems.add(null);  // 添加空占位项
            }
        }
        holder.bind(pageItems, position);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppHelper.logInfo("onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_gift_page, parent, false);
        return new PageViewHolder(view);
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;
        private LiveGiftGridAdapter adapter;
        private int pagePosition;
        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            AppHelper.logInfo("PageViewHolder: ");
            recyclerView = itemView.findViewById(R.id.grid_recycler_view);
            // Four columns per row, scrolling vertically.
            LinearLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        public void bind(List<LiveGiftItem> pageItems, int recordedPosition) {
            AppHelper.logInfo("PageViewHolder bind: pagePos=" + recordedPosition);
            this.pagePosition = recordedPosition;  // ✅ 记录位置
            adapter = new LiveGiftGridAdapter();
            pageAdapters.put(recordedPosition, adapter);  // ✅ 用正确位置存储
            adapter.setOnGiftClickListener(new LiveGiftGridAdapter.OnGiftClickListener() {
                @Override
                public void onGiftClick(LiveGiftItem item) {
                    if (item == null) {
                        return;
                    }
                    // indexOf uses equals and returns the first match; a gift not in allItems
                    // gives -1, which clears the selection.
                    int itemIndex = allItems.indexOf(item);
                    AppHelper.logInfo("onGiftClick: global position=" + itemIndex);
                    if (item.getGroupList() != null && !item.getGroupList().isEmpty()) {
                        // Resets the remembered number to the gift's first group count before the
                        // selection moves.
                        mNumber = item.getGroupList().get(0).toString();
                    }
                    setGlobalCheckedPosition(itemIndex);
                    if (clickListener != null)
                        clickListener.onGiftClick(item);
                }

                @Override
                public void onGiftNumber(int number) {
                    clickListener.onGiftNumber(number);
                }
            });

            // When nothing is selected the new adapter keeps its default of -1, so no call is
            // needed.
            if (globalCheckedPosition != -1) {
                int globalPage = globalCheckedPosition / GRID_SIZE;
                if (globalPage == recordedPosition) {
                    int pageLocalPos = globalCheckedPosition % GRID_SIZE;
                    adapter.setCheckedPosition(pageLocalPos);
                    if (mNumber != null) adapter.setNumber(mNumber);
                } else {
                    adapter.setCheckedPosition(-1);
                }
            }

            recyclerView.setAdapter(adapter);
            // The list is submitted after the adapter is attached and its selection is set, so the
            // first bind already shows the right highlight.
            adapter.submitList(pageItems);
        }


    }
}

/*
 * Gives ViewPager2 one audience fragment per live room, working from a copy of the rooms list. A
 * parallel list holds an id for each position, taken from a counter that only goes up. Insertions
 * add new ids at the same indices as the rooms, and a full replace gives every room a new id.
 * These ids feed getItemId and containsItem, and they also form the fragment tags that
 * getLiveRoomFragment uses to look up the fragment currently shown for a position.
 */
package com.cynoria.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.common2.AppHelper;

import com.cynoria.live.entity.LiveRoom;
import com.cynoria.live.fragment.LiveRoomAudienceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One audience fragment per room. Each room entry gets its own item id.
 */
public class LiveRoomPagerAdapter extends FragmentStateAdapter {
    private final FragmentActivity fragmentActivity;
    private final List<LiveRoom> liveRoomList;
    /**
     * Passed to every fragment created; the value comes from the constructor.
     */
    private int mCurrentPage = 1; // 默认值为 1
    /**
     * Kept the same length and order as liveRoomList, so that itemIds.get(i) is the id of room i.
     */
    private final List<Long> itemIds = new ArrayList<>();
    /**
     * Only ever increases, so an id is never given out twice during the adapter's life.
     */
    private long nextItemId = 0;

    public LiveRoomPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<LiveRoom> liveRoomList, int currentPage) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        // ✅ 复制新的 List，避免外部 clear 影响内部
        this.liveRoomList = liveRoomList != null ? new ArrayList<>(liveRoomList) : new ArrayList<>();
        addItemIds(0, this.liveRoomList.size());
        mCurrentPage = currentPage;
    }

    /** Gives count rooms from index on new item ids, so no fragment is taken for another room's. */
    private void addItemIds(int index, int count) {
        for (int i = 0; i < count; i++) {
            // Inserting two rooms at index 1 when the ids are [0, 1, 2] and the counter is 3 gives
            // [0, 3, 4, 1, 2].
            itemIds.add(index + i, nextItemId++);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        AppHelper.logInfo("createFragment- position: " + position + ", list size: "
                + (liveRoomList != null ? liveRoomList.size() : 0));
        // 检查 position 是否在 liveRoomList 范围内
        if (liveRoomList != null && position >= 0 && position < liveRoomList.size()) {
            return LiveRoomAudienceFragment.newInstance(liveRoomList.get(position), mCurrentPage, position);
        } else {
            // 记录错误日志并返回默认 Fragment
            AppHelper.logWarn("Invalid position or null list: position=" + position + ", list size=" + (liveRoomList != null ? liveRoomList.size() : 0));
            return LiveRoomAudienceFragment.newInstance(new LiveRoom(), mCurrentPage, position); // 使用空的 LiveRoom
        }
    }

    @Override
    public int getItemCount() {
        return liveRoomList != null ? liveRoomList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // 使用该位置房间的独立 ID
        return position >= 0 && position < itemIds.size() ? itemIds.get(position) : RecyclerView.NO_ID;
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter asks this to decide whether a fragment it keeps for an id still
        // belongs to the data; ids dropped by updateList answer false.
        return itemIds.contains(itemId);
    }

    public LiveRoomAudienceFragment getLiveRoomFragment(int position) {
        // FragmentStateAdapter 以 "f" + itemId 作为 Fragment 的 tag
        String fragmentTag = "f" + getItemId(position); // getItemId 返回该位置房间的 ID
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        return (fragment instanceof LiveRoomAudienceFragment) ? (LiveRoomAudienceFragment) fragment : null;
    }

    public void setCurrentPage(int currentPage) {
    }

    public void insertList(int index, List<LiveRoom> rooms) {
        // Rooms and ids are added at the same index before the notify call, so the two lists stay
        // aligned when the pager asks for ids.
        liveRoomList.addAll(index, rooms);
        addItemIds(index, rooms.size());
        notifyItemRangeInserted(index, rooms.size());
    }

    public void updateList(List<LiveRoom> newList) {
        // 直接更新内部列表
        if (liveRoomList != null) {
            liveRoomList.clear();
            // Clearing the ids and giving out new ones means no fragment kept for an earlier room
            // is reused for a room in the new list.
            itemIds.clear();
            if (newList != null) {
                liveRoomList.addAll(newList);
            }
            addItemIds(0, liveRoomList.size());
        }
        // ✅ 强制刷新整个列表
        notifyDataSetChanged();
    }
}

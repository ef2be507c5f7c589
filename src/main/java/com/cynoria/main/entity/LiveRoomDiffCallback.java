/*
 * Tells DiffUtil how two LiveRoom lists differ: rooms with equal room numbers count as the same
 * item, and such a pair counts as unchanged only when title, watch number, thumbnail and PK flag
 * all match. A null list counts as empty.
 */
package com.cynoria.main.entity;

import androidx.recyclerview.widget.DiffUtil;

import com.cynoria.live.entity.LiveRoom;

import java.util.List;

public class LiveRoomDiffCallback extends DiffUtil.Callback {

    private final List<LiveRoom> oldList;
    private final List<LiveRoom> newList;

    public LiveRoomDiffCallback(List<LiveRoom> oldList, List<LiveRoom> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    // 判断新旧数据项是否表示同一个对象（通过房间号判断）
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A room that moved keeps its identity because only the room number is compared; the old
        // item's room number must be non-null since equals is called on it.
        LiveRoom oldItem = oldList.get(oldItemPosition);
        LiveRoom newItem = newList.get(newItemPosition);
        return oldItem.getRoomNo().equals(newItem.getRoomNo());
    }

    // 判断同一对象的内容是否有变化（内容比较）
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        LiveRoom oldItem = oldList.get(oldItemPosition);
        LiveRoom newItem = newList.get(newItemPosition);
        // 比较需要展示的字段：标题、观看人数、封面、PK状态
        return oldItem.getTitle().equals(newItem.getTitle())
                && oldItem.getWatchNumber() == newItem.getWatchNumber()
                && oldItem.getThumb().equals(newItem.getThumb())
                && oldItem.getIsPk().equals(newItem.getIsPk());
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }
}

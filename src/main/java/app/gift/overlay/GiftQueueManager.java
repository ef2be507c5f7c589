/*
 * Dispatches incoming gift events to up to three on-screen gift layouts and adds up the counts of
 * a gift that repeats. addGift merges a gift into the record with the same sender, gift and group
 * if it was updated in the last 5 seconds, or into a queued entry with that key, or else appends
 * it. drainQueue hands queued gifts to the first idle layout through showGift, which records the
 * gift by key. removeGift drops a dismissed layout's record, resets the layout and drains again,
 * so the queue only advances as slots free up. bindLayouts enables dispatch and release stops it;
 * the same fields can instead hold the strings that buildEngineConfig turns into an EngineConfig.
 */
package app.gift.overlay;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common2.AppHelper;
import app.map.EngineConfig;
import app.map.MapException;
import app.map.ParamEncoder;

import com.cynoria.live.entity.LiveGiveGiftModel;
import com.cynoria.live.widget.LeftGiftsItemLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * The Object-typed fields change role with the constructor. After the no-argument one, queue is a
 * LinkedList of gift models, recordMap a HashMap from gift key to GiftRecord, and layout1 to
 * layout3 WeakReferences set by bindLayouts. After the three-string one they hold those strings,
 * and queue holds the array given to setPackages, all read back by buildEngineConfig.
 */
public final class GiftQueueManager {
    // 礼物显示区域的引用
    public Object layout1;
    public Object layout2;
    public Object layout3;

    // 礼物队列（待显示）
    public Object queue;

    // 当前正在显示的礼物记录
    public final Serializable recordMap;

    // 单例
    public static volatile GiftQueueManager instance;

    // 队列是否活跃（绑定了布局）
    public boolean isActive;

    /**
     * Double-checked locking: the first check skips the lock once the volatile instance is set,
     * and the second, inside the lock, stops two threads from each creating an instance.
     */
    public static GiftQueueManager getInstance() {
        if (instance == null) {
            synchronized (GiftQueueManager.class) {
                if (instance == null) {
                    instance = new GiftQueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts inactive, so gifts added before bindLayouts only collect in the queue.
     */
    public GiftQueueManager() {
        this.recordMap = new HashMap<>();
        this.queue = new LinkedList<>();
        this.isActive = false;
    }

    /**
     * name goes into both layout1 and layout2, read back as name and label; product goes into
     * layout3 and extra into recordMap. isActive true makes the config's enabled flag 1, and
     * packages stay null until setPackages.
     */
    public GiftQueueManager(String product, String name, String extra) {
        this.isActive = true;
        this.queue = null;
        this.layout1 = name;
        this.layout2 = name;
        this.recordMap = extra;
        this.layout3 = product;
    }

    /**
     * 根据已保存的参数生成配置
     */
    public EngineConfig buildEngineConfig() throws MapException {
        // setPackages must have run first; otherwise the null check below throws MapException.
        String[] packages = (String[]) this.queue;
        if (packages == null) {
            throw new MapException("sdk packages is null");
        }
        EngineConfig config = new EngineConfig();
        config.name = (String) layout1;
        String label = config.label = (String) layout2;
        config.product = (String) layout3;
        String extra = (String) this.recordMap;
        config.enabled = isActive ? 1 : 0;
        config.type = "standard";
        config.packages = packages;
        config.encodedLabel = ParamEncoder.encode(label);
        config.encodedProduct = ParamEncoder.encode(config.product);
        ParamEncoder.encode(extra);
        // Joins the packages with a semicolon after each entry, so {"a", "b"} becomes "a;b;"; a
        // null list leaves joined null, and null is what gets encoded.
        String[] packageList = config.packages;
        String joined = null;
        if (packageList != null) {
            try {
                StringBuilder builder = new StringBuilder();
                for (String pkg : packageList) {
                    builder.append(pkg);
                    builder.append(";");
                }
                joined = builder.toString();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        config.encodedPackages = ParamEncoder.encode(joined);
        config.encodedType = ParamEncoder.encode(config.type);
        return config;
    }

    /**
     * 绑定布局容器
     *
     * @param container 礼物区域容器
     * @param layout1   第1个礼物布局
     * @param layout2   第2个礼物布局
     * @param layout3   第3个礼物布局
     */
    public void bindLayouts(ConstraintLayout container,
                            LeftGiftsItemLayout layout1,
                            LeftGiftsItemLayout layout2,
                            LeftGiftsItemLayout layout3) {
        new WeakReference<>(container);
        // Weak references let the views be collected even though the singleton outlives them,
        // which is why drainQueue and release treat a cleared reference as an absent layout.
        this.layout1 = new WeakReference<>(layout1);
        this.layout2 = new WeakReference<>(layout2);
        this.layout3 = new WeakReference<>(layout3);

        // Each layout gets its slot index and a LayoutDismissAction that routes its dismissal back
        // to removeGift; a null layout is skipped, and drainQueue then never picks that slot.
        if (layout1 != null) {
            layout1.setIndex(0);
            layout1.setGiftAnimationListener(new LayoutDismissAction(this, layout1, 0));
        }
        if (layout2 != null) {
            layout2.setIndex(1);
            layout2.setGiftAnimationListener(new LayoutDismissAction(this, layout2, 1));
        }
        if (layout3 != null) {
            layout3.setIndex(2);
            layout3.setGiftAnimationListener(new LayoutDismissAction(this, layout3, 2));
        }

        // Must be set before draining, because drainQueue returns at once while inactive.
        this.isActive = true;

        // 绑定后立即尝试分发排队的礼物
        drainQueue();
    }


    public void setPackages(String[] packages) {
        // Keeps a copy, so later changes to the caller's array do not alter the stored list; a
        // null argument throws NullPointerException.
        this.queue = packages.clone();
    }

    /**
     * Joins sender, gift ID and group number with underscores, e.g. sender 7, gift 12 and group 10
     * give "7_12_10"; addGift merges gifts whose keys are equal.
     */
    public static String buildGiftKey(LiveGiveGiftModel model) {
        return model.getSendUserId() + "_"
                + model.getGiftId() + "_"
                + model.getGiftGroupNumber();
    }

    /**
     * 合并礼物次数和连击次数（相同组合键的礼物）
     */
    public static void mergeGiftCount(GiftRecord record, LiveGiveGiftModel model) {
        // Adds the incoming count onto the model already held by the record, e.g. 3 plus 2 gives
        // 5, and passes only the increment of 2, with the lucky multiple, to the layout.
        // Refreshing lastUpdateTime restarts addGift's 5-second merge window, and any exception is
        // swallowed.
        try {
            LiveGiveGiftModel existing = record.giftModel;
            if (existing == null || model == null) {
                AppHelper.logWarn("更新礼物失败：礼物信息为空");
                return;
            }

            AppHelper.logInfo("更新已存在的礼物数量 , 组数=" + model.getGiftGroupNumber()
                    + ",礼物数量=" + model.getGiftCount());

            record.lastUpdateTime = System.currentTimeMillis();

            // 更新礼物数量
            int originalCount = existing.getGiftCount();
            int newCount = model.getGiftCount();
            int updatedCount = originalCount + newCount;

            AppHelper.logInfo("更新礼物数量: 原始=" + originalCount + ", 新增=" + newCount + ", 更新后=" + updatedCount);
            existing.setGiftCount(updatedCount);

            // 更新UI显示
            LeftGiftsItemLayout holder = record.layout;
            if (holder != null) {
                holder.addGiftCount(newCount, model.getLuckyGiftWinMultiple());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 添加礼物到队列
     * - 使用缓存避免重复显示相同礼物
     */
    public void addGift(LiveGiveGiftModel model) {
        // A null model is logged and ignored; gifts with no gift ID or sender ID are rejected
        // next, before a key is built.
        if (model == null) {
            AppHelper.logWarn("添加礼物失败：礼物模型为空");
            return;
        }

        try {
            // 校验关键字段
            if (model.getGiftId() == null) {
                AppHelper.logWarn("添加礼物失败：礼物ID为空");
                return;
            }
            if (model.getSendUserId() == null) {
                AppHelper.logWarn("添加礼物失败：发送者ID为空");
                return;
            }

            String giftKey = buildGiftKey(model);

            // 尝试合并到正在显示的相同礼物
            GiftRecord existing = ((HashMap<String, GiftRecord>) this.recordMap).get(giftKey);
            if (existing != null) {
                // The window runs from the record's last update, not its first display: a record
                // last touched at 1000 ms accepts a gift at 5500 ms (gap 4500) but not at 6000 ms
                // (gap 5000), and each merge moves that mark forward.
                long timeDiff = System.currentTimeMillis() - existing.lastUpdateTime;

                // 5 秒内才合并
                if (timeDiff < 5000) {
                    mergeGiftCount(existing, model);
                    return;
                }
            }

            // 尝试合并到队列中相同礼物
            LinkedList<LiveGiveGiftModel> queue = (LinkedList<LiveGiveGiftModel>) this.queue;
            boolean merged = false;
            // Only the first queued entry with the same key absorbs the count; without a match the
            // gift joins the tail.
            for (LiveGiveGiftModel queued : queue) {
                if (giftKey.equals(buildGiftKey(queued))) {
                    queued.setGiftCount(queued.getGiftCount() + model.getGiftCount());
                    merged = true;
                    break;
                }
            }
            if (!merged) {
                queue.offer(model);
            }

            // 触发分发
            drainQueue();

        } catch (NullPointerException e) {
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
            // Any exception ends the add silently, and the gift is dropped.
            e.getMessage();
        }
    }


    /**
     * 显示一个新的礼物
     * 初始化礼物数据、动画等，并添加到显示列表
     */
    public void showGift(LeftGiftsItemLayout layout, LiveGiveGiftModel model) {
        // The gift has already been polled from the queue, so a gift that fails a check below is
        // dropped, and draining again moves on to the next queued one. A null model throws
        // NullPointerException, which the catch below handles.
        try {
            // 校验数据
            if (model.getGiftId() == null) {
                AppHelper.logWarn("显示礼物失败：礼物ID为空");
                drainQueue();

                return;
            }
            if (model.getSendUserId() == null) {
                AppHelper.logWarn("显示礼物失败：发送者ID为空");
                drainQueue();

                return;
            }
            if (model.getGiftCount() <= 0) {
                AppHelper.logWarn("显示礼物失败：礼物数量无效 " + model.getGiftCount());
                drainQueue();

                return;
            }

            String giftKey = buildGiftKey(model);

            // 创建并缓存礼物记录
            GiftRecord record = new GiftRecord();
            // The record is stored before the layout is touched, so if setup fails, the catch
            // below can find it by layout and remove it.
            record.layout = layout;
            record.giftModel = model;
            record.lastUpdateTime = System.currentTimeMillis();
            ((HashMap<String, GiftRecord>) this.recordMap).put(giftKey, record);

            AppHelper.logInfo("准备显示礼物: giftId=" + model.getGiftId()
                    + ", sendUserId=" + model.getSendUserId()
                    + ", count=" + model.getGiftCount());

            // 设置礼物数据
            layout.setGiftInfo(model);

            // 准备显示
            layout.showWithAnimation();

            // 开始显示动画
            layout.ivGiftIcon.startAnimation(layout.translateAnimation);

            // showStatus becomes 1 only after every setup call has succeeded; the animation
            // listener's later steps test for this value and stop when it differs.
            layout.showStatus = 1;


        } catch (Exception e) {
            e.getMessage();
            // Undoes a partial setup: every record that points at this layout is removed through
            // the iterator, which avoids ConcurrentModificationException, and then the layout is
            // reset and the queue drained.
            Map<String, GiftRecord> map = (HashMap<String, GiftRecord>) this.recordMap;
            for (Iterator<GiftRecord> it = map.values().iterator(); it.hasNext(); ) {
                if (it.next().layout == layout) {
                    it.remove();
                }
            }
            layout.reset();
            drainQueue();
        }
    }

    /**
     * 从队列分发礼物到空闲的 layout
     */
    public void drainQueue() {
        // Before bindLayouts or after release nothing is dispatched, and gifts wait in the queue.
        if (!isActive) return;
        LinkedList<LiveGiveGiftModel> queue = (LinkedList<LiveGiveGiftModel>) this.queue;
        if (queue.isEmpty()) return;

        try {
            while (!queue.isEmpty()) {
                // Peek rather than poll: the head leaves the queue only once a free layout exists,
                // so it keeps its place while every layout is busy.
                LiveGiveGiftModel giftModel = queue.peek();

                if (giftModel == null) {
                    // 空数据，移除并继续
                    queue.poll();
                    continue;
                }

                // 尝试获取空闲的 layout（从顶部优先）
                LeftGiftsItemLayout holder = null;

                // The references are read again on each pass because a view may have been
                // collected in the meantime.
                WeakReference<LeftGiftsItemLayout> ref1 = (WeakReference<LeftGiftsItemLayout>) this.layout1;
                LeftGiftsItemLayout holder1 = ref1 != null ? ref1.get() : null;
                WeakReference<LeftGiftsItemLayout> ref2 = (WeakReference<LeftGiftsItemLayout>) this.layout2;
                LeftGiftsItemLayout holder2 = ref2 != null ? ref2.get() : null;
                WeakReference<LeftGiftsItemLayout> ref3 = (WeakReference<LeftGiftsItemLayout>) this.layout3;
                LeftGiftsItemLayout holder3 = ref3 != null ? ref3.get() : null;

                // 按优先级选择空闲的 layout
                if (holder1 != null && holder1.getCurrentShowStatus() == 0) {
                    holder = holder1;
                } else if (holder2 != null && holder2.getCurrentShowStatus() == 0) {
                    holder = holder2;
                } else if (holder3 != null && holder3.getCurrentShowStatus() == 0) {
                    holder = holder3;
                }

                // With no idle layout the loop stops; removeGift drains again once a slot frees
                // up.
                if (holder != null) {
                    // 取出并显示
                    LiveGiveGiftModel nextGift = queue.poll();

                    if (nextGift != null) {
                        // showGift can call drainQueue itself, so this loop may run nested; the
                        // outer pass then re-reads the queue.
                        showGift(holder, nextGift);
                    }

                } else {
                    // 没有空闲 layout，等待现有礼物显示完成
                    break;
                }
            }
        } catch (Exception e) {
            // Dropping the head stops a gift that keeps throwing from blocking every later drain.
            e.getMessage();
            // 避免阻塞队列
            if (!queue.isEmpty()) {
                LiveGiveGiftModel giftModel = queue.poll();
                AppHelper.logDebug("已移除队列头部的礼物以防止阻塞: " + giftModel);
            }
        }
    }

    /**
     * 清理指定布局中的礼物
     * 这个方法会被 LayoutDismissAction 调用
     */
    public void removeGift(LeftGiftsItemLayout layout) {
        if (layout == null) {
            return;
        }


        Map<String, GiftRecord> map = (HashMap<String, GiftRecord>) this.recordMap;

        try {
            // Only the first record bound to this layout is removed; the layout is reset and the
            // queue drained even when no record matched, so the slot is freed either way.
            String giftKeyToRemove = null;
            for (Map.Entry<String, GiftRecord> entry : map.entrySet()) {
                GiftRecord record = entry.getValue();
                if (record.layout == layout) {
                    giftKeyToRemove = entry.getKey();
                    break;
                }
            }

            if (giftKeyToRemove != null) {
                map.remove(giftKeyToRemove);
                AppHelper.logInfo("礼物已移除: " + giftKeyToRemove);
            }

            layout.reset();
            drainQueue();

        } catch (Exception e) {
            // Reset and drain also run on failure, so a failed lookup still frees the slot.
            e.getMessage();
            layout.reset();
            drainQueue();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Cleared first, so any drainQueue reached from here on returns at once; gifts added after
        // release are queued but not shown until bindLayouts runs again.
        this.isActive = false;

        // 清理所有 layout
        WeakReference<LeftGiftsItemLayout> ref1 = (WeakReference<LeftGiftsItemLayout>) layout1;
        // Skipped when the slot was never bound or its view has been collected.
        if (ref1 != null && ref1.get() != null) {
            ref1.get().reset();
        }
        WeakReference<LeftGiftsItemLayout> ref2 = (WeakReference<LeftGiftsItemLayout>) layout2;
        if (ref2 != null && ref2.get() != null) {
            ref2.get().reset();
        }
        WeakReference<LeftGiftsItemLayout> ref3 = (WeakReference<LeftGiftsItemLayout>) layout3;
        if (ref3 != null && ref3.get() != null) {
            ref3.get().reset();
        }

        // 清理缓存
        ((HashMap<String, GiftRecord>) recordMap).clear();

        // 清理队列
        ((LinkedList<LiveGiveGiftModel>) queue).clear();

        // 清除引用
        this.layout1 = null;
        this.layout2 = null;
        this.layout3 = null;
    }

}

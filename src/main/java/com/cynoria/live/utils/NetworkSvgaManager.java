/*
 * Process-wide holder of a task queue and a weakly keyed cache of SVGA items, with its own
 * priority enum; the class itself only creates the singleton and empties both collections when an
 * observed lifecycle is destroyed.
 */
package com.cynoria.live.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.kickout.SvgaVideoItem;

import java.util.LinkedList;
import java.util.WeakHashMap;

public class NetworkSvgaManager implements LifecycleObserver {

    // 任务队列
    public final LinkedList<SvgaTask> taskQueue = new LinkedList<>();
    public final Object lock = new Object();

    /**
     * Declared volatile for the double-checked lock in getInstance.
     */
    public static volatile NetworkSvgaManager instance;

    public final WeakHashMap<String, SvgaVideoItem> cache = new WeakHashMap<>();

    public static NetworkSvgaManager getInstance() {
        if (instance == null) {
            synchronized (NetworkSvgaManager.class) {
                if (instance == null) {
                    instance = new NetworkSvgaManager();
                }
            }
        }
        return instance;
    }

    // 优先级定义
    public enum SvgaPriority {
        /**
         * Separate from MountSvgaManager.SvgaPriority; SvgaTask and PriorityComparator use that
         * other enum, so these values cannot be assigned to tasks.
         */
        EMERGENCY(4), HIGH(3), NORMAL(2), LOW(1);
        final int level;
        SvgaPriority(int level) { this.level = level; }
    }


    /**
     * Empties both collections under lock when ON_DESTROY fires for a lifecycle this object
     * observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        synchronized (lock) {
            taskQueue.clear();
            cache.clear();
        }
    }



}

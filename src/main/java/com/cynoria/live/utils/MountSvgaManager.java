/*
 * Process-wide queue that plays SVGA animations one at a time on a single SVGAImageView held
 * through a weak reference. addTask inserts a task by priority and starts playback when idle;
 * playNext2 takes the head task from the cache or loads it on a background thread;
 * handlePlayFinished resets the view and moves on to the next task. The queue and the isPlaying
 * and isLoading flags are shared across threads under lock, while work on the view is posted to
 * the Activity's UI thread.
 */
package com.cynoria.live.utils;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.room.DeferredAction;

import app.common2.AppHelper;
import app.media.WrapperCallback;
import app.kickout.SvgaVideoItem;

import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * SVGA player:
 * 1. Multiple items play in order
 * 2. Support caching of urls
 * 3. Life-cycle binding to avoid memory leaks
 * 4. Priority playback dispatching
 */
public class MountSvgaManager implements LifecycleObserver {

    // 任务队列：支持优先级插队
    public final LinkedList<SvgaTask> taskQueue = new LinkedList<>();
    /**
     * Guards taskQueue and both flags; Java monitors are reentrant, so addTask can call playNext2,
     * and playNext2 can call playWithCache, while already holding this lock.
     */
    public final Object lock = new Object();
    public boolean isPlaying = false;
    /**
     * Declared volatile so that the double-checked lock in getInstance cannot publish a partly
     * constructed instance.
     */
    public static volatile MountSvgaManager instance;
    public WeakReference<SVGAImageView> svgaViewRef;
    /**
     * Keys are held weakly, so an entry can vanish once nothing else references the URL string,
     * and any lookup must treat a miss as a normal case.
     */
    public final WeakHashMap<String, SvgaVideoItem> cache = new WeakHashMap<>();
    /**
     * Set before a background load starts, so addTask does not start a second playback while the
     * first load is still running.
     */
    public boolean isLoading = false;

    public static MountSvgaManager getInstance() {
        if (instance == null) {
            synchronized (MountSvgaManager.class) {
                if (instance == null) {
                    instance = new MountSvgaManager();
                }
            }
        }
        return instance;
    }

    // 优先级定义
    public enum SvgaPriority {
        /**
         * A higher level sorts closer to the head of the queue.
         */
        EMERGENCY(4), HIGH(3), NORMAL(2), LOW(1);
        final int level;
        SvgaPriority(int level) { this.level = level; }
    }

    /**
     * Network资源入队
     * @param svgaUrl 资源地址
     * @param priority 优先级
     */
    public final void addTask(String svgaUrl, SvgaPriority priority) {
        AppHelper.logInfo("addNetworkTask: imageUrl=" + svgaUrl + ", priority=" + priority + ", svgaPriority=" + priority);

        synchronized (lock) {
            AppHelper.logInfo("Add network task:lock");
            SvgaTask task = new SvgaTask();
            task.url = svgaUrl;
            task.type = 1;
            task.priority = priority;

            // Collections.sort is stable, so equal priorities keep their arrival order: a queue of
            // HIGH a and NORMAL b plus NORMAL c stays a, b, c, while adding EMERGENCY d gives d,
            // a, b, c.
            List<SvgaTask> temp = new ArrayList<>(taskQueue);
            temp.add(task);
            // 高优先级排在前面
            Collections.sort(temp, new PriorityComparator()); 
            taskQueue.clear();
            taskQueue.addAll(temp);

            // Playback starts only when nothing is playing or loading; otherwise the new task
            // waits until the finish path reaches it.
            if (!isPlaying && !isLoading) {
                AppHelper.logInfo("Add network task: playNext()");
                playNext2();
            }
        }
    }

    public final void handlePlayFinished() {
        // Posted before playNext2 runs, so the reset reaches the UI thread ahead of the next
        // item's start; type 1 stops the animation and clears the video but leaves the view
        // visible.
        postToUi(new SvgaResetTask(this, 1));
        synchronized (lock) {
            isPlaying = false;
            playNext2();
        }
    }

    public void initPlayerView(SVGAImageView ui) {
        AppHelper.logInfo("initPlayerView: imageView=" + ui);
        svgaViewRef = new WeakReference<>(ui);
        // Replaces any callback the view already had; the view itself is held only weakly, so the
        // manager does not keep it alive.
        ui.setCallback(new WrapperCallback(7, this));
    }

    /**
     * Peeks without removing; the task is removed only in playWithCache, once a decoded video is
     * in hand. An empty queue clears isPlaying. A cache miss sets isLoading and hands the work to
     * a new thread.
     */
    public final void playNext2() {
        AppHelper.logInfo("playNext() -- " + (svgaViewRef != null ? svgaViewRef.get() : null));
        final SVGAImageView ui = svgaViewRef != null ? svgaViewRef.get() : null;
        // With no live view the queue is left untouched, and nothing plays until a view is
        // registered again and playback is triggered.
        if (ui == null || ui.getContext() == null) {
            AppHelper.logWarn("PlayerView or Context is null");
            return;
        }

        synchronized (lock) {
            if (taskQueue.isEmpty()) {
                isPlaying = false;
                return;
            }
            final SvgaTask task = taskQueue.peek();
            // This check and the get in playWithCache can disagree if the weak entry is collected
            // in between; playWithCache then finishes instead of playing, and the next playNext2
            // sees the miss and loads the task.
            if (cache.containsKey(task.url)) {
                AppHelper.logInfo("playNext() 使用缓存直接播放");
                playWithCache(task, ui);
            } else {
                AppHelper.logInfo("playNext() 开始下载并解析");
                isLoading = true;
                new Thread(new DeferredAction(this, ui, task, 4)).start();  
            }
        }
    }

    public final void playWithCache(SvgaTask task, SVGAImageView svgaImageView) {
        AppHelper.logInfo("playWithCache() imageView=" + svgaImageView);
        SvgaVideoItem video = cache.get(task.url);
        if (video != null) {
            synchronized (lock) {
                isPlaying = true;
                // remove compares with equals, which SvgaTask does not override, so only this
                // exact queued instance is removed even if another task has the same URL.
                taskQueue.remove(task);
            }
            // 将 API 控制交给主线程
            postToUi(new DeferredAction(svgaImageView, video, task, 3));
        } else {
            AppHelper.logInfo("playWithCache() handlePlayFinished");
            handlePlayFinished();
        }
    }

    public final void postToUi(Runnable action) {
        SVGAImageView ui = svgaViewRef != null ? svgaViewRef.get() : null;
        // The action is dropped when there is no live view, and also when the view's Context is
        // not an Activity, since this method has no other way to reach the main thread.
        if (ui == null || ui.getContext() == null) {
            return;
        }
        // 确保在主线程执行
        Context context = ui.getContext();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(action);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        synchronized (lock) {
            taskQueue.clear();
            cache.clear();
            if (svgaViewRef != null) {
                SVGAImageView v = svgaViewRef.get();
                if (v != null) {
                    v.stopAnimation();
                    v.setVideoItem(null);
                }
                svgaViewRef.clear();
            }
        }
    }
}
